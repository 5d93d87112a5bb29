/*
 * Checks user 51's coupon list against the stub server. Unused and used coupons load on separate
 * tabs, so each is awaited. The second test edits the seeded coupon row in the store, then
 * relaunches the screen so the list reloads with the change. "去使用" either opens the goods list or
 * gives a refusal toast.
 */
package com.GarsaFen.vc.ui.mine.myCoupon;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.MineTest;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** E-23: the user's coupons by state; "去使用" opens the coupon's goods, or says why it cannot be used. */
@RunWith(RobolectricTestRunner.class)
public class CounponListActivityTest extends MineTest {

    @Test
    public void couponsAreListedByStateAndUsed() {
        login("13800000051");
        CounponListActivity act = launch(CounponListActivity.class);
        awaitText(act, "药品专享券");
        awaitText(act, "新人满减券"); // the tabs load apart
        String shown = texts(act);
        // unused first, then the used one on the second page
        assertTrue(shown.indexOf("新人满减券") < shown.indexOf("药品专享券"));
        assertTrue(shown.contains("满59元可用"));
        // The first "去使用" found belongs to the unused coupon.
        tap(act, "去使用");
        android.content.Intent list = started(ProductListActivity.class);
        // The goods list is opened with type 4 and the coupon id, 1, as redCardId.
        assertEquals("4", list.getStringExtra("type"));
        assertEquals("1", list.getStringExtra("redCardId"));
    }

    @Test
    public void couponNotYetValidOrOutOfAreaIsRefused() {
        JsonObject c = TestServer.get().store().find("coupons", "cou_id", "1");
        // The store's row is changed in place; a start time far ahead makes the coupon not yet
        // usable.
        c.addProperty("cou_use_start_time", 4000000000L);
        login("13800000051");
        CounponListActivity act = launch(CounponListActivity.class);
        awaitText(act, "新人满减券");
        tap(act, "去使用");
        assertEquals("未到可用时间", ShadowToast.getTextOfLatestToast());
        // A start time earlier than now removes the first refusal, and is_range "0" marks the
        // coupon unusable here.
        c.addProperty("cou_use_start_time", 1704067200L);
        c.addProperty("is_range", "0");
        // Relaunching reloads the list, whose header then counts the one coupon unusable at the
        // current place.
        act = launch(CounponListActivity.class);
        awaitText(act, "当前定位不可用券：1张");
        tap(act, "去使用");
        assertEquals("该优惠券不可在当前地区使用", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(act).isEmpty());
    }
}
