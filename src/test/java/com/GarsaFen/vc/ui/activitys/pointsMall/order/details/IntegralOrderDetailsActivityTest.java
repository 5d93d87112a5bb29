/*
 * Checks the points-order details screen for each state the seeded orders can be in. Covered are:
 * paying or cancelling an unpaid order, the item subtotal, copying the order number and calling
 * from a sent order, confirming receipt, entering a return waybill, and virtual goods. The helper
 * details opens an order and waits until its state label shows the expected text, because every
 * action button depends on the loaded state. The store is reset before each test, and pending
 * replies are let through after it.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.details;

import static com.GarsaFen.vc.ui.activitys.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.MPayActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** G-6: an order's details and the actions its state allows. */
@RunWith(RobolectricTestRunner.class)
public class IntegralOrderDetailsActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @After
    public void letRepliesLand() {
        // Lets replies still in flight arrive now, so they cannot land during the next test after
        // its store reset.
        TestServer.settle();
    }

    @Before
    public void reset() {
        server.reset();
    }

    private static IntegralOrderDetailsActivity details(String orderId, String state) {
        IntegralOrderDetailsActivity act = open(IntegralOrderDetailsActivity.class, new Intent().putExtra("order_id", orderId));
        TestServer.await(() -> state.equals(text(act.getWindow().getDecorView(), R.id.tv_state)));
        return act;
    }

    @Test
    public void unpaidOrderIsPaidOrCancelledWithAReason() {
        login(server);
        IntegralOrderDetailsActivity act = details("7002", "待支付");
        View page = act.getWindow().getDecorView();
        // The total joins cash and points with spaced "+", unlike the list rows.
        assertEquals("¥21.90 + 30积分", text(page, R.id.tv_total_money));
        click(page, R.id.ll_11);
        // Paying a points order passes orderType "1" to the payment screen.
        assertEquals("1", next(MPayActivity.class).getStringExtra("orderType"));

        click(page, R.id.ll_22);
        View reasons = dialogWith(R.id.easyRecyclerView);
        // Row 1 of the seeded cancel reasons is stored as cause_id "2".
        row(reasons.findViewById(R.id.easyRecyclerView), 1).findViewById(R.id.ll_item).performClick();
        click(reasons, R.id.tv_confirm);
        TestServer.await(() -> "已取消".equals(text(page, R.id.tv_state)));
        assertEquals("2", server.store().find("points_orders", "order_id", "7002").get("cause_id").getAsString());
        // Cancelling also changes the user's memberScore in the store; 150 is the expected balance
        // afterwards.
        assertEquals("150", server.store().find("users", "tel", "13800000001").get("memberScore").getAsString());
    }

    @Test
    public void subtotalSumsEveryGoodsItem() {
        login(server);
        // Adds a second item: 2 × ¥5.00 = ¥10.00 and 2 × 20 = 40 points. With the seeded item this
        // gives ¥19.90 and 70 points, so the seeded item must come to ¥9.90 and 30 points.
        server.store().find("points_orders", "order_id", "7002").getAsJsonArray("goods").add(JsonParser.parseString(
                "{\"goods_id\":\"501\",\"og_id\":\"2\",\"goods_name\":\"医用口罩 50 只\",\"goods_type\":1,\"price\":\"5.00\",\"integral\":\"20\",\"goods_number\":2}"));
        IntegralOrderDetailsActivity act = details("7002", "待支付");
        assertEquals("¥19.90 + 70积分", text(act.getWindow().getDecorView(), R.id.tv_money));
    }

    @Test
    public void sentOrderIsConfirmedAndItsNumberCopied() {
        login(server);
        IntegralOrderDetailsActivity act = details("7001", "待收货");
        View page = act.getWindow().getDecorView();
        assertEquals("【广州】快件运输中", text(page, R.id.tv_wuliu_content));
        click(page, R.id.tv_copy);
        assertEquals("已复制订单号", ShadowToast.getTextOfLatestToast());
        // The clipboard holds the order number itself, not the toast text.
        assertEquals("JF202401050001", ((ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());

        click(page, R.id.ll_33);
        // The dial intent starts only after an asynchronous step. peek leaves the intent queued,
        // so getNextStartedActivity can still read it.
        TestServer.await(() -> org.robolectric.Shadows.shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_DIAL, org.robolectric.Shadows.shadowOf(act).getNextStartedActivity().getAction());

        click(page, R.id.ll_11);
        // Confirming receipt needs the yes button of the dialog, after which the state becomes
        // "已完成".
        click(dialogWith(R.id.yes), R.id.yes);
        TestServer.await(() -> "已完成".equals(text(page, R.id.tv_state)));
    }

    @Test
    public void returnWaybillOfAnAcceptedReturn() {
        login(server);
        // Status 2 puts the order in "售后申请通过", which shows the ll_00 action for entering a return
        // waybill.
        server.store().find("points_orders", "order_id", "7001").addProperty("after_sale_status", 2);
        IntegralOrderDetailsActivity act = details("7001", "售后申请通过");
        click(act.getWindow().getDecorView(), R.id.ll_00);
        View dialog = dialogWith(R.id.et_code);
        click(dialog, R.id.btn_queren);
        // An empty waybill code is rejected with a toast and nothing is sent.
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_code)).setText("SF123");
        click(dialog, R.id.btn_queren);
        // Submitting the waybill moves the stored status from 2 to 4.
        TestServer.await(() -> server.store().find("points_orders", "order_id", "7001").get("after_sale_status").getAsInt() == 4);
    }

    @Test
    public void virtualGoodsShowTheirRedeemCodesAndStores() {
        login(server);
        // Order 7003 holds virtual goods, shown as "待兑换", with per-item redeem codes and a list of
        // stores instead of a delivery address.
        IntegralOrderDetailsActivity act = details("7003", "待兑换");
        assertEquals("兑换码：JF7003A1", text(row(act.findViewById(R.id.list_xuni_goods), 0), R.id.tv_number));
        assertTrue(text(row(act.findViewById(R.id.list_mendian), 0), R.id.tv_name).startsWith("示例大药房（人民路店）"));
        assertEquals("凭兑换码到店使用", text(act.getWindow().getDecorView(), R.id.tv_duihuanshuoming));
    }
}
