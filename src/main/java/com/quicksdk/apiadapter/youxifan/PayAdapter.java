/*
 * Turns a QuickSDK order into a channel payment request and reports the outcome through QuickSDK's
 * pay notifier. pay stores the order and the productCode as shared state, builds the channel
 * payment info and hands it to the channel SDK together with SdkAdapter's game info and callback.
 * That callback later calls paySuccessed or payFailed, which read the stored order, so they always
 * describe the most recent pay call. Any exception while building or sending the request is
 * reported and turned into a failure.
 */
package com.quicksdk.apiadapter.youxifan;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;
import com.dralato.release.YYReleaseSDK;
import com.dralato.release.model.GamePayInfo;

public class PayAdapter implements IPayAdapter {
    public static PayAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * 单例策略
     */
    private PayAdapter() {
    }

    private static final class AdapterHolder {
        private static final PayAdapter instance = new PayAdapter();
    }

    private String logTag = ActivityAdapter.logTag;
    /**
     * Order from the latest pay call with a non-null order, and null before the first one.
     */
    private OrderInfo orderInfo;

    /**
     * The productCode argument of the latest pay call. getOrderId prefers it over the CP order id
     * whenever it is non-empty.
     */
    private String pendingOrderId;

    /**
     * 返回QuickSDK充值回调地址
     */
    public String getCallbackURL() {
        // Joins a fixed base address, the channel type and the product code, separated by slashes.
        // For example, channel type 5 and product code "p1" give the base followed by "/5/p1".
        StringBuilder sb = new StringBuilder();
        sb.append("http://callback.sdk.quicksdk.net/callback")
                .append("/").append(AppConfig.getInstance().getChannelType())
                .append("/").append(AppConfig.getInstance().getProductCode());
        return sb.toString();
    }

    public String getGoodsDes() {
        // A count of 1 gives the bare goods name, and any other count is put in front of it, so a
        // count of 3 with "Gems" gives "3Gems". Needs orderInfo to be set.
        return (orderInfo.getCount() == 1 ? "" : orderInfo.getCount())
                + orderInfo.getGoodsName();
    }

    public String getOrderId() {
        // For example, an empty productCode with CP order "A1" gives "A1", while a productCode of
        // "X9" gives "X9".
        return TextUtils.isEmpty(pendingOrderId) ? orderInfo.getCpOrderID() : pendingOrderId;
    }

    /**
     * 获取支付参数信息
     */
    @Override
    public String getPayParams() {
        return null;
    }

    @Override
    public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {

    }

    @Override
    public void pay(Activity activity, String productCode, String extension, OrderInfo info, GameRoleInfo roleInfo) {
        Log.d(logTag, "pay");
        // A null order is reported before any state changes, so the previous order stays stored.
        // payFailed(String) copes with orderInfo still being null.
        if (info == null) {
            Log.e(logTag, "pay orderInfo is null error, return");

            payFailed("没有订单信息");

            return;
        }

        this.pendingOrderId = productCode;
        this.orderInfo = info;

        try {
            CheckGameRoleInfo.setGameRoleInfo(roleInfo);

            GamePayInfo pay = new GamePayInfo();
            // The same id is sent both as the extension info and as the CP order id.
            pay.setExtInfo(getOrderId());  // 扩展参数
            // Amount is converted to whole cents, e.g. 6.0 becomes "600" and 0.29 becomes "29".
            pay.setMoney(Math.round(info.getAmount() * 100.0) + "");
            pay.setNotifyUrl(getCallbackURL());
            pay.setCpOrderId(getOrderId());
            // The whole amount is charged as a single product, whatever the order's count is.
            pay.setProductCount(1);
            pay.setProductId(info.getGoodsID());
            pay.setProductName(info.getGoodsName());

            YYReleaseSDK.getInstance().doPay(activity, SdkAdapter.getInstance()
                    .getGameInfo(), pay, SdkAdapter.getInstance().getCallback());
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.PAY);
            payFailed(e);
        }
    }

    /**
     * 充值取消的接口调用，以便QuickSDK通知CP充值结果
     */
    public void payCanceled() {
        Log.d(logTag, "pay canceled");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            // Reads the stored order, so pay must have stored one before this is called.
            QuickSDK.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
        }
    }

    /**
     * 充值失败接口调用，以便QuickSDK通知CP充值结果
     *
     * @param content 失败的原因
     */
    public void payFailed(String content) {
        Log.e(logTag, "pay failed: " + content);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            if (content == null) {
                content = "";
            }
            QuickSDK.getInstance().getPayNotifier()
                    .onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(), content, "");
        }
    }

    /**
     * 充值失败接口调用，以便QuickSDK通知CP充值结果
     */
    public void payFailed(Throwable e) {
        Log.e(logTag, "pay failed");
        SdkAdapter.printThrowableInfo(e);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier()
                    .onFailed(orderInfo.getCpOrderID(), e.getMessage(), "");
        }
    }

    /**
     * 充值成功的接口调用，以便QuickSDK通知CP充值结果
     */
    public void paySuccessed() {
        Log.d(logTag, "pay success");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier()
                    .onSuccess(pendingOrderId
                            , orderInfo.getCpOrderID()
                            , orderInfo.getExtrasParams());
        }

    }
}
