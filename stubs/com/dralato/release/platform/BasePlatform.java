// Stand-in for the release SDK's BasePlatform: the base each channel platform (here YXFPlatform)
// extends, with the release server's login check (getToken / TokenListener).
package com.dralato.release.platform;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dralato.release.ICallback;
import com.dralato.release.model.GameInfo;
import com.dralato.release.model.GamePayInfo;
import com.dralato.release.model.UserInfoModel;
import com.dralato.release.service.CreateRoleService;
import com.dralato.release.service.ExitService;
import com.dralato.release.service.InitService;
import com.dralato.release.service.LevelUpdateService;
import com.dralato.release.service.LogOutService;
import com.dralato.release.service.LoginService;
import com.dralato.release.service.OrderGenerateService;
import com.dralato.release.service.SetGameInfoService;

public abstract class BasePlatform {
    private static final String TAG = "BasePlatform";

    public abstract String getPlatformId();

    public abstract void login(Activity activity, LoginService.GameLoginListener gameLoginListener);

    public abstract void showFloat(Activity activity);

    public abstract void logOut(Activity activity, LogOutService.GameLogoutListener gameLogoutListener, GameInfo gameInfo);

    public abstract void levelUpdate(Activity activity, GameInfo gameInfo, LevelUpdateService.LevelUpdateListener levelUpdateListener);

    public abstract void pay(Activity activity, GamePayInfo gamePayInfo, String payOrderId, GameInfo gameInfo, String callbackUrl, OrderGenerateService.OrderGenerateListener listener);

    public abstract void createRole(Activity activity, GameInfo gameInfo, CreateRoleService.CreateRoleListener createRoleListener);

    public abstract void setGameInfo(Activity activity, GameInfo gameInfo, SetGameInfoService.SetGameInfoListener listener);

    public abstract void exit(Activity activity, ExitService.GameExitListener gameExitListener, GameInfo gameInfo);

    public void init(Activity activity, InitService.GameInitListener gameInitListener, ICallback pCallback) {
        Log.d(TAG, "init");
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onNewIntent(Intent newIntent) {
        Log.d(TAG, "onNewIntent");
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onDestory(Activity activity) {
        Log.d(TAG, "onDestory");
    }

    public void showWinFloat(Activity activity) {
        Log.d(TAG, "showWinFloat");
    }

    public void hideWinFloat(Activity activity) {
        Log.d(TAG, "hideWinFloat");
    }

    // The release server's login check: a non-empty user id passes, an empty or null one fails.
    protected void getToken(String userId, TokenListener tokenListener) {
        Log.d(TAG, "getToken " + userId);
        if (TextUtils.isEmpty(userId)) {
            tokenListener.onFail("empty user id");
        } else {
            tokenListener.onSuccess();
        }
    }

    // Carries the result of getToken on to the game's login listener.
    public static class TokenListener {
        private final UserInfoModel user;
        private final LoginService.GameLoginListener gameLoginListener;

        public TokenListener(UserInfoModel user, LoginService.GameLoginListener gameLoginListener) {
            this.user = user;
            this.gameLoginListener = gameLoginListener;
        }

        public void onSuccess() {
            gameLoginListener.LoginSuccess(user);
        }

        public void onFail(String msg) {
            gameLoginListener.LoginFail(msg);
        }
    }
}
