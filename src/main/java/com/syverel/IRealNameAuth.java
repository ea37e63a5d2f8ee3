/*
 * Callback contract that splits real-name results into check and auth outcomes, each succeeding
 * with validity and adult flags or failing with code and message.
 */
package com.syverel;

/**
 * Receives the real-name results and the anti-addiction trigger from Ohayoo.
 */
public interface IRealNameAuth {
    void onAntiAddiction(int errNo, boolean exitApp);

    void onCheckAuthSucceed(boolean isRealNameValid, boolean isAdult);

    void onCheckAuthFailed(int errCode, String errMsg);

    void onAuthSucceed(boolean isRealNameValid, boolean isAdult);

    void onAuthFailed(int errCode, String errMsg);
}
