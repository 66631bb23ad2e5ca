/*
 * Collection parsed by Gson with an id, a name, two long values under "love" and "favorite", its
 * products under the key "product" and its images under "images". It is Serializable, so it can be
 * written with Java serialization together with its lists.
 */
package app.bag.model;

import app.ui.base.Displayable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class Collection implements Displayable, Serializable {
    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("love")
    public long love;
    @SerializedName("favorite")
    public long favorite;
    /**
     * Filled from the singular key "product"; it stays null when the JSON omits that key, so
     * callers of getProducts must allow for null.
     */
    @SerializedName("product")
    public List<Product2> products;
    /**
     * Java serialization of a Collection also writes this list and the products list, so their
     * elements must be serializable at runtime or a NotSerializableException is thrown.
     */
    @SerializedName("images")
    public List<CollectionImage> images;

    public List<CollectionImage> getImages() {
        return images;
    }

    public void setFavorite(long favorite) {
        this.favorite = favorite;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Product2> getProducts() {
        return products;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getFavorite() {
        return favorite;
    }

    public void setLove(long love) {
        this.love = love;
    }

    public long getId() {
        return id;
    }

    public long getLove() {
        return love;
    }

    public String getName() {
        return name;
    }
}
