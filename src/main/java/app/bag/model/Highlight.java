/*
 * Describes one entry of a highlight, parsed by Gson. It carries the entry id, the highlight id,
 * product and brand ids and names, a brand logo, an image, a queue value and a seen counter.
 * Getters and setters give plain access. The seen value is turned into a flag, and toString
 * serializes the whole object back to JSON.
 */
package app.bag.model;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class Highlight {

    /**
     * The JSON "id" is this entry's own id, separate from the highlightId it belongs to.
     */
    @SerializedName("id")
    public long itemId;
    @SerializedName("highlight_id")
    public long highlightId;
    @SerializedName("product_id")
    public long productId;
    @SerializedName("brand_id")
    public long brandId;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("brand_name")
    public String brandName;
    @SerializedName("brand_logo")
    public String brandLogo;
    @SerializedName("image")
    public String image;
    /**
     * The queue value is stored as given; nothing in this class sorts or compares by it.
     */
    @SerializedName("queue")
    public long queue;
    /**
     * This is a number rather than a boolean, and isSeen reduces it to a flag.
     */
    @SerializedName("seen")
    public long seen;

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setHighlightId(long highlightId) {
        this.highlightId = highlightId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getHighlightId() {
        return highlightId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public long getItemId() {
        return itemId;
    }

    public void setQueue(long queue) {
        this.queue = queue;
    }

    public String getImage() {
        return image;
    }

    public void setSeen(long seen) {
        this.seen = seen;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public long getQueue() {
        return queue;
    }

    public long getSeen() {
        return seen;
    }

    /**
     * Any positive value counts as seen. For example, 3 gives true, while 0 or a negative number
     * gives false.
     */
    public boolean isSeen(){return seen > 0;}

    @Override
    public String toString() {
        // A new Gson instance is built on each call, and every non-transient field is written
        // under its @SerializedName key, e.g. "product_id" for productId. A default Gson leaves
        // out null string fields, so an entry with no image has no "image" key in the output.
        return new GsonBuilder().create().toJson(this);
    }
}
