/*
 * A pass-through screen with no layout of its own. It builds a geo: Uri from the coordinate
 * extras, starts the map app with it, and always finishes straight away.
 */
package com.raltetix.news.bijieribao.activity.shop;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.raltetix.news.bijieribao.R;
import com.raltetix.news.bijieribao.activity.base.BaseActivity;
import com.raltetix.news.bijieribao.weiget.ToastUtil;

/**
 * Shows a place by handing its coordinates to the device's map app as a geo: Uri (the map
 * renderer itself is not part of this program).
 */
public class MyMapActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras default to 0, which gives "0.0,0.0".
        double latitude = getIntent().getDoubleExtra("INTENT_LATITUDE", 0);
        double longitude = getIntent().getDoubleExtra("INTENT_LONGITUDE", 0);
        // For example, 30.5 and 114.3 give "geo:30.5,114.3?q=30.5,114.3", with the point both as
        // the centre and as the query.
        String place = latitude + "," + longitude;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + place + "?q=" + place)));
        } catch (ActivityNotFoundException e) {
            // With no app for the Uri only a toast is shown; the screen still finishes below.
            ToastUtil.makeText(this, R.string.no_map_app).show();
        }
        finish();
    }
}
