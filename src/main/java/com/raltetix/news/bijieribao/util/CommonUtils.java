/*
 * Static helpers for the web screens: user-agent text, reading query parameters, opening article
 * links, checking scheme and host, and a device id that persists.
 */
package com.raltetix.news.bijieribao.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.raltetix.news.bijieribao.activity.web.DefaultWebPerson;
import com.tencent.smtt.sdk.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.UUID;

public class CommonUtils {

    /** The system user agent, trimmed and ending in a space, ready for the app's own tokens. */
    public static String formatUserAgent(String userAgent) {
        // For example, "Mozilla/5.0 X  " becomes "Mozilla/5.0 X " and null becomes " ".
        return (userAgent == null ? "" : userAgent.trim()) + " ";
    }

    /** The URL-decoded value of name in a query string such as "a=1&b=2"; "" when absent. */
    public static String getUrlParam(String query, String name) {
        if (query == null) {
            return "";
        }
        // For example, in "a=1&b=x%20y" the name b gives "x y". When a name repeats, the first
        // match wins.
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 skips pairs with no '=' or an empty name, so "c" or "=1" never matches.
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                try {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    // A value that cannot be decoded, such as "%zz", is returned raw.
                    return pair.substring(eq + 1);
                }
            }
        }
        return "";
    }

    /** Opens an article link in its own page; the link is then handled. */
    public static boolean openArticleLink(Activity activity, WebView view, String url, int type) {
        // Always opens DefaultWebPerson with the url and returns true, so the caller treats every
        // such link as handled.
        Intent intent = new Intent(activity, DefaultWebPerson.class);
        intent.putExtra("INTENT_LINK_URL", url);
        activity.startActivity(intent);
        return true;
    }

    /** Whether pageUrl has the scheme and host of linkUrl, the page a screen was opened with. */
    public static boolean isSameOrigin(String pageUrl, String linkUrl) {
        if (pageUrl == null || linkUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri link = Uri.parse(linkUrl);
        return link.getHost() != null && link.getHost().equalsIgnoreCase(page.getHost())
                && link.getScheme() != null && link.getScheme().equalsIgnoreCase(page.getScheme());
    }

    /** This device's id: made once, then kept in PrefsFile. */
    public static String getUuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", "");
        // An empty value means that no id has been made yet. The new UUID is stored, so later
        // calls return the same one.
        if (uuid.length() == 0) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
