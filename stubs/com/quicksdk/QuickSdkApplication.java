// Stand-in for QuickSDK's application class: loads the config and the channel's adapters, which
// the rest of the stand-in reaches through the static getters here.
package com.quicksdk;

import android.app.Application;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.utility.AppConfig;

public class QuickSdkApplication extends Application {
    private static final String TAG = "QuickSdkApplication";

    private static IActivityAdapter activityAdapter;
    private static IExtendAdapter extendAdapter;
    private static IPayAdapter payAdapter;
    private static ISdkAdapter sdkAdapter;
    private static IUserAdapter userAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.getInstance().load(this);
        String channel = AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
        Log.i(TAG, "channel: " + channel);

        // onApplicationInit runs before the other adapters are created, because they copy
        // ActivityAdapter.logTag when first created.
        activityAdapter = loadAdapter(channel, "ActivityAdapter", IActivityAdapter.class);
        activityAdapter.onApplicationInit(this);
        extendAdapter = loadAdapter(channel, "ExtendAdapter", IExtendAdapter.class);
        payAdapter = loadAdapter(channel, "PayAdapter", IPayAdapter.class);
        sdkAdapter = loadAdapter(channel, "SdkAdapter", ISdkAdapter.class);
        userAdapter = loadAdapter(channel, "UserAdapter", IUserAdapter.class);
    }

    /**
     * The channel adapter's singleton, from its static getInstance().
     */
    private static <T> T loadAdapter(String channel, String name, Class<T> type) {
        String className = "com.quicksdk.apiadapter." + channel + "." + name;
        try {
            return type.cast(Class.forName(className).getMethod("getInstance").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load channel adapter " + className, e);
        }
    }

    public static IActivityAdapter getActivityAdapter() {
        return activityAdapter;
    }

    public static IExtendAdapter getExtendAdapter() {
        return extendAdapter;
    }

    public static IPayAdapter getPayAdapter() {
        return payAdapter;
    }

    public static ISdkAdapter getSdkAdapter() {
        return sdkAdapter;
    }

    public static IUserAdapter getUserAdapter() {
        return userAdapter;
    }
}
