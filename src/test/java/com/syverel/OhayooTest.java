/*
 * Covers the Ohayoo side through SyverelSDKHelper: the script starts only after both the engine
 * and Ohayoo have initialised, account switch, bind and login results reach the script with a
 * stable openId, real-name checks change after authentication, and anti-addiction messages are
 * held until sdkInit.
 */
package com.syverel;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syverel.sdk.DefaultAccountCallback;
import com.syverel.sdk.SyverelSDKHelper;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.ShadowSyverelSDKHelper;
import org.json.JSONObject;
import org.junit.Test;

public class OhayooTest extends AppHarness {

    @Test
    public void runJsRunsOnceAfterBothInitsInEitherOrder() {
        // Both orders of the two init signals are tried, each on a fresh helper, so earlier runs
        // do not count.
        for (boolean engineFirst : new boolean[]{true, false}) {
            SyverelSDKHelper helper = new SyverelSDKHelper();
            int runs = ShadowSyverelSDKHelper.runJsCount;
            if (engineFirst) {
                helper.onGameEngineInitialized();
            } else {
                helper.onOhayooInit();
            }
            idle();
            // One signal alone must not start the script.
            assertEquals(runs, ShadowSyverelSDKHelper.runJsCount);
            helper.onOhayooInit();
            helper.onGameEngineInitialized();
            // A repeated Ohayoo init after both signals must not run it a second time.
            helper.onOhayooInit();
            idle();
            assertEquals(runs + 1, ShadowSyverelSDKHelper.runJsCount);
        }
    }

    @Test
    public void accountCallsReachScript() throws Exception {
        SyverelSDKHelper.switchAccount();
        idle();
        JSONObject visitor = last("login_user");
        assertEquals("succeed", visitor.getString("event"));
        // Switching signs in as a visitor; the openId is kept to compare after binding and logging
        // in.
        String openId = visitor.getJSONObject("data").getString("openId");
        assertTrue(SyverelSDKHelper.isVisitor());

        SyverelSDKHelper.visitorBindAccount();
        idle();
        // Binding keeps the openId but makes the user a non-visitor.
        assertEquals(openId, last("login_user").getJSONObject("data").getString("openId"));
        assertFalse(SyverelSDKHelper.isVisitor());

        // A second bind of a bound account fails with a nonzero code and a message.
        SyverelSDKHelper.visitorBindAccount();
        idle();
        JSONObject failed = last("login_user");
        assertEquals("failed", failed.getString("event"));
        assertTrue(failed.getInt("errCode") != 0 && !failed.getString("errMsg").isEmpty());

        SyverelSDKHelper.loginUser();
        idle();
        assertEquals(openId, last("login_user").getJSONObject("data").getString("openId"));
    }

    @Test
    public void loginFeaturesMapToLoginTypes() {
        List<String> results = new ArrayList<>();
        // Records login type names directly; the finally block restores the default callback so
        // that later tests still reach the script.
        Ohayoo.setAccountCallback(new IAccountCallback() {
            @Override
            public void onSuccess(String loginType, LoginUser user) {
                results.add(loginType);
            }

            @Override
            public void onFailed(String loginType, int errCode, String errMsg) {
                results.add(loginType + " failed");
            }
        });
        try {
            Ohayoo.switchAccount(activity);
            Ohayoo.visitorBindAccount(activity);
            Ohayoo.visitorBindAccount(activity);
            Ohayoo.login(activity);
            idle();
            assertEquals(asList("Switch", "Bind", "Bind failed", "Login"), results);
        } finally {
            Ohayoo.setAccountCallback(new DefaultAccountCallback());
        }
    }

    @Test
    public void realNameResultsReachScript() throws Exception {
        SyverelSDKHelper.switchAccount();
        idle();
        SyverelSDKHelper.checkRealNameAuth();
        idle();
        JSONObject check = last("check_real_name");
        assertEquals("succeed", check.getString("event"));
        // The freshly switched visitor is not yet real-name verified.
        assertFalse(check.getJSONObject("data").getBoolean("realNameValid"));

        SyverelSDKHelper.realNameAuth();
        idle();
        // After realNameAuth the next check reports a valid adult identity.
        assertTrue(last("real_name_auth").getJSONObject("data").getBoolean("realNameValid"));
        SyverelSDKHelper.checkRealNameAuth();
        idle();
        assertTrue(last("check_real_name").getJSONObject("data").getBoolean("adult"));
    }

    /**
     * The only test that calls sdkInit: the script side is ready from then on.
     */
    @Test
    public void antiAddictionIsHeldUntilSdkInitThenSentAtOnce() throws Exception {
        SyverelSDKHelper.onAntiAddiction("older");
        SyverelSDKHelper.switchAccount();
        idle();
        // Nothing with this action reaches the script before sdkInit.
        assertNull(last("anti_addiction"));

        SyverelSDKHelper.sdkInit();
        idle();
        List<String> held = sent();
        // Only one message comes out, the anti_addiction JSON, so the later trigger replaced the
        // held text older.
        assertEquals(1, held.size());
        JSONObject trigger = new JSONObject(held.get(0));
        assertEquals("anti_addiction", trigger.getString("action"));
        assertFalse(trigger.getJSONObject("data").getBoolean("exitApp"));
        // A second sdkInit releases nothing more, as the later sent() in this test shows.
        SyverelSDKHelper.sdkInit();
        idle();

        SyverelSDKHelper.onAntiAddiction("now");
        idle();
        // Once ready, a message is sent at once and unchanged.
        assertEquals(singletonList("now"), sent());
    }
}
