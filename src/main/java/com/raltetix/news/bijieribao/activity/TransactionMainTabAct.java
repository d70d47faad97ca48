/*
 * Hosts the app's five main pages in a pager the user can't swipe, with a custom bottom tab bar.
 * onCreate picks the layout and tab colors through comparisons of string literals, builds the page
 * list in setupViewPager, binds the tab views, then checks the network and whether a newer version
 * is available. Tab clicks and ACTION_MAIN broadcasts both write the shared app.tabHostId, which
 * is used as the pager index and drives updateTabColors; setCurrentPage also tells the home tab
 * fragment which column to show. Selecting a page restyles the status bar by page type. Activity
 * and permission results go to whichever page is showing, and the download service's install
 * result ends in an APK install.
 */
package com.raltetix.news.bijieribao.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetix.news.bijieribao.AheadNews2Application;
import com.raltetix.news.bijieribao.AppConstants;
import com.raltetix.news.bijieribao.R;
import com.raltetix.news.bijieribao.activity.base.BaseNewActivity;
import com.raltetix.news.bijieribao.adapter.MainPagerAdapter;
import com.raltetix.news.bijieribao.fragment.discover.DiscoverFragment;
import com.raltetix.news.bijieribao.fragment.discover.DiscoverSecondFragment;
import com.raltetix.news.bijieribao.fragment.discover.DiscoverTabFragment;
import com.raltetix.news.bijieribao.fragment.mine.MineFragment;
import com.raltetix.news.bijieribao.fragment.find.FindFragment;
import com.raltetix.news.bijieribao.fragment.news.NewsTabFragment;
import com.raltetix.news.bijieribao.fragment.news.DefaultFourthTabFragment;
import com.raltetix.news.bijieribao.fragment.news.YanbianSecondTabFragment;
import com.raltetix.news.bijieribao.fragment.news.YingtanFourthTabFragment;
import com.raltetix.news.bijieribao.fragment.news.JwtSecondTabFragment;
import com.raltetix.news.bijieribao.fragment.news.JwtThirdTabFragment;
import com.raltetix.news.bijieribao.fragment.home.HomeFirstFragment;
import com.raltetix.news.bijieribao.fragment.home.HomeSecondFragment;
import com.raltetix.news.bijieribao.fragment.home.HomeTabFragment;
import com.raltetix.news.bijieribao.fragment.home.YanbianMainActivity;
import com.raltetix.news.bijieribao.fragment.service.ServiceFragment;
import com.raltetix.news.bijieribao.fragment.subscribe.SubscribeFragment;
import com.raltetix.news.bijieribao.requestnet.download.DownLoadService;
import com.raltetix.news.bijieribao.util.LogUtil;
import com.raltetix.news.bijieribao.util.NetworkUtil;
import com.raltetix.news.bijieribao.weiget.ToastUtil;
import com.raltetix.news.bijieribao.weiget.ViewPagerNoScroll;
import com.raltetix.news.bijieribao.weiget.dialog.CustomDialog.AlertDialogBuilder;
import com.raltetix.news.bijieribao.weiget.statusbar.StatusBarBuilder;

import java.io.File;
import java.util.ArrayList;

public class TransactionMainTabAct extends BaseNewActivity {

    //tab未选中时图标以及字体颜色
    private String unselectedColor = "#969696";
    //设置tab点击后图标以及字体颜色
    private String selectedTextColor = "#e76414";
    /**
     * Both selected colors are overwritten with themeColor in onCreate, so these initial values
     * only last until then; every color string here goes through Color.parseColor, which throws on
     * a malformed value.
     */
    private String selectedIconColor = "#e76414";

    /**
     * These views are static, so all instances of this activity share them and they hold whatever
     * bindTabViews last found; slot 2 of app.tabHostId uses the views with suffix 3, slot 3 uses
     * the suffix-4 views and slot 4 the suffix-5 views.
     */
    public static LinearLayout mBut0, mBut1, mBut2, mBut4, mBut5;
    public static TextView mTv0, mTv1, mTv2, mTv3, mTv4, mTv5;
    public static ImageView mIv0, mIv1, mIv2, mIv3, mIv4, mIv5;
    /**
     * Looked up without a cast, so the layout may use any View type for this tab.
     */
    public static View mBut3;

    /**
     * Page index and app.tabHostId are the same number, so the order of fragments must match the
     * tab slots.
     */
    private ViewPagerNoScroll viewPager;
    /**
     * Filled in setupViewPager with five pages in every branch; the receiver and the result
     * forwarding index into it.
     */
    ArrayList<Fragment> fragments;
    /**
     * Created before the mode branches so selectColumn in setCurrentPage always has a target; in
     * the branch that runs it is the page at index 1.
     */
    private HomeTabFragment homeFragment;

    private AheadNews2Application app;
    private View topView, titleLine;
    private LinearLayout bottomBar;
    /**
     * Time of the last back press that showed the exit toast; starting at zero means the first
     * press always shows it.
     */
    private long lastBackPressTime = 0L;
    /**
     * Null while not registered; the null checks keep registration and unregistration to once
     * each.
     */
    private MessageBroadcastReceiver messageReceiver = null;
    /**
     * Set only in the yanbian layout branch; it switches the status bar to white with dark icons
     * instead of themeColor.
     */
    boolean yanbianMode = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //右滑关闭页面
        setSwipeBackEnable(false);
        // Each condition compares two string literals, so the outcome is fixed: only the branch
        // comparing "2107" with itself runs, loading the yingtan layout with a grey unselected
        // color, and yanbianMode stays false.
        if ("8673".equals("2107")) {
            setContentView(R.layout.activity_main_yingtan);
            unselectedColor = "#777777";
        } else if ("2107".equals("2107")) {
            setContentView(R.layout.yingtan_main_tab_activity);
            unselectedColor = "#777777";//鹰潭
        } else if ("8607".equals("2107")) {
            setContentView(R.layout.activity_tabmain_jwt);
            unselectedColor = "#969696";
        } else if ("8885".equals("2107")) {
            setContentView(R.layout.activity_yanbian_tab);
            unselectedColor = "#969696";
            yanbianMode = true;
        } else {
            setContentView(R.layout.activity_main_tab);
            unselectedColor = "#969696";
        }

        app = (AheadNews2Application) getApplication();
        // Storing this activity in the application object lets installApk and other code reach it
        // from outside.
        app.mainActivity = this;
        this.topView = this.findViewById(R.id.top_view);
        this.titleLine = this.findViewById(R.id.line_main);


        if(yanbianMode){
            StatusBarBuilder.with(this)
                    .statusBarColor("#ffffff", 0.2F).statusBarDarkFont(true).titleBar(R.id.top_view).fitsSystemWindows(false).init();
        }else{
            StatusBarBuilder.with(this)
                    .statusBarColor(themeColor, 0.2F).statusBarDarkFont(false).titleBar(R.id.top_view).fitsSystemWindows(false).init();
        }
        // bottomBar, topView and titleLine are the three views titleGone and titleVisible toggle
        // together.
        bottomBar = (LinearLayout) findViewById(R.id.home_bottom);

        viewPager = (ViewPagerNoScroll) findViewById(R.id.viewpager);
        fragments = new ArrayList<>();
        //设置tab点击后图标以及字体颜色
        selectedTextColor = themeColor;
        // The theme color is used for both the tint and the text of the selected tab.
        selectedIconColor = themeColor;

        // Resets the shared tab index at start; the highlight a few lines below is applied by hand
        // rather than through updateTabColors.
        app.tabHostId = 0;

        registerMessageReceiver();

        setupViewPager();
        // bindTabViews must run before the next two lines, which use the static views it assigns;
        // the second tab is highlighted to match the pager's starting page 1.
        bindTabViews();
        mIv1.setColorFilter(Color.parseColor(selectedIconColor));
        mTv1.setTextColor(Color.parseColor(selectedTextColor));

        // Being offline only shows a reminder dialog; the rest of setup has already run.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNetworkDialog();
        }

        gotoUpdate();
    }

    private void bindTabViews() {
        // The five container ids must exist in the loaded layout, since a missing one leaves null
        // and the setOnClickListener calls below would throw.
        mBut0 = (LinearLayout) findViewById(R.id.main_tab0);
        mIv0 = (ImageView) findViewById(R.id.transaction_main_tab0_iv);
        mTv0 = (TextView) findViewById(R.id.transaction_main_tab0_tv);
        mBut1 = (LinearLayout) findViewById(R.id.main_tab1);
        mIv1 = (ImageView) findViewById(R.id.transaction_main_tab1_iv);
        mTv1 = (TextView) findViewById(R.id.transaction_main_tab1_tv);
        mBut3 = findViewById(R.id.main_tab3);
        mIv3 = (ImageView) findViewById(R.id.transaction_main_tab3_iv);
        mTv3 = (TextView) findViewById(R.id.transaction_main_tab3_tv);

        // This literal comparison is false, so the third slot is not highlighted ahead of time.
        if ("8885".equals("2107")) {
            mTv3.setTextColor(Color.parseColor(selectedTextColor));
            mIv3.setColorFilter(Color.parseColor(selectedIconColor));
        }

        mBut4 = (LinearLayout) findViewById(R.id.main_tabf);
        mIv4 = (ImageView) findViewById(R.id.transaction_main_tab4);
        mTv4 = (TextView) findViewById(R.id.transaction_main_tv4);
        mBut5 = (LinearLayout) findViewById(R.id.main_tabv);
        mIv5 = (ImageView) findViewById(R.id.transaction_main_iv5);
        mTv5 = (TextView) findViewById(R.id.transaction_main_tv5);

        TabClickListener listener = new TabClickListener();
        mBut0.setOnClickListener(listener);
        mBut1.setOnClickListener(listener);
        mBut3.setOnClickListener(listener);
        mBut4.setOnClickListener(listener);
        mBut5.setOnClickListener(listener);
    }

    private void setupViewPager() {

        homeFragment = new HomeTabFragment();
        // Only the branch whose second operand compares "2107" with itself is taken, giving
        // HomeFirstFragment, homeFragment, FindFragment, YingtanFourthTabFragment and MineFragment
        // at indexes 0 to 4.
        if ("8673".equals("2107")) {
            fragments.clear();
            fragments.add(new HomeSecondFragment());
            fragments.add(new DiscoverSecondFragment());
            fragments.add(new DiscoverFragment());
            fragments.add(new SubscribeFragment());
            fragments.add(new MineFragment());
        } else if ("8673".equals("2107") ||
                "2107".equals("2107")) {//鹰潭模式
            fragments.clear();
            fragments.add(new HomeFirstFragment());
            fragments.add(homeFragment);
            fragments.add(new FindFragment());
            fragments.add(new YingtanFourthTabFragment());
            fragments.add(new MineFragment());
        } else if ("8607".equals("2107")) {
            fragments.clear();
            fragments.add(homeFragment);
            fragments.add(new JwtSecondTabFragment());
            fragments.add(new JwtThirdTabFragment());
            fragments.add(new NewsTabFragment());
            fragments.add(new MineFragment());
        } else if ("8885".equals("2107")) {//延边模式
            fragments.clear();
            fragments.add(new YanbianMainActivity());
            fragments.add(new YanbianSecondTabFragment());
            fragments.add(new DiscoverTabFragment());
            fragments.add(new NewsTabFragment());
            fragments.add(new MineFragment());
        } else {
            //默认模式
            fragments.clear();
            homeFragment = new HomeTabFragment();
            fragments.add(homeFragment);
            fragments.add(new NewsTabFragment());
            fragments.add(new ServiceFragment());
            fragments.add(new DefaultFourthTabFragment());
            fragments.add(new MineFragment());
        }

        MainPagerAdapter viewPagerAdapter = new MainPagerAdapter(this.getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of five covers the other four pages, so none of them is torn down when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection starts from reset and then applies one style chosen by the class
                // of the page now shown.
                StatusBarBuilder.with(TransactionMainTabAct.this).reset();
                // With the page list built above, only MineFragment gets the white bar;
                // SubscribeFragment and the Discover fragments are not in it, so every other page
                // takes the themed branch at the end.
                if (fragments.get(position) instanceof MineFragment) {
                    StatusBarBuilder.with(TransactionMainTabAct.this)
                            .statusBarColor("#ffffff", 0.2F).statusBarDarkFont(true).titleBar(R.id.top_view).fitsSystemWindows(false).init();
                } else if (fragments.get(position) instanceof SubscribeFragment) {
                    StatusBarBuilder.with(TransactionMainTabAct.this)
                            .statusBarColor("#f9f9f9", 0.2F).statusBarDarkFont(true).titleBar(R.id.top_view).fitsSystemWindows(false).init();

                } else if (fragments.get(position) instanceof DiscoverFragment || fragments.get(position) instanceof DiscoverSecondFragment) {
                    // discoverTabFlag goes back to 0 each time a Discover page is shown.
                    AppConstants.discoverTabFlag = 0;
                    StatusBarBuilder.with(TransactionMainTabAct.this)
                            .statusBarColor("#fafafa", 0.2F).statusBarDarkFont(true).titleBar(R.id.top_view).fitsSystemWindows(false).init();
                } else {

                    if(yanbianMode){
                        StatusBarBuilder.with(TransactionMainTabAct.this)
                                .statusBarColor("#ffffff", 0.2F).statusBarDarkFont(true).titleBar(R.id.top_view).fitsSystemWindows(false).init();
                    }else{
                        StatusBarBuilder.with(TransactionMainTabAct.this)
                                .statusBarColor(themeColor, 0.2F).statusBarDarkFont(false).titleBar(R.id.top_view).fitsSystemWindows(false).init();
                    }

                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
        // Opens on index 1, which is homeFragment in the page list that is built.
        viewPager.setCurrentItem(1);
    }

    private void updateTabColors() {
        // The selected slot gets the theme tint on icon and text; every other slot loses its tint
        // and gets unselectedColor.
        if (app.tabHostId == 0) {
            if ("8673".equals("2107")) {
                mIv0.setImageResource(R.mipmap.icon_home_selected);
            }
            mIv0.setColorFilter(Color.parseColor(selectedIconColor));
            mTv0.setTextColor(Color.parseColor(selectedTextColor));
        } else {
            mIv0.clearColorFilter();
            // This image swap is not guarded, while the matching selected-image line is behind a
            // false comparison, so after leaving and returning to the first tab its icon is
            // icon_home_unselected with the theme tint.
            mIv0.setImageResource(R.mipmap.icon_home_unselected);
            mTv0.setTextColor(Color.parseColor(unselectedColor));
        }
        if (app.tabHostId == 1) {
            if ("8673".equals("2107")) {
                mIv1.setImageResource(R.mipmap.icon_my_show_selected);
            }
            mIv1.setColorFilter(Color.parseColor(selectedIconColor));
            mTv1.setTextColor(Color.parseColor(selectedTextColor));
        } else {
            mIv1.clearColorFilter();
            if ("8673".equals("2107")) {

                mIv1.setImageResource(R.mipmap.icon_my_show);
            }
            mTv1.setTextColor(Color.parseColor(unselectedColor));
        }
        if (app.tabHostId == 2) {

            if ("8673".equals("2107")) {
                mIv3.setImageResource(R.mipmap.icon_news_top_selected);
            }
            mIv3.setColorFilter(Color.parseColor(selectedIconColor));
            mTv3.setTextColor(Color.parseColor(selectedTextColor));
        } else {
            // False comparison, so an unselected third slot always clears its tint in the else
            // branch.
            if ("8885".equals("2107")) {
                mIv3.setColorFilter(Color.parseColor(selectedIconColor));
            } else {

                if ("8673".equals("2107")) {

                    mIv3.setImageResource(R.mipmap.icon_news_top);
                }
                mIv3.clearColorFilter();
            }
            mTv3.setTextColor(Color.parseColor(unselectedColor));
        }
        if (app.tabHostId == 3) {
            if ("8673".equals("2107")) {
                mIv4.setImageResource(R.mipmap.icon_subscibe_selected);
            }
            mIv4.setColorFilter(Color.parseColor(selectedIconColor));
            mTv4.setTextColor(Color.parseColor(selectedTextColor));
        }
        else {
            mIv4.clearColorFilter();
            if ("8673".equals("2107")) {

                mIv4.setImageResource(R.mipmap.icon_subscibe);
            }
            mTv4.setTextColor(Color.parseColor(unselectedColor));
        }
        if (app.tabHostId == 4) {
            if ("8673".equals("2107")) {
                mIv5.setImageResource(R.mipmap.icon_mine_selected);
            }
            mIv5.setColorFilter(Color.parseColor(selectedIconColor));
            mTv5.setTextColor(Color.parseColor(selectedTextColor));
        } else {
            mIv5.clearColorFilter();
            if ("8673".equals("2107")) {

                mIv5.setImageResource(R.mipmap.icon_mine_unselected);
            }
            mTv5.setTextColor(Color.parseColor(unselectedColor));
        }
    }

    /**
     * Listens for ACTION_MAIN broadcasts; a second call does nothing while a receiver is
     * registered, and onDestroy undoes the registration.
     */
    private void registerMessageReceiver() {
        if (messageReceiver == null) {
            messageReceiver = new MessageBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_MAIN);
            registerReceiver(messageReceiver, filter);
        }
    }

    public void setCurrentPage(int tabId, int columnId) {
        // tabId must be a page index from 0 to 4, since it goes straight to the pager and to
        // updateTabColors; columnId reaches homeFragment whatever page is chosen, so
        // setCurrentPage(4, 7) shows MineFragment yet still asks the home tab for column 7.
        app.tabHostId = tabId;
        viewPager.setCurrentItem(app.tabHostId);
        updateTabColors();
        homeFragment.selectColumn(columnId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        if (messageReceiver != null) {
            // Unregistering stops the receiver from calling into a destroyed activity; nulling the
            // field lets registerMessageReceiver register again.
            unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }

    }


    /*
     * 提示更新
     */
    public void gotoUpdate() {
        AlertDialog.Builder msgBox = new AlertDialog.Builder(this);
        String sVersionName = this.getResources().getString(R.string.version_name);
        // Compares the bundled version name with app.appVersion as strings, character by character
        // and ignoring case; "1.2.0" against "1.3.0" is negative, so the dialog shows, while an
        // equal or greater name shows nothing. app.appVersion must not be null here or the call
        // throws.
        if (sVersionName.compareToIgnoreCase(app.appVersion) < 0) {

            // Literal backslash-r sequences in the update text are dropped and literal backslash-n
            // pairs become real line breaks; a null appUpdateInfo is shown as "null".
            msgBox.setTitle(R.string.app_name)
                    .setMessage(String.valueOf(app.appUpdateInfo).replace("\\r", "").replace("\\n", "\n"))
                    .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(TransactionMainTabAct.this, DownLoadService.class);
                            // DownLoadService receives the download address in the "url" extra.
                            intent.putExtra("url", app.appUrl);
                            // From API 26 the service is started with startForegroundService,
                            // which obliges it to call startForeground shortly afterwards or the
                            // system stops the app.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                TransactionMainTabAct.this.startForegroundService(intent);
                            } else {
                                TransactionMainTabAct.this.startService(intent);
                            }
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.update_wait, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

    }

    private void showNetworkDialog() {
        new AlertDialogBuilder(this).setTitle(R.string.new_reminder)
                .setMessage(R.string.no_net)
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = null;
                        // API levels above 10 open the wireless settings screen by action; older
                        // ones name the settings component directly.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                            intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                        } else {
                            intent = new Intent();
                            intent.setClassName("com.android.settings", "com.android.settings.WirelessSettings");
                        }
                        startActivity(intent);
                    }
                }).setNegativeButton(R.string.continue_too, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create(this).show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        // Double back to exit: the first back key-down shows a toast and records the time, and
        // another within two seconds finishes, clears the app's activity list and ends the
        // process. Presses at 10,000 ms and 11,500 ms are 1,500 ms apart, so the second exits; at
        // 12,500 ms the gap is 2,500 ms and the toast shows again. Back key-downs are consumed in
        // both cases, and other keys go to super.
        if (ev.getKeyCode() == KeyEvent.KEYCODE_BACK && ev.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2 * 1000) {
                ToastUtil.makeText(this.getApplicationContext(), R.string.warn_exit_msg).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                this.finish();
                app.clearActivityList();
                System.exit(0);
                return true;
            }
            return true;
        }
        return super.dispatchKeyEvent(ev);
    }

    private class TabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Container ids don't follow the slot numbers: main_tab3 is slot 2, main_tabf slot 3
            // and main_tabv slot 4.
            int id = v.getId();
            if (id == R.id.main_tab0) {
                app.tabHostId = 0;
            }
            if (id == R.id.main_tab1) {
                app.tabHostId = 1;
            }
            if (id == R.id.main_tab3) {
                app.tabHostId = 2;
            }
            if (id == R.id.main_tabf) {
                app.tabHostId = 3;
            }
            if (id == R.id.main_tabv) {
                app.tabHostId = 4;
            }

            // The literal part is true and slot 1 holds homeFragment, so clicking the second tab
            // goes through setCurrentPage and resets the home tab to column 0; the other tabs only
            // recolor and switch below.
            if (("8673".equals("2107") || "2107".equals("2107")) && fragments.get(app.tabHostId) instanceof HomeTabFragment) {
                setCurrentPage(app.tabHostId, 0);
            }

            updateTabColors();
            viewPager.setCurrentItem(app.tabHostId);
        }

    }

    // 用于receiver接收广播
    public class MessageBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception, such as one raised by a broadcast with a null action, is caught and
            // logged under "url" instead of escaping the receiver.
            try {
                if (intent.getAction().equals(Intent.ACTION_MAIN)) {
                    // Only broadcasts whose "msg" extra is 0 or absent switch pages; "tabIndex"
                    // and "classifyid" default to 0, so a bare ACTION_MAIN broadcast opens slot 0
                    // at column 0. An out-of-range index returns early, for example tabIndex 5
                    // against five pages.
                    if (intent.getIntExtra("msg", 0) == 0) {
                        int tabId = intent.getIntExtra("tabIndex", 0);
                        int columnId = intent.getIntExtra("classifyid", 0);
                        if (tabId < 0 || fragments == null || tabId >= fragments.size()) {
                            return;
                        }
                        setCurrentPage(tabId, columnId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.log("url", e.getMessage());
            }
        }
    }

    public void titleGone() {
        // Hides the bottom tabs, the top view and its divider line together; titleVisible shows
        // all three again.
        bottomBar.setVisibility(View.GONE);
        topView.setVisibility(View.GONE);
        titleLine.setVisibility(View.GONE);
    }

    public void titleVisible() {
        bottomBar.setVisibility(View.VISIBLE);
        topView.setVisibility(View.VISIBLE);
        titleLine.setVisibility(View.VISIBLE);
    }
    /**
     * Request code of the install flow started through DownLoadService; onActivityResult compares
     * against it.
     */
    private int installRequestCode = DownLoadService.INSTALL_REQUEST_CODE;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The page that is showing asked through this activity (file chooser), so it gets the result.
        fragments.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);

        // Only a successful result for the install request goes on; the APK path is read from the
        // "PrefsFile" preferences, and an empty or missing value skips the install.
        if (resultCode == RESULT_OK && requestCode == installRequestCode) {
            String sdcard_path = getSharedPreferences("PrefsFile", MODE_PRIVATE).getString("PREF_KEY_INSTALL_APK_UIL", "");
            if (!TextUtils.isEmpty(sdcard_path)) {
                File apkFile = new File(sdcard_path);
                installApk(apkFile);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The page that is showing asked through this activity (camera, call), so it goes on.
        fragments.get(viewPager.getCurrentItem()).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), getApplication().getPackageName() + ".provider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The package-archive MIME type makes the system hand the intent to the package
            // installer.
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Below API 24 a plain file Uri is used together with NEW_TASK; setFlags replaces the
            // flags rather than adding to them in both branches.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // Started from the activity stored in the application object, which onCreate set to this
        // activity.
        AheadNews2Application.getInstance().mainActivity.startActivity(intent);
    }

}
