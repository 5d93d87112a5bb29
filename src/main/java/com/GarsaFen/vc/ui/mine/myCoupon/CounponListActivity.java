/*
 * Shows the coupon screen as three tabs over a ViewPager and reloads it on request. bindEvent and
 * every EventBusCounpon event both ask the presenter for type "1" coupons with page index and size
 * 0. The presenter answers through getCounponListView, with an empty list on failure. That
 * callback rewrites the first tab title, rebuilds all three fragments and the adapter, and selects
 * the tab given by the "page" extra. ButterKnife fills the view fields in onCreate, and bindEvent,
 * the event handler and the callback all use them.
 */
package com.GarsaFen.vc.ui.mine.myCoupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mainfragment.main2.adapter.MyPagerAdapter;
import com.lorriria.lib.util.ActivityLauncher;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CounponListActivity extends BaseActivity<CounponPresenter> implements ICounponView {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index 0 is overwritten on each result, and the array goes to the adapter in the same order
     * as mFragments, so both must keep three entries.
     */
    private String[] mTitles = {"未使用", "使用记录", "已过期"};
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    //待使用
    public static final String TYPE_USED = "1";
    public static final String TYPE_DOING = "2";
    public static final String TYPE_DONE = "3";

    /**
     * The page index travels as the int extra "page". It is read back in getCounponListView with a
     * default of 0 when the extra is absent.
     */
    public static void startUp(int page) {
        ActivityLauncher.startActivity(CounponListActivity.class, intent -> {
            intent.putExtra("page", page);
        });
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("优惠券");

        // The tabs are only built once this request reaches getCounponListView, so a failed call
        // still produces them through the presenter's empty-list path.
        presenter.requestCounponPresenter(TYPE_USED, 0, 0);
    }

    /**
     * Each event repeats the startup request, and its result rebuilds every fragment and the
     * adapter from scratch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventThreadTitle(EventBusCounpon event) {
        presenter.requestCounponPresenter(TYPE_USED, 0, 0);
    }

    @Override
    public void getCounponListView(List<CounponEntity> list) {
        // The count is shown only for a non-empty list, e.g. 3 coupons gives "未使用(3)"; otherwise
        // the first title shows "未使用" without a count.
        if (list != null && list.size() > 0) {
            mTitles[0] = "未使用(" + list.size() + ")";
        } else {
            mTitles[0] = "未使用";
        }

        // Clearing first keeps exactly three fragments when results arrive more than once.
        mFragments.clear();
        mFragments.add(CounponFragment.newInstance(TYPE_USED));
        mFragments.add(CounponFragment.newInstance(TYPE_DONE));
        mFragments.add(CounponFragment.newInstance(TYPE_DOING));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
        // With a limit of 3, the pager keeps all three pages alive instead of recreating them when
        // the user swipes.
        viewPager.setOffscreenPageLimit(3);
        // The tab strip and the pager are both moved to the same index from the extra, so the
        // highlighted tab matches the shown page.
        tabLayout.onPageSelected(getIntent().getIntExtra("page", 0));
        viewPager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the window's decor view, so it needs the layout from
        // setContentView to be in place.
        ButterKnife.bind(this);
    }

    @Override
    protected CounponPresenter createPresenter() {
        return new CounponPresenter(this);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Empty marker event: it carries no data, and its arrival alone triggers a reload.
     */
    public static class EventBusCounpon {
    }
}
