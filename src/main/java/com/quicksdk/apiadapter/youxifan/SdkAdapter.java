/*
 * Initialises the channel SDK and owns the state the other adapters share with it: one ICallback
 * and one GameInfo. init builds the callback and passes it to the channel SDK. The callback routes
 * channel events to the matching success or failure method here, in UserAdapter or in PayAdapter,
 * and those report to QuickSDK's init, login, logout, pay or exit notifiers. UserAdapter fills
 * gameInfo with role data, and pay, logout and exit send it to the channel. getCallback returns
 * null until init runs, so calls made before init hand null to the channel SDK.
 */
package com.quicksdk.apiadapter.youxifan;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.dralato.release.ICallback;
import com.dralato.release.YYReleaseSDK;
import com.dralato.release.model.GameInfo;
import com.dralato.release.model.UserInfoModel;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

    public static SdkAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * 单例策略
     */
    private SdkAdapter() {
    }

    private static final class AdapterHolder {
        private static final SdkAdapter instance = new SdkAdapter();
    }

    /**
     * Static copy taken when this class is loaded, and also used by the static printThrowableInfo.
     */
    static String logTag = ActivityAdapter.logTag;

    /**
     * A single mutable instance shared by reference: UserAdapter.setGameRoleInfo writes into it,
     * and pay, logout and exit pass it to the channel.
     */
    private GameInfo gameInfo = new GameInfo();
    private ICallback callback;
    /**
     * Nothing here changes this value, so isShowExitDialog always returns true.
     */
    private boolean showExitDialog = true;

    /**
     * Renders the full stack trace into a string through a StringWriter and logs it as one entry
     * between begin and end markers. The Throwable overloads of the failure methods in all three
     * adapters call it before notifying QuickSDK.
     */
    public static void printThrowableInfo(Throwable e) {
        Log.e(logTag, "====printThrowableInfo begin====");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        Log.e(logTag, sw.toString());
        Log.e(logTag, "====printThrowableInfo end====");
    }

    @Override
    public void checkUpdate(Activity activity) {
    }

    @Override
    public void exit(final Activity activity) {
        Log.d(logTag, "exit");

        try {
            // The result arrives through the callback. exitSuccess leads to exitSuccessed, and
            // onError with the exit-failure code leads to exitFailed(String). Only exceptions
            // thrown during the call itself reach the catch below.
            YYReleaseSDK.getInstance().onSdkExit(activity, gameInfo, callback);
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.EXIT);
            exitFailed(e);
        }
    }

    /**
     * 退出失败执行的接口
     */
    public void exitFailed(String message) {
        Log.e(logTag, "exit failed :" + message);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            // A null message becomes an empty string. The Throwable overload passes getMessage()
            // unchanged, and that can be null.
            if (message == null) {
                message = "";
            }
            QuickSDK.getInstance().getExitNotifier().onFailed(message, "");
        }
    }

    /**
     * 退出失败执行的接口
     */
    public void exitFailed(Throwable e) {
        Log.e(logTag, "exit failed");
        printThrowableInfo(e);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(e.getMessage(), "");
        }
    }

    /**
     * 退出成功执行的接口
     */
    public void exitSuccessed() {
        Log.d(logTag, "exit successed");
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
    }

    public ICallback getCallback() {
        return callback;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    /**
     * 返回渠道SDK版本号
     */
    @Override
    public String getChannelSdkVersion() {
        return "2.6";
    }

    /**
     * 返回子版本号
     */
    @Override
    public String getSdkSubVersion() {
        return "1";
    }

    /**
     * 初始化渠道SDK，结果通过InitNotifier通知QuickSDK
     */
    @Override
    public void init(final Activity activity) {
        Log.d(logTag, "init");

        try {
            // The callback is built before sdkInit so the channel receives a ready object. The
            // same instance is handed to every later channel call through getCallback.
            callback = new ICallback() {

                @Override
                public void onError(int code, String msg) {
                    // A failed login, pay or exit goes to its failure notifier; other errors are
                    // only logged.
                    Log.d(logTag, "onError" + "  code==" + code + "msg==" + msg);
                    if (code == YYReleaseSDK.CODE_LOGIN_FAIL) {
                        UserAdapter.getInstance().loginFailed(msg);
                    } else if (code == YYReleaseSDK.CODE_PAY_FAIL) {
                        PayAdapter.getInstance().payFailed(msg);
                    } else if (code == YYReleaseSDK.CODE_EXIT_FAIL) {
                        SdkAdapter.this.exitFailed(msg);
                    }
                }

                @Override
                public void initSuccess() {
                    SdkAdapter.this.initSuccessed();
                }

                @Override
                public void loginSuccess(UserInfoModel user) {
                    // The channel user's id, name and udtoken become the QuickSDK uid, user name
                    // and token.
                    UserAdapter.getInstance().loginSuccessed(activity,
                            user.id, user.userName, user.udtoken);
                }

                @Override
                public void logoutSuccess() {
                    // Hides the channel's floating window before the user state is cleared and
                    // QuickSDK is notified.
                    YYReleaseSDK.getInstance().hideWinFloat(activity);
                    UserAdapter.getInstance().logoutSuccessed();
                }

                @Override
                public void paySuccess(String orderId) {
                    // The channel's order id is not used, because PayAdapter reports the order
                    // stored by its latest pay call.
                    PayAdapter.getInstance().paySuccessed();
                }

                @Override
                public void setGameInfoSuccess(String result) {
                }

                @Override
                public void exitSuccess() {
                    SdkAdapter.this.exitSuccessed();
                }

                @Override
                public void createRoleSuccess() {
                }
            };
            // Init success comes later through initSuccess. An exception thrown here is reported
            // and turned into initFailed.
            YYReleaseSDK.getInstance().sdkInit(activity, callback);
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.INIT);
            initFailed(e);
        }
    }

    /**
     * 初始化失败，执行的接口，请在操作错误的时候，或者上游回调返回失败的时候，调用
     */
    public void initFailed(String content) {
        Log.e(logTag, "init failed:" + content);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            if (content == null) {
                content = "";
            }
            // Passes an empty string as the second argument, as every failure notifier call in
            // these adapters does.
            QuickSDK.getInstance().getInitNotifier().onFailed(content, "");
        }
    }

    /**
     * 初始化失败，执行的接口，请在操作错误的时候，或者上游回调返回失败的时候，调用
     */
    public void initFailed(Throwable e) {
        Log.e(logTag, "init failed");
        printThrowableInfo(e);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onFailed(e.getMessage(), "");
        }
    }

    /**
     * 初始化成功，执行的接口，请在上游回调返回成功的时候，调用
     */
    public void initSuccessed() {
        Log.d(logTag, "init successed");
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    // true: 退出时弹出渠道退出弹窗，false: 不弹
    @Override
    public boolean isShowExitDialog() {
        return showExitDialog;
    }
}
