/*
 * Turns login results into JSON messages for the script layer through SyverelSDKHelper.callScript,
 * tagged with action login_user and event succeed or failed. Any exception while building or
 * sending is printed and swallowed, so the script receives nothing in that case.
 */
package com.syverel.sdk;

import com.syverel.IAccountCallback;
import com.syverel.LoginUser;

import org.json.JSONObject;

/**
 * 默认登录的处理类
 */
public class DefaultAccountCallback implements IAccountCallback {

    @Override
    public void onSuccess(String account, LoginUser user) {
        try {
            JSONObject call = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("openId", user.openId);
            data.put("loginType", user.loginType);
            data.put("adult", user.adult);
            data.put("head", user.head);
            data.put("nickName", user.nickName);
            data.put("realNameValid", user.realNameValid);
            call.put("action", "login_user");
            call.put("event", "succeed");
            call.put("data", data);
            SyverelSDKHelper.callScript(call.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(String source, int errCode, String errMsg) {
        try {
            JSONObject call = new JSONObject();
            call.put("action", "login_user");
            call.put("event", "failed");
            call.put("errCode", errCode);
            call.put("errMsg", errMsg);
            SyverelSDKHelper.callScript(call.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
