/*
 * Drives a goods search screen for purchases. While the user types, each non-empty edit asks the
 * presenter for matching goods and lists them with the typed text in red. History and recommended
 * words are fetched on every resume and shown as tappable chips. Replies come back through the
 * PurchaseSearchView callbacks, which redraw the chips, set the input hint, or refetch after
 * history is cleared. A suggestion tap, a chip tap or the keyboard search key opens either the
 * promotions page or the list page, chosen by the isActive extra, and then finishes this screen.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.search;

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
import com.GarsaFen.vc.ui.activitys.internalPurchase.list.PurchaseListActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.promotions.PurchasePromotionsActivity;
import com.GarsaFen.vc.ui.search.SearchDrugBean;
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

/**
 * 搜索页面
 */

public class PurchaseSearchActivity extends BaseActivity<PurchaseSearchPresenter> implements PurchaseSearchView {

    /**
     * Suggestion list adapter, created in init and refilled by getSearchDrug. Its rows are bound
     * with whatever keyworods holds at bind time.
     */
    SlimAdapter searchWordNotityslimAdapter;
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
    @BindView(R.id.tv_expand_history)
    TextView tvExpandHistory;
    @BindView(R.id.ll_search_histroy)
    LinearLayout llSearchHistroy;
    @BindView(R.id.img_more)
    ImageView imgMore;
    /**
     * Read from the intent in init, defaulting to false when the extra is absent. True sends every
     * chosen term to the promotions page instead of the list page.
     */
    private boolean isActive;
    private static final String KEY_WORDS_TEXT = "keywords";
    /**
     * Latest input text. It is seeded from the intent, rewritten by the text watcher on every edit
     * (empty string when cleared), and read by the suggestion binder to find the part to
     * highlight.
     */
    private String keyworods;

    /**
     * Opens the screen with only a prefilled query. With no isActive extra, init reads false and
     * the list page becomes the destination.
     */
    public static void startUp(String text) {
        ActivityLauncher.startActivity(PurchaseSearchActivity.class, intent -> {
            intent.putExtra(KEY_WORDS_TEXT, text);
        });
    }


    @Override
    protected void bindEvent() {
        keyworods = getIntent().getStringExtra(KEY_WORDS_TEXT);
        // Each non-empty edit sends a new goods search, so every keystroke costs a request.
        // Clearing the text hides the clear button and the suggestion list but leaves the old rows
        // in the adapter.
        etContentSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    keyworods = editable.toString();
                    presenter.ngGoodsSearch(keyworods);
                    ivClear.setVisibility(View.VISIBLE);
                    rvSearchNotify.setVisibility(View.VISIBLE);
                } else {
                    keyworods = "";
                    ivClear.setVisibility(View.GONE);
                    rvSearchNotify.setVisibility(View.GONE);
                }
            }
        });

        // For the keyboard search key, a non-empty query is searched and the event consumed
        // (true). An empty query falls back to the hint text, which getSearchKeyWords sets to the
        // first recommended title, and returns false. Both paths hide the keyboard, and
        // searchJumpActivity finishes this screen.
        etContentSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //执行搜索
                String s = etContentSearch.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    searchJumpActivity(s);
                    KeyboardUtils.hideKeyboard(etContentSearch);
                    return true;
                }
                searchJumpActivity(etContentSearch.getHint().toString());
                KeyboardUtils.hideKeyboard(etContentSearch);

                return false;
            }
            return false;
        });
        // The watcher is already attached, so this prefill runs afterTextChanged: a non-empty
        // intent keyword triggers an immediate search and shows the suggestion list. The cursor is
        // then moved to the end of the text.
        etContentSearch.setText(keyworods);
        etContentSearch.setSelection(etContentSearch.length());
    }

    /**
     * Replaces the suggestion rows with the latest result. Each row is rebound through the
     * injector, which reads keyworods at that moment.
     */
    @Override
    public void getSearchDrug(List<SearchDrugBean> list) {
        searchWordNotityslimAdapter.updateData(list);
    }

    /**
     * Redraws history first, then recommendations, then the hint. The hint only changes when
     * searchFind has at least one entry; otherwise the previous hint stays.
     */
    @Override
    public void getSearchKeyWords(SearchRecommondContentEntity entity) {
        requestLocation(entity);
        requestRecommend(entity);
        if (entity != null && entity.searchFind != null && entity.searchFind.size() > 0) {
            etContentSearch.setHint(entity.searchFind.get(0).title);
        }
    }

    /**
     * Reached after the server confirms the clear. Refetching rebuilds both chip groups, and if
     * the returned record list is empty, requestLocation hides the history block.
     */
    @Override
    public void respDelSearchKeyWords(Object o) {
        presenter.requestSearchWordsPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        isActive = getIntent().getBooleanExtra("isActive", false);


        setContentView(R.layout.activity_search_hot_word);

        // Each suggestion shows its name with keyword matches in red. When isActive is set, a tap
        // goes to promotions by generic name; otherwise it goes to the list page with generic id,
        // brand id and brand name. Either way, this screen is then closed.
        searchWordNotityslimAdapter = SlimAdapter.create().register(
                R.layout.item_search_notify_words_item, new SlimInjector<SearchDrugBean>() {

                    @Override
                    public void onInject(SearchDrugBean list, IViewInjector injector) {
                        injector.text(R.id.tv_content, setSpecifiedTextsColor(list.getName(), keyworods));
                        injector.clicked(R.id.tv_content, v -> {
                            if (isActive) {
                                PurchasePromotionsActivity.startUp(list.getGeneric_name(), "", "");
                            } else {
                                PurchaseListActivity.startUps(list.getGeneric_name(), false, "4", list.getGeneric_id(), list.getBrand_id(), list.getBrand_name());
                            }

                            finish();
                        });
                    }
                }
        );
        rvSearchNotify.setLayoutManager(new LinearLayoutManager(this));
        rvSearchNotify.setAdapter(searchWordNotityslimAdapter);

    }

    /**
     * Rebuilds the recommended chips from searchFind. Old chips are removed first, so the repeated
     * calls from every onResume don't stack duplicates. Each chip searches its own title when
     * tapped.
     */
    private void requestRecommend(SearchRecommondContentEntity entity) {
        List<SearchRecommondContentEntity.SearchKeyWords> recommendList = entity.searchFind;
        int max = recommendList.size();
        flRecommend.removeAllViews();

        for (int i = 0; i < max; i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_search_flow_words_item, null);
            TextView tvContent = inflate.findViewById(R.id.tv_content);
            tvContent.setText(recommendList.get(i).title);
            tvContent.setOnClickListener(view -> searchJumpActivity(tvContent.getText().toString()));
            flRecommend.addView(inflate);
        }
    }

    /**
     * Rebuilds the history chips from searchRecord. An empty list hides the whole history block
     * and returns early, leaving the old chips in place. Otherwise the block is shown and the
     * chips are refilled from scratch.
     */
    private void requestLocation(SearchRecommondContentEntity entity) {

        List<SearchRecommondContentEntity.SearchKeyWords> position = entity.searchRecord;
        if (position.size() == 0) {
            llSearchHistroy.setVisibility(View.GONE);
            return;
        } else {
            llSearchHistroy.setVisibility(View.VISIBLE);
        }
        int max = position.size();
        flLocation.removeAllViews();

        for (int i = 0; i < max; i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_search_flow_words_item, null);
            TextView tvContent = inflate.findViewById(R.id.tv_content);
            tvContent.setText(position.get(i).title);
            tvContent.setOnClickListener(view -> searchJumpActivity(tvContent.getText().toString()));
            // Each rebuild collapses history back to three lines, even if it was expanded, and
            // resets the toggle label and arrow to match.
            flLocation.setMaxLine(3);//设置流式布局最大行数
            tvExpandHistory.setText("更多历史搜索");
            imgMore.setImageResource(R.mipmap.jieguo_paixu_xia);
            flLocation.addView(inflate);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handler by looking views up in the window's decor
        // view, so the layout must already be set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches history and recommendations each time the screen comes back into view, so the
        // chips follow the server's latest record.
        presenter.requestSearchWordsPresenter();
    }

    @OnClick({R.id.iv_clear, R.id.iv_del, R.id.ll_history_more, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Emptying the text goes through the watcher's empty branch, which hides the clear
                // button and the suggestions.
                etContentSearch.setText("");
                break;
            case R.id.iv_del:
                // Deletion asks for confirmation first. Only the confirm button sends the clear
                // request, and its reply reaches respDelSearchKeyWords.
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setTitle("确定删除？");
                confirmDialog.setCancelButton("取消", (ConfirmDialog.OnCancelClickListener) () -> confirmDialog.dismiss());
                confirmDialog.setConfirmButton("确定", (ConfirmDialog.OnConfirmClickListener) () -> {
                    confirmDialog.dismiss();
                    presenter.requestHomeClearSearchKeywrodsPresenter();
                });
                confirmDialog.show();
                break;
            case R.id.ll_history_more:
                // Integer.MAX_VALUE marks the expanded state: tapping while expanded collapses to
                // 3 lines, otherwise the limit is lifted. requestLayout makes the flow layout
                // re-measure with the new line cap.
                if (flLocation.getMaxLine() == Integer.MAX_VALUE) {
                    tvExpandHistory.setText("更多历史搜索");
                    flLocation.setMaxLine(3);
                    imgMore.setImageResource(R.mipmap.jieguo_paixu_xia);
                } else {
                    flLocation.setMaxLine(Integer.MAX_VALUE);
                    tvExpandHistory.setText("收起历史搜索");
                    imgMore.setImageResource(R.mipmap.jieguo_paixu_shang);
                }
                flLocation.requestLayout();
                break;
            case R.id.tv_cancle:
                finish();
                break;
            default:
                break;
        }
    }

    // 数量超过3时显示“更多历史搜索”
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(FlowLayoutEvent event) {
        // The count comes from the FlowLayoutEvent, delivered on the main thread so views can be
        // touched. For example, 5 shows the toggle row, while 3 or fewer hides it.
        if (event.getCount() > 3) {
            llHistoryMore.setVisibility(View.VISIBLE);

        } else {
            llHistoryMore.setVisibility(View.GONE);
        }
    }

    /**
     * 设置指定的关键字变色
     * @param text 要处理的文本
     * @param keyword 要变色的关键字
     * @return 关键字变色后的文本
     */
    public SpannableStringBuilder setSpecifiedTextsColor( String text, String  keyword ) {
        SpannableStringBuilder sb = new SpannableStringBuilder( text );

        // Text equal to "null-null" is returned without any highlighting.
        if( text == null || text.length() < 0||"null-null".equals(text)) {
            return sb;
        }else {
            List< Integer > indexs = new ArrayList<>();
            int  start    = 0;
            int  index    = -1;
            // Matches are found left to right without overlap: after each hit, start jumps past
            // the keyword and rest is cut from the original text there. Take text "aspirin
            // aspirin" and keyword "asp": the first hit is at 0 and start becomes 3. rest "irin
            // aspirin" hits at 5, so 3+5=8 is recorded and start becomes 11. rest "irin" has no
            // hit, so indices 0 and 8 are kept.
            int  interval = keyword.length();
            String rest = text;

            //indexof() 如果要截取的字符不存在则返回-1，存在则返回下标
            //循环得到是否存在关键字
            do {
                index = rest.indexOf( keyword );

                if( index != -1 ) {
                    //存在关键字，则计算关键字出现的下标
                    start += index;
                    indexs.add( start );
                    start += interval;
                    rest = text.substring( start );
                }
            } while( index != -1 && interval > 0 );

            //设置forgeColoSpan，改变文本的颜色
            for( Integer i: indexs ) {
                // Each range [i, i + interval) gets its own span object, because setting one span
                // object again on a Spannable moves it rather than adding a second range.
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#de281f"));
                sb.setSpan(span, i, i + interval, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            return sb;
        }

    }

    @Override
    protected PurchaseSearchPresenter createPresenter() {
        // The presenter receives this activity as its view, which is how replies reach the
        // callbacks above.
        return new PurchaseSearchPresenter(this);
    }


    /**
     * 搜索结果跳转列表
     */
    private void searchJumpActivity(String text) {
        // Free-text searches pass only the term: the list page gets true and "4" here. A
        // suggestion tap instead passes false along with ids. Finishing removes the search screen
        // from the back stack.
        if (isActive) {
            PurchasePromotionsActivity.startUp(text, "", "");
        } else {
            PurchaseListActivity.startUp(text, true, "4");
        }
        finish();

    }

    /*跳转*/
    public static void startUp(String keywords, boolean isActive) {
        // Full launcher: isActive is put into the extra that init reads to choose between the
        // promotions and list destinations.
        ActivityLauncher.startActivity(PurchaseSearchActivity.class, intent -> {
            intent
                    .putExtra(KEY_WORDS_TEXT, keywords)
                    .putExtra("isActive", isActive);
        });
    }


}
