// Stand-in for QuickSDK's switch-account result callback.
package com.quicksdk.notifier;

public interface SwitchAccountNotifier extends AccountNotifier {
    void onCancel();
}
