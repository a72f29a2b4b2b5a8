// Stand-in for QuickSDK's pay result callback.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderId, String cpOrderId, String extras);

    void onCancel(String cpOrderId);

    void onFailed(String cpOrderId, String msg, String trace);
}
