/*
 * Checks the points goods list against the stub server. The list is reached from the points home's
 * "更多" link, after the global city text is set. The test checks the first item, then sorting by
 * points, then a search, each of which asks the server again. CApp.cityText is static, so its
 * value at construction is put back after the test.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.List;

import static com.GarsaFen.vc.ui.activitys.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.pointsMall.home.PointsHomeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** G-2: "更多" opens the company's goods; the search and the points sort ask the server again. */
@RunWith(RobolectricTestRunner.class)
public class PointsListActivityTest {
    private static StubServer server;

    /**
     * Captured when the test instance is created, before the test changes the static city.
     */
    private final String cityText = com.GarsaFen.vc.CApp.cityText;

    /**
     * Restores the static city so later tests in the same JVM see the value they started with.
     */
    @org.junit.After
    public void restore() {
        com.GarsaFen.vc.CApp.cityText = cityText;
    }

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Test
    public void searchAndSortByPoints() {
        login(server);
        com.GarsaFen.vc.CApp.cityText = "广州市";
        PointsHomeActivity home = open(PointsHomeActivity.class, new Intent());
        row(home.findViewById(R.id.rvHome), 0);
        click(home.getWindow().getDecorView(), R.id.tvMore);
        PointsListActivity list = follow(PointsListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvList);
        // The adapter is set when the first reply arrives, so the rows are only read after that.
        TestServer.await(() -> rv.getAdapter() instanceof BaseQuickAdapter);
        assertEquals("医用口罩 50 只", text(row(rv, 0), R.id.tvTitle));

        click(list.getWindow().getDecorView(), R.id.llSort);
        // Sorting by points puts the thermometer first, and its price shows both cash and points.
        TestServer.await(() -> "电子体温计".equals(text(row(rv, 0), R.id.tvTitle)));
        assertEquals("¥9.90+30积分", text(row(rv, 0), R.id.tvPrice));

        EditText search = list.findViewById(R.id.etSearch);
        search.setText("口罩");
        // The search runs on the keyboard's search action, not on each keystroke.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait ends when the filtered reply holds exactly one item.
        TestServer.await(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        assertEquals("医用口罩 50 只", text(row(rv, 0), R.id.tvTitle));
    }
}
