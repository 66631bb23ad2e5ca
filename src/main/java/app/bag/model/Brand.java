/*
 * Brand record parsed by Gson from JSON: id, name, description, image and logo strings, an
 * ordering value under "queue", an active flag and a "top" value. It implements Displayable so it
 * can be passed to code that takes that type. Every field is public and also reachable through
 * getters and setters that only read or write the field.
 */
package app.bag.model;

import app.ui.base.Displayable;
import com.google.gson.annotations.SerializedName;

public class Brand implements Displayable {

    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("image")
    public String image;
    @SerializedName("logo")
    public String logo;
    /**
     * Held as long here, while Product and ProductItem keep their "queue" as int.
     */
    @SerializedName("queue")
    public long queue;
    @SerializedName("active")
    public boolean active;
    @SerializedName("top")
    public int top = -1;

    public String getDescription() {
        return description;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public long getId() {
        return id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQueue(long queue) {
        this.queue = queue;
    }

    public String getImage() {
        return image;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getQueue() {
        return queue;
    }

    public int getTop() {
        return top;
    }

    public boolean isActive() {
        return active;
    }
}
