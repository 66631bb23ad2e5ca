/*
 * Bundles a Product and a CartItem held as plain fields with the color, size and image lists that
 * Gson maps from "color", "size" and "product_image", plus a brand list and a list of cart items.
 * Sizes can be read in sorted order through getSortedSizes.
 */
package app.bag.model;

import app.ui.base.Displayable;
import com.google.gson.annotations.SerializedName;
import java.util.Collections;
import java.util.List;

public class ProductDetails implements Displayable {

    /**
     * Unannotated, so Gson uses the field names "product", "cartItem", "brands" and "cartItems" as
     * keys for these fields.
     */
    public Product product;
    public CartItem cartItem;
    @SerializedName("color")
    public List<ColorOption> colors;

    @SerializedName("size")
    public List<ProductSize> sizes;

    @SerializedName("product_image")
    public List<ProductImage> productImages;

    public List<Brand> brands;

    public List<CartItem> cartItems;

    public List<ProductSize> getSortedSizes() {
        // Sorts the stored list in place by the natural order of ProductSize and returns that same
        // list, so the field stays sorted for later readers; a null list throws
        // NullPointerException.
        Collections.sort(sizes);
        return sizes;
    }

    public void setSizes(List<ProductSize> sizes) {
        this.sizes = sizes;
    }
}
