// Stand-in for TalkingData's missions (an analytics service, not served here): logged under tag
// "TalkingData".
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAMission {
    public static void onBegin(String missionId) {
        Log.d(TalkingDataGA.TAG, "mission begin " + missionId);
    }

    public static void onCompleted(String missionId) {
        Log.d(TalkingDataGA.TAG, "mission completed " + missionId);
    }
}
