/*
 * Describes a brand read from JSON by Gson, with the id and name taken from the "id" and "name"
 * keys. A featured flag can also be set or read.
 */
package app.bag.model;

import app.ui.base.Displayable;
import com.google.gson.annotations.SerializedName;

public class Brand2 implements Displayable {

    @SerializedName("id")
    public long brandId;
    @SerializedName("name")
    public String name;
    public boolean featured;

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public String getName() {
        return name;
    }

    public boolean isFeatured() {
        return featured;
    }

    /**
     * List widgets that show items through toString will show the brand name here. The result is
     * null when the name was never set.
     */
    @Override
    public String toString() {
        return getName();
    }
}
