/*
 * Logs in and starts the customer-service screen through its static startUp, then takes the
 * started activity with follow. It waits until the ViewPager's adapter exists, because the pages
 * are set only after the load, and expects two pages. Tapping the hotline icon must start an
 * activity whose data ends with the hotline number.
 */
package com.GarsaFen.vc.ui.mine.cs;

import static com.GarsaFen.vc.ui.mine.MineUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.MineTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** E-32: the customer-service centre (nothing starts it) loads its two pages and dials the hotline. */
@RunWith(RobolectricTestRunner.class)
public class CsContactServiceActivityTest extends MineTest {

    @Test
    public void pagesLoadAndHotlineDials() {
        login("13800000051");
        CsContactServiceActivity.startUp();
        CsContactServiceActivity act = follow(CsContactServiceActivity.class);
        TestServer.await(() -> ((android.support.v4.view.ViewPager) act.findViewById(R.id.vp_cs_show_content)).getAdapter() != null);
        assertEquals(2, ((android.support.v4.view.ViewPager) act.findViewById(R.id.vp_cs_show_content)).getAdapter().getCount());
        tap(act, R.id.iv_hot_tel);
        assertTrue(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().endsWith("4001234567"));
    }
}
