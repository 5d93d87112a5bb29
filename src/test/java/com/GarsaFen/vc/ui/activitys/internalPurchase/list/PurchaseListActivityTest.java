/*
 * Checks PurchaseListActivity opened as a keyword search with type "4". It covers sorting by
 * price, narrowing the results with a chip in the filter drawer, the drawer's checks on price
 * input, and the recommendations shown when no goods match. Both tests open the activity through
 * open, which passes the same account to Ng.as, and they read rv_product and rv_content as text.
 * The h1500dp qualifier keeps enough rows laid out for those text checks.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.Ng;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** H-4: the goods of a search, sorted by price, narrowed by a drawer chip; the drawer's price checks; recommendations when nothing matches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class PurchaseListActivityTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * iskeywords true together with type "4" marks the intent as a keyword search, matching the
     * extras the search screen sends for a typed query.
     */
    private static PurchaseListActivity open(String keywords) {
        Ng.as("13800000001");
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PurchaseListActivity.class)
                .putExtra("keywords", keywords).putExtra("iskeywords", true).putExtra("type", "4");
        return Robolectric.buildActivity(PurchaseListActivity.class, i).setup().get();
    }

    @Test
    public void searchResultsSortByPriceAndFilterByChip() {
        PurchaseListActivity act = open("感冒");
        Ng.until(() -> Ng.shown(act, R.id.rv_product).contains("同仁堂感冒清热颗粒"));
        Ng.tap(act, R.id.ll_price);
        // After the price tap, the list has to start with 葵花小儿氨酚黄那敏颗粒; waiting on that start shows
        // the new order has been drawn.
        Ng.until(() -> Ng.shown(act, R.id.rv_product).startsWith("葵花小儿氨酚黄那敏颗粒"));
        String list = Ng.shown(act, R.id.rv_product);
        // Price order also puts 999感冒灵颗粒 ahead of 同仁堂感冒清热颗粒, and 维生素C片 is not in the "感冒" results
        // at all.
        assertTrue(list, list.indexOf("999感冒灵颗粒") < list.indexOf("同仁堂感冒清热颗粒"));
        assertFalse(list.contains("维生素C片"));
        RecyclerView drawer = act.findViewById(R.id.rv_content);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            // The row text is compared with equals, so only the chip whose whole text is "儿童" and
            // a trailing newline is clicked, and not a chip that merely contains the word.
            if (Ng.shown(drawer.getChildAt(i)).equals("儿童\n")) drawer.getChildAt(i).performClick();
        }
        Ng.tap(act, R.id.tv_drawer_ok);
        // With the children's chip applied, 999感冒灵颗粒 drops out and the children's product stays
        // first.
        Ng.until(() -> !Ng.shown(act, R.id.rv_product).contains("999感冒灵颗粒"));
        assertTrue(Ng.shown(act, R.id.rv_product).startsWith("葵花小儿氨酚黄那敏颗粒"));
    }

    @Test
    public void priceRangeIsCheckedAndAnEmptyResultShowsRecommendations() {
        PurchaseListActivity act = open("不存在的药");
        // A query with no match shows the "nothing found" line, and the same list still shows
        // recommended goods such as 芬必得.
        Ng.until(() -> Ng.shown(act, R.id.rv_product).contains("抱歉，没找到商品"));
        assertTrue(Ng.shown(act, R.id.rv_product).contains("芬必得布洛芬缓释胶囊"));
        // A low price that is not a number, with the high field empty, has to be refused with the
        // "enter a valid price" toast.
        price(act, "abc", "");
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        // A low of 20 above a high of 10 is refused as a wrong range, which is a different toast
        // from the bad-number one.
        price(act, "20", "10");
        assertEquals("价格区间输入错误", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills both price fields and taps the drawer's OK; callers then read the latest toast.
     */
    private static void price(PurchaseListActivity act, String low, String high) {
        ((EditText) act.findViewById(R.id.et_price_low)).setText(low);
        ((EditText) act.findViewById(R.id.et_price_high)).setText(high);
        Ng.tap(act, R.id.tv_drawer_ok);
        // Runs the main looper's pending tasks, so any toast posted by the OK tap exists before
        // the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
