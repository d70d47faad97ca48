/*
 * Checks rules in isolation: how CommonUtils.getUrlParam reads a query, that the device id keeps
 * its value, what FileChooserHelper offers for video input, and that setCurrentPage ignores a home
 * column out of range.
 */
package com.raltetix.news.bijieribao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.raltetix.news.bijieribao.activity.TransactionMainTabAct;
import com.raltetix.news.bijieribao.fragment.home.HomeTabFragment;
import com.raltetix.news.bijieribao.util.CommonUtils;
import com.raltetix.news.bijieribao.util.FileChooserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules that the page commands and the main screen rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void urlParamsMatchWholeNamesDecodeAndDefaultToEmpty() {
        // SubTitle comes first and its text ends in Title=, so a substring match would give no.
        // The expected values show that the name is matched whole and the value is
        // percent-decoded, %20 to a space and %26 to &.
        String query = "SubTitle=no&Title=Town%20news%26more&GPS_X=116.5";
        assertEquals("Town news&more", CommonUtils.getUrlParam(query, "Title"));
        assertEquals("116.5", CommonUtils.getUrlParam(query, "GPS_X"));
        // A missing name and an empty query both give empty text, never null.
        assertEquals("", CommonUtils.getUrlParam(query, "HttpUrl"));
        assertEquals("", CommonUtils.getUrlParam("", "Title"));
    }

    @Test
    public void deviceIdIsMadeOnceAndKept() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String id = CommonUtils.getUuid(activity);
        // The id is 36 characters, and the second call must return the same text, so it is stored
        // after the first call.
        assertEquals(36, id.length());
        assertEquals(id, CommonUtils.getUuid(activity));
    }

    @Test
    public void videoInputOffersVideosAndTheVideoCamera() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // CAMERA is granted first, because the capture intent offered next to the picker is part
        // of what is checked.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The cache is cleared so that FileProvider does not reuse roots pointing at an earlier
        // test's folders.
        Screens.clearFileProviderCache();
        // The result callback does nothing, since only the started chooser intent is checked.
        new FileChooserHelper(activity, true).setCallbacks(null, value -> { });
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the picker intent in EXTRA_INTENT and the camera intent in
        // EXTRA_INITIAL_INTENTS.
        assertEquals("video/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
    }

    @Test
    public void anUnknownHomeColumnChangesNothing() {
        TransactionMainTabAct act = Screens.launch();
        act.setCurrentPage(1, 2);
        // Columns 9 and -1 are out of range, so column 2, picked before them, must stay selected.
        act.setCurrentPage(1, 9);
        act.setCurrentPage(1, -1);
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment) {
                assertEquals(true, ((ViewGroup) f.getView()).getChildAt(2).isSelected());
            }
        }
    }
}
