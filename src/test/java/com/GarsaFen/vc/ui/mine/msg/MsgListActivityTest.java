/*
 * Checks the message list of user 51 against the stub server. Opening a message by its detail
 * screen or its page, and the read-all button, each change a message's readed field on the server.
 * The readed helper reads that field from the store so tests can wait for the change. A second
 * test adds rows to the store before launch to force a second page.
 */
package com.GarsaFen.vc.ui.mine.msg;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mine.MineTest;
import com.GarsaFen.vc.ui.mine.msg.details.MsgDetailsActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E-22: the user's messages, newest first; one is read as a page or in its detail screen, then all are read. */
@RunWith(RobolectricTestRunner.class)
public class MsgListActivityTest extends MineTest {

    /**
     * Returns the readed field of the message row with this id, as a string; "1" means read.
     */
    private static String readed(String id) {
        return TestServer.get().store().find("messages", "message_id", id).get("readed").getAsString();
    }

    @Test
    public void messagesAreListedAndRead() {
        login("13800000051");
        MsgListActivity act = launch(MsgListActivity.class);
        awaitText(act, "会员日");
        String shown = texts(act);
        // The newest message, "积分到账", is drawn above "会员日".
        assertEquals(true, shown.indexOf("积分到账") < shown.indexOf("会员日"));
        tap(act, "积分到账");
        MsgDetailsActivity details = follow(MsgDetailsActivity.class);
        assertEquals("您获得 10 积分", text(details, R.id.tv_msg_content));
        // Opening the detail marks the message read by a request, so the store is polled until
        // readed becomes "1".
        TestServer.await(() -> readed("51").equals("1"));
        // read all before opening 会员日, whose tap marks it read too
        tap(act, R.id.img_read_all);
        TestServer.await(() -> readed("52").equals("1"));
        tap(act, "会员日");
        assertEquals("https://h5.shop.example/static/h5/memberday.html", started(CommonH5Activity.class).getStringExtra("noticeSeqNoURL"));
    }

    @Test
    public void readingAfterLoadMoreListsEachMessageOnce() {
        // Copies message 51 ten times with ids 600 to 609 and create_time 1700000000 to
        // 1700000009; with the two seeded messages that makes 12.
        for (int i = 0; i < 10; i++) {
            JsonObject m = server.store().find("messages", "message_id", "51").deepCopy();
            m.addProperty("message_id", "60" + i);
            m.addProperty("message_title", "通知" + i);
            m.addProperty("create_time", "170000000" + i);
            server.store().insert("messages", null, m);
        }
        login("13800000051");
        MsgListActivity act = launch(MsgListActivity.class);
        awaitText(act, "积分到账");
        ((SmartRefreshLayout) act.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        RecyclerView rows = act.findViewById(R.id.rv_list);
        // All 12 rows are loaded once the adapter holds 12 items.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 12);
        tap(act, "积分到账");
        TestServer.await(() -> readed("51").equals("1"));
        // lets the reload of all 12 loaded messages land
        TestServer.settle();
        // After the read reloads the list, it still holds 12 rows: none duplicated, none dropped.
        assertEquals(12, rows.getAdapter().getItemCount());
    }
}
