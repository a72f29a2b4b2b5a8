// Stand-in for the release SDK's OrderGenerateService: holds the listener a platform reports
// a payment to.
package com.dralato.release.service;

public class OrderGenerateService {

    public interface OrderGenerateListener {
        void onSuccess(String orderId);

        void onFail(String msg);
    }
}
