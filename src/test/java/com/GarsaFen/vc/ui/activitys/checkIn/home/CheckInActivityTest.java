/*
 * Robolectric tests of the daily check-in screen against the shared stub server, whose store is
 * reset before each test so the seeded signs and cards start the same every time. The first test
 * reads a round of six signed days and spends the one re-sign card on the unsigned day before
 * today. It then checks the prize dialog, the prize screen it leads to, the rules dialog and a
 * goods row's cart button. The second test empties the card count and drops a sign to reach the
 * dialog that tells the user how to get a card.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.home;

import static com.GarsaFen.vc.ui.activitys.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.checkIn.myPrize.MyPrizeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** G-11: opening check-in signs today; a missed day is re-signed with a card; a full round wins the prize. */
@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {
    /**
     * Filled once by startServer and shared by every test of the class; reset wipes its store
     * before each test.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void reset() {
        server.reset();
    }

    @Test
    public void signTodayThenReissueYesterdayCompletesTheRound() {
        login(server);
        CheckInActivity act = open(CheckInActivity.class, new Intent());
        View page = act.getWindow().getDecorView();
        assertEquals("已签到6天", text(dialogWith(R.id.tvDate), R.id.tvDate));
        assertEquals("今日已签到, 已签到6天", text(page, R.id.tvCheckDate));
        assertEquals("当前有1张补签卡", text(page, R.id.tvReissueHint));
        // Row 6 is today, so the rows run from the oldest day at 0 to today at 6.
        assertEquals("今天", text(row(act.findViewById(R.id.rvCheck), 6), R.id.tvDate));

        // Row 5 is the day before today, the one unsigned day; re-signing it with the single card
        // brings the count to seven and ends the round.
        row(act.findViewById(R.id.rvCheck), 5).performClick();
        View confirm = dialogWith(R.id.yes);
        assertEquals("是否消耗一张补签卡进行补签？", text(confirm, R.id.title));
        click(confirm, R.id.yes);
        View done = dialogWith(R.id.ivPirze);
        assertEquals("恭喜您完成签到获得体检兑换券\n可在我的奖品中查看", text(done, R.id.tvTitle));
        assertEquals("当前有0张补签卡", text(page, R.id.tvReissueHint));
        // The award has to reach the server's store too, not only the dialog.
        assertEquals(3, server.store().where("prizes", "user_id", "1").size());

        click(done, R.id.ivBg);
        next(MyPrizeActivity.class);

        click(page, R.id.clHint);
        assertEquals("每日签到一次，连续签满 7 天可获得奖品", text(dialogWith(R.id.ivClose), R.id.tvContent));
        click(row(act.findViewById(R.id.rvGoods), 0), R.id.ivCart);
        // The add-to-cart reply comes back asynchronously, so the toast is awaited rather than
        // read at once.
        TestServer.await(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reissueWithoutACardShowsHowToGetOne() {
        login(server);
        // With no card left, a re-sign can only end in the dialog about buying one.
        server.store().find("sign_cards", "user_id", "1").addProperty("num", 0);
        // Dropping the sign six days back breaks the run, so the page shows 5 days; the await
        // waits for that count before anything is tapped.
        server.store().remove("signs", s -> s.has("days_ago") && s.get("days_ago").getAsInt() == 6);
        CheckInActivity act = open(CheckInActivity.class, new Intent());
        TestServer.await(() -> text(act.getWindow().getDecorView(), R.id.tvCheckDate).endsWith("5天"));
        // Row 0 is now unsigned; confirming a re-sign on it with no card opens the hint dialog.
        row(act.findViewById(R.id.rvCheck), 0).performClick();
        click(dialogWith(R.id.yes), R.id.yes);
        assertEquals("去下单购买，可获得补签卡", text(dialogWith(R.id.tvContent), R.id.tvContent));
        // Only today's sign carries today's date, and no toast was raised: the refused re-sign
        // wrote nothing.
        assertEquals(1, server.store().where("signs", "date", java.time.LocalDate.now().toString()).size());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
