/*
 * Shows one product's detail page and lets the user collect it, pick a specification and quantity,
 * add it to the cart or go on to order submission. The presenter loads details by product id or by
 * barcode and calls back getProductDetails. That method builds one mixed list for slimAdapter: the
 * head entity, an optional marker and HTML description, the comment header, the comment rows and
 * an optional footer. bindEvent registers one injector per item class. A scroll listener fades the
 * title bar and highlights the tab whose anchor index is on screen, while chooseSpecitifation
 * fills the shared commodityInfo that the buttons serialize with Gson for the cart request or
 * SubmitOrderActivity.
 */
package com.GarsaFen.vc.ui.product.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.BitmapHolder;
import com.GarsaFen.vc.common.util.IntParser;
import com.GarsaFen.vc.common.util.CountdownUtil;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyNum;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.product.OffsetLinearLayoutManager;
import com.GarsaFen.vc.ui.product.ProductListRemmondActivity;
import com.GarsaFen.vc.ui.product.details.ProductDetailsEntity.GoodsItemComment;
import com.GarsaFen.vc.ui.product.details.ProductDetailsEntity.GoodsItemComment.GoodsItemCommentItem;
import com.GarsaFen.vc.ui.product.details.ProductDetailsEntity.GoodsItemCoupons;
import com.GarsaFen.vc.ui.product.details.ProductDetailsEntity.GoodsItemSpecification;
import com.GarsaFen.vc.ui.product.details.ProductDetailsEntity.RecommendGoodsItem;
import com.GarsaFen.vc.ui.product.details.comment.ProductCommentListActivity;
import com.GarsaFen.vc.ui.product.details.score.TransitionHelper;
import com.GarsaFen.vc.ui.shoppingTrolley.ShoppingTrolleyActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.coupons.CouponsActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.GarsaFen.vc.views.ImgTextview;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.DateUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cb.ratingbar.CBRatingBar;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.zhouwei.mzbanner.MZBannerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;
import net.idik.lib.slimadapter.SlimInjector;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements IProductDetailsView so the presenter can report back. getProductDetails delivers
 * loaded details, getProductDetailsError ends the screen, respCollectProduct reports a collect
 * toggle and respAddProductCard reports a successful add to the cart. Most user actions return
 * early while productDetailsEntity is still null, because they read the loaded entity.
 */
public class ProductDetailNormalActivity extends BaseActivity<ProductDetailsPresenter> implements IProductDetailsView {

    /**
     * Single adapter behind rvList. The class of each list item decides which registered layout
     * and injector renders it, so the order of objects in the list is the page order. It shows a
     * loading state from onCreate until getProductDetails replaces the whole list.
     */
    SlimAdapter slimAdapter;

    @BindView(R.id.cb_shooping)
    CheckBox cbShooping;
    @BindView(R.id.cb_collect)
    CheckBox cbCollect;

    @BindView(R.id.iv_goods_detail)
    ImageView ivGoodsDetail;
    /**
     * Not bound by ButterKnife. These three countdown fields are looked up inside the spike header
     * by headSpinke and stay null until a spike header has been bound, which is why updateView
     * checks each one for null.
     */
    TextView tvHout;
    TextView tvMinutne;
    TextView tvSecond;
    @BindView(R.id.tv_price_spike)
    TextView tvPriceSpike;
    @BindView(R.id.tv_price_float_spike)
    TextView tvPriceFloatSpike;
    @BindView(R.id.tv_price_single_spike)
    TextView tvPriceSingleSpike;
    @BindView(R.id.tv_price_float_single_spike)
    TextView tvPriceFloatSingleSpike;
    @BindView(R.id.ll_init)
    View llInit;
    @BindView(R.id.ll_init_image)
    LinearLayout llInitimage;
    @BindView(R.id.ll_layout_content)
    RelativeLayout llLayoutContent;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_shop_card)
    TextView tvShopCard;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;
    @BindView(R.id.ll_single_fight)
    LinearLayout llSingleFight;
    @BindView(R.id.ll_group_fight)
    LinearLayout llGroupFight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_layout_bottom)
    View llLayoutBottom;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    /**
     * Taken from the header row on every bind. The dialog buttons and spectifacationNums write
     * "name,count件" into it, so it always reflects the last chosen spec and quantity.
     */
    TextView tvSpecContent;
    @BindView(R.id.tv_shopping_num)
    TextView tvShoppingNum;
    @BindView(R.id.ll_unline_goods)
    LinearLayout llUnlineGoods;
    @BindView(R.id.ll_unline_details)
    LinearLayout llUnlineDetails;
    @BindView(R.id.ll_unline_comment)
    LinearLayout llUnlineComment;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Points at whichever collect checkbox the header bound last: the normal one from the intro
     * branch, or the spike one from headSpinke. respCollectProduct and requestCollectionProduct
     * update only this one plus cbCollect.
     */
    CheckBox cbCollectNums;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    public static final String PRODUCT_DETAILS_IMAGE = "productImage";//上个界面传递图片
    public static final String PRODUCT_DETAILS_ID = "productId";//详情 id
    /**
     * Int extra read into splikeBoolean. A value of 1 or 2 picks which toast the normal header
     * shows when the item is not in an active spike; any other value shows nothing.
     */
    public static final String PRODUCT_TOAST_SPLIKE_NORMAL = "SPLIKE_NORMAL";//秒杀转普通商品的提示标识

    public static final String PRODUCT_BAR_CODE = "barcode";//条形码

    /**
     * Image URL handed over by the launching screen. onCreate clears it below API 21, so the
     * shared-element and placeholder path runs only when transitions are available.
     */
    String imageDetails;//图片

    int splikeBoolean;//秒杀提示标识，显示一次后清零
    /**
     * Mode passed to chooseSpecitifation. With mode 1 the dialog shows the cart/buy pair, or the
     * single/group pair for group items. Modes 2 and 3 show only the OK button, which adds to the
     * cart for 2 and opens order submission for 3.
     */
    public static final int CHOOSE_SPECITIFATION_CHOOSE_1 = 1;//选择规格 没有添加购物车之前
    public static final int CHOOSE_SPECITIFATION_ADD_CARD_2 = 2;//选中规格 加入购物车
    public static final int CHOOSE_SPECITIFATION_SHOPPING_3 = 3;//直接购买

    /**
     * Shared selection sent to the cart or order screen as a one-element JSON list. The bottom-bar
     * handlers set it to null before opening the dialog, so each purchase flow builds a fresh one.
     * A spec tap replaces its commodityID with the spec id.
     */
    commodityInfo commodityInfo;//购物车添加对象
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque. For
     * example, an offset of 320 gives 320 / 640 = 0.5 and an alpha of 127.
     */
    private int height = 640;//移动高度
    /**
     * Cached on the first tap on the matching tab from llLayout's measured height; the comment
     * variant subtracts 10 dp.
     */
    private int topBarCommentHeight = 0;//评价
    private int topBarDetailsHeight = 0;//详情

    /**
     * The tab anchors are indexes into the outer list. goodsNum is 0, detailsNum is 1 (set in
     * bindEvent), and commentNum stays 0 until getProductDetails sets it to 3, or to 1 without
     * goodsDetail.
     */
    private int goodsNum;
    private int detailsNum;
    private int commentNum;
    /**
     * Layout manager of rvList. scrollListener reads the first visible position through it to pick
     * the highlighted tab.
     */
    OffsetLinearLayoutManager offsetLinearLayoutManager;

    /**
     * Name of the currently chosen spec, used in the "name,count件" summary text.
     */
    private String nameSpecChoose;//商品列表 选择名字
    /**
     * Stock string of the chosen spec, or of the product when it has no specs. Parsed to cap the
     * quantity in the dialog.
     */
    private String inventorySpecChoose;//商品库存 选择商品库存
    /**
     * Values compared with ProductDetailsEntity.activityType: "1" selects the group-buy layout and
     * buttons, "2" the spike header, and "3" is the plain case.
     */
    public static final String ACTIVITY_TYPE_FIGHT = "1";
    public static final String ACTIVITY_TYPE_SPINKE = "2";
    public static final String ACTIVITY_TYPE_NORMAL = "3";
    /**
     * Holds the live countdown observers. headSpinke clears it before starting a new chain so a
     * rebind never runs two timers, and onDestroy clears it to stop the chain.
     */
    private io.reactivex.disposables.CompositeDisposable mDisposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Taken from remainingEndTime and handed unchanged to the com.lorriria.lib.utils.c formatters. A
     * value ≤ 0 ends the countdown.
     */
    long endTime;
    /**
     * When non-null, BannerViewHolder shows this bitmap for the first banner page instead of
     * loading the first gallery URL.
     */
    public Bitmap imageDetailsBitmap;

    /**
     * Last details delivered by the presenter. It is null until the first getProductDetails, and
     * every reload replaces it, including the reload after a spec tap.
     */
    ProductDetailsEntity productDetailsEntity;

    /**
     * Only sets the layout. View binding and adapter setup happen in onCreate after super.onCreate
     * returns.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // BaseActivity binds the views right after init, so the layout is set here.
        setContentView(R.layout.activity_product_details);
    }

    /**
     * Registers one injector per row class: ProductDetailsEntity for the head,
     * ProductDetailsTopViewEntity for the description marker, String for the HTML description,
     * GoodsItemComment for the comment header, GoodsItemCommentItem for each comment and
     * ProductEvaluationBottomViewEntity for the footer. It then wires rvList and shows the stored
     * cart count. It needs the bound views, so it must run after ButterKnife.bind.
     */
    @Override
    protected void bindEvent() {
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_activity_details_normal_product_head, new SlimInjector<ProductDetailsEntity>() {
                    @Override
                    public void onInject(ProductDetailsEntity data, IViewInjector h) {
                        // Second half of the "current/total" banner counter. The banner's page
                        // listener writes the current page into tv_current. A null gallery shows
                        // "/0".
                        h.text(R.id.tv_count, "/" + String.valueOf(data.goodsGallery == null ? 0 : data.goodsGallery.size()));
                        // All three head sections are hidden first, so a rebind after a reload
                        // starts from a clean state. showFightGroupGoods, headSpinke or the normal
                        // branch then re-show the section that applies.
                        h.gone(R.id.ll_spike);
                        h.gone(R.id.ll_intro);
                        h.gone(R.id.ll_fight);
                        showFightGroupGoods(data, h);
                        // The spike layout is used only when the activity type is spike, purchase
                        // info is present and spikeState is "1". Any other combination falls back
                        // to the normal intro with the shop price.
                        if (TextUtils.equals(data.activityType, ACTIVITY_TYPE_SPINKE) && data.goodsPurchase != null && TextUtils.equals(data.goodsPurchase.spikeState, "1")) {
                            headSpinke(data, h);
                        } else {
                            // This toast appears only on the normal branch. For example, a screen
                            // opened with flag 1 for an item whose spike is no longer active shows
                            // the first message once.
                            if (splikeBoolean == 1) {
                                ToastUtils.showToast("该商品秒杀名额已满商品恢复原价");
                            } else if (splikeBoolean == 2) {
                                ToastUtils.showToast("秒杀活动未开始商品显示原价");
                            }
                            // Cleared so that later rebinds, such as the reload after a spec tap
                            // or after the countdown ends, do not show the toast again.
                            splikeBoolean = 0;
                            h.visible(R.id.ll_intro);
                            h.text(R.id.tv_price, data.shopPrice);
                            ImgTextview tv = h.findViewById(R.id.tv_title);
                            tv.setTextContentSize(16);
                            tv.setTextWrap(2);
                            tv.setTextContentColor(ResourceUtils.getColor2(R.color.clo_1a1a1a));
                            // A goodsType of "1" shows the marker icon before the title; the icon
                            // and label are set on every bind either way.
                            if (TextUtils.equals(data.goodsType, "1")) {
                                tv.showIcon();
                            } else {
                                tv.hideIcon();
                            }
                            tv.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", data.goodsName);
                            h.text(R.id.tv_intro, data.goodsDesc);
                            h.text(R.id.cb_collect_nums, data.collectNum);
                            // The intro branch makes cbCollectNums point at the normal checkbox.
                            // The spike branch instead points it at the spike checkbox inside
                            // headSpinke.
                            cbCollectNums = h.findViewById(R.id.cb_collect_nums);
                        }
                        tvSpecContent = h.findViewById(R.id.tv_spec_content);
                        // Both header checkboxes are set because only one of them is visible, and
                        // the bottom-bar cbCollect mirrors the same state.
                        if (TextUtils.equals(data.isCollect, "1")) {//收藏 "1" 收藏 "2" 取消
                            h.checked(R.id.cb_collect_nums, true);
                            h.checked(R.id.cb_collect_nums_spike, true);
                            if (cbCollect != null) {
                                cbCollect.setChecked(true);
                            }
                        } else {//不是收藏状态
                            if (cbCollect != null) {
                                cbCollect.setChecked(false);
                            }
                            h.checked(R.id.cb_collect_nums, false);
                            h.checked(R.id.cb_collect_nums_spike, false);
                        }

                        //点击事件 收藏 用户登录
                        cbCollectNums.setOnClickListener(v -> {
                            requestCollectionProduct();
                        });

                        if (cbCollect != null) {
                            cbCollect.setOnClickListener(v -> {
                                requestCollectionProduct();
                            });
                        }

                        h.clicked(R.id.tv_evaluate_content, v -> {//跳转到商列表
                            // Opens the recommendation list for the current product id, which
                            // falls back to the loaded goodsId for barcode launches.
                            ProductListRemmondActivity.startUp(getStringProductId());
                        });

                        // Null entries are dropped, so the visible count reflects only usable
                        // recommendations.
                        List<RecommendGoodsItem> goodsNames = data.recommendGoods;
                        int goodsNameSize = goodsNames == null ? 0 : goodsNames.size();
                        List<RecommendGoodsItem> recommendGoodsItems = new ArrayList<>();//产品推荐集合
                        for (int i = 0; i < goodsNameSize; i++) {
                            RecommendGoodsItem goodsItem = goodsNames.get(i);
                            if (goodsItem != null) {
                                recommendGoodsItems.add(goodsItem);
                            }
                        }
                        if (null != recommendGoodsItems && recommendGoodsItems.size() > 0) {
                            RecyclerView rv = h.findViewById(R.id.rv_recommend_product);
                            resoluteNestedScrollingRecycleViewInit(rv);
                            // Each recommendation cell keeps its item as the tag, so the click can
                            // open a new detail screen for that goodsId without capturing the loop
                            // variable.
                            SlimAdapter adapter = SlimAdapter.create()
                                    .register(R.layout.item_activity_details_normal_product_recommend_product, new SlimInjector<RecommendGoodsItem>() {
                                        @Override
                                        public void onInject(RecommendGoodsItem data, IViewInjector h) {
                                            ImageLoader2.load(ProductDetailNormalActivity.this, h.<ImageView>findViewById(R.id.iv_pic), ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.goodsImg)));
                                            h.text(R.id.tv_name, "" + data.goodsName);
                                            h.text(R.id.tv_price, "￥" + data.goodsPrice);
                                            h.tag(R.id.ll_layout, data);
                                            h.clicked(R.id.ll_layout, view -> {
                                                ProductDetailNormalActivity.startUp(((RecommendGoodsItem) view.getTag()).goodsId);
                                            });
                                        }
                                    });
                            // Three columns with at most six items give two rows. For example,
                            // eight recommendations show the first six in list order.
                            rv.setLayoutManager(new GridLayoutManager(ProductDetailNormalActivity.this, 3, GridLayoutManager.VERTICAL, false));
                            rv.setAdapter(adapter);
                            List<RecommendGoodsItem> recommendGoodsViews = new ArrayList<>();
                            if (recommendGoodsItems.size() > 6) {
                                for (int i = 0; i < 6; i++) {
                                    recommendGoodsViews.add(recommendGoodsItems.get(i));
                                }
                            } else {
                                recommendGoodsViews.addAll(recommendGoodsItems);
                            }
                            adapter.updateData(recommendGoodsViews);
                            h.visible(R.id.ll_recommend);
                        } else {
                            h.gone(R.id.ll_recommend);
                        }

                        // isChosee counts the rows visible inside ll_choose: coupons, spec, tags
                        // and purchase limit. The block is hidden only when all four are absent.
                        // For example, a product with only tags gives 1 and the block stays
                        // visible.
                        int isChosee = 0;
                        boolean couponShow = false;
                        boolean specShow = false;
                        FlowLayout fl = h.findViewById(R.id.fl_coupon_label);
                        List<GoodsItemCoupons> goodsItemCoupons = data.coupons;
                        if (null != goodsItemCoupons && goodsItemCoupons.size() > 0) {
                            int coponSize = goodsItemCoupons.size();
                            // The FlowLayout is cleared before refilling, so rebinding the same
                            // header view does not duplicate labels.
                            fl.removeAllViews();
                            for (int i = 0; i < coponSize; i++) {
                                View view = LayoutInflater.from(ProductDetailNormalActivity.this).inflate(R.layout.item_activity_details_normal_product_head_coupon, null);
                                TextView tv = (TextView) view.findViewById(R.id.tv_content);
                                GoodsItemCoupons goodsItemCoupon = goodsItemCoupons.get(i);
                                // Each coupon reads "满useMoney减money". setMaxLine(1) keeps the
                                // coupon labels to a single line.
                                tv.setText("满" + goodsItemCoupon.useMoney + "减" + goodsItemCoupon.money);
                                fl.setMaxLine(1);
                                fl.addView(view);
                            }
                            h.visible(R.id.ll_coupone);
                            isChosee++;
                            couponShow = true;
                            h.clicked(R.id.ll_coupone, view -> {
                                ///优惠券界面
                                ActivityLauncher.startActivity(CouponsActivity.class, intent -> {
                                    // The coupon screen receives the product id under the
                                    // "commodityID" extra.
                                    intent.putExtra("commodityID", data.goodsId);
                                });
                            });
                        } else {
                            h.gone(R.id.ll_coupone);
                        }

                        List<GoodsItemSpecification> goodsItemSpecifications = data.specifications;
                        if (null != goodsItemSpecifications && goodsItemSpecifications.size() > 0) {
                            h.clicked(R.id.ll_spea, v -> {
                                //展示规格
                                chooseSpecitifation(CHOOSE_SPECITIFATION_CHOOSE_1);
                            });
                            h.visible(R.id.ll_spea);
                            isChosee++;
                            specShow = true;
                            int goodsItemSpecificationSize = goodsItemSpecifications.size();
                            // productDetailsEntity is the same object as data, because
                            // getProductDetails assigns it before updateData. The spec whose
                            // specificationId equals goodsId is shown with a count of 1. If none
                            // matches, the summary keeps its previous text.
                            String goodsItemSpecificationId = productDetailsEntity.goodsId;
                            for (int i = 0; i < goodsItemSpecificationSize; i++) {
                                GoodsItemSpecification goodsItemSpecification = goodsItemSpecifications.get(i);
                                if (TextUtils.equals(goodsItemSpecificationId, goodsItemSpecification.specificationId)) {
                                    String name = goodsItemSpecification.specificationName;
                                    tvSpecContent.setText(name + "," + 1 + "件");
                                    break;
                                }
                            }
                        } else {
                            h.gone(R.id.ll_spea);
                        }

                        List<String> goodsTag = data.goodsTag;
                        FlowLayout tagLayout = h.findViewById(R.id.fl_spec_label);
                        if (null != goodsTag && goodsTag.size() > 0) {
                            int goodsTagSize = goodsTag.size();
                            tagLayout.removeAllViews();
                            for (int i = 0; i < goodsTagSize; i++) {
                                View view = LayoutInflater.from(ProductDetailNormalActivity.this).inflate(R.layout.item_activity_details_normal_product_head_spec, null);
                                TextView contentTv = (TextView) view.findViewById(R.id.tv_content);
                                contentTv.setText(goodsTag.get(i));
                                tagLayout.addView(view);
                            }
                            tagLayout.setVisibility(View.VISIBLE);
                            isChosee++;
                        } else {
                            tagLayout.setVisibility(View.GONE);
                        }

                        // The limit row shows only when isPurchaseLimit is "1"; purchaseLimit is
                        // shown as given.
                        if (TextUtils.equals(data.isPurchaseLimit, "1")) {
                            h.visible(R.id.ll_purchase_limit);
                            isChosee++;
                            h.text(R.id.tv_purchase_limit, data.purchaseLimit);
                        } else {
                            h.gone(R.id.ll_purchase_limit);
                        }

                        // The divider stays visible only when both the coupon row and the spec row
                        // are shown.
                        if (!couponShow || !specShow) {
                            h.invisible(R.id.v_line);
                        }

                        if (0 == isChosee) {
                            h.gone(R.id.ll_choose);
                        } else {
                            h.visible(R.id.ll_choose);
                        }

                        // The banner is built only for a non-empty gallery; otherwise the whole
                        // banner area is removed from layout.
                        if (null != data.goodsGallery && data.goodsGallery.size() > 0) {
                            headBannerView(data, h);
                        } else {
                            h.findViewById(R.id.rl_banner).setVisibility(View.GONE);
                        }
                    }
                })
                .register(R.layout.item_activity_details_normal_product_details_top, new SlimInjector<ProductDetailsTopViewEntity>() {
                    // Marker row with a static layout only. Its position is detailsNum, which the
                    // details tab scrolls to.
                    @Override
                    public void onInject(ProductDetailsTopViewEntity data, IViewInjector h) {
                    }
                })
                .register(R.layout.item_activity_details_normal_product_details_content, new SlimInjector<String>() {
                    @Override
                    public void onInject(String viewEntity, IViewInjector h) {
                        // The description HTML is loaded from the string itself with no base URL,
                        // using the settings applied by setWebSetting.
                        WebView webView = h.findViewById(R.id.webview);
                        setWebSetting(webView);
                        String h5 = viewEntity;
                        webView.loadDataWithBaseURL(null, h5, "text/html", "utf-8", null);
                    }
                })
                .register(R.layout.item_activity_details_normal_product_evaluation_top, new SlimInjector<GoodsItemComment>() {
                    @Override
                    public void onInject(GoodsItemComment commentBean, IViewInjector h) {
                        // Header of the comments section. It sits at commentNum in the list, and
                        // tapping it opens the full comment list for the loaded product.
                        h.text(R.id.tv_evaluate_nums, commentBean.commentNum);
                        h.invisible(R.id.tv_good_rate);//隐藏
                        h.clicked(R.id.ll_comment, v -> {
                            ProductCommentListActivity.startUp(productDetailsEntity);
                        });
                        FlowLayout fl = h.findViewById(R.id.fl_label);
                        if (commentBean.commentTags != null && commentBean.commentTags.size() > 0) {
                            List<GoodsItemComment.GoodsItemCommentTagItem> goodsItemCommentTagItems = commentBean.commentTags;
                            int goodsSize = goodsItemCommentTagItems.size();
                            fl.removeAllViews();
                            for (int i = 0; i < goodsSize; i++) {
                                // Tags with empty names are skipped, so an all-empty tag list
                                // leaves the FlowLayout visible but empty.
                                if (!TextUtils.isEmpty(goodsItemCommentTagItems.get(i).tagNmae)) {
                                    View view = LayoutInflater.from(ProductDetailNormalActivity.this).inflate(R.layout.item_activity_details_normal_product_evaluation_top_tag, null);
                                    TextView tv = (TextView) view.findViewById(R.id.tv_content);
                                    tv.setText(goodsItemCommentTagItems.get(i).tagNmae);
                                    fl.setMaxLine(1);
                                    fl.addView(view);
                                }
                            }
                            fl.setVisibility(View.VISIBLE);
                        } else {
                            fl.setVisibility(View.GONE);
                        }
                    }
                })
                .register(R.layout.item_activity_details_normal_product_evaluation_content, new SlimInjector<GoodsItemCommentItem>() {
                    @Override
                    public void onInject(GoodsItemCommentItem data, IViewInjector h) {
                        // Avatar loads fall back to the default head image both while loading and
                        // on error.
                        ImageLoader2.load(ProductDetailNormalActivity.this, h.<ImageView>findViewById(R.id.iv_head), ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.userImage)).placeholder(R.mipmap.fxm_morentouxiangnew).error(R.mipmap.fxm_morentouxiangnew));
                        h.text(R.id.tv_title, data.userName);
                        h.text(R.id.tv_evaluate_content, data.comment);
                        h.text(R.id.tv_date, data.date);
                        final CBRatingBar ratingBar = h.findViewById(R.id.cBRatingBar);
                        // A null or non-numeric score makes Integer.valueOf throw. The exception
                        // is caught and the rating bar keeps its previous value.
                        try {
                            ratingBar.setStarProgress(Integer.valueOf(data.score));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        final RecyclerView rv = h.findViewById(R.id.rv_recommend_product);
                        final List<String> chartImgs = data.chartImgs;

                        // The image grid uses its own pool and disabled nested scrolling, so it
                        // does not fight the outer list for scroll.
                        if (null != chartImgs && chartImgs.size() > 0) {
                            resoluteNestedScrollingRecycleViewInit(rv);
                            SlimAdapter adapter = SlimAdapter.create()
                                    .register(R.layout.item_activity_details_normal_product_evaluation_image, new SlimInjector<String>() {
                                        @Override
                                        public void onInject(String data, IViewInjector h) {
                                            ImageView iv = h.findViewById(R.id.iv_content);

                                            ImageLoader2.load(ProductDetailNormalActivity.this, iv, ImageOptions.fromUrl(StringUtils2.normalizeUrl(data)).placeholder(R.mipmap.zhanwei2).error(R.mipmap.zhanwei2));
                                            //点击图片
                                            iv.setOnClickListener(view -> {
                                                // The clicked index is found by URL equality, and
                                                // the last match wins. For example, with [a, b, a] a
                                                // tap on either "a" opens the viewer at index 2.
                                                int size = chartImgs.size();
                                                int clickPosition = 0;
                                                for (int i = 0; i < size; i++) {
                                                    if (TextUtils.equals(chartImgs.get(i), data)) {
                                                        clickPosition = i;
                                                    }
                                                }
                                                BigImgDisplayActivity.startUp(chartImgs, clickPosition);
                                            });
                                        }
                                    });
                            rv.setLayoutManager(new GridLayoutManager(ProductDetailNormalActivity.this, 3, GridLayoutManager.VERTICAL, false));
                            rv.setAdapter(adapter);
                            adapter.updateData(chartImgs);
                            rv.setVisibility(View.VISIBLE);
                        } else {
                            rv.setVisibility(View.GONE);
                        }

                        // isBottom is set on the last comment in getProductDetails, which hides
                        // that row's divider.
                        if (data.isBottom) {//是否是最后一条 隐藏线
                            h.invisible(R.id.v_line);
                        } else {
                            h.visible(R.id.v_line);
                        }
                    }
                })
                .register(R.layout.item_activity_details_normal_product_evaluation_bottom, new SlimInjector<ProductEvaluationBottomViewEntity>() {
                    @Override
                    public void onInject(ProductEvaluationBottomViewEntity eventBean, IViewInjector h) {
                        // Footer added only when there are five or more comments; it opens the
                        // same comment list as the header.
                        h.clicked(R.id.tv_evaluate_content, v -> {
                            //跳转到评论界面
                            ProductCommentListActivity.startUp(productDetailsEntity);
                        });
                    }
                });


        offsetLinearLayoutManager = new OffsetLinearLayoutManager(this);
        rvList.setLayoutManager(offsetLinearLayoutManager);
        // Keeps up to 20 rows out of recycling, so WebView and banner rows are not rebound on
        // every scroll.
        rvList.setItemViewCacheSize(20);
        rvList.setAdapter(slimAdapter);
        rvList.setFocusable(true);
        rvList.setFocusableInTouchMode(true);
        goodsNum = 0;
        detailsNum = goodsNum + 1;
        // The stored cart count is read as a long and cast to int. The badge is shown only for a
        // positive value and otherwise keeps its layout default.
        int number = (int) SpUtils.getLong2(R.string.CartNum);
        if (number > 0) {
            tvShoppingNum.setText("" + number);
            tvShoppingNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the spike header: it starts the countdown from remainingEndTime and shows the price
     * and title in the spike views. It also makes cbCollectNums point at the spike checkbox.
     */
    private void headSpinke(ProductDetailsEntity data, IViewInjector h) {
        h.visible(R.id.ll_spike);
        // remainingEndTime is parsed only when com.GarsaFen.vc.common.util.h.f accepts it.
        // Otherwise endTime is 0, which makes updateView hide the countdown and reload details.
        if (StringUtils2.isIpAddress(data.goodsPurchase.remainingEndTime)) {
            endTime = Long.valueOf(data.goodsPurchase.remainingEndTime);
        } else {
            endTime = 0;
        }
        tvHout = h.findViewById(R.id.tv_hour);
        tvMinutne = h.findViewById(R.id.tv_minutne);
        tvSecond = h.findViewById(R.id.tv_second);
        // updateView runs once right away, so the first value appears without waiting a second.
        // With endTime 0 it triggers the reload immediately. The old chain is then cleared before
        // a new one starts.
        updateView();
        mDisposables.clear();
        reTimeCount();
        String pictrue = data.marketPrice;
        // The spike price comes from marketPrice and is split at the dot. For example, "12.50"
        // shows "12" large and ".50" small. A value without a dot is shown whole and the fraction
        // view is hidden.
        if (!TextUtils.isEmpty(pictrue) && pictrue.contains(".")) {
            String[] strings = pictrue.split("\\.");
            h.text(R.id.tv_price_spike, strings[0]);
            h.text(R.id.tv_price_float_spike, "." + strings[1]);
            h.visible(R.id.tv_price_float_spike);
        } else {
            h.text(R.id.tv_price_spike, pictrue);
            h.gone(R.id.tv_price_float_spike);
        }
        // shopPrice is shown as the original price with a strike-through flag on its paint.
        h.text(R.id.tv_original_price_spike, "¥" + data.shopPrice);
        TextView originalPrice = h.findViewById(R.id.tv_original_price_spike);
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        ImgTextview tv = h.findViewById(R.id.tv_title_spike);
        tv.setTextContentSize(16);
        tv.setTextWrap(2);
        tv.setTextContentColor(ResourceUtils.getColor2(R.color.clo_1a1a1a));

        if (TextUtils.equals(data.goodsType, "1")) {
            tv.showIcon();
        } else {
            tv.hideIcon();
        }

        tv.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", data.goodsName);

        h.text(R.id.tv_intro_spike, data.goodsDesc);
        h.text(R.id.cb_collect_nums_spike, data.collectNum);
        cbCollectNums = h.findViewById(R.id.cb_collect_nums_spike);
    }

    /**
     * Fills the group-buy section only when activityType is "1" and fightGoods has a non-empty
     * list; otherwise ll_fight stays hidden from the caller's reset. Each row shows an open group
     * with its missing member count and remaining time.
     */
    private void showFightGroupGoods(ProductDetailsEntity data, IViewInjector h) {
        if (data.fightGoods != null && TextUtils.equals(data.activityType, ACTIVITY_TYPE_FIGHT)) {//拼团
            List<ProductDetailsEntity.GoodsFightGoodsItem.GoodsFightGoodsListItem> fightGoods = data.fightGoods.listFightGoods;
            if (null != fightGoods && fightGoods.size() > 0) {
                h.visible(R.id.ll_fight);
                final RecyclerView rl = h.findViewById(R.id.rv_fight);
                resoluteNestedScrollingRecycleViewInit(rl);
                SlimAdapter adapter = SlimAdapter.create()
                        .register(R.layout.item_activity_details_normal_product_head_fight, new SlimInjector<ProductDetailsEntity.GoodsFightGoodsItem.GoodsFightGoodsListItem>() {
                            @Override
                            public void onInject(ProductDetailsEntity.GoodsFightGoodsItem.GoodsFightGoodsListItem data, IViewInjector h) {
                                ImageLoader2.load(ProductDetailNormalActivity.this, h.<ImageView>findViewById(R.id.iv_pic), ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.image)).placeholder(R.mipmap.zhanwei2).error(R.mipmap.zhanwei2));
                                h.text(R.id.tv_name, data.name + "");
                                try {
                                    //差  personTotal-personCurrent
                                    if (data != null && TextUtils.isEmpty(data.personTotal)) {
                                        data.personTotal = "0";
                                    }
                                    if (data != null && TextUtils.isEmpty(data.personCurrent)) {
                                        data.personCurrent = "0";
                                    }
                                    if (data != null && TextUtils.isEmpty(data.fightEffectTime)) {
                                        data.fightEffectTime = "0";
                                    }
                                    int poor = Integer.valueOf(data.personTotal) - Integer.valueOf(data.personCurrent);
                                    if (poor > 0) {
                                        h.text(R.id.tv_diff_person, "还差" + poor + "人拼成");
                                    } else {
                                        h.invisible(R.id.tv_diff_person);
                                    }

                                    // The remaining time is formatted only when
                                    // StringUtils2.isIpAddress accepts the string. Any parse
                                    // failure in this block is caught, leaving the labels as they
                                    // were.
                                    if (StringUtils2.isIpAddress(data.fightEffectTime)) {
                                        String time = DateUtils.formatSeconds(Long.valueOf(data.fightEffectTime).longValue());
                                        h.text(R.id.tv_remain_time, "剩余" + time);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                h.tag(R.id.tv_shopping, data);

                                // Joining a group needs the loaded product. With no selection yet,
                                // the dialog opens in buy mode. With an existing selection, it is
                                // sent to the cart request directly as a one-element JSON list.
                                h.clicked(R.id.tv_shopping, v -> {
                                    if (null == productDetailsEntity) {
                                        return;
                                    }
                                    if (null == commodityInfo) {
                                        chooseSpecitifation(CHOOSE_SPECITIFATION_SHOPPING_3);
                                    } else {
                                        List<commodityInfo> commodityInfoList = new ArrayList<>();
                                        commodityInfoList.add(commodityInfo);
                                        String commodityJson = new Gson().toJson(commodityInfoList);
                                        presenter.requestAddShooppCardPresenter(commodityJson);
                                    }
                                });
                            }
                        });
                rl.setLayoutManager(new LinearLayoutManager(this));
                rl.setAdapter(adapter);
                adapter.updateData(fightGoods);
            }
        }
    }

    /**
     * Sets up the gallery banner: a tap opens the full-screen viewer at that page, and a page
     * change updates the "current" half of the counter. The built-in indicator is turned off in
     * favour of that counter.
     */
    private void headBannerView(ProductDetailsEntity data, IViewInjector h) {
        final MZBannerView mzBannerView = h.findViewById(R.id.banner_normal);
        mzBannerView.setVisibility(View.VISIBLE);
        //点击图片
        mzBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                BigImgDisplayActivity.startUp(data.goodsGallery, i);
            }
        });
        //轮播图
        mzBannerView.setIndicatorVisible(false);
        mzBannerView.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so the first page shows "1" next to "/N".
                h.text(R.id.tv_current, String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //未做处理
            }
        });

        if (null != data.goodsGallery && data.goodsGallery.size() > 0) {
            mzBannerView.setPages(data.goodsGallery, new com.zhouwei.mzbanner.holder.MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
        }
    }

    /**
     * The universal image loader is configured first because BannerViewHolder displays pages
     * through it. The content-transition feature is requested before super.onCreate because
     * Window.requestFeature has to run before any content view is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置ImageLoader的配置参数
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration
                .Builder(this)
                .defaultDisplayImageOptions(options)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
        imageDetails = getIntent().getStringExtra(PRODUCT_DETAILS_IMAGE);
        // Shared-element transitions run only when an image was handed over and the device is on
        // API 21 or later; otherwise imageDetails is nulled so the placeholder path below is
        // skipped.
        if (!TextUtils.isEmpty(imageDetails) && android.os.Build.VERSION.SDK_INT >= 21) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            // Entering animates the bounds of iv_pic, and leaving animates clip bounds; both take
            // 200 ms.
            ChangeBounds transition = new ChangeBounds();
            transition.setDuration(200);
            transition.addTarget(R.id.iv_pic);

            ChangeClipBounds clipBounds = new ChangeClipBounds();
            clipBounds.setDuration(200);
            getWindow().setSharedElementEnterTransition(transition);
            getWindow().setSharedElementExitTransition(clipBounds);
        } else {
            imageDetails = null;
        }

        super.onCreate(savedInstanceState);
        // Views are bound before bindEvent, which touches rvList and tvShoppingNum.
        ButterKnife.bind(this);
        bindEvent();

        // The status bar starts fully transparent over llLayoutContent. Together with the negative
        // top margin set below, the content draws under the status bar until scrolling makes the
        // bar opaque.
        StatusBarUtil.setStatusBarAlpha(ProductDetailNormalActivity.this, 0, llLayoutContent);
        StatusBarUtil.setLightMode(ProductDetailNormalActivity.this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // From API 21 translucent navigation is cleared. On KitKat the translucent-status flag
            // is OR-ed into the window attributes instead.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        // Read before the details request, so the first header bind can show the matching toast.
        splikeBoolean = getIntent().getIntExtra(PRODUCT_TOAST_SPLIKE_NORMAL, 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llLayoutContent.getLayoutParams();
        layoutParams.setMargins(0, -ScreenUtils.getStatusBarHeight(this), 0, 0);
        llLayoutContent.setLayoutParams(layoutParams);
        scrollListener();
        // Before any details are loaded this is just the intent id. An empty id means a barcode
        // launch, which passes both the empty id and the barcode to the presenter.
        final String productID = getStringProductId();
        if (!TextUtils.isEmpty(productID)) {
            presenter.getProductDetailsPresenter(productID);
        } else {//barcode 条形码
            String barCode = getIntent().getStringExtra(PRODUCT_BAR_CODE);
            presenter.getProductDetailsPresenter(productID, barCode);
        }

        // The title stays hidden at the top of the page; the scroll listener shows it once the
        // list has moved.
        llTitle.setVisibility(View.INVISIBLE);
        // The adapter shows its loading state until getProductDetails supplies the real list.
        slimAdapter.showLoading();
        if (!TextUtils.isEmpty(imageDetails)) {
            // BitmapHolder.bitmap is the bitmap startUp captured on API 22+. When it is
            // absent, imageDetails is loaded into ivPic through g_2, keeping the current drawable
            // as placeholder.
            if (null == BitmapHolder.bitmap) {
                Glide.with(this).load(imageDetails).crossFade(0).dontAnimate().placeholder(ivPic.getDrawable()).into(ivPic);
            } else {
                ivPic.setImageBitmap(BitmapHolder.bitmap);
            }
        } else {
            // Without a handed-over image there is nothing to show in the placeholder, so it is
            // hidden at once instead of waiting for the gallery preload.
            llInit.setVisibility(View.GONE);
        }
    }

    /**
     * Last value of computeVerticalScrollOffset, in pixels. It drives the three title-bar states.
     */
    int overallXScroll;

    /**
     * Maps the scroll offset to title-bar styling and to the highlighted tab.
     */
    private void scrollListener() {
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                overallXScroll = recyclerView.computeVerticalScrollOffset();
                // There are three bands. At 0 or less the bar is transparent with light icons on
                // dark circles. Up to height it fades in; for example, an offset of 160 gives an
                // alpha of 255 × 0.25 = 63. Beyond height it is opaque with dark icons and no
                // circles.
                if (overallXScroll <= 0) {
                    StatusBarUtil.setStatusBarAlpha(ProductDetailNormalActivity.this, 0, llLayoutContent);
                    llTitle.setVisibility(View.INVISIBLE);
                    ivBack.setImageResource(R.mipmap.jifenshangcheng_xiangqing_fanhui);
                    ivShare.setImageResource(R.mipmap.jifenshangcheng_xiangqing_fenxiang);
                    rlBack.setBackgroundResource(R.drawable.bg_color_40000000_oval);
                    rlShare.setBackgroundResource(R.drawable.bg_color_40000000_oval);
                } else if (overallXScroll > 0 && overallXScroll <= height) {
                    float percent = (float) overallXScroll / height;
                    int transparent = (int) (255 * percent);//透明度
                    StatusBarUtil.setStatusBarAlpha(ProductDetailNormalActivity.this, transparent, llLayoutContent);
                    llLayout.setBackgroundColor(Color.argb((int) (transparent), 255, 255, 255));
                    llTitle.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.jifenshangcheng_xiangqing_fanhui);
                    ivShare.setImageResource(R.mipmap.jifenshangcheng_xiangqing_fenxiang);
                    rlBack.setBackgroundResource(R.drawable.bg_color_40000000_oval);
                    rlShare.setBackgroundResource(R.drawable.bg_color_40000000_oval);
                } else {
                    final int transparent = 255;
                    StatusBarUtil.setStatusBarAlpha(ProductDetailNormalActivity.this, transparent, llLayoutContent);
                    llLayout.setBackgroundColor(Color.argb(transparent, 255, 255, 255));
                    llTitle.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.zhuce_fanhui);
                    ivShare.setImageResource(R.mipmap.zixun_fenxiang);
                    rlBack.setBackgroundResource(0);
                    rlShare.setBackgroundResource(0);
                }
                // Light status-bar mode is applied again after each alpha change so the status
                // icons stay dark.
                StatusBarUtil.setLightMode(ProductDetailNormalActivity.this);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    final int firstItemPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    final int extent = recyclerView.computeVerticalScrollExtent();//当前屏幕显示的区域高度
                    final int offset = recyclerView.computeVerticalScrollOffset();//滑动偏移量
                    final int range = recyclerView.computeVerticalScrollRange();//整个区域的高度
                    // Tab choice by first visible row. A row at or before goodsNum selects goods,
                    // and a row at or past commentNum selects comments; only rows between them
                    // select details. With a description, commentNum is 3, so rows 1 and 2 select
                    // details. Without one, commentNum is 1 and the details tab is never
                    // highlighted.
                    if (firstItemPosition <= goodsNum) {
                        productBean(llGoods);
                    } else if (firstItemPosition < commentNum && firstItemPosition > goodsNum) {
                        productBean(llDetails);
                    } else if (firstItemPosition >= commentNum) {
                        productBean(llComment);
                    }
                }
            }
        });
    }

    /**
     * The presenter receives this activity as its view, so all its callbacks arrive in the methods
     * below.
     */
    @Override
    protected ProductDetailsPresenter createPresenter() {
        return new ProductDetailsPresenter(this);
    }

    /**
     * Rebuilds the whole page from fresh details. It runs after the first load, after a spec tap
     * reloads by spec id, and after a spike countdown ends, and each call replaces the list and
     * the stored entity.
     */
    @Override
    public void getProductDetails(final ProductDetailsEntity data) {
        productDetailsEntity = data;
        if (null != data && null != data.goodsGallery && data.goodsGallery.size() > 0) {
            // The first gallery image is preloaded at ScreenUtils.getScreenWidth() × ScreenUtils.getScreenWidth(). Success and failure both hide
            // llInit 500 ms later. Returning false leaves Glide's normal result handling in place.
            Glide.with(ProductDetailNormalActivity.this).load(data.goodsGallery.get(0))
                    .asBitmap()
                    .listener(new com.bumptech.glide.request.RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String s, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    llInit.setVisibility(View.GONE);
                                    Log.e("liwei11", "details onException");
                                }
                            }, 500);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Bitmap bitmap, String image, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    llInit.setVisibility(View.GONE);
                                    Log.e("liwei11", "details onResourceReady");
                                }
                            }, 500);

                            return false;
                        }
                    })
                    .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).preload();
        } else {
            llInit.setVisibility(View.GONE);
        }

        //显示分享
        if (!TextUtils.isEmpty(productDetailsEntity.shareUrl)) {
            rlShare.setVisibility(View.VISIBLE);
        } else {
            rlShare.setVisibility(View.INVISIBLE);
        }
        // An empty stock value or "0" shows the empty overlay. The buttons stay clickable, but
        // their handlers re-check the stock and show a toast instead. The white text colour is
        // applied only when there is stock.
        if(!TextUtils.isEmpty(data.inventory)&&!TextUtils.equals(data.inventory,"0")) {
            tvEmpty.setVisibility(View.GONE);
            tvShopCard.setTextColor(getResources().getColor(R.color.clo_ffffff));
            tvShopping.setTextColor(getResources().getColor(R.color.clo_ffffff));
        }else {
            tvEmpty.setVisibility(View.VISIBLE);
        }
        // List order: the head entity at 0; then, only with a description, the marker at 1 and the
        // HTML string at 2; then the comment header and comment rows; and last, the optional
        // footer.
        List<Object> objectList = new ArrayList<>();
        objectList.add(data);
        if (!TextUtils.isEmpty(data.goodsDetail)) {
            objectList.add(new ProductDetailsTopViewEntity());
            objectList.add(data.goodsDetail);
        }
        // The comment fields are copied into a fresh GoodsItemComment that replaces data.comments
        // and becomes the comment-header row. This code expects data.comments to be non-null.
        GoodsItemComment comments = new GoodsItemComment();
        comments.commentNum = data.comments.commentNum;
        comments.commentGoodRate = data.comments.commentGoodRate;
        comments.commentTags = new ArrayList<>();
        comments.commentTags = data.comments.commentTags;
        comments.list = data.comments.list;
        data.comments = comments;
        objectList.add(comments);
        // Marks the last comment so its row hides the divider, then adds all comments right after
        // the header.
        if (null != data.comments && null != data.comments.list && data.comments.list.size() > 0) {
            data.comments.list.get(data.comments.list.size() - 1).isBottom = true;
            objectList.addAll(data.comments.list);
        }
        // Example: with a description, detailsNum 1 gives a commentNum of 3, which is the header
        // after the marker and HTML rows. Without one, the header sits at 1.
        commentNum = TextUtils.isEmpty(data.goodsDetail) ? detailsNum : detailsNum + 1 + 1;
        // The footer linking to the full list is added only for five or more comments.
        if (null != data.comments.list && data.comments.list.size() >= 5) {
            objectList.add(new ProductEvaluationBottomViewEntity());//底部"查看更多评论"
        }
        slimAdapter.updateData(objectList);
        // The bottom bar is reset to all hidden, then shows the single/group pair for group items
        // or the cart/buy pair for everything else.
        tvShopCard.setVisibility(View.GONE);//隐藏
        tvShopping.setVisibility(View.GONE);//隐藏
        llSingleFight.setVisibility(View.GONE);
        llGroupFight.setVisibility(View.GONE);
        if (TextUtils.equals(data.activityType, ACTIVITY_TYPE_FIGHT)) {
            llSingleFight.setVisibility(View.VISIBLE);
            llGroupFight.setVisibility(View.VISIBLE);

            String singlePrice = data.fightGoods == null ? null : data.fightGoods.singlePrice;
            // Group prices are split like the spike price. For example, "29.90" shows "29" and
            // ".90". Missing fightGoods sets null text and hides the fraction.
            if (!TextUtils.isEmpty(singlePrice) && singlePrice.contains(".")) {
                String[] splits = singlePrice.split("\\.");
                tvPriceSingleSpike.setText(splits[0]);
                tvPriceFloatSingleSpike.setText("." + splits[1]);
                tvPriceFloatSingleSpike.setVisibility(View.VISIBLE);
            } else {
                tvPriceSingleSpike.setText(singlePrice);
                tvPriceFloatSingleSpike.setVisibility(View.GONE);
            }
            String fightPrice = data.fightGoods == null ? null : data.fightGoods.fightPrice;
            if (!TextUtils.isEmpty(fightPrice) && fightPrice.contains(".")) {
                String[] splits = fightPrice.split("\\.");
                tvPriceSpike.setText(splits[0]);
                tvPriceFloatSpike.setText("." + splits[1]);
                tvPriceFloatSpike.setVisibility(View.VISIBLE);
            } else {
                tvPriceSpike.setText(fightPrice);
                tvPriceFloatSpike.setVisibility(View.GONE);
            }
        } else {
            tvShopCard.setVisibility(View.VISIBLE);
            tvShopping.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed load closes the screen, since there is nothing to show.
     */
    @Override
    public void getProductDetailsError() {
        finish();
    }

    /**
     * "1" means collected. The count is adjusted locally by one from the stored value. For
     * example, collectNum "12" with "1" gives "13", and with any other value gives "11". isCollect
     * is stored too, so the next tap requests the opposite action.
     */
    @Override
    public void respCollectProduct(String isCollect) {
        if (TextUtils.equals(isCollect, "1")) {//收藏 "1" 收藏 "2" 取消
            cbCollect.setChecked(true);
            cbCollectNums.setChecked(true);
        } else {//不是收藏状态
            cbCollect.setChecked(false);
            cbCollectNums.setChecked(false);
        }
        int collectNum = IntParser.parseIntSafe(productDetailsEntity.collectNum);
        if (TextUtils.equals(isCollect, "1")) {//收藏 "1" 收藏 "2" 取消
            collectNum++;
        } else {//不是收藏状态
            collectNum--;
        }
        productDetailsEntity.isCollect = isCollect;
        productDetailsEntity.collectNum = String.valueOf(collectNum);
        cbCollectNums.setText(productDetailsEntity.collectNum);
    }

    /**
     * Runs only after the presenter reports a successful add, so the fly-to-cart animation never
     * plays for a failed request.
     */
    @Override
    public void respAddProductCard() {
        AddCartAnimation();
    }

    /**
     * Without a login token the tapped checkboxes, already toggled by the click, are unchecked and
     * the login screen opens. Otherwise it sends tag "2" to cancel when the product is collected
     * and "1" to collect when it is not.
     */
    public void requestCollectionProduct() {
        if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
            cbCollectNums.setChecked(false);
            cbCollect.setChecked(false);
            ActivityLauncher.startActivity(LoginActivity.class);
            return;
        }
        if (productDetailsEntity == null) {
            return;
        }
        String tag = "1";
        if (TextUtils.equals(productDetailsEntity.isCollect, "1")) {//收藏 "1" 收藏 "2" 取消
            tag = "2";
        }
        presenter.requestProductCollectionPresenter(getStringProductId(), tag);
    }

    /**
     * The intent id wins. When it is empty, which happens for barcode launches, the loaded goodsId
     * is used. Before details arrive this returns the empty or null intent value.
     */
    private String getStringProductId() {
        String productId = getIntent().getStringExtra(PRODUCT_DETAILS_ID);
        return TextUtils.isEmpty(productId) && productDetailsEntity != null ? productDetailsEntity.goodsId : productId;
    }

    @OnClick({R.id.rl_back, R.id.rl_card, R.id.rl_share, R.id.ll_goods, R.id.ll_details, R.id.ll_comment, R.id.ll_group_fight, R.id.tv_shopping, R.id.ll_single_fight, R.id.tv_shop_card})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_back:
                // supportFinishAfterTransition plays the reverse shared-element transition when
                // the screen was opened with one.
                supportFinishAfterTransition();
                break;
            case R.id.rl_card:
                startActivity(new Intent(ProductDetailNormalActivity.this, ShoppingTrolleyActivity.class));
                break;
            case R.id.ll_goods:
                // Goods uses a smooth scroll to row 0. Details and comments jump with a zero
                // offset, which puts the anchor row at the top of the list.
                scrollToPosition(goodsNum);
                break;
            case R.id.ll_details:
                if (topBarDetailsHeight == 0) {
                    topBarDetailsHeight = llLayout.getMeasuredHeight();
                }
                LinearLayoutManager ll = (LinearLayoutManager) rvList.getLayoutManager();
                ll.scrollToPositionWithOffset(detailsNum, 0);
                break;
            case R.id.ll_comment:
                if (topBarCommentHeight == 0) {
                    topBarCommentHeight = llLayout.getMeasuredHeight() - (int) ScreenUtils.dp2px(10f);
                }
                LinearLayoutManager ll2 = (LinearLayoutManager) rvList.getLayoutManager();
                ll2.scrollToPositionWithOffset(commentNum, 0);
                break;
            case R.id.rl_share:
                if (productDetailsEntity == null || TextUtils.isEmpty(productDetailsEntity.shareUrl)) {
                    return;
                }
                showShare();
                break;
            // The three buy buttons need loaded details and non-zero stock. commodityInfo is
            // cleared so the dialog builds a fresh selection with quantity "1", and the dialog
            // opens in buy mode, where only OK is shown.
            case R.id.tv_shopping:
            case R.id.ll_single_fight:
            case R.id.ll_group_fight:
                if (productDetailsEntity == null) {
                    return;
                }
                if(!TextUtils.isEmpty(productDetailsEntity.inventory)&&!TextUtils.equals(productDetailsEntity.inventory,"0")) {
                    commodityInfo = null;
                    chooseSpecitifation(CHOOSE_SPECITIFATION_SHOPPING_3);
                }else {
                    ToastUtils.showToast("该区域暂时无货");
                }
                break;
            // Same stock rule as buying, but the dialog opens in cart mode, so OK sends the
            // selection to the cart request.
            case R.id.tv_shop_card:
                if (productDetailsEntity == null) {
                    return;
                }
                if(!TextUtils.isEmpty(productDetailsEntity.inventory)&&!TextUtils.equals(productDetailsEntity.inventory,"0")) {
                    commodityInfo = null;
                    chooseSpecitifation(CHOOSE_SPECITIFATION_ADD_CARD_2);
                }else {
                    ToastUtils.showToast("该区域暂时无货");
                }
                break;

        }

    }

    /**
     * Smooth scroll with SNAP_TO_ANY, which stops as soon as the target row is fully visible
     * instead of aligning it to the top.
     */
    private void scrollToPosition(int position) {
        final LinearLayoutManager ll = (LinearLayoutManager) rvList.getLayoutManager();
        RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(this) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ll.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_ANY;
            }
        };
        scroller.setTargetPosition(position);
        ll.startSmoothScroll(scroller);
    }

    /**
     * Exactly one underline is visible at a time; a view with any other id changes nothing.
     */
    private void productBean(View v) {
        switch (v.getId()) {
            case R.id.ll_goods:
                llUnlineGoods.setVisibility(View.VISIBLE);
                llUnlineDetails.setVisibility(View.INVISIBLE);
                llUnlineComment.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_details:
                llUnlineGoods.setVisibility(View.INVISIBLE);
                llUnlineDetails.setVisibility(View.VISIBLE);
                llUnlineComment.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_comment:
                llUnlineGoods.setVisibility(View.INVISIBLE);
                llUnlineDetails.setVisibility(View.INVISIBLE);
                llUnlineComment.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Opens the spec and quantity dialog. Without specs, the product itself becomes the selection
     * with quantity "1" and product-level stock. With specs, the spec whose id equals goodsId is
     * preselected, and its image and price fill the dialog.
     */
    private void chooseSpecitifation(int type) {
        if (productDetailsEntity == null) {
            return;
        }
        final List<ProductDetailsEntity.GoodsItemSpecification> goodsItemSpecifications = productDetailsEntity.specifications;
        final com.GarsaFen.vc.views.dialog.BottomDialog dialog = new com.GarsaFen.vc.views.dialog.BottomDialog(this, R.layout.view_dialog_choose_product_details_spec, Gravity.BOTTOM);

        // An empty spec list hides the spec section, so only the quantity row and buttons remain.
        if (null == goodsItemSpecifications || goodsItemSpecifications.size() == 0) {//没有规格
            dialog.findViewById(R.id.ll_spec_layout).setVisibility(View.GONE);
            if (null == commodityInfo) {
                commodityInfo = new commodityInfo();
            }
            commodityInfo.commodityID = productDetailsEntity.goodsId;
            if (productDetailsEntity.goodsGallery != null && productDetailsEntity.goodsGallery.size() > 0) {
                ImageLoader2.load(this, (ImageView) dialog.findViewById(R.id.iv_product_image),
                        ImageOptions.fromUrl(StringUtils2.normalizeUrl(productDetailsEntity.goodsGallery.get(0))).placeholder(R.mipmap.zhanwei2));
            }
            if (null == commodityInfo) {
                commodityInfo = new commodityInfo();
            }
            commodityInfo.commodityID = productDetailsEntity.goodsId;
            commodityInfo.commodityQuantity = "1";
            inventorySpecChoose = productDetailsEntity.inventory;
        } else {
            int goodsItemSpecificationSize = goodsItemSpecifications.size();
            String goodsItemSpecificationId = productDetailsEntity.goodsId;
            for (int i = 0; i < goodsItemSpecificationSize; i++) {
                GoodsItemSpecification goodsItemSpecification = goodsItemSpecifications.get(i);
                // This also loads the spec image into ivGoodsDetail, which is the view
                // AddCartAnimation flies to the cart. Quantity "1" is set only for a new
                // selection, so an existing count is kept.
                if (TextUtils.equals(goodsItemSpecificationId, goodsItemSpecification.specificationId)) {
                    ImageView ivView = dialog.findViewById(R.id.iv_product_image);
                    TextView tvNum = dialog.findViewById(R.id.tv_spec_price);
                    ImageLoader2.load(this, ivView, ImageOptions.fromUrl(StringUtils2.normalizeUrl(goodsItemSpecification.specificationImg)).placeholder(R.mipmap.zhanwei2));
                    ImageLoader2.load(activity, ivGoodsDetail, ImageOptions.fromUrl(StringUtils2.normalizeUrl(goodsItemSpecification.specificationImg)));
                    tvNum.setText(goodsItemSpecification.specificationPrice);
                    if (null == commodityInfo) {
                        commodityInfo = new commodityInfo();
                        commodityInfo.commodityQuantity = "1";
                    }
                    commodityInfo.commodityID = productDetailsEntity.goodsId;
                    nameSpecChoose = goodsItemSpecification.specificationName;
                    inventorySpecChoose = goodsItemSpecification.inventory;
                    // Marking choose makes specificationListShow draw this label as selected and
                    // fill the price row.
                    goodsItemSpecification.choose = true;
                    break;
                }
            }
        }

        dialog.findViewById(R.id.img_close).setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        // The minus and plus buttons change the count through spectifacationNums, which also
        // enforces the range from 1 to stock.
        dialog.findViewById(R.id.img_remove).setOnClickListener(v -> {
            spectifacationNums(dialog, false);
        });
        dialog.findViewById(R.id.img_add).setOnClickListener(v -> {
            spectifacationNums(dialog, true);
        });

        // Builds the spec labels from the same list; a tap on a label changes the selection and
        // redraws them.
        specificationListShow(goodsItemSpecifications, dialog);
        // The count shows the current quantity, so a reopened dialog starts from the last chosen
        // amount.
        final TextView tvNums = (TextView) dialog.findViewById(R.id.tv_num);
        if (null != commodityInfo) {
            tvNums.setText(commodityInfo.commodityQuantity);
        }
        //加入购物车
        dialog.findViewById(R.id.tv_shop_card).setOnClickListener(v -> {
            if (null != commodityInfo) {
                commodityInfo.commodityQuantity = tvNums.getText().toString();
                tvSpecContent.setText(nameSpecChoose + "," + commodityInfo.commodityQuantity + "件");
                List<commodityInfo> commodityInfoList = new ArrayList<>();
                commodityInfoList.add(commodityInfo);
                String commodityJson = new Gson().toJson(commodityInfoList);
                presenter.requestAddShooppCardPresenter(commodityJson);
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        // The buy, single and group buttons share this pattern, but each goes to order submission
        // through forwardSubmitOrderActivity, which checks login first.
        dialog.findViewById(R.id.tv_shopping).setOnClickListener(v -> {
            if (null != commodityInfo) {
                commodityInfo.commodityQuantity = tvNums.getText().toString();
                tvSpecContent.setText(nameSpecChoose + "," + commodityInfo.commodityQuantity + "件");
                List<commodityInfo> commodityInfoList = new ArrayList<>();
                commodityInfoList.add(commodityInfo);
                String commodityJson = new Gson().toJson(commodityInfoList);
                forwardSubmitOrderActivity(commodityJson);
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.ll_single_fight).setOnClickListener(v -> {
            if (null != commodityInfo) {
                commodityInfo.commodityQuantity = tvNums.getText().toString();
                tvSpecContent.setText(nameSpecChoose + "," + commodityInfo.commodityQuantity + "件");
                List<commodityInfo> commodityInfoList = new ArrayList<>();
                commodityInfoList.add(commodityInfo);
                String commodityJson = new Gson().toJson(commodityInfoList);
                forwardSubmitOrderActivity(commodityJson);
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.ll_group_fight).setOnClickListener(v -> {
            if (null != commodityInfo) {
                commodityInfo.commodityQuantity = tvNums.getText().toString();
                tvSpecContent.setText(nameSpecChoose + "," + commodityInfo.commodityQuantity + "件");
                List<commodityInfo> commodityInfoList = new ArrayList<>();
                commodityInfoList.add(commodityInfo);
                String commodityJson = new Gson().toJson(commodityInfoList);
                forwardSubmitOrderActivity(commodityJson);
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        final View tvShopCardView = dialog.findViewById(R.id.tv_shop_card);
        final View tvShoppingView = dialog.findViewById(R.id.tv_shopping);
        final View llSingleFightView = dialog.findViewById(R.id.ll_single_fight);
        final View llGroupFightView = dialog.findViewById(R.id.ll_group_fight);
        final View tvOKView = dialog.findViewById(R.id.tv_ok);

        // All action buttons start hidden; the mode below decides which ones reappear.
        tvShopCardView.setVisibility(View.GONE);
        tvShoppingView.setVisibility(View.GONE);
        llSingleFightView.setVisibility(View.GONE);
        llGroupFightView.setVisibility(View.GONE);
        tvOKView.setVisibility(View.GONE);

        final ImageView imgRemove = dialog.findViewById(R.id.img_remove);
        final ImageView imgAdd = dialog.findViewById(R.id.img_add);
        // Initial button tints. The minus button turns dark only above 1. The plus button turns
        // grey only when the count exceeds known positive stock. For example, count 1 with stock 5
        // gives a grey minus and a dark plus.
        int nums = commodityInfo == null ? 1 : IntParser.parseIntSafe(commodityInfo.commodityQuantity);
        int inventory = IntParser.parseIntSafe(inventorySpecChoose);
        if (nums > 1) {
            imgRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hei);
        } else {
            imgRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
        }
        if (null != commodityInfo && inventory > 0) {
            if (nums > inventory) {
                imgAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hui);
            } else {
                imgAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hei);
            }
        }
        // Mode 1 shows the activity-specific pair. Modes 2 and 3 show only OK, which acts
        // according to the mode captured by the listener below.
        if (CHOOSE_SPECITIFATION_CHOOSE_1 == type) {
            if (TextUtils.equals(productDetailsEntity.activityType, ACTIVITY_TYPE_FIGHT)) {//拼团
                llSingleFightView.setVisibility(View.VISIBLE);
                llGroupFightView.setVisibility(View.VISIBLE);
            } else {
                tvShopCardView.setVisibility(View.VISIBLE);
                tvShoppingView.setVisibility(View.VISIBLE);
            }
        } else {

            tvOKView.setVisibility(View.VISIBLE);
        }
        // OK requires a login token. With a selection, mode 2 sends it to the cart and mode 3
        // opens order submission; the dialog closes in every case except a missing login.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                ActivityLauncher.startActivity(LoginActivity.class);
                return;
            }
            if (null != commodityInfo) {
                commodityInfo.commodityQuantity = tvNums.getText().toString();
                tvSpecContent.setText(nameSpecChoose + "," + commodityInfo.commodityQuantity + "件");
                if (CHOOSE_SPECITIFATION_ADD_CARD_2 == type) {
                    List<commodityInfo> commodityInfoList = new ArrayList<>();
                    commodityInfoList.add(commodityInfo);
                    String commodityJson = new Gson().toJson(commodityInfoList);
                    presenter.requestAddShooppCardPresenter(commodityJson);
                } else if (CHOOSE_SPECITIFATION_SHOPPING_3 == type) {
                    List<commodityInfo> commodityInfoList = new ArrayList<>();
                    commodityInfoList.add(commodityInfo);
                    forwardSubmitOrderActivity(new Gson().toJson(commodityInfoList));
                }
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        // The flying image stays invisible while the dialog is open and is removed from layout on
        // dismiss; AddCartAnimation makes it visible only while it flies.
        ivGoodsDetail.setVisibility(View.INVISIBLE);
        dialog.setOnDismissListener(dialog1 -> {
            ivGoodsDetail.setVisibility(View.GONE);
        });


    }

    /**
     * Order submission requires a login token and receives the serialized one-element list under
     * the "commodityInfo" extra.
     */
    private void forwardSubmitOrderActivity(String commodityJson) {
        if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
            ActivityLauncher.startActivity(LoginActivity.class);
            return;
        }
        ActivityLauncher.startActivity(SubmitOrderActivity.class, intent -> {
            intent.putExtra("commodityInfo", commodityJson);
        });
    }

    /**
     * Steps the dialog count by one. The count is read from the text, and the stock from
     * inventorySpecChoose only when a selection exists. A parse failure leaves both at 0. A step
     * outside the range from 1 to stock changes nothing, apart from a toast or a grey icon.
     */
    private void spectifacationNums(com.GarsaFen.vc.views.dialog.BottomDialog dialog, boolean add) {
        TextView tvNums = (TextView) dialog.findViewById(R.id.tv_num);
        if (tvNums != null) {
            String store = tvNums.getText().toString();
            int nums = 0;
            int inventory = 0;
            if (!TextUtils.isEmpty(store)) {
                try {
                    nums = Integer.valueOf(store);
                    if (null != commodityInfo) {
                        inventory = Integer.valueOf(inventorySpecChoose);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ImageView imgRemove = (ImageView) dialog.findViewById(R.id.img_remove);
            ImageView imgAdd = (ImageView) dialog.findViewById(R.id.img_add);
            if (add) {
                nums++;
                // Example: count 3 with stock 3 gives 4 after a plus, which exceeds the stock, so
                // a toast shows, the plus turns grey and the count stays 3.
                if (nums > inventory) {
                    ToastUtils.showToast("已超过最大库存数");
                    imgAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hui);
                    return;
                }
            } else {
                // Example: count 1 gives 0 after a minus, so the minus turns grey and the count
                // stays 1. Count 2 becomes 1, with a grey minus and a dark plus when the stock is
                // 3.
                nums--;
                if (nums < 1) {
                    imgRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
                    return;
                }
            }

            if (nums > 1) {
                imgRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hei);
            } else {
                imgRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
            }
            if (null != commodityInfo && inventory > 0) {
                if (nums >= inventory) {
                    imgAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hui);
                } else {
                    imgAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hei);
                }
            }

            tvNums.setText(String.valueOf(nums));
        }
        // The new count is written back into commodityInfo and the header summary, so closing the
        // dialog without a button still keeps it.
        if (null != tvSpecContent && null != commodityInfo) {
            commodityInfo.commodityQuantity = tvNums.getText().toString();
            tvSpecContent.setText(nameSpecChoose + "," + commodityInfo.commodityQuantity + "件");
        }
    }

    /**
     * Redraws every spec label from scratch on each call, choosing its style from stock and the
     * choose flag. The chosen in-stock label also fills the dialog image and price.
     */
    private void specificationListShow(final List<ProductDetailsEntity.GoodsItemSpecification> specifications, final com.GarsaFen.vc.views.dialog.BottomDialog dialog) {
        FlowLayout fl = (FlowLayout) dialog.findViewById(R.id.fl_label);
        fl.removeAllViews();
        final int specificationsSize = specifications.size();
        for (int i = 0; i < specificationsSize; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_dialog_choose_details_spec_item, null);
            TextView label = (TextView) view.findViewById(R.id.tv_content);

            label.setText(specifications.get(i).specificationName);
            label.setTag(specifications.get(i));
            label.setOnClickListener(v -> {
                ProductDetailsEntity.GoodsItemSpecification specificationItem = (ProductDetailsEntity.GoodsItemSpecification) v.getTag();

                // A tap on a spec whose inventory IntParser.parseIntSafe(...) reads as 0 is ignored. The selection,
                // count and page stay as they were.
                int inventoryStockNum = IntParser.parseIntSafe(specificationItem.inventory);
                // A spec with zero stock is never selected, which also covers stock strings that
                // do not parse.
                if (inventoryStockNum == 0) {//库存
                    return;
                }

                if (null == commodityInfo) {
                    commodityInfo = new commodityInfo();
                }
                // A selection replaces the commodity id with the spec id, resets the count to 1
                // and marks only this spec as chosen. The labels are then redrawn and the details
                // reloaded for that id, which rebuilds the page.
                commodityInfo.commodityID = specificationItem.specificationId;
                nameSpecChoose = specificationItem.specificationName;
                inventorySpecChoose = specificationItem.inventory;
                if (null != dialog) {
                    final TextView tvNums = (TextView) dialog.findViewById(R.id.tv_num);
                    tvNums.setText("1");
                }
                for (int i1 = 0; i1 < specificationsSize; i1++) {
                    ProductDetailsEntity.GoodsItemSpecification goodsItemSpecification = specifications.get(i1);

                    if (TextUtils.equals(goodsItemSpecification.specificationId, specificationItem.specificationId)) {
                        goodsItemSpecification.choose = true;
                    } else {
                        goodsItemSpecification.choose = false;
                    }
                }
                specificationListShow(specifications, dialog);
                //商品ID查询最新商品详情
                presenter.getProductDetailsPresenter(commodityInfo.commodityID);
            });
            // Styles: in stock and chosen is red and fills the price row; in stock and not chosen
            // is the plain style; out of stock is grey.
            if (IntParser.parseIntSafe(specifications.get(i).inventory) > 0) {//有库存
                if (specifications.get(i).choose) {
                    label.setBackgroundResource(R.drawable.shap_rectangle_color_size_f8ecec_stroke_e02318_wrop);
                    label.setTextColor(ResourceUtils.getColor2(R.color.clo_e02318));

                    final ImageView ivView = dialog.findViewById(R.id.iv_product_image);
                    final TextView tvNum = dialog.findViewById(R.id.tv_spec_price);
                    final LinearLayout llPrice = dialog.findViewById(R.id.ll_price);
                    ImageLoader2.load(this, ivView, ImageOptions.fromUrl(StringUtils2.normalizeUrl(specifications.get(i).specificationImg)).placeholder(R.mipmap.zhanwei2));
                    tvNum.setText(specifications.get(i).specificationPrice);
                    llPrice.setVisibility(View.VISIBLE);
                } else {
                    label.setBackgroundResource(R.drawable.shap_rectangle_color_clo_80ffffff_wrop);
                    label.setTextColor(ResourceUtils.getColor2(R.color.clo_262626));
                }
            } else {
                label.setBackgroundResource(R.drawable.shap_rectangle_color_clo_gray_wrop);
                label.setTextColor(ResourceUtils.getColor2(R.color.clo_868686));
            }
            fl.addView(view);
        }
    }

    /**
     * The share dialog gets the title, content, image and URL from the loaded details; getting
     * here needs a non-empty share URL.
     */
    private void showShare() {
        com.GarsaFen.vc.views.dialog.ShareDialog shareDialog = new com.GarsaFen.vc.views.dialog.ShareDialog(this, productDetailsEntity.shareTitle, productDetailsEntity.shareContent, productDetailsEntity.shareImage, productDetailsEntity.shareUrl, "");
        shareDialog.showWithSetup();
    }

    /**
     * Prepares a list nested inside an outer row. Nested scrolling is off so the outer list does
     * the scrolling. It also gets its own view pool, and a 600-view cache so its cells are not
     * recycled while the outer row is shown.
     */
    public void resoluteNestedScrollingRecycleViewInit(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(600);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
    }

    /**
     * Plain launch with a product id and the toast flag read into splikeBoolean.
     */
    public static void startUp(String productID, int splikeBoolean) {
        ActivityLauncher.startActivity(ProductDetailNormalActivity.class, intent -> {
            intent.putExtra(ProductDetailNormalActivity.PRODUCT_DETAILS_ID, productID);
            intent.putExtra(PRODUCT_TOAST_SPLIKE_NORMAL, splikeBoolean);
        });
    }

    /**
     * On API 22 and later, v must be an ImageView. A bitmap built from its drawing cache is kept
     * in BitmapHolder for the new screen's placeholder, and v is shared under the transition name
     * "abc". Older versions start the activity without a shared element.
     */
    public static void startUp(String productID, String image, int splikeStatus, Activity activity, View v) {
        Intent intent = new Intent(activity, ProductDetailNormalActivity.class);
        intent.putExtra(ProductDetailNormalActivity.PRODUCT_DETAILS_ID, productID);
        intent.putExtra(ProductDetailNormalActivity.PRODUCT_DETAILS_IMAGE, StringUtils2.normalizeUrl(image));
        intent.putExtra(ProductDetailNormalActivity.PRODUCT_TOAST_SPLIKE_NORMAL, splikeStatus);
        if (Build.VERSION.SDK_INT >= 22) {
            final ImageView imageView = (ImageView) v;
            imageView.setDrawingCacheEnabled(true);
            BitmapHolder.bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
            imageView.setDrawingCacheEnabled(false);
            activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, TransitionHelper.createSafeTransitionParticipants(activity, false, new Pair<>(v, "abc")
            )).toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Same as the shared-element launch with toast flag 0.
     */
    public static void startUp(String productID, String image, Activity activity, View v) {
        startUp(productID, image, 0, activity, v);
    }

    /**
     * Plain launch with toast flag 0.
     */
    public static void startUp(String productID) {
        startUp(productID, 0);
    }

    /**
     * Barcode launch with no product id, so onCreate takes the barcode branch of the details
     * request.
     */
    public static void startBarCodeUp(String barCode) {//条形码查商品
        ActivityLauncher.startActivity(ProductDetailNormalActivity.class, intent -> {
            intent.putExtra(ProductDetailNormalActivity.PRODUCT_BAR_CODE, barCode);
        });
    }

    /**
     * Settings for the description WebView: JavaScript on, a wide viewport in overview mode, no
     * cache, and file access off. Mixed content is allowed in compatibility mode from API 21.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSetting(@NonNull WebView webView) {
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        // 开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        // 按概览模式加载并使用宽视口
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        //如果加载的页面需要字体缩放，就需要 WebSettings类的setTextZoom（int textZoom）方法
        settings.setTextZoom(100);
        //设置适应屏幕,单列可使内容自适应手机屏幕宽度
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启DOM storage API功能
        settings.setDomStorageEnabled(true);
        // 开启database storage API功能
        settings.setDatabaseEnabled(true);
        // 开启Application Caches功能
        settings.setAppCacheEnabled(true);
        // 禁止访问文件
        settings.setAllowFileAccess(false);
        // 允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 加载图片
        settings.setLoadsImagesAutomatically(true);
        // 设置默认编码
        settings.setDefaultTextEncodingName("utf-8");
        // 设置标准字体族
        settings.setStandardFontFamily("");
        // 设置默认字体大小，可以根据需要调节
        settings.setDefaultFontSize(36);
        // 设置最小字体大小，可以根据需要调节
        settings.setMinimumFontSize(8);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // API 21
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }

    /**
     * 倒计时显示
     */
    public void updateView() {
        // endTime goes through the hour, minute and second formatters of DateUtils. Fields are
        // null-checked because only a spike header sets them.
        long hmsTime = endTime;

        if (tvHout != null) {
            tvHout.setText(DateUtils.formatHours(hmsTime));
        }
        if (tvMinutne != null) {
            tvMinutne.setText(DateUtils.formatMinutes(hmsTime));
        }
        if (tvSecond != null) {
            tvSecond.setText(DateUtils.formatSeconds(hmsTime));
        }
        // At zero the details are reloaded for the current id to pick up the new spike state, and
        // the countdown fields are hidden.
        if (hmsTime <= 0) { // 判断秒数是否为  0
            presenter.getProductDetailsPresenter(getStringProductId());
            if (tvHout != null) {
                tvHout.setVisibility(View.GONE);
            }
            if (tvMinutne != null) {
                tvMinutne.setVisibility(View.GONE);
            }
            if (tvSecond != null) {
                tvSecond.setVisibility(View.GONE);
            }
        } else {
            if (tvHout != null) {
                tvHout.setVisibility(View.VISIBLE);
            }
            if (tvMinutne != null) {
                tvMinutne.setVisibility(View.VISIBLE);
            }
            if (tvSecond != null) {
                tvSecond.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 计时器
     */
    private void reTimeCount() {
        // Each completion counts one second down, subscribes a fresh timer while time is left and
        // then refreshes. Every observer is registered in mDisposables so onDestroy can stop the
        // chain.
        Observable<Integer> timer = CountdownUtil.countdownSeconds(1, 1);
        // Only completion matters. onNext and onError do nothing, so an error ends the chain
        // without a reload.
        io.reactivex.observers.DisposableObserver<Integer> observer = new io.reactivex.observers.DisposableObserver<Integer>() {
            @Override
            public void onNext(@NonNull Integer o) {


            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {//完成
                // delete removes the finished observer without disposing it, so the set stays
                // small as the chain runs.
                mDisposables.delete(this);
                endTime--;
                // Example: endTime 2 completes to 1, starts a new timer and shows 1. That timer
                // completes to 0, starts nothing, and updateView sees 0 and reloads the details.
                if (endTime > 0) reTimeCount();
                updateView();
            }

        };
        timer.subscribe(observer);
        mDisposables.add(observer);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the live countdown observer, so no completion runs on a destroyed
        // screen.
        mDisposables.clear();//取消订阅，防止内存泄露
    }

    /**
     * Inner, not static, so it can read imageDetailsBitmap from the activity.
     */
    public class BannerViewHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<String> {
        private ImageView mImageView;
        private Context context;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.product_item_banner_item_padding, null);
            mImageView = view.findViewById(R.id.banner_image);
            this.context = context;
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            String iamgeUrl = StringUtils2.normalizeUrl(String.valueOf(data));
            // The first page can show the held bitmap directly. Every other page is loaded with
            // the normalized URL through the image loader configured in onCreate.
            if (position == 0 && null != imageDetailsBitmap) {
                mImageView.setImageBitmap(imageDetailsBitmap);
            } else {
                ImageLoader.getInstance().displayImage(iamgeUrl, mImageView);
            }
        }
    }

    //订阅方法，消息类型实体类
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShoppingTrolleyNum(ShoppingTrolleyNum shoppingTrolleyNum) {
        if (shoppingTrolleyNum.getNum() > 0) {
            tvShoppingNum.setVisibility(View.VISIBLE);
            tvShoppingNum.setText("" + shoppingTrolleyNum.getNum());
        } else {
            tvShoppingNum.setVisibility(View.GONE);
        }
    }

    /**
     * 抛物线动画
     */
    private void AddCartAnimation() {
        // Positions are taken in window coordinates and made relative to llLayoutContent, the
        // space the animation moves in.
        int[] start_location = new int[2];//父布局的坐标
        llLayoutContent.getLocationInWindow(start_location);
        int[] detail_location = new int[2];//商品图片的坐标
        ivGoodsDetail.getLocationInWindow(detail_location);
        int[] end_location = new int[2];// 购物车的坐标
        cbShooping.getLocationInWindow(end_location);

        // 开始掉落的商品的起始点：商品起始点-父布局起始点+该商品图片的一半
        float startX = detail_location[0] - start_location[0] + ivGoodsDetail.getWidth() / 2;
        float startY = detail_location[1] - start_location[1] + ivGoodsDetail.getHeight() / 2;

        // 购物车的位置：购物车起始点-父布局起始点+购物车图片的宽一半、高2/5
        float toX = end_location[0] - start_location[0] + cbShooping.getWidth() / 2;
        float toY = end_location[1] - start_location[1] + cbShooping.getHeight() * 2 / 5;

        // 创建第1个动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(280);//设置时间
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);//设置缩放
        scaleAnimation.setDuration(300L);//设置时间
        //TranslateAnimation(xFrom,xTo, yFrom,yTo)动画起始点p1(xFrom,yFrom)，动画结束p2(xTo,yTo)
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, toX - startX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setDuration(700L);
        translateAnimationX.setStartOffset(300L);// 动画播放延迟的时间

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, toY - startY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setDuration(700L);
        translateAnimationY.setStartOffset(300L);

        final AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimationX);
        animationSet.addAnimation(translateAnimationY);
        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                ivGoodsDetail.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end the image hides, the cart icon plays its scale animation and the
                // badge shows "1" only if it was hidden; otherwise the existing count stays.
                // LoginActivity.refreshShoppingTrolley is called last.
                ivGoodsDetail.setVisibility(View.INVISIBLE);
                ivGoodsDetail.clearAnimation();
                animationSet.cancel();
                animation.cancel();
                //购物车缩放动画
                final Animation animation1 = AnimationUtils.loadAnimation(ProductDetailNormalActivity.this, R.anim.shop_car_scale);
                cbShooping.startAnimation(animation1);
                if (tvShoppingNum.getVisibility() == View.GONE) {
                    tvShoppingNum.setVisibility(View.VISIBLE);
                    tvShoppingNum.setText("1");
                }
                LoginActivity.refreshShoppingTrolley();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Without fill-after the image snaps back to its layout position once the animation ends.
        animationSet.setFillAfter(false);
        ivGoodsDetail.startAnimation(animationSet);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and supportFinishAfterTransition follows.
        super.onBackPressed();
        supportFinishAfterTransition();
    }
}
