/*
 * Runs a shopping home screen with a collapsing header and search bar, a banner and category grid,
 * a list of promotion blocks, category tabs and a list of recommended goods. refreshData starts
 * the presenter requests, and the presenter answers through the send* callbacks, which fill the
 * adapters and set the flags that umEvent reads when it reports analytics events. Taps on ads,
 * banners, grid cells and news items all go through forwardActivty, which picks the screen to open
 * from the item's type code. The tab bar shows at most four categories, while the dialog holds the
 * full list; firstTabIndex records which dialog entry tab 0 currently stands for. sendPromotions
 * fills adList, and the card row and its click handler read its first three entries.
 */
package com.GarsaFen.vc.ui.mainfragment.expressMall;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseFragment;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.checkIn.home.CheckInActivity;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.home.PointsHomeActivity;
import com.GarsaFen.vc.ui.advisory.AdvisoryListActivity;
import com.GarsaFen.vc.ui.advisory.details.AdvisoryDetailsActivity;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mainfragment.home.GlideRoundTransform;
import com.GarsaFen.vc.ui.mainfragment.home.MainFragmentHome;
import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.GarsaFen.vc.ui.product.ProductListFightGroupActivity;
import com.GarsaFen.vc.ui.product.ProductListSpinkActivity;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.ui.product.details.score.ProductDetailScoreActivity;
import com.GarsaFen.vc.ui.search.SearchHotWordActivity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.GarsaFen.vc.views.FlipTextView;
import com.GarsaFen.vc.views.HomeTopBannerRatioMZBanner1;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.NetUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.scwang.smartrefresh.layout.header.FXMWhiteHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Implements ExpressMallView to receive the screen's data and IAddProductCardView to receive the
 * result of adding a recommended product to the cart.
 */
public class ExpressMallFragment extends BaseFragment<ExpressMallPresenter> implements ExpressMallView, IAddProductCardView {

    public static final String TAG = "ExpressHomeFragment";
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.banner)
    HomeTopBannerRatioMZBanner1 banner;
    @BindView(R.id.clLogo)
    ConstraintLayout clLogo;
    @BindView(R.id.clSearch)
    ConstraintLayout clSearch;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.coordinator)
    CustomCoordinatorLayout coordinator;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rvLoading)
    RelativeLayout rvLoading;
    @BindView(R.id.llError)
    LinearLayout llError;
    @BindView(R.id.tvCourse)
    TextView tvCourse;
    @BindView(R.id.ctTab)
    CommonTabLayout ctTab;
    @BindView(R.id.ivTabMore)
    ImageView ivTabMore;
    @BindView(R.id.clTitle)
    ConstraintLayout clTitle;
    @BindView(R.id.llTab)
    LinearLayout llTab;
    @BindView(R.id.rvGrid)
    RecyclerView rvGrid;
    @BindView(R.id.rvHead)
    RecyclerView rvHead;
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    private GridAdapter gridAdapter;
    private HeadAdapter headAdapter;
    private BargainAdapter bargainAdapter;
    private RecommendAdapter recommendAdapter;
    /**
     * Card ads from promotion blocks with cateId "7". Card slot 0, 1 and 2 in HeadAdapter and the
     * clAd, clAd1 and clAd2 click cases read these indexes directly.
     */
    private List<AdCommonEntity.InnerList> adList;
    private Unbinder unbinder;
    private ArrayList<CustomTabEntity> tabList;
    /**
     * Holds the full category list behind the tabs. sendTabs fills it, and the tab and dialog
     * handlers index into it by position.
     */
    private ExpressMallDialog dialog;
    /**
     * Index in dialog.getData() of the category that tab 0 is showing. It is 0 until an entry
     * beyond the fourth, or a return to entry 0, is picked in the dialog.
     */
    private int firstTabIndex;

    /**
     * Set by sendBanner and sendPromotions' sibling callbacks only when their data is non-empty,
     * cleared on every refreshData, and read by umEvent to decide which show events to send.
     */
    private boolean isBannerShow;
    private boolean isGridShow;
    /**
     * Created in createPresenter and used by the recommend cart button, so cart clicks depend on
     * createPresenter having run.
     */
    private AddProductCardPresenter addcartPresenter;
    /**
     * Holds the id and title of the last banner page selected. umEvent resends it, and it stays
     * empty until onPageSelected first fires.
     */
    private Map<String, Object> bannerMap = new HashMap<>();

    @Override
    protected int getRootLayoutRes() {
        return R.layout.express_mall_fragment;
    }

    /**
     * Builds the refresh header, wires the four lists and their click handlers, and connects the
     * tab bar with the category dialog. The listeners read adList, tabList and dialog, which the
     * send* callbacks fill later.
     */
    @Override
    protected void initViewsAndEvents() {
        adList = new ArrayList<>();
        FXMWhiteHeader header = new FXMWhiteHeader(getContext());
        header.setEnableLastTime(false);
        header.setBackgroundResource(R.drawable.shape_a486e1_6b68dd);
        Resources nres = getResources();
        // GifDrawable's constructor can throw on a bad resource. If it does, the header keeps its
        // default progress and arrow drawables and setup continues.
        try {
            GifDrawable gifFromResource = new GifDrawable(nres, R.drawable.homeloading);
            header.setProgressDrawable(gifFromResource);
            header.setArrowDrawable(nres.getDrawable(R.mipmap.homeloading1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        refresh.setRefreshHeader(header);
        // The cast picks which listener interface the lambda implements. Pull-to-refresh reruns
        // the same requests as the first load.
        refresh.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) layout -> refreshData());
        // Stops any fling of the recommend list when the coordinator intercepts a touch, so that
        // list does not keep scrolling under the new gesture.
        coordinator.setOnInterceptTouchListener(() -> rvRecommend.stopScroll());
        gridAdapter = new GridAdapter();
        // Category cells are laid out five per row.
        rvGrid.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvGrid.setAdapter(gridAdapter);
        // Reports the category id and name, then opens the category's target through the same
        // type-code dispatch used by ads.
        gridAdapter.setOnItemClickListener((adapter, view, position) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("classificationID", gridAdapter.getItem(position).id);
            map.put("classificationName", gridAdapter.getItem(position).title);
            LoginActivity.umEvent(getContext(), "B2C_Classification_click", map);
            forwardActivty(gridAdapter.getItem(position));
        });
        headAdapter = new HeadAdapter();
        rvHead.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHead.setAdapter(headAdapter);
        // Child views bound in HeadAdapter register these clicks. The card slots map to adList
        // indexes 0 to 2, and ll_layout carries its item in the view tag.
        headAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_more:
                    //更多
                    ActivityLauncher.startActivity(AdvisoryListActivity.class, (Intent intent) -> {
                        intent.putExtra("isB2C", true);
                    });
                    break;
                case R.id.clAd:
                    Map<String, Object> map = new HashMap<>();
                    map.put("ceramicChipName", adList.get(0).title);
                    LoginActivity.umEvent(getContext(), "B2C_CeramicChip_Ad_click", map);
                    forwardActivty(adList.get(0));
                    break;

                // clAd1 is only made visible, and only given a click listener, when adList has at
                // least two entries, so index 1 exists here. The same holds for clAd2 and index 2.
                case R.id.clAd1:
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("ceramicChipName", adList.get(1).title);
                    LoginActivity.umEvent(getContext(), "B2C_CeramicChip_Ad_click", map1);
                    forwardActivty(adList.get(1));
                    break;

                case R.id.clAd2:
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("ceramicChipName", adList.get(2).title);
                    LoginActivity.umEvent(getContext(), "B2C_CeramicChip_Ad_click", map2);
                    forwardActivty(adList.get(2));
                    break;
                case R.id.ll_layout:
                    //资讯点击
                    AdCommonEntity.InnerList content = (AdCommonEntity.InnerList) view.getTag();
                    forwardActivty(content);
                    Map<String, Object> map4 = new HashMap<>();
                    map4.put("adID", content.id);
                    map4.put("adName", content.title);
                    LoginActivity.umEvent(getContext(), "B2C_Home_Ad_click", map4);
                    break;
            }
        });
        bargainAdapter = new BargainAdapter();
        recommendAdapter = new RecommendAdapter();
        rvRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecommend.setAdapter(recommendAdapter);
        // Opens the product detail with the list image as a shared view (ivRecommend), after
        // reporting the click.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Map<String, Object> map5 = new HashMap<>();
            map5.put("goodsID", recommendAdapter.getItem(position).getProductid());
            map5.put("goodsName", recommendAdapter.getItem(position).getProuductName());
            LoginActivity.umEvent(getContext(), "B2C_Recommend_click", map5);
            ProductDetailActivity.startUp(recommendAdapter.getItem(position).getProductid(),
                    StringUtils2.normalizeUrl(recommendAdapter.getItem(position).getProductImage()), 0,
                    activity, view.findViewById(R.id.ivRecommend),0,2);
        });
        // The only child click in this adapter is the cart icon. It sends a JSON array holding one
        // item with quantity "1" to the cart presenter, and the success toast comes back in
        // respAddProductCard.
        recommendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            commodityInfo info = new commodityInfo();
            info.commodityID = String.valueOf(recommendAdapter.getItem(position).getProductid());
            info.commodityQuantity = "1";
            List<commodityInfo> list = new ArrayList<>();
            list.add(info);
            String json = new Gson().toJson(list);
            addcartPresenter.requestAddShooppCardPresenter(json, null, "", "2");
            Map<String, Object> map6 = new HashMap<>();
            map6.put("goodsID", recommendAdapter.getItem(position).getProductid());
            LoginActivity.umEvent(getContext(), "B2C_add_cart", map6);
        });
        tabList = new ArrayList<>();
        ctTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position is used as an index into the dialog's full list, which is in the
                // same order as the tabs, except that tab 0 may hold an entry picked in the dialog.
                int index = position == 0 ? firstTabIndex : position;
                presenter.bcHomeTabList(dialog.getData().get(index).getT_id());
                dialog.setSelect(index);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The builder anchors the popup at clTitle. asCustom attaches that setup to dialog, so
        // dialog.show() in onViewClicked opens it below the title bar.
        dialog = new ExpressMallDialog(getActivity());
        XPopup.Builder builder = new XPopup.Builder(getActivity());
        builder.atView(clTitle);
        builder.asCustom(dialog);
        // A dialog pick either selects an existing tab or rewrites tab 0, then loads that
        // category's list.
        dialog.setOnClickListener((ExpressMallDialog.OnClickListener) position -> {
            // Example with six categories: picking 5 renames tab 0 to category 5 and sets
            // firstTabIndex to 5. Picking 0 afterwards finds tab 0's title differs from entry 0,
            // so tab 0 is restored with firstTabIndex 0. Picking 2 just selects tab 2.
            if (position > 3 || (position == 0 && !TextUtils.equals(tabList.get(0).getTabTitle(), dialog.getData().get(0).getName()))) {
                tabList.remove(0);
                tabList.add(0, new ExpressMallTabEntity(dialog.getData().get(position).getName()));
                firstTabIndex = position;
                ctTab.setTabData(tabList);
                ctTab.setCurrentTab(0);
            } else {
                ctTab.setCurrentTab(position);
            }
            // The request uses the dialog position, not the tab index, so it is correct in both
            // branches.
            presenter.bcHomeTabList(dialog.getData().get(position).getT_id());
        });
    }

    @Override
    protected void initData() {
        // Remembers the last offset seen. It starts at 0, so an initial callback with offset 0 is
        // ignored.
        AtomicInteger atomicInteger = new AtomicInteger();
        appBar.addOnOffsetChangedListener((AppBarLayout layout, int verticalOffset) -> {
            // The listener can fire repeatedly with the same offset. Returning early avoids
            // recomputing colors and alphas for no change.
            if (atomicInteger.get() == verticalOffset) {
                return;
            }
            int absOffset = Math.abs(verticalOffset);
            // Works in dp so the 300 threshold means the same scroll distance on every screen
            // density.
            int h = (int) DensityUtil.px2dp(absOffset);
            // The small search bar is hidden only while the app bar is fully expanded.
            clSearch.setVisibility(h == 0 ? View.GONE : View.VISIBLE);
            // Past 300dp the header stays fully collapsed. The fixed hint color equals the fade's
            // end value, because at h = 300 the two channels are 255-25 = 230 (0xe6) and 255-26 =
            // 229 (0xe5).
            if (h > 300) {
                tvHint.setTextColor(0xffe6e5ff);
                clLogo.setAlpha(0);
                clSearch.setAlpha(1);
            } else {
                // Cross-fades the logo and the search bar. At h = 150 both alphas are 0.5, and at
                // h = 300 the logo reaches 0 and the search bar reaches 1.
                clLogo.setAlpha(1 - (float) h / 300);
                clSearch.setAlpha((float) h / 300);
                // Fade the hint's red and green channels as the bar collapses
                int g = (int) (255 - h * 25 / (float) 300);
                int b = (int) (255- h * 26 / (float) 300);
                tvHint.setTextColor(Color.parseColor("#ff" + Integer.toHexString(g) + Integer.toHexString(b) + "ff"));
            }
            // Stored only after a real change, so the next identical offset is skipped.
            atomicInteger.set(verticalOffset);
        });
        // The first load runs once the scroll listener is in place.
        refreshData();
    }

    /**
     * Starts the four screen requests when online; their results arrive later through the send*
     * callbacks. When offline, it shows the error view and ends any running pull-to-refresh, since
     * no callback will end it.
     */
    private void refreshData() {
        if (NetUtils.isConnected()) {
            llError.setVisibility(View.GONE);
            presenter.getSearchWords();
            presenter.bcHomeBanner();
            presenter.bcHomePromotions();
            presenter.bcHomeTab();
            // The show flags are cleared here and set again only by callbacks that receive
            // non-empty data, so umEvent does not report a banner or grid left over from an
            // earlier load.
            isBannerShow = false;
            isGridShow = false;
        } else {
            llError.setVisibility(View.VISIBLE);
            refresh.finishRefresh();
        }
    }

    @OnClick({R.id.ivSearch, R.id.tvSearch, R.id.ivTabMore, R.id.llError})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSearch:
            case R.id.tvSearch:
                SearchHotWordActivity.startUp("", 2);
                break;
            case R.id.ivTabMore:
                // Collapses the app bar at once, without animation, while the category dialog
                // opens below the title.
                dialog.show();
                appBar.setExpanded(false, false);
                break;
            case R.id.llError:
                // Tapping the error view retries the whole load.
                refreshData();
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, so refreshData can touch views. Only the location-saved
     * message triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String msg) {
        if (TextUtils.equals("locationSaveSuccess", msg)) {
            refreshData();
        }
    }

    /**
     * Reports the home show events each time the fragment becomes visible again. onResume covers
     * the other case.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            umEvent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        umEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated root. onDestroyView releases the binding.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 广告跳转
     */
    private void forwardActivty(AdCommonEntity.InnerList item) {
        // Every type, even those that never read extend such as "10" or "14", needs a non-null
        // extend. Otherwise only a toast is shown.
        if (item == null || item.extend == null) {
            ToastUtils.showToast("extend 参数为空");
            return;
        }
        // Type codes are compared as strings. Codes with no case, such as "13", do nothing.
        switch (item.type) {
            case "1":
                // Types "1" and "2" open the same detail screen. Type "4" differs only in passing
                // 1 as the second argument.
                ProductDetailActivity.startUp(item.extend.commodityId,0, 0, 2);
                break;
            case "2":
                ProductDetailActivity.startUp(item.extend.commodityId,0, 0, 2);
                break;
            case "3":
                ToastUtils.showToast("稍后开发，敬请期待");
                break;
            case "4":
                ProductDetailActivity.startUp(item.extend.commodityId,1, 0, 2);
                break;
            case "5":
                ProductDetailScoreActivity.startUp(item.extend.commodityId);
                break;
            case "6":
                // With no extendId, the list opens as a keyword search in mode "4". With one, it
                // opens in mode "3", scoped to that id.
                if (TextUtils.isEmpty(item.extend.extendId))
                    ProductListActivity.startUp(item.extend.keywords, true, "4", 2);
                else
                    ProductListActivity.startUp(item.extend.keywords, true, "3", item.extend.extendId, 2);
                break;
            case "7":
                ProductListFightGroupActivity.startUp(item);
                break;
            case "8":
                ToastUtils.showToast("稍后开发，敬请期待");
                break;
            case "9":
                ProductListSpinkActivity.startUp(item);
                break;
            case "10":
                ActivityLauncher.startActivity(PointsHomeActivity.class);
                break;
            case "11":
                //网页
                CommonH5Activity.startUp(item.extend.url, item.title, item.shareImage, item.shareTitle, item.shareContent, item.shareUrl);
                break;
            case "12":
                AdvisoryDetailsActivity.startUp(item.extend.extendId, true);
                break;
            case "14":
                ActivityLauncher.startActivity(CheckInActivity.class);
                break;
            case "15":
                // Opens a fixed page URL instead of extend.url, while still using the item's title
                // and share fields.
                CommonH5Activity.startUp("https://h5.example/#/couponscenter", item.title, item.shareImage, item.shareTitle, item.shareContent, item.shareUrl);
                break;
            case "301":
            // Both codes open the product list in mode "3", using commodityId as the scope id and
            // an empty keyword.
            case "303":
                ProductListActivity.startUp("", false, "3", item.extend.commodityId, 2);
                break;

        }
    }

    /**
     * Sends the home show event every time. The banner event needs both a loaded banner and at
     * least one selected page, because bannerMap is empty until then. The grid event needs a
     * loaded grid.
     */
    private void umEvent() {
        LoginActivity.umEvent(getContext(), "B2C_Home_show");
        if (isBannerShow && bannerMap.containsKey("bannerID"))
            LoginActivity.umEvent(getContext(), "B2C_Banner_show", bannerMap);
        if (isGridShow) LoginActivity.umEvent(getContext(), "B2C_Classification_show");
    }

    @Override
    public void sendBanner(ExpressMallBannerBean bean) {
        // The banner stays in its layout state and isBannerShow stays false when the list is null
        // or empty.
        if (bean.getBanners() != null && bean.getBanners().size() > 0) {
            isBannerShow = true;
            banner.setVisibility(View.VISIBLE);
            // With a single banner, auto-play is paused.
            if (bean.getBanners().size() == 1) {
                banner.pause();
            }
            //设置指示器
            banner.setIndicatorRes(R.drawable.shape_banner_un_select, R.drawable.shape_banner_select);

            banner.setIndicatorVisible(true);
            // Each page change records that page's id and title in bannerMap and reports it at
            // once. umEvent later reuses the latest entry.
            banner.addPageChangeLisnter(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    bannerMap.clear();
                    bannerMap.put("bannerID", bean.getBanners().get(position).id);
                    bannerMap.put("bannerName", bean.getBanners().get(position).title);
                    LoginActivity.umEvent(getContext(), "B2C_Banner_show", bannerMap);
                }
            });
            // The click reads the banner from the list captured in this bean, by page position,
            // and sends it through the same type dispatch as other ads.
            banner.setBannerPageClickListener((View view, int position) -> {
                Map<String, Object> map = new HashMap<>();
                map.put("bannerID", bean.getBanners().get(position).id);
                map.put("bannerName", bean.getBanners().get(position).title);
                LoginActivity.umEvent(getContext(), "B2C_Banner_click", map);
                forwardActivty(bean.getBanners().get(position));
            });
            if (bean.getBanners().size() > 0) {
                banner.setPages(bean.getBanners(), () -> new MainFragmentHome.TopBannerViewHolder());
                banner.start();
            }
        }
        // The grid shows and reports a show event only when categories are present. Otherwise the
        // earlier grid data is left as it was.
        if (bean.getClassification() != null && bean.getClassification().size() > 0) {
            isGridShow = true;
            LoginActivity.umEvent(getContext(), "B2C_Classification_show");
            rvGrid.setVisibility(View.VISIBLE);
            gridAdapter.setNewData(bean.getClassification());
        }
    }

    /**
     * Fills the tab bar and the dialog from the category list and loads the first category's
     * goods. A null or empty list changes nothing.
     */
    @Override
    public void sendTabs(List<ExpressMallTabBean> list) {
        if (list != null && list.size() > 0) {
            tvCourse.setVisibility(View.VISIBLE);
            tabList.clear();
            // A new list resets tab 0 to mean entry 0, because the indexes of the old list no
            // longer apply.
            firstTabIndex = 0;
            // The dialog receives the full list, while the tab bar only receives its first four
            // names.
            dialog.setData(list);
            presenter.bcHomeTabList(list.get(0).getT_id());
            for (int i = 0; i < list.size(); i++) {
                // Stops at index 4, so the tab bar has at most four tabs. With three categories
                // the loop ends normally and the calls after it set the same data.
                if (i > 3) {
                    ctTab.setTabData(tabList);
                    ctTab.setCurrentTab(0);
                    return;
                }
                tabList.add(new ExpressMallTabEntity(list.get(i).getName()));
            }
            ctTab.setTabData(tabList);
            ctTab.setCurrentTab(0);
        }

    }

    @Override
    public void sendPromotions(List<ExpressMallBean> list) {
        if (list != null && list.size() > 0) {
            List<ExpressEntity> head = new ArrayList<>();
            adList.clear();
            for (int i = 0; i < list.size(); i++) {
                // cateId mapping: "4" adds one type-4 picture row per inner item; "5" adds one
                // type-3 news row holding the whole inner list; "6" adds one type-2 bargain row;
                // "7" adds one type-1 card row.
                if (TextUtils.equals("4", list.get(i).getCateId())) {
                    if (list.get(i).getInner_list() != null && list.get(i).getInner_list().size() > 0)
                        for (int j = 0; j < list.get(i).getInner_list().size(); j++) {
                            head.add(new ExpressEntity(4, list.get(i).getInner_list().get(j)));
                        }
                } else if (TextUtils.equals("5", list.get(i).getCateId())) {
                    if (list.get(i).getInner_list() != null && list.get(i).getInner_list().size() > 0) {
                        head.add(new ExpressEntity(3, list.get(i).getInner_list()));
                    }
                } else if (TextUtils.equals("6", list.get(i).getCateId())) {
                    if (list.get(i).getGoods_list() != null && list.get(i).getGoods_list().size() > 0) {
                        head.add(new ExpressEntity(2));
                        // The bargain row carries no data of its own. Its goods go to the shared
                        // bargainAdapter, which the type-2 bind attaches to the row's
                        // RecyclerView.
                        bargainAdapter.setNewData(list.get(i).getGoods_list());
                    }
                } else if (TextUtils.equals("7", list.get(i).getCateId())) {
                    if (list.get(i).getInner_list() != null && list.get(i).getInner_list().size() > 0) {
                        // A card row is added only after adList has entries, so the type-1 bind
                        // can always read index 0. If several "7" blocks arrive, their ads are
                        // appended to the same list and each card row shows its first three
                        // entries.
                        adList.addAll(list.get(i).getInner_list());
                        head.add(new ExpressEntity(1));
                    }
                }
            }
            headAdapter.setNewData(head);
        } else {
            // An empty response clears the head list. adList is not cleared here, but no card row
            // remains to read it.
            headAdapter.setNewData(new ArrayList<>());
        }
        // This callback ends both pull-to-refresh and the first-load overlay, whether the list was
        // empty or not.
        refresh.finishRefresh();
        rvLoading.setVisibility(View.GONE);
    }

    @Override
    public void sendRecommends(List<ExpressMallRecommendBean> list) {
        // Both titles take the first item's goods type title as their suffix. When the list is
        // empty, the titles keep their previous text.
        if(list != null && list.size() > 0){
            tvTitle.setText("发货后" + list.get(0).getGoods_type_title());
            tvTitle1.setText("发货后" + list.get(0).getGoods_type_title());
        }
        recommendAdapter.setNewData(list);
    }

    @Override
    public void sendSearchWord(SearchRecommondContentEntity entity) {
        // Shows the first suggested search term as the hint, or falls back to the default label.
        if (entity != null && entity.searchFind != null && entity.searchFind.size() > 0)
            tvSearch.setText(entity.searchFind.get(0).title);
        else
            tvSearch.setText("搜索");
    }

    @Override
    protected ExpressMallPresenter createPresenter() {
        // The cart presenter is created as a side effect of building the main presenter, and the
        // recommend cart button uses it.
        addcartPresenter = new AddProductCardPresenter(this);
        return new ExpressMallPresenter(this);
    }

    public void msgNotify(String msg) {

    }

    @Override
    public void cartListView(ShoppingTrolleyEntity entity) {

    }


    @Override
    public void respAddProductCard(View v, String msg) {
        // The toast is shown without checking msg.
        ToastUtils.showToast("添加购物车成功");
    }


    /**
     * Category cells: an icon with a fallback image when loading fails, plus the title.
     */
    private class GridAdapter extends BaseQuickAdapter<AdCommonEntity.InnerList, BaseViewHolder> {

        private GridAdapter() {
            super(R.layout.express_mall_item_grid);
        }

        @Override
        protected void convert(BaseViewHolder helper, AdCommonEntity.InnerList item) {
            DrawableRequestBuilder<String> builder = Glide.with(getContext()).load(StringUtils2.normalizeUrl(item.image));
            builder.dontAnimate();
            builder.error(R.mipmap.zhanwei2);
            builder.into((ImageView) helper.getView(R.id.ivGrid));
            helper.setText(R.id.tvGrid, item.title);
        }
    }

    /**
     * A list of mixed rows, where the type numbers are set by sendPromotions. Type 1 is the ad
     * card, 2 the bargain strip, 3 the news ticker, and 4 a single picture.
     */
    private class HeadAdapter extends BaseMultiItemQuickAdapter<ExpressEntity, BaseViewHolder> {
        public HeadAdapter() {
            // Starts empty. sendPromotions sets the rows.
            super(null);
            addItemType(1, R.layout.express_mall_head_card);
            addItemType(2, R.layout.express_mall_head_bargain);
            addItemType(3, R.layout.item_framgnet_main_home_item_advstion);
            addItemType(4, R.layout.item_framgnet_main_home_item_single_pic);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ExpressEntity item) {
            // Type 1 reads the fragment's adList instead of the row's content. Slot 0 is filled
            // every time, and slots 1 and 2 are shown and bound only when adList is long enough.
            if (helper.getItemViewType() == 1) {
                DrawableRequestBuilder<String> builder = Glide.with(getActivity()).load(StringUtils2.normalizeUrl(adList.get(0).image));
                // Center-crops each image first, then rounds its corners with a radius of 5.
                builder.transform(new BitmapTransformation[]{new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 5)});
                builder.into((ImageView) helper.getView(R.id.ivAd));
                helper.setText(R.id.tvAdTitle, adList.get(0).title)
                        .setText(R.id.tvAdSubtitle, adList.get(0).subtitle)
                        .addOnClickListener(R.id.clAd);
                helper.setVisible(R.id.clAd1, adList.size() > 1)
                        .setVisible(R.id.clAd2, adList.size() > 2);
                if (adList.size() > 1) {
                    DrawableRequestBuilder<String> builder1 = Glide.with(getActivity()).load(StringUtils2.normalizeUrl(adList.get(1).image));
                    builder1.transform(new BitmapTransformation[]{new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 5)});
                    builder1.into((ImageView) helper.getView(R.id.ivAd1));
                    helper.setText(R.id.tvAd1Title, adList.get(1).title)
                            .setText(R.id.tvAd1Subtitle, adList.get(1).subtitle)
                            .addOnClickListener(R.id.clAd1);
                }
                if (adList.size() > 2) {
                    DrawableRequestBuilder<String> builder2 = Glide.with(getActivity()).load(StringUtils2.normalizeUrl(adList.get(2).image));
                    builder2.transform(new BitmapTransformation[]{new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 5)});
                    builder2.into((ImageView) helper.getView(R.id.ivAd2));
                    helper.setText(R.id.tvAd2Title, adList.get(2).title)
                            .setText(R.id.tvAd2Subtitle, adList.get(2).subtitle)
                            .addOnClickListener(R.id.clAd2);
                }
            } else if (helper.getItemViewType() == 2) {
                // Each bind gives the row a new horizontal layout manager and attaches the shared
                // bargainAdapter, whose data was set in sendPromotions.
                RecyclerView rvBargain = helper.getView(R.id.rvBargain);
                LinearLayoutManager ll = new LinearLayoutManager(getActivity());
                ll.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvBargain.setLayoutManager(ll);
                rvBargain.setAdapter(bargainAdapter);
                // Bargain taps are reported under the same event name as recommend taps, then open
                // the detail screen with ivTitle as the shared view.
                bargainAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Map<String, Object> map5 = new HashMap<>();
                    map5.put("goodsID", bargainAdapter.getItem(position).getId());
                    map5.put("goodsName", bargainAdapter.getItem(position).getTitle());
                    LoginActivity.umEvent(getContext(), "B2C_Recommend_click", map5);
                    ProductDetailActivity.startUp(bargainAdapter.getItem(position).getId(),
                            StringUtils2.normalizeUrl(bargainAdapter.getItem(position).getImage()),
                            0, activity, view.findViewById(R.id.ivTitle),0
                            ,2);
                });
            } else if (helper.getItemViewType() == 3) {
                // This local adList is the row's own news list, not the card field of the same
                // name.
                List<AdCommonEntity.InnerList> adList = (List<AdCommonEntity.InnerList>) item.getContent();
                FlipTextView flipTextView = helper.getView(R.id.tv_item_slide_show);
                // Ticker taps go to forwardActivty using the item at the position the ticker
                // reports. The tv_more button goes through the head child-click handler.
                flipTextView.setData(adList, position -> {
                    //资讯点击
                    AdCommonEntity.InnerList content = (AdCommonEntity.InnerList) adList.get(position);
                    forwardActivty(content);
                }, helper.getView(R.id.ll_layout));
                helper.addOnClickListener(R.id.tv_more);
            } else {
                // Type 4 holds one ad. Storing it as the ll_layout tag lets the shared child-click
                // handler find which ad was tapped.
                AdCommonEntity.InnerList content = (AdCommonEntity.InnerList) item.getContent();
                ImageOptions options = ImageOptions.of(StringUtils2.normalizeUrl(content.image));
                options.placeholder(R.mipmap.zhanwei1);
                options.error(R.mipmap.zhanwei1);
                ImageLoader2.load(getActivity(), helper.getView(R.id.iv_pic), options);
                helper.setTag(R.id.ll_layout, content).addOnClickListener(R.id.ll_layout);
            }
        }
    }

    /**
     * Bargain cells: image, current price, original price struck through, and a divider.
     */
    private class BargainAdapter extends BaseQuickAdapter<ExpressMallBean.GoodsListBean, BaseViewHolder> {

        private BargainAdapter() {
            super(R.layout.express_mall_item_bargain);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExpressMallBean.GoodsListBean item) {
            DrawableRequestBuilder<String> builder = Glide.with(getContext()).load(StringUtils2.normalizeUrl(item.getImage()));
            builder.dontAnimate();
            builder.error(R.mipmap.zhanwei2);
            builder.into((ImageView) helper.getView(R.id.ivTitle));
            helper.setText(R.id.tvTitle, item.getTitle())
                    .setText(R.id.tvPrice, "¥ " + item.getPrice());
            cn.iwgang.simplifyspan.SimplifySpanBuild sb = new cn.iwgang.simplifyspan.SimplifySpanBuild();
            cn.iwgang.simplifyspan.unit.SpecialTextUnit f = new cn.iwgang.simplifyspan.unit.SpecialTextUnit("¥ " + item.getOriginPrice());
            f.useTextStrikeThrough();
            sb.append(f);
            // The divider vItem is hidden for the last cell, so no line trails the strip.
            helper.setText(R.id.tvPriceOld, sb.build())
                    .setVisible(R.id.vItem, helper.getAdapterPosition() != getItemCount() - 1);
        }
    }

    /**
     * Recommend rows: image, name, optional mode and discount labels, price, and a cart button.
     */
    private class RecommendAdapter extends BaseQuickAdapter<ExpressMallRecommendBean, BaseViewHolder> {

        private RecommendAdapter() {
            super(R.layout.express_mall_item_goods);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExpressMallRecommendBean item) {
            ImageLoader2.load(getContext(), helper.getView(R.id.ivRecommend), ImageOptions.of(StringUtils2.normalizeUrl(item.getProductImage())));
            // In setGone the boolean means visible, so each label is shown only when its text is
            // non-empty.
            BaseViewHolder holder = helper.setText(R.id.tvRecommendTitle, item.getProuductName())
                    .setText(R.id.tvRecommendMode, item.getGoods_type_title())
                    .setGone(R.id.tvRecommendMode, !TextUtils.isEmpty(item.getGoods_type_title()))
                    .setText(R.id.tvRecommendLabel, item.getDiscounts_desc())
                    .setGone(R.id.tvRecommendLabel, !TextUtils.isEmpty(item.getDiscounts_desc()));
            SpannableStringBuilder price;
            // Prices are compared as strings. For price "9.9" and original "12" the text is "¥", a
            // small spacer, "9.9", a wider spacer, then a grey, struck-through, size-10 "¥ 12".
            // Equal strings show only the current price.
            if (!TextUtils.equals(item.getPrice(), item.getOriginalPrice())) {
                cn.iwgang.simplifyspan.SimplifySpanBuild sb = new cn.iwgang.simplifyspan.SimplifySpanBuild();
                sb.append("¥");
                // A space with color 0 and size 6 acts as a narrow gap between the symbol and the
                // number.
                sb.append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(" ", 0, 6.0F));
                sb.append(item.getPrice());
                sb.append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit("  ", 0, 6.0F));
                cn.iwgang.simplifyspan.unit.SpecialTextUnit f = new cn.iwgang.simplifyspan.unit.SpecialTextUnit("¥ " + item.getOriginalPrice(), Color.parseColor("#FF7B7B7B"), 10.0F);
                f.useTextStrikeThrough();
                sb.append(f);
                price = sb.build();
            } else {
                cn.iwgang.simplifyspan.SimplifySpanBuild sb = new cn.iwgang.simplifyspan.SimplifySpanBuild();
                sb.append("¥");
                sb.append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(" ", 0, 6.0F));
                sb.append(item.getPrice());
                price = sb.build();
            }
            // Registers the cart icon for the child-click listener set in initViewsAndEvents.
            holder.setText(R.id.tvRecommendPrice, price).addOnClickListener(R.id.ivRecommendCart);
        }
    }
}
