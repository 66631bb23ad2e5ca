/*
 * Generic response whose "data" key holds a list of T, on top of the success flag and message
 * inherited from ApiStatus.
 */
package app.model.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ApiListResponse<T> extends ApiStatus {

    @SerializedName("data")
    public List<T> data;

    public List<T> getData() {
        return data;
    }
}
