// Stand-in for the publisher LG SDK's real-name verification callback, which no registry serves.
package com.ss.union.login.sdk.callback;

import com.ss.union.login.sdk.LGException;

public interface LGRealNameAuthCallback {
    void onSuccess(boolean isRealNameValid, boolean isAdult);

    void onFail(LGException e);
}
