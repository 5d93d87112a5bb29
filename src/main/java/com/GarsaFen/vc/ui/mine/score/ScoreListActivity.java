/*
 * Hosts the member's points screen: a total at the top and three ScoreFragment pages for all,
 * earned and spent records, switched by a tab strip and a ViewPager kept in sync. onCreate reads
 * the member card and optional title from the intent, builds one fragment per title with the
 * matching type code, and wires tabs and pager both ways. The total is filled in from
 * ScorceItemEntity events posted by the fragments. Two clickable views open the points mall or the
 * points rules page.
 */
package com.GarsaFen.vc.ui.mine.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.home.PointsHomeActivity;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mainfragment.TabEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.ui.widget.navigationbar.NavigationBar;
import com.lorriria.lib.ui.widget.navigationbar.NavigationBarConfig;
import com.lorriria.lib.util.ActivityLauncher;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分列表（积分收入、支出界面）
 */
@NavigationBarConfig(showBack = true,
        titleText = "我的积分",
        backgroundColor = R.color.clo_ffffff,
        titleColor = R.color.clo_252527)
public class ScoreListActivity extends BaseActivity {

    /**
     * Member card from the launching intent, passed to every fragment.
     */
    private String member_card;
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_score_list);
    }

    @Override
    protected MartianPersenter createPresenter() {
        // The activity has no presenter of its own; each ScoreFragment creates one.
        return null;
    }

    @Override
    protected void bindEvent() {

    }
    public static final String ScoreValue = "ScoreValue";
    @BindView(R.id.navigationbar)
    NavigationBar navigationbar;
    /**
     * Runs on the main thread, so it can set the TextView even when the event is posted from
     * elsewhere. With three fragments posting, the last response received sets the shown total.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getScoreDetails(ScorceItemEntity event){

        tvScoreValue.setText(event.score);
    }
    /**
     * Filter codes passed to ScoreFragment and on to the request's type parameter.
     */
    public static final String TYPE_ALL= "0";
    public static final String TYPE_EARN = "1";
    public static final String TYPE_EXPEND = "2";
    @BindView(R.id.tv_score_value)
    TextView tvScoreValue;
    private CommonTabLayout mTabLayout;

    private ViewPager mViewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private String[] mTitles = {"全部" , "收入" , "支出"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Indexed in step with mTitles, so every array here needs one entry per title.
     */
    private int[] mIconSelectIds = {
            0,
            0,
            0};
    private int[] mIconUnselectIds = {
            0,
            0,
            0};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the window's decor view, so the content layout must
        // already be set when this runs.
        ButterKnife.bind(this);
        member_card = getIntent().getStringExtra("member_card");
        // A name_card extra, when present, replaces the configured title.
        if (getIntent().getStringExtra("name_card") != null) {
            navigationbar.setTitle(getIntent().getStringExtra("name_card"));
        }
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mTabLayout = (CommonTabLayout) findViewById(R.id.tabs_container);

        // With three pages, a limit of 3 keeps every page attached, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        // The switch index matches the title order, so tab 0 gets TYPE_ALL, 1 gets TYPE_EARN and 2
        // gets TYPE_EXPEND.
        for (int i = 0; i < mTitles.length; i++) {
            switch (i) {
                case 0:
                    mFragments.add(ScoreFragment.newInstance(TYPE_ALL,member_card));
                    break;
                case 1:
                    mFragments.add(ScoreFragment.newInstance(TYPE_EARN,member_card));
                    break;
                case 2:
                    mFragments.add(ScoreFragment.newInstance(TYPE_EXPEND,member_card));
                    break;
            }
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mTabLayout.setTabData(mTabEntities);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mViewPager.setCurrentItem(0);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps move the pager, and the page listener below moves the tab back for
                // swipes, so both stay on the same index.
                mTabLayout.setCurrentTab(position);
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.iv_shopping, R.id.tv_score_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shopping: {
                ActivityLauncher.startActivity(PointsHomeActivity.class);
            }

            // The break sits after the block, so the shopping case still ends here.
            break;
            case R.id.tv_score_intro:
                // The companyId extra is appended as a query parameter; if it is absent the URL
                // ends in "companyid=null".
                CommonH5Activity.startUp("static/h5/integralrules.html?companyid="+getIntent().getStringExtra("companyId"),"积分规则");
                break;
        }
    }


    /**
     * Serves the prebuilt fragments from mFragments by index, with titles from mTitles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }



}
