/*
 * Flash-sale screen with one tab per sale state the server marks as shown. bindEvent reads the
 * AdCommonEntity.InnerList extra, takes its id and asks the presenter for the tab list.
 * SpinkShowView then creates a SpikeListFragment per visible state and attaches the ViewPager and
 * SlidingTabLayout. While the screen is resumed, a one-second countdown loop keeps calling
 * updateView on every fragment. The right icon opens a share dialog built from the extra's share
 * fields.
 */
package com.GarsaFen.vc.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.CountdownUtil;
import com.GarsaFen.vc.ui.mainfragment.home.entity.AdCommonEntity;
import com.GarsaFen.vc.ui.mainfragment.main2.adapter.MyPagerAdapter;
import com.GarsaFen.vc.ui.product.entitiy.SpinkListShow;
import com.GarsaFen.vc.views.dialog.ShareDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.flyco.tablayout.SlidingTabLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class ProductListSpinkActivity extends BaseActivity<ProductListSpinkPresenter> implements ISpinkListShowView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * State codes compared with SpinkListShow.state; "1", "2" and "3" select mTitles index 0, 1
     * and 2.
     */
    public static final String STATE_TYPE_DOING = "1";
    public static final String STATE_TYPE_IMMEDIATELY_DONE = "2";
    public static final String STATE_TYPE_TOMORROW_DONE = "3";

    /**
     * Tab labels, indexed to match the three state codes above.
     */
    private String[] mTitles = new String[]{"正在疯抢", "即将开抢", "明日预告"};
    /**
     * Launch extra; it may be absent, so every use is null-checked.
     */
    AdCommonEntity.InnerList productDetailsEntity;
    private static final String ENTIRY = "entity";
    String productId;

    @Override
    public void SpinkShowView(List<SpinkListShow> spinkListShows) {
        int size = spinkListShows.size();
        List<String> shownTitles = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            SpinkListShow data = spinkListShows.get(i);
            String state = data.state;
            String show = data.show;
            if (TextUtils.equals(STATE_TYPE_DOING, state) && TextUtils.equals("1", show)) {
                shownTitles.add(mTitles[0]);
                mFragments.add(SpikeListFragment.newInstance(STATE_TYPE_DOING, productId));
            } else if (TextUtils.equals(STATE_TYPE_IMMEDIATELY_DONE, state) && TextUtils.equals("1", show)) {
                shownTitles.add(mTitles[1]);
                mFragments.add(SpikeListFragment.newInstance(STATE_TYPE_IMMEDIATELY_DONE, productId));
            } else if (TextUtils.equals(STATE_TYPE_TOMORROW_DONE, state) && TextUtils.equals("1", show)) {
                shownTitles.add(mTitles[2]);
                mFragments.add(SpikeListFragment.newInstance(STATE_TYPE_TOMORROW_DONE, productId));
            }

        }
        int size1 = shownTitles.size();
        // Copies the labels into an array, the form MyPagerAdapter takes.
        String titles[] = new String[size1];
        for (int i = 0; i < size1; i++) {
            titles[i] = shownTitles.get(i);
        }


        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
        // Marks the first tab as selected in the tab strip.
        tabLayout.onPageSelected(0);
    }

    @Override
    public void showSpinkList(SpikeListBean spikeList) {

    }

    /**
     * Refreshes every SpikeListFragment and skips other fragment types. Before the tabs arrive,
     * mFragments is empty and this does nothing.
     */
    private void updateView() {
        int size = mFragments.size();
        for (int i = 0; i < size; i++) {
            Fragment fragment = mFragments.get(i);
            if (fragment instanceof SpikeListFragment) {
                SpikeListFragment spikeListFragment = (SpikeListFragment) fragment;
                spikeListFragment.updateView();
            }
        }
    }

    private CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Builds a repeating tick: when the CountdownUtil.countdownSeconds(1, 1) stream completes,
     * onComplete refreshes the fragments and calls reTimeCount again to start the next round.
     */
    private void reTimeCount() {
        Observable<Integer> timer = CountdownUtil.countdownSeconds(1, 1);
        DisposableObserver<Integer> count = new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer value) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                updateView();
                reTimeCount();
            }
        };
        timer.subscribe(count);
        // clear disposes the observer held from an earlier call before the new one is stored. A
        // second onResume therefore replaces the running loop instead of starting another one.
        mDisposables.clear();
        mDisposables.add(count);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("限时秒杀");
        // productId below stays null unless the extra carries a non-empty id; each fragment
        // receives it either way.
        productDetailsEntity = getIntent().getParcelableExtra(ENTIRY);

        if (productDetailsEntity != null && !TextUtils.isEmpty(productDetailsEntity.shareUrl)) {
        }

        if (productDetailsEntity != null && !TextUtils.isEmpty(productDetailsEntity.id)) {
            productId = productDetailsEntity.id;
        }
        // The presenter's response arrives in SpinkShowView, which builds the tabs.
        presenter.requestProductListSpinkPresenter();

    }

    @Override
    protected ProductListSpinkPresenter createPresenter() {
        return new ProductListSpinkPresenter(this);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_list_spink);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the fragments at once on return to the screen, then restarts the tick loop.
        updateView();
        reTimeCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the current observer stops the loop, because its onComplete is what schedules
        // the next round.
        mDisposables.clear();
    }

    public static void startUp(AdCommonEntity.InnerList entiry) {
        ActivityLauncher.startActivity(ProductListSpinkActivity.class, intent -> {
            intent.putExtra(ENTIRY, entiry);
        });
    }

    @OnClick({R.id.img_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_right:
                // With no launch extra, tapping share does nothing; the dialog's last argument is
                // an empty string.
                if (productDetailsEntity != null) {
                    ShareDialog shareDialog = new ShareDialog(ProductListSpinkActivity.this, productDetailsEntity.shareTitle, productDetailsEntity.shareContent, productDetailsEntity.shareImage, productDetailsEntity.shareUrl, "");
                    shareDialog.showWithSetup();
                }

                break;
        }
    }
}
