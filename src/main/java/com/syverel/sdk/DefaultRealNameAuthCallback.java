/*
 * Turns real-name and anti-addiction results into JSON messages for the script. Check and auth
 * outcomes share two helpers that differ only in the action name, check_real_name or
 * real_name_auth, and go straight to SyverelSDKHelper.callScript, while the anti-addiction trigger
 * takes its own path.
 */
package com.syverel.sdk;

import com.syverel.IRealNameAuth;

import org.json.JSONObject;

/**
 * 默认实名认证的处理类
 */
public class DefaultRealNameAuthCallback implements IRealNameAuth {

    /**
     * Goes through SyverelSDKHelper.onAntiAddiction, so it is held until the script calls sdkInit.
     */
    @Override
    public void onAntiAddiction(int errNo, boolean exitApp) {
        try {
            // This message carries only action and data, with no event field, unlike the check and
            // auth messages.
            JSONObject call = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("errNo", errNo);
            data.put("exitApp", exitApp);
            call.put("action", "anti_addiction");
            call.put("data", data);
            SyverelSDKHelper.onAntiAddiction(call.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckAuthSucceed(boolean isRealNameValid, boolean isAdult) {
        succeed("check_real_name", isRealNameValid, isAdult);
    }

    @Override
    public void onCheckAuthFailed(int errCode, String errMsg) {
        failed("check_real_name", errCode, errMsg);
    }

    @Override
    public void onAuthSucceed(boolean isRealNameValid, boolean isAdult) {
        succeed("real_name_auth", isRealNameValid, isAdult);
    }

    @Override
    public void onAuthFailed(int errCode, String errMsg) {
        failed("real_name_auth", errCode, errMsg);
    }

    /**
     * Produces action, event succeed and data with realNameValid and adult; a passed check for an
     * adult gives data realNameValid true and adult true.
     */
    private static void succeed(String action, boolean isRealNameValid, boolean isAdult) {
        try {
            JSONObject call = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("realNameValid", isRealNameValid);
            data.put("adult", isAdult);
            call.put("action", action);
            call.put("event", "succeed");
            call.put("data", data);
            SyverelSDKHelper.callScript(call.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike success, errCode and errMsg sit at the top level beside action and event, not inside
     * a data object.
     */
    private static void failed(String action, int errCode, String errMsg) {
        try {
            JSONObject call = new JSONObject();
            call.put("action", action);
            call.put("event", "failed");
            call.put("errCode", errCode);
            call.put("errMsg", errMsg);
            SyverelSDKHelper.callScript(call.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
