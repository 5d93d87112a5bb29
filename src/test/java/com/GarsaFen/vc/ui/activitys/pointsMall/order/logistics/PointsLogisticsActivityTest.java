/*
 * Opens order 7001's details, waits for its "待收货" state, and follows the logistics row to the
 * tracking screen. It checks the carrier, the waybill number, the tracking rows and the copy
 * action. The screen loads its data asynchronously, so the test waits for the waybill number
 * before the other checks.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.logistics;

import static com.GarsaFen.vc.ui.activitys.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.details.IntegralOrderDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** G-7: the logistics row of an order opens its carrier, waybill number and tracking. */
@RunWith(RobolectricTestRunner.class)
public class PointsLogisticsActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Test
    public void orderLogisticsShowTheTracking() {
        login(server);
        IntegralOrderDetailsActivity order = open(IntegralOrderDetailsActivity.class, new Intent().putExtra("order_id", "7001"));
        // The logistics row is usable only after the order has loaded.
        TestServer.await(() -> "待收货".equals(text(order.getWindow().getDecorView(), R.id.tv_state)));
        click(order.getWindow().getDecorView(), R.id.ll_wuliu);
        PointsLogisticsActivity act = follow(PointsLogisticsActivity.class);
        View page = act.getWindow().getDecorView();
        // The waybill number comes from the tracking reply, so its appearance marks that the reply
        // has been rendered.
        TestServer.await(() -> "ZT100200300".equals(text(page, R.id.tvCode)));
        assertEquals("中通快递", text(page, R.id.tvName));
        assertEquals("运输中", text(row(act.findViewById(R.id.rvLog), 0), R.id.tvTitle));
        // The second tracking row also shows its title, so titles appear on more than just the
        // newest row.
        assertEquals(View.VISIBLE, row(act.findViewById(R.id.rvLog), 1).findViewById(R.id.tvTitle).getVisibility());
        click(page, R.id.tvCopy);
        // Copying the waybill number is confirmed by this toast.
        assertEquals("运单号已复制到剪切板", ShadowToast.getTextOfLatestToast());
    }
}
