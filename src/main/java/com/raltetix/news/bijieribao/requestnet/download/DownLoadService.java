/*
 * A started, not bound, foreground service that downloads the APK named by the "url" extra on a
 * background thread. The file is named after the URL's last path segment. On success the main
 * thread stores the file's path in PrefsFile and starts the permission screen from the main
 * activity. Either way the service then removes its notification and stops.
 */
package com.raltetix.news.bijieribao.requestnet.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.raltetix.news.bijieribao.AheadNews2Application;
import com.raltetix.news.bijieribao.R;
import com.raltetix.news.bijieribao.common.Settings;
import com.raltetix.news.bijieribao.weiget.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update's APK in the foreground into Settings.APK_SAVE, keeps its path, then has
 * the main screen ask for the install permission (request 85), whose answer installs it.
 */
public class DownLoadService extends Service {

    private static final String CHANNEL_ID = "download";
    public static final int INSTALL_REQUEST_CODE = 85;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification channels exist from API 26; creating the same channel again on a later
        // start is allowed.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.downloading),
                    NotificationManager.IMPORTANCE_LOW));
        }
        // The notification is shown until finish removes it, whether the download succeeds or
        // fails.
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_home_selected)
                .setContentTitle(getString(R.string.downloading))
                .build());
        // A null intent or missing extra leaves url null, and download then fails into the failure
        // toast.
        final String url = intent == null ? null : intent.getStringExtra("url");
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url);
            }
        }).start();
        // The system does not restart the service after killing it, so a broken download is not
        // resumed.
        return START_NOT_STICKY;
    }

    private void download(String url) {
        final Handler main = new Handler(Looper.getMainLooper());
        try {
            File dir = new File(Settings.APK_SAVE);
            // The result is not checked; if the folder cannot be made, opening the file throws
            // into the catch below.
            dir.mkdirs();
            // For example, ".../app-2.apk" becomes "app-2.apk" in APK_SAVE, and FileOutputStream
            // overwrites an older file of that name.
            final File apk = new File(dir, Uri.parse(url).getLastPathSegment());
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            // Ten seconds to connect, and thirty seconds for each read rather than for the whole
            // download.
            connection.setReadTimeout(30000);
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            try {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // Both streams are closed even when a read fails.
                out.close();
                in.close();
            }
            // Posted to the main thread, where the main activity's fields are read and a screen
            // can be started.
            main.post(new Runnable() {
                @Override
                public void run() {
                    // The path is kept under this key so that whatever handles the answer to
                    // request 85 can find the file.
                    getSharedPreferences("PrefsFile", MODE_PRIVATE).edit()
                            .putString("PREF_KEY_INSTALL_APK_UIL", apk.getPath()).apply();
                    AheadNews2Application app = AheadNews2Application.getInstance();
                    // Without a main screen nothing is asked, but the path is still stored.
                    if (app.mainActivity != null) {
                        Intent permission = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                Uri.parse("package:" + getPackageName()));
                        app.mainActivity.startActivityForResult(permission, INSTALL_REQUEST_CODE);
                    }
                    // Called on both paths, so the service always stops once the download has
                    // ended.
                    finish();
                }
            });
        } catch (Exception e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.makeText(DownLoadService.this, R.string.download_failed).show();
                    finish();
                }
            });
        }
    }

    private void finish() {
        // Removes the notification first, then stops the service.
        stopForeground(true);
        stopSelf();
    }
}
