/*
 * Shows a paged list of health advisory articles with pull-to-refresh and load-more, fetched
 * through AdvisoryPresenter. bindEvent sets up the adapter and listeners, fires the first request
 * and covers the list with a shimmering skeleton. getAdvisoryListView then receives every page,
 * including an empty one on error, and merges it into lists. The inherited pageindex is the shared
 * cursor: refresh resets it to 1, load-more increments it, and the response handler uses it to
 * decide whether to replace or append. The isB2C intent extra picks which endpoint search and the
 * detail screen use.
 */
package com.GarsaFen.vc.ui.advisory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.advisory.details.AdvisoryDetailsActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class AdvisoryListActivity extends BaseActivity<AdvisoryPresenter> implements IAdvisoryView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_parent)
    RelativeLayout llParent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.main1_ued_refreshLayout)
    SmartRefreshLayout main1UedRefreshLayout;
    SkeletonScreen skeletonScreen;
    SlimAdapter slimAdapter;
    List<AdvisoryItemEntity> lists = new ArrayList<>();

    /**
     * Always sends an empty keyword. The isB2C extra (default false) routes to the B2C variant;
     * otherwise the plain list request is used.
     */
    private void search() {
        if (getIntent().getBooleanExtra("isB2C", false)) {
            presenter.requestAdvisoryListB2CPresenter("", pageindex);
        } else {
            presenter.requestAdvisoryListPresenter("", pageindex);
        }
    }

    @Override
    protected void bindEvent() {
        title.setText("健康资讯");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.fxm2_sousuo2);

        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_advisory_list_item, new SlimInjector<AdvisoryItemEntity>() {
                    @Override
                    public void onInject(AdvisoryItemEntity data, IViewInjector injector) {
                        injector.text(R.id.tv_name, data.title);
                        injector.text(R.id.tv_date, data.date);
                        injector.text(R.id.tv_see, String.valueOf(data.seeNum));
                        ImageLoader2.load(AdvisoryListActivity.this, (ImageView) injector.findViewById(R.id.iv_pic), ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.image)));
                        // A tap bumps the displayed view count locally, opens the detail screen
                        // with the same isB2C flag, and redraws the list so the new count shows.
                        injector.clicked(R.id.ll_layout, v -> {
                            data.seeNum++;
                            AdvisoryDetailsActivity.startUp(data.id, getIntent().getBooleanExtra("isB2C", false));
                            slimAdapter.notifyDataSetChanged();
                        });

                    }
                });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(slimAdapter);
        // The list stays hidden until the first response arrives, when getAdvisoryListView makes
        // it visible.
        rvList.setVisibility(View.GONE);
        main1UedRefreshLayout.setOnRefreshListener(refreshlayout -> {
            pageindex = 1;
            search();
            // Re-enables load-more, which a short earlier page may have switched off.
            main1UedRefreshLayout.setEnableLoadMore(true);
        });
        main1UedRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            pageindex++;
            search();
        });

        search();

        // The skeleton stands in for rvList with 10 frozen, shimmering rows of the loading layout
        // on a 1200 ms animation, until the first page's handler hides it.
        RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(rvList);
        builder.adapter(slimAdapter);
        builder.shimmer(true);
        builder.angle(0);

        builder.color(R.color.white);
        builder.frozen(true);
        builder.duration(1200);
        builder.count(10);

        builder.load(R.layout.item_advisory_list_item_loading);

        skeletonScreen = builder.show();
    }

    @Override
    public void getAdvisoryListView(List<AdvisoryItemEntity> data) {
        if (rvList.getVisibility() == View.GONE) {
            rvList.setVisibility(View.VISIBLE);
        }
        // end whichever pull action is still running
        if (main1UedRefreshLayout != null && main1UedRefreshLayout.isRefreshing()) {
            main1UedRefreshLayout.finishRefresh();
        }
        if (main1UedRefreshLayout != null && main1UedRefreshLayout.isLoading()) {
            main1UedRefreshLayout.finishLoadMore();
        }

        // Page 1 means a fresh load or refresh, so old rows are dropped before the new ones are
        // added.
        if (pageindex == 1) {
            lists.clear();
        }
        // a short page means there is nothing more to load
        if (data.size() < 10) {
            main1UedRefreshLayout.setEnableLoadMore(false);
        }
        lists.addAll(data);
        slimAdapter.updateData(lists);
        if (pageindex == 1) {
            // Only page 1 hides the skeleton, and the hide is posted 100 ms later instead of
            // running at once.
            rvList.postDelayed(() -> {
                skeletonScreen.hide();

            }, 100);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only inflates and binds views; listeners and the first request are set up in bindEvent.
        setContentView(R.layout.activity_advisioy_list);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_right:
                // The search icon opens AdvisorySearchActivity, which always uses the non-B2C
                // search request.
                ActivityLauncher.startActivity(AdvisorySearchActivity.class);
                break;
        }
    }

    @Override
    protected AdvisoryPresenter createPresenter() {
        return new AdvisoryPresenter(this);
    }

}
