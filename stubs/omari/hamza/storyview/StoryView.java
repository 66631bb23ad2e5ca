// Stand-in for omari.hamza.storyview.StoryView (StoryView library): full-screen story pager with timed advance.
package omari.hamza.storyview;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import omari.hamza.storyview.callback.OnStoryChangedCallback;
import omari.hamza.storyview.callback.StoryClickListeners;
import omari.hamza.storyview.model.MyStory;
import omari.hamza.storyview.utils.StoryViewHeaderInfo;

/**
 * Shows the stories of the IMAGES argument one after another, each for DURATION ms, from
 * STARTING_INDEX on. A tap on the leading third goes back, any other tap goes on; the dialog closes
 * after the last story. Each story shown is reported to onStoryChangedCallback.
 */
public class StoryView extends DialogFragment {

    public static final String TAG = "StoryView";
    public static final String IMAGES_KEY = "IMAGES";
    public static final String DURATION_KEY = "DURATION";
    public static final String HEADER_INFO_KEY = "HEADER_INFO";
    public static final String STARTING_INDEX_TAG = "STARTING_INDEX";
    public static final String IS_RTL_TAG = "IS_RTL";

    public StoryClickListeners storyClickListeners;
    public OnStoryChangedCallback onStoryChangedCallback;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextStory = () -> showStory(this.currentIndex + 1);

    private List<MyStory> stories = new ArrayList<>();
    private List<StoryViewHeaderInfo> headers = new ArrayList<>();
    private long duration = 2000;
    private boolean isRtl;
    private int currentIndex;

    private ImageView image;
    private ImageView titleIcon;
    private TextView title;
    private TextView subtitle;
    private TextView description;

    public StoryView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            if (args.getSerializable(IMAGES_KEY) != null)
                stories = (List<MyStory>) args.getSerializable(IMAGES_KEY);
            if (args.getSerializable(HEADER_INFO_KEY) != null)
                headers = (List<StoryViewHeaderInfo>) args.getSerializable(HEADER_INFO_KEY);
            duration = args.getLong(DURATION_KEY, duration);
            isRtl = args.getBoolean(IS_RTL_TAG, false);
            currentIndex = args.getInt(STARTING_INDEX_TAG, 0);
        }

        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        root.setLayoutDirection(isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        image = new ImageView(root.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Taps act at once, on release; unlike the library, this view draws no progress bars and
        // does not pause the timer while a story is held.
        image.setOnTouchListener((v, event) -> {
            if (event.getAction() != android.view.MotionEvent.ACTION_UP)
                return true;
            boolean leading = isRtl ? event.getX() > v.getWidth() * 2f / 3 : event.getX() < v.getWidth() / 3f;
            showStory(leading ? Math.max(currentIndex - 1, 0) : currentIndex + 1);
            return true;
        });

        LinearLayout header = new LinearLayout(root.getContext());
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * root.getResources().getDisplayMetrics().density);
        header.setPadding(padding, padding, padding, padding);
        titleIcon = new ImageView(root.getContext());
        header.addView(titleIcon, new LinearLayout.LayoutParams(padding * 2, padding * 2));
        LinearLayout texts = new LinearLayout(root.getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding / 2, 0, padding / 2, 0);
        title = new TextView(root.getContext());
        title.setTextColor(Color.WHITE);
        subtitle = new TextView(root.getContext());
        subtitle.setTextColor(Color.LTGRAY);
        texts.addView(title);
        texts.addView(subtitle);
        header.addView(texts);
        header.setOnClickListener(v -> {
            if (storyClickListeners != null)
                storyClickListeners.onTitleIconClickListener(currentIndex);
        });
        root.addView(header, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        description = new TextView(root.getContext());
        description.setTextColor(Color.WHITE);
        description.setGravity(Gravity.CENTER);
        description.setPadding(padding, padding, padding, padding);
        description.setOnClickListener(v -> {
            if (storyClickListeners != null)
                storyClickListeners.onDescriptionClickListener(currentIndex);
        });
        root.addView(description, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showStory(currentIndex);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(nextStory);
        super.onDestroyView();
    }

    private void showStory(int index) {
        handler.removeCallbacks(nextStory);
        if (stories == null || index >= stories.size()) {
            dismissAllowingStateLoss();
            return;
        }
        currentIndex = index;
        MyStory story = stories.get(index);
        Glide.with(this).load(story.getUrl()).into(image);
        description.setText(story.getDescription());
        description.setVisibility(story.getDescription() == null ? View.GONE : View.VISIBLE);
        if (headers != null && index < headers.size()) {
            StoryViewHeaderInfo info = headers.get(index);
            title.setText(info.getTitle());
            subtitle.setText(info.getSubtitle());
            subtitle.setVisibility(info.getSubtitle() == null ? View.GONE : View.VISIBLE);
            Glide.with(this).load(info.getTitleIconUrl()).circleCrop().into(titleIcon);
        }
        if (onStoryChangedCallback != null)
            onStoryChangedCallback.storyChanged(index);
        handler.postDelayed(nextStory, duration);
    }
}
