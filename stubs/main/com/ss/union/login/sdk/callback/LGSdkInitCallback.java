// Stand-in for the publisher LG SDK's init callback, which no registry serves.
package com.ss.union.login.sdk.callback;

public interface LGSdkInitCallback {
    void onInitSuccess();
}
