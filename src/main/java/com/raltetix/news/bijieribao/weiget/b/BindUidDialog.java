/*
 * Builds a CustomDialog with the bind-phone title and message. Its positive button closes the
 * dialog and starts DefaultWebPerson with a link made of Settings.REGISTER_WITHBIND_H5 followed by
 * this device's id from CommonUtils.getUuid. Its cancel button only closes it.
 */
package com.raltetix.news.bijieribao.weiget.b;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.raltetix.news.bijieribao.R;
import com.raltetix.news.bijieribao.activity.web.DefaultWebPerson;
import com.raltetix.news.bijieribao.common.Settings;
import com.raltetix.news.bijieribao.util.CommonUtils;
import com.raltetix.news.bijieribao.weiget.dialog.CustomDialog;

/**
 * Asks the user to bind a phone number; yes opens the bind page for this device.
 */
public class BindUidDialog {

    private final Activity activity;

    public BindUidDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        // The builder keeps only resource ids; create(activity) builds the dialog on this activity
        // and show() puts it on screen.
        new CustomDialog.AlertDialogBuilder(activity).setTitle(R.string.bind_phone_title)
                .setMessage(R.string.bind_phone_msg)
                .setPositiveButton(R.string.bind_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This listener must dismiss the dialog itself: CustomDialog closes on its
                        // own only when a button has no listener.
                        dialog.dismiss();
                        Intent intent = new Intent(activity, DefaultWebPerson.class);
                        // The id is appended straight after the base link with no separator added
                        // here, so the base must end where the id belongs.
                        intent.putExtra("INTENT_LINK_URL", Settings.REGISTER_WITHBIND_H5 + CommonUtils.getUuid(activity));
                        activity.startActivity(intent);
                    }
                }).setNegativeButton(R.string.cancel, null).create(activity).show();
    }
}
