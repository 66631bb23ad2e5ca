/*
 * Describes a named collection with its id and a list of images, parsed by Gson.
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ProductCollection {

    @SerializedName("id")
    public long collectionId;
    @SerializedName("name")
    public String name;
    /**
     * Each element is a CollectionImage2 carrying its own collectionId. The list is null when
     * "images" is missing.
     */
    @SerializedName("images")
    public List<CollectionImage2> images;

    public long getCollectionId() {
        return collectionId;
    }

    public String getName() {
        return name;
    }
}
