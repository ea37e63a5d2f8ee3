package com.syverel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.syverel.game.SyverelGame;
import com.syverel.game.app.R;

/**
 * Shows a full-screen splash dialog in the Splash theme that scales the logo view with the
 * splash_scale animation on creation. Full-screen mode is applied at creation and applied again
 * through SyverelGame whenever window focus changes. On Android P and later, the layout extends
 * into the short-edge display cutout.
 */
public class SplashDialog extends Dialog {


    public SplashDialog(@NonNull Context context) {
        super(context, R.style.Splash);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SyverelGame.setFullScreen(this);
        setContentView(R.layout.splash_dialog);
        ImageView logo = findViewById(R.id.logoView);
        Animation scale = AnimationUtils.loadAnimation(getContext(), R.anim.splash_scale);
        logo.setAnimation(scale);
        scale.start();
        setGoogleNotch();
    }

    public void showSplash() {
        show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SyverelGame.updateFullScreen(this, hasFocus);
    }

    /**
     * The version check is needed because layoutInDisplayCutoutMode and its constants exist only
     * from API 28. The changed attributes must be set back on the window for the change to take
     * effect.
     */
    private void setGoogleNotch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            //让内容扩展到刘海里面
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            this.getWindow().setAttributes(lp);
        }
    }
}
