// Stand-in for the publisher LG SDK's privacy-policy callback, which no registry serves.
package com.ss.union.login.sdk.callback;

import java.util.List;

public interface LGPrivacyPolicyCallback {
    List<String> onUserAgree();
}
