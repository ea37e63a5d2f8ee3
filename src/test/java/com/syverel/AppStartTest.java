/*
 * Checks start-up: the log lines and state left by the publisher SDK, ThinkingData and Bugly, the
 * helper's stored activity, and that the game script runs exactly once.
 */
package com.syverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syverel.game.app.R;
import com.syverel.sdk.SyverelSDKHelper;
import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.lib.ShadowSyverelSDKHelper;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Alone in its class: the publisher SDK starts once per process, and surefire gives each class
 * its own.
 */
public class AppStartTest extends AppHarness {

    @Test
    public void startInitialisesSdksJoinsActivityAndRunsScriptOnce() {
        assertTrue(logged("LGSDK", "init appID=000000 channel=ohayoo appName=Syverel Game"));
        assertTrue(logged("ThinkingAnalytics", "sharedInstance thinking-app-id http://localhost:8991"));
        assertEquals(activity.getString(R.string.bugly_app_id), CrashReport.getAppID());
        assertSame(activity, SyverelSDKHelper.sActivity);
        // One run from start-up; a second onGameEngineInitialized must not run the script again.
        assertEquals(1, ShadowSyverelSDKHelper.runJsCount);
        SyverelSDKHelper.getInstance().onGameEngineInitialized();
        idle();
        assertEquals(1, ShadowSyverelSDKHelper.runJsCount);
    }

    private static boolean logged(String tag, String text) {
        // Matches substrings, so extra text around the expected values in a log line is allowed.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }
}
