/*
 * Selectable size entry built from "name" and "id" plus a local selection flag. It adapts to
 * ListResponse by returning the name as getMessage and the id as getTotal.
 */
package app.bag.model;

import app.livedata.ListResponse;
import com.google.gson.annotations.SerializedName;

public class Size implements ListResponse {

    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public long id;
    /**
     * Unannotated, so Gson uses the key "selected"; it defaults to false.
     */
    public boolean selected;

    @Override
    public String getMessage() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the id, the same value that getSizeId gives.
     */
    @Override
    public long getTotal() {
        return id;
    }

    public long getSizeId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }
}
