/*
 * Shows a list of products from a search request and opens the detail screen for a tapped one.
 * init sets the layout, binds the views and reads the PRODUCT_ID extra. It then builds an empty
 * SlimAdapter and fires the request through ProductCommonPresenter. The presenter calls back
 * showProductBySearchView, which moves the product matching the extra to the front and hands the
 * list to the adapter. The header's back icon finishes the screen and the right icon opens
 * ShoppingSearchActivity.
 */
package com.GarsaFen.vc.ui.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.product.details.score.ProductDetailScoreActivity;
import com.GarsaFen.vc.ui.product.entitiy.ResProductSreachEntity;
import com.GarsaFen.vc.views.ImgTextview;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class ProductListScoreActivity extends BaseActivity<ProductCommonPresenter> implements IProductCommonView {
    /**
     * Intent extra key: startUp(String) writes it and init reads it into productId, which decides
     * which row is moved to the top.
     */
    public final static String PRODUCT_ID = "PRODUCT_ID";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;

    SlimAdapter productSlimAdapter;
    /**
     * Stays null when the screen is opened through the no-argument startUp, since getStringExtra
     * then finds no value.
     */
    private String productId;

    @Override
    protected void bindEvent() {

    }

    /**
     * Must run before requestProductListActivity, because showProductBySearchView writes into
     * productSlimAdapter and needs it to already exist.
     */
    private void productListInit() {
        productSlimAdapter =
                SlimAdapter.create()
                        .register(R.layout.item_product_list_score, new SlimInjector<ResProductSreachEntity>() {

                            @Override
                            public void onInject(final ResProductSreachEntity data, IViewInjector injector) {
                                // The whole row and the shopping button do the same thing: both
                                // open the detail screen with the row's id, its normalized image
                                // URL and the row's iv_pic view.
                                injector.clicked(R.id.ll_layout, v -> {
                                    ProductDetailScoreActivity.startUp(data.productid, StringUtils2.normalizeUrl(data.productImage), ProductListScoreActivity.this, injector.findViewById(R.id.iv_pic));
                                });

                                injector.clicked(R.id.tv_shopping, v -> {
                                    ProductDetailScoreActivity.startUp(data.productid, StringUtils2.normalizeUrl(data.productImage), ProductListScoreActivity.this, injector.findViewById(R.id.iv_pic));
                                });
                                // isTop is read from the entity and is not set here; a top row
                                // hides its divider and every other row shows it, since rows are
                                // recycled and must reset the state.
                                if (data.isTop) {
                                    injector.gone(R.id.v_line);
                                } else {
                                    injector.visible(R.id.v_line);
                                }
                                ImgTextview imgTextview = (ImgTextview) injector.findViewById(R.id.tv_name);
                                imgTextview.setTextContentSize(15);
                                imgTextview.setTextWrap(2);
                                imgTextview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_444444));
                                // Only the exact string "1" shows the icon; any other value, null
                                // included, hides it.
                                if (TextUtils.equals(data.isPrescription, "1")) {
                                    imgTextview.showIcon();
                                } else {
                                    imgTextview.hideIcon();
                                }
                                // Icon and text are set on every bind whether or not the icon is
                                // shown; showIcon and hideIcon above only decide its visibility.
                                imgTextview.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", data.prouductName);
                                // The price slot displays the entity's score value.
                                injector.text(R.id.tv_price, data.score);

                                ImageLoader2.display(ProductListScoreActivity.this, (ImageView) injector.findViewById(R.id.iv_pic), ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.productImage)).setPlaceholder(R.mipmap.zhanwei2));

                            }
                        });


        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setAdapter(productSlimAdapter);
        // Gives the adapter an empty data set so the RecyclerView has something to lay out before
        // the network response arrives.
        ArrayList<ResProductSreachEntity> list = new ArrayList<>();
        productSlimAdapter.updateData(list);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order matters: the content view must exist before ButterKnife.bind, and the bound
        // views must exist before title and rvProduct are used.
        setContentView(R.layout.activity_product_list_score);
        ButterKnife.bind(this);
        productId = getIntent().getStringExtra(PRODUCT_ID);
        title.setText("积分商城");
        productListInit();
        requestProductListActivity();
    }

    @Override
    protected ProductCommonPresenter createPresenter() {
        return new ProductCommonPresenter(this);
    }

    @Override
    public void showProductBySearchView(List<ResProductSreachEntity> list) {
        // Scans for the first entity whose productid equals productId, then moves it to index 0 of
        // the same list. For ids [a, b, c] and productId c, top becomes 2 and the list becomes [c,
        // a, b]. With no match, top stays -1 and the order is unchanged.
        int size2 = list.size();
        int top = -1;
        for (int i = 0; i < size2; i++) {
            if (TextUtils.equals(list.get(i).productid, productId)) {
                top = i;
                break;
            }
        }
        if (top != -1) {
            ResProductSreachEntity topItem = list.get(top);
            list.remove(top);
            list.add(0, topItem);
        }
        // An empty result switches the adapter to its empty state; updateData still runs
        // afterwards with the empty list.
        if (list != null && list.size() == 0) {
            productSlimAdapter.showEmpty();
        }
        productSlimAdapter.updateData(list);
    }

    private void requestProductListActivity() {
        // Request filters: fixed type values, empty strings for the filters this screen leaves
        // unset, and the location held in CApp.
        Map<String, String> map = new HashMap<>();
        map.put("screenBigType", "1");
        map.put("screeSmallId", "");
        map.put("topPrice", "");
        map.put("lowPrice", "");
        map.put("type", "1");
        map.put("keyword", "");
        map.put("latitude", CApp.latitude);
        map.put("longitude", CApp.longitude);
        presenter.requestShowProductBySearchPresenter(map);
    }

    @OnClick({R.id.img_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_right:
                ActivityLauncher.startActivity(ShoppingSearchActivity.class);
                break;
        }
    }

    /**
     * Opens this screen with a product id to pin at the top; the overload below opens it with no
     * id, so no row is moved.
     */
    public static void startUp(String productId) {
        ActivityLauncher.startActivity(ProductListScoreActivity.class, intent -> {
            intent.putExtra(PRODUCT_ID, productId);
        });
    }

    public static void startUp() {
        ActivityLauncher.startActivity(ProductListScoreActivity.class);
    }

}
