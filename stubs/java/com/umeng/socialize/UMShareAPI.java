/*
 * Stand-in for the UMeng share SDK's entry point (the SDK is not served by any registry reached
 * here). A share made through ShareAction ends in an ACTION_SEND Intent to the platform's app,
 * so there is no platform session to keep and no result to route back.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new instance here, while the UMeng SDK's get hands back one shared
     * instance.
     */
    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A platform app answers nothing that a send has to wait for.
    }

    public void release() {
        context = null;
    }
}
