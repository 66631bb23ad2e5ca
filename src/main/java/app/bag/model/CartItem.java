/*
 * Cart entry naming one product, color and size plus a quantity and a local id, mapped by Gson and
 * copyable through its second constructor. toString renders only the three ids as a JSON object,
 * so two entries that differ only in quantity or local id print the same text.
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;
import org.json.JSONException;
import org.json.JSONObject;

public class CartItem {
    /**
     * Has no SerializedName, so Gson reads and writes it under the field name "localId"; quantity
     * below is mapped the same way under "quantity".
     */
    public long localId;
    @SerializedName("product_id")
    public long productId;
    @SerializedName("color_id")
    public long colorId;
    @SerializedName("size_id")
    public long sizeId;
    public int quantity;

    public CartItem() {
    }

    /**
     * Copies product, color, size and quantity from the given entry through the setters; the
     * source must be non-null, since its getters are called.
     */
    public CartItem(CartItem modelBag) {
        this.localId = getLocalId();
        setProductId(modelBag.getProductId());
        setColorId(modelBag.getColorId());
        setSizeId(modelBag.getSizeId());
        setQuantity(modelBag.getQuantity());
    }

    public long getLocalId() {
        return localId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setColorId(long colorId) {
        this.colorId = colorId;
    }

    public long getColorId() {
        return colorId;
    }

    public void setSizeId(long sizeId) {
        this.sizeId = sizeId;
    }

    public long getSizeId() {
        return sizeId;
    }

    @Override
    public String toString() {
        // Builds a fresh org.json object on each call. If a put throws JSONException, the trace is
        // printed and the keys already added are still returned as text.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("product_id", productId);
            jsonObject.put("color_id", colorId);
            jsonObject.put("size_id", sizeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
