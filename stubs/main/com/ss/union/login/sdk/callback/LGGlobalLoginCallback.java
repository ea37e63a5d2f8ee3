// Stand-in for the publisher LG SDK's sign-in callback, which no registry serves. feature: 1 login,
// 2 bind, 3 switch.
package com.ss.union.login.sdk.callback;

import com.ss.union.login.sdk.LGException;
import com.ss.union.login.sdk.model.User;

public interface LGGlobalLoginCallback {
    void onSuccess(User user, int feature);

    void onFail(LGException exception, int feature);
}
