/*
 * Image attached to a collection, holding its own id, the owning collection's id under
 * "collection_id" and an image string. It is Serializable, so it can travel inside a serialized
 * Collection.
 */
package app.bag.model;

import app.ui.base.Displayable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CollectionImage implements Displayable, Serializable {
    @SerializedName("id")
    public long id;
    @SerializedName("collection_id")
    public long collectionId;
    @SerializedName("image")
    public String image;

    public long getCollectionId() {
        return collectionId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }
}
