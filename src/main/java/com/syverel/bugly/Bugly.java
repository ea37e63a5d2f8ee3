/*
 * Thin static facade over Tencent Bugly's CrashReport: it starts reporting, attaches a user id and
 * key-value data, and posts script errors as custom exceptions.
 */
package com.syverel.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Static wrapper over Tencent Bugly's crash reports. init must run before the other calls.
 */
public class Bugly {
    /**
     * Bugly's category for script errors from a Cocos JS game.
     */
    private static final int CATEGORY_JS = 5;

    public static void init(Context context, String appId, boolean debug) {
        CrashReport.initCrashReport(context, appId, debug);
    }

    public static void putUserData(Context context, String key, String value) {
        CrashReport.putUserData(context, key, value);
    }

    public static void setUserId(String userId) {
        CrashReport.setUserId(userId);
    }

    /**
     * error is the script error's type and message, ret its stack.
     */
    public static void postJsError(String error, String ret) {
        // Posted under CATEGORY_JS with the fixed name JSError, error as the message and ret as
        // the stack, and a null final argument.
        CrashReport.postException(CATEGORY_JS, "JSError", error, ret, null);
    }
}
