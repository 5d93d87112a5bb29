/*
 * Checks that the promoter QR screen draws a code carrying the register link with the promoter's
 * distribution code. It then checks that tapping share opens a dialog. The drawn bitmap is decoded
 * with ZXing, so the test checks the image itself rather than any stored string.
 */
package com.GarsaFen.vc.ui.activitys.promote.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.Ng;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** H-14: the promoter's QR code is drawn from the code the server gives, and can be shared. */
@RunWith(RobolectricTestRunner.class)
public class PromoteQrActivityTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void theQrCodeCarriesThePromoterLinkAndShareOpens() throws Exception {
        Ng.as("13800000001");
        PromoteQrActivity act = Robolectric.setupActivity(PromoteQrActivity.class);
        // The wait for TR1001 lets the server reply, which also supplies the QR content, arrive
        // first.
        Ng.until(() -> "TR1001".equals(((TextView) act.findViewById(R.id.tvCode)).getText().toString()));
        android.graphics.Bitmap qr = ((BitmapDrawable) ((ImageView) act.findViewById(R.id.ivQr)).getDrawable()).getBitmap();
        // The pixels are copied row by row as ARGB ints, with a stride equal to the width, for
        // RGBLuminanceSource.
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The decoder raises an exception when the image holds no readable code, which fails the
        // test.
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        // The link's distribution_code matches the code shown in tvCode.
        assertEquals("https://m.example/register?distribution_code=TR1001", text);
        assertEquals(View.VISIBLE, act.findViewById(R.id.ivShare).getVisibility());
        Ng.tap(act, R.id.ivShare);
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
