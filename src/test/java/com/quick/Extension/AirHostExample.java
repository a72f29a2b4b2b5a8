/*
 * Runs the whole flow as a printed walkthrough, with no assertions. It launches SplashActivity and
 * follows its launches to the channel splash and then AppEntry, creates the extension context, and
 * calls each SDK function in the game's order. For each call it prints the call, the status events
 * it produced, the amount YXF was asked for and whether AppEntry finishes.
 */
package com.quick.Extension;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.game.sdk.YXFSDKManager;

import air.tqlyzf.twbz.game.AppEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the AIR runtime: starts the app from its launcher, loads the extension and calls it as the
 * game would, printing every status event. Run with: mvn -q test -Dtest=AirHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
    /**
     * Created in run after AppEntry is up; call needs it set first.
     */
    private FREContext context;

    private void call(String name, String params) {
        System.out.println("> " + name + " " + params);
        // The event count before the call marks where this call's events start, so only the new
        // {code, level} pairs are printed.
        int seen = context.events.size();
        context.getFunctions().get("QuickSDKFunction").call(context,
                new FREObject[]{FREObject.newObject(name), FREObject.newObject(params)});
        for (String[] event : context.events.subList(seen, context.events.size())) {
            System.out.println("  event " + event[0] + " " + event[1]);
        }
    }

    private void follow(ActivityController<?> from) {
        // getNextStartedActivity removes the intent it returns, so a second follow on the same
        // splash reports the next launch, first the channel splash and then AppEntry.
        Intent next = shadowOf(from.get()).getNextStartedActivity();
        System.out.println(from.get().getClass().getSimpleName() + " -> "
                + next.getComponent().getShortClassName()
                + (from.get().isFinishing() ? " (finished)" : ""));
    }

    @Test
    public void run() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        follow(splash);
        // Only after the channel splash has run does the second follow show SplashActivity's
        // launch of AppEntry.
        Robolectric.buildActivity(com.dralato.release.quick.YYChannelSplashActivity.class).setup();
        follow(splash);
        AppEntry entry = Robolectric.buildActivity(AppEntry.class).setup().get();

        context = new QuickSDKExtension().createContext("");
        // The account is set before sdkLogin so YXF login succeeds with user 10086.
        YXFSDKManager.getInstance(entry).setAccount("10086", "player10086");
        call("sdkInitializeWithParams", "{\"gameAppId\":\"gameKey\",\"appKey\":\"productCode\"}");
        call("sdkLogin", "{}");
        call("sdkSetRoleWithParams", "{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"userBalance\":\"0\","
                + "\"roleLevel\":\"1\",\"partyName\":\"\",\"zoneId\":\"1\",\"zoneName\":\"S1\",\"roleCTime\":\"1700000000\"}");
        call("sdkPayWithParams", "{\"customInfo\":\"c\",\"amount\":\"6\",\"productName\":\"60 gems\",\"cpOrderId\":\"cp1\"}");
        // Read straight after the pay call, it shows the amount in yuan and the product id that
        // reached YXF.
        YXFSDKManager.PayRequest pay = YXFSDKManager.getInstance(entry).getLastPay();
        System.out.println("  YXF pay asked for " + pay.money + " yuan for " + pay.productId);
        call("sdkLogout", "{}");
        call("sdkExitGame", "{}");
        // Prints whether sdkExitGame finished the game's activity.
        System.out.println("AppEntry finishing: " + entry.isFinishing());
    }
}
