// Stand-in for omari.hamza.storyview.callback.StoryClickListeners (StoryView library): taps on a story's texts.
package omari.hamza.storyview.callback;

public interface StoryClickListeners {

    default void onDescriptionClickListener(int position) {
    }

    default void onTitleIconClickListener(int position) {
    }
}
