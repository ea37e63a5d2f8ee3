// Stand-in for the ThinkingData analytics SDK, which no registry serves: track logs the event as it
// would send it to the server URL.
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalytics";
    private final String appId;
    private final String serverUrl;

    private ThinkingAnalyticsSDK(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    /**
     * Every call builds a new instance here; the ThinkingData SDK reuses one per app id.
     */
    public static ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        Log.d(TAG, "sharedInstance " + appId + " " + serverUrl);
        return new ThinkingAnalyticsSDK(appId, serverUrl);
    }

    public void track(String eventName, JSONObject properties) {
        try {
            JSONObject body = new JSONObject().put("appid", appId).put("event", eventName).put("properties", properties);
            Log.d(TAG, "track " + serverUrl + " " + body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
