// Stand-in for QuickSDK's interface of a channel's extra functions, addressed by number.
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface IExtendAdapter {
    String callFunction(Activity activity, int function);

    boolean isFunctionSupported(int function);
}
