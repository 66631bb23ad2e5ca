/*
 * Registration body that Gson sends as JSON: the mobile from the constructor plus os, which starts
 * as "android".
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;

public class ClientRequest {

    @SerializedName("os")
    public String os = "android";

    @SerializedName("mobile")
    public String mobile;

    public String getMobile() {
        return mobile;
    }

    public ClientRequest(String mobile) {
        this.mobile = mobile;
    }
}
