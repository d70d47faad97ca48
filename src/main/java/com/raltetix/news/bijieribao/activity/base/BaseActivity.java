/*
 * Base screen that reads the theme colour on creation and keeps the application's list of open
 * screens current. initStatueBarColor is a thin wrapper over StatusBarBuilder.
 */
package com.raltetix.news.bijieribao.activity.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.raltetix.news.bijieribao.AheadNews2Application;
import com.raltetix.news.bijieribao.weiget.statusbar.StatusBarBuilder;

public class BaseActivity extends FragmentActivity {

    /**
     * Read once per creation, so a colour change shows only in screens created after it.
     */
    protected String themeColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeColor = getSharedPreferences("PrefsFile", MODE_PRIVATE).getString("ThemeColor", "#e76414");
        // Registered here and removed in onDestroy, which lets clearActivityList finish every open
        // screen.
        AheadNews2Application.getInstance().activityList.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AheadNews2Application.getInstance().activityList.remove(this);
    }

    /** Themes the status bar, with the view viewId as the bar below it. */
    public void initStatueBarColor(int viewId, String color, boolean darkFont) {
        // The colour and its 0.2F value are passed through to StatusBarBuilder unchanged.
        StatusBarBuilder.with(this).statusBarColor(color, 0.2F).statusBarDarkFont(darkFont)
                .titleBar(viewId).fitsSystemWindows(false).init();
    }
}
