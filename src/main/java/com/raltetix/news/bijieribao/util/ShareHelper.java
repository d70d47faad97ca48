/*
 * Wraps the share library's ShareAction. Each public method only picks a platform, and share
 * builds the same web-link card from the fields set in the constructor, so one helper can share
 * the same page to several platforms in turn.
 */
package com.raltetix.news.bijieribao.util;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web page's link, with its title, text and image, to one platform.
 */
public class ShareHelper {

    private final Activity activity;
    private final String description, title, url, imageUrl;

    /**
     * Only the activity and the four text values are kept in fields; type and id are taken as
     * parameters but not kept.
     */
    public ShareHelper(Activity activity, String description, String title, String url, String imageUrl, int type, String id) {
        this.activity = activity;
        this.description = description;
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public void shareToWeixin() {
        share(SHARE_MEDIA.WEIXIN);
    }

    public void shareToWeixinFriends() {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public void shareToQqFriends() {
        share(SHARE_MEDIA.QQ);
    }

    public void shareToQzone() {
        share(SHARE_MEDIA.QZONE);
    }

    public void shareToWeibo() {
        share(SHARE_MEDIA.SINA);
    }

    public void shareToDingding() {
        share(SHARE_MEDIA.DINGTALK);
    }

    /**
     * The card is built afresh on every call: the page URL is the link, title and description are
     * its text, and imageUrl is given to UMImage as the thumbnail.
     */
    private void share(SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(new UMImage(activity, imageUrl));
        // The share action runs on the activity given to the constructor.
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
    }
}
