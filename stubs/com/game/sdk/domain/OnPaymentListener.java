// Stand-in for the YXF game SDK's payment result listener.
package com.game.sdk.domain;

public interface OnPaymentListener {
    void paymentSuccess(PaymentCallback paymentCallback);

    void paymentError(PaymentErrorMsg paymentErrorMsg);
}
