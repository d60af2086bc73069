/*
 * Process-wide entry point for payments. The first getInstance call builds
 * com.gallano.comsdk.user.SDKImplementIAP by reflection, and the payment calls forward to it.
 * payForProduct and resetPayState are posted to the UI thread of Unity's current activity, so from
 * another thread they return before the back end acts. getOrderId runs on the caller's thread. If
 * the class cannot be loaded or built, m_Iap stays null, every call does nothing and getOrderId
 * returns "".
 */
package com.gallano.comsdk.JoinPlatform;

import com.unity3d.player.UnityPlayer;

import java.util.Map;

public class MCGClientIAP {
    private AbIAPPlatform m_Iap;
    private static MCGClientIAP _instance;
    public MCGClientIAP()
    {
        try {
            // Needs a public no-argument constructor on that class; each failure caught below only
            // prints a stack trace.
            m_Iap = (AbIAPPlatform) Class.forName("com.gallano.comsdk.user.SDKImplementIAP").newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }
    public static MCGClientIAP getInstance()
    {
        if (_instance == null) {
            _instance = new MCGClientIAP();
        }
        return _instance;
    }
    public void payForProduct( final Map<String,String> orders) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_Iap != null){
                    m_Iap.payForProduct(orders);
                }
            }
        });
    }

    public String getOrderId(String iappluginId){
        String ret = "";
        if (this.m_Iap != null){
            ret = this.m_Iap.getOrderId(iappluginId);
        }
        return  ret;
    }

    public void resetPayState(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_Iap != null){
                    m_Iap.resetPayState();
                }
            }
        });
    }
}
