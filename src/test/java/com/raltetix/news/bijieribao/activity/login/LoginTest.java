/*
 * Drives the sign-in screen under Robolectric against a stub server that is started once for the
 * class. signIn builds a LoginActivity, fills both fields and clicks the button, and each test
 * then waits on the screen or on toasts. One test starts from a web page that asks for sign-in
 * with request code 101. It checks that a good sign-in finishes with result 6 and stores the user
 * and session in AppContext, then feeds that result back so the page pushes the user into its view
 * by a SetConfig script. The other test checks that an empty field or a wrong password keeps the
 * screen open.
 */
package com.raltetix.news.bijieribao.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.raltetix.news.bijieribao.AppContext;
import com.raltetix.news.bijieribao.R;
import com.raltetix.news.bijieribao.Screens;
import com.raltetix.news.bijieribao.StubServer;
import com.raltetix.news.bijieribao.activity.web.DefaultWebPerson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Returns right after the click, and the outcome may come later, so callers wait with
     * Screens.waitFor before reading results.
     */
    private static LoginActivity signIn(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void goodSignInReturnsSixAndThePagePushesTheUser() throws Exception {
        DefaultWebPerson page = Robolectric.buildActivity(DefaultWebPerson.class).setup().get();
        // The X5 view wraps a platform WebView, reached through getView, so that Robolectric's
        // ShadowWebView can give its client and the URLs it loaded.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webview_newspaper)).getView();
        ShadowWebView shadowWeb = shadowOf(web);
        // Handing the client the vote link makes the page ask for sign-in by starting an activity
        // for result, which is popped here for its request code.
        shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, "http://vote/");
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(101, asked.requestCode);

        LoginActivity login = signIn("reader", "reader123");
        Screens.waitFor(login::isFinishing);
        assertEquals(6, shadowOf(login).getResultCode());
        String session = AppContext.getInstance().getSessionId();
        assertEquals("reader", AppContext.getInstance().getUserName());
        // The test fixes only the session id's length; its value is kept to match the script the
        // page pushes below.
        assertEquals(36, session.length());

        // Passing result 6 back with no data Intent is enough for the page to load SetConfig with
        // the stored user name and session.
        shadowOf(page).receiveResult(asked.intent, 6, null);
        assertTrue(shadowWeb.getLastLoadedUrl().startsWith("javascript:SetConfig(\"reader\",\"" + session + "\",\""));
    }

    @Test
    public void emptyFieldOrWrongPasswordSaysSo() throws Exception {
        LoginActivity empty = signIn("reader", "");
        // The empty-field toast is read straight after the click with no wait, so the check
        // happens synchronously on the click.
        assertEquals(empty.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        LoginActivity wrong = signIn("reader", "guess");
        // This is the second toast of the test; waiting on the count keeps the first, empty-field
        // toast from being read as the server's answer.
        Screens.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());
        assertEquals("", AppContext.getInstance().getSessionId());
    }
}
