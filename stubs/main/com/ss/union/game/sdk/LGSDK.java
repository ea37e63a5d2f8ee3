// Stand-in for the publisher's LG SDK (init, sign-in, real name, ads), which no registry serves. It
// is a sign-in and ad service, so this is a plain local stand-in: accounts live in
// SharedPreferences and every answer is posted on the main looper, as the SDK answers later.
package com.ss.union.game.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.ss.union.gamecommon.LGConfig;
import com.ss.union.login.sdk.LGException;
import com.ss.union.login.sdk.callback.LGGlobalLoginCallback;
import com.ss.union.login.sdk.callback.LGPrivacyPolicyCallback;
import com.ss.union.login.sdk.callback.LGRealNameAuthCallback;
import com.ss.union.login.sdk.callback.LGSdkInitCallback;
import com.ss.union.login.sdk.model.User;
import com.ss.union.sdk.ad.LGAdManager;
import com.ss.union.sdk.ad_mediation.LGMediationAdService;
import com.ss.union.sdk.realname.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.sdk.realname.callback.LGCheckDeviceRealNameCallback;
import com.ss.union.sdk.realname.result.LGAntiAddictionGlobalResult;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LGSDK {
    private static final String TAG = "LGSDK";
    private static final String VISITOR = "visitor";
    private static final String ACCOUNT = "account";
    private static final int ERROR_NOT_SIGNED_IN = 40001;
    private static final int ERROR_NOT_VISITOR = 40002;
    private static final int ERROR_PLAY_TIME = 50001;

    private static Context sContext;
    private static LGConfig sConfig;
    private static User sUser;
    private static LGGlobalLoginCallback sLoginCallback;
    private static final List<LGSdkInitCallback> sInitCallbacks = new ArrayList<>();
    private static final RealNameManager sRealNameManager = new RealNameManager();
    private static final LGMediationAdService sAdService = new LGMediationAdService();

    public static void init(Context context, LGConfig config) {
        sContext = context.getApplicationContext();
        sConfig = config;
        AppLog.init(sContext);
        Log.d(TAG, "init appID=" + config.appID + " channel=" + config.channel + " appName=" + config.appName);
        for (LGSdkInitCallback callback : sInitCallbacks) {
            post(callback::onInitSuccess);
        }
        sInitCallbacks.clear();
    }

    public static void addSdkInitCallback(LGSdkInitCallback callback) {
        if (sConfig != null) {
            post(callback::onInitSuccess);
        } else {
            sInitCallbacks.add(callback);
        }
    }

    /**
     * The stand-in shows no privacy dialog, so the permissions asked for after agreeing are never
     * requested through it.
     */
    public static void setPrivacyPolicyCallback(LGPrivacyPolicyCallback callback) {
    }

    public static void setGlobalLoginCallback(LGGlobalLoginCallback callback) {
        sLoginCallback = callback;
    }

    public static void requestPermissionIfNecessary(Context context) {
        if (context instanceof Activity
                && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ((Activity) context).requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        }
    }

    /**
     * Signs in the account kept on the device, or a new visitor when there is none.
     */
    public static void loginNormal(Activity activity) {
        SharedPreferences prefs = prefs();
        String openId = prefs.getString("open_id", null);
        if (openId == null) {
            signInVisitor(1);
            return;
        }
        sUser = newUser(openId, prefs.getString("login_type", VISITOR));
        sUser.is_identify_validated = prefs.getBoolean("validated", false);
        sUser.is_adult = prefs.getBoolean("adult", false);
        signedIn(1);
    }

    public static void switchAccount(Activity activity) {
        signInVisitor(3);
    }

    public static void visitorBindAccount(Activity activity) {
        if (!isVisitor()) {
            post(() -> sLoginCallback.onFail(new LGException(ERROR_NOT_VISITOR, "no visitor is signed in"), 2));
            return;
        }
        sUser.login_type = ACCOUNT;
        save();
        signedIn(2);
    }

    public static boolean isVisitor() {
        return sUser != null && VISITOR.equals(sUser.login_type);
    }

    public static RealNameManager getRealNameManager() {
        return sRealNameManager;
    }

    public static LGMediationAdService getMediationAdService() {
        return sAdService;
    }

    public static LGAdManager getAdManager() {
        return new LGAdManager();
    }

    private static void signInVisitor(int feature) {
        sUser = newUser(UUID.randomUUID().toString(), VISITOR);
        save();
        signedIn(feature);
    }

    private static User newUser(String openId, String loginType) {
        User user = new User();
        user.open_id = openId;
        user.login_type = loginType;
        user.nick_name = "Player " + openId.substring(0, 6);
        user.avatar = "";
        return user;
    }

    private static void signedIn(int feature) {
        User user = sUser;
        post(() -> sLoginCallback.onSuccess(user, feature));
        if (isVisitor()) {
            sRealNameManager.triggerAntiAddiction();
        }
    }

    private static SharedPreferences prefs() {
        return sContext.getSharedPreferences("lgsdk_account", Context.MODE_PRIVATE);
    }

    private static void save() {
        prefs().edit()
                .putString("open_id", sUser.open_id)
                .putString("login_type", sUser.login_type)
                .putBoolean("validated", sUser.is_identify_validated)
                .putBoolean("adult", sUser.is_adult)
                .apply();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class RealNameManager {
        private LGAntiAddictionGlobalCallback antiAddictionCallback;

        public void setAntiAddictionGlobalCallback(LGAntiAddictionGlobalCallback callback) {
            antiAddictionCallback = callback;
        }

        public void checkDeviceRealName(LGCheckDeviceRealNameCallback callback) {
            User user = sUser;
            post(() -> {
                if (user == null) {
                    callback.onFail(ERROR_NOT_SIGNED_IN, "nobody is signed in");
                } else {
                    callback.onSuc(user.is_identify_validated, user.is_adult);
                }
            });
        }

        /**
         * The stand-in has no identity form: verifying marks the signed-in account as a verified
         * adult.
         */
        public void realNameAuth(Activity activity, LGRealNameAuthCallback callback) {
            if (sUser == null) {
                post(() -> callback.onFail(new LGException(ERROR_NOT_SIGNED_IN, "nobody is signed in")));
                return;
            }
            sUser.is_identify_validated = true;
            sUser.is_adult = true;
            save();
            post(() -> callback.onSuccess(true, true));
        }

        private void triggerAntiAddiction() {
            if (antiAddictionCallback != null) {
                LGAntiAddictionGlobalResult result =
                        new LGAntiAddictionGlobalResult(ERROR_PLAY_TIME, "visitors have limited play time", false);
                post(() -> antiAddictionCallback.onTriggerAntiAddiction(result));
            }
        }
    }
}
