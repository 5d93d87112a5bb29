/*
 * Shows a searchable two-column grid of points-mall goods for the company passed in the
 * "companyId" extra. Every load calls presenter.pointsGoodsSearch with companyId, isTop, a flag
 * and the current search text, whether it is the first load, an IME search, a pull-to-refresh or a
 * tab switch. The flag is true only on the click that selects the llSort tab. Each result comes
 * back through sendGoodsList, which clears the skeleton, the loading indicator and the refresh
 * spinner before it replaces the adapter data. With no companyId, no request is ever sent.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.List;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.pointsMall.detail.PointsDetailActivity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.KeyboardUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class PointsListActivity extends BaseActivity<PointsListPresenter> implements PointsListView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClean)
    ImageView ivClean;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ivCommend)
    ImageView ivCommend;
    @BindView(R.id.tvCommend)
    TextView tvCommend;
    @BindView(R.id.llCommend)
    LinearLayout llCommend;
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.llSort)
    LinearLayout llSort;

    /**
     * Shared by the grid, the skeleton screen and the item-click handler.
     */
    private MyAdapter adapter;
    /**
     * True while the llCommend tab is selected and false for llSort. It starts true and is sent
     * with every search.
     */
    private boolean isTop = true;
    /**
     * True only from skeleton creation until the first sendGoodsList, so the skeleton is hidden
     * exactly once.
     */
    private boolean isLoadingShow;
    /**
     * Stays null when companyId is empty, because the skeleton is built only after that check;
     * isLoadingShow guards its single use.
     */
    private SkeletonScreen skeletonScreen;
    /**
     * Read once in bindEvent from the launch intent. It may be null, which every request site
     * checks with TextUtils.isEmpty.
     */
    private String companyId;

    /**
     * Launches this screen through ActivityLauncher, storing companyId under the "companyId" key
     * that bindEvent reads back.
     */
    public static void startUp(String companyId) {
        ActivityLauncher.start(PointsListActivity.class, (Intent intent) -> {
            intent.putExtra("companyId", companyId);
        });
    }

    @Override
    protected PointsListPresenter createPresenter() {
        return new PointsListPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, or the @BindView fields would find
        // no views.
        setContentView(R.layout.points_list_activity);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.clo_f6f6f6));
        ButterKnife.bind(this);
    }

    @Override
    protected void bindEvent() {
        companyId = getIntent().getStringExtra("companyId");
        adapter = new MyAdapter();
        // A blank 10dp footer leaves space under the last row of the grid.
        View footerView = new View(this);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10f)));
        adapter.setFooterView(footerView);

        adapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(adapter);

        // The adapter shows this view whenever its data is empty, including after a search with no
        // hits. Its llService row opens OrderDetailsActivity.goKf.
        View emptyView = View.inflate(this, R.layout.points_list_empty, null);
        emptyView.findViewById(R.id.llService).setOnClickListener(v -> {
            OrderDetailsActivity.goKf(PointsListActivity.this, 2, 0, "", "", "", "", "", "", "");
        });
        adapter.setEmptyView(emptyView);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the search box holds text.
                if (TextUtils.isEmpty(s))
                    ivClean.setVisibility(View.GONE);
                else
                    ivClean.setVisibility(View.VISIBLE);
            }
        });

        // Handles only the IME search action and always consumes it. With no companyId it returns
        // without loading or hiding the keyboard.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(companyId))
                    return true;
                showLoading();
                presenter.pointsGoodsSearch(companyId, isTop, false, etSearch.getText().toString());
                KeyboardUtil.hideKeyboard(etSearch);
                return true;
            }
            return false;
        });

        // Refresh reloads with the current tab and text, passing false as the flag even when
        // llSort is selected.
        refresh.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> {
            // Without a request sendGoodsList would never run, so the spinner is stopped here
            // directly; otherwise sendGoodsList stops it.
            if (TextUtils.isEmpty(companyId)) {
                refresh.finishRefresh();
                return;
            }

            presenter.pointsGoodsSearch(companyId, isTop, false, etSearch.getText().toString());
        });

        // The lambda's adapter parameter shadows the field, hence this.adapter. The item's ivTitle
        // view is handed on together with goodsId and img.
        adapter.setOnItemClickListener((adapter, view, position) -> {
                    PointsDetailActivity.startUp(this.adapter.getItem(position).getGoodsId(), this.adapter.getItem(position).getImg(), PointsListActivity.this, this.adapter.getViewByPosition(position, R.id.ivTitle));
                }
        );

        // Without companyId the screen shows only the empty view, with no skeleton and no request.
        if (TextUtils.isEmpty(companyId))
            return;

        // Set before the skeleton is shown, so that sendGoodsList knows to hide it.
        isLoadingShow = true;
        // A placeholder of 10 shimmering item layouts with a 1200 ms duration, backed by the real
        // adapter until the first result arrives.
        RecyclerViewSkeletonScreen.Builder build = Skeleton.bind(rvList);
        build.adapter(adapter);//设置骨架屏的adapter
        build.shimmer(true);
        build.angle(0);
        build.color(R.color.white);//设置页面的背景
        build.frozen(true);
        build.duration(1200);
        build.count(10);
        build.load(R.layout.item_framgnet_main_home_item_product2_loading);//骨架屏itemId
        skeletonScreen = build.show();

        // The initial load uses the default tab (isTop true) and whatever text the search box
        // holds.
        presenter.pointsGoodsSearch(companyId, isTop, false, etSearch.getText().toString());
    }

    @OnClick({
            R.id.ivBack,
            R.id.ivClean,
            R.id.llCommend,
            R.id.llSort
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivClean:
                etSearch.setText("");
                break;
            case R.id.llCommend:
                // Acts only when this tab is not already selected, judged by its indicator's
                // visibility, so tapping the selected tab again does nothing. The selected tab
                // gets 15sp bold text and a visible indicator, and the other tab gets 14sp plain
                // text and an invisible one.
                if (ivCommend.getVisibility() == View.INVISIBLE) {
                    isTop = true;
                    tvCommend.setTextSize(15f);
                    tvCommend.setTypeface(Typeface.DEFAULT_BOLD);
                    ivCommend.setVisibility(View.VISIBLE);
                    tvSort.setTextSize(14f);
                    tvSort.setTypeface(Typeface.DEFAULT);
                    ivSort.setVisibility(View.INVISIBLE);

                    // Returning here leaves the tab restyled but the list unchanged.
                    if (TextUtils.isEmpty(companyId))
                        return;
                    showLoading();
                    presenter.pointsGoodsSearch(companyId, isTop, false, etSearch.getText().toString());
                }
                break;
            case R.id.llSort:
                // Mirrors the llCommend case, except that the request is sent with true as its
                // third argument.
                if (ivSort.getVisibility() == View.INVISIBLE) {
                    isTop = false;
                    tvCommend.setTextSize(14f);
                    tvCommend.setTypeface(Typeface.DEFAULT);
                    ivCommend.setVisibility(View.INVISIBLE);
                    tvSort.setTextSize(15f);
                    tvSort.setTypeface(Typeface.DEFAULT_BOLD);
                    ivSort.setVisibility(View.VISIBLE);

                    if (TextUtils.isEmpty(companyId))
                        return;
                    showLoading();
                    presenter.pointsGoodsSearch(companyId, isTop, true, etSearch.getText().toString());
                }
                break;
        }
    }

    /**
     * Receives each search result. dismissLoading runs unconditionally, even after a refresh that
     * never showed the loading indicator.
     */
    @Override
    public void sendGoodsList(List<PointsListBean> data) {
        dismissLoading();
        // When isLoadingShow is true, skeletonScreen has been built, since both are set only after
        // the companyId check.
        if (isLoadingShow) {
            isLoadingShow = false;
            skeletonScreen.hide();
        }

        if (refresh.isRefreshing())
            refresh.finishRefresh();

        // setNewData replaces the whole list rather than appending to it, and an empty list brings
        // up the empty view.
        adapter.setNewData(data);
    }


    /**
     * Binds one PointsListBean per grid cell from points_list_item: its picture, name, stock and
     * price line.
     */
    private class MyAdapter extends BaseQuickAdapter<PointsListBean, BaseViewHolder> {

        private MyAdapter() {
            super(R.layout.points_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, PointsListBean item) {
            // The image URL is normalized first. The same placeholder shows while loading and on
            // failure, and the image is center-cropped into ivTitle.
            DrawableRequestBuilder<String> load = Glide.with(PointsListActivity.this)
                    .load(StringUtils2.normalizeUrl(item.getImg()));
            load.centerCrop();
            load.placeholder(R.mipmap.zhanwei2);
            load.error(R.mipmap.zhanwei2);
            load.into((ImageView) helper.getView(R.id.ivTitle));

            SpannableStringBuilder builder;

            // The price line has four forms. A usePoint of "1" shows only the points: a point of
            // "500" gives 500 at size 18 followed by 积分.
            if (TextUtils.equals("1",item.getUsePoint())){//纯积分
                SimplifySpanBuild builder1 = new SimplifySpanBuild();
                builder1.append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(item.getPoint(), 0, 18));
                builder1.append("积分");
                builder = builder1.build();
            } else if (item.getShopPrice().isEmpty()) {//纯积分
                SimplifySpanBuild builder1 = new SimplifySpanBuild();
                builder1.append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(item.getPoint(), 0, 18));
                builder1.append("积分");
                builder = builder1.build();
            } else if (item.getShopPrice().contains(".")) {//有定点
                // The limit of -1 keeps a trailing empty part, so "12." yields an empty second
                // element that the next line turns into "00", giving ¥12.00+.
                String[] split = item.getShopPrice().split("\\.", -1);
                if (split[1].isEmpty()) split[1] = "00";
                SimplifySpanBuild builder1 = new SimplifySpanBuild();
                builder1.append("¥");
                builder1.append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(split[0], 0, 16));
                builder1.append("." + split[1] + "+");
                builder1.append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(item.getPoint(), 0, 16));
                builder1.append("积分");
                builder = builder1.build();
            } else {//无定点
                SimplifySpanBuild builder1 = new SimplifySpanBuild();
                builder1.append("¥");
                builder1.append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(item.getShopPrice(), 0, 18));
                builder1.append(".00+");
                builder1.append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(item.getPoint(), 0, 18));
                builder1.append("积分");
                builder = builder1.build();
            }

            // The stock is placed between the 剩余 and 份 strings, and the price is set as a span so
            // that its sizes are kept.
            helper.setText(R.id.tvTitle, item.getGoodsName())
                    .setText(R.id.tvLast, "剩余" + item.getGoodsStock() + "份")
                    .setText(R.id.tvPrice, builder);
        }
    }

}
