/*
 * Exposes one extension function, number 120, which shows the channel's own splash screen before
 * QuickSDK's. isFunctionSupported reports only that number. callFunction registers a listener on
 * the channel splash activity and then starts it, and when the splash ends the listener calls back
 * into the QuickSDK splash activity.
 */
package com.quicksdk.apiadapter.youxifan;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.QuickSdkSplashActivity;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.dralato.release.quick.YYChannelSplashActivity;

public class ExtendAdapter implements IExtendAdapter {

    public static ExtendAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * 单例策略
     */
    private ExtendAdapter() {
    }

    private static final class AdapterHolder {
        private static final ExtendAdapter instance = new ExtendAdapter();
    }

    /**
     * 适配IExtendAdapter接口，通过功能号与渠道交互
     */
    @Override
    public String callFunction(Activity activity, int function) {
        Log.d(logTag, "callFunction");
        // 120: 打开渠道闪屏
        if (120 == function) {
            // The activity must be a QuickSdkSplashActivity, or this cast throws
            // ClassCastException. Any other function number does nothing, and the method always
            // returns the empty string.
            startChannelSplash((QuickSdkSplashActivity) activity);
        }

        return "";
    }

    @Override
    public boolean isFunctionSupported(int function) {
        Log.d(logTag, "isSupportedFunc");
        if (120 == function) {
            return true;
        }
        return false;
    }

    /**
     * Copied from ActivityAdapter.logTag when the singleton is first built through getInstance.
     */
    String logTag = ActivityAdapter.logTag;

    /**
     * 启动渠道闪屏，闪屏结束后回调QuickSDK闪屏页
     */
    private void startChannelSplash(final QuickSdkSplashActivity act) {
        Log.d(logTag, "startChannelSplash");
        // The listener is registered before the activity starts, so it is in place when the splash
        // ends, and it keeps a reference to act so it can report back.
        YYChannelSplashActivity.setSplashListener(new YYChannelSplashActivity.SplashListener() {
            @Override
            public void AfterSplash() {
                act.callBackChannelSplash();
            }
        });
        act.startActivity(new Intent(act, YYChannelSplashActivity.class));
    }

}
