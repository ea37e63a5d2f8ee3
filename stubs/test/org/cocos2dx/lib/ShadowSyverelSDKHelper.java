// Stand-in for the Cocos engine's native script bridge behind SyverelSDKHelper.runJs and callJs,
// which no registry serves: a Robolectric shadow (named in robolectric.properties) that prints what
// reaches the script and keeps it for tests to read.
package org.cocos2dx.lib;

import com.syverel.sdk.SyverelSDKHelper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SyverelSDKHelper.class)
public class ShadowSyverelSDKHelper {
    public static final List<String> messages = new ArrayList<>();
    public static int runJsCount;

    @Implementation
    protected static void runJs() {
        runJsCount++;
        System.out.println("runJs");
    }

    @Implementation
    protected static void callJs(String script) {
        messages.add(script);
        System.out.println("callJs: " + script);
    }
}
