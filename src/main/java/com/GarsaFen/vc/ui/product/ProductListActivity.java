/*
 * Shows a paged product list that is opened by one of the static startUp overloads and filled from
 * one of two presenter requests, picked by the "type" extra. The sort tabs, the right-hand filter
 * drawer, pull-to-refresh, load-more, the location event and a new intent all lead back to one of
 * the two request builders. Each builder reads the sort key, the price range and the drawer
 * selections from shared fields and resets or advances pageindex. The presenter replies through
 * showProductType, getResRecommndView and the other view callbacks, which redraw the list. The
 * first reply for each intent also builds the filter drawer. A second presenter adds items to the
 * cart, and its replies update the bottom cart bar and play the fly-to-cart animation.
 */
package com.GarsaFen.vc.ui.product;

import android.app.SharedElementCallback;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.myRecord.FinishActivity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.GarsaFen.vc.ui.product.entitiy.ProductListFilterBean;
import com.GarsaFen.vc.ui.product.entitiy.ResProductSreachEntity;
import com.GarsaFen.vc.ui.product.entitiy.SelectListEntity;
import com.GarsaFen.vc.ui.search.SearchHotWordActivity;
import com.GarsaFen.vc.ui.search.entity.SearchContentNotifyEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.ShoppingTrolleyActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.ShoppingTrolleyFinish;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.GarsaFen.vc.views.AnimManager;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.JsonUtils;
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
import com.github.hujiaweibujidao.wava.Techniques;
import com.github.hujiaweibujidao.wava.YoYo;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索列表
 */
public class ProductListActivity extends BaseActivity<ProductListPresenter> implements IProductListView, IAddProductCardView {

    /**
     * KEY
     */
    private static final String KEY_TYPE = "type";
    /**
     * Values of the screenBigType request parameter. The sort tabs in onViewClicked switch between
     * these, and "3"/"4" are the two price directions that the price tab toggles between.
     */
    private static final String KEY_BIG_TYPE_DEFUALT = "1";
    private static final String KEY_BIG_TYPE_QUANTITY = "2";
    private static final String KEY_BIG_TYPE_PRICE_HIGHT_LOW = "3";
    private static final String KEY_BIG_TYPE_PRICE_LOW_HIGHT = "4";
    private static final String KEY_BIG_TYPE_GOODS_COMMIT = "5";
    /**
     * Intent extra keys read in init and onNewIntent. The public startUp/startUps helpers write
     * these same keys, so a key renamed here must be renamed on both sides.
     */
    private static final String KEY_SMALL_TYPEID_TEXT = "SMALL_TYPEID";
    private static final String KEY_SELECTED_BRAND_ID = "SELECTED_BRAND_ID";
    private static final String KEY_SYMPTOM_ID = "SYMPTOM_ID";
    private static final String KEY_CHECK_BRAND_ID = "CHECK_BRAND_ID";
    private static final String KEY_CHECK_GENERIC_ID = "CHECK_GENERIC_ID";
    private static final String KEY_WORDS_TEXT = "keywords";
    private static final String KEY_BRAND_NAME = "BRAND_NAME";
    private static final String IS_KEY_WORDS = "iskeywords";
    private static final String KEY_BRAND_ID = "BRAND_ID";
    /**
     * Values for the "type" extra. Only KEY_TYPE_CLASS ("3") changes behaviour in this class: it
     * sends every request through the category builder (getProductTypePresenter) instead of the
     * search builder. The other values are just forwarded to the server.
     */
    public static final String KEY_TYPE_SCORCE_SHOPPING = "1";
    public static final String KEY_TYPE_ACTIVITY = "2";
    public static final String KEY_TYPE_CLASS = "3";
    public static final String KEY_TYPE_SEARCH = "4";
    public static final String KEY_TYPE_ACTIVITY_FIGHT = "5";
    public static final String KEY_TYPE_ACTIVITY_SPIKE = "6";
    public static final String KEY_TYPE_SPECIAL = "7";
    private static final String KEY_RED_CARD_ID = "redCardId";

    /**
     * Fields bound by ButterKnife in init. They are usable only after ButterKnife.bind has run, so
     * no method that touches them may be called earlier.
     */
    @BindView(R.id.et_content_search)
    TextView etContentSearch;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_jiesuan)
    TextView tvJiesuan;
    @BindView(R.id.ll_top)
    LinearLayout llTopCar;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.ll_unline_complex)
    LinearLayout llUnlineComplex;
    @BindView(R.id.ll_unline_quantity)
    LinearLayout llUnlineQuantity;
    @BindView(R.id.ll_unline_price)
    LinearLayout llUnlinePrice;
    @BindView(R.id.img_zixun)
    ImageView imgZixun;
    @BindView(R.id.et_hint)
    TextView etHint;
    @BindView(R.id.ll_sreach)
    LinearLayout llSreach;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.iv_product_top)
    ImageView ivProductTop;
    @BindView(R.id.iv_product_bottom)
    ImageView ivProductBottom;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.rv_content)
    RecyclerView rvDrawerContent;
    @BindView(R.id.tv_drawer_chongzhi)
    TextView tvDrawerChongzhi;
    @BindView(R.id.tv_drawer_ok)
    TextView tvDrawerOk;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    @BindView(R.id.et_price_high)
    EditText etPriceHigh;
    @BindView(R.id.et_price_low)
    EditText etPriceLow;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_unline)
    LinearLayout llUnline;
    @BindView(R.id.ll_one_select)
    LinearLayout llOneSelect;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.ll_complex)
    LinearLayout llComplex;
    @BindView(R.id.ll_quantity)
    LinearLayout llQuantity;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.view)
    View view;
    /**
     * Launch parameters copied from the intent in init and refreshed in onNewIntent. Request
     * builders read them on every page load.
     */
    private String type;
    private String keyworods;
    private boolean iskey;
    private String brandId;
    @BindView(R.id.ll_complex_select_list)
    LinearLayout llComplexSelectList;

    /**
     * Stays non-null after init, because an empty extra is replaced with "0" before the category
     * request uses it.
     */
    private String smallTypeId;
    private String selectSymptomId;
    private String redCardId;
    private String selectBrandid;
    private String checkGenericId;
    private String checkBrandId;
    //分类列表
    List<SelectListEntity> selectListEntity = new ArrayList<>();
    //列表
    List<ProductListBean.GoodsBean> listAdapter = new ArrayList<>();
    private AnimManager animManager;
    /**
     * Current sort key sent as screenBigType. It starts at the default sort and is reset to it by
     * onNewIntent.
     */
    private String screenBigType = KEY_BIG_TYPE_DEFUALT;
    /**
     * Price bounds taken from the drawer inputs on confirm. They are optional: the search builder
     * sends each one only when it is non-empty, while the category builder always sends both.
     */
    private String topPrice;
    private String lowPrice;
    /**
     * Allows the filter drawer to be built from the server's condition groups. It is true until
     * the first showProductType reply, and onNewIntent sets it back to true. While it is false,
     * later pages and re-sorts keep the user's current drawer selections.
     */
    private boolean isSelect = true;

    SlimAdapter productSlimAdapter;
    SkeletonScreen skeletonScreen;
    /**
     * Backing list for the empty-result screen: a ProductListCommendBean header at index 0,
     * followed by the recommended products.
     */
    private List<Object> productRecommdEntities;
    private ArrayList<String> urls = new ArrayList<>();
    /**
     * When set, the exit shared-element callback in onCreate uses it once to remap the transition
     * to a row's image, and then clears it.
     */
    private Bundle bundle;

    /**
     * Item view types for the drawer grid. Level 0 is a group title that spans the full row, and
     * level 1 is a selectable option.
     */
    private static final int TYPE_LEVEL_0 = 0;
    private static final int TYPE_LEVEL_1 = 1;
    AddProductCardPresenter addProductCardPresenter;
    private BottomDialog addressDialog;
    private RecyclerView rv1;
    SlimAdapter drawerContentslimAdapter;
    SelectListEntity chooseBigTypeList;

    /**
     * selectList holds the visible drawer items: titles, options and the "show all" placeholders.
     * selectBrandList and selectUnitList hold the brand and dosage-form options that stay hidden
     * until their placeholder is tapped.
     */
    private List<ProductListFilterBean> selectList;
    private List<ProductListFilterBean> selectBrandList;
    private List<ProductListFilterBean> selectUnitList;
    private SelectAdapter selectAdapter;
    private int b2cType = 1;//1 o2o，其他 b2c

    /**
     * Goods type of the product last added to the cart, initially the launch b2cType as a string.
     * A value of "1" makes cart refreshes use the O2O cart request, and any other value uses the
     * B2C one.
     */
    private String goodsB2cType = "";
    private boolean isSearch;
    private String activeId;
    /**
     * 1-based page number for the next request. Both builders set it to 1 on refresh or add one
     * for load-more, and showProductType compares it with 1 to decide between replacing and
     * appending rows.
     */
    private int pageindex = 1;

    @OnClick({R.id.iv_clear, R.id.view, R.id.ll_choose, R.id.iv_back, R.id.ll_complex,
            R.id.ll_quantity, R.id.ll_price, R.id.ll_sreach, R.id.img_icon,
            R.id.tv_drawer_chongzhi, R.id.tv_drawer_ok, R.id.iv_top})
    public void onViewClicked(View view) {
        // The shopping-cart icon and the cart bar view both open the cart when a token is stored,
        // and the login screen otherwise.
        switch (view.getId()) {
            case R.id.img_icon:
                if (TextUtils.isEmpty(SpUtils.getString(R.string.token))) {
                    ActivityLauncher.startActivity(LoginActivity.class);
                } else {
                    startActivity(new Intent(ProductListActivity.this, ShoppingTrolleyActivity.class));
                }
                break;
            case R.id.view:
                if (TextUtils.isEmpty(SpUtils.getString(R.string.token))) {
                    ActivityLauncher.startActivity(LoginActivity.class);
                } else {
                    startActivity(new Intent(ProductListActivity.this, ShoppingTrolleyActivity.class));
                }
                break;
            // Reopens the keyword search screen with the current text, category and store type, so
            // the user can refine the query.
            case R.id.ll_sreach:
                SearchHotWordActivity.startUp(etContentSearch.getText().toString(), smallTypeId, b2cType);
                break;
            case R.id.ll_choose:
                // The drawer is locked closed in drawLayoutInit, so this button is the only way to
                // open it.
                drawerlayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.iv_top:
                rvProduct.scrollToPosition(0);
                break;
            // Each sort tab shows its own underline, hides the other two, resets both price arrows
            // to visible, and reloads from page 1 with the new screenBigType.
            case R.id.ll_complex:
                screenBigType = KEY_BIG_TYPE_DEFUALT;
                llUnlineComplex.setVisibility(View.VISIBLE);
                llUnlineQuantity.setVisibility(View.INVISIBLE);
                llUnlinePrice.setVisibility(View.INVISIBLE);
                ivProductTop.setVisibility(View.VISIBLE);
                ivProductBottom.setVisibility(View.VISIBLE);
                showLoading();
                requestProductListActivity();
                Map<String, Object> map = new HashMap<>();
                map.put("type", "");
                LoginActivity.umEvent(this, b2cType != 1 ? "B2C_ProductListBySearch_type_click" : "", map);
                break;
            case R.id.ll_quantity:
                llUnlineComplex.setVisibility(View.INVISIBLE);
                llUnlineQuantity.setVisibility(View.VISIBLE);
                llUnlinePrice.setVisibility(View.INVISIBLE);
                screenBigType = KEY_BIG_TYPE_QUANTITY;
                ivProductTop.setVisibility(View.VISIBLE);
                ivProductBottom.setVisibility(View.VISIBLE);
                showLoading();
                requestProductListActivity();
                map = new HashMap<>();
                map.put("type", "");
                LoginActivity.umEvent(this, b2cType != 1 ? "B2C_ProductListBySearch_type_click" : "", map);
                break;
            case R.id.ll_price:
                llUnlineComplex.setVisibility(View.INVISIBLE);
                llUnlineQuantity.setVisibility(View.INVISIBLE);
                llUnlinePrice.setVisibility(View.VISIBLE);
                ivProductTop.setVisibility(View.VISIBLE);
                ivProductBottom.setVisibility(View.VISIBLE);
                // Price tab toggling: from "3" (high to low) it moves to "4" and hides the bottom
                // arrow; from "4" it moves to "3" and hides the top arrow. From any non-price sort
                // it starts at "4", so the first tap sorts from low to high.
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
                map = new HashMap<>();
                // The analytics label follows the sort that was just chosen: "3" logs the
                // high-to-low text, and "4" logs the low-to-high text.
                map.put("type", TextUtils.equals(KEY_BIG_TYPE_PRICE_HIGHT_LOW, screenBigType) ? "价格由高到低" : "价格由低到高");
                LoginActivity.umEvent(this, b2cType != 1 ? "B2C_ProductListBySearch_type_click" : "", map);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                SearchHotWordActivity.startUp("", b2cType);
                break;
            //重置
            case R.id.tv_drawer_chongzhi:
                // Reset only clears the price inputs, the stored bounds and every drawer
                // selection. It sends no request; the list reloads only when the user confirms.
                etPriceHigh.setText("");
                etPriceLow.setText("");
                topPrice = "";
                lowPrice = "";
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).isSelect()) {
                        selectList.get(i).setSelect(false);
                    }
                }
                selectAdapter.replaceData(selectList);
                break;
            //确定
            case R.id.tv_drawer_ok:
                // Both bounds are optional, but each non-empty bound must be numeric. For example,
                // low "50" with high "20" passes the numeric checks and is then rejected because
                // 50 > 20. On any rejection the drawer stays open.
                topPrice = etPriceHigh.getText().toString();
                lowPrice = etPriceLow.getText().toString();
                if (!TextUtils.isEmpty(lowPrice) && !StringUtils2.isNumeric(lowPrice)) {
                    ToastUtils.showToast("请输入正确的价格");
                    return;
                }
                if (!TextUtils.isEmpty(topPrice) && !StringUtils2.isNumeric(topPrice)) {
                    ToastUtils.showToast("请输入正确的价格");
                    return;
                }
                if (!TextUtils.isEmpty(topPrice) && !TextUtils.isEmpty(lowPrice) && Double.parseDouble(lowPrice) > Double.parseDouble(topPrice)) {
                    ToastUtils.showToast("价格区间输入错误");
                    return;
                }
                drawerlayout.closeDrawers();
                // The filter icon turns red when a price bound is set or any drawer option is
                // selected. For example, with no prices and one brand selected, b becomes true and
                // the red icon is shown.
                boolean b = false;
                for (int i = 0; i < selectAdapter.getData().size(); i++) {
                    if (selectAdapter.getItem(i).isSelect()) {
                        b = true;
                        break;
                    }
                }
                if (TextUtils.isEmpty(topPrice) && TextUtils.isEmpty(lowPrice) && !b) {
                    ivChoose.setImageResource(R.mipmap.jieguo_shaixuan);
                } else {
                    ivChoose.setImageResource(R.mipmap.jieguo_shaixuan_hong);
                }
                showLoading();
                requestProductListActivity();
                LoginActivity.umEvent(ProductListActivity.this, b2cType == 1 ? "O2O_ProductListBySearch_screen_click" : "B2C_ProductListBySearch_screen_click");
                break;
            default:
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // ButterKnife must bind before any view field is touched below.
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);
        //后面的参数是如果获取不到参数时返回的默认参数
        type = getIntent().getStringExtra(KEY_TYPE);
        // Reads the store type under the same extra key that the startUp overloads write it under.
        // Without that extra it defaults to 1, the O2O value.
        b2cType = getIntent().getIntExtra("", 1);
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        goodsB2cType = b2cType + "";
        keyworods = getIntent().getStringExtra(KEY_WORDS_TEXT);
        iskey = getIntent().getBooleanExtra(IS_KEY_WORDS, false);
        smallTypeId = getIntent().getStringExtra(KEY_SMALL_TYPEID_TEXT);
        activeId = getIntent().getStringExtra("activeId");
        brandId = getIntent().getStringExtra(KEY_BRAND_ID);
        String name = getIntent().getStringExtra(KEY_BRAND_NAME);
        selectSymptomId = getIntent().getStringExtra(KEY_SYMPTOM_ID);
        selectBrandid = getIntent().getStringExtra(KEY_SELECTED_BRAND_ID);
        checkGenericId = getIntent().getStringExtra(KEY_CHECK_GENERIC_ID);
        checkBrandId = getIntent().getStringExtra(KEY_CHECK_BRAND_ID);
        redCardId = getIntent().getStringExtra(KEY_RED_CARD_ID);
        // An empty category id becomes "0" so that the category request never sends an empty
        // smallTypeId.
        if (TextUtils.isEmpty(smallTypeId)) {
            smallTypeId = "0";
        }
        etContentSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the search box has text, it shows the content row and hides the hint; when
                // it is empty, it does the opposite.
                if (TextUtils.isEmpty(s)) {
                    llContent.setVisibility(View.GONE);
                    etHint.setVisibility(View.VISIBLE);
                } else {
                    llContent.setVisibility(View.VISIBLE);
                    etHint.setVisibility(View.GONE);
                }
            }
        });
        // With a brand name the box shows the keyword with the name in brackets, for example
        // keyword "cold" and name "B" give "cold(B)". getProductList later sends this same box
        // text as its keyword.
        if (!TextUtils.isEmpty(name)) {
            etContentSearch.setText(keyworods + "(" + name + ")");
        } else {
            etContentSearch.setText(keyworods);
        }

        // The list adapter and skeleton must exist before the first reply arrives, and the drawer
        // adapter must exist before a request builder reads its selections, so both initialisers
        // run before requestProductListActivity.
        productListInit();
        drawLayoutInit();
        requestProductListActivity();
        showLoading();
        // Pull-to-refresh always reloads page 1. Load-more sends the next page through the same
        // builder that requestProductListActivity would pick for this type.
        srlRefresh.setOnRefreshListener(refreshLayout -> requestProductListActivity());
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            if (TextUtils.equals(KEY_TYPE_CLASS, type)) {
                requestProductListActivity(false);
            } else {
                getProductList(false);
            }
        });
    }

    private void drawLayoutInit() {
        // Locked closed, so a swipe cannot open the drawer; it only opens through the ll_choose
        // click.
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//设置为无法通过Swip滑动打开抽屉菜单，只有通过点击事件才能打开菜单．
        tvAddress.setText(CApp.locationText);
        etPriceLow.setText(lowPrice);
        etPriceHigh.setText(topPrice);
        imgZixun.setOnClickListener(view -> {
            // Opens customer service through OrderDetailsActivity.goKf with a fixed set of
            // arguments. The empty-result row's service button also uses goKf, but passes 0
            // instead of 1 as the third argument.
            OrderDetailsActivity.goKf(ProductListActivity.this, 2, 1, "", "", "", "", "", "", "");
        });
        selectList = new ArrayList<>();
        selectBrandList = new ArrayList<>();
        selectUnitList = new ArrayList<>();
        drawerContentslimAdapter = SlimAdapter.create();
        selectAdapter = new SelectAdapter();
        // The grid has 3 columns: a title item spans all 3, and each option takes 1, which gives
        // three options per row under each group title.
        selectAdapter.setSpanSizeLookup((gridLayoutManager, position) -> selectAdapter.getItem(position).getType() == TYPE_LEVEL_0 ? 3 : 1);
        rvDrawerContent.setLayoutManager(new GridLayoutManager(this, 3));
        rvDrawerContent.setAdapter(selectAdapter);
    }

    /**
     * Multi-type drawer adapter that toggles option selection. The request builders read its data
     * back on each request to collect the selected ids.
     */
    private class SelectAdapter extends BaseMultiItemQuickAdapter<ProductListFilterBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        public SelectAdapter() {
            super(null);
            addItemType(TYPE_LEVEL_0, R.layout.item_product_drawlayout_item_title);
            addItemType(TYPE_LEVEL_1, R.layout.item_product_drawlayout_item_content);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ProductListFilterBean item) {
            // View type 0 is a group title and shows name_ch. Other types are options that show
            // their name and use the view's selected state for highlighting.
            if (helper.getItemViewType() == 0) {
                helper.setText(R.id.tv_product_item, item.getName_ch());
            } else {
                helper.setText(R.id.tv_product_select_item, item.getName()).getView(R.id.tv_product_select_item).setSelected(item.isSelect());
            }
        }

        @Override
        protected void convertPayloads(BaseViewHolder helper, ProductListFilterBean item, @NonNull List<Object> payloads) {
            // Without a payload the item is fully bound. The partial update triggered by
            // onItemClick only needs to refresh the selected state, so the text is not rebound.
            if (payloads.isEmpty()) {
                convert(helper, item);
            } else {
                helper.getView(R.id.tv_product_select_item).setSelected(item.isSelect());
            }

        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Title rows are not selectable.
            if (getItem(position).getType() == TYPE_LEVEL_0) {
                return;
            }
            if (getItem(position).isSelect()) {
                getItem(position).setSelect(false);
            } else {
                // Tapping a "show all" placeholder removes it and inserts the hidden options at
                // its position. For example, with the placeholder at 9 and 4 hidden brands, the
                // brands fill positions 9 to 12. The method returns early, so nothing is marked as
                // selected and no payload update is sent.
                if (TextUtils.equals("全部品牌", getItem(position).getName())) {
                    remove(position);
                    addData(position, selectBrandList);
                    return;
                } else if (TextUtils.equals("全部剂型", getItem(position).getName())) {
                    remove(position);
                    addData(position, selectUnitList);
                    return;
                }
                getItem(position).setSelect(true);
            }
            // The payload value 1 routes the rebind through convertPayloads, which only updates
            // the selected state.
            notifyItemChanged(position, 1);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The show event is logged on every resume, but only for screens launched with isSearch
        // set.
        if (isSearch) {
            LoginActivity.umEvent(this, b2cType == 1 ? "O2O_ProductListBySearch_show" : "B2C_ProductListBySearch_show");
        }

    }

    @Override
    public void showProductType(ProductListBean data) {
        // Closes the loading state and any refresh or load-more animation before the list changes,
        // so a reply always stops the spinner.
        dismissLoading();
        if (srlRefresh != null && srlRefresh.isRefreshing()) {
            srlRefresh.finishRefresh();
        }
        if (srlRefresh != null && srlRefresh.isLoading()) {
            srlRefresh.finishLoadMore();
        }
        // A full page of 10 suggests there may be more data. For example, 10 goods enable
        // load-more, while 7 goods, or 0, disable it.
        if (data.getGoods().size() > 0 && data.getGoods().size() % 10 == 0) {
            srlRefresh.setEnableLoadMore(true);
        } else {
            srlRefresh.setEnableLoadMore(false);
        }
        // On page 1 the list is replaced and each good gets a row index from 0 to n-1. That index
        // drives the analytics "row" value and the bottom padding on the last row.
        if (pageindex == 1) {
            listAdapter.clear();
            for (int i = 0; i < data.getGoods().size(); i++) {
                data.getGoods().get(i).setPositon(i);
            }
            listAdapter.addAll(data.getGoods());
            // An empty first page asks the presenter for recommendations instead. A non-empty
            // first page turns load-more on, whatever its size.
            if (listAdapter.isEmpty()) {
                presenter.requestRecommdPresenter1(b2cType == 1);
            } else {
                srlRefresh.setEnableLoadMore(true);
            }
            productSlimAdapter.updateData(listAdapter);
            // The skeleton is hidden 100 ms later, after the adapter has received the real rows.
            rvProduct.postDelayed(() -> skeletonScreen.hide(), 100);
        } else {
            // Later pages continue the numbering. For example, with 10 rows already shown, the
            // next 10 get indices 10 to 19.
            int length = listAdapter.size();
            for (int i = 0; i < data.getGoods().size(); i++) {
                data.getGoods().get(i).setPositon(i + length);
            }
            listAdapter.addAll(data.getGoods());
            productSlimAdapter.updateData(listAdapter);
        }
        if (!isSelect) {
            return;
        }
        // The drawer is rebuilt only once per intent, from this first reply. The three lists are
        // cleared first, so a rebuild never adds to older entries.
        isSelect = false;
        selectList.clear();
        selectBrandList.clear();
        selectUnitList.clear();
        if (data.getCondition() == null || data.getCondition().isEmpty()) {
            return;
        }
        for (int i = 0; i < data.getCondition().size(); i++) {
            // Groups with no options are skipped entirely, so a title never appears without
            // options under it.
            if (data.getCondition().get(i).getList() == null || data.getCondition().get(i).getList().isEmpty()) {
                continue;
            }
            selectList.add(new ProductListFilterBean(TYPE_LEVEL_0, "", data.getCondition().get(i).getName(), data.getCondition().get(i).getName_ch()));
            if (TextUtils.equals("品牌", data.getCondition().get(i).getName_ch())) {
                //超过9个时只显示前8个，其余放入展开列表
                if (data.getCondition().get(i).getList().size() > 9) {
                    for (int j = 0; j < data.getCondition().get(i).getList().size(); j++) {
                        if (j < 8) {
                            selectList.add(new ProductListFilterBean(TYPE_LEVEL_1, data.getCondition().get(i).getList().get(j).getId(), data.getCondition().get(i).getList().get(j).getName(), data.getCondition().get(i).getName_ch()));
                        } else if (j == 8) {
                            selectList.add(new ProductListFilterBean(TYPE_LEVEL_1, "", "全部品牌", data.getCondition().get(i).getName_ch()));
                            selectBrandList.add(new ProductListFilterBean(TYPE_LEVEL_1, data.getCondition().get(i).getList().get(j).getId(), data.getCondition().get(i).getList().get(j).getName(), data.getCondition().get(i).getName_ch()));
                        } else {
                            selectBrandList.add(new ProductListFilterBean(TYPE_LEVEL_1, data.getCondition().get(i).getList().get(j).getId(), data.getCondition().get(i).getList().get(j).getName(), data.getCondition().get(i).getName_ch()));
                        }
                    }
                } else {
                    for (int j = 0; j < data.getCondition().get(i).getList().size(); j++) {
                        selectList.add(new ProductListFilterBean(TYPE_LEVEL_1, data.getCondition().get(i).getList().get(j).getId(), data.getCondition().get(i).getList().get(j).getName(), data.getCondition().get(i).getName_ch()));
                    }
                }
            } else if (TextUtils.equals("药品剂型", data.getCondition().get(i).getName_ch())) {
                // The dosage-form group is collapsed with the same 8 + placeholder rule, and its
                // hidden entries go to selectUnitList.
                if (data.getCondition().get(i).getList().size() > 9) {
                    for (int j = 0; j < data.getCondition().get(i).getList().size(); j++) {
                        if (j < 8) {
                            selectList.add(new ProductListFilterBean(TYPE_LEVEL_1, data.getCondition().get(i).getList().get(j).getId(), data.getCondition().get(i).getList().get(j).getName(), data.getCondition().get(i).getName_ch()));
                        } else if (j == 8) {
                            selectList.add(new ProductListFilterBean(TYPE_LEVEL_1, "", "全部剂型", data.getCondition().get(i).getName_ch()));
                            selectUnitList.add(new ProductListFilterBean(TYPE_LEVEL_1, data.getCondition().get(i).getList().get(j).getId(), data.getCondition().get(i).getList().get(j).getName(), data.getCondition().get(i).getName_ch()));
                        } else {
                            selectUnitList.add(new ProductListFilterBean(TYPE_LEVEL_1, data.getCondition().get(i).getList().get(j).getId(), data.getCondition().get(i).getList().get(j).getName(), data.getCondition().get(i).getName_ch()));
                        }
                    }
                } else {
                    for (int j = 0; j < data.getCondition().get(i).getList().size(); j++) {
                        selectList.add(new ProductListFilterBean(TYPE_LEVEL_1, data.getCondition().get(i).getList().get(j).getId(), data.getCondition().get(i).getList().get(j).getName(), data.getCondition().get(i).getName_ch()));
                    }
                }
            } else {
                // All other groups are listed in full, and each option stores the group's Chinese
                // name for the request builders to match against.
                for (int j = 0; j < data.getCondition().get(i).getList().size(); j++) {
                    selectList.add(new ProductListFilterBean(TYPE_LEVEL_1, data.getCondition().get(i).getList().get(j).getId(), data.getCondition().get(i).getList().get(j).getName(), data.getCondition().get(i).getName_ch()));
                }
            }
        }
        selectAdapter.replaceData(selectList);
    }

    private void productListInit() {
        // One adapter serves three screens: the loading placeholder, the recommendation page (the
        // empty-result header plus Recommend rows) and the result page (GoodsBean rows). Each type
        // is registered with the layout it is drawn with.
        productSlimAdapter = SlimAdapter.create()
                .register(R.layout.view_error_empty_loading, new SlimInjector<net.idik.lib.slimadapter.SlimViewHolder>() {
                    @Override
                    public void onInject(net.idik.lib.slimadapter.SlimViewHolder data, net.idik.lib.slimadapter.viewinjector.IViewInjector injector) {

                    }
                })
                .register(R.layout.item_product_list_empty, new SlimInjector<ProductListCommendBean>() {
                    @Override
                    public void onInject(ProductListCommendBean item, net.idik.lib.slimadapter.viewinjector.IViewInjector helper) {
                        // The customer-service entry is shown on the empty-result header. Its
                        // helper block is shown only when the reply included at least one
                        // recommendation.
                        LoginActivity.umEventLabel(ProductListActivity.this, "customer_service_show", "");
                        if (item.isHave()) {
                            helper.visible(R.id.ll_bang);
                        } else {
                            helper.invisible(R.id.ll_bang);
                        }
                        helper.clicked(R.id.llService, view -> {
                            OrderDetailsActivity.goKf(ProductListActivity.this, 2, 0, "", "", "", "", "", "", "");
                        });
                    }
                })
                .register(R.layout.item_framgnet_main_home_item_product3, new SlimInjector<ProductListBean.GoodsBean>() {
                    @Override
                    public void onInject(ProductListBean.GoodsBean data, net.idik.lib.slimadapter.viewinjector.IViewInjector helper) {

                        // The bound item is stored as the view tag, and the click handler reads it
                        // back from the clicked view rather than from the injector argument.
                        helper.tag(R.id.ll_layout, data);
                        helper.clicked(R.id.ll_layout, view -> {
                            ProductListBean.GoodsBean goodsBean = (ProductListBean.GoodsBean) view.getTag();
                            // A goods_type that is not an integer falls back to 1 as the type
                            // passed to the detail screen. The product image view is passed along
                            // as well.
                            ProductDetailActivity.startUp(String.valueOf(goodsBean.getProductid())
                                    , StringUtils2.normalizeUrl(goodsBean.getProductImage()), 0, activity
                                    , helper.findViewById(R.id.iv_pic), 0, StringUtils2.isInteger(goodsBean.getGoods_type()) ? Integer.parseInt(goodsBean.getGoods_type()) : 1);
                            // The click event with row, id and name is logged only for screens
                            // launched with isSearch.
                            if (isSearch) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("row", goodsBean.getPositon());
                                map.put("goodsID", goodsBean.getProductid());
                                map.put("goodsName", goodsBean.getProuductName());
                                LoginActivity.umEvent(ProductListActivity.this, b2cType == 1 ? "O2O_ProductListBySearch" : "B2C_ProductListBySearch", map);

                            }
                        });
                        // The prescription and purchase-limit badges are shown only when the
                        // value, converted to text, equals "1".
                        if (TextUtils.equals(String.valueOf(data.getIsPrescription()), "1")) {
                            helper.visible(R.id.iv_ischufang);
                        } else {
                            helper.gone(R.id.iv_ischufang);
                        }
                        if (TextUtils.equals(String.valueOf(data.getIsPurchaseLimit()), "1")) {
                            helper.visible(R.id.iv_isxiangou);
                        } else {
                            helper.gone(R.id.iv_isxiangou);
                        }
                        helper.text(R.id.tv_name, data.getProuductName());
                        LinearLayout linearLayout = (LinearLayout) helper.findViewById(R.id.llTitleHint);
                        TextView textView = (TextView) helper.findViewById(R.id.tvTitleHint);
                        TextView textView2 = (TextView) helper.findViewById(R.id.tvTitleHint1);
                        // Colours the type tag: goods_type "1" with is_fictitious "1" gets one
                        // solid colour; other type-1 goods use one of two styles, chosen by
                        // CApp.hasCity; every other goods_type gets a third style.
                        if (TextUtils.equals("1", data.getGoods_type())) {
                            if (TextUtils.equals("1", data.getIs_fictitious())) {
                                linearLayout.setBackgroundColor(ContextCompat.getColor(ProductListActivity.this, R.color.clo_4fcf91));
                                textView.setBackgroundColor(ContextCompat.getColor(ProductListActivity.this, R.color.clo_4fcf91));
                                textView2.setTextColor(ContextCompat.getColor(ProductListActivity.this, R.color.clo_4fcf91));
                                textView.setText("");
                            } else {
                                if (CApp.hasCity) {
                                    linearLayout.setBackgroundResource(R.drawable.shape_de3526_df582a_radius2);
                                    textView.setBackgroundResource(R.drawable.shape_de3526_df582a_left_radius2);
                                    textView2.setTextColor(ContextCompat.getColor(ProductListActivity.this, R.color.clo_de3526));
                                    textView.setText("");
                                } else {
                                    linearLayout.setBackgroundResource(R.drawable.shape_50a7f8_radius2);
                                    textView.setBackgroundColor(Color.TRANSPARENT);
                                    textView2.setTextColor(ContextCompat.getColor(ProductListActivity.this, R.color.clo_50a7f8));
                                    textView.setText("");
                                }
                            }
                        } else {
                            linearLayout.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_radius2);
                            textView.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_left_radius2);
                            textView2.setTextColor(ContextCompat.getColor(ProductListActivity.this, R.color.clo_fa7a1f));
                            textView.setText("");
                        }
                        textView2.setText(data.getGoods_type_title() == null ? "" : data.getGoods_type_title());

                        helper.text(R.id.tv_spec, data.getSpecification());
                        helper.text(R.id.tv_company, data.getFactory_name());
                        // The price is split at the decimal point into two views. For example,
                        // "12.5" becomes "12." and "5", "30" becomes "30." and "00", and an empty
                        // price becomes "0." and "00".
                        String price = data.getPrice();
                        if (!TextUtils.isEmpty(price)) {
                            if (price.indexOf(".") != -1) {
                                String[] split = price.split("\\.");
                                helper.text(R.id.tv_price, split[0] + ".");
                                helper.text(R.id.tv_price2, split[1]);
                            } else {
                                helper.text(R.id.tv_price, price + ".");
                                helper.text(R.id.tv_price2, "00");
                            }
                        } else {
                            helper.text(R.id.tv_price, "0.");
                            helper.text(R.id.tv_price2, "00");
                        }
                        FlowLayout flowLayout = (FlowLayout) helper.findViewById(R.id.flowLayout);
                        // The flow layout is limited to one line, and it is emptied before new
                        // tags are added so that a recycled row does not keep the previous
                        // product's tags.
                        flowLayout.setMaxLine(1);
                        if (data.getPreferentialList() != null && data.getPreferentialList().size() > 0) {
                            flowLayout.setVisibility(View.VISIBLE);
                            flowLayout.removeAllViews();
                            for (String s : data.getPreferentialList()) {
                                TextView view = new TextView(ProductListActivity.this);
                                view.setTextSize(9);
                                view.setText(s);
                                view.setTextColor(Color.parseColor("#FB3914"));
                                view.setBackgroundResource(R.drawable.bg_strok_color_fb3914);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                int margin = com.uuzuche.lib_zxing.DisplayUtil.dip2px(ProductListActivity.this, 4f);
                                layoutParams.setMargins(0, 0, margin, 0);
                                view.setLayoutParams(layoutParams);
                                flowLayout.addView(view);
                            }
                        } else {
                            flowLayout.setVisibility(View.GONE);
                        }
                        FlowLayout flowLayout2 = (FlowLayout) helper.findViewById(R.id.flowLayout2);
                        flowLayout2.setMaxLine(1);

                        // Symptom names arrive as one comma-separated string. For example, "a,b"
                        // becomes two tags, and a string with no comma becomes one tag.
                        if (!TextUtils.isEmpty(data.getSymptom_name())) {
                            flowLayout2.setVisibility(View.VISIBLE);
                            flowLayout2.removeAllViews();
                            if (data.getSymptom_name().indexOf(",") == -1) {
                                TextView view = new TextView(ProductListActivity.this);
                                view.setTextSize(10);
                                view.setText(data.getSymptom_name());
                                view.setTextColor(Color.parseColor("#8E8E8E"));
                                view.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                int margin = com.uuzuche.lib_zxing.DisplayUtil.dip2px(ProductListActivity.this, 4f);
                                layoutParams.setMargins(0, 0, margin, 0);
                                view.setLayoutParams(layoutParams);
                                flowLayout2.addView(view);
                            } else {
                                String[] split = data.getSymptom_name().split(",");
                                for (String s : split) {
                                    TextView view = new TextView(ProductListActivity.this);
                                    view.setTextSize(10);
                                    view.setText(s);
                                    view.setTextColor(Color.parseColor("#8E8E8E"));
                                    view.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    int margin = com.uuzuche.lib_zxing.DisplayUtil.dip2px(ProductListActivity.this, 4f);
                                    layoutParams.setMargins(0, 0, margin, 0);
                                    view.setLayoutParams(layoutParams);
                                    flowLayout2.addView(view);
                                }
                            }
                        } else {
                            flowLayout2.setVisibility(View.GONE);
                        }
                        helper.text(R.id.tv_commits, (data.getEvaluateCount() == null ? 0 : data.getEvaluateCount()) + "");
                        helper.tag(R.id.iv_card, data);
                        helper.tag(R.id.ll_layout, data);
                        // Stock "0" shows the out-of-stock label and hides the add-to-cart button.
                        // In-stock goods with goods_type "1" and is_fictitious "1" also have the
                        // button hidden.
                        if (TextUtils.equals("0", data.getIsStock())) {
                            helper.visible(R.id.tv_empty);
                            helper.gone(R.id.iv_card);
                        } else {
                            helper.gone(R.id.tv_empty);
                            if (TextUtils.equals("1", data.getGoods_type()) && TextUtils.equals("1", data.getIs_fictitious())) {
                                helper.gone(R.id.iv_card);
                            } else {
                                helper.visible(R.id.iv_card);
                            }
                        }
                        helper.clicked(R.id.iv_card, view -> {
                            // Adding requires a stored token, otherwise the login screen opens. A
                            // one-item JSON list with quantity 1 is sent. goodsB2cType is set
                            // before the request, because respAddProductCard uses it to choose
                            // which cart to refresh.
                            if (TextUtils.isEmpty(SpUtils.getString(R.string.token))) {
                                ActivityLauncher.startActivity(LoginActivity.class);
                            } else {
                                ProductListBean.GoodsBean goodsBean = (ProductListBean.GoodsBean) view.getTag();
                                commodityInfo commodityInfo = new commodityInfo();
                                commodityInfo.setCommodityID(String.valueOf(goodsBean.getProductid()));
                                commodityInfo.setCommodityQuantity("" + 1);
                                List<commodityInfo> list = new ArrayList<>();
                                list.add(commodityInfo);
                                String json = new Gson().toJson(list);
                                goodsB2cType = goodsBean.getGoods_type();
                                addProductCardPresenter.requestAddShooppCardPresenter(json, helper.findViewById(R.id.iv_card), StringUtils2.normalizeUrl(goodsBean.getProductImage()), goodsBean.getGoods_type());
                                Map<String, Object> map = new HashMap<>();
                                map.put("goodsID", String.valueOf(goodsBean.getProductid()));
                                LoginActivity.umEvent(ProductListActivity.this, TextUtils.equals("1", goodsB2cType) ? "O2O_add_cart" : "B2C_add_cart", map);

                            }
                        });

                        //加载商品图片
                        ImageLoader2.load(ProductListActivity.this
                                , (ImageView) helper.findViewById(R.id.iv_pic)
                                , ImageOptions.of(StringUtils2.normalizeUrl(data.getProductImage())));
                        // The bottom padding view is shown only on the row whose stored index is
                        // the last index of the list.
                        if (data.getPositon() == listAdapter.size() - 1) {
                            helper.visible(R.id.v_padding);
                        } else {
                            helper.gone(R.id.v_padding);
                        }
                    }
                })
                .register(R.layout.item_framgnet_main_home_item_product3, new SlimInjector<RecommendDIY.Recommend>() {
                    @Override
                    public void onInject(RecommendDIY.Recommend data, net.idik.lib.slimadapter.viewinjector.IViewInjector helper) {

                        helper.tag(R.id.ll_layout, data);
                        helper.clicked(R.id.ll_layout, view -> {
                            RecommendDIY.Recommend goodsBean = (RecommendDIY.Recommend) view.getTag();
                            ProductDetailActivity.startUp(String.valueOf(goodsBean.productid)
                                    , StringUtils2.normalizeUrl(goodsBean.productImage), 0, activity
                                    , helper.findViewById(R.id.iv_pic), 0, StringUtils2.isInteger(goodsBean.goods_type) ? Integer.parseInt(goodsBean.goods_type) : 1);
                        });
                        if (TextUtils.equals(String.valueOf(data.isPrescription), "1")) {
                            helper.visible(R.id.iv_ischufang);
                        } else {
                            helper.gone(R.id.iv_ischufang);
                        }
                        if (TextUtils.equals(String.valueOf(data.isPurchaseLimit), "1")) {
                            helper.visible(R.id.iv_isxiangou);
                        } else {
                            helper.gone(R.id.iv_isxiangou);
                        }
                        helper.text(R.id.tv_name, data.prouductName);
                        LinearLayout linearLayout = (LinearLayout) helper.findViewById(R.id.llTitleHint);
                        TextView textView = (TextView) helper.findViewById(R.id.tvTitleHint);
                        TextView textView2 = (TextView) helper.findViewById(R.id.tvTitleHint1);
                        if (TextUtils.equals("1", data.goods_type)) {
                            if (TextUtils.equals("1", data.is_fictitious)) {
                                linearLayout.setBackgroundColor(ContextCompat.getColor(ProductListActivity.this, R.color.clo_4fcf91));
                                textView.setBackgroundColor(ContextCompat.getColor(ProductListActivity.this, R.color.clo_4fcf91));
                                textView2.setTextColor(ContextCompat.getColor(ProductListActivity.this, R.color.clo_4fcf91));
                                textView.setText("");
                            } else {
                                if (CApp.hasCity) {
                                    linearLayout.setBackgroundResource(R.drawable.shape_de3526_df582a_radius2);
                                    textView.setBackgroundResource(R.drawable.shape_de3526_df582a_left_radius2);
                                    textView2.setTextColor(ContextCompat.getColor(ProductListActivity.this, R.color.clo_de3526));
                                    textView.setText("");
                                } else {
                                    linearLayout.setBackgroundResource(R.drawable.shape_50a7f8_radius2);
                                    textView.setBackgroundColor(Color.TRANSPARENT);
                                    textView2.setTextColor(ContextCompat.getColor(ProductListActivity.this, R.color.clo_50a7f8));
                                    textView.setText("");
                                }
                            }
                        } else {
                            linearLayout.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_radius2);
                            textView.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_left_radius2);
                            textView2.setTextColor(ContextCompat.getColor(ProductListActivity.this, R.color.clo_fa7a1f));
                            textView.setText("");
                        }
                        textView2.setText(data.goods_type_title == null ? "" : data.goods_type_title);

                        helper.text(R.id.tv_spec, data.specification);
                        helper.text(R.id.tv_company, data.factory_name);

                        String price = data.price;

                        if (!TextUtils.isEmpty(price)) {
                            if (price.indexOf(".") != -1) {
                                String[] split = price.split("\\.");
                                helper.text(R.id.tv_price, split[0] + ".");
                                helper.text(R.id.tv_price2, split[1]);
                            } else {
                                helper.text(R.id.tv_price, price + ".");
                                helper.text(R.id.tv_price2, "00");
                            }
                        } else {
                            helper.text(R.id.tv_price, "0.");
                            helper.text(R.id.tv_price2, "00");
                        }

                        FlowLayout flowLayout = (FlowLayout) helper.findViewById(R.id.flowLayout);
                        flowLayout.setMaxLine(1);
                        if (data.preferentialList != null && data.preferentialList.size() > 0) {
                            flowLayout.setVisibility(View.VISIBLE);
                            flowLayout.removeAllViews();
                            for (String s : data.preferentialList) {
                                TextView view = new TextView(ProductListActivity.this);
                                view.setTextSize(9);
                                view.setText(s);
                                view.setTextColor(Color.parseColor("#FB3914"));
                                view.setBackgroundResource(R.drawable.bg_strok_color_fb3914);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                int margin = com.uuzuche.lib_zxing.DisplayUtil.dip2px(ProductListActivity.this, 4f);
                                layoutParams.setMargins(0, 0, margin, 0);
                                view.setLayoutParams(layoutParams);
                                flowLayout.addView(view);
                            }
                        } else {
                            flowLayout.setVisibility(View.GONE);
                        }
                        FlowLayout flowLayout2 = (FlowLayout) helper.findViewById(R.id.flowLayout2);
                        flowLayout2.setMaxLine(1);
                        if (!TextUtils.isEmpty(data.symptom_name)) {
                            flowLayout2.setVisibility(View.VISIBLE);
                            flowLayout2.removeAllViews();
                            if (data.symptom_name.indexOf(",") == -1) {
                                TextView view = new TextView(ProductListActivity.this);
                                view.setTextSize(10);
                                view.setText(data.symptom_name);
                                view.setTextColor(Color.parseColor("#8E8E8E"));
                                view.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                int margin = com.uuzuche.lib_zxing.DisplayUtil.dip2px(ProductListActivity.this, 4f);
                                layoutParams.setMargins(0, 0, margin, 0);
                                view.setLayoutParams(layoutParams);
                                flowLayout2.addView(view);
                            } else {
                                String[] split = data.symptom_name.split(",");
                                for (String s : split) {
                                    TextView view = new TextView(ProductListActivity.this);
                                    view.setTextSize(10);
                                    view.setText(s);
                                    view.setTextColor(Color.parseColor("#8E8E8E"));
                                    view.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    int margin = com.uuzuche.lib_zxing.DisplayUtil.dip2px(ProductListActivity.this, 4f);
                                    layoutParams.setMargins(0, 0, margin, 0);
                                    view.setLayoutParams(layoutParams);
                                    flowLayout2.addView(view);
                                }
                            }
                        } else {
                            flowLayout2.setVisibility(View.GONE);
                        }
                        helper.text(R.id.tv_commits, (data.evaluateCount == null ? 0 : data.evaluateCount) + "");
                        helper.tag(R.id.iv_card, data);
                        helper.tag(R.id.ll_layout, data);
                        if (TextUtils.equals("0", data.isStock)) {
                            helper.visible(R.id.tv_empty);
                            helper.gone(R.id.iv_card);
                        } else {
                            helper.gone(R.id.tv_empty);
                            if (TextUtils.equals("1", data.goods_type) && TextUtils.equals("1", data.is_fictitious)) {
                                helper.gone(R.id.iv_card);
                            } else {
                                helper.visible(R.id.iv_card);
                            }
                        }
                        helper.clicked(R.id.iv_card, view -> {
                            if (TextUtils.isEmpty(SpUtils.getString(R.string.token))) {
                                ActivityLauncher.startActivity(LoginActivity.class);
                            } else {
                                RecommendDIY.Recommend goodsBean = (RecommendDIY.Recommend) view.getTag();
                                commodityInfo commodityInfo = new commodityInfo();
                                commodityInfo.setCommodityID(String.valueOf(goodsBean.productid));
                                commodityInfo.setCommodityQuantity("" + 1);
                                List<commodityInfo> list = new ArrayList<>();
                                list.add(commodityInfo);
                                String json = new Gson().toJson(list);
                                goodsB2cType = goodsBean.goods_type;
                                addProductCardPresenter.requestAddShooppCardPresenter(json, helper.findViewById(R.id.iv_card), StringUtils2.normalizeUrl(goodsBean.productImage), goodsBean.goods_type);
                                Map<String, Object> map = new HashMap<>();
                                map.put("goodsID", String.valueOf(goodsBean.productid));
                                LoginActivity.umEvent(ProductListActivity.this, TextUtils.equals("1", goodsB2cType) ? "O2O_add_cart" : "B2C_add_cart", map);

                            }
                        });
                        //加载商品图片
                        ImageLoader2.load(ProductListActivity.this
                                , (ImageView) helper.findViewById(R.id.iv_pic)
                                , ImageOptions.of(StringUtils2.normalizeUrl(data.productImage)));
                        // The header bean takes index 0, so recommendation i sits at list index
                        // i+1 and the last one has index size-2. For example, a header plus 5
                        // recommendations gives size 6, and the last row has index 4.
                        if (data.position == productRecommdEntities.size() - 2) {
                            helper.visible(R.id.v_padding);
                        } else {
                            helper.gone(R.id.v_padding);
                        }
                    }
                });
        // The scroll listener shows the back-to-top button once the first fully visible row is
        // past index 2, and hides it again near the top. It only touches visibility when the state
        // actually changes.
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setAdapter(productSlimAdapter);
        productSlimAdapter.showLoading();
        rvProduct.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (position > 2) {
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
        // Shows 10 non-shimmering placeholder rows over the list until showProductType hides them
        // after the first page. onNewIntent builds the same skeleton again.
        RecyclerViewSkeletonScreen.Builder skeleton = Skeleton.bind(rvProduct);
        skeleton.adapter(productSlimAdapter);
        skeleton.shimmer(true);
        skeleton.angle(0);
        skeleton.color(R.color.white);
        skeleton.frozen(true);
        skeleton.duration(1200);
        skeleton.count(10);
        skeleton.load(R.layout.item_framgnet_main_home_item_product2_loading);
        skeletonScreen = skeleton.show();

    }

    @Override
    public void getSmallSearchTypeView(List<SelectListEntity> bean) {
        // Stores the category list reply and hands it to drawerContentslimAdapter.
        selectListEntity = bean;
        drawerContentslimAdapter.updateData(selectListEntity);
        // When there are categories, the filter button is shown and the tab row's weight sum
        // becomes 4. When there are none, the button is hidden and the sum becomes 3, so the three
        // sort tabs fill the row.
        if (!bean.isEmpty()) {
            llChoose.setVisibility(View.VISIBLE);
            llUnline.setWeightSum(4.0f);
        } else {
            llUnline.setWeightSum(3.0f);
            llChoose.setVisibility(View.GONE);
        }
    }

    @Override
    public void getHomeSearchResult(List<SearchContentNotifyEntity> searchContentNotifyEntity) {
    }

    @Override
    public void getSearchKeyWords(SearchRecommondContentEntity searchRecommondContentEntity) {

    }

    @Override
    public void respDelSearchKeyWords(Object o) {
    }

    @Override
    public void getResRecommndView(List<RecommendDIY.Recommend> recommends) {
        // Builds the empty-result page: a header that says nothing was found, with its helper
        // block flagged on when recommendations exist, followed by the recommendations with
        // indices starting at 0. Load-more is switched off because recommendations are not paged.
        productRecommdEntities = new ArrayList<>();
        ProductListCommendBean bean = new ProductListCommendBean();
        if (recommends != null && !recommends.isEmpty()) {
            bean.setHave(true);
        } else {
            bean.setHave(false);
        }
        bean.setContent("抱歉，没找到商品");
        productRecommdEntities.add(bean);
        if (recommends != null) {
            for (int i = 0; i < recommends.size(); i++) {
                recommends.get(i).position = i;
            }
            productRecommdEntities.addAll(recommends);
        }
        productSlimAdapter.updateData(productRecommdEntities);
        srlRefresh.setEnableLoadMore(false);
    }

    @Override
    protected ProductListPresenter createPresenter() {
        // The cart presenter is created here together with the list presenter, with this activity
        // as the view for both.
        addProductCardPresenter = new AddProductCardPresenter(this);
        return new ProductListPresenter(this);
    }

    @Override
    public void respAddProductCard(View startAnimView, String productImg) {
        // After a successful add, the cart bar is refreshed from the O2O or B2C cart, depending on
        // the goods type that was last added.
        if (TextUtils.equals(goodsB2cType, "1")) {
            addProductCardPresenter.cartListPresenter();
        } else {
            addProductCardPresenter.btoccartList();
        }
        // Plays an animation from the tapped add button to the cart icon using the product image.
        // When it ends, the icon plays a 500 ms Tada.
        AnimManager.Builder builder = new AnimManager.Builder();
        builder.setActivity(this);
        builder.setStartView(startAnimView);
        builder.setEndView(imgIcon);
        builder.setImageUrl(productImg);
        builder.setAnimListener(new AnimManager.AnimListener() {
            @Override
            public void setAnimBegin(AnimManager animManager) {

            }

            @Override
            public void setAnimEnd(AnimManager animManager) {
                YoYo.AnimationComposer animator = YoYo.with(Techniques.Tada);
                animator.duration(500L).playOn(imgIcon);
            }
        });
        animManager = builder.build();
        animManager.startAnim();
    }

    /**
     * 获取购物车
     */
    @Override
    public void cartListView(ShoppingTrolleyEntity bean) {
        rlCar.setVisibility(View.VISIBLE);
        LoginActivity.umEventLabel(this, "customer_service_show", "");
        // Only cart lines that are selected (isSelectGoods 1) and have stock above 0 are counted
        // and priced. For example, 2 × "12.5" and 1 × "3" give num 2 and a total of 28.0, shown as
        // "28." and "00".
        int num = 0;
        double price = 0.0;
        if (bean != null && bean.getShoppingTrolleys() != null && bean.getShoppingTrolleys().size() > 0) {
            List<commodityInfo> list = new ArrayList<>();
            for (ShoppingTrolleyEntity.ShoppingTrolley shoppingTrolley : bean.getShoppingTrolleys()) {
                if (shoppingTrolley.getIsSelectGoods() != 1 || shoppingTrolley.getCommodityInventoryQuantity() <= 0) {
                    continue;
                }
                num++;
                // A line with an empty price still counts and goes into the order list, but adds
                // nothing to the total.
                if (!TextUtils.isEmpty(shoppingTrolley.getCommodityMoney())) {
                    price += shoppingTrolley.getCommodityQuantity() * Double.parseDouble(shoppingTrolley.getCommodityMoney());
                }
                commodityInfo info = new commodityInfo();
                info.setCommodityID(shoppingTrolley.getCommodityID());
                info.setCommodityQuantity(shoppingTrolley.getCommodityQuantity() + "");
                list.add(info);
            }

            tvCardNum.setText(num + "");
            String price2 = new DecimalFormat("0.00").format(price);
            setPrice(price2, tvPrice, tvPrice2);
            String s = JsonUtils.toJson(list);
            // The count is copied to a final local so the checkout lambda can capture it. With 0
            // counted lines the button only shows a toast.
            int finalNum = num;
            tvJiesuan.setOnClickListener(v -> {
                if (finalNum == 0) {
                    ToastUtils.showToast("您还没有选择商品哦");
                } else {
                    // Checkout passes the counted lines as JSON, marks the order as coming from
                    // the cart, and flags O2O from goodsB2cType.
                    ActivityLauncher.startActivity(SubmitOrderActivity.class, action -> {
                        action.putExtra("commodityInfo", s);
                        action.putExtra("shoppingCartOrder", "1");
                        action.putExtra("isO2O", TextUtils.equals("1", goodsB2cType));
                    });
                }
            });
        } else {
            // With an empty or missing cart, the bar shows 0 items and "0.00", and checkout only
            // shows a toast.
            tvCardNum.setText("0");
            String price2 = "";
            setPrice(price2, tvPrice, tvPrice2);
            tvJiesuan.setOnClickListener(v -> {
                ToastUtils.showToast("您还没有选择商品哦");
            });
        }
    }

    @Override
    public void showProductBySearchView(List<ResProductSreachEntity> resProductSreachEntities) {
        // Only stops the refresh and load-more animations and sets load-more by the same
        // full-page-of-10 rule used in showProductType. It does not add anything to the list.
        if (null != srlRefresh && srlRefresh.isRefreshing()) {
            srlRefresh.finishRefresh();
        }
        if (null != srlRefresh && srlRefresh.isLoading()) {
            srlRefresh.finishLoadMore();
        }
        if (resProductSreachEntities.size() > 0 && resProductSreachEntities.size() % 10 == 0) {
            srlRefresh.setEnableLoadMore(true);
        } else {
            srlRefresh.setEnableLoadMore(false);
        }
    }

    /**
     * Splits a price string at the decimal point into an integer part with a trailing dot and a
     * fraction part. An empty string shows "0." and "00", and a string with no dot gets "00" as
     * its fraction.
     */
    private void setPrice(String price, TextView textView1, TextView textView2) {
        if (!TextUtils.isEmpty(price)) {
            if (price.indexOf(".") != -1) {
                String[] split = price.split("\\.");
                textView1.setText(split[0] + ".");
                textView2.setText(split[1]);
            } else {
                textView1.setText(price + ".");
                textView2.setText("00");
            }
        } else {
            textView1.setText("0.");
            textView2.setText("00");
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String msg) {
        // When the saved location changes, page 1 is reloaded through the builder that matches the
        // screen type, so the request carries the new latitude and longitude.
        if (TextUtils.equals("locationSaveSuccess", msg)) {
            if (TextUtils.equals(KEY_TYPE_CLASS, type)) {
                requestProductListActivity(true);
            } else {
                getProductList(true);
            }
        }
    }


    /**
     * Keyword launch with an empty category id, which init turns into "0". The store type falls
     * back to 1.
     */
    public static void startUp(String keyworods, boolean iskey, String type) {
        ActivityLauncher.startActivity(ProductListActivity.class, action -> {
            action.putExtra(KEY_WORDS_TEXT, keyworods);
            action.putExtra(IS_KEY_WORDS, iskey);
            action.putExtra(KEY_TYPE, type);
            action.putExtra(KEY_SMALL_TYPEID_TEXT, "");
        });
    }

    /**
     * Launch with generic-name and brand ids. The brand name is shown in brackets after the
     * keyword.
     */
    public static void startUps(String keyworods, boolean iskey, String type, String checkGenericId, String checkBrandId, String checkBranName) {
        ActivityLauncher.startActivity(ProductListActivity.class, action -> {
            action.putExtra(KEY_WORDS_TEXT, keyworods);
            action.putExtra(IS_KEY_WORDS, iskey);
            action.putExtra(KEY_TYPE, type);
            action.putExtra(KEY_CHECK_GENERIC_ID, checkGenericId);
            action.putExtra(KEY_CHECK_BRAND_ID, checkBrandId);
            action.putExtra(KEY_BRAND_NAME, checkBranName);

        });
    }

    /**
     * Same as the three-argument launch, but it also passes the store type.
     */
    public static void startUp(String keyworods, boolean iskey, String type, int b2cType) {
        ActivityLauncher.startActivity(ProductListActivity.class, action -> {
            action.putExtra(KEY_WORDS_TEXT, keyworods);
            action.putExtra(IS_KEY_WORDS, iskey);
            action.putExtra(KEY_TYPE, type);
            action.putExtra(KEY_SMALL_TYPEID_TEXT, "");
            action.putExtra("", b2cType);
        });
    }

    /**
     * Search launch that also carries an activity id and sets isSearch, which turns on the show
     * and click analytics.
     */
    public static void startUps(String keyworods, boolean iskey, String type, String checkGenericId, String
            checkBrandId, String checkBranName, String id, int b2cType) {
        ActivityLauncher.startActivity(ProductListActivity.class, action -> {
            action.putExtra(KEY_WORDS_TEXT, keyworods);
            action.putExtra(IS_KEY_WORDS, iskey);
            action.putExtra(KEY_TYPE, type);
            action.putExtra(KEY_CHECK_GENERIC_ID, checkGenericId);
            action.putExtra(KEY_CHECK_BRAND_ID, checkBrandId);
            action.putExtra(KEY_BRAND_NAME, checkBranName);
            action.putExtra("activeId", id);
            action.putExtra("", b2cType);
            action.putExtra("isSearch", true);
        });
    }

    /**
     * Keyword search launch with an activity id, store type and isSearch, and an empty category
     * id.
     */
    public static void startUp(String keyworods, boolean iskey, String type, int b2cType, String id) {
        ActivityLauncher.startActivity(ProductListActivity.class, action -> {
            action.putExtra(KEY_WORDS_TEXT, keyworods);
            action.putExtra(IS_KEY_WORDS, iskey);
            action.putExtra(KEY_TYPE, type);
            action.putExtra(KEY_SMALL_TYPEID_TEXT, "");
            action.putExtra("activeId", id);
            action.putExtra("", b2cType);
            action.putExtra("isSearch", true);
        });
    }

    /**
     * Category launch. The category id is sent as smallTypeId when type is "3".
     */
    public static void startUp(String keyworods, boolean iskey, String type, String categoryID) {
        ActivityLauncher.startActivity(ProductListActivity.class, action -> {
            action.putExtra(KEY_WORDS_TEXT, keyworods);
            action.putExtra(IS_KEY_WORDS, iskey);
            action.putExtra(KEY_TYPE, type);
            action.putExtra(KEY_SMALL_TYPEID_TEXT, categoryID);
        });
    }

    /**
     * Category launch with the store type.
     */
    public static void startUp(String keyworods, boolean iskey, String type, String categoryID, int b2cType) {
        ActivityLauncher.startActivity(ProductListActivity.class, action -> {
            action.putExtra(KEY_WORDS_TEXT, keyworods);
            action.putExtra(IS_KEY_WORDS, iskey);
            action.putExtra(KEY_TYPE, type);
            action.putExtra(KEY_SMALL_TYPEID_TEXT, categoryID);
            action.putExtra("", b2cType);
        });
    }

    /**
     * Category launch preselecting a brand id and a symptom id, which the search builder sends
     * when they are non-empty.
     */
    public static void startUp(String keyworods, boolean iskey, String type, String categoryID, String selectBrandId, String symptomId) {
        ActivityLauncher.startActivity(ProductListActivity.class, action -> {
            action.putExtra(KEY_WORDS_TEXT, keyworods);
            action.putExtra(IS_KEY_WORDS, iskey);
            action.putExtra(KEY_TYPE, type);
            action.putExtra(KEY_SMALL_TYPEID_TEXT, categoryID);
            action.putExtra(KEY_SELECTED_BRAND_ID, selectBrandId);
            action.putExtra(KEY_SYMPTOM_ID, symptomId);
        });
    }

    /**
     * Launch that carries a red card id, which the search builder sends as redCardId.
     */
    public static void startUp(String keyworods, boolean isKey, String type, String smallTypeId, String redCardId) {
        ActivityLauncher.startActivity(ProductListActivity.class, action -> {
            action.putExtra(KEY_WORDS_TEXT, keyworods);
            action.putExtra(IS_KEY_WORDS, isKey);
            action.putExtra(KEY_TYPE, type);
            action.putExtra(KEY_SMALL_TYPEID_TEXT, smallTypeId);
            action.putExtra(KEY_RED_CARD_ID, redCardId);
        });
    }

    /**
     * Red card launch that also passes the store type.
     */
    public static void startUp(String keyworods, boolean isKey, String type, String smallTypeId, String redCardId, int b2cType) {
        ActivityLauncher.startActivity(ProductListActivity.class, action -> {
            action.putExtra(KEY_WORDS_TEXT, keyworods);
            action.putExtra(IS_KEY_WORDS, isKey);
            action.putExtra(KEY_TYPE, type);
            action.putExtra(KEY_SMALL_TYPEID_TEXT, smallTypeId);
            action.putExtra(KEY_RED_CARD_ID, redCardId);
            action.putExtra("", b2cType);
        });
    }

    //   搜索商品列表
    private void getProductList(boolean isRefresh) {
        // Refresh restarts at page 1, and load-more asks for the next page of 10.
        if (isRefresh) {
            pageindex = 1;
        } else {
            pageindex += 1;
        }
        Map<String, String> objectObjectArrayMap = new HashMap<>();
        String key = etContentSearch.getText().toString();
        objectObjectArrayMap.put("screenBigType", screenBigType);
        objectObjectArrayMap.put("type", type);
        // The keyword is sent only when iskey is set, and it is the search box text as displayed,
        // including any bracketed brand name.
        if (iskey) {
            objectObjectArrayMap.put("keyword", key);
        }
        if (!TextUtils.isEmpty(selectSymptomId)) {
            objectObjectArrayMap.put("selectSymptomId", selectSymptomId);
        }
        if (!TextUtils.isEmpty(selectBrandid)) {
            objectObjectArrayMap.put("selectBrandId", selectBrandid);
        }
        if (!TextUtils.isEmpty(redCardId)) {
            objectObjectArrayMap.put("redCardId", redCardId);
        }
        objectObjectArrayMap.put("latitude", CApp.latitude);
        objectObjectArrayMap.put("longitude", CApp.longitude);
        objectObjectArrayMap.put("pageindex", String.valueOf(pageindex));
        objectObjectArrayMap.put("pagesize", "10");

        if (!TextUtils.isEmpty(topPrice)) {
            objectObjectArrayMap.put("topPrice", topPrice);
        }

        if (!TextUtils.isEmpty(lowPrice)) {
            objectObjectArrayMap.put("lowPrice", lowPrice);
        }

        if (!TextUtils.isEmpty(checkBrandId)) {
            objectObjectArrayMap.put("checkBrandId", checkBrandId);
        }

        if (!TextUtils.isEmpty(checkGenericId)) {
            objectObjectArrayMap.put("checkGenericId", checkGenericId);
        }
        // Selected drawer options are grouped by their group's Chinese name into comma-joined id
        // lists. For example, selected brand ids 3 and 7 give "3,7," and then "3,7" once the
        // trailing comma is cut.
        String choicePrice = "";
        String BrandIds = "";
        String specifications = "";
        String agePeople = "";
        for (int i = 0; i < selectAdapter.getData().size(); i++) {
            if (selectAdapter.getItem(i).isSelect()) {
                if (TextUtils.equals("处方药", selectAdapter.getItem(i).getName_ch())) {
                    choicePrice += selectAdapter.getItem(i).getId() + ",";
                }

                if (TextUtils.equals("品牌", selectAdapter.getItem(i).getName_ch())) {
                    BrandIds += selectAdapter.getItem(i).getId() + ",";
                }

                if (TextUtils.equals("药品剂型", selectAdapter.getItem(i).getName_ch())) {
                    specifications += selectAdapter.getItem(i).getId() + ",";
                }
                if (TextUtils.equals("适合人群", selectAdapter.getItem(i).getName_ch())) {
                    agePeople += selectAdapter.getItem(i).getId() + ",";
                }

            }
        }
        if (!choicePrice.isEmpty() && choicePrice.contains(","))
            choicePrice = choicePrice.substring(0, choicePrice.length() - 1);
        objectObjectArrayMap.put("isPrescription", choicePrice);
        if (!BrandIds.isEmpty() && BrandIds.contains(","))
            BrandIds = BrandIds.substring(0, (BrandIds.length() - 1));
        // With no brand selected in the drawer, the brand id taken from the intent is sent
        // instead, or an empty string when that is missing too.
        if (TextUtils.isEmpty(BrandIds))
            if (TextUtils.isEmpty(brandId)) {
                BrandIds = "";
            } else {
                BrandIds = brandId;
            }
        objectObjectArrayMap.put("brandId", BrandIds);

        if (!specifications.isEmpty() && specifications.contains(","))
            specifications = specifications.substring(0, specifications.length() - 1);
        objectObjectArrayMap.put("medicinetypename", specifications);
        if (!agePeople.isEmpty() && agePeople.contains(","))
            agePeople = agePeople.substring(0, agePeople.length() - 1);
        // With no audience option selected, personId is sent as "0" rather than empty.
        if (TextUtils.isEmpty(agePeople))
            agePeople = "0";
        objectObjectArrayMap.put("personId", agePeople);
        objectObjectArrayMap.put("search_type", b2cType + "");
        objectObjectArrayMap.put("activeId", activeId);
        presenter.getProductListPresenter(objectObjectArrayMap);
        showLoading();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one so that the getIntent calls below read the new
        // extras.
        setIntent(intent);
        // A fresh skeleton covers the old results until the new first page arrives.
        RecyclerViewSkeletonScreen.Builder skeleton = Skeleton.bind(rvProduct);
        skeleton.adapter(productSlimAdapter);
        skeleton.shimmer(true);
        skeleton.angle(0);
        skeleton.color(R.color.white);
        skeleton.frozen(true);
        skeleton.duration(1200);
        skeleton.count(10);
        skeleton.load(R.layout.item_framgnet_main_home_item_product2_loading);
        skeletonScreen = skeleton.show();


        type = getIntent().getStringExtra(KEY_TYPE);
        b2cType = getIntent().getIntExtra("", 1);
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        keyworods = getIntent().getStringExtra(KEY_WORDS_TEXT);
        iskey = getIntent().getBooleanExtra(IS_KEY_WORDS, false);
        checkGenericId = getIntent().getStringExtra(KEY_CHECK_GENERIC_ID);
        checkBrandId = getIntent().getStringExtra(KEY_CHECK_BRAND_ID);
        String name = getIntent().getStringExtra(KEY_BRAND_NAME);
        smallTypeId = getIntent().getStringExtra(KEY_SMALL_TYPEID_TEXT);
        if (TextUtils.isEmpty(smallTypeId)) {
            smallTypeId = "0";
        }
        selectSymptomId = getIntent().getStringExtra(KEY_SYMPTOM_ID);
        selectBrandid = getIntent().getStringExtra(KEY_SELECTED_BRAND_ID);
        redCardId = getIntent().getStringExtra(KEY_RED_CARD_ID);
        activeId = getIntent().getStringExtra("activeId");
        if (!TextUtils.isEmpty(name)) {
            etContentSearch.setText(keyworods + "(" + name + ")");
        } else {
            etContentSearch.setText(keyworods);
        }
        // Turning isSelect back on lets the next reply rebuild the drawer. Sort, prices,
        // selections and the filter icon are reset before the reload, so the old filters do not
        // leak into the new search.
        isSelect = true;
        screenBigType = KEY_BIG_TYPE_DEFUALT;
        llUnlineComplex.setVisibility(View.VISIBLE);
        llUnlineQuantity.setVisibility(View.INVISIBLE);
        llUnlinePrice.setVisibility(View.INVISIBLE);
        ivProductTop.setVisibility(View.VISIBLE);
        ivProductBottom.setVisibility(View.VISIBLE);

        etPriceHigh.setText("");
        etPriceLow.setText("");
        topPrice = "";
        lowPrice = "";
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).isSelect()) {
                selectList.get(i).setSelect(false);
            }
        }
        selectAdapter.replaceData(selectList);
        ivChoose.setImageResource(R.mipmap.jieguo_shaixuan);
        requestProductListActivity();


    }

    @Override
    protected void bindEvent() {

    }

    /**
     * Chooses the request path by screen type: "3" goes to the category builder, and any other
     * type goes to the search builder. Both start from page 1.
     */
    private void requestProductListActivity() {
        if (TextUtils.equals(KEY_TYPE_CLASS, type)) {
            requestProductListActivity(true);
            return;
        }
        getProductList(true);
    }

    /**
     * Category request builder. Unlike the search builder, it always sends smallTypeId and both
     * price bounds (even when empty), and adds is_all from b2cType. It uses the same
     * drawer-selection joining and fallbacks.
     */
    private void requestProductListActivity(boolean isRefresh) {
        if (isRefresh) {
            pageindex = 1;
        } else {
            pageindex += 1;
        }
        Map<String, String> objectObjectArrayMap = new HashMap<>();
        String key = etContentSearch.getText().toString();
        objectObjectArrayMap.put("smallTypeId", smallTypeId);
        objectObjectArrayMap.put("screenBigType", screenBigType);
        objectObjectArrayMap.put("type", type);
        objectObjectArrayMap.put("latitude", CApp.latitude);
        objectObjectArrayMap.put("longitude", CApp.longitude);
        objectObjectArrayMap.put("topPrice", topPrice);
        objectObjectArrayMap.put("lowPrice", lowPrice);
        objectObjectArrayMap.put("pageindex", String.valueOf(pageindex));
        objectObjectArrayMap.put("pagesize", "10");
        objectObjectArrayMap.put("is_all", b2cType + "");
        String choicePrice = "";
        String BrandIds = "";
        String specifications = "";
        String agePeople = "";
        for (int i = 0; i < selectAdapter.getData().size(); i++) {
            if (selectAdapter.getItem(i).isSelect()) {
                if (TextUtils.equals("处方药", selectAdapter.getItem(i).getName_ch())) {
                    choicePrice += selectAdapter.getItem(i).getId() + ",";
                }

                if (TextUtils.equals("品牌", selectAdapter.getItem(i).getName_ch())) {
                    BrandIds += selectAdapter.getItem(i).getId() + ",";
                }

                if (TextUtils.equals("药品剂型", selectAdapter.getItem(i).getName_ch())) {
                    specifications += selectAdapter.getItem(i).getId() + ",";
                }

                if (TextUtils.equals("适合人群", selectAdapter.getItem(i).getName_ch())) {
                    agePeople += selectAdapter.getItem(i).getId() + ",";
                }
            }
        }
        if (!choicePrice.isEmpty() && choicePrice.contains(","))
            choicePrice = choicePrice.substring(0, choicePrice.length() - 1);
        objectObjectArrayMap.put("isPrescription", choicePrice);
        if (!BrandIds.isEmpty() && BrandIds.contains(","))
            BrandIds = BrandIds.substring(0, (BrandIds.length() - 1));
        if (TextUtils.isEmpty(BrandIds))
            if (TextUtils.isEmpty(brandId)) {
                BrandIds = "";
            } else {
                BrandIds = brandId;
            }
        objectObjectArrayMap.put("brandId", BrandIds);

        if (!specifications.isEmpty() && specifications.contains(","))
            specifications = specifications.substring(0, specifications.length() - 1);
        objectObjectArrayMap.put("medicinetypename", specifications);
        if (!agePeople.isEmpty() && agePeople.contains(","))
            agePeople = agePeople.substring(0, agePeople.length() - 1);
        if (TextUtils.isEmpty(agePeople))
            agePeople = "0";
        objectObjectArrayMap.put("personId", agePeople);
        objectObjectArrayMap.put("search_type", "" + b2cType);
        presenter.getProductTypePresenter(objectObjectArrayMap);
        showLoading();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The exit shared-element callback is installed only on API 22 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    // When a return position is stored in bundle, the default mapping is replaced
                    // with the iv_pic view of that row, keyed by the image URL at the same index.
                    // bundle is then cleared so the remap happens only once.
                    if (bundle != null) {
                        int pos = bundle.getInt("index", 0);
                        //清空数据
                        sharedElements.clear();
                        names.clear();
                        RecyclerView.LayoutManager layoutManager = rvProduct.getLayoutManager();
                        View viewMid = layoutManager.findViewByPosition(pos);
                        ImageView imageView = (ImageView) viewMid.findViewById(R.id.iv_pic);
                        //重新加入数据
                        sharedElements.put(urls.get(pos), imageView);
                        bundle = null;
                    }
                }
            });

        }


    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FinishActivity result) {
        // Closes this screen, letting any shared-element exit transition run, when another screen
        // posts a finish event.
        if (result.isFinish()) {
            supportFinishAfterTransition();
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void getShoppingTrolleyNum(ShoppingTrolleyFinish finish) {
        // A cart change posted from elsewhere refreshes the cart bar from the cart that matches
        // the last added goods type.
        if (TextUtils.equals(goodsB2cType, "1")) {
            addProductCardPresenter.cartListPresenter();
        } else {
            addProductCardPresenter.btoccartList();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and only leaves the screen when the drawer is already
        // closed.
        if (drawerlayout.isDrawerOpen(Gravity.END)) {
            drawerlayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

}
