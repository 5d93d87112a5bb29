/*
 * Shows a two-pane category screen: a left list of top-level categories and a right list made of
 * an optional banner row followed by rows of up to three sub-categories. On setup the adapters are
 * built, then the presenter is asked for the category list and the search hint; when the
 * categories arrive the first is marked chosen and its sub-categories are requested. The shared
 * list mainSortBigTypeViewEntities holds the categories and their choose flags, which both the
 * left-list click handler and the right-list builder read. Tapping a category moves the choose
 * flag and requests that category's sub-categories, and banner pages open a screen chosen from
 * their type code.
 */
package com.GarsaFen.vc.ui.activitys.mainSort;

import android.content.Context;
import android.os.Bundle;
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

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.checkIn.home.CheckInActivity;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.home.PointsHomeActivity;
import com.GarsaFen.vc.ui.advisory.details.AdvisoryDetailsActivity;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;
import com.GarsaFen.vc.ui.mainfragment.home.entity.CurrentServiceEntity;
import com.GarsaFen.vc.ui.mainfragment.mainSort.IMainSortView;
import com.GarsaFen.vc.ui.mainfragment.mainSort.MainSortPresenter;
import com.GarsaFen.vc.ui.mainfragment.mainSort.entity.MainSortBigTypeEntity;
import com.GarsaFen.vc.ui.mainfragment.mainSort.entity.MainSortProductBannerListViewEntity;
import com.GarsaFen.vc.ui.mainfragment.mainSort.entity.MainSortProductListEntity;
import com.GarsaFen.vc.ui.mainfragment.mainSort.entity.MainSortProductListViewEntity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.msg.MsgListActivity;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.GarsaFen.vc.ui.product.ProductListFightGroupActivity;
import com.GarsaFen.vc.ui.product.ProductListSpinkActivity;
import com.GarsaFen.vc.ui.product.details.score.ProductDetailScoreActivity;
import com.GarsaFen.vc.ui.search.SearchHotWordActivity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Acts as the view for MainSortPresenter, which calls back into the public view methods below with
 * loaded data.
 */
public class MainSortActivity extends BaseActivity<MainSortPresenter> implements IMainSortView {
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_search_hit)
    TextView tvSearchHit;
    @BindView(R.id.ll_sreach)
    LinearLayout llSreach;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_msg_unread)
    TextView ivMsgUnread;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.rv_classes)
    RecyclerView rvClasses;//大类型
    @BindView(R.id.rv_content)
    RecyclerView rvContent;//内容
    @BindView(R.id.rl_exception_loading)
    RelativeLayout rlExceptionLoading;
    @BindView(R.id.ll_exception_loading_error)
    LinearLayout llExceptionLoadingError;
    @BindView(R.id.rl_exception)
    RelativeLayout rlException;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    //分类
    List<MainSortBigTypeEntity> mainSortBigTypeViewEntities = new ArrayList<>();

    /**
     * classesAdapter fills the left category list and productsAdapter fills the right content
     * list, which mixes banner rows and three-cell product rows.
     */
    SlimAdapter classesAdapter, productsAdapter;

    /**
     * Holds the last banner that was given pages and started, so onDestroy can pause its
     * auto-scrolling.
     */
    MZBannerView bannerView;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_main1_sort);
    }

    /**
     * The adapters are created before the first requests because the presenter callbacks write
     * into them with updateData.
     */
    @Override
    protected void bindEvent() {

        productListShow();
        classListShow();
        clickListener();
        presenter.requestTypeGetBigTypeListPresenter();
        presenter.requestSearchWordsPresenter();
        // Pull-to-refresh repeats both startup requests; typeGetBigTypeListView ends the refresh
        // animation.
        srlRefresh.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> {
            presenter.requestTypeGetBigTypeListPresenter();
            presenter.requestSearchWordsPresenter();
        });
    }

    /**
     * Builds the left list, where the chosen category gets a stroke marker, 15sp text and a white
     * background, and the others get 13sp text on grey.
     */
    private void classListShow() {
        classesAdapter = SlimAdapter.create()
                .register(R.layout.item_framgnet_main_sort_class_item, new SlimInjector<MainSortBigTypeEntity>() {
                    @Override
                    public void onInject(MainSortBigTypeEntity item, IViewInjector injector) {
                        injector.text(R.id.tv_sign, item.bigTypeName);
                        // The grey background is set first on every bind because rows are recycled
                        // and may still carry the white of a previously chosen row.
                        injector.background(R.id.ll_layout, R.color.clo_f6f6f6);
                        if (item.choose) {
                            injector.visible(R.id.v_stroke);
                            injector.textSize(R.id.tv_sign, 15);
                            injector.background(R.id.ll_layout, R.color.clo_ffffff);
                        } else {
                            injector.gone(R.id.v_stroke);
                            injector.textSize(R.id.tv_sign, 13);
                        }

                        // The clicked row's entity is read back from the view tag set here.
                        injector.tag(R.id.ll_layout, item);
                        injector.clicked(R.id.ll_layout, v -> {
                            MainSortBigTypeEntity entity = (MainSortBigTypeEntity) v.getTag();
                            // Clearing every other flag while setting the matching one keeps
                            // exactly one category chosen when type ids are unique.
                            int size = mainSortBigTypeViewEntities.size();
                            String typeId = entity != null ? entity.typeId : null;
                            for (int i = 0; i < size; i++) {
                                MainSortBigTypeEntity classesEntity = mainSortBigTypeViewEntities.get(i);
                                // TextUtils.equals counts two null ids as equal, so a null id
                                // matches any category that also has a null id.
                                if (TextUtils.equals(typeId, classesEntity.typeId)) {
                                    classesEntity.choose = true;
                                } else {
                                    classesEntity.choose = false;
                                }
                            }
                            // The new sub-category request replaces the right list when
                            // getSmallTypeListView is called back.
                            requestClassByOne(entity.typeId);
                            // Rebinding every row is needed so the previously chosen row loses its
                            // highlight as well.
                            classesAdapter.notifyDataSetChanged();
                        });
                    }
                });
        rvClasses.setLayoutManager(new LinearLayoutManager(this));
        rvClasses.setAdapter(classesAdapter);
    }

    /**
     * Registers two row layouts on one adapter: three-cell product rows and a banner row; the
     * adapter picks the layout by the item's class.
     */
    private void productListShow() {
        productsAdapter = SlimAdapter.create()
                .register(R.layout.item_framgnet_main_sort_product_item, new SlimInjector<MainSortProductListViewEntity>() {
                    @Override
                    public void onInject(MainSortProductListViewEntity item, IViewInjector injector) {
                        // A row holds one to three sub-categories, as split by
                        // getSmallTypeListView.
                        int size = item.products.size();

                        // All three cells are hidden first because recycled rows may show cells
                        // from a longer row; INVISIBLE still reserves their layout space, and only
                        // cells with data are made visible again.
                        injector.invisible(R.id.ll_product_1);
                        injector.invisible(R.id.ll_product_2);
                        injector.invisible(R.id.ll_product_3);
                        for (int i = 0; i < size; i++) {
                            MainSortProductListEntity mainSortProductListEntity = item.products.get(i);
                            if (i == 0) {
                                injector.text(R.id.tv_name_1, mainSortProductListEntity.smallTypeName);
                                ImageView picView = (ImageView) injector.findViewById(R.id.iv_pic_1);
                                // The image URL is normalized before loading, and the placeholder
                                // is shown until the image arrives.
                                ImageOptions options = ImageOptions.fromUrl(StringUtils2.normalizeUrl(mainSortProductListEntity.smallTypeImage));
                                options.placeholder(R.mipmap.zhanwei2);
                                ImageLoader2.load(MainSortActivity.this, picView, options);
                                injector.tag(R.id.ll_product_1, mainSortProductListEntity);
                                // Opening the product list passes the sub-category name, false,
                                // the literal "3" and the sub-category id taken from the tag.
                                injector.clicked(R.id.ll_product_1, v -> {
                                    MainSortProductListEntity mainSortProductListEntity1 = (MainSortProductListEntity) v.getTag();
                                    ProductListActivity.startUp(mainSortProductListEntity1.smallTypeName, false, "3", mainSortProductListEntity1.smallTypeId);
                                });
                                injector.visible(R.id.ll_product_1);
                            } else if (i == 1) {
                                injector.text(R.id.tv_name_2, mainSortProductListEntity.smallTypeName);
                                ImageView picView = (ImageView) injector.findViewById(R.id.iv_pic_2);
                                ImageOptions options = ImageOptions.fromUrl(StringUtils2.normalizeUrl(mainSortProductListEntity.smallTypeImage));
                                options.placeholder(R.mipmap.zhanwei2);
                                ImageLoader2.load(MainSortActivity.this, picView, options);
                                injector.tag(R.id.ll_product_2, mainSortProductListEntity);
                                injector.clicked(R.id.ll_product_2, v -> {
                                    MainSortProductListEntity mainSortProductListEntity1 = (MainSortProductListEntity) v.getTag();
                                    ProductListActivity.startUp(mainSortProductListEntity1.smallTypeName, false, "3", mainSortProductListEntity1.smallTypeId);
                                });
                                injector.visible(R.id.ll_product_2);
                            } else if (i == 2) {
                                injector.text(R.id.tv_name_3, mainSortProductListEntity.smallTypeName);
                                ImageView picView = (ImageView) injector.findViewById(R.id.iv_pic_3);
                                ImageOptions options = ImageOptions.fromUrl(StringUtils2.normalizeUrl(mainSortProductListEntity.smallTypeImage));
                                options.placeholder(R.mipmap.zhanwei2);
                                ImageLoader2.load(MainSortActivity.this, picView, options);
                                injector.tag(R.id.ll_product_3, mainSortProductListEntity);
                                injector.clicked(R.id.ll_product_3, v -> {
                                    MainSortProductListEntity mainSortProductListEntity1 = (MainSortProductListEntity) v.getTag();
                                    ProductListActivity.startUp(mainSortProductListEntity1.smallTypeName, false, "3", mainSortProductListEntity1.smallTypeId);
                                });
                                injector.visible(R.id.ll_product_3);
                            }
                        }
                    }
                }).register(R.layout.item_framgnet_main_sort_product_item_banner, new SlimInjector<MainSortProductBannerListViewEntity>() {
                    @Override
                    public void onInject(MainSortProductBannerListViewEntity item, IViewInjector injector) {

                        // The banner view comes from the inflated row, and setVisibility makes
                        // sure it is shown.
                        MZBannerView banner = (MZBannerView) injector.findViewById(R.id.banner_normal);
                        banner.setVisibility(View.VISIBLE);
                        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                            @Override
                            public void onPageClick(View view, int position) {
                                // The position indexes item.banners, the same list given to
                                // setPages below.
                                forwardActivty(item.banners.get(position));
                            }
                        });
                        banner.setIndicatorRes(R.drawable.shape_banner_un_select, R.drawable.shape_banner_select);
                        banner.setIndicatorVisible(true);
                        List<MainSortBigTypeEntity.BannerItem> banners = item.banners;
                        // Pages are set and auto-scrolling started only for a non-empty list;
                        // otherwise the banner keeps whatever state the view already had.
                        if (banners != null && banners.size() > 0) {
                            banner.setPages(item.banners, new com.zhouwei.mzbanner.holder.MZHolderCreator<BannerViewHolder>() {
                                @Override
                                public BannerViewHolder createViewHolder() {
                                    return new BannerViewHolder();
                                }
                            });
                            banner.start();
                            // Only the most recently bound banner is kept, so onDestroy pauses
                            // only that one.
                            bannerView = banner;
                        }


                    }
                });
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(productsAdapter);
    }

    private void clickListener() {
        $clicks(R.id.iv_scan, v -> {
            // The scan icon only closes this screen.
            finish();
        });

        $clicks(R.id.ll_sreach, v -> {
            ActivityLauncher.startActivity(SearchHotWordActivity.class);
        });

        $clicks(R.id.rl_msg, v -> {
            // An empty stored token means no login, so the message list is replaced by the login
            // screen.
            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                ActivityLauncher.startActivity(LoginActivity.class);
                return;
            }
            ActivityLauncher.startActivity(MsgListActivity.class);

        });

        $clicks(R.id.tv_empty_setting_address, v -> {

        });

        $clicks(R.id.ll_empty_address_inner, v -> {

        });

        // Retry shows the loading overlay and requests the category list again;
        // typeGetBigTypeListView hides the overlay when the answer arrives.
        $clicks(R.id.ll_exception_loading_error, v -> {
            rlExceptionLoading.setVisibility(View.VISIBLE);
            presenter.requestTypeGetBigTypeListPresenter();
        });
    }

    /**
     * Required by the view interface; this screen ignores the current-service result.
     */
    @Override
    public void getCurrentServicView(CurrentServiceEntity currentServiceEntity) {

    }

    /**
     * Rebuilds the right list for the chosen category: first its banner row if it has banners,
     * then the sub-categories in rows of three.
     */
    @Override
    public void getSmallTypeListView(List<MainSortProductListEntity> types) {
        // A null result is treated as an empty list, which leaves at most the banner row.
        if (types == null) {
            types = new ArrayList<>();
        }
        // The adapter's current items are cleared before the new list is built, and updateData
        // then supplies the new list.
        List<?> data = productsAdapter.getData();
        if (data != null) {
            data.clear();
        }

        List<Object> datas = new ArrayList<>();
        // Only the first chosen category is used; the loop stops there whether or not that
        // category had banners to add.
        int size = mainSortBigTypeViewEntities.size();
        for (int i = 0; i < size; i++) {
            MainSortBigTypeEntity mainSortBigTypeViewEntity = mainSortBigTypeViewEntities.get(i);
            if (mainSortBigTypeViewEntity.choose) {
                MainSortProductBannerListViewEntity b = new MainSortProductBannerListViewEntity();
                b.banners = mainSortBigTypeViewEntities.get(i).banners;
                if (mainSortBigTypeViewEntities.get(i).banners != null && mainSortBigTypeViewEntities.get(i).banners.size() > 0) {
                    datas.add(b);
                }
                break;
            }
        }

        // The row count is rounded up: for 7 sub-categories, 7 / 3 = 2 with remainder 1, so
        // rowCount becomes 3.
        int size1 = types.size();
        int rowCount = size1 / 3;
        int i1 = size1 % 3;
        if (i1 > 0) {
            rowCount += 1;
        }

        // three small types per row, the last row takes the remainder
        for (int i = 0; i < rowCount; i++) {
            MainSortProductListViewEntity p = new MainSortProductListViewEntity();
            p.products = new ArrayList<>();
            // Each row covers indexes [3i, 3i+3); with 7 items the rows are 0–2, 3–5 and 6.
            int px = 3 * i;
            int dx = px + 3;
            // The last row ends at the list size so a short final row is not read past the end;
            // for 6 items this gives 6, the same as px + 3.
            if (rowCount - 1 == i) {
                dx = size1;
            }
            for (int j = px; j < dx; j++) {
                MainSortProductListEntity typeListEntity = types.get(j);
                p.products.add(typeListEntity);
            }
            datas.add(p);
        }

        productsAdapter.updateData(datas);
    }

    /**
     * Uses the title of the first searchFind entry as the search-bar hint, and blanks the hint
     * when there is none.
     */
    @Override
    public void getSearchKeyWords(SearchRecommondContentEntity searchRecommondContentEntity) {
        if (searchRecommondContentEntity != null && searchRecommondContentEntity.searchFind != null
                && searchRecommondContentEntity.searchFind.size() > 0) {
            tvSearchHit.setText(searchRecommondContentEntity.searchFind.get(0).title);

        } else {
            tvSearchHit.setText("");
        }
    }


    /**
     * Receives the top-level categories and decides between showing the lists and showing the
     * error overlay.
     */
    @Override
    public void typeGetBigTypeListView(List<MainSortBigTypeEntity> types) {
        // The pull-to-refresh animation is ended first so it stops whether the answer is empty or
        // not.
        srlRefresh.finishRefresh();
        if (types == null) {
            types = new ArrayList<>();
        }
        // On a non-empty answer the first category is chosen by default and its sub-categories are
        // requested; the stored list is replaced only in this case.
        if (types != null && types.size() > 0) {
            types.get(0).choose = true;
            presenter.requestTypeGetSmallTypeListPresenter(types.get(0).typeId);
            mainSortBigTypeViewEntities = types;
        }

        // The left list always shows the answer, empty or not.
        classesAdapter.updateData(types);

        // The error overlay depends on the stored list: an empty answer after an earlier non-empty
        // one leaves the overlay hidden, since the stored list was not replaced.
        if (mainSortBigTypeViewEntities == null || mainSortBigTypeViewEntities.isEmpty()) {
            llExceptionLoadingError.setVisibility(View.VISIBLE);
            rlException.setVisibility(View.VISIBLE);
            rlExceptionLoading.setVisibility(View.GONE);
        } else {
            rlException.setVisibility(View.GONE);
            rlExceptionLoading.setVisibility(View.GONE);
            llExceptionLoadingError.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the screen matching a banner's type code: 1, 2 and 4 open product detail, 3 and 8 only
     * show a toast, and any code not listed does nothing.
     */
    private void forwardActivty(MainSortBigTypeEntity.BannerItem tag) {
        String bannerDate = tag.type;
        switch (bannerDate) {
            case "1":
                ProductDetailActivity.startUp(tag.commodityId, 0, 0);
                break;
            case "2":
                ProductDetailActivity.startUp(tag.commodityId, 0, 0);
                break;
            case "3":
                ToastUtils.showToast("稍后开发，敬请期待");
                break;
            case "4":
                ProductDetailActivity.startUp(tag.commodityId, 0, 0);
                break;
            case "5":
                ProductDetailScoreActivity.startUp(tag.commodityId);
                break;
            // Code 6 opens a keyword product list, using mode "3" with the extend id when one is
            // present and mode "4" without it.
            case "6":
                if (TextUtils.isEmpty(tag.extendId)) {
                    ProductListActivity.startUp(tag.keywords, true, "4");
                } else {
                    ProductListActivity.startUp(tag.keywords, true, "3", tag.extendId);
                }
                break;
            // Codes 7 and 9 pass the banner's share fields to their list screens in an
            // AdCommonEntity.InnerList.
            case "7":
                ProductListFightGroupActivity.startUp(new AdCommonEntity.InnerList(tag.shareTitle, tag.shareContent, tag.shareImage, tag.shareUrl));
                break;
            case "9":
                ProductListSpinkActivity.startUp(new AdCommonEntity.InnerList(tag.shareTitle, tag.shareContent, tag.shareImage, tag.shareUrl));
                break;
            case "8":
                ToastUtils.showToast("稍后开发，敬请期待");
                break;
            case "10":
                ActivityLauncher.startActivity(PointsHomeActivity.class);
                break;
            // Codes 11 and 15 open a web page; code 15 uses a fixed address instead of the
            // banner's url.
            case "11":
                CommonH5Activity.startUp(tag.url, tag.title, tag.shareImage, tag.shareTitle, tag.shareContent, tag.shareUrl);
                break;
            case "12":
                AdvisoryDetailsActivity.startUp(tag.extendId);
                break;
            case "14":
                ActivityLauncher.startActivity(CheckInActivity.class);
                break;
            case "15":
                CommonH5Activity.startUp("https://h5.shop.example/#/couponscenter", tag.title, tag.shareImage, tag.shareTitle, tag.shareContent, tag.shareUrl);
                break;
        }


    }

    /**
     * Requests the sub-categories of one top-level category; the result comes back through
     * getSmallTypeListView.
     */
    private void requestClassByOne(String id) {
        presenter.requestTypeGetSmallTypeListPresenter(id);
    }

    /**
     * Creates and binds one banner page: createView inflates the page layout and keeps its image
     * view, and onBind loads that page's image into it.
     */
    public static class BannerViewHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<MainSortBigTypeEntity.BannerItem> {
        private ImageView mImageView;
        private Context context;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.home_item_banner_item_padding, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            this.context = context;
            return view;
        }

        @Override
        public void onBind(Context context, int position, MainSortBigTypeEntity.BannerItem data) {
            // 数据绑定
            String normalizeUrl = StringUtils2.normalizeUrl(String.valueOf(data.image));
            DrawableRequestBuilder<String> load = Glide.with(context).load(normalizeUrl);
            // Corners are rounded with radius 10 and margin 0 on all four sides, and the same
            // image serves as placeholder and error image.
            load.bitmapTransform(new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL));
            load.placeholder(R.mipmap.fenleilunboguanggao);
            load.error(R.mipmap.fenleilunboguanggao);
            load.into(mImageView);
        }
    }

    /**
     * The banner's auto-scrolling is paused before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (bannerView != null) {
            bannerView.pause();
        }
        super.onDestroy();
    }

    /**
     * Supplies the presenter, bound to this activity as its view, that the methods above call.
     */
    @Override
    protected MainSortPresenter createPresenter() {
        return new MainSortPresenter(this);
    }
}
