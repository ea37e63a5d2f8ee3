/*
 * Exercises the script-facing SyverelSDKHelper calls under Robolectric: splash dialog, analytics
 * forwarding, clipboard, script error reporting, fore and background events, device and app info,
 * links and package checks, update prompts, and the toast, share, vibration and script runner
 * switch. Results are read from shadow logs, dialogs, started intents and the script messages
 * gathered by the harness.
 */
package com.syverel;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.view.WindowManager;
import android.widget.ImageView;

import com.syverel.dialog.SplashDialog;
import com.syverel.game.app.R;
import com.syverel.sdk.SyverelSDKHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ScriptCallsTest extends AppHarness {

    @Test
    public void splashShowsFullScreenUntilHidden() {
        // AppActivity.onCreate showed the splash during the harness start, so it is already the
        // latest dialog.
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash instanceof SplashDialog && splash.isShowing());
        // Tests the flag bit, not equality, since other window flags may be set.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(((ImageView) splash.findViewById(R.id.logoView)).getDrawable());
        SyverelSDKHelper.hideSplash();
        idle();
        assertFalse(splash.isShowing());
    }

    @Test
    public void analyticsEventsReachSdksWithEachFieldInPlace() throws Exception {
        // Each callAndroid message wraps an analytics call as action log with a type and its own
        // data, built by log below.
        SyverelSDKHelper.callAndroid(log("userId", "{\"id\":\"u1\"}"));
        SyverelSDKHelper.callAndroid(log("register", "{\"method\":\"phone\",\"success\":true}"));
        SyverelSDKHelper.callAndroid(log("pay", "{\"type\":\"gem\",\"name\":\"Gems\",\"id\":\"gem10\",\"count\":2,"
                + "\"channel\":\"alipay\",\"currency\":\"CNY\",\"success\":true,\"money\":6}"));
        SyverelSDKHelper.callAndroid(log("event", "{\"name\":\"level\",\"params\":{\"n\":1}}"));
        // Malformed text and an unknown action must produce no analytics event.
        SyverelSDKHelper.callAndroid("not json");
        SyverelSDKHelper.callAndroid("{\"action\":\"other\",\"data\":{}}");
        SyverelSDKHelper.sendEvent("tap", "{\"x\":1}");
        idle();

        List<JSONObject> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLog")) {
            // Each AppLog line is the prefix onEventV3 followed by the event JSON, which is parsed
            // once the prefix is cut off.
            events.add(new JSONObject(item.msg.substring("onEventV3 ".length())));
        }
        // userId sends no event, so four remain: register, pay, level and tap.
        assertEquals(4, events.size());
        assertEquals("register", events.get(0).getString("event"));
        assertEquals("phone", events.get(0).getJSONObject("params").getString("method"));
        // The id set by the earlier userId call is attached to later events.
        assertEquals("u1", events.get(0).getString("user_unique_id"));
        JSONObject pay = events.get(1).getJSONObject("params");
        // Each pay field maps to its own parameter name; values are compared as text, so count 2
        // is checked as "2" and success as "true".
        assertEquals(asList("gem", "gem10", "Gems", "2", "CNY", "alipay", "true", "6"), asList(pay.getString("purchase_type"),
                pay.getString("product_id"), pay.getString("product_name"), pay.getString("product_count"),
                pay.getString("currency_type"), pay.getString("payment_type"), pay.getString("is_success"),
                pay.getString("amount")));
        assertEquals(1, events.get(2).getJSONObject("params").getInt("n"));
        assertEquals("tap", events.get(3).getString("event"));
        assertTrue(ShadowLog.getLogsForTag("ThinkingAnalytics").stream().anyMatch(log -> log.msg.contains("\"event\":\"tap\"")));
        assertEquals("A", SyverelSDKHelper.getABTestConfig("any"));
        assertNotNull(SyverelSDKHelper.getTTDid());
        assertNotNull(SyverelSDKHelper.getSsid());
    }

    @Test
    public void clipboardIsCopiedAndReadBack() {
        // Reading before anything is copied sends no message.
        SyverelSDKHelper.getSysClipboardText();
        idle();
        assertEquals(0, sent().size());
        SyverelSDKHelper.copyToClipboard("hello");
        idle();
        assertEquals("hello", clipboardText());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        SyverelSDKHelper.getSysClipboardText();
        idle();
        assertEquals(singletonList("{\"action\":\"get_clip_text\",\"event\":\"succeed\",\"text\":\"hello\"}"), sent());
    }

    @Test
    public void jsErrorGoesToBuglyAndOnlyTheFirstOpensTheCopyDialog() {
        // uid and window are set first so they show up in the error dialog text and in Bugly's
        // data.
        SyverelSDKHelper.setUid("u7");
        SyverelSDKHelper.setWindow("shop");
        SyverelSDKHelper.putUserData("level", "3");
        SyverelSDKHelper.onJsException("TypeError", ": x is undefined", "at main.js:1");
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A second error opens no new dialog, so the latest is still the first one.
        SyverelSDKHelper.onJsException("RangeError", "", "");
        idle();
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("shop", CrashReport.getUserData(activity, "window"));
        assertEquals("3", CrashReport.getUserData(activity, "level"));
        assertEquals("u7", CrashReport.getUserId());

        String message = shadowOf(dialog).getMessage().toString();
        // The text lists uid, then window, then error type and message joined directly, then the
        // stack: TypeError plus ": x is undefined" gives "TypeError: x is undefined".
        assertTrue(message.contains("uid:u7\nwindow:shop\nTypeError: x is undefined\nat main.js:1"));
        // Clicking the positive button copies the whole dialog message, which is compared next.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(message, clipboardText());
    }

    @Test
    public void foreBackEventsOnlyAfterEnabling() {
        // Before enabling, a pause and resume send nothing to the script.
        controller.pause().resume();
        idle();
        assertEquals(0, sent().size());
        SyverelSDKHelper.enableSendForeBackEvent();
        controller.pause().resume();
        idle();
        // pause gives background and resume gives foreground, in that order.
        assertEquals(asList("{\"action\":\"background\"}", "{\"action\":\"foreground\"}"), sent());
    }

    @Test
    public void deviceAndAppInfo() {
        // An empty update config is passed; only the channel name matters here.
        SyverelSDKHelper.setChannel("taptap", "");
        assertEquals("taptap", SyverelSDKHelper.getChannel());
        String deviceId = SyverelSDKHelper.getDeviceId();
        // The device id is android_, then the channel, then a 36-character UUID, and it stays the
        // same across calls.
        assertTrue(deviceId.matches("android_taptap[0-9a-f-]{36}"));
        assertEquals(deviceId, SyverelSDKHelper.getDeviceId());
        assertEquals(12, SyverelSDKHelper.getVersionCode());
        assertEquals("1.0.7", SyverelSDKHelper.getVersionName());
        assertTrue(SyverelSDKHelper.isMainThread());
        assertTrue(SyverelSDKHelper.getBootTime() >= 0);
    }

    @Test
    public void linksOpenAndInstalledAppsAreFound() {
        SyverelSDKHelper.openURL("https://example.com/review");
        idle();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals(Uri.parse("https://example.com/review"), review.getData());
        SyverelSDKHelper.joinQQGroup("k123");
        // The key is appended to the QQ link, so the data string ends with its encoded parameter.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("k%3Dk123"));

        assertFalse(SyverelSDKHelper.isInstallWX());
        assertFalse(SyverelSDKHelper.isInstalledChannelShop());
        // Installing these two packages in the shadow package manager turns both checks to true.
        for (String name : new String[]{"com.tencent.mm", "com.taptap"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        assertTrue(SyverelSDKHelper.isInstallWX());
        assertTrue(SyverelSDKHelper.isInstalledChannelShop());
    }

    @Test
    public void updateDialogOnlyForNewerVersion() {
        // An empty config, malformed JSON and an equal version code of 12 must all show no dialog.
        for (String config : new String[]{"", "{bad", "{\"versionCode\":12,\"url\":\"https://example.com/old.apk\"}"}) {
            SyverelSDKHelper.setChannel("ohayoo", config);
            SyverelSDKHelper.checkUpdate();
            idle();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // 13 is above the app's 12, so the dialog appears and its download button opens this URL.
        SyverelSDKHelper.setChannel("ohayoo", "{\"versionCode\":13,\"url\":\"https://example.com/new.apk\"}");
        SyverelSDKHelper.checkUpdate();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Uri.parse("https://example.com/new.apk"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void tipShareShakeRedPacketAndScriptSwitch() {
        SyverelSDKHelper.showTip("hi");
        idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());

        // share starts a chooser that wraps a send intent carrying the text.
        SyverelSDKHelper.share(0, "join me");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("join me", send.getStringExtra(Intent.EXTRA_TEXT));

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        long[] durations = new long[4];
        // Shake ids give vibration lengths: 1 gives 30 ms, 2 gives 500, 3 gives 1000 and 9 gives
        // 200.
        String[] ids = {"1", "2", "3", "9"};
        for (int i = 0; i < ids.length; i++) {
            SyverelSDKHelper.shake(ids[i]);
            durations[i] = shadowOf(vibrator).getMilliseconds();
        }
        assertEquals("[30, 500, 1000, 200]", java.util.Arrays.toString(durations));

        SyverelSDKHelper.callScriptRedPacket(false);
        SyverelSDKHelper.setScriptRunnerEnable(false);
        // Made while the runner is disabled, so it is dropped rather than queued; only the failed
        // message from the first call arrives.
        SyverelSDKHelper.callScriptRedPacket(true);
        SyverelSDKHelper.setScriptRunnerEnable(true);
        idle();
        assertEquals(singletonList("{\"action\":\"show_red_packet\",\"event\":\"failed\"}"), sent());
    }

    private static String log(String type, String data) {
        // Wraps an analytics payload in the log action envelope that callAndroid expects.
        return "{\"action\":\"log\",\"data\":{\"type\":\"" + type + "\",\"data\":" + data + "}}";
    }

    private String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, so it fails if nothing has been copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
