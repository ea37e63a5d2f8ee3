/*
 * Builds the video options attached to ad requests: getVideoOption for full-screen video and
 * getRewardVideoOption for rewarded video. Each call builds a fresh object, and both methods use
 * the same settings. These are an extra option block for one network with sound on, a detail page
 * shown, no player controls, a 5 to 15 second duration range and auto-play policy 0, wrapped in an
 * option with muting off and app volume 1.0. Editing one method leaves the other unchanged, so
 * both need the same change to keep the two ad types alike.
 */
package com.syverel.ads;

import com.bytedance.msdk.api.GDTExtraOption;
import com.ss.union.sdk.ad_mediation.video.LGMediationAdVideoOption;

public class VideoOptionUtil {


    /**
     * Called by FullScreenVideo.config for each new request.
     */
    public static LGMediationAdVideoOption getVideoOption() {
        //额外配置优量汇自定义广告视频
        GDTExtraOption gdtOption = new GDTExtraOption.Builder()
                .setGDTAutoPlayMuted(false)//自定义广告视频播放时是否静音，仅对自定义广告的视频生效
                .setGDTDetailPageMuted(false)//自定义广告视频落地页（detailPage）继续播放时是否静音，仅对自定义广告的视频生效
                .setGDTEnableDetailPage(true)//自定义广告视频落地页是否展示，仅自定义广告的视频生效
                .setGDTEnableUserControl(false)//自定义广告视频播放器是否展示控制按钮，仅自定义广告的视频生效。
                .setGDTMaxVideoDuration(15)//设置最大显示时长（秒），仅对自定义广告的视频生效
                .setGDTMinVideoDuration(5)//设置最小显示时长（秒），仅对自定义广告的视频生效
                .setAutoPlayPolicy(0)//自定义广告的视频设置 自动播放视频时网络规则。 0：WIFI下自动播放、移动网络下手动播放
                .build();
        return new LGMediationAdVideoOption.Builder()
                //穿山甲自定义视频广告是否静音，仅对自定义广告的视频生效
                .setMuted(false)
                //ADMOB全屏激励视频和Rewarded Interstitial Ad中App音量的大小。范围是0~1，1最大，0最小。仅对ADMOB激励视频生效
                .setAdMobAppVolume(1.0f)
                //优量汇额外设置
                .setGDTExtraOption(gdtOption)
                .build();
    }


    /**
     * Called by RewardVideo.config, with settings matching getVideoOption.
     */
    public static LGMediationAdVideoOption getRewardVideoOption() {
        //额外配置优量汇自定义广告视频
        GDTExtraOption gdtOption = new GDTExtraOption.Builder()
                .setGDTAutoPlayMuted(false)//自定义广告视频播放时是否静音，仅对自定义广告的视频生效
                .setGDTDetailPageMuted(false)//自定义广告视频落地页（detailPage）继续播放时是否静音，仅对自定义广告的视频生效
                .setGDTEnableDetailPage(true)//自定义广告视频落地页是否展示，仅自定义广告的视频生效
                .setGDTEnableUserControl(false)//自定义广告视频播放器是否展示控制按钮，仅自定义广告的视频生效。
                .setGDTMaxVideoDuration(15)//设置最大显示时长（秒），仅对自定义广告的视频生效
                .setGDTMinVideoDuration(5)//设置最小显示时长（秒），仅对自定义广告的视频生效
                .setAutoPlayPolicy(0)//自定义广告的视频设置 自动播放视频时网络规则。 0：WIFI下自动播放、移动网络下手动播放
                .build();
        return new LGMediationAdVideoOption.Builder()
                .setMuted(false)
                .setAdMobAppVolume(1.0f)
                .setGDTExtraOption(gdtOption)
                .build();
    }
}
