/*
 * Notification payload with an image, title and body. It is Serializable, so it can be put into a
 * Bundle or an Intent extra as a single value.
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushNotification implements Serializable {

    /**
     * Gson reads this field from the key img, not image, because SerializedName overrides the
     * field name.
     */
    @SerializedName("img")
    public String image;

    @SerializedName("title")
    public String title;

    @SerializedName("body")
    public String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
