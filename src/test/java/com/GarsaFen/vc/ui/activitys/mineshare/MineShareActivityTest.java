/*
 * Checks the promotion screen against the stub server. It waits for the registration count,
 * expects a drawable in the QR image and a masked phone in the first registered row, opens the
 * rules dialog, then opens the share sheet and taps the WeChat entry. Afterwards the server must
 * hold no share records.
 */
package com.GarsaFen.vc.ui.activitys.mineshare;

import static com.GarsaFen.vc.ui.activitys.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** G-15: my promotion: the QR code of my link, the users it brought in, the rules and the share. */
@RunWith(RobolectricTestRunner.class)
public class MineShareActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Test
    public void qrCodeRegistrationsAndShare() {
        login(server);
        MineShareActivity act = open(MineShareActivity.class, new Intent());
        View page = act.getWindow().getDecorView();
        // The count arrives with the server reply, so the other assertions only run after this
        // title shows one registration.
        TestServer.await(() -> "推广注册：1".equals(text(page, R.id.tvListTitle)));
        assertNotNull(((ImageView) act.findViewById(R.id.ivQr)).getDrawable());
        // The phone is shown with its middle four digits masked.
        assertEquals("138****0061", text(row(act.findViewById(R.id.rvList), 0), R.id.tvPhone));

        click(page, R.id.tvRule);
        assertEquals("好友注册成功，双方各得优惠券", text(dialogWith(R.id.ivClose), R.id.tvContent));
        // The share button opens a sheet; the WeChat entry is found inside the dialog that
        // contains ll_wechat and then clicked there.
        click(page, R.id.tvBtn);
        click(dialogWith(R.id.ll_wechat), R.id.ll_wechat);
        // Tapping the WeChat entry must not record a share on the server.
        assertEquals(0, server.store().all("share_records").size());
    }
}
