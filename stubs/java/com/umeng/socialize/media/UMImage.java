/*
 * Stand-in for the UMeng share SDK's image: an image by its URL.
 */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * Only images given by URL here; the UMeng SDK's UMImage can also be built from a file or a
 * bitmap.
 */
public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url == null ? "" : url;
    }

    public String toUrl() {
        return url;
    }
}
