/*
 * Drives YXFPlatform directly under Robolectric with a real activity. Listener callbacks are
 * recorded as text in a shared StringBuilder. What reached the YXF SDK is read back through
 * YXFSDKManager's getLast accessors. The tests cover role creation, level update, a failed login
 * and payment.
 */
package com.dralato.release.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dralato.release.model.GameInfo;
import com.dralato.release.model.GamePayInfo;
import com.dralato.release.model.UserInfoModel;
import com.dralato.release.service.CreateRoleService;
import com.dralato.release.service.LevelUpdateService;
import com.dralato.release.service.LoginService;
import com.dralato.release.service.OrderGenerateService;
import com.game.sdk.YXFSDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The platform calls the release SDK offers, with this test as the host and its listeners. */
@RunWith(RobolectricTestRunner.class)
public class YXFPlatformTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final YXFPlatform platform = new YXFPlatform();
    /**
     * Tests clear heard with setLength(0) between steps, so each assertion sees only the callbacks
     * of the latest call.
     */
    private final StringBuilder heard = new StringBuilder();

    /**
     * Builds a complete role on server s1; passing an empty roleId is how the tests reach the
     * failure path.
     */
    private GameInfo role(String roleId) {
        GameInfo info = new GameInfo();
        info.setRoleId(roleId);
        info.setRoleName("Hero");
        info.setRoleLevel("5");
        info.setServerId("s1");
        return info;
    }

    private CreateRoleService.CreateRoleListener createListener() {
        return new CreateRoleService.CreateRoleListener() {
            @Override
            public void onSuccess() {
                heard.append("created");
            }

            @Override
            public void onFail(String msg) {
                heard.append("fail:").append(msg);
            }
        };
    }

    @Test
    public void createRoleReportsTypeOneAndPassesFailureMessage() {
        platform.createRole(activity, role("r1"), createListener());
        assertEquals("created", heard.toString());
        // Role creation is reported to YXF with role type 1, while QuickSDKFunctionTest sees type
        // 3 for setting a role.
        assertEquals(1, YXFSDKManager.getInstance(activity).getLastRoleType());
        assertEquals("Hero", YXFSDKManager.getInstance(activity).getLastRole().getRoleName());

        heard.setLength(0);
        // With an empty role id only onFail runs, with "missing role id"; heard holding exactly
        // that text shows that onSuccess was not called.
        platform.createRole(activity, role(""), createListener());
        assertEquals("fail:missing role id", heard.toString());
    }

    @Test
    public void levelUpdateSucceeds() {
        platform.levelUpdate(activity, role("r1"), new LevelUpdateService.LevelUpdateListener() {
            @Override
            public void LevelUpdateSuccess() {
                heard.append("updated");
            }
        });
        assertEquals("updated", heard.toString());
    }

    @Test
    public void loginErrorReachesGameAsCodeDashMessage() {
        // A null account makes YXF login fail; the game's listener gets the code and message
        // joined by a dash, so -1 and "no account entered" become "-1-no account entered".
        YXFSDKManager.getInstance(activity).setAccount(null, null);
        platform.login(activity, new LoginService.GameLoginListener() {
            @Override
            public void LoginSuccess(UserInfoModel user) {
                heard.append("success");
            }

            @Override
            public void LoginFail(String msg) {
                heard.append(msg);
            }
        });
        assertEquals("-1-no account entered", heard.toString());
    }

    @Test
    public void payAsksYxfForWholeYuan() {
        GamePayInfo payInfo = new GamePayInfo();
        // Money is in cents and YXF is asked for whole yuan: 1999 / 100 is 19.99, which arrives as
        // "19", so the fraction is cut off rather than rounded to 20.
        payInfo.setMoney("1999");
        payInfo.setProductId("gem");
        platform.pay(activity, payInfo, "order-9", role("r1"), "http://notify", new OrderGenerateService.OrderGenerateListener() {
            @Override
            public void onSuccess(String orderId) {
                heard.append("paid");
            }

            @Override
            public void onFail(String msg) {
                heard.append("unpaid");
            }
        });
        YXFSDKManager.PayRequest pay = YXFSDKManager.getInstance(activity).getLastPay();
        assertEquals("19", pay.money);
        // The order id given to pay reaches YXF unchanged.
        assertEquals("order-9", pay.orderId);
        // No pay answer is set in this test, and the listener hears onFail, not onSuccess.
        assertTrue(heard.toString().equals("unpaid"));
    }
}
