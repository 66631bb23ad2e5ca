/*
 * Holds a numeric id read from the JSON key "id", with a getter and setter; CityItem extends it to
 * share that field.
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;

public class BaseEntity {

    @SerializedName("id")
    public long id;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

}
