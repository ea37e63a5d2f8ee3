/*
 * Static helpers for the game: immersive full-screen setup for dialogs, reading the app version
 * from the package manager, and launching view intents for URLs or a QQ group join link. Link
 * launches use the activity stored by setActivity, and when no app can handle the link the
 * exception is printed rather than thrown.
 */
package com.syverel.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window, package and link helpers. openUrl and joinQQGroup need setActivity first.
 */
public class SyverelGame {
    /**
     * The key is appended unchanged after this prefix, so a key of k123 gives a link ending in
     * k%3Dk123.
     */
    private static final String QQ_GROUP_URI =
            "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D";
    /**
     * Sticky immersive mode: status and navigation bars stay hidden and only reappear briefly
     * after a swipe, while layout is done as if they were absent.
     */
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private static Activity sActivity;

    public static void setActivity(Activity activity) {
        sActivity = activity;
    }

    public static void setFullScreen(Dialog dialog) {
        Window window = dialog.getWindow();
        // The window flag hides the status bar, MATCH_PARENT stretches the dialog over the screen,
        // and the UI flags hide the navigation bar too.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
    }

    /**
     * The system bars come back when the window loses focus, so they are hidden again when it
     * regains it.
     */
    public static void updateFullScreen(Dialog dialog, boolean hasFocus) {
        if (hasFocus) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
        }
    }

    public static long getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null) {
            // 0 marks an unreadable package, so any update config with a version code above 0
            // counts as newer.
            return 0;
        }
        // From Android P the long version code also holds the major part; earlier releases only
        // expose the int field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    public static String getAppVersionName(Context context, String defaultName) {
        PackageInfo info = getPackageInfo(context);
        // Falls back to defaultName both when the package lookup fails and when no version name is
        // declared.
        return info == null || info.versionName == null ? defaultName : info.versionName;
    }

    public static void openUrl(String url) {
        startView(Uri.parse(url));
    }

    public static void joinQQGroup(String key) {
        startView(Uri.parse(QQ_GROUP_URI + key));
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void startView(Uri uri) {
        try {
            sActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
