// Stand-in for the release SDK's YYChannelSplashActivity: the channel splash screen, which
// reports back through SplashListener once shown.
package com.dralato.release.quick;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class YYChannelSplashActivity extends Activity {
    private static final String TAG = "YYChannelSplash";

    private static SplashListener splashListener;

    public interface SplashListener {
        void AfterSplash();
    }

    public static void setSplashListener(SplashListener listener) {
        splashListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        if (splashListener != null) {
            splashListener.AfterSplash();
        }
        finish();
    }
}
