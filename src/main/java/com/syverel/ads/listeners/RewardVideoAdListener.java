/*
 * Adapts a mediation rewarded video ad to the shared AdsListener flow. onRewardVideoAdLoad stores
 * the ad and signals readiness with adsLoaded. showAds re-registers this object as the interaction
 * callback and plays the stored ad, which must already be loaded. Playback events (show,
 * completion or skip, reward check, close and errors) are each passed to a base method.
 */
package com.syverel.ads.listeners;

import android.app.Activity;

import com.syverel.ads.TTAds;
import com.syverel.ads.TToast;
import com.ss.union.sdk.ad_mediation.LGMediationAdService;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdRewardVideoAd;

public class RewardVideoAdListener extends AdsListener implements LGMediationAdRewardVideoAd.InteractionCallback,
        LGMediationAdService.MediationRewardVideoAdListener {
    private  LGMediationAdRewardVideoAd ads;
    public RewardVideoAdListener(Activity activity, TTAds.AdType type, String id) {
        super(activity, type, id);
    }

    @Override
    protected void showAds(int type, String channel) {
        ads.setInteractionCallback(this);
       ads.showRewardVideoAd(activity);
    }

    /**
     * Load failures arrive here with the SDK's code, while playback failures come through
     * onVideoError with a fixed code of -1.
     */
    @Override
    public void onError(int code, String message) {
        TToast.show(activity,"RewardVideo_error: "+code+": "+message);
        adsError(code,"ad error");
    }

    @Override
    public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ads) {
        this.ads = ads;
        this.ads.setInteractionCallback(this);
        adsLoaded();
        TToast.show(activity, "RewardVideoAd loaded");
    }

    @Override
    public void onRewardVideoCached(LGMediationAdRewardVideoAd lgMediationAdRewardVideoAd) {

    }

    @Override
    public void onRewardedAdShow() {
        TToast.show(activity, "RewardVideoAd show");
        adsShow();
    }

    @Override
    public void onRewardClick() {
        TToast.show(activity, "RewardVideoAd bar click");
    }

    @Override
    public void onRewardedAdClosed() {
        TToast.show(activity, "RewardVideoAd close");
        adsClose();
    }

    @Override
    public void onVideoComplete() {
        TToast.show(activity,"RewardVideoAd complete");
        adsComplete(true);
    }

    @Override
    public void onVideoError() {
        TToast.show(activity, "RewardVideoAd error");
        adsError(-1,"reward_video");
    }

    /**
     * Only the validity flag reaches the base class; the amount and reward name appear only in the
     * toast.
     */
    @Override
    public void onRewardVerify(boolean isRewardValid, float rewardAmount, String rewardName) {
        TToast.show(activity, "verify:" + isRewardValid + " amount:" + rewardAmount + " name:" + rewardName);
        adsRewardVerfiy(isRewardValid);
    }

    /**
     * A skip counts as an incomplete view and is reported as adsComplete(false), without a toast.
     */
    @Override
    public void onSkippedVideo() {

        adsComplete(false);
    }
}
