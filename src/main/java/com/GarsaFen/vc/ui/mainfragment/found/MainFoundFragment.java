/*
 * Drives a discovery screen that shows drug categories, recommended subcategories, symptoms, a
 * promotional banner, brands and tags, each section filled by a MainFoundPresenter callback into a
 * BaseQuickAdapter. Setup starts with a service-area check when the network is up, and
 * pull-to-refresh re-requests the category data. The allNull counter is shared between getDrugSort
 * and getDrugDisease: each empty section adds one, and five means nothing to show, so the empty
 * and error panels appear. Clicks on list items, banner pages and header views all route to other
 * activities, mostly a product list keyed by a type code and an id.
 */
package com.GarsaFen.vc.ui.mainfragment.found;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseFragment;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.network.NetworkConnectChangedReceiver;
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

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MainFoundView so the presenter created in createPresenter can push results back; all
 * view fields below are bound by ButterKnife in onCreateView and are only usable between that call
 * and onDestroyView.
 */
public class MainFoundFragment extends BaseFragment<MainFoundPresenter> implements MainFoundView {
    public static final String TAG = "MainFoundFragment";
    @BindView(R.id.ab_main_found)
    AppBarLayout abMainFound;
    @BindView(R.id.tv_main_found)
    TextView tvMainFound;
    @BindView(R.id.rv_main_found)
    RecyclerView rvMainFound;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_msg_unread)
    TextView ivMsgUnread;
    @BindView(R.id.rv_main_found_sort)
    RecyclerView rvMainFoundSort;
    @BindView(R.id.cl_main_found_group_sort)
    ConstraintLayout clMainFoundGroupSort;
    @BindView(R.id.rv_main_found_recommend)
    RecyclerView rvMainFoundRecommend;
    @BindView(R.id.sv_main_found_recommend)
    ShadowView svMainFoundRecommend;
    @BindView(R.id.cl_main_found_group_disease)
    ConstraintLayout clMainFoundGroupDisease;
    @BindView(R.id.rv_main_found_disease)
    RecyclerView rvMainFoundDisease;
    @BindView(R.id.rv_main_found_brand)
    RecyclerView rvMainFoundBrand;
    @BindView(R.id.ll_main_found_group_brand)
    LinearLayout llMainFoundGroupBrand;
    @BindView(R.id.br_main_found)
    HomeTopBannerRatioMZBanner1 brMainFound;
    @BindView(R.id.ll_main_found_disease)
    LinearLayout llMainFoundDisease;
    @BindView(R.id.ll_main_found_sort)
    LinearLayout llMainFoundSort;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_delivery_city_limits)
    TextView tvDeliveryCityLimits;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.v_status_bar_height_empty)
    View vStatusBarHeightEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty_address_inner)
    LinearLayout llEmptyAddressInner;
    @BindView(R.id.ll_empty_address)
    RelativeLayout llEmptyAddress;
    @BindView(R.id.tv_address_empty)
    TextView tvAddressEmpty;
    @BindView(R.id.tv_empty_setting_address)
    TextView tvEmptySettingAddress;
    @BindView(R.id.ll_exception_loading_error)
    LinearLayout llError;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;

    /**
     * Kept from onCreateView so onDestroyView can release the bindings for the same view instance.
     */
    private Unbinder unbinder;
    private SortAdapter sortAdapter;
    private RecommendAdapter recommendAdapter;
    /**
     * Nine category tile backgrounds chosen by position modulo the array length, so a tenth
     * category (position 9) wraps back to the first entry.
     */
    private int[] sortBgs = new int[]{
            R.mipmap.fxm2_red,
            R.mipmap.fxm2_purple,
            R.mipmap.fxm2_blue,
            R.mipmap.fxm2_green,
            R.mipmap.fxm2_brown,
            R.mipmap.fxm2_pink,

            R.mipmap.fxm2_greenb,
            R.mipmap.fxm2_green,
            R.mipmap.fxm2_blueb,
    };
    private DiseaseAdapter diseaseAdapter;
    private BrandAdapter brandAdapter;
    private TagAdapter tagAdapter;
    /**
     * Count of empty sections for the current load: getDrugSort resets it and can add up to two,
     * and getDrugDisease can add three more, so only 5 means every section came back empty.
     */
    private int allNull;

    @Override
    protected int getRootLayoutRes() {
        return R.layout.main_found_fragment;
    }

    @Override
    protected MainFoundPresenter createPresenter() {
        return new MainFoundPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen after super inflates the root view, otherwise there is nothing to
        // bind the @BindView fields against.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind ButterKnife clears the bound fields, which is why msgNotify checks
        // ivMsgUnread for null before touching it.
        this.unbinder.unbind();
    }

    @Override
    protected void initViewsAndEvents() {
        // A pull only re-requests the category data; offline, the refresh is ended at once and the
        // same empty and error state as the initial offline load is shown.
        refresh.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) layout -> {
            if (NetUtils.isNetworkAvailable()) {
                presenter.getDrugSort();
            } else {
                refresh.finishRefresh();
                llEmptyAddress.setVisibility(View.VISIBLE);
                llError.setVisibility(View.VISIBLE);
                rlLoading.setVisibility(View.GONE);
            }
        });
        tagAdapter = new TagAdapter();
        LinearLayoutManager cityLayout = new LinearLayoutManager(getContext());
        cityLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMainFound.setLayoutManager(cityLayout);
        rvMainFound.setAdapter(tagAdapter);

        // The four inner lists don't take part in nested scrolling, so their gestures aren't
        // passed up to the scrolling parent as nested scrolls.
        rvMainFoundSort.setNestedScrollingEnabled(false);
        rvMainFoundRecommend.setNestedScrollingEnabled(false);
        rvMainFoundDisease.setNestedScrollingEnabled(false);
        rvMainFoundBrand.setNestedScrollingEnabled(false);

        sortAdapter = new SortAdapter();
        LinearLayoutManager sortLayout = new LinearLayoutManager(getContext());
        sortLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMainFoundSort.setLayoutManager(sortLayout);
        rvMainFoundSort.setAdapter(sortAdapter);

        recommendAdapter = new RecommendAdapter();
        // Recommended subcategories use four columns, while symptoms and brands below use three.
        rvMainFoundRecommend.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvMainFoundRecommend.setAdapter(recommendAdapter);

        diseaseAdapter = new DiseaseAdapter();
        rvMainFoundDisease.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvMainFoundDisease.setAdapter(diseaseAdapter);

        brandAdapter = new BrandAdapter();
        rvMainFoundBrand.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvMainFoundBrand.setAdapter(brandAdapter);

        // Without a network no request is made; the empty and error panels stay up until netChange
        // or a tap on the error view retries.
        if (NetUtils.isNetworkAvailable()) {
            presenter.requestCurrentServicePresenter();
        } else {
            llEmptyAddress.setVisibility(View.VISIBLE);
            llError.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        sortAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The last item is the extra all-categories entry appended in getDrugSort, so it opens
            // the full category screen instead of a product list.
            if (position == sortAdapter.getItemCount() - 1) {
                //全部分类
                ActivityLauncher.startActivity(MainSortActivity.class);
            } else {
                // Categories open the product list with code "3" and the category's type id.
                ProductListActivity.startUp(sortAdapter.getItem(position).getBigTypeName(), false, "3", sortAdapter.getItem(position).getTypeId());
            }
        });
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductListActivity.startUp(recommendAdapter.getItem(position).getSmallTypeName(), false, "3", recommendAdapter.getItem(position).getSmallTypeId());
        });
        diseaseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Symptoms use code "4" and pass their id in the last slot, leaving the brand slot
            // empty; the brand listener below does the opposite.
            ProductListActivity.startUp(diseaseAdapter.getItem(position).getSymptom_name(),
                    false, "4", "", "", diseaseAdapter.getItem(position).getSymptom_id());
        });
        brandAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductListActivity.startUp(brandAdapter.getItem(position).getBrand_name(),
                    false, "4", "", brandAdapter.getItem(position).getBrand_id(), "");
        });
    }

    /**
     * Shows the unread badge with the given count text, hiding it when the count is null, empty or
     * exactly "0".
     */
    public void msgNotify(String msgCount) {
        if (ivMsgUnread != null) {
            if (TextUtils.isEmpty(msgCount) || TextUtils.equals("0", msgCount))
                ivMsgUnread.setVisibility(View.GONE);
            else {
                ivMsgUnread.setText(msgCount);
                ivMsgUnread.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netChange(NetworkConnectChangedReceiver.NetworkChangeEvent event) {
        // Retries only when both the empty panel and the error view are visible, which is the
        // state left by an offline load; any other screen is left as it is.
        if (event.isConnected && llEmptyAddress.getVisibility() == View.VISIBLE && llError.getVisibility() == View.VISIBLE) {
            presenter.requestCurrentServicePresenter();
        }
    }

    @OnClick
    public void onViewClicked() {
    }

    @OnClick({2131297526, 2131298162, 2131297198, 2131297196, 2131297146, 2131298082, 2131297143, 2131298055})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_exception_loading_error:
                // Tapping the error view while still offline does nothing, so the error stays
                // visible.
                if (NetUtils.isNetworkAvailable()) {
                    showLoading();
                    presenter.requestCurrentServicePresenter();
                }
                break;
            case R.id.ll_main_found_disease:
                ActivityLauncher.startActivity(DiseaseSortActivity.class);
                break;
            case R.id.rl_msg:
                // An empty stored token sends the user to login instead of the message list.
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) ActivityLauncher.startActivity(LoginActivity.class);
                else ActivityLauncher.startActivity(MsgListActivity.class);
                break;
            case R.id.tv_delivery_city_limits:
                ActivityLauncher.startActivity(DeliveryCityLimitsActivity.class);
                break;
            case R.id.tv_main_found:
                ActivityLauncher.startActivity(SearchHotWordActivity.class);
                break;
            case R.id.ll_main_found_sort:
                ActivityLauncher.startActivity(MainSortActivity.class);
                break;
        }
    }


    @Override
    public void getCurrentServicView(CurrentServiceEntity currentServiceEntity) {
        // A currentService of "0" means the current location isn't served, so the address panel is
        // shown with the location text and the error view hidden; any other value hides the panel.
        if (TextUtils.equals("0", currentServiceEntity.currentService)) {
            llEmptyAddress.setVisibility(View.VISIBLE);
            llError.setVisibility(View.GONE);
            tvAddressEmpty.setText(CApp.locationText);
        } else {
            llEmptyAddress.setVisibility(View.GONE);
        }
        // Loading is dismissed on both branches so the spinner never outlives this callback.
        dismissLoading();
    }

    @Override
    public void getPromiseTag(List<MainFoundTagBean> mainFoundTagBeans) {
        tagAdapter.setNewData(mainFoundTagBeans);
    }

    /**
     * Uses the same drawable as placeholder and error image, so a failed load looks like one still
     * in progress.
     */
    private void showImageView(ImageView imageView, String url, @DrawableRes int placeholder) {
        ImageOptions options = ImageOptions.of(StringUtils2.normalizeUrl(url));
        options.setPlaceholder(placeholder);
        options.setError(placeholder);
        ImageLoader2.display(getActivity(), imageView, options);
    }

    @Override
    public void getDrugSort(MainFoundSortBean mainFoundSortBean) {
        // Reset here, so this callback must run before getDrugDisease for the same load for the
        // counter to be correct.
        allNull = 0;
        // A null or empty-text bean counts as both category sections missing at once.
        if (mainFoundSortBean == null || mainFoundSortBean.toString().length() <= 0) {
            allNull = 2;
            clMainFoundGroupSort.setVisibility(View.GONE);
            return;
        }
        clMainFoundGroupSort.setVisibility(View.VISIBLE);
        // An empty category list hides only the horizontal strip; the group stays up if
        // recommendations exist.
        if (mainFoundSortBean.getCategory() == null || mainFoundSortBean.getCategory().isEmpty()) {
            rvMainFoundSort.setVisibility(View.GONE);
            allNull++;
        } else {
            rvMainFoundSort.setVisibility(View.VISIBLE);
//            添加手动的一个全部分类
            mainFoundSortBean.getCategory().add(new MainFoundSortBean.CategoryBean("全部分类"));
            // The entry appended above becomes the final adapter item, which SortAdapter paints
            // gray and initData treats as the all-categories link.
            sortAdapter.setNewData(mainFoundSortBean.getCategory());
        }
        if (mainFoundSortBean.getRecommend() == null || mainFoundSortBean.getRecommend().isEmpty()) {
            svMainFoundRecommend.setVisibility(View.GONE);
            allNull++;
        } else {
            svMainFoundRecommend.setVisibility(View.VISIBLE);
            recommendAdapter.setNewData(mainFoundSortBean.getRecommend());
        }
        // Both sub-lists empty gives 2, so the whole category group is hidden as in the null case.
        if (allNull == 2) {
            clMainFoundGroupSort.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the symptom, banner and brand sections, then decides from the combined allNull count
     * whether the screen is empty.
     */
    @Override
    public void getDrugDisease(MainFoundDiseaseBean bean) {
        if (bean == null || bean.toString().length() <= 0) {
            // With no disease data, a count of 2 from getDrugSort means nothing at all is shown,
            // so the empty and error panels appear; otherwise only the disease and brand groups
            // are hidden.
            if (allNull == 2) {
                llEmptyAddress.setVisibility(View.VISIBLE);
                llError.setVisibility(View.VISIBLE);
            } else {
                llEmptyAddress.setVisibility(View.GONE);
                clMainFoundGroupDisease.setVisibility(View.GONE);
                llMainFoundGroupBrand.setVisibility(View.GONE);
            }
            rlLoading.setVisibility(View.GONE);
        } else {
            // Each of the three sections below adds one to allNull when missing, on top of the up
            // to two already counted for categories.
            if (bean.getSymptom() == null || bean.getSymptom().isEmpty()) {
                allNull++;
                clMainFoundGroupDisease.setVisibility(View.GONE);
            } else {
                clMainFoundGroupDisease.setVisibility(View.VISIBLE);
                diseaseAdapter.setNewData(bean.getSymptom());
            }
            if (bean.getAdlist() == null || bean.getAdlist().isEmpty()) {
                allNull++;
                brMainFound.setVisibility(View.GONE);
            } else {
                brMainFound.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) brMainFound.getLayoutParams();
                // Keeps the banner at a 678:180 aspect ratio with integer division, e.g. a width
                // of 1080 gives 1080 * 180 / 678 = 286; if the banner hasn't been laid out yet
                // getWidth() is 0 and so is the height.
                layoutParams.height = brMainFound.getWidth() * 180 / 678;
                brMainFound.setLayoutParams(layoutParams);
                // The listener captures this bean, so the clicked position indexes the same ad
                // list passed to setPages.
                brMainFound.setBannerPageClickListener((view, position) -> forwardActivty(bean.getAdlist().get(position)));
                brMainFound.setIndicatorRes(R.drawable.shape_banner_un_select, R.drawable.shape_banner_select);
                brMainFound.setIndicatorVisible(true);
                if (bean.getAdlist().size() > 0) {
                    brMainFound.setPages(bean.getAdlist(), () -> new MyViewHolder());
                    brMainFound.start();
                }
                // A single page is paused right after start so the banner doesn't auto-scroll to
                // itself.
                if (bean.getAdlist().size() == 1) {
                    brMainFound.pause();
                }
            }
            if (bean.getBrand() == null || bean.getBrand().isEmpty()) {
                allNull++;
                llMainFoundGroupBrand.setVisibility(View.GONE);
            } else {
                llMainFoundGroupBrand.setVisibility(View.VISIBLE);
                brandAdapter.setNewData(bean.getBrand());
            }
            // 5 is reached only when categories, recommendations, symptoms, banner ads and brands
            // are all missing.
            if (allNull == 5) {
                llEmptyAddress.setVisibility(View.VISIBLE);
                llError.setVisibility(View.VISIBLE);
            } else {
                llEmptyAddress.setVisibility(View.GONE);
            }
            rlLoading.setVisibility(View.GONE);
        }
        // Pull-to-refresh is only ended here or in the offline branch of the refresh listener.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    /**
     * Horizontal category tiles whose last item is the manually added all-categories entry.
     */
    private class SortAdapter extends BaseQuickAdapter<MainFoundSortBean.CategoryBean, BaseViewHolder> {
        private SortAdapter() {
            super(R.layout.main_found_sort_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainFoundSortBean.CategoryBean item) {
            // The leading spacer is hidden for the first tile and the trailing spacer for the
            // last; every tile but the last gets a cycled background, and the last one gets the
            // gray one.
            helper.setGone(R.id.s_main_found_sort_item_start, helper.getLayoutPosition() == 0)
                    .setBackgroundRes(R.id.v_main_found_sort_item,
                            helper.getAdapterPosition() < getItemCount() - 1 ? sortBgs[helper.getAdapterPosition() % sortBgs.length] : R.mipmap.fxm2_gray)
                    .setText(R.id.tv_main_found_sort_item, item.getBigTypeName())
                    .setGone(R.id.s_main_found_sort_item_end, helper.getAdapterPosition() == getItemCount() - 1);
        }
    }

    /**
     * Grid of recommended subcategories, each showing an image with a placeholder and a name.
     */
    private class RecommendAdapter extends BaseQuickAdapter<MainFoundSortBean.RecommendBean, BaseViewHolder> {
        private RecommendAdapter() {
            super(R.layout.main_found_recommend_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainFoundSortBean.RecommendBean item) {
            showImageView(helper.getView(R.id.iv_main_found_recommend_item), item.getSmallTypeImage(), R.mipmap.zhanwei2);
            helper.setText(R.id.tv_main_found_recommend_item, item.getSmallTypeName());
        }
    }

    private class DiseaseAdapter extends BaseQuickAdapter<MainFoundDiseaseBean.SymptomBean, BaseViewHolder> {
        private DiseaseAdapter() {
            super(R.layout.main_found_disease_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainFoundDiseaseBean.SymptomBean item) {
            helper.setText(R.id.tv_main_found_disease_item, item.getSymptom_name());
        }
    }

    /**
     * Brand grid showing only each brand's image; a failed load falls back to the placeholder, but
     * nothing is shown while it loads.
     */
    private class BrandAdapter extends BaseQuickAdapter<MainFoundDiseaseBean.BrandBean, BaseViewHolder> {
        private BrandAdapter() {
            super(R.layout.main_found_brand_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainFoundDiseaseBean.BrandBean item) {
            // The request builder is configured step by step and only started by into(), so
            // error() must be set before that call.
            DrawableRequestBuilder<String> load = Glide.with(getContext())
                    .load(StringUtils2.normalizeUrl(item.getImage()));
            load.error(R.mipmap.zhanwei1);
            load.into((ImageView) helper.getView(R.id.iv_main_found_brand_item));
        }
    }

    /**
     * Horizontal tag strip with an icon and title per item, loaded without placeholder or error
     * image.
     */
    private class TagAdapter extends BaseQuickAdapter<MainFoundTagBean, BaseViewHolder> {
        private TagAdapter() {
            super(R.layout.main_found_tag_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainFoundTagBean item) {
            Glide.with(getContext())
                    .load(StringUtils2.normalizeUrl(item.getImage()))
                    .into((ImageView) helper.getView(R.id.iv_found_tag_item));
            helper.setText(R.id.tv_found_tag_item, item.getTitle());
        }
    }

    /**
     * Routes a tapped banner ad by its string type code; codes not listed here, such as "11" or
     * "13", do nothing, and the type must be non-null because a switch on a null String throws.
     */
    private void forwardActivty(MainFoundDiseaseBean.AdlistBean item) {
        // Codes "1", "2" and "4" open the regular product detail and "5" the score detail, all by
        // commodity id; "3" and "8" only show a toast.
        switch (item.getType()) {
            case "1":
            case "2":
            case "4":
                ProductDetailActivity.startUp(item.getExtend().getCommodityId(), 0, 0);
                break;
            case "5":
                ProductDetailScoreActivity.startUp(item.getExtend().getCommodityId());
                break;
            case "3":
                ToastUtils.showToast("稍后开发，敬请期待");
                break;
            case "6":
                // With no extend id the keyword list opens with code "4"; with one it opens with
                // code "3" and that id, matching the category clicks in initData.
                if (TextUtils.isEmpty(item.getExtend().getExtendId()))
                    ProductListActivity.startUp(item.getExtend().getKeywords(), true, "4");
                else
                    ProductListActivity.startUp(item.getExtend().getKeywords(), true, "3", item.getExtend().getExtendId());
                break;
            case "7":
                //拼团
                ProductListFightGroupActivity.startUp(new AdCommonEntity.InnerList(item.getShareTitle(), item.getShareContent(),
                        item.getImage(), item.getShareUrl()));
                break;
            case "9":
                //秒杀
                ProductListSpinkActivity.startUp(new AdCommonEntity.InnerList(item.getShareTitle(), item.getShareContent(),
                        item.getImage(), item.getShareUrl()));
                break;
            case "8":
                ToastUtils.showToast("稍后开发，敬请期待");
                break;
            // Code "10" opens the points mall, "12" an advisory detail by extend id, "14" the
            // check-in screen and "15" a fixed web page titled with the ad's title.
            case "10":
                ActivityLauncher.startActivity(PointsHomeActivity.class);
                break;
            case "12":
                AdvisoryDetailsActivity.startUp(item.getExtend().getExtendId());
                break;
            case "14":
                ActivityLauncher.startActivity(CheckInActivity.class);
                break;
            case "15":
                String couponCenterH5 = "https://mobile.pharmacy.example/#/couponscenter";
                CommonH5Activity.startUp(couponCenterH5, item.getTitle());
                break;

        }
    }

    /**
     * Banner page holder: createView must run before onBind on the same instance, because onBind
     * draws into the ImageView that createView stores.
     */
    private class MyViewHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<MainFoundDiseaseBean.AdlistBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // Inflated without a parent, so the layout's root layout params are not applied here;
            // the banner attaches the view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.home_item_banner_item_padding, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, MainFoundDiseaseBean.AdlistBean data) {
            // 数据绑定
            String imgPath = StringUtils2.normalizeUrl(data.getImage());
            DrawableRequestBuilder<String> request = Glide.with(context).load(imgPath);
            request.dontAnimate();
            // CenterCrop runs first and GlideRoundTransform second, so the second transform works
            // on the already cropped bitmap.
            request.transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, 4)});
            request.crossFade(0);
            request.into(mImageView);
        }
    }
}
