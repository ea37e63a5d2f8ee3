/*
 * A static switch gates every toast; while Debug is false, which is the default, show does
 * nothing.
 */
package com.syverel.ads;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts for ad events, shown only while Debug is set.
 */
public class TToast {
    public static boolean Debug = false;

    public static void show(Context context, String message) {
        if (Debug) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
