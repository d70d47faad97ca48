/*
 * Stand-in for the UMeng share SDK's platform list: each platform with the app that takes its
 * shares (and, where one app serves two platforms, the screen for each).
 */
package com.umeng.socialize.bean;

/**
 * Only six platforms are listed in this stub, unlike the UMeng SDK's SHARE_MEDIA, which also has
 * Facebook, Twitter and many more.
 */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"),
    WEIXIN_CIRCLE("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"),
    QQ("com.tencent.mobileqq", null),
    QZONE("com.qzone", null),
    SINA("com.sina.weibo", null),
    DINGTALK("com.alibaba.android.rimet", null);

    public final String packageName;
    public final String className;

    SHARE_MEDIA(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }
}
