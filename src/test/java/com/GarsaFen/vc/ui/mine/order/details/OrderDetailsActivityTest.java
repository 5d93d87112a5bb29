/*
 * Opens order details for seeded orders and checks their text and their buttons. It also checks
 * the pop-ups that follow an order: timeline, customer service, urging, receipt, express number,
 * order-task coupon and share-for-free. `open` builds the activity and waits until the order
 * number is shown, which marks the details reply as applied. Several tests change server state
 * first, such as an order's status, and then assert on both the screen and the server's store.
 * `@After` settles outstanding replies so that none spills into the next test.
 */
package com.GarsaFen.vc.ui.mine.order.details;

import static com.GarsaFen.vc.ui.mine.order.OrderUi.click;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.dialog;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.order;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.started;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.tap;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.shareFree.ShareFreeActivity;
import com.GarsaFen.vc.ui.mine.order.OrderUi;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stub.server.StubServer;

/**
 * Order details, its buttons and the after-order pop-ups: F-9 (and the F-23 helper getDateToString)
 * detailsShowStateGoodsMoneyAndTimeline, F-10 (and the F-23 helper goKf) contactTheStoreTheRiderOrTheChat,
 * F-11 urgeShipping, F-12 confirmReceiptOfAnExpressOrder, F-13 returnTheExpressNumber, F-14
 * orderTaskCouponIsClaimed, F-15 inviteForFreePopsUpAfterTheOrder.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {
    private StubServer server;
    /**
     * The activity under test, set by `open` or directly by a test, so helpers and lambdas can
     * reach it.
     */
    private OrderDetailsActivity act;

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @After
    public void letRepliesLand() {
        // Lets pending server replies land after each test so that a late callback does not touch
        // the next test's state.
        TestServer.settle();
    }

    @Before
    public void setUp() {
        server = OrderUi.login();
    }

    private View open(String orderId, boolean o2o) {
        act = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent()
                .putExtra("order_id", orderId).putExtra("isO2O", o2o)).setup().get();
        View root = act.getWindow().getDecorView();
        // The order number TextView is filled from the details reply; once it equals the requested
        // id, the rest of the screen can be asserted.
        TestServer.await(() -> orderId.equals(((android.widget.TextView) act.findViewById(R.id.tv_order_number)).getText().toString()));
        return root;
    }

    @Test
    public void detailsShowStateGoodsMoneyAndTimeline() {
        View root = open("F104", true);
        assertTrue(texts(root).containsAll(Arrays.asList("待门店接单", "催单", "取消订单", "示例大药房（人民路店）", "感冒灵颗粒", "x2",
                "¥5.00", "¥30.00", "人民路 88 号 3 栋 201 张三 13800000001", "微信支付", "请尽快送达")));
        String paid = ((android.widget.TextView) act.findViewById(R.id.tv_pay_time)).getText().toString();
        // The pay time must be a full date and time whose seconds read 20; the date itself is not
        // fixed.
        assertTrue(paid, paid.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:20"));
        // The timeline dialog may not open on the first click, so the wait clicks tv_state again
        // on each poll until a dialog exists.
        TestServer.await(() -> {
            click(act.findViewById(R.id.tv_state));
            return dialog() != null;
        });
        assertTrue(texts(dialog()).containsAll(Arrays.asList("订单已提交", "订单已支付")));
        click(act.findViewById(R.id.tv_copy));
        assertEquals("已复制订单号", ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager cm = (android.content.ClipboardManager) act.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("F104", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The consultation row must lead to a view intent for the prescription PDF through the
        // app's second file provider; the wait allows for a download first.
        click(act.findViewById(R.id.ll_wenzhenxinxi));
        TestServer.await(() -> {
            Intent i = started(act);
            return i != null && "application/pdf".equals(i.getType()) && i.getData().toString().equals("content://com.GarsaFen.vc.fileProvider2/download/rp104.pdf");
        });
    }

    @Test
    public void expressOrderAwaitingTheStoreOpensWithoutButtons() {
        // Setting F201 to status 4 before opening makes the details show an express order waiting
        // for the store.
        order(server, "F201").addProperty("status", 4);
        open("F201", false);
        assertEquals(0, ((com.jude.easyrecyclerview.EasyRecyclerView) act.findViewById(R.id.top_button)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedDetailsRequestClosesTheLoading() {
        // F999 is not a seeded order, so the details request fails.
        act = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent()
                .putExtra("order_id", "F999").putExtra("isO2O", true)).setup().get();
        // Reads the private `progressDialog` field by reflection to check that the loading dialog
        // is closed after the failure toast.
        TestServer.await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast())
                && !((android.app.Dialog) org.robolectric.util.ReflectionHelpers.getField(act, "progressDialog")).isShowing());
    }

    @Test
    public void contactTheStoreTheRiderOrTheChat() {
        View root = open("F104", true);
        tap(root, "联系门店");
        assertEquals("tel:020-88880001", started(act).getData().toString());
        click(act.findViewById(R.id.tv_lianxiqishou));
        assertEquals("tel:13900000009", started(act).getData().toString());
        click(act.findViewById(R.id.tv_lianxikefu));
        // The lambda cannot assign a local variable, so a one-element array keeps the first
        // non-null dial intent found while polling.
        String[] hotline = new String[1];
        TestServer.await(() -> {
            Intent i = started(act);
            if (i != null) hotline[0] = i.getData().toString();
            return hotline[0] != null;
        });
        assertEquals("tel:4001234567", hotline[0]);
        click(act.findViewById(R.id.img_customer));
        // The chat icon only toasts that customer service is unavailable; no intent is checked.
        assertEquals("客服暂不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void urgeShipping() {
        View root = open("F104", true);
        tap(root, "催单");
        TestServer.await(() -> "已提醒门店尽快发货".equals(ShadowToast.getTextOfLatestToast()));
        // A second urge gives a different toast from the first, so the two messages tell the calls
        // apart.
        tap(root, "催单");
        TestServer.await(() -> "已再次提醒门店，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void confirmReceiptOfAnExpressOrder() {
        View root = open("F201", false);
        assertTrue(texts(root).containsAll(Arrays.asList("待收货", "快件已到达广州转运中心", "广州市人民路 88 号")));
        // Confirming receipt asks first; only the 是 answer sends the request, after which the
        // timeline shows 订单已送达 and the stored status is 7.
        tap(root, "确认收货");
        assertTrue(texts(dialog()).contains("您是否确认收货？"));
        tap(dialog(), "是");
        TestServer.await(() -> texts(root).contains("订单已送达"));
        assertEquals(7, order(server, "F201").get("status").getAsInt());
    }

    @Test
    public void returnTheExpressNumber() {
        View root = open("F202", false);
        assertTrue(texts(root).contains("示例大药房售后部"));
        tap(root, "填写快递单号");
        View d = dialog();
        // The Dialog object is kept so the test can later check that it closed, while `d` is used
        // to find its views.
        android.app.Dialog express = OrderUi.shownDialog();
        // An empty code must be refused with a toast while the dialog stays open.
        d.findViewById(R.id.btn_queren).performClick();
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) d.findViewById(R.id.et_code)).setText("SF1234");
        d.findViewById(R.id.btn_queren).performClick();
        TestServer.await(() -> !express.isShowing());
        assertEquals("SF1234", order(server, "F202").get("express_sn").getAsString());
        // The number is written to the order's `express_sn` and also into the after-sale record's
        // text as 快递单号：SF1234.
        assertTrue(server.store().find("after_sales", "order_id", "F202").toString().contains("快递单号：SF1234"));
    }

    @Test
    public void orderTaskCouponIsClaimed() {
        View root = open("F106", true);
        // F106 has an order task, so the coupon pop-up appears once its data arrives.
        TestServer.await(() -> dialog() != null && texts(dialog()).contains("立即领取"));
        android.app.Dialog jidan = OrderUi.shownDialog();
        tap(dialog(), "立即领取");
        TestServer.await(() -> !jidan.isShowing());
        assertTrue(texts(root).contains("集单成功"));
        // Claiming marks task 1 as picked and gives user 1 a coupon record for coupon 1.
        assertEquals(1, server.store().find("order_tasks", "order_task_id", "1").get("is_pick").getAsInt());
        assertTrue(server.store().find("user_coupons", o -> o.get("user_id").getAsString().equals("1") && o.get("cou_id").getAsString().equals("1")) != null);
    }

    @Test
    public void inviteForFreePopsUpAfterTheOrder() {
        open("F105", true);
        // F105 offers invite-for-free, so the button shows and a picture dialog pops up on its
        // own.
        assertEquals(View.VISIBLE, act.findViewById(R.id.btn_go_free).getVisibility());
        TestServer.await(() -> dialog() != null && dialog().findViewById(R.id.img_pic) != null);
        dialog().findViewById(R.id.img_pic).performClick();
        Intent share = started(act);
        // The share screen gets the order number and the O2O flag; building it with that intent
        // then loads the coupon amount 32.10.
        assertEquals("F105", share.getStringExtra("order_sn"));
        assertTrue(share.getBooleanExtra("isO2O", false));
        ShareFreeActivity free = Robolectric.buildActivity(ShareFreeActivity.class, share).setup().get();
        TestServer.await(() -> "32.10".equals(((android.widget.TextView) free.findViewById(R.id.tv_coupon_money)).getText().toString()));
    }
}
