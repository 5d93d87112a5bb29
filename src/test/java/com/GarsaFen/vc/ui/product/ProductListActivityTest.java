/*
 * Drives ProductListActivity from the intents other screens send: a keyword search, a category,
 * and a search started from a category. Results come from the shared test server. Only the cart
 * test and the brand test reset it, and the brand test also adds goods, so the other tests rely on
 * the store holding its default goods. The helpers at the end build those intents, lay a
 * RecyclerView out off-screen so its rows exist, and read text from views. Most waits poll names
 * until the expected rows are bound.
 */
package com.GarsaFen.vc.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.product.entitiy.SelectListEntity;
import com.GarsaFen.vc.ui.search.SearchHotWordActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.lorriria.lib.util.SpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.server.Store;
import stub.server.StubServer;

/** C-1, C-2: search, sort, filter; add to cart from a row and check out from the cart bar. */
@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {
    /**
     * Shared by every test in the class and set once in startServer.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void clicks() {
        // Only clicks are enabled before each test; unlike LegacyScreensTest, the store is not
        // reset here.
        TestServer.enableClicks();
    }

    @Test
    public void searchListsMatchesAndSortsByPrice() {
        // as SearchHotWordActivity starts it for the keyword 感冒 in the O2O mall
        ProductListActivity act = Robolectric.buildActivity(ProductListActivity.class, search("感冒")).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv_product);
        // The keyword matches four rows in the server's order. One name appears twice, as two
        // separate goods.
        TestServer.await(() -> names(rv).size() == 4);
        assertEquals("[感冒灵颗粒, 感冒灵颗粒, 小儿氨酚黄那敏颗粒, 板蓝根颗粒]", names(rv).toString());
        // Tapping the price header re-sorts the list, and the test waits for the new first row
        // before checking the whole order.
        act.findViewById(R.id.ll_price).performClick();
        TestServer.await(() -> names(rv).get(0).equals("板蓝根颗粒"));
        assertEquals("[板蓝根颗粒, 感冒灵颗粒, 小儿氨酚黄那敏颗粒, 感冒灵颗粒]", names(rv).toString());
    }

    @Test
    public void rowCartIconAddsToCartAndCheckoutOpensWithTheCart() {
        server.reset();
        // The test logs in by writing the server's token for the mobile straight into preferences,
        // because adding to the cart needs a session.
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        ProductListActivity act = Robolectric.buildActivity(ProductListActivity.class, search("感冒灵")).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv_product);
        TestServer.await(() -> names(rv).size() == 2);
        // The cart icon of row 0 adds that goods, and the cart bar only becomes visible once the
        // add has been answered.
        rv.getChildAt(0).findViewById(R.id.iv_card).performClick();
        TestServer.await(() -> act.findViewById(R.id.rl_car).getVisibility() == View.VISIBLE);
        // The store's cart row for goods 1001 holds quantity 3, and the bar's count reads 1.
        assertEquals(3, server.store().find("carts", "commodityID", "1001").get("commodityQuantity").getAsInt());
        assertEquals("1", text(act, R.id.tv_card_num));
        // The total is split across two text views, which are joined here before comparing.
        assertEquals("37.50", act.tvPrice.getText() + "" + act.tvPrice2.getText());
        act.findViewById(R.id.tv_jiesuan).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        // The checkout intent carries the cart as JSON text and flags the O2O flow.
        assertTrue(next.getStringExtra("commodityInfo").startsWith("[{\"commodityID\":\"1001\",\"commodityQuantity\":\"3\""));
        assertTrue(next.getBooleanExtra("isO2O", false));
    }

    @Test
    public void priceFilterChecksItsInputAndEmptyResultsShowRecommendations() {
        ProductListActivity act = Robolectric.buildActivity(ProductListActivity.class, search("感冒")).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv_product);
        TestServer.await(() -> names(rv).size() == 4);
        // A non-numeric low bound is refused. A low bound above the high one is refused with a
        // different toast.
        filter(act, "abc", "");
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        filter(act, "20", "10");
        assertEquals("价格区间输入错误", ShadowToast.getTextOfLatestToast());
        // A valid range from 10 to 20 narrows the four matches to two.
        filter(act, "10", "20");
        TestServer.await(() -> names(rv).size() == 2);
        assertEquals("[感冒灵颗粒, 小儿氨酚黄那敏颗粒]", names(rv).toString());
        rv.getChildAt(0).findViewById(R.id.iv_card).performClick();
        // In this test the cart icon starts the log-in screen instead of adding to the cart.
        assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        ProductListActivity none = Robolectric.buildActivity(ProductListActivity.class, search("没有这种药")).setup().get();
        RecyclerView rv2 = none.findViewById(R.id.rv_product);
        // A search with no match binds a notice row first and recommended goods after it, so more
        // than one row is awaited. The notice row has no tv_name, which is why names starts at the
        // first recommended goods.
        TestServer.await(() -> names(rv2).size() > 1);
        assertTrue(texts(rv2.getChildAt(0)).contains("抱歉，没找到商品"));
        assertEquals("维生素C片", names(rv2).get(0));
    }

    @Test
    public void smallSearchTypesShowTheFilterButton() {
        ProductListActivity act = Robolectric.buildActivity(ProductListActivity.class, search("感冒")).setup().get();
        // One small-search type entry is enough to show the filter button.
        act.getSmallSearchTypeView(new ArrayList<>(List.of(new SelectListEntity())));
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_choose).getVisibility());
    }

    @Test
    public void searchAgainOnTopListsEachHiddenBrandOnce() {
        server.reset();
        // Ten goods, each with its own brand, so the brand drawer has ten brands to list.
        for (int i = 0; i < 10; i++) {
            server.store().insert("goods", "goodsId", Store.obj("name", "测试片" + i, "price", "1.00", "goods_type", "1", "brandId", "b" + i, "inventory", 5));
            server.store().insert("goods_filters", null, Store.obj("group", "品牌", "id", "b" + i, "name", "测试牌" + i));
        }
        ActivityController<ProductListActivity> c = Robolectric.buildActivity(ProductListActivity.class, search("测试片")).setup();
        RecyclerView rv = c.get().findViewById(R.id.rv_product);
        TestServer.await(() -> names(rv).size() == 10);
        // The same search is delivered again as a new intent to the open activity, and the list
        // must still hold ten rows.
        c.newIntent(search("测试片"));
        TestServer.await(() -> names(rv).size() == 10);
        RecyclerView drawer = c.get().findViewById(R.id.rv_content);
        row(drawer, "全部品牌").performClick();
        // Splitting with limit -1 keeps empty trailing pieces, so the number of pieces minus one
        // counts the occurrences: ten brands give 11 pieces and so 10. Each brand must appear
        // exactly once.
        assertEquals(10, texts(laidOut(drawer)).split("测试牌", -1).length - 1);
        // The reset runs again so that the ten added goods do not reach later tests on the shared
        // server.
        server.reset();
    }

    @Test
    public void categoryOpenedAgainOnTopListsTheNewCategory() {
        ActivityController<ProductListActivity> c = Robolectric.buildActivity(ProductListActivity.class, category("11")).setup();
        RecyclerView rv = c.get().findViewById(R.id.rv_product);
        TestServer.await(() -> names(rv).size() == 4);
        // A new intent with another category must replace the list instead of adding to it.
        c.newIntent(category("12"));
        TestServer.await(() -> names(rv).contains("阿莫西林胶囊"));
        assertEquals("[阿莫西林胶囊]", names(rv).toString());
    }

    @Test
    public void aSearchFromACategoryListsThatCategorysMatches() {
        ActivityController<ProductListActivity> c = Robolectric.buildActivity(ProductListActivity.class, category("12")).setup();
        // The search box starts SearchHotWordActivity. Its IME search action starts the list
        // again, and that intent is delivered as a new intent to the list that is already open.
        c.get().findViewById(R.id.ll_sreach).performClick();
        SearchHotWordActivity search = Robolectric.buildActivity(SearchHotWordActivity.class,
                shadowOf(c.get()).getNextStartedActivity()).setup().get();
        EditText et = search.findViewById(R.id.et_content_search);
        et.setText("胶囊");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        c.newIntent(shadowOf(search).getNextStartedActivity());
        RecyclerView rv = c.get().findViewById(R.id.rv_product);
        TestServer.await(() -> names(rv).contains("阿莫西林胶囊"));
        assertEquals("[阿莫西林胶囊]", names(rv).toString());
    }

    /**
     * Builds a category intent: empty keywords, type "3" and the given small type id.
     */
    private static Intent category(String smallTypeId) {
        return new Intent().putExtra("keywords", "").putExtra("type", "3").putExtra("SMALL_TYPEID", smallTypeId);
    }

    /**
     * Runs pending main-looper work, then measures and lays the list out in a 1080 by 20000 box.
     * Without a layout pass a RecyclerView has no child views, and the tall box lets many rows
     * bind at once.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /**
     * Returns the first laid-out child whose trimmed text equals text exactly; texts ends every
     * TextView with a space, hence the trim. If no row matches, it throws an AssertionError.
     */
    private static View row(RecyclerView rv, String text) {
        laidOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).trim().equals(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Writes both bounds into the drawer fields and taps OK. It then idles the main looper so that
     * the validation toast, or the start of the request, has run before the caller checks.
     */
    private static void filter(ProductListActivity act, String low, String high) {
        act.etPriceLow.setText(low);
        act.etPriceHigh.setText(high);
        act.findViewById(R.id.tv_drawer_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a keyword search intent: type "4", both search flags set and an empty small type id.
     */
    public static Intent search(String keyword) {
        return new Intent().putExtra("keywords", keyword).putExtra("iskeywords", true).putExtra("type", "4")
                .putExtra("SMALL_TYPEID", "").putExtra("", 1).putExtra("isSearch", true);
    }

    /**
     * Collects the text of every TextView under v depth-first, each followed by a space; any other
     * leaf view adds nothing. A row holding "A" and then "B" yields "A B ".
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Casts the found view to TextView, so an id that is missing or not a TextView throws.
     */
    static String text(android.app.Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * Advances the main looper by 200 ms so that posted work and replies run, lays the list out,
     * and collects tv_name from each bound row. Rows without tv_name, such as a notice row, are
     * skipped.
     */
    static List<String> names(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }
}
