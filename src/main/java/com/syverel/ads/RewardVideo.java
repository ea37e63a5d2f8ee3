/*
 * Holds one rewarded video slot. The request object is created in the constructor and filled in by
 * config, the listener tracks load state and does the showing, and show asks for the next ad right
 * after passing the show on.
 */
package com.syverel.ads;

import android.app.Activity;
import android.util.Log;

import com.syverel.ads.listeners.RewardVideoAdListener;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.ad.LGAdManager;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;

public class RewardVideo implements IAd {
    private LGMediationAdRewardVideoAdDTO adConfig;
    private RewardVideoAdListener listener;

    private Activity activity;

    private LGAdManager lgAdManager;
    private final String TAG = "RewardVideo";
    public RewardVideo(Activity activity, LGAdManager lgAdManager, TTAds.AdType adType, String id) {
        this.activity = activity;
        this.lgAdManager = lgAdManager;
        this.adConfig = new LGMediationAdRewardVideoAdDTO();
        adConfig.context = activity;
        this.listener = new RewardVideoAdListener(activity, adType, id);
    }

    @Override
    public void show(int type, String channel) {
        Log.d(TAG, String.format("show: %s, %s", listener.getId(), adConfig.codeID));
        listener.show(type, channel);
        // load only sends a request when the listener does not report an ad loaded, so this asks
        // for a new ad only if the listener stops reporting one after the show, and a still-loaded
        // ad is not requested twice.
        load();
    }

    @Override
    public boolean isLoaded() {
        return listener.isLoaded();
    }

    /**
     * Overwrites the request fields in place; userID, rewardName and rewardAmount describe the
     * reward, and video options come from getRewardVideoOption.
     */
    public void config(String codeId,
                       String rewardName,
                       int rewardAmount,
                       String userID,
                       int width, int height, int orientation) {
        adConfig.codeID = codeId;
        adConfig.userID = userID;
        adConfig.rewardName = rewardName;
        adConfig.rewardAmount = rewardAmount;
        adConfig.videoPlayOrientation = orientation;
        adConfig.videoOption = VideoOptionUtil.getRewardVideoOption();
        adConfig.supDeepLink = true;
    }

    @Override
    public void load() {
        if (adConfig != null && !listener.isLoaded()) {
            LGSDK.getMediationAdService().loadRewardVideoAd(activity, adConfig, listener);
        }
    }
}
