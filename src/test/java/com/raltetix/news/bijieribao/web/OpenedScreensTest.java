/*
 * Builds each screen that the web pages launch straight from an Intent carrying the extras a page
 * would send, and checks what it does with them. The album takes a list of image URLs and a start
 * index, shows a position counter and loads images from the stub server. The full-screen page
 * loads its link with the window flag set and steps back through history before finishing. The map
 * screen turns its coordinates into a geo Intent and finishes, and the bind dialog opens a web
 * page for the device's id.
 */
package com.raltetix.news.bijieribao.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltetix.news.bijieribao.R;
import com.raltetix.news.bijieribao.Screens;
import com.raltetix.news.bijieribao.StubServer;
import com.raltetix.news.bijieribao.activity.other.AlbumActivity;
import com.raltetix.news.bijieribao.activity.shop.MyMapActivity;
import com.raltetix.news.bijieribao.activity.web.DefaultWebPerson;
import com.raltetix.news.bijieribao.activity.web.WlwzWebActivity;
import com.raltetix.news.bijieribao.common.Settings;
import com.raltetix.news.bijieribao.util.CommonUtils;
import com.raltetix.news.bijieribao.weiget.b.BindUidDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;

/** W7: the screens that the pages open. */
@RunWith(RobolectricTestRunner.class)
public class OpenedScreensTest {

    @Test
    public void albumShowsTheImagesFromTheIndexAndCountsThem() throws Exception {
        // Only this test needs the stub server, which serves the image files that the pager loads.
        StubServer.start();
        Intent intent = new Intent().putExtra("EXTRA_ALBUM_INDEX", 1).putStringArrayListExtra("EXTRA_ALBUM_DATA",
                new ArrayList<>(Arrays.asList("http://ui.news.example/images/1.png", "http://ui.news.example/images/2.png")));
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        TextView index = album.findViewById(R.id.album_index);
        ViewPager pager = album.findViewById(R.id.album_pager);
        // The counter is one-based: index 1 of a two-item list reads 2/2, and moving the pager to
        // item 0 reads 1/2.
        assertEquals("2/2", index.getText().toString());
        pager.setCurrentItem(0);
        assertEquals("1/2", index.getText().toString());
        // Images load off the test thread, so the test waits for a BitmapDrawable and then expects
        // the served image's width of 64.
        ImageView first = (ImageView) pager.getChildAt(0);
        Screens.waitFor(() -> first.getDrawable() instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void fullScreenPageLoadsItsLinkAndGoesBackInIt() {
        Intent intent = new Intent().putExtra("WLWZ_URL", "http://board.news.example/m?isfullscreen=true");
        WlwzWebActivity page = Robolectric.buildActivity(WlwzWebActivity.class, intent).setup().get();
        // With isfullscreen=true in the link, the window must carry FLAG_FULLSCREEN.
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ShadowWebView web = shadowOf((WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.wlwz_webview)).getView());
        assertEquals("http://board.news.example/m?isfullscreen=true", web.getLastLoadedUrl());
        // Back goes back in the view's history while canGoBack holds, counted by the shadow, and
        // finishes the activity only once it is false.
        web.setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        web.setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void mapHandsTheCoordinatesToTheMapApp() {
        Intent intent = new Intent().putExtra("INTENT_LONGITUDE", 116.5).putExtra("INTENT_LATITUDE", 39.5);
        MyMapActivity map = Robolectric.buildActivity(MyMapActivity.class, intent).setup().get();
        Intent geo = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        // The geo URI puts latitude before longitude, both in the path and after q=, so the extras
        // 116.5 and 39.5 appear as 39.5,116.5.
        assertEquals("geo:39.5,116.5?q=39.5,116.5", geo.getDataString());
        assertTrue(map.isFinishing());
    }

    @Test
    public void bindDialogOpensTheBindPageForThisDevice() {
        Activity page = Robolectric.buildActivity(DefaultWebPerson.class).setup().get();
        new BindUidDialog(page).showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_positive).performClick();
        Intent bind = shadowOf(page).getNextStartedActivity();
        assertNotNull(bind);
        assertEquals(DefaultWebPerson.class.getName(), bind.getComponent().getClassName());
        // The link is Settings.REGISTER_WITHBIND_H5 with the device id from CommonUtils.getUuid
        // appended directly, and the click must also close the dialog.
        assertEquals(Settings.REGISTER_WITHBIND_H5 + CommonUtils.getUuid(page), bind.getStringExtra("INTENT_LINK_URL"));
        assertTrue(!dialog.isShowing());
        // Building DefaultWebPerson from that Intent checks that the page loads INTENT_LINK_URL
        // unchanged.
        Activity bindPage = Robolectric.buildActivity(DefaultWebPerson.class, bind).setup().get();
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) bindPage.findViewById(R.id.webview_newspaper)).getView();
        assertEquals(bind.getStringExtra("INTENT_LINK_URL"), shadowOf(web).getLastLoadedUrl());
    }
}
