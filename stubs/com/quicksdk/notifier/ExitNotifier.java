// Stand-in for QuickSDK's ExitNotifier (a channel sign-in and billing SDK, not served here).
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
