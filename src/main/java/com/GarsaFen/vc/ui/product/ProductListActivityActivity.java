/*
 * Shows a product list for the activity id given to startUp, with sort tabs for complex order,
 * sales quantity and price. init binds the views, sets up the product adapter and the
 * complex-order dropdown, and then sends the first search. Each tab or dropdown choice changes the
 * shared screenBigType code and sends a new search through ProductCommonPresenter. Results return
 * through showProductBySearchView, which replaces the list.
 */
package com.GarsaFen.vc.ui.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.product.entitiy.ResProductSreachEntity;
import com.GarsaFen.vc.views.ImgTextview;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.lorriria.lib.ui.widget.navigationbar.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * 商品列表
 */
public class ProductListActivityActivity extends BaseActivity<ProductCommonPresenter> implements IProductCommonView {


    /**
     * Intent extra keys that startUp writes and init reads back; the id becomes the request's type
     * field and the name becomes the title.
     */
    private static final String KEY_ACTIVITY_ID_TEXT = "ACTIVITY_ID";
    private static final String KEY_ACTIVITY_NAME = "ACTIVITY_NAME"; //标题

    @BindView(R.id.navigationbar)
    NavigationBar navigationbar;
    @BindView(R.id.iv_complex)
    ImageView ivComplex;
    @BindView(R.id.ll_complex)
    LinearLayout llComplex;
    @BindView(R.id.ll_quantity)
    LinearLayout llQuantity;
    @BindView(R.id.iv_product_top)
    ImageView ivProductTop;
    @BindView(R.id.iv_product_bottom)
    ImageView ivProductBottom;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_one_select)
    LinearLayout llOneSelect;
    /**
     * The three llUnline layouts mark the active sort tab; each tab change sets exactly one to
     * VISIBLE and the others to INVISIBLE, so the row keeps its size.
     */
    @BindView(R.id.ll_unline_complex)
    LinearLayout llUnlineComplex;
    @BindView(R.id.ll_unline_quantity)
    LinearLayout llUnlineQuantity;
    @BindView(R.id.ll_unline_price)
    LinearLayout llUnlinePrice;
    @BindView(R.id.ll_unline)
    LinearLayout llUnline;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    /**
     * Activity id from the launching intent, sent unchanged as the type field of every request; it
     * is null if the extra was absent.
     */
    private String activityType;
    SlimAdapter productSlimAdapter;
    SlimAdapter complexSelectSlimAdapter;
    @BindView(R.id.rv_complex)
    RecyclerView rvComplex;

    /**
     * Sort codes sent as screenBigType: the complex dropdown picks 1 or 5, the quantity tab picks
     * 2, and the price tab alternates between 3 and 4.
     */
    private static final String KEY_BIG_TYPE_DEFUALT = "1"; //默认1
    private static final String KEY_BIG_TYPE_QUANTITY = "2"; //销量
    private static final String KEY_BIG_TYPE_PRICE_HIGHT_LOW = "3";//价格高到低
    private static final String KEY_BIG_TYPE_PRICE_LOW_HIGHT = "4";//价格低到高
    private static final String KEY_BIG_TYPE_GOODS_COMMIT = "5";//好评率

    /**
     * Current sort code, shared by the dropdown, the tab clicks and the request builder;
     * complexSelect sets it to 1 so the first request does not send null.
     */
    private String screenBigType;

    /**
     * Builds the two-option dropdown and resets the tabs to complex with code 1. Options are
     * matched by their label text, so the labels here and in the bind code must stay identical.
     */
    private void complexSelect() {
        List<String> list = new ArrayList<>();
        list.add("综合排序");
        list.add("好评率");
        complexSelectSlimAdapter = SlimAdapter.create()
                .register(R.layout.item_product_select_item, new SlimInjector<String>() {
                    @Override
                    public void onInject(String data, IViewInjector injector) {

                        // The check mark follows screenBigType, not the tapped row, so after a
                        // quantity or price sort neither option is checked.
                        if (TextUtils.equals(screenBigType, KEY_BIG_TYPE_DEFUALT) && TextUtils.equals(data, "综合排序")) {
                            injector.visible(R.id.iv_choose);
                        } else if (TextUtils.equals(screenBigType, KEY_BIG_TYPE_GOODS_COMMIT) && TextUtils.equals(data, "好评率")) {
                            injector.visible(R.id.iv_choose);
                        } else {
                            injector.gone(R.id.iv_choose);
                        }
                        injector.text(R.id.tv_content, data);
                        // Picking an option closes the dropdown and requests again; the underline
                        // is already on the complex tab, since the dropdown opens only from there.
                        injector.clicked(R.id.ll_layout, v -> {
                            rvComplex.setVisibility(View.GONE);

                            // Any label other than the default one maps to code 5.
                            if ("综合排序".equals(data)) {
                                screenBigType = KEY_BIG_TYPE_DEFUALT; //默认
                            } else {
                                screenBigType = KEY_BIG_TYPE_GOODS_COMMIT;
                            }
                            requestProductListActivity();
                        });
                    }
                });
        rvComplex.setLayoutManager(new LinearLayoutManager(this));
        rvComplex.setAdapter(complexSelectSlimAdapter);
        complexSelectSlimAdapter.updateData(list);
        rvComplex.setVisibility(View.GONE);
        llUnlineComplex.setVisibility(View.VISIBLE);
        llUnlineQuantity.setVisibility(View.INVISIBLE);
        llUnlinePrice.setVisibility(View.INVISIBLE);
        screenBigType = KEY_BIG_TYPE_DEFUALT;
    }

    /**
     * 商品列表初始化
     */
    private void productListInit() {
        // Each row opens the product detail from the whole row or from the card icon, passing the
        // product id, the normalized image URL and the row's iv_pic view.
        productSlimAdapter = SlimAdapter.create()
                .register(R.layout.item_framgnet_main_home_item_product, new SlimInjector<ResProductSreachEntity>() {
                    @Override
                    public void onInject(ResProductSreachEntity data, IViewInjector
                            injector) {

                        // The item is stored again as the tag on every bind because rows are
                        // reused; the click reads the id from the tag, so it opens the item the
                        // row currently shows.
                        injector.tag(R.id.ll_layout, data);
                        injector.clicked(R.id.ll_layout, v -> {

                            ProductDetailActivity.startUp(
                                    ((ResProductSreachEntity) v.getTag()).productid,
                                    StringUtils2.normalizeUrl(data.productImage),
                                    0, activity,
                                    injector.findViewById(R.id.iv_pic), 0, 1);
                        });

                        // Top items show ll_top in place of the v_line divider.
                        if (data.isTop) {
                            injector.visible(R.id.ll_top);
                            injector.gone(R.id.v_line);
                        } else {
                            injector.gone(R.id.ll_top);
                            injector.visible(R.id.v_line);
                        }

                        ImgTextview itv = (ImgTextview) injector.findViewById(R.id.tv_name);
                        itv.setTextContentSize(15);
                        itv.setTextWrap(2);
                        itv.setTextContentColor(ResourceUtils.getColor2(R.color.clo_444444));

                        // The prescription icon shows only when isPrescription is exactly the
                        // string "1".
                        if (TextUtils.equals(data.isPrescription, "1")) {
                            itv.showIcon();
                        } else {
                            itv.hideIcon();
                        }

                        itv.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", data.prouductName);
                        injector.text(R.id.tv_spec, data.specification);

                        injector.text(R.id.tv_price, "¥ " + data.price);
                        injector.text(R.id.tv_commits, data.evaluateCount + "条评论");
                        injector.text(R.id.tv_good, data.goodEvaluate + "％好评");

                        injector.tag(R.id.iv_card, data);
                        injector.clicked(R.id.iv_card, v -> {

                            ProductDetailActivity.startUp(
                                    ((ResProductSreachEntity) v.getTag()).productid,
                                    StringUtils2.normalizeUrl(data.productImage), 0, activity,
                                    injector.findViewById(R.id.iv_pic), 0, 1);
                        });

                        ImageOptions options = ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.productImage));
                        options.placeholder(R.mipmap.zhanwei2);
                        ImageLoader2.load(activity, (ImageView) injector.findViewById(R.id.iv_pic), options);
                    }
                });
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setAdapter(productSlimAdapter);
    }

    /**
     * Launches this screen with the id and title that init reads back from the intent.
     */
    public static void startUp(String activityId, String activityName) {
        ActivityLauncher.startActivity(ProductListActivityActivity.class, params -> {
            params.putExtra(KEY_ACTIVITY_ID_TEXT, activityId);
            params.putExtra(KEY_ACTIVITY_NAME,activityName);
        });
    }


    @Override
    protected void bindEvent() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind looks up the views, and binding must come
        // before the adapter setup that uses rvProduct and rvComplex.
        setContentView(R.layout.activity_product_list_activity);
        ButterKnife.bind(this);

        activityType = getIntent().getStringExtra(KEY_ACTIVITY_ID_TEXT);
        setTitle(getIntent().getStringExtra(KEY_ACTIVITY_NAME));
        // Both setups run before the first request, so the result has an adapter to fill and
        // screenBigType is already 1.
        productListInit();
        complexSelect();
        requestProductListActivity();

    }

    /**
     * Builds a fresh map from the sort code, the activity id and the app's stored location, with
     * the small type, price and keyword filters left empty, and sends one search; each response
     * replaces the list.
     */
    private void requestProductListActivity() {

        Map<String, String> maps = new HashMap<>();

        maps.put("screenBigType", screenBigType);
        maps.put("screeSmallId", ""); //筛选小类
        maps.put("topPrice", "");
        maps.put("lowPrice", "");
        maps.put("type", activityType);
        maps.put("keyword", "");
        maps.put("latitude", CApp.latitude);
        maps.put("longitude", CApp.longitude);

        presenter.requestShowProductBySearchPresenter(maps);
    }

    /**
     * Only the complex tab opens the dropdown without sending a request.
     */
    @OnClick({R.id.ll_complex, R.id.ll_quantity, R.id.ll_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_complex:
                rvComplex.setVisibility(View.VISIBLE);
                llUnlineComplex.setVisibility(View.VISIBLE);
                llUnlineQuantity.setVisibility(View.INVISIBLE);
                llUnlinePrice.setVisibility(View.INVISIBLE);
                // Rebinds the dropdown rows so the check mark matches the current screenBigType.
                complexSelectSlimAdapter.notifyDataSetChanged();
                break;

            case R.id.ll_quantity:
                rvComplex.setVisibility(View.GONE);
                llUnlineComplex.setVisibility(View.INVISIBLE);
                llUnlineQuantity.setVisibility(View.VISIBLE);
                llUnlinePrice.setVisibility(View.INVISIBLE);

                screenBigType = KEY_BIG_TYPE_QUANTITY;
                requestProductListActivity();
                break;

            case R.id.ll_price:
                rvComplex.setVisibility(View.GONE);
                llUnlineComplex.setVisibility(View.INVISIBLE);
                llUnlineQuantity.setVisibility(View.INVISIBLE);
                llUnlinePrice.setVisibility(View.VISIBLE);
                // Both arrows are shown first and one is hidden below, so after each price tap
                // exactly one arrow is visible.
                ivProductTop.setVisibility(View.VISIBLE);
                ivProductBottom.setVisibility(View.VISIBLE);

                // From code 3 the tab moves to 4 and hides the top arrow; from 4 it moves to 3 and
                // hides the bottom arrow; from any other code, such as 1 at start, it moves to 3.
                // Taps from the start give 3, 4, 3, 4.
                if (TextUtils.equals(screenBigType, KEY_BIG_TYPE_PRICE_HIGHT_LOW)) {
                    screenBigType = KEY_BIG_TYPE_PRICE_LOW_HIGHT;
                    ivProductTop.setVisibility(View.GONE);
                } else if (TextUtils.equals(screenBigType, KEY_BIG_TYPE_PRICE_LOW_HIGHT)) {
                    ivProductBottom.setVisibility(View.GONE);
                    screenBigType = KEY_BIG_TYPE_PRICE_HIGHT_LOW;
                } else {
                    ivProductBottom.setVisibility(View.GONE);
                    screenBigType = KEY_BIG_TYPE_PRICE_HIGHT_LOW;
                }
                requestProductListActivity();
                break;
        }
    }

    @Override
    public void showProductBySearchView(List<ResProductSreachEntity> resProductSreachEntities) {
        productSlimAdapter.updateData(resProductSreachEntities);
    }

    @Override
    protected ProductCommonPresenter createPresenter() {
        // The activity is passed as the presenter's view, so results reach
        // showProductBySearchView.
        return new ProductCommonPresenter(this);
    }
}
