/*
 * Drives MCGClientIAP.payForProduct with one order map and checks what goes to TalkingData,
 * Payment and Unity. Payment answers unpaid unless setPaysForTest(true), so the default case
 * expects code 1 after the charge request and the paid case code 0. Missing or malformed amounts
 * must throw before anything is paid or reported.
 */
package com.gallano.comsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.gallano.comsdk.JoinPlatform.MCGClientIAP;
import com.quicksdk.Payment;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class ClientIAPTest extends AppTestCase {

    /**
     * Holds every key these tests rely on; Product_Price and Total_Fee are whole numbers, and the
     * expected TalkingData line shows the amount 6 logged as 6.0 CNY.
     */
    private static Map<String, String> order() {
        Map<String, String> order = new HashMap<>();
        order.put("Order_Id", "o-1");
        order.put("Product_Id", "gem_60");
        order.put("Product_Name", "60 gems");
        order.put("Product_Price", "6");
        order.put("Product_Count", "1");
        order.put("Total_Fee", "6");
        order.put("Server_Id", "12");
        order.put("Role_Id", "r-7");
        order.put("Role_Level", "10");
        return order;
    }

    @Test
    public void unpaidOrderIsChargedThenReportedAsFailed() {
        startMain();
        MCGClientIAP.getInstance().payForProduct(order());
        assertTrue(logs("TalkingData").contains(
                "chargeRequest order=o-1 iap=60 gems amount=6.0 CNY virtual=60.0 payment=sdk支付"));
        assertTrue(logs("QuickSDK").contains("pay order=o-1 amount=6 role=r-7"));
        assertEquals("Shell.IAPExternalCall: code=1&msg=支付失败", lastUnity());
    }

    @Test
    public void paidOrderIsReportedAsPaid() {
        startMain();
        Payment.setPaysForTest(true);
        MCGClientIAP.getInstance().payForProduct(order());
        assertEquals("Shell.IAPExternalCall: code=0&msg=支付成功", lastUnity());
    }

    @Test
    public void missingOrBadAmountsThrowBeforePaying() {
        startMain();
        Map<String, String> noPrice = order();
        noPrice.remove("Product_Price");
        // With no Product_Price the call must end in NullPointerException, and "6.5" as Total_Fee
        // in NumberFormatException.
        assertThrows(NullPointerException.class, () -> MCGClientIAP.getInstance().payForProduct(noPrice));
        Map<String, String> decimalFee = order();
        decimalFee.put("Total_Fee", "6.5");
        assertThrows(NumberFormatException.class, () -> MCGClientIAP.getInstance().payForProduct(decimalFee));

        // No IAP message reached Unity and no QuickSDK line starts with "pay ", so both throws
        // came before Payment.pay.
        assertFalse(lastUnity().startsWith("Shell.IAPExternalCall"));
        for (String line : logs("QuickSDK")) {
            assertFalse(line, line.startsWith("pay "));
        }
    }

    @Test
    public void orderIdAndPayStateAreLeftToTheBackEnd() {
        startMain();
        // getOrderId returns null and resetPayState sends nothing, so Unity holds only the single
        // init message from startMain.
        assertNull(MCGClientIAP.getInstance().getOrderId("plugin"));
        MCGClientIAP.getInstance().resetPayState();
        assertEquals(1, unity().size());
    }
}
