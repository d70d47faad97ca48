/*
 * Checks the main tab screen against the stub server. It covers which page and home column show at
 * start, and how tab taps, the ACTION_MAIN broadcast and setCurrentPage move the page, the tint
 * and the status bar. It also covers the no-network dialog, the first back press, the three bars
 * and the version check. The helpers read state straight off the views: the page from the
 * ViewPager, the tint from label colour and icon colour filter, the column from the selected child
 * of the home fragment's row, and the font from the light-status-bar flag.
 */
package com.raltetix.news.bijieribao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltetix.news.bijieribao.AheadNews2Application;
import com.raltetix.news.bijieribao.R;
import com.raltetix.news.bijieribao.Screens;
import com.raltetix.news.bijieribao.StubServer;
import com.raltetix.news.bijieribao.fragment.home.HomeTabFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * A tinted tab label has exactly this text colour.
     */
    private static final int THEME = Color.parseColor("#e76414");
    /**
     * The three arrays run in parallel: entry i of each is the tab button, label and icon of
     * ViewPager page i.
     */
    private static final int[] TABS = {R.id.main_tab0, R.id.main_tab1, R.id.main_tab3, R.id.main_tabf, R.id.main_tabv};
    private static final int[] LABELS = {R.id.transaction_main_tab0_tv, R.id.transaction_main_tab1_tv,
            R.id.transaction_main_tab3_tv, R.id.transaction_main_tv4, R.id.transaction_main_tv5};
    private static final int[] ICONS = {R.id.transaction_main_tab0_iv, R.id.transaction_main_tab1_iv,
            R.id.transaction_main_tab3_iv, R.id.transaction_main_tab4, R.id.transaction_main_iv5};

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static int page(TransactionMainTabAct act) {
        return ((ViewPager) act.findViewById(R.id.viewpager)).getCurrentItem();
    }

    /**
     * Exactly one tab may be tinted: for each i, the label colour equals THEME and the icon has a
     * colour filter only when i is the given tab.
     */
    private static void assertTinted(TransactionMainTabAct act, int tab) {
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(i == tab, ((TextView) act.findViewById(LABELS[i])).getCurrentTextColor() == THEME);
            assertEquals(i == tab, ((ImageView) act.findViewById(ICONS[i])).getColorFilter() != null);
        }
    }

    /**
     * The home fragment's root view is the row of column views; the column is the index of the
     * first selected child, or -1 when none is selected or no home fragment is attached.
     */
    private static int selectedColumn(TransactionMainTabAct act) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment) {
                ViewGroup row = (ViewGroup) f.getView();
                for (int i = 0; i < row.getChildCount(); i++) {
                    if (row.getChildAt(i).isSelected()) return i;
                }
            }
        }
        return -1;
    }

    /**
     * StatusBarBuilder sets this flag only when a page asks for a dark font on API 23 and later.
     */
    private static boolean darkStatusFont(TransactionMainTabAct act) {
        return (act.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    @Test
    public void startsOnTheHomeColumnsWithTabOneTinted() {
        TransactionMainTabAct act = Screens.launch();
        // There are five pages, one per tab, and the app opens on page 1, not 0, with the theme
        // status bar, a light font and the first column.
        assertEquals(5, ((ViewPager) act.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(1, page(act));
        assertEquals(THEME, ((TextView) act.findViewById(R.id.transaction_main_tab1_tv)).getCurrentTextColor());
        assertNotNull(((ImageView) act.findViewById(R.id.transaction_main_tab1_iv)).getColorFilter());
        assertEquals(THEME, act.getWindow().getStatusBarColor());
        assertFalse(darkStatusFont(act));
        assertEquals(0, selectedColumn(act));
    }

    @Test
    public void tabTapsShowTheirPageAndMoveTheTint() {
        TransactionMainTabAct act = Screens.launch();
        // The taps come in mixed order, so each check catches a tint left over from the tab before
        // it.
        for (int tab : new int[]{4, 0, 3, 2}) {
            act.findViewById(TABS[tab]).performClick();
            assertEquals(tab, page(act));
            assertTinted(act, tab);
        }
        // Page 4 asks for a white bar with a dark font; the later tap on tab 0 checks that both
        // are undone.
        act.findViewById(R.id.main_tabv).performClick();
        assertEquals(Color.WHITE, act.getWindow().getStatusBarColor());
        assertTrue(darkStatusFont(act));
        // setCurrentPage selects column 2 of the home page; tapping tab 1 afterwards selects
        // column 0 again.
        act.setCurrentPage(1, 2);
        assertEquals(2, selectedColumn(act));
        act.findViewById(R.id.main_tab0).performClick();
        assertEquals(THEME, act.getWindow().getStatusBarColor());
        assertFalse(darkStatusFont(act));
        act.findViewById(R.id.main_tab1).performClick();
        assertEquals(1, page(act));
        assertTinted(act, 1);
        assertEquals(0, selectedColumn(act));
    }

    @Test
    public void mainBroadcastSwitchesTabAndColumnWhenInRange() {
        TransactionMainTabAct act = Screens.launch();
        Context app = RuntimeEnvironment.getApplication();
        // tabIndex 1 with classifyid 3 switches to the home page and selects column 3.
        app.sendBroadcast(new Intent(Intent.ACTION_MAIN).putExtra("tabIndex", 1).putExtra("classifyid", 3));
        // The broadcast is handled on the main looper, so it is idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page(act));
        assertEquals(3, selectedColumn(act));
        // tabIndex 5 is past the last page, and tabIndex 3 with msg 1 is not followed either, so
        // the page stays 1.
        app.sendBroadcast(new Intent(Intent.ACTION_MAIN).putExtra("tabIndex", 5));
        app.sendBroadcast(new Intent(Intent.ACTION_MAIN).putExtra("tabIndex", 3).putExtra("msg", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page(act));
        // The same tab with msg 0 does switch the page, and the tint follows it.
        app.sendBroadcast(new Intent(Intent.ACTION_MAIN).putExtra("tabIndex", 3).putExtra("msg", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, page(act));
        assertTinted(act, 3);
    }

    @Test
    public void noNetworkAtStartShowsTheReminder() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app sees itself as offline at launch.
        shadowOf(cm).setActiveNetworkInfo(null);
        TransactionMainTabAct act = Screens.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(act.getString(R.string.no_net), ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        // The positive button opens the system wireless settings.
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertEquals(android.provider.Settings.ACTION_WIRELESS_SETTINGS, shadowOf(act).getNextStartedActivity().getAction());
        // The negative button closes the dialog.
        dialog.findViewById(R.id.dialog_negative).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void firstBackWarnsBeforeExit() {
        TransactionMainTabAct act = Screens.launch();
        // true means the key was consumed: the first press only warns by toast, and the activity
        // keeps running.
        assertTrue(act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(act.getString(R.string.warn_exit_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
    }

    @Test
    public void titleGoneAndVisibleMoveTheThreeBarsTogether() {
        TransactionMainTabAct act = Screens.launch();
        int[] bars = {R.id.top_view, R.id.line_main, R.id.home_bottom};
        // All three views go GONE together and come back VISIBLE together.
        act.titleGone();
        for (int id : bars) assertEquals(View.GONE, act.findViewById(id).getVisibility());
        act.titleVisible();
        for (int id : bars) assertEquals(View.VISIBLE, act.findViewById(id).getVisibility());
    }

    @Test
    public void aVersionThatIsNotNewerOffersNothing() throws Exception {
        Screens.launch();
        AheadNews2Application app = AheadNews2Application.getInstance();
        // The stub server reports 1.0.0, and once the version is in, no AlertDialog has been made.
        Screens.waitFor(() -> app.appVersion.length() > 0);
        assertEquals("1.0.0", app.appVersion);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
