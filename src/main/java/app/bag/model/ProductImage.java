package app.bag.model;

import com.google.gson.annotations.SerializedName;

/**
 * Image row for a product, mapped from "id", "image" and "product_id"; getImage returns the text
 * with surrounding whitespace removed.
 */
public class ProductImage {

    @SerializedName("id")
    public long id;
    @SerializedName("image")
    public String image;
    @SerializedName("product_id")
    public long productId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        // Trims on every read, so " a.jpg " yields "a.jpg" while the stored field keeps the
        // spaces; a null image throws NullPointerException here.
        return image.trim();
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getProductId() {
        return productId;
    }
}
