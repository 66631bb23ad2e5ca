/*
 * Server model for one highlight, which Gson reads from the highlights endpoint. It has an id,
 * name, image, active flag, queue value and description, plus the highlight_stories list of
 * Highlight items. Because it implements Displayable, it can be passed anywhere that type is
 * accepted. Every field is public and has a getter, and every one except the story list also has a
 * setter.
 */
package app.bag.model;

import app.ui.base.Displayable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Highlight2 implements Displayable{

    @SerializedName("id")
    public long id;

    public void setId(long id){
        this.id = id;
    }

    public long getId(){
        return id;
    }

    @SerializedName("name")
    public String name;

    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return name;
    }

    @SerializedName("image")
    public String image;

    public void setImage(String image){
        this.image = image;
    }

    public String getImage(){
        return image;
    }

    @SerializedName("active")
    public boolean active;

    public void setActive(boolean active){
        this.active = active;
    }

    public boolean isActive(){
        return active;
    }

    @SerializedName("queue")
    public long queue;

    public void setQueue(long queue){
        this.queue = queue;
    }

    public long getQueue(){
        return queue;
    }

    @SerializedName("description")
    public String description;

    public void setDescription(String description){
        this.description = description;
    }

    public String getDescription(){
        return description;
    }


    /**
     * Null when the JSON has no highlight_stories key, because Gson leaves missing fields at their
     * defaults; loops over it need a null check.
     */
    @SerializedName("highlight_stories")
    public List<Highlight> highlightStories;

    public List<Highlight> getHighlightStories() {
        return highlightStories;
    }

}
