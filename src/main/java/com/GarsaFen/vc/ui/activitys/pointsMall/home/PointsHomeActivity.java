/*
 * Shows the points-mall home screen: a header of shortcut entries over a list of goods for the
 * current city, with each goods row showing its price in points or cash plus points. bindEvent
 * shows the city in CApp.cityText and, unless it is still the "选择城市" placeholder, asks
 * PointsHomePresenter for that city's goods; it also asks CityListPresenter for the list of
 * selectable cities. Goods arrive in sendGoodsList, which stores the response in homeBean for the
 * click handlers and fills the adapter. Picking a city in ChooseCityActivity comes back through
 * onActivityResult and reloads the goods.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.chooseCity.ChooseCityActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.List.PointsListActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.List.PointsListBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.detail.PointsDetailActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.list.IntegralOrderlistActivity;
import com.GarsaFen.vc.ui.baidumap.CityListEntity;
import com.GarsaFen.vc.ui.baidumap.CityListPresenter;
import com.GarsaFen.vc.ui.baidumap.ICityListView;
import com.GarsaFen.vc.ui.mine.address.AddressListEntity;
import com.GarsaFen.vc.ui.mine.address.AddressManagerListActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.mine.score.ScoreListActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PointsHomeActivity extends BaseActivity<PointsHomePresenter> implements PointsHomeView, ICityListView {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivTitle)
    ImageView ivTitle;
    @BindView(R.id.ivIntegral)
    ImageView ivIntegral;
    @BindView(R.id.llIntegral)
    LinearLayout llIntegral;
    @BindView(R.id.ivAddress)
    ImageView ivAddress;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.ivRecord)
    ImageView ivRecord;
    @BindView(R.id.llRecord)
    LinearLayout llRecord;
    @BindView(R.id.ivService)
    ImageView ivService;
    @BindView(R.id.llService)
    LinearLayout llService;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.rvHome)
    RecyclerView rvHome;
    @BindView(R.id.rlHome)
    RelativeLayout rlHome;
    private List<CityListEntity> cityList;


    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.points_home_activity);
        ButterKnife.bind(this);
        // The root layout is pulled up by the status bar height so its background runs under the
        // transparent status bar, and the back button is pushed down by the same height so it
        // stays below the bar.
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT, rlHome);
        StatusBarUtil.setStatusBarMode(this);

        // Lollipop and newer clear the translucent navigation flag; KitKat only ORs in the
        // translucent status flag, keeping the other window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlHome.getLayoutParams();
        params.setMargins(0, -ScreenUtils.getStatusBarHeight(this), 0, 0);
        rlHome.setLayoutParams(params);
        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) ivBack.getLayoutParams();
        params2.topMargin = ScreenUtils.getStatusBarHeight(this);
        // The header artwork comes from fixed drawables, so nothing here depends on the server
        // response.
        Glide.with(this).load(R.drawable.pic_back_white).into(ivBack);
        Glide.with(this).load(R.drawable.pic_points_home_search).into(ivSearch);
        Glide.with(this).load(R.drawable.pic_points_home_bg).into(ivBg);
        Glide.with(this).load(R.drawable.guanggao).into(ivTitle);
        Glide.with(this).load(R.drawable.pic_points_home_integral).into(ivIntegral);
        Glide.with(this).load(R.drawable.pic_points_home_address).into(ivAddress);
        Glide.with(this).load(R.drawable.pic_points_home_record).into(ivRecord);
        Glide.with(this).load(R.drawable.pic_points_home_service).into(ivService);

    }

    /**
     * Created in bindEvent; sendGoodsList uses it, so a response arriving before bindEvent would
     * hit a null field.
     */
    private MyAdapter adapter;

    @Override
    protected void bindEvent() {
        adapter = new MyAdapter();
        adapter.bindToRecyclerView(rvHome);
        // Turns off nested scrolling for the goods list.
        rvHome.setNestedScrollingEnabled(false);
        rvHome.setLayoutManager(new LinearLayoutManager(this));
        rvHome.setAdapter(adapter);
        // A tapped row opens the detail screen with the item's goods id and image, plus that row's
        // own ivTitle view found by position.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
                    PointsDetailActivity.startUp(adapter.getItem(position).getGoodsId(),
                            adapter.getItem(position).getImg(), this, adapter.getViewByPosition(position, R.id.ivTitle));
                }
        );
        // Filled later by addressCityListView; until that response arrives the city picker gets an
        // empty list.
        cityList = new ArrayList<>();
        //写城市数据
        tvLocation.setText(CApp.cityText);
        // While the text is still the placeholder, no goods request is made and the list stays
        // empty until a city is chosen. The city name is what gets sent as the request's
        // company_city value.
        if (!TextUtils.equals("选择城市", CApp.cityText)) {
            presenter.pointsGoodsList(CApp.cityText);
        }
        // cityPresenter is assigned only in createPresenter, so that must have run before this
        // line.
        cityPresenter.addressCityListPresenter();
    }

    @Override
    protected PointsHomePresenter createPresenter() {
        // Built here as a side effect so that it exists alongside the main presenter.
        cityPresenter = new CityListPresenter(this);
        return new PointsHomePresenter(this);
    }

    private CityListPresenter cityPresenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2, the one the location click uses, is handled; a cancelled picker
        // leaves the city and list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // The chosen name is shown and used for the request, but CApp.cityText is not
                    // changed here.
                    tvLocation.setText(data.getStringExtra("cityName"));
                    presenter.pointsGoodsList(data.getStringExtra("cityName"));
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.ivBack, R.id.ivSearch, R.id.llIntegral,
            R.id.llAddress, R.id.llService, R.id.tvLocation, R.id.llRecord, R.id.tvMore})
    public void onViewClicked(View view) {
        // Every click here, the back button included, first needs a stored token; without one the
        // login screen opens and nothing else happens.
        if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
            ActivityLauncher.startActivity(LoginActivity.class);

        } else {
            switch (view.getId()) {
                case R.id.ivBack:
                    finish();
                    break;
                case R.id.ivSearch:
                case R.id.tvMore:
                    // Reads homeBean once sendGoodsList has run. Before that, or for a null
                    // companyId, "" is sent.
                    PointsListActivity.startUp(homeBean == null || homeBean.getCompanyId()==null?"":homeBean.getCompanyId());
                    break;
                case R.id.llIntegral:
                    // If nothing is loaded yet or the loaded region has no member card, a toast
                    // says so and the score list is not opened.
                    if (homeBean == null || homeBean.getMemberCard() == null) {
                        ToastUtils.showToast("当前地区无会员卡");
                        return;
                    }
                    ActivityLauncher.startActivity(ScoreListActivity.class, intent -> {
                        intent.putExtra("member_card", homeBean.getMemberCard());
                        intent.putExtra("name_card", homeBean.getCompanyName() );
                        intent.putExtra("companyId",homeBean.getCompanyId());
                    });

                    break;
                case R.id.llAddress:
                    startActivity(new Intent(this, AddressManagerListActivity.class));
                    break;
                case R.id.llRecord:
                    startActivity(new Intent(this, IntegralOrderlistActivity.class));
                    break;
                case R.id.llService:
                    // Opens the service screen with type 2, 0 and empty strings for all the
                    // remaining fields.
                    OrderDetailsActivity.goKf(this, 2, 0, "", "", "", "", "", "", "");
                    break;
                case R.id.tvLocation:
                    // Sends the cached city list under "cityList"; the cast works because the
                    // field holds an ArrayList. Request code 2 matches onActivityResult.
                    startActivityForResult(new Intent(this, ChooseCityActivity.class).putExtra("cityList", (Serializable) cityList), 2);
                    break;
                default:
                    break;
            }

        }

    }


    @Override
    public void sendGoodsList(PointsHomeBean pointsListEntities) {
        // Each response replaces the previous one, so the click handlers always use the latest
        // city's member card and company.
        homeBean = pointsListEntities;
        adapter.setNewData(pointsListEntities.getGoodsList());
    }

    @Override
    public void addressCityListView(List<CityListEntity> list) {
        // Appends, so every response adds to the cities already held.
        cityList.addAll(list);
    }

    @Override
    public void addressList(List<AddressListEntity> list) {

    }

    /**
     * Null until the first goods response arrives.
     */
    private PointsHomeBean homeBean;

    /**
     * Each row uses points_home_item and is filled by convert.
     */
    private class MyAdapter extends BaseQuickAdapter<PointsListBean, BaseViewHolder> {
        private MyAdapter() {
            super(R.layout.points_home_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, PointsListBean item) {
            // The URL is normalised first; the same placeholder image is shown while loading and
            // when loading fails.
            DrawableRequestBuilder<String> request = Glide.with(PointsHomeActivity.this).load(StringUtils2.normalizeUrl(item.getImg()));
            request.centerCrop();
            request.placeholder(R.mipmap.zhanwei2);
            request.error(R.mipmap.zhanwei2);
            request.into((ImageView) helper.getView(R.id.ivTitle));


            SpannableStringBuilder spanStr;
            // usePoint "1" gives points only, e.g. point "200" shows as "200积分" with the number
            // set at size 16f.
            if (TextUtils.equals("1", item.getUsePoint())) {
                //完全使用积分
                SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
                spanBuilder.append(new SpecialTextUnit(item.getPoint(), 0, 16f));
                spanBuilder.append("积分");
                spanStr = spanBuilder.build();
            } else {
                //可以使用现金+积分

                if (item.getShopPrice().isEmpty()) {
                    SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
                    spanBuilder.append(new SpecialTextUnit(item.getPoint(), 0, 16f));
                    spanBuilder.append("积分");
                    spanStr = spanBuilder.build();
                } else if (item.getShopPrice().contains(".")) {
                    // The -1 limit keeps trailing empty parts, so "12." splits to ["12", ""] and
                    // the empty fraction becomes "00", giving "¥12.00+200积分". "12.5" gives
                    // "¥12.5+…", because a fraction that is present is not padded. Any parts after
                    // a second dot are dropped.
                    String[] strs = item.getShopPrice().split("\\.", -1);
                    if (strs[1].isEmpty()) strs[1] = "00";
                    SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
                    spanBuilder.append("¥");
                    spanBuilder.append(new SpecialTextUnit(strs[0], 0, 16f));
                    spanBuilder.append("." + strs[1] + "+");
                    spanBuilder.append(new SpecialTextUnit(item.getPoint(), 0, 16f));
                    spanBuilder.append("积分");
                    spanStr = spanBuilder.build();
                } else {
                    // A whole price such as "12" gets ".00" added, showing "¥12.00+200积分" with 12
                    // and 200 enlarged.
                    SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
                    spanBuilder.append("¥");
                    spanBuilder.append(new SpecialTextUnit(item.getShopPrice(), 0, 16f));
                    spanBuilder.append(".00+");
                    spanBuilder.append(new SpecialTextUnit(item.getPoint(), 0, 16f));
                    spanBuilder.append("积分");
                    spanStr = spanBuilder.build();
                }

            }


            // The stock line reads e.g. "剩余5份" for a stock of 5.
            helper.setText(R.id.tvTitle, item.getGoodsName())
                    .setText(R.id.tvFormat, item.getSpecification())
                    .setText(R.id.tvLast, "剩余" + item.getGoodsStock() + "份")
                    .setText(R.id.tvPrice, spanStr);
        }

    }

}
