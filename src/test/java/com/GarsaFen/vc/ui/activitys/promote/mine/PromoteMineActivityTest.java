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
        Ng.until(() -> text(act, R.id.tvStore).equals("人民路店张三(TR1001)"));
        assertEquals("36.50", text(act, R.id.tvBonus));
        assertEquals("2", text(act, R.id.tvCoupon));
        assertEquals("2", text(act, R.id.tvNum1));
        assertEquals("2", text(act, R.id.tvNum2));
        assertTrue(Ng.shown(act, R.id.rvCoupons).contains("内购专享券"));
        Ng.tap(act, R.id.clNum1);
        Intent stats = shadowOf(act).getNextStartedActivity();
        assertEquals(StatisticsActivity.class.getName(), stats.getComponent().getClassName());
        assertEquals("注册统计", stats.getStringExtra("title"));
        Ng.tap(act, R.id.llCoupons);
        Intent coupons = shadowOf(act).getNextStartedActivity();
        assertEquals(PromoteCouponActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals("1001", coupons.getStringExtra("jobId"));
    }

    private static String text(PromoteMineActivity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
