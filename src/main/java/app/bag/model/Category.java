/*
 * Category parsed by Gson with id, name, image and an active value, exposed through read-only
 * getters and usable as a Displayable.
 */
package app.bag.model;

import app.ui.base.Displayable;
import com.google.gson.annotations.SerializedName;

public class Category implements Displayable {

    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    /**
     * Kept as int, unlike Brand's boolean "active", so the JSON value must be a number here for
     * Gson to parse it.
     */
    @SerializedName("active")
    public int active;

    @SerializedName("image")
    public String image;

    public int getActive() {
        return active;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
