/*
 * Collects status bar settings through chained setters, starting from with(activity). init then
 * applies them to the activity's window: the bar colour, the system UI flags for layout and font,
 * and, only once per view, extra top space on the title bar. reset puts the window back to a black
 * bar with no flags, so that the next page's init starts from a known state. The setters do
 * nothing until init is called.
 */
package com.raltetix.news.bijieribao.weiget.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours an activity's status bar and picks a dark or light font for it. With
 * fitsSystemWindows(false) the content is laid out under the status bar and the title bar given
 * to titleBar(int) is padded down by the status bar's height instead.
 */
public class StatusBarBuilder {

    private final Activity activity;
    /**
     * The defaults are a black bar with a light font; an alpha of 0 leaves the colour unchanged.
     */
    private int color = Color.BLACK;
    private float alpha;
    private boolean darkFont;
    /**
     * 0 means there is no title bar to pad.
     */
    private int titleBarId;
    /**
     * true keeps content below the status bar; false lays it out underneath and pads the title bar
     * instead.
     */
    private boolean fitsSystemWindows = true;

    private StatusBarBuilder(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarBuilder with(Activity activity) {
        return new StatusBarBuilder(activity);
    }

    /** alpha darkens the colour where a dark font cannot be had, so that a light bar stays readable. */
    public StatusBarBuilder statusBarColor(String color, float alpha) {
        // Color.parseColor accepts text such as #RRGGBB and throws IllegalArgumentException on
        // text it cannot parse.
        this.color = Color.parseColor(color);
        this.alpha = alpha;
        return this;
    }

    public StatusBarBuilder statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public StatusBarBuilder titleBar(int viewId) {
        this.titleBarId = viewId;
        return this;
    }

    public StatusBarBuilder fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        // This flag is needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int barColor = color;
        // Below API 23 there is no light-status-bar flag, so the colour is darkened instead: each
        // channel is scaled by 1 - alpha. For example, white with alpha 0.2 becomes rgb(204, 204,
        // 204).
        if (darkFont && Build.VERSION.SDK_INT < 23) {
            barColor = Color.rgb((int) (Color.red(color) * (1 - alpha)), (int) (Color.green(color) * (1 - alpha)),
                    (int) (Color.blue(color) * (1 - alpha)));
        }
        window.setStatusBarColor(barColor);
        // LAYOUT_STABLE keeps the insets steady while the bars show and hide, and
        // LAYOUT_FULLSCREEN then lets content go under the status bar.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!fitsSystemWindows) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        // On API 23 and later, the dark font comes from this flag and the colour is used as given.
        if (darkFont && Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This replaces all earlier system UI flags, so a page that wants a dark font must ask for
        // it again on each init.
        window.getDecorView().setSystemUiVisibility(flags);
        View titleBar = titleBarId == 0 ? null : activity.findViewById(titleBarId);
        // The tag is keyed by the title bar's own id, so the mark belongs to that view and is
        // still there on later init calls.
        if (titleBar != null && !fitsSystemWindows && titleBar.getTag(titleBarId) == null) {
            // Padded once only: init runs again on every page change.
            titleBar.setTag(titleBarId, Boolean.TRUE);
            // The status bar height is added to whatever top padding the view already has.
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight(),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            ViewGroup.LayoutParams params = titleBar.getLayoutParams();
            // Only a fixed height (> 0) is grown, since MATCH_PARENT and WRAP_CONTENT are negative
            // constants; a wrap-content bar already grows with its padding.
            if (params.height > 0) {
                params.height += statusBarHeight();
                titleBar.setLayoutParams(params);
            }
        }
    }

    /** Clears what an earlier init set, before another page sets its own. */
    public void reset() {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.BLACK);
        // Setting 0 clears both fullscreen layout and the dark-font flag; padding added to a title
        // bar by init is not undone here.
        window.getDecorView().setSystemUiVisibility(0);
    }

    private int statusBarHeight() {
        // getIdentifier returns 0 when the framework has no such dimen, and then no space is
        // added.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
