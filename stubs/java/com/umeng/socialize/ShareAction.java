/*
 * Stand-in for the UMeng share SDK's ShareAction: hands a web link's title, text, link and image
 * to the chosen platform's app as an ACTION_SEND Intent. No network.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TITLE, web.getTitle());
        intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, web.getDescription() + "\n" + web.toUrl());
        if (web.getThumbImage() != null && web.getThumbImage().toUrl().length() > 0) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(web.getThumbImage().toUrl()));
        }
        if (platform.className != null) {
            intent.setClassName(platform.packageName, platform.className);
        } else {
            intent.setPackage(platform.packageName);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing platform app only shows a Toast here and no listener is told, unlike the
            // UMeng SDK, which reports failures to the UMShareListener given through setCallback.
            Toast.makeText(activity, platform.packageName + " not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
