/*
 * Builds the internal-purchase home screen as one vertical list of mixed rows: a banner, ad cards,
 * horizontal discount and special strips, then recommended products framed by head and foot
 * markers. bindEvent registers one SlimAdapter layout per row class and fires five presenter
 * requests. The presenter answers through the PurchaseHomeView callbacks, each of which inserts
 * its rows into the shared datas list at an offset derived from the sections already present.
 * setData holds the list back until the banner, ad and discount flags are all set, by data or by
 * sendError, and only then hides the loading state and hands datas to the adapter.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.home;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.internalPurchase.detail.PurchaseDetailActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.list.PurchaseListActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.order.list.NG_OrderListActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.search.PurchaseSearchActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.shoppingCart.ShoppingCartActivity;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mainfragment.home.GlideRoundTransform;
import com.GarsaFen.vc.ui.mainfragment.home.MainFragmentHome;
import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.GarsaFen.vc.views.AppBarStateChangeListener;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.FXMWhiteHeader;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.SlimViewHolder;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Presenter callbacks may arrive in any order, so row positions in datas are computed from the
 * flags and adIndex rather than from arrival order.
 */
public class PurchaseHomeActivity extends BaseActivity<PurchaseHomePresenter> implements PurchaseHomeView {

    @BindView(R.id.llSreach)
    LinearLayout llSreach;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.rvHome)
    RecyclerView rvHome;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.clHome)
    CoordinatorLayout clHome;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    /**
     * Created in bindEvent; the error-view injector and click lambdas read it lazily, after it has
     * been assigned.
     */
    private SlimAdapter adapter;
    /**
     * Holds every row in display order. SlimAdapter picks each row's layout by the object's class,
     * so wrapper classes below exist purely to select layouts.
     */
    private List<Object> datas = new ArrayList<>();
    /**
     * Number of ad rows inserted since the last refresh; ngHomeDiscount adds it to the banner
     * offset to place discount rows after the ads.
     */
    private int adIndex;

    /**
     * Completion flags for the three gated sections. Each is set either when its data arrives or
     * when sendError reports that section's failure, and setData waits for all three.
     */
    private boolean isBanner, isAd, isDiscount;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before the bound views below are read.
        setContentView(R.layout.purchase_home_activity);
        // On Lollipop and later the window draws under a transparent status bar; KitKat only
        // supports a translucent bar, so it gets the translucent flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        StatusBarUtil.initStatusBar(this);

        // Because content now starts at the very top of the window, the toolbar is pushed down by
        // the status bar height.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) llBar.getLayoutParams();
        // The bar sits under the toolbar: 50dp plus the status bar. For example, at density 3 with
        // a 72 px status bar the margin is 150 + 72 = 222 px.
        layoutParams2.topMargin = (int) (ScreenUtils.dp2px(50.0F)+ScreenUtils.getStatusBarHeight(this));

        // Custom pull-to-refresh header with a fixed background colour and no last-refresh
        // timestamp.
        FXMWhiteHeader header =new FXMWhiteHeader(this);
        header.setEnableLastTime(false);
        header.setBackgroundColor(Color.parseColor("#FF8646FE"));
        Resources resources = getResources();
        // Loading the animated GIF resource can throw; on failure the header keeps whatever
        // default drawables it had.
        try {
            header.setProgressDrawable(new pl.droidsonroids.gif.GifDrawable(resources, R.drawable.homeloading));
            header.setArrowDrawable(resources.getDrawable(R.mipmap.homeloading1));

        } catch (Exception e) {
            e.printStackTrace();
        }
        refresh.setRefreshHeader(header);
    }

    @Override
    protected PurchaseHomePresenter createPresenter() {
        return new PurchaseHomePresenter(this);
    }

    @Override
    protected void bindEvent() {
        // Resizes the search box as the app bar collapses, leaving room for the back button when
        // the toolbar is not fully expanded.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {

                    ViewGroup.LayoutParams layoutParams = llSreach.getLayoutParams();
                    // -1 is MATCH_PARENT, so the search box spans the whole width when expanded.
                    layoutParams.width = -1;
                    llSreach.setLayoutParams(layoutParams);
                } else if (state == State.COLLAPSED) {

                    ViewGroup.LayoutParams layoutParams = llSreach.getLayoutParams();
                    // Collapsed width is screen width minus the dp_50 dimension, e.g. 1080 − 150 =
                    // 930 px at density 3.
                    layoutParams.width = (int) (ScreenUtils.getScreenWidth() - getResources().getDimension(R.dimen.dp_50));
                    llSreach.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = llSreach.getLayoutParams();
                    layoutParams.width = (int) (ScreenUtils.getScreenWidth() - getResources().getDimension(R.dimen.dp_50));
                    llSreach.setLayoutParams(layoutParams);

                }
            }
        });
        // A refresh must reset every flag and adIndex and empty datas before re-requesting;
        // otherwise setData could fire early on stale flags and offsets would count old rows
        // twice.
        refresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            isBanner = false;
            isAd = false;
            isDiscount = false;
            adIndex = 0;
            datas.clear();
            presenter.getSearchWords();
            presenter.ngHomeBanner();
            presenter.ngHomeAds();
            presenter.ngHomeDiscount();
            presenter.ngHomeRecommend();
        });

        adapter = SlimAdapter.create()
                .register(R.layout.view_error_empty, new SlimInjector<SlimViewHolder>() {
                    @Override
                    public void onInject(SlimViewHolder holder, IViewInjector injector) {
                        adapter.errorView = injector.findViewById(R.id.ll_loading_error);
                        adapter.loadingView = injector.findViewById(R.id.ll_loading);
                        adapter.emptyView = injector.findViewById(R.id.ll_loading_empty);
                        if (adapter.emptyImage != 0) {
                            injector.image(R.id.iv_empty, adapter.emptyImage);
                        }
                        injector.gone(R.id.ll_loading_empty);
                        injector.visible(R.id.ll_loading_error);
                        // Tapping the error view swaps it for the loading view and then delegates
                        // to the adapter's retry listener, if one was set.
                        injector.clicked(R.id.ll_loading_error, view -> {
                            injector.gone(R.id.ll_loading_error);
                            injector.visible(R.id.ll_loading);
                            injector.gone(R.id.ll_loading_empty);

                            if (adapter.onRetryListener != null) adapter.onRetryListener.onRetry();
                        });
                    }
                }).register(R.layout.purchase_home_banner_item, new SlimInjector<PurchaseHomeBannerBean>() {
                    @Override
                    public void onInject(PurchaseHomeBannerBean data, IViewInjector injector) {
                        // A single banner has looping turned off; any other count keeps the view's
                        // default looping.
                        MZBannerView mzBannerView = (MZBannerView) injector.findViewById(R.id.banner_normal);
                        if (data.getBanners().size()==1){
                            mzBannerView.setCanLoop(false);
                        }
                        mzBannerView.setVisibility(View.VISIBLE);
                        mzBannerView.setIndicatorRes(R.drawable.shape_banner_un_select, R.drawable.shape_banner_select);
                        mzBannerView.setIndicatorVisible(true);
                        mzBannerView.setBannerPageClickListener((view, i) -> {
                            // Click position i indexes the same banner list, whose entries are
                            // cast to AdCommonEntity.InnerList before routing through
                            // forwardActivty.
                            forwardActivty((AdCommonEntity.InnerList) data.getBanners().get(i));
                        });
                        // Pages are only set and auto-scrolling started when there is at least one
                        // banner, so an empty list leaves the pager without pages.
                        if (data.getBanners().size() > 0) {
                            mzBannerView.setPages(data.getBanners(), () -> new MainFragmentHome.TopBannerViewHolder());
                            mzBannerView.start();
                        }
                        // The banner row also carries the cart and order-list shortcuts.
                        injector.clicked(R.id.rlCart, view -> ActivityLauncher.startActivity(ShoppingCartActivity.class));
                        injector.clicked(R.id.rlOrder, view -> ActivityLauncher.startActivity(NG_OrderListActivity.class));

                    }
                }).register(R.layout.purchase_home_ad_item, new SlimInjector<AdCommonEntity>() {
                    @Override
                    public void onInject(AdCommonEntity data, IViewInjector injector) {
                        // Entry 0 of inner_list is read unconditionally, so each ad entity placed
                        // in datas is expected to carry at least one entry.
                        com.bumptech.glide.DrawableRequestBuilder<String> request = com.bumptech.glide.Glide.with(PurchaseHomeActivity.this).load(StringUtils2.normalizeUrl(data.inner_list.get(0).image));
                        // Images are centre-cropped and then given rounded corners (radius 5), in
                        // that order; the placeholder drawable is shown on load error.
                        request.transform(new BitmapTransformation[]{new CenterCrop(PurchaseHomeActivity.this), new GlideRoundTransform(PurchaseHomeActivity.this, 5)});
                        request.error(R.mipmap.zhanwei2);
                        request.into((ImageView) injector.findViewById(R.id.ivAd));
                        injector.text(R.id.tvAdTitle, data.inner_list.get(0).title);
                        injector.text(R.id.tvAdSubtitle, data.inner_list.get(0).subtitle);
                        injector.clicked(R.id.clAd, view -> {
                            forwardActivty(data.inner_list.get(0));
                        });
                        // Second and third slots are filled only when the list is long enough; a
                        // list of two fills slots 0 and 1 and leaves slot 2 as laid out.
                        if (data.inner_list.size() > 1) {
                            com.bumptech.glide.DrawableRequestBuilder<String> request1 = com.bumptech.glide.Glide.with(PurchaseHomeActivity.this).load(StringUtils2.normalizeUrl(data.inner_list.get(1).image));
                            request1.transform(new BitmapTransformation[]{new CenterCrop(PurchaseHomeActivity.this), new GlideRoundTransform(PurchaseHomeActivity.this, 5)});
                            request1.error(R.mipmap.zhanwei2);
                            request1.into((ImageView) injector.findViewById(R.id.ivAd1));
                            injector.text(R.id.tvAd1Title, data.inner_list.get(1).title);
                            injector.text(R.id.tvAd1Subtitle, data.inner_list.get(1).subtitle);
                            injector.clicked(R.id.clAd1, view -> {
                                forwardActivty(data.inner_list.get(1));
                            });
                            if (data.inner_list.size() > 2) {
                                com.bumptech.glide.DrawableRequestBuilder<String> request2 = com.bumptech.glide.Glide.with(PurchaseHomeActivity.this).load(StringUtils2.normalizeUrl(data.inner_list.get(2).image));
                                request2.transform(new BitmapTransformation[]{new CenterCrop(PurchaseHomeActivity.this), new GlideRoundTransform(PurchaseHomeActivity.this, 5)});
                                request2.error(R.mipmap.zhanwei2);
                                request2.into((ImageView) injector.findViewById(R.id.ivAd2));
                                injector.text(R.id.tvAd2Title, data.inner_list.get(2).title);
                                injector.text(R.id.tvAd2Subtitle, data.inner_list.get(2).subtitle);
                                injector.clicked(R.id.clAd2, view -> {
                                    forwardActivty(data.inner_list.get(2));
                                });
                            }
                        }

                    }
                }).register(R.layout.purchase_home_discount_item, new SlimInjector<DiscountBean>() {
                    @Override
                    public void onInject(DiscountBean data, IViewInjector injector) {
                        // A fresh horizontal adapter and layout manager are created on every bind,
                        // so a rebound row always shows the list carried by its own DiscountBean.
                        final DiscountAdapter discountAdapter = new DiscountAdapter();
                        discountAdapter.setNewData(data.beans);
                        RecyclerView recyclerView = (RecyclerView) injector.findViewById(R.id.rvDiscount);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PurchaseHomeActivity.this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(discountAdapter);
                        discountAdapter.setOnItemClickListener((adapter, view, position) -> {
                            // Opens the product detail with the tapped item's id, its normalized
                            // image URL and the tapped image view as the shared element.
                            PurchaseDetailActivity.startUp(discountAdapter.getItem(position).getProductid(),StringUtils2.normalizeUrl(discountAdapter.getItem(position).getProductImage()),PurchaseHomeActivity.this.activity,view.findViewById(R.id.ivDiscountItem),0);
                        });
                    }
                }).register(R.layout.purchase_home_special_item, new SlimInjector<SpecialBean>() {
                    @Override
                    public void onInject(SpecialBean data, IViewInjector injector) {
                        // Same construction as the discount strip, but routed to the special
                        // layout through the SpecialBean wrapper.
                        final SpecialAdapter specialAdapter = new SpecialAdapter();
                        specialAdapter.setNewData(data.beans);
                        RecyclerView recyclerView = (RecyclerView) injector.findViewById(R.id.rvSpecial);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PurchaseHomeActivity.this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(specialAdapter);
                        specialAdapter.setOnItemClickListener((adapter, view, position) -> {
                            PurchaseDetailActivity.startUp(specialAdapter.getItem(position).getProductid(),StringUtils2.normalizeUrl(specialAdapter.getItem(position).getProductImage()),PurchaseHomeActivity.this.activity,view.findViewById(R.id.ivSpecialItem),0);
                        });

                    }
                }).register(R.layout.purchase_home_recommend_item, new SlimInjector<PurchaseHomeRecommendBean>() {
                    @Override
                    public void onInject(PurchaseHomeRecommendBean data, IViewInjector injector) {
                        // The bound item is stored as the view tag so the click handler reads the
                        // current row's data rather than a captured value from an earlier bind.
                        injector.tag(R.id.clRecommend,data);
                        injector.clicked(R.id.clRecommend, view -> {
                            PurchaseHomeRecommendBean homeRecommendBean = (PurchaseHomeRecommendBean) view.getTag();
                            PurchaseDetailActivity.startUp(String.valueOf(homeRecommendBean.getProductid()),StringUtils2.normalizeUrl(homeRecommendBean.getProductImage()),PurchaseHomeActivity.this.activity,injector.findViewById(R.id.ivRecommend),0);
                        });
                        ImageLoader2.loadImage(PurchaseHomeActivity.this, (ImageView) injector.findViewById(R.id.ivRecommend), ImageOptions.create(StringUtils2.normalizeUrl(data.getProductImage())));
                        injector.text(R.id.tvRecommendName, data.getProuductName());
                        // The label is hidden when eventType is empty or null and shown with its
                        // text otherwise.
                        if (TextUtils.isEmpty(data.getEventType())){
                            injector.gone(R.id.tvRecommendLabel);
                        }else {
                            injector.visible(R.id.tvRecommendLabel);
                            injector.text(R.id.tvRecommendLabel,data.getEventType());
                        }
                        // Equal prices show only the current price; otherwise the struck-through
                        // original price follows. For price "99" and original "129" the text reads
                        // "¥ 99  ¥ 129", with the last part grey, size 10 and struck through.
                        if (TextUtils.equals(data.getPrice(),data.getOriginalPrice())){
                            SimplifySpanBuild spanBuild = new SimplifySpanBuild();
                            spanBuild.append("¥");
                            // The space units use colour 0 and size 6, giving a narrow gap between
                            // the symbol and the digits.
                            spanBuild.append(new SpecialTextUnit(" ", 0, 6.0F));
                            spanBuild.append(data.getPrice());
                            injector.text(R.id.tvRecommendPrice, spanBuild.build());
                    }else {
                            SimplifySpanBuild spanBuild = new SimplifySpanBuild();
                            spanBuild.append("¥");
                            spanBuild.append(new SpecialTextUnit(" ", 0, 6.0F));
                            spanBuild.append(data.getPrice());
                            spanBuild.append(new SpecialTextUnit("  ", 0, 6.0F));
                            SpecialTextUnit originalPrice = new SpecialTextUnit("¥ "+data.getOriginalPrice(), Color.parseColor("#FF7B7B7B"), 10.0F);
                            originalPrice.useTextStrikeThrough();
                            spanBuild.append(originalPrice);
                            injector.text(R.id.tvRecommendPrice, spanBuild.build());
                        }
                        injector.tag(R.id.ivRecommendCart,data);
                        injector.clicked(R.id.ivRecommendCart, view -> {
                            // Adding to the cart requires a stored token; without one the login
                            // screen opens and nothing is sent.
                            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                                ActivityLauncher.startActivity(LoginActivity.class);
                                return;
                            }

                            PurchaseHomeRecommendBean recommendBean = (PurchaseHomeRecommendBean) view.getTag();
                            // The request body is a one-element JSON array of commodityInfo,
                            // holding the product id and a quantity of "1".
                            commodityInfo syncshoppingcart = new commodityInfo();
                            syncshoppingcart.commodityID = String.valueOf(recommendBean.getProductid());
                            syncshoppingcart.commodityQuantity = "1";
                            List<commodityInfo> commodityS = new ArrayList<>();
                            commodityS.add(syncshoppingcart);
                            Gson gson = new Gson();
                            String jsson = gson.toJson(commodityS);
                            presenter.AddtoShoppingCartPresenter(jsson, "1");
                        });
                    }
                }).register(R.layout.purchase_home_recommend_head_item, new SlimInjector<RecommondHeadBean>() {
                    // Head and foot rows bind no data; their layouts alone frame the
                    // recommendation block.
                    @Override
                    public void onInject(RecommondHeadBean data, IViewInjector injector) {

                    }
                }).register(R.layout.purchase_home_recommend_foot_item, new SlimInjector<RecommondFootBean>() {
                    @Override
                    public void onInject(RecommondFootBean data, IViewInjector injector) {

                    }
                })
        ;

        rvHome.setLayoutManager(new LinearLayoutManager(this));
        rvHome.setAdapter(adapter);
        // The loading state stays up until setData sees all three gated sections complete.
        showLoading();
        // Initial load issues the same five requests as a refresh, on the freshly empty datas.
        presenter.getSearchWords();
        presenter.ngHomeBanner();
        presenter.ngHomeAds();
        presenter.ngHomeDiscount();
        presenter.ngHomeRecommend();
    }

    /**
     * Routes a banner or ad entry by its type string: "1" opens a product, "6" opens the purchase
     * list, "11" opens a web page, and any other type does nothing.
     */
    private void forwardActivty(AdCommonEntity.InnerList bean) {
        // A null entry or missing extend shows a toast and stops before the switch.
        if (bean == null || bean.extend == null) {
            ToastUtils.showToast("extend 参数为空");
            return;
        }
        switch (bean.type) {
            case "1":  //商品
                PurchaseDetailActivity.startUp(bean.extend.commodityId,0);
                break;
            case "6":  //内购
                // Without an extendId the list opens in mode "4" by keywords; with one it opens in
                // mode "3" with that id.
                if (TextUtils.isEmpty(bean.extend.extendId)) {
                    PurchaseListActivity.startUp(bean.extend.keywords, true, "4");
                } else {
                    PurchaseListActivity.startUp(bean.extend.keywords, true, "3", bean.extend.extendId);
                }
                break;
            case "11":  //h5链接
                // The web page receives the entry's title and share fields along with the URL.
                CommonH5Activity.startUp(bean.extend.url,bean.title,bean.shareImage,bean.shareTitle,bean.shareContent,bean.shareUrl);
                break;
            default:

                break;
        }
    }

    /**
     * Wrapper whose class selects the discount-strip layout for a list of products.
     */
    private class DiscountBean {
        private List<PurchaseHomeDiscountBean.ListBean> beans;

        private DiscountBean(List<PurchaseHomeDiscountBean.ListBean> beans) {
            this.beans = beans;
        }

        public List<PurchaseHomeDiscountBean.ListBean> getBeans() {
            return beans;
        }
    }

    /**
     * Wraps the same product list type as DiscountBean; only the class differs, which is what
     * sends it to the special layout.
     */
    private class SpecialBean {
        private List<PurchaseHomeDiscountBean.ListBean> beans;

        private SpecialBean(List<PurchaseHomeDiscountBean.ListBean> beans) {
            this.beans = beans;
        }

        public List<PurchaseHomeDiscountBean.ListBean> getBeans() {
            return beans;
        }
    }

    /**
     * Empty marker placed before the recommendations so they get a heading row.
     */
    private class RecommondHeadBean {
    }

    /**
     * Empty marker placed after the recommendations for the footer row.
     */
    private class RecommondFootBean {
    }

    /**
     * Binds one product card in the horizontal discount strip.
     */
    private class DiscountAdapter extends BaseQuickAdapter<PurchaseHomeDiscountBean.ListBean, BaseViewHolder> {

        private DiscountAdapter() {
            super(R.layout.purchase_home_discount_item_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, PurchaseHomeDiscountBean.ListBean item) {
            // The raw product image URL is loaded here, without the normalizeUrl step used
            // elsewhere, centre-cropped with the placeholder on error.
            com.bumptech.glide.DrawableRequestBuilder<String> request = com.bumptech.glide.Glide.with(PurchaseHomeActivity.this).load(item.getProductImage());
            request.error(R.mipmap.zhanwei2);
            request.centerCrop();
            request.into((ImageView) helper.getView(R.id.ivDiscountItem));
            BaseViewHolder viewHolder = helper.setText(R.id.tvDiscountItem, "¥" + item.getPrice());
            SimplifySpanBuild spanBuild = new SimplifySpanBuild();
            SpecialTextUnit oldPrice = new SpecialTextUnit("¥" + item.getOriginalPrice());
            oldPrice.useTextStrikeThrough();
            spanBuild.append(oldPrice);

            // The struck-through original price is visible only when it differs from the current
            // price, since setGone takes a visibility flag.
            viewHolder.setText(R.id.tvDiscountItem1,spanBuild.build()).setGone(R.id.tvDiscountItem1,!TextUtils.equals(item.getPrice(), item.getOriginalPrice()));
        }
    }
    /**
     * Binds one product card in the horizontal special strip.
     */
    private class SpecialAdapter extends BaseQuickAdapter<PurchaseHomeDiscountBean.ListBean, BaseViewHolder> {

        private SpecialAdapter() {
            super(R.layout.purchase_home_special_item_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, PurchaseHomeDiscountBean.ListBean item) {
            com.bumptech.glide.DrawableRequestBuilder<String> request = com.bumptech.glide.Glide.with(PurchaseHomeActivity.this).load(item.getProductImage());
            request.error(R.mipmap.zhanwei2);
            request.centerCrop();
            request.into((ImageView) helper.getView(R.id.ivSpecialItem));
            BaseViewHolder viewHolder = helper.setText(R.id.tvSpecialItemTitle, item.getProuductName()).setText(R.id.tvSpecialItemPrice,"¥"+item.getPrice());
            SimplifySpanBuild spanBuild = new SimplifySpanBuild();
            SpecialTextUnit oldPrice = new SpecialTextUnit("¥" + item.getOriginalPrice());
            oldPrice.useTextStrikeThrough();
            spanBuild.append(oldPrice);
            // The old price and the divider become invisible, keeping their space, on the last
            // card only; with 5 items, position 4 hides them and positions 0–3 show them.
            viewHolder.setText(R.id.tvSpecialItemPriceOld,spanBuild.build()).setVisible(R.id.tvSpecialItemPriceOld,helper.getAdapterPosition()!=getItemCount()-1).setVisible(R.id.vSpecialItem,helper.getAdapterPosition()!=getItemCount()-1);
        }
    }

    /**
     * The banner always takes position 0, ahead of any ad or discount rows that arrived earlier.
     */
    @Override
    public void sendHomeBanner(PurchaseHomeBannerBean bean) {
        datas.add(0, bean);
        isBanner = true;
        setData();
    }

    /**
     * Ads go right after the banner if it has arrived, else at the top; a later banner is inserted
     * at 0 and pushes them down, so the order holds either way.
     */
    @Override
    public void ngHomeAds(List<AdCommonEntity> list) {
        if (list != null && !list.isEmpty()) {
            int index =0;
            if (isBanner) {
                index++;
            }
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                count++;
                // Example: with a banner present and three ads, rows land at positions 1, 2 and 3
                // and adIndex becomes 3.
                datas.add(i + index, list.get(i));
            }
            adIndex += count;
        }
        // The flag is set even for a null or empty list, so an empty response does not stall
        // setData.
        isAd = true;
        setData();
    }

    @Override
    public void ngHomeDiscount(List<PurchaseHomeDiscountBean> list) {
        if (list != null && !list.isEmpty()) {
            // Discount rows start after banner and ads; with a banner and 3 ads they begin at
            // position 4.
            int index = adIndex;
            if (isBanner) {
                index++;
            }
            for (int i = 0; i < list.size(); i++) {
                // Recommend id "1" becomes a discount strip and "2" a special strip; other ids and
                // empty lists add nothing.
                if (TextUtils.equals("1", list.get(i).getRecommend_id())) {
                    if (list.get(i).getList() != null && list.get(i).getList().size() > 0) {
                        datas.add(index, new DiscountBean(list.get(i).getList()));
                        // Only a discount row advances the index, so a row inserted after a
                        // special row lands in front of it at the same position.
                        index++;
                    }
                } else if (TextUtils.equals("2", list.get(i).getRecommend_id())) {
                    if (list.get(i).getList() != null && list.get(i).getList().size() > 0) {
                        datas.add(index, new SpecialBean(list.get(i).getList()));
                    }

                }
            }

        }
        isDiscount = true;
        setData();
    }

    /**
     * Recommendations are appended at the end between head and foot markers; this callback sets no
     * flag and does not call setData, so the rows appear when setData next passes its gate.
     */
    @Override
    public void ngHomeRecommend(List<PurchaseHomeRecommendBean> list) {
        if (list != null && !list.isEmpty()) {
            datas.add(new RecommondHeadBean());
            datas.addAll(list);
            datas.add(new RecommondFootBean());
        }
    }

    /**
     * Runs after each gated callback or error and acts only once all three are complete; the
     * refresh header is closed if it is spinning.
     */
    private void setData() {
        if (isBanner && isAd && isDiscount) {
            dismissLoading();
            if (refresh.isRefreshing()){
                refresh.finishRefresh();
            }
            adapter.updateData(datas);
        }
    }

    @Override
    public void getSearchKeyWords(SearchRecommondContentEntity entity) {
        // The first search-find title becomes the search hint; a null entity or an empty list
        // falls back to the default label.
        if (entity!=null&&entity.searchFind!=null&&entity.searchFind.size()>0){
            tvSearch.setText(entity.searchFind.get(0).title);
        }else {
            tvSearch.setText("搜索");
        }

    }

    @Override
    public void AddtoShoppingCart() {
        ToastUtils.showToast("添加购物车成功");
    }

    /**
     * Codes 1, 2 and 3 mark the banner, ads and discount sections done so the loading gate can
     * still open after a failure; other codes only re-check the gate.
     */
    @Override
    public void sendError(int which) {
        switch (which) {
            case 1:
                isBanner = true;
                break;
            case 2:
                isAd = true;
                break;
            case 3:
                isDiscount = true;
                break;
            default:
                break;
        }
        setData();
    }

    /**
     * Back closes this screen; tapping the search bar opens the search screen.
     */
    @OnClick({R.id.ivBack, R.id.llSreach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llSreach:
                ActivityLauncher.startActivity(PurchaseSearchActivity.class);
                break;
            default:
                break;
        }
    }
}
