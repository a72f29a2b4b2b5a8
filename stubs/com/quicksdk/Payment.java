// Stand-in for QuickSDK's Payment entry point: makes QuickSDK's own order number and passes the
// order on to the channel's pay adapter.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.concurrent.atomic.AtomicLong;

public class Payment {
    private static final String TAG = "Payment";

    private final AtomicLong orderCount = new AtomicLong();

    public static Payment getInstance() {
        return Holder.instance;
    }

    private Payment() {
    }

    private static final class Holder {
        private static final Payment instance = new Payment();
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        // Current time in milliseconds (fixed width) followed by a per-process counter, so no
        // two numbers are the same.
        String orderNumber = String.valueOf(System.currentTimeMillis()) + orderCount.incrementAndGet();
        Log.d(TAG, "pay, order number " + orderNumber);
        QuickSdkApplication.getPayAdapter().pay(activity, orderNumber, "", orderInfo, roleInfo);
    }
}
