/*
 * Checks the red-packet screen against the stub server after logging in through the Screens
 * helpers. It reads the balance and the first received packet, then switches to the used list,
 * waits for it to reload, and finally opens the rules dialog. Amounts are asserted exactly as
 * displayed, with a space after the currency sign.
 */
package com.GarsaFen.vc.ui.activitys.minered;

import static com.GarsaFen.vc.ui.activitys.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** G-14: red packets: what is left, the received and the used ones, and the rules. */
@RunWith(RobolectricTestRunner.class)
public class MineRedActivityTest {
    /**
     * Shared by the one test and set once before the class runs.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Test
    public void receivedAndUsedPackets() {
        login(server);
        MineRedActivity act = open(MineRedActivity.class, new Intent());
        View page = act.getWindow().getDecorView();
        View got = row(act.findViewById(R.id.rvList), 0);
        // The balance keeps two decimals while a received amount of ten shows none, so each value
        // is asserted in its own displayed form.
        assertEquals("¥ 6.50", text(page, R.id.tvMoney));
        assertEquals("签到奖励", text(got, R.id.tvSubtitle));
        assertEquals("¥ 10", text(got, R.id.tvMoney));

        // Tapping the used tab reloads the same rvList, so the first row is fetched again rather
        // than reused.
        click(page, R.id.llUse);
        // The wait ends once the first row's subtitle reads the used packet's reason; asserting
        // before the reload would still see the received row.
        TestServer.await(() -> "订单抵扣".equals(text(row(act.findViewById(R.id.rvList), 0), R.id.tvSubtitle)));
        assertEquals("¥ 3.50", text(row(act.findViewById(R.id.rvList), 0), R.id.tvMoney));

        click(page, R.id.tvRule);
        // The rules text is read from the dialog that carries the close button.
        assertEquals("红包可在下单时抵扣现金", text(dialogWith(R.id.ivClose), R.id.tvContent));
    }
}
