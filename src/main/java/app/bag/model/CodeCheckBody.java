/*
 * JSON body that pairs a mobile number with a code; ApiService.checkCode posts it.
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;

public class CodeCheckBody {
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("code")
    public String code;

    public CodeCheckBody(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
