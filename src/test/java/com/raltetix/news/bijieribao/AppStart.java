/*
 * Drives the app by hand under Robolectric against the stub server and prints what is visible.
 * start launches the main screen, waits for the version check, prints the screen and any open
 * dialog, and can then press a dialog button by its text. If the press starts a service, it runs
 * DownLoadService itself, waits for the activity to ask for a result, grants it and prints the
 * install intent that follows. print and find both walk the view tree depth first.
 */
package com.raltetix.news.bijieribao;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.raltetix.news.bijieribao.activity.TransactionMainTabAct;
import com.raltetix.news.bijieribao.requestnet.download.DownLoadService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (not part of the test run): the app from its LAUNCHER under
 * Robolectric, with the stubs/ server, printing what the screen shows. -Dpress=TEXT presses that
 * button of an open dialog, and follows an update through its download to the install.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * The stub server starts once, before the test runs.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void start() throws Exception {
        TransactionMainTabAct act = Screens.launch();
        AheadNews2Application app = AheadNews2Application.getInstance();
        try {
            // This polls for about ten seconds at most; an empty version after that is reported,
            // not failed, so the screen still prints.
            Screens.waitFor(() -> app.appVersion.length() > 0);
        } catch (AssertionError e) {
            System.out.println("(the server gave no version)");
        }
        System.out.println("== screen ==");
        print(act.getWindow().getDecorView());
        // This is the latest dialog Robolectric has recorded, which may already be closed, hence
        // the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            System.out.println("== no dialog ==");
            return;
        }
        System.out.println("== dialog ==");
        print(dialog.getWindow().getDecorView());
        // Without -Dpress, the run stops after printing.
        String press = System.getProperty("press");
        if (press == null) {
            return;
        }
        System.out.println("== pressed " + press + " ==");
        // The button's whole text must match exactly, case included.
        Button button = find(dialog.getWindow().getDecorView(), press);
        button.performClick();
        // Runs the work the click posted to the main looper before checking for a started service.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        // No service means the press did something else, so the screen is printed again to show
        // the result.
        if (service == null) {
            print(act.getWindow().getDecorView());
            return;
        }
        System.out.println("started " + service.getComponent().getShortClassName() + " url=" + service.getStringExtra("url"));
        // Robolectric does not run a started service by itself, so the download service is created
        // and given its start command here, with flags 0 and start id 1.
        Robolectric.buildService(DownLoadService.class, service).create().startCommand(0, 1);
        ShadowActivity shadow = shadowOf(act);
        // The download finishes off the main thread; waitFor idles the looper until the activity
        // has asked for a result.
        Screens.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // The same request also sits in the plain started-activity queue; taking it off there
        // means the later getNextStartedActivity returns what follows the grant.
        shadow.getNextStartedActivity();
        // Prints the path saved under PREF_KEY_INSTALL_APK_UIL in PrefsFile, or empty text if
        // nothing was saved.
        System.out.println("downloaded " + act.getSharedPreferences("PrefsFile", 0).getString("PREF_KEY_INSTALL_APK_UIL", ""));
        System.out.println("asked " + request.intent.getAction() + " " + request.intent.getData() + " for request " + request.requestCode);
        // Sends RESULT_OK back for that request as if the user had allowed it; the app then starts
        // its install activity.
        shadow.receiveResult(request.intent, android.app.Activity.RESULT_OK, null);
        Intent install = shadow.getNextStartedActivity();
        System.out.println("granted: " + install.getAction() + " " + install.getData() + " " + install.getType());
    }

    private static void print(View view) {
        // Hidden views are skipped, along with everything under them.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Marks text drawn in the #e76414 theme colour, as a tinted tab label is.
            boolean themed = ((TextView) view).getCurrentTextColor() == android.graphics.Color.parseColor("#e76414");
            System.out.println("  " + ((TextView) view).getText() + (themed ? "  (theme colour)" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static Button find(View view, String text) {
        // The walk is depth first, so the first match in child order wins; null means no button
        // matched.
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = find(((ViewGroup) view).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
