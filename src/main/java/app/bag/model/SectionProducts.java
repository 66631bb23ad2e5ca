/*
 * Pairs a Section with a list of product variants, parsed by Gson. Both can also be set directly.
 */
package app.bag.model;

import app.ui.base.Displayable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SectionProducts implements Displayable {

    /**
     * With no annotation, Gson maps this to a "section" key. A Section can hold its own "product"
     * list, which this class does not merge with its own.
     */
    public Section section;

    /**
     * The list sits beside the section, not inside it, so this list and getSection().getProducts()
     * can differ.
     */
    @SerializedName("product")
    public List<ProductVariant> products;

    public Section getSection() {
        return section;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public void setProducts(List<ProductVariant> products) {
        this.products = products;
    }

    public List<ProductVariant> getProducts() {
        return products;
    }
}
