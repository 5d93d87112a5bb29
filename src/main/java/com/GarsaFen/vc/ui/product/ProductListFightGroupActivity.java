/*
 * Shows the group-buy product list. init inflates the layout and reads the optional entry entity
 * from the launching intent. It then sets up the list adapter and requests products, once at start
 * and again on each pull-to-refresh. Requests go through ProductCommonPresenter, which reports
 * back through showProductBySearchView; that method replaces the list contents and ends the
 * refresh animation. The entity passed to startUp supplies the share data for the right-hand
 * toolbar button, and each product row opens ProductDetailActivity.
 */
package com.GarsaFen.vc.ui.product;

import android.content.Intent;
import android.graphics.Paint;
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
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;
import com.GarsaFen.vc.ui.product.entitiy.ResProductSreachEntity;
import com.GarsaFen.vc.views.ImgTextview;
import com.GarsaFen.vc.views.dialog.ShareDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class ProductListFightGroupActivity extends BaseActivity<ProductCommonPresenter> implements IProductCommonView {
    /**
     * Intent extra key shared by startUp, which writes the entity, and init, which reads it back.
     */
    private static final String ENTIRY = "entity";

    /**
     * Null when the activity was started without the extra; the share icon is made visible only
     * when this is non-null and has a non-empty shareUrl.
     */
    AdCommonEntity.InnerList productDetailsEntity;

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.main1_ued_refreshLayout)
    SmartRefreshLayout main1UedRefreshLayout;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;

    SlimAdapter productSlimAdapter;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;

    /**
     * Stores the entity under ENTIRY; because init reads it back with getParcelableExtra, the
     * entity type must be Parcelable.
     */
    public static void startUp(AdCommonEntity.InnerList productDetailsEntity) {
        ActivityLauncher.startActivityWithExtras(ProductListFightGroupActivity.class, intent -> intent.putExtra(ENTIRY, productDetailsEntity));
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The layout must be set before ButterKnife.bind, because bind looks up the annotated
        // views inside it.
        setContentView(R.layout.activity_product_list_score);
        ButterKnife.bind(this);
        title.setText("拼团商城");
        //获取传递过来的数据
        Intent intent = getIntent();
        productDetailsEntity = intent.getParcelableExtra(ENTIRY);
        if (productDetailsEntity != null) {
            if (!TextUtils.isEmpty(productDetailsEntity.shareUrl)) {
                ivRight.setImageResource(R.mipmap.zixun_fenxiang);
                ivRight.setVisibility(View.VISIBLE);
            }
        }
        // The adapter is created and attached before the first request, so the presenter's
        // callback always finds productSlimAdapter set.
        productListInit();
        requestProductListActivity();
        //禁止加载功能
        main1UedRefreshLayout.setEnableLoadMore(false);
        //刷新
        main1UedRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Each refresh sends the same request again; showProductBySearchView ends the refresh
            // indicator when the results arrive.
            requestProductListActivity();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void productListInit() {
        // SlimAdapter chooses the row layout by item class: SlimViewHolder items get the
        // empty/loading layout with nothing bound, and ResProductSreachEntity items get the
        // product row.
        productSlimAdapter = SlimAdapter.create()
                .register(R.layout.view_error_empty_loading, new SlimInjector<net.idik.lib.slimadapter.SlimViewHolder>() {
                    @Override
                    public void onInject(net.idik.lib.slimadapter.SlimViewHolder data, IViewInjector injector) {

                    }
                })
                .register(R.layout.item_product_list_fight_group, new SlimInjector<ResProductSreachEntity>() {
                    @Override
                    public void onInject(ResProductSreachEntity data, IViewInjector injector) {
                        // Both clickable parts carry the row entity as a tag and the listeners
                        // read the item back from it, while the image URL comes from the data
                        // captured in this call.
                        injector.tag(R.id.ll_layout, data);
                        injector.tag(R.id.tv_shopping, data);
                        //点击事件
                        injector.clicked(R.id.ll_layout, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both click handlers read the row entity from the clicked view's tag.
                                ResProductSreachEntity item = (ResProductSreachEntity) v.getTag();
                                // Opens the detail screen with the tagged item's product id, the
                                // normalized image URL and this row's picture view.
                                ProductDetailActivity.startUp(item.productid, StringUtils2.normalizeUrl(data.productImage), 0, activity, injector.findViewById(R.id.iv_pic), 0, 1);
                            }
                        });
                        //点击事件
                        injector.clicked(R.id.tv_shopping, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ResProductSreachEntity item = (ResProductSreachEntity) v.getTag();
                                ProductDetailActivity.startUp(item.productid, StringUtils2.normalizeUrl(data.productImage), 0, activity, injector.findViewById(R.id.iv_pic), 0, 1);
                            }
                        });
                        //分隔线
                        if (data.isTop) {
                            injector.gone(R.id.v_line);
                        } else {
                            injector.visible(R.id.v_line);

                        }
                        //拼团数
                        injector.visible(R.id.tv_fight_group_num);
                        if (!TextUtils.isEmpty(data.fightNum) && !TextUtils.equals("0", data.fightNum)) {
                            injector.text(R.id.tv_fight_group_num, "已团" + data.fightNum + "单");
                        } else {
                            injector.gone(R.id.tv_fight_group_num);
                        }
                        //库存
                        if (TextUtils.equals(data.isStock, "0")) {//无货
                            injector.visible(R.id.tv_empty);
                            injector.background(R.id.tv_shopping, R.drawable.shap_rectangle_color_clo_c2c2c2_wrop);
                        } else {
                            injector.background(R.id.tv_shopping, R.drawable.shap_rectangle_color_clo_de443c_wrop);
                            injector.gone(R.id.tv_empty);
                        }
                        //名称
                        ImgTextview tv_name = (ImgTextview) injector.findViewById(R.id.tv_name);
                        tv_name.setTextContentSize(15);
                        tv_name.setTextWrap(2);
                        tv_name.setTextContentColor(ResourceUtils.getColor2(R.color.clo_444444));
                        // The prescription icon shows only when isPrescription is exactly "1"; the
                        // icon label and product name are set afterwards in either case.
                        if (TextUtils.equals(data.isPrescription, "1")) {
                            tv_name.showIcon();
                        } else {
                            tv_name.hideIcon();
                        }
                        tv_name.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", data.prouductName);
                        //价格
                        injector.text(R.id.tv_price, data.price);
                        //原价
                        injector.text(R.id.tv_price_sing, TextUtils.isEmpty(data.originalPrice) ? "" : ("¥" + data.originalPrice));
                        TextView price_sing = (TextView) injector.findViewById(R.id.tv_price_sing);
                        price_sing.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //设置中划线
                        //图片
                        ImageView iv_pic = (ImageView) injector.findViewById(R.id.iv_pic);
                        // The placeholder shows until the image at the normalized URL has loaded.
                        ImageOptions options = ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.productImage));
                        options.setPlaceholder(R.mipmap.zhanwei2);
                        ImageLoader2.load(ProductListFightGroupActivity.this, iv_pic, options);
                    }
                });
        //绑定控件
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setAdapter(productSlimAdapter);
    }

    @Override
    protected void bindEvent() {

    }

    /**
     * The filter fields are sent as empty strings; only type and the coordinates stored in CApp
     * carry values.
     */
    private void requestProductListActivity() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("screenBigType", "");//大筛选条件
        map.put("screeSmallId", "");//小筛选条件
        map.put("topPrice", "");//最高值
        map.put("lowPrice", "");//最低值
        map.put("type", "5");//5表示拼团商城
        map.put("keyword", "");
        map.put("latitude", CApp.latitude);
        map.put("longitude", CApp.longitude);
        presenter.requestShowProductBySearchPresenter(map);
    }

    @OnClick({R.id.img_back, R.id.iv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.iv_right) {
            ShareDialog shareDialog = new ShareDialog(this, productDetailsEntity.shareTitle, productDetailsEntity.shareContent, productDetailsEntity.shareImage, productDetailsEntity.shareUrl, "");
            shareDialog.showWithSetup();
        }
    }

    /**
     * 根据搜索条件查询到商品展示页面
     *
     * @param list
     */
    @Override
    public void showProductBySearchView(List<ResProductSreachEntity> list) {
        // updateData replaces the whole list instead of appending to it, which fits the disabled
        // load-more; finishRefresh then stops the pull indicator.
        productSlimAdapter.updateData(list);
        main1UedRefreshLayout.finishRefresh();
    }

    @Override
    protected ProductCommonPresenter createPresenter() {
        return new ProductCommonPresenter(this);
    }

}
