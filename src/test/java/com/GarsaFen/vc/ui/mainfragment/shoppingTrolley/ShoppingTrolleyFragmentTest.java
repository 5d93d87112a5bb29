/*
 * Opens ShoppingTrolleyActivity as seeded user 1 with a location set, and waits until both cart
 * groups and the recommendations show. Rows, dialogs and buttons are then tapped through the
 * shoppingTrolley Ui helpers. Outcomes are read back either from the "|"-joined texts of shown
 * views or from the server's carts, collections and cart_swaps tables via cart and count. After
 * each test TestServer.settle lets outstanding replies land before the next reset.
 */
package com.GarsaFen.vc.ui.mainfragment.shoppingTrolley;

import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.dialogShowing;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.dialogTap;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.inRow;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.later;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.tap;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.ShoppingTrolleyActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.google.gson.JsonObject;
import com.lorriria.lib.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.server.Store;
import stub.server.StubServer;

/** D-1 to D-7 (and D-22's ShoppingApiCalls): the cart tab (hosted as ShoppingTrolleyActivity does) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ShoppingTrolleyFragmentTest {
    private static StubServer server;
    private ShoppingTrolleyActivity act;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void openCart() {
        server.reset();
        // Set before launch so the one-hour group can be checked out; selectionRules clears it to
        // reach the unsupported-address dialog.
        CApp.hasLocation = true;
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        act = Robolectric.setupActivity(ShoppingTrolleyActivity.class);
        // both groups come in their own replies; the totals are drawn once both are in
        TestServer.await(() -> texts(act).contains("感冒灵颗粒") && texts(act).contains("布洛芬缓释胶囊") && texts(act).contains("为你推荐"));
    }

    @After
    public void letRepliesLand() {
        TestServer.settle();
    }

    private JsonObject cart(String id) {
        // Returns null once the row is deleted, which several tests wait for.
        return server.store().find("carts", c -> c.get("user_id").getAsString().equals("1") && c.get("commodityID").getAsString().equals(id));
    }

    private int count() {
        // Sums quantities over all of user 1's rows; for example, rows of 2 and 1 give 3, whether
        // or not they are selected.
        return server.store().where("carts", "user_id", "1").stream().mapToInt(c -> c.get("commodityQuantity").getAsInt()).sum();
    }

    private void awaitShown(String text) {
        TestServer.await(() -> texts(act).contains(text));
    }

    @Test
    public void cartShowsBothGroupsTotalsAndRecommendations() {
        String shown = texts(act);
        // Each expected string is a run of consecutive shown views in drawing order; a price is
        // split across views, for example "12." and "50".
        assertTrue(shown, shown.contains("快送|示例大药房（人民路店）|1小时送达|"));
        assertTrue(shown, shown.contains("感冒灵颗粒|规格:10g*9袋|¥|12.|50|2|"));
        assertTrue(shown, shown.contains("换购|满20元加1元换购|去凑单|"));
        assertTrue(shown, shown.contains("商城|商城|快递配送|"));
        // At first only the one-hour group is selected: 2 × 12.50 gives 25.00, and the checkout
        // count (2) is that quantity.
        assertTrue(shown, shown.contains("合计：¥|25.|00|原价：¥|30.|00|去结算(2)|"));
    }

    @Test
    public void selectingExpressGoodsUnselectsTheOneHourGroup() {
        // Selecting an express good unselects the one-hour group, so only the express good is left
        // counted.
        tap(inRow(act, "布洛芬缓释胶囊", R.id.cb_select));
        awaitShown("去结算(1)");
        // Only the integer part of the total sits in tv_total_prices; the decimals are in a
        // sibling view.
        assertEquals("18.", ((TextView) act.findViewById(R.id.tv_total_prices)).getText().toString());
        assertEquals(0, cart("1001").get("isSelectGoods").getAsInt());
        assertEquals(1, cart("1002").get("isSelectGoods").getAsInt());
    }

    @Test
    public void quantityChangesAndZeroDeletes() {
        // Raises the quantity from 2 to 3, and the checkout count follows it.
        tap(inRow(act, "感冒灵颗粒", R.id.img_add));
        awaitShown("去结算(3)");
        assertEquals(3, cart("1001").get("commodityQuantity").getAsInt());
        tap(inRow(act, "感冒灵颗粒", R.id.et_quantity));
        // The quantity tap opens a dialog with its own et_quantity. Entering 0 and confirming asks
        // whether to delete, and "是" accepts, which removes the row and drops the count to 0.
        EditText qty = ShadowDialog.getLatestDialog().findViewById(R.id.et_quantity);
        qty.setText("0");
        dialogTap("确定");
        dialogTap("是");
        TestServer.await(() -> cart("1001") == null);
        awaitShown("去结算(0)");
    }

    @Test
    public void movedToFavouritesFromTheMenuAndDeletedInEditMode() {
        inRow(act, "板蓝根颗粒", R.id.ll_commodity).performLongClick();
        dialogTap("移入收藏");
        // the cart's reload may show a toast of its own after "收藏成功": the store tells what happened
        TestServer.await(() -> cart("1006") == null
                && server.store().find("collections", c -> Store.eq(c, "user_id", "1") && Store.eq(c, "goodsId", "1006")) != null);
        // In edit mode the checkbox marks rows for deletion instead of for checkout.
        tap(act, "编辑");
        tap(inRow(act, "布洛芬缓释胶囊", R.id.cb_select));
        tap(act.findViewById(R.id.tv_delete));
        dialogTap("确定");
        TestServer.await(() -> cart("1002") == null);
        // Only the marked row is deleted; the one-hour good stays.
        assertTrue(cart("1001") != null);
    }

    @Test
    public void outOfStockGoodsMoveToExpress() {
        tap(inRow(act, "板蓝根颗粒", R.id.tv_peisong_name));
        dialogTap("确认");
        // Advances the main looper's clock by 1.6 s so work posted with a delay after the confirm
        // runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // Moving the good to express is seen as its stored goods_type becoming "2".
        TestServer.await(() -> "2".equals(cart("1006").get("goods_type").getAsString()));
    }

    @Test
    public void redemptionGoodsAreRemoved() {
        // The long click is on the redemption part of that row, and confirming must empty
        // cart_swaps.
        inRow(act, "板蓝根颗粒", R.id.ll_jiaqianhuangou).performLongClick();
        dialogTap("确定");
        TestServer.await(() -> server.store().all("cart_swaps").isEmpty());
    }

    @Test
    public void recommendedProductGoesIntoTheCart() {
        // Captured before the tap because the cart already holds seeded quantities.
        int before = count();
        tap(act.findViewById(R.id.img_to_car1));
        TestServer.await(() -> count() == before + 1);
        // 维生素C片 comes in selected; it is an express good, so the one-hour group is unselected
        assertEquals(1, cart("1005").get("isSelectGoods").getAsInt());
        assertEquals(0, cart("1001").get("isSelectGoods").getAsInt());
    }

    @Test
    public void checkoutOpensTheOrderWithTheSelectedGoods() {
        later();
        tap(act.findViewById(R.id.tv_affirm));
        android.content.Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        // The order screen receives the selected goods as a JSON array starting with good 1001 at
        // quantity "2". isO2O is true because the one-hour group is the one selected.
        assertTrue(next.getStringExtra("commodityInfo").startsWith("[{\"commodityID\":\"1001\",\"commodityQuantity\":\"2\""));
        assertTrue(next.getBooleanExtra("isO2O", false));
    }

    @Test
    public void selectionRules() {
        // An out-of-stock good refuses selection with a toast.
        tap(inRow(act, "板蓝根颗粒", R.id.cb_select));
        assertEquals("该商品暂时无货", ShadowToast.getTextOfLatestToast());
        // Without a location, checking out the one-hour group shows the unsupported-address dialog
        // instead of starting an order.
        CApp.hasLocation = false;
        later();
        tap(act.findViewById(R.id.tv_affirm));
        assertTrue(dialogShowing("您的收货地址暂不支持1小时送达服务") != null);
        tap(inRow(act, "感冒灵颗粒", R.id.cb_select));
        assertEquals(1, cart("1001").get("isSelectGoods").getAsInt());
        tap(act, "编辑");
        // With nothing marked in edit mode, delete is refused with a toast.
        tap(act.findViewById(R.id.tv_delete));
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());
        // With the token removed, adding a recommendation starts login instead.
        SpUtils.remove(act.getString(R.string.token));
        tap(act.findViewById(R.id.img_to_car1));
        assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
