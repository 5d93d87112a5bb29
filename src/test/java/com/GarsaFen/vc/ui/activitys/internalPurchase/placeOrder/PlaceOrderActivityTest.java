/*
 * Checks PlaceOrderActivity for a pickup order: the quote, changing the store through
 * NG_GetShopActivity, and the checks run before an order is sent. open builds the activity from
 * GOODS with shoppingCartOrder "1" and waits until the default store, 人民路店, is shown. submit taps
 * the submit button and returns the dialog that holds the code field. The first test completes the
 * order with the code the server stored and then checks the order, stock and cart rows in the
 * store. The second test walks the dialog's refusals in the order the code reports them.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.Ng;
import com.GarsaFen.vc.ui.activitys.internalPurchase.order.details.NG_OrderDetailsActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder.shop.NG_GetShopActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** H-9: a self-pickup order: quote, another store, agreement, SMS code; the order is made and its details open. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderActivityTest {
    /**
     * Two cart lines: product 2001 with quantity 2 and product 2002 with quantity 1. At 12.50 and
     * 18.00 that is 43.00 before the 5.00 discount.
     */
    private static final String GOODS = "[{\"commodityID\":\"2001\",\"commodityQuantity\":\"2\"},{\"commodityID\":\"2002\",\"commodityQuantity\":\"1\"}]";

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * Every test starts from the same quote, because open waits for the default store before
     * returning.
     */
    private static PlaceOrderActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PlaceOrderActivity.class)
                .putExtra("commodityInfo", GOODS).putExtra("shoppingCartOrder", "1");
        PlaceOrderActivity act = Robolectric.buildActivity(PlaceOrderActivity.class, i).setup().get();
        Ng.until(() -> text(act, R.id.tv_shop_name).contains("人民路店"));
        return act;
    }

    @Test
    public void anOrderAtAChosenStoreIsMadeWithTheSmsCode() {
        StubServer server = Ng.as("13800000001");
        PlaceOrderActivity act = open();
        // The total is split across two views and is 38.00: 25.00 for two of 2001, plus 18.00 for
        // 2002, minus the 5.00 shown on the next line.
        assertEquals("38.00", text(act, R.id.tv_money) + text(act, R.id.tv_money2));
        assertEquals("-¥5.00", text(act, R.id.tv_youhui));
        ((EditText) act.findViewById(R.id.et_quhuo_phone)).setText("13900000002");
        Ng.tap(act, R.id.tv_shop_name);
        // The store picker is started for a result. Its request intent is reused to build
        // NG_GetShopActivity, and its result intent is then fed back into this activity by hand.
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        NG_GetShopActivity shops = Robolectric.buildActivity(NG_GetShopActivity.class, pick.intent).setup().get();
        Ng.until(() -> Ng.shown(shops, R.id.list_order).contains("解放路店"));
        Ng.tap(Ng.in(shops.findViewById(R.id.list_order), "解放路店", R.id.ll_item));
        // Picking a row has to finish the picker, which confirms it has set its result before the
        // result is read.
        assertTrue(shops.isFinishing());
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(shops).getResultIntent());
        Ng.until(() -> text(act, R.id.tv_shop_name).contains("解放路店"));
        ((CheckBox) act.findViewById(R.id.cb_agree)).setChecked(true);
        Dialog code = submit(act);
        // The code is stored under the account number 13800000001, not under the pickup number
        // typed above.
        Ng.until(() -> server.store().find("sms_codes", "mobile", "13800000001") != null);
        ((EditText) code.findViewById(R.id.et_code)).setText(server.store().find("sms_codes", "mobile", "13800000001").get("code").getAsString());
        Ng.tap(code.findViewById(R.id.btn_queren));
        Ng.until(act::isFinishing);
        // The order is found by its 38.00 total; it has to carry the chosen store and the pickup
        // number, not the account number.
        JsonObject order = server.store().find("ng_orders", o -> o.get("money").getAsString().equals("38.00"));
        assertEquals("解放路店", order.get("shop_name").getAsString());
        assertEquals("13900000002", order.get("reserve_mobile").getAsString());
        // Ordering one unit of 2002 leaves 29 in stock.
        assertEquals(29, server.store().find("ng_goods", "productid", "2002").get("stock").getAsInt());
        // The 2001 cart row is gone after the order.
        assertNull(server.store().find("ng_carts", "commodityID", "2001"));
        // The details screen that opens afterwards has to receive the new order's id.
        assertEquals(order.get("order_id").getAsString(), Ng.next(NG_OrderDetailsActivity.class).getIntent().getStringExtra("order_id"));
    }

    @Test
    public void phoneAgreementAndCodeAreChecked() {
        Ng.as("13800000001");
        PlaceOrderActivity act = open();
        EditText phone = act.findViewById(R.id.et_quhuo_phone);
        // The dialog opens even though the agreement box is unchecked, so the checks happen only
        // on confirm.
        Dialog code = submit(act);
        EditText et = code.findViewById(R.id.et_code);
        Ng.tap(code.findViewById(R.id.btn_queren));
        // An empty code is reported first.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        et.setText("000000");
        Ng.tap(code.findViewById(R.id.btn_queren));
        // With a code entered, the unchecked agreement is reported, so the phone as the screen
        // filled it passed at this point.
        assertEquals("请阅读并同意《到店服务协议》", ShadowToast.getTextOfLatestToast());
        phone.setText("");
        Ng.tap(code.findViewById(R.id.btn_queren));
        // Clearing the phone gives the phone message even though the agreement is still unchecked,
        // so the phone check runs before the agreement check.
        assertEquals("请填写预留电话", ShadowToast.getTextOfLatestToast());
        phone.setText("1380000000");
        Ng.tap(code.findViewById(R.id.btn_queren));
        // A 10-digit number is refused as a wrong phone, while the 11-digit "13800000001" below is
        // accepted.
        assertEquals("请填写正确的预留电话", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000001");
        ((CheckBox) act.findViewById(R.id.cb_agree)).setChecked(true);
        Ng.tap(code.findViewById(R.id.btn_queren));
        // With every local check passing, 000000 is sent and refused as a wrong code, and the
        // screen stays open.
        Ng.until(() -> ShadowToast.showedToast("验证码错误"));
        assertTrue(!act.isFinishing());
    }

    /**
     * Returns the dialog found by Ng.dialogWith for the code field.
     */
    private static Dialog submit(PlaceOrderActivity act) {
        Ng.tap(act, R.id.tv_submit_order);
        return Ng.dialogWith(R.id.et_code);
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
