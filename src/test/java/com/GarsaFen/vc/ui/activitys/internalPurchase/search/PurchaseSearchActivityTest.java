/*
 * Checks PurchaseSearchActivity: the hot words in fl_recommend, the history in fl_location, the
 * hint in the search field, suggestions while typing, and clearing the history. A picked
 * suggestion, or a search with an empty field, starts PurchaseListActivity with extras the tests
 * compare. The clearing test also checks that the history rows are gone from the server store.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.Ng;
import com.GarsaFen.vc.ui.activitys.internalPurchase.list.PurchaseListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** H-3: history and hot words, live suggestions, a search that opens the goods list, clearing the history. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseSearchActivityTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * Suggestions here come from typing alone, with no search action fired.
     */
    @Test
    public void typingSuggestsGoodsAndASuggestionOpensTheirList() {
        Ng.as("13800000001");
        PurchaseSearchActivity act = Robolectric.setupActivity(PurchaseSearchActivity.class);
        Ng.until(() -> Ng.shown(act, R.id.fl_recommend).contains("布洛芬"));
        // The history already holds "感冒" before anything is typed.
        assertTrue(Ng.shown(act, R.id.fl_location).contains("感冒"));
        assertEquals("感冒灵", ((EditText) act.findViewById(R.id.et_content_search)).getHint().toString());
        ((EditText) act.findViewById(R.id.et_content_search)).setText("感冒");
        Ng.until(() -> Ng.shown(act, R.id.rv_search_word).contains("感冒清热颗粒(同仁堂)"));
        RecyclerView rv = act.findViewById(R.id.rv_search_word);
        // Three suggestions for "感冒"; a change in the matching goods changes this count.
        assertEquals(3, rv.getAdapter().getItemCount());
        // The first suggestion is for 感冒灵颗粒, and clicking it sends that name as keywords with the
        // generic id "101". The search screen then finishes.
        rv.getChildAt(0).findViewById(R.id.tv_content).performClick();
        Intent list = shadowOf(act).getNextStartedActivity();
        assertEquals(PurchaseListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("感冒灵颗粒", list.getStringExtra("keywords"));
        assertEquals("101", list.getStringExtra("CHECK_GENERIC_ID"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void anEmptySearchUsesTheHintAndClearingHistoryAsksFirst() {
        StubServer server = Ng.as("13800000001");
        PurchaseSearchActivity act = Robolectric.setupActivity(PurchaseSearchActivity.class);
        Ng.until(() -> Ng.shown(act, R.id.fl_location).contains("感冒"));
        // The delete icon asks for confirmation first, and only the "yes" button clears the
        // history.
        Ng.tap(act, R.id.iv_del);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除？", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        confirm.findViewById(R.id.yes).performClick();
        // After confirming, the history block is gone and no ng_search_records row remains for
        // user_id "1".
        Ng.until(() -> act.findViewById(R.id.ll_search_histroy).getVisibility() == View.GONE);
        assertTrue(server.store().where("ng_search_records", "user_id", "1").isEmpty());
        ((EditText) act.findViewById(R.id.et_content_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent list = shadowOf(act).getNextStartedActivity();
        assertEquals("感冒灵", list.getStringExtra("keywords"));
        assertEquals("4", list.getStringExtra("type"));
    }
}
