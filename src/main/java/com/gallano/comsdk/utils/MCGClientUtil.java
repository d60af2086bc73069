package com.gallano.comsdk.utils;

import com.gallano.comsdk.JoinPlatform.MCGWidget;

/**
 * Client helpers; init readies MCGWidget for the current activity.
 */
public class MCGClientUtil {
    private static MCGClientUtil _instance;

    /**
     * Lazy and unsynchronised, so first use belongs on one thread.
     */
    public static MCGClientUtil getInstance()
    {
        if (_instance == null) {
            _instance = new MCGClientUtil();
        }
        return _instance;
    }

    public void init(){
        // Called only to create the widget's instance; the result is not kept.
        MCGWidget.getInstance();
    }
}
