// Stand-in for the YXF game SDK's server API; only the balance query, answered from
// balances a test set.
package com.game.sdk.util;

import android.content.Context;
import android.util.Log;

import com.game.sdk.domain.ResultCode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerApi {
    private static final String TAG = "ServerApi";

    private final Map<String, int[]> balances = new ConcurrentHashMap<>();

    private static final class Holder {
        static final ServerApi instance = new ServerApi();
    }

    public static ServerApi getInstance(Context context) {
        return Holder.instance;
    }

    // Test hook: the game-coin (yxb) and platform-coin (ptb) balances the server holds for a user.
    public void setBalance(String username, int yxb, int ptb) {
        balances.put(username, new int[] {yxb, ptb});
    }

    public ResultCode getBalance(String json) {
        String username;
        try {
            username = new JSONObject(json).getString("b");
        } catch (JSONException e) {
            Log.d(TAG, "getBalance: bad request " + json);
            return new ResultCode(-1, 0, 0);
        }
        int[] balance = balances.get(username);
        if (balance == null) {
            Log.d(TAG, "getBalance: no balance for " + username);
            return new ResultCode(-2, 0, 0);
        }
        return new ResultCode(1, balance[0], balance[1]);
    }
}
