package com.syverel.log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;

import java.util.Map;

import org.json.JSONObject;

/**
 * Wraps the AppLog analytics SDK and its GameReportHelper in static methods. They cover
 * registration and purchase events, user identity, device and install IDs, common parameters,
 * custom events and A/B config values. Each method delegates straight to the SDK and keeps no
 * state of its own.
 */
public class TTLog {

    public static void setRegister(String method, boolean success) {
        GameReportHelper.onEventRegister(method, success);
    }

    public static void setPurchase(String purchaseType, String productID, String productName, int productCount,
                                    String currencyType, String paymentType, boolean success, int amount) {
        // Purchase行为
        GameReportHelper.onEventPurchase(purchaseType, productID, productName, productCount, currencyType, paymentType, success, amount);
    }


    public static void setUserUniqueID(String userUniqueId) {
        AppLog.setUserUniqueID(userUniqueId);
    }

    public static void setAppLogInfo(String userId, String userUniqueId) {
        AppLog.setUserUniqueID(userUniqueId);
    }

    public static String getDeviceId() {
        return AppLog.getDid();
    }

    public static String getSsid() {
        return AppLog.getSsid();
    }

    public static String getInstallId() {
        return AppLog.getIid();
    }

    public static String addCommonParams(String eventName, boolean b) {
        return AppLog.addCommonParams(eventName,b);
    }

    public static void putCommonParams(Map<String, String> commonParams, boolean b) {
        AppLog.putCommonParams(commonParams,b);
    }

    public static void onEventV3(String event,JSONObject param) {
        AppLog.onEventV3(event, param);
    }

    /**
     * Takes the event parameters as JSON text. If parsing fails, the exception is printed and the
     * event is dropped, so malformed input never reaches AppLog or the caller.
     */
    public static void sendEvent(String event, String param) {
        try {
            AppLog.onEventV3(event, new JSONObject(param));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to variant A both as the SDK default and when the SDK returns null, so callers
     * always get a non-null value.
     */
    public static String getABTestConfig(String key) {
        String value = AppLog.getAbConfig(key, "A");
        if (value==null) value = "A";
        return value;
    }
}
