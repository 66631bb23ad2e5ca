/*
 * Compact product entry parsed by Gson. It holds an id, a name, an image, an int queue value, a
 * brand id, a type id from "type_id" and a long discount, read and written through plain
 * accessors, and is usable as a Displayable.
 */
package app.bag.model;

import app.ui.base.Displayable;
import com.google.gson.annotations.SerializedName;

public class ProductItem implements Displayable {

    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public String image;
    /**
     * An int here, as in Product, but a long in Brand; a JSON value beyond the int range fails to
     * parse into this field.
     */
    @SerializedName("queue")
    public int queue;
    @SerializedName("brand_id")
    public long brandId;

    /**
     * Read from "type_id"; unlike Product, this class has no category or gender id.
     */
    @SerializedName("type_id")
    public long typeId;

    /**
     * A long, so a fractional JSON value such as 10.5 cannot be read into it.
     */
    @SerializedName("discount")
    public long discount;

    public long getBrandId() {
        return brandId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQueue(int queue) {
        this.queue = queue;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public long getDiscount() {
        return discount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDiscount(long discount) {
        this.discount = discount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public int getQueue() {
        return queue;
    }

    public long getTypeId() {
        return typeId;
    }
}
