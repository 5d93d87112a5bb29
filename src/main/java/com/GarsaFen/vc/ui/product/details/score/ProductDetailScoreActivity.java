/*
 * Shows a product that is bought with points. The activity asks the presenter for the product
 * whose id came in the launch intent, and the presenter answers through getProductDetails. That
 * method stores the entity and gives the adapter a two-row list: a header row and an HTML detail
 * row. On API 21 or newer, an image URL passed at launch is animated into the top picture by a
 * shared-element transition, while a cover view waits for the data. Scrolling the list fades the
 * top bar from transparent to white, and the redeem button opens a quantity dialog that checks
 * stored member points before opening the order screen.
 */
package com.GarsaFen.vc.ui.product.details.score;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.product.OffsetLinearLayoutManager;
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.IntegralSubmitOrderActivity;
import com.GarsaFen.vc.views.ImgTextview;
import com.GarsaFen.vc.views.SquareMZBanner;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.dialog.ShareDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;

/**
 * 功能描述：商品详情（积分）页面
 */

public class ProductDetailScoreActivity extends BaseActivity<ProductDetailsScorePresenter> implements IProductDetailsScoreView {

    /**
     * These views are injected by ButterKnife in onCreate, so they stay null until binding has
     * run; bindEvent and scrollListener are called after it because they use rvList and the
     * top-bar views.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_layout)
    LinearLayout ablLayout;
    @BindView(R.id.ll_layout_content)
    RelativeLayout mCoordinatorLayout;
    @BindView(R.id.ll_init)
    View llInit;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;
    @BindView(R.id.tv_bottom_score)
    TextView tvBottomScore;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_layout_bottom)
    View ll_layout_bottom;
    /**
     * Intent extra keys written by the startUp overloads and read back in onCreate and showShare.
     */
    public static final String PRODUCT_DETAILS_ID = "productId";
    public static final String PRODUCT_DETAILS_IMAGE = "productImage";
    /**
     * Holds the normalized image URL from the launch, but onCreate sets it to null when no
     * transition will run, so a non-empty value later means the shared-element path is active.
     */
    String imageDetails;
    /**
     * Set only in getProductDetails; the click handlers, the dialog and showShare read it, so they
     * expect the presenter to have answered first.
     */
    ProductDetailsScoreEntity productDetailsEntity;//商品详情实体

    /**
     * Plain launch with no image extra, so onCreate skips the transition set-up and hides the
     * cover view at once.
     */
    public static void startUp(String productId) {

        ActivityLauncher.startActivityWithExtras(ProductDetailScoreActivity.class, intent -> {
            intent.putExtra(PRODUCT_DETAILS_ID, productId);
        });
    }

    /**
     * Launch with a shared-element animation from the tapped view, which is paired with the name
     * "abc"; the animation only connects if a view in this activity's layout carries the same
     * transition name.
     */
    public static void startUp(String productId, String productImage, Activity activity, View view) {

        Pair<View, String>[] pairs = TransitionHelper.createSafeTransitionParticipants(activity, false,
                new Pair<>(view, "abc"));

        Intent intent = new Intent(activity, ProductDetailScoreActivity.class);
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs);
        intent.putExtra(PRODUCT_DETAILS_ID, productId);
        // The URL is normalized here so onCreate can hand it straight to Glide for the top
        // picture.
        intent.putExtra(PRODUCT_DETAILS_IMAGE, StringUtils2.normalizeUrl(productImage));
        activity.startActivity(intent, activityOptionsCompat.toBundle());
    }

    @Override
    protected ProductDetailsScorePresenter createPresenter() {
        return new ProductDetailsScorePresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // BaseActivity binds the views right after init, so the layout is set here.
        setContentView(R.layout.activity_product_score_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before content is set, and init, which calls setContentView,
        // runs during super.onCreate, so this block has to come before that call.
        imageDetails = getIntent().getStringExtra(PRODUCT_DETAILS_IMAGE);
        // Transitions need API 21; with no image or on an older device imageDetails is cleared,
        // which skips the later Glide load and hides the cover view immediately.
        if (!TextUtils.isEmpty(imageDetails) && Build.VERSION.SDK_INT >= 21) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            // Each of the four shared-element phases gets its own transition: enter uses
            // ChangeBounds limited to iv_pic for 500 ms, and exit, reenter and return each last
            // 1000 ms.
            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setDuration(500);
            changeBounds.addTarget(R.id.iv_pic);
            ChangeClipBounds mClipBounds = new ChangeClipBounds();
            mClipBounds.setDuration(1000);
            ChangeImageTransform pictureTransform = new ChangeImageTransform();
            pictureTransform.setDuration(1000);
            ChangeTransform transformBounds = new ChangeTransform();
            transformBounds.setDuration(1000);
            getWindow().setSharedElementEnterTransition(changeBounds);
            getWindow().setSharedElementExitTransition(mClipBounds);
            getWindow().setSharedElementReenterTransition(pictureTransform);
            getWindow().setSharedElementReturnTransition(transformBounds);
            getWindow().setSharedElementsUseOverlay(true);
        } else {
            imageDetails = null;
        }
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        bindEvent();
        // The status bar starts fully transparent over the content; the scroll listener raises its
        // alpha as the list moves.
        StatusBarUtil.setStatusBarAlpha(this, 0, mCoordinatorLayout);
        StatusBarUtil.updateStatusBar(this);
        // On API 21 and newer, translucent navigation is cleared; on KitKat the translucent-status
        // flag is OR-ed into the existing window flags so the flags already set are kept.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        // A negative top margin equal to the status bar height pulls the content up, so the header
        // image lies under the transparent status bar.
        RelativeLayout.LayoutParams layoutParamsType = (RelativeLayout.LayoutParams) mCoordinatorLayout.getLayoutParams();
        layoutParamsType.setMargins(0, -ScreenUtils.getStatusBarHeight(this), 0, 0);
        mCoordinatorLayout.setLayoutParams(layoutParamsType);
        scrollListener();
        // The result of this request comes back through getProductDetails.
        presenter.getProductDetailsPresenter(getIntent().getStringExtra(PRODUCT_DETAILS_ID));
        // User info is requested only when a login token is stored.
        if (!TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
            presenter.requestUserInfo();
        }
        // Cross-fade and animation are turned off so the picture appears at once, without its own
        // fade running on top of the shared-element animation.
        if (!TextUtils.isEmpty(imageDetails)) {
            com.bumptech.glide.DrawableTypeRequest<String> request = com.bumptech.glide.Glide.with(this)
                    .load(imageDetails);
            request.crossFade(0);
            request.dontAnimate();
            request.into(ivPic);
        } else {
            // No transition image is coming, so the cover view is hidden straight away.
            llInit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding the cover when the screen is left means it is not shown again if the user comes
        // back before the data has arrived.
        llInit.setVisibility(View.GONE);
    }

    /**
     * Maps the list's vertical offset to the top bar in three bands. Example with height 640: an
     * offset of 0 leaves the status bar transparent, with the back and share buttons on dark round
     * backgrounds. An offset of 320 gives scale 0.5 and alpha 127 (255 × 0.5 = 127.5, truncated by
     * the cast), so the bar is half-opaque white. An offset past 640 makes the bar opaque white,
     * and the icons switch to their other variants with no backgrounds.
     */
    private void scrollListener() {

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is read again from the list on each callback instead of adding up dy.
                overallXScroll = recyclerView.computeVerticalScrollOffset();
                if (overallXScroll <= 0) {
                    StatusBarUtil.setStatusBarAlpha(ProductDetailScoreActivity.this, 0, mCoordinatorLayout);
                    StatusBarUtil.updateStatusBar(ProductDetailScoreActivity.this);
                    tvTitle.setVisibility(View.INVISIBLE);
                    ivBack.setImageResource(R.mipmap.jifenshangcheng_xiangqing_fanhui);
                    ivShare.setImageResource(R.mipmap.jifenshangcheng_xiangqing_fenxiang);
                    rlBack.setBackgroundResource(R.drawable.bg_color_40000000_oval);
                    rlShare.setBackgroundResource(R.drawable.bg_color_40000000_oval);
                } else if (overallXScroll > 0 && overallXScroll <= height) {
                    // The float cast avoids integer division, which would give 0 for every offset
                    // below height.
                    float scale = (float) overallXScroll / height;
                    float alpha = (255 * scale);
                    StatusBarUtil.setStatusBarAlpha(ProductDetailScoreActivity.this, (int) alpha, mCoordinatorLayout);
                    ablLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    tvTitle.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.jifenshangcheng_xiangqing_fanhui);
                    ivShare.setImageResource(R.mipmap.jifenshangcheng_xiangqing_fenxiang);
                    rlBack.setBackgroundResource(R.drawable.bg_color_40000000_oval);
                    rlShare.setBackgroundResource(R.drawable.bg_color_40000000_oval);
                } else {
                    StatusBarUtil.setStatusBarAlpha(ProductDetailScoreActivity.this, (int) 255, mCoordinatorLayout);
                    ablLayout.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                    tvTitle.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.zhuce_fanhui);
                    ivShare.setImageResource(R.mipmap.zixun_fenxiang);
                    rlBack.setBackgroundResource(0);
                    rlShare.setBackgroundResource(0);
                }
                // Applies the alpha set by whichever band ran.
                StatusBarUtil.updateStatusBar(ProductDetailScoreActivity.this);
            }
        });

    }

    /**
     * Last vertical offset, in pixels, read by the scroll listener.
     */
    int overallXScroll;
    SlimAdapter slimAdapter;
    /**
     * Offset in pixels at which the top bar becomes fully opaque; the fade is linear from 0 up to
     * this value.
     */
    private int height = 640;

    @Override
    protected void bindEvent() {
        // Registers two row types by data class: a ProductDetailsScoreEntity renders the header
        // layout and a String renders as HTML in a WebView. This matches the two-item list built
        // in getProductDetails.
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_activity_product_score_details_head, new net.idik.lib.slimadapter.SlimInjector<ProductDetailsScoreEntity>() {
                    @Override
                    public void onInject(final ProductDetailsScoreEntity data, final net.idik.lib.slimadapter.viewinjector.IViewInjector helper) {
                        // The banner is shown only when there are images. tv_count gets "/N" and
                        // tv_current gets the page number, so with three images the first page
                        // reads "1" beside "/3".
                        if (data.goodsImg != null && data.goodsImg.size() > 0) {
                            helper.visible(R.id.rl_banner);
                            helper.text(R.id.tv_count, "/" + String.valueOf(data.goodsImg.size()));
                            SquareMZBanner mzBanner = (SquareMZBanner) helper.findViewById(R.id.banner_normal);
                            mzBanner.setVisibility(View.VISIBLE);
                            // Tapping a page opens the full-size viewer over the whole image list,
                            // starting at that page's index.
                            mzBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                                @Override
                                public void onPageClick(View view, int i) {
                                    BigImgDisplayActivity.startUp(data.goodsImg, i);
                                }
                            });
                            mzBanner.setIndicatorVisible(false);
                            if (data.goodsImg.size() > 0) {
                                mzBanner.setPages(data.goodsImg, new MZHolderCreator<BannerViewHolder>() {
                                    @Override
                                    public BannerViewHolder createViewHolder() {
                                        return new BannerViewHolder();
                                    }
                                });
                                mzBanner.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int i, float v, int i1) {

                                    }

                                    @Override
                                    public void onPageSelected(int i) {
                                        // Page indices start at 0, so 1 is added for display.
                                        helper.text(R.id.tv_current, String.valueOf(i + 1));
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int i) {

                                    }
                                });
                            }
                        } else {
                            helper.gone(R.id.rl_banner);
                        }

                        // The points price is shown exactly as the string received.
                        helper.text(R.id.tv_price, data.score);
                        helper.text(R.id.tv_intro, data.goodsDesc);
                        ImgTextview tvTitle = (ImgTextview) helper.findViewById(R.id.tv_title);
                        tvTitle.setTextContentSize(15);
                        tvTitle.setTextWrap(2);
                        tvTitle.setTextContentColor(ResourceUtils.getColor2(R.color.clo_444444));
                        // A goodsType of "1" shows the small red icon label before the name; any
                        // other value, including null, hides it.
                        if (TextUtils.equals(data.goodsType, "1")) {
                            tvTitle.showIcon();
                        } else {
                            tvTitle.hideIcon();
                        }
                        tvTitle.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", data.goodsName);
                    }
                }).register(R.layout.item_activity_product_score_details_image, new net.idik.lib.slimadapter.SlimInjector<String>() {
                    @Override
                    public void onInject(String data, net.idik.lib.slimadapter.viewinjector.IViewInjector helper) {
                        // The detail String is treated as a full HTML document, given no base URL,
                        // decoded as UTF-8, and rendered with the settings from setWebSetting.
                        WebView webView = (WebView) helper.findViewById(R.id.webview);
                        setWebSetting(webView);
                        final String mimeType = "text/html";        //数据格式
                        final String encoding = "utf-8";            //编码格式
                        webView.loadDataWithBaseURL(null, data, mimeType, encoding, null);
                    }
                });
        rvList.setLayoutManager(new OffsetLinearLayoutManager(this));
        rvList.setAdapter(slimAdapter);

    }

    /**
     * Share acts only when a share URL is present. The redeem button sends users with no token to
     * login and does nothing when inventory is empty or "0". Otherwise it refreshes user info if a
     * member score is already stored, then opens the quantity dialog.
     */
    @OnClick({R.id.rl_back, R.id.rl_share, R.id.tv_shopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                if (!TextUtils.isEmpty(productDetailsEntity.shareUrl)) {
                    showShare();
                }
                break;
            case R.id.tv_shopping:
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    ActivityLauncher.startActivity(LoginActivity.class);
                } else if (TextUtils.isEmpty(productDetailsEntity.inventory) || TextUtils.equals(productDetailsEntity.inventory, "0")) {
                    // 无库存，不可兑换
                } else {
                    if (!TextUtils.isEmpty(SpUtils.getString3(R.string.memberScore)))
                        presenter.requestUserInfo();
                    showDailog();
                }
                break;
        }
    }

    /**
     * Builds a new bottom dialog on each call. The minus and plus buttons and the confirm button
     * all use the same tv_num view, so the quantity shown is the one submitted.
     */
    private void showDailog() {
        BottomDialog dialog = new BottomDialog(this, R.layout.view_dialog_choose_product_score_details_spec, Gravity.BOTTOM);
        // The first image is loaded through ImageLoader2 with a placeholder; when goodsImg is
        // empty the thumbnail is left unset.
        ImageView pic = dialog.findViewById(R.id.iv_product_image);
        // The first image, when goodsImg holds one, is used as the dialog thumbnail.
        if (productDetailsEntity.goodsImg != null && productDetailsEntity.goodsImg.size() > 0) {
            ImageOptions imageOptions = ImageOptions.fromUrl(StringUtils2.normalizeUrl(productDetailsEntity.goodsImg.get(0)));
            imageOptions.placeholder(R.mipmap.zhanwei2);
            ImageLoader2.load(this, pic, imageOptions);
        }
        TextView tvSpecPrice = dialog.findViewById(R.id.tv_spec_price);
        // Shows the unit price in points, the same value later multiplied by the quantity on
        // confirm.
        tvSpecPrice.setText(productDetailsEntity.score);
        dialog.findViewById(R.id.img_close).setOnClickListener(view -> {
            if (dialog != null)
                dialog.dismiss();
        });
        dialog.findViewById(R.id.img_remove).setOnClickListener(view -> spectifacationNums(dialog, false));
        dialog.findViewById(R.id.img_add).setOnClickListener(view -> spectifacationNums(dialog, true));
        //立即兑换
        dialog.findViewById(R.id.tv_ok).setOnClickListener(view -> {
            // The token is checked again when confirming; without it login opens, and the early
            // return leaves the dialog open.
            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                ActivityLauncher.startActivity(LoginActivity.class);
                return;
            } else {
                try {
                    TextView tvNum = dialog.findViewById(R.id.tv_num);

                    // Stored points, quantity and unit price are each parsed from strings, and an
                    // empty one counts as 0. A non-numeric value throws inside the try; the error
                    // is printed and the dialog is then dismissed without opening an order.
                    String memberScore = SpUtils.getString3(R.string.memberScore);
                    String nums = tvNum.getText().toString();
                    String productScore = productDetailsEntity.score;
                    int iMemberScore = 0;
                    if (!TextUtils.isEmpty(memberScore))
                        iMemberScore = Integer.valueOf(memberScore);
                    int iNums = 0;
                    if (!TextUtils.isEmpty(nums))
                        iNums = Integer.valueOf(nums);
                    int iProductScore = 0;
                    if (!TextUtils.isEmpty(productScore))
                        iProductScore = Integer.valueOf(productScore);

                    // Example: 500 stored points, quantity 2 and price 200 need 400, so the order
                    // screen opens; quantity 3 needs 600 and shows the insufficient-points toast.
                    if (iMemberScore >= iNums * iProductScore) {
                        // Copied into an effectively final local so the lambda can capture it.
                        int finalINums = iNums;
                        ActivityLauncher.startActivityWithExtras(IntegralSubmitOrderActivity.class, intent -> {
                            intent.putExtra("productDetails", productDetailsEntity);
                            intent.putExtra("nums", finalINums);
                        });
                    } else {
                        ToastUtils.showToast("您的积分不足");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Dismissed after either outcome, except in the login case, which returned earlier.
            if (dialog != null)
                dialog.dismiss();
        });
    }

    /**
     * 修改商品数量
     *
     * @param add true为增加 false为减少
     */
    private void spectifacationNums(BottomDialog dialog, boolean add) {
        // The quantity comes from tv_num and the maximum from inventory. Both stay 0 when tv_num
        // is empty; if parsing inventory throws, neither is set, so stepping starts from 0.
        TextView tvNum = dialog.findViewById(R.id.tv_num);
        if (tvNum != null) {
            String nums = tvNum.getText().toString();
            int mAllNum = 0;
            int nowNums = 0;
            if (!TextUtils.isEmpty(nums)) {
                try {
                    mAllNum = Integer.valueOf(productDetailsEntity.inventory);
                    nowNums = Integer.valueOf(nums);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ImageView imgRemove = dialog.findViewById(R.id.img_remove);
            ImageView imgAdd = dialog.findViewById(R.id.img_add);
            // Example with inventory 5: from 5, plus gives 6, which is above 5, so the plus icon
            // turns grey, a max-stock toast shows and the text stays 5. From 1, minus gives 0,
            // which is below 1, so the minus icon turns grey and the text stays 1.
            if (add) {
                nowNums++;
                if (nowNums > mAllNum) {
                    imgAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hui);
                    ToastUtils.showToast("已超过最大库存数");
                    return;
                }
            } else {
                nowNums--;
                if (nowNums < 1) {
                    imgRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
                    return;
                }
            }
            // After a valid step the minus icon is dark only above 1, and the plus icon is grey at
            // or above inventory; with inventory 0 the plus icon is left as it was.
            if (nowNums > 1) {
                imgRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hei);
            } else {
                imgRemove.setImageResource(R.mipmap.xiangqing_shuliang_jian_hui);
            }
            if (mAllNum > 0)
                if (nowNums >= mAllNum) {
                    imgAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hui);
                } else {
                    imgAdd.setImageResource(R.mipmap.xiangqing_shuliang_jia_hei);
                }
            tvNum.setText(String.valueOf(nowNums));
        }
    }

    @Override
    public void getProductDetails(ProductDetailsScoreEntity entity) {
        // The row order matters: the entity is row 0 for the header, and goodsDetail, a String, is
        // row 1 for the HTML body.
        productDetailsEntity = entity;
        List<Object> list = new ArrayList<>();
        list.add(productDetailsEntity);
        list.add(productDetailsEntity.goodsDetail);
        tvBottomScore.setText(productDetailsEntity.score + "积分");
        slimAdapter.updateData(list);
        // The share button keeps its space when hidden, because INVISIBLE is used rather than
        // GONE.
        if (!TextUtils.isEmpty(productDetailsEntity.shareUrl)) {
            rlShare.setVisibility(View.VISIBLE);
        } else {
            rlShare.setVisibility(View.INVISIBLE);
        }
        // Empty or "0" inventory shows the out-of-stock label, the same test that blocks
        // redemption in onViewClicked.
        if (TextUtils.isEmpty(productDetailsEntity.inventory) || TextUtils.equals(productDetailsEntity.inventory, "0")) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        // The cover view is removed 1000 ms after the data arrives rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llInit.setVisibility(View.GONE);
            }
        }, 1000);
        ll_layout_bottom.setVisibility(View.GONE);
    }


    /**
     * Passes the share fields plus a page path carrying the product id from the launch intent; for
     * example id 42 gives pointsmallPages/pages/pointsmalldetail?goodsid=42.
     */
    private void showShare() {
        ShareDialog shareDialog = new ShareDialog(this,
                productDetailsEntity.shareTitle,
                productDetailsEntity.shareContent,
                productDetailsEntity.shareImage,
                productDetailsEntity.shareUrl,
                "pointsmallPages/pages/pointsmalldetail?goodsid="+getIntent().getStringExtra(PRODUCT_DETAILS_ID));
        shareDialog.showDialog();
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSetting(WebView mWebView) {
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setTextZoom(100);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows(); //多窗口
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview中缓存
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setDatabaseEnabled(true);   //开启 database storage API 功能
        webSettings.setAppCacheEnabled(true);//开启 Application Caches 功能
        webSettings.setAllowFileAccess(true);  //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        webSettings.setStandardFontFamily("");//设置 WebView 的字体，默认字体为 "sans-serif"
        webSettings.setDefaultFontSize(36);//设置 WebView 字体的大小，默认大小为 16
        webSettings.setMinimumFontSize(8);//设置 WebView 支持的最小字体大小，默认为 8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }


    /**
     * Builds each banner page from a padded item layout and loads its normalized URL with Glide,
     * using the same placeholder while loading and on error.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;
        private Context context;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_item_banner_item_padding, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            this.context = context;
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            String imgUrl = StringUtils2.normalizeUrl(String.valueOf(data));
            com.bumptech.glide.DrawableTypeRequest<String> request = com.bumptech.glide.Glide.with(context)
                    .load(imgUrl);
            request.placeholder(R.mipmap.zhanwei1);
            request.error(R.mipmap.zhanwei1);
            request.into(mImageView);

        }
    }


}
