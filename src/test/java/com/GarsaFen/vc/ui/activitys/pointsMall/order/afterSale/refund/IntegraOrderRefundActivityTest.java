/*
 * Checks the after-sale refund form for order 7001. The form is reached by going from the order
 * details, through the after-sale type screen, to "仅退款". The tests cover a full submission and the
 * amount computed for a goods item passed straight in. They also cover the validation order on
 * submit and a photo removed while it is still uploading. Choices in the form are made through
 * list dialogs, using the pick helper. The store is reset before each test because submissions
 * change order 7001. The static toast state is cleared too, so that repeated messages are still
 * seen.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.refund;

import static com.GarsaFen.vc.ui.activitys.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.apply.IntegraOrderApplyAfterSaleActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.details.IntegralOrderDetailsActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.details.IntegralOrderDetailsEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.lorriria.lib.util.ToastUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import stub.server.StubServer;

/** G-8: "申请售后" on an order: quantity and type, then the refund form. */
@RunWith(RobolectricTestRunner.class)
public class IntegraOrderRefundActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void reset() {
        // Submissions set after_sale_status and append logs on 7001, and the next test needs the
        // seeded order back.
        server.reset();
        // a toast of an earlier test would hide the same text shown again soon after
        ReflectionHelpers.setStaticField(ToastUtils.class, "toast", null);
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastMessage", null);
    }

    /** The order 7001 ("待收货") → 申请售后 → 仅退款 form. */
    private static IntegraOrderRefundActivity refundForm() {
        // Needs a logged-in user. Waiting for "申请售后" on tv_2 ensures the action buttons are bound
        // before ll_22 is clicked.
        IntegralOrderDetailsActivity order = open(IntegralOrderDetailsActivity.class, new Intent().putExtra("order_id", "7001"));
        TestServer.await(() -> "申请售后".equals(text(order.getWindow().getDecorView(), R.id.tv_2)));
        click(order.getWindow().getDecorView(), R.id.ll_22);
        IntegraOrderApplyAfterSaleActivity apply = follow(IntegraOrderApplyAfterSaleActivity.class);
        click(apply.getWindow().getDecorView(), R.id.ll_tuikuan);
        return follow(IntegraOrderRefundActivity.class);
    }

    /**
     * Clicking a row only marks a choice; the choice reaches the form only after btn_confirm. The
     * goods-state dialog and the reason dialog both use list_reason, so one helper serves both.
     */
    private static void pick(int listId, int pos) {
        View dialog = dialogWith(listId);
        row(dialog.findViewById(listId), pos).findViewById(R.id.ll_item).performClick();
        click(dialog, R.id.btn_confirm);
    }

    @Test
    public void refundIsAppliedFor() {
        login(server);
        IntegraOrderRefundActivity form = refundForm();
        View page = form.getWindow().getDecorView();
        assertEquals("仅退款", text(page, R.id.tv_title));
        // The returned-points field starts at 50, which is the most allowed for this order; the
        // next test shows 60 is rejected.
        assertEquals("50", text(page, R.id.et_tuihuanjifen));
        click(page, R.id.ll_wuliuzhuangtai);
        // Row 1 of the goods-state list is "已收到货".
        pick(R.id.list_reason, 1);
        assertEquals("已收到货", text(page, R.id.tv_wuliuzhuangtai));
        click(page, R.id.ll_shenqingyuanyin);
        pick(R.id.list_reason, 1);
        assertEquals("不想要了", text(page, R.id.tv_shenqingyuanyin));
        ((EditText) form.findViewById(R.id.et_tuihuanjifen)).setText("40");
        ((EditText) form.findViewById(R.id.et_describe)).setText("买多了");
        // A valid submission toasts "申请成功", sets RESULT_OK and finishes the form.
        click(page, R.id.tv_submit);
        TestServer.await(form::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        JsonObject order = server.store().find("points_orders", "order_id", "7001");
        assertEquals(1, order.get("after_sale_status").getAsInt());
        // The stored integral is the edited 40, not the preset 50.
        assertEquals("40", order.getAsJsonObject("after_sale").get("integral").getAsString());
    }

    @Test
    public void partRefundMoneyIsPriceTimesQuantity() {
        login(server);
        // A goods item is built in memory, so no order load is involved.
        IntegralOrderDetailsEntity.GoodsListBean goods = new IntegralOrderDetailsEntity.GoodsListBean();
        goods.setPrice("19.9");
        goods.setIntegral("10");
        goods.setGoods_number(3);
        goods.setGoods_number2(5);
        // Opened directly with the goods extra, skipping the details and type screens.
        IntegraOrderRefundActivity form = open(IntegraOrderRefundActivity.class, new Intent().putExtra("goods", goods));
        // 19.9 × 3 = 59.7, which shows the amount uses goods_number (3) and not goods_number2 (5).
        assertEquals("59.7", text(form.getWindow().getDecorView(), R.id.et_tuikuanjine));
    }

    @Test
    public void formRulesAndMessages() {
        login(server);
        IntegraOrderRefundActivity form = refundForm();
        View page = form.getWindow().getDecorView();
        // With nothing filled in, the first check to fail is the goods state.
        click(page, R.id.tv_submit);
        assertEquals("请选择货物状态", ShadowToast.getTextOfLatestToast());
        pick(R.id.list_reason, 1);
        ((EditText) form.findViewById(R.id.et_tuihuanjifen)).setText("60");
        // The limit is enforced as the text changes, not on submit: 60 is rejected at once and the
        // field goes back to 50.
        assertEquals("不能超过最大积分", ShadowToast.getTextOfLatestToast());
        assertEquals("50", text(page, R.id.et_tuihuanjifen));
        click(page, R.id.tv_submit);
        // After the goods state is set, the next missing field is the reason, and after that the
        // description.
        assertEquals("请选择申请原因", ShadowToast.getTextOfLatestToast());
        pick(R.id.list_reason, 0);
        click(page, R.id.tv_submit);
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        // None of the rejected submissions closes the form.
        assertTrue(!form.isFinishing());
    }

    @Test
    public void aPhotoDeletedWhileItUploadsIsNotSent() throws Exception {
        login(server);
        IntegraOrderRefundActivity form = refundForm();
        View page = form.getWindow().getDecorView();
        click(page, R.id.ll_wuliuzhuangtai);
        pick(R.id.list_reason, 1);
        click(page, R.id.ll_shenqingyuanyin);
        pick(R.id.list_reason, 1);
        ((EditText) form.findViewById(R.id.et_describe)).setText("买多了");
        // Simulates the photo picker returning one temporary file, which adds a preview and starts
        // its upload.
        form.takeSuccess(TResult.of(TImage.of(File.createTempFile("photo", ".jpg").getPath(), TImage.FromType.OTHER)));
        // the preview shows at once; it is deleted before the upload answers
        TestServer.deleteFirstPhoto(form.findViewById(R.id.photo_layout));
        // Runs the queued main-thread work, including the deletion, before the form is submitted.
        shadowOf(Looper.getMainLooper()).idle();
        click(page, R.id.tv_submit);
        TestServer.await(form::isFinishing);
        JsonArray logs = server.store().find("points_orders", "order_id", "7001").getAsJsonArray("logs");
        // The newest log's pic array is empty, so the photo deleted during its upload was not
        // attached.
        assertEquals(0, logs.get(logs.size() - 1).getAsJsonObject().getAsJsonArray("pic").size());
    }
}
