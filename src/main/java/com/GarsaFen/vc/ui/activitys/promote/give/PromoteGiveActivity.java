/*
 * Lets the user pick or type a mobile number and send to it the coupon whose couponId came in the
 * launching intent. On start the presenter loads up to twelve numbers into a three-column grid.
 * Text typed into etPhone is reformatted to the spaced 3-4-4 form, and then the presenter is asked
 * for suggestions, which appear in llSearch. The request used for suggestions depends on the
 * selected tab (type). Grid taps, the text watcher and the send button share the index, isSelect
 * and type fields, and the presenter answers through sendPhones, sendSearch and giveSuccess.
 */
package com.GarsaFen.vc.ui.activitys.promote.give;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.lorriria.lib.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PromoteGiveActivity extends BaseActivity<PromoteGivePresenter> implements PromoteGiveView {
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.rvPhones)
    RecyclerView rvPhones;
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.tvTitleLeft)
    TextView tvTitleLeft;
    @BindView(R.id.vTitle)
    View vTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    /**
     * Position of the highlighted grid item, or -1 when none is highlighted; it is reset as soon
     * as the typed number stops matching that item.
     */
    private int index = -1;
    /**
     * isSelect is set when a list tap fills etPhone, so the next afterTextChanged pass skips the
     * suggestion request. havePhone records whether the grid received any numbers, so the left tab
     * shows the grid again only in that case.
     */
    private boolean isSelect,havePhone;
    private MyAdapter adapter;
    private SearchAdapter searchAdapter;
    /**
     * Selected tab: 1 for the left tab, 2 for the right one. It chooses the suggestion request and
     * is sent as the type parameter of the transfer.
     */
    private int type = 1;
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.promote_give_activity);
        ButterKnife.bind(this);

        // On API 21 and up the layout is drawn behind a transparent status bar; on 19 and 20 a
        // translucent status bar is requested instead.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        StatusBarUtil.apply(this);
    }

    @Override
    protected void bindEvent() {
        adapter = new MyAdapter();
        rvPhones.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhones.setAdapter(adapter);
        // Highlights the tapped number, removes the highlight from the previous one and copies the
        // number into etPhone.
        adapter.setOnItemClickListener((adapter, view, position) -> {

            if (index == position) {
                return;
            }

            // The stored position is checked against the item count because setNewData may have
            // replaced the list with a shorter one since it was saved.
            if (index != -1&&index<this.adapter.getItemCount()) {
                this.adapter.getItem(index).setSelect(false);
                // The payload 1 makes convertPayloads update only the selected state instead of
                // rebinding the whole row.
                this.adapter.notifyItemChanged(index, 1);
            }
            this.adapter.getItem(position).setSelect(true);
            this.adapter.notifyItemChanged(position, 1);
            index = position;
            isSelect = true;
            etPhone.setText(this.adapter.getItem(position).getMobile());
            etPhone.setSelection(etPhone.getText().length());
            // setText has already run the watcher, so the text is in spaced form here: 11 digits
            // plus two spaces, for example 138 1234 5678, gives 13 characters and enables the
            // button.
            tvBtn.setEnabled(etPhone.getText().length() == 13);
        });

        searchAdapter = new SearchAdapter();
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(searchAdapter);
        // Tapping a suggestion fills etPhone with it and hides the suggestion panel.
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            isSelect = true;
            etPhone.setText(searchAdapter.getItem(position).getMobile());
            etPhone.setSelection(etPhone.getText().length());
            tvBtn.setEnabled(etPhone.getText().length() == 13);
            llSearch.setVisibility(View.GONE);
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // Rebuilds the text so that spaces appear only after the third and the seventh
                // digit. Spaces typed elsewhere are dropped, and when the builder reaches 4 or 9
                // characters with a digit last, a space is inserted before that digit. Example:
                // 13812345678 becomes 138 1234 5678.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // The text is written back only when it differs. setText runs this watcher again,
                // and that second pass finds the text already formatted, which ends the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // Moves the cursor past any space added or removed at the edit point. Example:
                    // typing 1 after 138 gives start 3 and before 0; sb is 138 1 with a space at
                    // index 3, so the cursor goes to 5, just after the new digit.
                    int index = start + 1;
                    if (sb.length() > start) {
                        if (sb.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }
                    }
                    etPhone.setText(sb.toString());
                    etPhone.setSelection(index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only for a 13-character text, the full spaced form.
                tvBtn.setEnabled(s.length() == 13);
                // Any text that differs from the highlighted grid number, compared without spaces,
                // clears the highlight.
                if(index!=-1&&index<adapter.getItemCount()&&!TextUtils.equals(s.toString().replace(" ", ""), adapter.getItem(index).getMobile())){
                    adapter.getItem(index).setSelect(false);
                    adapter.notifyItemChanged(index,1);
                    index = -1;
                }
                // A tap on a list item filled the field, so this change sends no suggestion
                // request and the flag is reset.
                if (isSelect) {
                    isSelect = false;
                    return;
                }
                // Text longer than three characters that has no space has not been reformatted
                // yet. The reformatted text set by onTextChanged triggers its own pass.
                if(s.length()>3&&!s.toString().contains(" "))return;
                if (!TextUtils.isEmpty(s)) {
                    // The left tab asks for four matching numbers through promotePhone(true, ...);
                    // the right tab uses the separate search request. Both send the digits without
                    // spaces.
                    if (type == 1) {
                        presenter.promotePhone(true, s.toString().replace(" ", ""));
                    } else {
                        presenter.promotePhoneSearch(s.toString().replace(" ", ""));
                    }
                } else {
                    // An emptied field hides the suggestions.
                    llSearch.setVisibility(View.GONE);
                }

            }
        });
        // Initial load with an empty keyword; the result fills the grid through sendPhones(false,
        // ...).
        presenter.promotePhone(false, "");
    }

    @Override
    protected PromoteGivePresenter createPresenter() {
        return new PromoteGivePresenter(this);
    }

    @OnClick({R.id.tvTitleLeft, R.id.tvTitleRight, R.id.tvBtn, R.id.ivBack, R.id.llSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Left tab: restores its background and colours, and shows the grid again only if it
            // received numbers.
            case R.id.tvTitleLeft:
                type = 1;
                vTitle.setBackgroundResource(R.drawable.pic_give_left);
                   tvTitleLeft.setTextColor(ContextCompat.getColor(this, R.color.clo_262626));
                   tvTitleRight.setTextColor(ContextCompat.getColor(this, R.color.clo_868686));
                if(havePhone){
                    rvPhones.setVisibility(View.VISIBLE);
                }
                llSearch.setVisibility(View.GONE);
                break;
            // Right tab hides the grid, leaving only typed input and search suggestions.
            case R.id.tvTitleRight:
                type = 2;
                vTitle.setBackgroundResource(R.drawable.pic_give_right);
                tvTitleLeft.setTextColor(ContextCompat.getColor(this, R.color.clo_868686));
                tvTitleRight.setTextColor(ContextCompat.getColor(this, R.color.clo_262626));
                rvPhones.setVisibility(View.GONE);
                llSearch.setVisibility(View.GONE);
                break;
            case R.id.tvBtn:
                // Sends the digits without spaces, the couponId from the launching intent and the
                // tab type.
                presenter.promoteToGive(etPhone.getText().toString().replace(" ", ""), getIntent().getStringExtra("couponId"),String.valueOf(type));
                break;
            // Tapping the panel background closes the suggestions.
            case R.id.llSearch:
                llSearch.setVisibility(View.GONE);
                break;
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void sendPhones(boolean isSearch, List<PromotePhoneBean.AllUserBean> allUser) {
        // Search results that arrive after the field was cleared are dropped, so the panel does
        // not reappear over an empty field. A null or empty list hides the panel.
        if (isSearch) {
            if(TextUtils.isEmpty(etPhone.getText()))return;
            if (allUser != null && !allUser.isEmpty()) {
                searchAdapter.setNewData(allUser);
                llSearch.setVisibility(View.VISIBLE);
            } else {
                llSearch.setVisibility(View.GONE);
            }
        } else {
            // Initial load: the grid is shown only when numbers came back, and havePhone keeps
            // that answer for later tab switches.
            if (allUser != null && !allUser.isEmpty()) {
                havePhone = true;
                rvPhones.setVisibility(View.VISIBLE);
                adapter.setNewData(allUser);
            }else{
                havePhone = false;
                rvPhones.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void sendSearch(List<PromotePhoneBean.AllUserBean> allUser) {
        // Same rule as the search branch of sendPhones, applied to results of the right-tab
        // search.
        if(TextUtils.isEmpty(etPhone.getText()))return;
        if (allUser != null && !allUser.isEmpty()) {
            searchAdapter.setNewData(allUser);
            llSearch.setVisibility(View.VISIBLE);
        } else {
            llSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void giveSuccess() {
        ToastUtils.showToast("转赠成功");
        EventBus.getDefault().post("couponGiveSuccess");
        finish();

    }

    /**
     * Grid adapter: a full bind sets the number text, and a payload bind only toggles the selected
     * state of that text view.
     */
    private class MyAdapter extends BaseQuickAdapter<PromotePhoneBean.AllUserBean, BaseViewHolder> {
        private MyAdapter() {
            super(R.layout.promote_phone_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, PromotePhoneBean.AllUserBean item) {
            helper.setText(R.id.tvPhoneItem, item.getMobile());
        }

        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, PromotePhoneBean.AllUserBean item, @NonNull List<Object> payloads) {
            // An empty payload list means a full bind; any payload, such as the 1 the activity
            // passes, only refreshes the selection.
            if (payloads.isEmpty()) {
                convert(helper, item);
            } else {
                helper.getView(R.id.tvPhoneItem).setSelected(item.isSelect());
            }
        }
    }

    /**
     * Suggestion list adapter that shows only the mobile number.
     */
    private class SearchAdapter extends BaseQuickAdapter<PromotePhoneBean.AllUserBean, BaseViewHolder> {
        private SearchAdapter() {
            super(R.layout.promote_phone_search_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, PromotePhoneBean.AllUserBean item) {
            helper.setText(R.id.tvPhoneSearchItem, item.getMobile());
        }
    }
}
