/*
 * Cart line parsed by Gson with its own id, a product id, a size id and a quantity. Only the id
 * and quantity have getters; the rest are read as public fields.
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;

public class CartLine {

    @SerializedName("id")
    public long id;

    @SerializedName("product_id")
    public long productId;

    @SerializedName("size_id")
    public long sizeId;

    @SerializedName("quantity")
    public int quantity;

    public long getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }
}
