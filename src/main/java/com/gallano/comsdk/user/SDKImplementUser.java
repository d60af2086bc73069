/*
 * Connects a Unity game's user-platform interface to QuickSDK. initSDK checks the phone-state and
 * storage permissions, registers result notifiers and then initializes the SDK. Login, logout,
 * exit and role-data uploads are passed on to the SDK, and the notifiers report the outcomes back
 * through MCGClientUserCallback and MCGClientIAPCallback. Login and account-switch results fill
 * the id fields that the getters read. Activity lifecycle calls are forwarded with Unity's current
 * activity. When the shared TalkingData flag is on, pause, resume and "Talk_" extension calls also
 * feed TalkingData.
 */
package com.gallano.comsdk.user;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.gallano.comsdk.JoinPlatform.AbUserPlatform;
import com.gallano.comsdk.JoinPlatform.MCGClientIAPCallback;
import com.gallano.comsdk.JoinPlatform.MCGClientUserCallback;
import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

public class SDKImplementUser extends AbUserPlatform {

    /**
     * Set only by Talk_SetAccount. Level and mission events do nothing until it is non-null, so
     * Talk_SetAccount must be sent first.
     */
    TDGAAccount account = null;
    /**
     * Filled by a successful login or account switch; empty strings until then, and never cleared
     * by logout.
     */
    private String sdk_userId = "";
    private String sdk_sessionId = "";

    /**
     * Uses Unity's current activity for every call. Both branches and the catch path end either in
     * initialization or in a permission request with request code 1.
     */
    @Override
    public void initSDK() {
        try {
            int permissionPhoneCheck = ContextCompat.checkSelfPermission(UnityPlayer.currentActivity,
                    Manifest.permission.READ_PHONE_STATE);
            int permissionExternalCheck = ContextCompat.checkSelfPermission(UnityPlayer.currentActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // Init only happens when both permissions are already held, otherwise init is deferred
            // to onRequestPermissionsResult.
            if (permissionPhoneCheck == PackageManager.PERMISSION_GRANTED
                    && permissionExternalCheck == PackageManager.PERMISSION_GRANTED) {
                // Notifiers are registered before init, so the init outcome has an InitNotifier to
                // reach and login or pay results are never missed.
                initQkNotifiers();
                Log.d("mc_quicksdk", "*************  Sdk.getInstance().init  start");
                Sdk.getInstance().init(UnityPlayer.currentActivity, "YOUR_QUICKSDK_PRODUCT_CODE", "YOUR_QUICKSDK_PRODUCT_KEY");
                Log.d("mc_quicksdk", "*************  Sdk.getInstance().init  end");
            } else {
                ActivityCompat.requestPermissions(UnityPlayer.currentActivity, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                Log.d("mc_quicksdk", "*************  check权限");
            }
        } catch (Exception e) {
            // Any exception during the check falls back to asking for both permissions, the same
            // request as the denied branch.
            ActivityCompat.requestPermissions(UnityPlayer.currentActivity, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            Log.d("mc_quicksdk", "*************  initSDK() 异常 继续申请");
        }
    }

    @Override
    public String getSessionId() {
        return sdk_sessionId;
    }

    @Override
    public String getUserId() {
        return sdk_userId;
    }

    @Override
    public void login() {
        // The result comes back asynchronously through the LoginNotifier set in initQkNotifiers;
        // this call returns nothing.
        User.getInstance().login(UnityPlayer.currentActivity);
    }

    @Override
    public void login(String server_id) {

    }

    @Override
    public void login(String server_id, String authLoginServer) {

    }

    @Override
    public boolean isLogined() {
        return false;
    }

    @Override
    public void logout() {
        // Completion is reported by the LogoutNotifier, which notifies the game but leaves the
        // stored user and session ids in place.
        User.getInstance().logout(UnityPlayer.currentActivity);
    }

    @Override
    public void exit() {
        // If the SDK shows its own exit dialog, exit is requested straight away. Otherwise a local
        // yes/no dialog asks first, and the null listener on the negative button just closes it.
        // The final exit outcome reaches the game through the ExitNotifier.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(UnityPlayer.currentActivity);
        } else {

            new AlertDialog.Builder(UnityPlayer.currentActivity).setTitle("退出").setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(UnityPlayer.currentActivity);
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }

    @Override
    public void enterPlatform() {

    }

    @Override
    public void createToolBar() {

    }

    @Override
    public void showToolBar() {

    }

    @Override
    public void hideToolbar() {

    }

    @Override
    public void destoryToolbar() {

    }

    @Override
    public void accountSwitch() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void realNameRegister() {

    }

    @Override
    public void antiAddictionQuery() {

    }

    @Override
    public void submitLoginGameRole(Map<String, String> loginGameInfo) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(UnityPlayer.currentActivity, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        Sdk.getInstance().onDestroy(UnityPlayer.currentActivity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onPause() {
        Sdk.getInstance().onPause(UnityPlayer.currentActivity);
        // The SDK is paused before TalkingData; on resume the same order is used.
        checkTalkingDataPause();
    }

    @Override
    public void onResume() {
        Sdk.getInstance().onResume(UnityPlayer.currentActivity);
        checkTalkingDataResume();
    }

    @Override
    public void onStop() {
        Sdk.getInstance().onStop(UnityPlayer.currentActivity);
    }

    @Override
    public void onStart() {
        Sdk.getInstance().onStart(UnityPlayer.currentActivity);
    }

    @Override
    public void onRestart() {
        Sdk.getInstance().onRestart(UnityPlayer.currentActivity);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    /**
     * The TalkingData dispatch runs for every type first. Only the exact type "UpLoadUserData"
     * then reaches the role upload, and any other type is ignored after that step.
     */
    @Override
    public void exeExtFunc(String Type, Map<String, String> MapInfo) {
        checkTalkingDataDataSend(Type, MapInfo);

        if (Type.equals("UpLoadUserData")) {
            upLoadUserData(MapInfo);
        }
    }

    /**
     * Builds a full QuickSDK role object from the map and sends it with a create-role flag.
     * DataType must be present, because calling equals on a missing value throws
     * NullPointerException.
     */
    private void upLoadUserData(Map<String, String> MapInfo) {
        //上传角色数据
        boolean createRoleTag = false;
        String dataType = MapInfo.get("DataType");
        // Only CREATE_ROLE sets the flag. ENTER_SERVER, UPDATE_LEVEL and any unrecognized type
        // leave it false.
        if (dataType.equals("ENTER_SERVER")) {
            createRoleTag = false;
        } else if (dataType.equals("CREATE_ROLE")) {
            createRoleTag = true;
        } else if (dataType.equals("UPDATE_LEVEL")) {
            createRoleTag = false;
        }

        //设置角色信息
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(MapInfo.get("SERVER_ID"));
        roleInfo.setServerName("服务器" + MapInfo.get("SERVER_ID"));

        roleInfo.setGameRoleID(MapInfo.get("ROLE_ID"));
        roleInfo.setGameRoleName(MapInfo.get("ROLE_NAME"));
        // Profession, gender, power, party id, party role name and friend list are fixed values;
        // only server, role, level, VIP, party name and creation time come from the map.
        roleInfo.setProfessionId("1");
        roleInfo.setProfession("");
        roleInfo.setGameRoleGender("男");
        roleInfo.setGameUserLevel(MapInfo.get("ROLE_LEVEL"));
        roleInfo.setGameRolePower("0");
        roleInfo.setVipLevel(MapInfo.get("VIP_LEVEL"));
        roleInfo.setPartyId("1");
        roleInfo.setPartyName(MapInfo.get("PARTY_NAME"));
        // The party role id reuses ROLE_ID.
        roleInfo.setPartyRoleId(MapInfo.get("ROLE_ID"));
        roleInfo.setPartyRoleName("");
        roleInfo.setFriendlist("无");
        roleInfo.setRoleCreateTime(MapInfo.get("ROLE_CREATE_TIME"));
        //调用接口
        User.getInstance().setGameRoleInfo(UnityPlayer.currentActivity, roleInfo, createRoleTag);
    }

    /**
     * Returns an empty string for any type other than getGameChannelId. For that type it prefixes
     * the SDK's channel type, so a channel type of 5 yields "quick_5".
     */
    @Override
    public String getExtFunc(String Type, Map<String, String> MapInfo) {

        String ret = "";

        if (Type.equals("getGameChannelId")) {
            ret = "quick_" + Extend.getInstance().getChannelType();
            Log.d("mc_quicksdk", "getGameChannelId:" + ret);
        }

        return ret;
    }

    //talkingdata
    private void checkTalkingDataResume() {
        if (SDKDataManager.NEED_TALKINGDATA) {
            TalkingDataGA.onResume(UnityPlayer.currentActivity);
        }
    }

    private void checkTalkingDataPause() {
        if (SDKDataManager.NEED_TALKINGDATA) {
            TalkingDataGA.onPause(UnityPlayer.currentActivity);
        }
    }

    private void checkTalkingDataDataSend(String Type, Map<String, String> MapInfo) {
        // The call passes only when the flag is on and the type contains "Talk_" anywhere. So
        // "UpLoadUserData" returns here, while "Talk_SetLevel" goes on to the exact-match checks
        // below.
        if (!(SDKDataManager.NEED_TALKINGDATA && Type.indexOf("Talk_") != -1)) {
            return;
        }
        if (Type.equals("Talk_SetAccount")) {//创建或者登录
            Talk_SetAccount(MapInfo);
        }
        if (Type.equals("Talk_SetMissionState")) {//任务
            Talk_SetMissionState(MapInfo);
        }
        if (Type.equals("Talk_SetLevel")) {//升级
            Talk_SetLevel(MapInfo);
        }
    }

    /**
     * TalkingData's setAccount may return null, and then no fields are set and later level and
     * mission events stay disabled. RoleLevel and Sex must be integer strings or parseInt throws.
     */
    private void Talk_SetAccount(Map<String, String> MapInfo) {   //新角色登录，老角色登录

        account = TDGAAccount.setAccount(MapInfo.get("Account"));
        if (account != null) {
            account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
            account.setAccountName(MapInfo.get("RoleName"));
            account.setLevel(Integer.parseInt(MapInfo.get("RoleLevel")));   //等级
            int sex = Integer.parseInt(MapInfo.get("Sex"));
            // Only Sex "1" maps to MALE. Any other integer, such as "0" or "2", maps to FEMALE.
            account.setGender(sex == 1 ? TDGAAccount.Gender.MALE : TDGAAccount.Gender.FEMALE);
            // Age is always recorded as 18, whatever the map holds.
            account.setAge(18);
            account.setGameServer(MapInfo.get("Server"));
        }

    }

    private void Talk_SetLevel(Map<String, String> MapInfo) {  //角色升级
        if (account != null) {
            account.setLevel(Integer.parseInt(MapInfo.get("RoleLevel")));
        }
    }

    /**
     * State "2" records a mission begin and "4" a completion. Any other number is ignored, while a
     * non-numeric State throws before the switch.
     */
    private void Talk_SetMissionState(Map<String, String> MapInfo) {   //任务
        if (account != null) {
            //state  2:开始  4:完成
            int state = Integer.parseInt(MapInfo.get("State"));
            switch (state) {
                case 2:
                    TDGAMission.onBegin(MapInfo.get("MissionId"));
                    break;
                case 4:
                    TDGAMission.onCompleted(MapInfo.get("MissionId"));
                    break;
            }
        }
    }

    /**
     * Landscape is set before the SDK's onCreate. A null current activity is only logged, and the
     * SDK call still goes ahead with it.
     */
    @Override
    public void onCreate() {

        if (UnityPlayer.currentActivity == null) {
            Log.d("mc_quicksdk", "******UnityPlayer.currentActivity******  isnull");
        }

        Log.d("mc_quicksdk", "******onCreate()******");
        QuickSDK.getInstance().setIsLandScape(true);

        Sdk.getInstance().onCreate(UnityPlayer.currentActivity);
        Log.d("mc_quicksdk", "*************  Sdk.getInstance().onCreate  end");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("mc_quicksdk", "******onRequestPermissionsResult******");
        // Only the first result decides. With the request order used in initSDK, that is
        // READ_PHONE_STATE, so storage access is not checked here.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Mirrors the granted branch of initSDK: notifiers first, then SDK init.
            initQkNotifiers();
            Log.d("mc_quicksdk", "*************  Sdk.getInstance().init  start");
            Sdk.getInstance().init(UnityPlayer.currentActivity, "YOUR_QUICKSDK_TEST_PRODUCT_CODE", "YOUR_QUICKSDK_TEST_PRODUCT_KEY");
            Log.d("mc_quicksdk", "*************  Sdk.getInstance().init  end");
        } else {
            Log.d("mc_quicksdk", "*************  onRequestPermissionsResult Failed");
            // The process exit is requested before the activity finish call.
            System.exit(0);
            UnityPlayer.currentActivity.finish();
        }
    }

    /**
     * Replaces the SDK's notifiers on each call. If any registration throws, it is only logged;
     * notifiers set before it stay registered, and the caller goes on to init.
     */
    private void initQkNotifiers() {
        Log.d("mc_quicksdk", "*************  initQkNotifiers start");
        try {
            QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

                @Override
                public void onSuccess() {
                    MCGClientUserCallback.initSuccessCallback("initSuccess");
                    Log.d("mc_quicksdk", "*************  init succ");
                }

                @Override
                public void onFailed(String message, String trace) {
                    MCGClientUserCallback.initFailCallback("initFail");
                    Log.d("mc_quicksdk", "*************  init fail");
                    // The failure dialog's only button closes it and reports an exit to the game,
                    // which is the sole path back to the game after a failed init.
                    AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
                    builder.setMessage("游戏初始化失败，请开启网络权限后重新启动应用");
                    builder.setNeutralButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MCGClientUserCallback.exitCallback("退出");
                        }
                    });
                    builder.show();
                }
            });


            QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    // Stores the UID and token for getUserId and getSessionId before telling the
                    // game, so the game can read them from inside its success callback.
                    sdk_userId = userInfo.getUID();
                    sdk_sessionId = userInfo.getToken();
                    Log.d("mc_quicksdk", "*************  login succ");
                    MCGClientUserCallback.loginSuccessCallback("登陆成功");
                }

                @Override
                public void onCancel() {
                    // A cancelled login is only logged and the game gets no callback, so the game
                    // must not wait on one.
                    Log.d("mc_quicksdk", "*************  login Cancel");
                }

                @Override
                public void onFailed(String message, String trace) {
                    Log.d("mc_quicksdk", "*************  login Failed");
                    // Shows the SDK's own failure message; the game is not notified of the
                    // failure.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
                    builder.setMessage(message);
                    builder.setNeutralButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });

            QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

                @Override
                public void onSuccess() {
                    MCGClientUserCallback.logoutSuccessCallback("退出登录");
                }

                @Override
                public void onFailed(String message, String trace) {

                }
            });
            QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    // Switching account is reported to the game as a logout of the old user, then
                    // a login of the new one, whose IDs are kept.
                    sdk_userId = userInfo.getUID();
                    sdk_sessionId = userInfo.getToken();
                    MCGClientUserCallback.logoutSuccessCallback("退出登录");
                    MCGClientUserCallback.loginSuccessCallback("登陆成功");
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFailed(String message, String trace) {

                }
            });
            // Only fixed status strings are passed to the game; the SDK and game order ids given
            // here are not forwarded.
            QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
                @Override
                public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                    MCGClientIAPCallback.paySuccessCallback("支付成功");
                    Log.d("mc_quicksdk", "*************  pay succ");
                }

                @Override
                public void onCancel(String cpOrderID) {
                    MCGClientIAPCallback.payCancelCallback("支付取消");
                    Log.d("mc_quicksdk", "*************  pay cancel");
                }

                @Override
                public void onFailed(String cpOrderID, String message, String trace) {
                    MCGClientIAPCallback.payFailCallback("支付失败");
                    Log.d("mc_quicksdk", "*************  pay fail");
                }
            });

            QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
                @Override
                public void onSuccess() {
                    MCGClientUserCallback.exitCallback("退出");
                }

                @Override
                public void onFailed(String message, String trace) {

                }
            });
        } catch (Exception e) {
            Log.d("mc_quicksdk", "*************  initQkNotifiers error");
            e.printStackTrace();
        }
    }

}
