/*
 * Opens the search screen from the home bar of a logged-in main screen. It checks the hint, the
 * hot words, the suggestions for typed text, the clearing of history, and where a tapped hot word
 * or suggestion leads. Shown opens and follows activities through real starts and finds views by
 * their text; its location is forgotten before each test and its screens are closed after. The
 * server store is reset for every test with its popups table emptied, and the history deletion is
 * checked in the store itself.
 */
package com.GarsaFen.vc.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.mainfragment.Shown;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.GarsaFen.vc.ui.product.Rows;
import com.lorriria.lib.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** B-9: the search screen shows the user's history and the hot words, suggests goods as the user types, clears the history, and opens the list of a tapped word or suggestion. */
@RunWith(RobolectricTestRunner.class)
public class SearchHotWordActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void reset() {
        server.reset();
        // The popups table is cleared after the reset, so the test runs with no popup records at
        // all.
        server.store().all("popups").clear();
        Shown.forgetLocation();
    }

    @After
    public void close() {
        Shown.closeAll();
    }

    @Test
    public void searchFromTheHomeBar() {
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        MainActivity main = Shown.open(MainActivity.class, null);
        main.findViewById(R.id.ll_sreach).performClick();
        SearchHotWordActivity search = Shown.follow(SearchHotWordActivity.class);
        // The hot words load from the server, so the test waits until both words appear.
        TestServer.await(() -> Shown.withText(search, "布洛芬") != null && Shown.withText(search, "口罩") != null);
        assertEquals("感冒灵", ((EditText) search.findViewById(R.id.et_content_search)).getHint().toString());

        ((EditText) search.findViewById(R.id.et_content_search)).setText("感冒");
        View suggestions = search.findViewById(R.id.rv_search_word);
        TestServer.await(() -> Shown.withText(suggestions, "感冒灵颗粒") != null);
        // the home bar suggests one-hour goods only: 布洛芬缓释胶囊 is an express good
        ((EditText) search.findViewById(R.id.et_content_search)).setText("胶囊");
        TestServer.await(() -> Shown.withText(suggestions, "阿莫西林胶囊") != null);
        assertNull(Shown.withText(suggestions, "布洛芬缓释胶囊"));

        search.findViewById(R.id.iv_del).performClick();
        // Deleting the history asks for confirmation first, and 确定 is found by its text in the
        // latest dialog's decor view.
        Shown.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        TestServer.await(() -> search.findViewById(R.id.ll_search_histroy).getVisibility() == View.GONE);
        // The store must hold no search_history rows for user 1, so the history is removed on the
        // server, not only hidden on screen.
        assertTrue(server.store().where("search_history", "user_id", "1").isEmpty());

        // The hot word is taken from fl_recommend, so no other view showing 口罩 can be tapped
        // instead.
        Shown.withText(search.findViewById(R.id.fl_recommend), "口罩").performClick();
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("口罩", list.getStringExtra("keywords"));
        // Opening the list also closes the search screen.
        assertTrue(search.isFinishing());

        // a tapped suggestion lists the goods of its generic name, not every good of its brand
        main.findViewById(R.id.ll_sreach).performClick();
        // The home bar is tapped again because the first search screen has finished.
        SearchHotWordActivity again = Shown.follow(SearchHotWordActivity.class);
        ((EditText) again.findViewById(R.id.et_content_search)).setText("感冒");
        TestServer.await(() -> Shown.withText(again.findViewById(R.id.rv_search_word), "感冒灵颗粒") != null);
        Shown.withText(again.findViewById(R.id.rv_search_word), "感冒灵颗粒").performClick();
        RecyclerView goods = Shown.follow(ProductListActivity.class).findViewById(R.id.rv_product);
        Shown.await(() -> !Rows.of(goods).isEmpty());
        // Exactly two goods come back for the tapped suggestion, and both are named 感冒灵颗粒.
        assertEquals(2, Rows.of(goods).size());
        assertTrue(Rows.of(goods).stream().allMatch(r -> r.contains("感冒灵颗粒")));
    }
}
