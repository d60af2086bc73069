// Stand-in for QuickSDK's LogoutNotifier (a channel sign-in and billing SDK, not served here).
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
