/*
 * Opens the details of review 1 and waits for its content, then checks the shown texts, including
 * the shop's reply and the date. It then taps the cart icon and checks that the server's cart
 * count for good 1001 rose by one. A second test calls the model directly with an unknown id and
 * expects the Observable to end in an error.
 */
package com.GarsaFen.vc.ui.mine.evaluation.details;

import static com.GarsaFen.vc.ui.mine.order.OrderUi.click;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.order.OrderUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import io.reactivex.observers.TestObserver;
import stub.server.StubServer;

/** F-22: a review's details, with the shop's reply, and its goods added to the cart. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationDetailsActivityTest {
    @BeforeClass
    public static void startServer() {
        // Runs once for the class, so the server is up before any test logs in.
        TestServer.get();
    }

    @Test
    public void reviewShowsContentReplyAndAddsToCart() {
        StubServer server = OrderUi.login();
        EvaluationDetailsActivity act = Robolectric.buildActivity(EvaluationDetailsActivity.class,
                new Intent().putExtra("commentID", "1").putExtra("store_type", "1")).setup().get();
        View root = act.getWindow().getDecorView();
        TestServer.await(() -> texts(root).contains("送货很快"));
        assertTrue(texts(root).containsAll(Arrays.asList("张三", "感冒灵颗粒", "效果不错", "感谢您的支持", "2024-01-01")));
        // Read before the tap, so the check is relative to whatever the cart already holds.
        int before = OrderUi.cart(server, "1001");
        click(act.findViewById(R.id.iv_card));
        TestServer.await(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, OrderUi.cart(server, "1001"));
    }

    @Test
    public void aFailedLoadReachesTheSubscriber() {
        OrderUi.login();
        // test() subscribes a TestObserver. Id 999 matches no review, so the load must fail and
        // the error must reach this subscriber rather than end silently.
        TestObserver<EvaluationDetailsEntity> details = new EvaluationDetailsModel().getEvaluationDetailsModel("999", "1").test();
        TestServer.await(details::isTerminated);
        details.assertError(Exception.class);
    }
}
