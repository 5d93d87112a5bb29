/*
 * Shows one evaluation: reviewer, time, text, star rating, photos, seller reply and the reviewed
 * product, with actions to open the product or add it to the cart. startUp puts the comment id and
 * store type in the intent, and onCreate reads them back and asks EvaluationDetailsPresenter for
 * details. getEvaluationDetailsView then fills the views and stores the entity, which the click
 * handler needs, so clicks do nothing until a valid result has been accepted.
 * AddProductCardPresenter sends the cart request and reports back through respAddProductCard.
 */
package com.GarsaFen.vc.ui.mine.evaluation.details;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.lorriria.lib.ui.widget.navigationbar.NavigationBar;
import com.lorriria.lib.ui.widget.navigationbar.NavigationBarConfig;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.DateUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

@NavigationBarConfig(backgroundColor = R.color.clo_ffffff, titleColor = R.color.clo_252527, titleText = "评价详情", showBack = true)
public class EvaluationDetailsActivity
        extends BaseActivity<EvaluationDetailsPresenter>
        implements IEvaluationDetailsVIew, IAddProductCardView {

    @BindView(R.id.navigationbar)
    NavigationBar navigationbar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rc_images)
    RecyclerView rcImages;
    @BindView(R.id.iv_comdity_image)
    ImageView ivComdityImage;
    @BindView(R.id.tv_comdity_name)
    TextView tvComdityName;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.ll_comdity)
    LinearLayout llComdity;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.rl_viewpager)
    RelativeLayout rlViewpager;
    @BindView(R.id.ll_custom)
    LinearLayout llCustom;
    @BindView(R.id.cBRatingBar)
    MaterialRatingBar cBRatingBar;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_commoditySpecification)
    TextView tvCommoditySpecification;
    @BindView(R.id.tv_custom_time)
    TextView tvCustomTime;


    /**
     * Read from the intent in onCreate and used only to request the details.
     */
    String commentID;
    String store_type;
    /**
     * Stays null until getEvaluationDetailsView accepts a result with a non-empty goodsId.
     */
    EvaluationDetailsEntity evaluationDetailsEntity;
    /**
     * Built in init and reused for every photo list. Its data is what a photo click indexes into.
     */
    SlimAdapter slimAdapter;
    private AddProductCardPresenter addProductCardPresenter;

    /**
     * The keys here must match the getStringExtra calls in onCreate.
     */
    public static void startUp(String commentID, String store_type) {
        ActivityLauncher.startActivity(EvaluationDetailsActivity.class, intent -> {
            intent.putExtra("commentID", commentID);
            intent.putExtra("store_type", store_type);
        });
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Each row shows one photo URL taken from entity.imageURL.
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_evaluation_image, new SlimInjector<String>() {
                    @Override
                    public void onInject(final String data, IViewInjector injector) {
                        final String original = StringUtils2.normalizeUrl(data);
                        ImageView iv_content = (ImageView) injector.findViewById(R.id.iv_content);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_content.getLayoutParams();
                        // The height is the display width minus the DisplayUtil.dip2px result for
                        // 30. For a 1080-pixel display and a 90-pixel result, each photo is 990
                        // pixels tall.
                        params.height = getWindowManager().getDefaultDisplay().getWidth() - DisplayUtil.dip2px(EvaluationDetailsActivity.this, 30.0F);
                        iv_content.setLayoutParams(params);

                        ImageOptions options = ImageOptions.of(original);
                        options.placeholder(R.mipmap.zhanwei2);
                        ImageLoader2.load(EvaluationDetailsActivity.this,
                                (ImageView) injector.findViewById(R.id.iv_content),
                                options);
                        // Finds the tapped URL's position in the adapter data by comparing raw
                        // strings, so for [a, b, c] tapping b gives 1. Equal URLs resolve to the
                        // first match, and a URL that is not found leaves i equal to the list
                        // size.
                        injector.clicked(R.id.iv_content, v -> {
                            List images = slimAdapter.getData();
                            int i = 0;
                            for (Object url : images) {
                                if (TextUtils.equals((String) url, data)) {
                                    break;
                                } else {
                                    i++;
                                }
                            }
                            // Passes the whole raw list, not the normalized URLs used for display.
                            BigImgDisplayActivity.startUp(images, i);
                        });
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_details);
        ButterKnife.bind(this);

        commentID = getIntent().getStringExtra("commentID");
        store_type = getIntent().getStringExtra("store_type");

        // Screen content is filled only in getEvaluationDetailsView.
        presenter.getEvaluationDetailsPresenter(commentID, store_type);
    }


    @OnClick({R.id.iv_card, R.id.ll_comdity})     // 购物车和商品图片
    @SuppressLint("WrongConstant")
    public void onViewClicked(View view) {
        // Guards both actions, since the product id and type come from the loaded entity.
        if (evaluationDetailsEntity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_comdity: // 商品图片
                // goods_type is passed as an int when StringUtils2.isInteger accepts it, otherwise
                // 1. So "2" is passed as 2, and a rejected value falls back to 1.
                ProductDetailActivity.startUp(evaluationDetailsEntity.goodsId,
                        StringUtils2.normalizeUrl(evaluationDetailsEntity.goodsImageURl),
                        0, activity, ivComdityImage, 0, StringUtils2.isInteger(evaluationDetailsEntity.goods_type) ? Integer.parseInt(evaluationDetailsEntity.goods_type) : 1);
                break;

            case R.id.iv_card: // 购物车
                // The cart request takes a JSON array of items; here it holds a single entry for
                // this product with quantity "1".
                List<commodityInfo> list = new ArrayList<>();
                commodityInfo carSelect = new commodityInfo();
                carSelect.commodityID = evaluationDetailsEntity.goodsId;
                carSelect.commodityQuantity = "1";
                list.add(carSelect);
                String data2 = new Gson().toJson(list);
                addProductCardPresenter.requestAddShooppCardPresenter(data2, null, "", evaluationDetailsEntity.goods_type);

                Map<String, Object> map2 = new HashMap<>();
                map2.put("goodsID", evaluationDetailsEntity.goodsId);
                // The event name depends on goods_type: exactly "1" logs O2O_add_cart, and
                // anything else, null included, logs B2C_add_cart.
                LoginActivity.umEvent(this, TextUtils.equals("1", evaluationDetailsEntity.goods_type) ? "O2O_add_cart" : "B2C_add_cart", map2);

                break;
        }
    }

    @Override
    public void getEvaluationDetailsView(EvaluationDetailsEntity entity) {
        // An empty goodsId counts as no result, so the previous entity and views stay as they are.
        if (entity == null || TextUtils.isEmpty(entity.goodsId)) {
            return;
        }
        evaluationDetailsEntity = entity;
        ImageOptions headOptions = ImageOptions.of(StringUtils2.normalizeUrl(entity.icon));
        headOptions.placeholder(R.mipmap.fxm_morentouxiangnew);
        ImageLoader2.load(this, ivHead, headOptions);
        ImageOptions goodsOptions = ImageOptions.of(StringUtils2.normalizeUrl(entity.goodsImageURl));
        goodsOptions.placeholder(R.mipmap.zhanwei2);
        ImageLoader2.load(this, ivComdityImage, goodsOptions);
        if (entity.is_fictitious == 1) {            //0 真实 1虚拟
            ivCard.setVisibility(View.GONE);
        } else {
            ivCard.setVisibility(View.VISIBLE);
        }
        tvName.setText(entity.name);
        tvComdityName.setText(entity.goodsName);
        if (!TextUtils.isEmpty(entity.time) && StringUtils2.isIpAddress(entity.time)) {
            tvTime.setText(DateUtils.formatDate(Long.valueOf(entity.time)));
        } else {
            tvTime.setText("");
        }
        tvComment.setText(entity.content);

        // The reply block, both text and time, appears only when a reply exists.
        if (TextUtils.isEmpty(entity.reply)) {
            llCustom.setVisibility(View.GONE);
        } else {
            llCustom.setVisibility(View.VISIBLE);
            tvCustom.setText(entity.reply);
            if (!TextUtils.isEmpty(entity.replyTime)) {
                // replyTime must hold a decimal number, because it is parsed with Long.valueOf
                // before formatting.
                tvCustomTime.setText(DateUtils.formatShortDateTime(Long.valueOf(entity.replyTime)));
            } else {
                tvCustomTime.setText("");
            }
        }
        if (TextUtils.isEmpty(entity.goods_labels)) {
            tvLabel.setVisibility(View.GONE);
        } else {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(entity.goods_labels);
        }
        tvCommoditySpecification.setText(entity.specifications);


        // A source that is not an integer string, such as "4.5" or null, throws and is caught
        // here. The rating bar then keeps its previous value.
        try {
            cBRatingBar.setRating(Integer.valueOf(entity.source));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The photo area is hidden when the list is null or empty.
        if (entity.imageURL != null && entity.imageURL.size() > 0) {
            // Vertical scrolling is turned off so the list does not scroll itself inside the
            // enclosing layout. A new layout manager is set on each result.
            rcImages.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rcImages.setAdapter(slimAdapter);
            slimAdapter.updateData(entity.imageURL);
            resoluteNestedScrollingRecycleViewInit(rcImages);
            rlViewpager.setVisibility(View.VISIBLE);
        } else {
            rlViewpager.setVisibility(View.GONE);
        }
    }

    @Override
    protected EvaluationDetailsPresenter createPresenter() {
        // The cart presenter is created together with the main one and reports to this activity
        // through IAddProductCardView.
        addProductCardPresenter = new AddProductCardPresenter(this);
        return new EvaluationDetailsPresenter(this);
    }

    @Override
    public void respAddProductCard(View animationView, String key) {
        // Shown without reading animationView or key.
        ToastUtils.showToast("添加购物车成功");

    }

    @Override
    public void cartListView(ShoppingTrolleyEntity entity) {

    }

    // 嵌套在滚动布局中的RecyclerView设置
    public void resoluteNestedScrollingRecycleViewInit(RecyclerView pointRecyclerView) {
        // Prepares a list that sits inside a scrolling layout. It uses a fixed size, no nested
        // scrolling, a 600-item view cache so rows stay built, and a new recycled-view pool that
        // no other list shares.
        pointRecyclerView.setHasFixedSize(true);
        pointRecyclerView.setNestedScrollingEnabled(false);
        pointRecyclerView.setItemViewCacheSize(600);
        pointRecyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());

    }
}
