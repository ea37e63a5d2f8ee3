// Stand-in for ByteDance's AppLog analytics SDK, which no registry serves: it logs each event as it
// would send it and keeps the ids it makes once per install. No experiment is set, so every A/B
// config is the caller's default.
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLog {
    private static final String TAG = "AppLog";
    private static String sDid;
    private static String sIid;
    private static String sSsid;
    private static String sUserUniqueId;

    /**
     * Called by the publisher SDK's init, which starts AppLog itself.
     */
    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("applog", Context.MODE_PRIVATE);
        if (!prefs.contains("did")) {
            prefs.edit()
                    .putString("did", UUID.randomUUID().toString())
                    .putString("iid", UUID.randomUUID().toString())
                    .putString("ssid", UUID.randomUUID().toString())
                    .apply();
        }
        sDid = prefs.getString("did", null);
        sIid = prefs.getString("iid", null);
        sSsid = prefs.getString("ssid", null);
    }

    public static void setUserUniqueID(String userUniqueId) {
        sUserUniqueId = userUniqueId;
    }

    public static String getDid() {
        return sDid;
    }

    public static String getIid() {
        return sIid;
    }

    public static String getSsid() {
        return sSsid;
    }

    public static String addCommonParams(String url, boolean isApi) {
        return url + (url.contains("?") ? "&" : "?") + "device_id=" + sDid + "&iid=" + sIid + "&ssid=" + sSsid;
    }

    public static void putCommonParams(Map<String, String> params, boolean isApi) {
        params.put("device_id", sDid);
        params.put("iid", sIid);
        params.put("ssid", sSsid);
    }

    public static void onEventV3(String event, JSONObject params) {
        try {
            JSONObject body = new JSONObject()
                    .put("event", event)
                    .put("params", params)
                    .put("device_id", sDid)
                    .put("user_unique_id", sUserUniqueId);
            Log.d(TAG, "onEventV3 " + body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static <T> T getAbConfig(String key, T defaultValue) {
        return defaultValue;
    }
}
