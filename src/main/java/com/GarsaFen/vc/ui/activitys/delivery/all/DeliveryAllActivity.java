/*
 * Keeps a paged order list in step with the presenter. bindEvent wires pull-to-refresh and
 * load-more to request the page in the pageindex field inherited from BaseActivity, and
 * sendAllBean either replaces or appends depending on whether that page is 1. The button on an
 * order asks the presenter to mark it delivered, and on success the list reloads from page 1. The
 * loading dialog is shown before each tap-driven or first request and dismissed when a list or a
 * failure comes back.
 */
package com.GarsaFen.vc.ui.activitys.delivery.all;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.activitys.delivery.DeliveryPendingBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorriria.lib.util.DateUtils;
import com.lorriria.lib.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * All of the courier's orders, page by page; an order not yet delivered can be marked delivered.
 */
public class DeliveryAllActivity extends BaseActivity<DeliveryAllPresenter> implements DeliveryAllView {

    private SmartRefreshLayout refresh;
    private BaseQuickAdapter<DeliveryAllBean, BaseViewHolder> adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Setting the content here lets BaseActivity bind views and then call bindEvent straight
        // from onCreate.
        setContentView(R.layout.delivery_all_activity);
    }

    @Override
    protected void bindEvent() {
        ((TextView) findViewById(R.id.tvTitle)).setText("全部订单");
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        refresh = findViewById(R.id.refresh);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Step first, then ask for that page: sendAllBean compares pageindex with 1 to
                // decide between replacing and appending, so this order matters.
                pageindex++;
                presenter.getDeliveryAllList(pageindex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data state an empty page may have set, so load-more works
                // again after a refresh.
                refreshlayout.setNoMoreData(false);
                pageindex = 1;
                presenter.getDeliveryAllList(pageindex);
            }
        });
        adapter = new BaseQuickAdapter<DeliveryAllBean, BaseViewHolder>(R.layout.delivery_item) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, DeliveryAllBean o) {
                // getShipping_time returns a long, so multiplying by 1000 stays in long range.
                // Only state 1 counts as delivered; any other value, including 0, shows 配送中 and
                // keeps the button, while the state label itself is always shown.
                helper.setText(R.id.tvSerial, "#" + o.getNumber())
                        .setText(R.id.tvOrder, o.getOrder_sn())
                        .setText(R.id.tvDate, DateUtils.formatDateTime(new Date(o.getShipping_time() * 1000)) + " 送达")
                        .setText(R.id.tvAddress, o.getOrder_address())
                        .setText(R.id.tvName, o.getName())
                        .setText(R.id.tvPhone, o.getMobile())
                        .setText(R.id.tvMoney, "预计收入：¥" + o.getPlan_brokerage())
                        .setText(R.id.tvState, o.getState() == 1 ? "已送达" : "配送中")
                        .setGone(R.id.tvState, true)
                        .setGone(R.id.tvBtn, o.getState() != 1)
                        .addOnClickListener(R.id.tvPhone, R.id.tvBtn);
            }
        };
        // Shown by the adapter while its data list is empty, e.g. after a first page that returned
        // nothing.
        View emptyView = View.inflate(this, R.layout.product_coupon_empty, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无数据");
        adapter.setEmptyView(emptyView);
        // Child clicks come from tvPhone and tvBtn, the two views registered with
        // addOnClickListener in convert.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.tvPhone) {
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so it
                // needs no call permission.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + adapter.getItem(position).getMobile())));
            } else if (view.getId() == R.id.tvBtn) {
                // The dialog stays up until sendFinishError dismisses it or the page-1 reload
                // reaches sendAllBean.
                showLoading();
                presenter.getDeliveryFinish(adapter.getItem(position).getId());
            }
        });
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // The first load uses pageindex as BaseActivity initialises it, 1.
        showLoading();
        presenter.getDeliveryAllList(pageindex);
    }

    @Override
    public void sendAllBean(List<DeliveryAllBean> bean) {
        // Both finish calls run on every reply, so whichever gesture started the request stops its
        // spinner.
        dismissLoading();
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Worked case: if page 3 comes back empty, the rows already shown stay and load-more is
        // switched off; if page 1 comes back empty, the list is cleared so the empty view appears.
        if (bean == null || bean.isEmpty()) {
            if (pageindex == 1) {
                adapter.setNewData(new ArrayList<>());
            }
            refresh.setNoMoreData(true);
        } else if (pageindex == 1) {
            adapter.setNewData(bean);
        } else {
            adapter.addData(bean);
        }
    }

    /**
     * Required by the view interface; this screen has no pending list to show.
     */
    @Override
    public void sendPendingBean(DeliveryPendingBean bean) {
    }

    @Override
    public void sendFinishError() {
        dismissLoading();
    }

    @Override
    public void sendFinishSuccess() {
        ToastUtils.showToast("配送完成");
        // Reloads from page 1 so the delivered order shows its new state; sendAllBean then
        // replaces the list and dismisses the dialog.
        pageindex = 1;
        presenter.getDeliveryAllList(pageindex);
    }

    @Override
    protected DeliveryAllPresenter createPresenter() {
        return new DeliveryAllPresenter(this);
    }
}
