/*
 * Builds product screens directly with Robolectric, giving each one only the extras it reads, and
 * checks what they list from the test server. Unlike the MineTest-based tests, this class handles
 * the server itself. The server is fetched once per class and reset before every test, so rows a
 * test adds do not leak into the next test. Rows reads and polls RecyclerView rows. The last test
 * calls ProductCommentListModel on its own to check that a server error reaches its stream.
 */
package com.GarsaFen.vc.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.product.details.ProductDetailNormalActivity;
import com.GarsaFen.vc.ui.product.details.ProductDetailsEntity;
import com.GarsaFen.vc.ui.product.details.comment.ProductCommentListActivity;
import com.GarsaFen.vc.ui.product.details.comment.ProductCommentListModel;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.observers.TestObserver;

import stub.server.Store;

/** C-17: the screens nothing starts still work when started with the intent they read. */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void clicks() {
        TestServer.enableClicks();
        // The reset comes before each test. The review inserted in
        // recommendAndActivityListsShowTheirGoods would otherwise change other tests' good-review
        // rates.
        TestServer.get().reset();
    }

    @Test
    public void olderDetailShowsTheProductAndItsReviews() {
        // The intent carries only the product id; buildActivity supplies the component.
        Intent intent = new Intent().putExtra("productId", "1001");
        ProductDetailNormalActivity act = Robolectric.buildActivity(ProductDetailNormalActivity.class, intent).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv_list);
        // Reviews load after the product, so the joined row texts are polled until a review's text
        // shows.
        Rows.await(() -> String.join("|", Rows.of(rv)).contains("效果很好"));
        assertTrue(Rows.of(rv).get(0).contains("感冒灵颗粒"));
        // its reviews' screen shows the good-review rate of the reply (all three are good), the app adding its own ％
        act.findViewById(R.id.ll_comment).performClick();
        // The intent that the comment row started is used to build the list screen, so the list
        // gets exactly the extras the detail screen passes.
        ProductCommentListActivity list = Robolectric.buildActivity(ProductCommentListActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        // With all three stored reviews good, the rate reads 100 followed by the app's own ％.
        assertEquals("好评度100％", ((TextView) list.findViewById(R.id.tv_good_rate)).getText().toString());
    }

    @Test
    public void commentListPagesTheReviews() {
        // The comment list reads a whole ProductDetailsEntity from the noticeSeqNo extra. Only the
        // goods id and the comment count are filled in.
        ProductDetailsEntity goods = new ProductDetailsEntity();
        goods.goodsId = "1001";
        goods.comments = new ProductDetailsEntity.GoodsItemComment();
        goods.comments.commentNum = "3";
        Intent intent = new Intent().putExtra("noticeSeqNo", goods);
        ProductCommentListActivity act = Robolectric.buildActivity(ProductCommentListActivity.class, intent).setup().get();
        RecyclerView rv = act.findViewById(R.id.rv_comment);
        // Paging is checked by waiting until a stored review's text is bound into a row.
        Rows.await(() -> String.join("|", Rows.of(rv)).contains("送货很快"));
    }

    @Test
    public void recommendAndActivityListsShowTheirGoods() {
        // a fifth review of 感冒灵颗粒 (1001), scored 2: four in five are good
        TestServer.get().store().insert("evaluations", "id", Store.obj("goodsId", "1001", "userName", "赵**", "score", "2",
                "date", "2024-01-09", "comment", "一般", "label", "一般", "images", new JsonArray()));
        // After the insert, goods 1001 has four good reviews in five, so its row must show 80％.
        ProductListRemmondActivity rec = Robolectric.buildActivity(ProductListRemmondActivity.class,
                new Intent().putExtra("goodsId", "1001")).setup().get();
        RecyclerView rv = rec.findViewById(R.id.rv_product);
        // The recommend list for goods 1001 is expected to bind six rows.
        Rows.await(() -> Rows.of(rv).size() == 6);
        assertTrue(Rows.of(rv).get(0).contains("维生素C片"));
        // The row text doubles as the assertion message, so a failure shows what the row actually
        // said.
        assertTrue(Rows.of(rv).get(1), Rows.of(rv).get(1).contains("感冒灵颗粒") && Rows.of(rv).get(1).contains("80％好评"));

        ProductListActivityActivity group = Robolectric.buildActivity(ProductListActivityActivity.class,
                new Intent().putExtra("ACTIVITY_ID", "5").putExtra("ACTIVITY_NAME", "拼团")).setup().get();
        RecyclerView rv2 = group.findViewById(R.id.rv_product);
        Rows.await(() -> Rows.of(rv2).size() == 2);
        // best sellers first turns the list round (the default order already has the dearest first)
        group.findViewById(R.id.ll_quantity).performClick();
        // The change of order is awaited by polling until the first row holds the other goods.
        Rows.await(() -> Rows.of(rv2).get(0).contains("维生素C片"));
        List<String> rows = Rows.of(rv2);
        // Turning the order round keeps both rows; it reorders without dropping or adding any.
        assertEquals(2, rows.size());
        assertTrue(rows.get(1), rows.get(1).contains("感冒灵颗粒") && rows.get(1).contains("80％好评"));

        // activity 2 (满20元加1元换购) lists its own goods at their prices
        ProductListActivityActivity swap = Robolectric.buildActivity(ProductListActivityActivity.class,
                new Intent().putExtra("ACTIVITY_ID", "2").putExtra("ACTIVITY_NAME", "换购")).setup().get();
        RecyclerView rv3 = swap.findViewById(R.id.rv_product);
        Rows.await(() -> Rows.of(rv3).size() == 2);
        // Prices show as ¥, a space and two decimals.
        assertTrue(Rows.of(rv3).get(0), Rows.of(rv3).get(0).contains("小儿氨酚黄那敏颗粒") && Rows.of(rv3).get(0).contains("¥ 15.00"));
        assertTrue(Rows.of(rv3).get(1).contains("板蓝根颗粒"));
    }

    @Test
    public void aFailedCommentPageEndsTheStreamWithAnError() {
        // the product has gone from the store since its detail was opened
        TestServer.get().store().remove("goods", g -> "1001".equals(g.get("goodsId").getAsString()));
        // With goods 1001 removed, the page request for it fails on the server.
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", "1001");
        map.put("pageindex", "1");
        map.put("pagesize", "10");
        TestObserver<List<ProductDetailsEntity.GoodsItemComment.GoodsItemCommentItem>> page =
                new ProductCommentListModel().requestProductCommentListModel(map).test();
        TestServer.await(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The model must both show the server's message as a toast and end the stream with an
        // error that carries it.
        page.assertError(e -> "商品不存在".equals(e.getMessage()));
    }
}
