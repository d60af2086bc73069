/*
 * Holds the app credentials and the shared TalkingData switch; the switch is read by the payment
 * and user classes and is turned on at application start.
 */
package com.gallano.comsdk.user;

import com.gallano.comsdk.JoinPlatform.IDataManager;

public class SDKDataManager implements IDataManager {

    public static final String appId = "";
    public static final String appKey = "";
    public static final String appSecret = "";

    public static Boolean NEED_TALKINGDATA = false;// 默认为false，如果游戏需要talkingdata, 则in myapp 中添加
}
