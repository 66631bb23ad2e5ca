/*
 * Describes a product as listed in a section, parsed by Gson. It has prices as strings, discount
 * values, flags, and ids for gender, brand, category and offer. It also has a sold-out value and a
 * SectionLink pivot tying it to a section. A selected flag lets the client mark a variant. Getters
 * and setters only store and return values; nothing here derives one field from another.
 */
package app.bag.model;

import app.ui.base.Displayable;
import com.google.gson.annotations.SerializedName;

public class ProductVariant implements Displayable {

    @SerializedName("id")
    public long variantId;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    /**
     * Price, discountPrice and oldPrice are strings. Any comparison or sum needs parsing first,
     * and a null or non-numeric string must be handled by the caller.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("image")
    public String image;
    @SerializedName("thumbnail")
    public String thumbnail;
    /**
     * Discount, discountPercent and discountPrice come from three separate keys. Nothing keeps
     * them consistent with price or with each other.
     */
    @SerializedName("discount")
    public long discount;
    @SerializedName("discount_percent")
    public long discountPercent;
    @SerializedName("discount_price")
    public String discountPrice;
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
     * Sold-out is an int here, but a long in ProductSummary. It is 0 when the key is absent.
     */
    @SerializedName("sold_out")
    public int soldOut;
    @SerializedName("old_price")
    public String oldPrice;
    /**
     * Under "pivot", a SectionLink holds the link id plus the section and product ids. Its
     * productId may be checked against variantId.
     */
    @SerializedName("pivot")
    public SectionLink pivot;
    /**
     * This field is neither transient nor annotated, so Gson reads and writes it under a
     * "selected" key. A variant parsed from JSON that carries that key arrives already selected.
     */
    public boolean selected = false;

    public long getBrandId() {
        return brandId;
    }

    public void setSoldOut(int soldOut) {
        this.soldOut = soldOut;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public void setPivot(SectionLink pivot) {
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

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setDiscount(long discount) {
        this.discount = discount;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setLove(boolean love) {
        this.love = love;
    }

    public String getDescription() {
        return description;
    }

    public void setDiscountPercent(long discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getDiscount() {
        return discount;
    }

    public void setGenderId(long genderId) {
        this.genderId = genderId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDiscountPercent() {
        return discountPercent;
    }

    public void setVariantId(long variantId) {
        this.variantId = variantId;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getGenderId() {
        return genderId;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public long getVariantId() {
        return variantId;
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

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPrice() {
        return price;
    }

    public SectionLink getPivot() {
        return pivot;
    }

    public int getSoldOut() {
        return soldOut;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isLove() {
        return love;
    }
}
