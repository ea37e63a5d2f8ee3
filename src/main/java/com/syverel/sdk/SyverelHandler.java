/*
 * Since the constructor binds the main looper, handleMessage always runs on the UI thread,
 * whichever thread sent the message.
 */
package com.syverel.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows dialogs on the main thread for callers on any thread. MSG_SHOW_DIALOG shows a
 * DialogMessage whose positive button copies the message to the clipboard.
 */
public class SyverelHandler extends Handler {
    /**
     * Package-private, so only this package sends it, and the sender must put a DialogMessage in
     * obj.
     */
    static final int MSG_SHOW_DIALOG = 1;

    private final Activity activity;

    public SyverelHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other code are ignored.
        if (msg.what == MSG_SHOW_DIALOG) {
            // The cast throws ClassCastException if obj holds anything other than a DialogMessage.
            DialogMessage dialog = (DialogMessage) msg.obj;
            new AlertDialog.Builder(activity)
                    .setTitle(dialog.title)
                    .setMessage(dialog.message)
                    .setPositiveButton(dialog.positive, (d, which) -> SyverelSDKHelper.copyToClipboard(dialog.message))
                    .setNegativeButton(dialog.negative, null)
                    .show();
        }
    }

    /**
     * Immutable carrier of a dialog's title, message and two button labels.
     */
    public static class DialogMessage {
        public final String title;
        public final String message;
        public final String positive;
        public final String negative;

        public DialogMessage(String title, String message, String positive, String negative) {
            this.title = title;
            this.message = message;
            this.positive = positive;
            this.negative = negative;
        }
    }
}
