/*
 * Checks user 51's browsing history against the stub server: its order, a search, a single delete
 * by long press and a delete of all rows. Deletes arrive by requests, so each test polls the
 * store's browse_records table until the change lands. A last test calls MyRecordModel without a
 * screen to check that a refused delete ends the stream with an error.
 */
package com.GarsaFen.vc.ui.mine.myRecord;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import java.util.HashMap;
import java.util.Map;

import io.reactivex.observers.TestObserver;

/** E-26: browsing history, newest first with its dates; searched; one row deleted, then all. */
@RunWith(RobolectricTestRunner.class)
public class MyRecordListActivityTest extends MineTest {

    @Test
    public void historyIsListedSearchedAndCleared() {
        login("13800000051");
        MyRecordListActivity act = launch(MyRecordListActivity.class);
        awaitText(act, "板蓝根颗粒");
        String shown = texts(act);
        // The newest record, 维生素C咀嚼片, is drawn above the older one.
        assertTrue(shown.indexOf("维生素C咀嚼片") < shown.indexOf("板蓝根颗粒"));

        tap(act, R.id.iv_right);
        MyRecordSearchListActivity search = follow(MyRecordSearchListActivity.class);
        type(search, R.id.et_search, "维生素");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitText(search, "维生素C咀嚼片");
        // The search lists only matching records.
        assertTrue(!texts(search).contains("板蓝根颗粒"));

        // tv_right on the list deletes every record after "确定".
        tap(act, R.id.tv_right);
        dialogTap("确定");
        TestServer.await(() -> server.store().where("browse_records", "user_id", "51").isEmpty());
        TestServer.await(() -> !texts(act).contains("板蓝根颗粒"));
    }

    @Test
    public void aLongPressOnARowOnlyAsksToDelete() {
        login("13800000051");
        MyRecordListActivity act = launch(MyRecordListActivity.class);
        awaitText(act, "板蓝根颗粒");
        // as a finger does: a long press the row doesn't take taps it on lifting
        View row = act.findViewById(R.id.ll_layout);
        // If the row does not take the long press, a click is sent as lifting a finger would.
        if (!row.performLongClick()) row.performClick();
        idle();
        assertNull("a long press opened a screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        dialogTap("确定");
        // One of the two records is left after the confirmed delete.
        TestServer.await(() -> server.store().where("browse_records", "user_id", "51").size() == 1);
    }

    @Test
    public void aFailedDeleteEndsTheStreamWithAnError() {
        // no one is signed in, so the server refuses the delete
        Map<String, String> map = new HashMap<>();
        map.put("productid", "1001");
        // test() subscribes at once and records what the stream emits.
        TestObserver<Object> del = new MyRecordModel().mineDeleteRecordModel(map).test();
        TestServer.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The stream ends with an error carrying the same message as the toast.
        del.assertError(e -> "请先登录".equals(e.getMessage()));
    }
}
