/*
 * Holds one full-screen video slot: the listener made in the constructor tracks load state and
 * does the showing, while config builds the request that load sends to the mediation service.
 * config must be called before load, or load does nothing.
 */
package com.syverel.ads;

import android.app.Activity;

import com.syverel.ads.listeners.FullScreenVideoAdListener;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;

public class FullScreenVideo implements IAd {
    private LGMediationAdFullScreenVideoAdDTO adConfig;
    private FullScreenVideoAdListener listener;
    private Activity activity;

    public FullScreenVideo(Activity activity, String id) {
        this.activity = activity;
        this.listener = new FullScreenVideoAdListener(activity, id);
    }



    @Override
    public void show(int type, String channel) {
        listener.show(type, channel);
    }

    @Override
    public boolean isLoaded() {
        return listener.isLoaded();
    }

    /**
     * Each call builds a fresh request that replaces the previous one, with deep links enabled and
     * video options from getVideoOption.
     */
    public void config(String codeId, int width, int height, int orientation) {
        adConfig = new LGMediationAdFullScreenVideoAdDTO();
        adConfig.context = activity;
        adConfig.codeID = codeId;
        adConfig.supDeepLink = true;
        adConfig.videoOption = VideoOptionUtil.getVideoOption();
        adConfig.videoPlayOrientation = orientation;
    }

    @Override
    public void load() {
        if (adConfig != null) {
            LGSDK.getMediationAdService().loadFullScreenVideoAd(activity, adConfig, listener);
        }
    }
}
