/*
 * Nested status of a Voucher: an id and a name that Gson reads, with plain getters and setters.
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;

public class VoucherStatus {

    @SerializedName("id")
    public long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("name")
    public String name;
}
