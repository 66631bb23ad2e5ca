/*
 * Describes a region with its area id, name and an integer price, parsed by Gson, plus an enabled
 * flag. It also serves as a ListResponse: the name becomes the message and the region id becomes
 * the total.
 */
package app.bag.model;

import app.livedata.ListResponse;
import com.google.gson.annotations.SerializedName;

public class Region implements ListResponse {

    @SerializedName("id")
    public long regionId;
    @SerializedName("area_id")
    public long areaId;
    @SerializedName("name")
    public String name;
    /**
     * The price is an int, unlike the long prices used for products. The class does no range
     * checks on it.
     */
    @SerializedName("price")
    public int price;
    public boolean enabled;

    /**
     * The ListResponse message is the region name. It is null when no name was parsed or set.
     */
    @Override
    public String getMessage() {
        return name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The ListResponse total is the region id, not a count. For a region with id 7, getTotal
     * returns 7.
     */
    @Override
    public long getTotal() {
        return getRegionId();
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public long getAreaId() {
        return areaId;
    }

    public long getRegionId() {
        return regionId;
    }

    public int getPrice() {
        return price;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
