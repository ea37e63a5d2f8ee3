// Stand-in for the publisher LG SDK's real-name check callback, which no registry serves.
package com.ss.union.sdk.realname.callback;

public interface LGCheckDeviceRealNameCallback {
    void onSuc(boolean isRealNameValid, boolean isAdult);

    void onFail(int errorCode, String msg);
}
