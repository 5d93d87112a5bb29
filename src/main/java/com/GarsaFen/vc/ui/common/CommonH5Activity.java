/*
 * Hosts a web page inside a WebView and turns certain links the page follows into native app
 * screens or actions. The launchers put the page URL, title and optional share data into the
 * intent. onCreate reads them, configures the WebView, wires its clients and the JavaScript
 * bridge, then loads the URL with the app's token and location appended. Each link the page
 * follows goes through gotoProductiondetails, which either lets the WebView load it or opens a
 * product, list, dial, cart, order, coupon or login flow and cancels the load. File picks and
 * login results come back through onActivityResult, and cart responses through the presenter
 * callbacks.
 */
package com.GarsaFen.vc.ui.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.myCoupon.CounponListActivity;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.GarsaFen.vc.views.dialog.ShareDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * wv网页加载
 */
public class CommonH5Activity extends BaseActivity<AddProductCardPresenter> implements IAddProductCardView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.webview)
    WebView wvWeb;
    @BindView(R.id.progressBar1)
    ProgressBar pbProgress;
    @BindView(R.id.tv_nol)
    TextView tvNol;
    @BindView(R.id.iv_net_nol)
    ImageView ivNetNol;
    @BindView(R.id.ll_parent)
    RelativeLayout llParent;


    /**
     * Intent extra keys for the page URL and title; both startUp overloads and the relaunch in
     * onActivityResult read and write them under these same names.
     */
    private static final String ENTIRY_URL = "noticeSeqNoURL";
    private static final String ENTIRY_TITLE = "noticeSeqNoTITLE";
    private static final String SHARE_IMAGE = "SHARE_IMAGE"; //分享图片
    private static final String SHARE_TITLE = "SHARE_TITLE"; //分享标题
    private static final String SHARE_CONTENT = "SHARE_CONTENT"; //分享内容
    private static final String SHARE_URL = "SHARE_URL"; //分享url
    private static final String TAG = CommonH5Activity.class.getSimpleName();
    /**
     * Pending single-Uri file-chooser callback, set by the openFileChooser overloads and answered,
     * then cleared, in onActivityResult.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser; when both callbacks are set, onActivityResult
     * answers this one first.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code for the image chooser, distinct from request code 1 used for login, so
     * onActivityResult can tell the two apart.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    private String url;
    private String title;
    private String shareImage;
    private String shareTitle;
    private String shareContent;
    /**
     * A non-empty shareUrl is what makes the share icon visible in onCreate.
     */
    private String shareUrl;

    /**
     * Installs a chrome client that drives the progress bar and answers the page's file-input
     * requests by opening an image chooser.
     */
    private void addWebChromeClient() {
        wvWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Progress 100 hides the bar; any lower value shows it again with that value, so
                // each new page load re-displays it.
                if (pbProgress != null) {
                    if (newProgress == 100) {
                        pbProgress.setVisibility(View.GONE);
                    } else {
                        pbProgress.setVisibility(View.VISIBLE);
                        pbProgress.setProgress(newProgress);
                    }
                }
            }

            //For Android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView this activity has taken the callback and will
                // answer it later from onActivityResult.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            // Overloads without @Override that each store a single-Uri callback and open the same
            // image chooser; onActivityResult answers it.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }
        });
    }

    /**
     * 添加WebClient监听
     */
    private void addWebClientListener() {
        // onCreate has already added this flag before calling this method, so adding it again has
        // no further effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Downloads are not saved here; SimpleDownloadListener hands the URL to another app.
        wvWeb.setDownloadListener(new SimpleDownloadListener());
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);

            }

            // Passes the request URL to the string overload of the base class, so no response is
            // substituted and the WebView fetches normally.
            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              WebResourceRequest request) {
                String url = request.getUrl().toString();
                return super.shouldInterceptRequest(view, url);
            }

            // The result follows gotoProductiondetails: true falls through to the base class so
            // the WebView loads the link, while false means a native screen or action handled it
            // and returning true cancels the load.
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //跳转及拨打电话类型判断
                String url_new = request.getUrl().toString();
                boolean loadInWebView = gotoProductiondetails(url_new);
                if (loadInWebView){
                    return super.shouldOverrideUrlLoading(view, url_new);
                }else {
                    return true;
                }
            }

            // String-URL variant of the same hook; it applies the same routing rule as the
            // request-based overload above.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //跳转及拨打电话类型判断
               boolean loadInWebView = gotoProductiondetails(url);
                if (loadInWebView){
                    return super.shouldOverrideUrlLoading(view, url);
                }else {
                    return true;
                }
            }
        });
    }

    /**
     * Fills map with the query pairs of urlStr by splitting on '?', then '&', then '='. Example:
     * 'h/commoditydetails?goodsId=12&goods_type=1&flag' yields goodsId=12, goods_type=1 and
     * flag=''. Values are kept as written with no percent-decoding, only the text between the
     * first and second '?' is read, a repeated key keeps its last value, and 'a=b=c' stores only
     * 'b'.
     */
    private void getHttpUrl(String urlStr, Map<String, String> map) {
        String[] lis = urlStr.split("\\?");
        String[] lis2;
        if (lis != null && lis.length > 1) {
            String lis1 = lis[1];
            if (!TextUtils.isEmpty(lis1)){
                lis2 = lis1.split("&");
                if (lis2 != null && lis2.length > 0) {
                    for (String str : lis2) {
                        // Empty segments produced by '&&' or a trailing '&' are skipped.
                        if (!TextUtils.isEmpty(str)) {
                            String[] pair = str.split("=");
                            if (pair.length > 0) {
                                map.put(pair[0], pair.length > 1 ? pair[1] : "");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 跳转到商品详情
     *
     * 产品列表
     * 拨打电话
     * 加入购物车
     * 立即购物
     * 领券成功失败
     * @param url
     * @return
     */
    private boolean gotoProductiondetails(String url) {
        // Markers are tested in order with contains, so a URL matching several takes the first
        // branch. A matched branch that lacks its required parameters falls to the final return
        // true, and the page loads normally. Returning false means the link was handled natively.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("commoditydetails")) {
                Map<String, String> map = new HashMap<>();
                getHttpUrl(url, map);
                if (map.containsKey("goodsId")) {
                    // goods_type is forwarded only when it is an integer string; otherwise the
                    // shorter overload is used.
                    if (map.containsKey("goods_type") && StringUtils2.isInteger(map.get("goods_type"))) {
                        ProductDetailActivity.startUp(map.get("goodsId"), 0, 0, Integer.parseInt(map.get("goods_type")));
                    } else {
                        ProductDetailActivity.startUp(map.get("goodsId"), 0, 0);
                    }
                    return false;
                }
            } else if (url.contains("goodslist")) {
                Map<String, String> map = new HashMap<>();
                getHttpUrl(url, map);
                if (map.containsKey("smallTypeId") && map.containsKey("type")) {
                    // type '0' opens the list in mode '4' with smallTypeId in the fifth slot; any
                    // other type uses mode '3' with smallTypeId in the fourth.
                    if (TextUtils.equals("0", map.get("type"))) {
                        if (map.containsKey("goods_type") && StringUtils2.isInteger(map.get("goods_type"))) {
                            ProductListActivity.startUp("", false, "4", "", map.get("smallTypeId"), Integer.parseInt(map.get("goods_type")));
                        } else {
                            ProductListActivity.startUp("", false, "4", "", map.get("smallTypeId"));
                        }
                    } else {
                        if (map.containsKey("goods_type") && StringUtils2.isInteger(map.get("goods_type"))) {
                            ProductListActivity.startUp("", false, "3", map.get("smallTypeId"), Integer.parseInt(map.get("goods_type")));
                        } else {
                            ProductListActivity.startUp("", false, "3", map.get("smallTypeId"));
                        }
                    }
                    return false;
                }
            } else if (url.contains("TRYYFXMCallPhone")) {
                Map<String, String> map = new HashMap<>();
                getHttpUrl(url, map);
                if (map.containsKey("phone")) {
                    // Opens the dialer prefilled with the number rather than placing the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + map.get("phone")));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return false;
                }
            } else if (url.contains("TRYYFXMAddCart")) {//加入购物车
                // Without a stored token the user is sent to login under request code 1; a
                // successful login relaunches this page in onActivityResult.
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 1);
                    return false;
                }
                Map<String, String> map = new HashMap<>();
                getHttpUrl(url, map);
                // The cart request body is a JSON array holding one item, so goodsID=7&number=2
                // gives one commodityInfo with ID 7 and quantity 2. The loading indicator shown
                // here is dismissed in respAddProductCard.
                if (map.containsKey("goodsID") && map.containsKey("number")) {
                    showLoading();
                    commodityInfo ci = new commodityInfo();
                    ci.commodityID = map.get("goodsID");
                    ci.commodityQuantity = map.get("number");
                    List<commodityInfo> commodityInfos = new ArrayList<>();
                    commodityInfos.add(ci);
                    Gson gson = new Gson();
                    String commodityInfo = gson.toJson(commodityInfos);
                    presenter.requestAddShooppCardPresenter(commodityInfo, null, "", map.get("goods_type"));

                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("goodsID", map.get("goodsID"));
                    // Analytics event name: goods_type '1' logs O2O_add_cart, and any other value,
                    // or none, logs B2C_add_cart.
                    if (TextUtils.equals("1", map.get("goods_type"))) {
                        LoginActivity.umEvent(this, "O2O_add_cart", eventMap);
                    } else {
                        LoginActivity.umEvent(this, "B2C_add_cart", eventMap);
                    }

                    return false;

                }
            } else if (url.contains("setorder")) {//立即购买
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 1);
                    return false;
                }
                Map<String, String> map = new HashMap<>();
                getHttpUrl(url, map);
                if (map.containsKey("appType")) {

                    // appType 'buyGoods' needs goodsID and number and sends the item as
                    // commodityInfo JSON; 'buyGift' needs combinationID and sends it as
                    // giftPackageId.
                    if (TextUtils.equals("buyGoods", map.get("appType")) && map.containsKey("goodsID") && map.containsKey("number")) {
                        commodityInfo ci = new commodityInfo();
                        ci.commodityID = map.get("goodsID");
                        ci.commodityQuantity = map.get("number");
                        List<commodityInfo> commodityInfos = new ArrayList<>();
                        commodityInfos.add(ci);
                        Gson gson = new Gson();
                        String commodityInfo = gson.toJson(commodityInfos);
                        ActivityLauncher.startActivity(SubmitOrderActivity.class, intent -> {
                            intent.putExtra("commodityInfo",commodityInfo);
                            intent.putExtra("type", 0);
                            if (map.containsKey("goods_type") && StringUtils2.isInteger(map.get("goods_type"))){
                                // isO2O is set to false only for goods_type 2; for other values
                                // the extra is left out.
                                if(Integer.parseInt(map.get("goods_type")) == 2){
                                    intent.putExtra("isO2O", false);
                                }
                            }

                        });
                        return false;
                    } else if (TextUtils.equals("buyGift", map.get("appType")) && map.containsKey("combinationID")) {
                        ActivityLauncher.startActivity(SubmitOrderActivity.class, intent -> {
                            intent.putExtra("giftPackageId", map.get("combinationID"));
                            intent.putExtra("type", 0);
                            if (map.containsKey("goods_type") && StringUtils2.isInteger(map.get("goods_type"))){
                                if(Integer.parseInt(map.get("goods_type")) == 2){
                                    intent.putExtra("isO2O", false);

                                }
                            }
                        });
                        return false;
                    }
                }
            } else if (url.contains("TRYYFXMGetCoupons")) {//领优惠券
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 1);
                    return false;
                }
                Map<String, String> map = new HashMap<>();
                getHttpUrl(url, map);
                if (map.containsKey("couponsID") && map.containsKey("type")) {
                    // type '0' opens nothing but still cancels the navigation, '1' with jumpType
                    // opens the coupon list, and '2' opens a product list keyed by couponsID.
                    if (TextUtils.equals("0", map.get("type"))) {
                        return false;
                    } else if (TextUtils.equals("1", map.get("type")) && map.containsKey("jumpType")) {
                        CounponListActivity.startUp(Integer.parseInt(map.get("jumpType")));
                        return false;
                    } else if (TextUtils.equals("2", map.get("type"))) {
                        // Here goods_type is forwarded only when it equals 2, whereas the other
                        // branches forward any integer.
                        if (map.containsKey("goods_type") && StringUtils2.isInteger(map.get("goods_type")) && Integer.parseInt(map.get("goods_type")) == 2) {
                            ProductListActivity.startUp("", false, "4", "", map.get("couponsID"), Integer.parseInt(map.get("goods_type")));
                        } else {
                            ProductListActivity.startUp("", false, "4", "", map.get("couponsID"));
                        }
                        return false;
                    }
                }

            } else if (url.contains("TRloginFailure")) {//跳登录
                // Login starts only when no token is stored; with a token the URL falls through
                // and loads in the WebView.
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 1);
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Leaves the share extras unset, so the page opens without the share icon.
     */
    public static void startUp(String url, String title) {

        ActivityLauncher.startActivity(CommonH5Activity.class, intent -> {
            intent.putExtra(ENTIRY_URL, url);
            intent.putExtra(ENTIRY_TITLE, title);
        });
    }

    /**
     * All six values travel as intent extras; onActivityResult reuses them to reopen the same page
     * after login.
     */
    public static void startUp(String url, String title, String shareImage, String shareTitle, String shareContent, String shareUrl) {

        ActivityLauncher.startActivity(CommonH5Activity.class, intent -> {
            intent.putExtra(ENTIRY_URL, url);
            intent.putExtra(ENTIRY_TITLE, title);
            intent.putExtra(SHARE_IMAGE, shareImage);
            intent.putExtra(SHARE_TITLE, shareTitle);
            intent.putExtra(SHARE_CONTENT, shareContent);
            intent.putExtra(SHARE_URL, shareUrl);


        });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Only image-chooser results with a pending array callback are handled; anything else
        // leaves the callback untouched.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        // results stays null on cancel or when no intent is returned, and the WebView receives
        // that as no file chosen.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple picks arrive in ClipData, one Uri per item; for example, three picked
                // images yield an array of three.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When the intent also carries a data string, a one-element array built from it
                // replaces any ClipData result.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is answered once and then dropped, so a later chooser request starts fresh.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Asks any app that can return openable image content; the answer arrives in onActivityResult
     * under FILE_CHOOSER_RESULT_CODE.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Opens each download URL with an ACTION_VIEW intent, leaving it to whatever app resolves that
     * intent; user agent, disposition, type and length are not used.
     */
    private class SimpleDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(final String downloadurl,
                                    final String userAgent, final String contentDisposition,
                                    final String mimetype, final long contentLength) {

            Uri uri = Uri.parse(downloadurl);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            startActivity(intent);
        }
    }

    /**
     * JavaScript is enabled because the page calls the bridge that onCreate registers as
     * 'android'.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSetting() {
        WebSettings webSettings = wvWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);// 显示放大缩小 controller
        webSettings.setDisplayZoomControls(false);// 隐藏缩放控件
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setTextZoom(100); //设置字体大小

        // 设置支持自动换行
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        // LOAD_NO_CACHE fetches resources from the network each time instead of from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //设置缓存模式
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(false);//设置是否开启H5的应用缓存功能
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setStandardFontFamily(""); //设置 WebView 的字体，默认字体为 "sans-serif"
        webSettings.setDefaultFontSize(16); //设置 WebView 字体的大小，默认大小为 16
        webSettings.setMinimumFontSize(8); //设置 WebView 支持的最小字体大小，默认为 8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources, following the
            // WebView's own rules for which ones.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // The layout supplies the views bound by the @BindView fields.
        setContentView(R.layout.activity_advisory_details);
    }

    @Override
    protected AddProductCardPresenter createPresenter() {
        // The presenter sends add-to-cart requests and reports back through respAddProductCard.
        return new AddProductCardPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);//开启硬件加速
        // Binding must happen before wvWeb is used below, because every later call here depends on
        // the bound views.
        ButterKnife.bind(this);
        url = getIntent().getStringExtra(ENTIRY_URL);
        title = getIntent().getStringExtra(ENTIRY_TITLE);
        shareImage = getIntent().getStringExtra(SHARE_IMAGE);
        shareTitle = getIntent().getStringExtra(SHARE_TITLE);
        shareContent = getIntent().getStringExtra(SHARE_CONTENT);
        shareUrl = getIntent().getStringExtra(SHARE_URL);


        // Registered before the first load so the page's scripts can reach DirectToJS as
        // window.android.
        wvWeb.addJavascriptInterface(new DirectToJS(), "android");
        setWebSetting();
        addWebClientListener();
        addWebChromeClient();
        // The initial URL goes through the same routing as followed links. Its result is ignored,
        // so a matching URL both opens the native screen and still loads below.
        gotoProductiondetails(url);//跳转到商品详情

        loadUrl(url);
        tvTitle.setText(title);
        // The share icon appears only when a share URL was passed in.
        if (!TextUtils.isEmpty(shareUrl)) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.zixun_fenxiang);

        }


    }

    /**
     * 分享
     */
    private void showShare() {
        // Builds the dialog from the share extras captured in onCreate.
        ShareDialog shareDialog = new ShareDialog(this, shareTitle, shareContent,
                shareImage, shareUrl, "");
        shareDialog.showWithSetup();
    }

    /**
     * Adds requestSource=APP, the stored token and, when known, the location before loading.
     * Coordinates are added only when neither equals the string '0'; for example, longitude '0'
     * leaves both out. Only URLs beginning with 'http', which also covers https, are loaded, and
     * others are ignored.
     */
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url))
            return;
        Map<String, String > map = new HashMap<>();
        map.put("requestSource","APP");
        map.put("token", SpUtils.getString3(R.string.token));
        if (!TextUtils.equals("0",CApp.longitude) && !TextUtils.equals("0",CApp.latitude) ){
            map.put("latitude", CApp.latitude);
            map.put("longitude", CApp.longitude);
        }
        url = StringUtils2.appendQueryParams(url,map);

        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            wvWeb.loadUrl(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //设置监听处理
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL)
                return;
            // A cancelled pick or a missing intent yields null, which still completes the pending
            // request.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The array callback takes priority; its own handler re-reads the intent so multiple
            // selections are kept.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
        // Request code 1 is login. On success this page is relaunched with the same extras, so
        // loadUrl appends the new token, and this instance closes after 500 ms.
        if (resultCode == RESULT_OK && requestCode == 1) {
            startUp(getIntent().getStringExtra(ENTIRY_URL)
                    , getIntent().getStringExtra(ENTIRY_TITLE)
                    , getIntent().getStringExtra(SHARE_IMAGE)
                    , getIntent().getStringExtra(SHARE_TITLE)
                    , getIntent().getStringExtra(SHARE_CONTENT)
                    , getIntent().getStringExtra(SHARE_URL));

            wvWeb.postDelayed(() ->
                    finish(), 500);
        }
    }

    @Override
    protected void onDestroy() {
        if (wvWeb != null) {
            // The page is blanked and its history cleared before destroy. wvWeb is then nulled so
            // the null checks in onKeyDown, onPause and onResume skip it afterwards.
            wvWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wvWeb.clearHistory();
            wvWeb.destroy();
            wvWeb = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (wvWeb != null) {
            // Back first steps through the page history and only leaves the activity when there is
            // none.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && wvWeb.canGoBack()) {
                wvWeb.goBack(); //返回上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (wvWeb != null) {
            wvWeb.onPause();
            // pauseTimers pauses JavaScript timers for every WebView in the process, so onResume
            // must call resumeTimers to undo it.
            wvWeb.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wvWeb != null) {
            wvWeb.onResume();
            wvWeb.resumeTimers();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick({R.id.img_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_right:
                showShare(); //分享
                break;


        }
    }

    @Override
    public void respAddProductCard(View view, String opertion) {
        // Ends the loading state begun by the cart branch of gotoProductiondetails.
        dismissLoading();
        ToastUtils.showToast("添加购物车成功");
    }

    @Override
    public void cartListView(ShoppingTrolleyEntity entity) {

    }

    /**
     * 获取JS返回的值
     */
    class DirectToJS {
        /**
         * Called from page script through window.android; opens the product list in mode '4' with
         * goodsType parsed as an int.
         */
        @JavascriptInterface
        public void getGoodsList(String smallTypeId, String goodsType) {  // 为js调用方法,必须加此標記
            ProductListActivity.startUp("", false, "4", "", smallTypeId, Integer.parseInt(goodsType));//商品列表
        }

        /**
         * Opens product details, passing categoryId parsed as an int in the goods-type position.
         */
        @JavascriptInterface
        public void getGoodsDetails(String goodsId, String categoryId) { //跳转商品详情
            ProductDetailActivity.startUp(goodsId, 0, 0, Integer.parseInt(categoryId)); //商品详情
        }

        @JavascriptInterface
        public void TRloginFailure(String reson) {
            // Login starts only for the reason 'tokenFailure' and only when no token is stored;
            // the result returns under request code 1.
            if (TextUtils.equals(reson, "tokenFailure")) {
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    startActivityForResult(new Intent(CommonH5Activity.this, LoginActivity.class), 1);
                }
            }
        }

        @JavascriptInterface
        public void TRYYFXMAddCart(String status, String reson) {
            if (TextUtils.equals(reson, "tokenFailure")) {
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    startActivityForResult(new Intent(CommonH5Activity.this, LoginActivity.class), 1);
                }
            } else if (TextUtils.equals(status, "success")) {
                ToastUtils.showToast("添加购物车成功");
            }
        }
    }
}
