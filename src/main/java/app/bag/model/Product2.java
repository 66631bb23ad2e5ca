/*
 * Describes a product as parsed by Gson. It has prices and discount as whole numbers, images,
 * flags, and ids for gender, brand, category and offer. It also carries an optional collection
 * link and lists of colors and sizes. Getters and setters only store and return values; nothing is
 * computed from one field to another. Missing numeric keys stay 0, booleans stay false, and object
 * or list keys stay null.
 */
package app.bag.model;

import app.ui.base.Displayable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class Product2 implements Displayable, Serializable {

    @SerializedName("id")
    public long productId;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    /**
     * Prices are whole numbers here, while ProductItem2 and ProductVariant keep their prices as
     * strings.
     */
    @SerializedName("price")
    public long price;
    @SerializedName("old_price")
    public long oldPrice;
    @SerializedName("image")
    public String image;
    @SerializedName("thumbnail")
    public String thumbnail;
    /**
     * The percent is stored as received. It is not derived from price and oldPrice, so the three
     * values can disagree.
     */
    @SerializedName("discount_percent")
    public long discountPercent;
    @SerializedName("active")
    public boolean active;
    @SerializedName("love")
    public boolean love;
    @SerializedName("gender_id")
    public long genderId;
    @SerializedName("brand_id")
    public long brandId;
    @SerializedName("brand_name")
    public String brandName;
    @SerializedName("category_id")
    public long categoryId;
    @SerializedName("offer_id")
    public long offerId;
    /**
     * Under "pivot", a CollectionLink ties this product to a collection. It is read back through
     * getLink.
     */
    @SerializedName("pivot")
    public CollectionLink pivot;
    /**
     * The JSON key is singular "color" but holds a list. The list is null when the key is absent,
     * so callers must check before iterating.
     */
    @SerializedName("color")
    public List<ColorOption> colors;
    /**
     * Like colors, the singular "size" key holds a list that is null when absent. ProductSize is
     * Comparable by queue, so the list can be sorted into queue order.
     */
    @SerializedName("size")
    public List<ProductSize> sizes;

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public void setPivot(CollectionLink pivot) {
        this.pivot = pivot;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLove(boolean love) {
        this.love = love;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setDiscountPercent(long discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the parsed pivot, or null when the JSON had none or setPivot set null.
     */
    public CollectionLink getLink() {
        return pivot;
    }

    public void setGenderId(long genderId) {
        this.genderId = genderId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public long getDiscountPercent() {
        return discountPercent;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public long getGenderId() {
        return genderId;
    }

    public void setOldPrice(long oldPrice) {
        this.oldPrice = oldPrice;
    }

    public long getProductId() {
        return productId;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public long getOfferId() {
        return offerId;
    }

    public long getOldPrice() {
        return oldPrice;
    }

    public long getPrice() {
        return price;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isLove() {
        return love;
    }
}
