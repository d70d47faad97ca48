/*
 * Checks that both fields are filled, then posts them as a form on a background thread. A good
 * answer stores the user and closes the screen on the UI thread. Any other outcome shows a toast
 * with the server's Message, or the default failure text when the server gave none or the request
 * failed.
 */
package com.raltetix.news.bijieribao.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.raltetix.news.bijieribao.AppContext;
import com.raltetix.news.bijieribao.R;
import com.raltetix.news.bijieribao.activity.base.BaseActivity;
import com.raltetix.news.bijieribao.common.Settings;
import com.raltetix.news.bijieribao.util.LogUtil;
import com.raltetix.news.bijieribao.util.NetworkUtil;
import com.raltetix.news.bijieribao.weiget.ToastUtil;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Signs the user in at Settings.LOGIN_URL; a good sign-in keeps the session in AppContext and
 * returns result 6.
 */
public class LoginActivity extends BaseActivity {

    public static final int RESULT_LOGGED_IN = 6;

    private EditText userName, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        userName = (EditText) findViewById(R.id.et_username);
        password = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is trimmed; the password is sent exactly as typed, spaces
                // included.
                final String name = userName.getText().toString().trim();
                final String pwd = password.getText().toString();
                // Empty input is rejected before any thread starts, so no request is sent.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
                    ToastUtil.makeText(LoginActivity.this, R.string.login_empty).show();
                    return;
                }
                // Runs off the main thread because network access is not allowed there.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        signIn(name, pwd);
                    }
                }).start();
            }
        });
    }

    private void signIn(String name, String pwd) {
        // Kept as the message when the request throws or the answer has no Message.
        String message = getString(R.string.login_failed);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(Settings.LOGIN_URL).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            // URLEncoder form-encodes both values, so for example "a b&c" is sent as "a+b%26c" and
            // cannot break the form.
            out.write(("UserName=" + URLEncoder.encode(name, "UTF-8") + "&PassWord=" + URLEncoder.encode(pwd, "UTF-8")).getBytes("UTF-8"));
            // The body is closed before the response is read, which completes the request.
            out.close();
            final JSONObject answer = new JSONObject(NetworkUtil.readAll(connection.getInputStream()));
            // A missing or non-boolean Result counts as false, so such an answer takes the failure
            // path.
            if (answer.optBoolean("Result")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stores the name the server returned, not the typed one; a missing key is
                        // stored as "".
                        AppContext.getInstance().setUser(answer.optString("UserName"), answer.optString("SessionId"));
                        setResult(RESULT_LOGGED_IN);
                        finish();
                    }
                });
                // Returns here so that the failure toast below is skipped.
                return;
            }
            // For example, {"Result":false,"Message":"x"} shows "x".
            message = answer.optString("Message", message);
        } catch (Exception e) {
            LogUtil.log("login", e.toString());
        }
        // Copied to a final local so the UI runnable can read it.
        final String failure = message;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LoginActivity.this, failure, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
