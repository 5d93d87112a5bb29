/*
 * Drives the after-sale flow against the stub server and checks what the server stores. The flow
 * runs from the goods screen of an order, through the operation chosen on its last row, into the
 * refund form that the goods screen starts. The store form is checked for reason, description and
 * photo. The express form is checked for goods state, amount cap, reason and description. The
 * `pick` helper builds the goods screen and hands back the form's intent, which each test then
 * uses to build the form activity. Every test logs in first, so each starts from the seeded orders
 * in `server`.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale;

import static com.GarsaFen.vc.ui.mine.order.OrderUi.click;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.dialog;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.order;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.row;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.tap;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.order.OrderUi;
import com.google.gson.JsonObject;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jude.easyrecyclerview.EasyRecyclerView;

import net.idik.lib.slimadapter.SlimAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stub.server.StubServer;

/** F-16, F-17: the after-sale request of a store order and the refund of an express order, with their input checks. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAfterSalesActivityTest {
    /**
     * Stub server returned by the login in `setUp`; tests read orders and `after_sales` records
     * from its store to check what a submit wrote.
     */
    private StubServer server;

    @BeforeClass
    public static void startServer() {
        // Starts the shared stub server once for the class; each test's login then works against
        // it.
        TestServer.get();
    }

    @Before
    public void setUp() {
        // Logs in before each test and keeps the server handle.
        server = OrderUi.login();
    }

    /** The goods screen of an order; returns the started form's intent after picking goods 0 (when there are several) and the operation. */
    private Intent pick(String orderId, boolean o2o, String operation, boolean choose) {
        // The goods screen is opened with the order id and the `isO2O` flag, which the tests set
        // to true for the store order and false for the express order.
        ApplyAfterSalesActivity act = Robolectric.buildActivity(ApplyAfterSalesActivity.class,
                new Intent().putExtra("order_id", orderId).putExtra("isO2O", o2o)).setup().get();
        RecyclerView rv = ((EasyRecyclerView) act.findViewById(R.id.list_commodity)).getRecyclerView();
        // The goods list fills in from a server reply, so the helper waits for data before it
        // reads the row count.
        TestServer.await(() -> !((SlimAdapter) rv.getAdapter()).getData().isEmpty());
        // The operations are tapped on the last adapter row, so its index is the data size minus
        // one.
        int last = ((SlimAdapter) rv.getAdapter()).getData().size() - 1;
        if (choose) {
            // Tapping the operation with nothing selected must only raise the toast below and
            // start no form, which lets the later `getNextStartedActivityForResult` see just the
            // real start.
            tap(row(rv, last), operation);
            assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());
            // Climbs from the check image to the first clickable ancestor, as the inline note
            // explains, so the select tap reaches goods 0's handler.
            View box = row(rv, 0).findViewById(R.id.img_is_select);
            while (!box.isClickable()) box = (View) box.getParent(); // a tap goes to the nearest view that takes it
            click(box);
        }
        tap(row(rv, last), operation);
        // The form is started for a result, so its intent is read from the started-for-result
        // record rather than the plain started list.
        return shadowOf(act).getNextStartedActivityForResult().intent;
    }

    @Test
    public void storeOrderGoodsAreReturnedWithAReasonAndPhotos() throws Exception {
        // Store order F105 is returned with goods; `choose` is true, so the empty-selection toast
        // is checked and goods 0 is ticked first.
        Intent form = pick("F105", true, "我要退货退款", true);
        // The store form gets `type` as an int extra of 3; the express test below reads its `type`
        // as the String "2".
        assertEquals(3, form.getIntExtra("type", 0));
        ApplyAfterSalesRefundActivity act = Robolectric.buildActivity(ApplyAfterSalesRefundActivity.class, form).setup().get();
        assertEquals("19.60", ((TextView) act.findViewById(R.id.tv_refund_money)).getText().toString());
        // The first submit has no reason, so it must toast and open the reason picker; the wait
        // below is for that dialog to load its choices.
        click(act.findViewById(R.id.tv_submit));
        assertEquals("请选择申请原因", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> dialog() != null && texts(dialog()).contains("商品破损"));
        // Confirming without tapping a choice leaves 商品破损 as the reason, as the stored
        // `cause_name` later shows.
        click(dialog().findViewById(R.id.btn_confirm));
        click(act.findViewById(R.id.tv_submit));
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());

        ((EditText) act.findViewById(R.id.et_describe)).setText("外盒压坏了");
        // A real temp file stands in for the picked photo, so the form has a path to read when it
        // uploads.
        File photo = File.createTempFile("photo", ".jpg");
        act.takeSuccess(TResult.of(TImage.of(photo.getPath(), TImage.FromType.OTHER)));
        // Lets the photo upload reply land before submitting, so the image id is part of the
        // request.
        OrderUi.idle();
        click(act.findViewById(R.id.tv_submit));
        // A successful submit finishes the form; the toast and the stored record are read only
        // after that.
        TestServer.await(act::isFinishing);
        assertEquals("申请售后成功", ShadowToast.getTextOfLatestToast());
        // After the request the stored order status reads 10.
        assertEquals(10, order(server, "F105").get("status").getAsInt());
        JsonObject request = server.store().find("after_sales", "order_id", "F105");
        assertEquals("商品破损", request.get("cause_name").getAsString());
        assertEquals("外盒压坏了", request.get("description").getAsString());
        assertEquals(1, request.getAsJsonArray("images").size());
        // The selected goods 0 is recorded by its `og_id`, "5", in the request's goods array.
        assertEquals("5", request.getAsJsonArray("goods").get(0).getAsJsonObject().get("og_id").getAsString());
    }

    @Test
    public void expressOrderIsRefundedUpToItsTotal() {
        // `choose` is false here, so no goods are ticked before the operation is tapped.
        Intent form = pick("F201", false, "我要退款(无需退货)", false);
        assertEquals("2", form.getStringExtra("type"));
        ApplyAfterSalesRefundB2CActivity act = Robolectric.buildActivity(ApplyAfterSalesRefundB2CActivity.class, form).setup().get();
        EditText amount = act.findViewById(R.id.et_tuikuanjine);
        // The amount field starts at the order's maximum, 36.0.
        assertEquals("36.0", amount.getText().toString());
        click(act.findViewById(R.id.tv_submit));
        assertEquals("请选择货物状态", ShadowToast.getTextOfLatestToast());
        // The goods-state dialog must be answered before the amount can change; the next assertion
        // checks that the field is enabled after that choice.
        tap(dialog(), "已收到货");
        click(dialog().findViewById(R.id.btn_confirm));
        assertTrue(amount.isEnabled());
        // 40 is over the 36.0 maximum, so the form toasts and puts the text back to 36.0 as soon
        // as the text changes.
        amount.setText("40");
        assertEquals("不能超过最大金额", ShadowToast.getTextOfLatestToast());
        assertEquals("36.0", amount.getText().toString());
        // "12." passes the 36.0 cap while typed but is rejected on submit as a malformed amount;
        // "12.5" then gets past the amount check.
        amount.setText("12.");
        click(act.findViewById(R.id.tv_submit));
        assertEquals("您输入的金额有误，请检查", ShadowToast.getTextOfLatestToast());
        amount.setText("12.5");
        click(act.findViewById(R.id.tv_submit));
        assertEquals("请选择申请原因", ShadowToast.getTextOfLatestToast());
        // The reason picker loads its options from the server, so the test waits for 质量问题 before
        // tapping it.
        TestServer.await(() -> dialog() != null && texts(dialog()).contains("质量问题"));
        tap(dialog(), "质量问题");
        click(dialog().findViewById(R.id.btn_confirm));
        click(act.findViewById(R.id.tv_submit));
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.et_describe)).setText("口罩有破洞");
        click(act.findViewById(R.id.tv_submit));
        TestServer.await(act::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10, order(server, "F201").get("status").getAsInt());
        JsonObject request = server.store().find("after_sales", "order_id", "F201");
        // The stored refund keeps the typed text 12.5, not the 36.0 maximum.
        assertEquals("12.5", request.get("refund").getAsString());
        assertEquals("质量问题", request.get("cause_name").getAsString());
    }

    @Test
    public void aPhotoDeletedWhileItUploadsIsNotSent() throws Exception {
        ApplyAfterSalesRefundActivity act = Robolectric.buildActivity(ApplyAfterSalesRefundActivity.class, pick("F105", true, "我要退货退款", true)).setup().get();
        click(act.findViewById(R.id.tv_submit));
        TestServer.await(() -> dialog() != null && texts(dialog()).contains("商品破损"));
        click(dialog().findViewById(R.id.btn_confirm));
        ((EditText) act.findViewById(R.id.et_describe)).setText("外盒压坏了");
        // Same F105 form as the first test, brought to the point where only a photo would be
        // added.
        act.takeSuccess(TResult.of(TImage.of(File.createTempFile("photo", ".jpg").getPath(), TImage.FromType.OTHER)));
        // the preview shows at once; it is deleted before the upload answers
        TestServer.deleteFirstPhoto(act.findViewById(R.id.photo_layout));
        // The upload reply arrives after the preview is gone, and the stored request must then
        // carry no images.
        OrderUi.idle();
        click(act.findViewById(R.id.tv_submit));
        TestServer.await(act::isFinishing);
        assertEquals(0, server.store().find("after_sales", "order_id", "F105").getAsJsonArray("images").size());
    }
}
