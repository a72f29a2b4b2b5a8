package com.quicksdk.apiadapter.youxifan;

import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

public class CheckGameRoleInfo {

    /**
     * 工具类，不创建实例
     */
    private CheckGameRoleInfo() {
    }

    /**
     * Checks the role before the channel uses it: each field the channel needs that is empty is
     * logged, and the call goes on. A null info throws NullPointerException at its first getter.
     */
    static void setGameRoleInfo(GameRoleInfo info) {
        // All four fields are checked even when an earlier one is empty. Nothing here stops the
        // call.
        checkNotEmpty("role id", info.getGameRoleID());
        checkNotEmpty("role name", info.getGameRoleName());
        checkNotEmpty("role level", info.getGameRoleLevel());
        checkNotEmpty("server id", info.getServerID());
    }

    private static void checkNotEmpty(String field, String value) {
        // Null and "" both count as empty; a string of spaces passes.
        if (TextUtils.isEmpty(value)) {
            Log.e(ActivityAdapter.logTag, "game role info: " + field + " is empty");
        }
    }
}
