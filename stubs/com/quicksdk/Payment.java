// Stand-in for QuickSDK's Payment (a billing service, not served here): every payment is answered
// unpaid unless a test's own call has set it to pay.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

import java.util.UUID;

public class Payment {
    private static final Payment instance = new Payment();
    private static boolean paysForTest = false;

    public static Payment getInstance() {
        return instance;
    }

    /** For tests only. */
    public static void setPaysForTest(boolean pays) {
        paysForTest = pays;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Log.d(QuickSDK.TAG, "pay order=" + order.getCpOrderID() + " amount=" + order.getAmount()
                + " role=" + role.getGameRoleID());
        PayNotifier notifier = QuickSDK.getInstance().payNotifier;
        if (notifier == null) {
            return;
        }
        if (paysForTest) {
            notifier.onSuccess(UUID.randomUUID().toString(), order.getCpOrderID(), order.getExtrasParams());
        } else {
            notifier.onFailed(order.getCpOrderID(), "unpaid", "");
        }
    }
}
