package com.daldavik.stylieapp.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager that slides to its next page every { startSliderDelay} milliseconds until it reaches the last item,
 * scrolling at a fixed speed.
 *
 * <p>Contains {@link #setNextItemDelay(int)} to store the next item change delay;
 * {@link #setStartSliderDelay(int)} to set the time where the slider starts;
 * {@link #setViewPagerInteractions(ViewPagerInteractions)}.
 *
 *
 * @see ViewPagerInteractions
 */
public class ViewPagerPauseAble extends ViewPager {
    public int nextItemDelay = 100;
    public int startSliderDelay = 5000;
    /**
     * Both Handlers bind to the Looper of the thread that builds the view, so the slide runnables
     * run on that thread.
     */
    public Handler startHandler = new Handler();
    public Handler sliderHandler = new Handler();
    public ViewPagerInteractions interactions;
    /**
     * Cancels the pending auto-advance; posting this stops the slider.
     */
    public Runnable stopSliderRunnable = new Runnable() {
        @Override
        public void run() {
            sliderHandler.removeCallbacks(slideRunnable);
        }
    };
    // Here is ScrollSlider runnable it is running one time per {startSliderDelay} and on each run it checks if
    // Current page is the last adapter item, if yes it will remove the runnable if not
    // The current ViewPager item will be changed and run again after {startSliderDelay}
    public Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run reads startSliderDelay afresh, so setStartSliderDelay() changes the gap
            // before the next step; nextItemDelay is not read here. Stops on the last page; with
            // no adapter it keeps rescheduling.
            int i = getCurrentItem();
            if (getAdapter() != null && i == getAdapter().getCount() - 1) {
                sliderHandler.removeCallbacks(this);
            } else {
                setCurrentItem(i + 1, true);
                sliderHandler.postDelayed(this, startSliderDelay);
            }
        }
    };

    public ViewPagerPauseAble(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // Swaps ViewPager's private scroller, looked up by the field name "mScroller", for a
            // fixed-speed one; if the lookup or assignment throws, the stock scroller stays and
            // the slider still starts.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller;
            scroller = new FixedSpeedScroller(getContext(), new DecelerateInterpolator());
            mScroller.set(this, scroller);
        } catch (Exception e) {
        }
        // Only this XML constructor starts the slider; the one-argument constructor leaves it idle
        // until startSlider() is called.
        startSlider(startSliderDelay);
    }

    public ViewPagerPauseAble(Context context) {
        super(context);
    }

    /**
     * Start ViewPager slider
     *
     * @param startSliderDelay The delay you need before the first start
     */
    public void startSlider(int startSliderDelay) {
        // Removing first keeps repeated calls from stacking several advance loops.
        sliderHandler.removeCallbacks(slideRunnable);
        sliderHandler.postDelayed(slideRunnable, startSliderDelay);
    }

    public int getNextItemDelay() {
        return nextItemDelay;
    }

    /**
     * To set the next item change delay, the default value is 100
     *
     * @param nextItemDelay
     */
    public void setNextItemDelay(int nextItemDelay) {
        this.nextItemDelay = nextItemDelay;
    }

    public int getStartSliderDelay() {
        return startSliderDelay;
    }

    /**
     * To set the slider start time delay, the default value is 5,000
     *
     * @param startSliderDelay
     */
    public void setStartSliderDelay(int startSliderDelay) {
        this.startSliderDelay = startSliderDelay;
    }

    public void setViewPagerInteractions(ViewPagerInteractions interactions) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        sliderHandler.removeCallbacks(slideRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * A custom scroller used here to change the pages scrolling speed.
     */
    public class FixedSpeedScroller extends Scroller {

        /**
         * Every page scroll takes 500 ms, whatever duration ViewPager passes in.
         */
        public int mDuration = 500;

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }

    /**
     * Means of communication between the viewpager and its parent view.
     */
    public interface ViewPagerInteractions {
    }
}
