/*
 * Shows the order screen: a tab strip and a ViewPager of six OrderFragment pages kept in step, a
 * search box, and a message icon with a count badge. The search text and the selected page index
 * go to LoginActivity.refreshOrderList or LoginActivity.sendKeyword. ButterKnife binds the views
 * in onCreateView before initViewsAndEvents wires them, and onDestroyView unbinds them, which sets
 * the view fields back to null. The selected page index is held as the string mPosition, which the
 * pager, text and editor listeners share so that each request names the page on screen.
 */
package com.GarsaFen.vc.ui.mainfragment.main2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseFragment;
import com.GarsaFen.vc.ui.mainfragment.TabEntity;
import com.GarsaFen.vc.ui.mainfragment.main2.adapter.MyPagerAdapter;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.msg.MsgListActivity;
import com.GarsaFen.vc.ui.mine.order.list.Keyword;
import com.GarsaFen.vc.ui.mine.order.list.OrderFragment;
import com.GarsaFen.vc.ui.mine.order.list.RefreshOrder;
import com.lorriria.lib.util.KeyboardUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.mvp.MartianPersenter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MainOrderFragment extends BaseFragment<MartianPersenter> {
    public static final String TAG = "MainOrderFragment";
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.img_msg_dot)
    TextView imgMsgDot;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    Unbinder unbinder;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * One icon id per title, read by index alongside mTitles, so each array needs at least as many
     * entries as there are titles.
     */
    private int[] mIconSelectIds = {0, 0, 0, 0, 0, 0,};
    private int[] mIconUnselectIds = {0, 0, 0, 0, 0, 0,};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private MyPagerAdapter mAdapter;
    private int position;
    /**
     * The number of titles drives the tab loop and must match the six pages added in
     * initViewsAndEvents, because the adapter looks up titles by page index.
     */
    private String[] mTitles = {"全部", "待付款", "待审方", "待收货", "待评价", "退货/售后"};
    /**
     * Starts as "0"; onPageSelected rewrites it, so moving to the fourth page sets it to "3".
     */
    private String mPosition = "0";

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_main_order;
    }

    @Override
    protected MartianPersenter createPresenter() {
        return null;
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initViewsAndEvents() {
        mFragments.add(OrderFragment.newInstance("0", "0", true));
        mFragments.add(OrderFragment.newInstance("1", "0", true));
        mFragments.add(OrderFragment.newInstance("2", "0", true));
        mFragments.add(OrderFragment.newInstance("3", "0", true));
        mFragments.add(OrderFragment.newInstance("4", "0", true));
        mFragments.add(OrderFragment.newInstance("5", "0", true));
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        // With six pages, no page is more than five positions from the current one, so a limit of
        // 6 keeps all six pages alive instead of destroying those swiped out of range.
        viewPager.setOffscreenPageLimit(6);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, and the pager's onPageSelected then sets the tab
                // again, so tab and page stay in step whether the user taps or swipes.
                tabLayout.setCurrentTab(position);
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Runs for swipes and tab taps alike: it records the new index and requests that
                // page's list with the current search text, so an entered query carries across
                // tabs.
                tabLayout.setCurrentTab(i);
                mPosition = i + "";
                LoginActivity.refreshOrderList(new RefreshOrder(mPosition, etSearch.getText().toString(), true));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setCurrentItem(position);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including the clear done by the delete icon, so each
                // keystroke sends a Keyword with the page index and the full text; the delete icon
                // shows only while the box holds text.
                LoginActivity.sendKeyword(new Keyword(mPosition, etSearch.getText().toString(), true));
                if (!TextUtils.isEmpty(editable)) {
                    imgDelete.setVisibility(View.VISIBLE);
                } else {
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled: it requests the list, hides the
                // keyboard, drops focus and hides the delete icon. Returning true consumes the
                // action, and any other action returns false and gets default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    LoginActivity.refreshOrderList(new RefreshOrder(mPosition, etSearch.getText().toString(), true));
                    KeyboardUtils.hideSoftInput(etSearch);
                    etSearch.clearFocus();
                    imgDelete.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only gaining focus is handled, which brings the delete icon back if text
                // remains; losing focus leaves the icon as it was.
                if (b) {
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        imgDelete.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Sets the unread badge from a count string. Null, empty or "0" hides the badge with
     * INVISIBLE, which keeps its layout space, and any other value such as "12" is shown as text.
     * The null check makes calls before binding or after onDestroyView do nothing.
     */
    public void msgNotify(String count) {
        if (imgMsgDot != null) {
            if (!TextUtils.isEmpty(count)) {
                if (!"0".equals(count)) {
                    imgMsgDot.setVisibility(View.VISIBLE);
                    imgMsgDot.setText(count);
                } else {
                    imgMsgDot.setVisibility(View.INVISIBLE);
                }
            } else {
                imgMsgDot.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The spacer view is resized to the status bar height so the content below it clears the
        // bar.
        ViewGroup.LayoutParams params = view.findViewById(R.id.v_status_bar_height).getLayoutParams();
        params.height = ScreenUtils.getStatusBarHeight(getActivity());
        view.findViewById(R.id.v_status_bar_height).setLayoutParams(params);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields and removes the click listeners; a second call throws
        // IllegalStateException because the first call clears the binding's target.
        unbinder.unbind();
    }

    @OnClick({R.id.img_delete, R.id.ll_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                // Clearing the text triggers afterTextChanged, which sends an empty Keyword and
                // hides this icon.
                etSearch.setText("");
                break;
            case R.id.ll_news:
                // An empty stored token opens the login screen; otherwise the message list opens.
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    ActivityLauncher.startActivity(LoginActivity.class);
                } else {
                    ActivityLauncher.startActivity(MsgListActivity.class);
                }
                break;
            default:
        }
    }
}
