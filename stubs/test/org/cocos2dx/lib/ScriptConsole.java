// Stand-in for the Cocos engine's script side, which no registry serves: it starts the app under
// Robolectric and reads one call per line from standard input ("methodName arg...", a public static
// method of SyverelSDKHelper, the last argument taking the rest of the line), or the host lines
// "pause", "resume" and "press <button text>". After each line it idles the main looper and prints
// the return value and the toasts, dialogs and started activities that the line caused; the
// shadow prints what reaches the script.
package org.cocos2dx.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.syverel.sdk.SyverelSDKHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScriptConsole {
    private static final Object NO_VALUE = new Object();

    private ActivityController<AppActivity> controller;
    private int dialogsSeen;
    private int toastsSeen;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(ScriptConsole.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("error: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        report();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                Object result = perform(line);
                shadowOf(Looper.getMainLooper()).idle();
                if (result != NO_VALUE) {
                    System.out.println("=> " + result);
                }
            } catch (InvocationTargetException e) {
                System.out.println("error: " + e.getCause());
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            report();
        }
    }

    /**
     * Runs a host line, or calls the named method; returns what the method returned, or NO_VALUE
     * for host lines and void methods.
     */
    private Object perform(String line) throws Exception {
        if (line.equals("pause")) {
            controller.pause();
            return NO_VALUE;
        }
        if (line.equals("resume")) {
            controller.resume();
            return NO_VALUE;
        }
        if (line.startsWith("press ")) {
            press(line.substring("press ".length()));
            return NO_VALUE;
        }
        String name = line.split(" ", 2)[0];
        for (Method method : SyverelSDKHelper.class.getMethods()) {
            if (!method.getName().equals(name) || !Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            String[] parts = line.split(" ", types.length + 1);
            if (parts.length != types.length + 1 || (types.length == 0 && line.contains(" "))) {
                throw new IllegalArgumentException(name + " takes " + types.length + " argument(s)");
            }
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = convert(types[i], parts[i + 1]);
            }
            Object result = method.invoke(null, args);
            return method.getReturnType() == void.class ? NO_VALUE : result;
        }
        throw new NoSuchMethodException("SyverelSDKHelper." + name);
    }

    private static Object convert(Class<?> type, String text) {
        if (type == int.class) {
            return Integer.parseInt(text);
        } else if (type == long.class) {
            return Long.parseLong(text);
        } else if (type == float.class) {
            return Float.parseFloat(text);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(text);
        }
        return text;
    }

    private static void press(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
            for (int which : buttons) {
                Button button = ((AlertDialog) dialog).getButton(which);
                if (button != null && text.contentEquals(button.getText())) {
                    button.performClick();
                    return;
                }
            }
        }
        throw new IllegalStateException("no shown dialog has the button " + text);
    }

    private void report() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            Dialog dialog = dialogs.get(dialogsSeen);
            if (dialog instanceof AlertDialog) {
                System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getTitle() + " | "
                        + shadowOf((AlertDialog) dialog).getMessage());
            } else {
                System.out.println("dialog: " + dialog.getClass().getSimpleName());
            }
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println("intent: " + intent.getAction() + " " + intent.getData());
        }
    }
}
