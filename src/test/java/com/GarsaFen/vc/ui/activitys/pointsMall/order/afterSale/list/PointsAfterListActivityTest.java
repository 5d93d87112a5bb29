/*
 * Checks the after-sale path on order 7001. The test edits the stored order so that it is in
 * after-sale and carries one log entry. It then opens the order details, follows the log link to
 * the after-sale list and checks how that entry is rendered. Finally it cancels the after-sale
 * from the details page and waits for the order to return to "待收货".
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.list;

import static com.GarsaFen.vc.ui.activitys.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.details.IntegralOrderDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** G-9: an order in after-sale shows its log, and the after-sale can be cancelled. */
@RunWith(RobolectricTestRunner.class)
public class PointsAfterListActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void reset() {
        // Each test edits order 7001 in the store, so the store is reset before every test.
        server.reset();
    }

    @Test
    public void afterSaleLogAndCancel() {
        login(server);
        JsonObject order = server.store().find("points_orders", "order_id", "7001");
        // Status 1 is what makes the details page show "售后申请中".
        order.addProperty("after_sale_status", 1);
        // The log's return_type 2 is rendered as "退款". Its cause_name and content become the
        // reason and description in the combined text checked below.
        order.add("logs", (JsonArray) JsonParser.parseString("[{\"state\":\"1\",\"title\":\"提交售后申请\",\"content\":\"买多了\","
                + "\"return_type\":\"2\",\"cause_name\":\"不想要了\",\"time\":\"2024-01-06 10:00\",\"pic\":[]}]"));
        IntegralOrderDetailsActivity details = open(IntegralOrderDetailsActivity.class, new Intent().putExtra("order_id", "7001"));
        View page = details.getWindow().getDecorView();
        TestServer.await(() -> "售后申请中".equals(text(page, R.id.tv_state)));

        click(page, R.id.ll_11);
        PointsAfterListActivity log = follow(PointsAfterListActivity.class);
        View first = row(log.findViewById(R.id.rvAfter), 0);
        assertEquals("提交售后申请", text(first, R.id.tvTitle));
        // The item text joins type, reason and description in that order, separated by full-width
        // commas.
        assertEquals("售后类型：退款，申请原因：不想要了，问题描述：买多了", text(first, R.id.tvContent));

        click(page, R.id.ll_22);
        // Cancelling needs confirmation in a dialog. Once confirmed, the status goes back to 0 and
        // the page shows "待收货" again.
        click(dialogWith(R.id.yes), R.id.yes);
        TestServer.await(() -> "待收货".equals(text(page, R.id.tv_state)));
        // The JsonObject fetched before the cancel is read again, so this check relies on the stub
        // updating that same stored object.
        assertEquals(0, order.get("after_sale_status").getAsInt());
    }
}
