// Stand-in for the release SDK's SDKLog: a thin wrapper over android.util.Log.
package com.dralato.release.util;

import android.util.Log;

public final class SDKLog {

    private SDKLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
