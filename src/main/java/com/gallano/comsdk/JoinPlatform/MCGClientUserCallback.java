/*
 * Reports account events to the Unity scene. Each helper picks an ACTION_RET code, and
 * onResultCallback sends it to the UserExternalCall method of the Shell object, in the same format
 * that the payment callbacks use. AbUserPlatform.exit uses exitWithDefaultCallback, and
 * MainActivity.onLowMemory uses onLowMemory.
 */
package com.gallano.comsdk.JoinPlatform;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class MCGClientUserCallback {
    private static final String TAG = "MCGClientUserCallback";
    public static final int ACTION_RET_INIT_SUCCESS = 0;
    public static final int ACTION_RET_INIT_FAIL = 1;
    public static final int ACTION_RET_LOGIN_SUCCESS = 2;
    /**
     * Codes such as this one, LOGIN_CANCEL, PLATFORM_ENTER or OPENSHOP have no helper below, so a
     * back end sends them through onResultCallback.
     */
    public static final int ACTION_RET_LOGIN_TIMEOUT = 3;
    public static final int ACTION_RET_LOGIN_NO_NEED = 4;
    public static final int ACTION_RET_LOGIN_FAIL = 5;
    public static final int ACTION_RET_LOGIN_CANCEL = 6;
    public static final int ACTION_RET_LOGOUT_SUCCESS = 7;
    public static final int ACTION_RET_LOGOUT_FAIL = 8;
    public static final int ACTION_RET_PLATFORM_ENTER = 9;
    public static final int ACTION_RET_PLATFORM_BACK = 10;
    public static final int ACTION_RET_PAUSE_PAGE = 11;
    public static final int ACTION_RET_EXIT_PAGE = 12;
    public static final int ACTION_RET_ANTIADDICTIONQUERY = 13;
    public static final int ACTION_RET_REALNAMEREGISTER = 14;
    public static final int ACTION_RET_ACCOUNTSWITCH_SUCCESS = 15;
    public static final int ACTION_RET_ACCOUNTSWITCH_FAIL = 16;
    public static final int ACTION_RET_OPENSHOP = 17;
    public static final int ACTION_RET_LOWMEMORY = 18;
    public static final int ACTION_RET_EXIT_WITH_DEFAULT = 19;
    /**
     * Base value for new codes, kept well above the codes defined here.
     */
    public static final int ACTION_RET_USEREXTENSION = 50000;


    public static void onResultCallback(int code, String msg){
        Log.d(TAG, "send message to Unity3D, message result=, "+ code+ "msg=" + msg);
        // For example, code 7 with msg "ok" becomes "code=7&msg=ok"; msg is not encoded.
        String message = String.format("%s=%s&%s=%s",  "code", String.valueOf(code), "msg", msg);
        UnityPlayer.UnitySendMessage("Shell", "UserExternalCall", message);
    }

    public static void initSuccessCallback(String msg){
        onResultCallback(ACTION_RET_INIT_SUCCESS, msg);
    }

    public static void initFailCallback(String msg){
        onResultCallback(ACTION_RET_INIT_FAIL, msg);
    }

    public static void loginSuccessCallback(String msg){
        onResultCallback(ACTION_RET_LOGIN_SUCCESS, msg);
    }

    public static void loginFailCallback(String msg){
        onResultCallback(ACTION_RET_LOGIN_FAIL, msg);
    }

    public static void logoutSuccessCallback(String msg){
        onResultCallback(ACTION_RET_LOGOUT_SUCCESS, msg);
    }

    public static void logoutFailCallback(String msg){
        onResultCallback(ACTION_RET_LOGOUT_FAIL, msg);
    }

    public static void accountSwitchSuccessCallback(String msg){
        onResultCallback(ACTION_RET_ACCOUNTSWITCH_SUCCESS, msg);
    }

    public static void exitCallback(String msg){
        onResultCallback(ACTION_RET_EXIT_PAGE, msg);
    }

    public static void exitWithDefaultCallback(String msg){
        onResultCallback(ACTION_RET_EXIT_WITH_DEFAULT, msg);
    }

    /**
     * Fixed message, so Unity always receives "code=18&msg=lowMemory".
     */
    public static  void onLowMemory(){
        onResultCallback(ACTION_RET_LOWMEMORY, "lowMemory");
    }

}
