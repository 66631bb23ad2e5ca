/*
 * Describes a product item parsed by Gson, readable only through getters because the class has no
 * setters. Values come from parsing or from writes to the public fields. Prices are strings, and
 * discount, discount percent and discount price are three separate values, with none computed from
 * another here.
 */
package app.bag.model;

import app.ui.base.Displayable;
import com.google.gson.annotations.SerializedName;

public class ProductItem2 implements Displayable {

    @SerializedName("id")
    public long itemId;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    /**
     * Price, discountPrice and oldPrice are strings, unlike the whole-number prices in Product2.
     * Callers must parse them before doing any arithmetic.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("image")
    public String image;
    @SerializedName("thumbnail")
    public String thumbnail;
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
    @SerializedName("category_id")
    public long categoryId;
    @SerializedName("offer_id")
    public long offerId;
    /**
     * Favorite is an int taken from "favorite", while love is a separate boolean from "love". The
     * class does not link the two.
     */
    @SerializedName("favorite")
    public int favorite;
    @SerializedName("brand_name")
    public String brandName;
    @SerializedName("old_price")
    public String oldPrice;

    public long getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public long getDiscount() {
        return discount;
    }

    public long getDiscountPercent() {
        return discountPercent;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public int getFavorite() {
        return favorite;
    }

    public long getGenderId() {
        return genderId;
    }

    /**
     * Returns itemId, which holds the JSON "id".
     */
    public long getId() {
        return itemId;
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
