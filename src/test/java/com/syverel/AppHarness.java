/*
 * Base class for Robolectric tests: before each test it builds and sets up AppActivity, drains the
 * main looper and records how many script messages ShadowSyverelSDKHelper has gathered, so that
 * sent and last see only later ones.
 */
package com.syverel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.ShadowSyverelSDKHelper;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does before each test. Static state in the app lives on across tests,
 * so each test reads only the messages sent after its own start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;
    private int seen;

    @Before
    public void startApp() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        idle();
        // Taken after idle, so messages caused by start-up count as already read.
        seen = ShadowSyverelSDKHelper.messages.size();
    }

    protected static void idle() {
        // Runs every task queued on the main looper, so posted work such as dialogs and callbacks
        // finishes before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The messages that reached the script since this test's start, taking them as read.
     */
    protected List<String> sent() {
        // Copied because subList is a live view over the shared list.
        List<String> sent = new ArrayList<>(ShadowSyverelSDKHelper.messages.subList(seen, ShadowSyverelSDKHelper.messages.size()));
        seen = ShadowSyverelSDKHelper.messages.size();
        return sent;
    }

    /**
     * The last unread message with the given action.
     */
    protected JSONObject last(String action) throws JSONException {
        JSONObject found = null;
        for (String message : sent()) {
            JSONObject json = new JSONObject(message);
            if (action.equals(json.optString("action"))) {
                found = json;
            }
        }
        // Null when no unread message has the action; either way, all unread messages are
        // consumed.
        return found;
    }
}
