/*
 * Describes one color choice of a product, parsed by Gson, with an optional pivot link to the
 * product. It also keeps a quantity and a selected flag that exist only on the client.
 */
package app.bag.model;

import app.ui.base.Displayable;
import com.google.gson.annotations.SerializedName;

public class ColorOption implements Displayable {

    @SerializedName("id")
    public long colorId;
    @SerializedName("name")
    public String name;
    @SerializedName("code")
    public String code;
    @SerializedName("texture")
    public String texture;
    /**
     * Gson parses the nested "pivot" object into a ColorLink. The field stays null when the key is
     * missing.
     */
    @SerializedName("pivot")
    public ColorLink pivot;
    /**
     * Gson skips transient fields on both read and write. A freshly parsed option starts with
     * quantity 0 and selected false, and these values never appear in JSON output.
     */
    public transient long quantity;
    public transient boolean selected = false;

    public String getCode() {
        return code;
    }

    public void setColorId(long colorId) {
        this.colorId = colorId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getColorId() {
        return colorId;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }

    public long getQuantity() {
        return quantity;
    }

    public String getTexture() {
        return texture;
    }

    public boolean isSelected() {
        return selected;
    }
}
