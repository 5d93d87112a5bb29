/*
 * Shows one category of coupons in a paged list with pull-to-refresh and handles each row's expand
 * and use actions. The category string comes from the arguments set by newInstance. It chooses
 * both the request sent to CounponPresenter and how each row is styled. bindEvent builds the row
 * adapter, sends the first request and hooks up refresh (back to page 1) and load-more (next
 * page). Results come back through the ICounponView callback getCounponListView, which merges
 * pages into counpons, reorders them for category "1" and decides whether another page may be
 * loaded.
 */
package com.GarsaFen.vc.ui.mine.myCoupon;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseFragment;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.lorriria.lib.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import org.greenrobot.eventbus.EventBus;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class CounponFragment extends BaseFragment<CounponPresenter> implements ICounponView {
 
    /**
     * Filled by ButterKnife.bind in onCreateView; it is null until then.
     */
    @BindView(R.id.main1_ued_refreshLayout)
    SmartRefreshLayout main1UedRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Label text for the out-of-range group, built in getCounponListView and shown only on the row
     * flagged noAddressOen.
     */
    private String tv_no_address;

    /**
     * Every instance must be made here, because the row binder and every request read
     * getArguments() without a null check. A fragment without arguments fails with a
     * NullPointerException. param1 is the category that the row styling compares with "1", "2" and
     * "3".
     */
    public static CounponFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString(COUNPON_TYPE, param1);
        CounponFragment fragment = new CounponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    SlimAdapter simpleAdapter;
    private static final String COUNPON_TYPE = "type";
    /**
     * Page size sent with each request, and also the divisor that decides whether load-more stays
     * enabled.
     */
    private int pagesize = 10;
    /**
     * Rows gathered across pages; the adapter is given this same list on every update.
     */
    private List<CounponEntity> counpons = new ArrayList<>();
    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_score_list;
    }

    /**
     * Trims trailing zeros from a decimal amount for display: "20.50" becomes "20.5", and "20.00"
     * becomes "20." and then "20". "100" has no dot, so it stays as it is and keeps its zeros.
     * Null or empty input gives "0". A leading dot, as in ".50", fails the indexOf > 0 test and is
     * returned unchanged.
     */
    public static String subZeroAndDot(String s){
        if(TextUtils.isEmpty(s)){
            return "0";
        }
        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    protected void bindEvent() {


        // The row binder runs each time a recycled row view is bound, so the branches below must
        // reset any state a previous coupon could have left on the view.
        simpleAdapter = SlimAdapter.create()
                .register(R.layout.item_counpon_list_item, new SlimInjector<CounponEntity>() {
                    @Override
                    public void onInject(final CounponEntity data, final IViewInjector injector) {
                        injector.text(R.id.tv_value,subZeroAndDot(data.price)+"");
                        injector.text(R.id.imgTextview, data.name);
                        injector.text(R.id.tv_shuoming, data.cou_desc);
                        // For example, limit "100.00" is shown as 满100元可用.
                        injector.text(R.id.tv_explain, "满"+subZeroAndDot(data.limit)+"元可用");
                        if(TextUtils.isEmpty(data.intro)){
                            injector.text(R.id.tv_more, "无");
                        }
                        else{
                            injector.text(R.id.tv_more, data.intro);
                        }
                        // Each date is read with Long.parseLong, so a non-empty value that is not
                        // numeric throws NumberFormatException; an empty value leaves that side of
                        // 至 blank.
                        injector.text(R.id.tv_date,(!TextUtils.isEmpty(data.beginDate)?  OrderDetailsActivity.getDateToString(Long.parseLong(data.beginDate), "yyyy-MM-dd"):"") +"至"+(!TextUtils.isEmpty(data.endDate)?  OrderDetailsActivity.getDateToString(Long.parseLong(data.endDate), "yyyy-MM-dd"):""));

                        // Every bind starts collapsed, which clears any expansion left on a reused
                        // row view.
                        injector.image(R.id.iv_detail,R.mipmap.jieguo_paixu_xia);
                        injector.gone(R.id.ll_more);

                        // Toggles the detail panel and swaps the arrow icon; the expanded state
                        // lives only in the view, so it is lost when the row is rebound.
                        injector.clicked(R.id.ll_detail,view -> {
                             View ll_more = injector.findViewById(R.id.ll_more);

                             View iv_detail = injector.findViewById(R.id.iv_detail);
                            if( ll_more.getVisibility() == View.VISIBLE){
                                 injector.image(R.id.iv_detail,R.mipmap.jieguo_paixu_xia);
                                 injector.gone(R.id.ll_more);
                            }
                            else{
                                injector.image(R.id.iv_detail,R.mipmap.jieguo_paixu_shang);
                                injector.visible(R.id.ll_more);
                            }
                        });

                        // Category "1" shows the use button. A coupon that has reached its start
                        // (furture_use not "1") and is in range (is_range "1") gets one set of
                        // colours and one button background; any other coupon gets the alternate
                        // set.
                        if("1".equals(getArguments().getString(COUNPON_TYPE))){
                                 injector.gone(R.id.iv_used);
                                 injector.visible(R.id.tv_use_btn);
                                // Only the first out-of-range coupon carries the count label, so
                                // the label appears once, on that row.
                                if(data.noAddressOen){
                                    injector.visible(R.id.tv_no_address);
                                    injector.text(R.id.tv_no_address, tv_no_address);
                                }
                                 else {
                                    injector.gone(R.id.tv_no_address);
                                }
                                if(!"1".equals(data.furture_use) && "1".equals(data.is_range) ){

                                    injector.background(R.id.ll_head, R.drawable.circle_k_e5d1d1_4dp2);
                                    injector.background(R.id.ll_top, R.drawable.circle_k_e5d1d1_4dp);
                                    injector.background(R.id.ll_more, R.drawable.circle_k_e5d1d1_4dp);

                                    injector.textColor(R.id.tv_fuhao, Color.parseColor("#DE3726"));
                                    injector.textColor(R.id.tv_value, Color.parseColor("#DE3726"));
                                    injector.textColor(R.id.tv_explain, Color.parseColor("#DE3726"));

                                    injector.textColor(R.id.imgTextview, Color.parseColor("#252527"));
                                    injector.textColor(R.id.tv_shuoming, Color.parseColor("#acacac"));
                                    injector.textColor(R.id.tv_date, Color.parseColor("#acacac"));
                                    injector.textColor(R.id.tv_guize, Color.parseColor("#acacac"));
                                    injector.textColor(R.id.tv_more, Color.parseColor("#acacac"));
                                    injector.background(R.id.tv_use_btn,R.drawable.circle_jb_de3526_2_df582a_13dp);
                                }else{
                                    injector.background(R.id.ll_head, R.drawable.circle_k_e5d1d1_4dp2);
                                    injector.background(R.id.ll_top, R.drawable.circle_k_e5d1d1_4dp);
                                    injector.background(R.id.ll_more, R.drawable.circle_k_e5d1d1_4dp);

                                    injector.textColor(R.id.tv_fuhao, Color.parseColor("#FAA6A4"));
                                    injector.textColor(R.id.tv_value, Color.parseColor("#FAA6A4"));
                                    injector.textColor(R.id.tv_explain, Color.parseColor("#FAA6A4"));

                                    injector.textColor(R.id.imgTextview, Color.parseColor("#252527"));
                                    injector.textColor(R.id.tv_shuoming, Color.parseColor("#acacac"));
                                    injector.textColor(R.id.tv_date, Color.parseColor("#acacac"));
                                    injector.textColor(R.id.tv_guize, Color.parseColor("#acacac"));
                                    injector.textColor(R.id.tv_more, Color.parseColor("#acacac"));
                                    injector.background(R.id.tv_use_btn,R.drawable.circle_jb_de3526_2_df582a_13dp2);
                                }


                        }else if("2".equals(getArguments().getString(COUNPON_TYPE))){
                            injector.gone(R.id.tv_use_btn);
                            injector.visible(R.id.iv_used);
                            injector.image(R.id.iv_used,R.mipmap.quan_youhuiquanbeijing_hui2);
                            injector.background(R.id.ll_head, R.drawable.circle_k_dedede_4dp2);
                            injector.background(R.id.ll_top, R.drawable.circle_k_dedede_4dp);
                            injector.background(R.id.ll_more, R.drawable.circle_k_dedede_4dp);

                            injector.textColor(R.id.tv_fuhao, Color.parseColor("#B2B2B2"));
                            injector.textColor(R.id.tv_value, Color.parseColor("#B2B2B2"));
                            injector.textColor(R.id.tv_explain, Color.parseColor("#B2B2B2"));

                            injector.textColor(R.id.imgTextview, Color.parseColor("#B2B2B2"));
                            injector.textColor(R.id.tv_shuoming, Color.parseColor("#B2B2B2"));
                            injector.textColor(R.id.tv_date, Color.parseColor("#B2B2B2"));
                            injector.textColor(R.id.tv_guize, Color.parseColor("#B2B2B2"));
                            injector.textColor(R.id.tv_more, Color.parseColor("#B2B2B2"));

                        }else if("3".equals(getArguments().getString(COUNPON_TYPE))){
                            injector.gone(R.id.tv_use_btn);
                            injector.visible(R.id.iv_used);
                            injector.image(R.id.iv_used,R.mipmap.quan_youhuiquanbeijing_hui);
                            injector.background(R.id.ll_head, R.drawable.circle_k_dedede_4dp2);
                            injector.background(R.id.ll_top, R.drawable.circle_k_dedede_4dp);
                            injector.background(R.id.ll_more, R.drawable.circle_k_dedede_4dp);

                            injector.textColor(R.id.tv_fuhao, Color.parseColor("#B2B2B2"));
                            injector.textColor(R.id.tv_value, Color.parseColor("#B2B2B2"));
                            injector.textColor(R.id.tv_explain, Color.parseColor("#B2B2B2"));

                            injector.textColor(R.id.imgTextview, Color.parseColor("#B2B2B2"));
                            injector.textColor(R.id.tv_shuoming, Color.parseColor("#B2B2B2"));
                            injector.textColor(R.id.tv_date, Color.parseColor("#B2B2B2"));
                            injector.textColor(R.id.tv_guize, Color.parseColor("#B2B2B2"));
                            injector.textColor(R.id.tv_more, Color.parseColor("#B2B2B2"));

                        }

                        // These checks match the styling rule: a coupon not yet active and a
                        // coupon out of range each show a toast. Otherwise the product list opens
                        // for this coupon id, using goods_type as an int when
                        // StringUtils2.isNumeric accepts it and 1 when it does not.
                        injector.clicked(R.id.tv_use_btn,view -> {
                            if("1".equals(data.furture_use)){
                                ToastUtils.showToast("未到可用时间");
                            }
                            else if(!"1".equals(data.is_range)){
                                ToastUtils.showToast("该优惠券不可在当前地区使用");
                            }
                            else{

                                ProductListActivity.startUp("",false,"4","",data.id
                                ,StringUtils2.isNumeric(data.goods_type)?Integer.parseInt(data.goods_type):1);
                            }

                        });
                    }
                });
        // Hidden until the first response arrives; getCounponListView makes it visible.
        rvList.setVisibility(View.GONE);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(simpleAdapter);
        // First request; page is a BaseFragment field, and its starting value is set there.
        presenter.requestCounponPresenter(getArguments().getString(COUNPON_TYPE),page,pagesize);
        main1UedRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                 // The page number is advanced before the request, so the response has page > 1
                 // and is appended instead of replacing the list.
                 page++;
                presenter.requestCounponPresenter(getArguments().getString(COUNPON_TYPE),page,pagesize);
            }
        }).setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                 // Resetting to 1 makes the next response clear counpons before adding to it.
                 page = 1;
                presenter.requestCounponPresenter(getArguments().getString(COUNPON_TYPE),page,pagesize);
                // In category "1" a refresh also posts EventBusCounpon on the default EventBus, to
                // be delivered to any subscribers of that event.
                if(TextUtils.equals(getArguments().getString(COUNPON_TYPE),"1")){
                    CounponListActivity.EventBusCounpon event = new CounponListActivity.EventBusCounpon();
                    EventBus.getDefault().post(event);
                }
            }
        });

    }


    @Override
    public void getCounponListView(List<CounponEntity> counponList) {
            if( rvList.getVisibility() == View.GONE){
                rvList.setVisibility(View.VISIBLE);
            }
        // Page 1 replaces the list; later pages are appended.
        if(page == 1){
            counpons.clear();
        }
        counpons.addAll(counponList);
        // Category "1" regroups the whole list gathered so far, not just the new page. In-range
        // coupons (is_range "1") come first, then the rest, and each group keeps its order. For
        // example, [A out, B in, C out] becomes [B, A, C]: A is flagged noAddressOen and the label
        // gives a count of 2.
        if(("1").equals(getArguments().getString(COUNPON_TYPE))){
            if(counpons.size() > 0) {
                List<CounponEntity> counpons2= new ArrayList<>();
                List<CounponEntity> counpons3= new ArrayList<>();

                for(CounponEntity counponEntity:counpons){
                    if("1".equals(counponEntity.is_range)){
                        counpons2.add(counponEntity);
                    }
                    else {
                        counpons3.add(counponEntity);
                    }
                }
                if(counpons3.size() > 0){
                    counpons3.get(0).noAddressOen = true;
                    tv_no_address = "当前定位不可用券："+counpons3.size()+"张";
                }
                counpons.clear();
                counpons.addAll(counpons2);
                counpons.addAll(counpons3);
            }
        }
        simpleAdapter.updateData(counpons);
        // Ends whichever gesture, refresh or load-more, started this request.
        if ( main1UedRefreshLayout != null && main1UedRefreshLayout.isRefreshing()) {
            main1UedRefreshLayout.finishRefresh();
        }
        if (main1UedRefreshLayout != null && main1UedRefreshLayout.isLoading()) {
            main1UedRefreshLayout.finishLoadMore();
        }
        // A full page means more rows may exist: 10 rows enables load-more, while 7 or 0 disables
        // it. A final page of exactly 10 leaves it enabled; the next load then returns no rows,
        // and that disables it.
        if(counponList.size() >0 && counponList.size() % pagesize == 0){
            main1UedRefreshLayout.setEnableLoadMore(true);
        }
        else{
            main1UedRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        bindEvent();
    }
    @Override
    protected void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated root; rvList and the refresh layout must
        // not be used before this runs.
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected CounponPresenter createPresenter() {
        // The presenter gets this fragment as its view, and that view receives getCounponListView.
        return new CounponPresenter(this);
    }
}
