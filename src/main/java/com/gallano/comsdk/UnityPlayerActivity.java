package com.gallano.comsdk;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Hosts the Unity player: creating it makes this activity UnityPlayer.currentActivity, which
 * MainActivity relies on after super.onCreate.
 */
public class UnityPlayerActivity extends Activity {
    /**
     * Set in onCreate, so it stays null until the activity is created.
     */
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        // The player is the activity's whole content view.
        setContentView(mUnityPlayer);
    }
}
