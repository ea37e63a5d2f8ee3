// Stand-in for the publisher LG SDK's anti-addiction trigger, which no registry serves.
package com.ss.union.sdk.realname.result;

public class LGAntiAddictionGlobalResult {
    public final boolean exitApp;
    private final int errNo;
    private final String errMsg;

    public LGAntiAddictionGlobalResult(int errNo, String errMsg, boolean exitApp) {
        this.errNo = errNo;
        this.errMsg = errMsg;
        this.exitApp = exitApp;
    }

    public int getErrNo() {
        return errNo;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
