// Stand-in's own common part of the login and switch-account callbacks, so that
// Connect.login takes either.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface AccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String msg, String trace);
}
