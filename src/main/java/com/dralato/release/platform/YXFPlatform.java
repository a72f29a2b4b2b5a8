/*
 * Connects the game's service calls (login, payment, role reporting, logout, exit and activity
 * lifecycle) to the YXFSDKManager instance fetched for each activity. It turns GameInfo and
 * GamePayInfo values into the SDK's RoleInfo and argument lists, and passes the SDK's asynchronous
 * results on to the caller's listeners. logOut, exit and onDestory all go through logoutStyle,
 * where an integer mode decides whether the SDK logout runs and whether its result is reported.
 * The SDK floating view is shown on resume and removed on stop, and showWinFloat and hideWinFloat
 * toggle it the same way.
 */
package com.dralato.release.platform;

import android.app.Activity;
import android.content.Intent;

import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallback;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.RolecallBack;
import com.game.sdk.domain.onRoleListener;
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
import com.dralato.release.util.SDKLog;

public class YXFPlatform extends BasePlatform {
    public static final String TAG = YXFPlatform.class.getSimpleName();

    @Override
    public String getPlatformId() {
        return "4";
    }

    @Override
    public void login(Activity activity, final LoginService.GameLoginListener gameLoginListener) {
        SDKLog.e(TAG, "YXFPlatform showLogin");
        // The login result arrives later through OnLoginListener, not as a return value, so this
        // method returns before the game listener hears anything.
        YXFSDKManager.getInstance(activity).showLogin(activity, true, new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack logincallBack) {
                SDKLog.e(TAG, "YXFPlatform loginSuccess");
                UserInfoModel userInfoModel = new UserInfoModel();
                userInfoModel.id = logincallBack.userId;
                userInfoModel.userName = logincallBack.username;
                userInfoModel.udtoken = logincallBack.udtoken;
                // The game listener is not called on success here. It is passed to getToken
                // wrapped in a TokenListener, together with the model filled from the SDK's user
                // id, name and udtoken.
                getToken(userInfoModel.id, new TokenListener(userInfoModel, gameLoginListener));
            }

            @Override
            public void loginError(LoginErrorMsg loginErrorMsg) {
                // Failure text joins the SDK code and message with a dash, so code 1 with msg "x"
                // is reported as "1-x".
                gameLoginListener.LoginFail(loginErrorMsg.code + "-" + loginErrorMsg.msg);
            }
        });

    }

    @Override
    public void showFloat(Activity activity) {
        SDKLog.e(TAG, "showFloat");
        YXFSDKManager.getInstance(activity).showFloatView();
    }

    @Override
    public void logOut(Activity activity, final LogOutService.GameLogoutListener gameLogoutListener, GameInfo gameInfo) {
        SDKLog.e(TAG, "logOut");
        RoleInfo roleInfo = getRoleInfoInstance(gameInfo);
        // Mode 1 never calls the SDK logout. The game listener is told of success at once, and the
        // null exit listener is never read on this path.
        logoutStyle(1, activity, gameLogoutListener, null, roleInfo);
    }

    @Override
    public void levelUpdate(Activity activity, GameInfo gameInfo, LevelUpdateService.LevelUpdateListener levelUpdateListener) {
        SDKLog.e(TAG, "levelUpdate");
        // Level changes are not sent to the SDK. Success is reported right away.
        levelUpdateListener.LevelUpdateSuccess();
    }


    // 1: logout only notifies the game; otherwise the SDK logout is called and, for 2 (exit), its result is reported
    private void logoutStyle(final int mode, Activity activity, final LogOutService.GameLogoutListener gameLogoutListener, final ExitService.GameExitListener gameExitListener, RoleInfo roleInfo) {
        SDKLog.e(TAG, "logoutStyle : " + mode);
        if (mode == 1) {
            gameLogoutListener.logoutSuccess();
        } else {
            // Reached for mode 0 (from onDestory) and mode 2 (from exit). The SDK logout runs in
            // both cases, but only mode 2 has a listener to report to.
            YXFSDKManager.getInstance(activity).LoginOut(roleInfo, 5, new onRoleListener() {
                @Override
                public void onSuccess(RolecallBack rolecallBack) {
                    // The mode check keeps mode 0, whose exit listener is null, from having its
                    // result forwarded.
                    if (mode == 2) {
                        gameExitListener.onSuccess();
                    }
                }

                @Override
                public void onError(RolecallBack rolecallBack) {
                    if (mode == 2) {
                        gameExitListener.onFail(rolecallBack.msg);
                    }
                }
            });
        }
    }

    @Override
    public void exit(Activity activity, final ExitService.GameExitListener gameExitListener, GameInfo gameInfo) {
        SDKLog.e(TAG, "exit");
        RoleInfo roleInfo = getRoleInfoInstance(gameInfo);
        // Mode 2 reads only the exit listener, so the null logout listener is never used.
        logoutStyle(2, activity, null, gameExitListener, roleInfo);
    }

    @Override
    public void pay(Activity activity, GamePayInfo gamePayInfo, String payOrderId, GameInfo gameInfo, String callbackUrl, final OrderGenerateService.OrderGenerateListener listener) {
        SDKLog.e(TAG, "pay");
        // The amount is parsed as an integer and divided by 100 with integer division, so "1000"
        // becomes 10 and "1999" becomes 19. A non-numeric string makes Integer.valueOf throw
        // before the SDK is called.
        int money = Integer.valueOf(gamePayInfo.getMoney()) / 100;
        YXFSDKManager.getInstance(activity).showPay(activity, gameInfo.getRoleId(), String.valueOf(money), gameInfo.getServerId(), gamePayInfo.getProductName(), gamePayInfo.getProductId(), payOrderId, new OnPaymentListener() {
            @Override
            public void paymentSuccess(PaymentCallback paymentCallback) {
                // Success reports the game's own payOrderId, not data from paymentCallback.
                listener.onSuccess(payOrderId);
            }

            @Override
            public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                listener.onFail(paymentErrorMsg.msg);
            }
        });
    }

    @Override
    public void createRole(Activity activity, GameInfo gameInfo, final CreateRoleService.CreateRoleListener createRoleListener) {
        SDKLog.e(TAG, "createRole");
        RoleInfo roleInfo = getRoleInfoInstance(gameInfo);

        // This is the same SDK call setGameInfo makes, but with type argument 1 and a RoleInfo
        // built by getRoleInfoInstance.
        YXFSDKManager.getInstance(activity).getRoleInfo(activity, roleInfo, 1, new onRoleListener() {
            @Override
            public void onSuccess(RolecallBack rolecallBack) {
                createRoleListener.onSuccess();
            }

            @Override
            public void onError(RolecallBack rolecallBack) {
                createRoleListener.onFail(rolecallBack.msg);
            }
        });
    }

    /**
     * Copies only level, name, server ID and role ID. VIP level and server name stay unset, unlike
     * the RoleInfo built in setGameInfo.
     */
    private RoleInfo getRoleInfoInstance(GameInfo gameInfo) {
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRoleLevel(gameInfo.getRoleLevel());
        roleInfo.setRoleName(gameInfo.getRoleName());
        roleInfo.setServerID(gameInfo.getServerId());
        roleInfo.setRoleID(gameInfo.getRoleId());
        return roleInfo;
    }

    @Override
    public void setGameInfo(Activity activity, GameInfo gameInfo, final SetGameInfoService.SetGameInfoListener listener) {
        SDKLog.e(TAG, "setGameInfo");
        // A separate RoleInfo is built here so the fixed "1" VIP level and server name can be
        // added to the four fields getRoleInfoInstance copies.
        RoleInfo roleInfo = new RoleInfo();
        // 角色名称
        roleInfo.setRoleName(gameInfo.getRoleName());

        // 角色VIP等级
        roleInfo.setRoleVIP("1");

        // 角色等级
        roleInfo.setRoleLevel(gameInfo.getRoleLevel());

        // 服务器ID
        roleInfo.setServerID(gameInfo.getServerId());

        // 服务器名称
        roleInfo.setServerName("1");

        roleInfo.setRoleID(gameInfo.getRoleId());

        SDKLog.e(TAG, "setGameInfo RoleInfo : "+gameInfo.getRoleLevel()+" "+gameInfo.getRoleName()+" "+gameInfo.getServerId());
        // Reports the role with type argument 3. The SDK's callback result becomes the listener's
        // success or failure.
        YXFSDKManager.getInstance(activity).getRoleInfo(activity, roleInfo, 3, new onRoleListener() {
            @Override
            public void onSuccess(RolecallBack rolecallBack) {
                listener.onSuccess();
            }

            @Override
            public void onError(RolecallBack rolecallBack) {
                listener.onFail(rolecallBack.msg);
            }
        });

    }

    @Override
    public void init(Activity activity, InitService.GameInitListener gameInitListener, ICallback pCallback) {
        // Base initialisation runs first. No YXF SDK call follows, and success is reported
        // straight away with false and null.
        super.init(activity, gameInitListener, pCallback);
        SDKLog.e(TAG, "init");
        gameInitListener.initSuccess(false, null);
    }

    @Override
    public void onPause(Activity activity) {
        SDKLog.e(TAG, "onPause");
        super.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        SDKLog.e(TAG, "onStop");
        // Removing the floating view on stop pairs with showing it again in onResume, so it only
        // appears while the activity is visible.
        YXFSDKManager.getInstance(activity).removeFloatView();
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        SDKLog.e(TAG, "onResume");
        YXFSDKManager.getInstance(activity).showFloatView();
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestory(Activity activity) {
        super.onDestory(activity);
        SDKLog.e(TAG, "onDestory");
        // An empty RoleInfo is enough here because the result of this logout is never reported.
        RoleInfo roleInfo = new RoleInfo();
        // Mode 0 runs the SDK logout. With both listeners null and mode not 2, its callbacks do
        // nothing.
        logoutStyle(0, activity, null, null, roleInfo);
    }

    @Override
    public void showWinFloat(Activity activity) {
        super.showWinFloat(activity);
        // Shows the SDK floating view after the base class handles the request, matching what
        // onResume does.
        YXFSDKManager.getInstance(activity).showFloatView();
    }

    @Override
    public void hideWinFloat(Activity activity) {
        super.hideWinFloat(activity);
        // Removes the SDK floating view, matching what onStop does.
        YXFSDKManager.getInstance(activity).removeFloatView();

    }
}
