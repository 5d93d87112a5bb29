/*
 * One page of the evaluation center as a paged list. With the argument "1" it requests evalList
 * and shows each EvaluationListEntiry as an order card with a nested product list and an evaluate
 * button. With any other argument it requests evalCompleteList and shows each ProductEvaluation
 * with stars, an add-to-cart icon and a details link. A shared page counter drives both refresh
 * and load-more: page 1 clears the list, and later pages append to it. A skeleton covers the list
 * until the first page arrives. An EventBus message reloads page 1 and, in mode "1", may show a
 * stored popup.
 */
package com.GarsaFen.vc.ui.mine.evaluation.list;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseFragment;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterEntity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterPresenter;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterView;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.MainDialog;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.PopUpWindowsEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.evaluation.AddEvaluationActivity;
import com.GarsaFen.vc.ui.mine.evaluation.AddEvaluationEntity;
import com.GarsaFen.vc.ui.mine.evaluation.details.EvaluationDetailsActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.alibaba.fastjson.JSON;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluationFragment extends BaseFragment<EvaluationPresenter> implements IEvaluationView, IAddProductCardView, CouponsCenterView {
    @BindView(R.id.list_evaluate)
    RecyclerView listEvaluate;
    @BindView(R.id.main1_ued_refreshLayout)
    SmartRefreshLayout main1UedRefreshLayout;
    /**
     * Bundle key under which newInstance stores the list mode.
     */
    private static final String ARG_PARAM1 = "param1";

    Unbinder unbinder;
    /**
     * List mode read from the arguments in onCreate. "1" selects evalList requests and order
     * cards. Anything else, including null when there are no arguments, selects evalCompleteList.
     */
    private String mParam1;
    SkeletonScreen skeletonScreen;
    /**
     * Second presenter, built in createPresenter. It is used only by the add-to-cart icon on
     * product rows.
     */
    private AddProductCardPresenter addProductCardPresenter;
    /**
     * One adapter is registered for both row types. SlimAdapter picks the layout by item class, so
     * the list passed to updateData decides which rows appear.
     */
    private SlimAdapter slimAdapter;
    /**
     * Rows gathered for mode "1". The list is cleared on a page-1 result and appended to on later
     * pages.
     */
    List<EvaluationListEntiry> completelist = new ArrayList<>();
    /**
     * Rows gathered for the other mode, kept the same way as completelist.
     */
    List<EvaluationListEntiry.ProductEvaluation> evalutionCompleteList = new ArrayList<>();


    /**
     * The mode travels in the arguments Bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static EvaluationFragment newInstance(String param1) {
        EvaluationFragment fragment = new EvaluationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_evaluation;
    }

    @Override
    protected void initViewsAndEvents() {
        // The list stays hidden until the first result arrives; both result callbacks make it
        // visible.
        listEvaluate.setVisibility(View.GONE);
        // Every view setup starts again from the first page.
        page = 1;
        listEvaluate.setLayoutManager(new LinearLayoutManager(getContext()));
        slimAdapter = SlimAdapter.create()//添加未评价的
                .register(R.layout.item_evaluation_dai, new SlimInjector<EvaluationListEntiry>() {
                    @Override
                    public void onInject(EvaluationListEntiry item, IViewInjector itemInjector) {
                        List<EvaluationListEntiry.ProductEvaluation> evaluations = item.list;
                        // An order without products has its nested adapter, tag and evaluate click
                        // cleared. Otherwise a recycled view would keep the previous order's
                        // products and listener.
                        if (evaluations == null || evaluations.size() == 0) {
                            ((RecyclerView) itemInjector.findViewById(R.id.rv_list)).setAdapter(null);
                            itemInjector.tag(R.id.tv_evaluate, null);
                            itemInjector.clicked(R.id.tv_evaluate, null);
                            return;
                        }
                        RecyclerView listItemProduct = itemInjector.findViewById(R.id.rv_list);
                        SlimAdapter listItemProductAdapter = SlimAdapter.create()
                                .register(R.layout.item_evaluation_dai_item, new SlimInjector<EvaluationListEntiry.ProductEvaluation>() {
                                    @Override
                                    public void onInject(EvaluationListEntiry.ProductEvaluation data, IViewInjector injector) {
                                        ImageLoader2.load(getActivity(),injector.findViewById(R.id.iv_image), ImageOptions.ofUrl(StringUtils2.normalizeUrl(data.productImage)));
                                        injector.text(R.id.tv_name, data.prouductName);
                                        injector.text(R.id.tv_product_num, "共" + data.sum + "件商品，");
                                        injector.text(R.id.tv_price, "¥" + data.price);
                                        injector.clicked(R.id.ll_item, new View.OnClickListener() {
                                            @SuppressLint("WrongConstant")
                                            @Override
                                            public void onClick(View v) {
                                                // The outer order's list is read at click time. The
                                                // product screen opens only while that list still
                                                // has entries.
                                                List<EvaluationListEntiry.ProductEvaluation> list = item.list;
                                                if (list != null && list.size() > 0) {
                                                    // If StringUtils2.isInteger rejects goods_type, the
                                                    // value 1 is passed instead, so parseInt runs only
                                                    // on accepted strings.
                                                    ProductDetailActivity.startUp(data.productid, StringUtils2.normalizeUrl(data.productImage), 0, activity, injector.findViewById(R.id.iv_image), 0, StringUtils2.isInteger(data.goods_type) ? Integer.parseInt(data.goods_type) : 1);
                                                }
                                            }
                                        });
                                    }
                                });
                        listItemProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                        listItemProduct.setAdapter(listItemProductAdapter);
                        // The inner list is set up as a non-scrolling child of the outer row.
                        resoluteNestedScrollingRecycleViewInit(listItemProduct);
                        listItemProductAdapter.updateData(item.list);
                        // The order is stored as the button's tag, and the click handler reads it
                        // back from the clicked view.
                        itemInjector.tag(R.id.tv_evaluate, item);
                        itemInjector.clicked(R.id.tv_evaluate, v -> {
                            EvaluationListEntiry evaluation = (EvaluationListEntiry) v.getTag();
                            List<AddEvaluationEntity> list = new ArrayList<>();
                            // Builds one AddEvaluationEntity per product, with its id and image.
                            // For example, an order with 3 products sends a list of 3.
                            for (int i = 0; i < evaluation.list.size(); i++) {
                                AddEvaluationEntity addEvaluationEntity = new AddEvaluationEntity();
                                addEvaluationEntity.goodsid = evaluation.list.get(i).productid;
                                addEvaluationEntity.image = evaluation.list.get(i).productImage;
                                list.add(addEvaluationEntity);
                            }
                            // The O2O flag comes only from the first product's store_type: "1"
                            // gives true. That product exists because empty orders returned early.
                            // The ArrayList is Serializable, so the cast succeeds.
                            startActivityForResult(new Intent(getContext(), AddEvaluationActivity.class)
                                    .putExtra("addEvaluation", (Serializable) list).putExtra("orderid", evaluation.orderId).putExtra("isO2O", "1".equals(evaluation.list.get(0).store_type)), 1);
                        });
                    }
                })
                .register(R.layout.item_evaluation_yi, new SlimInjector<EvaluationListEntiry.ProductEvaluation>() {//已评价
                    @Override
                    public void onInject(EvaluationListEntiry.ProductEvaluation item, IViewInjector itemInjector) {
                        ImageLoader2.load(getActivity(), itemInjector.findViewById(R.id.iv_image), ImageOptions.ofUrl(StringUtils2.normalizeUrl(item.productImage)));
                        itemInjector.text(R.id.tv_name, item.prouductName);
                        itemInjector.text(R.id.tv_comment, item.comments);
                        itemInjector.text(R.id.tv_name, item.prouductName);
                        // is_fictitious 1 hides the cart icon and any other value shows it. Both
                        // branches set visibility because views are reused.
                        if (item.is_fictitious == 1) {
                            itemInjector.gone(R.id.iv_card);
                        } else {
                            itemInjector.visible(R.id.iv_card);
                        }
                        // The cart icon's handler reads its product back from this tag.
                        itemInjector.tag(R.id.iv_card, item);
                        itemInjector.tag(R.id.ll_item, item);
                        itemInjector.clicked(R.id.iv_card, v -> {
                            EvaluationListEntiry.ProductEvaluation item1 = (EvaluationListEntiry.ProductEvaluation) v.getTag();
                            List<commodityInfo> commodityInfos = new ArrayList<>();
                            commodityInfo info = new commodityInfo();
                            info.commodityID = item1.productid;
                            // The quantity is always one. Gson serializes the info as a
                            // one-element array for the cart request.
                            info.commodityQuantity = "1";
                            commodityInfos.add(info);
                            String json = new Gson().toJson(commodityInfos);
                            addProductCardPresenter.requestAddShooppCardPresenter(json, null, "", item1.store_type);
                            Map<String, Object> map = new HashMap<>();
                            map.put("goodsID", item1.productid);
                            // The analytics event depends on store type: "1" logs O2O_add_cart,
                            // anything else logs B2C_add_cart. The product id is sent as goodsID.
                            LoginActivity.umEvent(getContext(), TextUtils.equals("1", item1.store_type) ? "O2O_add_cart" : "B2C_add_cart", map);
                        });
                        itemInjector.clicked(R.id.ll_item, v -> {
                            // Opens the details screen for this row's comment id and store type,
                            // taken from the captured item rather than the tag.
                            EvaluationDetailsActivity.startUp(item.comment_id, item.store_type);
                        });
                        MaterialRatingBar cBRatingBar = itemInjector.findViewById(R.id.cBRatingBar);
                        // score must be an integer string: "4" gives 4 stars, while "4.5" or null
                        // throws, is printed, and clears the rating.
                        try {
                            cBRatingBar.setRating(Integer.valueOf(item.score));
                        } catch (Exception e) {
                            cBRatingBar.setRating(0);
                            e.printStackTrace();
                        }
                    }
                });
        listEvaluate.setAdapter(slimAdapter);
        main1UedRefreshLayout.setEnableRefresh(true);
        main1UedRefreshLayout.setEnableLoadMore(true);
        //下拉刷新
        main1UedRefreshLayout.setOnRefreshListener((OnRefreshListener) (refreshlayout) -> {
            // A refresh restarts at page 1, so the result callback replaces the accumulated rows
            // instead of appending.
            page = 1;
            if ("1".equals(mParam1)) {
                presenter.evalList(page);
            } else {
                presenter.evalCompleteList(page);
            }
            // Re-enables load-more, which a short page earlier may have turned off.
            main1UedRefreshLayout.setEnableLoadMore(true);
        });
        //加载更多
        main1UedRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) (refreshlayout) -> {
            // page is raised before the request, so the callback appends because page is no longer
            // 1.
            page++;
            if ("1".equals(mParam1)) {
                presenter.evalList(page);
            } else {
                presenter.evalCompleteList(page);
            }
        });
        // Initial load of page 1 for this mode.
        if ("1".equals(mParam1)) {
            presenter.evalList(page);
        } else {
            presenter.evalCompleteList(page);
        }
        // The skeleton uses the loading layout that matches the mode's row type, with ten
        // placeholder rows. It stays over the adapter until hide is called after the first page.
        if ("1".equals(mParam1)) {
            skeletonScreen = Skeleton.bind(listEvaluate)
                    .adapter(slimAdapter).shimmer(true).angle(0).color(R.color.white)
                    .frozen(true).duration(1200).count(10)
                    .load(R.layout.item_evaluation_dai_loading).show();
        } else {
            skeletonScreen = Skeleton.bind(listEvaluate)
                    .adapter(slimAdapter).shimmer(true).angle(0).color(R.color.white)
                    .frozen(true).duration(1200).count(10)
                    .load(R.layout.item_evaluation_yi_loading).show();
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    protected EvaluationPresenter createPresenter() {
        // The cart presenter is built with this fragment as its view, alongside the main
        // presenter.
        addProductCardPresenter = new AddProductCardPresenter((IAddProductCardView) this);
        return new EvaluationPresenter(this);
    }

    @Override
    public void cartListView(ShoppingTrolleyEntity shoppingTrolleyEntiry) {

    }

    @Override
    public void getEvalutionList(List<EvaluationListEntiry> list) {

        // The first result reveals the list that initViewsAndEvents hid.
        if (listEvaluate.getVisibility() == View.GONE) {
            listEvaluate.setVisibility(View.VISIBLE);
        }
        // Ends whichever spinner is running: finishRefresh after pull-to-refresh, finishLoadMore
        // after load-more.
        if (null != this.main1UedRefreshLayout && this.main1UedRefreshLayout.isRefreshing()) {
            this.main1UedRefreshLayout.finishRefresh();
        }
        if (null != this.main1UedRefreshLayout && this.main1UedRefreshLayout.isLoading()) {
            this.main1UedRefreshLayout.finishLoadMore();
        }
        // A page-1 result replaces earlier rows and later pages append. For example, pages of 10
        // and 4 rows give 14 rows.
        if (page == 1) {
            completelist.clear();
        }
        completelist.addAll(list);
        // A page with fewer than 10 rows is treated as the last one. With 10 rows load-more stays
        // on; with 7 it turns off until a refresh re-enables it.
        if (list.size() < 10) {
            this.main1UedRefreshLayout.setEnableLoadMore(false);
        }

        // The adapter always receives the whole accumulated list, not just the new page.
        slimAdapter.updateData(completelist);
        // The skeleton is hidden 100 ms after a page-1 result only; later pages arrive with it
        // already hidden.
        if (page == 1) {
            listEvaluate.postDelayed(() -> {
                skeletonScreen.hide();
            }, 100);
        }
    }

    /**
     * Same visibility, spinner, paging and skeleton handling as getEvalutionList, applied to the
     * product-row list.
     */
    @Override
    public void getEvalutionCompleteList(List<EvaluationListEntiry.ProductEvaluation> list) {
        if (listEvaluate.getVisibility() == View.GONE) {
            listEvaluate.setVisibility(View.VISIBLE);
        }
        if (null != this.main1UedRefreshLayout && this.main1UedRefreshLayout.isRefreshing()) {
            this.main1UedRefreshLayout.finishRefresh();
        }
        if (null != this.main1UedRefreshLayout && this.main1UedRefreshLayout.isLoading()) {
            this.main1UedRefreshLayout.finishLoadMore();
        }

        if (page == 1) {
            evalutionCompleteList.clear();
        }
        evalutionCompleteList.addAll(list);
        if (list.size() < 10) {
            this.main1UedRefreshLayout.setEnableLoadMore(false);
        }
        slimAdapter.updateData(evalutionCompleteList);
        if (page == 1) {
            listEvaluate.postDelayed(() -> {
                skeletonScreen.hide();
            }, 100);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }

    // Prepares a RecyclerView that is nested inside another scrolling list item
    public void resoluteNestedScrollingRecycleViewInit(RecyclerView view) {
        view.setHasFixedSize(true);
        // Nested scrolling is turned off for the inner list.
        view.setNestedScrollingEnabled(false);
        // Up to 600 inner item views are cached instead of being returned to the pool.
        view.setItemViewCacheSize(600);
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        // Each inner list gets its own pool of recycled views instead of sharing one.
        view.setRecycledViewPool(new RecyclerView.RecycledViewPool());
    }

    @Override
    public void respAddProductCard(View view, String productId) {
        // The same message appears for every successful add, whichever row started it.
        ToastUtils.showToast("添加购物车成功");
    }

    /**
     * Runs on the main thread for any posted String; only "refresh_evaluation_List" has an effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRereshList(String type) {
        if (TextUtils.equals("refresh_evaluation_List", type)) {
            page = 1;
            // Re-enables load-more and reloads page 1 the way a pull-to-refresh would. Only mode
            // "1" also tries the popup.
            main1UedRefreshLayout.setEnableLoadMore(true);
            if ("1".equals(mParam1)) {
                presenter.evalList(page);
                showDialog();
            } else {
                presenter.evalCompleteList(page);
            }
        }
    }

    // Shows the first stored popup whose trigger type is 6
    private void showDialog() {
        // Reads the popup list stored as a JSON array under popUpWindowsEntities. The null and
        // size checks mean a missing or empty list shows nothing.
        String popUpWindowsListString = SpUtils.getString4("popUpWindowsEntities");
        List<PopUpWindowsEntity> popUpWindowsEntityList = JSON.parseArray(popUpWindowsListString, PopUpWindowsEntity.class);
        if (popUpWindowsEntityList != null && popUpWindowsEntityList.size() > 0) {
            for (PopUpWindowsEntity popUpWindowsEntity : popUpWindowsEntityList) {
                if (popUpWindowsEntity.getTrigger_type() == 6) {
                    // For type 2, the presenter first fetches coupons for the popup's value, and
                    // the dialog is built later in couponsCenter. Other types build the dialog at
                    // once with an empty coupon list.
                    if (popUpWindowsEntity.getType() == 2) {
                        CouponsCenterPresenter couponsCenterPresenter = new CouponsCenterPresenter(this);
                        couponsCenterPresenter.couponsCenter(popUpWindowsEntity.getValue(), popUpWindowsEntity);
                        return;
                    }
                    List<CouponsCenterEntity> couponsCenterEntityList = new ArrayList<>();
                    new MainDialog(getActivity(), popUpWindowsEntity, couponsCenterEntityList);
                    // Only the first entry with trigger type 6 is handled; later matches are
                    // ignored.
                    return;
                }
            }
        }
    }

    @Override
    public void couponsCenter(List<CouponsCenterEntity> couponsCenterEntityList, PopUpWindowsEntity popUpWindowsEntity) {
        // CouponsCenterView callback carrying coupons for a type-2 popup. The dialog is only
        // constructed here, and nothing else is called on it.
        MainDialog dialog = new MainDialog(getActivity(), popUpWindowsEntity, couponsCenterEntityList);
    }
}
