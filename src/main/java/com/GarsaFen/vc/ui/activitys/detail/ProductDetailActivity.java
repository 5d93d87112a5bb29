/*
 * Shows one product's detail page and lets the user buy from it. The presenter loads the product
 * by id or barcode. sendGoodsBean then fills the banner, prices, badges, promotions, coupons,
 * packages, recommendations and store info, while sendGoodsCompose and sendGoodsCommentBean add
 * package pricing and comments. Buy-now, add-to-cart and spec taps go through
 * showSpecOrComposeDialog, which opens one bottom sheet for either plain specifications or
 * packages; isRequestNet records which button opened it and decides what its confirm button does.
 * The sheet, the quantity buttons and the volume tiers all read and write commodityInfo,
 * specSelect, inventorySpecChoose and mediIndex. A muted, looping list player plays an optional
 * video in the first banner slot, and the time spent on each of the three tabs is measured and
 * reported.
 */
package com.GarsaFen.vc.ui.activitys.detail;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.GarsaFen.vc.views.SquareImageView;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.flowlayout.TagFlowLayout;
import com.aliyun.player.AliListPlayer;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.SpUtils;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.List;
import java.util.Timer;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;
import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.ui.baidumap.SelectAddressMainActivity;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.lorriria.lib.util.ToastUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import java.util.HashMap;
import java.util.Map;
import com.GarsaFen.vc.common.util.IntParser;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Iterator;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.ShoppingTrolleyActivity;
import com.GarsaFen.vc.views.dialog.ShareDialog;
import com.lorriria.lib.util.NetUtils;
import com.m7.imkfsdk.view.widget.PagerGridLayoutManager;
import com.m7.imkfsdk.view.widget.PagerGridSnapHelper;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import butterknife.ButterKnife;
import com.GarsaFen.vc.common.BitmapHolder;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyEntity;
import com.GarsaFen.vc.ui.mine.myRecord.FinishActivity;
import com.GarsaFen.vc.ui.product.details.ProductCartNumBean;
import com.GarsaFen.vc.views.loading.ProLoadingDialog;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import java.util.TimerTask;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import butterknife.OnClick;
import com.GarsaFen.vc.ui.activitys.promotions.ProductPromotionsActivity;
import com.GarsaFen.vc.ui.activitys.recommend.ProductRecommendActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.route_planning.RouteplanningActivity;
import com.lorriria.lib.util.PhoneUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import java.util.UUID;
import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import com.GarsaFen.vc.ui.mine.myCoupon.CounponFragment;
import com.GarsaFen.vc.ui.product.details.score.TransitionHelper;
import com.lorriria.lib.util.DateUtils;
import com.cb.ratingbar.CBRatingBar;
import android.graphics.SurfaceTexture;
import android.support.annotation.NonNull;
import android.view.Surface;
import android.view.TextureView;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailView, IAddProductCardView {

    /**
     * Intent extra keys. getProductId reads the id through PRODUCT_DETAILS_ID, while the startUp
     * launchers and onCreate write and read the same keys as literal strings, so a key changed
     * here must also be changed in those literals.
     */
    public static final String PRODUCT_DETAILS_ID = "productId";
    public static final String PRODUCT_DETAILS_IMAGE = "productImage";
    public static final String PRODUCT_BAR_CODE = "barcode";
    public static final String PRODUCT_DETAILS_TYPE = "productType";

    /**
     * Values for the productType extra, which onCreate stores in intentType. Any non-zero
     * intentType makes the back key and the back button post FinishActivity on the event bus
     * instead of finishing the page directly.
     */
    public static final int PRODUCT_TYPE_DEFAULT = 0;
    /**
     * 对应的商品类别是地址
     */
    public static final int PRODUCT_TYPE_ADDRESS = 1;
    /**
     * 对应的商品类别是店铺
     */
    public static final int PRODUCT_TYPE_STORE = 2;
    /**
     * Holds the same text as the extra key that carries the flash-sale status into splikeBoolean;
     * sendGoodsBean shows a toast for the values 1 and 2 when the product is no longer shown as a
     * flash sale.
     */
    public static final String PRODUCT_TOAST_SPLIKE_NORMAL = "SPLIKE_NORMAL";
    /**
     * 规格是选择商品
     */
    public static final int CHOOSE_SPECITIFATION_CHOOSE_1 = 1;
    /**
     * 规格是添加到购物车
     */
    public static final int CHOOSE_SPECITIFATION_ADD_CARD_2 = 2;
    /**
     * 规格是确认订单
     */
    public static final int CHOOSE_SPECITIFATION_SHOPPING_3 = 3;

    /**
     * Flash-sale countdown built by headSpinke. It is cancelled before a new one is created, so
     * repeated detail reloads never leave two timers writing the clock, and it is cancelled again
     * in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * A new Timer is created on each touch-up while the service icon is hidden. The FloatTask
     * scheduled on it shows the icon again after one second unless the next touch-down cancels it
     * first.
     */
    private Timer timer;
    /**
     * Package options delivered by sendGoodsCompose. While this list is non-empty, the package
     * sheet replaces the spec sheet, stock checks use the first or selected package, and the price
     * views show the package price range.
     */
    private List<ProductDetailComposeBean.ListBean> composeBeans;//套餐规格列表

    @BindView(R.id.clRoot)
    ConstraintLayout clRoot;//内容
    @BindView(R.id.cl_product_coupon)
    ConstraintLayout clProductCoupon;
    @BindView(R.id.ll_init)
    RelativeLayout llInit;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rvBanner)
    RecyclerView rvBanner;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    /**
     * Feeds the one-item-per-page banner pager; item 0 may be the video entry, and the rest are
     * gallery images.
     */
    private BannerAdapter bannerAdapter;
    /**
     * Cover image and play icon of the video banner item, captured when BannerAdapter binds
     * position 0. They stay null until then, which is why pausePlay and resumePlay check
     * bannerPlay before using it.
     */
    private ImageView bannerImg;
    private ImageView bannerPlay;
    @BindView(R.id.cl_product_promotions)
    ConstraintLayout clProductPromotions;
    @BindView(R.id.tv_product_promotions)
    TextView tvProductPromotions;
    @BindView(R.id.tv_product_limit)
    TextView tvProductLimit;
    @BindView(R.id.tv_product_promotions_tab)
    TextView tvProductPromotionsTab;
    @BindView(R.id.rv_product_desc)
    RecyclerView rvProductDesc;
    private DescAdapter descAdapter;
    @BindView(R.id.rv_product_course)
    RecyclerView rvProductCourse;
    private CourseAdapter courseAdapter;
    @BindView(R.id.fl_product_comment)
    TagFlowLayout flProductComment;
    @BindView(R.id.rv_product_comment)
    RecyclerView rvProductComment;
    private CommentAdapter commentAdapter;
    @BindView(R.id.rv_product_package)
    RecyclerView rvProductPackage;
    @BindView(R.id.rv_product_recommend)
    RecyclerView rvProductRecommend;
    @BindView(R.id.sv_product_detail)
    NestedScrollView svProductDetail;
    @BindView(R.id.tv_product_coupon1)
    TextView tvProductCoupon1;
    @BindView(R.id.tv_product_coupon2)
    TextView tvProductCoupon2;
    @BindView(R.id.tv_product_coupon3)
    TextView tvProductCoupon3;
    @BindView(R.id.ivPorductDetailLabel)
    ImageView ivPorductDetailLabel;
    @BindView(R.id.ivProductDetail)
    ImageView ivProductDetail;
    @BindView(R.id.rv_product_tag)
    RecyclerView rvProductTag;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minutne)
    TextView tvMinutne;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_product_current)
    TextView tvProductCurrent;
    @BindView(R.id.tv_title_spike)
    TextView tvTitleSpike;
    @BindView(R.id.tv_price_spike)
    TextView tvPriceSpike;
    @BindView(R.id.tv_original_price_spike)
    TextView tvOriginalPriceSpike;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;
    @BindView(R.id.cb_shooping)
    CheckBox cbShooping;
    @BindView(R.id.tv_shopping1)
    TextView tvShopping1;
    @BindView(R.id.cb_collect)
    CheckBox cbCollect;
    @BindView(R.id.cb_zixun)
    CheckBox cbZixun;
    @BindView(R.id.tv_shop_card)
    TextView tvShopCard;
    @BindView(R.id.ll_layout_bottom)
    LinearLayout llLayoutBottom;
    @BindView(R.id.ll_layout_content)
    RelativeLayout llLayoutContent;
    @BindView(R.id.iv_pic_top)
    ImageView ivPicTop;
    @BindView(R.id.iv_pic)
    SquareImageView ivPic;
    @BindView(R.id.iv_pic_bottom)
    ImageView ivPicBottom;
    @BindView(R.id.ll_product_comment_nums)
    LinearLayout llProductCommentNums;
    @BindView(R.id.tv_product_comment_nums)
    TextView tvProductCommentNums;
    @BindView(R.id.tv_product_comment_btn)
    TextView tvProductCommentBtn;
    @BindView(R.id.tv_product_recommend_btn)
    TextView tvProductRecommendBtn;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_goods_detail)
    ImageView ivGoodsDetail;
    @BindView(R.id.ll_exception_loading_error)
    LinearLayout llExceptionLoadingError;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.ll_product_desc)
    LinearLayout llProductDesc;
    @BindView(R.id.ll_product_comment)
    ConstraintLayout llProductComment;
    @BindView(R.id.ll_product_package)
    ConstraintLayout llProductPackage;
    @BindView(R.id.ll_product_package_more)
    LinearLayout llProductPackageMore;
    @BindView(R.id.ll_product_recommend)
    ConstraintLayout llProductRecommend;
    @BindView(R.id.ll_unline_goods)
    LinearLayout llUnlineGoods;
    @BindView(R.id.ll_unline_comment)
    LinearLayout llUnlineComment;
    @BindView(R.id.ll_unline_details)
    LinearLayout llUnlineDetails;
    @BindView(R.id.tv_product_full)
    TextView tvProductFull;
    @BindView(R.id.cl_product_promotions1)
    ConstraintLayout clProductPromotions1;
    @BindView(R.id.tv_product_promotions1)
    TextView tvProductPromotions1;
    @BindView(R.id.tv_shopping_num)
    TextView tvShoppingNum;
    @BindView(R.id.ll_init_image)
    LinearLayout llInitImage;
    @BindView(R.id.cl_product_course)
    ConstraintLayout clProductCourse;
    @BindView(R.id.cl_product_effect)
    ConstraintLayout clProductEffect;
    @BindView(R.id.tv_product_effect)
    TextView tvProductEffect;
    @BindView(R.id.tv_product_factory)
    TextView tvProductFactory;
    @BindView(R.id.ll_product_effect)
    LinearLayout llProductEffect;
    @BindView(R.id.v_product_effect)
    View vProductEffect;
    @BindView(R.id.ll_product_book)
    LinearLayout llProductBook;
    @BindView(R.id.ll_product_factory)
    LinearLayout llProductFactory;
    @BindView(R.id.ll_product_limit)
    LinearLayout llProductLimit;
    @BindView(R.id.tvTitleHint)
    TextView tvTitleHint;
    @BindView(R.id.tvTitleHint0)
    TextView tvTitleHint0;
    @BindView(R.id.tvTitleHint1)
    TextView tvTitleHint1;
    @BindView(R.id.tvTitleHint2)
    TextView tvTitleHint2;
    @BindView(R.id.llTitleHint)
    LinearLayout llTitleHint;
    @BindView(R.id.tvTitleHint11)
    TextView tvTitleHint11;
    @BindView(R.id.tvTitleHint22)
    TextView tvTitleHint22;
    @BindView(R.id.llTitleHint1)
    LinearLayout llTitleHint1;
    @BindView(R.id.llTitleHint2)
    LinearLayout llTitleHint2;
    @BindView(R.id.ll_product_format)
    LinearLayout llProductFormat;
    @BindView(R.id.tv_product_format)
    TextView tvProductFormat;
    @BindView(R.id.tvProductBook)
    TextView tvProductBook;
    @BindView(R.id.tvProductDelivery)
    TextView tvProductDelivery;
    /**
     * Volume-tier flow layout inside the selection sheet. It is assigned only when a sheet is
     * first built, so setMideLayout and spectifacationNums must not run before that.
     */
    private TagFlowLayout flMedi;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_product_address_title)
    TextView tvProductAddressTitle;
    @BindView(R.id.tv_product_address_address)
    TextView tvProductAddressAddress;
    @BindView(R.id.cl_product_address)
    ConstraintLayout clProductAddress;
    @BindView(R.id.cb_collect_nums)
    CheckBox cbCollectNums;
    @BindView(R.id.ivService)
    ImageView ivService;//客服
    @BindView(R.id.ll_spike)
    LinearLayout llSpike;
    @BindView(R.id.gSales)
    Group gSales;
    @BindView(R.id.tvSales)
    TextView tvSales;
    @BindView(R.id.cb_collect_nums_spike)
    CheckBox cbCollectNumsSpike;
    @BindView(R.id.tvSalesSpike)
    TextView tvSalesSpike;
    @BindView(R.id.tvDestine)
    TextView tvDestine;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvHint)
    TextView tvHint;
    /**
     * Transition image URL from the productImage extra. onCreate sets it to null when no
     * shared-element transition is used, and sendGoodsBean uses it as the video cover when there
     * is no gallery.
     */
    private String imageDetails;//详情图片
    /**
     * 判断进入详情的数据类型，0 是普通，1，是地址，2，是店铺
     */
    private int type;//当前选择的  0：商品 1：详情 2：评论
    /**
     * Set from the productType extra and again from activity results with request codes 1 and 2.
     * It is passed as "type" to the order screen and, when non-zero, changes how the page is
     * closed.
     */
    private int intentType;
    /**
     * Read from the BtoCType extra with default 1. The value 1 together with no known location
     * makes showAddressDialog block the page; the value is also sent as a string with every detail
     * request and picks the event names.
     */
    private int b2cType;//商品类型1：加入购物车和立即购买都需要定位后或选择自提点后才能操作
    /**
     * Created in createPresenter next to the main presenter; every add-to-cart path posts the
     * serialized item list through it.
     */
    private AddProductCardPresenter addProductCardPresenter;
    private RecommendAdapter recommendAdapter;
    private PackageAdapter packageAdapter;
    private PackagesAdapter packagesAdapter;
    private CouponAdapter couponAdapter;
    //规格点击
    private TextView tvSpecPrice;
    private TextView tvSpecNum;//数量
    private ImageView ivSpecAdd;
    private ImageView ivSpecRemove;
    /**
     * Shared by both sheet variants. Whichever of showSpecDialog or showComposeDialog runs first
     * builds it and wires its listeners; later calls from either method only show it again.
     */
    private BottomDialog specDialog;//规格
    private BottomDialog effectDialog;
    /**
     * Index of the chosen entry in detailBean's specifications or in composeBeans, depending on
     * the sheet variant. setMideChange, setMideLayout, spectifacationNums and the confirm handlers
     * all use it as an index into that list.
     */
    private int specSelect;//当前选择的规格
    private View llSpecBtn;
    private View tvSpecOk;//确定

    /**
     * Each of these dialogs is built on the first tap of its row and reused afterwards, with only
     * show() called on later taps.
     */
    private BottomDialog packageDialog;
    private BottomDialog bookDialog;
    private BottomDialog couponDialog;
    private BottomDialog addressDialog;// 选择地址
    private BookAdapter bookAdapter;
    private BottomDialog storeDialog;
    private StoreCardAdapter cardAdapter;
    private StoreImgAdapter imgAdapter;
    /**
     * Flash-sale status from the SPLIKE_NORMAL extra. sendGoodsBean resets it to 0 after showing
     * its toast, so later reloads do not repeat the message.
     */
    private int splikeBoolean;

    private ProductDetailBean detailBean;
    private ProductDetailCommentDialog commentDialog;

    private TagAdapter tagAdapter;
    /**
     * Created once in bindEvent and cleared and refilled by every sendGoodsBean. When slot 0 holds
     * the video, gallery indexes are shifted by one relative to it.
     */
    private List<ProductDetailBannerBean> bannerList;

    /**
     * -1 means no volume tier is selected; otherwise it holds the tier index last applied by
     * setMideChange. It is restored into the flow layout when a newly tapped tier is rejected for
     * exceeding stock.
     */
    private int mediIndex = -1;//当前选择的体积
    /**
     * Set when a spec tag is switched and the detail is re-requested, so that the next
     * sendGoodsBean rebuilds the volume tiers for the newly loaded goods.
     */
    private boolean refreshMide;
    /**
     * Computed in sendGoodsBean. It is true when volume tiers exist or when there is more than one
     * specification, and it then forces buy-now and add-to-cart through the selection sheet
     * instead of sending quantity 1 directly.
     */
    private boolean needShowDialog;
    /**
     * Name of the chosen spec or package, used in the "name,quantity" text written into
     * tvProductFormat by the confirm handlers.
     */
    private String specChooseName;
    /**
     * Stock string of the current spec or package. Several paths parse it with Integer.parseInt or
     * valueOf, so it must hold digits once a sheet has been built.
     */
    private String inventorySpecChoose;//当前选择的库存

    /**
     * The single order line edited by the sheet (commodityID and commodityQuantity). It is created
     * once and kept across sheet openings, so a chosen quantity survives closing and reopening the
     * sheet.
     */
    private commodityInfo commodityInfo;
    /**
     * Scroll container of the option list in the sheet; message 200 on handler caps its height.
     */
    private NestedScrollView nvList;
    /**
     * First gallery URL, normalised; passed as the product image when customer service is opened.
     */
    private String goodsImg;
    /**
     * Key under which the video URL is registered with the list player; the first tap on the video
     * calls moveTo with it.
     */
    private String randomUUID;

    /**
     * Callers set this right before showSpecOrComposeDialog; the sheet then shows either both
     * bottom buttons (1) or a single confirm button acting as add-to-cart (2) or buy-now (3).
     */
    private int isRequestNet = 1;//点击的类型 1：显示加入购物车和立即购买 2：加入购物车 3：立即购买
    /**
     * Comment page number. It is reset to 1 for a new filter or label and pre-incremented for
     * load-more.
     */
    private int page = 1;
    /**
     * False while the service icon is slid aside. dispatchTouchEvent reads it to decide whether to
     * hide the icon on a move or schedule showing it on touch-up.
     */
    private boolean isShowFloatImage = true;

    /**
     * Created in bindEvent before any banner binds, and stopped and released in onDestroy.
     */
    private AliListPlayer mAliListPlayer;
    /**
     * Starts as true, so the first resumePlay starts the player and the prepared listener does not
     * auto-start a video nobody asked for.
     */
    private boolean mIsPause = true;
    /**
     * Set by setOnBackground and cleared in onResume; the prepared listener and the first video
     * tap refuse to start playback while it is true.
     */
    private boolean mIsOnBackground;//是否在后台
    /**
     * True only when the pause was caused by scrolling the banner out of view, so scrolling back
     * resumes only playback that the scroll itself paused.
     */
    private boolean isScrollPause;
    /**
     * True until the user first taps the video. Before that, page changes do not touch the player
     * and resumePlay leaves the play icon visible.
     */
    private boolean isFirst = true;

    /**
     * Scroll offsets at which the comment and detail sections begin, measured after the first
     * banner image loads. While either is 0, scrolling does not switch the highlighted tab.
     */
    private int commentHeight;
    private int descHeight;
    /**
     * Horizontal slide of the service icon, measured once after layout by the listener at the end
     * of bindEvent.
     */
    private int moveDistance;
    /**
     * Vertical scroll offset of the detail scroll view. It drives the title bar transparency and
     * is reset to 0 when the goods tab scrolls back to the top.
     */
    private int overallXScroll;
    /**
     * Last touch Y seen by dispatchTouchEvent; updated on every move, so the 10 px test compares
     * consecutive move events.
     */
    private float startY;

    /**
     * Time stamps at which each tab was last entered. productBean and onPause subtract them from
     * the current time to report how long a tab was viewed.
     */
    private long time1;//商品
    private long time2;//详情
    private long time3;//评论

    /**
     * Time of the last touch-up that scheduled FloatTask; a touch-down within one second of it
     * cancels the pending reshow.
     */
    private long upTime;


    /**
     * Handles only message 200. Both sheet builders send it right after building, so the option
     * list inside nvList can be measured and capped at half the screen height.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                //列表高度不超过屏幕高度的一半，未完成布局时稍后再试
                if (nvList.getHeight() <= 0) {
                    // Height 0 means the list has not been laid out yet, so the same message is
                    // posted again after 100 ms until a real height exists.
                    handler.sendEmptyMessageDelayed(200, 100);
                } else {
                    // Example: with a 2000 px screen the cap is 1000 px. A list measured at 1300
                    // px is set to 1000 px and scrolls inside nvList, while a 700 px list keeps
                    // its height.
                    if (nvList.getHeight() > ScreenUtils.getScreenHeight() / 2) {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) nvList.getLayoutParams();
                        layoutParams.height = ScreenUtils.getScreenHeight() / 2;
                        nvList.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    };


    /**
     * 跳转至订单确认页面
     *
     * @param json 商品信息
     */
    private void forwardSubmitOrderActivity(String json) {
        // An empty stored token means no logged-in user. The login screen opens and no order
        // screen is started; the sheet buy buttons rely on this check rather than doing their own.
        String token = SpUtils.getString3(R.string.token);
        if (TextUtils.isEmpty(token)) {
            ActivityLauncher.startActivity(LoginActivity.class);
            return;
        }
        // The order screen gets the item list as JSON, the page's intentType, and whether the
        // store type is "1".
        ActivityLauncher.startActivity(SubmitOrderActivity.class, intent -> {
            intent.putExtra("commodityInfo", json);
            intent.putExtra("type", intentType);
            intent.putExtra("isO2O", TextUtils.equals("1", detailBean.getStoreType()));
        });
    }

    /**
     * Prefers the id inside the loaded detail, so after any reload later requests follow the id
     * the server returned. Before the first load it falls back to the productId extra, which is
     * empty when the page was opened by barcode; callers then send the barcode instead.
     */
    private String getProductId() {
        ProductDetailBean detailBean = this.detailBean;
        return detailBean != null ? detailBean.getGoodsId() : getIntent().getStringExtra(PRODUCT_DETAILS_ID);
    }


    //加载图片的Adapter
    private class DescAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private DescAdapter() {
            super(R.layout.product_detail_desc_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            Glide.with(ProductDetailActivity.this).load(StringUtils2.normalizeUrl(item)).placeholder(R.drawable.jiazaitu).error(R.drawable.jiazaitu).into((ImageView) helper.getView(R.id.iv_product_desc_item));
        }
    }


    //课程
    private class CourseAdapter extends BaseQuickAdapter<ProductDetailBean.VolumeListBean, BaseViewHolder> {

        private CourseAdapter() {
            super(R.layout.product_detail_course_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductDetailBean.VolumeListBean item) {
            helper.setText(R.id.tv_product_course_num, item.getTag()).setText(R.id.tv_product_course_content, item.getDesc());
        }
    }


    //图片列表
    private class StoreImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private StoreImgAdapter() {
            super(R.layout.product_detail_store_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            Glide.with(ProductDetailActivity.this)
                    .load(StringUtils2.normalizeUrl(item))
                    .placeholder(R.mipmap.zhanwei2)
                    .error(R.mipmap.zhanwei2)
                    .into((ImageView) helper.getView(R.id.ivItem));

            // BaseViewHolder.setGone keeps a view visible when the flag is true, so the left
            // spacer appears only on the first item and the right spacer only on the last, giving
            // outer padding at both ends.
            helper.setGone(R.id.vLeft, helper.getAdapterPosition() == 0)
                    .setGone(R.id.vRight, helper.getAdapterPosition() == getItemCount() - 1);
        }
    }


    /**
     * Same layout and spacing rules as the store photos, but filled with store qualification
     * images; its click opens the viewer with an extra true flag.
     */
    private class StoreCardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private StoreCardAdapter() {
            super(R.layout.product_detail_store_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            Glide.with(ProductDetailActivity.this)
                    .load(StringUtils2.normalizeUrl(item))
                    .placeholder(R.mipmap.zhanwei2)
                    .error(R.mipmap.zhanwei2)
                    .into((ImageView) helper.getView(R.id.ivItem));

            helper.setGone(R.id.vLeft, helper.getAdapterPosition() == 0)
                    .setGone(R.id.vRight, helper.getAdapterPosition() == getItemCount() - 1);
        }
    }


    /**
     * Instruction rows (title and value) in the manual dialog.
     */
    private class BookAdapter extends BaseQuickAdapter<ProductDetailBean.InstructionsBean, BaseViewHolder> {

        private BookAdapter() {
            super(R.layout.product_detail_book_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductDetailBean.InstructionsBean item) {
            // setVisible leaves the divider visible on every row except the last, where it becomes
            // invisible but keeps its space.
            helper.setText(R.id.tv_product_book_title, item.getTitle()).setText(R.id.tv_product_book_content, item.getValue())
                    .setVisible(R.id.v_product_book, helper.getAdapterPosition() != getItemCount() - 1);
        }
    }


    //标签
    private class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private TagAdapter() {
            super(R.layout.product_detail_tag_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_product_tag_item, item);
        }
    }

    /**
     * 秒杀头部：倒计时、价格与标题
     */
    private void headSpinke() {
        // Switches the header to the flash-sale block: the spike layout becomes visible and the
        // normal price and title header is hidden.
        llSpike.setVisibility(View.VISIBLE);
        clRoot.setVisibility(View.GONE);
        // Remaining seconds stay 0 unless the surplus-time string passes the StringUtils2 test.
        // With 0, updateView immediately hides the clock and requests the detail again.
        long second = 0;
        if (StringUtils2.isIpAddress(detailBean.getGoodsActivity().getSurplusTime())) {
            second = Long.parseLong(detailBean.getGoodsActivity().getSurplusTime());
        }
        updateView(second);
        // sendGoodsBean calls this method on every reload of a flash-sale product, so the old
        // countdown is cancelled first.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Example: a surplus time of "3725" gives 3,725,000 ms with a tick every 1000 ms. The
        // digits count down from 3725 seconds, and onFinish shows 0, which also reloads the
        // detail.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the milliseconds, so 3,724,600 ms left is shown as 3724
                // seconds.
                updateView(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                updateView(0);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        };
        countDownTimer.start();
        // Prices come from the detail only when there are no packages. With packages,
        // sendGoodsCompose writes a min-max range into tvPriceSpike and clears the original price
        // instead.
        if (composeBeans==null||composeBeans.isEmpty()){
            //售价
            if (!TextUtils.isEmpty(detailBean.getShopPrice())) {
                // The integer part gets the larger 24 size and the rest stays small. "59.90"
                // becomes "¥", "59" and ".90"; a price without a dot such as "59" becomes "¥",
                // "59" and ".00".
                if (detailBean.getShopPrice().contains(".")) {
                    SimplifySpanBuild builder1 = new SimplifySpanBuild();
                    builder1.append("¥");
                    builder1.append(new SpecialTextUnit(detailBean.getShopPrice().substring(0, detailBean.getShopPrice().indexOf(".")), 0, 24));
                    builder1.append(detailBean.getShopPrice().substring(detailBean.getShopPrice().indexOf(".")));
                    SpannableStringBuilder spannableString = builder1.build();
                    tvPriceSpike.setText(spannableString);
                } else {
                    SimplifySpanBuild builder1 = new SimplifySpanBuild();
                    builder1.append("¥");
                    builder1.append(new SpecialTextUnit(detailBean.getShopPrice(), 0, 24));
                    builder1.append(".00");
                    SpannableStringBuilder spannableString = builder1.build();
                    tvPriceSpike.setText(spannableString);
                }

            }
            //商品原价
            SimplifySpanBuild builder = new SimplifySpanBuild();
            // Market price drawn small and struck through, so it reads as the pre-sale price.
            SpecialTextUnit span = new SpecialTextUnit("¥" + detailBean.getMarketPrice(), 0, 12);
            span.useTextStrikeThrough();
            builder.append(span);
            SpannableStringBuilder spannableBuilder = builder.build();
            tvOriginalPriceSpike.setText(spannableBuilder);
        }
        SimplifySpanBuild builder = new SimplifySpanBuild();
        // The goods type title is drawn as a white label in front of the name. Its background
        // colour depends on whether the store type is "1".
        SpecialLabelUnit tv = new SpecialLabelUnit(detailBean.getGoods_type_title(),
                Color.WHITE,
                DensityUtil.sp2px(this, 10.0F),
                Color.parseColor(TextUtils.equals("1", detailBean.getStoreType()) ? "#FFFB360C" : "#FFF9A80C"));
        tv.setPadding(DensityUtil.dp2px(3.0F));
        tv.setLabelBgRadius((float) DensityUtil.dp2px(2.0F));
        tv.setGravity(2);
        builder.append(tv);
        builder.append(" " + detailBean.getGoodsName());
        SpannableStringBuilder spannableString = builder.build();
        tvTitleSpike.setText(spannableString);
    }

    /**
     * 客服图标平移并半透明收起
     *
     * @param distance 水平平移距离
     */
    private void hideFloatImage(int distance) {
        // Slides the service icon sideways by distance and fades it to half opacity over 300 ms.
        // isShowFloatImage becomes false so the next touch-up schedules FloatTask.
        isShowFloatImage = false;
        TranslateAnimation translate = new TranslateAnimation(0, distance, 0, 0);
        translate.setDuration(300);
        AlphaAnimation alpha = new AlphaAnimation(1, 0.5f);
        alpha.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        // fillAfter keeps the icon at the end position; without it the icon would jump back when
        // the animation ends.
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translate);
        animationSet.addAnimation(alpha);
        ivService.startAnimation(animationSet);
    }

    /**
     * 初始化列表播放器
     */
    private void initListPlayer() {
        // 创建列表播放器
        mAliListPlayer = AliPlayerFactory.createAliListPlayer(this);
        // 循环播放当前资源
        mAliListPlayer.setLoop(true);
        // 设置是否静音
        // 如果需要有声音,则设置false
        mAliListPlayer.setMute(true);
        // 获取配置
        PlayerConfig config = mAliListPlayer.getConfig();
        // true：表示停止播放的时候，清除最后一帧画面
        // false：表示停止播放的时候，保留最后一帧画面
        config.mClearFrameWhenStop = true;
        // 设置配置
        mAliListPlayer.setConfig(config);
        // Preparation finishing does not start playback by itself. It starts only while the page
        // wants playback (mIsPause false) and is in the foreground, so a video that finishes
        // preparing after the user paused or left stays stopped.
        mAliListPlayer.setOnPreparedListener(() -> {
            if (!mIsPause && !mIsOnBackground) {
                mAliListPlayer.start();
            }

        });

        // Once the first frame renders, the cover image and play icon are hidden so the
        // TextureView behind them shows the video.
        mAliListPlayer.setOnRenderingStartListener(() -> {
            dismissLoading();
            bannerPlay.setVisibility(View.GONE);
            bannerImg.setVisibility(View.GONE);
        });
        // 设置报错监听
        mAliListPlayer.setOnErrorListener(errorInfo -> {
            // On a player error, the cover and play icon come back so the user can retry by
            // tapping. The error code's name picks one of three toasts: I/O failure, stream not
            // found, or a generic message.
            dismissLoading();
            bannerPlay.setVisibility(View.VISIBLE);
            bannerImg.setVisibility(View.VISIBLE);
            String code = errorInfo.getCode().toString();
            switch (code) {
                case "ERROR_GENERAL_EIO":
                    ToastUtils.showToast("视频加载失败，请稍后重试");
                    break;
                case "ERROR_DEMUXER_OPENSTREAM":
                    ToastUtils.showToast("视频没有找到，先看看别的吧");
                    break;
                default:
                    ToastUtils.showToast("视频加载失败，请稍后重试！");
                    break;
            }
        });
    }

    private void pausePlay() {
        // Repeated calls do nothing while already paused. bannerPlay is null until the video
        // banner item has been bound.
        if (!mIsPause) {
            mIsPause = true;
            // 调用pause方法暂停播放
            mAliListPlayer.pause();
            if (bannerPlay != null) {
                bannerPlay.setVisibility(View.VISIBLE);
            }
        }
    }

    //商品
    private void productBean(View v) {
        // Highlights the given tab and reports how long the previous tab was viewed. The new tab's
        // stamp is taken now, and the stay event gets now minus the old tab's stamp. Example:
        // details entered at 10,000 ms and comment chosen at 14,500 ms sends the details label
        // with 4,500. Reselecting the current tab sends nothing, which matters because the scroll
        // listener calls this on every scroll step.
        switch (v.getId()) {
            case R.id.ll_goods:
                if (type != 0) {
                    time1 = System.currentTimeMillis();
                    Map<String, String> map = new HashMap<>();
                    map.put("type", type != 1 ? "评论" : "详情");
                    LoginActivity.umEvent(this, "GoodsDetail_stay", map, (int) (time1 - (type == 1 ? time2 : time3)));
                }
                // The underline shown under the chosen tab follows type; the other two indicators
                // become INVISIBLE so the tab widths stay the same.
                type = 0;
                llUnlineGoods.setVisibility(View.VISIBLE);
                llUnlineDetails.setVisibility(View.INVISIBLE);
                llUnlineComment.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_details:
                if (type != 1) {
                    time2 = System.currentTimeMillis();
                    Map<String, String> map = new HashMap<>();
                    map.put("type", type != 0 ? "评论" : "商品");
                    LoginActivity.umEvent(this, "GoodsDetail_stay", map, (int) (time2 - (type == 0 ? time1 : time3)));
                }
                type = 1;
                llUnlineGoods.setVisibility(View.INVISIBLE);
                llUnlineDetails.setVisibility(View.VISIBLE);
                llUnlineComment.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_comment:
                if (type != 2) {
                    time3 = System.currentTimeMillis();
                    Map<String, String> map = new HashMap<>();
                    map.put("type", type != 0 ? "详情" : "商品");
                    LoginActivity.umEvent(this, "GoodsDetail_stay", map, (int) (time3 - (type == 0 ? time1 : time2)));
                }
                type = 2;
                llUnlineGoods.setVisibility(View.INVISIBLE);
                llUnlineDetails.setVisibility(View.INVISIBLE);
                llUnlineComment.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * 设置选中的体积
     *
     * @param i
     */
    private void setMideChange(int i) {
        // Applies a volume-tier choice to the sheet. -1 clears it back to the base price of the
        // selected spec or package and quantity 1. Any other index takes that tier's count as the
        // quantity and its price as the displayed price, unless the count exceeds the current
        // stock; in that case the previous tier selection is put back and nothing else changes.
        ProductDetailBean.VolumeListBean volumeListBean;
        if (i == -1) {
            //取消选择
            mediIndex = -1;
            String price;
            // Without packages, specSelect indexes detailBean's specifications; with packages it
            // indexes composeBeans.
            if (composeBeans==null||composeBeans.isEmpty()){
                //当前规格的价格
                price = detailBean.getSpecifications().get(specSelect).getShopPrice();
            }else {
                //当前套餐的价格
                price = composeBeans.get(specSelect).getPrice();
            }
            if (!TextUtils.isEmpty(price)) {
                if (price.contains(".")) {
                    SimplifySpanBuild builder1 = new SimplifySpanBuild();
                    builder1.append("¥");
                    builder1.append(new SpecialTextUnit(price.substring(0, price.indexOf(".")), 0, 19));
                    builder1.append(price.substring(price.indexOf(".")));
                    SpannableStringBuilder spannableString = builder1.build();
                    tvSpecPrice.setText(spannableString);
                } else {
                    SimplifySpanBuild builder1 = new SimplifySpanBuild();
                    builder1.append("¥");
                    builder1.append(new SpecialTextUnit(price, 0, 19));
                    builder1.append(".00");
                    SpannableStringBuilder spannableString = builder1.build();
                    tvSpecPrice.setText(spannableString);
                }
            }
            // Clearing a tier returns to quantity 1, so the minus icon turns grey.
            commodityInfo.commodityQuantity = "1";
            tvSpecNum.setText("1");
            ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
        } else {
            // Tiers belong to the selected package when packages exist, otherwise to the detail.
            if (composeBeans!=null&&!composeBeans.isEmpty()){
                volumeListBean = composeBeans.get(specSelect).getVolumeList().get(i);
            }else {
                volumeListBean = detailBean.getVolumeList().get(i);
            }
            //判断是否超过库存
            if (Integer.parseInt(volumeListBean.getVolume_number())>Integer.parseInt(inventorySpecChoose)){
                // The flow layout has already changed its selection when this runs, so the
                // previous tier, or no tier, is reselected to match what is applied.
                if (mediIndex!=-1){
                    flMedi.getAdapter().setSelectedList(this.mediIndex);
                }else {
                    flMedi.getAdapter().setSelectedList();
                }
                ToastUtils.showToast("已超过最大库存数");
                return;
            }
            // Same price split as elsewhere, at size 19: "25.50" shows as "¥", "25" and ".50", and
            // "25" as "¥", "25" and ".00".
            if (!TextUtils.isEmpty(volumeListBean.getVolume_price())) {
                if (volumeListBean.getVolume_price().contains(".")) {
                    SimplifySpanBuild builder1 = new SimplifySpanBuild();
                    builder1.append("¥");
                    builder1.append(new SpecialTextUnit(volumeListBean.getVolume_price().substring(0, volumeListBean.getVolume_price().indexOf(".")), 0, 19));
                    builder1.append(volumeListBean.getVolume_price().substring(volumeListBean.getVolume_price().indexOf(".")));
                    SpannableStringBuilder spannableString = builder1.build();
                    tvSpecPrice.setText(spannableString);
                } else {
                    SimplifySpanBuild builder1 = new SimplifySpanBuild();
                    builder1.append("¥");
                    builder1.append(new SpecialTextUnit(volumeListBean.getVolume_price(), 0, 19));
                    builder1.append(".00");
                    SpannableStringBuilder spannableString = builder1.build();
                    tvSpecPrice.setText(spannableString);
                }
            }
            // Example: tier count "3" sets commodityQuantity and the number text to "3", and
            // because 3 > 1 the minus icon is drawn dark.
            commodityInfo.commodityQuantity = volumeListBean.getVolume_number();
            tvSpecNum.setText(volumeListBean.getVolume_number());
            if (Integer.parseInt(volumeListBean.getVolume_number()) > 1) {
                ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hei);
            } else {
                ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
            }
            // mediIndex changes only after a tier passes the stock test, so the rejection branch
            // can restore the last valid tier.
            mediIndex = i;
        }
    }

    /**
     * 设置体积布局
     */
    private void setMideLayout() {
        // Does nothing until a sheet exists. It rebuilds the tier flow from the selected package
        // or the detail whenever the selection changes or a reloaded detail arrives.
        if (specDialog != null) {
            List<ProductDetailBean.VolumeListBean> volumeList;
            if (composeBeans==null||composeBeans.isEmpty()){
                 volumeList = detailBean.getVolumeList();
            }else {
                volumeList = composeBeans.get(specSelect).getVolumeList();
            }
            // With no tiers, the label and the flow become INVISIBLE rather than GONE, so the
            // sheet keeps its height.
            if (volumeList == null || volumeList.isEmpty()) {
                specDialog.findViewById(R.id.tv_product_choose_medi).setVisibility(View.INVISIBLE);
                flMedi.setVisibility(View.INVISIBLE);
            } else {
                specDialog.findViewById(R.id.tv_product_choose_medi).setVisibility(View.VISIBLE);
                flMedi.setVisibility(View.VISIBLE);
                // A new adapter is set on every rebuild, so the tags always belong to the current
                // spec or package list.
                flMedi.setAdapter(new com.GarsaFen.vc.views.flowlayout.TagAdapter<ProductDetailBean.VolumeListBean>(volumeList
                ) {
                    @Override
                    public void onSelected(int position, View view) {
                        ((TextView) view).setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_f7391a));
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        ((TextView) view).setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_212123));
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public View getView(FlowLayout parent, int position, ProductDetailBean.VolumeListBean volumeListBean) {
                        TextView tv = (TextView) View.inflate(ProductDetailActivity.this,
                                R.layout.product_detail_medi_item, null);
                        // Each tier tag reads as its tag text followed by its description.
                        tv.setText(volumeListBean.getTag() + volumeListBean.getDesc());
                        return tv;
                    }
                });
            }
        }
    }

    /**
     * 设置应用前后台
     *
     * @param isOnBackground 是否在后台
     */
    private void setOnBackground(boolean isOnBackground) {
        // The only path into pausePlay and resumePlay that also records the background flag;
        // onPause calls it with true.
        this.mIsOnBackground = isOnBackground;
        if (isOnBackground) {
            pausePlay();
        } else {
            resumePlay();
        }
    }

    private void resumePlay() {
        // Acts only when paused, and calls start even if the video was never moved to. The play
        // icon stays visible until the first tap has cleared isFirst.
        if (mIsPause) {
            mIsPause = false;
            mAliListPlayer.start();
            if (bannerPlay != null && !isFirst) {
                bannerPlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示地址窗口
     */
    private void showAddressDialog() {
        // Only b2cType 1 without a known location needs an address. The dialog cannot be
        // cancelled, so the user either leaves the page or picks an address; the event method
        // reacts once a location is saved.
        if (b2cType == 1 && !CApp.hasLocation) {
            if (addressDialog == null) {
                // The first call only builds the dialog; later calls show it again if it is
                // hidden.
                addressDialog = new BottomDialog(this, R.layout.product_detail_address_dialog, Gravity.CENTER);
                addressDialog.setCancelable(false);
                addressDialog.setCanceledOnTouchOutside(false);
                // The card width is 70% of the screen: 1080 px gives 756 px.
                addressDialog.findViewById(R.id.llAddress).getLayoutParams().width = ScreenUtils.getScreenWidth() * 7 / 10;
                // Going back from the dialog also finishes the page, since the product cannot be
                // bought without a location.
                addressDialog.findViewById(R.id.tvToBack).setOnClickListener(v -> {
                    addressDialog.dismiss();
                    finish();
                });
                addressDialog.findViewById(R.id.tvToAddress).setOnClickListener(v -> {
                    ActivityLauncher.startActivity(SelectAddressMainActivity.class);
                });
            } else {
                if (!addressDialog.isShowing()) {
                    addressDialog.show();
                }
            }
        }

    }

    /**
     * Package variant of the selection sheet. The first call builds the sheet and wires every
     * control, seeding price, image, stock and id from the first package, so composeBeans must be
     * non-empty. Later calls only show it again; the bottom buttons are then set for the current
     * isRequestNet. Packages of type "1" act as single goods sent as an item list, and other
     * packages go to the order screen by package id.
     */
    @SuppressLint("SetTextI18n")
    private void showComposeDialog() {
        // The detail image is made INVISIBLE while the sheet is open; the dismiss listener sets it
        // to GONE.
        ivGoodsDetail.setVisibility(View.INVISIBLE);
        // The line item is created once with quantity 1 and reused, so a quantity chosen earlier
        // is kept when the sheet reopens.
        if (null == commodityInfo) {
            commodityInfo = new commodityInfo();
            commodityInfo.commodityQuantity = "1";
        }
        if (null == specDialog) {
            specDialog = new BottomDialog(this, R.layout.product_detail_choose_dialog, Gravity.BOTTOM);
            tvSpecPrice = specDialog.findViewById(R.id.tv_product_choose_price);
            llSpecBtn = specDialog.findViewById(R.id.ll_product_choose_btn);
            TextView tvProductSpec = specDialog.findViewById(R.id.tv_product_choose_spec);
            // Relabels the option header for packages, since both variants inflate the same
            // layout.
            tvProductSpec.setText("套餐");
            View tvCard = specDialog.findViewById(R.id.tv_product_choose_card);
            // Store type "1" with is_fictitious "1" hides add-to-cart in the sheet; sendGoodsBean
            // switches the bottom bar for the same case.
            if (TextUtils.equals("1", detailBean.getStoreType()) && TextUtils.equals("1", detailBean.getIs_fictitious())) {//O2O虚拟商品不显示加入购物车
                tvCard.setVisibility(View.GONE);
            }
            View tvBuy = specDialog.findViewById(R.id.tv_product_choose_buy);
            tvSpecOk = specDialog.findViewById(R.id.tv_product_choose_ok);
            ivSpecRemove = specDialog.findViewById(R.id.iv_product_choose_remove);
            ivSpecAdd = specDialog.findViewById(R.id.iv_product_choose_add);
            tvSpecNum = specDialog.findViewById(R.id.tv_product_choose_num);
            flMedi = specDialog.findViewById(R.id.fl_product_choose_medi);
            nvList = specDialog.findViewById(R.id.nvList);
            flMedi.setMaxSelectCount(1);

            // The first package decides whether the buttons start enabled, because the sheet opens
            // on it; an empty or "0" stock disables all three buttons.
            if (TextUtils.isEmpty(composeBeans.get(0).getStock()) || TextUtils.equals(composeBeans.get(0).getStock(), "0")) {
                //商品库存不足
                tvCard.setEnabled(false);
                tvBuy.setEnabled(false);
                tvSpecOk.setEnabled(false);
            } else {
                tvCard.setEnabled(true);
                tvBuy.setEnabled(true);
                tvSpecOk.setEnabled(true);
            }
            // The sheet always starts on the first package, matching the stock test and seeding
            // above.
            specSelect = 0;

            ImageView ivChoose = specDialog.findViewById(R.id.iv_product_choose);
            // The sheet image and the hidden detail image both show the first package's picture.
            ImageOptions imageOptions = ImageOptions.fromUrl(StringUtils2.normalizeUrl(composeBeans.get(0).getProductImage()));
            imageOptions.placeholder(R.mipmap.zhanwei2);
            ImageLoader2.load(this, ivChoose, imageOptions);
            ImageLoader2.load(activity, ivGoodsDetail, ImageOptions.fromUrl(StringUtils2.normalizeUrl(composeBeans.get(0).getProductImage())));

            // The cart button is enabled only for type "1" packages, which overrides the stock
            // result above.
            tvCard.setEnabled(TextUtils.equals("1",composeBeans.get(0).getType()));
            String textPrice = composeBeans.get(0).getPrice();
            if (!TextUtils.isEmpty(textPrice)) {
                if(textPrice.contains(".")){
                    SimplifySpanBuild builder = new SimplifySpanBuild();
                    builder.append("¥");
                    builder.append(new SpecialTextUnit(textPrice.substring(0,textPrice.indexOf(".")), 0,19.0f));
                    builder.append(textPrice.substring(textPrice.indexOf(".")));
                    tvSpecPrice.setText(builder.build());
                }else {
                    SimplifySpanBuild builder = new SimplifySpanBuild();
                    builder.append("¥");
                    builder.append(new SpecialTextUnit(textPrice, 0,19.0f));
                    builder.append(".00");
                    tvSpecPrice.setText(builder.build());
                }
            }
            // Seeds the line item, name and stock from the first package so the confirm paths work
            // before any tag is tapped.
            commodityInfo.commodityID = composeBeans.get(0).getProductid();
            specChooseName = composeBeans.get(0).getProuductName();
            inventorySpecChoose = composeBeans.get(0).getStock();

            TagFlowLayout flChoose = specDialog.findViewById(R.id.fl_product_choose_spec);
            flChoose.setMaxSelectCount(1);
            // The adapter colours tags from specSelect at build time: selectable and selected in
            // red with a stroke, selectable in dark text, zero stock in grey.
            flChoose.setAdapter(new com.GarsaFen.vc.views.flowlayout.TagAdapter<ProductDetailComposeBean.ListBean>(composeBeans) {
                @Override
                public View getView(FlowLayout parent, int position, ProductDetailComposeBean.ListBean bean) {
                    TextView mView = (TextView) View.inflate(ProductDetailActivity.this, R.layout.product_detail_choose_item, null);
                    mView.setText(bean.getProuductName());
                    // parseIntSafe is used here, so a missing or bad stock value counts as out of
                    // stock instead of throwing.
                    if (IntParser.parseIntSafe(bean.getStock()) > 0) {
                        if (specSelect == position) {
                            mView.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_f7391a));
                            mView.setBackgroundResource(R.drawable.shap_rectangle_color_size_f8ecec_stroke_e02318_wrop);
                        } else {
                            mView.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_212123));
                            mView.setBackgroundResource(R.drawable.shap_rectangle_color_clo_80ffffff_wrop);
                        }

                    } else {
                        mView.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_868686));
                        mView.setBackgroundResource(R.drawable.shap_rectangle_color_clo_80ffffff_wrop);
                    }

                    return mView;
                }
            });
            // Every click is consumed (true). The flow layout's own selection is not used to
            // choose packages; the views are restyled by hand below.
            flChoose.setOnTagClickListener((view1, position, parent) -> {
                // Tapping the current package or an out-of-stock package changes nothing.
                if (specSelect == position) {
                    return true;
                }
                if (IntParser.parseIntSafe(composeBeans.get(position).getStock()) == 0) {
                    return true;
                }
                // Switching packages recomputes cart availability for the new package's type.
                tvCard.setEnabled(TextUtils.equals("1",composeBeans.get(position).getType()));
                specChooseName = composeBeans.get(position).getProuductName();
                inventorySpecChoose = composeBeans.get(position).getStock();
                commodityInfo.commodityID = composeBeans.get(position).getProductid();
                // A new package starts at quantity 1; the plus icon is dark only if stock is above
                // 1. For example, stock "1" gives a grey plus.
                commodityInfo.commodityQuantity = "1";
                tvSpecNum.setText("1");
                ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
                // parseInt is safe here only because the zero-stock check above has already parsed
                // the same string without failure; a value such as "abc" would still throw in this
                // parseInt.
                if (Integer.parseInt(inventorySpecChoose) > 1) {
                    ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hei);
                } else {
                    ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hui);
                }

                //刷新商品图片
                ImageView ivChoose2 = specDialog.findViewById(R.id.iv_product_choose);
                ImageOptions imageOptions2 = ImageOptions.fromUrl(StringUtils2.normalizeUrl(composeBeans.get(position).getProductImage()));
                imageOptions2.placeholder(R.mipmap.zhanwei2);
                ImageLoader2.load(this, ivChoose2, imageOptions2);
                String textPrice1 = composeBeans.get(position).getPrice();
                if (!TextUtils.isEmpty(textPrice1)) {
                    if(textPrice1.contains(".")){
                        SimplifySpanBuild builder = new SimplifySpanBuild();
                        builder.append("¥");
                        builder.append(new SpecialTextUnit(textPrice1.substring(0,textPrice1.indexOf(".")), 0,19.0f));
                        builder.append(textPrice1.substring(textPrice1.indexOf(".")));
                        tvSpecPrice.setText(builder.build());
                    }else {
                        SimplifySpanBuild builder = new SimplifySpanBuild();
                        builder.append("¥");
                        builder.append(new SpecialTextUnit(textPrice1, 0,19.0f));
                        builder.append(".00");
                        tvSpecPrice.setText(builder.build());
                    }
                }
                // Old and new tag views are restyled directly because the adapter coloured them
                // from specSelect only when it was built.
                TextView mView = (TextView) flChoose.getTagViewAt(specSelect);
                mView.setTextColor(ContextCompat.getColor(this, R.color.clo_212123));
                flChoose.getTagViewAt(specSelect).setBackgroundResource(R.drawable.shap_rectangle_color_clo_80ffffff_wrop);
                mView = (TextView) flChoose.getTagViewAt(position);
                mView.setTextColor(ContextCompat.getColor(this, R.color.clo_f7391a));
                flChoose.getTagViewAt(position).setBackgroundResource(R.drawable.shap_rectangle_color_size_f8ecec_stroke_e02318_wrop);
                specSelect = position;
                // Must follow the specSelect update so the tiers are rebuilt for the newly chosen
                // package.
                setMideLayout();

                // In add-to-cart mode the single confirm button says confirm for single goods but
                // buy now for packages, because packages are sent to the order screen instead of
                // the cart.
                if (2 == isRequestNet) {
                    if (TextUtils.equals("1", composeBeans.get(specSelect).getType())) {
                        //加入购物车
                        ((TextView) tvSpecOk).setText("确定");
                    } else {
                        ((TextView) tvSpecOk).setText("立即购买");
                    }
                }
                return true;
            });
            // Marks the first package as selected in the flow layout to match specSelect 0.
            flChoose.getAdapter().setSelectedList(new int[]{specSelect});
            setMideLayout();
            // Caps the option list height once it has been laid out.
            handler.sendEmptyMessage(200);

            // The flow allows one selection, so the loop applies at most one tier; an empty set
            // clears the tier.
            flMedi.setOnSelectListener(selectPosSet -> {
                if (selectPosSet.isEmpty()) {
                    setMideChange(-1);
                    return;
                }

                Iterator iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    Integer index = (Integer) iterator.next();
                    setMideChange(index);
                }

            });

            // Both strings are parsed with Integer.valueOf, so the first package's stock must hold
            // digits when the sheet is built.
            int num = Integer.valueOf(commodityInfo.commodityQuantity);
            int inner = Integer.valueOf(inventorySpecChoose);
            if (num > 1) {
                ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hei);
            } else {
                ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
            }
            // The plus icon goes grey once quantity reaches stock: quantity 3 with stock 3 is
            // grey, and quantity 2 with stock 3 is dark.
            if (null != commodityInfo && inner > 0) {
                if (num >= inner) {
                    ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hui);
                } else {
                    ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hei);
                }
            }
            if (null != commodityInfo) {
                tvSpecNum.setText(commodityInfo.commodityQuantity);
            }
            specDialog.findViewById(R.id.iv_product_choose_close).setOnClickListener(view1 -> specDialog.dismiss());
            specDialog.findViewById(R.id.iv_product_choose_remove).setOnClickListener(view12 -> spectifacationNums(false));
            specDialog.findViewById(R.id.iv_product_choose_add).setOnClickListener(view13 -> spectifacationNums(true));
            // Single confirm button used in modes 2 and 3. It requires a login token and stock on
            // the selected package before doing anything else.
            tvSpecOk.setOnClickListener(view14 -> {
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    ActivityLauncher.startActivity(LoginActivity.class);
                    return;
                }
                // An empty or "0" stock on the selected package blocks the action with the
                // out-of-stock toast and leaves the sheet open.
                if (TextUtils.isEmpty(composeBeans.get(specSelect).getStock()) || TextUtils.equals(composeBeans.get(specSelect).getStock(), "0")) {
                    //商品库存不足
                    ToastUtils.showToast("该商品库存不足");
                    return;
                }
                if (null != commodityInfo) {
                    // commodityQuantity is copied from tvSpecNum before the label is set, so it
                    // shows the quantity chosen in this click.
                    commodityInfo.commodityQuantity = tvSpecNum.getText().toString();
                    tvProductFormat.setText(specChooseName + "," + commodityInfo.commodityQuantity + "件");
                    // In cart mode, single goods are sent to the cart as a one-element JSON list
                    // with the store type, and the matching O2O or B2C add-cart event is reported.
                    if (2 == isRequestNet) {//加入购物车
                        if (TextUtils.equals("1", composeBeans.get(specSelect).getType())) {
                            ArrayList<commodityInfo> list = new ArrayList<>();
                            list.add(commodityInfo);
                            String commodity = new Gson().toJson(list);
                            addProductCardPresenter.requestAddShooppCardPresenter(commodity, null, null,
                                    detailBean.getStoreType());
                            HashMap<String, Object> eventMap = new HashMap<>();
                            eventMap.put("goodsID", detailBean.getGoodsId());

                            LoginActivity.umEvent(this, TextUtils.equals("1", detailBean.getStoreType()) ? "O2O_add_cart" : "B2C_add_cart", eventMap);
                        } else {
                            // 套餐
                            ActivityLauncher.startActivityWithExtras(SubmitOrderActivity.class, intent -> {
                                // Packages bypass the cart: the order screen receives the package
                                // id, intentType and whether b2cType is 1.
                                intent.putExtra("giftPackageId", composeBeans.get(specSelect).getProductid());
                                intent.putExtra("type", intentType);
                                intent.putExtra("isO2O", b2cType == 1);
                            });
                        }
                    } else if (3 == isRequestNet) {//立即购买
                        // Buy-now for single goods goes through forwardSubmitOrderActivity with
                        // the quantity shown in the sheet.
                        if (TextUtils.equals("1", composeBeans.get(specSelect).getType())) {//单品
                            if (null != commodityInfo) {
                                commodityInfo.commodityQuantity = tvSpecNum.getText().toString();
                                ArrayList<commodityInfo> list = new ArrayList<>();
                                list.add(commodityInfo);
                                forwardSubmitOrderActivity(new Gson().toJson(list));
                            }
                        } else {//套餐
                            ActivityLauncher.startActivityWithExtras(SubmitOrderActivity.class, intent -> {
                                intent.putExtra("giftPackageId", composeBeans.get(specSelect).getProductid());
                                intent.putExtra("type", intentType);
                                intent.putExtra("isO2O", b2cType == 1);
                            });
                        }
                    }
                }
                // The sheet closes after either mode completes; the early returns above leave it
                // open.
                if (null != specDialog) {
                    specDialog.dismiss();
                }
            });
            // Cart button, shown only in mode 1. It has no login check of its own and posts the
            // item with its current quantity.
            tvCard.setOnClickListener(v -> {
                if (null != commodityInfo) {
                    if (TextUtils.isEmpty(composeBeans.get(specSelect).getStock()) || TextUtils.equals(composeBeans.get(specSelect).getStock(), "0")) {
                        //商品库存不足
                        ToastUtils.showToast("该商品库存不足");
                        return;
                    }
                    // The summary text reads "name,quantity" followed by the unit character.
                    tvProductFormat.setText(specChooseName + "," + commodityInfo.commodityQuantity + "件");
                    commodityInfo.commodityQuantity = tvSpecNum.getText().toString();
                    ArrayList<commodityInfo> list = new ArrayList<>();
                    list.add(commodityInfo);
                    String commodity = new Gson().toJson(list);
                    addProductCardPresenter.requestAddShooppCardPresenter(commodity, null, null, detailBean.getStoreType());
                    HashMap<String, Object> eventMap = new HashMap<>();
                    eventMap.put("goodsID", composeBeans.get(specSelect).getProductid());
                    LoginActivity.umEvent(this, TextUtils.equals("1", detailBean.getStoreType()) ? "O2O_add_cart" : "B2C_add_cart", eventMap);
                }
                specDialog.dismiss();
            });

            // Buy button, shown only in mode 1. Single goods go through
            // forwardSubmitOrderActivity, which checks login; packages open the order screen by
            // package id.
            tvBuy.setOnClickListener(v -> {
                if (TextUtils.isEmpty(composeBeans.get(specSelect).getStock()) || TextUtils.equals(composeBeans.get(specSelect).getStock(), "0")) {
                    //商品库存不足
                    ToastUtils.showToast("该商品库存不足");
                    return;
                }
                // Type "1" marks a package that behaves as a single item.
                if (TextUtils.equals("1", composeBeans.get(specSelect).getType())) {//单品
                    if (null != commodityInfo) {
                        commodityInfo.commodityQuantity = tvSpecNum.getText().toString();
                        ArrayList<commodityInfo> list = new ArrayList<>();
                        list.add(commodityInfo);
                        forwardSubmitOrderActivity(new Gson().toJson(list));
                    }
                } else {//套餐
                    ActivityLauncher.startActivityWithExtras(SubmitOrderActivity.class, intent -> {
                        intent.putExtra("giftPackageId", composeBeans.get(specSelect).getProductid());
                        intent.putExtra("type", intentType);
                        intent.putExtra("isO2O", b2cType == 1);
                    });
                }
                specDialog.dismiss();
            });
            // Hides the detail image again when the sheet closes, whichever way it was closed.
            specDialog.setOnDismissListener(dialog -> ivGoodsDetail.setVisibility(View.GONE));
        } else {
            specDialog.show();
        }

        // Mode 1 shows the cart and buy pair and hides the single confirm button; modes 2 and 3 do
        // the reverse.
        if (1 == isRequestNet) {
            tvSpecOk.setVisibility(View.INVISIBLE);
            llSpecBtn.setVisibility(View.VISIBLE);

        } else {
            tvSpecOk.setVisibility(View.VISIBLE);
            llSpecBtn.setVisibility(View.GONE);
            // Matches the label logic in the tag click: in cart mode a non-single package shows
            // buy now, and everything else shows confirm.
            if (2 == isRequestNet && !TextUtils.equals("1", composeBeans.get(specSelect).getType())) {

                ((TextView) tvSpecOk).setText("立即购买");
            } else {

                ((TextView) tvSpecOk).setText("确定");
            }
        }
    }

    private void showFloatImage(int startX) {
        // Reverses hideFloatImage: the icon slides back from startX to its place and returns to
        // full opacity over 300 ms.
        isShowFloatImage = true;
        TranslateAnimation animation = new TranslateAnimation(startX, 0, 0, 0);
        animation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);
        alphaAnimation.setDuration(300);
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(animation);
        set.addAnimation(alphaAnimation);
        ivService.startAnimation(set);
    }

    /**
     * Chooses the package sheet when packages exist and the spec sheet otherwise; both share
     * specDialog, so the first variant built is the one reused.
     */
    private void showSpecOrComposeDialog() {
        if (composeBeans != null && !composeBeans.isEmpty()) {
            showComposeDialog();
        } else {
            showSpecDialog();
        }
    }

    // 增减商品数量
    private void spectifacationNums(boolean add) {
        // Steps the quantity in the sheet by one within 1 to stock, then selects the tier matching
        // the new quantity. Example with tier counts 1, 3 and 5 and stock 10: going from 4 to 5
        // selects index 2 and applies it through setMideChange, which sets that tier's price.
        if (tvSpecNum != null) {
            String numStr = tvSpecNum.getText().toString();
            int num = 0;
            int inventory = 0;

            // A parse failure prints the stack trace and leaves num and inventory at 0, so a plus
            // tap then fails the stock test.
            if (!TextUtils.isEmpty(numStr)) {
                try {
                    num = Integer.valueOf(numStr);
                    // Stock is parsed only when a line item exists; otherwise inventory stays 0.
                    if (commodityInfo != null) {
                        inventory = Integer.valueOf(inventorySpecChoose);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Tiers come from the selected package or from the detail, as in setMideLayout.
            List<ProductDetailBean.VolumeListBean> volumeList;
            if (composeBeans != null && !composeBeans.isEmpty()) {
                volumeList = composeBeans.get(specSelect).getVolumeList();
            } else {
                volumeList = detailBean.getVolumeList();
            }

            // Raising the quantity is refused once it would pass stock.
            if (add) {// 添加物品数量
                num++;
                // Example: stock 3 at quantity 3 gives 4 > 3, so the over-stock toast appears, the
                // plus turns grey and the number stays 3.
                if (num > inventory) {
                    ToastUtils.showToast("已超过最大库存数");
                    ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hui);
                    return;
                } else {
                    // Tiers are matched only when the tier flow is visible and has an adapter,
                    // meaning the current choice has tiers.
                    if (volumeList != null && !volumeList.isEmpty() && flMedi.getVisibility() == View.VISIBLE && flMedi.getAdapter() != null) {
                        int select = -1;
                        // Scans from the last tier down and stops at the first whose count is at
                        // most num, so the highest such index wins.
                        for (int i = volumeList.size() - 1; i >= 0; i--) {
                            if (num >= Integer.parseInt(volumeList.get(i).getVolume_number())) {
                                select = i;
                                break;
                            }
                        }
                        // When no tier is small enough while increasing, the current tier
                        // selection is left untouched.
                        if (select != -1) {
                            flMedi.getAdapter().setSelectedList(new int[]{select});
                            setMideChange(select);
                        }
                    }
                }
            } else {//减少数量
                // Lowering the quantity below 1 is refused, and the minus icon stays grey.
                num--;
                if (num < 1) {
                    ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
                    return;
                } else {
                    if (volumeList != null && !volumeList.isEmpty() && flMedi.getVisibility() == View.VISIBLE && flMedi.getAdapter() != null) {
                        int select = -1;
                        for (int i = volumeList.size() - 1; i >= 0; i--) {
                            if (num >= Integer.parseInt(volumeList.get(i).getVolume_number())) {
                                select = i;
                                break;
                            }
                        }
                        // When decreasing and no tier fits, the selection is cleared and
                        // setMideChange(-1) restores the base price.
                        if (select != -1) {
                            flMedi.getAdapter().setSelectedList(new int[]{select});
                        } else {
                            flMedi.getAdapter().setSelectedList();
                        }
                        // Runs for both outcomes of the scan; -1 resets to the base price.
                        setMideChange(select);
                    }
                }
            }
            // Dark minus only above 1; dark plus only below stock, and only when stock is known to
            // be positive.
            if (num > 1) {
                ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hei);
            } else {
                ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
            }
            if (commodityInfo != null) {
                if (inventory > 0) {
                    if (num >= inventory) {
                        ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hui);
                    } else {
                        ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hei);
                    }
                }
            }
            // Written last, so the number shown is the stepped count even after setMideChange has
            // set the tier's count.
            tvSpecNum.setText(String.valueOf(num));
        }
    }

    /* 选择规格 */
    private void showSpecDialog() {
        // Spec variant of the selection sheet. It returns quietly before the detail has loaded.
        // The first call builds and wires the sheet, starting on the spec whose goods id equals
        // the loaded goods id; later calls only show it. Picking another spec requests the detail
        // for that spec's goods id, and the reload then refreshes stock, tiers and page.
        if (detailBean == null) return;
        // The detail image is made INVISIBLE while the sheet is open; the dismiss listener sets it
        // to GONE.
        ivGoodsDetail.setVisibility(View.INVISIBLE);
        if (commodityInfo == null) {
            commodityInfo = new commodityInfo();
            commodityInfo.commodityQuantity = "1";
        }
        // Specifications are taken from the detail loaded at build time; a reload after a spec
        // switch does not rebuild this list.
        if (specDialog == null) {
            List<ProductDetailBean.SpecificationsBean> specifications = detailBean.getSpecifications();
            specDialog = new BottomDialog(this, R.layout.product_detail_choose_dialog, Gravity.BOTTOM);
            tvSpecPrice = specDialog.findViewById(R.id.tv_product_choose_price);
            llSpecBtn = specDialog.findViewById(R.id.ll_product_choose_btn);
            View tvSpecCard = specDialog.findViewById(R.id.tv_product_choose_card);
            // O2O virtual goods (store type "1" and is_fictitious "1") hide the cart button.
            if (TextUtils.equals("1", detailBean.getStoreType()) && TextUtils.equals("1", detailBean.getIs_fictitious())) {
                tvSpecCard.setVisibility(View.GONE);
            }
            View tvSpecBuy = specDialog.findViewById(R.id.tv_product_choose_buy);
            tvSpecOk = specDialog.findViewById(R.id.tv_product_choose_ok);
            ivSpecRemove = specDialog.findViewById(R.id.iv_product_choose_remove);
            ivSpecAdd = specDialog.findViewById(R.id.iv_product_choose_add);
            tvSpecNum = specDialog.findViewById(R.id.tv_product_choose_num);
            flMedi = specDialog.findViewById(R.id.fl_product_choose_medi);
            nvList = specDialog.findViewById(R.id.nvList);
            flMedi.setMaxSelectCount(1);

            // The buttons follow the loaded detail's inventory, and the same test guards the click
            // handlers below.
            if (TextUtils.isEmpty(detailBean.getInventory()) || TextUtils.equals(detailBean.getInventory(), "0")) {
                tvSpecCard.setEnabled(false);
                tvSpecBuy.setEnabled(false);
            } else {
                tvSpecCard.setEnabled(true);
                tvSpecBuy.setEnabled(true);
            }
            // Without specifications, the sheet shows the first gallery image and sells the
            // detail's own goods id with its inventory; no spec tags are set up.
            if (specifications == null || specifications.isEmpty()) {
                //没有规格
                if (detailBean.getGoodsGallery() != null && !detailBean.getGoodsGallery().isEmpty()) {
                    ImageView ivSpecGoods = specDialog.findViewById(R.id.iv_product_choose);
                    ImageOptions options = ImageOptions.of(StringUtils2.normalizeUrl(detailBean.getGoodsGallery().get(0)));
                    options.placeholder(R.mipmap.zhanwei2);
                    ImageLoader2.load(this, ivSpecGoods, options);
                }
                commodityInfo.commodityID = detailBean.getGoodsId();
                inventorySpecChoose = detailBean.getInventory();
            } else {
                // The spec matching the loaded goods id becomes the starting selection. If none
                // matches, specSelect keeps its previous value and the price and name are not set
                // here.
                for (int i = 0; i < specifications.size(); i++) {
                    ProductDetailBean.SpecificationsBean specificationsBean = specifications.get(i);
                    if (TextUtils.equals(detailBean.getGoodsId(), specificationsBean.getGoodsId())) {
                        specSelect = i;
                        ImageView ivSpecGoods = specDialog.findViewById(R.id.iv_product_choose);
                        ImageOptions options = ImageOptions.of(StringUtils2.normalizeUrl(specificationsBean.getImg()));
                        options.placeholder(R.mipmap.zhanwei2);
                        ImageLoader2.load(this, ivSpecGoods, options);

                        // The hidden detail image shows the same picture as the sheet.
                        ImageLoader2.load(activity, ivGoodsDetail, ImageOptions.of(StringUtils2.normalizeUrl(specificationsBean.getImg())));

                        String shopPrice = specificationsBean.getShopPrice();
                        if (!TextUtils.isEmpty(shopPrice)) {
                            SpannableStringBuilder span;
                            if (shopPrice.contains(".")) {
                                SimplifySpanBuild priceBuild = new SimplifySpanBuild();
                                priceBuild.append("¥");
                                priceBuild.append(new SpecialTextUnit(shopPrice.substring(0, shopPrice.indexOf(".")), 0, 19.0F));
                                priceBuild.append(shopPrice.substring(shopPrice.indexOf(".")));
                                span = priceBuild.build();
                                tvSpecPrice.setText(span);
                            } else {
                                SimplifySpanBuild priceBuild = new SimplifySpanBuild();
                                priceBuild.append("¥");
                                priceBuild.append(new SpecialTextUnit(shopPrice, 0, 19.0F));
                                priceBuild.append(".00");
                                span = priceBuild.build();
                                tvSpecPrice.setText(span);
                            }

                        }
                        commodityInfo.commodityID = specificationsBean.getGoodsId();
                        specChooseName = specificationsBean.getGoodsName();
                        inventorySpecChoose = specificationsBean.getInventory();
                        break;
                    }
                }
                TagFlowLayout fl_product_choose_spec = specDialog.findViewById(R.id.fl_product_choose_spec);
                fl_product_choose_spec.setMaxSelectCount(1);
                // Tag colours are computed from specSelect when the adapter builds the views:
                // selected and in stock in red with a stroke, in stock in dark text, zero stock in
                // grey.
                fl_product_choose_spec.setAdapter(new com.GarsaFen.vc.views.flowlayout.TagAdapter<ProductDetailBean.SpecificationsBean>(specifications) {
                    @Override
                    public View getView(FlowLayout parent, int position, ProductDetailBean.SpecificationsBean specificationsBean) {
                        TextView tv = (TextView) View.inflate(ProductDetailActivity.this, R.layout.product_detail_choose_item, null);

                        tv.setText(specificationsBean.getGoodsName());
                        // 商品尺码 （1：有库存，默认颜色；2：库存为0，灰色）
                        int inventory = IntParser.parseIntSafe(specifications.get(position).getInventory());
                        if (inventory > 0) {
                            if (specSelect == position) {
                                tv.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_f7391a));
                                tv.setBackgroundResource(R.drawable.shap_rectangle_color_size_f8ecec_stroke_e02318_wrop);
                            } else {
                                tv.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_212123));
                                tv.setBackgroundResource(R.drawable.shap_rectangle_color_clo_80ffffff_wrop);
                            }
                        } else {
                            tv.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_868686));
                            tv.setBackgroundResource(R.drawable.shap_rectangle_color_clo_80ffffff_wrop);
                        }
                        return tv;
                    }
                });
                // Every click is consumed; an already selected tag or a tag with zero inventory is
                // ignored.
                fl_product_choose_spec.setOnTagClickListener((view, position, parent) -> {
                    if (specSelect == position) {
                        return true;
                    }
                    ProductDetailBean.SpecificationsBean specificationsBean = specifications.get(position);
                    // parseIntSafe makes an empty or non-numeric inventory block the tag rather
                    // than throw.
                    if (IntParser.parseIntSafe(specificationsBean.getInventory()) == 0) {
                        return true;
                    }

                    // Switching spec resets the quantity to 1 and updates the name, stock and
                    // goods id used by the confirm paths.
                    specChooseName = specificationsBean.getGoodsName();
                    inventorySpecChoose = specificationsBean.getInventory();
                    commodityInfo.commodityID = specificationsBean.getGoodsId();
                    commodityInfo.commodityQuantity = "1";
                    tvSpecNum.setText("1");
                    ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
                    if (Integer.parseInt(inventorySpecChoose) > 1) {
                        ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hei);
                    } else {
                        ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hui);
                    }
                    ImageView ivSpecGoods = specDialog.findViewById(R.id.iv_product_choose);
                    ImageOptions options = ImageOptions.of(StringUtils2.normalizeUrl(specifications.get(position).getImg()));
                    options.placeholder(R.mipmap.zhanwei2);
                    ImageLoader2.load(this, ivSpecGoods, options);

                    String shopPrice = specifications.get(position).getShopPrice();
                    if (!TextUtils.isEmpty(shopPrice)) {
                        SpannableStringBuilder span;
                        if (shopPrice.contains(".")) {
                            SimplifySpanBuild priceBuild = new SimplifySpanBuild();
                            priceBuild.append("¥");
                            priceBuild.append(new SpecialTextUnit(shopPrice.substring(0, shopPrice.indexOf(".")), 0, 19.0F));
                            priceBuild.append(shopPrice.substring(shopPrice.indexOf(".")));
                            span = priceBuild.build();
                            tvSpecPrice.setText(span);
                        } else {
                            SimplifySpanBuild priceBuild = new SimplifySpanBuild();
                            priceBuild.append("¥");
                            priceBuild.append(new SpecialTextUnit(shopPrice, 0, 19.0F));
                            priceBuild.append(".00");
                            span = priceBuild.build();
                            tvSpecPrice.setText(span);
                        }

                    }
                    // Old and new tag views are restyled directly, since the adapter coloured them
                    // only at build time.
                    TextView textView = (TextView) fl_product_choose_spec.getTagViewAt(specSelect);
                    textView.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_212123));
                    fl_product_choose_spec.getTagViewAt(specSelect).setBackgroundResource(R.drawable.shap_rectangle_color_clo_80ffffff_wrop);

                    TextView tv = (TextView) fl_product_choose_spec.getTagViewAt(position);
                    tv.setTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.clo_f7391a));
                    fl_product_choose_spec.getTagViewAt(position).setBackgroundResource(R.drawable.shap_rectangle_color_size_f8ecec_stroke_e02318_wrop);
                    specSelect = position;
                    // Tells the next sendGoodsBean to rebuild the volume tiers for the spec being
                    // loaded.
                    refreshMide = true;
                    // The detail is reloaded for the new spec's goods id. Its inventory then
                    // replaces detailBean and drives the stock checks in the handlers below.
                    presenter.getGoodsDetail(commodityInfo.commodityID, "", b2cType + "");
                    return true;
                });
                // Marks the starting spec as selected in the flow layout.
                fl_product_choose_spec.getAdapter().setSelectedList(specSelect);
                setMideLayout();
                handler.sendEmptyMessage(200);
            }
            // One selection at most: an empty set clears the tier, otherwise the selected index is
            // applied.
            flMedi.setOnSelectListener(selectPosSet -> {
                if (selectPosSet.isEmpty()) {
                    setMideChange(-1);
                } else {
                    for (Integer integer : selectPosSet) {
                        setMideChange(integer);
                    }
                }
            });

            // Both parses need digit strings; with no specifications the stock comes from the
            // detail's inventory.
            int num = Integer.valueOf(commodityInfo.commodityQuantity);
            int allNum = Integer.valueOf(inventorySpecChoose);

            if (num > 1) {
                ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hei);
            } else {
                ivSpecRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
            }
            if (commodityInfo != null) {
                if (allNum > 0) {
                    if (num >= allNum) {
                        ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hui);
                    } else {
                        ivSpecAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hei);
                    }
                }
            }

            if (commodityInfo != null) {
                tvSpecNum.setText(commodityInfo.commodityQuantity);
            }
            specDialog.findViewById(R.id.iv_product_choose_close).setOnClickListener(v -> specDialog.dismiss());
            specDialog.findViewById(R.id.iv_product_choose_remove).setOnClickListener(v -> spectifacationNums(false));
            specDialog.findViewById(R.id.iv_product_choose_add).setOnClickListener(v -> spectifacationNums(true));

            // Single confirm button used in modes 2 and 3. It needs a login token and a non-empty,
            // non-"0" inventory on the loaded detail.
            tvSpecOk.setOnClickListener(v -> {
                String token = SpUtils.getString3(R.string.token);
                if (TextUtils.isEmpty(token)) {
                    ActivityLauncher.startActivity(LoginActivity.class);
                    return;
                }

                // The stock test uses the detail rather than the spec entry, which matches the
                // selected spec once its reload has arrived.
                if (TextUtils.isEmpty(detailBean.getInventory()) || TextUtils.equals(detailBean.getInventory(), "0")) {
                    ToastUtils.showToast("该商品库存不足");
                    return;
                }

                if (commodityInfo != null) {
                    tvProductFormat.setText(specChooseName + "," + commodityInfo.commodityQuantity + "件");
                    commodityInfo.commodityQuantity = tvSpecNum.getText().toString();
                    // Mode 2 adds the one-element JSON list to the cart and reports the O2O or B2C
                    // add-cart event; mode 3 goes to order confirmation.
                    if (2 == isRequestNet) {
                        List<commodityInfo> commodityInfoList = new ArrayList();
                        commodityInfoList.add(commodityInfo);
                        String commodityInfoJson = new Gson().toJson(commodityInfoList);
                        addProductCardPresenter.requestAddShooppCardPresenter(commodityInfoJson, null, null, detailBean.getStoreType());
                        //友盟统计
                        Map<String, Object> map = new HashMap<>();
                        map.put("goodsID", detailBean.getGoodsId());
                        LoginActivity.umEvent(ProductDetailActivity.this, TextUtils.equals("1", detailBean.getStoreType()) ? "O2O_add_cart" : "B2C_add_cart", map);
                    } else if (3 == isRequestNet) {
                        //立即购买
                        if (commodityInfo != null) {
                            // The quantity is read from the number text, which spectifacationNums
                            // and setMideChange keep current.
                            commodityInfo.commodityQuantity = tvSpecNum.getText().toString();
                            List<commodityInfo> commodityInfoList = new ArrayList();
                            commodityInfoList.add(commodityInfo);
                            forwardSubmitOrderActivity(new Gson().toJson(commodityInfoList));
                        }
                    }
                }
                // The sheet closes after the action; the early returns keep it open.
                if (specDialog != null) {
                    specDialog.dismiss();
                }
            });
            // Cart button of the mode 1 pair. It is guarded by the detail inventory, then posts
            // the item with the quantity shown.
            tvSpecCard.setOnClickListener(v -> {
                if (commodityInfo != null) {
                    if (TextUtils.isEmpty(detailBean.getInventory()) || TextUtils.equals(detailBean.getInventory(), "0")) {
                        ToastUtils.showToast("该商品库存不足");
                        return;
                    }
                    tvProductFormat.setText(specChooseName + "," + commodityInfo.commodityQuantity + "件");
                    commodityInfo.commodityQuantity = tvSpecNum.getText().toString();
                    //加入购物车
                    List<commodityInfo> commodityInfoList = new ArrayList();
                    commodityInfoList.add(commodityInfo);
                    String commodityInfoJson = new Gson().toJson(commodityInfoList);
                    addProductCardPresenter.requestAddShooppCardPresenter(commodityInfoJson, null, null, detailBean.getStoreType());
                    //友盟统计
                    Map<String, Object> map = new HashMap<>();
                    map.put("goodsID", detailBean.getGoodsId());
                    LoginActivity.umEvent(ProductDetailActivity.this, TextUtils.equals("1", detailBean.getStoreType()) ? "O2O_add_cart" : "B2C_add_cart", map);
                }

                specDialog.dismiss();
            });
            // Buy button of the mode 1 pair. forwardSubmitOrderActivity handles the login check.
            tvSpecBuy.setOnClickListener(v -> {
                if (TextUtils.isEmpty(detailBean.getInventory()) || TextUtils.equals(detailBean.getInventory(), "0")) {
                    ToastUtils.showToast("该商品库存不足");
                    return;
                }
                if (commodityInfo != null) {
                    commodityInfo.commodityQuantity = tvSpecNum.getText().toString();
                    List<commodityInfo> commodityInfoList = new ArrayList();
                    commodityInfoList.add(commodityInfo);
                    forwardSubmitOrderActivity(new Gson().toJson(commodityInfoList));
                }

                specDialog.dismiss();
            });
            specDialog.setOnDismissListener(dialog -> ivGoodsDetail.setVisibility(View.GONE));
        } else {
            specDialog.show();
        }
        // Mode 1 shows the cart and buy pair; modes 2 and 3 show the single confirm button.
        if (1 == isRequestNet) {
            tvSpecOk.setVisibility(View.INVISIBLE);
            llSpecBtn.setVisibility(View.VISIBLE);
        } else {
            tvSpecOk.setVisibility(View.VISIBLE);
            llSpecBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Plain launcher without a transition or BtoCType, so onCreate falls back to b2cType 1.
     */
    public static void startUp(String productId, int SPLIKE_NORMAL, int productType) {
        ActivityLauncher.startActivity(ProductDetailActivity.class, intent -> {
            intent.putExtra("productId", productId);
            intent.putExtra("SPLIKE_NORMAL", SPLIKE_NORMAL);
            intent.putExtra("productType", productType);
        });
    }

    /**
     * Wires the lists, adapters and listeners once, then schedules the first detail request. The
     * player is created first because binding the video banner passes its surface to the player.
     * bannerList is created before the request, which is posted with a 240 ms delay, because
     * sendGoodsBean clears and fills that list.
     */
    @Override
    @SuppressLint("RestrictedApi")
    protected void bindEvent() {
        initListPlayer();
        bannerAdapter = new BannerAdapter();
        // One row and one column give one banner per page, and the snap helper makes swipes land
        // on whole pages.
        PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager(1, 1, PagerGridLayoutManager.HORIZONTAL);
        rvBanner.setLayoutManager(pagerGridLayoutManager);
        rvBanner.setAdapter(bannerAdapter);
        // Snaps the banner list to whole pages, so onPageSelect reports the page now in view.
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper(); //设置滚动辅助工具
        pageSnapHelper.attachToRecyclerView(rvBanner);
        pagerGridLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
            }

            @Override
            public void onPageSelect(int pageIndex) {
                // The page index is 0-based and the counter 1-based. When slot 0 is the video and
                // the user has started it once, leaving page 0 pauses it and returning resumes it.
                if (detailBean != null) {
                    tvProductCurrent.setText(String.valueOf(pageIndex + 1));
                    // getItem(0) exists here because detailBean is set only by sendGoodsBean,
                    // which fills the banner list before this can fire.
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
        // Video taps: the first one moves the player to the registered URL key, and the prepared
        // listener starts it because mIsPause is now false; later taps toggle pause and resume.
        // Image taps open the big-image viewer.
        bannerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (bannerAdapter.getItem(position).isVideo()) {
                // The first start is refused while in the background, leaving isFirst true so a
                // later tap can still start it.
                if (isFirst) {
                    if (mIsPause && !mIsOnBackground) {
                        isFirst = false;
                        mIsPause = false;
                        // moveTo loads the URL registered under randomUUID in sendGoodsBean.
                        mAliListPlayer.moveTo(randomUUID);
                        Map<String, Object> map = new HashMap<>();
                        map.put("title", detailBean.getGoodsName());
                        LoginActivity.umEvent(this, "GoodsDetail_Video_click",map);
                    }
                } else {
                    // Only a resume reports the video-click event; a pause does not.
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
                    // The gallery list has no video entry, so the position is shifted when slot 0
                    // is the video. Example: video plus three images, tapping position 2 opens
                    // gallery index 1.
                    position = bannerList.get(0).isVideo() ? position - 1 : position;
                    BigImgDisplayActivity.startUp(detailBean.getGoodsGallery(), position);
                }
            }

        });
        // Tags scroll horizontally and do not take part in the outer nested scrolling.
        tagAdapter = new TagAdapter();
        LinearLayoutManager tagLayoutManager = new LinearLayoutManager(this);
        tagLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Nested scrolling is off on the inner lists so the outer NestedScrollView does all the
        // scrolling.
        rvProductTag.setNestedScrollingEnabled(false);
        rvProductTag.setLayoutManager(tagLayoutManager);
        rvProductTag.setAdapter(tagAdapter);

        courseAdapter = new CourseAdapter();
        // A tag row tap opens the selection sheet with both bottom buttons, once the detail is
        // loaded.
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (detailBean == null) {
                return;
            }
            isRequestNet = 1;
            showSpecOrComposeDialog();
        });
        rvProductCourse.setLayoutManager(new LinearLayoutManager(this));
        rvProductCourse.setAdapter(courseAdapter);

        couponAdapter = new CouponAdapter();
        // The empty view shows inside the coupon dialog when the product has no coupons.
        couponAdapter.setEmptyView(View.inflate(this, R.layout.product_coupon_empty, null));
        // Claiming requires login and is skipped for coupons already marked claimed ("1").
        // getCouponsView receives the coupon id and position when the claim succeeds.
        couponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                ActivityLauncher.startActivity(LoginActivity.class);
            } else {
                // isGet "1" marks a claimed coupon.
                if (!TextUtils.equals("1", couponAdapter.getItem(position).getIsGet())) {
                    presenter.getCouponsPresenter(detailBean.getGoodsId(), couponAdapter.getItem(position).getCouponsID(), position);
                }
            }
        });

        bookAdapter = new BookAdapter();
        imgAdapter = new StoreImgAdapter();
        // Opens the viewer on the store photo list at the tapped index.
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (detailBean != null) {
                BigImgDisplayActivity.startUp(detailBean.getStoreInfo().getStoreImg(), position);
            }
        });

        cardAdapter = new StoreCardAdapter();
        // Qualification images open with the extra true flag; store photos do not pass it.
        cardAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (detailBean != null) {
                BigImgDisplayActivity.startUp(detailBean.getStoreInfo().getStoreQualifications(), position, true);
            }
        });

        packageAdapter = new PackageAdapter();
        packagesAdapter = new PackagesAdapter();
        // Package buy buttons need login, then open the order screen by package id; the event name
        // depends on b2cType.
        packageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                ActivityLauncher.startActivity(LoginActivity.class);
            } else {
                LoginActivity.umEvent(this, b2cType == 1 ? "GoodsDetail_Combination_click":"B2C_GoodsDetail_Combination_click");
                ActivityLauncher.startActivity(SubmitOrderActivity.class, intent -> {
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
        // A recommendation opens another detail page with a shared-element transition from its
        // image. The store type is passed through when it is an integer string, and 1 otherwise.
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

        // Focus is requested on the description list with touch focus disabled on it.
        descAdapter = new DescAdapter();
        rvProductDesc.setNestedScrollingEnabled(false);
        // Turning off focus in touch mode keeps the image list from grabbing focus.
        rvProductDesc.setFocusableInTouchMode(false);
        rvProductDesc.requestFocus();
        rvProductDesc.setLayoutManager(new LinearLayoutManager(this));
        rvProductDesc.setAdapter(descAdapter);

        commentAdapter = new CommentAdapter();
        rvProductComment.setNestedScrollingEnabled(false);
        rvProductComment.setLayoutManager(new LinearLayoutManager(this));
        rvProductComment.setAdapter(commentAdapter);

        // The comment dialog's bottom bar repeats the page actions by number: 1 share, 2 customer
        // service, 3 collect, 4 cart, 5 add to cart, 6 buy now. Its filter and load-more callbacks
        // drive comment paging.
        commentDialog = new ProductDetailCommentDialog(ProductDetailActivity.this, new ProductDetailCommentDialog.OnClickListener() {
            @Override
            public void onClick(int action) {
                switch (action) {
                    case 1:  //分享
                        // Sharing needs a share URL; the extra path carries the product id and
                        // b2cType.
                        if (detailBean != null && !TextUtils.isEmpty(detailBean.getShareUrl())) {
                            new ShareDialog(ProductDetailActivity.this, detailBean.getShareTitle(),
                                    detailBean.getShareContent(), detailBean.getShareImage(), detailBean.getShareUrl(),
                                    "goodPages/pages/goodsdetail?goodsId=" + getProductId() + "&type=" + b2cType).showWithSetup();
                        }
                        break;
                    case 2:  //客服
                       // Passes the title, spec text, first image and shop price to
                       // OrderDetailsActivity.goKf.
                       OrderDetailsActivity.goKf(ProductDetailActivity.this,1,0,tvProductTitle.getText().toString()
                               ,"规格："+tvProductFormat.getText().toString(),goodsImg,"¥" + detailBean.getShopPrice(),"","","商品详情客服");
                        break;
                    case 3: //收藏
                        // Without a login the collect box is unchecked again and the login screen
                        // opens.
                        if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                            cbCollect.setChecked(false);
                            ActivityLauncher.startActivity(LoginActivity.class);
                            return;
                        }
                        if (detailBean == null) return;
                        // "1" means already collected, so "2" is sent; otherwise "1" is sent.
                        // respCollectProduct applies the answer.
                        String value = "1";
                        if (TextUtils.equals(detailBean.getIsCollect(), "1")) {
                            value = "2";
                        }
                        presenter.requestProductCollectionPresenter(getProductId(), value);
                        break;
                    case 4:  //购物车
                        startActivity(new Intent(ProductDetailActivity.this, ShoppingTrolleyActivity.class));
                        break;
                    case 5: //加入购物车
                        // Same rules as the page's add-to-cart button: stock of the first package
                        // or of the detail, then either the sheet in mode 2 or a direct add of
                        // quantity 1.
                        if (detailBean == null) return;
                        String number = "";
                        boolean hasCompose = false;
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
                        // The sheet is needed when packages exist or when tiers or several specs
                        // exist.
                        if (hasCompose || needShowDialog) {
                            isRequestNet = 2;
                            showSpecOrComposeDialog();
                        } else {
                            // The direct path sends the loaded goods id with quantity 1.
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
                        // Same rules as the page's buy button, opening the sheet in mode 3 when a
                        // choice is needed.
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
                        // Otherwise the one-item list goes to order confirmation through the login
                        // check.
                        if (hasC || needShowDialog) {
                            isRequestNet = 3;
                            showSpecOrComposeDialog();
                        } else {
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
                // A new filter restarts at page 1; the barcode is sent only when there is no
                // product id.
                showLoading();
                if (TextUtils.isEmpty(getProductId())) {
                    String barCode = getIntent().getStringExtra("barcode");
                    // The last argument false routes the result into the dialog instead of the
                    // page's comment section.
                    presenter.getGoodsComment(getProductId(), barCode, filter, content, page = 1, false);
                } else {
                    presenter.getGoodsComment(getProductId(), "", filter, content, page = 1, false);
                }
            }

            @Override
            public void onDismiss() {
                // The page title is shown only while the comment dialog is open.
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
                // Load-more increments page before sending, so the first load-more asks for page
                // 2.
                showLoading();
                if (TextUtils.isEmpty(getProductId())) {
                    String barCode = getIntent().getStringExtra("barcode");
                    presenter.getGoodsComment(getProductId(), barCode, filter, content, ++page, false);
                } else {
                    presenter.getGoodsComment(getProductId(), "", filter, content, ++page, false);
                }
            }
        });

        // The scroll view's hit rectangle is filled once and then reused as the output of the
        // banner visibility check below.
        Rect scrollBounds = new Rect();
        svProductDetail.getHitRect(scrollBounds);//scrollBounds即为当前可见区域

        // On every scroll step this updates the title bar look, keeps the tab highlight in step
        // with the visible section, and pauses or resumes the banner video.
        svProductDetail.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The offset is read from the view rather than from scrollY.
            overallXScroll = v.computeVerticalScrollOffset();
            // At the top the title bar is transparent, its title hidden and the round dark-backed
            // icons used.
            if (overallXScroll <= 0) { //设置标题的背景颜色
                StatusBarUtil.setStatusBarAlpha(this, 0, llLayoutContent);
                StatusBarUtil.setLightMode(this);
                llTitle.setVisibility(View.INVISIBLE);
                tvDestine.setVisibility(View.GONE);
                ivBack.setImageResource(R.mipmap.jifenshangcheng_xiangqing_fanhui);
                ivShare.setImageResource(R.mipmap.jifenshangcheng_xiangqing_fenxiang);
                rlBack.setBackgroundResource(R.drawable.bg_color_40000000_oval);
                rlShare.setBackgroundResource(R.drawable.bg_color_40000000_oval);
            } else if (overallXScroll > 0 && overallXScroll <= 640) {
                // Alpha grows linearly up to 640 px: an offset of 320 gives 320 / 640 × 255 =
                // 127.5, cast to 127.
                int alpha = (int) (Float.valueOf(overallXScroll) / 640 * 255);
                StatusBarUtil.setStatusBarAlpha(this, alpha, llLayoutContent);
                llLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                // The delivery hint strip is shown only when no city is set or b2cType is 2, and
                // fades in with the same alpha.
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
                // Beyond 640 px the bar is fully opaque, and plain icons without the round
                // background are used.
                int alpha = (int) 255;
                StatusBarUtil.setStatusBarAlpha(this, alpha, llLayoutContent);
                llLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                if (!CApp.hasCity || b2cType==2){
                    tvDestine.setVisibility(View.VISIBLE);
                    tvDestine.setBackgroundColor(Color.argb(alpha, 254, 245, 228));
                }
                llTitle.setVisibility(View.VISIBLE);
                // Dark icons are swapped in for the opaque bar.
                ivBack.setImageResource(R.mipmap.zhuce_fanhui);
                ivShare.setImageResource(R.mipmap.zixun_fenxiang);
                rlBack.setBackgroundResource(0);
                rlShare.setBackgroundResource(0);
            }

            // Once both section offsets are measured, the highlighted tab follows scrollY.
            // Example: with offsets 1500 and 3000, scrollY 2000 highlights details.
            if (descHeight > 0 && commentHeight > 0) {
                if (scrollY < descHeight) {
                    productBean(llGoods);
                } else if (scrollY < commentHeight) {
                    productBean(llDetails);
                } else {
                    productBean(llComment);
                }
            }
            // getLocalVisibleRect is false once the banner is fully off screen.
            if (rvBanner.getLocalVisibleRect(scrollBounds)) {
                if (isScrollPause && mIsPause) {
                    isScrollPause = false;
                    resumePlay();
                }
            } else {
                // Pausing here sets isScrollPause, so playback resumes on the way back only if
                // scrolling stopped it.
                if (!mIsPause) {
                    isScrollPause = true;
                    pausePlay();
                }
            }
        });
        // Must exist before sendGoodsBean runs, which is posted below.
        bannerList = new ArrayList<>();
        // Without a network the placeholder is replaced by the error panel, whose tap retries the
        // load.
        if (NetUtils.isNetworkConnected()){
            // The request is posted with the same 240 ms as the shared-element transitions set up
            // in onCreate; it uses the barcode extra when there is no product id.
            ivGoodsDetail.postDelayed(() -> {
                if (TextUtils.isEmpty(getProductId())) {
                    String barCode = getIntent().getStringExtra("barcode");
                    presenter.getGoodsDetail("", barCode, b2cType + "");
                } else {
                    presenter.getGoodsDetail(getProductId(), "", b2cType + "");
                }
                // The cart count is requested only for a logged-in user.
                if (!TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    presenter.getCartNum();
                }
            }, 240);
        }else {
            // The loading placeholder is hidden and the error panel shown so the user can retry.
            llInit.setVisibility(View.GONE);
            llExceptionLoadingError.setVisibility(View.VISIBLE);
        }
        // Display metrics are read once; their screen width feeds the slide distance below.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Measure once after layout: distance from the service icon's center to the right screen edge
        ivService.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: screen width 1080, icon right edge 1040 and icon width 120 give 1080 −
                // 1040 + 60 = 100 px.
                moveDistance = dm.widthPixels - ivService.getRight() + ivService.getWidth() / 2;
                // The listener removes itself so the distance is measured only once.
                ivService.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    @Override
    public void cartListView(ShoppingTrolleyEntity entity) {
        // The badge shows how many trolley entries came back.
        tvShoppingNum.setVisibility(View.VISIBLE);
        tvShoppingNum.setText(entity.getShoppingTrolleys().size() + "");
    }

    //滑动时隐藏悬浮图，抬起一秒后再显示
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the service icon while the finger moves and shows it again one second after the
        // finger lifts; the event is always passed on afterwards.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch within a second of the last qualifying touch-up cancels the pending
                // reshow, so quick repeated swipes keep the icon hidden.
                if (System.currentTimeMillis() - upTime < 1000) {
                    timer.cancel();
                }
                startY = ev.getY();
                break;
            // The reshow is scheduled only while the icon is hidden.
            case MotionEvent.ACTION_UP:
                if (!isShowFloatImage) {
                    upTime = System.currentTimeMillis();
                    timer = new Timer();
                    timer.schedule(new FloatTask(), 1000);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // More than 10 px between successive touch events counts as a swipe.
                if (Math.abs(startY - ev.getY()) > 10 && isShowFloatImage) {
                    hideFloatImage(moveDistance);
                }
                startY = ev.getY();
                break;
        }
        // Touch handling above never consumes the event, so scrolling and clicks work as usual.
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String msg) {
        // A saved location either reloads the detail or, when no address is known yet, keeps the
        // address dialog up.
        if (TextUtils.equals("locationSaveSuccess", msg)) {
            // The address dialog is closed first, then the detail is reloaded, or the error panel
            // is shown when offline.
            if (CApp.hasAddress) {
                if (addressDialog != null && addressDialog.isShowing()) {
                    addressDialog.dismiss();
                }
                if (NetUtils.isNetworkAvailable()) {
                    if (TextUtils.isEmpty(getProductId())) {
                        String barcode = getIntent().getStringExtra("barcode");
                        presenter.getGoodsDetail("", barcode, b2cType + "");
                    } else {
                        presenter.getGoodsDetail(getProductId(), "", b2cType + "");
                    }
                } else {
                    llInit.setVisibility(View.GONE);
                    llExceptionLoadingError.setVisibility(View.VISIBLE);
                }
            } else {
                // When the dialog was never built, showAddressDialog builds it, and only when
                // b2cType is 1 without a location.
                if (addressDialog == null) {
                    showAddressDialog();
                } else if (!addressDialog.isShowing()) {
                    addressDialog.show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes take a new intentType from the result and reload the detail; code 2
        // falls back to 0 when no data is returned.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                intentType = data.getIntExtra("type", 0);
                presenter.getGoodsDetail(getProductId(), "", b2cType + "");
            } else if (requestCode == 2) {
                if (data != null) {
                    intentType = data.getIntExtra("type", 0);
                } else {
                    intentType = 0;
                }
                presenter.getGoodsDetail(getProductId(), "", b2cType + "");
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Universal Image Loader is configured before anything else, because the comment picture
        // rows load through its singleton: memory and disk caching, MD5 file names, LIFO task
        // order, lowered thread priority.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(defaultOptions)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
        // Reads the transition image, the productType and the flash-sale status extras before the
        // transition setup, which depends on the image.
        imageDetails = getIntent().getStringExtra("productImage");
        intentType = getIntent().getIntExtra("productType", 0);
        splikeBoolean = getIntent().getIntExtra("SPLIKE_NORMAL", 0);
        // Window features must be requested before content is set, so the transition is set up
        // before super.onCreate. It runs only with a transition image on API 21 or higher,
        // animating bounds of the iv_pic view over 240 ms.
        if (!TextUtils.isEmpty(imageDetails) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //启动新页面的进入动画
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            //添加了一个transition
            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setDuration(240);
            changeBounds.addTarget(R.id.iv_pic);
            ChangeClipBounds changeClipBounds = new ChangeClipBounds();
            changeClipBounds.setDuration(240);
            getWindow().setSharedElementEnterTransition(changeBounds);
            getWindow().setSharedElementExitTransition(changeClipBounds);
        } else {
            // Clearing the image on older devices sends the later code down the no-transition
            // branch.
            imageDetails = null;
        }
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The content is drawn under a translucent status bar with light status-bar icons.
        StatusBarUtil.setTranslucentForView(this, 0, llLayoutContent);
        StatusBarUtil.setLightMode(this);
        // API 21 and up clears a translucent navigation bar; API 19 and 20 set a translucent
        // status flag on the window attributes.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) llLayoutContent.getLayoutParams();
        // A negative top margin of one status bar height pulls the content under the status bar,
        // and the title bar is pushed down by the same amount. Example: a 72 px status bar gives
        // −72 and +72.
        params1.setMargins(0, -ScreenUtils.getStatusBarHeight(this), 0, 0);
        llLayoutContent.setLayoutParams(params1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llLayout.getLayoutParams();
        // The title bar sits just below the status bar.
        params.topMargin = ScreenUtils.getStatusBarHeight(this);
        llLayout.setLayoutParams(params);
        if (!TextUtils.isEmpty(imageDetails)) {
            // BitmapHolder.bitmap is filled by the seven-argument startUp from the tapped view.
            // When it is missing, Glide loads the URL into both the transition image and the
            // hidden detail image with no animation.
            if (BitmapHolder.bitmap == null) {
                DrawableTypeRequest<String> request = Glide.with(this).load(imageDetails);
                request.crossFade(0);
                request.dontAnimate();
                request.placeholder(ivPic.getDrawable());
                request.error(R.mipmap.zhanwei2);
                request.into(ivPic);
                DrawableTypeRequest<String> detailRequest = Glide.with(this).load(imageDetails);
                detailRequest.crossFade(0);
                detailRequest.dontAnimate();
                detailRequest.placeholder(ivPic.getDrawable());
                detailRequest.error(R.mipmap.zhanwei2);
                detailRequest.into(ivProductDetail);
            } else {
                // The held bitmap shows at once, so the shared element has content during the
                // transition.
                ivPic.setImageBitmap(BitmapHolder.bitmap);
                ivProductDetail.setImageBitmap(BitmapHolder.bitmap);
            }
        } else {
            // Without a transition image the content and bottom bar show immediately and the
            // placeholder is hidden.
            llLayoutContent.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            llInit.setVisibility(View.GONE);
        }
        // Shared progress dialog, made non-cancellable here if the base activity has not created
        // one.
        if (progressDialog == null) {
            progressDialog = new ProLoadingDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // The requests scheduled in bindEvent read b2cType inside their 240 ms delayed task, not
        // when bindEvent runs.
        b2cType = getIntent().getIntExtra("BtoCType", 1);
        // Must follow the b2cType read, since the dialog is needed only for b2cType 1.
        showAddressDialog();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer ticks and calls into the presenter after
        // destruction.
        super.onDestroy();
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Releases the native player; the field is nulled so the surface callbacks skip it.
        if (mAliListPlayer != null) {
            mAliListPlayer.stop();
            mAliListPlayer.release();
            mAliListPlayer = null;
        }
    }

    @Override
    public void getCouponsView(String couponsID, int positon) {
        ToastUtils.showToast("领取成功");
        // The item at the returned position is changed only if it still holds the same coupon id.
        if (TextUtils.equals(couponAdapter.getItem(positon).getCouponsID(), couponsID)) {
            couponAdapter.getItem(positon).setIsGet("1");
            // Payload 1 routes the refresh to convertPayloads, which redraws only the claim
            // controls.
            couponAdapter.notifyItemChanged(positon, 1);
        }
    }

    //按返回键时
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with a non-zero intentType posts FinishActivity instead of leaving, and the key is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && intentType != 0) {
            EventBus.getDefault().post(new FinishActivity(true));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FinishActivity finishActivity) {
        // Any posted FinishActivity with its flag set closes this page with the reverse
        // transition.
        if (finishActivity.isFinish()) {
            supportFinishAfterTransition();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the time spent on the current tab since its stamp, then pauses the video as the
        // page goes to the background.
        int times = 0;
        Map<String, String> map = new HashMap<>();
        switch (type) {
            case 0:
                map.put("type", "商品");
                // The difference is cast to int milliseconds.
                times = (int) (System.currentTimeMillis() - time1);
                break;
            case 1:
                map.put("type", "详情");
                times = (int) (System.currentTimeMillis() - time2);
                break;
            case 2:
                map.put("type", "评论");
                times = (int) (System.currentTimeMillis() - time3);
                break;
        }
        // The event is sent with the tab's label and duration.
        LoginActivity.umEvent(this, "GoodsDetail_stay", map, times);
        // Also records the background state, which blocks auto-start in the prepared listener.
        setOnBackground(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reports a page-show event, chosen by b2cType, and a customer-service show
        // event.
        LoginActivity.umEvent(this, b2cType == 1 ? "O2O_GoodsDetail_show" : "B2C_GoodsDetail_show");
        LoginActivity.umEventLabel(this, "customer_service_show", "商品详情客服");
        // Only the flag is cleared; onResume does not call resumePlay.
        mIsOnBackground = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restamps the current tab so time spent in the background is not counted in the next
        // report.
        switch (type) {
            case 0:
                time1 = System.currentTimeMillis();
                break;
            case 1:
                time2 = System.currentTimeMillis();
                break;
            case 2:
                time3 = System.currentTimeMillis();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(ProductCartNumBean bean) {
        // The badge is updated only for a positive count, and the detail is reloaded only if one
        // has already been loaded.
        if (bean.getNumber() > 0) {
            tvShoppingNum.setVisibility(View.VISIBLE);
            tvShoppingNum.setText(bean.getNumber() + "");
        }
        if (detailBean != null) {
            if (TextUtils.isEmpty(getProductId())) {
                String barcode = getIntent().getStringExtra("barcode");
                presenter.getGoodsDetail("", barcode, b2cType + "");
            } else {
                presenter.getGoodsDetail(getProductId(), "", b2cType + "");
            }
        }
    }

    /**
     * Routes every tap on the page by view id. Buy and cart buttons check stock and either act
     * directly with quantity 1 or open the sheet in mode 3 or 2; rows open their dialogs, which
     * are built once and reused; the tabs scroll to their sections.
     */
    @OnClick({R.id.ll_product_book, R.id.ll_product_package_more, R.id.cl_product_coupon, R.id.cl_product_address, R.id.cl_product_promotions,
            R.id.cl_product_effect, R.id.ll_product_format, R.id.cl_product_course, R.id.cb_zixun, R.id.tv_shop_card, R.id.tv_shopping,R.id.tv_shopping1,
            R.id.ll_product_comment_nums, R.id.tv_product_comment_btn, R.id.tv_product_recommend_btn, R.id.cb_collect_nums, R.id.ivService,R.id.cb_collect_nums_spike,
            R.id.cb_collect, R.id.ll_goods, R.id.ll_details, R.id.ll_comment, R.id.ll_exception_loading_error, R.id.rl_back, R.id.rl_share, R.id.rl_card,
            2131297160})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Buy now is ignored until the detail has loaded.
            case R.id.tv_shopping:   //立即购买
                if (detailBean == null) return;  //数据为空时不允许点击
                int multiClickId;
                String inventory;
                // With packages, stock is read from the first package; otherwise from the detail.
                if (composeBeans != null && !composeBeans.isEmpty()) {
                    multiClickId = 1;
                    inventory = composeBeans.get(0).getStock();
                } else {
                    multiClickId = 0;
                    inventory = detailBean.getInventory();
                }
                // An empty or "0" stock stops with the out-of-stock toast.
                if (TextUtils.isEmpty(inventory) || TextUtils.equals(inventory,"0")){
                    ToastUtils.showToast("该商品库存不足");
                    return;
                }
                // A single spec without tiers is bought directly with quantity 1; anything else
                // opens the sheet in mode 3.
                if (multiClickId == 0 && !needShowDialog) {
                    if (null != detailBean.getGoodsId()) {
                        commodityInfo info = new commodityInfo();
                        info.commodityID = detailBean.getGoodsId();
                        info.commodityQuantity = "1";
                        List<commodityInfo> commodityInfoList = new ArrayList<>();
                        commodityInfoList.add(info);
                        String commodityInfoString = new Gson().toJson(commodityInfoList);
                        forwardSubmitOrderActivity(commodityInfoString);
                    }
                } else {
                    // Mode 3 makes the sheet's single confirm button act as buy now.
                    isRequestNet=3;
                    showSpecOrComposeDialog();
                }
                break;
            // This is the buy button shown for O2O virtual goods. It follows the same rules, but
            // the order screen also gets isService true, and it does its own login check.
            case R.id.tv_shopping1:   //立即购买
                if (detailBean == null) return;  //数据为空时不允许点击
                int multiClickId1;
                String inventory1;
                if (composeBeans != null && !composeBeans.isEmpty()) {
                    multiClickId1 = 1;
                    inventory1 = composeBeans.get(0).getStock();
                } else {
                    multiClickId1 = 0;
                    inventory1 = detailBean.getInventory();
                }
                if (TextUtils.isEmpty(inventory1) || TextUtils.equals(inventory1,"0")){
                    ToastUtils.showToast("该商品库存不足");
                    return;
                }
                if (multiClickId1 == 0 && !needShowDialog) {
                    if (null != detailBean.getGoodsId()) {
                        commodityInfo info = new commodityInfo();
                        info.commodityID = detailBean.getGoodsId();
                        info.commodityQuantity = "1";
                        List<commodityInfo> commodityInfoList = new ArrayList<>();
                        commodityInfoList.add(info);
                        String commodityInfoString = new Gson().toJson(commodityInfoList);

                        // No token sends the user to login instead of the order screen.
                        if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                            ActivityLauncher.startActivity(LoginActivity.class);
                        }else {
                            ActivityLauncher.startActivityWithExtras(SubmitOrderActivity.class, intent -> {
                                intent.putExtra("commodityInfo", commodityInfoString);
                                intent.putExtra("type", intentType);
                                intent.putExtra("isService", true);
                                intent.putExtra("isO2O", TextUtils.equals("1",detailBean.getStoreType()));
                            });
                        }

                    }
                } else {
                    isRequestNet=3;
                    showSpecOrComposeDialog();
                }
                break;
            // Add to cart follows the same stock and dialog rules, with a direct add of quantity 1
            // and an O2O or B2C event chosen by store type.
            case R.id.tv_shop_card:   //加入购物车
                if (detailBean == null) return;  //数据为空时不允许点击
                int multiClickId1_2;
                String inventory1_2;
                if (composeBeans != null && !composeBeans.isEmpty()) {
                    multiClickId1_2 = 1;
                    inventory1_2 = composeBeans.get(0).getStock();
                } else {
                    multiClickId1_2 = 0;
                    inventory1_2 = detailBean.getInventory();
                }
                if (TextUtils.isEmpty(inventory1_2) || TextUtils.equals(inventory1_2,"0")){
                    ToastUtils.showToast("该商品库存不足");
                    return;
                }

                // The direct path posts one item with quantity 1; otherwise the sheet opens in
                // mode 2.
                if (multiClickId1_2 == 0 && !needShowDialog) {
                    if (null != detailBean.getGoodsId()) {
                        commodityInfo info = new commodityInfo();
                        info.commodityID = detailBean.getGoodsId();
                        info.commodityQuantity = "1";
                        List<commodityInfo> commodityInfoList = new ArrayList<>();
                        commodityInfoList.add(info);
                        addProductCardPresenter.requestAddShooppCardPresenter(new Gson().toJson(commodityInfoList), null, null,detailBean.getStoreType());

                        Map<String, Object> map = new HashMap<>();
                        map.put("goodsID", detailBean.getGoodsId());
                        if (TextUtils.equals("1",detailBean.getStoreType())){
                            LoginActivity.umEvent(this, "O2O_add_cart",map);
                        }else {
                            LoginActivity.umEvent(this, "B2C_add_cart",map);
                        }

                    }
                } else {
                    // Mode 2 makes the sheet's single confirm button act as add to cart.
                    isRequestNet=2;
                    showSpecOrComposeDialog();
                }
                break;
            // The coupon dialog is 3/5 of the screen height and lists the page's coupon adapter,
            // so claimed states stay in sync.
            case R.id.cl_product_coupon:   //领券弹框
                if (null == couponDialog) {
                    couponDialog = new BottomDialog(this, R.layout.product_detail_coupon_dialog, Gravity.BOTTOM);
                    // Example: a 2000 px screen gives a 1200 px dialog.
                    couponDialog.findViewById(R.id.cl_product_coupon).getLayoutParams().height = ScreenUtils.getScreenHeight() * 3 / 5;
                    couponDialog.findViewById(R.id.iv_product_coupon_close).setOnClickListener(v -> couponDialog.dismiss());
                    RecyclerView recyclerView = couponDialog.findViewById(R.id.rv_product_coupon_dialog);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(couponAdapter);
                } else {
                    couponDialog.show();
                }
                break;
            // The store dialog reads the store info, which sendGoodsBean shows this row for only
            // when a store name exists.
            case R.id.cl_product_address:   //门店弹框
                if (null == storeDialog) {
                    storeDialog = new BottomDialog(this, R.layout.product_detail_store_dialog, Gravity.BOTTOM);
                    storeDialog.findViewById(R.id.iv_product_store_close).setOnClickListener(v -> storeDialog.dismiss());
                    TextView tvTitle = storeDialog.findViewById(R.id.tv_product_store_title);
                    TextView tvAddress = storeDialog.findViewById(R.id.tv_product_store_address);
                    TextView tvPhone = storeDialog.findViewById(R.id.tv_product_store_phone);
                    RecyclerView rvImg = storeDialog.findViewById(R.id.rv_product_store_img);
                    RecyclerView rvCard = storeDialog.findViewById(R.id.rv_product_store_card);

                    // The photo and qualification groups are hidden when their lists are null or
                    // empty.
                    storeDialog.findViewById(R.id.g_product_store_img).setVisibility((detailBean.getStoreInfo().getStoreImg() == null || detailBean.getStoreInfo().getStoreImg().isEmpty()) ? View.GONE : View.VISIBLE);
                    storeDialog.findViewById(R.id.g_product_store_card).setVisibility((detailBean.getStoreInfo().getStoreQualifications() == null || detailBean.getStoreInfo().getStoreQualifications().isEmpty()) ? View.GONE : View.VISIBLE);

                    tvTitle.setText("本商品由" + detailBean.getStoreInfo().getStoreName() + "为您提供服务");
                    tvAddress.setText(detailBean.getStoreInfo().getStoreAddress());
                    tvPhone.setText(detailBean.getStoreInfo().getPhone());


                    LinearLayoutManager linearLayoutManagerImg = new LinearLayoutManager(this);
                    linearLayoutManagerImg.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rvImg.setLayoutManager(linearLayoutManagerImg);
                    rvImg.setAdapter(imgAdapter);

                    LinearLayoutManager linearLayoutManagerCard = new LinearLayoutManager(this);
                    linearLayoutManagerCard.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rvCard.setLayoutManager(linearLayoutManagerCard);
                    rvCard.setAdapter(cardAdapter);

                    tvAddress.setOnClickListener(v -> {
                        // Latitude and longitude strings are parsed as doubles for the route
                        // screen, and the dialog closes.
                        LatLng latLng=new LatLng(Double.parseDouble(detailBean.getStoreInfo().getLatitude()),Double.parseDouble(detailBean.getStoreInfo().getLongitude()));

                        RouteplanningActivity.StatrtUp(latLng,detailBean.getStoreInfo().getStoreAddress(),detailBean.getStoreInfo().getStoreName());

                        storeDialog.dismiss();
                    });
                    tvPhone.setOnClickListener(v -> {
                        // Dashes are removed before dialling: "010-1234" dials "0101234".
                        PhoneUtils.dial(this, detailBean.getStoreInfo().getPhone().replace("-", ""));
                        storeDialog.dismiss();
                    });
                } else {
                    storeDialog.show();
                }
                break;
            // The manual dialog is 3/5 of the screen height and lists the instructions with empty
            // values already removed.
            case R.id.ll_product_book:   //说明书  弹框
                if (null == bookDialog) {
                    bookDialog = new BottomDialog(this, R.layout.product_detail_book_dialog, Gravity.BOTTOM);
                    bookDialog.findViewById(R.id.iv_product_book_close).setOnClickListener(v -> bookDialog.dismiss());
                    bookDialog.findViewById(R.id.cl_product_book).getLayoutParams().height = ScreenUtils.getScreenHeight() * 3 / 5;
                    RecyclerView recyclerView = bookDialog.findViewById(R.id.rv_product_book);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(bookAdapter);
                } else {
                    bookDialog.show();
                }

                break;
            // The full package list opens in a dialog 2/3 of the screen height; the page itself
            // shows only the first two.
            case R.id.ll_product_package_more:   //套餐  更多
                if (null == packageDialog) {
                    packageDialog = new BottomDialog(this, R.layout.product_detail_package_dialog, Gravity.BOTTOM);
                    packageDialog.findViewById(R.id.iv_product_package_close).setOnClickListener(v -> packageDialog.dismiss());
                    // Example: a 2000 px screen gives 1333 px after integer division.
                    packageDialog.findViewById(R.id.cl_product_package).getLayoutParams().height = ScreenUtils.getScreenHeight() * 2 / 3;
                    RecyclerView recyclerView = packageDialog.findViewById(R.id.rv_product_package_dialog);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(packagesAdapter);
                } else {
                    packageDialog.show();
                }
                break;
            // The effect dialog copies the goods description once, when it is first built.
            case R.id.cl_product_effect:   //功效弹框
                if (null == effectDialog) {
                    effectDialog = new BottomDialog(this, R.layout.product_detail_effect_dialog, Gravity.BOTTOM);
                    effectDialog.findViewById(R.id.cl_product_effect_dialog).getLayoutParams().height = ScreenUtils.getScreenHeight() * 3 / 5;
                    effectDialog.findViewById(R.id.iv_product_effect_close).setOnClickListener(v -> effectDialog.dismiss());
                    TextView tv_product_effect = effectDialog.findViewById(R.id.tv_product_effect);
                    tv_product_effect.setText(detailBean.getGoodsDesc());
                } else {
                    effectDialog.show();
                }
                break;
            // The tier row and the spec row both open the sheet with both bottom buttons.
            case R.id.cl_product_course:
            case R.id.ll_product_format:   //规格
                if (this.detailBean == null) return;
                isRequestNet=1;
                showSpecOrComposeDialog();
                break;
            case R.id.cl_product_promotions:   //满减满赠
                // Opens the promotion list with the tips type, activity id, and store type (or 1
                // when it is not an integer).
                ProductPromotionsActivity.startUp("", detailBean.getGoodTipsType(), detailBean.getActId(), StringUtils2.isInteger(detailBean.getStoreType())? Integer.parseInt(detailBean.getStoreType()):1);
                break;
            case R.id.cb_collect:
            case R.id.cb_collect_nums:
            // The three collect boxes share one handler; the requested state is the opposite of
            // the loaded one.
            case R.id.cb_collect_nums_spike: {
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    // Without a login, both the main box and the tapped box are unchecked before
                    // going to login.
                    cbCollect.setChecked(false);
                    ((CheckBox) view).setChecked(false);
                    ActivityLauncher.startActivity(LoginActivity.class);
                } else {
                    if (detailBean == null) return;
                    // "1" means collected, so "2" is sent; otherwise "1".
                    String state = TextUtils.equals(detailBean.getIsCollect(), "1") ? "2" : "1";
                    presenter.requestProductCollectionPresenter(getProductId(), state);
                }
                break;
            }
            // Passes 0 as the third argument and a consultation label, where the service icon
            // passes 1 and a different label.
            case R.id.cb_zixun:  //在线咨询
                if (detailBean == null) return;
                OrderDetailsActivity.goKf(this, 1, 0, tvProductTitle.getText().toString(), "规格：" + tvProductFormat.getText().toString(), goodsImg, "¥" + detailBean.getShopPrice(), "", "", "商品详情客服");
                break;
            case R.id.ivService:   //药师

                // This branch has no null check on the detail of its own.
                OrderDetailsActivity.goKf(this, 1, 1, tvProductTitle.getText().toString(), "规格：" + tvProductFormat.getText().toString(), goodsImg, "¥" + detailBean.getShopPrice(), "", "", "商品详情药师");

                break;
            // The error panel retries the detail load only when the network is available.
            case R.id.ll_exception_loading_error:
                if (NetUtils.isNetworkAvailable()) {
                    if (TextUtils.isEmpty(getProductId())) {
                        String qrCode = getIntent().getStringExtra("barcode");
                        presenter.getGoodsDetail("", qrCode,b2cType+"");
                    } else {
                        presenter.getGoodsDetail(getProductId(), "",b2cType+"");
                    }
                }
                break;
            // Opens the comment dialog on page 1 with no filter; false routes the result to the
            // dialog.
            case R.id.ll_product_comment_nums:
            case R.id.tv_product_comment_btn:
                if (TextUtils.isEmpty(getProductId())) {
                    String qrCode = getIntent().getStringExtra("barcode");
                    //进交易评价
                    presenter.getGoodsComment(getProductId(), qrCode, 0, "", 1, false);
                } else {
                    presenter.getGoodsComment(getProductId(), "", 0, "", 1, false);
                }

                break;
            case R.id.tv_product_recommend_btn:
                // The recommendation list is opened for the product id and whether b2cType is 1.
                ProductRecommendActivity.startUp(getProductId(),b2cType==1);
                break;
            case R.id.rl_card:
                startActivity(new Intent(this, ShoppingTrolleyActivity.class));
                break;
            // Same closing rule as the back key: a non-zero intentType posts FinishActivity.
            case R.id.rl_back:
                if (intentType != 0)
                    EventBus.getDefault().post(new FinishActivity(true));
                else
                    supportFinishAfterTransition();
                break;
            // Sharing needs a share URL; the extra path holds the product id and b2cType.
            case R.id.rl_share:
                if (detailBean != null && !TextUtils.isEmpty(detailBean.getShareUrl())) {

                    new ShareDialog(this,detailBean.getShareTitle(),detailBean.getShareContent(),detailBean.getShareImage(),detailBean.getShareUrl(),"goodPages/pages/goodsdetail?goodsId="+getProductId()+"&type="+b2cType).showWithSetup();

                }

                break;
            // The goods tab jumps to the top and clears the title background right away instead of
            // waiting for the scroll listener.
            case R.id.ll_goods:
                productBean(llGoods);
                svProductDetail.scrollTo(0, 0);
                // Resetting the offset keeps the title bar state consistent with the jump.
                overallXScroll = 0;
                llLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                break;
            // Jumps to the measured detail offset, which stays 0 until the first banner image has
            // loaded.
            case R.id.ll_details:
                productBean(llDetails);
                svProductDetail.scrollTo(0, descHeight);
                break;
            // Jumps to the measured comment offset.
            case R.id.ll_comment:
                productBean(llComment);
                svProductDetail.scrollTo(0, commentHeight);
                break;
        }
    }

    @Override
    public void respCollectProduct(String isCollect) {
        // Sets the main collect box from the answer and moves the stored count by one. Example:
        // count "12" becomes "13" on collect and "11" on uncollect.
        int num;
        if (TextUtils.equals(isCollect, "1")) {
            cbCollect.setChecked(true);
            num = 1;
        } else {
            cbCollect.setChecked(false);
            num = -1;
        }
        detailBean.setIsCollect(isCollect);
        // parseIntSafe lets a missing count start from its safe value instead of throwing.
        detailBean.setCollectNum(String.valueOf(IntParser.parseIntSafe(detailBean.getCollectNum()) + num));
    }

    @Override
    public void respAddProductCard(View view, String isCollect) {
        ToastUtils.showToast("添加购物车成功");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void sendGoodsBean(ProductDetailBean detailBean) {
        // Any successful load clears the error panel and placeholder and shows the content and
        // bottom bar.
        llExceptionLoadingError.setVisibility(View.GONE);
        llLayoutContent.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        llInit.setVisibility(View.GONE);

        // Replacing detailBean also changes what getProductId returns for later requests.
        this.detailBean = detailBean;

        // Example: no tiers and one specification give false, so buy and cart act directly; two
        // specifications or any tier give true.
        needShowDialog=(detailBean.getVolumeList() != null && !detailBean.getVolumeList().isEmpty())
                || (detailBean.getSpecifications() != null && detailBean.getSpecifications().size() > 1);
        // Empty or "0" inventory shows the stock hint and disables the three bottom buttons.
        if (TextUtils.isEmpty(detailBean.getInventory()) || TextUtils.equals(detailBean.getInventory(),"0")) {
            tvHint.setVisibility(View.VISIBLE);
            tvShopCard.setEnabled(false);
            tvShopping.setEnabled(false);
            tvShopping1.setEnabled(false);
        } else {
            tvHint.setVisibility(View.GONE);
            tvShopCard.setEnabled(true);
            tvShopping.setEnabled(true);
            tvShopping1.setEnabled(true);
        }


        // Rebuilds the tier flow after a spec switch requested this reload.
        if (refreshMide) setMideLayout();

        // O2O virtual goods show a different service icon and their own buy button; all other
        // goods get cart, add and buy buttons plus sales figures.
        if (TextUtils.equals("1", detailBean.getStoreType()) && TextUtils.equals("1", detailBean.getIs_fictitious())) {
            ivService.setImageResource(R.mipmap.kefuzixun);
            tvShopping1.setVisibility(View.VISIBLE);
        } else {
            rlCard.setVisibility(View.VISIBLE);
            tvShopCard.setVisibility(View.VISIBLE);
            tvShopping.setVisibility(View.VISIBLE);
            gSales.setVisibility(View.VISIBLE);
        }
        ivService.setVisibility(View.VISIBLE);


        // Goods type "1" and "2" each get their own label image; any other type hides it.
        if (TextUtils.equals("1", detailBean.getGoodsType())||TextUtils.equals("2", detailBean.getGoodsType())) {
            ivPorductDetailLabel.setVisibility(View.VISIBLE);
            ivPorductDetailLabel.setImageResource(TextUtils.equals("1", detailBean.getGoodsType()) ?
                    R.drawable.pic_goods_detail_rx :R.drawable.pic_goods_detail_otc);
        } else {
            ivPorductDetailLabel.setVisibility(View.GONE);
        }


        // The banner is rebuilt on each load: first an optional video entry, then every gallery
        // image.
        bannerList.clear();
        // The video cover is the first gallery image, or the transition image when there is no
        // gallery.
        if (detailBean.getGoods_video() != null && detailBean.getGoods_video().length() > 0) {
            if (detailBean.getGoodsGallery() != null && !detailBean.getGoodsGallery().isEmpty())
                bannerList.add(new ProductDetailBannerBean(detailBean.getGoods_video(), StringUtils2.normalizeUrl(detailBean.getGoodsGallery().get(0)), true));
            else
                bannerList.add(new ProductDetailBannerBean(detailBean.getGoods_video(), imageDetails, true));

            // The video URL is registered with the player under a fresh key that the first tap
            // moves to.
            if (mAliListPlayer != null) {
                randomUUID = UUID.randomUUID().toString();
                mAliListPlayer.addUrl(detailBean.getGoods_video(), randomUUID);
            }
        }


        // Gallery URLs are normalised; the first one is also kept for customer service.
        if (detailBean.getGoodsGallery() != null && !detailBean.getGoodsGallery().isEmpty()) {
            for (int i = 0; i < detailBean.getGoodsGallery().size(); i++)
                bannerList.add(new ProductDetailBannerBean(StringUtils2.normalizeUrl(detailBean.getGoodsGallery().get(i))));
            goodsImg = StringUtils2.normalizeUrl(detailBean.getGoodsGallery().get(0));
        }
        // Example: a video and three images give "1" and "/4".
        if (bannerList.size() > 0) {
            tvProductCurrent.setText("1");
            tvProductCount.setText("/" + bannerList.size());
            bannerAdapter.setNewData(bannerList);
        }


        // The share button keeps its space when hidden.
        if (!TextUtils.isEmpty(detailBean.getShareUrl()))
            rlShare.setVisibility(View.VISIBLE);
        else
            rlShare.setVisibility(View.INVISIBLE);


        // Tips type "1" means a running flash sale and switches to the spike header. Otherwise a
        // pending flash-sale status is toasted once and reset.
        if (TextUtils.equals("1", detailBean.getGoodTipsType())) {
            headSpinke();
        } else {
            if (splikeBoolean == 1) {
                ToastUtils.showToast("该商品秒杀名额已满商品恢复原价");
            } else if (splikeBoolean == 2) {
                ToastUtils.showToast("秒杀活动未开始商品显示原价");
            }
            splikeBoolean = 0;
        }

        // The normal price is set only when there are no packages, with the integer part at size
        // 28; "128.5" shows as "¥", "128" and ".5".
        if ((composeBeans == null || composeBeans.isEmpty()) && !TextUtils.isEmpty(detailBean.getShopPrice())) {
            SimplifySpanBuild shopPriceStyleBuilder;

            if (detailBean.getShopPrice().contains(".")) {
                shopPriceStyleBuilder = new SimplifySpanBuild();

                SpecialTextUnit shopPriceIconSpan = new SpecialTextUnit("¥");
                shopPriceIconSpan.setTextStyle(1);
                shopPriceStyleBuilder.append(shopPriceIconSpan);

                SpecialTextUnit shopPriceSpan = new SpecialTextUnit(detailBean.getShopPrice().substring(0, detailBean.getShopPrice().indexOf(".")), 0, 28);
                shopPriceSpan.setTextStyle(1);
                shopPriceStyleBuilder.append(shopPriceSpan);

                SpecialTextUnit shopPriceTailSpan = new SpecialTextUnit(detailBean.getShopPrice().substring(detailBean.getShopPrice().indexOf(".")));
                shopPriceTailSpan.setTextStyle(1);
                shopPriceStyleBuilder.append(shopPriceTailSpan);

            } else {
                shopPriceStyleBuilder = new SimplifySpanBuild();

                SpecialTextUnit shopPriceIconSpan = new SpecialTextUnit("¥");
                shopPriceIconSpan.setTextStyle(1);
                shopPriceStyleBuilder.append(shopPriceIconSpan);

                SpecialTextUnit shopPriceSpan = new SpecialTextUnit(detailBean.getShopPrice(), 0, 28);
                shopPriceSpan.setTextStyle(1);
                shopPriceStyleBuilder.append(shopPriceSpan);

                SpecialTextUnit shopPriceTailSpan = new SpecialTextUnit(".00");
                shopPriceTailSpan.setTextStyle(1);
                shopPriceStyleBuilder.append(shopPriceTailSpan);
            }

            // The market price is appended struck through only when it differs from the shop price
            // as text.
            if (!TextUtils.equals(detailBean.getShopPrice(), detailBean.getMarketPrice())) {
                shopPriceStyleBuilder.append("  ");
                SpecialTextUnit shopPricePriceSpan = new SpecialTextUnit("¥" + detailBean.getMarketPrice(), ContextCompat.getColor(this, R.color.clo_818181), 12f);
                shopPricePriceSpan.useTextStrikeThrough();
                shopPriceStyleBuilder.append(shopPricePriceSpan);
            }
            tvProductPrice.setText(shopPriceStyleBuilder.build());
        }


        cbCollect.setChecked(TextUtils.equals("1", detailBean.getIsCollect()));
        // Shown sales are real sales plus a base: "120" and "1000" show as 1120, but only when
        // both strings pass the numeric test.
        if (StringUtils2.isNumeric(detailBean.getSales_volume()) && StringUtils2.isNumeric(detailBean.getSales_volume_base())) {
            tvSales.setText((Integer.parseInt(detailBean.getSales_volume()) + Integer.parseInt(detailBean.getSales_volume_base())) + "");
            tvSalesSpike.setText((Integer.parseInt(detailBean.getSales_volume()) + Integer.parseInt(detailBean.getSales_volume_base())) + "");
        }

        cbCollect.setChecked(TextUtils.equals("1", detailBean.getIsCollect()));
        tvProductTitle.setText(detailBean.getGoodsName());

        // The goods type title sits next to a delivery badge chosen by store type, virtual flag
        // and whether a city is known.
        tvTitleHint0.setText(detailBean.getGoods_type_title());
        // Store type "1" gives three styles: virtual goods get the in-store badge; goods without a
        // known city get the reservation badge with minimum price and delivery fee; goods with a
        // city get the express badge with the same two values. Any other store type gets the
        // courier badge alone.
        if (TextUtils.equals("1", detailBean.getStoreType())) {
            if (TextUtils.equals("1", detailBean.getIs_fictitious())) {
                llTitleHint.setBackgroundColor(ContextCompat.getColor(this, R.color.clo_4fcf91));
                tvTitleHint.setBackgroundColor(ContextCompat.getColor(this, R.color.clo_4fcf91));
                tvTitleHint0.setTextColor(ContextCompat.getColor(this, R.color.clo_4fcf91));

                tvTitleHint.setText("到店");
                llTitleHint1.setVisibility(View.GONE);
                llTitleHint2.setVisibility(View.GONE);
            } else {
                if(!CApp.hasCity) {
                    llTitleHint.setBackgroundResource(R.drawable.shape_50a7f8_radius2);
                    tvTitleHint.setBackgroundColor(0);
                    tvTitleHint0.setTextColor(ContextCompat.getColor(this, R.color.clo_50a7f8));

                    tvTitleHint.setText("预定");
                    llTitleHint1.setVisibility(View.VISIBLE);
                    llTitleHint2.setVisibility(View.VISIBLE);

                    llTitleHint1.setBackgroundResource(R.drawable.shape_50a7f8_radius2);
                    tvTitleHint1.setBackgroundColor(0);
                    tvTitleHint11.setTextColor(ContextCompat.getColor(this, R.color.clo_50a7f8));

                    llTitleHint2.setBackgroundResource(R.drawable.shape_50a7f8_radius2);
                    tvTitleHint2.setBackgroundColor(0);
                    tvTitleHint22.setTextColor(ContextCompat.getColor(this, R.color.clo_50a7f8));
                    tvTitleHint11.setText(detailBean.getStart_price());
                    tvTitleHint22.setText(detailBean.getDelivery_fee());
                }else {
                    llTitleHint.setBackgroundResource(R.drawable.shape_de3526_df582a_radius2);
                    tvTitleHint.setBackgroundResource(R.drawable.shape_de3526_df582a_left_radius2);
                    tvTitleHint0.setTextColor(ContextCompat.getColor(this, R.color.clo_de3526));

                    tvTitleHint.setText("闪送");
                    llTitleHint1.setVisibility(View.VISIBLE);
                    llTitleHint2.setVisibility(View.VISIBLE);

                    llTitleHint1.setBackgroundResource(R.drawable.shape_de3526_df582a_radius2);
                    tvTitleHint1.setBackgroundResource(R.drawable.shape_de3526_df582a_left_radius2);
                    tvTitleHint11.setTextColor(ContextCompat.getColor(this, R.color.clo_de3526));

                    llTitleHint2.setBackgroundResource(R.drawable.shape_de3526_df582a_radius2);
                    tvTitleHint2.setBackgroundResource(R.drawable.shape_de3526_df582a_left_radius2);
                    tvTitleHint22.setTextColor(ContextCompat.getColor(this, R.color.clo_de3526));
                    tvTitleHint11.setText(detailBean.getStart_price());
                    tvTitleHint22.setText(detailBean.getDelivery_fee());
                }

            }

        } else {
            llTitleHint.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_radius2);
            tvTitleHint.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_left_radius2);
            tvTitleHint0.setTextColor(ContextCompat.getColor(this, R.color.clo_fa7a1f));

            tvTitleHint.setText("快递");
            llTitleHint1.setVisibility(View.GONE);
            llTitleHint2.setVisibility(View.GONE);
        }

        // The hint strip in the title bar repeats the badge text and the goods type title.
        tvDestine.setText(tvTitleHint.getText().toString() + "，" + detailBean.getGoods_type_title());


        // The purchase limit row shows only when the purchase-limit flag is "1".
        if (TextUtils.equals("1", detailBean.getIsPurchaseLimit())) {
            llProductLimit.setVisibility(View.VISIBLE);
            tvProductLimit.setText(detailBean.getPurchaseLimit());
        } else {
            llProductLimit.setVisibility(View.GONE);
        }

        // The volume text, when present, is shown in bold in its own view.
        if (!TextUtils.isEmpty(detailBean.getVolume())) {
            SimplifySpanBuild builder = new SimplifySpanBuild();

            SpecialTextUnit span = new SpecialTextUnit(detailBean.getVolume());
            span.useTextBold();
            builder.append(span);
            SpannableStringBuilder textSpan = builder.build();
            tvProductFull.setVisibility(View.VISIBLE);
            tvProductFull.setText(textSpan);
        } else tvProductFull.setVisibility(View.GONE);


        // The tag list is hidden when there are no tags, but not shown again by a later load that
        // has tags.
        if (detailBean.getGoodsTag() != null && !detailBean.getGoodsTag().isEmpty()) {
            tagAdapter.setNewData(detailBean.getGoodsTag());
        } else {
            rvProductTag.setVisibility(View.GONE);
        }


        // The effect row shows only with a description; its divider shows only when a factory name
        // follows.
        if (TextUtils.isEmpty(detailBean.getGoodsDesc()))
            clProductEffect.setVisibility(View.GONE);
        else {
            clProductEffect.setVisibility(View.VISIBLE);
            tvProductEffect.setText(detailBean.getGoodsDesc());
            vProductEffect.setVisibility(TextUtils.isEmpty(detailBean.getFactoryName()) ? View.GONE : View.VISIBLE);
        }

        //功效主治、厂家的显示隐藏
        if (TextUtils.isEmpty(detailBean.getFactoryName())) {
            // Without a factory name the whole block hides when there is also no description;
            // otherwise only the factory line hides.
            if (TextUtils.isEmpty(detailBean.getGoodsDesc())) llProductEffect.setVisibility(View.GONE);
            else {
                llProductEffect.setVisibility(View.VISIBLE);
                llProductFactory.setVisibility(View.GONE);
            }
        } else {
            llProductEffect.setVisibility(View.VISIBLE);
            llProductFactory.setVisibility(View.VISIBLE);

            tvProductFactory.setText(detailBean.getFactoryName());
        }


        // Each supported tips type gets a tab label above the activity description; types without
        // a branch here, including the flash sale, hide the promotion row.
        if (TextUtils.equals("3", detailBean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("打折");
            tvProductPromotions.setText(detailBean.getGoodsAcDes());
        } else if (TextUtils.equals("5", detailBean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("满减");
            tvProductPromotions.setText(detailBean.getGoodsAcDes());
        } else if (TextUtils.equals("6", detailBean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("特卖");
            tvProductPromotions.setText(detailBean.getGoodsAcDes());
        } else if (TextUtils.equals("7", detailBean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("满免");
            tvProductPromotions.setText(detailBean.getGoodsAcDes());
        } else if (TextUtils.equals("8", detailBean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("满赠");
            tvProductPromotions.setText(detailBean.getGoodsAcDes());
        } else if (TextUtils.equals("9", detailBean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("加钱换购");
            tvProductPromotions.setText(detailBean.getGoodsAcDes());
        } else if (TextUtils.equals("10", detailBean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("买赠");
            tvProductPromotions.setText(detailBean.getGoodsAcDes());
        } else if (TextUtils.equals("11", detailBean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("新人专享");
            tvProductPromotions.setText(detailBean.getGoodsAcDes());
        } else if (TextUtils.equals("13", detailBean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("下单返券");
            tvProductPromotions.setText(detailBean.getGoodsAcDes());
        } else clProductPromotions.setVisibility(View.GONE);


        // Freight info gets its own row; the delivery label is visible only when the promotion row
        // is hidden and otherwise keeps its space.
        if (!TextUtils.isEmpty(detailBean.getFreight_info())) {
            clProductPromotions1.setVisibility(View.VISIBLE);
            if (clProductPromotions.getVisibility() == View.GONE)
                tvProductDelivery.setVisibility(View.VISIBLE);
            else
                tvProductDelivery.setVisibility(View.INVISIBLE);
            tvProductPromotions1.setText(detailBean.getFreight_info());
        } else {
            clProductPromotions1.setVisibility(View.GONE);
        }

        // Up to three coupon summaries show on the page, "满" plus threshold plus "减" plus amount,
        // and the full list goes to the coupon dialog.
        if (detailBean.getCoupons() == null || detailBean.getCoupons().isEmpty()) {
            tvProductCoupon1.setVisibility(View.GONE);
            clProductCoupon.setVisibility(View.GONE);
        } else {
            clProductCoupon.setVisibility(View.VISIBLE);
            tvProductCoupon1.setVisibility(View.VISIBLE);
            tvProductCoupon1.setText("满" + detailBean.getCoupons().get(0).getUseMoney() + "减" + detailBean.getCoupons().get(0).getMoney());
            if (detailBean.getCoupons().size() > 1) {
                tvProductCoupon2.setVisibility(View.VISIBLE);
                tvProductCoupon2.setText("满" + detailBean.getCoupons().get(1).getUseMoney() + "减" + detailBean.getCoupons().get(1).getMoney());
                if (detailBean.getCoupons().size() > 2) {
                    tvProductCoupon3.setVisibility(View.VISIBLE);
                    tvProductCoupon3.setText("满" + detailBean.getCoupons().get(2).getUseMoney() + "减" + detailBean.getCoupons().get(2).getMoney());
                } else tvProductCoupon3.setVisibility(View.GONE);
            } else {
                tvProductCoupon2.setVisibility(View.GONE);
                tvProductCoupon3.setVisibility(View.GONE);
            }
            couponAdapter.setNewData(detailBean.getCoupons());
        }


        // The tier row and its list show only when tiers exist.
        if (detailBean.getVolumeList() == null || detailBean.getVolumeList().isEmpty()) {
            clProductCourse.setVisibility(View.GONE);
        } else {
            clProductCourse.setVisibility(View.VISIBLE);
            courseAdapter.setNewData(detailBean.getVolumeList());
        }

        // The spec summary starts as the detail's specification text; the sheet's confirm buttons
        // overwrite it.
        tvProductFormat.setText(detailBean.getSpecification());


        // The manual row hides when there are no instructions or when the first one has no value.
        if (detailBean.getInstructions() == null || detailBean.getInstructions().isEmpty() || TextUtils.isEmpty(detailBean.getInstructions().get(0).getValue())) {
            llProductBook.setVisibility(View.GONE);
        } else {
            llProductBook.setVisibility(View.VISIBLE);


            // The first instruction titled "用法用量" becomes the short text on the row.
            for (int i = 0; i < detailBean.getInstructions().size(); i++) {
                if (TextUtils.equals("用法用量", detailBean.getInstructions().get(i).getTitle())) {
                    tvProductBook.setText(detailBean.getInstructions().get(i).getValue());
                    break;
                }
            }
            // Empty instructions are removed in place; i-- re-checks the index that the removal
            // shifted into. Example: values A, "", "", B leave A and B.
            for (int i = 0; i < detailBean.getInstructions().size(); i++) {
                if (TextUtils.isEmpty(detailBean.getInstructions().get(i).getValue())) {
                    detailBean.getInstructions().remove(i);
                    i--;
                }
            }
            bookAdapter.setNewData(detailBean.getInstructions());
        }


        // Packages show inline; with more than two only the first two show, and the more link
        // opens all of them.
        if (detailBean.getGoodsActivity() == null || detailBean.getGoodsActivity().getPack() == null || detailBean.getGoodsActivity().getPack().isEmpty()) {
            llProductPackage.setVisibility(View.GONE);
        } else {
            llProductPackage.setVisibility(View.VISIBLE);
            if (detailBean.getGoodsActivity().getPack().size() > 2) {
                llProductPackageMore.setVisibility(View.VISIBLE);
                packageAdapter.setNewData(detailBean.getGoodsActivity().getPack().subList(0, 2));
                packagesAdapter.setNewData(detailBean.getGoodsActivity().getPack());
            } else {
                llProductPackageMore.setVisibility(View.GONE);
                packageAdapter.setNewData(detailBean.getGoodsActivity().getPack());
            }
        }


        // At most six recommendations show in the three-column grid.
        if (detailBean.getRecommendGoods() == null || detailBean.getRecommendGoods().isEmpty()) {
            llProductRecommend.setVisibility(View.GONE);
        } else {
            llProductRecommend.setVisibility(View.VISIBLE);
            if (detailBean.getRecommendGoods().size() > 6) {
                recommendAdapter.setNewData(detailBean.getRecommendGoods().subList(0, 6));
            } else {
                recommendAdapter.setNewData(detailBean.getRecommendGoods());
            }
        }


        // The store row needs a store name and shows "name (phone)" with the address below, and
        // fills both image adapters for the store dialog.
        if (detailBean.getStoreInfo() == null || TextUtils.isEmpty(detailBean.getStoreInfo().getStoreName())) {
            clProductAddress.setVisibility(View.GONE);
        }else {
            clProductAddress.setVisibility(View.VISIBLE);
            tvProductAddressTitle.setText(detailBean.getStoreInfo().getStoreName() + " (" + detailBean.getStoreInfo().getPhone() + ")");
            tvProductAddressAddress.setText(detailBean.getStoreInfo().getStoreAddress());
            imgAdapter.setNewData(detailBean.getStoreInfo().getStoreImg());
            cardAdapter.setNewData(detailBean.getStoreInfo().getStoreQualifications());
        }

        // The long detail images come last in the page.
        descAdapter.setNewData(detailBean.getGoodsDetail());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // BaseActivity binds the views and runs bindEvent right after init, so the layout is set here.
        setContentView(R.layout.product_detail_activity);
    }

    @Override
    public void sendGoodsCommentBean(ProductCommentBean bean ,int currentPage,boolean isRefresh) {
        // The comment bean arrives with the page number; the caller's flag picks the dialog or the
        // page section.
        if(!isRefresh){//false：在评论弹窗中显示；true：刷新页面上的评论区
            commentDialog.setBean(currentPage,bean);
            if (!commentDialog.isShowing()) {
                commentDialog.show();
            }
        }else {
            // The page section shows label tags, and tapping one opens the dialog filtered by that
            // label's position and name, starting at page 1.
            flProductComment.setAdapter(new com.GarsaFen.vc.views.flowlayout.TagAdapter<ProductCommentBean.LabelsInfoBean>(bean.getLabelsInfo()) {
                @Override
                public View getView(FlowLayout parent, int position, ProductCommentBean.LabelsInfoBean bean) {
                    TextView tvNum = (TextView) View.inflate(ProductDetailActivity.this, R.layout.product_detail_comment_flow_text, null);
                    tvNum.setText(bean.getName());
                    return tvNum;
                }
            });
            // The click returns false, so the flow layout's own click handling is not suppressed.
            flProductComment.setOnTagClickListener((view, position, parent1) -> {
                if(TextUtils.isEmpty(getProductId())){
                    String barcode = getIntent().getStringExtra("barcode");
                    presenter.getGoodsComment(getProductId(),barcode,position,bean.getLabelsInfo().get(position).getName(),page = 1,false);
                }else {
                    presenter.getGoodsComment(getProductId(),"",position,bean.getLabelsInfo().get(position).getName(),page = 1,false);
                }
                return false;
            });
            // The count and the "view all" button hide when there are no comments or the total is
            // "0".
            if(bean.getComments()==null||bean.getComments().isEmpty()) {
                llProductCommentNums.setVisibility(View.GONE);
                tvProductCommentBtn.setVisibility(View.GONE);
            }else{
                // The total is compared as text, so only exactly "0" counts as none.
                if (TextUtils.equals("0", bean.getTotal())) {
                    llProductCommentNums.setVisibility(View.GONE);
                    tvProductCommentBtn.setVisibility(View.GONE);
                } else {
                    tvProductCommentNums.setText(bean.getTotal() + "条");
                    llProductCommentNums.setVisibility(View.VISIBLE);
                    tvProductCommentBtn.setVisibility(View.VISIBLE);
                }
                // At most five comments show inline.
                if (bean.getComments().size() > 5) {
                    commentAdapter.setNewData(bean.getComments().subList(0, 5));
                } else {
                    commentAdapter.setNewData(bean.getComments());
                }
            }
            // The dialog also receives the data, so its first page is ready when it opens.
            commentDialog.setBean(currentPage,bean);
        }

    }

    @Override
    public void sendGoodsCommentError(){
        // Closes the loading dialog that the comment requests opened.
        dismissLoading();
    }

    @Override
    public void sendGoodsCompose(ProductDetailComposeBean bean) {
        // Packages are stored even when the price range below is incomplete, so the sheet and
        // stock checks switch to packages regardless.
        composeBeans = bean.getList();
        // A missing or empty minimum or maximum keeps whatever price the page already shows.
        if (bean.getPrice_min() == null || bean.getPrice_min().length() <= 0 || bean.getPrice_max() == null || bean.getPrice_max().length() <= 0) {
            return;
        }

        SpannableStringBuilder stringBuilder;

        // Both price views show the min-max range with zeros trimmed by subZeroAndDot.
        stringBuilder = new SimplifySpanBuild()
                .append(new SpecialTextUnit("¥").setTextStyle(1))
                .append(new SpecialTextUnit(CounponFragment.subZeroAndDot(bean.getPrice_min()) + "-" + CounponFragment.subZeroAndDot(bean.getPrice_max()), 0, 28.0F).setTextStyle(1))
                .build();
        tvProductPrice.setText(stringBuilder);

        stringBuilder = new SimplifySpanBuild()
                .append("¥")
                .append(new SpecialTextUnit(CounponFragment.subZeroAndDot(bean.getPrice_min()) + "-" + CounponFragment.subZeroAndDot(bean.getPrice_max()), 0, 24.0F))
                .build();
        // The spike header uses the same range at size 24.
        tvPriceSpike.setText(stringBuilder);

        // A range has no single original price, so that text is cleared.
        tvOriginalPriceSpike.setText("");

    }

    @Override
    public void sendGoodsError(String code) {
        // A network message keeps the page open with the retry panel; any other error closes it.
        if (code.contains("请检查网络连接")) {
            llExceptionLoadingError.setVisibility(View.VISIBLE);
            return;
        }
        finish();
    }

    @Override
    public void showCartNum(ProductCartNumBean productCartNumBean) {
        // A count of 0 or less hides the badge.
        if (productCartNumBean.getNumber() > 0) {
            tvShoppingNum.setVisibility(View.VISIBLE);
            tvShoppingNum.setText(productCartNumBean.getNumber() + "");
        } else {
            tvShoppingNum.setVisibility(View.GONE);
        }
    }

    /**
     * Writes hours, minutes and seconds of the remaining time through DateUtils. At zero it
     * reloads the detail and hides the three fields; otherwise it shows them.
     */
    public void updateView(long time) {
        if (tvHour != null)
            tvHour.setText(DateUtils.formatHours(time));
        if (tvMinutne != null)
            tvMinutne.setText(DateUtils.formatMinutes(time));
        if (tvSecond != null)
            tvSecond.setText(DateUtils.formatSeconds(time));
        // Reached from onFinish and also from headSpinke when no usable surplus time was found.
        if (time <= 0) {
            // The reload lets the server decide whether the product is still a flash sale.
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
     * Launcher that also passes BtoCType, which onCreate reads into b2cType.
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
        // The cart presenter is created alongside the main one, so it exists before bindEvent
        // wires cart buttons.
        addProductCardPresenter = new AddProductCardPresenter(this);
        return new ProductDetailPresenter(this);
    }

    /**
     * Full package list used in the "more" dialog. Each row shows the package price and
     * struck-through old price, and nests a horizontal list of its goods.
     */
    private class PackagesAdapter extends BaseQuickAdapter<ProductDetailBean.GoodsActivityBean.PackBean, BaseViewHolder> {

        private PackagesAdapter() {
            super(R.layout.product_detail_package_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductDetailBean.GoodsActivityBean.PackBean item) {
            // Example: "99.5" shows as "¥", "99" at size 18 and ".5"; "99" shows as "¥", "99" at
            // size 19 and ".00".
            if (!TextUtils.isEmpty(item.getPackPrice())) {
                SpannableStringBuilder stringBuilder;
                if (item.getPackPrice().contains(".")) {
                    stringBuilder = new SimplifySpanBuild()
                            .append("¥")
                            .append(new SpecialTextUnit(item.getPackPrice().substring(0, item.getPackPrice().indexOf(".")), 0, 18.0F))
                            .append(item.getPackPrice().substring(item.getPackPrice().indexOf("."))).build();
                } else {
                    stringBuilder = new SimplifySpanBuild().append("¥")
                            .append(new SpecialTextUnit(item.getPackPrice(), 0, 19.0F))
                            .append(".00")
                            .build();
                }
                holder.setText(R.id.tv_product_package_price, stringBuilder);
            }

            SpannableStringBuilder stringBuilder = new SimplifySpanBuild()
                    .append(new SpecialTextUnit("¥" + item.getOldPrice(), 0, 0.0F).useTextStrikeThrough())
                    .build();
            holder.setText(R.id.tv_product_package_title, item.getTitle())
                    .setText(R.id.tv_product_package_price_old, stringBuilder)
                    .addOnClickListener(R.id.tv_product_package_btn);

            // A new inner adapter is created on every bind and receives that package's goods.
            RecyclerView rvProductPackage = holder.getView(R.id.rv_product_package);
            PackAdapter adapter = new PackAdapter();
            // Tapping a goods item opens its detail with intentType and the store type (or 1).
            adapter.setOnItemClickListener((adapter1, view, position) -> startUp(adapter.getItem(position).getGoodsId(), 0,intentType,StringUtils2.isInteger(detailBean.getStoreType())?Integer.parseInt(detailBean.getStoreType()):1));
            LinearLayoutManager layoutManager = new LinearLayoutManager(ProductDetailActivity.this);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvProductPackage.setLayoutManager(layoutManager);
            rvProductPackage.setAdapter(adapter);
            adapter.setNewData(item.getGoods());
        }

        /**
         * One goods item of a package: image, price, name and count.
         */
        private class PackAdapter extends BaseQuickAdapter<ProductDetailBean.GoodsActivityBean.PackBean.GoodsBean, BaseViewHolder> {

            private PackAdapter() {
                super(R.layout.product_detail_package_item_item);
            }

            @Override
            protected void convert(BaseViewHolder holder, ProductDetailBean.GoodsActivityBean.PackBean.GoodsBean item) {
                DrawableTypeRequest<String> builder = Glide.with(ProductDetailActivity.this)
                        .load(StringUtils2.normalizeUrl(item.getImgUrl()));
                builder.placeholder(R.mipmap.zhanwei2);
                builder.error(R.mipmap.zhanwei2);
                builder.into(((ImageView) holder.getView(R.id.iv_product_package_item)));

                holder.setText(R.id.tv_product_package_item_price, "¥" + item.getPrice())
                        .setText(R.id.tv_product_package_item_name, item.getName())
                        .setText(R.id.tv_product_package_item_num, item.getGoodsNum());

            }
        }
    }

    /**
     * Grid cell with image, price and name.
     */
    private class RecommendAdapter extends BaseQuickAdapter<ProductDetailBean.RecommendGoodsBean, BaseViewHolder> {

        private RecommendAdapter() {
            super(R.layout.product_detail_recommend_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductDetailBean.RecommendGoodsBean item) {
            DrawableTypeRequest<String> builder = Glide.with(ProductDetailActivity.this)
                    .load(StringUtils2.normalizeUrl(item.getGoodsImg()));
            builder.placeholder(R.mipmap.zhanwei2);
            builder.error(R.mipmap.zhanwei2);
            builder.into(((ImageView) holder.getView(R.id.iv_product_recommend)));
            if (!TextUtils.isEmpty(item.getShopPrice())) {
                SpannableStringBuilder stringBuilder;
                // Here the integer part stays normal and the decimals are shrunk: "12.80" shows as
                // "¥12" and ".80" at size 9.
                if (item.getShopPrice().contains(".")) {
                    stringBuilder = new SimplifySpanBuild().append("¥" + item.getShopPrice().substring(0, item.getShopPrice().indexOf(".")))
                            .append(new SpecialTextUnit(item.getShopPrice().substring(item.getShopPrice().indexOf(".")), 0, 9.0F))
                            .build();
                } else {
                    stringBuilder = new SimplifySpanBuild().append("¥" + item.getShopPrice())
                            .append(new SpecialTextUnit(".00", 0, 9.0F))
                            .build();
                }
                holder.setText(R.id.tv_product_recommend_price, stringBuilder);
            }
            holder.setText(R.id.tv_product_recommend, item.getGoodsName());
        }
    }

    /**
     * Comment rows with avatar, star score, name, date, text, spec and optional pictures.
     */
    private class CommentAdapter extends BaseQuickAdapter<ProductCommentBean.CommentsBean, BaseViewHolder> {

        private CommentAdapter() {
            super(R.layout.product_detail_comment_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductCommentBean.CommentsBean item) {
            ImageLoader2.display(ProductDetailActivity.this, (ImageView) holder.getView(R.id.iv_product_comment_item_head),
                    ImageOptions.of(StringUtils2.normalizeUrl(item.getUserImage())).setLoadingImage(R.mipmap.fxm_morentouxiangnew).setErrorImage(R.mipmap.fxm_morentouxiangnew));
            CBRatingBar cbRatingBar = holder.getView(R.id.cb_product_comment_item);
            // A score that does not parse prints the stack trace and leaves the star bar as it
            // was.
            try {
                cbRatingBar.setStarProgress(Integer.parseInt(item.getScore()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The spec line shows only when the comment has specifications; the divider is hidden
            // below the last row.
            holder.setText(R.id.tv_product_comment_item_name, item.getUserName())
                    .setText(R.id.tv_product_comment_item_date, item.getDate())
                    .setText(R.id.tv_product_comment_item_content, item.getComment())
                    .setText(R.id.tv_product_comment_item_option, item.getSpecifications())
                    .setGone(R.id.tv_product_comment_item_option, !TextUtils.isEmpty(item.getSpecifications()))
                    .setVisible(R.id.v_product_comment_item, holder.getAdapterPosition() != getItemCount() - 1);
            RecyclerView recyclerView = holder.getView(R.id.rv_product_comment_item);
            // The picture strip hides when there are no pictures; otherwise a new adapter shows
            // them and taps open the viewer at that index.
            if (item.getChartImgs() == null || item.getChartImgs().isEmpty()) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                ImgAdapter imgAdapter = new ImgAdapter();
                // The click handler keeps the comment's own picture list so the viewer opens the
                // right set.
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

        /**
         * Comment pictures load through the Universal Image Loader singleton set up in onCreate.
         */
        private class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

            private ImgAdapter() {
                super(R.layout.product_detail_comment_img_item);
            }

            @Override
            protected void convert(BaseViewHolder holder, String item) {
                ImageView imageView = holder.getView(R.id.iv_product_detail_comment_img_item);
                // Any value is turned into text and normalised before loading.
                ImageLoader.getInstance().displayImage(StringUtils2.normalizeUrl(String.valueOf(item)), imageView);
                // The left spacer shows only on the first picture and the right spacer only on the
                // last.
                holder.setGone(R.id.s_product_detail_comment_img_item_left, holder.getAdapterPosition() == 0);
                holder.setGone(R.id.s_product_detail_comment_img_item_right, holder.getAdapterPosition() == getItemCount() - 1);
            }
        }
    }

    /**
     * Opens the detail page with a shared-element transition from the tapped product image on API
     * 22 and above, and with a plain start below that. The image view must be an ImageView, since
     * it is cast.
     */
    public static void startUp(String id, String url, int shareStyle, Activity context, View imageView, int intentType,int BToCMark) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("productId", id);
        intent.putExtra("productImage", StringUtils2.normalizeUrl(url));
        intent.putExtra("SPLIKE_NORMAL", shareStyle);
        intent.putExtra("productType", intentType);
        intent.putExtra("BtoCType", BToCMark);
        // Below API 22 no bitmap is captured, so onCreate loads the image by URL.
        if (Build.VERSION.SDK_INT >= 22) {
            ImageView productImageView = (ImageView) imageView;
            // The drawing cache is enabled just long enough to build a bitmap for BitmapHolder,
            // which onCreate shows at once.
            productImageView.setDrawingCacheEnabled(true);
            BitmapHolder.bitmap = Bitmap.createBitmap(productImageView.getDrawingCache());
            productImageView.setDrawingCacheEnabled(false);
            // The tapped view is paired under the name given here, with the helper's safe list of
            // participants.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, TransitionHelper.createSafeTransitionParticipants(context, false, new Pair<>(imageView, "abc")));
            context.startActivity(intent, options.toBundle());
        } else {
            // Without a transition the intent is started as is; the productImage extra is still
            // set.
            context.startActivity(intent);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DetailMode {
    }

    /**
     * Runs on the timer thread, so it posts the icon animation to the UI thread, where views may
     * be changed.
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

    /**
     * Coupon rows in the coupon dialog, with expandable details and a claim button.
     */
    private class CouponAdapter extends BaseQuickAdapter<ProductDetailBean.CouponsBean, BaseViewHolder> {
        private CouponAdapter() {
            super(R.layout.item_coupons);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductDetailBean.CouponsBean data) {
            // Claimed coupons ("1") show the claimed image and hide the claim button; unclaimed
            // ones do the reverse. Only the claim button is reported as a child click.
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
                            // Tapping the detail area toggles the extra description and flips its
                            // arrow.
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

        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, ProductDetailBean.CouponsBean item, @NonNull List<Object> payloads) {
            // A non-empty payload redraws only the claim controls, keeping the detail area's
            // expanded state.
            if (payloads.isEmpty()) {
                convert(helper, item);
            } else {
                helper.setText(R.id.tv_get, TextUtils.equals("1", item.getIsGet()) ? "立即使用" : "点击领取")
                        .setGone(R.id.img_get, TextUtils.equals("1", item.getIsGet()))
                        .setGone(R.id.tv_get, !TextUtils.equals("1", item.getIsGet()));
            }

        }
    }

    /**
     * Inline package list on the page, holding at most the first two packages; its buy buttons
     * open the order screen by package id.
     */
    private class PackageAdapter extends BaseQuickAdapter<ProductDetailBean.GoodsActivityBean.PackBean, BaseViewHolder> {
        private PackageAdapter() {
            super(R.layout.product_detail_package_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductDetailBean.GoodsActivityBean.PackBean bean) {
            if (!TextUtils.isEmpty(bean.getPackPrice())) {
                SpannableStringBuilder packPrice;
                if (bean.getPackPrice().contains(".")) {
                    SimplifySpanBuild spanBuild = new SimplifySpanBuild();
                    spanBuild.append("¥");
                    spanBuild.append(new SpecialTextUnit(bean.getPackPrice().substring(0, bean.getPackPrice().indexOf(".")), 0, 18.0F));
                    spanBuild.append(bean.getPackPrice().substring(bean.getPackPrice().indexOf(".")));
                    packPrice = spanBuild.build();
                } else {
                    SimplifySpanBuild spanBuild = new SimplifySpanBuild();
                    spanBuild.append("¥");
                    spanBuild.append(new SpecialTextUnit(bean.getPackPrice(), 0, 19.0F));
                    spanBuild.append(".00");
                    packPrice = spanBuild.build();
                }
                holder.setText(R.id.tv_product_package_price, packPrice);
            }

            SimplifySpanBuild oldPriceBuild = new SimplifySpanBuild();
            SpecialTextUnit oldPriceUnit = new SpecialTextUnit("¥" + bean.getOldPrice(), 0, 0.0F);
            oldPriceUnit.useTextStrikeThrough();
            oldPriceBuild.append(oldPriceUnit);
            SpannableStringBuilder oldPrice = oldPriceBuild.build();

            holder.setText(R.id.tv_product_package_title, bean.getTitle())
                    .setText(R.id.tv_product_package_price_old, oldPrice)
                    .addOnClickListener(R.id.tv_product_package_btn);
            RecyclerView recyclerView = holder.getView(R.id.rv_product_package);

            // A new goods adapter is created on every bind for the package's goods.
            PackAdapter adapter = new PackAdapter();
            // The clicked adapter is cast to read its item, then the goods detail opens with
            // intentType and the store type (or 1).
            adapter.setOnItemClickListener(((adapter1, view, position) -> {
                ProductDetailActivity.startUp(((PackAdapter) adapter1).getItem(position).getGoodsId(), 0,
                        intentType, StringUtils2.isInteger(detailBean.getStoreType()) ? Integer.parseInt(detailBean.getStoreType()) : 1);
            }));

            LinearLayoutManager layoutManager = new LinearLayoutManager(ProductDetailActivity.this);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            adapter.setNewData(bean.getGoods());
        }

        /**
         * One goods item of an inline package: image, price, name and count.
         */
        private class PackAdapter extends BaseQuickAdapter<ProductDetailBean.GoodsActivityBean.PackBean.GoodsBean, BaseViewHolder> {
            private PackAdapter() {
                super(R.layout.product_detail_package_item_item);
            }

            @Override
            protected void convert(BaseViewHolder holder, ProductDetailBean.GoodsActivityBean.PackBean.GoodsBean bean) {
                Glide.with(ProductDetailActivity.this).load(StringUtils2.normalizeUrl(bean.getImgUrl())).placeholder(R.mipmap.zhanwei2).error(R.mipmap.zhanwei2).into((ImageView) holder.getView(R.id.iv_product_package_item));
                holder.setText(R.id.tv_product_package_item_price, "¥" + bean.getPrice())
                        .setText(R.id.tv_product_package_item_name, bean.getName())
                        .setText(R.id.tv_product_package_item_num, bean.getGoodsNum());
            }
        }
    }

    /**
     * Banner pages. Position 0 is either the video (TextureView, cover, play and sound controls)
     * or the first image; later positions are always images.
     */
    private class BannerAdapter extends BaseQuickAdapter<ProductDetailBannerBean, BaseViewHolder> {
        private BannerAdapter() {
            super(R.layout.product_item_banner_item_padding);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductDetailBannerBean productDetailBannerBean) {
            // Only position 0 can hold the video, matching how sendGoodsBean builds the list.
            if (holder.getAdapterPosition() == 0) {
                if (productDetailBannerBean.isVideo()) {//视频
                    // The player renders into this TextureView once its surface exists.
                    TextureView bannerTv = holder.getView(R.id.bannerTv);
                    bannerTv.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                        @Override
                        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                            if (mAliListPlayer != null) {
                                // The new surface is handed to the player and redrawn.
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
                            // Returning true lets the SurfaceTexture be released when the view
                            // goes away.
                            return true;
                        }

                        @Override
                        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

                        }
                    });
                    // Keeps the cover and play icon so the player callbacks can hide and show
                    // them.
                    bannerImg = holder.getView(R.id.banner_image);
                    bannerPlay = holder.getView(R.id.bannerPlay);
                    // Toggles mute and swaps the sound icon to match; the player starts muted.
                    holder.getView(R.id.bannerSound).setOnClickListener(v -> {
                        mAliListPlayer.setMute(!mAliListPlayer.isMute());
                        holder.setImageResource(R.id.bannerSound, mAliListPlayer.isMute() ? R.drawable.pic_video_sound1 : R.drawable.pic_video_sound);
                    });
                    // The flag true keeps play and sound visible on the video item.
                    holder.setGone(R.id.bannerPlay, true)
                            .setGone(R.id.bannerSound, true);
                    // The cover loads with no animation.
                    Glide.with(ProductDetailActivity.this).load(productDetailBannerBean.getCover())
                            .dontAnimate()
                            .placeholder(R.mipmap.zhanwei2)
                            .error(R.mipmap.zhanwei2)
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    // After the first banner picture arrives, the section offsets
                                    // are measured 100 ms later and the transition placeholder is
                                    // hidden.
                                    llInit.postDelayed(() -> {
                                        // Offset = section top − status bar − 35 dp. Example: top
                                        // 2000, status bar 72 and 35 dp at 3× density (105) give
                                        // 1823.
                                        descHeight = llProductDesc.getTop() - ScreenUtils.getStatusBarHeight(ProductDetailActivity.this) - (int) ScreenUtils.dp2px(35.0F);
                                        commentHeight = llProductComment.getTop() - ScreenUtils.getStatusBarHeight(ProductDetailActivity.this) - (int) ScreenUtils.dp2px(35.0F);
                                        ivProductDetail.setVisibility(View.GONE);
                                    }, 100);
                                    return false;
                                }
                            })
                            .into((ImageView) holder.getView(R.id.banner_image));
                } else {//图片
                    // An image in slot 0 loads the same way and also triggers the offset
                    // measurement.
                    Glide.with(ProductDetailActivity.this).load(productDetailBannerBean.getUrl())
                            .dontAnimate()
                            .placeholder(R.mipmap.zhanwei2)
                            .error(R.mipmap.zhanwei2)
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    // Same measurement as the video branch, so the tabs work
                                    // without a video.
                                    llInit.postDelayed(() -> {
                                        descHeight = llProductDesc.getTop() - ScreenUtils.getStatusBarHeight(ProductDetailActivity.this) - (int) ScreenUtils.dp2px(35.0F);
                                        commentHeight = llProductComment.getTop() - ScreenUtils.getStatusBarHeight(ProductDetailActivity.this) - (int) ScreenUtils.dp2px(35.0F);
                                        ivProductDetail.setVisibility(View.GONE);
                                    }, 100);
                                    return false;
                                }
                            })
                            .into((ImageView) holder.getView(R.id.banner_image));
                    // Image pages hide the play and sound controls.
                    holder.setGone(R.id.bannerPlay, false);
                    holder.setGone(R.id.bannerSound, false);
                }
            } else {//图片
                // Later pages are plain images with the controls hidden and no measurement.
                Glide.with(ProductDetailActivity.this).load(productDetailBannerBean.getUrl())
                        .placeholder(R.mipmap.zhanwei2)
                        .error(R.mipmap.zhanwei2)
                        .into((ImageView) holder.getView(R.id.banner_image));
                holder.setGone(R.id.bannerPlay, false);
                holder.setGone(R.id.bannerSound, false);
            }
        }
    }
}
