/*
 * Opens the share-for-free screen for order 202401010001 and waits for the coupon amount. It
 * checks the countdown against the end_at time stored on the server, then the invite count, the
 * progress and the first invited user. Finally it opens the share card and checks its image.
 */
package com.GarsaFen.vc.ui.activitys.shareFree;

import static com.GarsaFen.vc.ui.activitys.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/**
 * G-16: share-for-free of an order: countdown, progress, invited users, and the share QR card. The countdown is
 * ShareFreeActivity.formatLongToTimeStr, which order details use too (G-18).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFreeActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void reset() {
        server.reset();
    }

    @Test
    public void countdownProgressAndShare() {
        login(server);
        // end_at is read before the screen opens and is compared in seconds with the current time.
        long end = server.store().first("free_activities").get("end_at").getAsLong();
        ShareFreeActivity act = open(ShareFreeActivity.class, new Intent().putExtra("order_sn", "202401010001").putExtra("isO2O", true));
        View page = act.getWindow().getDecorView();
        // The coupon amount showing means the reply has filled the page.
        TestServer.await(() -> "25.00".equals(text(page, R.id.tv_coupon_money)));
        // the seconds the server gave, counted from when it answered: the screen shows them as hours, minutes, seconds
        long left = act.endTimeRemain;
        // The lower bound is end minus now, taken after the reply. For example, left 9000 shows as
        // 02, 30, 00.
        assertTrue(left <= 9000 && left >= end - System.currentTimeMillis() / 1000);
        // Since the hours read 02, left must lie between 7200 and 9000.
        assertEquals("02", text(page, R.id.tv_remaining_time));
        assertEquals(String.format("%02d", left / 60 % 60), text(page, R.id.tv_remaining_time2));
        assertEquals(String.format("%02d", left % 60), text(page, R.id.tv_remaining_time3));
        // One of three invites is done, so 2 are still needed, and 1/3 shows as 33％.
        assertEquals("已成功邀请1人还差2人", text(page, R.id.tv_renshu));
        assertEquals("33％", text(page, R.id.tvProgress));
        assertEquals("李四", text(row(act.findViewById(R.id.list_jilu), 0), R.id.tv_name));

        // Share opens a card dialog whose picture must already be drawn.
        click(page, R.id.tv_share);
        View card = dialogWith(R.id.img_pic2);
        assertNotNull(((ImageView) card.findViewById(R.id.img_pic2)).getDrawable());
        click(card, R.id.wechat);
    }
}
