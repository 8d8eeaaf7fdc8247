/*
 * Robolectric tests of the payment, missed-order query, exit, more-games and game centre flows.
 * They drive the sdk and click dialog buttons through SdkTestBase, and check the events
 * RecordingListeners records.
 */
package com.lannezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.Collections;

public class PayTest extends SdkTestBase {

    @Test
    public void payOutcomesReachTheListenerWithTheId() {
        RecordingListeners listener = new RecordingListeners();
        for (String outcome : new String[] {"支付成功", "支付取消", "支付失败"}) {
            sdk.mcpay(7, 6f, "金币礼包", listener);
            click("模拟支付");
            click(outcome);
        }
        // Each outcome reaches the listener as a result word followed by the order id 7, in the
        // order clicked.
        assertEquals(Arrays.asList("success 7", "cancel 7", "false 7"), listener.events);
    }

    @Test
    public void missedOrderIsStoredAndDeliveredOnceByQuery() {
        RecordingListeners listener = new RecordingListeners();
        sdk.mcpay(9, 1f, "漏单礼包", listener);
        click("模拟漏单");
        click("查询超时");
        // A missed order whose query timed out gives no event at first.
        assertEquals(Collections.emptyList(), listener.events);

        sdk.doQuery(listener);
        // The second query finds nothing, so an order that has been delivered is not delivered
        // again.
        sdk.doQuery(listener);
        assertEquals(Collections.singletonList("success 9"), listener.events);
    }

    @Test
    public void exitConfirmedFinishesTheGameAndEndsTheProcess() {
        RecordingListeners listener = new RecordingListeners();
        sdk.exit(listener);
        click("确定");
        assertEquals(Collections.singletonList("exit"), listener.events);
        // The listener hears exit at once, but the game finishes and the process is killed only
        // after 500 ms of idle time.
        assertFalse(game.isFinishing());
        idle(500);
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void exitCancelledEndsNothing() {
        RecordingListeners listener = new RecordingListeners();
        sdk.exit(listener);
        click("取消");
        idle(1000);
        assertEquals(Collections.singletonList("cancel"), listener.events);
        assertFalse(game.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void moreOpensTheMoreGamesPage() {
        sdk.more();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Only the action and the https scheme are checked, not the address.
        assertEquals("https", page.getData().getScheme());
    }

    @Test
    public void gameCenterOpenRunsTheCallbackOnTheNextResume() {
        final int[] runs = new int[1];
        sdk.regGameCenterOpen(() -> runs[0]++);

        sdk.enterGameCenter(game);
        click("取消");
        // After cancelling, a resume neither grants the award nor runs the callback.
        sdk.onResume();
        assertFalse(sdk.isGetAward());
        assertEquals(0, runs[0]);

        sdk.enterGameCenter(game);
        click("模拟游戏中心打开");
        assertEquals(lanneZoPermAct.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, runs[0]);
        // setup takes the game activity through create, start and resume. The award and the single
        // callback run come only at this point.
        Robolectric.buildActivity(com.lannezo.example.GameActivity.class).setup();
        assertTrue(sdk.isGetAward());
        assertEquals(1, runs[0]);
    }
}
