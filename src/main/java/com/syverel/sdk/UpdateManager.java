/*
 * Stateless singleton: checkUpdate parses the config, compares its version code with the installed
 * one from SyverelGame, and only for a newer version shows a dialog whose download button opens
 * the URL through SyverelGame.openUrl.
 */
package com.syverel.sdk;

import android.app.Activity;
import android.app.AlertDialog;

import com.syverel.game.SyverelGame;

import org.json.JSONObject;

/**
 * Offers the download of a newer version, as named by the apk update config from setChannel.
 */
public class UpdateManager {
    private static final UpdateManager sInstance = new UpdateManager();

    public static UpdateManager getInstance() {
        return sInstance;
    }

    /**
     * config is {"versionCode":13,"url":"https://..."}: the newest version code and its download.
     * Only a version code above the app's own shows the dialog. An empty or bad config shows
     * nothing after printing the trace.
     */
    public void checkUpdate(Activity activity, String config) {
        try {
            JSONObject json = new JSONObject(config);
            long versionCode = json.getLong("versionCode");
            String url = json.getString("url");
            // Equal versions count as current: with the app at 12, a config of 12 returns here
            // while 13 shows the dialog.
            if (versionCode <= SyverelGame.getAppVersionCode(activity)) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setTitle("发现新版本")
                    .setMessage("请下载新版本")
                    .setPositiveButton("下载", (dialog, which) -> SyverelGame.openUrl(url))
                    .setNegativeButton("取消", null)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
