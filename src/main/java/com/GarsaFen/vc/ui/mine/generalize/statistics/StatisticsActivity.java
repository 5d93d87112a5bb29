/*
 * Shows a paged list of either registered users or orders for a promotion statistic, chosen by the
 * source extra. StatrtUp packs the parameters into the launching Intent. bindEvent reads them,
 * registers the matching SlimAdapter row type, wires pull-to-refresh and load-more to the
 * presenter and requests the first page. The presenter answers through myExtensionMobile or
 * registerMember, which add the page to the matching list, stop the spinner and decide whether
 * more pages may exist. pageindex is the shared page cursor: refresh resets it to 1, load-more
 * increments it, and the callbacks clear their list when it is 1.
 */
package com.GarsaFen.vc.ui.mine.generalize.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mine.generalize.bill.BillFragment;
import com.lorriria.lib.util.ActivityLauncher;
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
 * 功能：推广统计列表
 */
public class StatisticsActivity extends BaseActivity<StatisticsPresenter> implements IStatisticslView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.rfreshLayout)
    SmartRefreshLayout rfreshLayout;
    private SlimAdapter adapter;
    private String keyword;
    private String term;
    private String title;
    /**
     * Matters only for order rows: 2 shows the money column and any other value hides it.
     */
    private int type;
    // 1：注册会员列表，其他：订单列表
    private int source;

    /**
     * Register rows collected across pages; the adapter is handed this whole list after each page.
     */
    private List<StatisticsRegisterEntity.AllUserBean> statisticsRegisterEntities = new ArrayList<>();

    /**
     * Static entry point. The values become Intent extras that bindEvent reads back, with source
     * and type defaulting to 0 if they are absent.
     */
    public static void StatrtUp(int source, int type, String term, String keyword, String title) {

        ActivityLauncher.startActivity(StatisticsActivity.class, new ActivityLauncher.IntentCallback() {
            @Override
            public void with(Intent intent) {
                intent.putExtra("source", source);
                intent.putExtra("type", type);
                intent.putExtra("term", term);
                intent.putExtra("keyword", keyword);
                intent.putExtra("title", title);
            }
        });
    }

    private List<StatisticsOrderEntity> statisticsOrderEntities = new ArrayList<>();

    @Override
    protected void bindEvent() {
        source = getIntent().getIntExtra("source", 0);
        type = getIntent().getIntExtra("type", 0);

        term = getIntent().getStringExtra("term");
        keyword = getIntent().getStringExtra("keyword");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        // The adapter registers only one row type, so it can render only the list this source
        // requests.
        if (source == 1) {
            adapter = SlimAdapter.create()
                    .register(R.layout.item_statistics_register, new SlimInjector<StatisticsRegisterEntity.AllUserBean>() {
                        @Override
                        public void onInject(StatisticsRegisterEntity.AllUserBean data, IViewInjector injector) {
                            String phone = data.getMobile();
                            // An 11-character number is masked to its first three and last four
                            // characters around four asterisks. Any other value, including empty
                            // or null, is shown as it is.
                            injector.text(R.id.tv_phone, !TextUtils.isEmpty(phone) && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7, 11) : phone);
                            injector.text(R.id.tv_time, data.getReg_time());
                        }
                    });
        } else {
            adapter = SlimAdapter.create().register(R.layout.item_statistics_order, new SlimInjector<StatisticsOrderEntity>() {
                @Override
                public void onInject(StatisticsOrderEntity data, IViewInjector injector) {
                    injector.text(R.id.tv_state, "订单号：" + BillFragment.getORderNumber(data.getOrder_sn()));
                    injector.text(R.id.tv_time, data.getPay_time());
                    injector.text(R.id.tv_phone, data.getMobile());
                    if (type == 2) {
                        injector.visible(R.id.tv_money);
                        injector.text(R.id.tv_money, data.getChange_money());
                    } else {
                        injector.gone(R.id.tv_money);
                    }

                }
            });
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        rfreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so that the callback replaces the list instead of
                // appending to it.
                pageindex = 1;
                if (source == 1) {
                    presenter.myExtensionMobile(keyword, term, pageindex + "", pagesize + "");
                } else {
                    presenter.registerMember(term, pageindex + "", pagesize + "");
                }
            }
        });
        rfreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page cursor advances before the request is sent.
                pageindex++;
                if (source == 1) {
                    presenter.myExtensionMobile(keyword, term, pageindex + "", pagesize + "");
                } else {
                    presenter.registerMember(term, pageindex + "", pagesize + "");
                }

            }
        });
        // The initial load uses the current pageindex, and only the register request carries the
        // keyword.
        if (source == 1) {
            presenter.myExtensionMobile(keyword, term, pageindex + "", pagesize + "");
        } else {
            presenter.registerMember(term, pageindex + "", pagesize + "");
        }

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_statistics);
    }

    @Override
    protected StatisticsPresenter createPresenter() {
        return new StatisticsPresenter(this);
    }

    @Override
    public void myExtensionMobile(StatisticsRegisterEntity statisticsRegisterEntity) {
        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the collected rows; later pages append to them.
        if (pageindex == 1) {
            statisticsRegisterEntities.clear();
        }
        statisticsRegisterEntities.addAll(statisticsRegisterEntity.getAllUser());
        // Either spinner is stopped, whichever gesture started the request.
        if (rfreshLayout != null && rfreshLayout.isRefreshing()) {
            rfreshLayout.finishRefresh();
        }
        if (rfreshLayout != null && rfreshLayout.isLoading()) {
            rfreshLayout.finishLoadMore();
        }
        // More pages are assumed only when this page holds a positive multiple of 10 rows. 10 or
        // 20 rows keep load-more on, while 7 or 0 turn it off.
        if (statisticsRegisterEntity.getAllUser().size() > 0 && statisticsRegisterEntity.getAllUser().size() % 10 == 0) {
            rfreshLayout.setEnableLoadMore(true);
        } else {
            rfreshLayout.setEnableLoadMore(false);
        }
        adapter.updateData(statisticsRegisterEntities);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void registerMember(List<StatisticsOrderEntity> statisticsOrderEntity) {
        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (pageindex == 1) {
            statisticsOrderEntities.clear();
        }
        statisticsOrderEntities.addAll(statisticsOrderEntity);
        if (rfreshLayout != null && rfreshLayout.isRefreshing()) {
            rfreshLayout.finishRefresh();
        }
        if (rfreshLayout != null && rfreshLayout.isLoading()) {
            rfreshLayout.finishLoadMore();
        }
        if (statisticsOrderEntity.size() > 0 && statisticsOrderEntity.size() % 10 == 0) {
            rfreshLayout.setEnableLoadMore(true);
        } else {
            rfreshLayout.setEnableLoadMore(false);
        }
        adapter.updateData(statisticsOrderEntities);
    }
}
