/*
 * Shows one month's delivery earnings as a total income line and a paged list that can be pulled
 * down to refresh, extended by load-more, or reloaded for another month. The text on tvBtn is both
 * the month label and the value the presenter sends as the time parameter. The inherited pageindex
 * field is shared by the refresh listener, the month picker callback and sendDetailBean. That
 * field decides whether an incoming page replaces or extends the adapter's data.
 */
package com.GarsaFen.vc.ui.activitys.delivery.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.lorriria.lib.util.DateUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class DeliveryDetailActivity extends BaseActivity<DeliveryDetailPresenter> implements DeliveryDetailView {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private DeliveryDetailAdapter adapter;
    /**
     * Time in milliseconds of the selected month, used only to preselect the picker when it opens.
     */
    private long mills;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.delivery_detail_activity);
    }

    @Override
    protected void bindEvent() {
        // The screen starts on the current month, and the label formatted here is what the first
        // request sends.
        mills = System.currentTimeMillis();
        tvBtn.setText(DateUtils.formatMonth(System.currentTimeMillis()));
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the no-more-data flag re-enables load-more after an earlier empty page
                // had switched it off.
                refreshlayout.setNoMoreData(false);
                pageindex = 1;
                presenter.getDeliveryDetailList(tvBtn.getText().toString(), pageindex);

            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The index is advanced before the request so that sendDetailBean, seeing a value
                // other than 1, appends rather than replaces.
                pageindex++;
                presenter.getDeliveryDetailList(tvBtn.getText().toString(), pageindex);

            }
        });
        adapter = new DeliveryDetailAdapter();
        // The empty view says "暂无数据" (no data yet) and is shown by the adapter whenever its list
        // is empty.
        View v = View.inflate(this, R.layout.product_coupon_empty, null);
        TextView tvEmpty = v.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无数据");
        adapter.setEmptyView(v);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // The first load uses pageindex as it stands at this point; it is not reset here.
        presenter.getDeliveryDetailList(tvBtn.getText().toString(), pageindex);
    }

    @Override
    protected DeliveryDetailPresenter createPresenter() {
        return new DeliveryDetailPresenter(this);
    }


    @OnClick({R.id.ivBack, R.id.tvBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvBtn:
                TimePickerDialog.Builder builder_money = new TimePickerDialog.Builder();
                builder_money.setMaxMillseconds(System.currentTimeMillis());
                // The earliest selectable time is 3153600000000 ms before now, which is 36,500
                // days, while the latest is now itself.
                long c = System.currentTimeMillis() - 3153600000000L;
                builder_money.setMinMillseconds(c);
                builder_money.setCallBack((timePickerView, millseconds) -> {

                    // Picking a month stores its time, relabels tvBtn and reloads from page 1, the
                    // same reset a pull-down refresh performs.
                    mills = millseconds;
                    tvBtn.setText(DateUtils.formatMonth(millseconds));
                    refresh.setNoMoreData(false);
                    pageindex = 1;
                    presenter.getDeliveryDetailList(tvBtn.getText().toString(), pageindex);
                });
                // The picker opens on the month chosen last, or the current month before any
                // choice.
                builder_money.setCurrentMillseconds(mills);
                builder_money.setTitleStringId("");
                builder_money.setType(Type.YEAR_MONTH);
                builder_money.setCyclic(false);
                builder_money.setThemeColor(ResourceUtils.getColor2(R.color.clo_ededed));
                builder_money.setToolBarTextColor(ResourceUtils.getColor2(R.color.clo_3578e5));
                builder_money.setWheelItemTextNormalColor(ResourceUtils.getColor2(R.color.clo_919191));
                builder_money.setWheelItemTextSelectorColor(ResourceUtils.getColor2(R.color.clo_main));
                TimePickerDialog moneyDialog = builder_money.build();
                moneyDialog.show(getSupportFragmentManager(), "YEAR_MONTH");
                break;
        }
    }

    @Override
    public void sendDetailBean(DeliveryDetailBean bean) {
        dismissLoading();
        // Both indicators are checked because either a refresh or a load-more may have triggered
        // this page.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh != null && refresh.isLoading()) {
            refresh.finishLoadMore();
        }
        // The income line reads "实际收入" (actual income) followed by the amount in a fixed ARGB
        // colour, and every page overwrites it with the latest value.
        tvIncome.setText(new SimplifySpanBuild()
                .append("实际收入").append(new SpecialTextUnit("¥" + bean.getMoney(), 0xffde3526)).build());
        // A null or empty list always stops further load-more, and on page 1 it also clears the
        // adapter so the empty view appears. For example, an empty page 3 keeps pages 1 and 2 on
        // screen. A non-empty page never sets no-more-data, so paging continues until an empty
        // page arrives.
        if (bean.getList() == null || bean.getList().isEmpty()) {
            if (pageindex == 1) {
                adapter.setNewData(new ArrayList<>());
            }
            refresh.setNoMoreData(true);
        } else {
            if (pageindex == 1) {
                adapter.setNewData(bean.getList());
            } else {
                adapter.addData(bean.getList());
            }
        }
    }
}
