/*
 * Product line of an order as parsed by Gson. It carries ids for the product, the "pivot_id"
 * value, gender, brand, category, offer and order, along with image and thumbnail strings, price
 * figures as floats, a love flag, size, color code, color, name, description and brand name. The
 * all-arguments constructor fills each field through its setter, and the getters and setters do
 * nothing beyond reading and writing fields.
 */
package app.bag.model;

import app.ui.base.Displayable;
import com.google.gson.annotations.SerializedName;

public class OrderProduct implements Displayable {

    @SerializedName("id")
    public long id;

    /**
     * Read from "pivot_id", independently of id; both are passed to the constructor, with pivotId
     * last.
     */
    @SerializedName("pivot_id")
    public long pivotId;

    @SerializedName("image")
    public String image;

    @SerializedName("thumbnail")
    public String thumbnail;

    /**
     * Unlike Product, where price is a String, the price figures here are floats, so no text
     * parsing is needed before arithmetic.
     */
    @SerializedName("price")
    public float price;

    @SerializedName("discount_percent")
    public float discountPercent;

    @SerializedName("discount_price")
    public float discountPrice;

    /**
     * A boolean here, read from "love", while Collection keeps its "love" as a long.
     */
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

    /**
     * Size and color arrive as single strings, not the option lists that Product reads from the
     * same "size" and "color" keys.
     */
    @SerializedName("size")
    public String size;

    @SerializedName("color_code")
    public String colorCode;

    @SerializedName("color")
    public String color;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("brand_name")
    public String brandName;

    @SerializedName("order_id")
    public long orderId;

    /**
     * Takes every field in this order, ending with orderId and pivotId. pivotId comes last
     * although it is declared second, so positional callers must follow this parameter list, not
     * the field order.
     */
    public OrderProduct(long id,
                        String image,
                        String thumbnail,
                        float price,
                        float discountPercent,
                        float discountPrice,
                        boolean love,
                        long genderId,
                        long brandId,
                        long categoryId,
                        long offerId,
                        String size,
                        String colorCode,
                        String color,
                        String name,
                        String description,
                        String brandName,
                        long orderId,
                        long pivotId) {
        // Assigns through the setters. Because the class has no no-argument constructor, Gson
        // creates parsed instances without running this constructor, so logic added here does not
        // apply to them.
        setId(id);
        setImage(image);
        setThumbnail(thumbnail);
        setPrice(price);
        setDiscountPercent(discountPercent);
        setDiscountPrice(discountPrice);
        setLove(love);
        setGenderId(genderId);
        setBrandId(brandId);
        setCategoryId(categoryId);
        setOfferId(offerId);
        setSize(size);
        setColorCode(colorCode);
        setColor(color);
        setName(name);
        setDescription(description);
        setBrandName(brandName);
        setOrderId(orderId);
        setPivotId(pivotId);
    }

    public long getBrandId() {
        return brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setLove(boolean love) {
        this.love = love;
    }

    public void setDiscountPercent(float discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDiscountPrice(float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setGenderId(long genderId) {
        this.genderId = genderId;
    }

    public String getColor() {
        return color;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public float getPrice() {
        return price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getDescription() {
        return description;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setPivotId(long pivotId) {
        this.pivotId = pivotId;
    }

    public float getDiscountPercent() {
        return discountPercent;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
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

    public long getOrderId() {
        return orderId;
    }

    public long getPivotId() {
        return pivotId;
    }

    public String getSize() {
        return size;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * Uses the boolean "is" getter form, so bean-style tools see this property as "love".
     */
    public boolean isLove() {
        return love;
    }
}
