/*
 * Drives channel login, logout, account switching and role reporting, and keeps the logged-in user
 * as its only account state. login and logout call the channel SDK with SdkAdapter's callback,
 * whose loginSuccess and logoutSuccess come back here as loginSuccessed and logoutSuccessed. A
 * successful login or switch stores a new UserInfo and hands it, with the matching notifier, to
 * Connect.login, and logout clears it. ActivityAdapter.onResume reads that state to decide whether
 * to forward resume events. setGameRoleInfo writes role data into SdkAdapter's shared GameInfo,
 * which later pay, logout and exit calls send.
 */
package com.quicksdk.apiadapter.youxifan;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.dralato.release.YYReleaseSDK;
import com.dralato.release.model.GameInfo;

public class UserAdapter implements IUserAdapter {

    public static UserAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * 单例策略
     */
    private UserAdapter() {
    }

    private static final class AdapterHolder {
        private static final UserAdapter instance = new UserAdapter();
    }

    private String logTag = ActivityAdapter.logTag;
    /**
     * Null before login and after logout. Each login or switch replaces it with a new object
     * instead of updating it, and getUserInfo returns it as it is.
     */
    private UserInfo userInfo = null;


    /**
     * 获取用户信息
     */
    @Override
    public UserInfo getUserInfo(Activity activity) {
        return userInfo;

    }

    /**
     * 登录接口，用来调起渠道登录界面
     * 结果通过loginSuccessed、loginCanceled或loginFailed反馈
     */
    @Override
    public void login(Activity activity) {
        Log.d(logTag, "login");
        try {
            // The callback is null until SdkAdapter.init has run. The login result comes later
            // through the callback's loginSuccess or onError.
            YYReleaseSDK.getInstance().sdkLogin(activity, SdkAdapter.getInstance().getCallback());
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGIN);
            // Only exceptions thrown while starting the login reach this point. A failure the
            // channel reports later comes in through loginFailed(String).
            loginFailed(e);
        }
    }

    /**
     * 登录取消执行的接口
     */
    public void loginCanceled() {
        Log.d(logTag, "login canceled");
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        }
    }

    /**
     * 登录失败执行的接口
     */
    public void loginFailed(String message) {
        Log.e(logTag, "login failed content：" + message);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            if (message == null) {
                message = "";
            }
            QuickSDK.getInstance().getLoginNotifier().onFailed(message, "");
        }
    }

    /**
     * 登录失败执行的接口
     */
    public void loginFailed(Throwable e) {
        Log.e(logTag, "login failed");
        SdkAdapter.printThrowableInfo(e);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onFailed(e.getMessage(), "");
        }
    }




    /**
     * 登录成功执行的接口
     */
    public void loginSuccessed(Activity activity,
                               final String uid,
                               final String userName, final String token) {
        Log.d(logTag, "login successed");
        // A fresh object replaces any previous user. It goes to Connect.login together with the
        // login notifier, and this method sends no notification itself.
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(userName);
        userInfo.setToken(token);
        Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getLoginNotifier());
    }

    /**
     * 登出接口
     */
    @Override
    public void logout(Activity activity) {
        Log.d(logTag, "logout");
        try {
            // Sends the shared game info along with the logout. Success returns through the
            // callback's logoutSuccess, which hides the floating window and then calls
            // logoutSuccessed.
            YYReleaseSDK.getInstance().onSdkLogOut(activity, SdkAdapter
                    .getInstance().getGameInfo(), SdkAdapter.getInstance()
                    .getCallback());
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGOUT);
            logoutFailed(e);
        }
    }

    /**
     * 登出失败接口
     */
    public void logoutFailed(String message) {
        Log.e(logTag, "logout failed content：" + message);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            if (message == null) {
                message = "";
            }
            QuickSDK.getInstance().getLogoutNotifier().onFailed(message, "");
        }
    }

    /**
     * 登出失败接口
     */
    public void logoutFailed(Throwable e) {
        Log.e(logTag, "logout failed");
        SdkAdapter.printThrowableInfo(e);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(e.getMessage(), "");
        }
    }

    /**
     * 登出成功接口
     */
    public void logoutSuccessed() {
        Log.d(logTag, "logout successed");
        // Cleared before notifying, so any resume after logout no longer reaches the channel SDK.
        userInfo = null;
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }


    /**
     * 将游戏角色信息设置给渠道SDK
     */
    @Override
    public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean notify) {
        Log.d(logTag, "setGameRoleInfo");

        // Records the role with CheckGameRoleInfo first, then copies its fields into the shared
        // GameInfo so later pay, logout and exit calls carry this role.
        CheckGameRoleInfo.setGameRoleInfo(info);
        GameInfo gameInfo = SdkAdapter.getInstance().getGameInfo();
        // An empty or null role id becomes "0", so "" gives "0" while "r42" is kept.
        gameInfo.setRoleId(TextUtils.isEmpty(info.getGameRoleID()) ? "0" : info.getGameRoleID());
        gameInfo.setRoleLevel(info.getGameRoleLevel());
        gameInfo.setRoleName(info.getGameRoleName());
        // The server id fills both the zone id and the server id, and the party name is used as
        // the zone name.
        gameInfo.setZoneId(info.getServerID());
        gameInfo.setZoneName(info.getPartyName());
        gameInfo.setServerId(info.getServerID());

        // The callback's setGameInfoSuccess does nothing, so no QuickSDK notification follows this
        // call.
        YYReleaseSDK.getInstance().setGameInfo(activity, gameInfo, true, SdkAdapter.getInstance().getCallback());
    }

    /**
     * 取消切换账号
     */
    public void switchAccountCanceled() {
        Log.d(logTag, "switchAccount canceled");
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        }
    }

    /**
     * 切换帐号失败执行的接口
     */
    public void switchAccountFailed(String message) {
        Log.e(logTag, "switchAccount failed content：" + message);
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            if (message == null) {
                message = "";
            }
            QuickSDK.getInstance().getSwitchAccountNotifier()
                    .onFailed(message, "");
        }
    }

    /**
     * 切换帐号成功执行的接口
     */
    public void switchAccountSuccessed(Activity activity,
                                       final String uid,
                                       final String userName, final String token) {
        Log.d(logTag, "switchAccount successed");
        // Replaces the stored user the same way loginSuccessed does.
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(userName);
        userInfo.setToken(token);
        // Unlike loginSuccessed, this hands Connect the switch-account notifier instead of the
        // login notifier.
        Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getSwitchAccountNotifier());
    }


}
