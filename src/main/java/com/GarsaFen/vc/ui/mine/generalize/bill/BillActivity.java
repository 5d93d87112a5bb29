/*
 * Screen with two tabs of bill history backed by one pager. Each tab is a BillFragment created
 * with a record type. That type decides which server records the fragment asks for and how it
 * labels each row. The activity has no presenter of its own; every request is made by the
 * fragments.
 */
package com.GarsaFen.vc.ui.mine.generalize.bill;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mainfragment.main2.adapter.MyPagerAdapter;
import com.lorriria.lib.mvp.MartianPersenter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 账单
 */
public class BillActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MyPagerAdapter mAdapter;
    /**
     * Tab titles, in the same order as the fragments added in bindEvent: withdrawal records, then
     * commission records.
     */
    private String[] mTitles = {"提现记录", "佣金记录"};

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Returns null because the activity itself loads nothing.
     */
    @Override
    protected MartianPersenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set here, before bindEvent, because bindEvent uses the bound views.
        setContentView(R.layout.activity_bill);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("账单明细");
        // Type "2" is the withdrawal tab and type "1" the commission tab; the index of each
        // fragment must line up with mTitles.
        mFragments.add(BillFragment.newInstance("2",""));
        mFragments.add(BillFragment.newInstance("1",""));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments,mTitles);
        viewPager.setAdapter(mAdapter);
        // The tab strip takes its tab count and titles from the pager's adapter, so the adapter
        // must be set first.
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Opens on the first tab, withdrawals, and marks it selected in the tab strip as well as
        // in the pager.
        tabLayout.onPageSelected(0);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
