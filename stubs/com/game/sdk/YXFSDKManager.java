// Stand-in for the YXF game SDK's entry point: sign-in, float view, logout, pay and role reports.
// There is no server or dialog; tests supply the player's input through the hooks below.
package com.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallback;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.RolecallBack;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.domain.onRoleListener;

import java.util.UUID;

public class YXFSDKManager {
    private static final String TAG = "YXFSDKManager";

    // A billing request as handed to showPay.
    public static final class PayRequest {
        public final String roleId;
        public final String money;
        public final String serverId;
        public final String productName;
        public final String productId;
        public final String orderId;

        PayRequest(String roleId, String money, String serverId, String productName,
                String productId, String orderId) {
            this.roleId = roleId;
            this.money = money;
            this.serverId = serverId;
            this.productName = productName;
            this.productId = productId;
            this.orderId = orderId;
        }
    }

    private String accountUserId;
    private String accountUsername;
    private boolean floatViewShown;
    private boolean payAnswer;
    private PayRequest lastPay;
    private RoleInfo lastRole;
    private int lastRoleType;

    private static final class Holder {
        static final YXFSDKManager instance = new YXFSDKManager();
    }

    public static YXFSDKManager getInstance(Context context) {
        return Holder.instance;
    }

    // Test hook: what the player types into the login dialog; null/null clears it.
    public void setAccount(String userId, String username) {
        accountUserId = userId;
        accountUsername = username;
    }

    // Test hook: true makes showPay answer paid; default is unpaid.
    public void setPayAnswer(boolean paid) {
        payAnswer = paid;
    }

    public boolean isFloatViewShown() {
        return floatViewShown;
    }

    public PayRequest getLastPay() {
        return lastPay;
    }

    public RoleInfo getLastRole() {
        return lastRole;
    }

    public int getLastRoleType() {
        return lastRoleType;
    }

    public void showLogin(Activity activity, boolean show, OnLoginListener listener) {
        if (TextUtils.isEmpty(accountUserId)) {
            Log.d(TAG, "showLogin: no account entered");
            listener.loginError(new LoginErrorMsg(-1, "no account entered"));
            return;
        }
        String udtoken = UUID.randomUUID().toString();
        SDKAppService.userinfo = new UserInfo(accountUsername);
        Log.d(TAG, "showLogin: signed in " + accountUserId);
        listener.loginSuccess(new LogincallBack(accountUserId, accountUsername, udtoken));
    }

    public void showFloatView() {
        floatViewShown = true;
    }

    public void removeFloatView() {
        floatViewShown = false;
    }

    public void LoginOut(RoleInfo roleInfo, int type, onRoleListener listener) {
        SDKAppService.userinfo = null;
        Log.d(TAG, "LoginOut: session ended");
        listener.onSuccess(new RolecallBack("logout success"));
    }

    public void showPay(Activity activity, String roleId, String money, String serverId,
            String productName, String productId, String orderId, OnPaymentListener listener) {
        lastPay = new PayRequest(roleId, money, serverId, productName, productId, orderId);
        Log.d(TAG, "showPay: order " + orderId + " money " + money);
        if (payAnswer) {
            listener.paymentSuccess(new PaymentCallback(orderId, money));
        } else {
            listener.paymentError(new PaymentErrorMsg("payment not completed"));
        }
    }

    public void getRoleInfo(Activity activity, RoleInfo roleInfo, int type, onRoleListener listener) {
        lastRole = roleInfo;
        lastRoleType = type;
        boolean noRole = TextUtils.isEmpty(roleInfo.getRoleID());
        boolean noServer = TextUtils.isEmpty(roleInfo.getServerID());
        if (noRole || noServer) {
            String msg = noRole && noServer ? "missing role id and server id"
                    : noRole ? "missing role id" : "missing server id";
            Log.d(TAG, "getRoleInfo: " + msg);
            listener.onError(new RolecallBack(msg));
        } else {
            listener.onSuccess(new RolecallBack("role reported"));
        }
    }
}
