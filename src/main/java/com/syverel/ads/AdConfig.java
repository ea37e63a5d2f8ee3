/*
 * Immutable triple of ad type, id and unparsed JSON settings, set only through the constructor.
 */
package com.syverel.ads;

/**
 * One ad for TTAds.createAd: its type, the id the script uses for it and its JSON settings.
 */
public class AdConfig {
    public final TTAds.AdType adType;
    public final String id;
    public final String jsonParams;

    public AdConfig(TTAds.AdType adType, String id, String jsonParams) {
        this.adType = adType;
        this.id = id;
        this.jsonParams = jsonParams;
    }
}
