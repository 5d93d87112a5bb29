/*
 * Checks ShoppingCartActivity against the cart that TestServer.get() prepares: product 2001 with
 * quantity 2 selected, and 联邦阿莫西林胶囊 out of stock. The checkout count and total follow the selected
 * quantities, with the 5.00 promotion discount applied once a total reaches 30. The second test
 * switches into and out of the delete mode with tv_right and checks each refusal's toast or
 * dialog. row finds a cart row by its shown text, and text reads a view's string.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.shoppingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.Ng;
import com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder.PlaceOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** H-8: the purchase cart: totals, quantity, selection, deleting and checking out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class ShoppingCartActivityTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void raisingAQuantityRepricesTheCartAndCheckoutTakesTheSelection() {
        StubServer server = Ng.as("13800000001");
        ShoppingCartActivity act = Robolectric.setupActivity(ShoppingCartActivity.class);
        // "(2)" is the selected quantity, two of 2001; the out-of-stock row is not counted.
        Ng.until(() -> text(act, R.id.tv_affirm).equals("去结算(2)"));
        // The total is split: this view holds "25." and tv_total_prices2 holds the decimals.
        assertEquals("25.", text(act, R.id.tv_total_prices));
        Ng.tap(row(act, "999感冒灵颗粒").findViewById(R.id.img_add));
        Ng.until(() -> text(act, R.id.tv_affirm).equals("去结算(3)"));
        // Three of 2001 at 12.50 is 37.50, which reaches 30, so 5.00 comes off and the total is
        // 32.50.
        assertEquals("32.50", text(act, R.id.tv_total_prices) + text(act, R.id.tv_total_prices2));
        // The plus button stores the new quantity on the server, not only on screen.
        assertEquals(3, server.store().find("ng_carts", "commodityID", "2001").get("commodityQuantity").getAsInt());
        Ng.tap(act, R.id.tv_affirm);
        Intent order = shadowOf(act).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        // Checkout sends the selection with 2001 at the new quantity "3".
        assertTrue(order.getStringExtra("commodityInfo").contains("\"commodityID\":\"2001\",\"commodityQuantity\":\"3\""));
    }

    @Test
    public void outOfStockRowsAndEmptySelectionsAreRefusedAndDeletingAsksFirst() {
        StubServer server = Ng.as("13800000001");
        ShoppingCartActivity act = Robolectric.setupActivity(ShoppingCartActivity.class);
        Ng.until(() -> text(act, R.id.tv_affirm).equals("去结算(2)"));
        Ng.tap(row(act, "联邦阿莫西林胶囊").findViewById(R.id.cb_select));
        // In normal mode an out-of-stock row cannot be selected, and its quantity cannot be edited
        // either.
        assertEquals("该区域暂时无货", ShadowToast.getTextOfLatestToast());
        Ng.tap(row(act, "联邦阿莫西林胶囊").findViewById(R.id.et_quantity));
        assertEquals("商品暂时无货，无法编辑数量", ShadowToast.getTextOfLatestToast());
        Ng.tap(row(act, "999感冒灵颗粒").findViewById(R.id.et_quantity));
        EditText qty = Ng.dialogWith(R.id.tv_confirm).findViewById(R.id.et_quantity);
        qty.setText("0");
        // Entering 0 in the quantity dialog does not set 0; it asks whether to delete, and "no"
        // keeps the row.
        Ng.tap(Ng.dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        assertEquals("是否删除？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        Ng.tap(ShadowDialog.getLatestDialog().findViewById(R.id.no));
        // tv_right enters the delete mode, where tv_delete is used and an empty selection is
        // refused.
        Ng.tap(act, R.id.tv_right);
        Ng.tap(act, R.id.tv_delete);
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());
        // In delete mode the same out-of-stock checkbox selects the row, which normal mode
        // refused.
        Ng.tap(row(act, "联邦阿莫西林胶囊").findViewById(R.id.cb_select));
        Ng.tap(act, R.id.tv_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除选择的商品？", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        Ng.tap(confirm.findViewById(R.id.yes));
        Ng.until(() -> !Ng.shown(act, R.id.list_commodity).contains("联邦阿莫西林胶囊"));
        // Confirming removes the 2003 row from ng_carts as well as from the list.
        assertNull(server.store().find("ng_carts", "commodityID", "2003"));
        // Back in normal mode, clearing 2001 leaves nothing selected, so checkout shows "(0)" and
        // is refused.
        Ng.tap(act, R.id.tv_right);
        Ng.tap(row(act, "999感冒灵颗粒").findViewById(R.id.cb_select));
        Ng.until(() -> text(act, R.id.tv_affirm).equals("去结算(0)"));
        Ng.tap(act, R.id.tv_affirm);
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the first laid-out row whose text contains the name. It throws an AssertionError
     * showing the whole list when no row matches, including a row not laid out on screen.
     */
    private static View row(ShoppingCartActivity act, String name) {
        RecyclerView rv = act.findViewById(R.id.list_commodity);
        for (int i = 0; i < rv.getChildCount(); i++) if (Ng.shown(rv.getChildAt(i)).contains(name)) return rv.getChildAt(i);
        throw new AssertionError(name + " not in the cart: " + Ng.shown(rv));
    }

    private static String text(ShoppingCartActivity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
