/*
 * Pairs one Highlight2 with a list of Highlight stories so the two can be handled as a single
 * Displayable.
 */
package app.bag.model;

import app.ui.base.Displayable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HighlightWrapper implements Displayable{
    /**
     * Has no SerializedName, so Gson maps it to a JSON key named exactly highlight.
     */
    public Highlight2 highlight;
    @SerializedName("highlight_stories")
    public List<Highlight> highlightStories;

    public Highlight2 getHighlight() {
        return highlight;
    }

    public void setHighlight(Highlight2 highlight) {
        this.highlight = highlight;
    }

    public void setHighlightStories(List<Highlight> highlightStories){
        this.highlightStories = highlightStories;
    }

    public List<Highlight> getHighlightStories() {
        return highlightStories;
    }
}
