/*
 * Bridges the game's script layer and native Android services through one eagerly built singleton
 * whose activity, application, handler and flags sit mostly in static fields. Startup is gated:
 * initTTSDK starts the SDK with this object as its callback, and the native runJs is posted to the
 * GL thread only once both onOhayooInit and onGameEngineInitialized have fired. Android talks to
 * script by passing JSON strings with an "action" key through callScript to a registered
 * ScriptRunner. Script talks to Android through callAndroid, whose JSON is parsed on the UI
 * thread. Most static helpers touch sActivity, so initActivity must run before them.
 */
package com.syverel.sdk;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.syverel.IOhayooInitCallback;
import com.syverel.Ohayoo;
import com.syverel.Thinking;
import com.syverel.ads.AdConfig;
import com.syverel.ads.TTAds;
import com.syverel.ads.listeners.AdsCallback;
import com.syverel.bugly.Bugly;
import com.syverel.game.DeviceUUID;
import com.syverel.game.SyverelGame;
import com.syverel.game.app.R;
import com.syverel.log.TTLog;

import java.util.Date;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;

/**
 * Implementing IOhayooInitCallback lets this instance receive onOhayooInit, one of the two signals
 * that onInit waits for.
 */
public class SyverelSDKHelper implements IOhayooInitCallback {

    private static final int REQUEST_SAVE_PHOTO = 8192;

    /**
     * Created when the class loads, so getInstance never returns null and every caller shares this
     * one instance and its instance fields.
     */
    private static SyverelSDKHelper sInstance = new SyverelSDKHelper();
    /**
     * Set by config and sent as "orientation" in the ad config JSON that createAd builds.
     */
    private int oritention;


    public static AppActivity sActivity;
    public static Application sApplication;
    private static String TAG = SyverelSDKHelper.class.getSimpleName();
    /**
     * Holds the class's simple name until setChannel replaces it, and getDeviceId puts it into the
     * middle of the device id.
     */
    private static String sChannel = SyverelSDKHelper.class.getSimpleName();
    /**
     * Passed unchanged to UpdateManager by checkUpdate, so it stays empty unless setChannel ran
     * first.
     */
    private static String sApkUpdateConfig = "";

    /**
     * Set by sdkInit and never cleared; onAntiAddiction reads it to choose between forwarding a
     * payload now and holding it.
     */
    private static boolean isJsSDKInit = false;
    /**
     * Gates enterForeground and enterBackground; once enableSendForeBackEvent sets it, no shown
     * code clears it.
     */
    private static boolean isSendForeBackEvent = false;

    /**
     * Built in initActivity around sActivity; showCopyJsError sends its dialog messages through
     * it.
     */
    private SyverelHandler syverelHander;

    /**
     * sUid and sWindow are written by setUid and setWindow and read into the error dialog text;
     * sWindow is also attached to Bugly data on each JS exception.
     */
    private static String sUid = "";
    private static String sWindow = "";

    /**
     * Raised from 0 to 1 by the first JS exception, so only that first one shows the copy dialog
     * for the life of the process.
     */
    private static int showErrorCount = 0;
    private static Vibrator mVibrator;
    /**
     * Holds at most one payload that arrived before the script SDK was ready; a second early
     * payload replaces the first.
     */
    private static String sAntiAddictionJson;

    public static SyverelSDKHelper getInstance() {
        return sInstance;
    }

    /**
     * Also stores the update config that checkUpdate later reads; both values are plain static
     * writes.
     */
    public static void setChannel(String channel, String apkUpdateConfig) {
        SyverelSDKHelper.sChannel = channel;
        Log.d(TAG, "game_channel: " + SyverelSDKHelper.sChannel);

        SyverelSDKHelper.sApkUpdateConfig = apkUpdateConfig;

    }

    /**
     * Must be called before any method that uses sActivity or syverelHander, which covers most of
     * the static helpers below.
     */
    public void initActivity(AppActivity activity) {
        SyverelSDKHelper.sActivity = activity;
        SyverelGame.setActivity(sActivity);
        this.syverelHander = new SyverelHandler(sActivity);
    }

    /**
     * onInit needs both of the first two flags; isInitialized makes runJs go out once even if
     * either signal repeats.
     */
    private boolean isOhayooInitialized = false;
    private boolean isGameInitialized = false;
    private boolean isInitialized = false;

    private boolean isTTSDKInit = false;

    /**
     * The flag is set before Ohayoo.init, so both a repeat call and a re-entrant call return
     * early. Both callbacks are registered after init returns.
     */
    public void initTTSDK(Application application) {
        if (isTTSDKInit) {
            return;
        }
        isTTSDKInit = true;
        Ohayoo.init(application, application.getString(R.string.sdk_channel), application.getString(com.syverel.R.string.tt_app_name),
                application.getString(R.string.app_id), "", SyverelApp.isDebug, this);
        Ohayoo.setRealNameAuthCallback(new DefaultRealNameAuthCallback());
        Ohayoo.setAccountCallback(new DefaultAccountCallback());
    }

    @Override
    public void onOhayooInit() {
        // The two signals may come in either order; each sets its own flag and lets onInit decide.
        isOhayooInitialized = true;
        onInit();
    }

    public void onGameEngineInitialized() {
        isGameInitialized = true;
        onInit();
    }

    /**
     * Example: the engine reports first, so isGameInitialized is true and isOhayooInitialized
     * false, and nothing happens. Then onOhayooInit makes both true, isInitialized is still false,
     * so it is set and runJs is posted. Any later call returns at the isInitialized check.
     */
    private void onInit() {
        if (isOhayooInitialized && isGameInitialized) {
            if (isInitialized) {
                return;
            }
            isInitialized = true;
            // runOnGLThread moves the native runJs onto the engine's GL thread; sActivity must be
            // set by then.
            sActivity.runOnGLThread(() -> {
                Log.d(TAG, "SyverelSDKHelper.runJs()");
                runJs();
            });
        }
    }

    public static void initThinking(Application application, boolean debug) {
        Thinking.init(
                application,
                application.getString(R.string.thinking_app_id),
                application.getString(R.string.thinking_server_url),
                debug
        );
    }

    /**
     * Builds a plain-text ACTION_SEND intent carrying params and shows the system chooser with no
     * title.
     */
    public static void share(int type, String params) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, params);
        sActivity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Tags the report with time, device, install and session ids and the current window before
     * posting, so Bugly gets them with this error. error and message are joined with no separator.
     */
    public static void onJsException(String error, String message, String ret) {
        Bugly.putUserData(sActivity, "time", new Date().toString());
        Bugly.putUserData(sActivity, "did", TTLog.getDeviceId());
        Bugly.putUserData(sActivity, "iid", TTLog.getInstallId());
        Bugly.putUserData(sActivity, "ssid", TTLog.getSsid());
        Bugly.putUserData(sActivity, "window", sWindow);
        Bugly.postJsError(error + message, ret);

        if (SyverelSDKHelper.showErrorCount == 0) {
            SyverelSDKHelper.showErrorCount++;
            showCopyJsError(error + message + "\n" + ret);
        }
    }

    /**
     * Supplied by the host through setScriptRunner; callScript hands it every script string, and
     * setEnable passes an on or off switch through to it.
     */
    public interface ScriptRunner {
        void run(String script);

        void setEnable(boolean enabled);
    }

    private static ScriptRunner scriptRunner;

    public static void setScriptRunner(ScriptRunner runner) {
        SyverelSDKHelper.scriptRunner = runner;
    }

    /**
     * setScriptRunner must have run first; unlike callScript, this method does not check
     * scriptRunner for null.
     */
    public static void setScriptRunnerEnable(boolean enabled) {
        SyverelSDKHelper.scriptRunner.setEnable(enabled);
    }

    /**
     * js端sdk初始化完成，转发缓存的防沉迷数据
     */
    public static void sdkInit() {
        // The flag is set first so later onAntiAddiction calls go straight through. The cached
        // payload is cleared after forwarding so it is sent only once.
        isJsSDKInit = true;
        if (sAntiAddictionJson != null) {
            callScript(sAntiAddictionJson);
            SyverelSDKHelper.sAntiAddictionJson = null;
        }
    }

    /**
     * callJs and runJs have no Java body; they are bound to a native library at run time.
     */
    public static native void callJs(String script);

    public static native void runJs();

    public static String getTTDid() {
        return TTLog.getDeviceId();
    }

    public static String getSsid() {
        return TTLog.getSsid();
    }

    /**
     * Uses the application context so the service does not depend on the activity's lifetime;
     * sActivity must already be set.
     */
    private void initVibrator() {
        mVibrator = (Vibrator) sActivity.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * getVersionCode, getVersionName and getDeviceId read sApplication, so config must run before
     * them.
     */
    public void config(Application application, int oritention) {
        SyverelSDKHelper.sApplication = application;
        this.oritention = oritention;
    }

    public static void initUMeng(Application application, boolean isAppDebug) {
    }

    public void initAds(AppActivity activity, Drawable placeholder) {
        // Each callback builds {"type": name, "event": ...} plus event fields, and callScriptAds
        // wraps it. For example, onComplete for "reward" with true becomes
        // {"action":"ads","data":{"type":"reward","event":"complete","complete":true}}. A JSON
        // failure is printed and that event is dropped.
        TTAds.initAds(activity, activity.getFrameLayout(), placeholder, new AdsCallback() {
            @Override
            public void onError(TTAds.AdType adFormat, String name, int errorCode, String errorMessage) {
                // Only the error event carries "code" and "message"; the adFormat argument is not
                // put into any of these payloads.
                try {
                    JSONObject jsonData = new JSONObject();
                    jsonData.put("type", name);
                    jsonData.put("event", "error");
                    jsonData.put("code", errorCode);
                    jsonData.put("message", errorMessage);
                    callScriptAds(jsonData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoaded(TTAds.AdType adFormat, String name) {
                try {
                    JSONObject jsonData = new JSONObject();
                    jsonData.put("type", name);
                    jsonData.put("event", "loaded");
                    callScriptAds(jsonData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onShow(TTAds.AdType adFormat, String name) {
                try {
                    JSONObject jsonData = new JSONObject();
                    jsonData.put("type", name);
                    jsonData.put("event", "show");
                    callScriptAds(jsonData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete(TTAds.AdType adFormat, String name, boolean complete) {
                try {
                    JSONObject jsonData = new JSONObject();
                    jsonData.put("type", name);
                    jsonData.put("event", "complete");
                    jsonData.put("complete", complete);
                    callScriptAds(jsonData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClose(TTAds.AdType adFormat, String name) {

                try {
                    JSONObject jsonData = new JSONObject();
                    jsonData.put("type", name);
                    jsonData.put("event", "close");
                    callScriptAds(jsonData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRewardVerify(TTAds.AdType adFormat, String name, boolean rewardVerify) {
                // "verify" carries the SDK's reward check result, so script can tell a rewarded
                // completion from a plain close.
                try {
                    JSONObject jsonData = new JSONObject();
                    jsonData.put("type", name);
                    jsonData.put("event", "verify");
                    jsonData.put("verify", rewardVerify);
                    callScriptAds(jsonData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * format must exactly match a TTAds.AdType constant name. Otherwise valueOf throws
     * IllegalArgumentException, the catch prints it, and no ad is created. userId comes from
     * getDeviceId, so sActivity and sApplication must be set.
     */
    public static void createAd(String format, String name, String codeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("codeId", codeId);
            jsonObject.put("name", "reward");
            jsonObject.put("count", 1);
            jsonObject.put("userId", getInstance().getDeviceId());

            jsonObject.put("orientation", getInstance().oritention);
            AdConfig config = new AdConfig(TTAds.AdType.valueOf(format), name, jsonObject.toString());
            TTAds.createAd(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 封装的android调用js功能
     *
     * @param action 事件名称
     * @param json   事件携带数据
     */
    private static void callScript(String action, JSONObject json) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", action);
            jsonObject.put("data", json);
            callScript(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void callScriptAds(JSONObject json) {
        callScript("ads", json);
    }

    private static void callScriptSystem(JSONObject json) {
        callScript("system", json);
    }

    /**
     * Uses a flat shape, with "event" beside "action" and not under "data", e.g.
     * {"action":"show_red_packet","event":"failed"} for false.
     */
    public static void callScriptRedPacket(boolean succeed) {
        try {
            JSONObject json = new JSONObject();
            json.put("action", "show_red_packet");
            json.put("event", succeed ? "succeed" : "failed");
            callScript(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no runner registered, the script is dropped after an error log, and nothing is queued
     * for later.
     */
    public static void callScript(String js) {
        if (scriptRunner != null) {
            scriptRunner.run(js);
        } else {
            Log.e(TAG, "You must implement interface ScriptRunner, and use SyverelSDKHelper.setScriptRunner() to set ScriptRunner");
        }
    }

    /**
     * js调用android
     *
     * @param jsonStr json
     */
    public static void callAndroid(final String jsonStr) {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                processCallAndroid(jsonStr);
            }
        });
    }

    /**
     * Before sdkInit the payload is held and only the latest one is kept; after sdkInit it is
     * forwarded right away.
     */
    public static void onAntiAddiction(final String jsonStr) {
        if (isJsSDKInit) {
            callScript(jsonStr);
        } else {
            SyverelSDKHelper.sAntiAddictionJson = jsonStr;
        }
    }

    /**
     * Expects {"action":"log","data":{"type":..., "data":{...}}}; other actions and types are
     * ignored. A missing key throws JSONException. A missing inner "data" gives null from
     * optJSONObject, and reading from it throws. The outer catch takes either, so the event is
     * silently skipped.
     */
    private static void processCallAndroid(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String action = jsonObject.getString("action");
            JSONObject data = jsonObject.getJSONObject("data");
            switch (action) {
                case "log":
                    JSONObject jsonData = data.optJSONObject("data");
                    String eventName = data.getString("type");
                    switch (eventName) {
                        case "register":
                            TTLog.setRegister(
                                    jsonData.getString("method"),
                                    jsonData.getBoolean("success")
                            );
                            break;

                        case "pay":
                            // Fields are read in the order TTLog.setPurchase takes them; count and
                            // money must be integers, or getInt throws and the purchase is not
                            // logged.
                            TTLog.setPurchase(
                                    jsonData.getString("type"),
                                    jsonData.getString("id"),
                                    jsonData.getString("name"),
                                    jsonData.getInt("count"),
                                    jsonData.getString("currency"),
                                    jsonData.getString("channel"),
                                    jsonData.getBoolean("success"),
                                    jsonData.getInt("money")
                            );
                            break;

                        case "userId":
                            TTLog.setUserUniqueID(jsonData.getString("id"));
                            break;

                        case "event":
                            // "params" is optional, so TTLog.onEventV3 receives null when script
                            // omits it.
                            TTLog.onEventV3(jsonData.getString("name"), jsonData.optJSONObject("params"));
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏splash页面
     */
    public static void hideSplash() {
        // Hidden on the UI thread, because the splash is a view owned by the activity.
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sActivity.hideSplash();
            }
        });
    }

    public static long getVersionCode() {
        return SyverelGame.getAppVersionCode(sApplication);
    }

    public static String getVersionName() {
        return SyverelGame.getAppVersionName(sApplication, "1.0.0");
    }

    public static String getDeviceId() {
        // The id is the prefix resource, then the channel, then the UUID. If setChannel was never
        // called, the channel part is the default "SyverelSDKHelper". Needs both sActivity and
        // sApplication to be set.
        String deviceId = sActivity.getResources().getString(R.string.device_id_prefix) + sChannel + DeviceUUID.getUUID(sApplication);
        // The id is built again on every call and logged each time.
        Log.d("设备id", deviceId);
        return deviceId;
    }

    /**
     * The same name and event strings go to both Thinking and TTLog, in that order.
     */
    public static void sendEvent(final String name, final String event) {
        Thinking.sendEvent(name, event);
        TTLog.sendEvent(name, event);
    }

    public static String getABTestConfig (final String key) {
        Log.d("getABTestConfig", "key: " + key + ", value: " + TTLog.getABTestConfig(key));
        return TTLog.getABTestConfig(key);
    }

    /**
     * 复制到粘贴板
     *
     * @param text
     */
    public static void copyToClipboard(final String text) {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                android.content.ClipboardManager cmb = (android.content.ClipboardManager) sActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("text", text);
                cmb.setPrimaryClip(clip);
                Toast.makeText(sActivity, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取系统剪切板内容
     */
    public static void getSysClipboardText() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                        sActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 检查剪贴板是否有内容
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    try {
                        String text = clip.getItemAt(0).getText().toString();

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("action", "get_clip_text");
                        jsonObject.put("event", "succeed");
                        jsonObject.put("text", text);

                        callScript(jsonObject.toString());
                        Log.d(TAG, "getSysClipboardText: "+ text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The string is shown as-is in a short toast on the UI thread, so any thread may call this.
     */
    public static void showTip(final String file) {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(sActivity, file, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Delivered through the handler built in initActivity, so initActivity must have run or
     * syverelHander is null. The uid and window are whatever setUid and setWindow last stored.
     */
    public static void showCopyJsError(String error) {
        // The handler receives the dialog's title, body and two button labels; the body puts uid
        // and window above the error text.
        android.os.Message msg = new android.os.Message();
        msg.what = SyverelHandler.MSG_SHOW_DIALOG;
        msg.obj = new SyverelHandler.DialogMessage(
                "出错啦",
                "请把以下信息复制并发送给客服人员\n" +
                        "uid:" + sUid + "\n" +
                        "window:" + sWindow + "\n" +
                        error,
                "复制",
                "关闭"
        );
        SyverelSDKHelper.getInstance().syverelHander.sendMessage(msg);
    }

    /**
     * 开启监听前后台通知,
     */
    public static void enableSendForeBackEvent() {
        SyverelSDKHelper.isSendForeBackEvent = true;
    }

    /**
     * Sends {"action":"foreground"} only after enableSendForeBackEvent; enterBackground mirrors it
     * with "background".
     */
    public static void enterForeground() {
        if (SyverelSDKHelper.isSendForeBackEvent == false) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "foreground");
            callScript(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void enterBackground() {
        if (SyverelSDKHelper.isSendForeBackEvent == false) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "background");
            callScript(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否安装渠道商店
     */
    public static boolean isInstalledChannelShop() {
        String packageName = "com.taptap";
        boolean installed = false;
        try {
            if (sActivity.getPackageManager().getPackageInfo(packageName, 0) != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installed;
    }

    /**
     * 去应用市场评论
     */
    public static void goToReview(String url) {
        // Only forwards to openURL, so the url gets the same UI-thread dispatch.
        openURL(url);
    }

    /**
     * 打开链接
     */
    public static void openURL(final String url) {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SyverelGame.openUrl(url);
            }
        });
    }

    /**
     * 上报js异常栈
     *
     * @param error
     * @param ret
     */
    public static void postJsError(String error, String ret) {
        Bugly.postJsError(error, ret);
    }

    public static String getChannel() {
        return sChannel;
    }

    /**
     * 是否安装微信
     *
     * @return true 已安装 false 未安装
     */
    public static boolean isInstallWX() {
        List<PackageInfo> packages = sActivity.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo info = packages.get(i);
                if (info.packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查更新
     */
    public static void checkUpdate() {
        // Runs on the UI thread with sActivity and the config stored by setChannel.
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UpdateManager.getInstance().checkUpdate(sActivity, sApkUpdateConfig);
            }
        });
    }

    /**
     * Compares the main looper's thread id with the calling thread's id.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }

    /**
     * 跳转QQ群
     */
    public static void joinQQGroup(String key) {
        SyverelGame.joinQQGroup(key);
    }

    /**
     * elapsedRealtime counts milliseconds since boot, including deep sleep; the long is widened to
     * float on return.
     */
    public static float getBootTime() {
        return SystemClock.elapsedRealtime();
    }


    /**
     * str must parse as an int, or Integer.parseInt throws NumberFormatException, which is not
     * caught here. Codes map 1 to 30 ms, 2 to 500 ms and 3 to 1000 ms, and any other number to 200
     * ms; "2" gives a 500 ms pulse.
     */
    public static void shake(String str) {

        int id = Integer.parseInt(str);
        long duration;
        switch (id) {
            case 1:
                duration = 30;
                break;
            case 2:
                duration = 500;
                break;
            case 3:
                duration = 1000;
                break;
            default:
                duration = 200;
        }

        // The vibrator is created on first use, which needs sActivity.
        if (mVibrator == null) {
            SyverelSDKHelper.getInstance().initVibrator();
        }
        // From API 26 a one-shot effect with amplitude 100 out of 255 is used; older devices get
        // the plain duration call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect effect = VibrationEffect.createOneShot(duration, 100);
            mVibrator.vibrate(effect);
        } else {
            mVibrator.vibrate(duration);
        }
    }

    public static boolean isAdLoaded(final String adId) {
        Log.d("isAdLoaded", "isAdLoaded: " + adId);
        // Asks TTAds on the caller's thread, unlike showAd, which hops to the UI thread.
        return TTAds.isAdLoaded(adId);
    }

    public static void loadAd(final String adId) {
        TTAds.loadAd(adId);
    }

    /**
     * dailyTimes and shareType are passed through to TTAds.showAd unchanged.
     */
    public static void showAd(final String adId, final int dailyTimes, final String shareType) {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TTAds.showAd(adId, dailyTimes, shareType);
            }
        });
    }

    public static void loginUser() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Login, switchAccount, visitorBindAccount and realNameAuth all need sActivity and
                // run on the UI thread; their results come back through the callbacks set in
                // initTTSDK.
                Ohayoo.login(sActivity);
            }
        });
    }

    public static void switchAccount() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ohayoo.switchAccount(sActivity);
            }
        });
    }

    public static void visitorBindAccount() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ohayoo.visitorBindAccount(sActivity);
            }
        });
    }

    public static boolean isVisitor() {
        // Answers on the caller's thread with no UI hop.
        return Ohayoo.isVisitor();
    }

    public static void checkRealNameAuth() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike realNameAuth, this check takes no activity argument.
                Ohayoo.checkDeviceRealName();
            }
        });
    }

    public static void realNameAuth() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ohayoo.realNameAuth(sActivity);
            }
        });
    }

    public static void setUid(String uid) {
        // The stored uid appears in the error dialog, and the same value becomes Bugly's user id.
        SyverelSDKHelper.sUid = uid;
        Bugly.setUserId(uid);
    }

    public static void putUserData(String key, String value) {
        Bugly.putUserData(sActivity, key, value);
    }

    public static void setWindow(String window) {
        // Read on the next JS exception, both for Bugly user data and the dialog text.
        SyverelSDKHelper.sWindow = window;
    }

    public static void log(String log) {
        // Goes to standard output with an "android: " prefix, not through Log with TAG.
        System.out.println("android: " + log);
    }
}
