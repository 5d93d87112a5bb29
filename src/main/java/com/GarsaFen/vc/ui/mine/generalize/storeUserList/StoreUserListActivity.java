/*
 * Shows a paged list of entries, each with a name, code and count, for the oa_id, type, term and
 * title passed in by StatrtUp. bindEvent reads those extras, wires up search, refresh and
 * load-more, builds the adapter and makes the first request; every request sends the same filters
 * plus the page index and size. Responses arrive in storeUserList, which resets allUser on page
 * one, otherwise appends, and decides whether more pages exist. Tapping a row opens
 * ShopownerActivity, and the search box opens a filter screen whose result restarts the list from
 * page one.
 */
package com.GarsaFen.vc.ui.mine.generalize.storeUserList;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mine.generalize.shopowner.ShopownerActivity;
import com.GarsaFen.vc.ui.mine.generalize.shopowner.WorklogAllListSearchActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class StoreUserListActivity extends BaseActivity<StoreUserListPresenter> implements IStoreUserListView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content_search)
    TextView etSearch;
    @BindView(R.id.iv_clear)
    ImageView imgDelete;
    @BindView(R.id.ll_sreach)
    LinearLayout llSreach;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rfreshLayout)
    SmartRefreshLayout main1UedRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The extra keys and types here must match what bindEvent reads; type goes in as an int and is
     * read back with a default of 0.
     */
    public static void StatrtUp(final String oa_id, final int type, final String term, final String title) {
        ActivityLauncher.startActivity(StoreUserListActivity.class, new ActivityLauncher.IntentCallback() {
            @Override
            public void with(Intent intent) {
                intent.putExtra("oa_id", oa_id);
                intent.putExtra("type", type);
                intent.putExtra("term", term);
                intent.putExtra("title", title);
            }
        });
    }

    /**
     * The adapter is built in bindEvent, and allUser gathers every loaded page and is the list the
     * adapter shows.
     */
    private SlimAdapter adapter;
    private List<StoreUserListEntity.DataBean> allUser = new ArrayList<>();
    private String oa_id;
    private String term;
    private String title;
    private int type;
    /**
     * The date filters start empty and change only when the search screen returns values in
     * onActivityResult.
     */
    private String begintime = "";
    private String endtime = "";

    @Override
    protected StoreUserListPresenter createPresenter() {
        return new StoreUserListPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // This layout must contain every view that StoreUserListActivity_ViewBinding looks up,
        // because each lookup is required.
        setContentView(R.layout.activity_shopowner);
    }

    /**
     * 将时间转换为时间戳
     */
    public static String dateToStamp(String s){
        // Null or empty input gives an empty string instead of a timestamp.
        if(TextUtils.isEmpty(s)){
            return "";
        }
        String res;
        // Input must match yyyy-MM-dd HH:mm:ss and is read in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Milliseconds are divided by 1000 to give whole seconds; for example, 1500000000123 ms
        // becomes 1500000000.
        long ts = date.getTime()/1000;
        res = String.valueOf(ts);
        return res;
    }

    @Override
    protected void bindEvent() {
        // A missing string extra reads as null, and a missing type falls back to 0.
        oa_id = getIntent().getStringExtra("oa_id");
        term = getIntent().getStringExtra("term");
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type",0);

        tvTitle.setText(title);


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the box holds text.
                if (!TextUtils.isEmpty(editable)) {
                    imgDelete.setVisibility(View.VISIBLE);
                } else {
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && !TextUtils.isEmpty(etSearch.getText().toString())) {
                    imgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key restarts from page one with the current text, and any other
                // action returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageindex = 1;
                    presenter.storeUserList(oa_id, type + "", term, begintime, endtime, etSearch.getText().toString(), pageindex+"", pagesize+"");
                    return true;
                }
                return false;
            }
        });
        main1UedRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh resets to page one, which makes storeUserList clear allUser
                // before adding the new rows.
                pageindex = 1;
                presenter.storeUserList(oa_id, type + "", term, begintime, endtime, etSearch.getText().toString(), pageindex+"", pagesize+"");
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page counter is advanced before the request, so the next page is asked for
                // and its rows are appended rather than replacing the list.
                pageindex++;
                presenter.storeUserList(oa_id, type + "", term, begintime, endtime, etSearch.getText().toString(), pageindex+"", pagesize+"");
            }
        });
        adapter = SlimAdapter.create()
                .register(R.layout.item_shopowner2, new SlimInjector<StoreUserListEntity.DataBean>() {
                    @Override
                    public void onInject(final StoreUserListEntity.DataBean data, IViewInjector injector) {
                        injector.text(R.id.tv_name, data.getD_name());
                        injector.text(R.id.tv_work_card, "（工牌:" + data.getD_code() + "）");
                        injector.text(R.id.tv_num, data.getNum());
                        // The count label depends on type: 1 shows the order-count label, and any
                        // other value shows the registration-count label.
                        injector.text(R.id.tv_num_title, type == 1 ? "下单数：" : "注册数：");
                        injector.clicked(R.id.ll_item, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Opens the detail screen with this row's d_code and the
                                        // current type, term, date range and title, so the
                                        // drill-down keeps the same filters.
                                        ShopownerActivity.StatrtUp(data.getD_code(), type, term, begintime, endtime, title);
                                    }
                                });
                    }
                });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter.storeUserList(oa_id, type + "", term, begintime, endtime, etSearch.getText().toString(), pageindex+"", pagesize+"");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the search screen started in onClick. Its keyword and dates replace
        // the current filters and the list restarts from page one, while a cancelled result
        // changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            etSearch.setText(data.getStringExtra("keyword"));
            begintime = data.getStringExtra("begintime");
            endtime = data.getStringExtra("endtime");
            pageindex = 1;
            presenter.storeUserList(oa_id, type + "", term, begintime, endtime, etSearch.getText().toString(), pageindex+"", pagesize+"");
        }
    }

    @OnClick({R.id.img_back, R.id.et_content_search, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.et_content_search:
                // The search box acts as a button that opens the filter screen, prefilled with the
                // current keyword, dates and term.
                startActivityForResult(new Intent(this, WorklogAllListSearchActivity.class).putExtra("keyword", etSearch.getText().toString()).putExtra("begintime", begintime).putExtra("endtime", endtime).putExtra("term", term), 1);
                break;
            case R.id.iv_clear:
                // Clearing only empties the box, and the TextWatcher then hides the icon; the list
                // is not reloaded until a search or refresh.
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void storeUserList(StoreUserListEntity data) {
        // A null response is ignored entirely, so any running refresh or load-more indicator is
        // not stopped.
        if (null != data) {
            SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
            // The header puts the response's allOrderNum between two fixed pieces of text, the
            // number in a separate colour and all at size 12.
            spanBuilder.append(new SpecialTextUnit("共计推广",
                    Color.parseColor("#1A1A1A"), 12));
            spanBuilder.append(new SpecialTextUnit(data.getAllOrderNum(),
                    Color.parseColor("#DE3626"), 12));
            spanBuilder.append(new SpecialTextUnit("个",
                    Color.parseColor("#1A1A1A"), 12));
            SpannableStringBuilder builder = spanBuilder.build();
            tvSize.setText(builder);
            // Page one replaces the gathered list, and later pages add to it.
            if (pageindex == 1) {
                allUser.clear();
            }
            allUser.addAll(data.getData());

            //关闭刷新
            if (null != main1UedRefreshLayout && main1UedRefreshLayout.isRefreshing()) {
                main1UedRefreshLayout.finishRefresh();
            }
            //关闭加载更多
            if (null != main1UedRefreshLayout && main1UedRefreshLayout.isLoading()) {
                main1UedRefreshLayout.finishLoadMore();
            }

            //是否还有更多数据
            if (data.getData().size() > 0 && data.getData().size() % 10 == 0) {
                main1UedRefreshLayout.setEnableLoadMore(true);
            } else {
                main1UedRefreshLayout.setEnableLoadMore(false);
            }
            // The adapter receives the whole gathered list each time, not just the new page.
            adapter.updateData(allUser);
        }
    }
}
