/*
 * Logs in and opens the points-exchange order list, then opens an order's details from the intent
 * the list started. It confirms receipt and waits until the stored order reaches status 2. The
 * second test adds ten more orders, loads a second page to reach twelve rows, and confirms
 * receipt. The reload that follows must leave every order listed once.
 */
package com.GarsaFen.vc.ui.mine.explain;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.MineTest;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E-27: points-exchange orders (no screen starts this list): list, detail, confirm receipt. */
@RunWith(RobolectricTestRunner.class)
public class ExplainListActivityTest extends MineTest {

    @Test
    public void exchangeOrderIsShownAndReceived() {
        login("13800000051");
        ExplainListActivity list = launch(ExplainListActivity.class);
        awaitText(list, "口罩");
        assertTrue(texts(list).contains("待收货"));
        // The row starts its details for a result; launching that intent gives the details screen
        // the list's extras.
        tap(list, "保温杯");
        ExplainDetailsActivity details = launch(ExplainDetailsActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        awaitText(details, "JF5101");
        assertEquals("待收货", text(details, R.id.tv_state));
        // The receipt button tapped is on the list, not on the details screen. Answering 是 sends
        // the receipt for JF5101.
        tap(list, R.id.tv_operation);
        dialogTap("是");
        TestServer.await(() -> server.store().find("exchange_orders", "order_id", "JF5101").get("status").getAsInt() == 2);
    }

    @Test
    public void receiptAfterLoadMoreListsEachOrderOnce() {
        // The copies of JF5102 get ids JF5200 to JF5209, which brings the store to twelve orders.
        // Only some of these show on the first page.
        for (int i = 0; i < 10; i++) {
            JsonObject o = server.store().find("exchange_orders", "order_id", "JF5102").deepCopy();
            o.addProperty("order_id", "JF520" + i);
            server.store().insert("exchange_orders", null, o);
        }
        login("13800000051");
        ExplainListActivity list = launch(ExplainListActivity.class);
        awaitText(list, "保温杯");
        ((SmartRefreshLayout) list.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        EasyRecyclerView rows = list.findViewById(R.id.list_explain);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 12);
        tap(list, R.id.tv_operation);
        dialogTap("是");
        // the reload of all 12 loaded rows shows JF5101 received, or lands appended to them
        awaitShown(() -> !texts(list).contains("待收货") || rows.getAdapter().getItemCount() != 12);
        // Still twelve after the reload, so no row was added twice.
        assertEquals(12, rows.getAdapter().getItemCount());
    }
}
