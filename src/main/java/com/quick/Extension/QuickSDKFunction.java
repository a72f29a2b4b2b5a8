/*
 * Bridges an Adobe AIR extension's BaseFunction hooks to QuickSDK's init, login, logout, role
 * reporting, payment and exit calls. Each hook returns null and reports its result later as an
 * event. The notifiers registered in setSDKListener dispatch PayInit, PayLogin and PayLogout maps
 * whose code is "1" for success and "0" for failure. The role fields written by
 * sdkSetRoleWithParams are shared state that sdkPayWithParams reads. sdkInitializeWithParams
 * clears them, so a role must be set after initialization before any payment goes through. The
 * isLogined flag is written by the login, logout and switch-account notifiers and read by
 * sdkLogin.
 */
package com.quick.Extension;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.adobe.air.BaseFunction;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.HashMap;

public class QuickSDKFunction extends BaseFunction {
    private static final String TAG = "QuickSDKFunction";
    /**
     * Set only by the init success notifier, so a repeat initialize call can answer at once
     * without running SDK setup again.
     */
    private boolean isInitSuccess = false;
    /**
     * Becomes true after a login or account switch succeeds and false after logout; sdkLogin also
     * resets it.
     */
    private boolean isLogined = false;
    private String roleId;
    private String roleName;
    private String userBalance;
    private String roleLevel;
    private String partyName;
    private String serverId;
    private String serverName;
    private String roleCreateTime;

    private long exitTime = 0;

    /**
     * Lazy holder idiom: the instance is built when QuickSDKFunctionHolder is first loaded, and
     * JVM class initialization makes that happen once even across threads.
     */
    public static QuickSDKFunction getInstance() {
        return QuickSDKFunctionHolder.instance;
    }

    private static class QuickSDKFunctionHolder {
        private static final QuickSDKFunction instance = new QuickSDKFunction();
    }

    private QuickSDKFunction() {

    }

    @Override
    protected String sdkInitializeWithParams(HashMap<String, Object> params) {
        Log.e(TAG, "enter sdkInitializeWithParams ...");
        // Role data is wiped on every initialize, including the repeat path, so payment stays
        // refused until sdkSetRoleWithParams runs again.
        clearRoleData();
       // Already initialized: emit the same success event the init notifier sends, instead of
       // calling the SDK setup again.
       if(isInitSuccess)
       {
            HashMap<String, Object> callBackMap = new HashMap<String, Object>();
            callBackMap.put("code", "1");
            callBackMap.put("msg", "初始化成功!");
            disPatchEventWithParams("PayInit", callBackMap);
       }else
       {
           Sdk.getInstance().onCreate(mActivity);
           // Notifiers are set before init is called, so the InitNotifier is in place to dispatch
           // PayInit when init reports.
           setSDKListener();
           // The mapping is crossed: the gameAppId param is passed as init's last argument and
           // appKey as its second.
           String productKey = (String) params.get("gameAppId");
           String productCode = (String) params.get("appKey");
           Sdk.getInstance().init(mActivity,productCode,productKey);
           Sdk.getInstance().onStart(mActivity);
       }

        return null;
    }

    @Override
    protected String sdkLogin(HashMap<String, Object> params) {
        Log.e(TAG, "enter sdkLogin ..., isLogined:" + isLogined);
        // When not logged in, this opens SDK login, and the result arrives through LoginNotifier.
        // When already logged in, it only clears the flag and dispatches nothing, so the next call
        // opens login.
        if (!isLogined) {
            User.getInstance().login(mActivity);
        } else {
            isLogined = false;
        }

        return null;
    }

    @Override
    protected String sdkLogout(HashMap<String, Object> params) {
        Log.e(TAG, "enter sdkLogout ...");
        User.getInstance().logout(mActivity);
        return null;
    }

    @Override
    protected String sdkSetRoleWithParams(HashMap<String, Object> params) {
        Log.e(TAG, "enter sdkSetRoleWithParams ...");

        // Every value is cast to String, so a non-String value throws ClassCastException, and an
        // absent key leaves the field null.
        roleId = (String) params.get("roleId");
        roleName = (String) params.get("roleName");
        userBalance = (String) params.get("userBalance");
        roleLevel = (String) params.get("roleLevel");
        partyName = (String) params.get("partyName");
        serverId = (String) params.get("zoneId");
        serverName = (String) params.get("zoneName");
        roleCreateTime = (String) params.get("roleCTime");



        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(serverId);
        roleInfo.setServerName(serverName);
        roleInfo.setGameRoleName(roleName);
        roleInfo.setGameRoleID(roleId);
        roleInfo.setGameBalance(userBalance);
        // VIP level and party name are sent as fixed values rather than taken from params.
        roleInfo.setVipLevel("0");
        roleInfo.setGameUserLevel(roleLevel);
        roleInfo.setPartyName("unknown");
        roleInfo.setRoleCreateTime(roleCreateTime);


        // roleLevel must be a decimal integer string, or parseInt throws. At level 1 the role is
        // reported twice, first with the flag true and then false. Any other level, such as "5",
        // is reported only once, with false.
        if(Integer.parseInt(roleLevel) ==1) {
            User.getInstance().setGameRoleInfo(mActivity, roleInfo, true);
        }

        User.getInstance().setGameRoleInfo(mActivity,roleInfo,false);

        return null;
    }

    @Override
    protected String sdkCreateRole(HashMap<String, Object> params) {
        Log.e(TAG, "enter sdkCreateRole ...");
        return null;
    }

    @Override
    protected String sdkPayWithParams(HashMap<String, Object> params) {

        Log.e(TAG, "enter sdkPayWithParams ...");

        String customInfo = (String) params.get("customInfo");
        String amount = (String) params.get("amount");
        String productName = (String) params.get("productName");
        String productId;
        // Uses productName as the goods ID when productId is absent.
        if(params.get("productId")==null)
            productId =productName;
        else
            productId = (String) params.get("productId");
        String cpOrderId = (String) params.get("cpOrderId");


        // Checks the role data from sdkSetRoleWithParams; after initialize clears it these are
        // empty strings. In that case the pay request is dropped with only a log and no event.
        if(TextUtils.isEmpty(roleId)||TextUtils.isEmpty(serverId))
        {

            Log.e(TAG, "can not pay, for roleId or serverId  is null");
            return null;
        }



        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(serverId);
        roleInfo.setServerName(serverName);
        roleInfo.setGameRoleName(roleName);
        roleInfo.setGameRoleID(roleId);
        roleInfo.setGameUserLevel(roleLevel);
        roleInfo.setVipLevel("0");
        roleInfo.setGameBalance(userBalance);
        roleInfo.setPartyName("unknown");

        OrderInfo order = new OrderInfo();
        order.setCpOrderID(cpOrderId);
        order.setGoodsName("元宝");
        // amount is parsed as an integer: "6" gives a count of 600 and an amount of 6, while "6.5"
        // throws NumberFormatException.
        order.setCount(Integer.parseInt(amount)*100);
        order.setAmount(Integer.parseInt(amount));
        order.setGoodsID(productId);
        order.setExtrasParams(customInfo);

        Payment.getInstance().pay(mActivity, order, roleInfo);
        return null;
    }

    @Override
    protected String sdkExitGame(HashMap<String, Object> params) {
        Log.e(TAG, "enter sdkExitGame ...");

        // Uses the SDK exit flow, which ends through ExitNotifier, when the SDK reports it shows
        // its own exit dialog; otherwise the app's own dialog is shown.
        if(QuickSDK.getInstance().isShowExitDialog()){
            Sdk.getInstance().exit(mActivity);
        }else{
            exitGame();
        }

        return null;
    }

    private void setSDKListener() {
        // sdk初始化回调
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "SDK init succ");
                HashMap<String, Object> callBackMap = new HashMap<String, Object>();
                callBackMap.put("code", "1");
                callBackMap.put("msg", "初始化成功!");
                // The flag is set before the dispatch, so any later initialize call takes the
                // immediate-success path.
                isInitSuccess = true;
                disPatchEventWithParams("PayInit", callBackMap);
            }

            @Override
            public void onFailed(String msg, String error) {
                Log.e(TAG, "SDK init failed");
                HashMap<String, Object> callBackMap = new HashMap<String, Object>();
                callBackMap.put("code", "0");
                callBackMap.put("msg", "初始化失败!");
                disPatchEventWithParams("PayInit", callBackMap);
            }
        });

        // 登录回调
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo info) {
                isLogined = true;
                loginCallBack(0, "SDK login onSuccess", info);
            }

            @Override
            public void onCancel() {
                loginCallBack(1, "SDK login onCancel", null);
            }

            @Override
            public void onFailed(String msg, String error) {
                loginCallBack(1, "SDK login onFailed:" + msg, null);
            }
        });

        // 注销回调
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                isLogined = false;
                Log.e(TAG, "SDK logout onSuccess");
                HashMap<String, Object> callBackMap = new HashMap<String, Object>();
                callBackMap.put("code", "1");
                callBackMap.put("msg", "用户注销登录!");
                disPatchEventWithParams("PayLogout", callBackMap);
            }

            @Override
            public void onFailed(String msg, String error) {
                Log.e(TAG, "SDK logout onFailed:" + msg);
            }
        });

        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo info) {
                // An account switch dispatches a logout event first and then a login event with
                // the new user's uid and token, so the AIR side sees the old session end before
                // the new one starts.
                isLogined = true;
                HashMap<String, Object> callBackMap = new HashMap<String, Object>();
                callBackMap.put("code", "1");
                callBackMap.put("msg", "用户注销登录!");
                disPatchEventWithParams("PayLogout", callBackMap);
                loginCallBack(0, "SDK SwitchAccount login onSuccess", info);
            }

            @Override
            public void onCancel() {
                loginCallBack(1, "SDK login onCancel", null);
            }

            @Override
            public void onFailed(String msg, String error) {
                loginCallBack(1, "SDK login onFailed:" + msg, null);
            }
        });

        // 退出游戏回调，这里退出游戏
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "SDK exit onSuccess");
                // Finishes the activity and then kills the process, so the app does not keep
                // running after exit.
                mActivity.finish();
                Process.killProcess(Process.myPid());
            }

            @Override
            public void onFailed(String msg, String error) {
                Log.i(TAG, "SDK exit onFailed:" + msg);
            }
        });
    }

    /**
     * Empty strings rather than null, so TextUtils.isEmpty in sdkPayWithParams treats the role as
     * missing.
     */
    private void clearRoleData() {
        roleId = "";
        roleName = "";
        userBalance = "";
        roleLevel = "";
        partyName = "";
        serverId = "";
        serverName = "";
        roleCreateTime = "";
    }

    /**
     * Code 0 with a non-null UserInfo becomes event code "1" carrying userId and token. Any other
     * combination, such as a cancel or failure, sends code "0" with no user data.
     */
    private void loginCallBack(int code, String msg, UserInfo result) {
        Log.i(TAG, msg);
        if (code == 0 && result != null) {
            String uid = result.getUID();
            String token = result.getToken();
            HashMap<String, Object> callBackMap = new HashMap<String, Object>();
            callBackMap.put("code", "1");
            callBackMap.put("msg", "登录成功!");
            callBackMap.put("userId", uid);
            callBackMap.put("token", token);
            disPatchEventWithParams("PayLogin", callBackMap);
        } else {
            HashMap<String, Object> callBackMap = new HashMap<String, Object>();
            callBackMap.put("code", "0");
            callBackMap.put("msg", "登录失败！");
            disPatchEventWithParams("PayLogin", callBackMap);
        }
    }

    private void exitGame() {
        Log.e(TAG, "enter sdk exit own...");
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Layout and view IDs are looked up by name at runtime, so exit_dialog and its three child
        // IDs must exist in the app package's resources.
        View v = inflater.inflate(mActivity.getResources().getIdentifier("exit_dialog", "layout", mActivity.getPackageName()), null);// 得到加载view
        TextView view = v.findViewById(mActivity.getResources().getIdentifier("dialog_content", "id", mActivity.getPackageName()));// 提示文字
        Button btn_sure = v.findViewById(mActivity.getResources().getIdentifier("dialog_btn_sure", "id", mActivity.getPackageName()));// 确定按钮
        Button btn_cancel = v.findViewById(mActivity.getResources().getIdentifier("dialog_btn_cancel", "id", mActivity.getPackageName()));// 取消按钮
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);// 创建对话框
        final Dialog dialog = builder.create(); // 获取dialog
        // show() comes before setContentView because an AlertDialog builds its own content when
        // first shown, and that would replace a view set earlier.
        dialog.show();
        dialog.setContentView(v);// 设置布局
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Confirm closes the dialog, finishes the activity and kills the process, the same as the
        // SDK exit path.
        btn_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                mActivity.finish();
                Process.killProcess(Process.myPid());

            }
        });
    }

}
