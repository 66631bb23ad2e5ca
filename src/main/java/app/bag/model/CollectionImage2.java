/*
 * Holds one image of a collection, parsed by Gson: its own id, the id of its collection and the
 * image string.
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;

public class CollectionImage2 {

    @SerializedName("id")
    public long imageId;
    @SerializedName("collection_id")
    public long collectionId;
    /**
     * The JSON key is "image", but the value is stored under imageUrl.
     */
    @SerializedName("image")
    public String imageUrl;

    public long getCollectionId() {
        return collectionId;
    }

    public long getImageId() {
        return imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
