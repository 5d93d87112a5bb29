/*
 * Shows a paged list of either registered users or paid orders for one d_code, chosen by the
 * launch type. StatrtUp packs the filter values into the Intent, and bindEvent reads them back,
 * wires pull-to-refresh and load-more, builds the adapter and asks the presenter for the first
 * page. The presenter then calls back into myStoreExtensionMobile or storeRegisterOrders, which
 * update the count label, replace or extend allUser or allOrder, and stop the refresh animations.
 * Paging relies on the shared pageindex counter: refresh resets it to 1, load more increments it,
 * and the callbacks treat page 1 as a fresh list.
 */
package com.GarsaFen.vc.ui.mine.generalize.shopowner;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.lorriria.lib.util.ActivityLauncher;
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
 * 店东
 */
public class ShopownerActivity extends BaseActivity<ShopownerPresenter> implements IShopownerlView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content_search)
    TextView etSearch;
    @BindView(R.id.iv_clear)
    ImageView imgDelete;
    @BindView(R.id.ll_sreach)
    LinearLayout llSreach;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rfreshLayout)
    SmartRefreshLayout main1UedRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SlimAdapter adapter;
    /**
     * Rows shown when type is 2; replaced on page 1 and grown on later pages.
     */
    private List<ShopownerEntity.AllUserBean> allUser = new ArrayList<>();//注册
    /**
     * Rows shown for any other type, with the same page handling as allUser.
     */
    private List<ShopownerEntity.AllOrderBean> allOrder = new ArrayList<>();//支付成功
    /**
     * These filter values are copied from the launch Intent in bindEvent and resent unchanged with
     * every page request.
     */
    private String d_code;
    private String term;
    private String start_time;
    private String end_time;
    private String title;
    /**
     * 2 selects the registration list; any other value, including the default 0 when the extra is
     * absent, selects paid orders.
     */
    private int type;

    /**
     * The extra keys put here must match those read back in bindEvent, and type decides which list
     * is fetched.
     */
    public static void StatrtUp(String d_code, int type, String term, String start_time, String end_time, String title) {
        ActivityLauncher.startActivity(ShopownerActivity.class, new ActivityLauncher.IntentCallback() {
            @Override
            public void with(Intent intent) {
                intent.putExtra("d_code", d_code);
                intent.putExtra("type", type);
                intent.putExtra("term", term);
                intent.putExtra("start_time", start_time);
                intent.putExtra("end_time", end_time);
                intent.putExtra("title", title);
            }
        });
    }

    @Override
    protected void bindEvent() {
        d_code = getIntent().getStringExtra("d_code");
        term = getIntent().getStringExtra("term");
        start_time = getIntent().getStringExtra("start_time");
        end_time = getIntent().getStringExtra("end_time");
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);

        // Strips 店员 from the passed title before showing it, so a title of 店员注册 shows as 注册.
        tvTitle.setText(title.replace("店员", ""));
        // The search bar in the layout is hidden; this screen filters only by the Intent values.
        llSreach.setVisibility(View.GONE);

        main1UedRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from page 1, so the callback clears the old rows before
                // adding the new ones.
                pageindex = 1;

                if (type == 2) {//注册
                    presenter.myStoreExtensionMobile(d_code, term, start_time, end_time, pageindex + "", pagesize + "");
                } else {//支付成功
                    presenter.storeRegisterOrders(d_code, term, start_time, end_time, pageindex + "", pagesize + "");
                }
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more asks for the next page, and the callback appends its rows because
                // pageindex is no longer 1.
                pageindex++;

                if (type == 2) {//注册
                    presenter.myStoreExtensionMobile(d_code, term, start_time, end_time, pageindex + "", pagesize + "");
                } else {//支付成功
                    presenter.storeRegisterOrders(d_code, term, start_time, end_time, pageindex + "", pagesize + "");
                }
            }
        });

        // Both injectors share item_shopowner; the adapter picks one by the class of each row, so
        // AllUserBean rows use the first and AllOrderBean rows the second.
        adapter = SlimAdapter.create()
                .register(R.layout.item_shopowner, new SlimInjector<ShopownerEntity.AllUserBean>() {
                    @Override
                    public void onInject(ShopownerEntity.AllUserBean data, IViewInjector injector) {
                        // Registration rows have no order number, so that field is hidden.
                        injector.gone(R.id.tv_order_number);
                        injector.text(R.id.tv_time, data.getReg_time());
                        injector.text(R.id.tv_name, data.getName());
                        injector.text(R.id.tv_work_card, "（工牌:" + data.getTrade_mark() + "）");
                        injector.text(R.id.tv_phone, data.getMobile());
                        // Only the first row of page one has isNew set, so only that row shows the
                        // tv_new badge.
                        if (data.isNew()) {
                            injector.visible(R.id.tv_new);
                        } else {
                            injector.gone(R.id.tv_new);
                        }
                    }
                }).register(R.layout.item_shopowner, new SlimInjector<ShopownerEntity.AllOrderBean>() {
                    @Override
                    public void onInject(ShopownerEntity.AllOrderBean data, IViewInjector injector) {
                        injector.text(R.id.tv_order_number, "订单号：" + data.getOrder_sn());
                        injector.text(R.id.tv_time, data.getPay_time());
                        injector.text(R.id.tv_name, data.getName());
                        injector.text(R.id.tv_work_card, "（工牌:" + data.getTrade_mark() + "）");
                        injector.text(R.id.tv_phone, data.getMobile());
                        if (data.isNew()) {
                            injector.visible(R.id.tv_new);
                        } else {
                            injector.gone(R.id.tv_new);
                        }
                    }
                });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The first load uses the pageindex held when the screen opens; later requests go through
        // the refresh and load-more listeners.
        if (type == 2) {//注册
            presenter.myStoreExtensionMobile(d_code, term, start_time, end_time, pageindex + "", pagesize + "");
        } else {//支付成功
            presenter.storeRegisterOrders(d_code, term, start_time, end_time, pageindex + "", pagesize + "");
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shopowner);
    }

    @Override
    protected ShopownerPresenter createPresenter() {
        return new ShopownerPresenter(this);
    }

    /**
     * Shows the count as 共N条 from allNumber, so an allNumber of 25 gives 共25条 with the number in
     * the second colour, then merges the page into allUser.
     */
    @Override
    public void myStoreExtensionMobile(ShopownerEntity entity) {//注册
        SpecialTextUnit fk = new SpecialTextUnit("共", Color.parseColor("#1A1A1A"), 12.0F);
        SpecialTextUnit fk2 = new SpecialTextUnit(entity.getAllNumber() + "条", Color.parseColor("#DE3626"), 12.0F);
        SimplifySpanBuild builder = new SimplifySpanBuild();
        builder.append(fk);
        builder.append(fk2);
        SpannableStringBuilder sizeText = builder.build();
        tvSize.setText(sizeText);

        // Makes the list visible once data has arrived, in case it was hidden.
        if (recyclerView.getVisibility() == View.GONE)
            recyclerView.setVisibility(View.VISIBLE);

        // Page 1 replaces the old rows, and the first new row is flagged so its badge shows.
        if (pageindex == 1) {
            allUser.clear();

            if (entity.getAllUser() != null && entity.getAllUser().size() > 0) {
                entity.getAllUser().get(0).setNew(true);
            }
        }

        // A null page list leaves the current rows unchanged, but the spinners below are still
        // stopped.
        if (entity.getAllUser() != null)
            allUser.addAll(entity.getAllUser());

        // Both finish calls are guarded, so whichever of refresh or load more started this request
        // is the one ended.
        if (main1UedRefreshLayout != null && main1UedRefreshLayout.isRefreshing())
            main1UedRefreshLayout.finishRefresh();

        if (main1UedRefreshLayout != null && main1UedRefreshLayout.isLoading())
            main1UedRefreshLayout.finishLoadMore();

        // Load more stays on only when the page holds a non-zero multiple of 10 rows: 10 or 20
        // rows enable it, while 7 or 0 rows disable it, treating a short page as the last.
        if (entity.getAllUser() != null && entity.getAllUser().size() > 0 && entity.getAllUser().size() % 10 == 0) {
            main1UedRefreshLayout.setEnableLoadMore(true);
        } else {
            main1UedRefreshLayout.setEnableLoadMore(false);
        }

        // Hands the whole accumulated list to the adapter, not just the new page.
        adapter.updateData(allUser);
    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Follows the same steps as myStoreExtensionMobile but for paid orders: the count comes from
     * allTotal and the rows go into allOrder.
     */
    @Override
    public void storeRegisterOrders(ShopownerEntity entity) {//支付成功
        SpecialTextUnit fk = new SpecialTextUnit("共", Color.parseColor("#1A1A1A"), 12.0F);
        SpecialTextUnit fk2 = new SpecialTextUnit(entity.getAllTotal() + "条", Color.parseColor("#DE3626"), 12.0F);
        SimplifySpanBuild builder = new SimplifySpanBuild();
        builder.append(fk);
        builder.append(fk2);
        SpannableStringBuilder sizeText = builder.build();
        tvSize.setText(sizeText);

        if (recyclerView.getVisibility() == View.GONE)
            recyclerView.setVisibility(View.VISIBLE);

        if (pageindex == 1) {
            allOrder.clear();

            if (entity.getAllOrder() != null && entity.getAllOrder().size() > 0) {
                entity.getAllOrder().get(0).setNew(true);
            }
        }

        if (entity.getAllOrder() != null)
            allOrder.addAll(entity.getAllOrder());

        if (main1UedRefreshLayout != null && main1UedRefreshLayout.isRefreshing())
            main1UedRefreshLayout.finishRefresh();

        if (main1UedRefreshLayout != null && main1UedRefreshLayout.isLoading())
            main1UedRefreshLayout.finishLoadMore();

        // Uses the same multiple-of-10 rule as registrations, so an order page of 10 rows keeps
        // load more on.
        if (entity.getAllOrder() != null && entity.getAllOrder().size() > 0 && entity.getAllOrder().size() % 10 == 0) {
            main1UedRefreshLayout.setEnableLoadMore(true);
        } else {
            main1UedRefreshLayout.setEnableLoadMore(false);
        }

        adapter.updateData(allOrder);
    }
}
