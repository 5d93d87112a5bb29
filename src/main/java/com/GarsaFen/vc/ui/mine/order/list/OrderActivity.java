/*
 * Hosts six order-list tabs in a ViewPager kept in step with a CommonTabLayout, plus a search box
 * and a message button with an unread-count badge. Each tab is an OrderFragment created with its
 * index as a string, and the selected index is kept in mPosition. A page change or the keyboard
 * search key sends a RefreshOrder through LoginActivity.refreshOrderList. Every text edit sends a
 * Keyword through LoginActivity.sendKeyword, both carrying mPosition and the current text. On
 * every resume the presenter asks for the message count, which returns through msgNumsView.
 */
package com.GarsaFen.vc.ui.mine.order.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.ui.mainactivity.MsgNumsEntity;
import com.GarsaFen.vc.ui.mainfragment.TabEntity;
import com.GarsaFen.vc.ui.mainfragment.main2.adapter.MyPagerAdapter;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.msg.MsgListActivity;
import com.GarsaFen.vc.ui.mine.msg.getNum.IMsgNumView;
import com.GarsaFen.vc.ui.mine.msg.getNum.MsgNumPresenter;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.KeyboardUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class OrderActivity extends BaseActivity<MsgNumPresenter> implements IMsgNumView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.img_msg_dot)
    TextView imgMsgDot;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Six titles; their order must match the order fragments are added in bindEvent and the
     * six-entry icon arrays, since the same index is used for all three.
     */
    private String[] mTitles = {"全部", "待付款", "待审方", "待收货", "待评价","退货/售后"};
    private MyPagerAdapter mAdapter;
    /**
     * Start tab read from the intent extra, 0 when absent.
     */
    private int position;
    /**
     * Stays "0" until onPageSelected fires, so searches before any page change use the first tab.
     */
    private String mPosition = "0";

    @Override
    protected void bindEvent() {
        position = getIntent().getIntExtra("position", 0);
        mFragments.add(OrderFragment.newInstance("0","0",false));
        mFragments.add(OrderFragment.newInstance("1","0",false));
        mFragments.add(OrderFragment.newInstance("2","0",false));
        mFragments.add(OrderFragment.newInstance("3","0",false));
        mFragments.add(OrderFragment.newInstance("4","0",false));
        mFragments.add(OrderFragment.newInstance("5","0",false));
        // The loop indexes both icon arrays by title index, so each must have at least as many
        // entries as mTitles. They are declared further down, but field initialisers run at
        // construction, before bindEvent, so they are filled by then.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        // A limit of 6 is at least the page count minus one, so all six fragments stay alive
        // instead of being recreated on swipes.
        viewPager.setOffscreenPageLimit(6);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tabs and pager are synced both ways: a tab tap moves the pager here, and a swipe
                // moves the tab in onPageSelected below.
                tabLayout.setCurrentTab(position);
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                // mPosition is updated before the RefreshOrder is built, so the event carries the
                // newly selected tab, e.g. "3" after moving to the fourth tab.
                mPosition = position+"";
                LoginActivity.refreshOrderList(new RefreshOrder(mPosition,etSearch.getText().toString(),false));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The page listener is attached first so a nonzero start tab goes through onPageSelected
        // and sets mPosition. For a start position of 0 the item does not change, so no refresh is
        // sent and mPosition keeps its initial "0".
        viewPager.setCurrentItem(position);


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the clear done by the delete icon, which sends a
                // Keyword with empty text.
                LoginActivity.sendKeyword(new Keyword(mPosition,etSearch.getText().toString(),false));
                // The delete icon is shown only while there is text, e.g. typing one letter shows
                // it and erasing it hides it.
                if(!TextUtils.isEmpty(s)){
                    imgDelete.setVisibility(View.VISIBLE);
                }else {
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action leaves
                // default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {    //判断是否是“SEARCH”键
                    LoginActivity.refreshOrderList(new RefreshOrder(mPosition,etSearch.getText().toString(),false));
                    KeyboardUtil.hideSoftInput(etSearch);   //取消软键盘
                    etSearch.clearFocus(); //取消焦点
                    // The icon is hidden after a search even though the text remains; the focus
                    // listener shows it again when the box regains focus with text in it.
                    imgDelete.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus changes nothing, so only gaining focus can make the icon reappear.
                if (hasFocus)
                {
                    if(!TextUtils.isEmpty(etSearch.getText().toString())){
                        imgDelete.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Six entries, one per title, read by the tab-building loop in bindEvent.
     */
    private int[] mIconSelectIds = {0, 0, 0, 0, 0,0};
    private int[] mIconUnselectIds = {0, 0, 0, 0, 0,0};
    @Override
    protected MsgNumPresenter createPresenter() {
        return new MsgNumPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order);
        StatusBarUtil.setColor(this, 0xfff0f0f0, 0);
    }

    @Override
    public void msgNumsView(MsgNumsEntity nums) {
        // The badge shows the server string as is: "5" shows "5". A null entity, an empty string
        // or "0" hides it with INVISIBLE, which keeps its layout space.
        if(nums!=null){
            if(!TextUtils.isEmpty(nums.nums)){
                if(!"0".equals(nums.nums)){
                    imgMsgDot.setVisibility(View.VISIBLE);
                    imgMsgDot.setText(nums.nums);
                }else {
                    imgMsgDot.setVisibility(View.INVISIBLE);
                }
            }else {
                imgMsgDot.setVisibility(View.INVISIBLE);
            }
        }else {
            imgMsgDot.setVisibility(View.INVISIBLE);
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Asked again on each resume, so the badge updates after returning from the message list
        // opened by img_msg.
        presenter.msgNumsPresenter();
    }

    @OnClick({R.id.img_back, R.id.img_msg, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_msg:
                ActivityLauncher.startActivity(MsgListActivity.class);
                break;
            case R.id.img_delete:
                // Setting empty text triggers afterTextChanged, which sends an empty Keyword and
                // hides this icon.
                etSearch.setText("");
                break;
        }
    }

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
}
