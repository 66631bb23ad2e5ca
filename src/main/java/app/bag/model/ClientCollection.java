/*
 * Holds one JSON record that ties a client to a product and a collection. Gson fills it by key.
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;

public class ClientCollection {

    /**
     * The JSON "id" goes into favoriteId, so this is the record's own id, not a client, product or
     * collection id.
     */
    @SerializedName("id")
    public long favoriteId;
    @SerializedName("client_id")
    public long clientId;
    @SerializedName("product_id")
    public long productId;
    @SerializedName("collection_id")
    public long collectionId;

    public long getCollectionId() {
        return collectionId;
    }
}
