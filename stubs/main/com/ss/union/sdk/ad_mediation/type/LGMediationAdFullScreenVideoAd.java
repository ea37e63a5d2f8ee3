// Stand-in for the publisher LG SDK's loaded full-screen video, which no registry serves: a show
// plays the callbacks in order on the main looper.
package com.ss.union.sdk.ad_mediation.type;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class LGMediationAdFullScreenVideoAd {
    public interface InteractionCallback {
        void onFullVideoAdShow();

        void onFullVideoAdClick();

        void onFullVideoAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();
    }

    private InteractionCallback callback;

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    /**
     * The activity goes unused and nothing plays, whereas the real SDK shows the video in it.
     */
    public void showFullScreenVideoAd(Activity activity) {
        InteractionCallback callback = this.callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onFullVideoAdShow();
            callback.onVideoComplete();
            callback.onFullVideoAdClosed();
        });
    }
}
