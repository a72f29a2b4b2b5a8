// Stand-in for the release SDK's YYReleaseSDK: the entry point the QuickSDK adapters call; it
// hands each call on to the shipped platform (YXFPlatform) and reports through ICallback.
package com.dralato.release;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dralato.release.model.GameInfo;
import com.dralato.release.model.GamePayInfo;
import com.dralato.release.model.UserInfoModel;
import com.dralato.release.platform.BasePlatform;
import com.dralato.release.platform.YXFPlatform;
import com.dralato.release.service.ExitService;
import com.dralato.release.service.InitService;
import com.dralato.release.service.LogOutService;
import com.dralato.release.service.LoginService;
import com.dralato.release.service.OrderGenerateService;
import com.dralato.release.service.SetGameInfoService;

import java.util.concurrent.atomic.AtomicLong;

public class YYReleaseSDK {
    private static final String TAG = "YYReleaseSDK";

    public static final int CODE_LOGIN_FAIL = 1;
    public static final int CODE_PAY_FAIL = 2;
    public static final int CODE_EXIT_FAIL = 3;
    public static final int CODE_SET_GAME_INFO_FAIL = 4;

    private final BasePlatform platform = new YXFPlatform();
    private final AtomicLong orderCounter = new AtomicLong();

    private YYReleaseSDK() {
    }

    public static YYReleaseSDK getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        private static final YYReleaseSDK INSTANCE = new YYReleaseSDK();
    }

    public void sdkInit(Activity activity, final ICallback callback) {
        Log.d(TAG, "sdkInit");
        platform.init(activity, new InitService.GameInitListener() {
            @Override
            public void initSuccess(boolean flag, String msg) {
                callback.initSuccess();
            }
        }, callback);
    }

    public void sdkLogin(Activity activity, final ICallback callback) {
        Log.d(TAG, "sdkLogin");
        platform.login(activity, new LoginService.GameLoginListener() {
            @Override
            public void LoginSuccess(UserInfoModel user) {
                callback.loginSuccess(user);
            }

            @Override
            public void LoginFail(String msg) {
                callback.onError(CODE_LOGIN_FAIL, msg);
            }
        });
    }

    public void onSdkLogOut(Activity activity, GameInfo gameInfo, final ICallback callback) {
        Log.d(TAG, "onSdkLogOut");
        platform.logOut(activity, new LogOutService.GameLogoutListener() {
            @Override
            public void logoutSuccess() {
                callback.logoutSuccess();
            }
        }, gameInfo);
    }

    public void onSdkExit(Activity activity, GameInfo gameInfo, final ICallback callback) {
        Log.d(TAG, "onSdkExit");
        platform.exit(activity, new ExitService.GameExitListener() {
            @Override
            public void onSuccess() {
                callback.exitSuccess();
            }

            @Override
            public void onFail(String msg) {
                callback.onError(CODE_EXIT_FAIL, msg);
            }
        }, gameInfo);
    }

    public void setGameInfo(Activity activity, final GameInfo gameInfo, boolean notify, final ICallback callback) {
        Log.d(TAG, "setGameInfo notify=" + notify);
        platform.setGameInfo(activity, gameInfo, new SetGameInfoService.SetGameInfoListener() {
            @Override
            public void onSuccess() {
                callback.setGameInfoSuccess(gameInfo.getRoleId());
            }

            @Override
            public void onFail(String msg) {
                callback.onError(CODE_SET_GAME_INFO_FAIL, msg);
            }
        });
    }

    public void doPay(Activity activity, GameInfo gameInfo, GamePayInfo payInfo, final ICallback callback) {
        // The release SDK's own order number: time plus a counter, unique within this process.
        String payOrderId = System.currentTimeMillis() + "_" + orderCounter.incrementAndGet();
        Log.d(TAG, "doPay " + payOrderId + " money " + payInfo.getMoney());
        platform.pay(activity, payInfo, payOrderId, gameInfo, payInfo.getNotifyUrl(),
                new OrderGenerateService.OrderGenerateListener() {
                    @Override
                    public void onSuccess(String orderId) {
                        callback.paySuccess(orderId);
                    }

                    @Override
                    public void onFail(String msg) {
                        callback.onError(CODE_PAY_FAIL, msg);
                    }
                });
    }

    public void hideWinFloat(Activity activity) {
        platform.hideWinFloat(activity);
    }

    public void onSdkResume(Activity activity) {
        platform.onResume(activity);
    }

    public void onSdkPause(Activity activity) {
        platform.onPause(activity);
    }

    public void onSdkStop(Activity activity) {
        platform.onStop(activity);
    }

    public void onRestart(Activity activity) {
        platform.onRestart(activity);
    }

    public void onSdkDestory(Activity activity) {
        platform.onDestory(activity);
    }

    public void onNewIntent(Intent intent) {
        platform.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        platform.onActivityResult(requestCode, resultCode, data);
    }
}
