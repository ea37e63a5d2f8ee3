/*
 * Returns a per-install random identifier, creating and storing it on the first call and reading
 * it back afterwards.
 */
package com.syverel.game;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id made on first use and kept in SharedPreferences, so it stays until the app's data is
 * cleared.
 */
public class DeviceUUID {
    private static final String PREFS_NAME = "device_uuid";
    private static final String KEY_UUID = "uuid";

    public static String getUUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply writes in the background, but the in-memory preferences already hold the
            // value, so an immediate second call returns the same id.
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
