/*
 * Time window of two strings: the start is read from the key "frome" and the end from "to". Order
 * uses it for its "order_time".
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;

public class TimeRange {

    /**
     * Gson fills this only from the exact key "frome"; a "from" key in the JSON is ignored.
     */
    @SerializedName("frome")
    public String from;
    @SerializedName("to")
    public String to;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

}
