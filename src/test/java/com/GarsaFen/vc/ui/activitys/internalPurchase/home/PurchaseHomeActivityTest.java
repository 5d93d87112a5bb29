/*
 * Checks PurchaseHomeActivity: the rows it draws in rvHome from several replies, where its banner
 * and ad tiles lead, and the recommend-row cart button. The h2000dp qualifier gives a tall screen,
 * so the RecyclerView lays out its later rows as real child views the tests can search. Each test
 * waits on rvHome's text before asserting, and the cart test then reads the server store for the
 * row it expects the tap to create.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.Ng;
import com.GarsaFen.vc.ui.activitys.internalPurchase.list.PurchaseListActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.google.gson.JsonObject;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** H-2 and H-7: the purchase home shows its rows from the server; its goods go into the purchase cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PurchaseHomeActivityTest {
    /**
     * Runs once before any test here.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void homeShowsBannerAdsSaleAndRecommendationsAndTheBannerOpensItsList() {
        Ng.as("13800000001");
        // setupActivity creates, starts and resumes the activity, which brings it to the point
        // where it fills its rows.
        PurchaseHomeActivity act = Robolectric.setupActivity(PurchaseHomeActivity.class);
        TextView search = act.findViewById(R.id.tvSearch);
        // five replies land in any order: the search hint, and the rows the screen draws once banner, ads, sale and recommend are all in
        Ng.until(() -> Ng.shown(act, R.id.rvHome).contains("芬必得布洛芬缓释胶囊") && !"搜索".equals(search.getText().toString()));
        // The text is taken once after the wait so that every assertion below checks the same
        // snapshot.
        String home = Ng.shown(act, R.id.rvHome);
        assertEquals("感冒灵", search.getText().toString());
        // The message argument is the whole home text, so a failure shows what was actually drawn.
        assertTrue(home, home.contains("满30减5") && home.contains("感冒用药") && home.contains("¥12.50"));
        assertTrue(home, home.contains("葵花小儿氨酚黄那敏颗粒") && home.contains("芬必得布洛芬缓释胶囊"));
        MZBannerView<?> banner = act.findViewById(R.id.banner_normal);
        // Clicking the banner's first page has to start PurchaseListActivity with keywords, type
        // and SMALL_TYPEID taken from that banner entry: "感冒", "3" and "11".
        banner.getViewPager().getChildAt(0).performClick();
        Intent list = org.robolectric.Shadows.shadowOf(act).getNextStartedActivity();
        assertEquals(PurchaseListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("感冒", list.getStringExtra("keywords"));
        assertEquals("3", list.getStringExtra("type"));
        assertEquals("11", list.getStringExtra("SMALL_TYPEID"));
    }

    @Test
    public void addingNeedsALoginAndATileWithoutLinkSaysSo() {
        Ng.as(null);
        PurchaseHomeActivity act = Robolectric.setupActivity(PurchaseHomeActivity.class);
        Ng.until(() -> Ng.shown(act, R.id.rvHome).contains("芬必得布洛芬缓释胶囊"));
        // Ng.in picks the cart icon inside the recommend row that shows this product name; with
        // null given to Ng.as above, the tap leads to LoginActivity and not to the cart.
        Ng.tap(Ng.in(act.findViewById(R.id.rvHome), "芬必得布洛芬缓释胶囊", R.id.ivRecommendCart));
        assertEquals(LoginActivity.class.getName(), org.robolectric.Shadows.shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        Ng.tap(act, R.id.clAd1);
        // The first ad tile carries no extend value, and tapping it has to toast exactly that
        // message instead of opening anything.
        assertEquals("extend 参数为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecommendedProductGoesIntoThePurchaseCart() {
        // The StubServer that Ng.as returns is kept so the test can inspect its store after the
        // tap.
        StubServer server = Ng.as("13800000001");
        PurchaseHomeActivity act = Robolectric.setupActivity(PurchaseHomeActivity.class);
        Ng.until(() -> Ng.shown(act, R.id.rvHome).contains("芬必得布洛芬缓释胶囊"));
        Ng.tap(Ng.in(act.findViewById(R.id.rvHome), "芬必得布洛芬缓释胶囊", R.id.ivRecommendCart));
        // Waiting for the success toast comes before the store lookup; reading the store earlier
        // could find no row yet.
        Ng.until(() -> ShadowToast.showedToast("添加购物车成功"));
        // The row is matched on both user_id "1" and commodityID "2002", so another user's cart
        // row for the same product cannot satisfy it.
        JsonObject row = server.store().find("ng_carts", c -> "1".equals(c.get("user_id").getAsString()) && "2002".equals(c.get("commodityID").getAsString()));
        // A quantity of exactly 1 means this one tap made the row, and it was not added on top of
        // an earlier entry.
        assertEquals(1, row.get("commodityQuantity").getAsInt());
    }
}
