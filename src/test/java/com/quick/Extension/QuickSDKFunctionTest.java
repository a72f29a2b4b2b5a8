/*
 * Exercises QuickSDKFunction end to end through the extension context, as the runtime would call
 * it. Results are read from the status events the context records and from YXFSDKManager. Each
 * test except a_ starts a new AppEntry and context through startGame. a_ checks the chain of
 * activities the app launches on start.
 */
package com.quick.Extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.dralato.release.quick.YYChannelSplashActivity;
import com.game.sdk.YXFSDKManager;
import com.game.sdk.domain.RoleInfo;
import com.quicksdk.apiadapter.youxifan.UserAdapter;

import air.tqlyzf.twbz.game.AppEntry;

import org.json.JSONObject;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The game's calls through the extension, as the AIR runtime calls it. QuickSDKFunction and the SDKs
 * keep their state from test to test, so the tests run in name order, each from the state the
 * earlier ones leave.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class QuickSDKFunctionTest {
    /**
     * Role JSON for sdkSetRoleWithParams; e_ shows roleId, roleName, roleLevel and zoneId arriving
     * at YXF as role id, name, level and server id.
     */
    private static final String ROLE = "{\"roleId\":\"r42\",\"roleName\":\"Hero\",\"userBalance\":\"10\","
            + "\"roleLevel\":\"3\",\"partyName\":\"p\",\"zoneId\":\"s7\",\"zoneName\":\"Zone 7\",\"roleCTime\":\"1700000000\"}";
    /**
     * Pay JSON with amount 6; f_ shows productId passed on to YXF while productName "60 gems" is
     * replaced by a fixed name.
     */
    private static final String PAY = "{\"customInfo\":\"extra\",\"amount\":\"6\",\"productName\":\"60 gems\","
            + "\"productId\":\"gem60\",\"cpOrderId\":\"cp-1\"}";

    private FREContext context;
    private Activity activity;

    /**
     * A new context has an empty events list, so event counts in each test start from zero, and
     * the new AppEntry is the activity the context hands out.
     */
    private void startGame() {
        activity = Robolectric.buildActivity(AppEntry.class).setup().get();
        context = new QuickSDKExtension().createContext("");
    }

    private void call(String name, String params) {
        context.getFunctions().get("QuickSDKFunction").call(context,
                new FREObject[]{FREObject.newObject(name), FREObject.newObject(params)});
    }

    /**
     * Asserts that the newest event has the given code, then parses its level as JSON, e.g.
     * {"code":"1","userId":"u100",...} for PayLogin.
     */
    private JSONObject lastEvent(String code) throws Exception {
        assertTrue("no event", !context.events.isEmpty());
        String[] event = context.events.get(context.events.size() - 1);
        assertEquals(code, event[0]);
        return new JSONObject(event[1]);
    }

    /**
     * The YXF account must be set before sdkLogin, or login fails as in d_.
     */
    private void initAndLogin() {
        call("sdkInitializeWithParams", "{\"gameAppId\":\"key\",\"appKey\":\"code\"}");
        YXFSDKManager.getInstance(activity).setAccount("u100", "player100");
        call("sdkLogin", "{}");
    }

    @Test
    public void a_appStartRunsChannelSplashThenOpensAppEntry() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // SplashActivity's first launch is the channel splash.
        Intent channel = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(YYChannelSplashActivity.class.getName(), channel.getComponent().getClassName());

        // The channel splash is built with the intent that launched it and finishes at once; after
        // it, the next launch recorded for SplashActivity is AppEntry and the splash is finishing.
        Activity channelSplash = Robolectric.buildActivity(YYChannelSplashActivity.class, channel).setup().get();
        assertTrue(channelSplash.isFinishing());
        Intent entry = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(AppEntry.class.getName(), entry.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void b_initFailsWithoutKeyThenSucceedsAndRepeats() throws Exception {
        startGame();
        // An empty appKey gives PayInit with code "0"; a non-empty one gives "1".
        call("sdkInitializeWithParams", "{\"gameAppId\":\"key\",\"appKey\":\"\"}");
        assertEquals("0", lastEvent("PayInit").getString("code"));
        call("sdkInitializeWithParams", "{\"gameAppId\":\"key\",\"appKey\":\"code\"}");
        assertEquals("1", lastEvent("PayInit").getString("code"));
        call("sdkInitializeWithParams", "{\"gameAppId\":\"key\",\"appKey\":\"code\"}");
        // Repeating a successful init still sends an event: three calls give three PayInit events.
        assertEquals(3, context.events.size());
        assertEquals("1", lastEvent("PayInit").getString("code"));
    }

    @Test
    public void c_loginSendsUserAndTokenAndSecondCallOnlyResets() throws Exception {
        startGame();
        initAndLogin();
        JSONObject login = lastEvent("PayLogin");
        assertEquals("1", login.getString("code"));
        assertEquals("u100", login.getString("userId"));
        // The token sent to the game is the one UserAdapter stores for the activity.
        assertEquals(UserAdapter.getInstance().getUserInfo(activity).getToken(), login.getString("token"));

        // A second sdkLogin while logged in sends no further event.
        int events = context.events.size();
        call("sdkLogin", "{}");
        assertEquals(events, context.events.size());
    }

    @Test
    public void d_loginFailsOnYxfErrorAndOnEmptyToken() throws Exception {
        startGame();
        call("sdkInitializeWithParams", "{\"gameAppId\":\"key\",\"appKey\":\"code\"}");
        // A null account makes YXF refuse the login, and the game gets PayLogin with code "0".
        YXFSDKManager.getInstance(activity).setAccount(null, null);
        call("sdkLogin", "{}");
        assertEquals("0", lastEvent("PayLogin").getString("code"));
        // A login success with an empty token also gives code "0", so an empty token counts as a
        // failed login even when YXF accepted the account.
        UserAdapter.getInstance().loginSuccessed(activity, "u100", "player100", "");
        assertEquals("0", lastEvent("PayLogin").getString("code"));
    }

    @Test
    public void e_setRoleReachesYxfRoleReport() {
        startGame();
        initAndLogin();
        call("sdkSetRoleWithParams", ROLE);
        YXFSDKManager yxf = YXFSDKManager.getInstance(activity);
        RoleInfo role = yxf.getLastRole();
        // Setting a role is reported to YXF with role type 3, while YXFPlatformTest sees type 1
        // for creating one.
        assertEquals(3, yxf.getLastRoleType());
        assertEquals("r42", role.getRoleID());
        assertEquals("Hero", role.getRoleName());
        assertEquals("3", role.getRoleLevel());
        // zoneId becomes YXF's server id.
        assertEquals("s7", role.getServerID());
    }

    @Test
    public void f_payIsRefusedWithoutRoleThenReachesYxfInYuan() {
        startGame();
        initAndLogin();
        YXFSDKManager yxf = YXFSDKManager.getInstance(activity);
        // After a fresh login and before any sdkSetRoleWithParams, the pay request does not reach
        // YXF.
        call("sdkPayWithParams", PAY);
        assertNull(yxf.getLastPay());

        call("sdkSetRoleWithParams", ROLE);
        call("sdkPayWithParams", PAY);
        YXFSDKManager.PayRequest pay = yxf.getLastPay();
        assertNotNull(pay);
        // Amount 6 arrives as "6" yuan, in line with ChannelAdapterTest, where 19.99 travels as
        // 1999 cents and reaches YXF as 19.
        assertEquals("6", pay.money);
        assertEquals("r42", pay.roleId);
        assertEquals("s7", pay.serverId);
        assertEquals("元宝", pay.productName);
        // productId passes through unchanged.
        assertEquals("gem60", pay.productId);
    }

    @Test
    public void g_logoutSendsPayLogout() throws Exception {
        startGame();
        initAndLogin();
        call("sdkLogout", "{}");
        assertEquals("1", lastEvent("PayLogout").getString("code"));
        // After logout UserAdapter holds no user for the activity.
        assertNull(UserAdapter.getInstance().getUserInfo(activity));
    }

    @Test
    public void h_exitFinishesActivity() {
        startGame();
        // Init comes before exit, and exit finishes the game's activity.
        call("sdkInitializeWithParams", "{\"gameAppId\":\"key\",\"appKey\":\"code\"}");
        call("sdkExitGame", "{}");
        assertTrue(activity.isFinishing());
    }
}
