// Stand-in for QuickSDK's splash page: shows the game's background colour, runs the channel's
// splash (function 120) where it has one, then hands over to the game.
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.quicksdk.apiadapter.IExtendAdapter;

public abstract class QuickSdkSplashActivity extends Activity {
    private static final String TAG = "QuickSdkSplashActivity";
    private static final int FUNC_CHANNEL_SPLASH = 120;

    public abstract int getBackgroundColor();

    /**
     * Called when the splash ends.
     */
    public abstract void onSplashStop();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View background = new View(this);
        background.setBackgroundColor(getBackgroundColor());
        setContentView(background);

        IExtendAdapter extendAdapter = QuickSdkApplication.getExtendAdapter();
        if (extendAdapter.isFunctionSupported(FUNC_CHANNEL_SPLASH)) {
            Log.d(TAG, "channel splash");
            extendAdapter.callFunction(this, FUNC_CHANNEL_SPLASH);
        } else {
            onSplashStop();
        }
    }

    /**
     * Called by the channel when its splash has finished.
     */
    public void callBackChannelSplash() {
        Log.d(TAG, "channel splash done");
        onSplashStop();
    }
}
