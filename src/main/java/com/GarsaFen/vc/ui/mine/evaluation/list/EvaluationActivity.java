/*
 * Screen that hosts two EvaluationFragment pages in a ViewPager tied to a sliding tab strip. The
 * first page is created with "1" and the second with "2". ButterKnife binds the views in onCreate,
 * and bindEvent uses those bound fields to set the title, pages and tabs. The screen has no
 * presenter of its own; each page makes its own requests.
 */
package com.GarsaFen.vc.ui.mine.evaluation.list;

import android.content.Intent;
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
import com.lorriria.lib.mvp.MartianPersenter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class EvaluationActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Tab titles are matched by index to the fragments added in bindEvent, so both must keep the
     * same length and order.
     */
    private String[] mTitles = {"待评价", "已评价",};

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_evaluation);
    }

    @Override
    protected MartianPersenter createPresenter() {
        // Returning null means the activity holds no presenter.
        return null;
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("评价中心");
        // "1" makes the fragment request evalList pages and show order cards. Any other value,
        // here "2", makes it request evalCompleteList pages and show product rows.
        mFragments.add(EvaluationFragment.newInstance("1"));
        mFragments.add(EvaluationFragment.newInstance("2"));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
        // Selects tab 0 in the strip so its state matches the pager, which starts on page 0.
        tabLayout.onPageSelected(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

}
