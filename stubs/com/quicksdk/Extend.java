// Stand-in for QuickSDK's Extend (a channel sign-in and billing SDK, not served here): one channel.
package com.quicksdk;

public class Extend {
    private static final Extend instance = new Extend();
    private static final int CHANNEL_TYPE = 1;

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        // Fixed here; QuickSDK reports the packaged channel's type.
        return CHANNEL_TYPE;
    }
}
