/*
 * Joins a product to a section with its own link id. ProductVariant receives this object from its
 * "pivot" key.
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;

public class SectionLink {

    /**
     * The JSON "id" is the link's own id, not the section or product id.
     */
    @SerializedName("id")
    public long linkId;
    @SerializedName("section_id")
    public long sectionId;
    @SerializedName("product_id")
    public long productId;

    public long getLinkId() {
        return linkId;
    }

    public void setLinkId(long linkId) {
        this.linkId = linkId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }
}
