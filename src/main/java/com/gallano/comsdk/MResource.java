/*
 * Looks up app resources by name through a statically stored activity and its package name. init
 * must run before any getter, or p_activity is null. For an unknown name the id getters return 0,
 * while getStringByName throws. Each init call replaces the stored activity.
 */
package com.gallano.comsdk;

import android.app.Activity;

public class MResource {
    private static Activity p_activity;
    private static String packageName;

    public static void init(Activity activity){
        p_activity=activity;
        packageName= activity.getPackageName();
    }

    public static int getResourceID(String resourceName,String type){
        return p_activity.getResources().getIdentifier(resourceName,type,packageName);
    }

    public static String getStringByName(String resourceName){
        return p_activity.getString(p_activity.getResources().getIdentifier(resourceName, "string", packageName));
    }

    public static int getIdByName(String resourceName){
        return p_activity.getResources().getIdentifier(resourceName, "id", packageName);
    }

    public static int getLayoutByName(String resourceName){
        return p_activity.getResources().getIdentifier(resourceName, "layout", packageName);
    }
}
