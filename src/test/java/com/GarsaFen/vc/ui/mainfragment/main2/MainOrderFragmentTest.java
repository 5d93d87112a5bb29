package com.GarsaFen.vc.ui.mainfragment.main2;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mainfragment.Shown;
import com.GarsaFen.vc.ui.mine.order.list.OrderListEntity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.lorriria.lib.util.SpUtils;

import net.idik.lib.slimadapter.SlimAdapter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/** B-17: the order tab (which nothing shows, hosted here) lists the orders of the tapped status, narrowed by the searched text. */
@RunWith(RobolectricTestRunner.class)
public class MainOrderFragmentTest {
    private static StubServer server;
    private ActivityController<FragmentActivity> host;
    private MainOrderFragment tab;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @After
    public void close() {
        host.pause().stop().destroy();
    }

    @Test
    public void statusTabThenSearch() {
        server.reset();
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        FragmentActivity act = host.setup().get();
        tab = new MainOrderFragment();
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Shown.await(() -> orders("0").contains("F101"));

        ((View) Shown.withText(act.findViewById(R.id.tabLayout), "待收货").getParent()).performClick();
        Shown.await(() -> orders("3").contains("F104"));
        assertEquals(false, orders("3").contains("F101"));

        EditText search = act.findViewById(R.id.et_search);
        search.setText("F104");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Shown.await(() -> orders("3").size() == 1);
        assertEquals("F104", orders("3").get(0));
    }

    /** The order ids the page of a status now lists. */
    private List<String> orders(String status) {
        List<String> ids = new ArrayList<>();
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f.getView() == null || !status.equals(f.getArguments().getString("param1"))) continue;
            RecyclerView rv = ((EasyRecyclerView) f.getView().findViewById(R.id.list_order)).getRecyclerView();
            for (Object o : ((SlimAdapter) rv.getAdapter()).getData()) ids.add(((OrderListEntity) o).getOrder_id());
        }
        return ids;
    }
}
