/*
 * Wraps the game SDK's account and real-name services behind static methods and static callback
 * fields. init must run first: it configures and starts the SDK once, registers a privacy callback
 * and one global login callback, and reports SDK start-up through the given init callback. Login,
 * bind and switch requests go straight to the SDK, and their outcomes come back through the global
 * login callback. That callback maps the feature code to a LoginType name and forwards to whatever
 * account callback is stored at that moment. Real-name checks likewise forward SDK results to the
 * stored IRealNameAuth, so setRealNameAuthCallback must be called before checkDeviceRealName or
 * realNameAuth.
 */
package com.syverel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.syverel.ads.TToast;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.gamecommon.LGConfig;
import com.ss.union.gamecommon.model.PrivacyTime;
import com.ss.union.login.sdk.LGException;
import com.ss.union.login.sdk.callback.LGGlobalLoginCallback;
import com.ss.union.login.sdk.callback.LGPrivacyPolicyCallback;
import com.ss.union.login.sdk.callback.LGRealNameAuthCallback;
import com.ss.union.login.sdk.callback.LGSdkInitCallback;
import com.ss.union.login.sdk.model.User;
import com.ss.union.sdk.realname.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.sdk.realname.callback.LGCheckDeviceRealNameCallback;
import com.ss.union.sdk.realname.result.LGAntiAddictionGlobalResult;

import java.util.ArrayList;
import java.util.List;

public class Ohayoo {

    /**
     * Read when each login event arrives, not when init runs, so it may be set before or after
     * init; while it is null, login results are dropped.
     */
    private static IAccountCallback sAccountCallback;
    /**
     * Set only at the end of init, so a call that throws part-way leaves it false and a later init
     * starts over.
     */
    private static boolean sInit = false;
    private static final String TAG = "Ohayoo";
    /**
     * Shared by all real-name callbacks below, and none of them check it for null.
     */
    private static IRealNameAuth sRealNameAuth;

    private static IOhayooInitCallback sInitCallback;

    /**
     * A second call after a completed init returns at once, so its context, settings and init
     * callback are all ignored.
     */
    public static void init(Context context, String channel, String appName, String appId, String versionId,
                            boolean isDebug, IOhayooInitCallback callback) {

        if (sInit) return;

        TToast.Debug = isDebug;

        LGSDK.requestPermissionIfNecessary(context);

        // Only the channel, app name, app id and versionId (used as the A/B test version) come
        // from the caller; every other setting is fixed here.
        LGConfig config = new LGConfig.Builder()
                .appID(appId) //应用唯一标识
                .loginMode(1) // 登录方式
                .mChannel(channel) //自己渠道
                .showFailToast(false)
                .appName(appName) //应用名称
                .appCompanyName("Example Studio Inc.") //填写正确主体名
                .appPrivacyTime(new PrivacyTime(2021, 5, 6), new PrivacyTime(2021, 12, 20)) //隐私协议时间
                .appCompanyRegisterAddress("1 Example Road, Example City") //填写正确的地址
                .abTestVersion(versionId)
                .build();
        LGSDK.init(context, config);

        LGSDK.setPrivacyPolicyCallback(new LGPrivacyPolicyCallback() {
            @Override
            public List<String> onUserAgree() {
                // Each time the user agrees, a new list holding only the phone-state permission is
                // handed back to the SDK.
                List<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
                return permissionList;
            }
        });

        // 设置帐号登录结果全局回调
        LGSDK.setGlobalLoginCallback(new LGGlobalLoginCallback() {
            @Override
            public void onSuccess(User user, int feature) {
                // Features 1, 2 and 3 map to the enum names "Login", "Bind" and "Switch"; any
                // other value is dropped with no callback.
                switch (feature) {
                    case 1: // 登录
                        if (sAccountCallback != null) {
                            sAccountCallback.onSuccess(
                                    LoginType.Login.name(),
                                    convertUser(user));
                        }
                        break;
                    case 2: // 绑定账号
                        if (sAccountCallback != null) {
                            sAccountCallback.onSuccess(
                                    LoginType.Bind.name(),
                                    convertUser(user));
                        }
                        break;
                    case 3: // 切换账号
                        if (sAccountCallback != null) {
                            sAccountCallback.onSuccess(
                                    LoginType.Switch.name(),
                                    convertUser(user));
                        }
                        break;
                }
            }

            @Override
            public void onFail(LGException exception, int feature) {
                // Uses the same feature mapping as onSuccess, passing the SDK's error code and
                // message instead of a user; other feature values are dropped.
                switch (feature) {
                    case 1: // 登录
                        if (sAccountCallback != null) {
                            sAccountCallback.onFailed(
                                    LoginType.Login.name(),
                                    exception.getError_code(),
                                    exception.getError_msg());
                        }
                        break;
                    case 2: // 绑定账号
                        if (sAccountCallback != null) {
                            sAccountCallback.onFailed(
                                    LoginType.Bind.name(),
                                    exception.getError_code(),
                                    exception.getError_msg());
                        }
                        break;
                    case 3: // 切换账号
                        if (sAccountCallback != null) {
                            sAccountCallback.onFailed(
                                    LoginType.Switch.name(),
                                    exception.getError_code(),
                                    exception.getError_msg());
                        }
                        break;
                }
            }
        });


        // Only success is handled; a null init callback just skips the notify, while the log line
        // is still written.
        LGSDK.addSdkInitCallback(new LGSdkInitCallback() {
            @Override
            public void onInitSuccess() {
                Log.d(TAG, "onSdkInitSuccess");
                if (callback != null) {
                    callback.onOhayooInit();
                }
            }
        });
        sInit = true;
    }

    /**
     * Each call stores the callback and registers a new anti-addiction handler; because the
     * handler reads the static field when it fires, the most recently set callback gets every
     * event.
     */
    public static void setRealNameAuthCallback(IRealNameAuth callback) {

        sRealNameAuth = callback;

        LGSDK.getRealNameManager().setAntiAddictionGlobalCallback(new LGAntiAddictionGlobalCallback() {
            @Override
            public void onTriggerAntiAddiction(LGAntiAddictionGlobalResult result) {
                Log.d(TAG,
                        "onTriggerAntiAddiction()：exit:" + result.exitApp + ":errno：" + result.getErrNo() + ",errmsg:" + result.getErrMsg());
                // Passes the SDK's error number and exitApp flag through unchanged, leaving any
                // decision to quit to the callback.
                sRealNameAuth.onAntiAddiction(result.getErrNo(), result.exitApp);
            }
        });
    }

    /**
     * Requires setRealNameAuthCallback first; success reports the device's real-name and adult
     * flags, failure an error code and message.
     */
    public static void checkDeviceRealName() {
        LGSDK.getRealNameManager().checkDeviceRealName(new LGCheckDeviceRealNameCallback() {
            @Override
            public void onSuc(boolean isRealNameValid, boolean isAdult) {
                sRealNameAuth.onCheckAuthSucceed(isRealNameValid, isAdult);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                sRealNameAuth.onCheckAuthFailed(errorCode, msg);
            }
        });
    }


    /**
     * Same precondition as checkDeviceRealName, but takes an activity, reports through
     * onAuthSucceed and onAuthFailed, and logs both outcomes.
     */
    public static void realNameAuth(Activity activity) {
        LGSDK.getRealNameManager().realNameAuth(activity, new LGRealNameAuthCallback() {
            @Override
            public void onSuccess(boolean isRealNameValid, boolean isAdult) {
                Log.d(TAG, "realNameAuth onSuccess:" + isRealNameValid + ".isAdult:" + isAdult);
                sRealNameAuth.onAuthSucceed(isRealNameValid, isAdult);
            }

            @Override
            public void onFail(LGException e) {
                Log.d(TAG, "realNameAuth onFail: code:" + e.getError_code() + ",msg:" + e.getError_msg());
                sRealNameAuth.onAuthFailed(e.getError_code(), e.getError_msg());
            }
        });
    }

    /**
     * Copies six fields one to one, storing avatar as head and is_identify_validated as
     * realNameValid; a null user throws NullPointerException on the first field read.
     */
    private static LoginUser convertUser(User user) {
        LoginUser loginUser = new LoginUser();
        loginUser.openId = user.open_id;
        loginUser.adult = user.is_adult;
        loginUser.head = user.avatar;
        loginUser.nickName = user.nick_name;
        loginUser.loginType = user.login_type;
        loginUser.realNameValid = user.is_identify_validated;

        return loginUser;
    }

    /**
     * May be replaced at any time, since the global login callback reads the newest value for each
     * event.
     */
    public static void setAccountCallback(IAccountCallback callback) {
        sAccountCallback = callback;
    }

    /**
     * No result is returned here; in this class login outcomes only surface through the global
     * login callback registered in init.
     */
    public static void login(Activity activity) {
        LGSDK.loginNormal(activity);
    }

    /**
     * As with login, the outcome only surfaces through the global login callback.
     */
    public static void switchAccount(Activity activity){
        LGSDK.switchAccount(activity);
    }

    /**
     * As with login, the outcome only surfaces through the global login callback.
     */
    public static void visitorBindAccount(Activity activity) {
        LGSDK.visitorBindAccount(activity);
    }

    /**
     * Asks the SDK on every call; nothing is cached here.
     */
    public static boolean isVisitor() {
        return LGSDK.isVisitor();
    }

    /**
     * The same SDK request init makes at its start, exposed for use outside init.
     */
    public static void requestPermissionIfNecessary(Context context) {
        LGSDK.requestPermissionIfNecessary(context);
    }
}
