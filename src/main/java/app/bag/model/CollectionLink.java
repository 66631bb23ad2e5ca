/*
 * Joins a product to a collection with its own link id. Product2 receives this object from its
 * "pivot" key.
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;

public class CollectionLink {

    @SerializedName("id")
    public long linkId;
    @SerializedName("collection_id")
    public long collectionId;
    @SerializedName("product_id")
    public long productId;

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    /**
     * Returns linkId, which holds the JSON "id". The "pivot" name matches the JSON key under which
     * Product2 nests this object.
     */
    public long getPivotId() {
        return linkId;
    }

    public void setLinkId(long linkId) {
        this.linkId = linkId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
