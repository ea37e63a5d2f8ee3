/*
 * Loads a splash ad through the LGSDK mediation service and, on show, renders it into a frame
 * layout with a logo overlay that is removed on dismissal. Because this object is both the load
 * listener and the interaction callback, every SDK event comes back here and is relayed through
 * AdsListener's reporting methods. The order of calls is config, load, the loaded callback, then
 * show.
 */
package com.syverel.ads;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syverel.ads.listeners.AdsListener;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.ad_mediation.LGMediationAdService;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdSplashAd;

/**
 * Splash ad shown in the game's frame layout, with the logo at the bottom while it runs. It is its
 * own listener. load does nothing until config has been called.
 */
public class SplashVideo extends AdsListener implements IAd, LGMediationAdService.MediationSplashAdListener,
        LGMediationAdSplashAd.InteractionCallback {
    private LGMediationAdSplashAdDTO adConfig;
    private LGMediationAdSplashAd ads;
    private FrameLayout frameLayout;
    private ImageView logoView;

    public SplashVideo(Activity activity, TTAds.AdType adType, String id) {
        super(activity, adType, id);
    }

    /**
     * Builds the request from the code id and size and prepares the logo view; calling it again
     * replaces both, so a later load uses the new settings.
     */
    public void config(String codeId, int width, int height, FrameLayout frameLayout, Drawable logo) {
        adConfig = new LGMediationAdSplashAdDTO();
        adConfig.context = activity;
        adConfig.codeID = codeId;
        adConfig.width = width;
        adConfig.height = height;
        this.frameLayout = frameLayout;
        logoView = new ImageView(activity);
        logoView.setImageDrawable(logo);
    }

    @Override
    public void load() {
        // Without config there is no request, so load returns silently and reports neither a
        // loaded nor an error event.
        if (adConfig != null) {
            LGSDK.getMediationAdService().loadSplashAd(activity, adConfig, this);
        }
    }

    @Override
    protected void showAds(int type, String channel) {
        // Reached only through AdsListener.show, which needs the loaded flag, and that flag is set
        // only after onSplashAdLoad has stored ads.
        ads.showSplashAd(frameLayout);
        // Added after the ad so that it draws on top, pinned to the bottom centre.
        frameLayout.addView(logoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    public void onError(int code, String message) {
        TToast.show(activity, "SplashAd error: " + code + ": " + message);
        adsError(code, "ad error");
    }

    @Override
    public void onSplashAdLoad(LGMediationAdSplashAd ads) {
        this.ads = ads;
        // Attached before adsLoaded reports readiness, so show and dismiss events from this ad
        // already reach this object.
        this.ads.setInteractionCallback(this);
        adsLoaded();
    }

    @Override
    public void onSplashAdShow() {
        adsShow();
    }

    @Override
    public void onSplashAdDismiss() {
        // Removes the overlay that showAds added before reporting the close.
        frameLayout.removeView(logoView);
        adsClose();
    }
}
