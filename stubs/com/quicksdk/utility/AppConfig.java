// Stand-in for QuickSDK's app configuration: the application's meta-data and the product code
// given to Sdk.init.
package com.quicksdk.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class AppConfig {
    private static final String TAG = "AppConfig";

    private Bundle metaData;
    private String productCode;

    public static AppConfig getInstance() {
        return Holder.instance;
    }

    private AppConfig() {
    }

    private static final class Holder {
        private static final AppConfig instance = new AppConfig();
    }

    /**
     * Reads the application's meta-data; called by QuickSdkApplication.onCreate.
     */
    public void load(Context context) {
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "cannot read meta-data", e);
            metaData = null;
        }
    }

    /**
     * The meta-data value as a string (aapt stores numbers as integers), or null when absent.
     */
    @SuppressWarnings("deprecation")
    public String getConfigValue(String key) {
        if (metaData == null) {
            return null;
        }
        Object value = metaData.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public String getChannelType() {
        return getConfigValue("quicksdk_channel_type");
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
