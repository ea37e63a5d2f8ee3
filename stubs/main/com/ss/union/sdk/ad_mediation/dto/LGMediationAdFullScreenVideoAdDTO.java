// Stand-in for the publisher LG SDK's full-screen video request, which no registry serves.
package com.ss.union.sdk.ad_mediation.dto;

import android.content.Context;

import com.ss.union.sdk.ad_mediation.video.LGMediationAdVideoOption;

public class LGMediationAdFullScreenVideoAdDTO {
    public Context context;
    public String codeID;
    public int videoPlayOrientation;
    public LGMediationAdVideoOption videoOption;
    public boolean supDeepLink;
}
