/*
 * Error body with a status code and a message, both held as strings.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiError {

    @Expose
    @SerializedName("status_code")
    public String statusCode;

    @Expose
    @SerializedName("message")
    public String message;

    public String getMessage() {
        return message;
    }
}
