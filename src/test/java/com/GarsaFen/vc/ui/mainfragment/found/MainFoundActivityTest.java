/*
 * Opens the find-medicine screen and waits for its four brand items. It checks that the promise,
 * category and symptom texts are shown. It then taps a brand, a symptom, a big category, a small
 * category, the all-categories entry and the symptom entry, and checks each intent the app starts.
 * Two of those intents are opened as product lists to check which goods they load. The started
 * intents are read one by one through next(), so each tap is followed by exactly one read.
 */
package com.GarsaFen.vc.ui.mainfragment.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.mainSort.MainSortActivity;
import com.GarsaFen.vc.ui.mainfragment.Shown;
import com.GarsaFen.vc.ui.mainfragment.found.search.DiseaseSortActivity;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.GarsaFen.vc.ui.product.Rows;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** B-11: find medicine shows the promises, categories, recommended kinds, symptoms and brands (pictures); each opens its goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class MainFoundActivityTest {
    @BeforeClass
    public static void startServer() {
        // Only starts the shared server; this class resets data through Shown.closeAll after each
        // test.
        TestServer.get();
    }

    @After
    public void close() {
        Shown.closeAll();
    }

    @Test
    public void byCategorySymptomOrBrand() {
        MainFoundActivity found = Shown.open(MainFoundActivity.class, null);
        RecyclerView brands = found.findViewById(R.id.rv_main_found_brand);
        // Waits until four brand items are laid out; the tall-screen qualifier gives the list room
        // for all of them.
        Shown.await(() -> brands.getChildCount() == 4);
        String shown = Shown.text(found);
        // The string itself is the failure message, so a failure names the missing text.
        for (String s : new String[]{"正品保障", "中西药品", "全部分类", "感冒发烧", "发热"}) assertTrue(s, shown.contains(s));

        // The second brand (index 1) must carry brand id 2.
        brands.getChildAt(1).performClick();
        assertEquals("2", next().getStringExtra("SELECTED_BRAND_ID"));
        Shown.tapRow(found.getWindow().getDecorView(), "发热");
        Intent symptom = next();
        assertEquals("2", symptom.getStringExtra("SYMPTOM_ID"));
        // the list holds the symptom's goods: the two one-hour 感冒灵颗粒 treat 发热
        RecyclerView feverGoods = Shown.open(ProductListActivity.class, symptom).findViewById(R.id.rv_product);
        // Rows.of reads the list's rows as texts; the wait ends once both matching goods are
        // shown.
        Shown.await(() -> Rows.of(feverGoods).size() == 2);
        assertTrue(Rows.of(feverGoods).stream().allMatch(r -> r.contains("感冒灵颗粒")));
        // a big type lists the goods of its small types (11 and 12)
        Shown.tapRow(found.findViewById(R.id.rv_main_found_sort), "中西药品");
        // The big category's list must gather the goods of both of its small types, five rows in
        // all.
        RecyclerView bigType = Shown.open(ProductListActivity.class, next()).findViewById(R.id.rv_product);
        Shown.await(() -> Rows.of(bigType).size() == 5);
        assertTrue(String.join("|", Rows.of(bigType)).contains("阿莫西林胶囊"));
        Shown.tapRow(found.getWindow().getDecorView(), "感冒发烧");
        // A small category passes its own type id instead.
        assertEquals("11", next().getStringExtra("SMALL_TYPEID"));
        Shown.tapRow(found.findViewById(R.id.rv_main_found_sort), "全部分类");
        // The all-categories entry opens the sort screen rather than a product list.
        assertEquals(MainSortActivity.class.getName(), next().getComponent().getClassName());
        found.findViewById(R.id.ll_main_found_disease).performClick();
        assertEquals(DiseaseSortActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Robolectric keeps started intents in a queue; each call removes and returns the oldest one,
     * or null when the queue is empty.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
