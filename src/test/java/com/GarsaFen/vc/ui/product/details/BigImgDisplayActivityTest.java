/*
 * Opens the large-image viewer with two image URLs, a start position and the watermark flag. It
 * checks the pager's page count and starting page, and that back closes the screen.
 */
package com.GarsaFen.vc.ui.product.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** C-14: the large-image viewer pages the given images from the tapped one, with a watermark if asked. */
@RunWith(RobolectricTestRunner.class)
public class BigImgDisplayActivityTest {

    @Test
    public void pagesTheImagesFromTheTappedOne() {
        // Stripping the API path from the base URL leaves the stub server's host, so the image
        // URLs point at that server.
        String host = TestServer.get().baseUrl().replace("/index.php/api/", "");
        ArrayList<String> imgs = new ArrayList<>(Arrays.asList(host + "/img/a.png", host + "/img/b.png"));
        // Position 1 picks the second image, which the pager must show first.
        Intent intent = new Intent().putExtra("imgs", imgs).putExtra("position", 1).putExtra("watermark", true);
        BigImgDisplayActivity act = Robolectric.buildActivity(BigImgDisplayActivity.class, intent).setup().get();
        ViewPager pager = act.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        act.findViewById(R.id.iv_back).performClick();
        assertTrue(act.isFinishing());
    }
}
