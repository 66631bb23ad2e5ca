/*
 * Holds a schedule with an id, a start and end date parsed by Gson, and an active flag. Date
 * parsing depends on the date format set on the Gson instance that reads the JSON.
 */
package app.bag.model;

import app.ui.base.Displayable;
import com.google.gson.annotations.SerializedName;
import java.util.Date;

public class Schedule implements Displayable {

    @SerializedName("id")
    public long scheduleId;
    /**
     * The start date is read from the key spelled "frome", so JSON with a "from" key leaves this
     * null.
     */
    @SerializedName("frome")
    public Date startDate;
    @SerializedName("to")
    public Date endDate;
    /**
     * With no annotation, Gson maps this to an "active" key. The class does not check it against
     * the dates.
     */
    public boolean active;

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Date getStartDate() {
        return startDate;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public boolean isActive() {
        return active;
    }
}
