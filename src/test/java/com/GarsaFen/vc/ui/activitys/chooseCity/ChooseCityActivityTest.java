/*
 * Opens the address picker, waits until its covered-city list has arrived, and opens the city
 * chooser from the city label. It then searches for a city, taps the result and returns it as the
 * chooser's activity result, which the picker then shows on its label. Shown opens and follows the
 * screens, and closeAll runs after each test. The very tall screen lets the lists lay out more
 * rows at once, since a RecyclerView only binds the rows that fit.
 */
package com.GarsaFen.vc.ui.activitys.chooseCity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.baidumap.SelectAddressMainActivity;
import com.GarsaFen.vc.ui.mainfragment.Shown;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** B-19: the city chooser lists the covered cities and the cities of allcity.json; a searched city goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ChooseCityActivityTest {
    @BeforeClass
    public static void startServer() {
        // Only starts the shared server; no reset runs in this class.
        TestServer.get();
    }

    @After
    public void close() {
        Shown.closeAll();
    }

    @Test
    public void aSearchedCityGoesBackToTheAddressScreen() {
        SelectAddressMainActivity pick = Shown.open(SelectAddressMainActivity.class, null);
        // the covered cities (company/listAll) are handed on to the chooser: wait until they are in
        TestServer.await(() -> ReflectionHelpers.getField(pick, "cityListEntities") != null);
        // Tapping the city label starts the chooser, which follow then picks up.
        pick.findViewById(R.id.tv_city).performClick();
        ChooseCityActivity choose = Shown.follow(ChooseCityActivity.class);
        String shown = Shown.text(choose);
        assertTrue(shown, shown.contains("深圳") && shown.contains("北京"));
        ((EditText) choose.findViewById(R.id.etSearch)).setText("深");
        View found = choose.findViewById(R.id.rvSearch);
        // Search results fill in asynchronously, so the await waits for the matching row before
        // tapping it.
        TestServer.await(() -> Shown.withText(found, "深圳") != null);
        Shown.tapRow(found, "深圳");
        // Hands the chooser's result back to the picker, the step the system would take when the
        // chooser finishes.
        Shown.returnResult(pick, choose);
        assertEquals("深圳", ((TextView) pick.findViewById(R.id.tv_city)).getText().toString());
    }
}
