/*
 * Unity host activity that starts the voice, push and account SDKs in onCreate. It forwards
 * lifecycle, result, intent, focus and permission callbacks to MCGClientUser, calling super first
 * in each. Because these callbacks arrive on the UI thread, the runOnUiThread wrappers in
 * MCGClientUser run the back end at once. Low-memory notices go to Unity through
 * MCGClientUserCallback.
 */
package com.gallano.comsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.gallano.comsdk.JoinPlatform.MCGClientUser;
import com.gallano.comsdk.JoinPlatform.MCGClientUserCallback;
import com.gallano.comsdk.utils.MCGClientUtil;
import com.tencent.gcloud.voice.GCloudVoiceEngine;
import com.unity3d.player.UnityPlayer;

public class MainActivity extends UnityPlayerActivity {

	public static Context m_Context = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Comes first because the calls below go through UnityPlayer.currentActivity, which relies
		// on the Unity base activity.
		super.onCreate(savedInstanceState);
		GCloudVoiceEngine.getInstance().init(getApplicationContext(), this);

		// Must come before any MResource lookup, such as MCGClientUser.needStartMovie.
		MResource.init(this);
		PushManager.getInstance().initialize(this.getApplicationContext());

		// Called on the UI thread, so runOnUiThread runs the back end's onCreate at once, before
		// the init below.
		MCGClientUser.getInstance().onCreate();
		onCreateNormal(savedInstanceState);
	}

	//正常   渠道
	private void onCreateNormal(Bundle savedInstanceState){
		// Stores the application context rather than the activity, so it stays valid when the
		// activity is recreated.
		m_Context= UnityPlayer.currentActivity.getApplicationContext();
		initClient();
	}

	public void initClient(){
		// Both calls run on the same thread, so the user back end's initSDK finishes before
		// MCGClientUtil.init starts.
		MCGClientUser.getInstance().init();
		MCGClientUtil.getInstance().init();
	}

	@Override
	public void onLowMemory() {
		Log.e("memory", " onLowMemory ... ");
		// Unity receives "code=18&msg=lowMemory".
		MCGClientUserCallback.onLowMemory();
	}

	@Override
	protected void onStart() {
		super.onStart();
		MCGClientUser.getInstance().onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		MCGClientUser.getInstance().onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MCGClientUser.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MCGClientUser.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		MCGClientUser.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MCGClientUser.getInstance().onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		MCGClientUser.getInstance().onActivityResult(requestCode,resultCode,data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		MCGClientUser.getInstance().onNewIntent(intent);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		MCGClientUser.getInstance().onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		MCGClientUser.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
	}
}
