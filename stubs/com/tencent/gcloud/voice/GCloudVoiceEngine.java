// Stand-in for the Tencent GCloud voice engine (not served here): init is logged under tag
// "GCloudVoice".
package com.tencent.gcloud.voice;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GCloudVoiceEngine {
    private static final GCloudVoiceEngine instance = new GCloudVoiceEngine();

    public static GCloudVoiceEngine getInstance() {
        return instance;
    }

    public void init(Context context, Activity activity) {
        Log.d("GCloudVoice", "init " + activity.getLocalClassName());
    }
}
