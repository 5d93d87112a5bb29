/*
 * Opens the promoter's coupon list for job id 1001 and waits for the server's rows. It then opens
 * the give dialog for one coupon and checks what each of its two options does. The WeChat option
 * keeps the dialog open. The member option closes it and starts the give screen with that coupon's
 * id.
 */
package com.GarsaFen.vc.ui.activitys.promote.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.Ng;
import com.GarsaFen.vc.ui.activitys.promote.give.PromoteGiveActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** H-12: the promoter's coupons; one is shared to WeChat (the share stand-in cancels) and then handed to a member. */
@RunWith(RobolectricTestRunner.class)
public class PromoteCouponActivityTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void couponsListAndOneIsSharedThenGiven() {
        Ng.as("13800000001");
        // The list is loaded for the job id passed as an extra.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PromoteCouponActivity.class).putExtra("jobId", "1001");
        PromoteCouponActivity act = Robolectric.buildActivity(PromoteCouponActivity.class, i).setup().get();
        Ng.until(() -> Ng.shown(act, R.id.rvCoupon).contains("感冒用药券"));
        // The rows show each coupon's condition text next to its name.
        assertTrue(Ng.shown(act, R.id.rvCoupon).contains("满50元可用"));
        // The give button is taken from the row whose text holds 内购专享券.
        Ng.tap(Ng.in(act.findViewById(R.id.rvCoupon), "内购专享券", R.id.tvToGive));
        Dialog dialog = Ng.dialogWith(R.id.llVip);
        Ng.tap(dialog.findViewById(R.id.llWechat));
        // After the WeChat tap the dialog is still up, so the member option can still be chosen.
        assertTrue(dialog.isShowing());
        Ng.tap(dialog.findViewById(R.id.llVip));
        assertFalse(dialog.isShowing());
        // The member option closes the dialog and starts the give screen. That coupon's id is 501.
        Intent give = shadowOf(act).getNextStartedActivity();
        assertEquals(PromoteGiveActivity.class.getName(), give.getComponent().getClassName());
        assertEquals("501", give.getStringExtra("couponId"));
    }
}
