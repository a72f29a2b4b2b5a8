/*
 * Tests SdkUtil's helpers under Robolectric: random codes, name and email checks, masking, app ids
 * read from the manifest and the APK, coin refresh on a background executor, and the user agent.
 * Several results land in static fields of SDKAppService, so the assertions read those fields
 * after each call rather than return values.
 */
package com.game.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.WebView;

import com.game.sdk.SDKAppService;
import com.game.sdk.domain.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void randomCodeIsLetterAndNineDigits() {
        // One lowercase letter followed by nine digits, ten characters in all, e.g. k123456789.
        assertTrue(SdkUtil.randomCode().matches("[a-z][0-9]{9}"));
    }

    @Test
    public void checksNamesAndEmails() {
        assertFalse(SdkUtil.isInvalidName("abc123"));
        assertTrue(SdkUtil.isInvalidName("ab_cdef"));
        assertTrue(SdkUtil.isValidEmail("player.one@mail.example.com"));
        assertFalse(SdkUtil.isValidEmail("player@"));
    }

    @Test
    public void masksEmailsAndPhones() {
        // The local part keeps its first four letters for player and its first two for abc, always
        // followed by five asterisks and the whole domain; an 11-digit phone keeps its first three
        // and last four digits.
        assertEquals("play*****@mail.com", SdkUtil.maskEmail("player@mail.com"));
        assertEquals("ab*****@mail.com", SdkUtil.maskEmail("abc@mail.com"));
        assertEquals("138*****5678", SdkUtil.maskPhone("13812345678"));
    }

    @Test
    public void appInfoComesFromManifestAndApkChannelOverridesAgent() throws Exception {
        // The first call takes all three ids from the manifest the test runs with.
        SdkUtil.initAppInfo(app);
        assertEquals("1001", SDKAppService.appid);
        assertEquals("2001", SDKAppService.gameid);
        assertEquals("default_agent", SDKAppService.agentid);

        File apk = folder.newFile("app.apk");
        // The APK is a zip holding one empty entry, META-INF/gamechannel_3005; once sourceDir
        // points at it, initAppInfo takes the agent id 3005 from the entry's name instead of the
        // manifest value.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/gamechannel_3005"));
            zip.closeEntry();
        }
        app.getApplicationInfo().sourceDir = apk.getPath();
        SdkUtil.initAppInfo(app);
        assertEquals("3005", SDKAppService.agentid);
    }

    /**
     * The refresh calls return before their work is done; this queues a marker task behind them
     * and waits up to 5 seconds, so the assertions hold when the executor finishes tasks in the
     * order given.
     */
    private void awaitTasks() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.getInstance().execute(new Runnable() {
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void refreshesCoinBalancesOfSignedInUser() throws Exception {
        // The server reports 120 and 30 for user rich, and these appear as yxb and ttb after the
        // refresh.
        ServerApi.getInstance(app).setBalance("rich", 120, 30);
        SDKAppService.userinfo = new UserInfo("rich");
        SdkUtil.refreshGameCoin(app);
        SdkUtil.refreshPlatformCoin(app);
        awaitTasks();
        assertEquals(120, SDKAppService.yxb);
        assertEquals(30, SDKAppService.ttb);

        // A user with no balance set brings both fields back to 0, so values from the earlier user
        // do not linger.
        SDKAppService.userinfo = new UserInfo("new");
        SdkUtil.refreshGameCoin(app);
        SdkUtil.refreshPlatformCoin(app);
        awaitTasks();
        assertEquals(0, SDKAppService.yxb);
        assertEquals(0, SDKAppService.ttb);
    }

    @Test
    public void userAgentIsWebViews() {
        // The expected value comes from a fresh WebView's settings in the same application.
        assertEquals(new WebView(app).getSettings().getUserAgentString(), SdkUtil.getUserAgent(app));
    }
}
