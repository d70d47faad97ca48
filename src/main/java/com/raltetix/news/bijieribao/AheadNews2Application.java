/*
 * Holds the app-wide state as one shared instance that is set in onCreate, and other code reads it
 * through getInstance. On start it picks the folder for downloaded APKs and checks the server's
 * version off the main thread. The answer is posted back to the main thread, which fills the
 * update fields and asks an open main screen to offer the update. The base activities keep
 * activityList in step with the screens that are open, so clearActivityList can close all of them
 * at once.
 */
package com.raltetix.news.bijieribao;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.raltetix.news.bijieribao.activity.TransactionMainTabAct;
import com.raltetix.news.bijieribao.common.Settings;
import com.raltetix.news.bijieribao.util.LogUtil;
import com.raltetix.news.bijieribao.util.NetworkUtil;

import org.json.JSONObject;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class AheadNews2Application extends Application {

    /**
     * Set at the start of onCreate, so getInstance returns null only before the application has
     * been created.
     */
    private static AheadNews2Application instance;

    /**
     * Read by checkVersion and DownLoadService on the main thread; null means no main screen is
     * there to offer the update or to ask for the install permission.
     */
    public TransactionMainTabAct mainActivity;
    public int tabHostId;
    // Empty until the server answers, so no update is offered before that.
    public String appVersion = "";
    public String appUpdateInfo;
    public String appUrl;
    // The open screens: the base activities join on create and leave on destroy.
    public final List<Activity> activityList = new ArrayList<>();

    public static AheadNews2Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        File apkDir = getExternalFilesDir("apk");
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used then; for example the path becomes the app's files dir plus "/apk".
        Settings.APK_SAVE = (apkDir != null ? apkDir : new File(getFilesDir(), "apk")).getPath();
        // Network access is not allowed on the main thread, so the check runs on its own thread
        // and start-up does not wait for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                checkVersion();
            }
        }).start();
    }

    public void clearActivityList() {
        // The loop runs over a copy because each finishing screen removes itself from activityList
        // in onDestroy, and that must not disturb the loop.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        // Also drops screens whose onDestroy has not run yet, so the list is empty as soon as this
        // returns.
        activityList.clear();
    }

    /**
     * Asks the server for the newest version; the fields are filled on the main thread together
     * with the offer, so an open main screen never offers the same update twice.
     */
    private void checkVersion() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(Settings.GET_PRO_VER_URL).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Both timeouts are 5 s, so an unreachable server ends in the catch below rather than
            // hanging this thread.
            final JSONObject info = new JSONObject(NetworkUtil.readAll(connection.getInputStream()));
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // A missing key gives "", which keeps the state in which no update is offered.
                    appVersion = info.optString("appVersion", "");
                    appUpdateInfo = info.optString("appUpdateInfo", "");
                    appUrl = info.optString("appUrl", "");
                    if (mainActivity != null && !mainActivity.isFinishing()) {
                        mainActivity.gotoUpdate();
                    }
                }
            });
        } catch (Exception e) {
            // On failure the fields are left untouched, so appVersion stays "" and no update is
            // offered in this run.
            LogUtil.log("version", e.toString());
        }
    }
}
