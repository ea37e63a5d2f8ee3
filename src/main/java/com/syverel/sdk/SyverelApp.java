/*
 * Application subclass whose onCreate configures the helper for portrait orientation and then
 * starts each SDK in turn.
 */
package com.syverel.sdk;

import android.app.Application;
import android.content.res.Configuration;

import com.syverel.bugly.Bugly;
import com.syverel.game.app.BuildConfig;
import com.syverel.game.app.R;

/**
 * Starts the publisher SDK, analytics and crash reports before any activity.
 */
public class SyverelApp extends Application {
    /**
     * Taken from the build type and passed to analytics and crash reporting as their debug switch;
     * it is a mutable static.
     */
    public static boolean isDebug = BuildConfig.DEBUG;

    @Override
    public void onCreate() {
        super.onCreate();
        SyverelSDKHelper helper = SyverelSDKHelper.getInstance();
        helper.config(this, Configuration.ORIENTATION_PORTRAIT);
        helper.initTTSDK(this);
        SyverelSDKHelper.initThinking(this, isDebug);
        Bugly.init(this, getString(R.string.bugly_app_id), isDebug);
    }
}
