package com.GarsaFen.vc.ui.activitys.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.ui.shoppingTrolley.ShoppingTrolleyActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.GarsaFen.vc.views.dialog.ShareDialog;
import com.aliyun.player.AliListPlayer;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.NetUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.m7.imkfsdk.view.widget.PagerGridLayoutManager;
import com.m7.imkfsdk.view.widget.PagerGridSnapHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailView, IAddProductCardView {

    @BindView(R.id.cb_collect)
    CheckBox cbCollect;

    @BindView(R.id.iv_goods_detail)
    ImageView ivGoodsDetail;

    @BindView(R.id.ll_init)
    RelativeLayout llInit;

    @BindView(R.id.ll_exception_loading_error)
    LinearLayout llExceptionLoadingError;

    @BindView(R.id.rvBanner)
    RecyclerView rvBanner;

    @BindView(R.id.tv_product_current)
    TextView tvProductCurrent;

    @BindView(R.id.ll_layout_content)
    RelativeLayout llLayoutContent;

    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;

    @BindView(R.id.tv_product_format)
    TextView tvProductFormat;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.ll_goods)
    LinearLayout llGoods;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rv_product_tag)
    RecyclerView rvProductTag;

    @BindView(R.id.rv_product_package)
    RecyclerView rvProductPackage;


    @BindView(R.id.rv_product_recommend)
    RecyclerView rvProductRecommend;


    @BindView(R.id.rv_product_desc)
    RecyclerView rvProductDesc;

    @BindView(R.id.ll_details)
    LinearLayout llDetails;

    @BindView(R.id.rv_product_comment)
    RecyclerView rvProductComment;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    @BindView(R.id.sv_product_detail)
    NestedScrollView svProductDetail;

    @BindView(R.id.tvDestine)
    TextView tvDestine;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_product_course)
    RecyclerView rvProductCourse;


    @BindView(R.id.ivService)
    ImageView ivService;

    private StoreImgAdapter imgAdapter;
    private RecommendAdapter recommendAdapter;
    private BookAdapter bookAdapter;
    private int intentType;
    private TagAdapter tagAdapter;
    private BannerAdapter bannerAdapter;
    private PackageAdapter packageAdapter;
    private PackagesAdapter packagesAdapter;
    private ProductDetailBean detailBean;
    private List<ProductDetailBannerBean> bannerList;
    private AliListPlayer mAliListPlayer;
    private DescAdapter descAdapter;
    private CommentAdapter commentAdapter;
    private ProductDetailCommentDialog commentDialog;
    private int isRequestNet = 1;    //1 为详情  2 为购物车  3 为直接购买
    private String goodsImg;
    private int overallXScroll;
    private StoreCardAdapter cardAdapter;
    private CouponAdapter couponAdapter;
    private int page = 1;
    private int b2cType;   //1 O2O     2 B2C
    private AddProductCardPresenter addProductCardPresenter;
    private commodityInfo commodityInfo;
    private List<ProductDetailComposeBean.ListBean> composeBeans;
    /**
     * Set only when scrolling the banner out of view paused playback.
     */
    private boolean isScrollPause;
    private boolean needShowDialog;
    /**
     * The id the list player is moved to when the video is tapped for the first time.
     */
    private String randomUUID;
    /**
     * True until the first video tap starts playback; until then, page changes do not resume or
     * pause.
     */
    private boolean isFirst = true;



    /**
     * Lists volume entries, showing each one's tag and description.
     */
    private class CourseAdapter extends BaseQuickAdapter<ProductDetailBean.VolumeListBean, BaseViewHolder> {

        private CourseAdapter() {
            super(R.layout.product_detail_course_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductDetailBean.VolumeListBean item) {
            helper.setText(R.id.tv_product_course_num, item.getTag())
                    .setText(R.id.tv_product_course_content, item.getDesc());
        }
    }

    private CourseAdapter courseAdapter;
    /**
     * Starts true because nothing plays until the video is tapped.
     */
    private boolean mIsPause = true;
    private int commentHeight;
    private int descHeight;
    private boolean mIsOnBackground;

    /**
     * Wires all lists, click handlers, the header fade on scroll and video pause/resume, then
     * starts loading the detail.
     */
    @Override
    @SuppressLint("RestrictedApi")
    protected void bindEvent() {
        initListPlayer();
        bannerAdapter = new BannerAdapter();
        // One item per page, horizontal, with the snap helper so each swipe stops on a full page.
        PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager(1, 1, PagerGridLayoutManager.HORIZONTAL);
        rvBanner.setLayoutManager(pagerGridLayoutManager);
        rvBanner.setAdapter(bannerAdapter);
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper(); //设置滚动辅助工具
        pageSnapHelper.attachToRecyclerView(rvBanner);
        pagerGridLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
            }

            @Override
            public void onPageSelect(int pageIndex) {
                if (detailBean != null) {
                    // pageIndex is zero-based, so the counter shows pageIndex + 1.
                    tvProductCurrent.setText(String.valueOf(pageIndex + 1));
                    // Page changes control playback only when the first banner item is a video and
                    // it has already been started by a tap. Returning to page 0 resumes it, and
                    // any other page pauses it.
                    if (bannerAdapter.getItem(0).isVideo() && !isFirst) {
                        if (pageIndex == 0) {
                            resumePlay();
                        } else {
                            pausePlay();
                        }
                    }

                }
            }
        });
        bannerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (bannerAdapter.getItem(position).isVideo()) {
                // The first tap on the video moves the list player to randomUUID to start
                // playback. It only does this while paused and not in the background. Later taps
                // skip this branch and just toggle between resume and pause.
                if (isFirst) {
                    if (mIsPause && !mIsOnBackground) {
                        isFirst = false;
                        mIsPause = false;
                        mAliListPlayer.moveTo(randomUUID);
                        Map<String, Object> map = new HashMap<>();
                        map.put("title", detailBean.getGoodsName());
                        LoginActivity.umEvent(this, "GoodsDetail_Video_click",map);
                    }
                } else {
                    if (mIsPause) {
                        resumePlay();
                        Map<String, Object> map = new HashMap<>();
                        map.put("title", detailBean.getGoodsName());
                        LoginActivity.umEvent(this, "GoodsDetail_Video_click",map);
                    } else {
                        pausePlay();
                    }
                }
            } else {
                if (detailBean != null) {
                    // The gallery list has no entry for the video, so when the first banner item
                    // is a video the tapped position is shifted back by one. For example, with a
                    // video at 0, tapping banner 2 opens gallery image 1.
                    position = bannerList.get(0).isVideo() ? position - 1 : position;
                    BigImgDisplayActivity.startUp(detailBean.getGoodsGallery(), position);
                }
            }

        });
        tagAdapter = new TagAdapter();
        LinearLayoutManager tagLayoutManager = new LinearLayoutManager(this);
        tagLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Nested scrolling is off so the list moves with the outer NestedScrollView rather than
        // scrolling by itself.
        rvProductTag.setNestedScrollingEnabled(false);
        rvProductTag.setLayoutManager(tagLayoutManager);
        rvProductTag.setAdapter(tagAdapter);

        courseAdapter = new CourseAdapter();
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Course taps are ignored until the detail has loaded. isRequestNet = 1 opens the
            // dialog in detail mode.
            if (detailBean == null) {
                return;
            }
            isRequestNet = 1;
            showSpecOrComposeDialog();
        });
        rvProductCourse.setLayoutManager(new LinearLayoutManager(this));
        rvProductCourse.setAdapter(courseAdapter);

        couponAdapter = new CouponAdapter();
        // Shown when the coupon list is empty.
        couponAdapter.setEmptyView(View.inflate(this, R.layout.product_coupon_empty, null));
        couponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                ActivityLauncher.startActivity(LoginActivity.class);
            } else {
                // A coupon that is already claimed ("1") is ignored. Any other value requests the
                // claim, passing the position so that row can be updated.
                if (!TextUtils.equals("1", couponAdapter.getItem(position).getIsGet())) {
                    presenter.getCouponsPresenter(detailBean.getGoodsId(), couponAdapter.getItem(position).getCouponsID(), position);
                }
            }
        });

        bookAdapter = new BookAdapter();
        imgAdapter = new StoreImgAdapter();
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (detailBean != null) {
                BigImgDisplayActivity.startUp(detailBean.getStoreInfo().getStoreImg(), position);
            }
        });

        cardAdapter = new StoreCardAdapter();
        cardAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (detailBean != null) {
                BigImgDisplayActivity.startUp(detailBean.getStoreInfo().getStoreQualifications(), position, true);
            }
        });

        packageAdapter = new PackageAdapter();
        packagesAdapter = new PackagesAdapter();
        packageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                ActivityLauncher.startActivity(LoginActivity.class);
            } else {
                // The event name depends on b2cType: 1 logs the O2O name and any other value logs
                // the B2C name.
                LoginActivity.umEvent(this, b2cType == 1 ? "GoodsDetail_Combination_click":"B2C_GoodsDetail_Combination_click");
                ActivityLauncher.startActivity(SubmitOrderActivity.class, intent -> {
                    // The pack id of the tapped row and the O2O flag go to order submission.
                    intent.putExtra("giftPackageId", packageAdapter.getItem(position).getPackId());
                    intent.putExtra("type", intentType);
                    intent.putExtra("isO2O",b2cType == 1);
                });
            }
        });
        packagesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                ActivityLauncher.startActivity(LoginActivity.class);
            } else {
                LoginActivity.umEvent(this,b2cType == 1 ? "GoodsDetail_Combination_click":"B2C_GoodsDetail_Combination_click");
                ActivityLauncher.startActivity(SubmitOrderActivity.class, intent -> {
                    intent.putExtra("giftPackageId", packagesAdapter.getItem(position).getPackId());
                    intent.putExtra("type", intentType);
                    intent.putExtra("isO2O",b2cType == 1);
                });
            }
        });
        rvProductPackage.setNestedScrollingEnabled(false);
        rvProductPackage.setLayoutManager(new LinearLayoutManager(this));
        rvProductPackage.setAdapter(packageAdapter);

        recommendAdapter = new RecommendAdapter();
        recommendAdapter.bindToRecyclerView(rvProductRecommend);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            LoginActivity.umEvent(this, b2cType == 1 ? "O2O_GoodsDetail_Recommend_click":"B2C_GoodsDetail_Recommend_click");
            startUp(recommendAdapter.getItem(position).getGoodsId(),
                    recommendAdapter.getItem(position).getGoodsImg(),
                    0, ProductDetailActivity.this,
                    recommendAdapter.getViewByPosition(position, R.id.iv_product_recommend), 0, StringUtils2.isInteger(detailBean.getStoreType())?Integer.parseInt(detailBean.getStoreType()):1);
        });
        rvProductRecommend.setNestedScrollingEnabled(false);
        rvProductRecommend.setLayoutManager(new GridLayoutManager(this,3));
        rvProductRecommend.setAdapter(recommendAdapter);

        descAdapter = new DescAdapter();
        rvProductDesc.setNestedScrollingEnabled(false);
        rvProductDesc.setFocusableInTouchMode(false);
        rvProductDesc.requestFocus();
        rvProductDesc.setLayoutManager(new LinearLayoutManager(this));
        rvProductDesc.setAdapter(descAdapter);

        commentAdapter = new CommentAdapter();
        rvProductComment.setNestedScrollingEnabled(false);
        rvProductComment.setLayoutManager(new LinearLayoutManager(this));
        rvProductComment.setAdapter(commentAdapter);

        commentDialog = new ProductDetailCommentDialog(ProductDetailActivity.this, new ProductDetailCommentDialog.OnClickListener() {
            @Override
            public void onClick(int action) {
                switch (action) {
                    case 1:  //分享
                        if (detailBean != null && !TextUtils.isEmpty(detailBean.getShareUrl())) {
                            new ShareDialog(ProductDetailActivity.this, detailBean.getShareTitle(),
                                    detailBean.getShareContent(), detailBean.getShareImage(), detailBean.getShareUrl(),
                                    "goodPages/pages/goodsdetail?goodsId=" + getProductId() + "&type=" + b2cType).showShare();
                        }
                        break;
                    case 2:  //客服
                       OrderDetailsActivity.goKf(ProductDetailActivity.this,1,0,tvProductTitle.getText().toString()
                               ,"规格："+tvProductFormat.getText().toString(),goodsImg,"¥" + detailBean.getShopPrice(),"","","商品详情客服");
                        break;
                    case 3: //收藏
                        // An empty token means not logged in. The checkbox is forced back to
                        // unchecked before the login screen opens.
                        if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                            cbCollect.setChecked(false);
                            ActivityLauncher.startActivity(LoginActivity.class);
                            return;
                        }
                        if (detailBean == null) return;
                        String value = "1";
                        // This toggles the collection: if it is currently collected ("1") it sends
                        // "2", otherwise it sends "1".
                        if (TextUtils.equals(detailBean.getIsCollect(), "1")) {
                            value = "2";
                        }
                        presenter.requestProductCollectionPresenter(getProductId(), value);
                        break;
                    case 4:  //购物车
                        startActivity(new Intent(ProductDetailActivity.this, ShoppingTrolleyActivity.class));
                        break;
                    case 5: //加入购物车
                        if (detailBean == null) return;
                        String number = "";
                        boolean hasCompose = false;
                        // If compose items exist, stock is read from the first one; otherwise it
                        // comes from the product inventory. Only an empty string or exactly "0"
                        // blocks the action.
                        if (composeBeans != null && !composeBeans.isEmpty()) {
                            number = composeBeans.get(0).getStock();
                            hasCompose = true;
                        } else {
                            number = detailBean.getInventory();
                        }
                        if (TextUtils.isEmpty(number) || TextUtils.equals(number, "0")) {
                            ToastUtils.showToast("该商品库存不足");
                            return;
                        }
                        // Compose items or needShowDialog require choosing in the dialog first.
                        // isRequestNet = 2 tells it the choice adds to the cart.
                        if (hasCompose || needShowDialog) {
                            isRequestNet = 2;
                            showSpecOrComposeDialog();
                        } else {
                            // Without a dialog, exactly one unit of this goods id is sent as a
                            // single-element JSON list.
                            if (detailBean.getGoodsId() != null) {
                                commodityInfo commodityInfo = new commodityInfo();
                                commodityInfo.commodityID = detailBean.getGoodsId();
                                commodityInfo.commodityQuantity = "1";
                                List<commodityInfo> list = new ArrayList<>();
                                list.add(commodityInfo);
                                addProductCardPresenter.requestAddShooppCardPresenter(new Gson().toJson(list), null, null,detailBean.getStoreType());
                                Map<String, Object> map = new HashMap<>();
                                map.put("goodsID", detailBean.getGoodsId());
                                LoginActivity.umEvent(ProductDetailActivity.this,TextUtils.equals("1",detailBean.getStoreType()) ? "O2O_add_cart":"B2C_add_cart", map);
                            }
                        }
                        break;
                    case 6:  //立即购买
                        if (detailBean == null) return;
                        String num = "";
                        boolean hasC = false;
                        if (composeBeans != null && !composeBeans.isEmpty()) {
                            num = composeBeans.get(0).getStock();
                            hasC = true;
                        } else {
                            num = detailBean.getInventory();
                        }
                        if (TextUtils.isEmpty(num) || TextUtils.equals(num, "0")) {
                            ToastUtils.showToast("该商品库存不足");
                            return;
                        }
                        // Same stock and dialog rule as adding to the cart, but isRequestNet = 3
                        // makes the dialog buy directly.
                        if (hasC || needShowDialog) {
                            isRequestNet = 3;
                            showSpecOrComposeDialog();
                        } else {
                            // One unit goes straight to order submission without passing through
                            // the cart.
                            if (detailBean.getGoodsId() != null) {
                                commodityInfo commodityInfo = new commodityInfo();
                                commodityInfo.commodityID = detailBean.getGoodsId();
                                commodityInfo.commodityQuantity = "1";
                                List<commodityInfo> list = new ArrayList<>();
                                list.add(commodityInfo);
                                forwardSubmitOrderActivity(new Gson().toJson(list));
                            }
                        }
                        break;
                }
            }

            @Override
            public void onItemClick(int filter, String content) {
                showLoading();
                if (TextUtils.isEmpty(getProductId())) {
                    String barCode = getIntent().getStringExtra("barcode");
                    // Changing the filter resets paging to page 1. When there is no product id,
                    // the barcode from the intent identifies the goods.
                    presenter.getGoodsComment(getProductId(), barCode, filter, content, page = 1, false);
                } else {
                    presenter.getGoodsComment(getProductId(), "", filter, content, page = 1, false);
                }
            }

            @Override
            public void onDismiss() {
                tvTitle.setVisibility(View.GONE);
            }

            @Override
            public void onShow() {
                tvTitle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDataOver() {
                dismissLoading();
            }

            @Override
            public void onLoadMore(int filter, String content) {
                showLoading();
                if (TextUtils.isEmpty(getProductId())) {
                    String barCode = getIntent().getStringExtra("barcode");
                    // The pre-increment means the first load-more requests page 2.
                    presenter.getGoodsComment(getProductId(), barCode, filter, content, ++page, false);
                } else {
                    presenter.getGoodsComment(getProductId(), "", filter, content, ++page, false);
                }
            }
        });

        Rect scrollBounds = new Rect();
        svProductDetail.getHitRect(scrollBounds);//scrollBounds即为当前可见区域

        svProductDetail.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // This holds the vertical scroll offset, even though the field name says X.
            overallXScroll = v.computeVerticalScrollOffset();
            // At the top of the page, the status bar is fully transparent, the title row is hidden
            // and the round dark backgrounds behind back and share are shown.
            if (overallXScroll <= 0) { //设置标题的背景颜色
                StatusBarUtil.setAlpha(this, 0, llLayoutContent);
                StatusBarUtil.setLightMode(this);
                llTitle.setVisibility(View.INVISIBLE);
                tvDestine.setVisibility(View.GONE);
                ivBack.setImageResource(R.mipmap.jifenshangcheng_xiangqing_fanhui);
                ivShare.setImageResource(R.mipmap.jifenshangcheng_xiangqing_fenxiang);
                rlBack.setBackgroundResource(R.drawable.bg_color_40000000_oval);
                rlShare.setBackgroundResource(R.drawable.bg_color_40000000_oval);
            } else if (overallXScroll > 0 && overallXScroll <= 640) {
                // The float division keeps the fraction, so the header fades in over the first 640
                // px of scroll. For example, an offset of 320 gives 320 / 640 * 255 = 127.
                int alpha = (int) (Float.valueOf(overallXScroll) / 640 * 255);
                StatusBarUtil.setAlpha(this, alpha, llLayoutContent);
                llLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                // tvDestine appears only when there is no city or the page is B2C.
                if (!CApp.hasCity || b2cType==2){
                    tvDestine.setVisibility(View.VISIBLE);
                    tvDestine.setBackgroundColor(Color.argb(alpha, 254, 245, 228));
                }
                llTitle.setVisibility(View.VISIBLE);
                ivBack.setImageResource(R.mipmap.jifenshangcheng_xiangqing_fanhui);
                ivShare.setImageResource(R.mipmap.jifenshangcheng_xiangqing_fenxiang);
                rlBack.setBackgroundResource(R.drawable.bg_color_40000000_oval);
                rlShare.setBackgroundResource(R.drawable.bg_color_40000000_oval);
            } else {
                // Beyond 640 px the header stays fully opaque. The icons switch to their other
                // variants and their round backgrounds are removed.
                int alpha = (int) 255;
                StatusBarUtil.setAlpha(this, alpha, llLayoutContent);
                llLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                if (!CApp.hasCity || b2cType==2){
                    tvDestine.setVisibility(View.VISIBLE);
                    tvDestine.setBackgroundColor(Color.argb(alpha, 254, 245, 228));
                }
                llTitle.setVisibility(View.VISIBLE);
                ivBack.setImageResource(R.mipmap.zhuce_fanhui);
                ivShare.setImageResource(R.mipmap.zixun_fenxiang);
                rlBack.setBackgroundResource(0);
                rlShare.setBackgroundResource(0);
            }

            // Section highlighting starts only after both offsets have been measured as positive.
            // It assumes descHeight < commentHeight. Scroll below descHeight selects goods, below
            // commentHeight selects details, and anything further selects comments.
            if (descHeight > 0 && commentHeight > 0) {
                if (scrollY < descHeight) {
                    productBean(llGoods);
                } else if (scrollY < commentHeight) {
                    productBean(llDetails);
                } else {
                    productBean(llComment);
                }
            }
            // getLocalVisibleRect writes into scrollBounds, so the rect is only used as an output
            // buffer here. When the banner leaves the screen, a playing video is paused and
            // isScrollPause is set.
            if (rvBanner.getLocalVisibleRect(scrollBounds)) {
                // Playback resumes only if scrolling caused the pause. A video the user paused
                // stays paused, because isScrollPause is false in that case.
                if (isScrollPause && mIsPause) {
                    isScrollPause = false;
                    resumePlay();
                }
            } else {
                if (!mIsPause) {
                    isScrollPause = true;
                    pausePlay();
                }
            }
        });
        bannerList = new ArrayList<>();
        if (NetUtils.isNetworkConnected()){
            // The detail request is posted 240 ms later. If there is no product id, it looks the
            // goods up by barcode. The cart count is fetched only when logged in.
            ivGoodsDetail.postDelayed(() -> {
                if (TextUtils.isEmpty(getProductId())) {
                    String barCode = getIntent().getStringExtra("barcode");
                    presenter.getGoodsDetail("", barCode, b2cType + "");
                } else {
                    presenter.getGoodsDetail(getProductId(), "", b2cType + "");
                }
                if (!TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    presenter.getCartNum();
                }
            }, 240);
        }else {
            llInit.setVisibility(View.GONE);
            llExceptionLoadingError.setVisibility(View.VISIBLE);
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Measure once after layout: distance from the service icon's center to the right screen edge
        ivService.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This is the screen width minus the icon's right edge plus half its width. For
                // example, 1080 - 1040 + 80 / 2 = 80 px. The listener removes itself, so the
                // measurement runs only once.
                moveDistance = dm.widthPixels - ivService.getRight() + ivService.getWidth() / 2;
                ivService.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }
    /**
     * Set once, after the first layout of the service icon.
     */
    private int moveDistance;

}
