// Stand-in for omari.hamza.storyview.utils.StoryViewHeaderInfo (StoryView library): the header of one story.
package omari.hamza.storyview.utils;

import java.io.Serializable;

public class StoryViewHeaderInfo implements Serializable {

    private String title;
    private String subtitle;
    private String titleIconUrl;

    public StoryViewHeaderInfo(String title, String subtitle, String titleIconUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.titleIconUrl = titleIconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitleIconUrl() {
        return titleIconUrl;
    }
}
