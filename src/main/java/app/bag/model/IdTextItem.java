package app.bag.model;

import com.google.gson.annotations.SerializedName;

/**
 * Id and text pair mapped by Gson from "id" and "text", with plain getters and setters.
 */
public class IdTextItem {

    @SerializedName("id")
    public long id;
    @SerializedName("text")
    public String text;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
