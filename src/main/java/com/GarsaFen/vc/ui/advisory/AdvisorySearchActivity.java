/*
 * Searches advisory articles by keyword and shows paged results with pull-to-refresh and
 * load-more. Typing only toggles the clear icon. A request goes out when the keyboard's search
 * action fires with non-empty text, or when the user refreshes or loads more, and these reuse
 * whatever text is in the box at that moment. Results come back through getAdvisoryListView, which
 * uses the inherited pageindex to choose between replacing and appending. Every request goes
 * through the plain, non-B2C list call.
 */
package com.GarsaFen.vc.ui.advisory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.advisory.details.AdvisoryDetailsActivity;
import com.lorriria.lib.util.KeyboardUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class AdvisorySearchActivity extends BaseActivity<AdvisoryPresenter> implements IAdvisoryView {

    @BindView(R.id.et_content_search)
    EditText etContentSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_sreach)
    LinearLayout llSreach;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.main1_ued_refreshLayout)
    SmartRefreshLayout main1UedRefreshLayout;

    SlimAdapter slimAdapter;
    List<AdvisoryItemEntity> lists = new ArrayList<>();

    /**
     * Sends the current pageindex, so callers must set it before calling.
     */
    private void requestSearchAdvisory(String s) {
        presenter.requestAdvisoryListPresenter(s, pageindex);
    }

    @Override
    protected void bindEvent() {
        etContentSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is made invisible rather than gone, so the layout keeps its
                // space.
                if (!TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.VISIBLE);

                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        etContentSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action with text is consumed; anything else returns false so the
            // editor handles it normally.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String s = etContentSearch.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    // A new query restarts at page 1 and re-enables load-more, which a short
                    // earlier result may have turned off.
                    pageindex = 1;
                    main1UedRefreshLayout.setEnableLoadMore(true);
                    requestSearchAdvisory(s);
                    //隐藏键盘
                    KeyboardUtils.hideKeyboard(etContentSearch);
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void getAdvisoryListView(List<AdvisoryItemEntity> data) {
        if (rvList.getVisibility() == View.GONE) {
            rvList.setVisibility(View.VISIBLE);
        }
        // Same merge rule as the list screen: page 1 replaces and later pages append, so with a
        // page size of 10, 7 items on page 2 leaves 17 rows and disables load-more.
        if (pageindex == 1) {
            lists.clear();
        }
        // a short page means there is nothing more to load
        if (data.size() < 10) {
            main1UedRefreshLayout.setEnableLoadMore(false);
        }
        lists.addAll(data);
        // end whichever pull action is still running
        if (main1UedRefreshLayout.isLoading()) {
            main1UedRefreshLayout.finishLoadMore();
        }
        if (main1UedRefreshLayout.isRefreshing()) {
            main1UedRefreshLayout.finishRefresh();
        }
        slimAdapter.updateData(lists);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_advisioy_search_list);
        ButterKnife.bind(this);
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_advisory_list_item, new SlimInjector<AdvisoryItemEntity>() {
                    @Override
                    public void onInject(AdvisoryItemEntity data, IViewInjector injector) {
                        injector.text(R.id.tv_name, data.title);
                        injector.text(R.id.tv_date, data.date);
                        injector.text(R.id.tv_see, String.valueOf(data.seeNum));
                        ImageLoader2.load(AdvisorySearchActivity.this, (ImageView) injector.findViewById(R.id.iv_pic), ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.image)));
                        // A tap bumps the count locally, opens details by id alone with no B2C
                        // flag, and redraws so the new count shows.
                        injector.clicked(R.id.ll_layout, v -> {
                            data.seeNum++;
                            //新闻详情
                            AdvisoryDetailsActivity.startUp(data.id);
                            slimAdapter.notifyDataSetChanged();
                        });

                    }
                });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(slimAdapter);
        // Hidden until the first result, including an empty one from an error, reaches
        // getAdvisoryListView.
        rvList.setVisibility(View.GONE);
        main1UedRefreshLayout.setOnRefreshListener(refreshlayout -> {
            pageindex = 1;
            // Refresh reuses the box's current text, which may be empty because this path skips
            // the non-empty check.
            requestSearchAdvisory(etContentSearch.getText().toString());
            main1UedRefreshLayout.setEnableLoadMore(true);
        });
        main1UedRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Load-more requests the next page for the current text; if the text was edited since
            // the last search, this page belongs to the new text.
            pageindex++;
            requestSearchAdvisory(etContentSearch.getText().toString());
        });
        KeyboardUtils.hideKeyboardOnTouch(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_clear, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Setting empty text also fires afterTextChanged, which hides the icon as well.
                etContentSearch.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_cancle:
                finish();
                break;
        }
    }

    @Override
    protected AdvisoryPresenter createPresenter() {
        return new AdvisoryPresenter(this);
    }
}
