/*
 * Search entry screen: it pre-fills the box with a keyword from the launching intent, shows
 * history and recommended words as tappable chips, and lists live drug suggestions while the user
 * types. Each text edit calls the presenter's drug search, whose answer returns through
 * getSearchDrug into the list adapter. onResume and a history clear both request the keyword
 * lists, which getSearchKeyWords rebuilds into the two flow layouts. Choosing a term, through
 * searchJumpActivity or a suggestion row's click handler, opens the promotions screen or the
 * product list depending on the isActive extra, then finishes this screen.
 */
package com.GarsaFen.vc.ui.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.GarsaFen.vc.ui.activitys.promotions.ProductPromotionsActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.GarsaFen.vc.ui.search.entity.SearchContentNotifyEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.GarsaFen.vc.views.flowlayout.FlowLayoutEvent;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchHotWordActivity extends BaseActivity<SearchPresenter> implements ISearchView {

    /**
     * Intent extra for the initial keyword; the other extras (smallTypeId, isActive, BtoCType) are
     * written and read with literal key strings.
     */
    private static final String KEY_WORDS_TEXT = "keywords";
    @BindView(R.id.et_content_search)
    EditText etContentSearch;
    @BindView(R.id.ll_sreach)
    LinearLayout llSreach;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.fl_location)
    FlowLayout flLocation;
    @BindView(R.id.ll_history_more)
    LinearLayout llHistoryMore;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.fl_recommend)
    FlowLayout flRecommend;
    @BindView(R.id.rv_search_word)
    RecyclerView rvSearchNotify;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * Read from the isActive extra in init; when true, every chosen term goes to the promotions
     * screen instead of the product list.
     */
    private boolean isActive;
    @BindView(R.id.tv_expand_history)
    TextView tvExpandHistory;
    @BindView(R.id.ll_search_histroy)
    LinearLayout llSearchHistroy;
    @BindView(R.id.img_more)
    ImageView imgMore;

    /**
     * Current search text: it starts as the intent keyword, is replaced on each non-empty edit,
     * and is the term highlighted in suggestion rows. An edit that empties the box leaves the
     * previous value in place.
     */
    private String keyworods;

    /**
     * Suggestion list adapter, created in init with one row type bound to SearchDrugBean.
     */
    SlimAdapter searchWordNotityslimAdapter;

    /**
     * Launches with only a keyword and the BtoCType mode; when read later, the absent extras give
     * a null smallTypeId and isActive false.
     */
    public static void startUp(String title, int BtoCType) {
        ActivityLauncher.startActivity(SearchHotWordActivity.class, intent ->
                intent.putExtra(KEY_WORDS_TEXT, title)
                        .putExtra("BtoCType", BtoCType)
        );
    }

    /**
     * Variant that also forwards a smallTypeId, handed on to the product list when a term is
     * chosen.
     */
    public static void startUp(String title, String smallTypeId, int BtoCType) {
        ActivityLauncher.startActivity(SearchHotWordActivity.class, intent ->
                intent.putExtra(KEY_WORDS_TEXT, title)
                        .putExtra("smallTypeId", smallTypeId)
                        .putExtra("BtoCType", BtoCType)
        );
    }

    /**
     * Variant that sets isActive, routing chosen terms to the promotions screen.
     */
    public static void startUp(String titles, boolean isActive, int BtoCType) {
        ActivityLauncher.startActivity(SearchHotWordActivity.class, intent ->
                intent.putExtra(KEY_WORDS_TEXT, titles)
                        .putExtra("isActive", isActive)
                        .putExtra("BtoCType", BtoCType)
        );
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void bindEvent() {

        Intent intent = getIntent();
        keyworods = intent.getStringExtra(KEY_WORDS_TEXT);
        etContentSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    keyworods = s.toString();//获取搜索的内容
                    // Every edit that leaves text fires a new drug search; BtoCType defaults to 1
                    // when absent and is sent as a string, e.g. "1".
                    presenter.getSearchDrug(keyworods, getIntent().getIntExtra("BtoCType", 1) + "");
                    ivClear.setVisibility(View.VISIBLE);
                    rvSearchNotify.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                    rvSearchNotify.setVisibility(View.GONE);
                }

            }
        });

        // IME search key: a typed term is searched directly; with an empty box the hint is
        // searched instead, which getSearchKeyWords sets to the first recommended word.
        etContentSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String search = etContentSearch.getText().toString();
                if (!TextUtils.isEmpty(search)) {
                    searchJumpActivity(search);
                    KeyboardUtils.hideKeyboard(etContentSearch);
                    return true;
                } else {
                    String searchs = etContentSearch.getHint().toString();
                    searchJumpActivity(searchs);
                    KeyboardUtils.hideKeyboard(etContentSearch);
                }
            }
            return false;
        });
        // The watcher is already attached, so setting the intent keyword here runs
        // afterTextChanged and starts a drug search at once; a null or empty keyword just hides
        // the clear button and the list.
        etContentSearch.setText(keyworods);
        // Puts the cursor after the pre-filled text.
        etContentSearch.setSelection(etContentSearch.length());

    }

    @Override
    public void getHomeSearchResult(List<SearchContentNotifyEntity> result) {
        searchWordNotityslimAdapter.updateData(result);
    }
    @Override
    public void getSearchDrug(List<SearchDrugBean> result) {
        searchWordNotityslimAdapter.updateData(result);
    }

    @Override
    public void getSearchKeyWords(SearchRecommondContentEntity result) {
        // Both lists are rebuilt from scratch on every non-null response, which happens on each
        // onResume and after the history is cleared.
        if (result != null) {
            requestLocation(result);
            requestRecommend(result);
            List<SearchRecommondContentEntity.SearchKeyWords> searchFind = result.searchFind;
            if (searchFind != null && searchFind.size() > 0) {
                etContentSearch.setHint(result.searchFind.get(0).title);
            }
        }
    }

    /**
     * Fills the history chips from searchRecord and hides the whole history block when the list is
     * empty. Old chips are removed first so repeated responses don't stack. The layout is reset to
     * its collapsed three-line state with the "more history" label and down arrow. Whether the
     * expand row is visible is decided separately, in refreshList.
     */
    private void requestLocation(SearchRecommondContentEntity result) {
        List<SearchRecommondContentEntity.SearchKeyWords> keywords = result.searchRecord;
        if (keywords.size() == 0) {
            llSearchHistroy.setVisibility(View.GONE);
            return;
        }
        llSearchHistroy.setVisibility(View.VISIBLE);
        int keysize = keywords.size();
        flLocation.removeAllViews();
        for (int i = 0; i < keysize; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_search_flow_words_item, null);
            final TextView text = view.findViewById(R.id.tv_content);
            text.setText(keywords.get(i).title);
            // Tapping a chip searches its own text.
            text.setOnClickListener(view1 -> searchJumpActivity(text.getText().toString()));
            flLocation.setMaxLine(3);
            tvExpandHistory.setText("更多历史搜索");
            imgMore.setImageResource(R.mipmap.jieguo_paixu_xia);
            flLocation.addView(view);
        }
    }

    /**
     * Opens results for a chosen term and closes this screen. Outside isActive mode an analytics
     * event is logged first, labelled O2O when BtoCType is 1 (also the default) and B2C otherwise.
     * The product list then receives the term, the literal "4" and any smallTypeId.
     */
    private void searchJumpActivity(String titles) {
        if (isActive) {
            ProductPromotionsActivity.startUp(titles, "", "", getIntent().getIntExtra("BtoCType", 1));
        } else {
            LoginActivity.umEvent(this, getIntent().getIntExtra("BtoCType", 1) == 1 ?
                    "O2O_ProductListBySearch" :
                    "B2C_ProductListBySearch");
            ProductListActivity.startUp(titles, true, "4", getIntent().getIntExtra("BtoCType", 1),
                    getIntent().getStringExtra("smallTypeId"));
        }
        finish();
    }


    /**
     * Same chip building for recommended words from searchFind; a null list counts as empty and
     * leaves the layout cleared.
     */
    private void requestRecommend(SearchRecommondContentEntity result) {
        List<SearchRecommondContentEntity.SearchKeyWords> keywords = result.searchFind;
        int keysize = keywords == null ? 0 : keywords.size();
        flRecommend.removeAllViews();
        for (int i = 0; i < keysize; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_search_flow_words_item, null);
            final TextView text = view.findViewById(R.id.tv_content);
            text.setText(keywords.get(i).title);
            text.setOnClickListener(view1 -> searchJumpActivity(text.getText().toString()));
            flRecommend.addView(view);
        }
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        isActive = getIntent().getBooleanExtra("isActive", false);
        // The layout has to be set before ButterKnife.bind so the bound ids exist.
        setContentView(R.layout.activity_search_hot_word);
        ButterKnife.bind(this);
        // Each suggestion row shows the drug name with every occurrence of the current keyword
        // highlighted. A tap opens the promotions screen with the generic name, or the product
        // list with generic and brand details, then finishes.
        searchWordNotityslimAdapter = SlimAdapter.create().register(R.layout.item_search_notify_words_item, new SlimInjector<SearchDrugBean>() {
            @Override
            public void onInject(SearchDrugBean data, IViewInjector injector) {
                injector.text(R.id.tv_content, setSpecifiedTextsColor(data.getName(), keyworods));
                injector.clicked(R.id.tv_content, v -> {
                    if (isActive) {
                        ProductPromotionsActivity.startUp(data.getGeneric_name(), "", "", getIntent().getIntExtra("BtoCType", 1));
                    } else {
                        ProductListActivity.startUps(data.getGeneric_name(), false, "4", data.getGeneric_id(), data.getBrand_id(), data.getBrand_name(),
                                getIntent().getStringExtra("smallTypeId"), getIntent().getIntExtra("BtoCType", 1));
                    }
                    finish();
                });


            }
        });
        rvSearchNotify.setLayoutManager(new LinearLayoutManager(this));
        rvSearchNotify.setAdapter(searchWordNotityslimAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests history and recommended words each time the screen comes to the front, so the
        // chips reflect any change made while it was hidden.
        presenter.requestSearchWordsPresenter();
    }

    @OnClick({R.id.tv_cancle, R.id.iv_del, R.id.ll_history_more, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                etContentSearch.setText("");
                break;
            case R.id.ll_history_more:
                //展开或收起历史搜索
                if (flLocation.getMaxLine() == Integer.MAX_VALUE) {
                    tvExpandHistory.setText("更多历史搜索");
                    flLocation.setMaxLine(3);
                    imgMore.setImageResource(R.mipmap.jieguo_paixu_xia);
                } else {
                    flLocation.setMaxLine(Integer.MAX_VALUE);
                    tvExpandHistory.setText("收起历史搜索");
                    imgMore.setImageResource(R.mipmap.jieguo_paixu_shang);
                }
                // The flow layout has to re-measure for the new line limit to take effect.
                flLocation.requestLayout();
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.iv_del:
                //清空历史记录
                ConfirmDialog ad = new ConfirmDialog(this);
                ad.setTitle("确定删除？");
                ad.setNoButton("取消", () -> ad.dismiss());
                ad.setYesButton("确定", () -> {
                    ad.dismiss();
                    presenter.requestHomeClearSearchKeywrodsPresenter();
                });
                ad.show();
                break;
        }
    }

    /**
     * Wraps text in a span builder and colours each non-overlapping occurrence of specifiedTexts.
     * After each match the search continues in the substring that follows it. The absolute start
     * is rebuilt from the previous start plus the match length. Example: text "abcab", keyword
     * "ab": the first match is at 0; then "cab" gives index 1, so 1+0+2 = 3, and the spans cover
     * 0–2 and 3–5. Null text yields an empty builder, and the text "null-null" is returned
     * uncoloured.
     */
    public SpannableStringBuilder setSpecifiedTextsColor(String text, String specifiedTexts) {
        SpannableStringBuilder spanableInfo = new SpannableStringBuilder(text == null ? "" : text);
        if (text != null && text.length() >= 0 && !"null-null".equals(text)) {
            List<Integer> sTextsStartList = new ArrayList<>();
            int sTextLength = specifiedTexts.length();
            int index = 0;
            String temp = text;
            while ((index = temp.indexOf(specifiedTexts)) != -1) {
                if (index != -1) {
                    int tempStartPosition = sTextsStartList.size() == 0 ? index : index + sTextsStartList.get(sTextsStartList.size() - 1) + sTextLength;
                    sTextsStartList.add(tempStartPosition);
                    temp = text.substring(tempStartPosition + sTextLength);
                }

                // An empty keyword matches at index 0 every time, so this stops the loop after one
                // zero-length entry instead of repeating forever.
                if (index == -1 || sTextLength <= 0) break;
            }
            for (Integer start : sTextsStartList) {
                spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#de281f")), start, start + sTextLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spanableInfo;
    }

    /**
     * Receives FlowLayoutEvent on the main thread; the expand row appears only when history runs
     * past the three-line collapsed limit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(FlowLayoutEvent flowLayout) {
        if (flowLayout.getLineCount() > 3) {
            llHistoryMore.setVisibility(View.VISIBLE);
        } else {
            llHistoryMore.setVisibility(View.GONE);
        }
    }

    /**
     * After history is cleared, requests the keyword lists again so getSearchKeyWords redraws both
     * sections.
     */
    @Override
    public void respDelSearchKeyWords(Object result) {
        presenter.requestSearchWordsPresenter();
    }

}
