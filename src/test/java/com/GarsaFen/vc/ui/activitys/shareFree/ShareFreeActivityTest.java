package com.GarsaFen.vc.ui.activitys.shareFree;

import static com.GarsaFen.vc.ui.activitys.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
        // 2:30:59 from now: the reply lands within the 30 s of await, so it reads 2:30:xx whatever the machine's speed
        server.store().first("free_activities").addProperty("end_at", System.currentTimeMillis() / 1000 + 9059);
        ShareFreeActivity act = open(ShareFreeActivity.class, new Intent().putExtra("order_sn", "202401010001").putExtra("isO2O", true));
        View page = act.getWindow().getDecorView();
        TestServer.await(() -> "25.00".equals(text(page, R.id.tv_coupon_money)));
        assertEquals("02", text(page, R.id.tv_remaining_time));
        assertEquals("30", text(page, R.id.tv_remaining_time2));
        assertEquals("已成功邀请1人还差2人", text(page, R.id.tv_renshu));
        assertEquals("33％", text(page, R.id.tvProgress));
        assertEquals("李四", text(row(act.findViewById(R.id.list_jilu), 0), R.id.tv_name));

        click(page, R.id.tv_share);
        View card = dialogWith(R.id.img_pic2);
        assertNotNull(((ImageView) card.findViewById(R.id.img_pic2)).getDrawable());
        click(card, R.id.wechat);
    }
}
