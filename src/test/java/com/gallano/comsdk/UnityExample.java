/*
 * Runs one Robolectric test that walks the app as Unity's scripts would and prints each step.
 * Permissions are granted, the splash starts from the launcher intent and runs its wait, and
 * MainActivity is built from the intent the splash started. Then come login, a payment, a role
 * upload, channel queries and a confirmed exit. main runs the class through JUnitCore, prints the
 * trace of any failure, and exits with 0 on success and 1 otherwise.
 */
package com.gallano.comsdk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.gallano.comsdk.JoinPlatform.MCGClientIAP;
import com.gallano.comsdk.JoinPlatform.MCGClientUser;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start: Android (Robolectric) launches the app as a device would, then this example makes the
 * calls that Unity's scripts make and prints what reaches Unity's "Shell" object. Run it with
 * mvn -q test-compile exec:java; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    /**
     * Index of the next Unity log message not yet printed, so each print lists only messages that
     * arrived since the last one.
     */
    private int shown = 0;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(UnityExample.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The user grants both permissions when asked.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashWelcomActivity splash = Robolectric.buildActivity(SplashWelcomActivity.class, launch).setup().get();
        System.out.println("Launcher: " + splash.getLocalClassName());
        // Idles for splash_millisecond after setup, at least the wait LaunchTest shows is needed
        // before the splash starts MainActivity.
        idle(Duration.ofMillis(Long.parseLong(MResource.getStringByName("splash_millisecond"))));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash started " + next.getComponent().getShortClassName()
                + ", splash finished: " + splash.isFinishing());

        // Built from the intent the splash started, with both permissions already held.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        showUnityMessages();

        MCGClientUser user = MCGClientUser.getInstance();
        user.login();
        // Duration.ZERO still runs the tasks already due on the main looper.
        idle(Duration.ZERO);
        showUnityMessages();
        System.out.println("getUserId() = " + user.getUserId());
        System.out.println("getSessionId() = " + user.getSessionId());

        Map<String, String> order = new HashMap<>();
        order.put("Order_Id", "order-1001");
        order.put("Product_Id", "gem_60");
        order.put("Product_Name", "60 gems");
        order.put("Product_Price", "6");
        order.put("Product_Count", "1");
        order.put("Total_Fee", "6");
        order.put("Server_Id", "12");
        order.put("Role_Id", "role-7");
        order.put("Role_Name", "Hero");
        order.put("Role_Level", "10");
        // Payment answers unpaid unless setPaysForTest(true) is called, so this prints the
        // failed-payment message.
        MCGClientIAP.getInstance().payForProduct(order);
        idle(Duration.ZERO);
        showUnityMessages();

        Map<String, String> role = new HashMap<>();
        role.put("DataType", "ENTER_SERVER");
        role.put("SERVER_ID", "12");
        role.put("ROLE_ID", "role-7");
        role.put("ROLE_NAME", "Hero");
        role.put("ROLE_LEVEL", "10");
        user.exeExtFunc("UpLoadUserData", role);
        idle(Duration.ZERO);
        // Only the setGameRoleInfo lines are printed; the QuickSDK log also holds init and
        // lifecycle calls.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QuickSDK")) {
            if (item.msg.startsWith("setGameRoleInfo")) {
                System.out.println("QuickSDK <- " + item.msg);
            }
        }

        System.out.println("getExtFunc(getGameChannelId) = "
                + user.getExtFunc("getGameChannelId", new HashMap<String, String>()));
        System.out.println("needStartMovie() = " + user.needStartMovie());
        System.out.println("isThirdPlatform() = " + user.isThirdPlatform());

        user.exit();
        idle(Duration.ZERO);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Exit dialog shown: " + dialog.isShowing() + ", confirming");
        // Confirming the exit dialog sends the exit message, the last one printed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        showUnityMessages();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private void showUnityMessages() {
        List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag("Unity");
        // Resumes from shown, so earlier messages are not printed twice.
        for (; shown < messages.size(); shown++) {
            System.out.println("Unity <- " + messages.get(shown).msg);
        }
    }
}
