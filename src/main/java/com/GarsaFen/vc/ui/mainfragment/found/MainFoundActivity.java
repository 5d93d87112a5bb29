/*
 * Builds a discovery screen of promise tags, drug categories, recommended sub-types, symptoms, an
 * ad banner and brands, each filled in by presenter callbacks. bindEvent wires every list to its
 * adapter and asks the presenter for the current service state, and a pull-to-refresh requests the
 * drug-sort data again. getDrugSort resets the shared allNull counter and getDrugDisease adds to
 * it, so the final empty-or-not decision is right only when the sort result arrives before the
 * disease result. getCurrentServicView and the banner or item clicks then steer the user to login,
 * messages, search, product lists and detail screens.
 */
package com.GarsaFen.vc.ui.mainfragment.found;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.checkIn.home.CheckInActivity;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.activitys.mainSort.MainSortActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.home.PointsHomeActivity;
import com.GarsaFen.vc.ui.advisory.details.AdvisoryDetailsActivity;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mainfragment.found.search.DiseaseSortActivity;
import com.GarsaFen.vc.ui.mainfragment.home.DeliveryCityLimitsActivity;
import com.GarsaFen.vc.ui.mainfragment.home.GlideRoundTransform;
import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.CurrentServiceEntity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.msg.MsgListActivity;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.GarsaFen.vc.ui.product.ProductListFightGroupActivity;
import com.GarsaFen.vc.ui.product.ProductListSpinkActivity;
import com.GarsaFen.vc.ui.product.details.score.ProductDetailScoreActivity;
import com.GarsaFen.vc.ui.search.SearchHotWordActivity;
import com.GarsaFen.vc.views.HomeTopBannerRatioMZBanner1;
import com.GarsaFen.vc.views.ShadowView;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.NetUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

/**
 * The presenter created in createPresenter calls back into the MainFoundView methods below, which
 * show or hide each section by whether its list has data.
 */
public class MainFoundActivity extends BaseActivity<MainFoundPresenter> implements MainFoundView {
    @BindView(R.id.v_status_bar_height_empty)
    View vStatusBarHeightEmpty;
    @BindView(R.id.tv_main_found)
    TextView tvMainFound;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_msg_unread)
    TextView ivMsgUnread;
    @BindView(R.id.tv_delivery_city_limits)
    TextView tvDeliveryCityLimits;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_main_found)
    RecyclerView rvMainFound;
    @BindView(R.id.ab_main_found)
    AppBarLayout abMainFound;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.rv_main_found_sort)
    RecyclerView rvMainFoundSort;
    @BindView(R.id.rv_main_found_recommend)
    RecyclerView rvMainFoundRecommend;
    @BindView(R.id.ll_main_found_disease)
    LinearLayout llMainFoundDisease;
    @BindView(R.id.rv_main_found_disease)
    RecyclerView rvMainFoundDisease;
    @BindView(R.id.ll_main_found_group_brand)
    LinearLayout llMainFoundGroupBrand;
    @BindView(R.id.rv_main_found_brand)
    RecyclerView rvMainFoundBrand;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_address_empty)
    TextView tvAddressEmpty;
    @BindView(R.id.tv_empty_setting_address)
    TextView tvEmptySettingAddress;
    @BindView(R.id.ll_empty_address_inner)
    LinearLayout llEmptyAddressInner;
    @BindView(R.id.ll_empty_address)
    RelativeLayout llEmptyAddress;
    @BindView(R.id.cl_main_found_group_sort)
    ConstraintLayout clMainFoundGroupSort;
    @BindView(R.id.cl_main_found_group_disease)
    ConstraintLayout clMainFoundGroupDisease;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.br_main_found)
    HomeTopBannerRatioMZBanner1 brMainFound;

    /**
     * One adapter per RecyclerView; each is created in bindEvent and refilled with setNewData on
     * every callback.
     */
    private TagAdapter tagAdapter;
    private SortAdapter sortAdapter;
    private RecommendAdapter recommendAdapter;
    private DiseaseAdapter diseaseAdapter;
    private BrandAdapter brandAdapter;

    /**
     * Background cycle for category cards, indexed by position modulo its 9 entries; the appended
     * last card uses a separate gray background instead.
     */
    private int[] sortBgs = {R.mipmap.fxm2_red, R.mipmap.fxm2_purple, R.mipmap.fxm2_blue,
            R.mipmap.fxm2_green, R.mipmap.fxm2_brown, R.mipmap.fxm2_pink,
            R.mipmap.fxm2_greenb, R.mipmap.fxm2_green, R.mipmap.fxm2_blueb};
    @BindView(R.id.sv_main_found_recommend)
    ShadowView svMainFoundRecommend;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_exception_loading_error)
    LinearLayout llError;
    @BindView(R.id.ll_main_found_sort)
    LinearLayout llMainFoundSort;

    // number of empty sections; 2 means the sort part is empty, 5 means everything is empty
    private int allNull;

    /**
     * The layout must be set here so the bound views exist before bindEvent runs; the status bar
     * is then tinted and switched to light mode to match it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.main_found_fragment);
        StatusBarUtil.setColor(this, 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Runs after init, so the bound views are available; it builds the lists first and only then
     * starts the first request, so callbacks always find an adapter ready.
     */
    @Override
    protected void bindEvent() {
        // Pull-to-refresh reloads only the drug-sort data; the service check is not repeated here.
        refresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            if (NetUtils.isNetworkAvailable()) {
                presenter.getDrugSort();
            } else {
                // With no network the spinner is stopped at once, and the empty panel with its
                // retry view replaces the loading view.
                refresh.finishRefresh();
                llEmptyAddress.setVisibility(View.VISIBLE);
                llError.setVisibility(View.VISIBLE);
                rlLoading.setVisibility(View.GONE);
            }
        });
        // Tags and categories scroll sideways in one row, while recommendations, symptoms and
        // brands are laid out as grids.
        tagAdapter = new TagAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMainFound.setLayoutManager(linearLayoutManager);
        rvMainFound.setAdapter(tagAdapter);

        // Nested scrolling is turned off on the four section lists so they move with the enclosing
        // page instead of scrolling on their own.
        rvMainFoundSort.setNestedScrollingEnabled(false);
        rvMainFoundRecommend.setNestedScrollingEnabled(false);
        rvMainFoundDisease.setNestedScrollingEnabled(false);
        rvMainFoundBrand.setNestedScrollingEnabled(false);
        sortAdapter = new SortAdapter();
        LinearLayoutManager sortLm = new LinearLayoutManager(this);
        sortLm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMainFoundSort.setLayoutManager(sortLm);
        rvMainFoundSort.setAdapter(sortAdapter);
        recommendAdapter = new RecommendAdapter();
        // Recommendations use four columns, symptoms and brands three, so for example seven
        // symptoms fill two full rows and one item on a third.
        rvMainFoundRecommend.setLayoutManager(new GridLayoutManager(this, 4));
        rvMainFoundRecommend.setAdapter(recommendAdapter);
        diseaseAdapter = new DiseaseAdapter();
        rvMainFoundDisease.setLayoutManager(new GridLayoutManager(this, 3));
        rvMainFoundDisease.setAdapter(diseaseAdapter);
        brandAdapter = new BrandAdapter();
        rvMainFoundBrand.setLayoutManager(new GridLayoutManager(this, 3));
        rvMainFoundBrand.setAdapter(brandAdapter);
        // Only the service-area check is started here; its result decides whether the
        // address-empty panel covers the page.
        if (NetUtils.isNetworkAvailable()) {
            presenter.requestCurrentServicePresenter();
        } else {
            llEmptyAddress.setVisibility(View.VISIBLE);
            llError.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }

        // The sort list always ends with the entry appended in getDrugSort, so positions below the
        // last map to real categories.
        sortAdapter.setOnItemClickListener((adapter, view, position) -> {
            // the last item is the appended "all categories" entry
            if (position == sortAdapter.getItemCount() - 1) {
                ActivityLauncher.startActivity(MainSortActivity.class);
            } else {
                // Category taps pass the big type name as the title, mode "3" and the category's
                // type id.
                ProductListActivity.startUp(sortAdapter.getItem(position).getBigTypeName(), false, "3"
                        , sortAdapter.getItem(position).getTypeId());
            }
        });
        // Recommended sub-types also open the product list in mode "3", but keyed by the small
        // type id.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductListActivity.startUp(recommendAdapter.getItem(position).getSmallTypeName(), false, "3"
                    , recommendAdapter.getItem(position).getSmallTypeId());
        });
        diseaseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Symptom taps use mode "4" with empty middle arguments and the symptom id in the last
            // slot.
            ProductListActivity.startUp(diseaseAdapter.getItem(position).getSymptom_name(), false, "4"
                    , "", "", diseaseAdapter.getItem(position).getSymptom_id());
        });
        brandAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Brand taps use mode "4" too, but put the brand id in the second-to-last slot and
            // leave the symptom slot empty.
            ProductListActivity.startUp(brandAdapter.getItem(position).getBrand_name(), false, "4"
                    , "", brandAdapter.getItem(position).getBrand_id(), "");
        });
    }

    /**
     * One handler serves every bound clickable view; ids in the list that have no case below do
     * nothing when tapped.
     */
    @OnClick({R.id.ivBack, R.id.tv_main_found, R.id.rl_msg, R.id.ll_main_found_sort, R.id.ll_main_found_disease,
            R.id.tv_delivery_city_limits, R.id.v_delivery_more, R.id.ll_exception_loading_error,
            R.id.tv_delivery_more_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_msg:
                // An empty stored token counts as logged out, so the user is sent to login instead
                // of the message list.
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    ActivityLauncher.startActivity(LoginActivity.class);
                } else {
                    ActivityLauncher.startActivity(MsgListActivity.class);
                }
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.ll_main_found_sort:
                ActivityLauncher.startActivity(MainSortActivity.class);
                break;
            case R.id.ll_main_found_disease:
                ActivityLauncher.startActivity(DiseaseSortActivity.class);
                break;
            case R.id.tv_main_found:
                ActivityLauncher.startActivity(SearchHotWordActivity.class);
                break;
            case R.id.tv_delivery_city_limits:
                ActivityLauncher.startActivity(DeliveryCityLimitsActivity.class);
                break;
            case R.id.ll_exception_loading_error:
                // Retry only shows the loader and restarts the service check when a network is
                // present; offline taps are ignored.
                if (NetUtils.isNetworkAvailable()) {
                    showLoading();
                    presenter.requestCurrentServicePresenter();
                }
                break;
        }
    }


    @Override
    public void getPromiseTag(List<MainFoundTagBean> promiseTag) {
        tagAdapter.setNewData(promiseTag);
    }

    /**
     * Decides visibility of the category group from its two lists and counts each empty one into
     * allNull for getDrugDisease to read.
     */
    @Override
    public void getDrugSort(MainFoundSortBean drugSort) {
        // The counter restarts at zero here, so getDrugDisease must run after this to see the sort
        // counts.
        allNull = 0;
        if (drugSort != null && drugSort.toString().length() > 0) {
            clMainFoundGroupSort.setVisibility(View.VISIBLE);
            if (drugSort.getCategory() != null && !drugSort.getCategory().isEmpty()) {
                rvMainFoundSort.setVisibility(View.VISIBLE);
                // Adds the extra entry to the bean's own category list, so the adapter data and
                // its click handler both treat the last position as this entry.
                drugSort.getCategory().add(new MainFoundSortBean.CategoryBean("全部分类"));
                sortAdapter.setNewData(drugSort.getCategory());
            } else {
                rvMainFoundSort.setVisibility(View.GONE);
                allNull += 1;
            }
            if (drugSort.getRecommend() != null && !drugSort.getRecommend().isEmpty()) {
                svMainFoundRecommend.setVisibility(View.VISIBLE);
                recommendAdapter.setNewData(drugSort.getRecommend());
            } else {
                svMainFoundRecommend.setVisibility(View.GONE);
                allNull += 1;
            }
            // With both lists empty (count 2) the whole sort group is hidden even though it was
            // made visible above.
            if (allNull == 2) {
                clMainFoundGroupSort.setVisibility(View.GONE);
            }
        } else {
            // A missing sort result is counted as both lists empty, giving the same count of 2 as
            // two empty lists.
            allNull = 2;
            clMainFoundGroupSort.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDrugDisease(MainFoundDiseaseBean drugDisease) {
        // Adds one to allNull for each of the symptom, banner and brand sections that is empty,
        // then chooses the page-level empty state from the total.
        if (drugDisease != null && drugDisease.toString().length() > 0) {
            if (drugDisease.getSymptom() != null && !drugDisease.getSymptom().isEmpty()) {
                clMainFoundGroupDisease.setVisibility(View.VISIBLE);
                diseaseAdapter.setNewData(drugDisease.getSymptom());
            } else {
                allNull += 1;
                clMainFoundGroupDisease.setVisibility(View.GONE);
            }

            if (drugDisease.getAdlist() != null && !drugDisease.getAdlist().isEmpty()) {
                brMainFound.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) brMainFound
                        .getLayoutParams();
                // Sizes the banner to a 678:180 ratio from its current width; for a width of 1080
                // the height is 1080*180/678 = 286 after integer division.
                layoutParams.height = brMainFound.getWidth() * 180 / 678;
                brMainFound.setLayoutParams(layoutParams);
                // The click position indexes straight into the same adlist given to setPages, so
                // pages and ads stay in step.
                brMainFound.setBannerPageClickListener((view, position) -> {
                    MainFoundDiseaseBean.AdlistBean adlistBean = drugDisease.getAdlist().get(position);
                    forwardActivty(adlistBean);
                });
                brMainFound.setIndicatorRes(R.drawable.shape_banner_un_select, R.drawable.shape_banner_select);
                brMainFound.setIndicatorVisible(true);
                if (drugDisease.getAdlist().size() > 0) {
                    // Each page gets a new MyViewHolder, which binds one ad image; autoplay starts
                    // right after the pages are set.
                    brMainFound.setPages(drugDisease.getAdlist(), MyViewHolder::new);
                    brMainFound.start();
                }
                // A single ad is paused so the banner does not keep cycling the same page.
                if (drugDisease.getAdlist().size() == 1) {
                    brMainFound.pause();
                }
            } else {
                allNull += 1;
                brMainFound.setVisibility(View.GONE);
            }

            if (drugDisease.getBrand() != null && !drugDisease.getBrand().isEmpty()) {
                llMainFoundGroupBrand.setVisibility(View.VISIBLE);
                brandAdapter.setNewData(drugDisease.getBrand());
            } else {
                allNull += 1;
                llMainFoundGroupBrand.setVisibility(View.GONE);
            }
            // 5 means two empty sort lists plus three empty sections here; for example empty
            // symptoms and brands with a full sort part total 2 and leave the panel hidden.
            if (allNull == 5) {
                llEmptyAddress.setVisibility(View.VISIBLE);
                llError.setVisibility(View.VISIBLE);
            } else {
                llEmptyAddress.setVisibility(View.GONE);
            }
            rlLoading.setVisibility(View.GONE);
        } else {
            // Without a disease result only the sort count is known: 2 means nothing at all has
            // content, otherwise the symptom and brand groups are hidden and the empty panel
            // dismissed.
            if (allNull == 2) {
                llEmptyAddress.setVisibility(View.VISIBLE);
                llError.setVisibility(View.VISIBLE);
            } else {
                llEmptyAddress.setVisibility(View.GONE);
                clMainFoundGroupDisease.setVisibility(View.GONE);
                llMainFoundGroupBrand.setVisibility(View.GONE);
            }
            rlLoading.setVisibility(View.GONE);
        }
        // Ends the pull-to-refresh spinner here, once both sort and disease results have been
        // applied.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    @Override
    public void getCurrentServicView(CurrentServiceEntity entity) {
        // A currentService of "0" covers the page with the address-empty panel showing
        // CApp.locationText, with the error view hidden so only the address message shows.
        if (TextUtils.equals("0", entity.currentService)) {
            llEmptyAddress.setVisibility(View.VISIBLE);
            llError.setVisibility(View.GONE);
            tvAddressEmpty.setText(CApp.locationText);
        } else {
            llEmptyAddress.setVisibility(View.GONE);
        }
        // Dismisses the loader on either branch, including after a retry from the error view.
        dismissLoading();
    }

    @Override
    protected MainFoundPresenter createPresenter() {
        return new MainFoundPresenter(this);
    }

    /**
     * Routes a banner ad by its type string; types with no case leave the tap with no effect.
     */
    private void forwardActivty(MainFoundDiseaseBean.AdlistBean bean) {
        switch (bean.getType()) {
            case "1":
                ProductDetailActivity.startUp(bean.getExtend().getCommodityId(), 0, 0);
                break;
            case "2": //跳转到商品详情
                ProductDetailActivity.startUp(bean.getExtend().getCommodityId(), 0, 0);
                break;
            case "3":
                ToastUtils.showToast("稍后开发，敬请期待");
                break;
            case "4":
                ProductDetailActivity.startUp(bean.getExtend().getCommodityId(), 0, 0);
                break;
            case "5":
                ProductDetailScoreActivity.startUp(bean.getExtend().getCommodityId());
                break;
            case "6": //跳转到分类列表
                // With no extend id the list is opened by keywords in mode "4"; otherwise mode "3"
                // with that id.
                if (TextUtils.isEmpty(bean.getExtend().getExtendId())) {
                    ProductListActivity.startUp(bean.getExtend().getKeywords(), true, "4");
                } else {
                    ProductListActivity.startUp(bean.getExtend().getKeywords(), true, "3"
                            , bean.getExtend().getExtendId());
                }
                break;
            case "7": //跳转到拼团列表
                // Group-buy and the type "9" list receive the ad's share title, content, image and
                // url wrapped in an InnerList.
                ProductListFightGroupActivity.startUp(new AdCommonEntity.InnerList(bean.getShareTitle(),
                        bean.getShareContent(), bean.getImage(), bean.getShareUrl()));
                break;
            case "8":
                ToastUtils.showToast("稍后开发，敬请期待");
                break;
            case "9":
                ProductListSpinkActivity.startUp(new AdCommonEntity.InnerList(bean.getShareTitle(),
                        bean.getShareContent(), bean.getImage(), bean.getShareUrl()));
                break;
            case "10": //跳转到积分商城首页
                ActivityLauncher.startActivity(PointsHomeActivity.class);
                break;
            case "12":
                AdvisoryDetailsActivity.startUp(bean.getExtend().getExtendId());
                break;
            case "400":
                // Type "400" opens another instance of this same screen.
                ActivityLauncher.startActivity(MainFoundActivity.class);
                break;
            case "14": //签到
                ActivityLauncher.startActivity(CheckInActivity.class);
                break;
            case "15": //领券中心
                CommonH5Activity.startUp("https://h5.store.example/#/couponscenter", bean.getTitle(),
                        bean.getImage(), bean.getShareTitle()
                        , bean.getShareContent(), bean.getShareUrl());
                break;
            // The 301 to 308 types all open the product list in mode "3" by the commodity id, with
            // an extra argument of 1.
            case "301":
            case "302":
            case "303":
            case "304":
            case "305":
            case "306":
            case "307":
            case "308":
                ProductListActivity.startUp("", false, "3",
                        bean.getExtend().getCommodityId(), 1);
                break;
        }
    }


    /**
     * Shows each promise tag as an image loaded by Glide plus its title; no placeholder or error
     * image is set.
     */
    private class TagAdapter extends BaseQuickAdapter<MainFoundTagBean, BaseViewHolder> {
        private TagAdapter() {
            super(R.layout.main_found_tag_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainFoundTagBean item) {
            // Image urls pass through normalizeUrl before loading, as in every adapter here.
            Glide.with(MainFoundActivity.this).load(StringUtils2.normalizeUrl(item.getImage()))
                    .into((ImageView) helper.getView(R.id.iv_found_tag_item));
            helper.setText(R.id.tv_found_tag_item, item.getTitle());
        }
    }

    private class SortAdapter extends BaseQuickAdapter<MainFoundSortBean.CategoryBean, BaseViewHolder> {
        private SortAdapter() {
            super(R.layout.main_found_sort_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainFoundSortBean.CategoryBean item) {
            // Only the first card shows its start spacer and only the last shows its end spacer; a
            // card at position 10 gets sortBgs[10 % 9], the purple one, while the last card is
            // always gray.
            helper
                    .setGone(R.id.s_main_found_sort_item_start, helper.getLayoutPosition() == 0)
                    .setBackgroundRes(R.id.v_main_found_sort_item,
                            helper.getAdapterPosition() < getItemCount() - 1 ? sortBgs[helper.getAdapterPosition() %
                                    sortBgs.length] : R.mipmap.fxm2_gray)
                    .setText(R.id.tv_main_found_sort_item, item.getBigTypeName())
                    .setGone(R.id.s_main_found_sort_item_end, helper.getAdapterPosition() == getItemCount() - 1)
            ;
        }
    }

    private class RecommendAdapter extends BaseQuickAdapter<MainFoundSortBean.RecommendBean, BaseViewHolder> {
        private RecommendAdapter() {
            super(R.layout.main_found_recommend_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainFoundSortBean.RecommendBean item) {
            // Recommended sub-type icons use the same image as placeholder and error, so a failed
            // load looks like one still loading.
            ImageOptions imageOptions = ImageOptions.create(StringUtils2.normalizeUrl(item
                    .getSmallTypeImage()));
            imageOptions.placeholder(R.mipmap.zhanwei2);
            imageOptions.error(R.mipmap.zhanwei2);
            ImageLoader2.load(MainFoundActivity.this,
                    (ImageView) helper.getView(R.id.iv_main_found_recommend_item), imageOptions);
            helper.setText(R.id.tv_main_found_recommend_item, item.getSmallTypeName());
        }
    }


    /**
     * Symptom cells show only the symptom name; taps are handled by the listener set in bindEvent.
     */
    private class DiseaseAdapter extends BaseQuickAdapter<MainFoundDiseaseBean.SymptomBean, BaseViewHolder> {
        private DiseaseAdapter() {
            super(R.layout.main_found_disease_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainFoundDiseaseBean.SymptomBean item) {
            helper.setText(R.id.tv_main_found_disease_item, item.getSymptom_name());
        }
    }

    private class BrandAdapter extends BaseQuickAdapter<MainFoundDiseaseBean.BrandBean, BaseViewHolder> {
        private BrandAdapter() {
            super(R.layout.main_found_brand_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainFoundDiseaseBean.BrandBean item) {
            // Brand cells are image-only, with an error image but no placeholder while loading.
            DrawableRequestBuilder<String> requestBuilder = Glide.with(MainFoundActivity.this).load(StringUtils2.normalizeUrl(item.getImage()));
            requestBuilder.error(R.mipmap.zhanwei1);
            requestBuilder.into((ImageView) helper.getView(R.id.iv_main_found_brand_item));
        }
    }

    /**
     * Banner page holder: createView makes the view once and keeps its ImageView, and onBind then
     * loads each ad's image into it.
     */
    private class MyViewHolder implements MZViewHolder<MainFoundDiseaseBean.AdlistBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // Inflated with no parent, so the banner supplies the page's layout parameters itself.
            View view = LayoutInflater.from(context).inflate(R.layout.home_item_banner_item_padding, null);

            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int i, MainFoundDiseaseBean.AdlistBean entity) {
            String url = StringUtils2.normalizeUrl(entity.getImage());
            DrawableRequestBuilder<String> requestBuilder = Glide.with(context).load(url);
            requestBuilder.error(R.mipmap.zhanwei1);
            requestBuilder.dontAnimate();
            // Crops to fill first and then applies GlideRoundTransform with an argument of 4, in
            // that order, so the rounding is applied to the cropped image.
            requestBuilder.transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, 4)});
            // Animation is switched off and the cross-fade set to zero so pages show their image
            // at once while the banner swipes.
            requestBuilder.crossFade(0);
            requestBuilder.into(mImageView);
        }
    }
}
