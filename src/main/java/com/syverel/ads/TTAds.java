/*
 * Keeps a static registry of ad slots keyed by caller id, built from JSON configs, and routes
 * load, show and loaded checks to them. initAds must run first. It supplies the activity, splash
 * container and logo, the error callback and the screen size used as default width and height, and
 * it creates the registry, so calling it again empties the registry. createAd picks the slot class
 * from the ad type, registers it and parses its JSON, reporting any parse failure to the callback
 * with code -3.
 */
package com.syverel.ads;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.syverel.ads.listeners.AdsCallback;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.sdk.ad.LGAdManager;

import java.util.HashMap;

import org.json.JSONObject;

public class TTAds {

    public enum AdType {
        RewardVideo,
        FullScreenVideo,
        SplashVideo
    }

    /**
     * Error code passed to onError when an ad's JSON config cannot be used.
     */
    private static final int ERROR_BAD_CONFIG = -3;

    public static AdsCallback callback() {
        return sAdsCallback;
    }

    private static Activity sActivity;

    private static FrameLayout sFrameLayout;
    private static LGAdManager lgAdManager;
    private static AdsCallback sAdsCallback;
    /**
     * Keyed by caller id; putting a repeated id replaces the earlier slot.
     */
    private static HashMap<String, IAd> sAds;

    private static Drawable sSplashLogo;

    /**
     * Filled from the display metrics in initAds and used only as defaults when a config omits
     * width or height.
     */
    private static int sScreenWidth;
    private static int sScreenHeight;

    public static void initAds(Activity activity, FrameLayout frameLayout, Drawable drawable, AdsCallback callback) {

        sActivity = activity;
        sFrameLayout = frameLayout;
        sAdsCallback = callback;

        sSplashLogo = drawable;

        Resources res = activity.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        sScreenWidth = dm.widthPixels;
        sScreenHeight = dm.heightPixels;

        sAds = new HashMap<>();
        lgAdManager = LGSDK.getAdManager();
    }


    public static LGAdManager ads() {
        return lgAdManager;
    }

    /**
     * Creates slots in argument order, so of two configs with the same id the later one wins; an
     * empty call does nothing.
     */
    public static void createAds(AdConfig... configs) {

        for (AdConfig a: configs) {
            createAd(a);
        }
    }

    /**
     * A null adType throws when the switch reads it, before anything is registered.
     */
    public static void createAd(AdConfig config) {
        AdType t = config.adType;
        String id = config.id;
        String p = config.jsonParams;

        IAd ad;

         switch (t) {
            case FullScreenVideo:
                ad = new FullScreenVideo(sActivity, id);
                // The ad is registered before its JSON is parsed. A parse error leaves it in the
                // map unconfigured and reports an error event for its id, and the same order
                // applies to the other types.
                sAds.put(id, ad);
                configFullscreenVideo((FullScreenVideo)ad, id, p);
                break;

            case RewardVideo:
                ad = new RewardVideo(sActivity, lgAdManager, t, id);
                sAds.put(id, ad);
                configRewardVideo((RewardVideo) ad, id, p);
                break;

            case SplashVideo:
                ad = new SplashVideo(sActivity, t, id);
                sAds.put(id, ad);
                configSplashVideo((SplashVideo) ad, id, p);
                break;
        }
    }

    /**
     * The id must come from createAd: unlike isAdLoaded, a missing id is not checked here.
     */
    public static void loadAd(String id) {
        IAd ad = sAds.get(id);
        ad.load();
    }

    /**
     * Unknown ids report false instead of throwing.
     */
    public static boolean isAdLoaded(String id) {
        IAd ad = sAds.get(id);
        if (ad == null) {
            return false;
        }

        return ad.isLoaded();
    }

    /**
     * scene and platform pass through unchanged as the show type and channel; as in loadAd, the id
     * must already be registered.
     */
    public static void showAd(String id, int scene, String platform) {
        IAd ad = sAds.get(id);
        ad.show(scene, platform);
    }

    /**
     * Returns null for an unknown id.
     */
    public static IAd getAd(String id) {
        return sAds.get(id);
    }

    private static void configRewardVideo(RewardVideo adView, String id, String config) {

        // Keys codeId, name, count, userId and orientation are required; width and height are
        // optional. Example: {"codeId":"a","name":"coin","count":10,"userId":"u","orientation":1}.
        // A missing key or bad JSON skips config after printing the trace and reports an error.
        try {
            JSONObject obj = new JSONObject(config);

            String codeId = obj.getString("codeId");
            String rewardName = obj.getString("name");
            int rewardAmount = obj.getInt("count");
            String userID = obj.getString("userId");
            // Missing width or height fall back to the screen size captured in initAds.
            int width = obj.optInt("width", sScreenWidth);
            int height = obj.optInt("height", sScreenHeight);
            int videoPlayOrientation = obj.getInt("orientation");

            adView.config(codeId,
                    rewardName,
                    rewardAmount,
                    userID,
                    width,
                    height,
                    videoPlayOrientation);

        } catch (Exception e) {
            e.printStackTrace();
            sAdsCallback.onError(AdType.RewardVideo, id, ERROR_BAD_CONFIG, e.toString());
        }
    }

    /**
     * Only codeId is required; the splash slot also receives the container and logo saved by
     * initAds.
     */
    private static void configSplashVideo(SplashVideo adView, String id, String config) {
        try {
            JSONObject obj = new JSONObject(config);
            String codeId = obj.getString("codeId");
            int width = obj.optInt("width", sScreenWidth);
            int height = obj.optInt("height", sScreenHeight);

            adView.config(
                    codeId,
                    width,
                    height,
                    sFrameLayout,
                    sSplashLogo);

        } catch (Exception e) {
            e.printStackTrace();
            sAdsCallback.onError(AdType.SplashVideo, id, ERROR_BAD_CONFIG, e.toString());
        }
    }

    private static void configFullscreenVideo(FullScreenVideo adView, String id, String config) {

        try {
            // codeId and orientation are required. Any failure skips config, which leaves load a
            // no-op, and reports an error.
            JSONObject obj = new JSONObject(config);
            String codeId = obj.getString("codeId");
            int width = obj.optInt("width", sScreenWidth);
            int height = obj.optInt("height", sScreenHeight);
            int videoPlayOrientation = obj.getInt("orientation");

            adView.config(
                    codeId,
                    width,
                    height,
                    videoPlayOrientation);

        } catch (Exception e) {
            e.printStackTrace();
            sAdsCallback.onError(AdType.FullScreenVideo, id, ERROR_BAD_CONFIG, e.toString());
        }
    }

    /**
     * A slot that is not yet loaded only starts a load, so the caller must call again after
     * loading to show it.
     */
    private static void showFullscreenVideo(FullScreenVideo adView, int type, String channel) {
        boolean loaded = adView.isLoaded();
        if (!loaded) {
            adView.load();
        } else {
            adView.show(type, channel);
        }
    }
}
