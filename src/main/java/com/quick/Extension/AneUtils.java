/*
 * Returns the application's package name for the given Android context.
 */
package com.quick.Extension;

import android.content.Context;

public class AneUtils {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
