/*
 * Opens the map place picker at a fixed point in Guangzhou and waits for the nearby places the
 * stub server returns. It then taps one and checks the result intent the picker sets: the place
 * name, its region fields and its position.
 */
package com.GarsaFen.vc.ui.baidumap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mainfragment.Shown;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B-18: the map picker lists the places around the point it was given; a picked place goes back with its region. */
@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest {
    @BeforeClass
    public static void startServer() {
        // Only starts the shared stub server; nothing in this test changes its store, so there is
        // no reset.
        TestServer.get();
    }

    @After
    public void close() {
        Shown.closeAll();
    }

    @Test
    public void aNearbyPlaceGoesBackWithItsRegion() {
        LatLng here = new LatLng(23.129163, 113.264435);
        // The same point is passed as both the map centre extra and the location extra.
        SelectAddressActivity map = Shown.open(SelectAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class).putExtra("latLng", here).putExtra("loc", here));
        Shown.await(() -> Shown.withText(map.findViewById(R.id.recyclerView), "人民公园") != null);
        assertEquals("广州", ((android.widget.TextView) map.findViewById(R.id.tv_city)).getText().toString());
        Shown.near(map.findViewById(R.id.recyclerView), "人民公园", R.id.ll_item).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent back = shadowOf(map).getResultIntent();
        assertEquals("人民公园", back.getStringExtra("name"));
        assertEquals("440104", back.getStringExtra("region_code"));
        assertEquals("广东省", back.getStringExtra("proviner"));
        assertEquals("越秀区", back.getStringExtra("area"));
        // The position comes back unchanged, within 1e-6 degrees.
        assertEquals(23.129163, ((LatLng) back.getParcelableExtra("latLng")).latitude, 1e-6);
    }
}
