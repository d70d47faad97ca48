/*
 * Writes a debug log line only while Settings.DEBUG is on, and does nothing otherwise.
 */
package com.raltetix.news.bijieribao.util;

import android.util.Log;

import com.raltetix.news.bijieribao.common.Settings;

public class LogUtil {

    public static void log(String tag, String msg) {
        if (Settings.DEBUG) {
            // String.valueOf makes a null msg print as the text null.
            Log.d(tag, String.valueOf(msg));
        }
    }
}
