/*
 * Opens the courier's income page, which starts on a month with no income. It then picks the
 * seeded month on the year and month wheels and waits for that month's income and order to be
 * listed. No reset runs in this class, so the page reads the store as the shared server holds it.
 */
package com.GarsaFen.vc.ui.activitys.delivery.detail;

import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.tap;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.texts;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.lorriria.lib.util.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** D-19: the courier's income of a month picked on the month wheel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class DeliveryDetailActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }


    @Test
    public void incomeOfThePickedMonth() {
        SpUtils.putString2(R.string.token, TestServer.get().loginToken("13800000001"));
        DeliveryDetailActivity act = Robolectric.setupActivity(DeliveryDetailActivity.class);
        TestServer.await(() -> texts(act).contains("实际收入¥0.00"));
        tap(act.findViewById(R.id.tvBtn));
        // The wheel is a plain AlertDialog; the first child of its custom view holds the pickers,
        // year first and month second.
        AlertDialog wheel = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup box = (ViewGroup) ((ViewGroup) wheel.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) box.getChildAt(0)).setValue(2024);
        ((NumberPicker) box.getChildAt(1)).setValue(1);
        // The positive button confirms the month, and the income reloads asynchronously, hence the
        // await.
        tap(wheel.getButton(DialogInterface.BUTTON_POSITIVE));
        TestServer.await(() -> texts(act).contains("实际收入¥7.50"));
        assertTrue(texts(act), texts(act).contains("2024-01|") && texts(act).contains("202401020001"));
    }
}
