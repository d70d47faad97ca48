/*
 * Runs a callback at once when the activity already holds every listed permission. Otherwise it
 * hands the whole list to the system permission request, and the answer comes back to the activity
 * under requestCode.
 */
package com.raltetix.news.bijieribao.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * Goes on at once when every permission is held; else asks for them, and the screen's
     * onRequestPermissionsResult goes on with requestCode.
     */
    public static void requestPermission(Activity activity, int requestCode, PermissionCallback callback, String... permissions) {
        for (String permission : permissions) {
            // One missing permission is enough to ask for all of them again, held ones included;
            // the callback is then not called here.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        // An empty permissions list never enters the loop, so it counts as granted.
        callback.onGranted();
    }
}
