/*
 * Selectable city entry. It inherits the "id" field from BaseEntity and adds a name, a city id and
 * a local selection flag. It adapts itself to ListResponse by returning the id as getTotal and the
 * name as getMessage.
 */
package app.bag.model;

import app.livedata.ListResponse;
import com.google.gson.annotations.SerializedName;

public class CityItem extends BaseEntity implements ListResponse {

    @SerializedName("name")
    public String name;
    /**
     * Not annotated, so Gson maps it under "selected"; it stays false for parsed items until
     * setSelected is called.
     */
    public boolean selected;
    @SerializedName("city_id")
    public long cityId;

    /**
     * Returns the inherited id, not a count, for code that reads items through ListResponse.
     */
    @Override
    public long getTotal() {
        return id;
    }

    @Override
    public String getMessage() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public long getCityId() {
        return cityId;
    }

    public boolean isSelected() {
        return selected;
    }
}
