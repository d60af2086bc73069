// Stand-in for QuickSDK's application base class (a channel sign-in and billing SDK, not served
// here).
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
