/*
 * Joins the Cocos activity to SyverelSDKHelper, starts ads with the app logo, shows the splash
 * dialog and installs a script runner that hands script text to callJs on the GL thread. Resume
 * and pause are reported to the helper as foreground and background.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.syverel.dialog.SplashDialog;
import com.syverel.game.app.R;
import com.syverel.sdk.SyverelSDKHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: joins SyverelSDKHelper, shows the splash and passes messages to the script.
 */
public class AppActivity extends Cocos2dxActivity {
    private SplashDialog splashDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SyverelSDKHelper helper = SyverelSDKHelper.getInstance();
        helper.initActivity(this);
        helper.initAds(this, getDrawable(R.drawable.logo));
        splashDialog = new SplashDialog(this);
        splashDialog.showSplash();
        SyverelSDKHelper.setScriptRunner(new SyverelSDKHelper.ScriptRunner() {
            // While this is false, scripts passed to run are dropped, not queued, so they are
            // lost.
            private boolean enabled = true;

            @Override
            public void run(String script) {
                if (enabled) {
                    // Script calls are posted to the GL thread instead of running on the caller's
                    // thread.
                    runOnGLThread(() -> SyverelSDKHelper.callJs(script));
                }
            }

            @Override
            public void setEnable(boolean enabled) {
                this.enabled = enabled;
            }
        });
        // The engine reports itself initialised once its GL thread runs.
        runOnGLThread(helper::onGameEngineInitialized);
    }

    public FrameLayout getFrameLayout() {
        return mFrameLayout;
    }

    /**
     * Dismisses the dialog created in onCreate, so it must not be called before onCreate.
     */
    public void hideSplash() {
        splashDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SyverelSDKHelper.enterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SyverelSDKHelper.enterBackground();
    }
}
