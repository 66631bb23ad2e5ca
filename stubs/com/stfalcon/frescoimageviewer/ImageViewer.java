// Stand-in for com.stfalcon.frescoimageviewer.ImageViewer (FrescoImageViewer): full-screen image pager.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the builder's image URLs full screen, one a page, opening at the start position. A tap on
 * an image closes the viewer when swipe-to-dismiss is allowed.
 */
public class ImageViewer {

    private static final String TAG = ImageViewer.class.getSimpleName();

    private final Builder<?> builder;
    private final Dialog dialog;

    protected ImageViewer(Builder<?> builder) {
        this.builder = builder;
        this.dialog = new Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(builder.context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new ImagesAdapter());
        pager.setCurrentItem(builder.startPosition);
        dialog.setContentView(pager);
        if (!builder.hideStatusBar && dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public ImageViewer show() {
        if (!builder.images.isEmpty()) {
            dialog.show();
        } else {
            Log.w(TAG, "Images list cannot be empty! Viewer ignored.");
        }
        return this;
    }

    private class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return builder.images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(container.getContext()).load(builder.images.get(position)).into(imageView);
            // Unlike the library, where a vertical swipe dismisses the viewer and a tap does not,
            // this stub closes on a tap.
            if (builder.swipeToDismiss) {
                imageView.setOnClickListener(view -> dialog.dismiss());
            }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public static class Builder<T> {

        private final Context context;
        private final List<String> images = new ArrayList<>();
        private int startPosition;
        private boolean hideStatusBar = true;
        private boolean zooming = true;
        private boolean swipeToDismiss = true;

        public Builder(Context context, List<T> images) {
            this.context = context;
            for (T image : images) {
                this.images.add(String.valueOf(image));
            }
        }

        public Builder<T> setStartPosition(int position) {
            this.startPosition = position;
            return this;
        }

        public Builder<T> hideStatusBar(boolean hideStatusBar) {
            this.hideStatusBar = hideStatusBar;
            return this;
        }

        /**
         * The value is stored but never read, so images cannot be zoomed here, unlike the library,
         * which allows pinch-zoom when this is true.
         */
        public Builder<T> allowZooming(boolean value) {
            this.zooming = value;
            return this;
        }

        public Builder<T> allowSwipeToDismiss(boolean value) {
            this.swipeToDismiss = value;
            return this;
        }

        public ImageViewer build() {
            return new ImageViewer(this);
        }

        public ImageViewer show() {
            return build().show();
        }
    }
}
