// Stand-in for QuickSDK's Sdk (a channel sign-in and billing SDK, not served here): init and exit
// report to the registered notifiers; the lifecycle calls are logged under tag "QuickSDK".
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quicksdk.notifier.ExitNotifier;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        Log.d(QuickSDK.TAG, "init " + productCode);
        // The answer comes later on the main thread, as from a channel that starts up first.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QuickSDK sdk = QuickSDK.getInstance();
                sdk.initialized = true;
                if (sdk.initNotifier != null) {
                    sdk.initNotifier.onSuccess();
                }
            }
        });
    }

    public void exit(Activity activity) {
        Log.d(QuickSDK.TAG, "exit");
        ExitNotifier notifier = QuickSDK.getInstance().exitNotifier;
        if (notifier != null) {
            notifier.onSuccess();
        }
    }

    public void onCreate(Activity activity) {
        log("onCreate", activity);
    }

    public void onStart(Activity activity) {
        log("onStart", activity);
    }

    public void onRestart(Activity activity) {
        log("onRestart", activity);
    }

    public void onResume(Activity activity) {
        log("onResume", activity);
    }

    public void onPause(Activity activity) {
        log("onPause", activity);
    }

    public void onStop(Activity activity) {
        log("onStop", activity);
    }

    public void onDestroy(Activity activity) {
        log("onDestroy", activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode, activity);
    }

    public void onNewIntent(Intent intent) {
        Log.d(QuickSDK.TAG, "onNewIntent " + intent);
    }

    private void log(String call, Activity activity) {
        Log.d(QuickSDK.TAG, call + " " + activity.getLocalClassName());
    }
}
