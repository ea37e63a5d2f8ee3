/*
 * Drives ads through SyverelSDKHelper by creating, loading and showing each ad type, then reads
 * back the ad events sent to the script for that ad's id.
 */
package com.syverel;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syverel.ads.listeners.FullScreenVideoAdListener;
import com.syverel.sdk.SyverelSDKHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class AdsTest extends AppHarness {

    @Test
    public void eachAdTypeLoadsAndShows() throws Exception {
        // The reward video reports a load again after close, so it is loaded once more at the end,
        // while the full-screen video reports two loads before show and none after.
        assertEquals(asList("loaded", "show", "complete", "verify", "close", "loaded"), play("RewardVideo"));
        assertEquals(asList("loaded", "loaded", "show", "complete", "close"), play("FullScreenVideo"));
        assertEquals(asList("loaded", "show", "close"), play("SplashVideo"));
        assertTrue(SyverelSDKHelper.isAdLoaded("RewardVideo"));
        assertFalse(SyverelSDKHelper.isAdLoaded("FullScreenVideo"));
    }

    @Test
    public void loadWithoutCodeIdAndShowWhenNotLoadedReportErrors() throws Exception {
        // An empty code id makes load report an error instead of a loaded event.
        SyverelSDKHelper.createAd("RewardVideo", "noCode", "");
        SyverelSDKHelper.loadAd("noCode");
        idle();
        assertEquals(singletonList("error"), events("noCode"));
        SyverelSDKHelper.createAd("FullScreenVideo", "notLoaded", "code");
        SyverelSDKHelper.showAd("notLoaded", 0, "");
        idle();
        assertEquals(singletonList("error"), events("notLoaded"));
        assertFalse(SyverelSDKHelper.isAdLoaded("unknown"));
    }

    @Test
    public void skippedFullScreenVideoIsNotComplete() throws Exception {
        // Calling the listener directly skips createAd, so its event is the only message sent.
        new FullScreenVideoAdListener(activity, "skipped").onSkippedVideo();
        idle();
        JSONObject data = new JSONObject(sent().get(0)).getJSONObject("data");
        assertEquals("complete", data.getString("event"));
        assertFalse(data.getBoolean("complete"));
    }

    private List<String> play(String type) throws Exception {
        // The type name also serves as the ad id, so events can be filtered by it.
        SyverelSDKHelper.createAd(type, type, "code-" + type);
        SyverelSDKHelper.loadAd(type);
        idle();
        assertTrue(SyverelSDKHelper.isAdLoaded(type));
        SyverelSDKHelper.showAd(type, 0, "");
        idle();
        return events(type);
    }

    /**
     * The unread ad events of the ad with the given id, in order.
     */
    private List<String> events(String id) throws Exception {
        List<String> events = new ArrayList<>();
        for (String message : sent()) {
            JSONObject json = new JSONObject(message);
            JSONObject data = json.getJSONObject("data");
            // Ad messages carry the ad id in data.type; the noCode case shows it is the id, not
            // the ad type.
            if ("ads".equals(json.getString("action")) && id.equals(data.getString("type"))) {
                events.add(data.getString("event"));
            }
        }
        return events;
    }
}
