/*
 * Builds a titled dialog from the custom_dialog layout. AlertDialogBuilder only stores string
 * resource ids and listeners. create then inflates the layout into a new CustomDialog, fills in
 * the title and message, and wires each of the two buttons through bindButton. Nothing appears
 * until the caller calls show on the result.
 */
package com.raltetix.news.bijieribao.weiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.raltetix.news.bijieribao.R;

/**
 * A dialog with a title, a message and up to two buttons, in the app's own look.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class AlertDialogBuilder {
        /**
         * These are string resource ids and stay 0 while unset; a button whose text stays 0 is
         * hidden, so only the buttons that were set appear.
         */
        private int title, message, positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        /**
         * This context is not kept; create takes the context the dialog is built on.
         */
        public AlertDialogBuilder(Context context) {
        }

        public AlertDialogBuilder setTitle(int title) {
            this.title = title;
            return this;
        }

        public AlertDialogBuilder setMessage(int message) {
            this.message = message;
            return this;
        }

        public AlertDialogBuilder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public AlertDialogBuilder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create(Context context) {
            final CustomDialog dialog = new CustomDialog(context);
            // This must come before setContentView, because window features cannot be requested
            // once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_dialog);
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
            // BUTTON_POSITIVE and BUTTON_NEGATIVE come from DialogInterface and are passed to the
            // listener as which, so one listener can tell the two buttons apart.
            bindButton(dialog, (Button) dialog.findViewById(R.id.dialog_positive), positiveText, positiveListener, BUTTON_POSITIVE);
            bindButton(dialog, (Button) dialog.findViewById(R.id.dialog_negative), negativeText, negativeListener, BUTTON_NEGATIVE);
            return dialog;
        }

        private void bindButton(final CustomDialog dialog, Button button, int text,
                                final DialogInterface.OnClickListener listener, final int which) {
            // A text of 0 means that button was never set; GONE removes it from the layout as well
            // as hiding it.
            if (text == 0) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When there is a listener, closing is left to it, and the dialog stays open
                    // unless the listener dismisses it.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        // With no listener, the button just closes the dialog.
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
