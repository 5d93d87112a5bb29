/*
 * Each test logs in and opens the evaluation centre. Its pending tab "1" and done tab "2" are
 * fragments told apart by their param1 argument. tab() finds a tab's list and waits until it holds
 * the expected number of rows, so it also serves as the wait for loads, refreshes and load-more.
 * The tests follow the started screens by building them from the captured intents. They then check
 * the server's orders and evaluations for what was sent.
 */
package com.GarsaFen.vc.ui.mine.evaluation.list;

import static com.GarsaFen.vc.ui.mine.order.OrderUi.click;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.order;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.row;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.started;
import static com.GarsaFen.vc.ui.mine.order.OrderUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.mine.evaluation.AddEvaluationActivity;
import com.GarsaFen.vc.ui.mine.evaluation.details.EvaluationDetailsActivity;
import com.GarsaFen.vc.ui.mine.order.OrderUi;
import com.google.gson.JsonObject;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.idik.lib.slimadapter.SlimAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import stub.server.StubServer;

/**
 * The evaluation centre, writing a review and reading one: F-20 (and F-22's way in)
 * pendingAndDoneTabsAndAddToCart, F-21 (and the F-23 event "refresh_evaluation_List")
 * writeAReviewAndTheListRefreshes.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationActivityTest {
    /**
     * Set afresh in setUp before each test, together with act.
     */
    private StubServer server;
    private EvaluationActivity act;

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void setUp() {
        server = OrderUi.login();
        act = Robolectric.setupActivity(EvaluationActivity.class);
    }

    /** The list of tab "1" (pending) or "2" (done), once it has rows and its placeholder is gone. */
    private RecyclerView tab(String which, int rows) {
        // Fails the test when no fragment carries the asked-for param1.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (which.equals(f.getArguments().getString("param1"))) {
                RecyclerView rv = f.getView().findViewById(R.id.list_evaluate);
                // Each poll first moves the main looper on by 200 ms, so delayed work posted to
                // the main thread runs between checks.
                TestServer.await(() -> {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                    // Requires exactly rows items, so a count of 0 waits for a list that has been
                    // emptied.
                    return rv.getAdapter() instanceof SlimAdapter && ((SlimAdapter) rv.getAdapter()).getData().size() == rows;
                });
                return rv;
            }
        }
        throw new AssertionError("no tab " + which);
    }

    @Test
    public void pendingAndDoneTabsAndAddToCart() {
        View pending = row(tab("1", 1), 0);
        assertTrue(texts(pending).containsAll(Arrays.asList("阿莫西林胶囊", "共2件商品，", "¥9.80", "感冒灵颗粒")));
        View done = row(tab("2", 1), 0);
        assertTrue(texts(done).containsAll(Arrays.asList("感冒灵颗粒", "送货很快")));
        click(done.findViewById(R.id.iv_card));
        TestServer.await(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // ll_item opens the details screen, with the review's comment id as commentID.
        click(done.findViewById(R.id.ll_item));
        Intent details = started(act);
        assertEquals(EvaluationDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("commentID"));
    }

    @Test
    public void writeAReviewAndTheListRefreshes() {
        RecyclerView pending = tab("1", 1);
        // tv_evaluate starts the review form for a result for order F105. The test builds that
        // form itself from the captured intent.
        click(row(pending, 0).findViewById(R.id.tv_evaluate));
        Intent write = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals("F105", write.getStringExtra("orderid"));
        AddEvaluationActivity add = Robolectric.buildActivity(AddEvaluationActivity.class, write).setup().get();
        RecyclerView goods = ((EasyRecyclerView) add.findViewById(R.id.list_commodity)).getRecyclerView();
        TestServer.await(() -> goods.getAdapter().getItemCount() == 2);
        View first = row(goods, 0);
        // The first good's row starts filled with the texts for its default rating.
        assertTrue(texts(first).containsAll(Arrays.asList("非常好", "效果很好", "包装完好")));
        ((MaterialRatingBar) first.findViewById(R.id.cBRatingBar)).setRating(3f);
        // Lowering the rating to 3 relabels the row with 一般.
        assertTrue(texts(row(goods, 0)).containsAll(Arrays.asList("一般")));
        // Submitting is refused with a toast asking for the review text.
        click(add.findViewById(R.id.tv_submit));
        assertEquals("请您填写商品评价内容", ShadowToast.getTextOfLatestToast());

        ((EditText) row(goods, 0).findViewById(R.id.et_evaluation_content)).setText("药效一般，包装不错");
        // Waits for the rider section title before tapping ll_manyi, which brings up the label
        // check boxes. The first of these is 准时送达.
        TestServer.await(() -> "您对骑手满意吗？".equals(((android.widget.TextView) add.findViewById(R.id.tv_pingjiatitle)).getText().toString()));
        click(add.findViewById(R.id.ll_manyi));
        CheckBox label = add.findViewById(R.id.tv_1);
        assertEquals("准时送达", label.getText().toString());
        label.setChecked(true);
        click(add.findViewById(R.id.tv_submit));
        TestServer.await(add::isFinishing);
        // After a submit the order moves to status 8, and one evaluation is stored per good, in
        // the order of the goods list. The untouched second good is sent with content 非常好.
        assertEquals(8, order(server, "F105").get("status").getAsInt());
        List<JsonObject> reviews = server.store().where("evaluations", "order_id", "F105");
        assertEquals(2, reviews.size());
        assertEquals("3", reviews.get(0).get("score").getAsString());
        assertEquals("药效一般，包装不错", reviews.get(0).get("content").getAsString());
        assertEquals("非常好", reviews.get(1).get("content").getAsString());
        // Commas are stripped, so the check holds whether or not the stored labels carry a
        // separator.
        assertEquals("准时送达", reviews.get(0).get("delivery_labels").getAsString().replace(",", ""));
        // The refresh that follows the submit must empty the pending tab.
        tab("1", 0);
    }

    @Test
    public void aRefreshThatFillsAPageLoadsTheNextOne() {
        tab("2", 1); // a short first page switches load-more off
        // Ten copies of review 1, with ids 90 to 99, make eleven done reviews. The refreshed first
        // page then fills to ten, which must switch load-more back on, and loading more must bring
        // the eleventh.
        for (int i = 0; i < 10; i++) {
            JsonObject review = server.store().find("evaluations", "comment_id", "1").deepCopy();
            review.addProperty("comment_id", "9" + i);
            server.store().insert("evaluations", null, review);
        }
        // This event string makes the list reload from its first page.
        EventBus.getDefault().post("refresh_evaluation_List");
        RecyclerView done = tab("2", 10);
        assertTrue(((SmartRefreshLayout) done.getParent()).autoLoadMore());
        tab("2", 11);
    }

    @Test
    public void aPhotoDeletedWhileItUploadsIsNotSent() throws Exception {
        click(row(tab("1", 1), 0).findViewById(R.id.tv_evaluate));
        AddEvaluationActivity add = Robolectric.buildActivity(AddEvaluationActivity.class, shadowOf(act).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView goods = ((EasyRecyclerView) add.findViewById(R.id.list_commodity)).getRecyclerView();
        TestServer.await(() -> goods.getAdapter().getItemCount() == 2);
        RecyclerView grid = row(goods, 0).findViewById(R.id.idsl_photo_layout);
        click(grid.getChildAt(0)); // "+": the photos go to this good
        // takeSuccess hands the screen a picked image as the photo picker would, which shows the
        // preview and starts the upload.
        add.takeSuccess(TResult.of(TImage.of(File.createTempFile("photo", ".jpg").getPath(), TImage.FromType.OTHER)));
        // the preview shows at once; it is deleted before the upload answers
        TestServer.deleteFirstPhoto(grid);
        // Lets the upload's answer arrive only after the photo is gone.
        OrderUi.idle();
        click(add.findViewById(R.id.tv_submit));
        TestServer.await(add::isFinishing);
        // The first good's review is sent with an empty images array, so the late upload result
        // was not attached.
        assertEquals(0, server.store().where("evaluations", "order_id", "F105").get(0).getAsJsonArray("images").size());
    }
}
