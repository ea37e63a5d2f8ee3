// Stand-in for the publisher LG SDK's rewarded video request, which no registry serves.
package com.ss.union.sdk.ad_mediation.dto;

import android.content.Context;

import com.ss.union.sdk.ad_mediation.video.LGMediationAdVideoOption;

public class LGMediationAdRewardVideoAdDTO {
    public Context context;
    public String codeID;
    public String userID;
    public String rewardName;
    public int rewardAmount;
    public int videoPlayOrientation;
    public LGMediationAdVideoOption videoOption;
    public boolean supDeepLink;
}
