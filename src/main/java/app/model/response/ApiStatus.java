/*
 * Base response with a "success" flag and a "message" string; ApiListResponse and
 * ApiObjectResponse extend it with a data field.
 */
package app.model.response;

import com.google.gson.annotations.SerializedName;

public class ApiStatus {

    @SerializedName("success")
    public boolean success;

    @SerializedName("message")
    public String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
