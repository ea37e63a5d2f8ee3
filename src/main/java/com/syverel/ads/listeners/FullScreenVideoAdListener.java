/*
 * Bridges a mediation full-screen video ad to the shared AdsListener flow. The SDK's load or
 * cached callback stores the ad, registers this object for its interaction events, and reports
 * readiness through adsLoaded. showAds then plays the stored ad. The later show, close, complete,
 * skip and error callbacks each raise a toast and call the matching base method.
 */
package com.syverel.ads.listeners;

import android.app.Activity;

import com.syverel.ads.TTAds;
import com.syverel.ads.TToast;
import com.ss.union.sdk.ad_mediation.LGMediationAdService;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdFullScreenVideoAd;

public class FullScreenVideoAdListener extends AdsListener implements LGMediationAdFullScreenVideoAd.InteractionCallback,
        LGMediationAdService.MediationFullScreenVideoAdListener {
    private LGMediationAdFullScreenVideoAd ads;

    public FullScreenVideoAdListener(Activity activity, String id) {
        super(activity, TTAds.AdType.FullScreenVideo, id);
    }

    @Override
    protected void showAds(int type, String channel) {
        // type and channel are not used here. ads is set only by the load or cached callbacks.
        ads.showFullScreenVideoAd(activity);
    }

    @Override
    public void onError(int code, String message) {
        TToast.show(activity, message);
        adsError(code,"ad error");
    }
    @Override
    public void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd ads) {
        TToast.show(activity,"FullVideoAd loaded");
        this.ads = ads;
        this.ads.setInteractionCallback(this);
        adsLoaded();
    }

    @Override
    public void onFullVideoCached(LGMediationAdFullScreenVideoAd ads) {
        TToast.show(activity,"FullVideoAd loaded");
        this.ads = ads;
        this.ads.setInteractionCallback(this);
        adsLoaded();

    }

    @Override
    public void onFullVideoAdShow() {
        TToast.show(activity,"FullVideoAd show");
        adsShow();
    }

    @Override
    public void onFullVideoAdClick() {
        TToast.show(activity,"FullVideoAd bar click");
    }

    @Override
    public void onFullVideoAdClosed() {
        TToast.show(activity,"FullVideoAd close");
        adsClose();
    }

    /**
     * A finished video reports adsComplete(true) and onSkippedVideo reports adsComplete(false), so
     * completion and skip differ only in the flag passed.
     */
    @Override
    public void onVideoComplete() {
        TToast.show(activity,"FullVideoAd complete");
        adsComplete(true);
    }

    @Override
    public void onVideoError() {
        TToast.show(activity,"FullVideoAd error");
        adsError(-1,"Fullvideoad error");
    }

    @Override
    public void onSkippedVideo() {
        TToast.show(activity,"FullVideoAd skipped");
        adsComplete(false);
    }
}
