/*
 * Shows a product's review summary and a paged list of its reviews, for the product entity passed
 * in the launch intent. startUp puts the entity in the intent, and onCreate reads it back before
 * the base class setup runs. onCreate then fills the review count, the good-rate text and the tag
 * labels from the entity's comments block. bindEvent builds the list adapter, wires
 * pull-to-refresh and load-more to the presenter with a page number, and asks for page 1. The
 * presenter answers through getProductDetails, which replaces or extends the shared comments list
 * depending on pageindex, and each review row can show a three-column grid of images that opens
 * the large-image viewer.
 */
package com.GarsaFen.vc.ui.product.details.comment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.GarsaFen.vc.ui.product.details.ProductDetailsEntity;
import com.GarsaFen.vc.views.dialog.ShareDialog;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.cb.ratingbar.CBRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;
import net.idik.lib.slimadapter.SlimInjector;

/**
 * 商品评价列表
 */
public class ProductCommentListActivity extends BaseActivity<ProductCommentListPresenter> implements IProductCommentListView {
    /**
     * Intent extra key under which startUp stores the serialized ProductDetailsEntity and onCreate
     * reads it back.
     */
    private static final String ENTIRY = "noticeSeqNo";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_parent)
    RelativeLayout llParent;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_evaluate_nums)
    TextView tvEvaluateNums;
    @BindView(R.id.tv_good_rate)
    TextView tvGoodRate;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.fl_label)
    FlowLayout flLabel;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    SlimAdapter slimAdapter;
    ProductDetailsEntity productDetailsEntity;
    /**
     * Reviews from all pages loaded so far; the adapter is always given this whole list, never a
     * single page.
     */
    List<ProductDetailsEntity.GoodsItemComment.GoodsItemCommentItem> comments = new ArrayList<>();
    /**
     * Page of the current request, starting at 1; refresh resets it to 1 and load-more increments
     * it before asking, and getProductDetails reads it to choose between replacing and appending.
     */
    private int pageindex = 1;

    @Override
    protected ProductCommentListPresenter createPresenter() {
        return new ProductCommentListPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // BaseActivity binds the views and runs bindEvent right after init, so the layout is set here.
        setContentView(R.layout.activity_product_comment_list);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate because the base class runs bindEvent during its setup, and
        // bindEvent sends the first request with productDetailsEntity.goodsId, so the entity must
        // be in the intent.
        productDetailsEntity = (ProductDetailsEntity) getIntent().getSerializableExtra(ENTIRY);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        title.setText("商品评价");
        ivRight.setVisibility(View.GONE);
        tvEvaluateNums.setText(productDetailsEntity.comments.commentNum);
        // The good rate is shown only when present, e.g. "98" becomes 好评度98％; otherwise the text
        // view keeps its layout default.
        if (!TextUtils.isEmpty(productDetailsEntity.comments.commentGoodRate))
            tvGoodRate.setText("好评度" + productDetailsEntity.comments.commentGoodRate + "％");
        if (productDetailsEntity.comments.commentTags != null && productDetailsEntity.comments.commentTags.size() > 0) {
            List<ProductDetailsEntity.GoodsItemComment.GoodsItemCommentTagItem> items = productDetailsEntity.comments.commentTags;
            int count = items.size();
            // Old labels are cleared first so repeated calls do not stack copies; tags with an
            // empty name are skipped, so the label area can be visible yet empty when every name
            // is empty.
            flLabel.removeAllViews();
            for (int i = 0; i < count; i++) {
                if (!TextUtils.isEmpty(items.get(i).tagNmae)) {
                    View tagView = LayoutInflater.from(this).inflate(R.layout.item_activity_details_normal_product_evaluation_top_tag, null);
                    ((TextView) tagView.findViewById(R.id.tv_content)).setText(items.get(i).tagNmae);
                    flLabel.setMaxLine(1);
                    flLabel.addView(tagView);
                }
            }
            flLabel.setVisibility(View.VISIBLE);
        } else {
            flLabel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindEvent() {
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_activity_details_normal_product_evaluation_content, new SlimInjector<ProductDetailsEntity.GoodsItemComment.GoodsItemCommentItem>() {
                    @Override
                    public void onInject(ProductDetailsEntity.GoodsItemComment.GoodsItemCommentItem data, IViewInjector injector) {
                        ImageLoader2.load(ProductCommentListActivity.this, injector.findViewById(R.id.iv_head), ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.userImage)).placeholder(R.mipmap.fxm_morentouxiangnew).error(R.mipmap.fxm_morentouxiangnew));
                        injector.text(R.id.tv_title, data.userName);
                        injector.text(R.id.tv_date, data.date);
                        injector.text(R.id.tv_evaluate_content, data.comment);
                        CBRatingBar cBRatingBar = injector.findViewById(R.id.cBRatingBar);
                        // score arrives as a string; a null or non-numeric value makes
                        // Integer.valueOf throw, which is caught so the row still binds and the
                        // bar keeps whatever progress it had.
                        try {
                            cBRatingBar.setStarProgress(Integer.valueOf(data.score));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        RecyclerView rvRecommendProduct = injector.findViewById(R.id.rv_recommend_product);
                        // This local list of image URLs shadows the activity's comments field, and
                        // the click handler below captures it.
                        List<String> comments = data.chartImgs;
                        if (comments != null && comments.size() > 0) {
                            resoluteNestedScrollingRecycleViewInit(rvRecommendProduct);
                            SlimAdapter commitSlimAdapter = SlimAdapter.create()
                                    .register(R.layout.item_activity_details_normal_product_evaluation_image, new SlimInjector<String>() {
                                        @Override
                                        public void onInject(String data, IViewInjector injector) {
                                            ImageView imageView = injector.findViewById(R.id.iv_content);
                                            ImageLoader2.load(ProductCommentListActivity.this, imageView, ImageOptions.fromUrl(StringUtils2.normalizeUrl(data)).placeholder(R.mipmap.zhanwei2).error(R.mipmap.zhanwei2));
                                            imageView.setOnClickListener(v -> {
                                                // Finds the index to open the viewer at by comparing
                                                // URLs; with duplicates the last match wins, e.g.
                                                // [a, b, a] clicked on a gives 2, and no match
                                                // leaves 0.
                                                int currItem = 0;
                                                int count = comments.size();
                                                for (int i = 0; i < count; i++) {
                                                    if (TextUtils.equals(comments.get(i), data))
                                                        currItem = i;
                                                }
                                                BigImgDisplayActivity.startUp(comments, currItem);
                                            });
                                        }
                                    });
                            // A new adapter and layout manager are made on every bind, so a
                            // recycled row always gets a fresh three-column grid for its own
                            // images.
                            rvRecommendProduct.setLayoutManager(new GridLayoutManager(ProductCommentListActivity.this, 3, GridLayoutManager.VERTICAL, false));
                            rvRecommendProduct.setAdapter(commitSlimAdapter);
                            commitSlimAdapter.updateData(comments);
                            rvRecommendProduct.setVisibility(View.VISIBLE);
                        } else {
                            // Hiding the grid keeps a recycled row from showing the images of the
                            // review it held before.
                            rvRecommendProduct.setVisibility(View.GONE);
                        }
                    }
                });
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(slimAdapter);
        srlRefresh.setEnableRefresh(true);
        srlRefresh.setEnableLoadMore(true);
        // Refresh restarts from page 1; the response then clears the list because pageindex is 1
        // again.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            pageindex = 1;
            presenter.requestCommentListPresenter(productDetailsEntity.goodsId, pageindex);
        });
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            pageindex++;
            presenter.requestCommentListPresenter(productDetailsEntity.goodsId, pageindex);
        });
        pageindex = 1;
        presenter.requestCommentListPresenter(productDetailsEntity.goodsId, pageindex);
    }

    @Override
    public void getProductDetails(List<ProductDetailsEntity.GoodsItemComment.GoodsItemCommentItem> comments) {
        // Page 1 replaces the list and ends the refresh animation; later pages append and end the
        // load-more animation.
        if (pageindex == 1) {
            this.comments.clear();
            this.comments.addAll(comments);
            srlRefresh.finishRefresh();
        } else {
            this.comments.addAll(comments);
            srlRefresh.finishLoadMore();
        }
        // A full page is taken as a sign more may follow: 10 or 20 items keep load-more on, 7 or 0
        // turn it off, so a total that is an exact multiple of 10 needs one more request that
        // returns nothing before load-more stops.
        if (comments.size() > 0 && comments.size() % 10 == 0) {
            srlRefresh.setEnableLoadMore(true);
        } else {
            srlRefresh.setEnableLoadMore(false);
        }
        slimAdapter.updateData(this.comments);
    }

    @OnClick({R.id.img_back, R.id.iv_right})
    public void onViewClicked(View view) {
        // Back closes the screen; the right icon opens the share dialog built from the entity's
        // share fields.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_right:
                showShare();
                break;
        }
    }

    //分享
    private void showShare() {
        ShareDialog shareDialog = new ShareDialog(this, productDetailsEntity.shareTitle, productDetailsEntity.shareContent, productDetailsEntity.shareImage, productDetailsEntity.shareUrl, "");
        shareDialog.showWithSetup();
    }

    /**
     * 启动评价列表页
     */
    public static void startUp(ProductDetailsEntity productDetailsEntity) {
        // The entity travels as a Serializable extra under ENTIRY, so it must be serializable and
        // is rebuilt as a copy in onCreate.
        ActivityLauncher.startActivity(ProductCommentListActivity.class, intent -> intent.putExtra(ENTIRY, productDetailsEntity));
    }

    //关闭嵌套滑动并加大条目缓存
    public void resoluteNestedScrollingRecycleViewInit(RecyclerView recyclerView) {
        // With nested scrolling off, the outer list handles drags that start over the inner image
        // grid; the large view cache and a pool of its own keep this grid's image views from being
        // shared with other rows.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(600);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
    }
}
