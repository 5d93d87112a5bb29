package com.GarsaFen.vc.ui.product;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/** C-1: a keyword search lists the matching goods, and the sort tabs reorder them. */
@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Test
    public void searchListsMatchesAndSortsByPrice() {
        // as SearchHotWordActivity starts it for the keyword 感冒 in the O2O mall
        Intent intent = new Intent().putExtra("keywords", "感冒").putExtra("iskeywords", true).putExtra("type", "4")
                .putExtra("SMALL_TYPEID", "").putExtra("", 1).putExtra("isSearch", true);
        ProductListActivity act = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv_product);
        TestServer.await(() -> names(rv).size() == 4);
        assertEquals("[感冒灵颗粒, 感冒灵颗粒, 小儿氨酚黄那敏颗粒, 板蓝根颗粒]", names(rv).toString());
        act.findViewById(R.id.ll_price).performClick();
        TestServer.await(() -> names(rv).get(0).equals("板蓝根颗粒"));
        assertEquals("[板蓝根颗粒, 感冒灵颗粒, 小儿氨酚黄那敏颗粒, 感冒灵颗粒]", names(rv).toString());
    }

    static List<String> names(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }
}
