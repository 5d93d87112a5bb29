/*
 * Shows one filtered, paged list of point records for a member card and keeps it in step with
 * pull-to-refresh and load-more. Arguments set by newInstance supply the card and filter type.
 * bindEvent wires the adapter and listeners and requests the first page, and the presenter answers
 * through getScoreListView or getScoreListErrorView. The page counter decides whether a result
 * replaces or extends scorceItemEnties, and each successful response is also posted on EventBus
 * for a subscriber to show the points total.
 */
package com.GarsaFen.vc.ui.mine.score;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseFragment;
import com.GarsaFen.vc.common.util.StringUtils2;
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

import org.greenrobot.eventbus.EventBus;

public class ScoreFragment extends BaseFragment<ScorePresenter> implements IScoreView {

    /**
     * Bundle key for the filter type; the member card uses the literal key "member_card".
     */
    private static final String TYPE_SCORE = "type";

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.main1_ued_refreshLayout)
    SmartRefreshLayout main1UedRefreshLayout;
    SlimAdapter simpleAdapter;
    private Unbinder unbinder;
    /**
     * Accumulated records across loaded pages; this is the list the adapter is given on every
     * update.
     */
    List<ScorceItemEntity.ListBean> scorceItemEnties = new ArrayList<>();

    @Override
    protected void initData() {

    }

    /**
     * Called from initViewsAndEvents; needs the ButterKnife fields set, since it uses rvList and
     * the refresh layout directly.
     */
    protected void bindEvent() {

        simpleAdapter = SlimAdapter.create()
                .register(R.layout.item_score_list_item, new SlimInjector<ScorceItemEntity.ListBean>() {
                    @Override
                    public void onInject(ScorceItemEntity.ListBean data, IViewInjector injector) {
                        // isOnline "1" shows iv_offline and "0" hides it while keeping its space;
                        // any other value leaves its visibility as it was.
                        if (TextUtils.equals(data.isOnline, "1")) {
                            injector.visible(R.id.iv_offline);
                        } else if (TextUtils.equals(data.isOnline, "0")) {
                            injector.invisible(R.id.iv_offline);
                        }
                        injector.text(R.id.tv_date, data.date);
                        injector.text(R.id.tv_name, data.source);
                        // Deductions are marked by state "-1": score "50" renders as "-50" in
                        // grey, and any other state renders as "+50" in the brown tone.
                        if (TextUtils.equals(data.state, "-1")) {
                            injector.text(R.id.tv_score, "-" + data.score);
                            injector.textColor(R.id.tv_score, Color.parseColor("#7d7d7d"));
                        } else {
                            injector.text(R.id.tv_score, "+" + data.score);
                            injector.textColor(R.id.tv_score, Color.parseColor("#b28b6a"));
                        }
                        ImageView ivPic = (ImageView) injector.findViewById(R.id.iv_pic);
                        FragmentActivity activity = getActivity();
                        // The image URL is normalised before loading, with wodejifen_qita set as
                        // the placeholder.
                        ImageOptions options = ImageOptions.create(StringUtils2.normalizeUrl(data.image));
                        options.placeholder(R.mipmap.wodejifen_qita);
                        ImageLoader2.load(activity, ivPic, options);
                    }
                });
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(simpleAdapter);

        main1UedRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, which makes getScoreListView clear the old records
                // before adding the new ones.
                page = 1;
                presenter.requestScoreListPresenter(getArguments().getString("member_card")
                        ,getArguments().getString(TYPE_SCORE)
                        ,page);
            }

        });
        main1UedRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter advances before the request; getScoreListErrorView steps it back if
                // this load fails, so a retry asks for the same page.
                page++;
                presenter.requestScoreListPresenter(getArguments().getString("member_card")
                        ,getArguments().getString(TYPE_SCORE)
                        ,page);
            }
        });

        presenter.requestScoreListPresenter(getArguments().getString("member_card")
                ,getArguments().getString(TYPE_SCORE)
                ,page);
    }




    @Override
    public void getScoreListView(ScorceItemEntity entity) {
        // Both indicators are stopped whichever gesture triggered the request. The null checks
        // cover a response arriving after the views are unbound.
        if (main1UedRefreshLayout != null && main1UedRefreshLayout.isRefreshing()) {
            main1UedRefreshLayout.finishRefresh();
        }
        if (main1UedRefreshLayout != null && main1UedRefreshLayout.isLoading()) {
            main1UedRefreshLayout.finishLoadMore();
        }
        if (page ==1){
            scorceItemEnties.clear();
        }
        scorceItemEnties.addAll(entity.list);
        // Load-more stays enabled only when the page came back as a non-empty multiple of 10,
        // matching the page size of 10: 10 records enable it, while 7 or 0 disable it.
        if (entity.list.size()>0&&entity.list.size()%10==0){
            main1UedRefreshLayout.setEnableLoadMore(true);
        }else {
            main1UedRefreshLayout.setEnableLoadMore(false);
        }
        simpleAdapter.updateData(scorceItemEnties);
        // The whole response is posted so a subscriber such as ScoreListActivity.getScoreDetails
        // can show its score total.
        EventBus.getDefault().post(entity);
    }

    @Override
    public void getScoreListErrorView() {
        if (main1UedRefreshLayout.isLoading()) {
            // Only a failed load-more is undone here; a failed refresh leaves page at 1, and
            // records already loaded stay in scorceItemEnties.
            page--;
        }
        main1UedRefreshLayout.finishRefresh();
        main1UedRefreshLayout.finishLoadMore();
        simpleAdapter.showError();
    }

    /**
     * Each instance is fixed to one filter type and member card, read back from the arguments on
     * every request.
     */
    public static ScoreFragment newInstance(String type,String member_card) {
        Bundle args = new Bundle();
        args.putString(TYPE_SCORE, type);
        args.putString("member_card", member_card);
        ScoreFragment fragment = new ScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * @return 当前的布局文件
     */
    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_score_list;
    }


    @Override
    protected void initViewsAndEvents() {
        bindEvent();
    }

    @Override
    protected ScorePresenter createPresenter() {
        return new ScorePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            // Setting it to null after unbinding keeps a second onDestroyView from calling unbind
            // again, which would throw.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

}
