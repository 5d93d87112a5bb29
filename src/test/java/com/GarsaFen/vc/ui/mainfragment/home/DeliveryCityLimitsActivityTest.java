/*
 * Opens the delivery-city screen and waits for the city list. The first city must already be shown
 * in the chosen colour; tapping another city moves the chosen colour to it and puts the first one
 * back to the plain colour.
 */
package com.GarsaFen.vc.ui.mainfragment.home;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mainfragment.Shown;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B-4: the covered cities are listed, the first one chosen; tapping another chooses it. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryCityLimitsActivityTest {
    /**
     * The text colour that marks a chosen city.
     */
    private static final int CHOSEN = Color.parseColor("#DE3D29");

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @After
    public void close() {
        Shown.closeAll();
    }

    @Test
    public void tappingACityChoosesIt() {
        DeliveryCityLimitsActivity act = Shown.open(DeliveryCityLimitsActivity.class, null);
        // The list comes from the server; the wait ends when the second city is shown.
        TestServer.await(() -> Shown.withText(act, "深圳") != null);
        // Before any tap, the first city is already chosen.
        assertEquals(CHOSEN, ((TextView) Shown.withText(act, "广州")).getCurrentTextColor());
        Shown.withText(act, "深圳").performClick();
        // The list redraws after the tap, so the test waits for the new colour rather than
        // checking at once.
        TestServer.await(() -> ((TextView) Shown.withText(act, "深圳")).getCurrentTextColor() == CHOSEN);
        // The city chosen before goes back to this plain colour.
        assertEquals(Color.parseColor("#252527"), ((TextView) Shown.withText(act, "广州")).getCurrentTextColor());
    }
}
