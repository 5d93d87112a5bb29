/*
 * Shows a paged list of products for one promotion, picked by activeType and activeId from the
 * launching intent, with sort tabs, a filter drawer and a subtotal bar. requestProductListActivity
 * packs the keyword, sort code, price range and chosen filter ids into a map for the presenter,
 * which answers through showProductType. That callback fills the SlimAdapter list and sets
 * load-more, and on the first answer after launch or a new intent it also builds the filter
 * entries that SelectAdapter shows. pageindex, screenBigType, topPrice, lowPrice and the filter
 * lists are shared state that the tab, drawer and refresh handlers change before each request.
 * Add-to-cart taps go to the presenter, and its success callback reloads the subtotal through
 * getPromotionsSum.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.promotions;

import android.annotation.SuppressLint;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.internalPurchase.detail.PurchaseDetailActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.search.PurchaseSearchActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.shoppingCart.ShoppingCartActivity;
import com.GarsaFen.vc.ui.activitys.promotions.ProductPromotionsSumBean;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.myRecord.FinishActivity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.product.ProductListCommendBean;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.GarsaFen.vc.ui.product.entitiy.ProductListFilterBean;
import com.GarsaFen.vc.ui.product.entitiy.SelectListEntity;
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

public class PurchasePromotionsActivity extends BaseActivity<PurchasePromotionsPresenter> implements PurchasePromotionsView {

    /**
     * Intent extra keys written by startUp and read back in init and onNewIntent; the two sides
     * must use the same constants or the extras arrive as null.
     */
    private static final String KEY_WORDS_TEXT = "keywords";
    private static final String KEY_ACTIVE_TYPE = "activeType";
    private static final String KEY_ACTIVE_ID = "activeId";

    /**
     * Sort codes sent as the screenBigType request parameter; the string values themselves go to
     * the server, so they must stay "1" to "4".
     */
    private static final String KEY_BIG_TYPE_DEFUALT = "1";
    private static final String KEY_BIG_TYPE_QUANTITY = "2";
    private static final String KEY_BIG_TYPE_PRICE_HIGHT_LOW = "3";
    private static final String KEY_BIG_TYPE_PRICE_LOW_HIGHT = "4";


    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.ll_top)
    LinearLayout llTopCar;
    @BindView(R.id.et_hint)
    TextView etHint;
    @BindView(R.id.et_content_search)
    TextView etContentSearch;
    @BindView(R.id.ll_sreach)
    LinearLayout llSreach;
    @BindView(R.id.iv_product_top)
    ImageView ivProductTop;
    @BindView(R.id.iv_product_bottom)
    ImageView ivProductBottom;
    @BindView(R.id.ll_complex)
    LinearLayout llComplex;
    @BindView(R.id.ll_complex_select_list)
    LinearLayout llComplexSelectList;
    @BindView(R.id.ll_one_select)
    LinearLayout llOneSelect;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.ll_quantity)
    LinearLayout llQuantity;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.rv_content)
    RecyclerView rvDrawerContent;
    @BindView(R.id.tv_drawer_ok)
    TextView tvDrawerOk;
    @BindView(R.id.et_price_low)
    EditText etPriceLow;
    @BindView(R.id.et_price_high)
    EditText etPriceHigh;
    @BindView(R.id.tv_drawer_chongzhi)
    TextView tvDrawerChongzhi;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.ll_unline)
    LinearLayout llUnline;
    @BindView(R.id.ll_unline_complex)
    LinearLayout llUnlineComplex;
    @BindView(R.id.ll_unline_quantity)
    LinearLayout llUnlineQuantity;
    @BindView(R.id.ll_unline_price)
    LinearLayout llUnlinePrice;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.tvSumHint)
    TextView tvSumHint;
    @BindView(R.id.tvToCart)
    TextView tvToCart;
    @BindView(R.id.tvSumPrice)
    TextView tvSumPrice;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tvLookChange)
    TextView tvLookChange;

    /**
     * Copied from the intent extras; activeType and activeId go into every list request and every
     * subtotal request.
     */
    private String keyworods;
    private String activeType;
    private String activeId;


    //选择列表
    List<SelectListEntity> selectListEntity = new ArrayList<>();
    /**
     * Goods loaded so far across all pages, in page order; page 1 clears it and later pages append
     * to it before it is handed to productSlimAdapter.
     */
    List<ProductListBean.GoodsBean> listAdapter = new ArrayList<>();
    /**
     * Holds only the single empty-state item shown when page 1 comes back with no goods.
     */
    private List<Object> productRecommdEntities;
    SlimAdapter productSlimAdapter;
    private SelectAdapter selectAdapter;
    /**
     * selectList is the collapsed filter layout: a title entry for each condition followed by its
     * options, with a placeholder entry when a brand or dosage-form list is long. selectBrandList
     * and selectUnitList hold the options beyond the eighth that the placeholder expands into.
     */
    private List<ProductListFilterBean> selectList;
    private List<ProductListFilterBean> selectBrandList;
    private List<ProductListFilterBean> selectUnitList;
    /**
     * Read and cleared by the exit shared-element callback in onCreate; while it is null that
     * callback leaves the default mapping untouched.
     */
    private Bundle bundle;
    /**
     * Indexed by the same adapter position as the bundle's "index" to give the shared-element name
     * for the transition.
     */
    private ArrayList<String> urls = new ArrayList<>();
    /**
     * Current sort code, starting at the default; the tab handlers and onNewIntent change it
     * before a refresh.
     */
    private String screenBigType = KEY_BIG_TYPE_DEFUALT;
    /**
     * Price bounds as typed in the drawer; empty strings mean no bound, and they are sent as they
     * are in every request.
     */
    private String topPrice;
    private String lowPrice;
    /**
     * 1-based page number; a refresh sets it to 1 and a load-more adds 1 before the request is
     * built, so it already holds the page being asked for when showProductType runs.
     */
    private int pageindex = 1;
    /**
     * True while the filter entries still need to be built from the next list response;
     * showProductType sets it false after one build, and onNewIntent sets it true again.
     */
    private boolean isSelect = true;
    SelectListEntity chooseBigTypeList;

    SkeletonScreen skeletonScreen;

    /**
     * Starts this screen with the search text, promotion type and promotion id as extras; any of
     * them may be null, and then the matching field in init is null too.
     */
    public static void startUp(String words, String type, String id) {
        ActivityLauncher.startActivity(PurchasePromotionsActivity.class, intent -> {
            intent.putExtra(KEY_WORDS_TEXT, words);
            intent.putExtra(KEY_ACTIVE_TYPE, type);
            intent.putExtra(KEY_ACTIVE_ID, id);
        });
    }


    /**
     * Sets up the filter drawer. It must run before the first request, because
     * requestProductListActivity and showProductType read selectAdapter and the three filter lists
     * made here.
     */
    private void drawLayoutInit() {
        // With the lock set to closed the user cannot swipe the drawer open; it opens only through
        // the ll_choose tap that calls openDrawer.
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //底部地址
        tvAddress.setText(CApp.locationText);

        // On first setup both price fields are still null, so the inputs start empty.
        etPriceLow.setText(lowPrice);
        etPriceHigh.setText(topPrice);

        selectList = new ArrayList<>();
        selectBrandList = new ArrayList<>();
        selectUnitList = new ArrayList<>();
        selectAdapter = new SelectAdapter();
        // 标题占满一行，选项每行三个
        selectAdapter.setSpanSizeLookup((gridLayoutManager, position) -> selectAdapter.getItem(position).getType() == 0 ? 3 : 1);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvDrawerContent.setLayoutManager(layoutManager);
        rvDrawerContent.setAdapter(selectAdapter);
    }


    /**
     * Builds the product list adapter with one layout per item class, attaches it to rvProduct
     * with the back-to-top scroll listener, and covers the list with a skeleton until the first
     * page arrives.
     */
    private void productListInit() {
        productSlimAdapter = SlimAdapter.create()
                //空布局展示
                .register(R.layout.view_error_empty_loading, new SlimInjector<SlimViewHolder>() {
                    @Override
                    public void onInject(SlimViewHolder data, IViewInjector injector) {
                        injector.invisible(R.id.ll_loading);
                        injector.visible(R.id.ll_loading_empty);
                    }
                })
                .register(R.layout.item_product_list_empty, new SlimInjector<ProductListCommendBean>() {
                    @Override
                    public void onInject(ProductListCommendBean bean, IViewInjector injector) {
                        if (bean.isHave()) {
                            injector.visible(R.id.ll_bang);
                        } else {
                            injector.invisible(R.id.ll_bang);
                        }
                        injector.clicked(R.id.llService, v -> {
                            OrderDetailsActivity.goKf(PurchasePromotionsActivity.this, 2, 0, "", "", "", "", "", "", "");
                        });
                    }
                })
                .register(R.layout.item_framgnet_main_home_item_product4, new SlimInjector<ProductListBean.GoodsBean>() {
                    @Override
                    public void onInject(ProductListBean.GoodsBean data, IViewInjector injector) {
                        // The item is stored as the view tag so the click handler reads whichever
                        // item the recycled row shows now.
                        injector.tag(R.id.ll_layout, data);
                        injector.clicked(R.id.ll_layout, v -> {
                            ProductListBean.GoodsBean tag = (ProductListBean.GoodsBean) v.getTag();
                            PurchaseDetailActivity.startUp(String.valueOf(tag.getProductid()), StringUtils2.normalizeUrl(tag.getProductImage()), activity, injector.findViewById(R.id.iv_pic),0);
                        });
                        // The flags are compared as strings after String.valueOf, so only a value
                        // that prints exactly as "1" shows the badge; anything else, null
                        // included, hides it with gone.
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
                        // Splits the price at the dot into a whole part and a fraction shown in
                        // two text views: "12.5" gives "12." and "5", "12" gives "12." and "00",
                        // and null or empty gives "0." and "00".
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

                        //优惠信息
                        FlowLayout flowLayout = (FlowLayout) injector.findViewById(R.id.flowLayout);
                        // Keeps the promotion tags to one line so every row has the same height.
                        flowLayout.setMaxLine(1);
                        if (data.getPreferentialList() != null && data.getPreferentialList().size() > 0) {
                            flowLayout.setVisibility(View.VISIBLE);
                            // Recycled rows still hold the tags of the item they showed before, so
                            // the old views are removed before the new ones are added.
                            flowLayout.removeAllViews();
                            for (String s : data.getPreferentialList()) {
                                TextView textView = new TextView(PurchasePromotionsActivity.this);
                                // Each offer becomes a 9sp red-framed TextView with a 4dp right
                                // margin; an empty or null list hides the whole flow layout.
                                textView.setTextSize(9);
                                textView.setText(s);
                                textView.setTextColor(Color.parseColor("#FB3914"));
                                textView.setBackgroundResource(R.drawable.bg_strok_color_fb3914);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.setMargins(0, 0, DisplayUtil.dip2px(PurchasePromotionsActivity.this, 4), 0);
                                textView.setLayoutParams(params);
                                flowLayout.addView(textView);
                            }
                        } else {
                            flowLayout.setVisibility(View.GONE);
                        }

                        //适应症
                        FlowLayout flowLayout2 = (FlowLayout) injector.findViewById(R.id.flowLayout2);
                        flowLayout2.setMaxLine(1);
                        if (!TextUtils.isEmpty(data.getSymptom_name())) {
                            flowLayout2.setVisibility(View.VISIBLE);
                            flowLayout2.removeAllViews();
                            // Symptom names arrive as one comma-separated string: "a,b" becomes
                            // two tags, and a string without a comma becomes one tag holding the
                            // whole string.
                            if (data.getSymptom_name().indexOf(",") != -1) {
                                for (String s : data.getSymptom_name().split(",")) {
                                    TextView textView = new TextView(PurchasePromotionsActivity.this);
                                    textView.setTextSize(10);
                                    textView.setText(s);
                                    textView.setTextColor(Color.parseColor("#8E8E8E"));
                                    textView.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params.setMargins(0, 0, DisplayUtil.dip2px(PurchasePromotionsActivity.this, 4), 0);
                                    textView.setLayoutParams(params);
                                    flowLayout2.addView(textView);
                                }
                            } else {
                                TextView textView = new TextView(PurchasePromotionsActivity.this);
                                textView.setTextSize(10);
                                textView.setText(data.getSymptom_name());
                                textView.setTextColor(Color.parseColor("#8E8E8E"));
                                textView.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.setMargins(0, 0, DisplayUtil.dip2px(PurchasePromotionsActivity.this, 4), 0);
                                textView.setLayoutParams(params);
                                flowLayout2.addView(textView);
                            }
                        } else {
                            flowLayout2.setVisibility(View.GONE);
                        }

                        injector.tag(R.id.iv_card, data);
                        injector.tag(R.id.ll_layout, data);
                        injector.clicked(R.id.iv_card, v -> {
                            // Adding to the cart needs a login token; without one the login screen
                            // opens and nothing is sent.
                            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                                ActivityLauncher.startActivity(LoginActivity.class);
                                return;
                            }
                            ProductListBean.GoodsBean tag = (ProductListBean.GoodsBean) v.getTag();
                            // The cart request carries a JSON array with a single entry for this
                            // product and a quantity of "1"; a success comes back through
                            // AddtoShoppingCart.
                            commodityInfo productInfo = new commodityInfo();
                            productInfo.commodityID = String.valueOf(tag.getProductid());
                            productInfo.commodityQuantity = "1";
                            List<commodityInfo> productInfos = new ArrayList<>();
                            productInfos.add(productInfo);
                            String gson = new Gson().toJson(productInfos);
                            presenter.AddtoShoppingCartPresenter(gson, "1");
                        });
                        ImageLoader2.load(PurchasePromotionsActivity.this, (ImageView) injector.findViewById(R.id.iv_pic), ImageOptions.forUrl(StringUtils2.normalizeUrl(data.getProductImage())));
                        // v_padding is hidden in every row of this screen.
                        injector.gone(R.id.v_padding);
                    }
                })
                .register(R.layout.item_framgnet_main_home_item_product4, new SlimInjector<RecommendDIY.Recommend>() {
                    @Override
                    public void onInject(RecommendDIY.Recommend data, IViewInjector injector) {
                        injector.tag(R.id.ll_layout, data);
                        injector.clicked(R.id.ll_layout, v -> {
                            RecommendDIY.Recommend tag = (RecommendDIY.Recommend) v.getTag();
                            PurchaseDetailActivity.startUp(String.valueOf(tag.productid), StringUtils2.normalizeUrl(tag.productImage), activity, injector.findViewById(R.id.iv_pic),0);
                        });
                        if (TextUtils.equals(String.valueOf(data.isPrescription), "1")) {
                            injector.visible(R.id.iv_ischufang);
                        } else {
                            injector.gone(R.id.iv_ischufang);
                        }
                        if (TextUtils.equals(String.valueOf(data.isPurchaseLimit), "1")) {
                            injector.visible(R.id.iv_isxiangou);
                        } else {
                            injector.gone(R.id.iv_isxiangou);
                        }
                        injector.text(R.id.tv_name, data.prouductName);
                        injector.text(R.id.tv_spec, data.specification);
                        injector.text(R.id.tv_company, data.factory_name);
                        String price = data.price;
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

                        //优惠信息
                        FlowLayout flowLayout = (FlowLayout) injector.findViewById(R.id.flowLayout);
                        flowLayout.setMaxLine(1);
                        if (data.preferentialList != null && data.preferentialList.size() > 0) {
                            flowLayout.setVisibility(View.VISIBLE);
                            flowLayout.removeAllViews();
                            for (String s : data.preferentialList) {
                                TextView textView = new TextView(PurchasePromotionsActivity.this);
                                textView.setTextSize(9);
                                textView.setText(s);
                                textView.setTextColor(Color.parseColor("#FB3914"));
                                textView.setBackgroundResource(R.drawable.bg_strok_color_fb3914);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.setMargins(0, 0, DisplayUtil.dip2px(PurchasePromotionsActivity.this, 4), 0);
                                textView.setLayoutParams(params);
                                flowLayout.addView(textView);
                            }
                        } else {
                            flowLayout.setVisibility(View.GONE);
                        }

                        //适应症
                        FlowLayout flowLayout2 = (FlowLayout) injector.findViewById(R.id.flowLayout2);
                        flowLayout2.setMaxLine(1);
                        if (!TextUtils.isEmpty(data.symptom_name)) {
                            flowLayout2.setVisibility(View.VISIBLE);
                            flowLayout2.removeAllViews();
                            if (data.symptom_name.indexOf(",") != -1) {
                                for (String s : data.symptom_name.split(",")) {
                                    TextView textView = new TextView(PurchasePromotionsActivity.this);
                                    textView.setTextSize(10);
                                    textView.setText(s);
                                    textView.setTextColor(Color.parseColor("#8E8E8E"));
                                    textView.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params.setMargins(0, 0, DisplayUtil.dip2px(PurchasePromotionsActivity.this, 4), 0);
                                    textView.setLayoutParams(params);
                                    flowLayout2.addView(textView);
                                }
                            } else {
                                TextView textView = new TextView(PurchasePromotionsActivity.this);
                                textView.setTextSize(10);
                                textView.setText(data.symptom_name);
                                textView.setTextColor(Color.parseColor("#8E8E8E"));
                                textView.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.setMargins(0, 0, DisplayUtil.dip2px(PurchasePromotionsActivity.this, 4), 0);
                                textView.setLayoutParams(params);
                                flowLayout2.addView(textView);
                            }
                        } else {
                            flowLayout2.setVisibility(View.GONE);
                        }

                        injector.tag(R.id.iv_card, data);
                        injector.tag(R.id.ll_layout, data);
                        injector.clicked(R.id.iv_card, v -> {
                            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                                ActivityLauncher.startActivity(LoginActivity.class);
                                return;
                            }
                            RecommendDIY.Recommend tag = (RecommendDIY.Recommend) v.getTag();
                            commodityInfo productInfo = new commodityInfo();
                            productInfo.commodityID = String.valueOf(tag.productid);
                            productInfo.commodityQuantity = "1";
                            List<commodityInfo> productInfos = new ArrayList<>();
                            productInfos.add(productInfo);
                            String gson = new Gson().toJson(productInfos);
                            presenter.AddtoShoppingCartPresenter(gson, "1");
                        });
                        ImageLoader2.load(PurchasePromotionsActivity.this, (ImageView) injector.findViewById(R.id.iv_pic), ImageOptions.forUrl(StringUtils2.normalizeUrl(data.productImage)));
                        injector.gone(R.id.v_padding);
                    }
                });
        // The variable is named for a grid, but it is a vertical LinearLayoutManager; the scroll
        // listener casts to LinearLayoutManager and depends on that.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        rvProduct.setLayoutManager(gridLayoutManager);
        rvProduct.setAdapter(productSlimAdapter);
        // Turns on the adapter's diff mode, so each updateData call in showProductType updates
        // only the changed rows instead of redrawing the whole list.
        productSlimAdapter.enableDiff();
        rvProduct.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstpos = layoutManager.findFirstCompletelyVisibleItemPosition();
                // The back-to-top button appears once the first fully visible row is at position 3
                // or later and hides again at 2 or earlier; the visibility checks skip needless
                // calls while scrolling.
                if (firstpos > 2) {
                    if (ivTop.getVisibility() == View.INVISIBLE)
                        ivTop.setVisibility(View.VISIBLE);
                } else {
                    if (ivTop.getVisibility() == View.VISIBLE)
                        ivTop.setVisibility(View.INVISIBLE);
                }
            }
        });
        //骨架
        RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(rvProduct);
        builder.adapter(productSlimAdapter);
        builder.shimmer(true);
        builder.angle(0);
        builder.color(R.color.white);
        builder.frozen(true);
        builder.duration(1200);
        builder.count(10);
        builder.load(R.layout.item_framgnet_main_home_item_product2_loading);
        skeletonScreen = builder.show();
    }

    /**
     * Builds and sends one page request. isRefresh true asks for page 1 and false asks for the
     * next page, so every caller must pass the right flag or pages end up out of order in
     * listAdapter.
     */
    private void requestProductListActivity(boolean isRefresh) {
        if (isRefresh) {
            pageindex = 1;
        } else {
            pageindex = pageindex + 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("screenBigType", screenBigType);
        // The keyword comes from the search text view, not from the keyworods field, so it is
        // whatever that view shows now.
        map.put("keyword", etContentSearch.getText().toString());
        map.put("activeType", activeType);
        map.put("activeId", activeId);
        map.put("latitude", CApp.latitude);
        map.put("longitude", CApp.longitude);
        map.put("topPrice", topPrice);
        map.put("lowPrice", lowPrice);
        map.put("pageindex", String.valueOf(pageindex));
        // Page size 10 must match the multiple-of-10 check in showProductType that decides whether
        // more pages may exist.
        map.put("pagesize", "10");

        String stringBuilder = "";
        String stringBuilder2 = "";
        String stringBuilder3 = "";
        String stringBuilder4 = "";
        // Loops over the adapter's current data rather than selectList, so options the user
        // expanded from the brand or dosage-form placeholder are included. Each selected option's
        // id plus a comma is added to the string for its category, found by comparing the
        // category's name_ch with "处方药", "品牌", "药品剂型" or "适合人群".
        for (int i = 0; i < selectAdapter.getData().size(); i++) {
            if (selectAdapter.getItem(i).isSelect()) {
                if (TextUtils.equals("处方药", selectAdapter.getItem(i).getName_ch())) {
                    stringBuilder = stringBuilder + (selectAdapter.getItem(i).getId() + ",");
                }
                if (TextUtils.equals("品牌", selectAdapter.getItem(i).getName_ch())) {
                    stringBuilder2 = stringBuilder2 + (selectAdapter.getItem(i).getId() + ",");
                }
                if (TextUtils.equals("药品剂型", selectAdapter.getItem(i).getName_ch())) {
                    stringBuilder3 = stringBuilder3 + (selectAdapter.getItem(i).getId() + ",");
                }
                if (TextUtils.equals("适合人群", selectAdapter.getItem(i).getName_ch())) {
                    stringBuilder4 = stringBuilder4 + (selectAdapter.getItem(i).getId() + ",");
                }
            }
        }
        // The trailing comma is removed, so ids "3" and "5" give "3,5," and then "3,5"; with
        // nothing selected, isPrescription and medicinetypename are sent as empty strings.
        map.put("isPrescription", stringBuilder.isEmpty() ? stringBuilder : !stringBuilder.contains(",") ? stringBuilder : stringBuilder.substring(0, stringBuilder.length() - 1));
        if (!stringBuilder2.isEmpty() && stringBuilder2.contains(",")) {
            stringBuilder2 = stringBuilder2.substring(0, stringBuilder2.length() - 1);
        }
        // Unlike the two fields built with the ternary, brandId and personId fall back to "0" when
        // nothing is selected.
        map.put("brandId", TextUtils.isEmpty(stringBuilder2) ? "0" : stringBuilder2);
        map.put("medicinetypename", stringBuilder3.isEmpty() ? stringBuilder3 : !stringBuilder3.contains(",") ? stringBuilder3 : stringBuilder3.substring(0, stringBuilder3.length() - 1));
        if (!stringBuilder4.isEmpty() && stringBuilder4.contains(",")) {
            stringBuilder4 = stringBuilder4.substring(0, stringBuilder4.length() - 1);
        }
        map.put("personId", TextUtils.isEmpty(stringBuilder4) ? "0" : stringBuilder4);
        presenter.getPromotionsList(map);
        // Hides the keyboard that may still be up from the drawer's price inputs after a filter is
        // applied.
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.product_promotions_activity);
        ButterKnife.bind(this);
        keyworods = getIntent().getStringExtra(KEY_WORDS_TEXT);
        activeType = getIntent().getStringExtra(KEY_ACTIVE_TYPE);
        activeId = getIntent().getStringExtra(KEY_ACTIVE_ID);
        // The tvLookChange view is shown only when activeType is exactly "9"; onNewIntent repeats
        // this check with the activeType it already holds.
        tvLookChange.setVisibility(TextUtils.equals("9", activeType) ? View.VISIBLE : View.GONE);
        etContentSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty search text shows only the hint; any text shows the content row and
                // hides the hint.
                if (TextUtils.isEmpty(s)) {
                    llContent.setVisibility(View.GONE);
                    etHint.setVisibility(View.VISIBLE);
                } else {
                    llContent.setVisibility(View.VISIBLE);
                    etHint.setVisibility(View.GONE);
                }
            }
        });
        // The text is set after the watcher is added, so the hint and content visibility already
        // match the starting keyword.
        etContentSearch.setText(keyworods);

        // productListInit must run before drawLayoutInit and before any request, because
        // showProductType uses productSlimAdapter and skeletonScreen.
        productListInit();
        drawLayoutInit();
        KeyboardUtils.hideSoftInput(this);

        // Pull-to-refresh reloads page 1 and load-more asks for the next page; both go through the
        // same request builder with the current sort and filters.
        srlRefresh.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> requestProductListActivity(true));
        srlRefresh.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refreshLayout -> requestProductListActivity(false));
    }

    @Override
    public void onBackPressed() {
        // While the filter drawer is open, Back closes it instead of leaving the screen.
        if (drawerlayout.isDrawerOpen(Gravity.END)) {
            drawerlayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The exit shared-element callback needs API 22 (LOLLIPOP_MR1) or higher; on older devices
        // the default transition mapping is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    // Runs only while bundle is set: the default names are cleared and the iv_pic
                    // of the row at "index" is mapped under urls.get(index); bundle is then reset
                    // to null so the override applies to one transition only.
                    if (bundle != null) {
                        int index = bundle.getInt("index", 0);
                        sharedElements.clear();
                        names.clear();
                        ImageView imageView = (ImageView) rvProduct.getLayoutManager().findViewByPosition(index).findViewById(R.id.iv_pic);
                        sharedElements.put(urls.get(index), imageView);
                        bundle = null;
                    }
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(rvProduct);
        builder.adapter(productSlimAdapter);
        builder.shimmer(true);
        builder.angle(0);
        builder.color(R.color.white);
        builder.frozen(true);
        builder.duration(1200);
        builder.count(10);
        builder.load(R.layout.item_framgnet_main_home_item_product2_loading);
        skeletonScreen = builder.show();
        // Only the keyword is read again; activeType and activeId keep the values read in init.
        keyworods = getIntent().getStringExtra(KEY_WORDS_TEXT);
        tvLookChange.setVisibility(TextUtils.equals("9", activeType) ? View.VISIBLE : View.GONE);
        etContentSearch.setText(keyworods);
        // Setting this true makes the next showProductType rebuild the filter entries from that
        // response.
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
        // Clears the selection flags on the collapsed filter entries and puts them back in the
        // adapter, so the next request has no filter ids in it.
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).isSelect()) {
                selectList.get(i).setSelect(false);
            }
        }
        selectAdapter.replaceData(selectList);
        // Goes back to the plain filter icon because no price or option is active after the reset.
        ivChoose.setImageResource(R.mipmap.jieguo_shaixuan);
        requestProductListActivity(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FinishActivity entity) {
        if (entity.isFinish()) {
            supportFinishAfterTransition();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestProductListActivity(true);
        presenter.getPromotionsSum(activeId, activeType);
    }


    @OnClick({R.id.ll_sreach, R.id.ll_complex, R.id.ll_quantity, R.id.ll_price, R.id.ll_choose, R.id.tv_drawer_chongzhi, R.id.tv_drawer_ok, R.id.iv_top, R.id.tvToCart, R.id.iv_back, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sreach: {
                // Opens the search screen with the current text; iv_clear opens it with an empty
                // string instead.
                PurchaseSearchActivity.startUp(etContentSearch.getText().toString(), true);
                break;
            }
            case R.id.iv_clear: {
                PurchaseSearchActivity.startUp("");
                break;
            }
            case R.id.ll_complex: {
                // The default and quantity tabs move the underline to their own tab, show both
                // arrows and send their fixed sort code.
                screenBigType = KEY_BIG_TYPE_DEFUALT;
                llUnlineComplex.setVisibility(View.VISIBLE);
                llUnlineQuantity.setVisibility(View.INVISIBLE);
                llUnlinePrice.setVisibility(View.INVISIBLE);
                ivProductTop.setVisibility(View.VISIBLE);
                ivProductBottom.setVisibility(View.VISIBLE);
                showLoading();
                requestProductListActivity(true);
                break;
            }
            case R.id.ll_quantity: {
                llUnlineComplex.setVisibility(View.INVISIBLE);
                llUnlineQuantity.setVisibility(View.VISIBLE);
                llUnlinePrice.setVisibility(View.INVISIBLE);
                screenBigType = KEY_BIG_TYPE_QUANTITY;
                ivProductTop.setVisibility(View.VISIBLE);
                ivProductBottom.setVisibility(View.VISIBLE);
                showLoading();
                requestProductListActivity(true);

                break;
            }
            case R.id.ll_price: {
                llUnlineComplex.setVisibility(View.INVISIBLE);
                llUnlineQuantity.setVisibility(View.INVISIBLE);
                llUnlinePrice.setVisibility(View.VISIBLE);
                ivProductTop.setVisibility(View.VISIBLE);
                ivProductBottom.setVisibility(View.VISIBLE);
                // Each tap on the price tab flips the code. From "3" it goes to "4" and hides the
                // bottom arrow, from "4" it goes to "3" and hides the top arrow, and from any
                // other code it starts at "4". So coming from another tab, taps give "4", "3", "4"
                // and so on.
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
                requestProductListActivity(true);
                break;
            }
            case R.id.ll_choose: {
                // The drawer is locked closed for gestures but can still be opened from code, so
                // this tap is its only way in.
                drawerlayout.openDrawer(Gravity.RIGHT);
                break;
            }
            //重置
            case R.id.tv_drawer_chongzhi: {
                // Reset clears the price inputs and stored bounds and unmarks every option in the
                // collapsed list and in both expansion lists, then repopulates the adapter from
                // selectList; no request is sent until the confirm button is pressed.
                etPriceHigh.setText("");
                etPriceLow.setText("");
                topPrice = "";
                lowPrice = "";
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).isSelect()) {
                        selectList.get(i).setSelect(false);
                    }
                }
                for (ProductListFilterBean bean : selectBrandList) bean.setSelect(false);
                for (ProductListFilterBean bean : selectUnitList) bean.setSelect(false);
                selectAdapter.replaceData(selectList);
                break;
            }
            //确定
            case R.id.tv_drawer_ok: {
                // The typed bounds are stored first. Either bound may be empty, but any text must
                // pass isNumeric, and when both are given the low one must not be above the high
                // one; for example, low "50" and high "20" shows the range error and keeps the
                // drawer open.
                topPrice = etPriceHigh.getText().toString();
                lowPrice = etPriceLow.getText().toString();
                if (!TextUtils.isEmpty(lowPrice)) {
                    if (!StringUtils2.isNumeric(lowPrice)) {
                        ToastUtils.showToast("请输入正确的价格");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(topPrice)) {
                    if (!StringUtils2.isNumeric(topPrice)) {
                        ToastUtils.showToast("请输入正确的价格");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(topPrice) && !TextUtils.isEmpty(lowPrice)) {
                    if (Double.parseDouble(lowPrice) > Double.parseDouble(topPrice)) {
                        ToastUtils.showToast("价格区间输入错误");
                        return;
                    }
                }
                drawerlayout.closeDrawers();
                // This local flag is separate from the isSelect field; it only records whether any
                // option in the adapter is selected now.
                boolean isSelect = false;
                for (int i = 0; i < selectAdapter.getData().size(); i++) {
                    if (selectAdapter.getItem(i).isSelect()) {
                        isSelect = true;
                        break;
                    }
                }
                // The filter icon is red when a price bound or any option is active, and plain
                // when none is.
                if (TextUtils.isEmpty(topPrice) && TextUtils.isEmpty(lowPrice) && !isSelect) {
                    ivChoose.setImageResource(R.mipmap.jieguo_shaixuan);
                } else {
                    ivChoose.setImageResource(R.mipmap.jieguo_shaixuan_hong);
                }
                showLoading();
                requestProductListActivity(true);
                break;
            }

            case R.id.iv_top: {
                // Jumps straight to the top without scrolling, and the scroll listener then hides
                // the button again.
                rvProduct.scrollToPosition(0);
                break;
            }
            case R.id.tvToCart: {
                // The cart needs a login token; without one the login screen opens instead.
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    ActivityLauncher.startActivity(LoginActivity.class);
                    return;
                }
                Intent intent = new Intent(this, ShoppingCartActivity.class);
                startActivity(intent);
                break;
            }

            case R.id.iv_back: {
                finish();
                break;
            }
            default:
                break;
        }
    }


    /**
     * Adapter for the filter drawer: type 0 entries are category titles and type 1 entries are
     * options that can be selected. Tapping a placeholder option replaces it in place with its
     * hidden options from selectBrandList or selectUnitList.
     */
    private class SelectAdapter extends BaseMultiItemQuickAdapter<ProductListFilterBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        public SelectAdapter() {
            // Starts with no data; showProductType, onNewIntent and the reset button fill it
            // through replaceData.
            super(null);
            addItemType(0, R.layout.item_product_drawlayout_item_title);
            addItemType(1, R.layout.item_product_drawlayout_item_content);
            setOnItemClickListener(this);

        }

        @Override
        protected void convertPayloads(BaseViewHolder helper, ProductListFilterBean item, @NonNull List<Object> payloads) {
            // A non-empty payload comes from the notifyItemChanged call in onItemClick and only
            // updates the selected state, which avoids rebinding the whole item; with no payload
            // the item is fully bound by convert.
            if (payloads.isEmpty()) {
                convert(helper, item);
            } else {
                helper.getView(R.id.tv_product_select_item).setSelected(item.isSelect());
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Title entries cannot be selected, so taps on them do nothing.
            if (getItem(position).getType() == 0)
                return;
            if (getItem(position).isSelect()) {
                getItem(position).setSelect(false);
            } else {
                // When the placeholder is tapped, it is removed and the hidden options are
                // inserted at its position. For example, with 12 brands, the 8 shown options and
                // the placeholder become 12 options in place. The method returns early because the
                // placeholder itself is gone and needs no refresh.
                if (TextUtils.equals("全部品牌", getItem(position).getName())) {
                    remove(position);
                    addData(position, selectBrandList);
                    return;
                } else if (TextUtils.equals("全部剂型", getItem(position).getName())) {
                    remove(position);
                    addData(position, selectUnitList);
                    return;
                } else
                    getItem(position).setSelect(true);
            }
            // The payload value 1 sends convertPayloads down its selected-state-only path.
            notifyItemChanged(position, 1);
        }


        @Override
        protected void convert(@NonNull final BaseViewHolder holder, ProductListFilterBean item) {

            // Type 0 shows the category's name_ch as a heading, and type 1 shows the option name
            // with its selected state on the same view that convertPayloads updates.
            if (holder.getItemViewType() == 0) {
                holder.setText(R.id.tv_product_item, item.getName_ch());

            } else {

                holder.setText(R.id.tv_product_select_item, item.getName()).getView(R.id.tv_product_select_item).setSelected(item.isSelect());
            }

        }
    }

    @Override
    protected PurchasePromotionsPresenter createPresenter() {
        return new PurchasePromotionsPresenter(this);
    }

    @Override
    protected void bindEvent() {

    }


    /**
     * Shows the subtotal with the "小计：¥" prefix and the message text from the subtotal response.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showProductSum(ProductPromotionsSumBean sumBean) {
        tvSumPrice.setText("小计：¥" + sumBean.getSubtotal());
        tvSumHint.setText(sumBean.getMsg());
    }

    @Override
    public void showProductType(ProductListBean productListBean) {
        dismissLoading();
        if (srlRefresh != null && srlRefresh.isRefreshing()) {
            srlRefresh.finishRefresh();
        }
        if (srlRefresh != null && srlRefresh.isLoading()) {
            srlRefresh.finishLoadMore();
        }
        // A full page that is a multiple of 10 suggests more may follow, so load-more stays on;
        // for example, 10 goods enable it and 7 disable it. For page 1, the empty and non-empty
        // branches below set it again and that later setting is the one that holds.
        if (productListBean.getGoods().size() > 0 && productListBean.getGoods().size() % 10 == 0) {
            srlRefresh.setEnableLoadMore(true);
        } else {
            srlRefresh.setEnableLoadMore(false);
        }
        if (pageindex == 1) {
            listAdapter.clear();
            for (int i = 0; i < productListBean.getGoods().size(); i++) {
                // Each item is numbered by its position in the full list: page 1 gives 0 to 9, and
                // a second page added after 10 items gives 10 to 19.
                productListBean.getGoods().get(i).setPositon(i);
            }
            listAdapter.addAll(productListBean.getGoods());

            if (listAdapter.isEmpty()) {
                // An empty first page shows one empty-state row, built from the SlimViewHolder
                // registration, in place of the goods.
                productRecommdEntities = new ArrayList<>();
                SlimViewHolder emptyBean = new SlimViewHolder();
                emptyBean.state = 2;
                emptyBean.text = "抱歉，没找到商品";
                productRecommdEntities.add(emptyBean);
                productSlimAdapter.updateData(productRecommdEntities);
                srlRefresh.setEnableLoadMore(false);
            } else {
                srlRefresh.setEnableLoadMore(true);
                productSlimAdapter.updateData(listAdapter);
            }
            //延迟100ms
            rvProduct.postDelayed(() -> skeletonScreen.hide(), 100);
        } else {
            int positon = listAdapter.size();
            for (int i = 0; i < productListBean.getGoods().size(); i++) {
                productListBean.getGoods().get(i).setPositon(i + positon);
            }
            listAdapter.addAll(productListBean.getGoods());
            productSlimAdapter.updateData(listAdapter);
        }
        if (isSelect) {
            isSelect = false;
            // The promotion description is shown only together with a filter rebuild, so later
            // pages and refreshes leave it unchanged.
            tvHint.setText(productListBean.getActiveDesc());
            selectList.clear();
            selectBrandList.clear();
            selectUnitList.clear();
            // With no conditions the filter lists stay empty and the method returns; the list
            // itself has already been updated above.
            if (productListBean.getCondition() == null || productListBean.getCondition().isEmpty()) {
                return;
            }
            for (int i = 0; i < productListBean.getCondition().size(); i++) {
                // Conditions with a null or empty option list get no title, so no empty category
                // appears in the drawer.
                if (productListBean.getCondition().get(i).getList() == null || productListBean.getCondition().get(i).getList().isEmpty()) {
                    continue;
                }
                selectList.add(new ProductListFilterBean(0, "", productListBean.getCondition().get(i).getName(), productListBean.getCondition().get(i).getName_ch()));
                if (TextUtils.equals("品牌", productListBean.getCondition().get(i).getName_ch())) {
                    // A brand list longer than 9 shows its first 8 options and then the "全部品牌"
                    // placeholder; options from index 8 on go to selectBrandList. For example, 12
                    // brands give 8 options plus the placeholder, with 4 brands held back. A list
                    // of exactly 9 is shown in full.
                    if (productListBean.getCondition().get(i).getList().size() > 9) {
                        for (int j = 0; j < productListBean.getCondition().get(i).getList().size(); j++) {
                            if (j < 8) {
                                selectList.add(new ProductListFilterBean(1, productListBean.getCondition().get(i).getList().get(j).getId(), productListBean.getCondition().get(i).getList().get(j).getName(), productListBean.getCondition().get(i).getName_ch()));
                            } else if (j == 8) {
                                selectList.add(new ProductListFilterBean(1, "", "全部品牌", productListBean.getCondition().get(i).getName_ch()));
                                selectBrandList.add(new ProductListFilterBean(1, productListBean.getCondition().get(i).getList().get(j).getId(), productListBean.getCondition().get(i).getList().get(j).getName(), productListBean.getCondition().get(i).getName_ch()));
                            } else {
                                selectBrandList.add(new ProductListFilterBean(1, productListBean.getCondition().get(i).getList().get(j).getId(), productListBean.getCondition().get(i).getList().get(j).getName(), productListBean.getCondition().get(i).getName_ch()));
                            }
                        }
                    } else {
                        for (int j = 0; j < productListBean.getCondition().get(i).getList().size(); j++) {
                            selectList.add(new ProductListFilterBean(1, productListBean.getCondition().get(i).getList().get(j).getId(), productListBean.getCondition().get(i).getList().get(j).getName(), productListBean.getCondition().get(i).getName_ch()));
                        }
                    }
                } else if (TextUtils.equals("药品剂型", productListBean.getCondition().get(i).getName_ch())) {
                    // Dosage forms follow the same rule with the "全部剂型" placeholder and
                    // selectUnitList: more than 9 options show 8 plus the placeholder.
                    if (productListBean.getCondition().get(i).getList().size() > 9) {
                        for (int j = 0; j < productListBean.getCondition().get(i).getList().size(); j++) {
                            if (j < 8) {
                                selectList.add(new ProductListFilterBean(1, productListBean.getCondition().get(i).getList().get(j).getId(), productListBean.getCondition().get(i).getList().get(j).getName(), productListBean.getCondition().get(i).getName_ch()));
                            } else if (j == 8) {
                                selectList.add(new ProductListFilterBean(1, "", "全部剂型", productListBean.getCondition().get(i).getName_ch()));
                                selectUnitList.add(new ProductListFilterBean(1, productListBean.getCondition().get(i).getList().get(j).getId(), productListBean.getCondition().get(i).getList().get(j).getName(), productListBean.getCondition().get(i).getName_ch()));
                            } else {
                                selectUnitList.add(new ProductListFilterBean(1, productListBean.getCondition().get(i).getList().get(j).getId(), productListBean.getCondition().get(i).getList().get(j).getName(), productListBean.getCondition().get(i).getName_ch()));
                            }
                        }
                    } else {
                        for (int j = 0; j < productListBean.getCondition().get(i).getList().size(); j++) {
                            selectList.add(new ProductListFilterBean(1, productListBean.getCondition().get(i).getList().get(j).getId(), productListBean.getCondition().get(i).getList().get(j).getName(), productListBean.getCondition().get(i).getName_ch()));
                        }
                    }
                } else {
                    for (int j = 0; j < productListBean.getCondition().get(i).getList().size(); j++) {
                        selectList.add(new ProductListFilterBean(1, productListBean.getCondition().get(i).getList().get(j).getId(), productListBean.getCondition().get(i).getList().get(j).getName(), productListBean.getCondition().get(i).getName_ch()));
                    }
                }

            }
            // The drawer shows the new entries, and all of them start unselected because each one
            // is a new ProductListFilterBean.
            selectAdapter.replaceData(selectList);
        }
    }

    @Override
    public void AddtoShoppingCart() {
        ToastUtils.showToast("添加购物车成功");
        presenter.getPromotionsSum(activeId, activeType);
    }
}
