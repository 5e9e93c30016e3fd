package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the auto image slider 1.x's SliderLayout (no registry serves it): a FrameLayout that
 * holds the SliderViews added to it, shows one at a time and moves to the next every
 * setScrollTimeInSec seconds.
 */
public class SliderLayout extends FrameLayout {
    public enum Animations {
        SLIDE
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Animations indicatorAnimation = Animations.SLIDE;
    private int scrollTimeInSec = 2;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 0) {
                showSlide((current + 1) % getChildCount());
            }
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the value. This stub draws no page indicator, unlike the library's SliderLayout,
     * which animates one in this style.
     */
    public void setIndicatorAnimation(Animations animation) {
        indicatorAnimation = animation;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
        handler.removeCallbacks(next);
        handler.postDelayed(next, seconds * 1000L);
    }

    public void addSliderView(SliderView sliderView) {
        addView(sliderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showSlide(current);
    }

    /** Removes every slide, so the next ones start from the first. */
    public void clearSliderViews() {
        removeAllViews();
        current = 0;
    }

    /** The index of the slide on show. */
    public int getCurrentPosition() {
        return current;
    }

    private void showSlide(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
