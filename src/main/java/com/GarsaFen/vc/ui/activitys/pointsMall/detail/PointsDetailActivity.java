/*
 * Shows one points-mall product. It reads a goods id, and optionally an image URL, from the
 * launching intent and asks the presenter for the product. It then fills the banner, price, stock,
 * description and detail-image list from the bean handed back to sendGoodsBean. onCreate prepares
 * the shared-element enter transition and a quick placeholder image from BitmapHolder before the
 * layout is bound, and bindEvent wires the list and banner and starts the fetch. Clicks open
 * sharing, a quantity bottom dialog, a description dialog or customer service, or go straight to
 * the points order screen with a one-item JSON list. detailBean stays null until a fetch succeeds.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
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
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.BitmapHolder;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder.IntegralPlaceOrderActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.GarsaFen.vc.ui.product.details.score.TransitionHelper;
import com.GarsaFen.vc.views.SquareImageView;
import com.GarsaFen.vc.views.SquareMZBanner;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.dialog.ShareDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

public class PointsDetailActivity extends BaseActivity<PointsDetailPresenter> implements PointsDetailView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.br_product_detail)
    SquareMZBanner brProductDetail;
    @BindView(R.id.iv_pic_top)
    ImageView ivPicTop;
    @BindView(R.id.iv_pic_bottom)
    ImageView ivPicBottom;
    @BindView(R.id.iv_pic)
    SquareImageView ivPic;
    @BindView(R.id.ivProductDetail)
    ImageView ivProductDetail;
    @BindView(R.id.ll_init_image)
    LinearLayout llInitImage;

    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_format)
    TextView tvProductFormat;
    @BindView(R.id.ll_product_format)
    LinearLayout llProductFormat;
    @BindView(R.id.tvStock)
    TextView tvStock;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.cl_product_effect)
    ConstraintLayout clProductEffect;
    @BindView(R.id.tv_product_effect)
    TextView tvProductEffect;
    @BindView(R.id.v_product_effect)
    View vProductEffect;
    @BindView(R.id.ll_product_factory)
    LinearLayout llProductFactory;
    @BindView(R.id.tv_product_factory)
    TextView tvProductFactory;
    @BindView(R.id.ll_product_effect)
    LinearLayout llProductEffect;

    @BindView(R.id.ll_product_desc)
    LinearLayout llProductDesc;
    @BindView(R.id.rv_product_desc)
    RecyclerView rvProductDesc;

    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.ll_init)
    RelativeLayout llInit;
    @BindView(R.id.tv_product_current)
    TextView tvProductCurrent;

    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ll_layout_content)
    RelativeLayout llLayoutContent;
    @BindView(R.id.sv_product_detail)
    NestedScrollView svProductDetail;
    @BindView(R.id.ll_exception_loading_error)
    LinearLayout llExceptionLoadingError;
    @BindView(R.id.iv_goods_detail)
    ImageView ivGoodsDetail;
    @BindView(R.id.ll_layout_bottom)
    LinearLayout llLayoutBottom;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;

    /**
     * Read from the "goodsId" extra in bindEvent, sent to the presenter, and embedded as a query
     * value in the share page path.
     */
    private String goodsId;
    private DescAdapter descAdapter;
    /**
     * Null until sendGoodsBean runs; the share, spec and exchange clicks check it before reading
     * product data.
     */
    private PointsDetailBean detailBean;
    /**
     * Plain-text price built in sendGoodsBean, for example "¥12.5+100积分", and passed to customer
     * service on the consult click; null before the product loads.
     */
    private String goodsMoney;
    /**
     * Normalized URL of the first gallery image; stays null when the gallery is null or empty.
     */
    private String goodsImg;
    //=====================================  规格选择弹框 ==============================================
    private int stock;
    /**
     * Order line used by the spec dialog, created once with quantity "1" and reused. Its quantity
     * is overwritten from the dialog counter only when the confirm button is pressed.
     */
    private commodityInfo commodityInfo;

    /**
     * Stepper views found when the spec dialog is first built; they are null before that, which is
     * why spectifacationNums checks tvChooseNum first.
     */
    private ImageView ivChooseRemove;
    private TextView tvChooseNum;
    private ImageView ivChooseAdd;

    /**
     * Built on the first showSpecDialog call and reused through show() afterwards, so its price
     * text, spec text and listeners reflect the bean as it was at first build.
     */
    private BottomDialog specDialog;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Built on the first description click; its text is set only at build time.
     */
    private BottomDialog effectDialog;

    @BindView(R.id.clZixun)
    ConstraintLayout clZixun;
    @BindView(R.id.tvExchange)
    TextView tvExchange;

    /**
     * Launches without an image URL, so onCreate sets up no transition and makes the content
     * visible straight away.
     */
    public static void startUp(String goodsId) {
        ActivityLauncher.startActivity(PointsDetailActivity.class, intent -> intent.putExtra("goodsId", goodsId));
    }


    /**
     * Dispatches the ButterKnife-bound clicks by view id.
     */
    @OnClick({R.id.rl_back, R.id.rl_share, R.id.ll_product_format, R.id.cl_product_effect, R.id.clZixun,R.id.tvExchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                // Sharing needs a loaded bean with a non-empty share URL. The last argument is a
                // page path that carries the current goods id as a query parameter.
                if (detailBean != null && !TextUtils.isEmpty(detailBean.getShareUrl())) {
                    new ShareDialog(this, detailBean.getShareTitle(), detailBean.getShareContent(),
                            detailBean.getShareImage(), detailBean.getShareUrl(),
                            "pointsmallPages/pages/pointsmalldetail?goodsid=" + goodsId).showWithSetup();
                }
                break;
            case R.id.ll_product_format:
                if (detailBean == null)
                    return;
                // Stock is compared as a string, so only the exact value "0" counts as out of
                // stock here.
                if (TextUtils.equals("0", detailBean.getGoodsStock())) {
                    ToastUtils.showToast("库存不足");
                    return;
                }
                showSpecDialog();
                break;
            case R.id.cl_product_effect:
                // The first click builds the dialog and sets its height to 3/5 of the screen width
                // (1080 px wide gives 648 px); later clicks call show() on the saved instance.
                if (effectDialog == null) {
                    effectDialog = new BottomDialog(this, R.layout.product_detail_effect_dialog, Gravity.BOTTOM);
                    effectDialog.findViewById(R.id.cl_product_effect_dialog).getLayoutParams().height = ScreenUtils.getScreenWidth() * 3 / 5;
                    effectDialog.findViewById(R.id.iv_product_effect_close).setOnClickListener(v -> effectDialog.dismiss());
                    TextView tvProductEffect = effectDialog.findViewById(R.id.tv_product_effect);
                    tvProductEffect.setText(detailBean.getGoodsDesc());
                } else
                    effectDialog.show();
                break;
            case R.id.clZixun:
                // Title and spec are taken from the on-screen text views, while the image and
                // price come from goodsImg and goodsMoney, which are only filled once the product
                // has loaded.
                OrderDetailsActivity.goKf(this, 1, 0,
                        tvProductTitle.getText().toString(), "规格：" + tvProductFormat.getText().toString(), goodsImg,
                        goodsMoney, "", "", "");
                break;
            case R.id.tvExchange:
                if (detailBean == null)
                    return;
                // Same string-based stock check as the spec path; exchange skips the dialog and
                // always orders one unit.
                if (TextUtils.equals("0", detailBean.getGoodsStock())) {
                    ToastUtils.showToast("库存不足");
                    return;
                }
                // A fresh one-item list is serialized with Gson; the order screen reads it from
                // "commodity_info" and the goods type from "type".
                commodityInfo commodityInfo = new commodityInfo();
                commodityInfo.commodityID = detailBean.getGoodsId();
                commodityInfo.commodityQuantity = "1";
                List<commodityInfo> commoditys = new ArrayList<>();
                commoditys.add(commodityInfo);
                String strCommodity = new Gson().toJson(commoditys);
                startActivity(new Intent(this, IntegralPlaceOrderActivity.class)
                        .putExtra("commodity_info", strCommodity)
                        .putExtra("type", detailBean.getGoodsType()));
                break;
        }
    }

    //=====================================  规格选择弹框 ==============================================
    private void showSpecDialog() {
        if (detailBean == null)
            return;

        // The dismiss listener below sets this view to GONE, not back to VISIBLE, so it stays
        // hidden after the dialog closes.
        ivGoodsDetail.setVisibility(View.INVISIBLE);
        if (commodityInfo == null) {
            commodityInfo = new commodityInfo();
            commodityInfo.commodityID = detailBean.getGoodsId();
            commodityInfo.commodityQuantity = "1";
        }
        if (specDialog == null) {
            specDialog = new BottomDialog(this, R.layout.points_detail_choose_dialog, Gravity.BOTTOM);
            // The first gallery image becomes the dialog thumbnail; with no gallery the view keeps
            // its layout image.
            if (detailBean.getGoodsGallery() != null && !detailBean.getGoodsGallery().isEmpty()) {
                ImageView ivChoose = specDialog.findViewById(R.id.ivChoose);
                ImageOptions options1 = ImageOptions.of(StringUtils2.normalizeUrl(detailBean.getGoodsGallery().get(0)));
                options1.setPlaceholder(R.mipmap.zhanwei2);
                ImageLoader2.display(this, ivChoose, options1);
            }
            TextView tvChoosePrice = specDialog.findViewById(R.id.tvChoosePrice);
            SpannableStringBuilder moneySsb;
            // Same four price cases as sendGoodsBean, at size 18 and without the struck-through
            // market price. Both a usePoint of "1" and an empty shop price show points only.
            if (TextUtils.equals("1", detailBean.getUsePoint())) {
                moneySsb = new SimplifySpanBuild()
                        .append(
                                new SpecialTextUnit(detailBean.getPoint(), 0, 18)
                        )
                        .append("积分")
                        .build();
            } else if (detailBean.getShopPrice().isEmpty()) {
                moneySsb = new SimplifySpanBuild()
                        .append(
                                new SpecialTextUnit(detailBean.getPoint(), 0, 18)
                        )
                        .append("积分")
                        .build();
            } else if (detailBean.getShopPrice().contains(".")) {
                // Splits around the first dot. For "12.5", indexOf is 2 and the length 4 exceeds
                // 3, so money1 is "5" and the text reads "¥12.5+" followed by the points. For
                // "12." the length 3 does not exceed 3, so money1 stays "00".
                String money0 = detailBean.getShopPrice().substring(0, detailBean.getShopPrice().indexOf("."));

                String money1 = "00";
                if (detailBean.getShopPrice().length() > detailBean.getShopPrice().indexOf(".") + 1) {
                    money1 = detailBean.getShopPrice().substring(detailBean.getShopPrice().indexOf(".") + 1);
                }

                moneySsb = new SimplifySpanBuild()
                        .append("¥")
                        .append(
                                new SpecialTextUnit(money0, 0, 18)
                        )
                        .append("." + money1 + "+")
                        .append(
                                new SpecialTextUnit(detailBean.getPoint(), 0, 18)
                        )
                        .append("积分")
                        .build();
            } else {

                // No dot means a whole amount, so ".00" is appended; "30" with 100 points reads
                // "¥30.00+100积分".
                moneySsb = new SimplifySpanBuild()
                        .append("¥")
                        .append(
                                new SpecialTextUnit(detailBean.getShopPrice(), 0, 18)
                        )
                        .append(".00+")
                        .append(
                                new SpecialTextUnit(detailBean.getPoint(), 0, 18)
                        )
                        .append("积分")
                        .build();

            }
            tvChoosePrice.setText(moneySsb);


            ivChooseRemove = specDialog.findViewById(R.id.ivChooseRemove);
            tvChooseNum = specDialog.findViewById(R.id.tvChooseNum);
            ivChooseAdd = specDialog.findViewById(R.id.ivChooseAdd);
            TextView tvChooseBtn = specDialog.findViewById(R.id.tvChooseBtn);
            TextView tvFormat = specDialog.findViewById(R.id.tvFormat);
            Group gFormat = specDialog.findViewById(R.id.gFormat);
            // The spec group is hidden when the bean has no specification text.
            if (TextUtils.isEmpty(detailBean.getSpecification())) {
                gFormat.setVisibility(View.GONE);
            } else {
                gFormat.setVisibility(View.VISIBLE);
                tvFormat.setText(detailBean.getSpecification());
            }
            // goodsStock and the stored quantity must be decimal integer strings, or parseInt
            // throws NumberFormatException.
            stock = Integer.parseInt(detailBean.getGoodsStock());
            int currentCart = Integer.parseInt(commodityInfo.commodityQuantity);
            // The minus icon is dark only above 1. The plus icon turns grey once the quantity
            // reaches stock, so with stock 3 and quantity 1 it stays dark.
            ivChooseRemove.setImageResource(currentCart > 1 ? R.mipmap.xiangqing_shuliang_jian_hei : R.mipmap.xiangqing_shuliang_jian_hui);
            if (commodityInfo != null && stock > 0) {
                ivChooseAdd.setImageResource(currentCart >= stock ? R.mipmap.xiangqing_shuliang_jia_hui : R.mipmap.xiangqing_shuliang_jia_hei);
            }
            if (commodityInfo != null)
                tvChooseNum.setText(commodityInfo.commodityQuantity);
            specDialog.findViewById(R.id.ivChooseClose).setOnClickListener(v -> specDialog.dismiss());
            ivChooseRemove.setOnClickListener(v -> this.spectifacationNums(false));
            ivChooseAdd.setOnClickListener(v -> this.spectifacationNums(true));
            tvChooseBtn.setOnClickListener(v -> {


                // An empty stored token sends the user to login and leaves the dialog open without
                // ordering.
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    ActivityLauncher.startActivity(LoginActivity.class);
                    return;
                }
                if (stock <= 0) {
                    ToastUtils.showToast("库存不足");
                    return;
                }
                // The counter text becomes the order quantity on the shared commodityInfo before
                // serializing it.
                commodityInfo.commodityQuantity = tvChooseNum.getText().toString();
                List<commodityInfo> commoditys = new ArrayList<>();
                commoditys.add(commodityInfo);
                String strCommodity = new Gson().toJson(commoditys);
                startActivity(new Intent(this, IntegralPlaceOrderActivity.class)
                        .putExtra("commodity_info", strCommodity)
                        .putExtra("type", detailBean.getGoodsType()));
                specDialog.dismiss();
            });

            // Runs on every dismissal, including the one after a successful order.
            specDialog.setOnDismissListener(dialog -> ivGoodsDetail.setVisibility(View.GONE));
        } else {
            specDialog.show();
        }
    }

    //=====================================  规格选择弹框 ==============================================
    private void spectifacationNums(boolean isAdd) {
        if (tvChooseNum != null) {
            String num = tvChooseNum.getText().toString();
            int number = 0;
            if (!TextUtils.isEmpty(num)) {
                number = Integer.parseInt(num);
            }
            if (isAdd) {
                number++;
                if (number > stock) {
                    ToastUtils.showToast("已超过最大库存数");
                    ivChooseAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hui);
                    return;
                }
            } else {
                number--;
                if (number < 1) {
                    ivChooseRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
                    return;
                }
            }
            // Reached only after a valid step. Going from 1 to 2 with stock 5 turns minus dark and
            // keeps plus dark; going from 4 to 5 greys plus.
            ivChooseRemove.setImageResource(number > 1 ? R.mipmap.xiangqing_shuliang_jian_hei : R.mipmap.xiangqing_shuliang_jian_hui);
            if (commodityInfo != null && stock > 0) {
                ivChooseAdd.setImageResource(number < stock ? R.mipmap.xiangqing_shuliang_jia_hei : R.mipmap.xiangqing_shuliang_jia_hui);
            }
            tvChooseNum.setText(String.valueOf(number));
        }
    }

    @Override
    protected void bindEvent() {
        // Reads the goods id, attaches the detail-image list and banner listeners, and then
        // requests the product.
        goodsId = getIntent().getStringExtra("goodsId");
        descAdapter = new DescAdapter();
        // Nested scrolling is turned off so the list scrolls with the outer NestedScrollView
        // instead of on its own.
        rvProductDesc.setNestedScrollingEnabled(false);
        rvProductDesc.setLayoutManager(new LinearLayoutManager(this));
        rvProductDesc.setAdapter(descAdapter);

        brProductDetail.setIndicatorVisible(false);
        // Tapping a page opens the full-size viewer on the whole gallery at that position, once
        // the bean has loaded.
        brProductDetail.setBannerPageClickListener((view, position) -> {
            if (detailBean != null)
                BigImgDisplayActivity.startUp(detailBean.getGoodsGallery(), position);
        });
        brProductDetail.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page indices are zero-based, so page 0 shows "1" next to the "/N" total set in
                // sendGoodsBean.
                tvProductCurrent.setText(String.valueOf(i + 1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The presenter answers through sendGoodsBean on success or sendGoodsError on failure.
        presenter.getGoodsDetail(goodsId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Configures the global Universal Image Loader with memory and disk caching, LIFO task
        // order, MD5 file names and lowered thread priority. It runs again on every creation of
        // this activity.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(PointsDetailActivity.this)
                .defaultDisplayImageOptions(options)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(configuration);
        String imgUrl = getIntent().getStringExtra("imgUrl");
        // Content transitions must be requested before super.onCreate and setContentView add
        // content to the window. Only iv_pic animates its bounds on enter, and each transition
        // lasts 240 ms.
        if (!TextUtils.isEmpty(imgUrl) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setDuration(240L);
            changeBounds.addTarget(R.id.iv_pic);
            ChangeClipBounds changeClipBounds = new ChangeClipBounds();
            changeClipBounds.setDuration(240L);
            getWindow().setSharedElementEnterTransition(changeBounds);
            getWindow().setSharedElementExitTransition(changeClipBounds);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.points_detail_activity);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColor(this, 0, llLayoutContent);
        StatusBarUtil.setLightMode(this);
        // On Lollipop and up the translucent navigation flag is cleared; on KitKat the translucent
        // status bit is set on the window attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
        }

        // A negative top margin equal to the status bar height draws the content under the status
        // bar, so a 72 px bar gives a -72 margin.
        RelativeLayout.LayoutParams layoutPara = (RelativeLayout.LayoutParams) llLayoutContent.getLayoutParams();
        layoutPara.setMargins(0, -ScreenUtils.getStatusBarHeight(this), 0, 0);
        llLayoutContent.setLayoutParams(layoutPara);

        // With an image URL, both ivPic and ivProductDetail show the launcher's snapshot if
        // present, or else load the URL through Glide, and the content stays hidden until
        // sendGoodsBean. Without a URL the content shows now and the llInit loading layout is
        // hidden.
        if (!TextUtils.isEmpty(imgUrl)) {
            if (BitmapHolder.bitmap == null) {
                com.bumptech.glide.DrawableRequestBuilder<String> fi = com.bumptech.glide.Glide.with(this).load(imgUrl);
                fi.crossFade(0);
                fi.dontAnimate();
                // ivPic's current drawable serves as the placeholder, so the view keeps its layout
                // image until the download finishes.
                fi.placeholder(ivPic.getDrawable());
                fi.error(R.mipmap.zhanwei2);
                fi.into(ivPic);

                com.bumptech.glide.DrawableRequestBuilder<String> fi2 = com.bumptech.glide.Glide.with(this).load(imgUrl);
                fi2.crossFade(0);
                fi2.dontAnimate();
                fi2.placeholder(ivPic.getDrawable());
                fi2.error(R.mipmap.zhanwei2);
                fi2.into(ivProductDetail);
            } else {
                ivPic.setImageBitmap(BitmapHolder.bitmap);
                ivProductDetail.setImageBitmap(BitmapHolder.bitmap);
            }
        } else {
            llLayoutContent.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            llInit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected PointsDetailPresenter createPresenter() {
        return new PointsDetailPresenter(this);
    }

    @Override
    public void sendGoodsBean(PointsDetailBean detailBean) {
        // Stores the bean, swaps the error and loading layouts for the content, and then fills
        // every section from the bean.
        this.detailBean = detailBean;
        llExceptionLoadingError.setVisibility(View.GONE);
        llLayoutContent.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        llInit.setVisibility(View.GONE);
        // The counter shows the first page over the total, for example "1" and "/4" for four
        // images; the banner gets one holder per page.
        if (detailBean.getGoodsGallery() != null && !detailBean.getGoodsGallery().isEmpty()) {
            tvProductCurrent.setText("1");
            tvProductCount.setText("/" + detailBean.getGoodsGallery().size());
            this.goodsImg = StringUtils2.normalizeUrl(detailBean.getGoodsGallery().get(0));
            brProductDetail.setPages(detailBean.getGoodsGallery(), () -> new BannerViewHolder());
        }
        // INVISIBLE rather than GONE keeps the share button's space in the title bar.
        if (!TextUtils.isEmpty(detailBean.getShareUrl())) {
            rlShare.setVisibility(View.VISIBLE);
        } else {
            rlShare.setVisibility(View.INVISIBLE);
        }

        SpannableStringBuilder moneySsb;

        // Picks one of four price layouts: points only when usePoint is "1" or the shop price is
        // empty; otherwise price plus points, split at a dot or padded with ".00". Every case ends
        // with the market price struck through in small grey text.
        if (TextUtils.equals("1", detailBean.getUsePoint())) {
            moneySsb = new SimplifySpanBuild()
                    .append(
                            new SpecialTextUnit(detailBean.getPoint(), 0, 28)
                    )
                    .append("积分")
                    .append("  ")
                    .append(new SpecialTextUnit("¥" + detailBean.getMarketPrice(), ContextCompat.getColor(this, R.color.clo_818181), 12)
                            .useTextStrikeThrough())
                    .build();

            goodsMoney = detailBean.getPoint() + "积分";

        } else if (detailBean.getShopPrice().isEmpty()) {
            moneySsb = new SimplifySpanBuild()
                    .append(
                            new SpecialTextUnit(detailBean.getPoint(), 0, 28)
                    )
                    .append("积分")
                    .append("  ")
                    .append(new SpecialTextUnit("¥" + detailBean.getMarketPrice(), ContextCompat.getColor(this, R.color.clo_818181), 12)
                            .useTextStrikeThrough())
                    .build();

            goodsMoney = detailBean.getPoint() + "积分";

        } else if (detailBean.getShopPrice().contains(".")) {
            // A dot with no digits after it is shown as ".00".
            String[] strings = detailBean.getShopPrice().split("\\.", -1);
            // split with limit -1 keeps the trailing empty element, so "12." gives ["12", ""] and
            // strings[1] always exists when the price contains a dot.
            if (strings[1].isEmpty()) strings[1] = "00";
            moneySsb = new SimplifySpanBuild()
                    .append("¥")
                    .append(
                            new SpecialTextUnit(strings[0], 0, 28)
                    )
                    .append("." + strings[1] + "+")
                    .append(
                            new SpecialTextUnit(detailBean.getPoint(), 0, 28)
                    )
                    .append("积分")
                    .append("  ")
                    .append(new SpecialTextUnit("¥" + detailBean.getMarketPrice(), ContextCompat.getColor(this, R.color.clo_818181), 12)
                            .useTextStrikeThrough())
                    .build();

            // For "12.5" with 100 points this gives "¥12.5+100积分".
            goodsMoney = "¥" + strings[0] + "." + strings[1] + "+" + detailBean.getPoint() + "积分";
        } else {

            moneySsb = new SimplifySpanBuild()
                    .append("¥")
                    .append(
                            new SpecialTextUnit(detailBean.getShopPrice(), 0, 28)
                    )
                    .append(".00+")
                    .append(
                            new SpecialTextUnit(detailBean.getPoint(), 0, 28)
                    )
                    .append("积分")
                    .append("  ")
                    .append(new SpecialTextUnit("¥" + detailBean.getMarketPrice(), ContextCompat.getColor(this, R.color.clo_818181), 12)
                            .useTextStrikeThrough())
                    .build();


            // For "30" with 100 points this gives "¥30.00+100积分".
            goodsMoney = "¥" + detailBean.getShopPrice() + ".00+" + detailBean.getPoint() + "积分";
        }

        tvProductPrice.setText(moneySsb);

        tvStock.setText("库存：" + detailBean.getGoodsStock());
        tvProductTitle.setText(detailBean.getGoodsName());
        // The description row hides when there is no description, and its divider shows only when
        // a factory name follows.
        if (TextUtils.isEmpty(detailBean.getGoodsDesc())) {
            clProductEffect.setVisibility(View.GONE);
        } else {
            clProductEffect.setVisibility(View.VISIBLE);
            tvProductEffect.setText(detailBean.getGoodsDesc());
            vProductEffect.setVisibility(TextUtils.isEmpty(detailBean.getFactoryName()) ? View.GONE : View.VISIBLE);
        }

        // The whole effect section hides only when both description and factory name are empty;
        // the factory row shows whenever a name exists.
        if (TextUtils.isEmpty(detailBean.getFactoryName())) {
            if (TextUtils.isEmpty(detailBean.getGoodsDesc())) {
                llProductEffect.setVisibility(View.GONE);
            } else {
                llProductEffect.setVisibility(View.VISIBLE);
                llProductFactory.setVisibility(View.GONE);
            }
        } else {
            llProductEffect.setVisibility(View.VISIBLE);
            llProductFactory.setVisibility(View.VISIBLE);
            tvProductFactory.setText(detailBean.getFactoryName());
        }
        tvProductFormat.setText(detailBean.getSpecification());
        // Replaces the detail-image list with the bean's goodsDetail URLs.
        descAdapter.setNewData(detailBean.getGoodsDetail());
    }

    @Override
    public void sendGoodsError(String message) {
        // A message containing the network-check phrase shows the retry layout; any other error
        // closes the screen.
        if (message.contains("请检查网络连接")) {
            llExceptionLoadingError.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    /**
     * Each item is an image URL loaded into one ImageView, with the same drawable shown while
     * loading and on error.
     */
    private class DescAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private DescAdapter() {
            super(R.layout.product_detail_desc_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            com.bumptech.glide.DrawableRequestBuilder<String> fi = com.bumptech.glide.Glide.with(PointsDetailActivity.this).load(StringUtils2.normalizeUrl(item));
            fi.placeholder(R.drawable.jiazaitu);
            fi.error(R.drawable.jiazaitu);
            fi.into((ImageView) helper.getView(R.id.iv_product_desc_item));
        }
    }

    /**
     * Inflated once per banner page; createView keeps the ImageView that onBind fills.
     */
    private class BannerViewHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(PointsDetailActivity.this).inflate(R.layout.product_item_banner_item_padding, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            String imgUrl = StringUtils2.normalizeUrl(String.valueOf(data));
            // Once the first page's image is ready, ivProductDetail, the transition placeholder,
            // is hidden 100 ms later so the banner takes its place. Returning false lets Glide
            // still set the image into the target.
            if (position == 0) {
                com.bumptech.glide.DrawableRequestBuilder<String> fi = com.bumptech.glide.Glide.with(PointsDetailActivity.this).load(imgUrl);
                fi.dontAnimate();
                fi.placeholder(R.mipmap.zhanwei2);
                fi.error(R.mipmap.zhanwei2);
                fi.listener(new com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public boolean onException(Exception arg0, String arg1, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> arg2, boolean arg3) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        llInit.postDelayed(() -> ivProductDetail.setVisibility(View.GONE), 100);
                        return false;
                    }
                });
                fi.into(mImageView);
            } else {
                com.bumptech.glide.DrawableRequestBuilder<String> fi = com.bumptech.glide.Glide.with(PointsDetailActivity.this).load(imgUrl);
                fi.placeholder(R.mipmap.zhanwei2);
                fi.error(R.mipmap.zhanwei2);
                fi.into(mImageView);
            }
        }
    }

    /**
     * Launches with a shared-element transition from the tapped view, which must be an ImageView
     * because it is cast. Its drawing cache is copied into BitmapHolder.bitmap so onCreate can
     * show the image before any download.
     */
    public static void startUp(String goodsId, String imgUrl, Activity activity, View mImageView) {
        Intent intent = new Intent(activity, PointsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("imgUrl", StringUtils2.normalizeUrl(imgUrl));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ImageView view = (ImageView) mImageView;
            view.setDrawingCacheEnabled(true);
            BitmapHolder.bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            // Shared-element transitions are used only from API 22 up. Below that, the activity
            // starts plainly and BitmapHolder.bitmap is cleared.
            Pair<View, String> p1 = new Pair<>(mImageView, "abc");
            activity.startActivity(intent,
                    ActivityOptionsCompat.
                            makeSceneTransitionAnimation(activity,
                                    TransitionHelper.createSafeTransitionParticipants(activity, false, p1)).toBundle());
        } else {
            BitmapHolder.bitmap = null;
            activity.startActivity(intent);
        }
    }
}
