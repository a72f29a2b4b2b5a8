/*
 * Forwards Android activity lifecycle events from QuickSDK to the channel SDK singleton and logs
 * each one under a tag built from the configured channel name. onApplicationInit must run first.
 * It stores the application context that getResId depends on, and it sets the shared logTag that
 * the other adapters copy. onDestroy clears the context again. onResume forwards only while
 * UserAdapter holds a logged-in user.
 */
package com.quicksdk.apiadapter.youxifan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;
import com.dralato.release.YYReleaseSDK;

public class ActivityAdapter implements IActivityAdapter {

    /**
     * Stays empty until onApplicationInit sets it. The other adapters copy it when they are
     * created, so any adapter created earlier keeps the empty tag.
     */
    public static String logTag = "";

    private static Context context;

    /**
     * Looks up a resource id by name and type in the app's own package, and getIdentifier returns
     * 0 when nothing matches. It only works between onApplicationInit and onDestroy, because
     * context is null outside that span.
     */
    public static int getResId(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * 单例策略
     */
    private ActivityAdapter() {
    }

    public static ActivityAdapter getInstance() {
        return AdapterHolder.instance;
    }

    private static final class AdapterHolder {
        private static final ActivityAdapter instance = new ActivityAdapter();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(logTag, "onActivityResult");

        YYReleaseSDK.getInstance().onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onApplicationInit(Context applicationContext) {
        ActivityAdapter.context = applicationContext;
        String channelCode = AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
        // For example, a configured channel name of "abc" gives the tag "channel.abc".
        logTag = "channel." + channelCode;
        Log.i(logTag, "onApplicationInit");

    }

    @Override
    public void onCreate(Activity activity) {
        Log.i(logTag, "onCreate");

    }

    @Override
    public void onDestroy(Activity activity) {
        Log.i(logTag, "onDestroy");

        // From here on, getResId cannot be used until onApplicationInit runs again.
        context = null;
        YYReleaseSDK.getInstance().onSdkDestory(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i(logTag, "onNewIntent");

        YYReleaseSDK.getInstance().onNewIntent(intent);
    }


    @Override
    public void onPause(Activity activity) {
        Log.i(logTag, "onPause");

        YYReleaseSDK.getInstance().onSdkPause(activity);
    }


    @Override
    public void onRestart(Activity activity) {
        Log.i(logTag, "onRestart");

        YYReleaseSDK.getInstance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Log.i(logTag, "onResume");

        UserAdapter userAdapter = UserAdapter.getInstance();
        // Resume reaches the channel SDK only after a successful login has stored user info, so it
        // is skipped before login and after logout.
        if (userAdapter.getUserInfo(activity) != null) {
            YYReleaseSDK.getInstance().onSdkResume(activity);
        }
    }


    @Override
    public void onStart(Activity activity) {
        Log.i(logTag, "onStart");

    }


    @Override
    public void onStop(Activity activity) {
        Log.i(logTag, "onStop");

        YYReleaseSDK.getInstance().onSdkStop(activity);
    }


}
