/*
 * Shows the detail screen for one purchasable product. Callers pass a product id, an optional
 * image URL, a "splike" flag and a mode through the Intent, using the startUp helpers. onCreate
 * sets up an optional shared-element transition and a preview image. bindEvent wires the banner,
 * the adapters and the scroll listener, then asks the presenter for details. The presenter answers
 * through sendGoodsBean, which stores detailBean and fills every section, or through
 * sendGoodsError. The shared state holds detailBean, which click handlers check, and descHeight,
 * measured after the first banner image loads and used to sync the tabs with scrolling.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.BitmapHolder;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailBean;
import com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder.PlaceOrderActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.promotions.PurchasePromotionsActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.myRecord.FinishActivity;
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.GarsaFen.vc.ui.product.details.score.TransitionHelper;
import com.GarsaFen.vc.views.SquareImageView;
import com.GarsaFen.vc.views.SquareMZBanner;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.loading.ProLoadingDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.NetUtils;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the PurchaseDetailView for the PurchaseDetailPresenter built in createPresenter.
 * Server results come back through sendGoodsBean, sendGoodsError and AddtoShoppingCart.
 */
public class PurchaseDetailActivity extends BaseActivity<PurchaseDetailPresenter> implements PurchaseDetailView {

    /**
     * Intent extra keys written by the startUp helpers and read back in onCreate and getProductId.
     */
    public static final String PRODUCT_DETAILS_ID = "productId";
    public static final String PRODUCT_DETAILS_IMAGE = "productImage";
    public static final String PRODUCT_DETAILS_TYPE = "productType";
    /**
     * Carries an int, not a boolean. The value 1 or 2 triggers a one-time toast in sendGoodsBean;
     * 0 means no toast.
     */
    public static final String PRODUCT_TOAST_SPLIKE_NORMAL = "SPLIKE_NORMAL";

    /**
     * Any value other than PRODUCT_TYPE_DEFAULT changes back handling: the back button and the
     * hardware back key post a FinishActivity event instead of finishing directly.
     */
    public static final int PRODUCT_TYPE_DEFAULT = 0;//默认
    public static final int PRODUCT_TYPE_ADDRESS = 1;//地址过来
    public static final int PRODUCT_TYPE_STORE = 2;//店铺过来

    /**
     * Restricts the mode argument of the startUp helpers at lint time; SOURCE retention keeps the
     * annotation out of the compiled class.
     */
    @IntDef({PRODUCT_TYPE_DEFAULT, PRODUCT_TYPE_ADDRESS, PRODUCT_TYPE_STORE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DetailMode {
    }

    /**
     * ButterKnife fills these fields in onCreate right after setContentView, so they are null
     * before that point.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Target of the shared-element ChangeBounds transition, which is limited to R.id.iv_pic in
     * onCreate.
     */
    @BindView(R.id.iv_pic)
    SquareImageView ivPic;
    @BindView(R.id.iv_pic_bottom)
    ImageView ivPicBottom;
    @BindView(R.id.iv_pic_top)
    ImageView ivPicTop;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Pages are set in sendGoodsBean from the goods gallery; page changes update tvProductCurrent.
     */
    @BindView(R.id.br_product_detail)
    SquareMZBanner brProductDetail;

    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_effect)
    TextView tvProductEffect;
    @BindView(R.id.tv_product_factory)
    TextView tvProductFactory;
    @BindView(R.id.tv_product_format)
    TextView tvProductFormat;
    @BindView(R.id.tvProductBook)
    TextView tvProductBook;
    @BindView(R.id.tv_product_promotions)
    TextView tvProductPromotions;
    @BindView(R.id.tv_product_promotions_tab)
    TextView tvProductPromotionsTab;
    @BindView(R.id.rv_product_desc)
    RecyclerView rvProductDesc;

    @BindView(R.id.iv_goods_detail)
    ImageView ivGoodsDetail;
    /**
     * Holds the preview image until the first banner image has loaded, then the BannerViewHolder
     * listener hides it.
     */
    @BindView(R.id.ivProductDetail)
    ImageView ivProductDetail;

    /**
     * Given a negative top margin of one status bar height in onCreate, so the content draws
     * beneath the transparent status bar.
     */
    @BindView(R.id.ll_layout_content)
    RelativeLayout llLayoutContent;

    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.ll_unline_goods)
    LinearLayout llUnlineGoods;
    @BindView(R.id.ll_unline_details)
    LinearLayout llUnlineDetails;

    /**
     * Title bar pushed down by the status bar height; its white background alpha is driven by the
     * scroll listener.
     */
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_layout_bottom)
    LinearLayout llLayoutBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_exception_loading_error)
    LinearLayout llExceptionLoadingError;
    @BindView(R.id.ll_product_effect)
    LinearLayout llProductEffect;
    @BindView(R.id.ll_product_factory)
    LinearLayout llProductFactory;
    @BindView(R.id.ll_product_format)
    LinearLayout llProductFormat;
    @BindView(R.id.ll_product_desc)
    LinearLayout llProductDesc;
    @BindView(R.id.ll_product_book)
    LinearLayout llProductBook;
    @BindView(R.id.tvAddCart)
    TextView tvAddCart;
    @BindView(R.id.tvBuy)
    TextView tvBuy;

    /**
     * Banner counter shown as "current" plus "/count", e.g. "2" and "/5".
     */
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.tv_product_current)
    TextView tvProductCurrent;
    @BindView(R.id.vAnim)
    View vAnim;

    /**
     * Loading placeholder; stays visible while a preview image is shown and is hidden once data
     * arrives or when there is no network.
     */
    @BindView(R.id.ll_init)
    RelativeLayout llInit;
    @BindView(R.id.ll_init_image)
    LinearLayout llInitImage;

    @BindView(R.id.sv_product_detail)
    NestedScrollView svProductDetail;

    @BindView(R.id.cl_product_promotions)
    ConstraintLayout clProductPromotions;

    @BindView(R.id.cl_product_effect)
    ConstraintLayout clProductEffect;
    @BindView(R.id.v_product_effect)
    View vProductEffect;
    @BindView(R.id.ivPorductDetailLabel)
    ImageView ivPorductDetailLabel;

    /**
     * Scroll offset at which the description section starts, measured after the first banner image
     * loads. It stays 0 until then, which switches off the tab syncing in the scroll listener.
     */
    private int descHeight;
    /**
     * Starts from the Intent extra; onActivityResult can replace it.
     */
    private int intentType;
    /**
     * Holds the vertical scroll offset despite the name; it sets the title bar alpha and is reset
     * to 0 by the goods tab.
     */
    private int overallXScroll;

    /**
     * Null until sendGoodsBean runs; the click handlers and the banner and store listeners check
     * it before use.
     */
    private ProductDetailBean detailBean;
    /**
     * Both dialogs are built on the first tap and reused on later taps.
     */
    private BottomDialog bookDialog, effectDialog;

    /**
     * Cancelled and cleared in onDestroy, so no tick can run after the activity is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read once from the Intent and reset to 0 after the first sendGoodsBean, so reloads do not
     * repeat the toast.
     */
    private int splikeBoolean;

    /**
     * Created in bindEvent and filled with new data in sendGoodsBean.
     */
    private DescAdapter descAdapter;
    private BookAdapter bookAdapter;


    /**
     * Prefers the server's goodsId once details have loaded; before that it falls back to the id
     * passed in the Intent. Reloads from retry or onActivityResult use this.
     */
    private String getProductId() {
        if (detailBean != null)
            return detailBean.getGoodsId();
        return getIntent().getStringExtra(PRODUCT_DETAILS_ID);
    }

    /**
     * Moves the underline between the goods and details tabs. INVISIBLE keeps the hidden
     * underline's space, so the tabs do not shift. Any other view id is ignored.
     */
    private void productBean(View view) {
        switch (view.getId()) {
            case R.id.ll_goods:
                llUnlineGoods.setVisibility(View.VISIBLE);
                llUnlineDetails.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_details:
                llUnlineGoods.setVisibility(View.INVISIBLE);
                llUnlineDetails.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Plain launch with splike 0, so no toast is shown.
     */
    public static void startUp(String productId, @DetailMode int mode) {
        startUp(productId, 0, mode);
    }

    /**
     * Puts no image extra, so onCreate skips the transition and shows the content at once instead
     * of the loading placeholder.
     */
    public static void startUp(String productId, int splike, @DetailMode int mode) {
        ActivityLauncher
                .startActivity(PurchaseDetailActivity.class, i -> {
                    i.putExtra(PurchaseDetailActivity.PRODUCT_DETAILS_ID, productId);
                    i.putExtra(PurchaseDetailActivity.PRODUCT_TOAST_SPLIKE_NORMAL, splike);
                    i.putExtra(PurchaseDetailActivity.PRODUCT_DETAILS_TYPE, mode);
                });
    }

    /**
     * Launch with a shared-element transition and splike 0.
     */
    public static void startUp(String productId, String productImage, Activity activity, View view, @DetailMode int mode) {
        startUp(productId, productImage, 0, activity, view, mode);
    }

    /**
     * Launches with the tapped image as a shared element. On API 22 and above, view must be an
     * ImageView, because it is cast without a check. Below API 22 the activity starts without
     * transition options and no snapshot is stored.
     */
    public static void startUp(String productId, String productImage, int splikeBoolean, Activity activity, View view, @DetailMode int mode) {
        Intent intent = new Intent(activity, PurchaseDetailActivity.class);
        intent.putExtra(PRODUCT_DETAILS_ID, productId);
        intent.putExtra(PRODUCT_DETAILS_IMAGE, StringUtils2.normalizeUrl(productImage));
        intent.putExtra(PRODUCT_TOAST_SPLIKE_NORMAL, splikeBoolean);
        intent.putExtra(PRODUCT_DETAILS_TYPE, mode);
        if (Build.VERSION.SDK_INT >= 22) {
            ImageView imageView = (ImageView) view;
            // The drawing cache is enabled only long enough to snapshot the image into
            // BitmapHolder.bitmap, which onCreate of the new screen shows at once in place of a
            // network load.
            imageView.setDrawingCacheEnabled(true);
            BitmapHolder.bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
            imageView.setDrawingCacheEnabled(false);
            // Pairs the source view with the transition name "abc" for the scene transition.
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, TransitionHelper.createSafeTransitionParticipants(activity, false, new Pair<View, String>(view, "abc")));

            activity.startActivity(intent, activityOptionsCompat.toBundle());
        } else {
            activity.startActivity(intent);
        }

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Sets up Universal Image Loader with memory and disk caching, MD5 disk file names and
        // LIFO task order.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options)
                .threadPriority(Thread.NORM_PRIORITY - 2) //设置线程的优先级
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()) //将保存的时候的URI名称用MD5 加密
                .tasksProcessingOrder(QueueProcessingType.LIFO) //设置图片下载和显示的工作队列排序
                .build();

        ImageLoader.getInstance().init(configuration);

        String stringExtra = getIntent().getStringExtra(PRODUCT_DETAILS_IMAGE);

        // Read before super.onCreate, so the values are ready when bindEvent and the click
        // handlers use them.
        intentType = getIntent().getIntExtra(PRODUCT_DETAILS_TYPE, PRODUCT_TYPE_DEFAULT);
        splikeBoolean = getIntent().getIntExtra(PRODUCT_TOAST_SPLIKE_NORMAL, 0);

        // The transition runs only when an image URL was passed and the device is on Lollipop or
        // later. Otherwise stringExtra is nulled, so the preview branch below falls through to
        // showing the content directly.
        if ((!TextUtils.isEmpty(stringExtra) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            ChangeBounds changeBounds = new ChangeBounds();
            // Uses the same 240 ms as the delay before the detail request in bindEvent.
            changeBounds.setDuration(240);
            changeBounds.addTarget(R.id.iv_pic);

            ChangeClipBounds changeClipBounds = new ChangeClipBounds();
            changeClipBounds.setDuration(240);
            // Enter uses ChangeBounds limited to iv_pic; exit uses ChangeClipBounds with the same
            // duration.
            getWindow().setSharedElementEnterTransition(changeBounds);
            getWindow().setSharedElementExitTransition(changeClipBounds);
        } else {
            stringExtra = null;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_detail_activity);
        ButterKnife.bind(this);

        // Sets the status bar overlay alpha to 0 over llLayoutContent; the scroll listener raises
        // it later.
        StatusBarUtil.setStatusBarAlpha(this, 0, llLayoutContent);

        StatusBarUtil.setStatusBarTransparent(this);
        // On Lollipop and later, clears translucent navigation; on KitKat, adds the
        // translucent-status flag to the window attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llLayoutContent.getLayoutParams();

        // The negative margin equal to the status bar height lets the header image reach the top
        // edge of the screen.
        layoutParams.setMargins(0, -ScreenUtils.getStatusBarHeight(this), 0, 0);
        llLayoutContent.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) llLayout.getLayoutParams();
        layoutParams1.topMargin = ScreenUtils.getStatusBarHeight(this);
        llLayout.setLayoutParams(layoutParams1);


        // With a preview URL, the snapshot in BitmapHolder is shown at once when present;
        // otherwise Glide loads the URL into both ivPic and ivProductDetail. Content stays hidden
        // behind llInit until sendGoodsBean.
        if (!TextUtils.isEmpty(stringExtra)) {
            if (BitmapHolder.bitmap == null) {
                DrawableTypeRequest<String> picRequest = Glide.with(this).load(stringExtra);
                // No crossfade and no animation, so the image appears without a fade while the
                // shared-element transition runs; the current drawable serves as the placeholder.
                picRequest.crossFade(0);
                picRequest.dontAnimate();
                picRequest.placeholder(ivPic.getDrawable());
                picRequest.error(R.mipmap.zhanwei2);
                picRequest.into(ivPic);

                DrawableTypeRequest<String> detailRequest = Glide.with(this).load(stringExtra);
                detailRequest.crossFade(0);
                detailRequest.dontAnimate();
                detailRequest.placeholder(ivPic.getDrawable());
                detailRequest.error(R.mipmap.zhanwei2);
                detailRequest.into(ivProductDetail);
            } else {
                ivPic.setImageBitmap(BitmapHolder.bitmap);
                ivProductDetail.setImageBitmap(BitmapHolder.bitmap);
            }
        } else {
            // With no preview, the content and bottom bar show at once and the loading layout is
            // hidden.
            llLayoutContent.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            llInit.setVisibility(View.GONE);
        }


        // Builds the loading dialog only if none exists yet; it cannot be dismissed by back or by
        // touching outside.
        if (progressDialog == null) {
            progressDialog = new ProLoadingDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Left empty; setup happens in onCreate and bindEvent.
     */
    @Override
    protected void init(Bundle savedInstanceState) {


    }

    @Override
    protected PurchaseDetailPresenter createPresenter() {
        return new PurchaseDetailPresenter(this);
    }


    /**
     * computeVerticalScrollOffset on NestedScrollView is restricted in the support library, hence
     * the RestrictedApi suppression.
     */
    @SuppressLint("RestrictedApi")
    @Override
    protected void bindEvent() {
        brProductDetail.setIndicatorVisible(false);
        // Tapping banner page i opens the big-image viewer on the gallery at that index; taps
        // before data arrives are ignored.
        brProductDetail.setBannerPageClickListener((view, i) -> {
            if (detailBean != null)
                BigImgDisplayActivity.startUp(detailBean.getGoodsGallery(), i);
        });

        brProductDetail.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Converts the zero-based page index to the shown counter, e.g. index 2 shows "3".
                tvProductCurrent.setText(String.valueOf(i + 1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Attached to a RecyclerView only when the instruction dialog is first built.
        bookAdapter = new BookAdapter();

        StoreImgAdapter storeImgAdapter = new StoreImgAdapter();
        // Tapping a store image opens the big-image viewer on the store's image list at that
        // position.
        storeImgAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (detailBean != null)
                BigImgDisplayActivity.startUp(detailBean.getStoreInfo().getStoreImg(), position);
        });

        StoreCardAdapter cardAdapter = new StoreCardAdapter();
        // Same as the store images, but on the qualification list and with an extra true argument.
        cardAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (detailBean != null)
                BigImgDisplayActivity.startUp(detailBean.getStoreInfo().getStoreQualifications(), position, true);
        });


        descAdapter = new DescAdapter();
        // With nested scrolling off, the NestedScrollView scrolls the description list together
        // with the page.
        rvProductDesc.setNestedScrollingEnabled(false);
        rvProductDesc.setFocusableInTouchMode(false);
        rvProductDesc.requestFocus();
        rvProductDesc.setLayoutManager(new LinearLayoutManager(this));
        rvProductDesc.setAdapter(descAdapter);

        // Three scroll bands. At offset 0 or below, the bar is transparent, the title hidden and
        // the back icon sits on a dark oval. From 1 to 640, alpha = offset / 640 × 255. Above 640,
        // the bar is opaque, the back icon changes and the oval is removed.
        svProductDetail.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            overallXScroll = v.computeVerticalScrollOffset();
            if (overallXScroll <= 0) {
                int style = 0;

                StatusBarUtil.setStatusBarAlpha(this, style, llLayoutContent);
                llTitle.setVisibility(View.INVISIBLE);
                ivBack.setImageResource(R.mipmap.jifenshangcheng_xiangqing_fanhui);
                rlBack.setBackgroundResource(R.drawable.bg_color_40000000_oval);
            } else if (overallXScroll > 0 && overallXScroll <= 640) {
                // Float division avoids truncating to 0; e.g. offset 320 gives 0.5 × 255 = 127,
                // and offset 160 gives 63.
                int style = (int) (overallXScroll / 640f * 255);
                StatusBarUtil.setStatusBarAlpha(this, style, llLayoutContent);

                llLayout.setBackgroundColor(Color.argb(style, 255, 255, 255));
                llTitle.setVisibility(View.VISIBLE);
                ivBack.setImageResource(R.mipmap.jifenshangcheng_xiangqing_fanhui);
                rlBack.setBackgroundResource(R.drawable.bg_color_40000000_oval);
            } else {
                int style = (int) (255);

                StatusBarUtil.setStatusBarAlpha(this, style, llLayoutContent);

                llLayout.setBackgroundColor(Color.argb(style, 255, 255, 255));

                llTitle.setVisibility(View.VISIBLE);
                ivBack.setImageResource(R.mipmap.zhuce_fanhui);
                rlBack.setBackgroundResource(0);

            }

            // Tab syncing starts only once descHeight is known: scrollY below it selects the goods
            // tab, otherwise the details tab.
            if (descHeight > 0) {
                if (scrollY < descHeight) {
                    productBean(llGoods);
                } else {
                    productBean(llDetails);
                }
            }


        });

        // The request is posted 240 ms later on the UI thread. Without a network, the error layout
        // is shown instead, and tapping it retries.
        if (NetUtils.isNetworkAvailable()) {
            ivGoodsDetail.postDelayed(() -> presenter.ngDetailInfo(getProductId()), 240);
        } else {
            llInit.setVisibility(View.GONE);
            llExceptionLoadingError.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.tvAddCart, R.id.tvBuy, R.id.rl_back
            , R.id.ll_goods, R.id.ll_details, R.id.ll_exception_loading_error,
            R.id.ll_product_book, R.id.cl_product_promotions, R.id.cl_product_effect})
    public void onViewClicked(View view) {
        // One handler serves every view id listed in the OnClick annotation.
        switch (view.getId()) {
            case R.id.rl_back:
                // In the non-default mode, back posts FinishActivity(true), the same as the
                // hardware back key in onKeyDown. Subscribers such as onReceiveEvent then finish
                // on it. The default mode finishes with the return transition.
                if (intentType != PRODUCT_TYPE_DEFAULT) {
                    EventBus.getDefault().post(new FinishActivity(true));
                } else {
                    supportFinishAfterTransition();
                }
                break;
            case R.id.tvAddCart:
                // An empty stored token means no login, so the login screen opens and nothing is
                // added.
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    ActivityLauncher.startActivity(LoginActivity.class);
                    return;
                }

                if (detailBean == null) return;

                // Builds a one-item list with quantity "1" and serializes it with Gson to a JSON
                // array, e.g. [{"commodityID":"…","commodityQuantity":"1"}]. Success is reported
                // back through AddtoShoppingCart.
                if (detailBean.getGoodsId() != null) {
                    List<commodityInfo> carts = new ArrayList<>();
                    commodityInfo info = new commodityInfo();
                    info.commodityID = detailBean.getGoodsId();
                    info.commodityQuantity = "1";
                    carts.add(info);
                    Gson gson = new Gson();
                    presenter.AddtoShoppingCartPresenter(gson.toJson(carts), "0");
                }


                break;
            case R.id.tvBuy:
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    ActivityLauncher.startActivity(LoginActivity.class);
                    return;
                }

                if (detailBean == null) return;


                // Builds the same one-item JSON but hands it to PlaceOrderActivity with
                // shoppingCartOrder "1" instead of calling the presenter.
                if (detailBean.getGoodsId() != null) {
                    List<commodityInfo> carts = new ArrayList<>();
                    commodityInfo info = new commodityInfo();
                    info.commodityID = detailBean.getGoodsId();
                    info.commodityQuantity = "1";
                    carts.add(info);
                    Gson gson = new Gson();

                    ActivityLauncher.startActivity(PlaceOrderActivity.class,
                            intent -> intent.putExtra("commodityInfo", gson.toJson(carts)).putExtra("shoppingCartOrder", "1"));
                }

                break;

            case R.id.ll_goods:
                // Scrolls to the top and resets the offset. The title bar background is cleared
                // here because the scroll listener's zero band leaves llLayout's background as it
                // was.
                productBean(llGoods);
                svProductDetail.scrollTo(0, 0);
                overallXScroll = 0;
                int style = (int) (0);
                llLayout.setBackgroundColor(Color.argb(style, 255, 255, 255));
                break;
            case R.id.ll_details:
                productBean(llDetails);
                // Jumps to the description section; while descHeight is still 0, this scrolls to
                // the top.
                svProductDetail.scrollTo(0, descHeight);
                break;
            case R.id.ll_exception_loading_error:
                // Retries only with a network; otherwise the tap does nothing.
                if (NetUtils.isNetworkAvailable()) {
                    presenter.ngDetailInfo(getProductId());
                }
                break;

            case R.id.ll_product_book:
                // The dialog is built once: a close button, a height of 3/5 of the screen and a
                // list backed by bookAdapter. Later taps call show.
                if (bookDialog == null) {
                    bookDialog = new BottomDialog(this, R.layout.product_detail_book_dialog, Gravity.BOTTOM);
                    bookDialog.findViewById(R.id.iv_product_book_close).setOnClickListener(v -> bookDialog.dismiss());
                    // Multiplies before dividing so integer math keeps precision, e.g. a 2000 px
                    // screen gives 1200 px.
                    bookDialog.findViewById(R.id.cl_product_book).getLayoutParams().height = ScreenUtils.getScreenHeight() * 3 / 5;
                    RecyclerView bookRecyclerView = (RecyclerView) bookDialog.findViewById(R.id.rv_product_book);
                    bookRecyclerView.setNestedScrollingEnabled(false);
                    bookRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    bookRecyclerView.setAdapter(bookAdapter);
                } else {
                    bookDialog.show();
                }

                break;

            case R.id.cl_product_promotions:
                // detailBean is read without a check here. sendGoodsBean is what makes this row
                // visible for the promotion types it knows.
                PurchasePromotionsActivity.startUp(""
                        , detailBean.getGoodTipsType(), detailBean.getActId());

                break;

            case R.id.cl_product_effect:
                // The effect text is set from goodsDesc only when the dialog is first built; later
                // taps show that same text.
                if (effectDialog == null) {
                    effectDialog = new BottomDialog(this, R.layout.product_detail_effect_dialog, Gravity.BOTTOM);
                    effectDialog.findViewById(R.id.cl_product_effect_dialog).getLayoutParams().height = ScreenUtils.getScreenHeight() * 3 / 5;
                    effectDialog.findViewById(R.id.iv_product_effect_close).setOnClickListener(v -> {
                        effectDialog.dismiss();
                    });
                    ((TextView) effectDialog.findViewById(R.id.tv_product_effect)).setText(detailBean.getGoodsDesc());
                } else {
                    effectDialog.show();
                }

                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void sendGoodsBean(ProductDetailBean bean) {
        // Hides the error and loading layouts and reveals the content. Each section below is
        // filled from the bean or hidden when its data is empty.
        llExceptionLoadingError.setVisibility(View.GONE);
        llLayoutContent.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        llInit.setVisibility(View.GONE);

        detailBean = bean;
        // goodsType "1" shows the pic_goods_detail_rx label and "2" shows pic_goods_detail_otc;
        // any other value hides the label.
        if (TextUtils.equals("1", bean.getGoodsType()) ||
                TextUtils.equals("2", bean.getGoodsType())) {
            ivPorductDetailLabel.setVisibility(View.VISIBLE);
            ivPorductDetailLabel.setImageResource(TextUtils.equals("1", bean.getGoodsType()) ?
                    R.drawable.pic_goods_detail_rx : R.drawable.pic_goods_detail_otc);
        } else {
            ivPorductDetailLabel.setVisibility(View.GONE);
        }

        // A null or empty gallery leaves the banner untouched. Otherwise the counter resets, e.g.
        // 4 images show "1" and "/4", and each page gets a new BannerViewHolder.
        if (bean.getGoodsGallery() != null) {
            if (!bean.getGoodsGallery().isEmpty()) {
                tvProductCurrent.setText("1");
                tvProductCount.setText("/" + bean.getGoodsGallery().size());
                brProductDetail.setPages(bean.getGoodsGallery(), () -> new BannerViewHolder());
            }
        }

        // The toasts come from the launch flag; resetting it to 0 keeps reloads from
        // onActivityResult or retry from showing them again.
        if (splikeBoolean == 1) {
            ToastUtils.showToast("该商品秒杀名额已满商品恢复原价");
        } else if (splikeBoolean == 2) {
            ToastUtils.showToast("秒杀活动未开始商品显示原价");
        }
        splikeBoolean = 0;

        if (!TextUtils.isEmpty(bean.getShopPrice())) {
            SimplifySpanBuild build;
            // With a dot, the text is split at the first dot, e.g. "12.5" gives "¥", a large "12"
            // and ".5". Without a dot, ".00" is appended, e.g. "30" gives "¥", "30" and ".00".
            // Every part is bold; only the integer part gets the 28f size.
            if (bean.getShopPrice().contains(".")) {
                build = new SimplifySpanBuild();

                SpecialTextUnit symbolUnit = new SpecialTextUnit("¥");
                symbolUnit.setTextStyle(Typeface.BOLD);
                build.append(symbolUnit);

                SpecialTextUnit integerUnit = new
                        SpecialTextUnit(bean.getShopPrice().substring(0, bean.getShopPrice().indexOf(".")), 0, 28f);
                integerUnit.setTextStyle(Typeface.BOLD);
                build.append(integerUnit);

                SpecialTextUnit decimalUnit = new SpecialTextUnit(bean.getShopPrice().substring(bean.getShopPrice().indexOf(".")));
                decimalUnit.setTextStyle(Typeface.BOLD);
                build.append(decimalUnit);

            } else {
                build = new SimplifySpanBuild();

                SpecialTextUnit symbolUnit = new SpecialTextUnit("¥");
                symbolUnit.setTextStyle(Typeface.BOLD);
                build.append(symbolUnit);

                SpecialTextUnit integerUnit = new SpecialTextUnit(bean.getShopPrice(), 0,
                        28f);
                integerUnit.setTextStyle(Typeface.BOLD);
                build.append(integerUnit);

                SpecialTextUnit decimalUnit = new SpecialTextUnit(".00");
                decimalUnit.setTextStyle(Typeface.BOLD);
                build.append(decimalUnit);

            }

            // The market price is compared as a string, so "12.5" and "12.50" count as different.
            // When they differ, it is added after two spaces, struck through, in grey at size 12.
            if (!TextUtils.equals(bean.getShopPrice(), bean.getMarketPrice())) {
                build.append("  ");
                SpecialTextUnit marketUnit = new
                        SpecialTextUnit("¥" + bean.getMarketPrice(),
                        ContextCompat.getColor(this, R.color.clo_818181), 12f);

                marketUnit.useTextStrikeThrough();

                build.append(marketUnit);
            }

            tvProductPrice.setText(build.build());
        }

        // For goodsType "1", the title starts with a rounded label: white text on a red
        // background, 9 sp, 2 dp padding with 4 dp on the sides, and a 1000 dp radius that makes a
        // pill. A null name becomes an empty string after two spaces.
        if (TextUtils.equals("1", bean.getGoodsType())) {
            SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();

            SpecialLabelUnit textSpecialSS = new SpecialLabelUnit("处方药", Color.WHITE,
                    DensityUtil.sp2px(this, 9), ContextCompat.getColor(this, R.color.clo_FB3914));
            textSpecialSS.setPadding(DensityUtil.dp2px(2));
            textSpecialSS.setPaddingLeft(DensityUtil.dp2px(4));
            textSpecialSS.setPaddingRight(DensityUtil.dp2px(4));
            textSpecialSS.setLabelBgRadius((float) DensityUtil.dp2px(1000));

            textSpecialSS.setGravity(2);
            simplifySpanBuild.append(textSpecialSS);

            SpecialTextUnit nameUnit = new SpecialTextUnit("  " + (TextUtils.isEmpty(bean.getGoodsName()) ? "" : bean.getGoodsName()));
            nameUnit.setGravity(tvProductTitle, 2);
            simplifySpanBuild.append(nameUnit);

            SpannableStringBuilder spanSB = simplifySpanBuild.build();

            tvProductTitle.setText(spanSB);
        } else {
            tvProductTitle.setText(bean.getGoodsName());
        }

        // The effect row shows only when goodsDesc is non-empty; its divider shows only when a
        // factory name follows.
        if (TextUtils.isEmpty(bean.getGoodsDesc())) {
            clProductEffect.setVisibility(View.GONE);
        } else {
            clProductEffect.setVisibility(View.VISIBLE);
            tvProductEffect.setText(bean.getGoodsDesc());
            vProductEffect.setVisibility(TextUtils.isEmpty(bean.getFactoryName()) ? View.GONE : View.VISIBLE);
        }

        // The outer block shows when either the description or the factory name is present; the
        // factory row is hidden when only the description exists.
        if (TextUtils.isEmpty(bean.getFactoryName())) {
            if (TextUtils.isEmpty(bean.getGoodsDesc())) {
                llProductEffect.setVisibility(View.GONE);
            } else {
                llProductEffect.setVisibility(View.VISIBLE);
                llProductFactory.setVisibility(View.GONE);
            }
        } else {
            llProductEffect.setVisibility(View.VISIBLE);
            llProductFactory.setVisibility(View.VISIBLE);
            tvProductFactory.setText(bean.getFactoryName());
        }


        // Each listed goodTipsType code sets its own tab label and shows goodsAcDes. Codes not
        // listed here, such as "4" or "12", and a null type all hide the promotions row.
        if (TextUtils.equals("3", bean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("打折");
            tvProductPromotions.setText(bean.getGoodsAcDes());
        } else if (TextUtils.equals("5", bean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("满减");
            tvProductPromotions.setText(bean.getGoodsAcDes());
        } else if (TextUtils.equals("6", bean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("特卖");
            tvProductPromotions.setText(bean.getGoodsAcDes());
        } else if (TextUtils.equals("7", bean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("满免");
            tvProductPromotions.setText(bean.getGoodsAcDes());
        } else if (TextUtils.equals("8", bean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("满赠");
            tvProductPromotions.setText(bean.getGoodsAcDes());
        } else if (TextUtils.equals("9", bean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("加钱换购");
            tvProductPromotions.setText(bean.getGoodsAcDes());
        } else if (TextUtils.equals("10", bean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("买赠");
            tvProductPromotions.setText(bean.getGoodsAcDes());
        } else if (TextUtils.equals("11", bean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("新人专享");
            tvProductPromotions.setText(bean.getGoodsAcDes());
        } else if (TextUtils.equals("13", bean.getGoodTipsType())) {
            clProductPromotions.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setVisibility(View.VISIBLE);
            tvProductPromotionsTab.setText("下单返券");
            tvProductPromotions.setText(bean.getGoodsAcDes());
        } else {
            clProductPromotions.setVisibility(View.GONE);
        }

        // Set without a check; the visibility of llProductFormat is not changed here.
        tvProductFormat.setText(bean.getSpecification());

        // The instruction row shows only when the list is non-empty and its first entry has a
        // value. The summary text comes from the first entry titled "用法用量"; if none matches,
        // tvProductBook keeps its earlier text.
        if (bean.getInstructions() != null && !bean.getInstructions().isEmpty() &&
                !TextUtils.isEmpty(bean.getInstructions().get(0).getValue())) {
            llProductBook.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getInstructions().size(); i++) {
                if (TextUtils.equals("用法用量", bean.getInstructions().get(i).getTitle())) {
                    tvProductBook.setText(bean.getInstructions().get(i).getValue());
                    break;
                }
            }

            // Removes entries with empty values from the bean's own list. The decrement re-checks
            // the slot that the next element shifted into, e.g. [A, "", "", B] becomes [A, B].
            for (int i = 0; i < bean.getInstructions().size(); i++) {
                if (TextUtils.isEmpty(bean.getInstructions().get(i).getValue())) {
                    bean.getInstructions().remove(i);
                    i--;
                }
            }
            bookAdapter.setNewData(bean.getInstructions());
        } else {
            llProductBook.setVisibility(View.GONE);
        }

        // Description images show only for a non-null, non-empty list.
        if (bean.getGoodsDetail() != null && bean.getGoodsDetail().size() > 0) {
            llProductDesc.setVisibility(View.VISIBLE);
            descAdapter.setNewData(bean.getGoodsDetail());
        } else {
            llProductDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendGoodsError(String errorMessage) {
        // Matches on message text: a network-connection message shows the retry layout, and any
        // other error closes the screen. errorMessage must not be null.
        if (errorMessage.contains("请检查网络连接")) {
            llExceptionLoadingError.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    public void AddtoShoppingCart() {
        ToastUtils.showToast("添加购物车成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes act the same way on RESULT_OK: the "type" extra becomes the new
        // intentType, or the default when no data came back, and the details are reloaded.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    intentType = data.getIntExtra("type", PRODUCT_TYPE_DEFAULT);
                } else {
                    intentType = PRODUCT_TYPE_DEFAULT;
                }
                presenter.ngDetailInfo(getProductId());
            } else if (requestCode == 2) {
                if (data != null) {
                    intentType = data.getIntExtra("type", PRODUCT_TYPE_DEFAULT);
                } else {
                    intentType = PRODUCT_TYPE_DEFAULT;
                }
                presenter.ngDetailInfo(getProductId());
            }
        }
    }


    /**
     * One instance per banner page, created by the factory passed to setPages. createView caches
     * the page's ImageView for onBind.
     */
    private class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View inflate = LayoutInflater.from(PurchaseDetailActivity.this).inflate(R.layout.product_item_banner_item_padding, null);

            mImageView = (ImageView) inflate.findViewById(R.id.banner_image);

            return inflate;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            String normalizeUrl = StringUtils2.normalizeUrl(String.valueOf(data));
            // Only page 0 gets a listener. Once its image is ready, descHeight is measured and the
            // preview image is hidden, so the swap happens only after a real image is on screen.
            if (position == 0) {
                DrawableTypeRequest<String> mAvatarTarget = Glide.with(PurchaseDetailActivity.this).load(normalizeUrl);
                // No animation on the first page, so it replaces the preview without a crossfade.
                mAvatarTarget.dontAnimate();
                mAvatarTarget.placeholder(R.mipmap.zhanwei2);
                mAvatarTarget.error(R.mipmap.zhanwei2);
                mAvatarTarget.listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                        // getTop is valid only after layout, so the measurement waits 100 ms.
                        // descHeight = description top − status bar − 35 dp, e.g. 1800 − 72 − 105
                        // = 1623 at 3× density.
                        llInit.postDelayed(() -> {
                            descHeight = llProductDesc.getTop() - ScreenUtils.getStatusBarHeight(PurchaseDetailActivity.this) - (int) ScreenUtils.dp2px(35);
                            ivProductDetail.setVisibility(View.GONE);
                        }, 100);

                        // Returning false lets Glide set the drawable into the target itself.
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // On failure, Glide shows the error drawable; descHeight stays 0 and the
                        // preview stays visible.
                        return false;
                    }
                });

                mAvatarTarget.into(mImageView);
            } else {
                // Pages after the first load with placeholder and error images and no listener.
                DrawableTypeRequest<String> mAvatarTarget = Glide.with(PurchaseDetailActivity.this).load(normalizeUrl);
                mAvatarTarget.placeholder(R.mipmap.zhanwei2);
                mAvatarTarget.error(R.mipmap.zhanwei2);
                mAvatarTarget.into(mImageView);
            }
        }
    }

    /**
     * 接收关闭页面的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FinishActivity o) {
        // Finishes only when the event's flag is true, playing the return transition.
        if (o.isFinish()) {
            supportFinishAfterTransition();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In the non-default mode, back is consumed and the FinishActivity event is posted; in the
        // default mode, super handles a normal back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (intentType != PRODUCT_TYPE_DEFAULT) {
                EventBus.getDefault().post(new FinishActivity(true));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 描述的适配器
     */
    private class DescAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private DescAdapter() {
            // Each description item is one image loaded from a URL string.
            super(R.layout.product_detail_desc_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Uses the jiazaitu drawable as both placeholder and error image.
            DrawableTypeRequest<String> mAvatarTarget = Glide.with(PurchaseDetailActivity.this).load(StringUtils2.normalizeUrl(item));
            mAvatarTarget.placeholder(R.drawable.jiazaitu);
            mAvatarTarget.error(R.drawable.jiazaitu);

            mAvatarTarget.into((ImageView) helper.getView(R.id.iv_product_desc_item));
        }
    }

    /**
     * 说明书的适配器
     */
    private class BookAdapter extends BaseQuickAdapter<ProductDetailBean.InstructionsBean, BaseViewHolder> {

        private BookAdapter() {
            super(R.layout.product_detail_book_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductDetailBean.InstructionsBean item) {
            // Hides the divider on the last item, e.g. with 3 items, positions 0 and 1 keep it and
            // position 2 does not.
            helper.setText(R.id.tv_product_book_title, item.getTitle())
                    .setText(R.id.tv_product_book_content, item.getValue())
                    .setVisible(R.id.v_product_book, helper.getAdapterPosition() != getItemCount() - 1);
        }
    }


    /**
     * 商家图片的适配器
     */
    private class StoreImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private StoreImgAdapter() {
            super(R.layout.product_detail_store_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            DrawableTypeRequest<String> mAvatarTarget = Glide.with(PurchaseDetailActivity.this).load(StringUtils2.normalizeUrl(item));
            mAvatarTarget.placeholder(R.mipmap.zhanwei2);
            mAvatarTarget.error(R.mipmap.zhanwei2);
            mAvatarTarget.into((ImageView) helper.getView(R.id.ivItem));

            // The left spacer is gone on the first item and the right spacer on the last; a single
            // item loses both.
            helper.setGone(R.id.vLeft, helper.getAdapterPosition() == 0);
            helper.setGone(R.id.vRight, helper.getAdapterPosition() == getItemCount() - 1);
        }
    }

    /**
     * 商家资质证书的适配器
     */
    private class StoreCardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private StoreCardAdapter() {
            super(R.layout.product_detail_store_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            DrawableTypeRequest<String> mAvatarTarget = Glide.with(PurchaseDetailActivity.this).load(StringUtils2.normalizeUrl(item));
            mAvatarTarget.placeholder(R.mipmap.zhanwei2);
            mAvatarTarget.error(R.mipmap.zhanwei2);
            mAvatarTarget.into((ImageView) helper.getView(R.id.ivItem));

            // Same spacer rule as the store images: none before the first item and none after the
            // last.
            helper.setGone(R.id.vLeft, helper.getAdapterPosition() == 0);
            helper.setGone(R.id.vRight, helper.getAdapterPosition() == getItemCount() - 1);
        }
    }


}
