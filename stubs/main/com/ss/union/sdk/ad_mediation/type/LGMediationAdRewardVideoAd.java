// Stand-in for the publisher LG SDK's loaded rewarded video, which no registry serves: a show plays
// the callbacks in order on the main looper.
package com.ss.union.sdk.ad_mediation.type;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.sdk.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;

public class LGMediationAdRewardVideoAd {
    public interface InteractionCallback {
        void onRewardedAdShow();

        void onRewardClick();

        void onRewardedAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean isRewardValid, float rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private final LGMediationAdRewardVideoAdDTO request;
    private InteractionCallback callback;

    public LGMediationAdRewardVideoAd(LGMediationAdRewardVideoAdDTO request) {
        this.request = request;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    /**
     * The activity goes unused and nothing is drawn, unlike the real SDK, which shows its video in
     * that activity.
     */
    public void showRewardVideoAd(Activity activity) {
        InteractionCallback callback = this.callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onRewardedAdShow();
            callback.onVideoComplete();
            callback.onRewardVerify(true, request.rewardAmount, request.rewardName);
            callback.onRewardedAdClosed();
        });
    }
}
