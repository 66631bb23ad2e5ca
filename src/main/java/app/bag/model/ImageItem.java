/*
 * Holds an image string and its id, parsed by Gson from "id" and "image".
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;

public class ImageItem {

    @SerializedName("id")
    public long imageId;
    @SerializedName("image")
    public String image;

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
