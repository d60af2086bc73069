/*
 * Checks MCGClientUser by what the app sends out: start-up with and without permissions, lifecycle
 * forwarding, login, logout, account switch, the exit dialog, role upload, the TalkingData
 * extension calls and the start-movie setting. Each test reads the QuickSDK, TalkingData and Unity
 * logs through AppTestCase. MovieSetting swaps the strings MResource reads so needStartMovie can
 * be tried on other values.
 */
package com.gallano.comsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;

import com.gallano.comsdk.JoinPlatform.MCGClientUser;
import com.gallano.comsdk.user.SDKDataManager;
import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientUserTest extends AppTestCase {
    private static final String INIT_SUCCESS = "Shell.UserExternalCall: code=0&msg=initSuccess";

    /**
     * Pairs the arguments as key, value, key, value; an odd count throws
     * ArrayIndexOutOfBoundsException at the last key.
     */
    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void startInitsTheChannelAndTellsUnity() {
        MainActivity activity = startMain().get();
        assertSame(activity, UnityPlayer.currentActivity);
        // The channel is set to landscape and initialised with the release product code, and
        // exactly one init answer reaches Unity.
        assertTrue(logs("QuickSDK").contains("setIsLandScape true"));
        assertTrue(logs("QuickSDK").contains("init YOUR_QUICKSDK_PRODUCT_CODE"));
        assertEquals(Collections.singletonList(INIT_SUCCESS), unity());
        assertTrue(MCGClientUser.getInstance().isThirdPlatform());
        assertFalse(MCGClientUser.getInstance().isTXPlatform());
    }

    @Test
    public void withoutPermissionsItAsksAndInitsOnceGranted() {
        // Built without granting permissions, so MainActivity must ask for both with request code
        // 1 and hold back init; nothing reaches Unity yet.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertTrue(unity().isEmpty());

        grantPermissions();
        // Grant results of 0 are PERMISSION_GRANTED. After idle the posted init answer is handled;
        // this path logs the test product code, unlike startMain's.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{0, 0});
        idle();
        assertTrue(logs("QuickSDK").contains("init YOUR_QUICKSDK_TEST_PRODUCT_CODE"));
        assertEquals(Collections.singletonList(INIT_SUCCESS), unity());
    }

    @Test
    public void lifecycleReachesQuickSdkAndTalkingData() {
        ActivityController<MainActivity> controller = startMain();
        // Walks the activity through every lifecycle callback so each one forwarded to Sdk shows
        // in the QuickSDK log; an empty Intent prints as "Intent {  }".
        controller.pause().stop().restart().start().resume().newIntent(new Intent());
        // Called directly with request code 5; RESULT_OK is -1, which is why the expected line
        // reads "5 -1".
        controller.get().onActivityResult(5, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();
        idle();
        assertTrue(logs("QuickSDK").containsAll(Arrays.asList("onCreate MainActivity",
                "onStart MainActivity", "onResume MainActivity", "onPause MainActivity",
                "onStop MainActivity", "onRestart MainActivity", "onNewIntent Intent {  }",
                "onActivityResult 5 -1 MainActivity", "onDestroy MainActivity")));
        // TalkingData is expected to hear only resume and pause.
        assertTrue(logs("TalkingData").containsAll(Arrays.asList("onResume MainActivity",
                "onPause MainActivity")));
    }

    @Test
    public void lowMemoryIsReportedToUnity() {
        startMain().get().onLowMemory();
        assertEquals("Shell.UserExternalCall: code=18&msg=lowMemory", lastUnity());
    }

    @Test
    public void loginKeepsTheChannelUserAndTellsUnity() {
        startMain();
        MCGClientUser user = MCGClientUser.getInstance();
        // startMain has already handled the init answer, so login succeeds with code 2, a user id
        // starting "guest_" and a non-empty session id.
        user.login();
        assertEquals("Shell.UserExternalCall: code=2&msg=登陆成功", lastUnity());
        assertTrue(user.getUserId().startsWith("guest_"));
        assertFalse(user.getSessionId().isEmpty());
    }

    @Test
    public void loginBeforeInitHasAnsweredShowsTheChannelsMessage() {
        grantPermissions();
        // Only create() runs, so the init answer has not been handled when login is called. The
        // test expects the channel's message in a dialog, an empty user id and no login message to
        // Unity.
        Robolectric.buildActivity(MainActivity.class).create();
        MCGClientUser.getInstance().login();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("QuickSDK is not initialised", shadowOf(dialog).getMessage());
        assertEquals("", MCGClientUser.getInstance().getUserId());
        assertFalse(unity().contains("Shell.UserExternalCall: code=2&msg=登陆成功"));
    }

    @Test
    public void logoutAndAChannelAccountSwitchReachUnity() throws Exception {
        startMain();
        MCGClientUser user = MCGClientUser.getInstance();
        user.login();
        user.logout();
        assertEquals("Shell.UserExternalCall: code=7&msg=退出登录", lastUnity());

        // The registered switch-account listener is read from QuickSDK's package-private field and
        // fired by hand, as the channel would on an account switch.
        Field field = QuickSDK.class.getDeclaredField("switchAccountNotifier");
        field.setAccessible(true);
        ((SwitchAccountNotifier) field.get(QuickSDK.getInstance())).onSuccess(new UserInfo("guest_2", "t2"));
        // Messages 0 to 2 are init, login and logout; the switch then yields a logout (code 7)
        // followed by a login (code 2).
        assertEquals(Arrays.asList("Shell.UserExternalCall: code=7&msg=退出登录",
                "Shell.UserExternalCall: code=2&msg=登陆成功"), unity().subList(3, unity().size()));
    }

    @Test
    public void exitConfirmedTellsUnityAndCancelledDoesNothing() {
        startMain();
        MCGClientUser user = MCGClientUser.getInstance();
        user.exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button cancels: the dialog closes and Unity still holds only the init
        // message.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList(INIT_SUCCESS), unity());

        user.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Shell.UserExternalCall: code=12&msg=退出", lastUnity());
    }

    @Test
    public void upLoadUserDataSendsTheRoleWithTheCreateFlagOfItsType() {
        startMain();
        // Pairs each DataType with the createRole flag expected for it. Only CREATE_ROLE is true,
        // and an unknown type such as OTHER still uploads, with false.
        String[][] cases = {{"ENTER_SERVER", "false"}, {"CREATE_ROLE", "true"},
                {"UPDATE_LEVEL", "false"}, {"OTHER", "false"}};
        for (String[] c : cases) {
            MCGClientUser.getInstance().exeExtFunc("UpLoadUserData", map("DataType", c[0],
                    "SERVER_ID", "12", "ROLE_ID", "r-7", "ROLE_NAME", "Hero", "ROLE_LEVEL", "10"));
            List<String> quick = logs("QuickSDK");
            // c[0] is the assertion message, so a failure names the DataType.
            assertEquals(c[0], "setGameRoleInfo createRole=" + c[1]
                    + " server=12 role=r-7 name=Hero level=10", quick.get(quick.size() - 1));
        }
    }

    @Test
    public void talkExtensionsReachTalkingData() {
        startMain();
        MCGClientUser user = MCGClientUser.getInstance();
        user.exeExtFunc("Talk_SetAccount", map("Account", "acc-1", "RoleName", "Hero",
                "RoleLevel", "3", "Sex", "1", "Server", "s1"));
        user.exeExtFunc("Talk_SetLevel", map("RoleLevel", "4"));
        user.exeExtFunc("Talk_SetMissionState", map("State", "2", "MissionId", "m1"));
        user.exeExtFunc("Talk_SetMissionState", map("State", "4", "MissionId", "m1"));
        // Sex "1" becomes MALE; mission state 2 begins the mission and state 4 completes it.
        assertTrue(logs("TalkingData").containsAll(Arrays.asList("setAccount acc-1",
                "account acc-1 accountName=Hero", "account acc-1 level=3",
                "account acc-1 gender=MALE", "account acc-1 gameServer=s1",
                "account acc-1 level=4", "mission begin m1", "mission completed m1")));
    }

    @Test
    public void talkingDataHearsOnlyTalkTypesWithAnAccountWhileItIsOn() {
        startMain();
        MCGClientUser user = MCGClientUser.getInstance();
        int before = logs("TalkingData").size();
        // Talk_SetLevel before any Talk_SetAccount, and a type without the Talk_ prefix, both
        // leave the TalkingData log unchanged.
        user.exeExtFunc("Talk_SetLevel", map("RoleLevel", "4"));
        user.exeExtFunc("SetAccount", map("Account", "acc-1", "RoleLevel", "3", "Sex", "2"));
        assertEquals(before, logs("TalkingData").size());

        user.exeExtFunc("Talk_SetAccount", map("Account", "acc-1", "RoleLevel", "3", "Sex", "2"));
        // Sex "2" becomes FEMALE.
        assertTrue(logs("TalkingData").contains("account acc-1 gender=FEMALE"));
        user.exeExtFunc("Talk_SetMissionState", map("State", "3", "MissionId", "m1"));

        // With NEED_TALKINGDATA off, extension calls and pause and resume send nothing to
        // TalkingData.
        SDKDataManager.NEED_TALKINGDATA = false;
        before = logs("TalkingData").size();
        user.exeExtFunc("Talk_SetLevel", map("RoleLevel", "5"));
        user.onPause();
        user.onResume();
        assertEquals(before, logs("TalkingData").size());
        // Mission state 3 from the earlier call never logged a begin.
        assertFalse(logs("TalkingData").contains("mission begin m1"));
    }

    @Test
    public void channelIdNamesTheQuickChannel() {
        startMain();
        MCGClientUser user = MCGClientUser.getInstance();
        // The channel id is "quick_" plus Extend's channel type; an unknown name gives an empty
        // string.
        assertEquals("quick_" + Extend.getInstance().getChannelType(),
                user.getExtFunc("getGameChannelId", map()));
        assertEquals("", user.getExtFunc("getOther", map()));
    }

    @Test
    public void startMovieFollowsTheNeedShowMovieString() {
        startMain();
        // The app's own need_showmovie string is "true", so the movie is wanted.
        assertTrue(MCGClientUser.getInstance().needStartMovie());

        // Only the exact string "false" turns the movie off; "False" leaves it on, so the
        // comparison is case-sensitive.
        MResource.init(Robolectric.buildActivity(MovieSetting.class).get().setting("false"));
        assertFalse(MCGClientUser.getInstance().needStartMovie());
        MResource.init(Robolectric.buildActivity(MovieSetting.class).get().setting("False"));
        assertTrue(MCGClientUser.getInstance().needStartMovie());
    }

    /** An activity whose need_showmovie string reads as the test sets it. */
    public static class MovieSetting extends Activity {
        private String value;

        /**
         * Returns this, so the value can be set inline where the activity is passed to
         * MResource.init.
         */
        MovieSetting setting(String value) {
            this.value = value;
            return this;
        }

        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            // Built anew on each call from the real assets, metrics and configuration. Only
            // getString(int) changes, and it returns value whatever id is asked.
            return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public String getString(int id) {
                    return value;
                }
            };
        }
    }
}
