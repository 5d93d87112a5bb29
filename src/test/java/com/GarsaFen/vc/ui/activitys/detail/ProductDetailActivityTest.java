/*
 * Tests the product detail screen against the stub server, which is reset before each test, logged
 * in as a seeded user with a location set. Most tests open a product through open, which builds
 * the screen with the extras it reads and waits until the title has loaded. They then tap
 * controls, use Rows.await to wait for toasts, list rows or store changes, and check both the
 * screen and the server store. One test follows a package purchase into checkout. Another drops
 * the token and the location flag to reach the login and address paths.
 */
package com.GarsaFen.vc.ui.activitys.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.baidumap.SelectAddressMainActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.product.Rows;
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.GarsaFen.vc.views.dialog.ShareDialog;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.google.gson.JsonArray;
import com.lorriria.lib.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;
import stub.server.StubServer;

/**
 * C-6 the product detail, C-7 buying or adding to the cart from it, C-8 claiming a coupon, C-9 collecting,
 * C-11 reviews, C-16 chat and share through their stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @After
    public void letRepliesLand() {
        // Waits for replies still in flight, so one test's late answer does not land in the next
        // test.
        TestServer.settle();
    }

    @Before
    public void login() {
        TestServer.enableClicks();
        server.reset();
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        // With hasLocation false the screen opens the address dialog first, as the last test
        // shows; true skips that dialog.
        CApp.hasLocation = true;
    }

    @Test
    public void detailShowsTheProduct() {
        ProductDetailActivity act = open("1001", 1);
        // The comment count loads separately from the title, so it needs its own wait.
        Rows.await(() -> act.tvProductCommentNums.getText().length() > 0);
        assertEquals("感冒灵颗粒", act.tvProductTitle.getText().toString());
        // Four seeded reviews; reviewsFilterByLabelAndLoadMore adds ten more to reach 14.
        assertEquals("4条", act.tvProductCommentNums.getText().toString());
        assertEquals(View.VISIBLE, act.clProductCoupon.getVisibility());
        assertTrue(act.tvProductAddressTitle.getText().toString().startsWith("示例大药房（人民路店）"));
    }

    @Test
    public void specDialogAddsToCartAndBuysTheChosenQuantity() {
        ProductDetailActivity act = open("1001", 1);
        act.findViewById(R.id.tv_shop_card).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        // One tap on plus makes the chosen quantity 2, the value the buy intent below carries.
        spec.findViewById(R.id.iv_product_choose_add).performClick();
        spec.findViewById(R.id.tv_product_choose_ok).performClick();
        Rows.await(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cart row for 1001 is expected at 4 after this add.
        assertEquals(4, server.store().find("carts", "commodityID", "1001").get("commodityQuantity").getAsInt());

        act.findViewById(R.id.tv_shopping).performClick();
        // After the buy button, the same spec dialog's OK starts checkout instead of adding to the
        // cart.
        spec.findViewById(R.id.tv_product_choose_ok).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("commodityInfo").startsWith("[{\"commodityID\":\"1001\",\"commodityQuantity\":\"2\""));
        // isO2O comes through true for this product, which was opened with BtoCType 1.
        assertTrue(next.getBooleanExtra("isO2O", false));

        // the package's 立即购买 sends its id alone; the order quotes its goods (25.50) at the package's 25.00, plus 5.00 delivery
        Rows.of(act.rvProductPackage);
        // Taps the first package row's buy button.
        act.rvProductPackage.getChildAt(0).findViewById(R.id.tv_product_package_btn).performClick();
        Intent pack = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1", pack.getStringExtra("giftPackageId"));
        // Every shop is open all day, so checkout accepts the order whatever hour the test runs.
        server.store().all("shops").forEach(s -> s.addProperty("open_time", "00:00-23:59"));
        ActivityController<SubmitOrderActivity> order = Robolectric.buildActivity(SubmitOrderActivity.class, pack).setup();
        // Posts the saved-location event the address step would send, so checkout goes on to price
        // the order.
        EventBus.getDefault().post("locationSaveSuccess");
        // 25.00 + 5.00 = 30.00, shown as "30." in this field; the discount is 25.50 − 25.00 =
        // 0.50.
        Rows.await(() -> "30.".equals(((TextView) order.get().findViewById(R.id.tv_money3)).getText().toString()));
        assertEquals("¥0.50", ((TextView) order.get().findViewById(R.id.tv_zongyouhui)).getText().toString());
        // Destroyed so the checkout screen stays out of later tests.
        order.destroy();
    }

    @Test
    public void couponIsClaimedAndCollectFlips() {
        ProductDetailActivity act = open("1001", 1);
        act.findViewById(R.id.cl_product_coupon).performClick();
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_product_coupon_dialog);
        // The first coupon starts unclaimed.
        assertTrue(Rows.of(coupons).get(0).contains("点击领取"));
        coupons.getChildAt(0).findViewById(R.id.tv_get).performClick();
        Rows.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the rows again after the reply, so the rebound row is the one checked.
        Rows.of(coupons);
        assertEquals(View.VISIBLE, coupons.getChildAt(0).findViewById(R.id.img_get).getVisibility());
        // Exactly one claim for user 1 and coupon 1.
        assertEquals(1, server.store().list("user_coupons", c -> Store.eq(c, "user_id", "1") && Store.eq(c, "cou_id", "1")).size());

        act.findViewById(R.id.cb_collect).performClick();
        // Collecting writes to the server, and the await waits for that record.
        Rows.await(() -> server.store().find("collections", "goodsId", "1001") != null);
        // A fresh screen has to read the collected state back from the server.
        ProductDetailActivity again = open("1001", 1);
        assertTrue(again.cbCollect.isChecked());
        again.findViewById(R.id.cb_collect).performClick();
        Rows.await(() -> server.store().find("collections", "goodsId", "1001") == null);
        // Uncollecting removes the record, and a third screen opens unchecked.
        assertTrue(!open("1001", 1).cbCollect.isChecked());
    }

    @Test
    public void reviewsFilterByLabelAndLoadMore() {
        // Ten extra reviews with one label, giving 14 with the four seeded ones.
        for (int i = 0; i < 10; i++) {
            server.store().insert("evaluations", "id", Store.obj("goodsId", "1001", "userName", "用户" + i, "score", "5",
                    "date", "2024-02-01", "comment", "好评" + i, "label", "效果好", "images", new JsonArray()));
        }
        ProductDetailActivity act = open("1001", 1);
        // the page's own first comment page lands in the dialog too: let it land before the dialog's
        Rows.await(() -> "14条".equals(act.tvProductCommentNums.getText().toString()));
        act.findViewById(R.id.tv_product_comment_btn).performClick();
        Rows.await(() -> ShadowDialog.getLatestDialog() instanceof ProductDetailCommentDialog);
        ProductDetailCommentDialog dialog = (ProductDetailCommentDialog) ShadowDialog.getLatestDialog();
        // The dialog's first page holds 10 of the 14.
        assertEquals(10, Rows.of(dialog.rvProductComment).size());
        dialog.refresh.autoLoadMore();
        // Loading more brings the remaining 4: 10 + 4 = 14.
        Rows.await(() -> Rows.of(dialog.rvProductComment).size() == 14);
        // Tag 2 is a label that only one review carries, the one containing "送货很快".
        dialog.flComment.getTagViewAt(2).performClick();
        Rows.await(() -> Rows.of(dialog.rvProductComment).size() == 1);
        assertTrue(Rows.of(dialog.rvProductComment).get(0).contains("送货很快"));
    }

    @Test
    public void galleryShareAndChatGoThroughTheirStandIns() {
        ProductDetailActivity act = open("1001", 1);
        Rows.of(act.rvBanner);
        // Tapping the first banner image opens the gallery with the product's image list.
        act.rvBanner.getChildAt(0).performClick();
        Intent big = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BigImgDisplayActivity.class.getName(), big.getComponent().getClassName());
        assertTrue(big.getSerializableExtra("imgs").toString().endsWith("/img/g1001.png]"));
        act.findViewById(R.id.rl_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // Runs the posted main-thread work before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(R.id.cb_zixun).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("客服暂不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stockLoginAndAddressAreChecked() {
        // Product 1006 has no stock, so adding it to the cart ends in a toast.
        ProductDetailActivity soldOut = open("1006", 1);
        soldOut.findViewById(R.id.tv_shop_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("该商品库存不足", ShadowToast.getTextOfLatestToast());

        ProductDetailActivity few = open("1007", 1);
        few.findViewById(R.id.tv_shop_card).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        // Product 1007 allows 3: the quantity starts at 1, two taps reach 3, the third tap is
        // refused with a toast and the count stays at 3.
        for (int i = 0; i < 3; i++) spec.findViewById(R.id.iv_product_choose_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已超过最大库存数", ShadowToast.getTextOfLatestToast());
        assertEquals("3", ((TextView) spec.findViewById(R.id.tv_product_choose_num)).getText().toString());

        // Without the token, collecting sends the user to login.
        SpUtils.remove(few.getString(R.string.token));
        few.findViewById(R.id.cb_collect).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        CApp.hasLocation = false;
        Intent intent = new Intent().putExtra("productId", "1001").putExtra("BtoCType", 1);
        ProductDetailActivity noPlace = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // Opening with no location raises the address dialog at once.
        Dialog address = ShadowDialog.getLatestDialog();
        assertTrue(address.isShowing());
        address.findViewById(R.id.tvToAddress).performClick();
        assertEquals(SelectAddressMainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // hasAddress is set before the event; the asserts show the event then closes the dialog
        // and lets the product load.
        CApp.hasAddress = true;
        EventBus.getDefault().post("locationSaveSuccess");
        assertTrue(!address.isShowing());
        Rows.await(() -> noPlace.tvProductTitle.getText().length() > 0);
    }

    /**
     * Builds and starts the screen with the extras it reads: id is the product id and b2c the
     * BtoCType. It then waits for the title, so callers always get a loaded product.
     */
    static ProductDetailActivity open(String id, int b2c) {
        Intent intent = new Intent().putExtra("productId", id).putExtra("SPLIKE_NORMAL", 0).putExtra("productType", 0).putExtra("BtoCType", b2c);
        ProductDetailActivity act = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        Rows.await(() -> act.tvProductTitle.getText().length() > 0);
        return act;
    }
}
