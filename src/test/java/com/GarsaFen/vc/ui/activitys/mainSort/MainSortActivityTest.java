/*
 * Checks the category screen against the stub server's catalogue. At first the small types of the
 * initially chosen big type are shown, and a second big type's small types are hidden. Tapping
 * that second big type swaps the lists, and tapping one of its small types starts the product list
 * carrying that type's id. Screens opened through Shown are closed after each test.
 */
package com.GarsaFen.vc.ui.activitys.mainSort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mainfragment.Shown;
import com.GarsaFen.vc.ui.product.ProductListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B-10: the category screen shows the big types, the small types of the chosen one, and opens a small type's goods. */
@RunWith(RobolectricTestRunner.class)
public class MainSortActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Closes every screen that Shown.open created, so no screen from one test stays alive into the
     * next.
     */
    @After
    public void close() {
        Shown.closeAll();
    }

    @Test
    public void bigTypeThenSmallTypeThenItsGoods() {
        MainSortActivity sort = Shown.open(MainSortActivity.class, null);
        // The categories load asynchronously, so the test waits until a small type of the
        // initially chosen big type is visible.
        TestServer.await(() -> Shown.text(sort).contains("感冒发烧"));
        assertTrue(Shown.text(sort).contains("医疗器械"));
        // The other big type's small type must not be shown yet, which proves the small-type list
        // belongs to one big type at a time.
        assertFalse(Shown.text(sort).contains("家用器械"));
        Shown.tapRow(sort.getWindow().getDecorView(), "医疗器械");
        TestServer.await(() -> Shown.text(sort).contains("家用器械"));
        // After the switch, the earlier big type's small type must be gone, so the list is
        // replaced rather than appended.
        assertFalse(Shown.text(sort).contains("感冒发烧"));
        ((android.view.View) Shown.withText(sort, "家用器械").getParent()).performClick();
        // The started intent is read from the application's shadow, not from the activity's.
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        // The small type's id travels to the product list as a string extra named SMALL_TYPEID.
        assertEquals("32", list.getStringExtra("SMALL_TYPEID"));
    }
}
