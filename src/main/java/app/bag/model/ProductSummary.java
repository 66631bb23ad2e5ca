/*
 * Holds a short view of a product parsed by Gson. It has ids for product, brand, category, gender
 * and offer, plus name, brand name, images, a price, discount values and a sold-out value. Getters
 * and setters only store and return what they are given.
 */
package app.bag.model;

import app.ui.base.Displayable;
import com.google.gson.annotations.SerializedName;

public class ProductSummary implements Displayable {

    @SerializedName("id")
    public long productId;
    @SerializedName("brand_id")
    public long brandId;
    @SerializedName("category_id")
    public long categoryId;
    @SerializedName("gender_id")
    public long genderId;
    @SerializedName("name")
    public String name;
    @SerializedName("brand_name")
    public String brandName;
    @SerializedName("image")
    public String image;
    @SerializedName("thumbnail")
    public String thumbnail;
    /**
     * Price is a whole number, but discountPrice and discountPercent are strings here. Percent is
     * a number in Product2 and ProductVariant, so values cannot be moved between these classes
     * without conversion.
     */
    @SerializedName("price")
    public long price;
    @SerializedName("offer_id")
    public long offerId;
    @SerializedName("discount_price")
    public String discountPrice;
    @SerializedName("discount_percent")
    public String discountPercent;
    /**
     * Sold-out is a number, not a boolean. The class gives it no meaning beyond storing it, and it
     * is 0 when the key is missing.
     */
    @SerializedName("sold_out")
    public long soldOut;

    public long getBrandId() {
        return brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * The percent is stored as given, with no parsing or range check, so any string, even a
     * non-numeric one, is accepted.
     */
    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setGenderId(long genderId) {
        this.genderId = genderId;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public long getGenderId() {
        return genderId;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getProductId() {
        return productId;
    }

    public void setSoldOut(long soldOut) {
        this.soldOut = soldOut;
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

    public long getPrice() {
        return price;
    }

    public long getSoldOut() {
        return soldOut;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
