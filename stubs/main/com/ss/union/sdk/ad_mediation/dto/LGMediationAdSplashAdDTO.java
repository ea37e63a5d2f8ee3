// Stand-in for the publisher LG SDK's splash ad request, which no registry serves.
package com.ss.union.sdk.ad_mediation.dto;

import android.content.Context;

public class LGMediationAdSplashAdDTO {
    public Context context;
    public String codeID;
    public int width;
    public int height;
}
