/*
 * Runs the same web-page checks on three hosts of the X5 view, chosen by the parameter. The hosts
 * are DefaultWebPerson opened alone, the main screen's store fragment, and a second page that the
 * store opens when a link is tapped. open builds the host and bind finds the platform WebView
 * behind the X5 view. command hands a URL to the view's client and idles the main looper so that
 * posted work runs, and started pops the next activity the host started. Each test drives page
 * commands, sign-in, calls, sharing, file upload, downloads and pause through the shadows,
 * comparing what the host starts or loads.
 */
package com.raltetix.news.bijieribao.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.raltetix.news.bijieribao.AppContext;
import com.raltetix.news.bijieribao.R;
import com.raltetix.news.bijieribao.Screens;
import com.raltetix.news.bijieribao.activity.TransactionMainTabAct;
import com.raltetix.news.bijieribao.activity.login.LoginActivity;
import com.raltetix.news.bijieribao.activity.other.AlbumActivity;
import com.raltetix.news.bijieribao.activity.shop.MyMapActivity;
import com.raltetix.news.bijieribao.activity.web.WlwzWebActivity;
import com.raltetix.news.bijieribao.fragment.news.YingtanFourthTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;

/** W1-W4 and W6 on each of the three web pages: the user centre, a page linked from the store tab, and the store tab. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * These addresses are compared as exact strings with what the view loaded, so they must match
     * the app's built-in links character for character.
     */
    private static final String STORE = "https://h5.youzan.com/v2/feature/f2XwPk1rDx/?isSuperStore=true&fromStore=true";
    private static final String CENTRE = "https://h5.youzan.com/v2/buyer/auth/login?login_ajax_with_code=0&redirect_uri=https%3A%2F%2Fh5.youzan.com%2Fv2%2Fshowcase%2Fusercenter%3Fkdt_id%3D19367353%26reft%3D1524889601825%26spm%3Df70436350";
    /**
     * LINKED is both the anchor tapped in open and the address the linked page must load.
     */
    private static final String LINKED = "https://h5.youzan.com/v2/goods/1";

    /**
     * The name pattern puts the host kind into each test's name; the constructor receives the same
     * string.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> pages() {
        return Arrays.asList(new Object[]{"user centre"}, new Object[]{"linked page"}, new Object[]{"store tab"});
    }

    private final String kind;
    /**
     * host is the activity whose started activities are read; for the store tab it stays the main
     * activity.
     */
    private Activity host;
    private ActivityController<?> controller;
    /**
     * root is the view searched for the web view and title: the fragment's view for the store tab,
     * otherwise the activity's decor view.
     */
    private View root;
    private WebView web;
    private ShadowWebView shadowWeb;
    /**
     * ownPage is the page class a host uses for links it opens itself; the store side uses the
     * class of the same simple name from the comment package.
     */
    private Class<? extends Activity> ownPage;

    public WebPagesTest(String kind) {
        this.kind = kind;
    }

    private void open() {
        Screens.clearFileProviderCache();
        if (kind.equals("user centre")) {
            controller = Robolectric.buildActivity(com.raltetix.news.bijieribao.activity.web.DefaultWebPerson.class).setup();
            ownPage = com.raltetix.news.bijieribao.activity.web.DefaultWebPerson.class;
        } else {
            // The main_tabf click shows the fourth-tab fragment, whose view becomes root once it
            // is found among the support fragments.
            controller = Screens.launchController();
            TransactionMainTabAct main = (TransactionMainTabAct) controller.get();
            main.findViewById(R.id.main_tabf).performClick();
            host = main;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof YingtanFourthTabFragment) root = f.getView();
            }
            ownPage = com.raltetix.news.bijieribao.comment.DefaultWebPerson.class;
            // bind must run before the early return, because the store tab's checks use the
            // fragment's web view.
            bind();
            if (kind.equals("store tab")) return;
            // An anchor hit makes the client treat LINKED as a tapped link and start a page for
            // it; that Intent builds the linked page's own controller, and host and root switch to
            // it below.
            shadowWeb.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, LINKED));
            assertTrue(shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, LINKED));
            controller = Robolectric.buildActivity(ownPage, shadowOf(main).getNextStartedActivity()).setup();
        }
        // Reached by the user centre and the linked page, where host and root become the built
        // activity and its decor view.
        host = (Activity) controller.get();
        root = host.getWindow().getDecorView();
        bind();
    }

    private void bind() {
        com.tencent.smtt.sdk.WebView x5 = (com.tencent.smtt.sdk.WebView) root.findViewById(R.id.webview_newspaper);
        web = (WebView) x5.getView();
        shadowWeb = shadowOf(web);
    }

    /**
     * Returns the client's verdict: true when the app takes the URL over, false when the view may
     * load it itself, as mailto shows at the end of pageCommandsReachTheirResults.
     */
    private boolean command(String url) {
        boolean handled = shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, url);
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    /**
     * Each call removes one Intent from Robolectric's queue, so callers pop Intents in the order
     * the host started them, and null means nothing more was started.
     */
    private Intent started() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void opensItsAddressWithTheAppsUserAgent() {
        open();
        String address = kind.equals("store tab") ? STORE : kind.equals("linked page") ? LINKED : CENTRE;
        assertEquals(address, shadowWeb.getLastLoadedUrl());
        // The test checks only the tokens the app appends to the user agent, so the platform part
        // in front may vary.
        assertTrue(web.getSettings().getUserAgentString().endsWith(" qianchen Aheading ImageSwitcher VideoCanFullScreen SetPageShare openpageshare"));
        // The user centre's title bar has the id title_bg and the others title; the store tab
        // hides it, while the other pages colour it.
        View title = root.findViewById(kind.equals("user centre") ? R.id.title_bg : R.id.title);
        if (kind.equals("store tab")) {
            assertEquals(View.GONE, title.getVisibility());
        } else {
            assertEquals(Color.parseColor("#e76414"), ((ColorDrawable) title.getBackground()).getColor());
        }
    }

    @Test
    public void pageCommandsReachTheirResults() {
        open();
        // loadimages stores the comma-separated list and ShowImage/1 opens the album on that list
        // at index 1, so the two commands must come in this order.
        command("aheading://loadimages/http://ui.news.example/images/1.png,http://ui.news.example/images/2.png");
        command("aheading://ShowImage/1");
        Intent album = started();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(1, album.getIntExtra("EXTRA_ALBUM_INDEX", -1));
        assertEquals(2, album.getStringArrayListExtra("EXTRA_ALBUM_DATA").size());

        command("aheading://NeedBindUid");
        assertEquals(host.getString(R.string.bind_phone_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());

        // GPS_X goes into the longitude extra and GPS_Y into the latitude extra.
        command("aheading://www.raltetix.com/map?GPS_X=116.5&GPS_Y=39.5");
        Intent map = started();
        assertEquals(MyMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(116.5, map.getDoubleExtra("INTENT_LONGITUDE", 0), 0);
        assertEquals(39.5, map.getDoubleExtra("INTENT_LATITUDE", 0), 0);

        // A plain link with isfullscreen=true opens WlwzWebActivity with the link in WLWZ_URL
        // instead of loading in place.
        command("http://board.news.example/m?isfullscreen=true");
        Intent full = started();
        assertEquals(WlwzWebActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("http://board.news.example/m?isfullscreen=true", full.getExtras().getString("WLWZ_URL"));

        // StartUp/DLD starts two activities, first one with the linkage URI and then ownPage on
        // the download link, and they are popped in that order.
        command("aheading://StartUp/DLD");
        assertEquals("tianque://linkage", started().getDataString());
        Intent download = started();
        assertEquals(ownPage.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra("INTENT_LINK_URL").contains("/appdownload/zjclue?mobileType=1&appType=3"));

        // With an anchor hit, an ArticleRead link opens the user-centre DefaultWebPerson, while
        // any other link opens ownPage.
        shadowWeb.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "x"));
        assertTrue(command("https://web.news.example/Article/ArticleRead/7"));
        Intent article = started();
        assertEquals(com.raltetix.news.bijieribao.activity.web.DefaultWebPerson.class.getName(), article.getComponent().getClassName());
        assertEquals("https://web.news.example/Article/ArticleRead/7", article.getStringExtra("INTENT_LINK_URL"));
        assertTrue(command("https://web.news.example/about"));
        Intent page = started();
        assertEquals(ownPage.getName(), page.getComponent().getClassName());
        assertEquals("https://web.news.example/about", page.getStringExtra("INTENT_LINK_URL"));

        // With no anchor hit, the client still claims the URL but loads it in the same view and
        // starts nothing; mailto is not claimed at all.
        shadowWeb.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        assertTrue(command("https://web.news.example/script"));
        assertNull(started());
        assertEquals("https://web.news.example/script", shadowWeb.getLastLoadedUrl());
        assertFalse(command("mailto:a@b.example"));
    }

    @Test
    public void signInCommandsAskForSignInOrPushTheUser() {
        open();
        // Before setUser below, the vote link starts LoginActivity.
        command("http://vote/");
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The quote in the user name tests escaping: the pushed script must carry it as a
        // backslash-quote inside the JavaScript string.
        AppContext.getInstance().setUser("re\"ader", "s-1");
        // For the store tab the fixed STORE address is passed; the other hosts pass what the view
        // reports as its URL.
        String url = kind.equals("store tab") ? STORE : web.getUrl();
        shadowWeb.getWebViewClient().onPageFinished(web, url);
        String pushed = shadowWeb.getLastLoadedUrl();
        assertTrue(pushed, pushed.startsWith("javascript:SetConfig(\"re\\\"ader\",\"s-1\",\""));
        // a page of another site, reached inside the view, gets nothing
        web.loadUrl("https://other.web.example/");
        shadowWeb.getWebViewClient().onPageFinished(web, "https://other.web.example/");
        // After the other site finished loading, needlogin leaves that site as the last load, so
        // nothing was pushed. Once the host's own address is loaded again, the same command pushes
        // SetConfig.
        command("aheading://needlogin");
        assertEquals("https://other.web.example/", shadowWeb.getLastLoadedUrl());
        web.loadUrl(url);
        command("aheading://needlogin");
        assertTrue(shadowWeb.getLastLoadedUrl().startsWith("javascript:SetConfig(\"re\\\"ader\""));
        web.loadUrl(url);
        // With a user set, the vote link starts no sign-in and pushes the user at once.
        command("http://vote/");
        assertNull(started());
        assertTrue(shadowWeb.getLastLoadedUrl().startsWith("javascript:SetConfig(\"re\\\"ader\""));
    }

    @Test
    public void callAsksPermissionFirstAndARefusalSaysSo() {
        open();
        // A tel: link first asks for CALL_PHONE. The request code is read from the recorded
        // request, so the test holds whatever code the app uses.
        command("tel:0857123456");
        started(); // the permission request
        ShadowActivity shadow = shadowOf(host);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadow.getLastRequestedPermission().requestedPermissions);
        int code = shadow.getLastRequestedPermission().requestCode;
        // A denial shows a toast and dials nothing. A later grant on the same code starts
        // ACTION_DIAL with the original tel: URI, so the number is kept across the request.
        host.onRequestPermissionsResult(code, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您未赋予权限，不能拨打电话", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        host.onRequestPermissionsResult(code, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = started();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0857123456", call.getDataString());
    }

    @Test
    public void shareHandsThePageToEachPlatform() {
        open();
        // The fields arrive URL-encoded and are handed on decoded, so Title=Town%20news becomes
        // the subject Town news, and HttpUrl follows Description after a newline in the text.
        command("aheading://setpageshare?Title=Town%20news&Description=Rain&ImageUrl=http%3A%2F%2Fui.news.example%2Fimages%2F1.png&HttpUrl=http%3A%2F%2Fweb.news.example%2Fa");
        // The two arrays pair by index: each dialog button must end in an ACTION_SEND to that
        // package, and the first two buttons go to the same one.
        int[] platforms = {R.id.hweixin_click, R.id.hweixin_penyou, R.id.hqq_haoyou, R.id.hkongjian_qq, R.id.hsina_weibo, R.id.hdingding};
        String[] apps = {"com.tencent.mm", "com.tencent.mm", "com.tencent.mobileqq", "com.qzone", "com.sina.weibo", "com.alibaba.android.rimet"};
        for (int i = 0; i < platforms.length; i++) {
            root.findViewById(R.id.share_newspaper).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(platforms[i]).performClick();
            assertFalse(dialog.isShowing());
            Intent send = started();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // ShareAction sets either a package or a class name, so the package is read from
            // whichever is set.
            String app = send.getPackage() != null ? send.getPackage() : send.getComponent().getPackageName();
            assertEquals(apps[i], app);
            assertEquals("Town news", send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals("Rain\nhttp://web.news.example/a", send.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(Uri.parse("http://ui.news.example/images/1.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // Closing with shut_quit dismisses the dialog and shares nothing.
        root.findViewById(R.id.share_newspaper).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.shut_quit).performClick();
        assertFalse(dialog.isShowing());
        assertNull(started());
    }

    @Test
    public void uploadGivesThePickedFileAndNullOnCancel() {
        open();
        // The one-slot arrays let the lambda record what the callback got and whether it ran at
        // all, so a null answer can be told apart from no answer.
        Uri[][] received = new Uri[1][];
        boolean[] answered = {false};
        ValueCallback<Uri[]> callback = value -> {
            received[0] = value;
            answered[0] = true;
        };
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
        WebChromeClient chrome = shadowWeb.getWebChromeClient();
        String[] camera = {Manifest.permission.CAMERA};
        ShadowActivity shadow = shadowOf(host);

        // Without camera permission the chooser first requests it with code 0 and returns true,
        // keeping the callback for when the permission answer comes.
        assertTrue(chrome.onShowFileChooser(web, callback, params));
        assertEquals(0, shadow.getLastRequestedPermission().requestCode);
        started(); // the permission request
        host.onRequestPermissionsResult(0, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您未赋予权限，拍摄功能不能使用", ShadowToast.getTextOfLatestToast());

        // A grant on the same code starts an ACTION_CHOOSER wrapping the pick Intent, and the
        // picked data URI reaches the callback as a one-element array.
        host.onRequestPermissionsResult(0, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", pick.getType());
        Uri picked = Uri.parse("content://media/external/images/7");
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, received[0]);

        // With the permission already granted, the chooser opens at once, and a cancel must still
        // call back with null.
        shadowOf(host.getApplication()).grantPermissions(camera);
        answered[0] = false;
        chrome.onShowFileChooser(web, callback, params);
        shadow.receiveResult(started(), Activity.RESULT_CANCELED, null);
        assertTrue(answered[0]);
        assertNull(received[0]);
    }

    @Test
    public void downloadLinksOpenInAViewerAndPauseStopsMedia() {
        open();
        // Download links are not fetched: the listener hands the URL to an ACTION_VIEW Intent.
        shadowWeb.getDownloadListener().onDownloadStart("http://ui.news.example/f.pdf", "ua", "", "application/pdf", 10);
        Intent viewer = started();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("http://ui.news.example/f.pdf", viewer.getDataString());
        // Back is checked only on the hosts that are their own activity; the store tab is hosted
        // by the main screen.
        if (!kind.equals("store tab")) {
            shadowWeb.setCanGoBack(true);
            host.onBackPressed();
            assertEquals(1, shadowWeb.getGoBackInvocations());
            assertFalse(host.isFinishing());
            shadowWeb.setCanGoBack(false);
            host.onBackPressed();
            assertTrue(host.isFinishing());
        }
        // Pausing the host loads the MediaPause script into the view and calls the view's onPause,
        // both read back from the shadow.
        controller.pause();
        assertEquals("javascript:MediaPause()", shadowWeb.getLastLoadedUrl());
        assertTrue(shadowWeb.wasOnPauseCalled());
    }
}
