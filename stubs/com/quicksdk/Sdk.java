// Stand-in for QuickSDK's Sdk entry point: init, lifecycle and exit, passed on to the channel
// adapters.
package com.quicksdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.utility.AppConfig;

public class Sdk {
    private static final String TAG = "Sdk";

    public static Sdk getInstance() {
        return Holder.instance;
    }

    private Sdk() {
    }

    private static final class Holder {
        private static final Sdk instance = new Sdk();
    }

    public void onCreate(Activity activity) {
        QuickSdkApplication.getActivityAdapter().onCreate(activity);
    }

    /**
     * An empty product code or key fails through the InitNotifier; otherwise the code is kept
     * for AppConfig and the channel init runs.
     */
    public void init(Activity activity, String productCode, String productKey) {
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
            String msg = "init failed: empty product code or product key";
            Log.e(TAG, msg);
            InitNotifier notifier = QuickSDK.getInstance().getInitNotifier();
            if (notifier != null) {
                notifier.onFailed(msg, "");
            }
            return;
        }
        AppConfig.getInstance().setProductCode(productCode);
        QuickSdkApplication.getSdkAdapter().init(activity);
    }

    public void onStart(Activity activity) {
        QuickSdkApplication.getActivityAdapter().onStart(activity);
    }

    public void exit(Activity activity) {
        QuickSdkApplication.getSdkAdapter().exit(activity);
    }
}
