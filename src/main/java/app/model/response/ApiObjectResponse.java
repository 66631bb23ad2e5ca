/*
 * Generic response whose "data" key holds a single T, beside the success flag and message from
 * ApiStatus.
 */
package app.model.response;

import com.google.gson.annotations.SerializedName;

public class ApiObjectResponse<T> extends ApiStatus {

    @SerializedName("data")
    public T data;

    public T getData() {
        return data;
    }
}
