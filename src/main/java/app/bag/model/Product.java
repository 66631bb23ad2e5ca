/*
 * Full product as parsed by Gson. It holds ids for itself, gender, brand, category and offer;
 * name, description, image and thumbnail strings; price and old price as strings; discount and
 * discount percent as longs; sold-out and favorite as ints; active and love flags; and nested
 * lists of color options, sizes and product images, plus the nested Brand. Getters and setters
 * only read and write the fields, so callers handle any parsing of price text and any checks on
 * the lists.
 */
package app.bag.model;

import app.ui.base.Displayable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Product implements Displayable {

    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    /**
     * Held as text, so it must be converted before arithmetic; for example, "120.50" has to be
     * parsed into a number first, and a non-numeric value makes that parse fail.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("image")
    public String image;
    @SerializedName("queue")
    public int queue;
    @SerializedName("thumbnail")
    public String thumbnail;
    /**
     * An int from "sold_out", not a boolean, so the JSON must carry a number here.
     */
    @SerializedName("sold_out")
    public int soldOut;
    @SerializedName("discount")
    public long discount;
    @SerializedName("discount_percent")
    public long discountPercent;
    @SerializedName("old_price")
    public String oldPrice;
    @SerializedName("active")
    public boolean active;

    @SerializedName("love")
    public boolean love;

    @SerializedName("gender_id")
    public long genderId;

    @SerializedName("brand_id")
    public long brandId;

    @SerializedName("category_id")
    public long categoryId;

    @SerializedName("offer_id")
    public long offerId;

    @SerializedName("favorite")
    public int favorite;

    /**
     * Filled from the singular key "color"; ProductDetails reads the same key into its own colors
     * list.
     */
    @SerializedName("color")
    public List<ColorOption> colors;

    /**
     * Read from "size" and returned unsorted; ProductDetails.getSortedSizes sorts its own size
     * list in place instead.
     */
    @SerializedName("size")
    public List<ProductSize> sizes;

    /**
     * Read from "product_image"; each ProductImage trims its image text when it is read.
     */
    @SerializedName("product_image")
    public List<ProductImage> productImages;

    /**
     * Nested brand object, null when the JSON has no "brand" key; the separate brandId number is
     * kept alongside it.
     */
    @SerializedName("brand")
    public Brand brand;

    public Brand getBrand() {
        return brand;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLove(boolean love) {
        this.love = love;
    }

    public void setQueue(int queue) {
        this.queue = queue;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getBrandId() {
        return brandId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSoldOut(int soldOut) {
        this.soldOut = soldOut;
    }

    public void setDiscount(long discount) {
        this.discount = discount;
    }

    public List<ColorOption> getColors() {
        return colors;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setDiscountPercent(long discountPercent) {
        this.discountPercent = discountPercent;
    }

    public String getDescription() {
        return description;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setGenderId(long genderId) {
        this.genderId = genderId;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDiscount() {
        return discount;
    }

    public long getDiscountPercent() {
        return discountPercent;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public long getGenderId() {
        return genderId;
    }

    public long getId() {
        return id;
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

    public List<ProductImage> getProductImages() {
        return productImages;
    }

    public int getQueue() {
        return queue;
    }

    public List<ProductSize> getSizes() {
        return sizes;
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

    public boolean isLove() {
        return love;
    }
}
