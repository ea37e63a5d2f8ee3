// Stand-in for the publisher LG SDK's loaded splash ad, which no registry serves: a show puts a
// plain view into the container, then reports show and dismiss on the main looper and removes it.
package com.ss.union.sdk.ad_mediation.type;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class LGMediationAdSplashAd {
    public interface InteractionCallback {
        void onSplashAdShow();

        void onSplashAdDismiss();
    }

    private InteractionCallback callback;

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showSplashAd(ViewGroup container) {
        InteractionCallback callback = this.callback;
        View adView = new View(container.getContext());
        adView.setBackgroundColor(Color.DKGRAY);
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Show and dismiss arrive together on the next main-looper turn, so the view never stays
        // up the way a real splash does.
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onSplashAdShow();
            container.removeView(adView);
            callback.onSplashAdDismiss();
        });
    }
}
