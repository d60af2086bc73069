/*
 * Base for the Robolectric tests. Before each test it nulls the singletons of MCGClientUser,
 * MCGClientIAP, MCGWidget and QuickSDK, and sets Payment back to answering unpaid. The static
 * helpers grant the two permissions, start MainActivity through setup, run due main-looper tasks,
 * and collect log messages by tag, which is how tests read what reached Unity, QuickSDK and
 * TalkingData.
 */
package com.gallano.comsdk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.gallano.comsdk.JoinPlatform.MCGClientIAP;
import com.gallano.comsdk.JoinPlatform.MCGClientUser;
import com.gallano.comsdk.JoinPlatform.MCGWidget;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does and reads what reaches Unity, QuickSDK and TalkingData. The
 * singletons live as long as the sandbox, so each test starts from new ones.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void resetSingletons() throws Exception {
        clear(MCGClientUser.class, "_instance");
        clear(MCGClientIAP.class, "_instance");
        clear(MCGWidget.class, "widget");
        clear(QuickSDK.class, "instance");
        // Payment's switch is static, so a test that set it to pay would otherwise leave every
        // later payment succeeding.
        Payment.setPaysForTest(false);
    }

    /**
     * Sets a private static field, found by name, to null; a renamed field fails here with
     * NoSuchFieldException before any test body runs.
     */
    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** MainActivity started with both permissions held. */
    static ActivityController<MainActivity> startMain() {
        grantPermissions();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Runs the main-looper tasks due now, such as the answer Sdk.init posts, without moving the
     * clock forward.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What reached Unity's "Shell" object. */
    static List<String> unity() {
        return logs("Unity");
    }

    /**
     * Throws IndexOutOfBoundsException when nothing has reached Unity yet, since size() - 1 is
     * then -1.
     */
    static String lastUnity() {
        List<String> messages = unity();
        return messages.get(messages.size() - 1);
    }
}
