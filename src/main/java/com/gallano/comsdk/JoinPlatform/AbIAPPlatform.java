/*
 * Contract for a payment back end; MCGClientIAP loads one by reflection and forwards purchase
 * calls to it.
 */
package com.gallano.comsdk.JoinPlatform;

import java.util.Map;

public abstract class AbIAPPlatform {
    public AbIAPPlatform(){}
    public abstract void payForProduct(Map<String,String> MapProductInfo);
    public abstract void resetPayState();
    public abstract String getOrderId(String iappluginId);
}
