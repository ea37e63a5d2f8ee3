// Stand-in for the publisher LG SDK's mediated ad service, which no registry serves. An ad service
// is not rebuilt: a load without a code id fails, any other load gives an ad at once; every answer
// is posted on the main looper.
package com.ss.union.sdk.ad_mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.union.sdk.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.sdk.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.sdk.ad_mediation.type.LGMediationAdSplashAd;

public class LGMediationAdService {
    private static final int ERROR_NO_CODE_ID = 40100;

    public interface LoadErrorListener {
        void onError(int code, String message);
    }

    public interface MediationRewardVideoAdListener extends LoadErrorListener {
        void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad);

        void onRewardVideoCached(LGMediationAdRewardVideoAd ad);
    }

    public interface MediationFullScreenVideoAdListener extends LoadErrorListener {
        void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd ad);

        void onFullVideoCached(LGMediationAdFullScreenVideoAd ad);
    }

    public interface MediationSplashAdListener extends LoadErrorListener {
        void onSplashAdLoad(LGMediationAdSplashAd ad);
    }

    public void loadRewardVideoAd(Activity activity, LGMediationAdRewardVideoAdDTO request,
                                  MediationRewardVideoAdListener listener) {
        LGMediationAdRewardVideoAd ad = new LGMediationAdRewardVideoAd(request);
        load(request.codeID, listener, () -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(Activity activity, LGMediationAdFullScreenVideoAdDTO request,
                                      MediationFullScreenVideoAdListener listener) {
        LGMediationAdFullScreenVideoAd ad = new LGMediationAdFullScreenVideoAd();
        load(request.codeID, listener, () -> {
            listener.onFullVideoAdLoad(ad);
            listener.onFullVideoCached(ad);
        });
    }

    public void loadSplashAd(Activity activity, LGMediationAdSplashAdDTO request, MediationSplashAdListener listener) {
        LGMediationAdSplashAd ad = new LGMediationAdSplashAd();
        load(request.codeID, listener, () -> listener.onSplashAdLoad(ad));
    }

    private static void load(String codeId, LoadErrorListener listener, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                listener.onError(ERROR_NO_CODE_ID, "codeID is empty");
            } else {
                loaded.run();
            }
        });
    }
}
