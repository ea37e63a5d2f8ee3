/*
 * Contract for receiving account login, bind and switch outcomes, as either a user or an error
 * code.
 */
package com.syverel;

/**
 * Receives login, bind and switch results from Ohayoo. The first argument is a LoginType name.
 */
public interface IAccountCallback {
    void onSuccess(String loginType, LoginUser user);

    void onFailed(String loginType, int errCode, String errMsg);
}
