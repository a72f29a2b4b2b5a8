/*
 * Tests the youxifan channel adapters under Robolectric on a plain activity. It covers the log tag
 * and resource lookup, and a payment from QuickSDK's Payment through YXF back to the PayNotifier.
 * It also covers the float view's tie to login state and lifecycle, and that onDestroy ends the
 * YXF session. Values that are only logged are checked through ShadowLog.
 */
package com.quicksdk.apiadapter.youxifan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import com.game.sdk.SDKAppService;
import com.game.sdk.YXFSDKManager;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

import air.tqlyzf.twbz.game.R;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The youxifan adapters as QuickSDK loads and calls them. Runs in name order: onDestroy comes last. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChannelAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final YXFSDKManager yxf = YXFSDKManager.getInstance(activity);

    @Test
    public void a_applicationStartGivesTagAndResources() {
        // payFailed is called only to produce a log line; finding "probe" under tag
        // channel.youxifan shows which tag the adapter logs under.
        PayAdapter.getInstance().payFailed("probe");
        boolean tagged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("channel.youxifan")) {
            tagged |= item.msg.contains("probe");
        }
        assertTrue(tagged);
        // getResId resolves a resource name and type to the id in the app's generated R.
        assertEquals(R.layout.exit_dialog, ActivityAdapter.getResId("exit_dialog", "layout"));
    }

    @Test
    public void b_payOrderTravelsInCentsUnderQuickSdkNumberAndUnpaidFails() {
        // Product code prod7 shows up later at the end of the pay callback URL, after /1/.
        Sdk.getInstance().init(activity, "prod7", "key");
        final StringBuilder heard = new StringBuilder();
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderId, String cpOrderId, String extras) {
                heard.append(sdkOrderId).append('|').append(cpOrderId).append('|').append(extras);
            }

            @Override
            public void onCancel(String cpOrderId) {
            }

            @Override
            public void onFailed(String cpOrderId, String msg, String trace) {
                heard.append("failed:").append(msg);
            }
        });
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID("r1");
        role.setServerID("s1");
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-9");
        order.setAmount(19.99);
        order.setExtrasParams("ext");
        // With the answer true YXF reports this pay as completed; it is set back to false right
        // after, so the second pay fails.
        yxf.setPayAnswer(true);
        Payment.getInstance().pay(activity, order, role);
        yxf.setPayAnswer(false);

        // The release SDK logs money 1999 while YXF gets "19": 19.99 yuan travels in cents and YXF
        // receives whole yuan with the fraction cut.
        assertEquals("19", yxf.getLastPay().money);
        boolean inCents = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YYReleaseSDK")) {
            inCents |= item.msg.endsWith(" money 1999");
        }
        assertTrue(inCents);
        // PayAdapter makes its own order id, which differs from the game's; onSuccess gets it as
        // sdkOrderId, followed by cp-9 and the extras.
        String quickOrder = PayAdapter.getInstance().getOrderId();
        assertNotEquals("cp-9", quickOrder);
        assertEquals(quickOrder + "|cp-9|ext", heard.toString());
        assertTrue(PayAdapter.getInstance().getCallbackURL().endsWith("/1/prod7"));

        heard.setLength(0);
        Payment.getInstance().pay(activity, order, role);
        // With the answer false the notifier's onFailed gets "payment not completed".
        assertEquals("failed:payment not completed", heard.toString());

        heard.setLength(0);
        // Only the failure path is checked here: an empty third argument and a null role reach
        // onFailed, with a message not fixed by this test.
        PayAdapter.getInstance().pay(activity, "q2", "", order, null);
        assertTrue(heard.toString().startsWith("failed:"));
    }

    @Test
    public void c_floatViewShowsOnResumeOnlyWhileLoggedInAndHidesOnStop() {
        ActivityAdapter adapter = ActivityAdapter.getInstance();
        // State left by b_ may remain, so the test logs out and removes the float view first;
        // onResume then starts from a logged-out state.
        UserAdapter.getInstance().logoutSuccessed();
        yxf.removeFloatView();
        adapter.onResume(activity);
        assertFalse(yxf.isFloatViewShown());

        // Once logged in, onResume shows the float view and onStop hides it again.
        UserAdapter.getInstance().loginSuccessed(activity, "u1", "player", "token");
        adapter.onResume(activity);
        assertTrue(yxf.isFloatViewShown());
        adapter.onStop(activity);
        assertFalse(yxf.isFloatViewShown());
    }

    @Test
    public void d_onDestroyEndsYxfSession() {
        // An account, init and login put the player into SDKAppService.userinfo, and onDestroy
        // then clears it to null; name order runs this last because it ends the session.
        yxf.setAccount("u1", "player");
        Sdk.getInstance().init(activity, "prod7", "key");
        UserAdapter.getInstance().login(activity);
        assertEquals("player", SDKAppService.userinfo.username);
        ActivityAdapter.getInstance().onDestroy(activity);
        assertNull(SDKAppService.userinfo);
    }
}
