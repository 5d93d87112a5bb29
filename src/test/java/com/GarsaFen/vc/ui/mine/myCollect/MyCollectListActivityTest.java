/*
 * Checks user 51's favourites screen and its search screen against the stub server. Tests add to
 * the cart, enter edit mode to select and delete rows, delete by long press, and search with the
 * keyboard's search action. Results are read from the store's carts and collections tables. The
 * longPress helper also asserts that a long press starts no screen.
 */
package com.GarsaFen.vc.ui.mine.myCollect;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.MineTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

/** E-25: favourites are listed, searched, and deleted in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectListActivityTest extends MineTest {

    @Test
    public void favouritesAreListedSearchedAndDeleted() {
        login("13800000051");
        MyCollectListActivity act = launch(MyCollectListActivity.class);
        // Both seeded favourites are shown; the first row is 板蓝根颗粒.
        awaitText(act, "维生素C咀嚼片");
        assertTrue(texts(act).contains("板蓝根颗粒"));
        // the first row, 板蓝根颗粒, goes to the cart
        tap(act, R.id.iv_card);
        // The cart button on the first row adds commodity 5001 for user 51, which arrives by a
        // request, so the store is polled.
        TestServer.await(() -> server.store().find("carts", c -> Store.eq(c, "user_id", "51") && Store.eq(c, "commodityID", "5001")) != null);
        // tv_right enters edit mode; deleting with nothing selected only gives the toast below.
        tap(act, R.id.tv_right);
        tap(act, R.id.tv_del);
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());
        // In edit mode a tap on a row selects it instead of opening it.
        tap(act, "维生素C咀嚼片");
        tap(act, R.id.tv_del);
        dialogTap("确定");
        TestServer.await(() -> !texts(act).contains("维生素C咀嚼片"));
        // One of user 51's two favourites is left after the confirmed delete.
        assertEquals(1, server.store().where("collections", "user_id", "51").size());

        tap(act, R.id.iv_right);
        MyCollectSearchListActivity search = follow(MyCollectSearchListActivity.class);
        type(search, R.id.et_search, "板蓝根");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitText(search, "板蓝根颗粒");
    }

    @Test
    public void aLongPressOnARowOnlyAsksToDelete() {
        login("13800000051");
        MyCollectListActivity act = launch(MyCollectListActivity.class);
        awaitText(act, "板蓝根颗粒");
        // Long-pressing the first row asks to delete it, and "确定" confirms.
        longPress(act);
        dialogTap("确定");
        TestServer.await(() -> !texts(act).contains("板蓝根颗粒"));
        assertEquals(1, server.store().where("collections", "user_id", "51").size());

        tap(act, R.id.iv_right);
        MyCollectSearchListActivity search = follow(MyCollectSearchListActivity.class);
        type(search, R.id.et_search, "维生素");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitText(search, "维生素C咀嚼片");
        longPress(search);
        // "取消" closes the search screen's delete dialog without deleting.
        dialogTap("取消");
    }

    @Test
    public void aRowBoundAgainKeepsItsSelection() {
        login("13800000051");
        MyCollectListActivity act = launch(MyCollectListActivity.class);
        awaitText(act, "维生素C咀嚼片");
        tap(act, R.id.tv_right);
        tap(act, "维生素C咀嚼片");
        // rows are bound again as they scroll back into view
        act.rvList.getAdapter().notifyDataSetChanged();
        idle();
        // A second tap deselects the row, so delete finds nothing selected; had the rebind dropped
        // the selection, this tap would have selected it again and delete would have gone on.
        tap(act, "维生素C咀嚼片");
        tap(act, R.id.tv_del);
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());
    }

    /** Long-presses the first row as a finger does: a press the row doesn't take taps it on lifting. */
    private static void longPress(Activity a) {
        // findViewById returns the first ll_layout in the tree, which is the first row.
        View row = a.findViewById(R.id.ll_layout);
        if (!row.performLongClick()) row.performClick();
        idle();
        // The application's queue of started activities must be empty, so the long press did not
        // open the row.
        assertNull("a long press opened a screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
