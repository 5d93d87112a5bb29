/*
 * Robolectric tests of the pay screen, run against the shared stub server. Before each test the
 * server is reset and a login token for one phone number is stored. Orders are then either put
 * straight into the server's orders collection or placed through the submit-order screen. The
 * pay() helper opens MPayActivity for an order id and returns only once the bank-app method and
 * the 25.00 total show, so each test starts from a loaded screen. The tests drive taps, return
 * links and looper time, then check toasts, dialogs, the countdown and the stored order.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.pay;

import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.dialogShowing;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.tap;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorriria.lib.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.server.Store;
import stub.server.StubServer;

/** D-15, D-16: paying an order through the payment stand-ins, which never pay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MPayActivityTest {
    /**
     * Shared by every test in the class; it is fetched once and reset before each test, not
     * restarted.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void login() {
        server.reset();
        // The token is stored under the app's token key before any activity is built, so every
        // screen the test opens finds a logged-in user.
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
    }

    /** An unpaid order of user 1, made now: one goods at 20.00 and 5.00 freight. */
    private static String order(long createdSecondsAgo) {
        JsonArray goods = new JsonArray();
        // Two units at 10.00 plus the 5.00 freight below make the 25.00 that pay() waits for.
        goods.add(Store.obj("goods_id", "1005", "goods_name", "维生素C片", "goods_number", 2, "goods_price", "10.00"));
        // The nanoTime suffix gives each call its own id, which matters in payScreenRules, where
        // three orders are made in one test.
        String id = "T" + System.nanoTime();
        server.store().insert("orders", null, Store.obj("order_id", id, "user_id", "1", "status", 1, "send_status", 0,
                "delivery_type", 1, "send_date", "", "order_type", "O2O", "store_id", "1", "goods", goods, "freight", "5.00",
                "create_time", System.currentTimeMillis() / 1000 - createdSecondsAgo));
        return id;
    }

    private static ActivityController<MPayActivity> pay(String orderId) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), MPayActivity.class).putExtra("orderID", orderId);
        ActivityController<MPayActivity> c = Robolectric.buildActivity(MPayActivity.class, it).setup();
        // The method name and the total appear only after the screen's requests are answered, so
        // the helper polls for both before handing back the controller.
        TestServer.await(() -> texts(c.get()).contains("一网通支付") && texts(c.get()).contains("25.00"));
        return c;
    }

    @Test
    public void submittedOrderIsPaidByBankAppWhichCancelsAndTheOrderStaysUnpaid() {
        // Setting a location and opening every shop from 00:00 to 23:59 lets the O2O order go
        // through at whatever time the test runs.
        CApp.hasLocation = true;
        server.store().all("shops").forEach(s -> s.addProperty("open_time", "00:00-23:59"));
        Intent it = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("commodityInfo", "[{\"commodityID\":\"1005\",\"commodityQuantity\":\"5\"}]").putExtra("isO2O", true);
        SubmitOrderActivity order = Robolectric.buildActivity(SubmitOrderActivity.class, it).setup().get();
        EventBus.getDefault().post("locationSaveSuccess");
        // The pattern needs a digit right after the total label, so the wait ends only once a
        // price has been filled in, not while the label stands alone.
        TestServer.await(() -> texts(order).matches("(?s).*合计：¥\\|\\d.*"));
        com.GarsaFen.vc.ui.shoppingTrolley.Ui.later();
        tap(order.findViewById(R.id.tv_submit_order));
        // Submitting finishes the submit screen; the intent it started next is the pay screen's,
        // and its orderID extra is used again at the end to look the order up.
        TestServer.await(order::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MPayActivity act = Robolectric.buildActivity(MPayActivity.class, next).setup().get();
        TestServer.await(() -> texts(act).contains("一网通支付") && texts(act).contains("32.50"));
        // One second of main-looper time lets the countdown tick once, so the minute field drops
        // to 29.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("29", ((TextView) act.findViewById(R.id.tv_minute)).getText().toString());
        tap(act, "一网通支付");
        // Picking the bank method rewrites the pay button to show the method name followed by the
        // amount.
        assertEquals("一网通支付¥32.50", ((TextView) act.findViewById(R.id.tv_pay)).getText().toString());
        tap(act.findViewById(R.id.tv_pay));
        TestServer.await(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled payment leaves the pay screen open, and the order in the store still has no
        // pay_time.
        assertFalse(act.isFinishing());
        JsonObject saved = server.store().find("orders", "order_id", next.getStringExtra("orderID"));
        assertFalse(saved.has("pay_time"));
    }

    @Test
    public void payReturnLinkPollsTheStateWhichStaysUnpaid() {
        // Registering an activity for the alipays scheme makes the app find Alipay installed;
        // payScreenRules registers none and gets the "not installed" toast instead.
        Intent alipay = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.eg.android.AlipayGphone";
        app.activityInfo.name = "AlipayEntry";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(alipay, app);
        ActivityController<MPayActivity> c = pay(order(0));
        tap(c.get().findViewById(R.id.tv_pay));
        // the pay order number comes with the pay information; the return link polls with it
        TestServer.await(() -> ReflectionHelpers.getField(c.get(), "orderSN") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Each error code comes back through the lxsc return link. MPayAliActivity finishes at
        // once and starts MPayActivity again, and that intent is handed to the live controller as
        // a new intent.
        for (String code : new String[]{"1000", "0000"}) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lxsc://pay/result?errCode=" + code));
            MPayAliActivity back = Robolectric.buildActivity(MPayAliActivity.class, link).setup().get();
            assertTrue(back.isFinishing());
            Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MPayActivity.class.getName(), again.getComponent().getClassName());
            c.newIntent(again);
        }
        // The finish panel shows once the polling is done, yet the screen still reads 待支付, so the
        // order counts as unpaid.
        TestServer.await(() -> c.get().findViewById(R.id.ll_finish).getVisibility() == View.VISIBLE);
        assertTrue(texts(c.get()), texts(c.get()).contains("待支付"));
    }

    @Test
    public void payScreenRules() {
        ActivityController<MPayActivity> c = pay(order(0));
        tap(c.get().findViewById(R.id.tv_pay));
        // No app handles the Alipay link in this test, so tapping pay only shows a toast.
        assertEquals("您还没有安装支付宝", ShadowToast.getTextOfLatestToast());
        tap(c.get().findViewById(R.id.img_back));
        assertNotNull(dialogShowing("超时未支付的订单将自动关闭"));
        ActivityController<MPayActivity> late = Robolectric.buildActivity(MPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MPayActivity.class).putExtra("orderID", order(31 * 60))).setup();
        // An order older than the countdown window makes a fresh pay screen finish by itself.
        TestServer.await(() -> late.get().isFinishing());
        // With the payments collection emptied, the next pay screen has no method to offer and
        // says so in a toast.
        server.store().all("payments").clear();
        Robolectric.buildActivity(MPayActivity.class, new Intent(RuntimeEnvironment.getApplication(), MPayActivity.class)
                .putExtra("orderID", order(0))).setup();
        TestServer.await(() -> "暂无可支付方式，请联系客服".equals(ShadowToast.getTextOfLatestToast()));
    }
}
