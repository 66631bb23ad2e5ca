// Stand-in for omari.hamza.storyview.callback.OnStoryChangedCallback (StoryView library): told of each story shown.
package omari.hamza.storyview.callback;

public interface OnStoryChangedCallback {

    void storyChanged(int currentIndex);
}
