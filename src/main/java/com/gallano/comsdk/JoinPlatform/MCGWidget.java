/*
 * Shows toasts and a progress dialog on Unity's current activity. getInstance keeps one instance
 * and builds a new one, with a new dialog, when UnityPlayer.currentActivity differs from the
 * stored context. showError and showLoading post their UI work to that activity's thread.
 */
package com.gallano.comsdk.JoinPlatform;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

/**
 * Toast and progress dialog helper tied to the current activity.
 */
public class MCGWidget {
    private Context context=null;
    private static MCGWidget widget=null;
    private ProgressDialog dialog;

    /**
     * Private, so instances come only from getInstance, and each one is bound to a single activity
     * and its own dialog.
     */
    private MCGWidget(Context context) {
        this.context = context;
        dialog=new ProgressDialog(context);
    }

    public static synchronized MCGWidget getInstance() {

        if (widget== null || widget.context != UnityPlayer.currentActivity) {
            // Made again when the activity is replaced, so the toast and dialog use the live one.
            widget = new MCGWidget(UnityPlayer.currentActivity);
        }
        return widget;
    }

    public void showError(final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, 3000).show();
            }
        });
    }

    public void showLoading(final String message) {
        // Touches outside the dialog do not dismiss it, so the dialog stays up until disLoading or
        // another dismissal.
        dialog.setCanceledOnTouchOutside(false);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.setMessage(message);
                dialog.show();
            }
        });
    }

    public void disLoading() {
        // Does nothing when the dialog is not showing, so it may be called more often than
        // showLoading.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
