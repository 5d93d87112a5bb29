package com.GarsaFen.vc.ui.activitys.detail;

import android.graphics.SurfaceTexture;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mine.myCoupon.CounponFragment;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.aliyun.player.AliListPlayer;
import com.lorriria.lib.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.TimerTask;

public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailView, IAddProductCardView {

    /**
     * SOURCE retention drops this annotation from the compiled class, so it has no effect at
     * runtime and only source-level checks can see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DetailMode {
    }

    private ImageView bannerImg;
    private ImageView bannerPlay;
    /**
     * Scroll offsets for the comment and description sections. Both stay 0 until the first banner
     * image or cover has loaded and the delayed measurement has run.
     */
    private int commentHeight;
    private int descHeight;
    @BindView(R.id.ivProductDetail)
    ImageView ivProductDetail;
    @BindView(R.id.ll_init)
    RelativeLayout llInit;
    @BindView(R.id.ll_product_comment)
    ConstraintLayout llProductComment;
    @BindView(R.id.ll_product_desc)
    LinearLayout llProductDesc;
    private AliListPlayer mAliListPlayer;
    /**
     * Read by FloatTask on the UI thread each time it fires, so it uses the value current at that
     * moment, not the value when the task was scheduled.
     */
    private int moveDistance;

    /**
     * TimerTask runs on the timer's background thread, so the view work is posted to the UI thread
     * through runOnUiThread.
     */
    private class FloatTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFloatImage(moveDistance);
                }
            });
        }
    }

    private class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private TagAdapter() {
            super(R.layout.product_detail_tag_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            holder.setText(R.id.tv_product_tag_item, s);
        }
    }

    private class CourseAdapter extends BaseQuickAdapter<ProductDetailBean.VolumeListBean, BaseViewHolder> {
        private CourseAdapter() {
            super(R.layout.product_detail_course_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductDetailBean.VolumeListBean bean) {
            holder.setText(R.id.tv_product_course_num, bean.getTag())
                    .setText(R.id.tv_product_course_content, bean.getDesc());
        }
    }

    private class CouponAdapter extends BaseQuickAdapter<ProductDetailBean.CouponsBean, BaseViewHolder> {
        private CouponAdapter() {
            super(R.layout.item_coupons);
        }

        /**
         * Only an isGet of exactly "1" counts as claimed. Null or any other value shows the claim
         * state. img_get and tv_get are always set to opposite visibility.
         */
        @Override
        protected void convert(BaseViewHolder holder, ProductDetailBean.CouponsBean data) {
            holder.setText(R.id.imgTextview, data.getTitle())
                    .setText(R.id.tv_value, CounponFragment.subZeroAndDot(data.getMoney()))
                    .setText(R.id.tv_explain, "满" + CounponFragment.subZeroAndDot(data.getUseMoney()) + "元可用")
                    .setText(R.id.tv_shuoming, data.getCou_desc())
                    .setText(R.id.tv_more, data.getCou_title())
                    .setText(R.id.tv_date, data.getDate())
                    .setText(R.id.tv_get, TextUtils.equals("1", data.getIsGet()) ? "立即使用" : "点击领取")
                    .setGone(R.id.img_get, TextUtils.equals("1", data.getIsGet()))
                    .setGone(R.id.tv_get, !TextUtils.equals("1", data.getIsGet()))
                    .addOnClickListener(R.id.tv_get)
                    .setOnClickListener(R.id.ll_detail, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The expanded state lives only in the ll_more view's visibility. The
                            // arrow icon is switched in the same branch so the two stay in step.
                            if (holder.getView(R.id.ll_more).getVisibility() == View.VISIBLE) {
                                holder.setImageResource(R.id.iv_detail, R.mipmap.jieguo_paixu_xia);
                                holder.setGone(R.id.ll_more, false);
                            } else {
                                holder.setImageResource(R.id.iv_detail, R.mipmap.jieguo_paixu_shang);
                                holder.setGone(R.id.ll_more, true);
                            }
                        }
                    });

        }

        /**
         * A partial rebind with a non-empty payload refreshes only the claim views. It leaves the
         * click listeners and the expanded ll_more section as they are. An empty payload falls
         * back to a full convert.
         */
        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, ProductDetailBean.CouponsBean item, @NonNull List<Object> payloads) {
            if (payloads.isEmpty()) {
                convert(helper, item);
            } else {
                helper.setText(R.id.tv_get, TextUtils.equals("1", item.getIsGet()) ? "立即使用" : "点击领取")
                        .setGone(R.id.img_get, TextUtils.equals("1", item.getIsGet()))
                        .setGone(R.id.tv_get, !TextUtils.equals("1", item.getIsGet()));
            }

        }
    }

    private class BookAdapter extends BaseQuickAdapter<ProductDetailBean.InstructionsBean, BaseViewHolder> {

        private BookAdapter() {
            super(R.layout.product_detail_book_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductDetailBean.InstructionsBean bean) {
            // setVisible hides with INVISIBLE, not GONE, so the last row's divider keeps its space
            // but is not drawn.
            holder.setText(R.id.tv_product_book_title, bean.getTitle())
                    .setText(R.id.tv_product_book_content, bean.getValue())
                    .setVisible(R.id.v_product_book, holder.getAdapterPosition() != getItemCount() - 1);
        }
    }

    private class StoreImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private StoreImgAdapter() {
            super(R.layout.product_detail_store_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            Glide.with(ProductDetailActivity.this).load(StringUtils2.normalizeUrl(s)).b_5(R.mipmap.zhanwei2).a_11(R.mipmap.zhanwei2).into((ImageView) holder.getView(R.id.ivItem));

            // vLeft shows only on the first item and vRight only on the last, giving end spacing
            // to the row. With 3 items, position 0 shows vLeft, position 2 shows vRight, and
            // position 1 shows neither. A single item shows both.
            holder.setGone(R.id.vLeft, holder.getAdapterPosition() == 0)
                    .setGone(R.id.vRight, holder.getAdapterPosition() == (getItemCount() - 1));
        }
    }

    private class StoreCardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private StoreCardAdapter() {
            super(R.layout.product_detail_store_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            Glide.with(ProductDetailActivity.this).load(StringUtils2.normalizeUrl(s)).b_5(R.mipmap.zhanwei2).a_11(R.mipmap.zhanwei2).into((ImageView) holder.getView(R.id.ivItem));

            holder.setGone(R.id.vLeft, holder.getAdapterPosition() == 0)
                    .setGone(R.id.vRight, holder.getAdapterPosition() == (getItemCount() - 1));
        }
    }

    private class PackageAdapter extends BaseQuickAdapter<ProductDetailBean.GoodsActivityBean.PackBean, BaseViewHolder> {
        private PackageAdapter() {
            super(R.layout.product_detail_package_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductDetailBean.GoodsActivityBean.PackBean bean) {
            // An empty or null pack price sets no text here, so the price view keeps whatever it
            // already held.
            if (!TextUtils.isEmpty(bean.getPackPrice())) {
                SpannableStringBuilder packPrice;
                // The integer part is enlarged and the fraction is kept as sent. For example,
                // "12.5" becomes "¥", then "12" at 18, then ".5".
                if (bean.getPackPrice().contains(".")) {
                    SimplifySpanBuild spanBuild = new SimplifySpanBuild();
                    spanBuild.a("¥");
                    spanBuild.a(new SpecialTextUnit(bean.getPackPrice().substring(0, bean.getPackPrice().indexOf(".")), 0, 18.0F));
                    spanBuild.a(bean.getPackPrice().substring(bean.getPackPrice().indexOf(".")));
                    packPrice = spanBuild.build();
                } else {
                    SimplifySpanBuild spanBuild = new SimplifySpanBuild();
                    spanBuild.a("¥");
                    spanBuild.a(new SpecialTextUnit(bean.getPackPrice(), 0, 19.0F));
                    spanBuild.a(".00");
                    packPrice = spanBuild.build();
                }
                holder.setText(R.id.tv_product_package_price, packPrice);
            }

            SimplifySpanBuild oldPriceBuild = new SimplifySpanBuild();
            SpecialTextUnit oldPriceUnit = new SpecialTextUnit("¥" + bean.getOldPrice(), 0, 0.0F);
            oldPriceUnit.o();
            oldPriceBuild.a(oldPriceUnit);
            SpannableStringBuilder oldPrice = oldPriceBuild.build();

            holder.setText(R.id.tv_product_package_title, bean.getTitle())
                    .setText(R.id.tv_product_package_price_old, oldPrice)
                    .addOnClickListener(R.id.tv_product_package_btn);
            // Each bind creates a fresh PackAdapter and layout manager for the nested horizontal
            // list of the pack's goods.
            RecyclerView recyclerView = holder.getView(R.id.rv_product_package);

            PackAdapter adapter = new PackAdapter();
            adapter.setOnItemClickListener(((adapter1, view, position) -> {
                // Opens another detail page for the tapped goods, passing intentType on. storeType
                // falls back to 1 when it is not an integer string.
                ProductDetailActivity.startUp(((PackAdapter) adapter1).getItem(position).getGoodsId(), 0,
                        intentType, StringUtils2.isInteger(detailBean.getStoreType()) ? Integer.parseInt(detailBean.getStoreType()) : 1);
            }));

            LinearLayoutManager layoutManager = new LinearLayoutManager(ProductDetailActivity.this);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            adapter.setNewData(bean.getGoods());
        }

        private class PackAdapter extends BaseQuickAdapter<ProductDetailBean.GoodsActivityBean.PackBean.GoodsBean, BaseViewHolder> {
            private PackAdapter() {
                super(R.layout.product_detail_package_item_item);
            }

            @Override
            protected void convert(BaseViewHolder holder, ProductDetailBean.GoodsActivityBean.PackBean.GoodsBean bean) {
                Glide.with(ProductDetailActivity.this).load(StringUtils2.normalizeUrl(bean.getImgUrl())).b_5(R.mipmap.zhanwei2).a_11(R.mipmap.zhanwei2).into((ImageView) holder.getView(R.id.iv_product_package_item));
                holder.setText(R.id.tv_product_package_item_price, "¥" + bean.getPrice())
                        .setText(R.id.tv_product_package_item_name, bean.getName())
                        .setText(R.id.tv_product_package_item_num, bean.getGoodsNum());
            }
        }
    }

    private class BannerAdapter extends BaseQuickAdapter<ProductDetailBannerBean, BaseViewHolder> {
        private BannerAdapter() {
            super(R.layout.product_item_banner_item_padding);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductDetailBannerBean productDetailBannerBean) {
            // Only the first banner page can be a video, and only the first page triggers the
            // section-offset measurement below.
            if (holder.getAdapterPosition() == 0) {
                if (productDetailBannerBean.isVideo()) {//视频
                    TextureView bannerTv = holder.getView(R.id.bannerTv);
                    bannerTv.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                        @Override
                        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                            if (mAliListPlayer != null) {
                                // The player renders into a new Surface built from whichever
                                // SurfaceTexture the TextureView currently provides.
                                mAliListPlayer.setSurface(new Surface(surfaceTexture));
                                mAliListPlayer.redraw();
                            }
                        }

                        @Override
                        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                            if (mAliListPlayer != null) {
                                mAliListPlayer.redraw();
                            }
                        }

                        @Override
                        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                            // Returning true lets the TextureView release the SurfaceTexture
                            // itself once it is destroyed.
                            return true;
                        }

                        @Override
                        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

                        }
                    });
                    // Kept in fields so the cover image and play button can be reached outside
                    // this adapter.
                    bannerImg = holder.getView(R.id.banner_image);
                    bannerPlay = holder.getView(R.id.bannerPlay);
                    holder.getView(R.id.bannerSound).setOnClickListener(v -> {
                        mAliListPlayer.setMute(!mAliListPlayer.isMute());
                        holder.setImageResource(R.id.bannerSound, mAliListPlayer.isMute() ? R.drawable.pic_video_sound1 : R.drawable.pic_video_sound);
                    });
                    // The video page shows the play and sound controls. The image branches below
                    // hide them.
                    holder.setGone(R.id.bannerPlay, true)
                            .setGone(R.id.bannerSound, true);
                    Glide.with(ProductDetailActivity.this).load(productDetailBannerBean.getCover())
                            .c_5()
                            .b_5(R.mipmap.zhanwei2)
                            .a_11(R.mipmap.zhanwei2)
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                                    // Returning false lets Glide handle the failure with its
                                    // configured drawables.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    // The 100 ms delay lets layout settle after the image is set
                                    // before the section tops are read. The offset is the section
                                    // top minus the status bar minus 35dp. For example, a top of
                                    // 1200 px, a 72 px status bar and 35dp at density 3 (105 px)
                                    // give 1023.
                                    llInit.postDelayed(() -> {
                                        descHeight = llProductDesc.getTop() - ScreenUtils.getStatusBarHeight(ProductDetailActivity.this) - (int) ScreenUtils.dp2px(35.0F);
                                        commentHeight = llProductComment.getTop() - ScreenUtils.getStatusBarHeight(ProductDetailActivity.this) - (int) ScreenUtils.dp2px(35.0F);
                                        // The placeholder image is hidden only once a banner image
                                        // has loaded. If every load fails, it stays visible.
                                        ivProductDetail.setVisibility(View.GONE);
                                    }, 100);
                                    // Returning false lets Glide still place the drawable into the
                                    // target.
                                    return false;
                                }
                            })
                            .into((ImageView) holder.getView(R.id.banner_image));
                } else {//图片
                    Glide.with(ProductDetailActivity.this).load(productDetailBannerBean.getUrl())
                            .c_5()
                            .b_5(R.mipmap.zhanwei2)
                            .a_11(R.mipmap.zhanwei2)
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    llInit.postDelayed(() -> {
                                        descHeight = llProductDesc.getTop() - ScreenUtils.getStatusBarHeight(ProductDetailActivity.this) - (int) ScreenUtils.dp2px(35.0F);
                                        commentHeight = llProductComment.getTop() - ScreenUtils.getStatusBarHeight(ProductDetailActivity.this) - (int) ScreenUtils.dp2px(35.0F);
                                        ivProductDetail.setVisibility(View.GONE);
                                    }, 100);
                                    return false;
                                }
                            })
                            .into((ImageView) holder.getView(R.id.banner_image));
                    holder.setGone(R.id.bannerPlay, false);
                    holder.setGone(R.id.bannerSound, false);
                }
            } else {//图片
                // Later pages load their image without a listener, so they never change the
                // section offsets or the placeholder.
                Glide.with(ProductDetailActivity.this).load(productDetailBannerBean.getUrl())
                        .b_5(R.mipmap.zhanwei2)
                        .a_11(R.mipmap.zhanwei2)
                        .into((ImageView) holder.getView(R.id.banner_image));
                holder.setGone(R.id.bannerPlay, false);
                holder.setGone(R.id.bannerSound, false);
            }
        }
    }

    private ProductDetailBean detailBean;

    private int intentType;

}
