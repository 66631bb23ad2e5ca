package app.bag.model;

import com.google.gson.annotations.SerializedName;

/**
 * Id and name pair mapped by Gson from "id" and "name"; Order uses it for its "type" field.
 */
public class IdNameItem {

    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
