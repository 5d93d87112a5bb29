/*
 * Shows a paged, pull-to-refresh list of orders, each row holding a nested list of its goods, and
 * in search mode narrows that list by a typed keyword. bindEvent wires the views and asks
 * ExplainPresenter for a page, and the presenter answers through integralOrderlistView, which
 * clears or appends to explains depending on pageindex and reloadAll. Confirming receipt of an
 * order, or coming back with RESULT_OK from a screen started with request code 1, sets reloadAll
 * and fetches every loaded row again as one page. The search screen is another instance of this
 * class, started with the isSearch extra.
 */
package com.GarsaFen.vc.ui.mine.explain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.GarsaFen.vc.views.ImgTextview;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.lorriria.lib.util.KeyboardUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class ExplainListActivity extends BaseActivity<ExplainPresenter> implements IExplainView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.list_explain)
    EasyRecyclerView listExplain;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_title_bar)
    View llTitleBar;

    private SlimAdapter adapter;
    /**
     * Holds every page loaded so far. It is cleared when a response arrives while pageindex
     * is 1 or after a reload of all loaded rows. Other pages are appended to it.
     */
    private List<ExplainListEntity> explains = new ArrayList<>();
    /**
     * Read once from the launching intent in bindEvent; true hides the title bar, shows the search
     * bar and skips the initial load.
     */
    private boolean isSearch;
    /**
     * Set just before a request that refetches all loaded rows, so that the next response replaces
     * explains instead of being appended; integralOrderlistView resets it to false.
     */
    private boolean reloadAll;

    @Override
    protected ExplainPresenter createPresenter() {
        // The presenter gets this activity as its IExplainView, so results come back through the
        // callbacks below.
        return new ExplainPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_explain_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the @BindView views up in the window's decor view, so the layout set
        // in init must already be in place; any missing id throws.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("积分兑换记录");
        tvRight.setVisibility(View.VISIBLE);
        // The right-hand title button shows a search icon and opens the search screen (see
        // onViewClicked).
        tvRight.setBackgroundResource(R.mipmap.fxm2_sousuo2);
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        // Kept hidden until the first response arrives; integralOrderlistView makes it visible.
        listExplain.setVisibility(View.GONE);
        if (isSearch) {
            llTitleBar.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
        } else {
            llTitleBar.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
        }
        // The adapter also gets an empty-state text and image, which show when the bound list is
        // empty, for example after a failed request on page 1.
        adapter = SlimAdapter.create()
                .setEmptyText("您还没有相关订单")
                .setEmptyImage(R.mipmap.fxm_meiyoudingdan2)
                .register(R.layout.item_explain_list, new SlimInjector<ExplainListEntity>() {
                    @Override
                    public void onInject(ExplainListEntity explainList, IViewInjector holder) {
                        // Shows the order's goods count followed by a total label; the amount goes
                        // into tv_money.
                        holder.text(R.id.tv_num, "共" + explainList.getGoodsNum() + "件商品 合计：");
                        holder.text(R.id.tv_money, explainList.getMoney());
                        // Status 1 shows the state text and the confirm-receipt button, status 2
                        // shows only the label image, and any other value shows the state text
                        // without the button.
                        if (explainList.getStatus() == 1) {//待收货
                            holder.gone(R.id.img_label);
                            holder.visible(R.id.tv_state);
                            holder.visible(R.id.tv_operation);
                            holder.text(R.id.tv_state, "待收货");
                        } else if (explainList.getStatus() == 2) {
                            holder.visible(R.id.img_label);
                            holder.gone(R.id.tv_state);
                            holder.gone(R.id.tv_operation);
                        } else {//待兑换
                            holder.gone(R.id.img_label);
                            holder.visible(R.id.tv_state);
                            holder.gone(R.id.tv_operation);
                            holder.text(R.id.tv_state, "待兑换");
                        }
                        holder.clicked(R.id.ll_order_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Request code 1 means that a RESULT_OK from the details screen
                                // makes onActivityResult reload the list.
                                startActivityForResult(new Intent(ExplainListActivity.this, ExplainDetailsActivity.class)
                                        .putExtra("orderID", explainList.getOrder_id()), 1);
                            }
                        });
                        holder.clicked(R.id.tv_operation, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is a local captured by both listeners, and each
                                // button dismisses it first.
                                ConfirmDialog dialog = new ConfirmDialog(ExplainListActivity.this);
                                dialog.setTitle("您是否确认收货？");
                                dialog.setNoButton("否", new ConfirmDialog.OnNoClickListener() {
                                    @Override
                                    public void onNoClick() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setYesButton("是", new ConfirmDialog.OnYesClickListener() {
                                    @Override
                                    public void onYesClick() {
                                        dialog.dismiss();
                                        // Only the yes button sends the request; on success the
                                        // presenter calls confirmIntegralGoods, which reloads the
                                        // list.
                                        presenter.confirmIntegralGoodsPresenter(explainList.getOrder_id());
                                    }
                                });
                                dialog.show();
                            }
                        });
                        // A fresh inner adapter and layout manager are built each time an outer
                        // row is bound, and this local adapter shadows the activity's field inside
                        // onInject.
                        SlimAdapter adapter = SlimAdapter.create()
                                .register(R.layout.item_explain_list_commodity, new SlimInjector<ExplainListEntity.ListBean>() {
                                    @Override
                                    public void onInject(ExplainListEntity.ListBean bean, IViewInjector holder) {
                                        holder.text(R.id.tv_money, bean.getGoods_price());
                                        holder.text(R.id.tv_num, "x" + bean.getGoods_number());
                                        ImageView imgPic = (ImageView) holder.findViewById(R.id.img_pic);
                                        // The picture URL is normalized before loading, and the
                                        // placeholder shows until the image arrives.
                                        ImageOptions options = ImageOptions.create(StringUtils2.normalizeUrl(bean.getPic()));
                                        options.setPlaceholder(R.mipmap.zhanwei2);
                                        ImageLoader2.load(ExplainListActivity.this, imgPic, options);
                                        ImgTextview imgTextview = (ImgTextview) holder.findViewById(R.id.imgTextview);
                                        imgTextview.setTextContentSize(13);
                                        imgTextview.setTextWrap(2);
                                        imgTextview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_090909));
                                        // Only isPrescription == 1 shows the icon and sets its
                                        // size; setIconAndText below then sets the icon, its label
                                        // and the goods name for every row.
                                        if (bean.getIsPrescription() == 1) {
                                            imgTextview.setImgContentSize(9);
                                            imgTextview.showIcon();
                                        } else {
                                            imgTextview.hideIcon();
                                        }
                                        imgTextview.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", bean.getGoods_name());
                                        // Tapping a goods line opens the same order details as
                                        // tapping the whole row, with the outer order's id.
                                        holder.clicked(R.id.ll_item, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                startActivityForResult(new Intent(ExplainListActivity.this, ExplainDetailsActivity.class)
                                                        .putExtra("orderID", explainList.getOrder_id()), 1);
                                            }
                                        });
                                    }
                                });
                        EasyRecyclerView recyclerView = (EasyRecyclerView) holder.findViewById(R.id.list_commodity);
                        recyclerView.setLayoutManager(new LinearLayoutManager(ExplainListActivity.this));
                        recyclerView.setAdapter(adapter);
                        // Binds the goods of this order to the nested list.
                        adapter.updateData(explainList.getList());
                    }
                });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh and load-more send the keyword in the search box, which is empty
                // on the normal screen.
                pageindex = 1;
                presenter.integralOrderlistPresenter(etSearch.getText().toString(), pageindex, pagesize);
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageindex moves ahead before the request; since it is then not 1,
                // integralOrderlistView appends the response. Example: after pages 1 and 2, the
                // next pull asks for page 3 and adds it below.
                pageindex++;
                presenter.integralOrderlistPresenter(etSearch.getText().toString(), pageindex, pagesize);
            }
        });
        listExplain.setLayoutManager(new LinearLayoutManager(this));
        listExplain.setAdapter(adapter);
        //搜索
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    imgDelete.setVisibility(View.VISIBLE);
                } else {
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Brings the clear button back when the box regains focus with text in it, since a
                // search hides it.
                if (hasFocus && !TextUtils.isEmpty(etSearch.getText().toString())) {
                    imgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search resets pageindex to 1 so the response replaces the list, then hides the
                // keyboard and the clear button; returning true consumes the action, and other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageindex = 1;
                    presenter.integralOrderlistPresenter(etSearch.getText().toString(), pageindex, pagesize);
                    KeyboardUtils.hideKeyboard(etSearch);
                    etSearch.clearFocus();
                    imgDelete.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        // Only the normal screen loads on open, with an empty keyword; the search screen stays
        // blank until the first search.
        if (!isSearch) {
            presenter.integralOrderlistPresenter("", pageindex, pagesize);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_right, R.id.img_delete, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Both back and cancel go through the overridden finish, so the caller always gets
                // RESULT_OK.
                finish();
                break;
            case R.id.tv_right:
                // Opens another instance of this activity in search mode; because its finish
                // always sets RESULT_OK, returning from it makes this list reload.
                startActivityForResult(new Intent(this, ExplainListActivity.class).putExtra("isSearch", true), 1);
                break;
            case R.id.img_delete:
                // Clearing the text runs afterTextChanged, which hides this clear button again.
                etSearch.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void confirmIntegralGoods() {
        reloadAll = true;
        // Refetches every row loaded so far as one page: with pagesize 10 and pageindex 3 it asks
        // for page 1 with size 30, and reloadAll makes the response replace the list.
        presenter.integralOrderlistPresenter("", 1, pagesize * pageindex);
    }

    @Override
    public void integralOrderlistView(List<ExplainListEntity> explainLists) {
        // The first response, even an empty one, reveals the list so that the empty-state view can
        // show.
        if (listExplain.getVisibility() == View.GONE) {
            listExplain.setVisibility(View.VISIBLE);
        }
        // Ends whichever pull or load-more animation is running, whether the request succeeded or
        // the presenter passed an empty list after an error.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
        // pageindex is 1 for a refresh or a new search; reloadAll marks a reload of all loaded
        // rows. Otherwise the response is appended.
        if (pageindex == 1 || reloadAll) {
            explains.clear();
            reloadAll = false;
        }
        // Load-more stays on only after a full page: with pagesize 10, a response of 7 rows, or
        // the empty list sent on an error, turns it off.
        if (explainLists.size() < pagesize) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
        explains.addAll(explainLists);
        // The adapter is always given the whole accumulated list, not just the new page.
        adapter.updateData(explains);
    }

    @Override
    public void integralOrderDetailsView(ExplainDetailsEntity entity) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1 that come back as RESULT_OK reload; the request uses the
        // same page-1 size trick as confirmIntegralGoods.
        if (resultCode == RESULT_OK && requestCode == 1) {
            reloadAll = true;
            presenter.integralOrderlistPresenter("", 1, pagesize * pageindex);
        }
    }

    @Override
    public void finish() {
        // Every exit reports RESULT_OK, so a caller that started this screen with request code 1
        // always reloads.
        setResult(RESULT_OK);
        super.finish();
    }
}
