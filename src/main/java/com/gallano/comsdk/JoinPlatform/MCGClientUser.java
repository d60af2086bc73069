/*
 * Process-wide facade over the account back end. The first getInstance call loads
 * com.gallano.comsdk.user.SDKImplementUser by reflection, and most methods forward to it. Calls
 * that act (init, login, logout, toolbar, lifecycle, exeExtFunc) are posted to the UI thread of
 * Unity's current activity and return nothing. getUserId, getSessionId and getExtFunc call the
 * back end on the caller's thread and return its string. needStartMovie reads a string resource
 * through MResource and does not involve the back end.
 */
package com.gallano.comsdk.JoinPlatform;

import android.content.Intent;

import com.gallano.comsdk.MResource;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

public class MCGClientUser {
    /**
     * Null when SDKImplementUser could not be loaded or built; every wrapper checks it, so calls
     * are then dropped and getters return "".
     */
    private AbUserPlatform m_user;
    private static MCGClientUser _instance;
    /**
     * Turns true only after init's runnable has run initSDK on a loaded back end.
     */
    public boolean isThirdPlatform = false;
    /**
     * Read by init's runnable when it runs: if this is true at that moment, crash reporting is not
     * started.
     */
    public boolean isTXPlatform = false;
    public MCGClientUser()
    {
        try {
            // The back end needs a public no-argument constructor; a missing class or a failed
            // construction only prints a stack trace.
            m_user = (AbUserPlatform) Class.forName("com.gallano.comsdk.user.SDKImplementUser").newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    public static MCGClientUser getInstance(){
        if (_instance == null) {
            _instance = new MCGClientUser();
        }
        return _instance;
    }

    public void init(){
        // runOnUiThread runs the block at once on the UI thread and queues it from any other
        // thread, so when called from a Unity worker, init returns before initSDK runs and
        // isThirdPlatform may still read false.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.initSDK();
                    isThirdPlatform = true;
                }

                if (!isTXPlatform){
                    //Buly接入
                    CrashReport.initCrashReport(UnityPlayer.currentActivity.getApplicationContext(), "BUGLY_APP_ID", false);
                }
            }
        });
    }

    public boolean isThirdPlatform(){
        return isThirdPlatform;
    }

    public boolean isTXPlatform(){
        return isTXPlatform;
    }

    /**
     * The three login overloads differ only in how much server information they pass on; each one
     * returns before the back end's login has run when called off the UI thread.
     */
    public void login(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.login();
                }
            }
        });
    }

    public void login(final String server_id){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.login(server_id);
                }
            }
        });
    }

    public void login(final String server_id, final String authLoginServer){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.login(server_id, authLoginServer);
                }
            }
        });
    }

    /**
     * Synchronous, unlike the posted wrappers: when Unity calls this from its own thread, the back
     * end is queried off the UI thread.
     */
    public String getUserId(){
        String ret = "";
        if (m_user != null){
            ret = this.m_user.getUserId();
        }

        return  ret;
    }

    public String getSessionId(){
        String ret = "";
        if (m_user != null){
            ret = this.m_user.getSessionId();
        }
        return  ret;
    }

    /**
     * MainActivity calls this on the UI thread, so the back end's onCreate runs at once, before
     * initSDK.
     */
    public void onCreate(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.onCreate();
                }
            }
        });
    }

    public void onWindowFocusChanged(final boolean hasFocus){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.onWindowFocusChanged(hasFocus);
                }
            }
        });
    }

    /**
     * The parameters are final so that the anonymous Runnable can capture them; the arrays are
     * passed to the back end as references.
     */
    public void onRequestPermissionsResult(final int requestCode,final String[] permissions, final int[] grantResults){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        });
    }



    public void logout(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.logout();
                }
            }
        });
    }

    public void showToolBar(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.showToolBar();
                }
            }
        });
    }

    public void hideToolbar(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.hideToolbar();
                }
            }
        });
    }

    public void createToolBar(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.createToolBar();
                }
            }
        });
    }

    public void accountSwitch(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.accountSwitch();
                }
            }
        });
    }

    /**
     * Unless the back end overrides exit, this ends in a code 19 message to Unity rather than
     * closing the app here.
     */
    public void exit(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.exit();
                }
            }
        });
    }


    public void submitLoginGameRole(final Map<String,String> loginGameInfo){
    }

    /**
     * MainActivity calls these lifecycle forwarders from its own callbacks on the UI thread, so
     * each back-end method runs before the Activity callback returns.
     */
    public void onResume(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.onResume();
                }
            }
        });
    }

    public void onPause(){

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.onPause();
                }
            }
        });
    }

    public void onStop(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.onStop();
                }
            }
        });
    }

    public void onDestroy(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.onDestroy();
                }
            }
        });
    }

    public void onActivityResult( final int requestCode, final int resultCode, final Intent data){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.onActivityResult(requestCode, resultCode, data);
                }
            }
        });
    }

    public void onNewIntent(final Intent intent){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.onNewIntent(intent);
                }
            }
        });
    }

    public void onStart(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.onStart();
                }
            }
        });

    }

    public void onRestart(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.onRestart();
                }
            }
        });
    }

    public void exeExtFunc(final String Type, final Map<String,String> MapInfo){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_user != null){
                    m_user.exeExtFunc(Type, MapInfo);
                }
            }
        });
    }

    /**
     * Synchronous counterpart of exeExtFunc: it runs on the caller's thread and returns "" when no
     * back end is loaded.
     */
    public String getExtFunc(String Type, Map<String,String> MapInfo){
       String jRet = "";
        if (m_user != null){
           jRet = m_user.getExtFunc(Type, MapInfo);
        }
        return jRet;
    }

    public boolean needStartMovie(){
        String movieSetting = "true";
        try  {
            // Throws when MResource.init has not run or the resource is absent (getIdentifier
            // gives 0); the empty catch then keeps the default "true".
            movieSetting =  MResource.getStringByName("need_showmovie");
        }catch (Exception e){}
        // Only the exact string "false" turns the movie off: "False", "0" or an empty value all
        // give true.
        return !movieSetting.equals("false");
    }

}
