/*
 * Opens the after-sale record of store order F107 and checks its rows. Row 0 carries the goods,
 * while rows 2 and 3 are progress entries. A photo on the first entry opens the big-image screen.
 * A clickable link in the second entry's title starts the store list, with the order id and a JSON
 * description of the returned goods.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale.aftersales_record;

import static com.GarsaFen.vc.ui.mine.order.OrderUi.row;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.started;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.order.OrderUi;
import com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop.ExchangeShopActivity;
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import net.idik.lib.slimadapter.SlimAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** F-18: the after-sale record: goods, progress, photos and the link to the stores that take returns. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesRecordActivityTest {
    @BeforeClass
    public static void startServer() {
        // Starts the shared stub server once for the class.
        TestServer.get();
    }

    @Test
    public void recordShowsGoodsProgressAndPhotos() {
        OrderUi.login();
        AfterSalesRecordActivity act = Robolectric.buildActivity(AfterSalesRecordActivity.class,
                new Intent().putExtra("order_id", "F107").putExtra("isO2O", true)).setup().get();
        RecyclerView rv = ((EasyRecyclerView) act.findViewById(R.id.list_record)).getRecyclerView();
        // The record is complete at four adapter rows; the rows are read only after the reply has
        // filled them.
        TestServer.await(() -> ((SlimAdapter) rv.getAdapter()).getData().size() == 4);
        assertTrue(texts(row(rv, 0)).containsAll(java.util.Arrays.asList("阿莫西林胶囊", "x1")));
        // Rows 2 and 3 are the two progress entries: the submitted request and the later step
        // whose title holds the link.
        View first = row(rv, 2), second = row(rv, 3);
        assertTrue(texts(first).containsAll(java.util.Arrays.asList("提交申请", "包装破损", "2025-01-01 12:00")));

        RecyclerView photos = first.findViewById(R.id.rvImg);
        // The photo's click is fired on the nested list's first item, not on the entry row.
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(BigImgDisplayActivity.class.getName(), started(act).getComponent().getClassName());

        TextView title = second.findViewById(R.id.tv_title);
        ((Spanned) title.getText()).getSpans(0, title.length(), ClickableSpan.class)[0].onClick(title);
        Intent stores = started(act);
        assertEquals(ExchangeShopActivity.class.getName(), stores.getComponent().getClassName());
        assertEquals("F107", stores.getStringExtra("orderID"));
        // Only the prefix is checked: goods 1003, quantity 1, as the first JSON object, with any
        // further fields left unchecked.
        assertTrue(stores.getStringExtra("commodityInfo").startsWith("[{\"commodityID\":\"1003\",\"commodityQuantity\":\"1\""));
    }
}
