/*
 * Reads and writes the session through the application's PrefsFile preferences, so values survive
 * restarts.
 */
package com.raltetix.news.bijieribao;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user, kept in PrefsFile so that a sign-in lasts until it is replaced.
 */
public class AppContext {

    private static final AppContext instance = new AppContext();

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * Looked up on every call through the application instance, so it works only after the
     * application's onCreate has run.
     */
    private SharedPreferences prefs() {
        return AheadNews2Application.getInstance().getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
    }

    public String getSessionId() {
        // "" means that no user has signed in yet.
        return prefs().getString("SessionId", "");
    }

    public String getUserName() {
        return prefs().getString("UserName", "");
    }

    public void setUser(String userName, String sessionId) {
        // Both keys go in one edit, so the name and the session always change together.
        prefs().edit().putString("UserName", userName).putString("SessionId", sessionId).apply();
    }
}
