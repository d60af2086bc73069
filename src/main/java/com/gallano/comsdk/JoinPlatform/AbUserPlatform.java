/*
 * Contract for an account back end that MCGClientUser loads by reflection. Its abstract methods
 * cover SDK setup, login, session queries, toolbar control and the Activity callbacks that
 * MainActivity forwards. Three methods have bodies that a back end may keep or override: exit
 * reports a default exit to Unity, while the two extension hooks do nothing or answer with an
 * empty string.
 */
package com.gallano.comsdk.JoinPlatform;

import android.content.Intent;

import java.util.Map;

public abstract class AbUserPlatform {

    public AbUserPlatform(){
    }

    public abstract  void initSDK();
    public abstract  boolean isLogined();
    public abstract  void login(String server_id, String authLoginServer);
    public abstract  void login(String server_id);
    public abstract  void login();
    public abstract  void logout();
    public abstract  void submitLoginGameRole(Map<String,String> m);
    public abstract  void enterPlatform();

    public abstract String getUserId();
    public abstract String getSessionId();
    public abstract void realNameRegister();
    public abstract void antiAddictionQuery();

    /**
     * By default this does not close anything itself; it only sends code
     * ACTION_RET_EXIT_WITH_DEFAULT (19) to Unity with a fixed message.
     */
    public void exit(){
        MCGClientUserCallback.exitWithDefaultCallback("退出游戏");
    }
    public abstract void showToolBar();
    public abstract void hideToolbar();
    public abstract  void createToolBar();
    public abstract void pause();
    public abstract void destoryToolbar();
    public abstract void accountSwitch();

    public abstract void onCreate();
    public abstract void onWindowFocusChanged(boolean hasFocus);
    public abstract void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults);
    public abstract  void onResume();
    public abstract  void onPause();
    public abstract  void onStop();
    public abstract  void onDestroy();
    public abstract  void onRestart();
    public abstract  void onStart();

    public abstract  void onActivityResult(int requestCode, int resultCode, Intent data);
    public abstract  void onNewIntent(Intent intent);

    /**
     * Hooks keyed by Type; a back end that does not override them ignores exeExtFunc and returns
     * "" from getExtFunc.
     */
    public void exeExtFunc(String Type, Map<String,String> MapInfo) {}
    public String getExtFunc(String Type, Map<String,String> MapInfo) {
        return "";
    }
}
