// Stand-in for omari.hamza.storyview.model.MyStory (StoryView library): one story image.
package omari.hamza.storyview.model;

import java.io.Serializable;
import java.util.Date;

public class MyStory implements Serializable {

    private String url;
    private Date date;
    private String description;

    public MyStory(String url, Date date, String description) {
        this.url = url;
        this.date = date;
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public Date getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }
}
