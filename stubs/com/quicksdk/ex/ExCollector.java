// Stand-in for QuickSDK's error reporter; here it only logs.
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {
    private static final String TAG = "ExCollector";

    public static void reportError(Exception e, ExNode node) {
        Log.e(TAG, "error at " + node, e);
    }
}
