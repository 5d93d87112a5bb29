/*
 * Opens the symptom screen, checks the first group's symptoms, and then taps another group to
 * switch the symptom list. Tapping a symptom must start a product list with that symptom's id and
 * name. A second test empties the symptoms table and checks that the loading dialog still closes.
 * Each test ends with Shown.closeAll, which also resets the server data.
 */
package com.GarsaFen.vc.ui.mainfragment.found.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mainfragment.Shown;
import com.GarsaFen.vc.ui.product.ProductListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** B-12: the symptom screen groups symptoms by person; a tapped symptom opens its goods. */
@RunWith(RobolectricTestRunner.class)
public class DiseaseSortActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @After
    public void close() {
        Shown.closeAll();
    }

    @Test
    public void groupThenSymptomOpensItsGoods() {
        DiseaseSortActivity act = Shown.open(DiseaseSortActivity.class, null);
        View symptoms = act.findViewById(R.id.rv_disease_sort_child);
        // The symptom list loads after the screen opens, so the test waits for a known symptom of
        // the first group.
        Shown.await(() -> Shown.text(symptoms).contains("发热"));
        assertTrue(Shown.text(act).contains("儿童"));
        // This symptom belongs to another group and must not show before that group is tapped.
        assertFalse(Shown.text(symptoms).contains("小儿感冒"));
        Shown.tapRow(act.findViewById(R.id.rv_disease_sort_group), "儿童");
        // Tapping a group reloads the symptom list, so the test waits again.
        Shown.await(() -> Shown.text(symptoms).contains("小儿感冒"));
        Shown.tapRow(symptoms, "小儿感冒");
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        // The symptom's id and its name (passed as keywords) travel in the intent.
        assertEquals("5", list.getStringExtra("SYMPTOM_ID"));
        assertEquals("小儿感冒", list.getStringExtra("keywords"));
    }

    @Test
    public void noSymptomsStillEndsTheLoading() {
        // Empty list case: with no symptoms, the screen must still close the loading dialog rather
        // than leave it open.
        TestServer.get().store().all("symptoms").clear();
        Shown.open(DiseaseSortActivity.class, null);
        // This assumes a loading dialog was shown; the wait ends once it is hidden.
        Shown.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
