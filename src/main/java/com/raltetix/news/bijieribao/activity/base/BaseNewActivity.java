/*
 * Checks every touch before the screen handles it, and finishes the screen on a long enough swipe
 * that starts at the left edge.
 */
package com.raltetix.news.bijieribao.activity.base;

import android.view.MotionEvent;

/**
 * A screen that a swipe from the left edge closes, while swipe back is enabled.
 */
public class BaseNewActivity extends BaseActivity {

    private boolean swipeBackEnable = true;
    private float swipeStartX = -1;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable) {
            // 20 dp in pixels; for example, at density 3 the edge zone is the first 60 px.
            float edge = 20 * getResources().getDisplayMetrics().density;
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // -1 marks a press outside the edge zone, so its release can never close the
                // screen.
                swipeStartX = ev.getX() <= edge ? ev.getX() : -1;
            } else if (ev.getAction() == MotionEvent.ACTION_UP && swipeStartX >= 0
                    && ev.getX() - swipeStartX > getWindow().getDecorView().getWidth() / 3f) {
                // The finger must travel more than a third of the window width; on a 1080 px
                // window that is more than 360 px. The event is consumed, so the views never see
                // this release.
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
