/*
 * Reports payment outcomes to the Unity scene. Each helper picks a PAYRESULT code, and
 * onResultCallback sends that code with a message to the IAPExternalCall method of the Shell
 * object.
 */
package com.gallano.comsdk.JoinPlatform;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class MCGClientIAPCallback {
    private static final String TAG = "MCGClientIAPCallback";
    public static final int PAYRESULT_SUCCESS = 0; //支付成功。
    public static final int PAYRESULT_FAIL = 1; //支付失败。
    public static final int PAYRESULT_CANCEL = 2; //支付取消。
    public static final int PAYRESULT_NETWORK_ERROR = 3; //支付时发生网络错误。
    public static final int PAYRESULT_PRODUCTIONINFOR_INCOMPLETE = 4; //支付时，商品信息不完整。
    public static final int PAYRESULT_INIT_SUCCESS = 5; //初始化成功。
    public static final int PAYRESULT_INIT_FAIL = 6; //初始化失败。
    public static final int PAYRESULT_NOW_PAYING = 7; //正在支付中。
    /**
     * No helper here sends this code, so a back end must pass it to onResultCallback itself.
     */
    public static final int PAYRESULT_RECHARGE_SUCCESS = 8;
    public static final int PAYRESULT_PAYEXTENSION = 30000; //如果需要新增的返回值从30000开始。
    public static void onResultCallback(int code, String msg){
        Log.d(TAG, "send message to Unity3D, message result=, "+ code+ "msg=" + msg);
        // msg is inserted without encoding; for example, code 2 and msg "user back" become
        // "code=2&msg=user back".
        String message = String.format("%s=%s&%s=%s",  "code", String.valueOf(code), "msg", msg);
        UnityPlayer.UnitySendMessage("Shell", "IAPExternalCall", message);
    }

    public static void paySuccessCallback(String msg){
        onResultCallback(PAYRESULT_SUCCESS, msg);
    }

    public static void payFailCallback(String msg){
        onResultCallback(PAYRESULT_FAIL, msg);
    }

    public static void payCancelCallback(String msg){
        onResultCallback(PAYRESULT_CANCEL, msg);
    }

    public static void payInforIncomplete(String msg){
        onResultCallback(PAYRESULT_PRODUCTIONINFOR_INCOMPLETE, msg);
    }

}
