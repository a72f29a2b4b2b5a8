// Stand-in for QuickSDK's login result callback.
package com.quicksdk.notifier;

public interface LoginNotifier extends AccountNotifier {
    void onCancel();
}
