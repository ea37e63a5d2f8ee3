/*
 * Base class for concrete ads: subclasses implement showAds and call the protected ads* methods
 * from their SDK callbacks, and each call is forwarded to the shared TTAds callback tagged with
 * this ad's type and id. The loaded flag is set only by adsLoaded and cleared only by a show that
 * passes the check.
 */
package com.syverel.ads.listeners;

import android.app.Activity;

import com.syverel.ads.TTAds;

/**
 * Keeps one ad's loaded state and reports its events to TTAds.callback() with its type and id.
 */
public abstract class AdsListener {
    /**
     * Error code passed to adsError when show finds no loaded ad.
     */
    private static final int ERROR_NOT_LOADED = -2;

    protected Activity activity;
    private final TTAds.AdType type;
    private final String id;
    private boolean loaded = false;

    public AdsListener(Activity activity, TTAds.AdType type, String id) {
        this.activity = activity;
        this.type = type;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows only a loaded ad, and clears the loaded state at once so that a load right after the
     * show requests the next ad. An ad that is not loaded reports an error instead.
     */
    public void show(int type, String channel) {
        if (!loaded) {
            adsError(ERROR_NOT_LOADED, "ad not loaded");
            return;
        }
        loaded = false;
        showAds(type, channel);
    }

    protected abstract void showAds(int type, String channel);

    protected void adsLoaded() {
        // Set before the callback, so a query made from within onLoaded already sees true.
        loaded = true;
        TTAds.callback().onLoaded(type, id);
    }

    protected void adsShow() {
        TTAds.callback().onShow(type, id);
    }

    protected void adsClose() {
        TTAds.callback().onClose(type, id);
    }

    protected void adsComplete(boolean complete) {
        TTAds.callback().onComplete(type, id, complete);
    }

    protected void adsRewardVerfiy(boolean rewardVerify) {
        TTAds.callback().onRewardVerify(type, id, rewardVerify);
    }

    protected void adsError(int code, String message) {
        TTAds.callback().onError(type, id, code, message);
    }
}
