// Stand-in for the YXF game SDK's payment success data.
package com.game.sdk.domain;

public class PaymentCallback {
    public String orderId;
    public String money;

    public PaymentCallback(String orderId, String money) {
        this.orderId = orderId;
        this.money = money;
    }
}
