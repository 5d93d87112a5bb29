/*
 * Submits orders from the checkout in home delivery, store pickup and express modes against the
 * stub server. It also covers the coupon sheet, a stock shortage and the input checks that stop a
 * submit. Each test resets the server and logs in, then opens the screen through quoted, which
 * waits until a total is shown. It then taps controls and reads what the screen and the server's
 * tables hold. The screen's controller is kept in a field so that close can destroy it once
 * pending work has settled.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order;

import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.dialogShowing;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.dialogTap;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.later;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.tap;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.content.Intent;
import android.widget.EditText;

import com.GarsaFen.vc.ui.activitys.order.info.OrderInfoActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressActivity;

import com.GarsaFen.vc.ui.shoppingTrolley.pay.MPayActivity;
import com.google.gson.JsonObject;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.lorriria.lib.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;
import stub.server.handlers.PartD;
import stub.server.StubServer;

/** D-8: confirm and submit an order in its three modes; D-12: the checkout's coupon sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class SubmitOrderActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void login() {
        server.reset();
        // Opening hours cover the whole day so that store checks do not depend on the time the
        // test runs.
        server.store().all("shops").forEach(s -> s.addProperty("open_time", "00:00-23:59"));
        CApp.hasLocation = true;
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        // Clears ClickUtil's last-tap time so the first tap of this test is not dropped as coming
        // too soon after the previous test's taps.
        later();
    }

    /**
     * Set by open and destroyed by close; every test here opens exactly one screen through quoted.
     */
    private ActivityController<SubmitOrderActivity> screen;

    @After
    public void close() {
        // Pending requests are run before destroy, so that none of them answers into a destroyed
        // screen.
        TestServer.settle();
        screen.destroy();
    }

    private SubmitOrderActivity open(String info, boolean o2o) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("commodityInfo", info).putExtra("replaceGoods", "").putExtra("shoppingCartOrder", "1").putExtra("isO2O", o2o);
        screen = Robolectric.buildActivity(SubmitOrderActivity.class, it).setup();
        return screen.get();
    }

    private SubmitOrderActivity quoted(String info, boolean o2o) {
        SubmitOrderActivity act = open(info, o2o);
        // The home tab answers the screen's "orderRefreshAddress" with this once it has saved the location.
        if (o2o) EventBus.getDefault().post("locationSaveSuccess");
        // The amount is split across several views, so the pattern only asks for a digit after the
        // label and its separator. The (?s) flag lets the match run across any line breaks in the
        // texts.
        TestServer.await(() -> texts(act).matches("(?s).*合计：¥\\|\\d.*"));
        return act;
    }

    /**
     * Assumes the orders table is not empty and that new orders are appended at its end.
     */
    private static JsonObject lastOrder() {
        List<JsonObject> all = server.store().all("orders");
        return all.get(all.size() - 1);
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeDeliveryOrderIsCreatedAndThePayScreenOpens() {
        SubmitOrderActivity act = quoted("[{\"commodityID\":\"1005\",\"commodityQuantity\":\"5\"}]", true);
        String shown = texts(act);
        // Without the coupon the same five units total 37.50, as the coupon test shows. The 5.00
        // coupon leaves 32.50, which is shown split as "32." and "50".
        assertTrue(shown, shown.contains("张三|138****0001|") && shown.contains("已优惠¥5.00") && shown.contains("合计：¥|32.|50|"));
        tap(act.findViewById(R.id.tv_submit_order));
        TestServer.await(act::isFinishing);
        JsonObject order = lastOrder();
        assertEquals("32.50", PartD.payMoney(order));
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(1, order.get("delivery_type").getAsInt());
        // The home-delivery order used the held coupon with id 1, so that holding's status moves
        // to 1.
        assertEquals(1, server.store().find("user_coupons", "id", "1").get("status").getAsInt());
        Intent pay = started();
        assertEquals(MPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen is addressed by the new order's id.
        assertEquals(order.get("order_id").getAsString(), pay.getStringExtra("orderID"));
    }

    @Test
    public void couponCanBeTakenOffInTheCouponSheet() {
        // Adds a second holding of coupon 1 for the same user. The sheet is then expected to list
        // one usable coupon and one unusable one.
        server.store().insert("user_coupons", "id", Store.obj("user_id", "1", "cou_id", "1", "status", 0));
        SubmitOrderActivity act = quoted("[{\"commodityID\":\"1005\",\"commodityQuantity\":\"5\"}]", true);
        assertTrue(texts(act).contains("已优惠¥5.00"));
        tap(act.findViewById(R.id.ll_coupons));
        TestServer.await(() -> dialogShowing("药品专享券") != null);
        String sheet = texts(dialogShowing("药品专享券"));
        assertTrue(sheet, sheet.contains("可用优惠券(1)|不可用优惠券(1)|") && sheet.contains("满30元可用"));
        dialogTap("药品专享券");
        dialogTap("确定");
        // With the coupon taken off, the total rises by its 5.00: 32.50 + 5.00 = 37.50.
        TestServer.await(() -> texts(act).contains("合计：¥|37.|50|"));
        assertTrue(texts(act).contains("1张可用"));
    }

    @Test
    public void storePickupOrderAsksForTheAgreementThenConfirms() {
        SubmitOrderActivity act = quoted("[{\"commodityID\":\"1005\",\"commodityQuantity\":\"1\"},{\"commodityID\":\"1004\",\"commodityQuantity\":\"1\"}]", true);
        // 1004's activity offers 感冒灵颗粒 (22.00) for 1.00: its swap row shows the price it replaces and the discount
        assertTrue(texts(act), texts(act).contains("1.00|¥22.00|0.5折|"));
        tap(act.findViewById(R.id.ll_ziqu));
        TestServer.await(() -> texts(act).contains("取货"));
        tap(act.findViewById(R.id.tv_submit_order));
        // Submitting before the agreement is ticked only shows a toast; no confirm dialog opens.
        assertEquals("请阅读并同意《到店服务协议》", ShadowToast.getTextOfLatestToast());
        tap(act.findViewById(R.id.cb_agree));
        // The submit comes right after the agreement tap, so the last-tap time is cleared;
        // otherwise ClickUtil would drop the submit.
        later();
        tap(act.findViewById(R.id.tv_submit_order));
        dialogTap("确认");
        TestServer.await(act::isFinishing);
        // The delivery_type is 2 for pickup, against 1 for home delivery in the first test; the
        // order goes to store 1.
        assertEquals(2, lastOrder().get("delivery_type").getAsInt());
        assertEquals("1", lastOrder().get("store_id").getAsString());
    }

    @Test
    public void pickupDistanceWithoutASavedLocationUsesTheLongitude() {
        // CApp's location is static and shared across the run, so it is saved here and restored in
        // finally.
        String latitude = CApp.latitude, longitude = CApp.longitude;
        CApp.latitude = "23.129";
        CApp.longitude = "113.265";
        try {
            SubmitOrderActivity act = quoted("[{\"commodityID\":\"1005\",\"commodityQuantity\":\"1\"}]", true);
            tap(act.findViewById(R.id.ll_ziqu));
            TestServer.await(() -> texts(act).contains("取货"));
            // One thousandth of a degree of longitude at latitude 23.129 is about 111.3 km × cos
            // 23.129° × 0.001 ≈ 102 m. The expected text therefore holds for a store 0.001° of
            // longitude away on the same latitude.
            assertEquals("102米", ((android.widget.TextView) act.findViewById(R.id.tv_shop_distance)).getText().toString());
        } finally {
            CApp.latitude = latitude;
            CApp.longitude = longitude;
        }
    }

    @Test
    public void expressOrderNeedsACourierCompany() {
        SubmitOrderActivity act = quoted("[{\"commodityID\":\"1005\",\"commodityQuantity\":\"1\"}]", false);
        tap(act.findViewById(R.id.tv_submit_order));
        // Express mode refuses a submit until a courier has been chosen.
        assertEquals("请选择配送方式", ShadowToast.getTextOfLatestToast());
        tap(act.findViewById(R.id.ll_peisong));
        TestServer.await(() -> dialogShowing("中通快递(+6.00元)") != null);
        dialogTap("中通快递(+6.00元)");
        // The courier choice is confirmed with the sheet's own button, looked up inside the same
        // dialog.
        tap(dialogShowing("中通快递(+6.00元)").findViewById(R.id.btn_confirm));
        TestServer.await(() -> texts(act).contains("中通快递(预计2-4天送达)"));
        later();
        tap(act.findViewById(R.id.tv_submit_order));
        dialogTap("确认");
        TestServer.await(act::isFinishing);
        JsonObject order = lastOrder();
        assertEquals("B2C", order.get("order_type").getAsString());
        assertEquals("12.50", PartD.payMoney(order));
        // The courier picked in the sheet is stored on the order as express id 2.
        assertEquals("2", order.get("express_id").getAsString());
    }

    @Test
    public void goodsShortOfStockShowTheHint() {
        // Counted before the screen opens, so that the final check proves the shortage stopped any
        // order from being created.
        int orders = server.store().all("orders").size();
        // 150 units is expected to exceed the stock, so submitting shows a dialog naming the goods
        // instead of creating an order.
        SubmitOrderActivity act = quoted("[{\"commodityID\":\"1005\",\"commodityQuantity\":\"150\"}]", true);
        tap(act.findViewById(R.id.tv_submit_order));
        TestServer.await(() -> dialogShowing("维生素C片") != null);
        assertEquals(orders, server.store().all("orders").size());
    }

    @Test
    public void inputChecksBeforeSubmitting() {
        // Replaces the token set in login with a second user, who has no address on file.
        SpUtils.putString2(R.string.token, server.loginToken("13800000002"));
        int orders = server.store().all("orders").size();
        SubmitOrderActivity act = quoted("[{\"commodityID\":\"1003\",\"commodityQuantity\":\"1\"}]", true);
        tap(act.findViewById(R.id.tv_submit_order));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // A missing address both shows a toast and starts the address screen.
        assertEquals(ReceiverAddressActivity.class.getName(), started().getComponent().getClassName());
        tap(act.findViewById(R.id.ll_real_name));
        View form = dialogShowing("实名认证");
        tap(form.findViewById(R.id.tv_confirm));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("李四");
        tap(form.findViewById(R.id.tv_confirm));
        assertEquals("请填写身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_no)).setText("110101199001011236");
        tap(form.findViewById(R.id.tv_confirm));
        // The two ID numbers differ only in their final check character, and this one fails the
        // check.
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_no)).setText("110101199001011237");
        tap(form.findViewById(R.id.tv_confirm));
        assertTrue(texts(act).contains("实名认证|李四|"));
        tap(act.findViewById(R.id.ll_ziqu));
        TestServer.await(() -> texts(act).contains("取货"));
        tap(act.findViewById(R.id.cb_agree));
        later();
        tap(act.findViewById(R.id.tv_submit_order));
        // Pickup mode needs no address, so the next check that stops the submit is the
        // prescription one: goods 1003 sends the user to the order info screen.
        assertEquals("您的订单中包含处方药，需要先填写处方信息哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderInfoActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(orders, server.store().all("orders").size());
    }
}
