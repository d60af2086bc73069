// Stand-in for TalkingData's virtual currency (an analytics service, not served here): logged
// under tag "TalkingData".
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAVirtualCurrency {
    public static void onChargeRequest(String orderId, String iapId, double currencyAmount,
            String currencyType, double virtualCurrencyAmount, String paymentType) {
        Log.d(TalkingDataGA.TAG, "chargeRequest order=" + orderId + " iap=" + iapId + " amount="
                + currencyAmount + " " + currencyType + " virtual=" + virtualCurrencyAmount
                + " payment=" + paymentType);
    }
}
