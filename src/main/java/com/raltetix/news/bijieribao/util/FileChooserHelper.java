/*
 * Keeps the page's callback and checks the camera permission, then opens a chooser that offers
 * pickers for the file type plus a camera intent. The camera writes to a file shared through
 * FileProvider. The caller must pass onActivityResult to handleResult, which sends back either the
 * picked Uri or the capture file's Uri. After one delivery the callbacks are dropped.
 */
package com.raltetix.news.bijieribao.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;

/**
 * A web page's file input: the user picks an image (or video) or captures one, and the file goes
 * back to the page's callback.
 */
public class FileChooserHelper {

    /**
     * The request code that handleResult accepts; any other result is ignored.
     */
    public static final int REQUEST_CHOOSE_FILE = 1;

    private final Activity activity;
    private final boolean video;
    /**
     * The single-file callback; handleResult uses it only when the array callback is null.
     */
    private ValueCallback<Uri> uploadMsg;
    private ValueCallback<Uri[]> uploadMsgs;
    /**
     * Where the camera writes; it is used as the result when the answer has no Uri of its own.
     */
    private Uri captureUri;

    public FileChooserHelper(Activity activity, boolean video) {
        this.activity = activity;
        this.video = video;
    }

    /** Keeps the page's callback and starts the choice, asking for the camera first (request 0). */
    public void setCallbacks(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> uploadMsgs) {
        this.uploadMsg = uploadMsg;
        this.uploadMsgs = uploadMsgs;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Nothing opens here; the kept callbacks wait until takePhoto or recordVideo is called
            // later.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 0);
        } else if (video) {
            recordVideo();
        } else {
            takePhoto();
        }
    }

    public void takePhoto() {
        choose(MediaStore.ACTION_IMAGE_CAPTURE, "image/*", ".jpg");
    }

    public void recordVideo() {
        choose(MediaStore.ACTION_VIDEO_CAPTURE, "video/*", ".mp4");
    }

    private void choose(String captureAction, String type, String extension) {
        File dir = new File(activity.getExternalFilesDir(null), "camera");
        dir.mkdirs();
        // Named by the current time in milliseconds plus the extension.
        File file = new File(dir, System.currentTimeMillis() + extension);
        // FileProvider needs a provider declared with this authority that covers the folder, or
        // this call throws.
        captureUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent capture = new Intent(captureAction);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        // Lets the camera app write into the shared Uri.
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(type);
        Intent chooser = Intent.createChooser(pick, null);
        // Adds the camera next to the pickers in the same chooser.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        activity.startActivityForResult(chooser, REQUEST_CHOOSE_FILE);
    }

    /** Gives the picked or captured file to the waiting callback; null when cancelled. */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CHOOSE_FILE) {
            return;
        }
        Uri result = null;
        if (resultCode == Activity.RESULT_OK) {
            // A picker returns the chosen Uri in data. A camera given EXTRA_OUTPUT may return no
            // Uri, and then captureUri is used. A cancel leaves the result null.
            result = data != null && data.getData() != null ? data.getData() : captureUri;
        }
        if (uploadMsgs != null) {
            // The multi-file callback gets a one-element array, or null on cancel.
            uploadMsgs.onReceiveValue(result == null ? null : new Uri[]{result});
        } else if (uploadMsg != null) {
            uploadMsg.onReceiveValue(result);
        }
        // Cleared so that one callback never gets two answers; a new choice needs setCallbacks
        // again.
        uploadMsg = null;
        uploadMsgs = null;
    }
}
