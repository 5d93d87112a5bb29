/*
 * Shows a paged list of products for a keyword search or for one product group, with sort tabs, a
 * right-hand filter drawer for price bounds and option ticks, and an add-to-cart button on each
 * row. init reads the intent extras, builds the product adapter and the drawer adapter, and fires
 * the first request. requestProductListActivity() sends group browsing (type "3") to the group
 * endpoint and every other type to the general endpoint. Both requests build their parameters from
 * the shared state: pageindex, screenBigType, topPrice/lowPrice and the ticked drawer rows.
 * showProductType fills or extends the list and, on the first response, builds the drawer options;
 * an empty first page asks for recommendations, which getResRecommndView shows under an
 * empty-state row. onNewIntent resets sort, price, ticks and drawer state, then reloads.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.list;

import android.app.SharedElementCallback;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.internalPurchase.detail.PurchaseDetailActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.home.PurchaseHomeRecommendBean;
import com.GarsaFen.vc.ui.activitys.internalPurchase.search.PurchaseSearchActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.myRecord.FinishActivity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.product.ProductListCommendBean;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.GarsaFen.vc.ui.product.entitiy.ProductListFilterBean;
import com.GarsaFen.vc.ui.product.entitiy.ResProductSreachEntity;
import com.GarsaFen.vc.ui.product.entitiy.SelectListEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.ShoppingTrolleyActivity;
import com.GarsaFen.vc.views.AnimManager;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.KeyboardUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.SlimViewHolder;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//搜索,展示通用商品Activity
public class PurchaseListActivity extends BaseActivity<PurchaseListPresenter> implements PurchaseListView {


    /**
     * Intent extra keys; the startUp overloads write them, and init and onNewIntent read them
     * back.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_CHECK_GENERIC_ID = "CHECK_GENERIC_ID";
    private static final String KEY_CHECK_BRAND_ID = "CHECK_BRAND_ID";
    private static final String KEY_BRAND_NAME = "BRAND_NAME";
    private static final String KEY_SMALL_TYPEID_TEXT = "SMALL_TYPEID";
    private static final String KEY_BRAND_ID = "BRAND_ID";
    private static final String KEY_WORDS_TEXT = "keywords";
    private static final String IS_KEY_WORDS = "iskeywords";
    private static final String KEY_SELECTED_BRAND_ID = "SELECTED_BRAND_ID";
    private static final String KEY_SYMPTOM_ID = "SYMPTOM_ID";
    private static final String KEY_RED_CARD_ID = "redCardId";
    /**
     * Values for the type extra, sent to the server as "type"; the only one that changes behaviour
     * here is KEY_TYPE_CLASS, which routes both the first load and load-more to the group
     * endpoint.
     */
    public static final String KEY_TYPE_SCORCE_SHOPPING = "1";
    public static final String KEY_TYPE_ACTIVITY = "2";
    public static final String KEY_TYPE_CLASS = "3";
    public static final String KEY_TYPE_SEARCH = "4";
    public static final String KEY_TYPE_ACTIVITY_FIGHT = "5";
    public static final String KEY_TYPE_ACTIVITY_SPIKE = "6";
    public static final String KEY_TYPE_SPECIAL = "7";
    /**
     * Values for screenBigType, sent as "screenBigType"; the price tab switches between "3" and
     * "4" on repeated taps.
     */
    private static final String KEY_BIG_TYPE_DEFUALT = "1";//综合排序
    private static final String KEY_BIG_TYPE_QUANTITY = "2";//销量排序
    private static final String KEY_BIG_TYPE_PRICE_HIGHT_LOW = "3";//价格由高到低排序
    private static final String KEY_BIG_TYPE_PRICE_LOW_HIGHT = "4";//价格由低到高排序
    private static final String KEY_BIG_TYPE_GOODS_COMMIT = "5";//商品评论排序
    /**
     * Views bound by ButterKnife.bind in init; their ids come from activity_product_list.
     */
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.img_zixun)
    ImageView imgZixun;
    @BindView(R.id.et_content_search)
    TextView etContentSearch;
    @BindView(R.id.et_hint)
    TextView etHint;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_sreach)
    LinearLayout llSreach;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_complex)
    LinearLayout llComplex;
    @BindView(R.id.ll_quantity)
    LinearLayout llQuantity;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.iv_product_top)
    ImageView ivProductTop;
    @BindView(R.id.iv_product_bottom)
    ImageView ivProductBottom;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.ll_one_select)
    LinearLayout llOneSelect;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    /**
     * Grid in the filter drawer that shows SelectAdapter's title and option rows.
     */
    @BindView(R.id.rv_content)
    RecyclerView rvDrawerContent;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    /**
     * Main product list; it hosts productSlimAdapter and the skeleton placeholder shown until the
     * first page arrives.
     */
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    /**
     * Clicking this view opens the cart through the same branch as img_icon.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.ll_top)
    LinearLayout llTopCar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_jiesuan)
    TextView tvJiesuan;
    @BindView(R.id.tv_drawer_chongzhi)
    TextView tvDrawerChongzhi;
    @BindView(R.id.tv_drawer_ok)
    TextView tvDrawerOk;
    @BindView(R.id.et_price_high)
    EditText etPriceHigh;
    @BindView(R.id.et_price_low)
    EditText etPriceLow;
    /**
     * Underline indicators for the three sort tabs; after each tab click exactly one of them is
     * VISIBLE and the other two INVISIBLE.
     */
    @BindView(R.id.ll_unline_quantity)
    LinearLayout llUnlineQuantity;
    @BindView(R.id.ll_unline)
    LinearLayout llUnline;
    @BindView(R.id.ll_unline_price)
    LinearLayout llUnlinePrice;
    @BindView(R.id.ll_unline_complex)
    LinearLayout llUnlineComplex;
    /**
     * Pull-to-refresh reloads page 1; load-more asks for the next page and is enabled or disabled
     * after each response.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.ll_complex_select_list)
    LinearLayout llComplexSelectList;
    private AnimManager animManager;
    /**
     * Copied from the intent; equal to KEY_TYPE_CLASS selects the group endpoint, otherwise the
     * general one.
     */
    private String type;//搜索或者展示类型
    /**
     * Shown in the search box; requests never read this field, getProductList sends the box text
     * instead, and only when iskey is true.
     */
    private String keyworods;//搜索关键字
    /**
     * Forced to "0" when the extra is missing or empty, and by onNewIntent; only the group request
     * sends it.
     */
    private String smallTypeId;//根据分组id  展示某个分组的内容

    private SelectAdapter selectAdapter;//右侧筛选弹窗适配器
    /**
     * Starts as "1", the same value as KEY_BIG_TYPE_DEFUALT, so the first request uses the default
     * sort.
     */
    private String screenBigType = "1";//默认综合排序
    /**
     * True until a showProductType response builds the drawer options; onNewIntent sets it again
     * so the next response rebuilds them.
     */
    private boolean isSelect = true;//判断是否是刚进来

    /**
     * Committed only by the drawer's OK and reset buttons, not while typing; empty or null means
     * that bound is not applied.
     */
    private String topPrice;//最高价格
    private String lowPrice;//最低价格
    /**
     * Fallback brand from the intent, sent as brandId by both requests whenever no brand row is
     * ticked in the drawer.
     */
    private String brandId;//产商Id
    private boolean iskey;//是否是模糊匹配


    private String selectSymptomId;//选中的症状Id
    private String selectBrandid;//选中的品牌Id
    /**
     * Sent only by getProductList and only when non-empty; onNewIntent re-reads these two but
     * keeps redCardId, selectSymptomId and selectBrandid from the first intent.
     */
    private String checkGenericId;
    private String checkBrandId;
    private String redCardId;
    /**
     * 1-based page number: a fresh request resets it to 1, load-more increments it before sending,
     * and showProductType reads it to choose between replacing and appending.
     */
    private int pageindex = 1;
    List<SelectListEntity> selectListEntity = new ArrayList<>();//筛选分类信息
    private Map<Integer, String> idmap;
    /**
     * Drawer rows built from the first response: a title row (type 0) per condition followed by
     * its option rows (type 1); reset and onNewIntent untick them and hand them back to
     * selectAdapter.
     */
    private List<ProductListFilterBean> selectList;//右侧筛选列表
    /**
     * Brand and dosage-form options beyond the first eight; they are spliced into the adapter when
     * the "全部品牌" or "全部剂型" placeholder row is tapped.
     */
    private List<ProductListFilterBean> selectBrandList;
    private List<ProductListFilterBean> selectUnitList;
    /**
     * All goods loaded so far across pages, in order; productSlimAdapter is updated with this list
     * after every goods response.
     */
    List<ProductListBean.GoodsBean> listAdapter = new ArrayList<>();
    /**
     * Shimmering placeholder over rvProduct; showProductType hides it 100 ms after page 1 arrives.
     */
    SkeletonScreen skeletonScreen;
    SelectListEntity chooseBigTypeList;
    SlimAdapter productSlimAdapter;
    SlimAdapter drawerContentslimAdapter;

    /**
     * setContentView must come before ButterKnife.bind. The text watcher is attached before the
     * first setText, so the hint toggle also runs for the initial text. Both adapters are built
     * before the first request because the requests read selectAdapter's rows.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra(KEY_TYPE);
        keyworods = getIntent().getStringExtra(KEY_WORDS_TEXT);
        iskey = getIntent().getBooleanExtra(IS_KEY_WORDS, false);
        smallTypeId = getIntent().getStringExtra(KEY_SMALL_TYPEID_TEXT);
        brandId = getIntent().getStringExtra(KEY_BRAND_ID);
        String brandName = getIntent().getStringExtra(KEY_BRAND_NAME);
        selectSymptomId = getIntent().getStringExtra(KEY_SYMPTOM_ID);
        selectBrandid = getIntent().getStringExtra(KEY_SELECTED_BRAND_ID);
        checkGenericId = getIntent().getStringExtra(KEY_CHECK_GENERIC_ID);
        checkBrandId = getIntent().getStringExtra(KEY_CHECK_BRAND_ID);
        redCardId = getIntent().getStringExtra(KEY_RED_CARD_ID);
        // An empty or missing group id becomes "0", so the group request always sends a value.
        if(TextUtils.isEmpty(smallTypeId)){
            smallTypeId="0";
        }
        // Keeps exactly one of llContent (search text shown) and etHint (placeholder) visible,
        // depending on whether the box is empty.
        etContentSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    llContent.setVisibility(View.GONE);
                    etHint.setVisibility(View.VISIBLE);
                } else {
                    llContent.setVisibility(View.VISIBLE);
                    etHint.setVisibility(View.GONE);
                }
            }
        });
        // With a brand name the box reads keyword plus the brand in brackets, e.g. "cold" and
        // "Acme" give "cold(Acme)". That whole text is what getProductList sends as the keyword.
        if (!TextUtils.isEmpty(brandName)) {
            etContentSearch.setText(keyworods + "(" + brandName + ")");
        } else {
            etContentSearch.setText(keyworods);
        }
        productListInit();
        drawLayoutInit();
        // First load runs with pageindex 1; the skeleton set up in productListInit stays until
        // showProductType hides it.
        requestProductListActivity();
        // Hides the soft keyboard.
        KeyboardUtils.hideSoftInput(this);
        // Pull-to-refresh repeats the first-page request with the current sort, price bounds and
        // ticks.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            requestProductListActivity();
        });
        // Load-more uses the same endpoint as the first load, passing false so the page number is
        // incremented.
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            //分组展示时加载下一页
            if (TextUtils.equals(KEY_TYPE_CLASS, type)) {
                requestProductListActivity(false);
            } else {
                getProductList(false);
            }

        });
    }

    /**
     * Locks the filter drawer closed, so it cannot be swiped open and opens only through
     * openDrawer from the ll_choose click. Fills the location text and the price fields, wires the
     * customer-service icon, and creates the drawer's lists and adapter.
     */
    private void drawLayoutInit() {
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        tvAddress.setText(CApp.locationText);
        // Both bounds are still null here, so the price fields start empty.
        etPriceLow.setText(lowPrice);
        etPriceHigh.setText(topPrice);
        imgZixun.setOnClickListener(v -> OrderDetailsActivity.goKf(this, 2, 1, "", "", "", "", "", "", ""));

        idmap = new HashMap<>();
        selectList = new ArrayList<>();
        selectBrandList = new ArrayList<>();
        selectUnitList = new ArrayList<>();
        selectAdapter = new SelectAdapter();
        // The grid has 3 spans per line: title rows (type 0) take all 3, option rows take 1, so
        // options sit three to a line under their title.
        selectAdapter.setSpanSizeLookup((gridLayoutManager, i) -> selectAdapter.getItem(i).getType() == 0 ? 3 : 1);
        rvDrawerContent.setLayoutManager(new GridLayoutManager(this, 3));
        rvDrawerContent.setAdapter(selectAdapter);


    }

    /**
     * Registers four row types on one SlimAdapter, chosen by the class of each data item: a
     * loading placeholder, the empty-state header (ProductListCommendBean), a goods row
     * (GoodsBean) and a recommendation row (PurchaseHomeRecommendBean). The last two share one
     * layout. The method then attaches the back-to-top scroll listener and shows the skeleton.
     */
    private void productListInit() {
        productSlimAdapter = SlimAdapter.create()
                .register(R.layout.view_error_empty_loading, new SlimInjector<SlimViewHolder>() {
                    @Override
                    public void onInject(SlimViewHolder data, IViewInjector injector) {

                    }
                })
                .register(R.layout.item_product_list_empty, new SlimInjector<ProductListCommendBean>() {
                    @Override
                    public void onInject(ProductListCommendBean data, IViewInjector injector) {
                        // isHave is set by getResRecommndView when recommendations exist;
                        // INVISIBLE keeps the block's space, unlike GONE.
                        if (data.isHave()) {
                            injector.visible(R.id.ll_bang);
                        } else {
                            injector.invisible(R.id.ll_bang);
                        }
                        injector.clicked(R.id.llService, v -> {
                            OrderDetailsActivity.goKf(PurchaseListActivity.this, 2, 0, "", "", "", "", "", "", "");
                        });
                    }
                })
                .register(R.layout.item_framgnet_main_home_item_product4, new SlimInjector<ProductListBean.GoodsBean>() {
                    @Override
                    public void onInject(ProductListBean.GoodsBean data, IViewInjector injector) {
                        // The bound item is stored as the view tag, and the click handler reads
                        // the product from the tag.
                        injector.tag(R.id.ll_layout, data);
                        injector.clicked(R.id.ll_layout, v -> {
                            ProductListBean.GoodsBean tag = (ProductListBean.GoodsBean) v.getTag();
                            // Opens the detail page with the product id, the normalized image URL,
                            // this row's iv_pic view and 0 as the last argument.
                            PurchaseDetailActivity.startUp(String.valueOf(tag.getProductid()), StringUtils2.normalizeUrl(tag
                                            .getProductImage()),
                                    activity,
                                    injector.findViewById(R.id.iv_pic), 0);
                        });
                        // Both flags are turned into strings before comparing, so the test works
                        // for any type the getters return; only "1" shows the prescription or
                        // purchase-limit icon.
                        if (TextUtils.equals(String.valueOf(data.getIsPrescription()), "1")) {
                            injector.visible(R.id.iv_ischufang);
                        } else {
                            injector.gone(R.id.iv_ischufang);
                        }
                        if (TextUtils.equals(String.valueOf(data.getIsPurchaseLimit()), "1")) {
                            injector.visible(R.id.iv_isxiangou);
                        } else {
                            injector.gone(R.id.iv_isxiangou);
                        }
                        injector.text(R.id.tv_name, data.getProuductName());
                        injector.text(R.id.tv_spec, data.getSpecification());
                        injector.text(R.id.tv_company, data.getFactory_name());
                        // Splits the price at the first dot into a large integer part and a small
                        // fraction part, e.g. "12.5" shows "12." and "5". A price without a dot,
                        // e.g. "12", shows "12." and "00", and an empty or null price shows "0."
                        // and "00".
                        String price = data.getPrice();
                        if (!TextUtils.isEmpty(price)) {
                            if (price.indexOf(".") != -1) {
                                injector.text(R.id.tv_price, price.split("\\.")[0] + ".");
                                injector.text(R.id.tv_price2, price.split("\\.")[1]);
                            } else {
                                injector.text(R.id.tv_price, price + ".");
                                injector.text(R.id.tv_price2, "00");
                            }
                        } else {
                            injector.text(R.id.tv_price, "0.");
                            injector.text(R.id.tv_price2, "00");
                        }

                        // The offer tags are capped at one line. Old tags are removed before new
                        // ones are added because rows are reused while scrolling.
                        FlowLayout flowLayout = (FlowLayout) injector.findViewById(R.id.flowLayout);
                        flowLayout.setMaxLine(1);
                        //优惠List
                        if (data.getPreferentialList() != null && data.getPreferentialList().size() > 0) {
                            flowLayout.setVisibility(View.VISIBLE);
                            flowLayout.removeAllViews();
                            // Each offer string becomes a small tag with a 4 dp gap on its right.
                            for (String s : data.getPreferentialList()) {
                                TextView t = new TextView(PurchaseListActivity.this);
                                t.setTextSize(9);
                                t.setText(s);
                                t.setTextColor(Color.parseColor("#FB3914"));
                                t.setBackgroundResource(R.drawable.bg_strok_color_fb3914);
                                LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup
                                        .LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                l.setMargins(0, 0, DisplayUtil.dip2px(PurchaseListActivity.this, 4), 0);
                                t.setLayoutParams(l);
                                flowLayout.addView(t);
                            }
                        } else {
                            flowLayout.setVisibility(View.GONE);
                        }

                        //症状List
                        FlowLayout flowLayout2 = (FlowLayout) injector.findViewById(R.id.flowLayout2);
                        flowLayout2.setMaxLine(1);
                        // Symptom names arrive as one comma-separated string: "a,b" becomes two
                        // tags, while a name without a comma becomes a single tag. An empty string
                        // hides the layout.
                        if (!TextUtils.isEmpty(data.getSymptom_name())) {
                            flowLayout2.setVisibility(View.VISIBLE);
                            flowLayout2.removeAllViews();
                            if (data.getSymptom_name().indexOf(",") != -1) {
                                for (String s : data.getSymptom_name().split(",")) {
                                    TextView t = new TextView(PurchaseListActivity.this);
                                    t.setTextSize(10);
                                    t.setText(s);
                                    t.setTextColor(Color.parseColor("#8E8E8E"));
                                    t.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                    LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup
                                            .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    l.setMargins(0, 0, DisplayUtil.dip2px(PurchaseListActivity.this, 4), 0);
                                    t.setLayoutParams(l);
                                    flowLayout2.addView(t);
                                }
                            } else {
                                TextView t = new TextView(PurchaseListActivity.this);
                                t.setTextSize(10);
                                t.setText(data.getSymptom_name());
                                t.setTextColor(Color.parseColor("#8E8E8E"));
                                t.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                                        .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                l.setMargins(0, 0, DisplayUtil.dip2px(PurchaseListActivity.this, 4), 0);
                                t.setLayoutParams(l);
                                flowLayout2.addView(t);
                            }
                        } else {
                            flowLayout2.setVisibility(View.GONE);
                        }

                        // The item is tagged on the cart icon too, so the add-to-cart handler can
                        // read it back.
                        injector.tag(R.id.iv_card, data);
                        injector.tag(R.id.ll_layout, data);
                        // Without a stored token the user is sent to login. Otherwise a
                        // one-element list holding this product's id with quantity "1" is
                        // serialized with Gson and passed to the presenter along with "1".
                        injector.clicked(R.id.iv_card, v -> {
                            //加入购物车
                            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                                ActivityLauncher.startActivity(LoginActivity.class);
                            } else {
                                ProductListBean.GoodsBean tag = (ProductListBean.GoodsBean) v.getTag();
                                commodityInfo commodityInfo = new commodityInfo();
                                commodityInfo.commodityID = String.valueOf(tag.getProductid());
                                commodityInfo.commodityQuantity = "1";
                                List<commodityInfo> commodityInfos = new ArrayList<>();
                                commodityInfos.add(commodityInfo);
                                String json = new Gson().toJson(commodityInfos);
                                presenter.AddtoShoppingCartPresenter(json, "1");
                            }
                        });

                        // Loads the product image into iv_pic from the normalized URL.
                        ImageLoader2.loadImage(PurchaseListActivity.this, (ImageView) injector.findViewById(R.id.iv_pic),
                                ImageOptions
                                        .fromUrl(StringUtils2
                                                .normalizeUrl(data.getProductImage())));
                        // Bottom padding appears only on the last goods row, using the positions
                        // showProductType stamps; with 23 goods loaded, only the row with positon
                        // 22 gets it.
                        if (data.getPositon() == listAdapter.size() - 1) {
                            injector.visible(R.id.v_padding);
                        } else {
                            injector.gone(R.id.v_padding);
                        }
                    }
                }).register(R.layout.item_framgnet_main_home_item_product4, new SlimInjector<PurchaseHomeRecommendBean>() {
            @Override
            public void onInject(PurchaseHomeRecommendBean data, IViewInjector injector) {
                injector.tag(R.id.ll_layout, data);
                // Tapping a recommendation opens its detail page the same way a goods row does.
                injector.clicked(R.id.ll_layout, v -> {
                    PurchaseHomeRecommendBean tag = (PurchaseHomeRecommendBean) v.getTag();
                    PurchaseDetailActivity.startUp(String.valueOf(tag.getProductid()), StringUtils2.normalizeUrl(tag
                                    .getProductImage()),
                            activity,
                            injector.findViewById(R.id.iv_pic), 0);


                });

                if (TextUtils.equals(String.valueOf(data.getIsPrescription()), "1")) {
                    injector.visible(R.id.iv_ischufang);
                } else {
                    injector.gone(R.id.iv_ischufang);
                }
                injector.text(R.id.tv_name, data.getProuductName());
                injector.text(R.id.tv_spec, data.getSpecification());
                injector.text(R.id.tv_company, data.getFactory_name());
                String price = data.getPrice();
                if (!TextUtils.isEmpty(price)) {
                    if (price.indexOf(".") != -1) {
                        injector.text(R.id.tv_price, price.split("\\.")[0] + ".");
                        injector.text(R.id.tv_price2, price.split("\\.")[1]);
                    } else {
                        injector.text(R.id.tv_price, price + ".");
                        injector.text(R.id.tv_price2, "00");
                    }
                } else {
                    injector.text(R.id.tv_price, "0.");
                    injector.text(R.id.tv_price2, "00");
                }


                FlowLayout flowLayout = (FlowLayout) injector.findViewById(R.id.flowLayout);
                // Recommendations carry no offer tags, so that layout is always hidden.
                flowLayout.setVisibility(View.GONE);


                FlowLayout flowLayout2 = (FlowLayout) injector.findViewById(R.id.flowLayout2);
                flowLayout2.setMaxLine(1);
                if (!TextUtils.isEmpty(data.getSymptom_name())) {
                    flowLayout2.setVisibility(View.VISIBLE);
                    flowLayout2.removeAllViews();
                    if (data.getSymptom_name().indexOf(",") != -1) {
                        for (String s : data.getSymptom_name().split(",")) {
                            TextView t = new TextView(PurchaseListActivity.this);
                            t.setTextSize(10);
                            t.setText(s);
                            t.setTextColor(Color.parseColor("#8E8E8E"));
                            t.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            l.setMargins(0, 0, DisplayUtil.dip2px(PurchaseListActivity.this, 4), 0);
                            t.setLayoutParams(l);
                            flowLayout2.addView(t);
                        }
                    } else {
                        TextView t = new TextView(PurchaseListActivity.this);
                        t.setTextSize(10);
                        t.setText(data.getSymptom_name());
                        t.setTextColor(Color.parseColor("#8E8E8E"));
                        t.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        l.setMargins(0, 0, DisplayUtil.dip2px(PurchaseListActivity.this, 4), 0);
                        t.setLayoutParams(l);
                        flowLayout2.addView(t);
                    }
                } else {
                    flowLayout2.setVisibility(View.GONE);
                }

                injector.tag(R.id.iv_card, data);
                injector.tag(R.id.ll_layout, data);
                injector.clicked(R.id.iv_card, v -> {
                    //加入购物车
                    if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                        ActivityLauncher.startActivity(LoginActivity.class);
                    } else {
                        PurchaseHomeRecommendBean tag = (PurchaseHomeRecommendBean) v.getTag();
                        commodityInfo commodityInfo = new commodityInfo();
                        commodityInfo.commodityID = String.valueOf(tag.getProductid());
                        commodityInfo.commodityQuantity = "1";
                        List<commodityInfo> commodityInfos = new ArrayList<>();
                        commodityInfos.add(commodityInfo);
                        String json = new Gson().toJson(commodityInfos);
                        presenter.AddtoShoppingCartPresenter(json, "1");
                    }
                });

                // Loads the recommendation image into iv_pic from the normalized URL.
                ImageLoader2.loadImage(PurchaseListActivity.this, (ImageView) injector.findViewById(R.id.iv_pic),
                        ImageOptions
                                .fromUrl(StringUtils2.normalizeUrl(data
                                        .getProductImage())));

                // productRecommdEntities starts with the header row, so its size minus 2 is the
                // last recommendation's stamped position. With 5 recommendations the list holds 6
                // items and padding goes on position 4.
                if (data.getPosition() == productRecommdEntities.size() - 2) {
                    injector.visible(R.id.v_padding);
                } else {
                    injector.gone(R.id.v_padding);
                }
            }
        });
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setAdapter(productSlimAdapter);
        // Makes later updateData calls diff against the current rows.
        productSlimAdapter.enableDiff();
        // The back-to-top button shows once the first fully visible row index is above 2, i.e.
        // from the fourth row on. The visibility checks keep repeated scroll events from resetting
        // the same state.
        rvProduct.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstCompletelyVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition > 2) {
                    if (ivTop.getVisibility() == View.INVISIBLE) {
                        ivTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivTop.getVisibility() == View.VISIBLE) {
                        ivTop.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // Overlays ten frozen, shimmering placeholder rows from a loading layout on rvProduct,
        // with a 1200 ms duration, until the first goods response hides them.
        RecyclerViewSkeletonScreen.Builder of = Skeleton.bind(rvProduct);
        of = of.adapter(productSlimAdapter);
        of = of.shimmer(true);
        of = of.angle(0);
        of = of.color(R.color.white);
        of = of.frozen(true);
        of = of.duration(1200);
        of = of.count(10);
        of = of.load(R.layout.item_framgnet_main_home_item_product2_loading);
        skeletonScreen = of.show();

    }

    /**
     * Chooses the endpoint for a first-page load: group browsing uses the group request, every
     * other type the general one. Sort tabs, the drawer OK button, refresh and onNewIntent all
     * reload through here.
     */
    private void requestProductListActivity() {
        //分组展示与其他展示使用不同的接口
        if (TextUtils.equals(KEY_TYPE_CLASS, type)) {
            requestProductListActivity(true);
        } else {
            getProductList(true);
        }
    }

    /**
     * Same integer/fraction split the list rows use, applied to two given TextViews, e.g. "12.50"
     * sets "12." and "50".
     */
    private void setPrice(String price, TextView tvPrice, TextView tvPrice2) {
        if (!TextUtils.isEmpty(price)) {
            if (price.indexOf(".") != -1) {
                tvPrice.setText(price.split("\\.")[0] + ".");
                tvPrice2.setText(price.split("\\.")[1]);
            } else {
                tvPrice.setText(price + ".");
                tvPrice2.setText("00");
            }
        } else {
            tvPrice.setText("0.");
            tvPrice2.setText("00");
        }

    }

    @OnClick({R.id.img_icon, R.id.iv_clear, R.id.iv_top, R.id.ll_quantity, R.id.ll_price, R.id.ll_complex, R.id.ll_choose,
            R.id.tv_drawer_chongzhi, R.id.tv_drawer_ok, R.id.view, R.id.ll_sreach, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top://返回顶部
                rvProduct.scrollToPosition(0);
                break;
            case R.id.iv_clear://以空关键字打开搜索页
                PurchaseSearchActivity.startUp("");
                break;
            case R.id.iv_back://返回
                finish();
                break;
            // Opens the search page pre-filled with the current search box text.
            case R.id.ll_sreach:
                PurchaseSearchActivity.startUp(etContentSearch.getText().toString());
                break;
            // Opening the cart requires a stored token; without one the login screen opens
            // instead.
            case R.id.view:
            case R.id.img_icon://跳转到购物车
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    ActivityLauncher.startActivity(LoginActivity.class);
                } else {
                    startActivity(new Intent(this, ShoppingTrolleyActivity.class));
                }
                break;
            // Each sort tab sets screenBigType, shows only its own underline, restores both arrow
            // icons, shows the loading indicator and reloads from page 1.
            case R.id.ll_complex://综合排序
                screenBigType = KEY_BIG_TYPE_DEFUALT;
                llUnlineComplex.setVisibility(View.VISIBLE);
                llUnlineQuantity.setVisibility(View.INVISIBLE);
                llUnlinePrice.setVisibility(View.INVISIBLE);
                ivProductTop.setVisibility(View.VISIBLE);
                ivProductBottom.setVisibility(View.VISIBLE);
                showLoading();
                requestProductListActivity();
                break;
            // Price taps cycle the order. From any non-price sort the first tap gives "4" (low to
            // high) with the bottom arrow hidden. The next tap gives "3" (high to low) with the
            // top arrow hidden, and the one after returns to "4".
            case R.id.ll_price://价格排序
                llUnlineComplex.setVisibility(View.INVISIBLE);
                llUnlineQuantity.setVisibility(View.INVISIBLE);
                llUnlinePrice.setVisibility(View.VISIBLE);
                ivProductTop.setVisibility(View.VISIBLE);
                ivProductBottom.setVisibility(View.VISIBLE);
                if (TextUtils.equals(screenBigType, KEY_BIG_TYPE_PRICE_HIGHT_LOW)) {
                    screenBigType = KEY_BIG_TYPE_PRICE_LOW_HIGHT;
                    ivProductBottom.setVisibility(View.GONE);
                } else if (TextUtils.equals(screenBigType, KEY_BIG_TYPE_PRICE_LOW_HIGHT)) {
                    ivProductTop.setVisibility(View.GONE);
                    screenBigType = KEY_BIG_TYPE_PRICE_HIGHT_LOW;
                } else {
                    ivProductBottom.setVisibility(View.GONE);
                    screenBigType = KEY_BIG_TYPE_PRICE_LOW_HIGHT;
                }
                showLoading();
                requestProductListActivity();
                break;
            case R.id.ll_quantity://销量排序
                llUnlineComplex.setVisibility(View.INVISIBLE);
                llUnlineQuantity.setVisibility(View.VISIBLE);
                llUnlinePrice.setVisibility(View.INVISIBLE);
                screenBigType = KEY_BIG_TYPE_QUANTITY;
                ivProductTop.setVisibility(View.VISIBLE);
                ivProductBottom.setVisibility(View.VISIBLE);
                showLoading();
                requestProductListActivity();
                break;
            case R.id.ll_choose://展开右侧选择框
                drawerlayout.openDrawer(Gravity.RIGHT);
                break;
            // Reset clears both price fields and commits the empty bounds right away. It unticks
            // every row in selectList and repopulates the adapter from it, but it sends no
            // request; the list reloads only when OK is pressed.
            case R.id.tv_drawer_chongzhi://筛选界面重置
                etPriceHigh.setText("");
                etPriceLow.setText("");
                topPrice = etPriceHigh.getText().toString();
                lowPrice = etPriceLow.getText().toString();
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).isSelect()) {
                        selectList.get(i).setSelect(false);
                    }
                }
                selectAdapter.replaceData(selectList);

                break;
            // Checks run in order: a non-numeric low price, then a non-numeric high price, then
            // low above high (e.g. low 50, high 20). Each failure shows a toast and leaves the
            // drawer open. On success the drawer closes, and the filter icon turns highlighted if
            // any price bound is set or any adapter row is ticked. The list then reloads from page
            // 1.
            case R.id.tv_drawer_ok://筛选界面确定
                topPrice = etPriceHigh.getText().toString();
                lowPrice = etPriceLow.getText().toString();
                if (!TextUtils.isEmpty(lowPrice) && !StringUtils2.isNumeric(lowPrice)) {
                    ToastUtils.showToast("请输入正确的价格");
                } else if (!TextUtils.isEmpty(topPrice) && !StringUtils2.isNumeric(topPrice)) {
                    ToastUtils.showToast("请输入正确的价格");
                } else if (!TextUtils.isEmpty(topPrice) && !TextUtils.isEmpty(lowPrice) && Double.parseDouble
                        (lowPrice) > Double
                        .parseDouble(topPrice)) {
                    ToastUtils.showToast("价格区间输入错误");
                } else {
                    drawerlayout.closeDrawers();
                    boolean pan = false;

                    // Scans the adapter's current rows, which include any spliced-in overflow
                    // options, and stops at the first ticked one.
                    for (int i = 0; i < selectAdapter.getData().size(); i++) {
                        if (selectAdapter.getItem(i).isSelect()) {
                            pan = true;
                            break;
                        }
                    }

                    if (TextUtils.isEmpty(topPrice) && TextUtils.isEmpty(lowPrice) && !pan) {
                        ivChoose.setImageResource(R.mipmap.jieguo_shaixuan);
                    } else {
                        ivChoose.setImageResource(R.mipmap.jieguo_shaixuan_hong);
                    }
                    showLoading();
                    requestProductListActivity();
                }
                break;
        }
    }

    /**
     * Builds the general-endpoint request. true starts from page 1 and false fetches the next
     * page. Optional values (keyword, symptom, selected brand, red card, price bounds, generic and
     * brand check ids) are added only when set, and the keyboard is hidden after sending.
     */
    private void getProductList(boolean state) {
        if (state) {
            pageindex = 1;
        } else
            ++pageindex;

        Map<String, String> paramsMap = new HashMap<>();
        String content = etContentSearch.getText().toString();
        paramsMap.put("screenBigType", screenBigType);
        paramsMap.put("type", type);
        // Only a fuzzy search sends the keyword, and the keyword sent is the box text, which may
        // include the bracketed brand name.
        if (iskey) {
            paramsMap.put("keyword", content);
        }
        if (!TextUtils.isEmpty(selectSymptomId))
            paramsMap.put("selectSymptomId", selectSymptomId);
        if (!TextUtils.isEmpty(selectBrandid))
            paramsMap.put("selectBrandId", selectBrandid);
        if (!TextUtils.isEmpty(redCardId))
            paramsMap.put("redCardId", redCardId);
        paramsMap.put("latitude", CApp.latitude);
        paramsMap.put("longitude", CApp.longitude);

        paramsMap.put("pageindex", String.valueOf(pageindex));
        // Page size is fixed at 10; the load-more rule in the response handlers relies on full
        // pages of 10.
        paramsMap.put("pagesize", "10");
        if (!TextUtils.isEmpty(topPrice)) {
            paramsMap.put("topPrice", topPrice);
        }
        if (!TextUtils.isEmpty(lowPrice)) {
            paramsMap.put("lowPrice", lowPrice);
        }
        if (!TextUtils.isEmpty(checkBrandId)) {
            paramsMap.put("checkBrandId", checkBrandId);
        }
        if (!TextUtils.isEmpty(checkGenericId)) {
            paramsMap.put("checkGenericId", checkGenericId);
        }
        //可能存在多选
        String yiyao = "";
        String brandIds = "";
        String jixing = "";
        String usePerson = "";

        for (int i = 0; i < selectAdapter.getData().size(); i++) {
            if (selectAdapter.getItem(i).isSelect()) {
                if (TextUtils.equals("处方药", selectAdapter.getItem(i).getName_ch())) {
                    yiyao += selectAdapter.getItem(i).getId() + ",";
                }
                if (TextUtils.equals("品牌", selectAdapter.getItem(i).getName_ch())) {
                    brandIds += selectAdapter.getItem(i).getId() + ",";
                }
                if (TextUtils.equals("药品剂型", selectAdapter.getItem(i).getName_ch())) {
                    jixing += selectAdapter.getItem(i).getId() + ",";
                }
                if (TextUtils.equals("适合人群", selectAdapter.getItem(i).getName_ch())) {
                    usePerson += selectAdapter.getItem(i).getId() + ",";
                }
            }
        }
        yiyao = !yiyao.isEmpty() && yiyao.contains(",") ? yiyao.substring
                (0, yiyao.length() - 1) : yiyao;
        if (!brandIds.isEmpty() && brandIds.contains(",")) {
            brandIds = brandIds.substring(0, brandIds.length() - 1);
        }
        // When no brand row is ticked, the brand id from the intent is sent instead, or "" if
        // there is none.
        if (TextUtils.isEmpty(brandIds)) {
            if (TextUtils.isEmpty(brandId)) {
                brandIds = "";
            } else {
                brandIds = brandId;
            }
        }
        jixing = !jixing.isEmpty() && jixing.contains(",") ? jixing.substring
                (0, jixing
                        .length() - 1) : jixing;
        usePerson = !usePerson.isEmpty() && usePerson.contains(",") ? usePerson.substring(0, usePerson.length() -
                1) :
                usePerson;

        paramsMap.put("isPrescription", yiyao);
        paramsMap.put("brandId", brandIds);
        paramsMap.put("medicinetypename", jixing);
        // Sends "0" for personId when no suitable-people option is ticked; the other three groups
        // are sent as empty strings when nothing is ticked.
        paramsMap.put("personId", TextUtils.isEmpty(usePerson) ? "0" : usePerson);
        presenter.getProductListPresenter(paramsMap);
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Builds the group-endpoint request and uses the same page logic as getProductList. It always
     * sends smallTypeId and both price bounds, even when these are empty or null. It sends no
     * keyword, symptom, selected brand, red card or check ids. The drawer ticks are joined and
     * defaulted exactly as in getProductList.
     */
    private void requestProductListActivity(boolean state) {
        if (state) {
            pageindex = 1;
        } else
            ++pageindex;

        Map<String, String> paramsMap = new HashMap<>();
        String content = etContentSearch.getText().toString();
        paramsMap.put("smallTypeId", smallTypeId);
        paramsMap.put("screenBigType", screenBigType);
        paramsMap.put("type", type);
        paramsMap.put("latitude", CApp.latitude);
        paramsMap.put("longitude", CApp.longitude);
        paramsMap.put("topPrice", topPrice);
        paramsMap.put("lowPrice", lowPrice);
        paramsMap.put("pageindex", String.valueOf(pageindex));
        paramsMap.put("pagesize", "10");
        //可能存在多选
        String yiyao = "";
        String brandIds = "";
        String jixing = "";
        String usePerson = "";

        for (int i = 0; i < selectAdapter.getData().size(); i++) {
            if (selectAdapter.getItem(i).isSelect()) {
                if (TextUtils.equals("处方药", selectAdapter.getItem(i).getName_ch())) {
                    yiyao += selectAdapter.getItem(i).getId() + ",";
                }
                if (TextUtils.equals("品牌", selectAdapter.getItem(i).getName_ch())) {
                    brandIds += selectAdapter.getItem(i).getId() + ",";
                }
                if (TextUtils.equals("药品剂型", selectAdapter.getItem(i).getName_ch())) {
                    jixing += selectAdapter.getItem(i).getId() + ",";
                }
                if (TextUtils.equals("适合人群", selectAdapter.getItem(i).getName_ch())) {
                    usePerson += selectAdapter.getItem(i).getId() + ",";
                }
            }
        }
        yiyao = !yiyao.isEmpty() && yiyao.contains(",") ? yiyao.substring(0, yiyao.length() - 1) : yiyao;
        if (!brandIds.isEmpty() && brandIds.contains(",")) {
            brandIds = brandIds.substring(0, brandIds.length() - 1);
        }
        if (TextUtils.isEmpty(brandIds)) {
            if (TextUtils.isEmpty(brandId)) {
                brandIds = "";
            } else {
                brandIds = brandId;
            }
        }
        jixing = !jixing.isEmpty() && jixing.contains(",") ? jixing.substring(0, jixing.length() - 1) : jixing;
        usePerson = !usePerson.isEmpty() && usePerson.contains(",") ? usePerson.substring(0, usePerson.length() -
                1) : usePerson;

        paramsMap.put("isPrescription", yiyao);
        paramsMap.put("brandId", brandIds);
        paramsMap.put("medicinetypename", jixing);
        paramsMap.put("personId", TextUtils.isEmpty(usePerson) ? "0" : usePerson);

        presenter.getProductTypePresenter(paramsMap);
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected PurchaseListPresenter createPresenter() {
        return new PurchaseListPresenter(this);
    }

    /**
     * On a FinishActivity event whose isFinish is true, the activity closes and plays its exit
     * transition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FinishActivity activity) {
        if (activity.isFinish()) {
            supportFinishAfterTransition();
        }
    }

    @Override
    public void getSearchKeyWords(SearchRecommondContentEntity searchEntity) {

    }

    /**
     * Only stops the refresh and load-more indicators and decides whether load-more stays on; the
     * product list itself is not touched here.
     */
    @Override
    public void showProductBySearchView(List<ResProductSreachEntity> productSelectLists) {
        if (null != srlRefresh && srlRefresh.isRefreshing()) {
            srlRefresh.finishRefresh();
        }
        if (null != srlRefresh && srlRefresh.isLoading()) {
            srlRefresh.finishLoadMore();
        }

        // A non-empty result that is a multiple of 10 (10, 20, ...) may have another page; any
        // other count (e.g. 7) or an empty result turns load-more off.
        if (productSelectLists.size() > 0 && productSelectLists.size() % 10 == 0) {
            srlRefresh.setEnableLoadMore(true);
        } else {
            srlRefresh.setEnableLoadMore(false);
        }
    }

    @Override
    public void AddtoShoppingCart() {
        ToastUtils.showToast("添加购物车成功");
    }

    /**
     * The empty-state header followed by recommendations; the recommendation row's last-row
     * padding test reads its size.
     */
    private List<Object> productRecommdEntities;

    /**
     * Replaces the list with an empty-state header followed by the recommendations. isHave says
     * whether any recommendations came back. Each recommendation is stamped with its index from 0
     * for the padding check. Load-more is turned off because recommendations are not paged.
     */
    @Override
    public void getResRecommndView(List<PurchaseHomeRecommendBean> productRecommdLists) {
        productRecommdEntities = new ArrayList<>();
        ProductListCommendBean productListCommendBean = new ProductListCommendBean();
        if (productRecommdLists != null && !productRecommdLists.isEmpty()) {
            productListCommendBean.setHave(true);
        } else {
            productListCommendBean.setHave(false);
        }
        productListCommendBean.setContent("抱歉，没找到商品");
        productRecommdEntities.add(productListCommendBean);
        if (productRecommdLists != null) {
            for (int i = 0; i < productRecommdLists.size(); i++) {
                productRecommdLists.get(i).setPosition(i);
            }

            productRecommdEntities.addAll(productRecommdLists);
        }

        productSlimAdapter.updateData(productRecommdEntities);
        srlRefresh.setEnableLoadMore(false);
    }

    //Adapter内部类
    private class SelectAdapter extends BaseMultiItemQuickAdapter<ProductListFilterBean, BaseViewHolder>
            implements
            BaseQuickAdapter.OnItemClickListener {

        public SelectAdapter() {
            // Starts with no data; rows arrive through replaceData from showProductType, the reset
            // button and onNewIntent.
            super(null);
            addItemType(0, R.layout.item_product_drawlayout_item_title);
            addItemType(1, R.layout.item_product_drawlayout_item_content);
            setOnItemClickListener(this);
        }

        /**
         * Taps on titles are ignored. Tapping a ticked option unticks it. Tapping a "全部品牌" or
         * "全部剂型" placeholder replaces that row in place with the overflow list, e.g. a placeholder
         * at row 12 with 5 overflow brands becomes rows 12 to 16. Any other tap ticks the option.
         * Changes are refreshed with payload 1, so only the selected state is rebound.
         */
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (getItem(position).getType() == 0)
                return;
            if (getItem(position).isSelect()) {
                getItem(position).setSelect(false);
            } else {
                if (TextUtils.equals("全部品牌", getItem(position).getName())) {

                    remove(position);
                    addData(position, (selectBrandList));
                    return;
                } else if (TextUtils.equals("全部剂型", getItem(position).getName())) {
                    remove(position);
                    addData(position, (selectUnitList));
                    return;
                }
                getItem(position).setSelect(true);
            }
            notifyItemChanged(position, 1);

        }

        /**
         * Title rows show the group's name_ch. Option rows show the option name, and their
         * selected state follows isSelect, so the layout can style ticked options.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, ProductListFilterBean item) {

            if (helper.getItemViewType() == 0) {
                //bigItem
                helper.setText(R.id.tv_product_item, item.getName_ch());
            } else {
                helper.setText(R.id.tv_product_select_item, item.getName()).getView(R.id
                        .tv_product_select_item)
                        .setSelected(item.isSelect());
            }
        }

        /**
         * A full bind happens only without payloads; with a payload only the selected state is
         * updated, and the text stays as it is.
         */
        @Override
        protected void convertPayloads(BaseViewHolder helper, ProductListFilterBean item, @NonNull List<Object>
                payloads) {

            if (payloads.isEmpty())
                convert(helper, item);
            else
                helper.getView(R.id.tv_product_select_item).setSelected(item.isSelect());
        }
    }


    /**
     * Sends an empty group id, which init turns into "0".
     */
    public static void startUp(String keyworods, boolean b, String type) {
        ActivityLauncher.startActivity(PurchaseListActivity.class, intent -> {
            intent.putExtra(KEY_WORDS_TEXT, keyworods);
            intent.putExtra(IS_KEY_WORDS, b);
            intent.putExtra(KEY_TYPE, type);
            intent.putExtra(KEY_SMALL_TYPEID_TEXT, "");
        });
    }

    /**
     * @param keyworods         搜索关键字
     * @param b                 false  非模糊匹配
     * @param type              搜索类型
     * @param CHECK_GENERIC_ID  商品通用名ID
     * @param CHECK_BRAND_ID    品牌ID
     * @param brandName         选中的品牌名
     */
    public static void startUps(String keyworods, boolean b, String type, String CHECK_GENERIC_ID, String
            CHECK_BRAND_ID, String brandName) {
        // The brand name only changes the search box text. CHECK_GENERIC_ID and CHECK_BRAND_ID are
        // sent only by the general endpoint, i.e. for any type other than KEY_TYPE_CLASS.
        ActivityLauncher.startActivity(PurchaseListActivity.class, intent -> {
            intent.putExtra(KEY_WORDS_TEXT, keyworods);
            intent.putExtra(IS_KEY_WORDS, b);
            intent.putExtra(KEY_TYPE, type);
            intent.putExtra(KEY_CHECK_GENERIC_ID, CHECK_GENERIC_ID);
            intent.putExtra(KEY_CHECK_BRAND_ID, CHECK_BRAND_ID);
            intent.putExtra(KEY_BRAND_NAME, brandName);
        });
    }

    /**
     * The group id reaches the server only when type is KEY_TYPE_CLASS, since only the group
     * request sends smallTypeId.
     */
    public static void startUp(String keyworods, boolean b, String type, String smilltypeId) {
        ActivityLauncher.startActivity(PurchaseListActivity.class, intent -> {
            intent.putExtra(KEY_WORDS_TEXT, keyworods);
            intent.putExtra(IS_KEY_WORDS, b);
            intent.putExtra(KEY_TYPE, type);
            intent.putExtra(KEY_SMALL_TYPEID_TEXT, smilltypeId);
        });
    }



    /**
     * Reuses this activity for a new launch. setIntent comes first so the getIntent calls below
     * read the new extras. The method shows the skeleton again and re-reads type, keyword, fuzzy
     * flag and check ids, forcing the group id to "0". It then restores the default sort and its
     * underline, clears price bounds and ticks, sets isSelect so the next response rebuilds the
     * drawer, clears the filter icon highlight and reloads.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        RecyclerViewSkeletonScreen.Builder of = Skeleton.bind(rvProduct);
        of = of.adapter(productSlimAdapter);
        of = of.shimmer(true);
        of = of.angle(0);
        of = of.color(R.color.white);
        of = of.frozen(true);
        of = of.duration(1200);
        of = of.count(10);
        of = of.load(R.layout.item_framgnet_main_home_item_product2_loading);
        skeletonScreen = of.show();
        type = getIntent().getStringExtra(KEY_TYPE);
        keyworods = getIntent().getStringExtra(KEY_WORDS_TEXT);
        iskey = getIntent().getBooleanExtra(IS_KEY_WORDS, false);
        checkGenericId = getIntent().getStringExtra(KEY_CHECK_GENERIC_ID);
        checkBrandId = getIntent().getStringExtra(KEY_CHECK_BRAND_ID);
        String brandName = getIntent().getStringExtra(KEY_BRAND_NAME);
        smallTypeId = "0";
        if (!TextUtils.isEmpty(brandName)) {
            etContentSearch.setText(keyworods + "(" + brandName + ")");
        } else {
            etContentSearch.setText(keyworods);
        }
        isSelect = true;
        screenBigType = KEY_BIG_TYPE_DEFUALT;
        llUnlineComplex.setVisibility(View.VISIBLE);
        llUnlineQuantity.setVisibility(View.INVISIBLE);
        llUnlinePrice.setVisibility(View.INVISIBLE);
        ivProductTop.setVisibility(View.VISIBLE);
        ivProductBottom.setVisibility(View.VISIBLE);

        etPriceHigh.setText("");
        etPriceLow.setText("");
        topPrice = etPriceHigh.getText().toString();
        lowPrice = etPriceLow.getText().toString();
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).isSelect()) {
                selectList.get(i).setSelect(false);
            }
        }
        selectAdapter.replaceData(selectList);
        ivChoose.setImageResource(R.mipmap.jieguo_shaixuan);
        requestProductListActivity();
    }


    /**
     * The brand ids and symptom id are sent only by getProductList, as selectBrandId and
     * selectSymptomId.
     */
    public static void startUp(String keyworods, boolean b, String type, String smilltypeId, String
            brandIds, String syptomId) {
        ActivityLauncher.startActivity(PurchaseListActivity.class, intent -> {
            intent.putExtra(KEY_WORDS_TEXT, keyworods);
            intent.putExtra(IS_KEY_WORDS, b);
            intent.putExtra(KEY_TYPE, type);
            intent.putExtra(KEY_SMALL_TYPEID_TEXT, smilltypeId);
            intent.putExtra(KEY_SELECTED_BRAND_ID, brandIds);
            intent.putExtra(KEY_SYMPTOM_ID, syptomId);
        });
    }


    /**
     * Handles a goods page. It stops the loading and refresh indicators. Load-more is enabled only
     * for a non-empty page whose size is a multiple of 10. Page 1 replaces the list; later pages
     * append to it. On the first response it also builds the drawer options.
     */
    @Override
    public void showProductType(ProductListBean productBigClassEntity) {
        dismissLoading();
        if (null != srlRefresh && srlRefresh.isRefreshing()) {
            srlRefresh.finishRefresh();
        }
        if (null != srlRefresh && srlRefresh.isLoading()) {
            srlRefresh.finishLoadMore();
        }

        if (productBigClassEntity.getGoods().size() > 0 && productBigClassEntity.getGoods().size() % 10 == 0) {
            srlRefresh.setEnableLoadMore(true);
        } else {
            srlRefresh.setEnableLoadMore(false);
        }

        // Page 1 stamps positions from 0, e.g. 10 goods get 0 to 9. An empty first page requests
        // recommendations; a non-empty one enables load-more even if it holds fewer than 10 items.
        // The skeleton is hidden 100 ms after the update.
        if (pageindex == 1) {
            listAdapter.clear();
            for (int i = 0; i < productBigClassEntity.getGoods().size(); i++) {
                productBigClassEntity.getGoods().get(i).setPositon(i);
            }
            listAdapter.addAll(productBigClassEntity.getGoods());
            if (listAdapter.isEmpty()) {
                presenter.requestRecommdPresenter1();
            } else {
                srlRefresh.setEnableLoadMore(true);
            }
            productSlimAdapter.updateData(listAdapter);
            rvProduct.postDelayed(() -> skeletonScreen.hide(), 100);
        } else {
            // Appended goods continue the numbering, e.g. with 10 already loaded a new page of 10
            // is stamped 10 to 19.
            int item = listAdapter.size();
            for (int i = 0; i < productBigClassEntity.getGoods().size(); i++) {
                productBigClassEntity.getGoods().get(i).setPositon(i + item);
            }
            listAdapter.addAll(productBigClassEntity.getGoods());
            productSlimAdapter.updateData(listAdapter);

        }


        // Runs once per isSelect reset. Conditions with no options are skipped, and each remaining
        // condition adds a title row. Brand and dosage form with more than 9 options keep the
        // first 8 inline and put an "all" placeholder in the ninth slot; options from index 8 on
        // go to the overflow list. For example, 12 brands give 8 inline rows, one placeholder and
        // 4 overflow entries. Groups with 9 or fewer options, and all other groups, are listed in
        // full.
        if (isSelect) {
            isSelect = false;
            selectList.clear();

            // With no conditions at all the method returns before replaceData, so the adapter
            // keeps its previous rows even though selectList was just cleared.
            if (productBigClassEntity.getCondition() == null || productBigClassEntity.getCondition().isEmpty())
                return;
            for (int i = 0; i < productBigClassEntity.getCondition().size(); i++) {
                if (productBigClassEntity.getCondition().get(i).getList() == null || productBigClassEntity
                        .getCondition()
                        .get(i).getList().isEmpty()) {
                    continue;
                }
                selectList.add(new ProductListFilterBean(0, "", productBigClassEntity.getCondition().get(i)
                        .getName(), productBigClassEntity.getCondition().get(i).getName_ch()));
                if (TextUtils.equals("品牌", productBigClassEntity.getCondition()
                        .get(i).getName_ch())) {
                    if (productBigClassEntity.getCondition().get(i).getList().size() > 9) {
                        for (int j = 0; j < productBigClassEntity.getCondition().get(i).getList().size(); j++) {
                            if (j < 8) {
                                selectList.add(new ProductListFilterBean(1, productBigClassEntity.getCondition
                                        ().get(i).getList().get(j).getId(), productBigClassEntity.getCondition
                                        ().get(i).getList().get(j).getName(), productBigClassEntity.getCondition
                                        ().get(i).getName_ch()));
                            } else if (j == 8) {
                                selectList.add(new ProductListFilterBean(1, "", "全部品牌", productBigClassEntity
                                        .getCondition().get(i).getName_ch()));
                                selectBrandList.add(new ProductListFilterBean(1, productBigClassEntity
                                        .getCondition().get(i).getList().get(j).getId(),
                                        productBigClassEntity
                                                .getCondition().get(i).getList().get(j).getName(),
                                        productBigClassEntity
                                                .getCondition().get(i).getName_ch()));
                            } else {
                                selectBrandList.add(new ProductListFilterBean(1, productBigClassEntity
                                        .getCondition().get(i).getList().get(j).getId(),
                                        productBigClassEntity
                                                .getCondition().get(i).getList().get(j).getName(),
                                        productBigClassEntity
                                                .getCondition().get(i).getName_ch()));
                            }
                        }
                    } else {
                        for (int j = 0; j < productBigClassEntity.getCondition().get(i).getList().size(); j++) {
                            selectList.add(new ProductListFilterBean(1, productBigClassEntity.getCondition().get
                                    (i)
                                    .getList().get(j).getId(), productBigClassEntity.getCondition().get(i).getList()
                                    .get(j)
                                    .getName(), productBigClassEntity.getCondition().get(i).getName_ch()));

                        }
                    }
                } else if (TextUtils.equals("药品剂型", productBigClassEntity.getCondition()
                        .get(i).getName_ch())) {
                    if (productBigClassEntity.getCondition().get(i).getList().size() > 9) {
                        for (int j = 0; j < productBigClassEntity.getCondition().get(i).getList().size(); j++) {
                            if (j < 8) {
                                selectList.add(new ProductListFilterBean(1, productBigClassEntity.getCondition
                                        ().get(i).getList().get(j).getId(), productBigClassEntity.getCondition
                                        ().get(i).getList().get(j).getName(), productBigClassEntity.getCondition
                                        ().get(i).getName_ch()));
                            } else if (j == 8) {
                                selectList.add(new ProductListFilterBean(1, "", "全部剂型", productBigClassEntity
                                        .getCondition().get(i).getName_ch()));
                                selectUnitList.add(new ProductListFilterBean(1, productBigClassEntity
                                        .getCondition().get(i).getList().get(j).getId(),
                                        productBigClassEntity
                                                .getCondition().get(i).getList().get(j).getName(),
                                        productBigClassEntity
                                                .getCondition().get(i).getName_ch()));
                            } else {
                                selectUnitList.add(new ProductListFilterBean(1, productBigClassEntity
                                        .getCondition().get(i).getList().get(j).getId(),
                                        productBigClassEntity
                                                .getCondition().get(i).getList().get(j).getName(),
                                        productBigClassEntity
                                                .getCondition().get(i).getName_ch()));
                            }
                        }
                    } else {
                        for (int j = 0; j < productBigClassEntity.getCondition().get(i).getList().size(); j++) {
                            selectList.add(new ProductListFilterBean(1, productBigClassEntity.getCondition
                                    ().get(i).getList().get(j).getId(), productBigClassEntity.getCondition
                                    ().get(i).getList().get(j).getName(), productBigClassEntity.getCondition
                                    ().get(i).getName_ch()));
                        }
                    }
                } else {
                    for (int j = 0; j < productBigClassEntity.getCondition().get(i).getList().size(); j++) {
                        selectList.add(new ProductListFilterBean(1, productBigClassEntity.getCondition().get(i)
                                .getList
                                        ().get(j)
                                .getId(), productBigClassEntity.getCondition().get(i).getList().get(j)
                                .getName(), productBigClassEntity.getCondition().get(i).getName_ch()));

                    }
                }

            }
            selectAdapter.replaceData(selectList);
        }

    }

    @Override
    protected void bindEvent() {

    }


    /**
     * The red card id is sent only by getProductList, and only when non-empty.
     */
    public static void startUp(String keyworods, boolean b, String type, String smilltypeId, String
            redCardId) {
        ActivityLauncher.startActivity(PurchaseListActivity.class, intent -> {
            intent.putExtra(KEY_WORDS_TEXT, keyworods);
            intent.putExtra(IS_KEY_WORDS, b);
            intent.putExtra(KEY_TYPE, type);
            intent.putExtra(KEY_SMALL_TYPEID_TEXT, smilltypeId);
            intent.putExtra(KEY_RED_CARD_ID, redCardId);
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1 with RESULT_OK, it reopens the detail page 100 ms later, passing the
        // int "type" extra as the position together with productid, productImage and ivPic.
        if (resultCode == RESULT_OK && requestCode == 1) {
            int position = data.getIntExtra("type", 0);
            rvProduct.postDelayed(() -> PurchaseDetailActivity.startUp(productid,
                    StringUtils2
                            .normalizeUrl(productImage), activity, ivPic, position), 100);
        }
    }

    private String productid;
    private String productImage;
    private View ivPic;

    /**
     * Back first closes an open filter drawer; only a second press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (drawerlayout.isDrawerOpen(Gravity.END)) {
            drawerlayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    private ArrayList<String> urls = new ArrayList<>();
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // On API 22 and above, when bundle holds an index, the exit transition's shared
            // elements are replaced by the iv_pic view of the row at that index, keyed by urls at
            // the same index. bundle is then cleared, so the remap applies once.
            setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    if (bundle != null) {
                        int index = bundle.getInt("index", 0);
                        sharedElements.clear();
                        names.clear();
                        ImageView qqHead = (ImageView) rvProduct.getLayoutManager().findViewByPosition(index)
                                .findViewById
                                        (R.id
                                                .iv_pic);
                        sharedElements.put(urls.get(index), qqHead);
                        bundle = null;
                    }
                }
            });
        }
    }

}
