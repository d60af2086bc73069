/*
 * Turns a game order map into QuickSDK role and order objects and starts a QuickSDK payment on
 * Unity's current activity. When the shared TalkingData flag is on, a TalkingData charge request
 * is recorded first. The payment result does not come back here: it arrives through the pay
 * notifier registered by the user platform class, which reports it to the game. Order and role
 * fields are logged after the pay call.
 */
package com.gallano.comsdk.user;

import android.util.Log;

import com.gallano.comsdk.JoinPlatform.AbIAPPlatform;
import com.quicksdk.Payment;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

public class SDKImplementIAP extends AbIAPPlatform {

    @Override
    public void resetPayState() {

    }

    /**
     * The map must hold numeric Product_Price, Product_Count and Total_Fee strings. A missing or
     * non-numeric Product_Price throws inside the TalkingData step, before any payment starts.
     */
    @Override
    public void payForProduct(Map<String, String> orders) {
        // Runs before the payment, so the charge is recorded as requested whether the payment
        // later succeeds, fails or is cancelled.
        checkTalkingDataPay(orders);

        // 支付参数
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(orders.get("Server_Id"));
        // The server name is a fixed prefix joined with the raw id, so Server_Id "12" gives the
        // prefix followed by "12".
        roleInfo.setServerName( "服务器"+orders.get("Server_Id"));
        roleInfo.setGameRoleName(orders.get("Role_Name"));
        roleInfo.setGameRoleID(orders.get("Role_Id"));
        roleInfo.setGameUserLevel(orders.get("Role_Level"));
        // Missing VIP level, balance and party name get fixed defaults ("0", "0" and a default
        // party name). A key holding an empty string counts as present and is passed on unchanged.
        if( orders.get("Role_VIP_Level")==null){
            roleInfo.setVipLevel("0");
        }else{
            roleInfo.setVipLevel(orders.get("Role_VIP_Level"));
        }

        if(orders.get("Role_Balance")==null){
            roleInfo.setGameBalance("0");
        }else {
            roleInfo.setGameBalance(orders.get("Role_Balance"));
        }

        if(orders.get("Party_Name")==null){
            roleInfo.setPartyName("新手之家");
        }else {
            roleInfo.setPartyName(orders.get("Party_Name"));
        }
        // The creation time is always sent as "0", whatever the map holds.
        roleInfo.setRoleCreateTime("0");

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(orders.get("Order_Id"));
        orderInfo.setGoodsName(orders.get("Product_Name"));
        // Count and amount go through Integer.parseInt, so values such as "6.0" or a missing key
        // throw NumberFormatException and no payment starts. The price goes through
        // Float.parseFloat, so "6.0" is accepted.
        orderInfo.setCount(Integer.parseInt(orders.get("Product_Count")));
        orderInfo.setAmount(Integer.parseInt(orders.get("Total_Fee")));
        orderInfo.setGoodsID(orders.get("Product_Id"));
        // The description reuses Product_Name, so name and description are always the same.
        orderInfo.setGoodsDesc(orders.get("Product_Name"));
        orderInfo.setPrice(Float.parseFloat(orders.get("Product_Price")));
        orderInfo.setExtrasParams("");

        //支付接口
        Payment.getInstance().pay(UnityPlayer.currentActivity, orderInfo, roleInfo);

        Log.d("elang","******************支付**************************");

        Log.d("elang","roleInfo Game Server_Id: " + roleInfo.getServerID());
        Log.d("elang","roleInfo Game ServerName: " +roleInfo.getServerName());
        Log.d("elang","roleInfo Game Role_Name: " +roleInfo.getGameRoleName());
        Log.d("elang","roleInfo Game Role_Id: " + roleInfo.getGameRoleID());
        Log.d("elang","roleInfo Game Role_Level: " + roleInfo.getGameRoleLevel());
        Log.d("elang","roleInfo Game Role Name: "  + roleInfo.getGameRoleName());
        Log.d("elang","roleInfo Game Role_VIP_Level: " + roleInfo.getVipLevel());
        Log.d("elang","roleInfo Game Role_Balance: "+roleInfo.getGameBalance());

        Log.d("elang","orderInfo Game Order_Id: " + orderInfo.getCpOrderID());
        Log.d("elang","orderInfo Game GoodsName: " + orderInfo.getGoodsName());
        Log.d("elang","orderInfo Game Count: " + orderInfo.getCount());
        Log.d("elang","orderInfo Game Amount " + orderInfo.getAmount());
        Log.d("elang","orderInfo Game GoodsID: " + orderInfo.getGoodsID());
        Log.d("elang","orderInfo Game GoodsDesc: " + orderInfo.getGoodsDesc());
        Log.d("elang","orderInfo Game Price: " + orderInfo.getPrice());
        Log.d("elang","orderInfo Game ExtrasParams: " + orderInfo.getExtrasParams());

        Log.d("elang","*******************************************************");
    }

    /**
     * Always returns null, whatever plugin id is given.
     */
    @Override
    public String getOrderId(String iappluginId) {

        return null;

    }

    /**
     * 支付事件统计
     */
    private void checkTalkingDataPay(Map<String, String> orders){
        String orderID = orders.get("Order_Id");
        String iapId = orders.get("Product_Name");
        double currencyAmount = Double.parseDouble(orders.get("Product_Price"));
        String currencyType = "CNY";
        // Virtual currency is ten times the real price: Product_Price "6" gives 6.0 CNY and 60.0
        // virtual units.
        double virtualCurrencyAmount =Double.parseDouble(orders.get("Product_Price"))*10;
        String paymentType = "sdk支付";

        if(SDKDataManager.NEED_TALKINGDATA){
            TDGAVirtualCurrency.onChargeRequest(orderID, iapId, currencyAmount, currencyType, virtualCurrencyAmount, paymentType);
        }

    }
}
