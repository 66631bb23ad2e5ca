/*
 * Nested color of a Voucher: an id, a code string and a name. Gson fills the public fields, and
 * the getters and setters only read and write them.
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;

public class VoucherColor {
    @SerializedName("id")
    public long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @SerializedName("code")
    public String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("name")
    public String name;
}
