/*
 * Product search screen. Typing in the search field shows or hides a clear icon. Pressing the
 * keyboard's search action sends the keyword to the presenter, together with fixed filter values
 * and the app-wide coordinates. showProductBySearchView is the view callback that fills the
 * RecyclerView. One SlimAdapter serves two row kinds: product rows of ResProductSreachEntity, and
 * a single String row that stands in for an empty result. Tapping a product row or its shopping
 * button opens ProductDetailScoreActivity with the row's product id, its normalized image URL and
 * its image view.
 */
package com.GarsaFen.vc.ui.product;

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

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.product.details.score.ProductDetailScoreActivity;
import com.GarsaFen.vc.ui.product.entitiy.ResProductSreachEntity;
import com.GarsaFen.vc.views.ImgTextview;
import com.lorriria.lib.util.KeyboardUtils;
import com.lorriria.lib.util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class ShoppingSearchActivity extends BaseActivity<ProductCommonPresenter> implements IProductCommonView {

    @BindView(R.id.et_content_search)
    EditText etContentSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_sreach)
    LinearLayout llSreach;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * The category and price-range filters go out as empty strings and type is fixed to "1". Only
     * the keyword and the shared CApp latitude/longitude vary between calls.
     */
    private void requestSearchProduct(String mContent) {
        Map<String, String> product = new HashMap<>();
        product.put("screenBigType", "");
        product.put("screeSmallId", "");
        product.put("topPrice", "");
        product.put("lowPrice", "");
        product.put("type", "1");
        product.put("keyword", mContent);
        product.put("latitude", CApp.latitude);
        product.put("longitude", CApp.longitude);
        presenter.requestShowProductBySearchPresenter(product);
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
                // INVISIBLE rather than GONE keeps the icon's space in the layout, so the text
                // field's width does not jump as the user types or clears.
                if (!TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The listener returns true only for the search action with non-empty text. Any other
        // action, or empty text, returns false so default editor handling still runs.
        // TextUtils.isEmpty only checks for zero length, so text of two spaces is still searched.
        etContentSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String mContent = etContentSearch.getText().toString();
                if (!TextUtils.isEmpty(mContent)) {
                    //开始搜索
                    requestSearchProduct(mContent);
                    // The keyboard is hidden only after a search is actually sent. An empty submit
                    // leaves it open.
                    KeyboardUtils.hideSoftInput(etContentSearch);
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    protected ProductCommonPresenter createPresenter() {
        return new ProductCommonPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, because the required views are looked
        // up in the inflated layout and a missing id makes the bind throw.
        setContentView(R.layout.activity_product_list_search_score);
        ButterKnife.bind(this);
        // SlimAdapter picks the layout by item class. String items get view_error_empty with an
        // empty injector, so the layout is shown as-is and the string's text is never bound.
        slimAdapter = SlimAdapter.create()
                .register(R.layout.view_error_empty, new SlimInjector<String>() {
                    @Override
                    public void onInject(String data, IViewInjector injector) {

                    }
                }).register(R.layout.item_product_list_score, new SlimInjector<ResProductSreachEntity>() {
                    @Override
                    public void onInject(ResProductSreachEntity data, IViewInjector injector) {
                        // The whole row and the shopping button open the same detail screen with
                        // identical arguments. The iv_pic view found in this row is passed along.
                        injector.clicked(R.id.ll_layout,new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ProductDetailScoreActivity
                                        .startUp(data.productid, StringUtils2.normalizeUrl(data.productImage),
                                                ShoppingSearchActivity.this, injector.findViewById(R.id.iv_pic));
                            }
                        });
                        injector.clicked(R.id.tv_shopping, new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ProductDetailScoreActivity
                                        .startUp(data.productid, StringUtils2.normalizeUrl(data.productImage),
                                                ShoppingSearchActivity.this, injector.findViewById(R.id.iv_pic));
                            }
                        });
                        // The divider is hidden for an item flagged isTop and shown again
                        // otherwise. Both branches are needed because recycled row views keep
                        // their previous visibility.
                        if (data.isTop) {
                            injector.gone(R.id.v_line);
                        } else {
                            injector.visible(R.id.v_line);
                        }
                        // The name view is reconfigured on every bind because row views are reused
                        // across items. It uses size 15, a wrap value of 2 and a fixed color.
                        ImgTextview imtview = (ImgTextview) injector.findViewById(R.id.tv_name);
                        imtview.setTextContentSize(15);
                        imtview.setTextWrap(2);
                        imtview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_444444));
                        // TextUtils.equals accepts null, so a missing isPrescription value hides
                        // the icon just like "0" does. Only exactly "1" shows it.
                        if (TextUtils.equals(data.isPrescription, "1")) {
                            imtview.showIcon();
                        } else {
                            imtview.hideIcon();
                        }
                        imtview.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", data.prouductName);
                        injector.text(R.id.tv_price, data.score);
                        ImageView picView = (ImageView) injector.findViewById(R.id.iv_pic);
                        com.lorriria.lib.util.image.ImageOptions options = com.lorriria.lib.util.image.ImageOptions
                                .fromUrl(StringUtils2.normalizeUrl(data.productImage));
                        // The placeholder covers the picture while the normalized URL loads, and
                        // also if that load does not succeed.
                        options.placeholder(R.mipmap.zhanwei2);
                        com.lorriria.lib.util.image.ImageLoader2.display(ShoppingSearchActivity.this, picView, options);
                    }
                });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(slimAdapter);
    }

    /**
     * Both annotated views route here. Clear empties the text and hides its icon. Cancel closes
     * the activity.
     */
    @OnClick({R.id.iv_clear, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                etContentSearch.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_cancle:
                finish();
                break;
        }
    }

    /**
     * Created in init. showProductBySearchView dereferences it, so results must not arrive before
     * init has run.
     */
    SlimAdapter slimAdapter;

    /**
     * The current list is emptied in place before the new results are handed over. If the adapter
     * then holds no items, it is given a one-element list holding a String, which renders as the
     * empty-state row. For example, 3 results give 3 product rows, and 0 results give exactly one
     * empty-state row.
     */
    @Override
    public void showProductBySearchView(List<ResProductSreachEntity> entitis) {
        List data = slimAdapter.getData();
        if (data != null) {
            data.clear();
        }
        slimAdapter.updateData(entitis);
        if (slimAdapter.getData().isEmpty()) {
            List item = new ArrayList();
            item.add("抱歉，没找到商品");
            slimAdapter.updateData(item);
        }
    }
}
