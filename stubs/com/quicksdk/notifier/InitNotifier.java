// Stand-in for QuickSDK's InitNotifier (a channel sign-in and billing SDK, not served here).
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
