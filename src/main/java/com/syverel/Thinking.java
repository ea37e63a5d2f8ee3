/*
 * Keeps one ThinkingData SDK instance in a static field and forwards named events to it, parsing
 * each payload from JSON text first.
 */
package com.syverel;

import android.content.Context;
import android.util.Log;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import org.json.JSONObject;

/**
 * Static wrapper over the ThinkingData analytics instance. init must run before sendEvent.
 */
public class Thinking {
    private static final String TAG = "Thinking";
    private static ThinkingAnalyticsSDK sInstance;

    public static void init(Context context, String appId, String serverUrl, boolean debug) {
        Log.d(TAG, "init debug:" + debug);
        // Each call replaces the stored instance with what sharedInstance returns for these
        // arguments; debug is only logged, not passed to the SDK.
        sInstance = ThinkingAnalyticsSDK.sharedInstance(context, appId, serverUrl);
    }

    /**
     * eventJson must be the text of a JSON object, or the event is skipped after the stack trace.
     */
    public static void sendEvent(String name, String eventJson) {
        try {
            sInstance.track(name, new JSONObject(eventJson));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
