// Stand-in for QuickSDK's User entry point: login, logout and role info, passed on to the
// channel's user adapter.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;

public class User {
    public static User getInstance() {
        return Holder.instance;
    }

    private User() {
    }

    private static final class Holder {
        private static final User instance = new User();
    }

    public void login(Activity activity) {
        QuickSdkApplication.getUserAdapter().login(activity);
    }

    public void logout(Activity activity) {
        QuickSdkApplication.getUserAdapter().logout(activity);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreateRole) {
        QuickSdkApplication.getUserAdapter().setGameRoleInfo(activity, info, isCreateRole);
    }
}
