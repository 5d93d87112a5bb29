/*
 * Checks the prescription screen, both inside an order and on its own, against a stub server that
 * is reset before each test. The first test starts an order, opens the prescription screen for a
 * result, answers the questions, picks a disease, adds a photo through a fake camera result, and
 * feeds the returned intent back into the order before submitting it. The second test walks the
 * screen's checks one at a time. open() waits for the questions and the people list, then settles
 * the server and the looper, so later taps are not undone by late replies.
 */
package com.GarsaFen.vc.ui.activitys.order.info;

import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.dialogShowing;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.dialogTap;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.inDialog;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.inRow;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.later;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.tap;
import static com.GarsaFen.vc.ui.shoppingTrolley.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.google.gson.JsonObject;
import com.lorriria.lib.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import stub.server.StubServer;

/** D-13 (through H-16's PatientService): the prescription of an order: user, questions, disease, a photo; it goes back into the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class OrderInfoActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    /**
     * Each test starts from a reset store with a fresh login token saved in preferences.
     */
    @Before
    public void login() {
        server.reset();
        // Every shop gets the opening hours 00:00-23:59, so ordering is not refused because of the
        // hour the test runs at.
        server.store().all("shops").forEach(s -> s.addProperty("open_time", "00:00-23:59"));
        // Sets the app-wide location flag that the order screen reads.
        CApp.hasLocation = true;
        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        later();
    }

    /**
     * The screen once its questions and its people (shown as people, "" for none) are in, and laid out.
     * The people's reply asks for the questions again: that reply lands too, or it would clear answers
     * given before it.
     */
    private static OrderInfoActivity open(Intent it, String people) {
        OrderInfoActivity act = Robolectric.buildActivity(OrderInfoActivity.class, it).setup().get();
        TestServer.await(() -> texts(act).contains("用药人是否已使用过此药且无不良反应？") && texts(act).contains(people));
        TestServer.settle();
        // Advances the main looper's clock by 16 ms, so posts delayed up to that long run before
        // the caller taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        return act;
    }

    @Test
    public void prescriptionIsFilledAndTheOrderGoesThrough() throws Exception {
        // The order holds a single item, commodity 1003 with quantity 1, sent as a JSON string
        // together with the O2O flag.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("commodityInfo", "[{\"commodityID\":\"1003\",\"commodityQuantity\":\"1\"}]").putExtra("isO2O", true);
        SubmitOrderActivity order = Robolectric.buildActivity(SubmitOrderActivity.class, it).setup().get();
        // Posts the location-saved event on the default bus. The next line then waits until the
        // total shows a digit after the currency mark, which means prices have arrived.
        EventBus.getDefault().post("locationSaveSuccess");
        TestServer.await(() -> texts(order).matches("(?s).*合计：¥\\|\\d.*"));
        tap(order.findViewById(R.id.ll_chufang));
        // The request intent is kept so the prescription's result can be delivered back to the
        // order later.
        ShadowActivity.IntentForResult toInfo = shadowOf(order).getNextStartedActivityForResult();
        OrderInfoActivity info = open(toInfo.intent, "张三|本人|");
        // Each answer is tapped inside the row holding its question text: no for allergies, yes
        // for prior use without bad reactions.
        tap(inRow(info, "用药人是否有药物过敏史？", R.id.ll_order_info_question_item_no));
        tap(inRow(info, "用药人是否已使用过此药且无不良反应？", R.id.ll_order_info_question_item_yes));
        // The "+" tap opens the disease search dialog; typing into its search field asks the
        // server, so the wait lasts until the matching disease is listed.
        tap(info, "+");
        ((EditText) inDialog(R.id.etSearch)).setText("咽");
        TestServer.await(() -> dialogShowing("急性咽炎") != null);
        dialogTap("急性咽炎");
        tap(info.findViewById(R.id.iv_order_info_online_item));
        dialogTap("拍照");
        // The photo option starts a camera intent for a result, and its EXTRA_OUTPUT extra names
        // the file the picture must be written to.
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Three bytes are written to that path to stand in for what a camera would save, before
        // RESULT_OK is delivered.
        try (FileOutputStream out = new FileOutputStream(new File(shot.getPath()))) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // the photo is compressed off the main thread before it joins the list
        TestServer.await(() -> ((android.support.v7.widget.RecyclerView) info.findViewById(R.id.rv_order_info_camrea)).getAdapter().getItemCount() > 1);
        tap(info.findViewById(R.id.tv_order_info_btn));
        // Submitting a complete form finishes the screen synchronously.
        assertTrue(info.isFinishing());
        Intent back = shadowOf(info).getResultIntent();
        // The result carries the answers as JSON text in patient_info, including the chosen
        // disease; the message on failure is that whole text.
        assertTrue(back.getStringExtra("patient_info"), back.getStringExtra("patient_info").contains("\"answer\":\"急性咽炎\""));
        // One uploaded photo gives exactly one URL in the serialized img_urls list.
        assertEquals(1, ((List<?>) back.getSerializableExtra("img_urls")).size());
        // The order receives the prescription's result intent as if the screen had returned on its
        // own.
        shadowOf(order).receiveResult(toInfo.intent, Activity.RESULT_OK, back);
        // The order then shows the person's summary with the gender, and the failure message
        // prints the whole screen text.
        assertTrue(texts(order), texts(order).contains("张三,男,"));
        tap(order.findViewById(R.id.tv_submit_order));
        TestServer.await(order::isFinishing);
        List<JsonObject> orders = server.store().all("orders");
        // The newest order in the store must carry the id of the chosen person.
        assertEquals("1", orders.get(orders.size() - 1).get("patient_id").getAsString());
    }

    @Test
    public void answersDiseaseAndPhotosAreChecked() {
        OrderInfoActivity info = open(new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class).putExtra("goodsIds", "1003"), "张三|本人|");
        // Answering yes to the allergy question blocks submission with a dialog rather than a
        // toast.
        tap(inRow(info, "用药人是否有药物过敏史？", R.id.ll_order_info_question_item_yes));
        tap(inRow(info, "用药人是否已使用过此药且无不良反应？", R.id.ll_order_info_question_item_yes));
        tap(info.findViewById(R.id.tv_order_info_btn));
        assertNotNull(dialogShowing("有药物过敏史的用药人请到门店咨询药师后购买"));
        // With the allergy answer back to no, the next missing item is the disease.
        tap(inRow(info, "用药人是否有药物过敏史？", R.id.ll_order_info_question_item_no));
        tap(info.findViewById(R.id.tv_order_info_btn));
        assertEquals("请选择本次用药的确诊疾病", ShadowToast.getTextOfLatestToast());
        // After the tap on tv_order_info_update, the disease check passes, so the next failure is
        // the missing photo.
        tap(info.findViewById(R.id.tv_order_info_update));
        tap(info.findViewById(R.id.tv_order_info_btn));
        assertEquals("请上传处方照片", ShadowToast.getTextOfLatestToast());
        // Clearing the store's patients makes the next screen load with no people, so open() is
        // given an empty people text to wait for.
        server.store().all("patients").clear();
        OrderInfoActivity none = open(new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class), "");
        tap(none.findViewById(R.id.tv_order_info_btn));
        // With no person in the list, submission stops at the person check first.
        assertEquals("请选择用药人", ShadowToast.getTextOfLatestToast());
    }
}
