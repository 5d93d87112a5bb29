/*
 * Opens the logged-in user's prize list and checks that the newest prize, a goods voucher, shows
 * its code and expiry above a red-packet prize. It then checks that the voucher's store link
 * starts the store list with the prize's ids. No reset runs in this class, so the test reads
 * whatever the shared server holds.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.myPrize;

import static com.GarsaFen.vc.ui.activitys.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.checkIn.myPrize.store.ExchangeStoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** G-12: my prizes, newest first; a goods prize leads to the stores that redeem it. */
@RunWith(RobolectricTestRunner.class)
public class MyPrizeActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Test
    public void prizesAndTheirStores() {
        login(server);
        MyPrizeActivity act = open(MyPrizeActivity.class, new Intent());
        // Newest first, row 0 is the goods voucher.
        View goods = row(act.findViewById(R.id.list_my_prize), 0);
        assertEquals("体检兑换券", text(goods, R.id.tv_jiangpin_name));
        assertEquals("兑换码：QD0002", text(goods, R.id.tv_jiangpin_duihuanma));
        assertEquals("有效期至2030-12-31", text(goods, R.id.tv_duihuanshuoming));
        assertEquals("10元签到红包", text(row(act.findViewById(R.id.list_my_prize), 1), R.id.tv_youhuiquan_shuoming));

        click(goods, R.id.tv_duihuanmendian);
        // The two extras checked below, prize 2 and activity 1, are the ones
        // ExchangeStoreActivityTest opens its screen with.
        Intent stores = next(ExchangeStoreActivity.class);
        assertEquals("2", stores.getStringExtra("prizeID"));
        assertEquals("1", stores.getStringExtra("actId"));
    }
}
