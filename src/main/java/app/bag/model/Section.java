/*
 * Describes a named section with an id, an active flag and its product variants, parsed by Gson.
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Section {

    @SerializedName("id")
    public long sectionId;
    @SerializedName("name")
    public String name;
    @SerializedName("active")
    public boolean active;
    /**
     * The singular key "product" holds a list of variants. Each variant's pivot names this
     * section.
     */
    @SerializedName("product")
    public List<ProductVariant> products;

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSectionId() {
        return sectionId;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself. Changes a caller makes through it affect this section, and
     * the result is null when the key was absent.
     */
    public List<ProductVariant> getProducts() {
        return products;
    }

    public boolean isActive() {
        return active;
    }
}
