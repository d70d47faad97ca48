/*
 * Checks the in-app update path. At class start the stub server's version answer is overwritten
 * with a newer version, update notes and an APK link, and it is restored after all tests.
 * Launching the main screen makes the app show an AlertDialog with those notes, and its positive
 * button starts DownLoadService with the link, which the tests run by hand through Robolectric's
 * service controller. After a download the activity asks for the unknown-sources setting with
 * request code 85 and keeps the APK path in shared preferences; on RESULT_OK it starts an install
 * Intent through the app's file provider.
 */
package com.raltetix.news.bijieribao.requestnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.raltetix.news.bijieribao.AheadNews2Application;
import com.raltetix.news.bijieribao.Screens;
import com.raltetix.news.bijieribao.StubServer;
import com.raltetix.news.bijieribao.activity.TransactionMainTabAct;
import com.raltetix.news.bijieribao.common.Settings;
import com.raltetix.news.bijieribao.requestnet.download.DownLoadService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private static File versionFile;
    private static byte[] servedVersion;

    @BeforeClass
    public static void newerVersionOnTheServer() throws Exception {
        // StubServer.start() returns a directory, and the file at this path is the version answer
        // the app reads; its saved bytes let restore put it back for later test classes.
        versionFile = new File(StubServer.start(), "api/Newspaper/Get/2107");
        servedVersion = Files.readAllBytes(versionFile.toPath());
        // The doubled backslash in the Java literal leaves a backslash pair before n in the JSON,
        // which parses to a literal backslash and n. The dialog must still show a real line break,
        // so the app turns that pair into a newline.
        Files.write(versionFile.toPath(), ("{\"appVersion\":\"1.0.1\",\"appUpdateInfo\":\"fixes\\\\nfaster\","
                + "\"appUrl\":\"http://webapi.news.example/apk/news.apk\"}").getBytes(StandardCharsets.UTF_8));
    }

    @AfterClass
    public static void restore() throws Exception {
        Files.write(versionFile.toPath(), servedVersion);
    }

    @org.junit.Before
    public void freshFileProvider() {
        Screens.clearFileProviderCache();
    }

    /**
     * Waits until any AlertDialog has been shown and returns the latest one, which in these tests
     * is the update offer.
     */
    private static AlertDialog offer() throws InterruptedException {
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The click posts work to the main looper, so idling it lets the service start before the
     * started service is read from the application's shadow.
     */
    private static Intent downloadStarted(TransactionMainTabAct act) throws InterruptedException {
        offer().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(AheadNews2Application.getInstance()).getNextStartedService();
    }

    private static void download(Intent service) throws InterruptedException {
        // Robolectric does not run started services by itself, so the service is built from the
        // captured Intent and given startCommand with flags 0 and start id 1.
        Robolectric.buildService(DownLoadService.class, service).create().startCommand(0, 1);
    }

    @Test
    public void newerVersionIsOfferedAndUpdateNowStartsTheDownload() throws Exception {
        TransactionMainTabAct act = Screens.launch();
        AlertDialog dialog = offer();
        assertEquals("fixes\nfaster", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Intent service = downloadStarted(act);
        assertEquals(DownLoadService.class.getName(), service.getComponent().getClassName());
        assertEquals("http://webapi.news.example/apk/news.apk", service.getStringExtra("url"));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void downloadAsksForInstallPermissionThenOkInstallsTheFile() throws Exception {
        TransactionMainTabAct act = Screens.launch();
        download(downloadStarted(act));
        ShadowActivity shadow = shadowOf(act);
        // The download ends off the test thread, so the test polls until an activity has been
        // started for result.
        Screens.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // Robolectric records an activity started for result in the plain started list too;
        // popping it here leaves that list for what the results start, so the assertNull below
        // holds.
        shadow.getNextStartedActivity();
        assertEquals(85, request.requestCode);
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, request.intent.getAction());
        // The stored path must name news.apk under Settings.APK_SAVE, and the file must be
        // non-empty, which shows the download wrote the served bytes.
        String path = act.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).getString("PREF_KEY_INSTALL_APK_UIL", "");
        assertEquals(new File(Settings.APK_SAVE, "news.apk").getPath(), path);
        assertTrue(new File(path).length() > 0);

        // RESULT_CANCELED for request 85 starts nothing. Only RESULT_OK starts the install Intent,
        // whose content URI is the provider authority followed by the apk folder and file name.
        shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        shadow.receiveResult(request.intent, Activity.RESULT_OK, null);
        Intent install = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.raltetix.news.bijieribao.provider/apk/news.apk", install.getData().toString());
    }

    @Test
    public void otherResultsOrNoStoredPathInstallNothing() throws Exception {
        TransactionMainTabAct act = Screens.launch();
        ShadowActivity shadow = shadowOf(act);
        // With code 85 and no stored path, RESULT_OK starts nothing. With a path stored, code 84
        // also starts nothing, so both the code and the stored path gate the install.
        act.startActivityForResult(new Intent("permission"), 85);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, null);
        assertNull(shadow.getNextStartedActivity());
        act.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).edit().putString("PREF_KEY_INSTALL_APK_UIL", "/x.apk").apply();
        act.startActivityForResult(new Intent("other"), 84);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, null);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void failedDownloadSaysSoAndStops() throws Exception {
        Screens.launch();
        // The missing.apk link is expected to fail; the service then shows the failure toast and
        // stops itself, and waitFor polls for that through isStoppedBySelf.
        DownLoadService service = Robolectric.buildService(DownLoadService.class,
                new Intent().putExtra("url", "http://webapi.news.example/apk/missing.apk")).create().startCommand(0, 1).get();
        Screens.waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }
}
