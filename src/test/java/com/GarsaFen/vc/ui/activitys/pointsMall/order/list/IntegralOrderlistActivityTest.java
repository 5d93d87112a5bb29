/*
 * Checks the points exchange records list. The seeded orders appear newest first: 7003, then the
 * unpaid 7002, then the sent 7001. The first test pays from a row, confirms receipt through a
 * dialog, opens a record, and runs a search in a second instance of the same screen. The second
 * test cancels an order in the details screen and waits for the list, which is still open, to
 * reload. Rows are read by position, so they depend on that seeded order.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.list;

import static com.GarsaFen.vc.ui.activitys.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.details.IntegralOrderDetailsActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.MPayActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/**
 * G-5: exchange records, newest first: pay, confirm receipt, search, open a record. G-18: another screen that changes an
 * order posts IntegralOrderlistActivity.IntegralOrderlistRefresh, and the open records reload.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralOrderlistActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void reset() {
        // Both tests change order statuses, so the seeded orders are restored first.
        server.reset();
    }

    @Test
    public void recordsPayConfirmAndSearch() {
        login(server);
        IntegralOrderlistActivity act = open(IntegralOrderlistActivity.class, new Intent());
        View list = act.findViewById(R.id.list_order);
        // Row 1 is order 7002, the only unpaid one, so its operation button is payment.
        View unpaid = row(list, 1);
        assertEquals("电子体温计", text(unpaid, R.id.tv_title));
        assertEquals("待支付", text(unpaid, R.id.tv_state));
        // List totals use "合计：" and no spaces around "+".
        assertEquals("合计：¥21.90+30积分", text(unpaid, R.id.tv_total_money));
        click(unpaid, R.id.tv_operation);
        // The list passes the id as orderID, while the details screen passes orderType for the
        // same payment screen.
        assertEquals("7002", next(MPayActivity.class).getStringExtra("orderID"));

        View sent = row(list, 2);
        assertEquals("待收货", text(sent, R.id.tv_state));
        click(sent, R.id.tv_operation);
        click(dialogWith(R.id.yes), R.id.yes);
        // Confirming receipt sets the stored status to 15. The row redraws only after the reply,
        // hence a second wait.
        TestServer.await(() -> server.store().find("points_orders", "order_id", "7001").get("status").getAsInt() == 15);
        TestServer.await(() -> row(list, 2).findViewById(R.id.rl_operation).getVisibility() == View.GONE);
        // A finished row hides its operation bar and shows the state image instead.
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.img_state).getVisibility());

        click(row(list, 0), R.id.ll_item);
        assertEquals("7003", next(IntegralOrderDetailsActivity.class).getStringExtra("order_id"));

        // tv_right opens another instance of this activity, which shows a search box.
        click(act.getWindow().getDecorView(), R.id.tv_right);
        IntegralOrderlistActivity search = follow(IntegralOrderlistActivity.class);
        EditText et = search.findViewById(R.id.et_search);
        et.setText("体温计");
        // The search runs on the keyboard's search action, not as the text changes.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("电子体温计", text(row(search.findViewById(R.id.list_order), 0), R.id.tv_title));
        // Exactly one record matches, so the search filters the list rather than just reordering
        // it.
        assertEquals(1, ((com.jude.easyrecyclerview.EasyRecyclerView) search.findViewById(R.id.list_order)).getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void recordsReloadWhenTheDetailsCancelAnOrder() {
        login(server);
        IntegralOrderlistActivity act = open(IntegralOrderlistActivity.class, new Intent());
        View list = act.findViewById(R.id.list_order);
        click(row(list, 1), R.id.ll_item);
        IntegralOrderDetailsActivity details = follow(IntegralOrderDetailsActivity.class);
        TestServer.await(() -> "待支付".equals(text(details.getWindow().getDecorView(), R.id.tv_state)));
        click(details.getWindow().getDecorView(), R.id.ll_22);
        // Confirming without choosing a reason still cancels the order.
        click(dialogWith(R.id.easyRecyclerView), R.id.tv_confirm);
        TestServer.await(() -> row(list, 1).findViewById(R.id.rl_operation).getVisibility() == View.GONE);
        // A cancelled order is stored with status -1.
        assertEquals(-1, server.store().find("points_orders", "order_id", "7002").get("status").getAsInt());
    }
}
