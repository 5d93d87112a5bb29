/*
 * Opens the in-app web page screen through its startUp helper and reads the URL the WebView
 * loaded. It checks that the app's request source, location and login token are added to that URL.
 * The main test then hands links to the page's WebViewClient and checks, through the next started
 * intent each time, which screen each link opens. That includes the login screen when adding to
 * the cart without a token. Last, it drives the WebChromeClient's file chooser and feeds a picked
 * image back.
 */
package com.GarsaFen.vc.ui.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.TestServer;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.mainfragment.Shown;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.lorriria.lib.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;
import stub.server.StubServer;

/** B-15: an H5 page loads with the app's token and place; the links the page follows open goods, lists, the dialer, the cart, checkout and the image picker. */
@RunWith(RobolectricTestRunner.class)
public class CommonH5ActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.get();
    }

    @Before
    public void reset() {
        server.reset();
    }

    @After
    public void close() {
        Shown.closeAll();
    }

    @Test
    public void whatThePageAsksOfTheApp() {
        // The six-argument form is used here; the other tests use the two-argument one with only a
        // page address and a title.
        CommonH5Activity.startUp("http://127.0.0.1/h5/topic.html", "活动专题", "", "活动专题", "", "http://127.0.0.1/h5/topic.html");
        CommonH5Activity h5 = Shown.follow(CommonH5Activity.class);
        WebView web = h5.findViewById(R.id.webview);
        // The app's parameters follow the page address as a query string.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1/h5/topic.html?"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("requestSource=APP"));
        assertTrue(Shown.text(h5).contains("活动专题"));
        WebViewClient page = shadowOf(web).getWebViewClient();

        // Each link is handed straight to the client as if the page had followed it, and next()
        // then takes the screen it started.
        page.shouldOverrideUrlLoading(web, "http://127.0.0.1/h5/commoditydetails?goodsId=1001&goods_type=1");
        assertEquals(ProductDetailActivity.class.getName(), next().getComponent().getClassName());
        page.shouldOverrideUrlLoading(web, "http://127.0.0.1/h5/goodslist?smallTypeId=11&type=1");
        assertEquals("11", next().getStringExtra("SMALL_TYPEID"));
        page.shouldOverrideUrlLoading(web, "http://127.0.0.1/h5/TRYYFXMCallPhone?phone=02088880001");
        assertEquals(Uri.parse("tel:02088880001"), next().getData());
        // Without a token, adding to the cart starts the login screen.
        page.shouldOverrideUrlLoading(web, "http://127.0.0.1/h5/TRYYFXMAddCart?goodsID=1001&number=2&goods_type=1");
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        SpUtils.putString2(R.string.token, server.loginToken("13800000001"));
        page.shouldOverrideUrlLoading(web, "http://127.0.0.1/h5/TRYYFXMAddCart?goodsID=1001&number=2&goods_type=1");
        TestServer.await(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stub's cart row for user 1 and goods 1001 must read 4 once this add of 2 has been
        // handled.
        assertEquals(4, Store.i(server.store().find("carts", c -> Store.eq(c, "user_id", "1") && Store.eq(c, "commodityID", "1001")), "commodityQuantity", 0));
        page.shouldOverrideUrlLoading(web, "http://127.0.0.1/h5/setorder?appType=buyGoods&goodsID=1001&number=1&goods_type=1");
        Intent order = next();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order screen gets the goods as JSON text, with the id and the quantity both as
        // strings.
        assertTrue(order.getStringExtra("commodityInfo").contains("\"commodityID\":\"1001\",\"commodityQuantity\":\"1\""));

        // A one-slot array, because the callback lambda cannot assign a local variable.
        Uri[][] picked = new Uri[1][];
        // The callback stores the URIs the screen hands back; null is passed for the chooser
        // parameters.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> picked[0] = uris, null);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Robolectric delivers the picked image as the chooser's result, which must reach the
        // callback as a one-element array.
        shadowOf(h5).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertArrayEquals(new Uri[]{Uri.parse("content://media/1")}, picked[0]);
    }

    @Test
    public void thePageGetsTheAppsPlace() {
        // Set before startUp, because the address the WebView loads already carries these values.
        CApp.latitude = "23.129";
        CApp.longitude = "113.264";
        CommonH5Activity.startUp("http://127.0.0.1/h5/topic.html", "活动专题");
        String url = shadowOf((WebView) Shown.follow(CommonH5Activity.class).findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.contains("latitude=23.129") && url.contains("longitude=113.264"));
    }

    @Test
    public void aPageWithAKeyInsideAnotherParameterStillGetsTheToken() {
        String token = server.loginToken("13800000001");
        SpUtils.putString2(R.string.token, token);
        // invite_token already holds the word token, yet the app must still add its own token
        // parameter, joined with & because the address already has a query.
        CommonH5Activity.startUp("http://127.0.0.1/h5/invite.html?invite_token=8a1f", "邀请有礼");
        String url = shadowOf((WebView) Shown.follow(CommonH5Activity.class).findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.contains("&token=" + token));
    }

    /**
     * Each call removes the next started intent from Robolectric's record, so calls must follow
     * the order in which screens were started. It returns null when none is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
