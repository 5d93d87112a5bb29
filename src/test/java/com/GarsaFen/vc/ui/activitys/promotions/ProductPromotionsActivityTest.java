/*
 * Covers the promotion goods screen opened as from goods 1004's 加钱换购 row. The cart subtotal grows
 * with each add until it passes the promotion's 20 yuan condition. A swap item is then picked in a
 * dialog and written to the server's cart_swaps table. The second test checks the rules: the unmet
 * condition, bad price filters, and the login that the swap link requires. Each test starts from a
 * reset server with user 2 logged in.
 */
package com.GarsaFen.vc.ui.activitys.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.product.Rows;
import com.lorriria.lib.util.SpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;
import stub.server.StubServer;

/** C-13: a promotion's goods go into the cart until its condition is met, then a swap item is picked. */
@RunWith(RobolectricTestRunner.class)
public class ProductPromotionsActivityTest {
    /**
     * Shared by both tests. It is reset and logged in again before each one.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void login() {
        TestServer.enableClicks();
        server.reset();
        // The token is for 13800000002, user_id 2 in the store, which the cart_swaps lookup below
        // relies on.
        SpUtils.putString2(R.string.token, server.loginToken("13800000002"));
    }

    @Test
    public void addingGoodsMeetsTheConditionAndASwapItemIsPicked() {
        ProductPromotionsActivity act = open();
        RecyclerView rv = act.findViewById(R.id.rv_product);
        assertEquals("满20元加1元换购", act.tvHint.getText().toString());
        assertEquals("小计：¥0.00", act.tvSumPrice.getText().toString());
        // Each tap adds one unit of the first goods. The subtotal goes 15.00 and then 30.00, and
        // 30 meets the 20 yuan condition.
        for (int i = 1; i <= 2; i++) {
            String subtotal = i == 1 ? "小计：¥15.00" : "小计：¥30.00";
            rv.getChildAt(0).findViewById(R.id.iv_card).performClick();
            Rows.await(() -> act.tvSumPrice.getText().toString().equals(subtotal));
        }
        assertEquals("已满足“满20元加1元换购”", act.tvSumHint.getText().toString());

        RecyclerView swaps = swapDialog(act).findViewById(R.id.rvProductPromo);
        swaps.getChildAt(1).findViewById(R.id.ivPromoItemBox).performClick();
        // Swap row 1 has no stock, so picking it only gives a toast.
        assertEquals("该换购商品暂时无货", ShadowToast.getTextOfLatestToast());
        swaps.getChildAt(0).findViewById(R.id.ivPromoItemBox).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvProductPromoBtn).performClick();
        Rows.await(() -> "换购商品已成功加入购物车！".equals(ShadowToast.getTextOfLatestToast()));
        // The chosen swap item, 1007, is stored against user 2.
        assertNotNull(server.store().find("cart_swaps", c -> Store.eq(c, "user_id", "2") && Store.eq(c, "goodsId", "1007")));
    }

    @Test
    public void conditionPriceAndLoginAreChecked() {
        // With nothing added, the subtotal is 0.
        ProductPromotionsActivity act = open();
        RecyclerView swaps = swapDialog(act).findViewById(R.id.rvProductPromo);
        swaps.getChildAt(0).findViewById(R.id.ivPromoItemBox).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvProductPromoBtn).performClick();
        // Idling the main looper runs the posted toast. It asks for the whole 20.00 still needed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再买¥20.00可享受“满20元加1元换购”", ShadowToast.getTextOfLatestToast());
        // The swap dialog is dismissed so it does not stay in front during the price checks.
        ShadowDialog.getLatestDialog().dismiss();

        // A price that is not a number is rejected.
        act.etPriceLow.setText("1a");
        act.findViewById(R.id.tv_drawer_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        // A low bound of 30 above a high bound of 20 is rejected as a bad range.
        act.etPriceLow.setText("30");
        act.etPriceHigh.setText("20");
        act.findViewById(R.id.tv_drawer_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("价格区间输入错误", ShadowToast.getTextOfLatestToast());

        // With the token removed, the swap link sends the user to the login screen.
        SpUtils.remove(act.getString(R.string.token));
        act.findViewById(R.id.tvLookChange).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static ProductPromotionsActivity open() {
        // as the detail of 1004 starts it from its 加钱换购 row
        Intent intent = new Intent().putExtra("keywords", "").putExtra("activeType", "9").putExtra("activeId", "2").putExtra("BtoCType", 1);
        // The wait needs both goods rows and a non-empty hint, so the subtotal reply has arrived
        // before any test acts.
        ProductPromotionsActivity act = Robolectric.buildActivity(ProductPromotionsActivity.class, intent).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv_product);
        // the layout already shows 小计：¥0.00; only the subtotal reply fills the hint
        Rows.await(() -> Rows.of(rv).size() == 2 && act.tvSumHint.getText().length() > 0);
        assertTrue(Rows.of(rv).get(0).startsWith("小儿氨酚黄那敏颗粒"));
        return act;
    }

    /**
     * Opens the swap dialog and waits until its adapter holds two items.
     */
    private static Dialog swapDialog(ProductPromotionsActivity act) {
        act.findViewById(R.id.tvLookChange).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView swaps = dialog.findViewById(R.id.rvProductPromo);
        Rows.await(() -> swaps.getAdapter().getItemCount() == 2);
        // Called for its side effect of laying the rows out, so getChildAt(0) and getChildAt(1)
        // return views; the returned list is not used.
        Rows.of(swaps);
        return dialog;
    }
}
