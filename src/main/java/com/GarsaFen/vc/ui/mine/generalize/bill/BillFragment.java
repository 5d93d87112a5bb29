/*
 * Shows one paged list of bill records with pull-to-refresh and load-more. The record type comes
 * in through the fragment arguments and is sent with every request. The flow runs from a swipe or
 * the first load, through BillPresenter.recordList, to the server, and back into recordList here.
 * The shared page counter decides there whether the list is replaced or extended. Rows on the
 * withdrawal type show a status text, while rows on other types show a masked order number.
 */
package com.GarsaFen.vc.ui.mine.generalize.bill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseFragment;
import com.lorriria.lib.util.DateUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * 提现记录 / 佣金记录
 */
public class BillFragment extends BaseFragment<BillPresenter> implements IBillView {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Record type passed to the server, such as "2" or "1"; it also picks the row label in the
     * adapter.
     */
    private String mParam1;
    /**
     * Stored but not read anywhere in this class.
     */
    private String mParam2;

    private SlimAdapter adapter;
    private List<BillEntity> billEntities = new ArrayList<>();

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.rfreshLayout)
    SmartRefreshLayout rfreshLayout;
    Unbinder unbinder;

    /**
     * Masks the middle of a number of 8 or more characters to seven asterisks, keeping the first
     * and last four: "1234567890" becomes "1234*******7890". For exactly 8 characters the two
     * halves are shown with asterisks between them. Shorter, empty or null input comes back
     * unchanged.
     */
    public static String getORderNumber(String number) {

        if (!TextUtils.isEmpty(number)) {
            if (number.length() >= 8) {
                return number.substring(0, 4) + "*******" + number.substring(number.length() - 4, number.length());
            }
            return number;
        }
        return number;
    }

    /**
     * Arguments go into a Bundle so they survive the fragment being recreated, and onCreate reads
     * them back.
     */
    public static BillFragment newInstance(String param1, String param2) {
        BillFragment fragment = new BillFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected BillPresenter createPresenter() {
        return new BillPresenter(this);
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = SlimAdapter.create()
                .register(R.layout.item_bill, new SlimInjector<BillEntity>() {

                    @Override
                    public void onInject(BillEntity data, IViewInjector injector) {

                        // Status 1, 2 and 3 map to success, pending and failed; any other code
                        // shows an empty label.
                        if ("2".equals(mParam1)) {
                            injector.text(R.id.tv_state, data.getStatus() == 1 ? "提现成功" : data.getStatus() == 2 ? "提现中" : data.getStatus() == 3 ? "提现失败" : "");
                        } else {
                            injector.text(R.id.tv_state, "订单号：" + BillFragment.getORderNumber(data.getOrder_sn()));
                        }
                        injector.text(R.id.tv_money, data.getChange_money());
                        // create_time must hold a whole number, because it is parsed as a long
                        // before formatting; if it is empty, the time view keeps whatever text it
                        // had.
                        if (!TextUtils.isEmpty(data.getCreate_time())) {
                            injector.text(R.id.tv_time, DateUtils.formatDateTime(Long.parseLong(data.getCreate_time())));
                        }
                    }
                });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        rfreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, which makes recordList clear the old rows when the
                // reply arrives.
                page = 1;
                ((BillPresenter) presenter).recordList(mParam1, page + "", "10");
            }
        });
        rfreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is raised before the request, so recordList sees a page other than 1
                // and appends.
                page++;
                ((BillPresenter) presenter).recordList(mParam1, page + "", "10");
            }
        });
        // The first load uses the page counter's current value.
        presenter.recordList(mParam1, page + "", "10");
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_bill;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen here, before initViewsAndEvents uses recyclerView and rfreshLayout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why recordList checks for a null recyclerView
        // when a reply comes in after the view is gone.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void recordList(List<BillEntity> entities) {

        if (recyclerView == null) {
            return;
        }
        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
        }

        // Only the first page replaces the list; every later page, including an empty one, is
        // added on.
        if (page == 1) {
            billEntities.clear();
        }
        billEntities.addAll(entities);
        // Both spinners are stopped here, whatever triggered the request, so an empty reply after
        // an error also ends the refresh or load-more state.
        if (rfreshLayout != null && rfreshLayout.isRefreshing()) {
            rfreshLayout.finishRefresh();
        }
        if (rfreshLayout != null && rfreshLayout.isLoading()) {
            rfreshLayout.finishLoadMore();
        }

        // Load-more stays on only when a non-empty page is a multiple of 10, the page size
        // requested: 10 rows keep it on, while 7 or 0 rows turn it off.
        if (entities.size() > 0 && entities.size() % 10 == 0) {
            rfreshLayout.setEnableLoadMore(true);
        } else {
            rfreshLayout.setEnableLoadMore(false);
        }

        adapter.updateData(billEntities);
    }
}
