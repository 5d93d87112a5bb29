/*
 * Opens the promoter dashboard as user 13800000001 and checks the figures the server computes.
 * Once the store label shows, it checks the coupon, registration and store figures. It then taps
 * the cells and checks the intents they start: the store user list, the registration statistics
 * and the coupon list. The statistics screen is built from its captured intent, to check the
 * format of its rows.
 */
package com.GarsaFen.vc.ui.activitys.promote.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.Ng;
import com.GarsaFen.vc.ui.activitys.promote.coupon.PromoteCouponActivity;
import com.GarsaFen.vc.ui.mine.generalize.statistics.StatisticsActivity;
import com.GarsaFen.vc.ui.mine.generalize.storeUserList.StoreUserListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H-11: the promoter's dashboard, computed from the users and coupons they hold; its cells open the statistics and coupons. */
@RunWith(RobolectricTestRunner.class)
public class PromoteMineActivityTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void dashboardShowsTheFiguresAndOpensStatisticsAndCoupons() {
        Ng.as("13800000001");
        PromoteMineActivity act = Robolectric.setupActivity(PromoteMineActivity.class);
        // The store label is waited on first; once it shows, the other figures below can be read
        // directly.
        Ng.until(() -> text(act, R.id.tvStore).equals("人民路店张三(TR1001)"));
        assertEquals("36.50", text(act, R.id.tvBonus));
        assertEquals("2", text(act, R.id.tvCoupon));
        assertEquals("2", text(act, R.id.tvNum1));
        assertEquals("2", text(act, R.id.tvNum2));
        assertTrue(Ng.shown(act, R.id.rvCoupons).contains("内购专享券"));
        // 张三 owns 人民路店: its promoters' (张三's and 周九's) registrations and paid orders
        assertTrue(Ng.shown(act, R.id.rv_shops).startsWith("人民路店\n"));
        assertEquals("3", text(act, R.id.tvNum7));
        assertEquals("2", text(act, R.id.tvNum10));
        Ng.tap(act, R.id.clNum7);
        // The store cell passes the promoter's job id, 1001, as oa_id.
        assertEquals("1001", Ng.next(StoreUserListActivity.class).getIntent().getStringExtra("oa_id"));
        Ng.tap(act, R.id.clNum1);
        // The registration cell starts the statistics screen with the title 注册统计. The intent is
        // captured so that screen can be built from it below.
        Intent stats = shadowOf(act).getNextStartedActivity();
        assertEquals(StatisticsActivity.class.getName(), stats.getComponent().getClassName());
        assertEquals("注册统计", stats.getStringExtra("title"));
        StatisticsActivity users = Robolectric.buildActivity(StatisticsActivity.class, stats).setup().get();
        Ng.until(() -> Ng.shown(users.findViewById(android.R.id.content)).contains("138****0003"));
        // (?s) lets .* cross line breaks. Each row is a masked phone, like 138****0003, followed
        // on the next line by a time in yyyy-MM-dd HH:mm:ss form.
        assertTrue(Ng.shown(users.findViewById(android.R.id.content)).matches("(?s).*138\\*{4}0003\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\n.*"));
        Ng.tap(act, R.id.llCoupons);
        Intent coupons = shadowOf(act).getNextStartedActivity();
        assertEquals(PromoteCouponActivity.class.getName(), coupons.getComponent().getClassName());
        // The coupon cell passes the same job id as jobId.
        assertEquals("1001", coupons.getStringExtra("jobId"));
    }

    /**
     * Returns the text of the TextView with this id as a String.
     */
    private static String text(PromoteMineActivity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
