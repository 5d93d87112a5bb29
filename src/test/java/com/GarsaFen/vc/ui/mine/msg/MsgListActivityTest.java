package com.GarsaFen.vc.ui.mine.msg;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mine.MineTest;
import com.GarsaFen.vc.ui.mine.msg.details.MsgDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E-22: the user's messages, newest first; one is read as a page or in its detail screen, then all are read. */
@RunWith(RobolectricTestRunner.class)
public class MsgListActivityTest extends MineTest {

    private static String readed(String id) {
        return TestServer.get().store().find("messages", "message_id", id).get("readed").getAsString();
    }

    @Test
    public void messagesAreListedAndRead() {
        login("13800000051");
        MsgListActivity act = launch(MsgListActivity.class);
        awaitText(act, "会员日");
        String shown = texts(act);
        assertEquals(true, shown.indexOf("积分到账") < shown.indexOf("会员日"));
        tap(act, "积分到账");
        MsgDetailsActivity details = follow(MsgDetailsActivity.class);
        assertEquals("您获得 10 积分", text(details, R.id.tv_msg_content));
        TestServer.await(() -> readed("51").equals("1"));
        // read all before opening 会员日, whose tap marks it read too
        tap(act, R.id.img_read_all);
        TestServer.await(() -> readed("52").equals("1"));
        tap(act, "会员日");
        assertEquals("https://h5.shop.example/static/h5/memberday.html", started(CommonH5Activity.class).getStringExtra("noticeSeqNoURL"));
    }
}
