/*
 * Pairs a color id with a product id; ColorOption reads it from its "pivot" key.
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;

public class ColorLink {

    @SerializedName("color_id")
    public long colorId;
    @SerializedName("product_id")
    public long productId;
}
