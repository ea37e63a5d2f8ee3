/*
 * Receiver for ad lifecycle events, each tagged with ad type and id; complete and rewardVerify
 * carry boolean outcomes for the finished video and the reward check.
 */
package com.syverel.ads.listeners;

import com.syverel.ads.TTAds;

/**
 * Ad events for the script side. name is the id the ad was created with.
 */
public interface AdsCallback {
    void onError(TTAds.AdType adFormat, String name, int errorCode, String errorMessage);

    void onLoaded(TTAds.AdType adFormat, String name);

    void onShow(TTAds.AdType adFormat, String name);

    void onComplete(TTAds.AdType adFormat, String name, boolean complete);

    void onClose(TTAds.AdType adFormat, String name);

    void onRewardVerify(TTAds.AdType adFormat, String name, boolean rewardVerify);
}
