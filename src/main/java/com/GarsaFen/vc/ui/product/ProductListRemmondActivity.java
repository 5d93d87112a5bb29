/*
 * Shows a vertical list of recommended products for one goods item. The goods id arrives as an
 * intent extra set by startUp. init reads it, sets up the RecyclerView adapter and then requests
 * the list through ProductRecommondPresenter. The result comes back through
 * showProductBySearchView and replaces the adapter's data. Tapping a row or its cart icon opens
 * the product detail screen for that item.
 */
package com.GarsaFen.vc.ui.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.product.entitiy.ResRecommondProductSreachEntity;
import com.GarsaFen.vc.views.ImgTextview;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.ui.widget.navigationbar.NavigationBar;
import com.lorriria.lib.ui.widget.navigationbar.NavBarConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.SlimViewHolder;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Title, colours and back button of the navigation bar come from this annotation, not from code.
 */
@NavBarConfig(
        titleText = "商品推荐",
        titleColor = R.color.clo_252527,
        backgroundColor = R.color.clo_ffffff,
        showBack = true
)
public class ProductListRemmondActivity extends BaseActivity<ProductRecommondPresenter> implements IProductRecommondView {


    @BindView(R.id.navigationbar)
    NavigationBar navigationbar;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    /**
     * Created in productListInit; showProductBySearchView needs it to exist before a response
     * arrives.
     */
    SlimAdapter productSlimAdapter;
    /**
     * Intent extra key shared by startUp, which writes it, and init, which reads it.
     */
    private static final String KEY_GOODS_ID_TEXT = "goodsId";
    private String goodsId;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        setContentView(R.layout.activity_product_recommend_list_activity);
        ButterKnife.bind(this);
        goodsId = getIntent().getStringExtra(KEY_GOODS_ID_TEXT);
        //商品列表
        productListInit();
        // Runs after productListInit so that the adapter is in place when the response is
        // delivered.
        requestProductListActivity();
    }

    @Override
    protected void bindEvent() {
    }

    private void productListInit() {
        // Registers two row types; SlimAdapter chooses the layout by the class of each item, so
        // SlimViewHolder items get the empty/loading view and entities get product rows.
        productSlimAdapter = SlimAdapter.create().register(R.layout.view_error_empty_loading, new SlimInjector<SlimViewHolder>() {
            @Override
            public void onInject(SlimViewHolder data, IViewInjector injector) {

            }
        })
                .register(R.layout.item_framgnet_main_home_item_product, new SlimInjector<ResRecommondProductSreachEntity>() {
                    @Override
                    public void onInject(ResRecommondProductSreachEntity data, IViewInjector injector) {
                        // The entity is stored as the row's tag, and the click handler reads the
                        // id back from the tag, so a recycled row opens the item it currently
                        // shows.
                        injector.tag(R.id.ll_layout, data)
                                .clicked(R.id.ll_layout, v -> ProductDetailActivity.startUp(((ResRecommondProductSreachEntity) v.getTag()).id,
                                        StringUtils2.normalizeUrl(data.image), 0, activity, injector.findViewById(R.id.iv_pic), 0, 1));
                        // Top items show the ll_top block and hide the divider; the others do the
                        // reverse.
                        if (data.isTop) {
                            injector.visible(R.id.ll_top);
                            injector.gone(R.id.v_line);
                        } else {
                            injector.gone(R.id.ll_top);
                            injector.visible(R.id.v_line);
                        }
                        // The name view is restyled on every bind: text size 15, at most 2 lines,
                        // colour clo_444444.
                        ImgTextview tvName = injector.findViewById(R.id.tv_name);
                        tvName.setTextContentSize(15);
                        tvName.setTextWrap(2);
                        tvName.setTextContentColor(ResourceUtils.getColor2(R.color.clo_444444));
                        // Only the exact string "1" shows the prescription icon; null or any other
                        // value hides it.
                        if (TextUtils.equals(data.isPrescription, "1")) {
                            tvName.showIcon();
                        } else {
                            tvName.hideIcon();
                        }
                        tvName.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", data.title);
                        // Only isStock equal to "0" shows the out-of-stock label and hides the
                        // cart icon; null or any other value shows the cart.
                        if (TextUtils.equals(data.isStock, "0")) {//库存没有了
                            injector.visible(R.id.tv_empty);
                            injector.gone(R.id.iv_card);
                        } else {
                            injector.visible(R.id.iv_card);
                            injector.gone(R.id.tv_empty);
                        }
                        injector.text(R.id.tv_spec, data.specification);
                        // For example, sellPrice 12.5 becomes "¥ 12.5"; a null field would print
                        // as "null".
                        injector.text(R.id.tv_price, "¥ " + data.sellPrice);
                        injector.text(R.id.tv_commits, data.commitNum + "条评论");
                        // For example, goodsRate 98 becomes "98％好评".
                        injector.text(R.id.tv_good, data.goodsRate + "％好评");
                        // The cart icon opens the same detail screen as the row, using the entity
                        // stored in its own tag.
                        injector.tag(R.id.iv_card, data).clicked(R.id.iv_card, v -> ProductDetailActivity.startUp(((ResRecommondProductSreachEntity) v.getTag()).id, StringUtils2.normalizeUrl(data.image), 0, activity, injector.findViewById(R.id.iv_pic), 0, 1));

                        // Loads the normalized image URL into iv_pic and shows zhanwei2 until it
                        // arrives.
                        ImageLoader2.load(ProductListRemmondActivity.this, injector.findViewById(R.id.iv_pic), ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.image)).placeholder(R.mipmap.zhanwei2));

                    }
                });

        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setAdapter(productSlimAdapter);
    }

    /**
     * 商品列表
     */
    private void requestProductListActivity() {
        // Fixed query of recommend=1, type=3 and empty keywords, plus the goods id and location;
        // goodsId is null if the activity was started without the extra.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("recommend", "1");
        parmas.put("type", "3");
        parmas.put("keywords", "");
        parmas.put("goodsId", goodsId);
        parmas.put("latitude", CApp.latitude);
        parmas.put("longitude", CApp.longitude);
        presenter.requestShowProductBySearchPresenter(parmas);
    }


    @Override
    public void showProductBySearchView(List<ResRecommondProductSreachEntity> responseData) {
        // Replaces the whole list rather than appending to it.
        productSlimAdapter.updateData(responseData);
    }


    @Override
    protected ProductRecommondPresenter createPresenter() {
        return new ProductRecommondPresenter(this);
    }

    /**
     * Builds the intent with the goods id under KEY_GOODS_ID_TEXT, the key init reads back.
     */
    public static void startUp(String goodsId) {
        ActivityLauncher.startActivityWithIntent(ProductListRemmondActivity.class, intent -> {
            intent.putExtra(KEY_GOODS_ID_TEXT, goodsId);
        });
    }
}
