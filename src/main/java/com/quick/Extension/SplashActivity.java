/*
 * Shows the SDK splash on a white background and, when it ends, starts the game's entry activity
 * by class name and closes itself.
 */
package com.quick.Extension;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {
    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    // 该接口会在闪屏结束时回调
    @Override
    public void onSplashStop() {
        // 闪屏结束后打开游戏
        AneUtils.getPackageName(getApplicationContext());
        final String fullClassName = "air.tqlyzf.twbz.game.AppEntry";
        Log.e("SplashActivity","AppEntry Name:"+fullClassName);
        try {
            // The class is resolved by reflection; if it is absent, the stack trace is printed and
            // the splash activity stays open.
            Class<?> entryClass = Class.forName(fullClassName);
            startActivity(new Intent(this, entryClass));
            finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
