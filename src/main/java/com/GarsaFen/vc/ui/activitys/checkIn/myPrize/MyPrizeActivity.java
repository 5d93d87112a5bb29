/*
 * Shows the user's check-in prizes as a paged, pull-to-refresh list. The screen asks
 * MyPrizePresenter for a page, and the presenter calls back myPrizeList with that page. Refresh
 * and load-more change the page number kept in pageindex, and that number decides whether the
 * incoming page replaces the shown rows or is appended to them. Each row is drawn in one of three
 * layouts, chosen by the entity's type and, for type 1, by its state.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.myPrize;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.checkIn.myPrize.store.ExchangeStoreActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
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
 * 签到 - 我的奖品
 */
public class MyPrizeActivity extends BaseActivity<MyPrizePresenter> implements IMyPrizeView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_my_prize)
    RecyclerView listMyPrize;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Built in bindEvent. It is always handed the whole of myPrizeEntities, not just the newest
     * page.
     */
    private SlimAdapter adapter;
    /**
     * Holds every row loaded so far across pages. myPrizeList clears it for page 1 and appends to
     * it for later pages.
     */
    private List<MyPrizeEntity> myPrizeEntities = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_prize);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("我的奖品");

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting page 1 makes myPrizeList clear the old rows before it adds the fresh
                // ones.
                pageindex = 1;
                presenter.myPrizeList(pageindex);
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request. If that request fails, the
                // presenter delivers an empty list, which turns load-more off.
                pageindex++;
                presenter.myPrizeList(pageindex);
            }
        });

        adapter = SlimAdapter.create()
                .register(R.layout.item_my_prize, new SlimInjector<MyPrizeEntity>() {
                    @Override
                    public void onInject(final MyPrizeEntity data, IViewInjector injector) {

                        // Every branch sets the visibility of both ll_youhuiquan and ll_jiangpin.
                        // RecyclerView reuses row views, so a row must not keep the layout of
                        // whatever item it showed before.
                        if (data.getType()==1) {
                            injector
                                    .gone(R.id.ll_youhuiquan)
                                    .visible(R.id.ll_jiangpin)
                                    .text(R.id.tv_jiangpin_name, data.getPrize_name())
                                    .text(R.id.tv_jiangpin_duihuanma, "兑换码：" + data.getCode());
                            // The image URL goes through StringUtils2.normalizeUrl first. The
                            // placeholder shows until the image loads or if it fails.
                            ImageView imgJiangpin = (ImageView) injector.findViewById(R.id.img_jiangpin);
                            ImageOptions options = ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.getImg_url()));
                            options.placeholder(R.mipmap.zhanwei2);
                            ImageLoader2.load(MyPrizeActivity.this, imgJiangpin, options);

                            // State 2 is an expired prize. It gets a marker image, grey text and a
                            // "valid until" date, and the exchange-store link is hidden.
                            if (data.getState() == 2) {//已失效
                                injector
                                        .image(R.id.img_jiangpin_state, R.mipmap.dw_yishixiao)
                                        .visible(R.id.img_jiangpin_state)
                                        .gone(R.id.tv_duihuanmendian)
                                        .textColor(R.id.tv_jiangpin_name, Color.parseColor("#999999"))
                                        .textColor(R.id.tv_jiangpin_duihuanma, Color.parseColor("#999999"))
                                        .textColor(R.id.tv_duihuanshuoming, Color.parseColor("#999999"))
                                        .text(R.id.tv_duihuanshuoming, "有效期至" + data.getExpir_time());

                            } else if (data.getState() == 1) {//已兑换
                                // State 1 is a redeemed prize. It has the same grey styling, but
                                // its content text replaces the expiry date.
                                injector
                                        .image(R.id.img_jiangpin_state, R.mipmap.dw_yiduihuan2)
                                        .visible(R.id.img_jiangpin_state)
                                        .gone(R.id.tv_duihuanmendian)
                                        .textColor(R.id.tv_jiangpin_name, Color.parseColor("#999999"))
                                        .textColor(R.id.tv_jiangpin_duihuanma, Color.parseColor("#999999"))
                                        .textColor(R.id.tv_duihuanshuoming, Color.parseColor("#999999"))
                                        .text(R.id.tv_duihuanshuoming, data.getContent());

                            } else {//未使用

                                // Any other state counts as unused. The text is dark, the status
                                // marker is only made invisible so the layout keeps its space, and
                                // the store link is shown and wired up.
                                injector
                                        .invisible(R.id.img_jiangpin_state)
                                        .visible(R.id.tv_duihuanmendian)
                                        .textColor(R.id.tv_jiangpin_name, Color.parseColor("#0E0E0E"))
                                        .textColor(R.id.tv_jiangpin_duihuanma, Color.parseColor("#0E0E0E"))
                                        .textColor(R.id.tv_duihuanshuoming, Color.parseColor("#0E0E0E"))
                                        .text(R.id.tv_duihuanshuoming, "有效期至" + data.getExpir_time())
                                        .clicked(R.id.tv_duihuanmendian, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Opens the exchange store with this prize's
                                                // activity id and prize id as extras, under the keys
                                                // "actId" and "prizeID".
                                                ActivityLauncher.startActivity(ExchangeStoreActivity.class, new ActivityLauncher.IntentCallback() {
                                                    @Override
                                                    public void with(Intent intent) {
                                                        intent.putExtra("actId", data.getAct_id());
                                                        intent.putExtra("prizeID", data.getPrize_id());
                                                    }
                                                });
                                            }
                                        });

                            }
                        } else if (data.getType()==2) {
                            // Type 2 is a gift. It uses the compact layout with the gift icon and
                            // the prize name.
                            injector
                                    .visible(R.id.ll_youhuiquan)
                                    .gone(R.id.ll_jiangpin)
                                    .image(R.id.ivItem, R.mipmap.dw_liwu)
                                    .text(R.id.tv_youhuiquan_shuoming, data.getPrize_name());
                        }else {
                            // Any type other than 1 or 2 is treated as a red envelope. A null or
                            // empty bonus_amount shows only the name; otherwise it shows amount,
                            // "元" and name, for example "5" and "Coupon" give "5元Coupon".
                            injector
                                    .visible(R.id.ll_youhuiquan)
                                    .gone(R.id.ll_jiangpin)
                                    .image(R.id.ivItem, R.mipmap.dw_prize_hongbao)
                                    .text(R.id.tv_youhuiquan_shuoming,data.getBonus_amount()==null || data.getBonus_amount().isEmpty() ? data.getPrize_name() : data.getBonus_amount()+"元"+data.getPrize_name());
                        }
                    }
                });

        listMyPrize.setLayoutManager(new LinearLayoutManager(this));
        listMyPrize.setAdapter(adapter);

        // The first load uses whatever pageindex holds when the screen starts.
        presenter.myPrizeList(pageindex);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Called by the presenter on both success and failure, with an empty list on failure. That way
     * the refresh and load-more animations always stop.
     */
    @Override
    public void myPrizeList(List<MyPrizeEntity> mPrizeEntities) {
        // The view fields are null-checked because the binding's unbind sets them to null.
        if (listMyPrize != null && listMyPrize.getVisibility() == View.GONE) {
            listMyPrize.setVisibility(View.VISIBLE);
        }
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }

        // A refresh has set pageindex back to 1, so the old rows are dropped before the new page
        // is appended.
        if (pageindex == 1) {
            myPrizeEntities.clear();
        }
        myPrizeEntities.addAll(mPrizeEntities);

        if (smartRefreshLayout != null) {
            // Load-more stays on only when the page is a non-empty multiple of pagesize. With
            // pagesize 10, a page of 10 items keeps it on, while 7 items or 0 items turn it off,
            // since a short page means there is nothing further to fetch.
            if (mPrizeEntities.size() > 0 && mPrizeEntities.size() % pagesize == 0) {
                smartRefreshLayout.setEnableLoadMore(true);
            } else {
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }
        // Passes the whole accumulated list, so the adapter always reflects every page loaded so
        // far.
        adapter.updateData(myPrizeEntities);
    }

    @Override
    protected MyPrizePresenter createPresenter() {
        return new MyPrizePresenter(this);
    }
}
