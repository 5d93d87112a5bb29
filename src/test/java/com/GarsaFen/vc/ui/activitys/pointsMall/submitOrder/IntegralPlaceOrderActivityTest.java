/*
 * Drives the points-mall checkout screen under Robolectric against one stub server. Each test logs
 * in, opens the screen with a one-item commodity_info JSON, and waits for server-filled text
 * before it clicks. The flow is delivery choice, then submit, then the SMS-code dialog. The code
 * typed into the dialog is read back from the server's sms_codes table, so a test must wait for
 * that row before filling the field. Results are checked two ways: by the next activity the screen
 * starts, and by rows in the server's store.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder;

import static com.GarsaFen.vc.ui.activitys.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder.pay.IntegralPaySuccessActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.MPayActivity;
import com.google.gson.JsonObject;
import com.lorriria.lib.util.SpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** G-4: exchanging goods: delivery, SMS code, then the pay screen or the success page. */
@RunWith(RobolectricTestRunner.class)
public class IntegralPlaceOrderActivityTest {
    /**
     * This one server is shared by every test in the class. It is fetched once and reset before
     * each test, so that orders, scores and stock written by one test do not reach the next.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void reset() {
        server.reset();
    }

    /**
     * The extra is a JSON array string holding one entry with quantity "1". For example,
     * checkout("501") sends [{"commodityID":"501","commodityQuantity":"1"}] together with the int
     * extra type 1.
     */
    private static IntegralPlaceOrderActivity checkout(String goodsId) {
        return open(IntegralPlaceOrderActivity.class, new Intent()
                .putExtra("commodity_info", "[{\"commodityID\":\"" + goodsId + "\",\"commodityQuantity\":\"1\"}]").putExtra("type", 1));
    }

    @Test
    public void freeDeliveryOrderIsPaidWithPointsOnly() {
        login(server);
        IntegralPlaceOrderActivity act = checkout("501");
        View page = act.getWindow().getDecorView();
        // The first delivery shown is 顺丰 at +12.00. Waiting for it also means the address reply
        // has arrived, so the name check below can pass.
        TestServer.await(() -> "顺丰快递（+12.00元）".equals(text(page, R.id.tv_peisong)));
        assertEquals("张三", text(page, R.id.tv_name));

        click(page, R.id.ll_peisong);
        View ships = dialogWith(R.id.list_reason);
        // Row 1 of the delivery list is the zero-fee option. Once it is confirmed, the total drops
        // to points only, "50积分".
        row(ships.findViewById(R.id.list_reason), 1).findViewById(R.id.ll_item).performClick();
        click(ships, R.id.btn_confirm);
        TestServer.await(() -> "中通快递（+0.00元）".equals(text(page, R.id.tv_peisong)));
        assertEquals("50积分", text(page, R.id.tv_money3));

        click(page, R.id.tv_submit_order);
        // The submit click must first make the server store a code for this phone; reading the
        // code any earlier would find no row.
        TestServer.await(() -> server.store().find("sms_codes", "mobile", "13800000001") != null);
        View codeDialog = dialogWith(R.id.et_code);
        ((EditText) codeDialog.findViewById(R.id.et_code)).setText(server.store().find("sms_codes", "mobile", "13800000001").get("code").getAsString());
        click(codeDialog, R.id.btn_queren);
        // The screen finishes once the order goes through. next() then reads the intent it
        // started, which carries the new orderID.
        TestServer.await(act::isFinishing);
        String orderId = next(IntegralPaySuccessActivity.class).getStringExtra("orderID");

        JsonObject order = server.store().find("points_orders", "order_id", orderId);
        // All three values are read back from the server after the order. One unit was bought, so
        // goods 501's stock is expected to read 19.
        assertEquals(5, order.get("status").getAsInt());
        assertEquals("70", server.store().find("users", "tel", "13800000001").get("memberScore").getAsString());
        assertEquals("19", server.store().find("mall_goods", "goodsId", "501").get("goodsStock").getAsString());
    }

    @Test
    public void cashPartGoesToThePayScreen() {
        login(server);
        IntegralPlaceOrderActivity act = checkout("502");
        View page = act.getWindow().getDecorView();
        // Goods 502 has a cash part, so the total label joins yuan and points, for example ¥21.90
        // + 30积分.
        TestServer.await(() -> "¥21.90 + 30积分".equals(text(page, R.id.tv_money3)));
        click(page, R.id.tv_submit_order);
        TestServer.await(() -> server.store().find("sms_codes", "mobile", "13800000001") != null);
        View codeDialog = dialogWith(R.id.et_code);
        ((EditText) codeDialog.findViewById(R.id.et_code)).setText(server.store().find("sms_codes", "mobile", "13800000001").get("code").getAsString());
        click(codeDialog, R.id.btn_queren);
        TestServer.await(act::isFinishing);
        // Because part of the price is cash, the screen opens the pay screen instead of the
        // success page, with orderType "1".
        assertEquals("1", next(MPayActivity.class).getStringExtra("orderType"));
    }

    @Test
    public void addressDeliveryAndCodeAreChecked() {
        // The token is set straight for 13800000002. For this user, no address is filled in, so
        // choosing delivery only gives the "choose an address first" toast.
        SpUtils.putString2(R.string.token, server.loginToken("13800000002"));
        IntegralPlaceOrderActivity act = checkout("501");
        View page = act.getWindow().getDecorView();
        // The submit bar becomes visible only after the page data has loaded, so the clicks after
        // this wait act on a filled page.
        TestServer.await(() -> page.findViewById(R.id.ll_submit).getVisibility() == View.VISIBLE);
        click(page, R.id.ll_peisong);
        assertEquals("请先选择收货地址", ShadowToast.getTextOfLatestToast());
        // With no delivery method picked, submitting stops at a toast.
        click(page, R.id.tv_submit_order);
        assertEquals("请选择配送方式", ShadowToast.getTextOfLatestToast());

        // A fresh screen is opened for the logged-in default user, whose address and default
        // delivery do load.
        login(server);
        IntegralPlaceOrderActivity mine = checkout("501");
        View page1 = mine.getWindow().getDecorView();
        TestServer.await(() -> text(page1, R.id.tv_peisong).startsWith("顺丰"));
        click(page1, R.id.tv_submit_order);
        View codeDialog = dialogWith(R.id.et_code);
        // An empty code is rejected on the client, so its toast can be asserted at once. The wrong
        // code is checked by the server, so that toast has to be awaited.
        click(codeDialog, R.id.btn_queren);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) codeDialog.findViewById(R.id.et_code)).setText("000000x");
        click(codeDialog, R.id.btn_queren);
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
