/*
 * Sets up the Android application: runs QuickSDK's own application setup, then turns on the shared
 * TalkingData flag and initializes TalkingData with an app id and a platform number.
 */
package com.gallano.comsdk.user;

import com.quicksdk.QuickSdkApplication;
import com.tendcloud.tenddata.TalkingDataGA;

public class MyApplication extends QuickSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        checkTalkingDataAndInit();
    }

    private  void checkTalkingDataAndInit(){
        // Set before init so the TalkingData calls in the payment and user classes, which all
        // check this flag, become active.
        SDKDataManager.NEED_TALKINGDATA = true;
        String talkingDataAppId = "YOUR_TALKINGDATA_APP_ID";
        String talkingDataPfNum = "9002";
        TalkingDataGA.init(this, talkingDataAppId, talkingDataPfNum);

    }

}
