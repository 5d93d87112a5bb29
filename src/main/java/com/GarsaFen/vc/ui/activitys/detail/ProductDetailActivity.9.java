package com.GarsaFen.vc.ui.activitys.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.iwgang.simplifyspan.a_2;
import cn.iwgang.simplifyspan.c.f;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.BitmapHolder;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mine.myCoupon.CounponFragment;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.ui.product.details.ProductCartNumBean;
import com.GarsaFen.vc.ui.product.details.score.TransitionHelper;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.GarsaFen.vc.views.flowlayout.TagAdapter;
import com.GarsaFen.vc.views.flowlayout.TagFlowLayout;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.DateUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.cb.ratingbar.CBRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.util.List;

/**
 * 产品详情
 */

public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailView, IAddProductCardView {

    @BindView(R.id.fl_product_comment)
    TagFlowLayout flProductComment;
    @BindView(R.id.ll_product_comment_nums)
    LinearLayout llProductCommentNums;
    @BindView(R.id.tv_product_comment_btn)
    TextView tvProductCommentBtn;
    @BindView(R.id.tv_product_comment_nums)
    TextView tvProductCommentNums;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_price_spike)
    TextView tvPriceSpike;
    @BindView(R.id.tv_original_price_spike)
    TextView tvOriginalPriceSpike;
    @BindView(R.id.tv_shopping_num)
    TextView tvShoppingNum;


    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minutne)
    TextView tvMinutne;
    @BindView(R.id.tv_second)
    TextView tvSecond;


    @BindView(R.id.ll_exception_loading_error)
    LinearLayout llExceptionLoadingError;

    private CommentAdapter commentAdapter;

    private AddProductCardPresenter addProductCardPresenter;

    private ProductDetailBean detailBean;

    private int intentType;
    private int b2cType;


    @Override
    protected void init(Bundle savedInstanceState) {

    }


    @Override
    public void sendGoodsCommentBean(ProductCommentBean bean ,int currentPage,boolean isRefresh) {
        if(!isRefresh){//false：在评论弹窗中显示；true：刷新页面上的评论区
            commentDialog.setBean(currentPage,bean);
            if (!commentDialog.isShowing()) {
                commentDialog.show();
            }
        }else {
            flProductComment.setAdapter(new TagAdapter<ProductCommentBean.LabelsInfoBean>(bean.getLabelsInfo()) {
                @Override
                public View getView(FlowLayout parent, int position, ProductCommentBean.LabelsInfoBean bean) {
                    TextView tvNum = (TextView) View.inflate(ProductDetailActivity.this, R.layout.product_detail_comment_flow_text, null);
                    tvNum.setText(bean.getName());
                    return tvNum;
                }
            });
            // Tapping a label reloads comments for that label into the dialog (isRefresh false)
            // and resets page to 1 inside the call. When no productId was passed, the "barcode"
            // extra identifies the product instead.
            flProductComment.setOnTagClickListener((view, position, parent1) -> {
                if(TextUtils.isEmpty(getProductId())){
                    String barcode = getIntent().getStringExtra("barcode");
                    presenter.getGoodsComment(getProductId(),barcode,position,bean.getLabelsInfo().get(position).getName(),page = 1,false);
                }else {
                    presenter.getGoodsComment(getProductId(),"",position,bean.getLabelsInfo().get(position).getName(),page = 1,false);
                }
                return false;
            });
            // Both an empty comment list and a total of "0" hide the count and the "more" button.
            if(bean.getComments()==null||bean.getComments().isEmpty()) {
                llProductCommentNums.setVisibility(View.GONE);
                tvProductCommentBtn.setVisibility(View.GONE);
            }else{
                if (TextUtils.equals("0", bean.getTotal())) {
                    llProductCommentNums.setVisibility(View.GONE);
                    tvProductCommentBtn.setVisibility(View.GONE);
                } else {
                    tvProductCommentNums.setText(bean.getTotal() + "条");
                    llProductCommentNums.setVisibility(View.VISIBLE);
                    tvProductCommentBtn.setVisibility(View.VISIBLE);
                }
                // The page shows at most 5 comments. With 8 comments, only the first 5 are set
                // here, while the dialog still receives the whole bean.
                if (bean.getComments().size() > 5) {
                    commentAdapter.setNewData(bean.getComments().subList(0, 5));
                } else {
                    commentAdapter.setNewData(bean.getComments());
                }
            }
            // The dialog is given the same data without being shown, so opening it later starts
            // from this page's result.
            commentDialog.setBean(currentPage,bean);
        }

    }

    @Override
    public void sendGoodsCommentError(){
        dismissLoading();
    }

    private List<ProductDetailComposeBean.ListBean> composeBeans;

    @Override
    public void sendGoodsCompose(ProductDetailComposeBean bean) {
        // The compose list is stored before the price check, so it is kept even when no price
        // range is shown.
        composeBeans = bean.getList();
        // If either bound is null or empty, the price views keep whatever they already show.
        if (bean.getPrice_min() == null || bean.getPrice_min().length() <= 0 || bean.getPrice_max() == null || bean.getPrice_max().length() <= 0) {
            return;
        }

        SpannableStringBuilder stringBuilder;

        // Both views show the range as "min-max". For example, min "10" and max "20" give "¥"
        // followed by "10-20", drawn at 28 here and 24 in the spike price.
        stringBuilder = new a_2()
                .a(new f("¥").a(1))
                .a(new f(CounponFragment.subZeroAndDot(bean.getPrice_min()) + "-" + CounponFragment.subZeroAndDot(bean.getPrice_max()), 0, 28.0F).a(1))
                .a();
        tvProductPrice.setText(stringBuilder);

        stringBuilder = new a_2()
                .a("¥")
                .a(new f(CounponFragment.subZeroAndDot(bean.getPrice_min()) + "-" + CounponFragment.subZeroAndDot(bean.getPrice_max()), 0, 24.0F))
                .a();
        tvPriceSpike.setText(stringBuilder);

        // The original-price line is cleared, so nothing from a single-price display stays next to
        // a range.
        tvOriginalPriceSpike.setText("");

    }

    @Override
    public void sendGoodsError(String code) {
        // Only a message containing the network phrase keeps the page open and shows the error
        // layout. Any other error closes the activity.
        if (code.contains("请检查网络连接")) {
            llExceptionLoadingError.setVisibility(View.VISIBLE);
            return;
        }
        finish();
    }

    @Override
    public void showCartNum(ProductCartNumBean productCartNumBean) {
        // The badge appears only for a count above zero. Zero or a negative count hides it.
        if (productCartNumBean.getNumber() > 0) {
            tvShoppingNum.setVisibility(View.VISIBLE);
            tvShoppingNum.setText(productCartNumBean.getNumber() + "");
        } else {
            tvShoppingNum.setVisibility(View.GONE);
        }
    }



    public void updateView(long time) {
        // Each view is null-checked because this can run when the views are not bound.
        if (tvHour != null)
            tvHour.setText(DateUtils.formatHours(time));
        if (tvMinutne != null)
            tvMinutne.setText(DateUtils.formatMinutes(time));
        if (tvSecond != null)
            tvSecond.setText(DateUtils.formatSeconds(time));
        // Each call with time at or below zero requests the detail again, with an empty barcode,
        // and hides the countdown fields. A positive time shows them again.
        if (time <= 0) {
            presenter.getGoodsDetail(getProductId(), "", b2cType + "");
            if (tvHour != null)
                tvHour.setVisibility(View.GONE);
            if (tvMinutne != null)
                tvMinutne.setVisibility(View.GONE);
            if (tvSecond != null)
                tvSecond.setVisibility(View.GONE);
        } else {
            if (tvHour != null)
                tvHour.setVisibility(View.VISIBLE);
            if (tvMinutne != null)
                tvMinutne.setVisibility(View.VISIBLE);
            if (tvSecond != null)
                tvSecond.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This entry point starts the page without a product image or shared-element transition. The
     * extra keys must match the ones this activity reads.
     */
    public static void startUp(String productId, int SPLIKE_NORMAL,int productType,int BtoCType) {
        ActivityLauncher.startActivity(ProductDetailActivity.class, intent -> {
            intent.putExtra("productId", productId);
            intent.putExtra("SPLIKE_NORMAL", SPLIKE_NORMAL);
            intent.putExtra("productType", productType);
            intent.putExtra("BtoCType", BtoCType);
        });
    }

    @Override
    protected ProductDetailPresenter createPresenter() {
        // The cart presenter is created here next to the main presenter, and both report to this
        // activity.
        addProductCardPresenter = new AddProductCardPresenter(this);
        return new ProductDetailPresenter(this);
    }

    private class PackagesAdapter extends BaseQuickAdapter<ProductDetailBean.GoodsActivityBean.PackBean, BaseViewHolder> {

        private PackagesAdapter() {
            super(R.layout.product_detail_package_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductDetailBean.GoodsActivityBean.PackBean item) {
            if (!TextUtils.isEmpty(item.getPackPrice())) {
                SpannableStringBuilder stringBuilder;
                // A price with a dot is split at the first dot. "12.5" shows "¥", then "12" at
                // size 18, then ".5".
                if (item.getPackPrice().contains(".")) {
                    stringBuilder = new a_2()
                            .a("¥")
                            .a(new f(item.getPackPrice().substring(0, item.getPackPrice().indexOf(".")), 0, 18.0F))
                            .a(item.getPackPrice().substring(item.getPackPrice().indexOf("."))).a();
                } else {
                    // A price without a dot gets ".00" appended. "19" shows "¥", then "19" at size
                    // 19, then ".00".
                    stringBuilder = new a_2().a("¥")
                            .a(new f(item.getPackPrice(), 0, 19.0F))
                            .a(".00")
                            .a();
                }
                holder.setText(R.id.tv_product_package_price, stringBuilder);
            }

            SpannableStringBuilder stringBuilder = new a_2()
                    .a(new f("¥" + item.getOldPrice(), 0, 0.0F).o())
                    .a();
            holder.setText(R.id.tv_product_package_title, item.getTitle())
                    .setText(R.id.tv_product_package_price_old, stringBuilder)
                    .addOnClickListener(R.id.tv_product_package_btn);

            RecyclerView rvProductPackage = holder.getView(R.id.rv_product_package);
            PackAdapter adapter = new PackAdapter();
            // A pack item opens its own detail page with SPLIKE_NORMAL 0 and this page's
            // intentType. A store type that is not an integer falls back to 1.
            adapter.setOnItemClickListener((adapter1, view, position) -> startUp(adapter.getItem(position).getGoodsId(), 0,intentType,StringUtils2.isInteger(detailBean.getStoreType())?Integer.parseInt(detailBean.getStoreType()):1));
            LinearLayoutManager layoutManager = new LinearLayoutManager(ProductDetailActivity.this);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvProductPackage.setLayoutManager(layoutManager);
            rvProductPackage.setAdapter(adapter);
            adapter.setNewData(item.getGoods());
        }

        private class PackAdapter extends BaseQuickAdapter<ProductDetailBean.GoodsActivityBean.PackBean.GoodsBean, BaseViewHolder> {

            private PackAdapter() {
                super(R.layout.product_detail_package_item_item);
            }

            @Override
            protected void convert(BaseViewHolder holder, ProductDetailBean.GoodsActivityBean.PackBean.GoodsBean item) {
                com.bumptech.glide.f builder = com.bumptech.glide.j.a(ProductDetailActivity.this)
                        .a(StringUtils2.normalizeUrl(item.getImgUrl()));
                builder.b_5(R.mipmap.zhanwei2);
                builder.a_11(R.mipmap.zhanwei2);
                builder.a(((ImageView) holder.getView(R.id.iv_product_package_item)));

                holder.setText(R.id.tv_product_package_item_price, "¥" + item.getPrice())
                        .setText(R.id.tv_product_package_item_name, item.getName())
                        .setText(R.id.tv_product_package_item_num, item.getGoodsNum());

            }
        }
    }

    private class DescAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private DescAdapter() {
            super(R.layout.product_detail_desc_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            com.bumptech.glide.f builder = com.bumptech.glide.j.a(ProductDetailActivity.this)
                    .a(StringUtils2.normalizeUrl(item));
            builder.b_5(R.drawable.jiazaitu);
            builder.a_11(R.drawable.jiazaitu);
            builder.a(((ImageView) holder.getView(R.id.iv_product_desc_item)));
        }
    }

    private class RecommendAdapter extends BaseQuickAdapter<ProductDetailBean.RecommendGoodsBean, BaseViewHolder> {

        private RecommendAdapter() {
            super(R.layout.product_detail_recommend_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductDetailBean.RecommendGoodsBean item) {
            com.bumptech.glide.f builder = com.bumptech.glide.j.a(ProductDetailActivity.this)
                    .a(StringUtils2.normalizeUrl(item.getGoodsImg()));
            builder.b_5(R.mipmap.zhanwei2);
            builder.a_11(R.mipmap.zhanwei2);
            builder.a(((ImageView) holder.getView(R.id.iv_product_recommend)));
            if (!TextUtils.isEmpty(item.getShopPrice())) {
                SpannableStringBuilder stringBuilder;
                if (item.getShopPrice().contains(".")) {
                    // The recommend price keeps "¥" and the integer part at normal size and draws
                    // the fraction at 9. "8.90" gives "¥8" then ".90", and "8" gives "¥8" then
                    // ".00".
                    stringBuilder = new a_2().a("¥" + item.getShopPrice().substring(0, item.getShopPrice().indexOf(".")))
                            .a(new f(item.getShopPrice().substring(item.getShopPrice().indexOf(".")), 0, 9.0F))
                            .a();
                } else {
                    stringBuilder = new a_2().a("¥" + item.getShopPrice())
                            .a(new f(".00", 0, 9.0F))
                            .a();
                }
                holder.setText(R.id.tv_product_recommend_price, stringBuilder);
            }
            holder.setText(R.id.tv_product_recommend, item.getGoodsName());
        }
    }

    private class CommentAdapter extends BaseQuickAdapter<ProductCommentBean.CommentsBean, BaseViewHolder> {

        private CommentAdapter() {
            super(R.layout.product_detail_comment_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductCommentBean.CommentsBean item) {
            ImageLoader2.display(ProductDetailActivity.this, (ImageView) holder.getView(R.id.iv_product_comment_item_head),
                    ImageOptions.of(StringUtils2.normalizeUrl(item.getUserImage())).setLoadingImage(R.mipmap.fxm_morentouxiangnew).setErrorImage(R.mipmap.fxm_morentouxiangnew));
            CBRatingBar cbRatingBar = holder.getView(R.id.cb_product_comment_item);
            // A score that does not parse as an integer, including null, leaves the rating bar
            // unchanged instead of failing the row.
            try {
                cbRatingBar.a(Integer.parseInt(item.getScore()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.setText(R.id.tv_product_comment_item_name, item.getUserName())
                    .setText(R.id.tv_product_comment_item_date, item.getDate())
                    .setText(R.id.tv_product_comment_item_content, item.getComment())
                    .setText(R.id.tv_product_comment_item_option, item.getSpecifications())
                    .setGone(R.id.tv_product_comment_item_option, !TextUtils.isEmpty(item.getSpecifications()))
                    .setVisible(R.id.v_product_comment_item, holder.getAdapterPosition() != getItemCount() - 1);
            RecyclerView recyclerView = holder.getView(R.id.rv_product_comment_item);
            // The image row is hidden for a null or empty list. Otherwise a tap opens the
            // big-image view at the tapped position.
            if (item.getChartImgs() == null || item.getChartImgs().isEmpty()) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                ImgAdapter imgAdapter = new ImgAdapter();
                imgAdapter.setOnItemClickListener((adapter, view, position) -> {
                    BigImgDisplayActivity.startUp(item.getChartImgs(), position);
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(ProductDetailActivity.this);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(imgAdapter);
                imgAdapter.setNewData(item.getChartImgs());
            }
        }

        private class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

            private ImgAdapter() {
                super(R.layout.product_detail_comment_img_item);
            }

            @Override
            protected void convert(BaseViewHolder holder, String item) {
                ImageView imageView = holder.getView(R.id.iv_product_detail_comment_img_item);
                ImageLoader.getInstance().displayImage(StringUtils2.normalizeUrl(String.valueOf(item)), imageView);
                // The left spacer is dropped on the first image and the right spacer on the last,
                // so only gaps between images remain.
                holder.setGone(R.id.s_product_detail_comment_img_item_left, holder.getAdapterPosition() == 0);
                holder.setGone(R.id.s_product_detail_comment_img_item_right, holder.getAdapterPosition() == getItemCount() - 1);
            }
        }
    }


    private ProductDetailCommentDialog commentDialog;
    /**
     * Comment paging restarts at 1 whenever a label is tapped.
     */
    private int page = 1;

    public static void startUp(String id, String url, int shareStyle, Activity context, View imageView, int intentType,int BToCMark) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("productId", id);
        intent.putExtra("productImage", StringUtils2.normalizeUrl(url));
        intent.putExtra("SPLIKE_NORMAL", shareStyle);
        intent.putExtra("productType", intentType);
        intent.putExtra("BtoCType", BToCMark);
        // From API 22 the tapped image is copied into BitmapHolder.bitmap and used as the shared
        // element "abc". The target layout must use the same transition name. The view passed in
        // must be an ImageView or the cast throws.
        if (Build.VERSION.SDK_INT >= 22) {
            ImageView productImageView = (ImageView) imageView;
            productImageView.setDrawingCacheEnabled(true);
            // The bitmap is copied before the drawing cache is disabled, because disabling it
            // discards the cached bitmap.
            BitmapHolder.bitmap = Bitmap.createBitmap(productImageView.getDrawingCache());
            productImageView.setDrawingCacheEnabled(false);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, TransitionHelper.createSafeTransitionParticipants(context, false, new Pair<>(imageView, "abc")));
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }


}
