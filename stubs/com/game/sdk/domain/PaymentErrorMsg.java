// Stand-in for the YXF game SDK's payment failure data.
package com.game.sdk.domain;

public class PaymentErrorMsg {
    public String msg;

    public PaymentErrorMsg(String msg) {
        this.msg = msg;
    }
}
