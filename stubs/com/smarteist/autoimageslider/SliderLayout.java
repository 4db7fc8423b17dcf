// Stand-in for the auto image slider library's SliderLayout. It shows one slide at a time and
// moves to the next one every scroll time; the indicator animation is ignored.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.SliderItemView;

public class SliderLayout extends FrameLayout {

    /**
     * Indicator animations.
     */
    public enum Animations {
        FILL
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int scrollTimeInSec = 2;
    private int current = 0;
    private boolean running = false;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int count = getChildCount();
            if (count < 2) {
                running = false;
                return;
            }
            getChildAt(current).setVisibility(View.GONE);
            current = (current + 1) % count;
            getChildAt(current).setVisibility(View.VISIBLE);
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderLayout(Context context) {
        super(context);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorAnimation(Animations animation) {
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeInSec = seconds;
    }

    /**
     * Adds a slide; only the current slide is visible.
     */
    public void addSliderView(SliderItemView slide) {
        slide.setVisibility(getChildCount() == 0 ? View.VISIBLE : View.GONE);
        addView(slide, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (getChildCount() >= 2 && !running) {
            running = true;
            handler.postDelayed(advance, scrollTimeInSec * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(advance);
        running = false;
    }
}
