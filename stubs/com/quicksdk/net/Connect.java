// Stand-in for QuickSDK's server check of a channel login: a user passes when it has a UID and
// a token.
package com.quicksdk.net;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.AccountNotifier;

public class Connect {
    private static final String TAG = "Connect";

    public static Connect getInstance() {
        return Holder.instance;
    }

    private Connect() {
    }

    private static final class Holder {
        private static final Connect instance = new Connect();
    }

    /**
     * Takes the LoginNotifier or the SwitchAccountNotifier; with a null notifier the result is
     * only logged.
     */
    public void login(Activity activity, UserInfo userInfo, AccountNotifier notifier) {
        boolean passed = userInfo != null
                && !TextUtils.isEmpty(userInfo.getUID())
                && !TextUtils.isEmpty(userInfo.getToken());
        Log.d(TAG, "login check " + (passed ? "passed" : "failed"));
        if (notifier == null) {
            Log.e(TAG, "login check: no notifier set");
            return;
        }
        if (passed) {
            notifier.onSuccess(userInfo);
        } else {
            notifier.onFailed("login check failed: empty uid or token", "");
        }
    }
}
