/*
 * Shows the goods of one promotion, picked by activeId and activeType from the launching intent,
 * as a paged list with sort tabs, a right-hand filter drawer, add-to-cart buttons and a subtotal
 * bar. Every list request goes through requestProductListActivity. It reads the shared sort code,
 * price range, checked filter chips and page index, and the presenter answers in showProductType.
 * The first answer after start or onNewIntent also builds the filter chips. For activeType "9" a
 * bottom dialog lists swap goods where checking one unchecks the previous one; startIndex,
 * changeIndex, isDelete and handDismiss carry that choice between the adapter callbacks, the
 * confirm button and showProductCheck.
 */
package com.GarsaFen.vc.ui.activitys.promotions;

import android.app.SharedElementCallback;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.myRecord.FinishActivity;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.product.ProductListCommendBean;
import com.GarsaFen.vc.ui.product.details.AddProductCardPresenter;
import com.GarsaFen.vc.ui.product.details.IAddProductCardView;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.GarsaFen.vc.ui.product.entitiy.ProductListFilterBean;
import com.GarsaFen.vc.ui.product.entitiy.SelectListEntity;
import com.GarsaFen.vc.ui.search.SearchHotWordActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.ShoppingTrolleyActivity;
import com.GarsaFen.vc.views.AnimManager;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ethanhua.skeleton.SkeletonScreen;
import com.github.hujiaweibujidao.wava.Techniques;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for two presenters. ProductPromotionsPresenter, held in BaseActivity's
 * presenter field, serves the goods list, the subtotal, the swap list and the swap check.
 * AddProductCardPresenter serves add-to-cart, and its answer comes back in respAddProductCard.
 */
public class ProductPromotionsActivity extends BaseActivity<ProductPromotionsPresenter> implements ProductPromotionsView, IAddProductCardView {

    /**
     * Intent extra keys read in init and startUp; the int b2c type travels under its own key,
     * "BtoCType", not under one of these constants.
     */
    private static final String KEY_WORDS_TEXT = "keywords";
    private static final String KEY_ACTIVE_TYPE = "activeType";
    private static final String KEY_ACTIVE_ID = "activeId";
    /**
     * Sort codes sent as the screenBigType request field. ll_complex and ll_quantity set 1 and 2
     * directly, while ll_price cycles between 4 and 3 on each tap.
     */
    private static final String KEY_BIG_TYPE_DEFUALT = "1";//综合
    private static final String KEY_BIG_TYPE_QUANTITY = "2";//销量
    private static final String KEY_BIG_TYPE_PRICE_HIGHT_LOW = "3";//价格高到低
    private static final String KEY_BIG_TYPE_PRICE_LOW_HIGHT = "4";//价格低到高
    /**
     * Promotion id and type from the intent, sent with every list, subtotal and swap request;
     * activeType "9" is what shows the swap button.
     */
    private String activeId;
    private String activeType;
    private String keyworods;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_sreach)
    LinearLayout llSreach;
    @BindView(R.id.tv_drawer_chongzhi)
    TextView tvDrawerChongzhi;
    @BindView(R.id.tv_drawer_ok)
    TextView tvDrawerOk;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.ll_top)
    LinearLayout llTopCar;
    @BindView(R.id.et_price_high)
    EditText etPriceHigh;
    @BindView(R.id.et_price_low)
    EditText etPriceLow;
    @BindView(R.id.rv_content)
    RecyclerView rvDrawerContent;
    @BindView(R.id.et_content_search)
    TextView etContentSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_quantity)
    LinearLayout llQuantity;
    @BindView(R.id.ll_unline_quantity)
    LinearLayout llUnlineQuantity;
    @BindView(R.id.tvSumPrice)
    TextView tvSumPrice;
    @BindView(R.id.tvSumHint)
    TextView tvSumHint;
    @BindView(R.id.tvToCart)
    TextView tvToCart;
    @BindView(R.id.ll_complex_select_list)
    LinearLayout llComplexSelectList;
    @BindView(R.id.iv_product_top)
    ImageView ivProductTop;
    @BindView(R.id.iv_product_bottom)
    ImageView ivProductBottom;
    @BindView(R.id.ll_unline_price)
    LinearLayout llUnlinePrice;
    @BindView(R.id.ll_unline_complex)
    LinearLayout llUnlineComplex;
    @BindView(R.id.ll_unline)
    LinearLayout llUnline;
    @BindView(R.id.ll_complex)
    LinearLayout llComplex;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.et_hint)
    TextView etHint;
    @BindView(R.id.tvLookChange)
    TextView tvLookChange;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    /**
     * Holds either the accumulated goods or a one-entry empty-state list; the class of each entry
     * picks which layout registered in productListInit renders it.
     */
    SlimAdapter productSlimAdapter;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.ll_one_select)
    LinearLayout llOneSelect;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    SelectListEntity chooseBigTypeList;
    /**
     * Created in createPresenter next to the main presenter; it reports back through
     * respAddProductCard with the tapped cart view and image URL.
     */
    AddProductCardPresenter addProductCardPresenter;
    private BottomDialog dialog;
    private AnimManager animManager;
    private Bundle bundle;
    /**
     * Rebuilt as a single empty-state entry whenever page 1 comes back with no goods, then handed
     * to productSlimAdapter in place of listAdapter.
     */
    private List<Object> productRecommdEntities;
    List<SelectListEntity> selectListEntity = new ArrayList<>();
    private SelectAdapter selectAdapter;
    private ChangeAdapter changeAdapter;
    /**
     * Drawer rows: each non-empty condition gives a title row of type 0 followed by option rows of
     * type 1. Brand and dosage-form groups with more than nine options keep only eight options
     * here, plus a "全部" placeholder row.
     */
    private List<ProductListFilterBean> selectList;
    /**
     * Holds the brand options from index 8 on, which are kept out of selectList; SelectAdapter
     * inserts them in place of the "全部品牌" placeholder when it is tapped.
     */
    private List<ProductListFilterBean> selectBrandList;//品牌列表
    /**
     * Does the same for dosage-form options from index 8 on, inserted when "全部剂型" is tapped.
     */
    private List<ProductListFilterBean> selectUnitList;//剂型列表
    /**
     * Goods gathered across pages; cleared only when page 1 arrives, with each item's position
     * field set to its index in this list.
     */
    List<ProductListBean.GoodsBean> listAdapter = new ArrayList<>();
    /**
     * Starts at the default sort and returns to it in onNewIntent; sent unchanged on load-more so
     * later pages keep the order of the first.
     */
    private String screenBigType = KEY_BIG_TYPE_DEFUALT;
    /**
     * True until a list response has built the drawer chips; showProductType clears it and
     * onNewIntent sets it again so new chips are built for the new search.
     */
    private boolean isSelect = true;
    private String topPrice;
    private String lowPrice;
    /**
     * Page of the swap list, separate from pageindex; the dialog's refresh writes 1, load-more
     * pre-increments it, and showProductDialog tests it for 1 to choose replace or append.
     */
    private int page = 1;
    /**
     * Page of the goods list; requestProductListActivity resets it to 1 or steps it up, and
     * showProductType checks it to choose clear or append.
     */
    private int pageindex = 1;
    /**
     * Null until the first subtotal answer; the swap confirm button reads its meetConditions and
     * message.
     */
    private ProductPromotionsSumBean sumBean;
    private ArrayList<String> urls = new ArrayList<>();//图片地址
    /**
     * Adapter position of the swap item the server reports as checked. ChangeAdapter.convert sets
     * it on a full bind, and showProductCheck moves or clears it after a confirmed change; -1
     * means none.
     */
    private int startIndex = -1;//第一次选中的数
    /**
     * Position last toggled in the open dialog; -1 means no change since the dialog was opened or
     * since the last swap-list page 1.
     */
    private int changeIndex = -1;//最后一次选中的数
    /**
     * Set just before dismissals that should keep the current checks; the dismiss listener clears
     * it and skips its undo.
     */
    private boolean handDismiss;//手动关闭
    /**
     * True when the last toggle was an uncheck, so the confirm button sends a cancel for
     * changeIndex instead of an add.
     */
    private boolean isDelete;//删除
    /**
     * goods_type of the item last added to the cart, or the intent's b2c type before any add;
     * respAddProductCard passes it to the subtotal request.
     */
    private String goodsB2cType = "1";
    /**
     * Read from the "BtoCType" extra with 1 as the default, and sent as a string, e.g. 1 becomes
     * "1", in the list, swap and search requests.
     */
    private int b2cType = 1;
    /**
     * Both are views inside the swap dialog and stay null until the dialog is first built, which
     * is why showProductDialog checks refreshProductPromo for null.
     */
    private TextView tvProductPromoNum;
    private SmartRefreshLayout refreshProductPromo;

    /**
     * One ButterKnife handler for all listed views. Sort tabs and the drawer's OK restart the list
     * at page 1; the rest navigate, clear filters, or open the drawer or the swap dialog.
     */
    @OnClick({R.id.iv_back, R.id.tvLookChange, R.id.ll_sreach, R.id.iv_clear, R.id.ll_choose, R.id.iv_top, R.id.tvToCart, R.id.tv_drawer_chongzhi, R.id.tv_drawer_ok, R.id.ll_complex, R.id.ll_price, R.id.ll_quantity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top:
                // Only scrolls; whether this button is visible at all is decided by the scroll
                // listener set in productListInit.
                rvProduct.scrollToPosition(0);
                break;
            case R.id.ll_complex:
                // Each sort tab underlines itself, hides the other two underlines and shows both
                // price arrows before asking for page 1.
                screenBigType = KEY_BIG_TYPE_DEFUALT;
                llUnlineComplex.setVisibility(View.VISIBLE);
                llUnlineQuantity.setVisibility(View.INVISIBLE);
                llUnlinePrice.setVisibility(View.INVISIBLE);
                ivProductTop.setVisibility(View.VISIBLE);
                ivProductBottom.setVisibility(View.VISIBLE);
                showLoading();
                requestProductListActivity(true);
                break;
            case R.id.ll_quantity:
                llUnlineComplex.setVisibility(View.INVISIBLE);
                llUnlineQuantity.setVisibility(View.VISIBLE);
                llUnlinePrice.setVisibility(View.INVISIBLE);
                screenBigType = KEY_BIG_TYPE_QUANTITY;
                ivProductTop.setVisibility(View.VISIBLE);
                ivProductBottom.setVisibility(View.VISIBLE);
                showLoading();
                requestProductListActivity(true);
                break;
            case R.id.ll_price:
                llUnlineComplex.setVisibility(View.INVISIBLE);
                llUnlineQuantity.setVisibility(View.INVISIBLE);
                llUnlinePrice.setVisibility(View.VISIBLE);
                ivProductTop.setVisibility(View.VISIBLE);
                ivProductBottom.setVisibility(View.VISIBLE);
                // Price tab cycle, traced: from sort 1 or 2 the else branch picks 4 and hides the
                // down arrow; tapping again moves 4 to 3 and hides the up arrow; again moves 3
                // back to 4.
                if (TextUtils.equals(screenBigType, KEY_BIG_TYPE_PRICE_HIGHT_LOW)) {
                    screenBigType = KEY_BIG_TYPE_PRICE_LOW_HIGHT;
                    ivProductBottom.setVisibility(View.GONE);
                } else if (TextUtils.equals(screenBigType, KEY_BIG_TYPE_PRICE_LOW_HIGHT)) {
                    ivProductTop.setVisibility(View.GONE);
                    screenBigType = KEY_BIG_TYPE_PRICE_HIGHT_LOW;
                } else {
                    ivProductBottom.setVisibility(View.GONE);
                    screenBigType = KEY_BIG_TYPE_PRICE_LOW_HIGHT;
                }
                showLoading();
                requestProductListActivity(true);

                break;
            case R.id.ll_choose:
                // The drawer is locked closed in drawLayoutInit, so this call is the only way it
                // opens; a locked drawer can still be opened from code.
                drawerlayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_sreach:
                // Hands the current keyword to the search screen; the list here is not refreshed
                // until this screen comes back and onNewIntent or onResume runs.
                SearchHotWordActivity.startUp(etContentSearch.getText().toString(), true, b2cType);
                break;
            case R.id.iv_clear:
                // Clearing does not empty the field here; it opens the search screen with an empty
                // keyword.
                SearchHotWordActivity.startUp("", b2cType);
                break;
            case R.id.tvLookChange:
                // Both the swap dialog and the cart button need a stored token; with none the
                // login screen opens and nothing else happens.
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    ActivityLauncher.startActivity(LoginActivity.class);
                    return;
                }
                //查看换购弹框
                if (dialog == null) {
                    // The dialog, its views and all its listeners are built on the first tap only
                    // and reused afterwards, so changeAdapter must already exist, which init
                    // ensures.
                    dialog = new BottomDialog(this, R.layout.product_promotions_dialog, Gravity.BOTTOM);
                    ConstraintLayout clProductPromo = dialog.findViewById(R.id.clProductPromo);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) clProductPromo.getLayoutParams();
                    // The panel takes four fifths of the display height in pixels, using integer
                    // arithmetic: a 1920 px tall display gives 1920 * 4 / 5 = 1536 px.
                    params.height = getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
                    clProductPromo.setLayoutParams(params);
                    refreshProductPromo = dialog.findViewById(R.id.refreshProductPromo);
                    RecyclerView rvProductPromo = dialog.findViewById(R.id.rvProductPromo);
                    tvProductPromoNum = dialog.findViewById(R.id.tvProductPromoNum);
                    // Sets the counter to one of one when any loaded item is already checked;
                    // otherwise the counter keeps the text from the dialog layout.
                    for (int i = 0; i < changeAdapter.getData().size(); i++) {
                        if (TextUtils.equals("1", changeAdapter.getItem(i).getIs_checked())) {
                            tvProductPromoNum.setText("已换购1/1件");
                            break;
                        }
                    }
                    rvProductPromo.setLayoutManager(new LinearLayoutManager(this));
                    rvProductPromo.setAdapter(changeAdapter);

                    refreshProductPromo.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
                        @Override
                        public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                            // Pre-increments the swap page, so the first load-more after page 1
                            // asks for page 2.
                            presenter.getChangeList(activeId, b2cType + "", ++page);
                        }

                        @Override
                        public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                            // Load-more may have been turned off by an empty page in
                            // showProductDialog, so a pull to refresh turns it back on before
                            // asking again for page 1.
                            refreshProductPromo.setEnableLoadMore(true);
                            presenter.getChangeList(activeId, b2cType + "", page=1);
                        }
                    });
                    // A row tap opens the product detail with its picture as the shared element
                    // and a fixed type argument of 1, whatever the row's goods type.
                    changeAdapter.setOnItemClickListener((adapter, view1, position) -> {
                        ProductDetailActivity.startUp(
                                changeAdapter.getItem(position).getProductid(),
                                StringUtils2.normalizeUrl(changeAdapter.getItem(position).getProductImage()),
                                0,
                                activity,
                                view1.findViewById(R.id.ivPromoItem),
                                0,
                                1);
                    });
                    // Taps on the checkbox image, registered with addOnClickListener in
                    // ChangeAdapter.convert. Unchecking a checked row marks a pending cancel.
                    // Checking a row in stock unchecks the previous choice first, so at most one
                    // row is checked through this path. Goods out of stock only show a toast.
                    changeAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                        if (TextUtils.equals("1", changeAdapter.getItem(position).getIs_checked())) {
                            changeAdapter.getItem(position).setIs_checked("0");
                            // The payload 1 sends the bind to convertPayloads, which only swaps
                            // the box image; a full convert would also reset startIndex to this
                            // row.
                            changeAdapter.notifyItemChanged(position,1);
                            tvProductPromoNum.setText("已换购0/1件");
                            changeIndex = position;
                            isDelete = true;
                        } else {
                            if (TextUtils.equals("1", changeAdapter.getItem(position).getIsStock())) {
                                // With no change yet in this opening, the server-checked row is
                                // the one to uncheck. For example, with startIndex 2 and
                                // changeIndex -1, tapping row 5 unchecks row 2, checks row 5 and
                                // leaves changeIndex at 5.
                                if (changeIndex == -1) {
                                    changeIndex = startIndex;
                                }
                                // Skipped when nothing was ever checked, so there is no previous
                                // row to clear.
                                if (changeIndex != -1 && TextUtils.equals("1", changeAdapter.getItem(changeIndex).getIs_checked())) {
                                    changeAdapter.getItem(changeIndex).setIs_checked("0");
                                    changeAdapter.notifyItemChanged(changeIndex,1);
                                }
                                changeAdapter.getItem(position).setIs_checked("1");
                                changeAdapter.notifyItemChanged(position,1);
                                tvProductPromoNum.setText("已换购1/1件");
                                changeIndex = position;
                                isDelete = false;
                            } else {
                                ToastUtils.showToast("该换购商品暂时无货");
                            }
                        }
                    });
                    // Confirm. A pending uncheck sends a cancel for that product. Otherwise &&
                    // binds tighter than ||: the add goes ahead when getMeetConditions is "1", or
                    // when nothing was ever checked. Until the subtotal response has arrived,
                    // sumBean is null and only the second case goes ahead.
                    dialog.findViewById(R.id.tvProductPromoBtn).setOnClickListener(view1 -> {
                        if (isDelete) {
                            presenter.getChangeCheck(activeId, changeAdapter.getItem(changeIndex).getProductid(), b2cType + "", true);
                        } else {
                            if (sumBean != null && TextUtils.equals("1", sumBean.getMeetConditions())||startIndex==-1&&changeIndex==-1) {
                                // Adds only a row that differs from the one already confirmed.
                                // With no change, or with the confirmed row picked again, the
                                // dialog just closes with handDismiss set so the listener keeps
                                // the checks.
                                if (changeIndex != -1 && changeIndex != startIndex) {
                                    presenter.getChangeCheck(activeId, changeAdapter.getItem(changeIndex).getProductid(), b2cType + "", false);
                                } else {
                                    handDismiss = true;
                                    dialog.dismiss();
                                }
                            } else {
                                // When the rule is not met, the server's message explains why;
                                // with no subtotal yet the tap does nothing.
                                if (sumBean != null) {
                                    ToastUtils.showToast(sumBean.getMsg());
                                }
                            }
                        }
                    });
                    // A plain close leaves handDismiss false, so the dismiss listener below undoes
                    // any unconfirmed change.
                    dialog.findViewById(R.id.ivProductPromoClose).setOnClickListener(view1 -> dialog.dismiss());
                    // Undoes unconfirmed changes unless handDismiss marks a confirmed close. For
                    // example, with startIndex 2, picking row 5 and then closing unchecks row 5,
                    // sets changeIndex back to -1, rechecks row 2 and shows one of one again.
                    dialog.setOnDismissListener(dialog -> {
                        if (handDismiss) {
                            handDismiss = false;
                            return;
                        }
                        if (changeIndex != -1) {
                            changeAdapter.getItem(changeIndex).setIs_checked("0");
                            changeAdapter.notifyItemChanged(changeIndex,1);
                            tvProductPromoNum.setText("已换购0/1件");
                            changeIndex = -1;
                        }
                        if (startIndex != -1) {
                            changeAdapter.getItem(startIndex).setIs_checked("1");
                            changeAdapter.notifyItemChanged(startIndex,1);
                            tvProductPromoNum.setText("已换购1/1件");
                        }
                    });
                    return;
                }
                // Each reopening starts with no pending change, so an earlier unconfirmed uncheck
                // cannot send a cancel later.
                isDelete = false;
                changeIndex = -1;
                dialog.show();
                break;
            case R.id.tvToCart:
                // The cart screen needs a stored token as well; without one the login screen opens
                // instead.
                if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                    ActivityLauncher.startActivity(LoginActivity.class);
                    return;
                }
                startActivity(new Intent(this, ShoppingTrolleyActivity.class));
                break;
            case R.id.tv_drawer_chongzhi:
                // Clears prices and chips but sends no request; the list keeps its current filter
                // until OK is tapped.
                etPriceHigh.setText("");
                etPriceLow.setText("");
                topPrice = "";
                lowPrice = "";
                // Unchecks only the chips held in selectList; the brand and dosage-form options
                // hidden in the side lists keep their flags.
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).isSelect()) {
                        selectList.get(i).setSelect(false);
                    }
                }
                // Rebuilds the adapter rows from selectList, so a group expanded through its "全部"
                // row folds back to eight options plus the placeholder.
                selectAdapter.replaceData(selectList);
                break;
            case R.id.tv_drawer_ok:
                //晒选请求刷新列表
                topPrice = etPriceHigh.getText().toString();
                lowPrice = etPriceLow.getText().toString();
                if (!TextUtils.isEmpty(lowPrice) && !StringUtils2.isNumeric(lowPrice)) {
                    ToastUtils.showToast("请输入正确的价格");
                    return;
                }
                if (!TextUtils.isEmpty(topPrice) && !StringUtils2.isNumeric(topPrice)) {
                    ToastUtils.showToast("请输入正确的价格");
                    return;
                }
                // Runs only when both bounds are filled. Low 50 and top 20 is refused, while equal
                // bounds pass. Every refusal returns before closeDrawers, so the drawer stays open
                // for editing.
                if (!TextUtils.isEmpty(topPrice) && !TextUtils.isEmpty(lowPrice) && Double.parseDouble(lowPrice) > Double.parseDouble(topPrice)) {
                    ToastUtils.showToast("价格区间输入错误");
                    return;
                }
                drawerlayout.closeDrawers();
                // Scans the adapter rows, not selectList, so options from an expanded brand or
                // dosage-form group also count as a filter.
                boolean isCheck = false;
                for (int i = 0; i < selectAdapter.getData().size(); i++) {
                    if (selectAdapter.getItem(i).isSelect()) {
                        isCheck = true;
                        break;
                    }
                }
                // The filter icon switches to its highlighted variant when either price or any
                // chip is set, and back when none is.
                if (TextUtils.isEmpty(topPrice) && TextUtils.isEmpty(lowPrice) && !isCheck) {
                    ivChoose.setImageResource(R.mipmap.jieguo_shaixuan);
                } else {
                    ivChoose.setImageResource(R.mipmap.jieguo_shaixuan_hong);
                }
                // Both the loading state and page 1 are requested; load-more later keeps the same
                // filters because they are reread from the views and fields.
                showLoading();
                requestProductListActivity(true);
                break;
        }
    }

    /**
     * Sets up the filter drawer once from init. It locks the drawer, fills the price fields from
     * the current bounds and creates the empty lists and the chip adapter that
     * requestProductListActivity and showProductType both read.
     */
    private void drawLayoutInit() {
        //不允许左滑打开
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The header shows the location text held by CApp.
        tvAddress.setText(CApp.locationText);

        etPriceLow.setText(lowPrice);
        etPriceHigh.setText(topPrice);

        selectList = new ArrayList<>();
        selectBrandList = new ArrayList<>();
        selectUnitList = new ArrayList<>();
        selectAdapter = new SelectAdapter();
        // In the 3-column grid a title row of type 0 spans the full width, while each option of
        // type 1 takes one cell, so options wrap three per line under their title.
        selectAdapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            switch (selectAdapter.getItem(position).getType()) {
                case 0:
                    return 3;

                case 1:
                    return 1;
            }
            return 1;
        });
        rvDrawerContent.setLayoutManager(new GridLayoutManager(this, 3));
        rvDrawerContent.setAdapter(selectAdapter);

    }

    @Override
    protected ProductPromotionsPresenter createPresenter() {
        addProductCardPresenter = new AddProductCardPresenter(this);
        return new ProductPromotionsPresenter(this);
    }
    /**
     * Placeholder rows shown over rvProduct; built in productListInit and again in onNewIntent,
     * and hidden by showProductType after page 1 is shown.
     */
    SkeletonScreen skeletonScreen;

    /**
     * Builds the goods adapter, the back-to-top scroll listener and the skeleton. SlimAdapter
     * picks a layout by the class of each entry: a SlimViewHolder shows the empty view, a
     * ProductListCommendBean a service row, and GoodsBean and RecommendDIY.Recommend share one
     * product layout.
     */
    private void productListInit() {
        productSlimAdapter = SlimAdapter.create()
                .register(R.layout.view_error_empty_loading, new net.idik.lib.slimadapter.SlimInjector<net.idik.lib.slimadapter.SlimViewHolder>() {

                    @Override
                    public void onInject(net.idik.lib.slimadapter.SlimViewHolder data, net.idik.lib.slimadapter.viewinjector.IViewInjector injector) {
                        // The empty layout is shown with its loading part hidden and its empty
                        // part visible.
                        injector.invisible(R.id.ll_loading);
                        injector.visible(R.id.ll_loading_empty);
                    }
                })
                .register(R.layout.item_product_list_empty, new net.idik.lib.slimadapter.SlimInjector<ProductListCommendBean>() {

                    @Override
                    public void onInject(ProductListCommendBean data, net.idik.lib.slimadapter.viewinjector.IViewInjector injector) {
                        // An analytics event is logged each time this row is bound, not only on
                        // first display.
                        LoginActivity.umEventLabel(ProductPromotionsActivity.this, "customer_service_show", "活动商品列表客服");
                        // The ll_bang block is shown only when the bean's isHave flag is set.
                        if (data.isHave()) {
                            injector.visible(R.id.ll_bang);
                        } else injector.invisible(R.id.ll_bang);
                        injector.clicked(R.id.llService, view -> {
                            OrderDetailsActivity.goKf(ProductPromotionsActivity.this, 2, 0, "", "", "", "", "", "", "搜索展示客服");

                        });
                    }
                })
                .register(R.layout.item_framgnet_main_home_item_product3, new net.idik.lib.slimadapter.SlimInjector<ProductListBean.GoodsBean>() {

                    @Override
                    public void onInject(ProductListBean.GoodsBean goodsBean, net.idik.lib.slimadapter.viewinjector.IViewInjector injector) {
                        // The bean is stored on the row as a tag at every bind, so a click on a
                        // recycled row reads the item bound last rather than an earlier one.
                        injector.tag(R.id.ll_layout, goodsBean);
                        injector.clicked(R.id.ll_layout, v -> {
                            ProductListBean.GoodsBean g = (ProductListBean.GoodsBean) v.getTag();

                            // A goods_type that is not an integer falls back to type 1 for the
                            // detail screen.
                            ProductDetailActivity.startUp(String.valueOf(g.getProductid()), StringUtils2.normalizeUrl(g.getProductImage()), 0, activity, injector.findViewById(R.id.iv_pic), 0, StringUtils2.isInteger(g.getGoods_type()) ? Integer.parseInt(g.getGoods_type()) : 1);
                        });
                        if (TextUtils.equals(String.valueOf(goodsBean.getIsPrescription()), "1")) {
                            injector.visible(R.id.iv_ischufang);
                        } else injector.gone(R.id.iv_ischufang);
                        //判断是否限购
                        if (TextUtils.equals(String.valueOf(goodsBean.getIsPurchaseLimit()), "1")) {
                            injector.visible(R.id.iv_isxiangou);
                        } else injector.gone(R.id.iv_isxiangou);

                        injector.text(R.id.tv_name, goodsBean.getProuductName());
                        LinearLayout llTitle = (LinearLayout) injector.findViewById(R.id.llTitleHint);
                        TextView tvTitle = (TextView) injector.findViewById(R.id.tvTitleHint);
                        TextView tvTitle1 = (TextView) injector.findViewById(R.id.tvTitleHint1);
                        // Badge choice: goods_type "1" with is_fictitious "1" gets the green 到店服务
                        // badge; other type "1" goods get the red 1小时达 badge when CApp.hasCity is
                        // set, else the blue 接受预定 one; any other type gets the orange 快递发货 badge.
                        if (TextUtils.equals("1", goodsBean.getGoods_type())) {
                            //是否是虚拟商品
                            if (TextUtils.equals("1", goodsBean.getIs_fictitious())) {
                                llTitle.setBackgroundColor(ContextCompat.getColor(ProductPromotionsActivity.this, R.color.clo_4fcf91));
                                tvTitle.setBackgroundColor(ContextCompat.getColor(ProductPromotionsActivity.this, R.color.clo_4fcf91));
                                tvTitle1.setTextColor(ContextCompat.getColor(ProductPromotionsActivity.this, R.color.clo_4fcf91));
                                tvTitle.setText("到店服务");
                            } else if (CApp.hasCity) {
                                llTitle.setBackgroundResource(R.drawable.shape_de3526_df582a_radius2);
                                tvTitle.setBackgroundResource(R.drawable.shape_de3526_df582a_left_radius2);
                                tvTitle1.setTextColor(ContextCompat.getColor(ProductPromotionsActivity.this, R.color.clo_de3526));
                                tvTitle.setText("1小时达");
                            } else {
                                llTitle.setBackgroundResource(R.drawable.shape_50a7f8_radius2);
                                tvTitle.setBackgroundColor(Color.TRANSPARENT);
                                tvTitle1.setTextColor(ContextCompat.getColor(ProductPromotionsActivity.this, R.color.clo_50a7f8));
                                tvTitle.setText("接受预定");
                            }
                        } else {
                            llTitle.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_radius2);
                            tvTitle.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_left_radius2);
                            tvTitle1.setTextColor(ContextCompat.getColor(ProductPromotionsActivity.this, R.color.clo_fa7a1f));
                            tvTitle.setText("快递发货");
                        }
                        // A null type title shows as empty text rather than being passed on as
                        // null.
                        tvTitle1.setText(goodsBean.getGoods_type_title() == null ? "" : goodsBean.getGoods_type_title());
                        injector.text(R.id.tv_spec, goodsBean.getSpecification());
                        injector.text(R.id.tv_company, goodsBean.getFactory_name());


                        // Splits the price at the first dot into a large part and a small part.
                        // "12.50" gives "12." and "50", "12" gives "12." and "00", and a null or
                        // empty price gives "0." and "00".
                        String goodsbean = goodsBean.getPrice();
                        if (!TextUtils.isEmpty(goodsbean)) {
                            if (goodsbean.indexOf(".") != -1) {
                                injector.text(R.id.tv_price, goodsbean.split("\\.")[0] + ".");
                                injector.text(R.id.tv_price2, goodsbean.split("\\.")[1]);
                            } else {
                                injector.text(R.id.tv_price, goodsbean + ".");
                                injector.text(R.id.tv_price2, "00");
                            }
                        } else {
                            injector.text(R.id.tv_price, "0.");
                            injector.text(R.id.tv_price2, "00");
                        }

                        // The promotion tags fit on one line; removeAllViews clears the tags a
                        // recycled row still holds before new ones are added.
                        FlowLayout flowLayout = (FlowLayout) injector.findViewById(R.id.flowLayout);
                        flowLayout.setMaxLine(1);
                        if (goodsBean.getPreferentialList() != null && goodsBean.getPreferentialList().size() > 0) {
                            flowLayout.setVisibility(View.VISIBLE);
                            flowLayout.removeAllViews();
                            for (String preferentialData : goodsBean.getPreferentialList()) {
                                TextView tvPreferential = new TextView(ProductPromotionsActivity.this);
                                tvPreferential.setTextSize(9);
                                tvPreferential.setText(preferentialData);
                                tvPreferential.setTextColor(Color.parseColor("#FB3914"));
                                tvPreferential.setBackgroundResource(R.drawable.bg_strok_color_fb3914);
                                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                tvParams.setMargins(0, 0, com.uuzuche.lib_zxing.DisplayUtil.dip2px(ProductPromotionsActivity.this, 4), 0);
                                tvPreferential.setLayoutParams(tvParams);
                                flowLayout.addView(tvPreferential);
                            }
                        } else {
                            flowLayout.setVisibility(View.GONE);
                        }
                        FlowLayout flowLayout2 = (FlowLayout) injector.findViewById(R.id.flowLayout2);
                        flowLayout2.setMaxLine(1);
                        // The symptom text becomes grey tags, one per comma-separated part: "a,b"
                        // gives two tags, a text with no comma gives one, and an empty text hides
                        // the row.
                        if (!TextUtils.isEmpty(goodsBean.getSymptom_name())) {
                            flowLayout2.setVisibility(View.VISIBLE);
                            flowLayout2.removeAllViews();
                            if (goodsBean.getSymptom_name().indexOf(",") != -1) {
                                String[] data = goodsBean.getSymptom_name().split(",");
                                for (String symptomData : data) {
                                    TextView tvSymptom = new TextView(ProductPromotionsActivity.this);
                                    tvSymptom.setTextSize(10);
                                    tvSymptom.setText(symptomData);
                                    tvSymptom.setTextColor(Color.parseColor("#8E8E8E"));
                                    tvSymptom.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                    LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    tvParams.setMargins(0, 0, com.uuzuche.lib_zxing.DisplayUtil.dip2px(ProductPromotionsActivity.this, 4), 0);
                                    tvSymptom.setLayoutParams(tvParams);
                                    flowLayout2.addView(tvSymptom);
                                }
                            } else {
                                TextView tvSymptom = new TextView(ProductPromotionsActivity.this);
                                tvSymptom.setTextSize(10);
                                tvSymptom.setText(goodsBean.getSymptom_name());
                                tvSymptom.setTextColor(Color.parseColor("#8E8E8E"));
                                tvSymptom.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                tvParams.setMargins(0, 0, com.uuzuche.lib_zxing.DisplayUtil.dip2px(ProductPromotionsActivity.this, 4), 0);
                                tvSymptom.setLayoutParams(tvParams);
                                flowLayout2.addView(tvSymptom);
                            }
                        } else {
                            flowLayout2.setVisibility(View.GONE);
                        }
                        // The review count is shown as a number followed by a label.
                        injector.text(R.id.tv_commits, goodsBean.getEvaluateCount() + "条评论");


                        injector.tag(R.id.iv_card, goodsBean);
                        injector.tag(R.id.ll_layout, goodsBean);
                        // Stock "0" shows the out-of-stock label and hides the cart button.
                        // Otherwise the button shows except for virtual goods, meaning type "1"
                        // with is_fictitious "1".
                        if (TextUtils.equals("0", goodsBean.getIsStock())) {
                            injector.visible(R.id.tv_empty);
                            injector.gone(R.id.iv_card);
                        } else {
                            injector.gone(R.id.tv_empty);
                            //虚拟商品隐藏加入购物车按钮
                            if (TextUtils.equals("1", goodsBean.getGoods_type()) && TextUtils.equals("1", goodsBean.getIs_fictitious())) {
                                injector.gone(R.id.iv_card);
                            } else injector.visible(R.id.iv_card);

                        }
                        injector.clicked(R.id.iv_card, v -> {
                            // Adding to the cart needs a stored token; without one the login
                            // screen opens and nothing is sent.
                            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                                ActivityLauncher.startActivity(LoginActivity.class);
                                return;
                            }
                            ProductListBean.GoodsBean goodsInfo = (ProductListBean.GoodsBean) v.getTag();
                            commodityInfo info = new commodityInfo();
                            info.commodityID = String.valueOf(goodsInfo.getProductid());
                            info.commodityQuantity = "1";
                            List<commodityInfo> listData = new ArrayList<>();
                            listData.add(info);
                            // Gson turns the one-item list into a JSON array of one object with
                            // commodityID and commodityQuantity, here a quantity of "1".
                            String productlist = new Gson().toJson(listData);
                            // Recording the tapped item's type here lets respAddProductCard
                            // refresh the subtotal for that type once the add succeeds.
                            goodsB2cType = goodsBean.getGoods_type();
                            addProductCardPresenter.requestAddShooppCardPresenter(productlist, injector.findViewById(R.id.iv_card), StringUtils2.normalizeUrl(goodsBean.getProductImage()), goodsB2cType);
                            // 添加友盟事件统计
                            Map<String, Object> maps = new HashMap<>();
                            maps.put("goodsID", goodsBean.getProductid());
                            // The analytics event name depends on the type: "1" logs the O2O add,
                            // any other type the B2C add.
                            LoginActivity.umEvent(ProductPromotionsActivity.this, TextUtils.equals("1", goodsB2cType) ? "O2O_add_cart" : "B2C_add_cart", maps);
                        });

                        ImageLoader2.load(ProductPromotionsActivity.this, (ImageView) injector.findViewById(R.id.iv_pic), ImageOptions.fromUrl(StringUtils2.normalizeUrl(goodsBean.getProductImage())));
                        // The v_padding spacer in the shared product layout is hidden in this
                        // list.
                        injector.gone(R.id.v_padding);
                    }
                }).register(R.layout.item_framgnet_main_home_item_product3, new net.idik.lib.slimadapter.SlimInjector<RecommendDIY.Recommend>() {

                    // Renders recommendation beans in the same product layout, with the same
                    // badge, price, tag and stock rules as the GoodsBean binder, but reading
                    // public fields instead of getters.
                    @Override
                    public void onInject(RecommendDIY.Recommend goodsBean, net.idik.lib.slimadapter.viewinjector.IViewInjector injector) {
                        injector.tag(R.id.ll_layout, goodsBean);
                        injector.clicked(R.id.ll_layout, v -> {
                            RecommendDIY.Recommend g = (RecommendDIY.Recommend) v.getTag();
                            ProductDetailActivity.startUp(String.valueOf(g.productid), StringUtils2.normalizeUrl(g.productImage), 0, activity, injector.findViewById(R.id.iv_pic), 0, StringUtils2.isInteger(goodsBean.goods_type) ? Integer.parseInt(goodsBean.goods_type) : 1);
                        });
                        if (TextUtils.equals(String.valueOf(goodsBean.isPrescription), "1")) {
                            injector.visible(R.id.iv_ischufang);
                        } else injector.gone(R.id.iv_ischufang);
                        //判断是否限购
                        if (TextUtils.equals(String.valueOf(goodsBean.isPurchaseLimit), "1")) {
                            injector.visible(R.id.iv_isxiangou);
                        } else injector.gone(R.id.iv_isxiangou);

                        injector.text(R.id.tv_name, goodsBean.prouductName);
                        LinearLayout llTitle = (LinearLayout) injector.findViewById(R.id.llTitleHint);
                        TextView tvTitle = (TextView) injector.findViewById(R.id.tvTitleHint);
                        TextView tvTitle1 = (TextView) injector.findViewById(R.id.tvTitleHint1);
                        if (TextUtils.equals("1", goodsBean.goods_type)) {
                            //是否是虚拟商品
                            if (TextUtils.equals("1", goodsBean.is_fictitious)) {
                                llTitle.setBackgroundColor(ContextCompat.getColor(ProductPromotionsActivity.this, R.color.clo_4fcf91));
                                tvTitle.setBackgroundColor(ContextCompat.getColor(ProductPromotionsActivity.this, R.color.clo_4fcf91));
                                tvTitle1.setTextColor(ContextCompat.getColor(ProductPromotionsActivity.this, R.color.clo_4fcf91));
                                tvTitle.setText("到店服务");
                            } else if (CApp.hasCity) {
                                llTitle.setBackgroundResource(R.drawable.shape_de3526_df582a_radius2);
                                tvTitle.setBackgroundResource(R.drawable.shape_de3526_df582a_left_radius2);
                                tvTitle1.setTextColor(ContextCompat.getColor(ProductPromotionsActivity.this, R.color.clo_de3526));
                                tvTitle.setText("1小时达");
                            } else {
                                llTitle.setBackgroundResource(R.drawable.shape_50a7f8_radius2);
                                tvTitle.setBackgroundColor(Color.TRANSPARENT);
                                tvTitle1.setTextColor(ContextCompat.getColor(ProductPromotionsActivity.this, R.color.clo_50a7f8));
                                tvTitle.setText("接受预定");
                            }
                        } else {
                            llTitle.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_radius2);
                            tvTitle.setBackgroundResource(R.drawable.shape_fa7a1f_f6a431_left_radius2);
                            tvTitle1.setTextColor(ContextCompat.getColor(ProductPromotionsActivity.this, R.color.clo_fa7a1f));
                            tvTitle.setText("快递发货");
                        }
                        String goods_type_title = goodsBean.goods_type_title;
                        // As in the GoodsBean binder, a null type title becomes empty text.
                        tvTitle1.setText(goods_type_title == null ? "" : goods_type_title);
                        injector.text(R.id.tv_spec, goodsBean.specification);
                        injector.text(R.id.tv_company, goodsBean.factory_name);


                        // Same split as above: "9.9" gives "9." and "9", and a missing price gives
                        // "0." and "00".
                        String goodsbean = goodsBean.price;
                        if (!TextUtils.isEmpty(goodsbean)) {
                            if (goodsbean.indexOf(".") != -1) {
                                injector.text(R.id.tv_price, goodsbean.split("\\.")[0] + ".");
                                injector.text(R.id.tv_price2, goodsbean.split("\\.")[1]);
                            } else {
                                injector.text(R.id.tv_price, goodsbean + ".");
                                injector.text(R.id.tv_price2, "00");
                            }
                        } else {
                            injector.text(R.id.tv_price, "0.");
                            injector.text(R.id.tv_price2, "00");
                        }

                        FlowLayout flowLayout = (FlowLayout) injector.findViewById(R.id.flowLayout);
                        flowLayout.setMaxLine(1);
                        if (goodsBean.preferentialList != null && goodsBean.preferentialList.size() > 0) {
                            flowLayout.setVisibility(View.VISIBLE);
                            flowLayout.removeAllViews();
                            for (String preferentialData : goodsBean.preferentialList) {
                                TextView tvPreferential = new TextView(ProductPromotionsActivity.this);
                                tvPreferential.setTextSize(9);
                                tvPreferential.setText(preferentialData);
                                tvPreferential.setTextColor(Color.parseColor("#FB3914"));
                                tvPreferential.setBackgroundResource(R.drawable.bg_strok_color_fb3914);
                                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                tvParams.setMargins(0, 0, com.uuzuche.lib_zxing.DisplayUtil.dip2px(ProductPromotionsActivity.this, 4), 0);
                                tvPreferential.setLayoutParams(tvParams);
                                flowLayout.addView(tvPreferential);
                            }
                        } else {
                            flowLayout.setVisibility(View.GONE);
                        }
                        FlowLayout flowLayout2 = (FlowLayout) injector.findViewById(R.id.flowLayout2);
                        flowLayout2.setMaxLine(1);
                        if (!TextUtils.isEmpty(goodsBean.symptom_name)) {
                            flowLayout2.setVisibility(View.VISIBLE);
                            flowLayout2.removeAllViews();
                            if (goodsBean.symptom_name.indexOf(",") != -1) {
                                String[] data = goodsBean.symptom_name.split(",");
                                for (String symptomData : data) {
                                    TextView tvSymptom = new TextView(ProductPromotionsActivity.this);
                                    tvSymptom.setTextSize(10);
                                    tvSymptom.setText(symptomData);
                                    tvSymptom.setTextColor(Color.parseColor("#8E8E8E"));
                                    tvSymptom.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                    LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    tvParams.setMargins(0, 0, com.uuzuche.lib_zxing.DisplayUtil.dip2px(ProductPromotionsActivity.this, 4), 0);
                                    tvSymptom.setLayoutParams(tvParams);
                                    flowLayout2.addView(tvSymptom);
                                }
                            } else {
                                TextView tvSymptom = new TextView(ProductPromotionsActivity.this);
                                tvSymptom.setTextSize(10);
                                tvSymptom.setText(goodsBean.symptom_name);
                                tvSymptom.setTextColor(Color.parseColor("#8E8E8E"));
                                tvSymptom.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                tvParams.setMargins(0, 0, com.uuzuche.lib_zxing.DisplayUtil.dip2px(ProductPromotionsActivity.this, 4), 0);
                                tvSymptom.setLayoutParams(tvParams);
                                flowLayout2.addView(tvSymptom);
                            }
                        } else {
                            flowLayout2.setVisibility(View.GONE);
                        }
                        injector.text(R.id.tv_commits, goodsBean.evaluateCount + "条评论");


                        injector.tag(R.id.iv_card, goodsBean);
                        injector.tag(R.id.ll_layout, goodsBean);
                        // As above, stock "0" shows the out-of-stock label and hides the cart
                        // button.
                        if (TextUtils.equals("0", goodsBean.isStock)) {
                            injector.visible(R.id.tv_empty);
                            injector.gone(R.id.iv_card);
                        } else {
                            injector.gone(R.id.tv_empty);
                            //虚拟商品隐藏加入购物车按钮
                            if (TextUtils.equals("1", goodsBean.goods_type) && TextUtils.equals("1", goodsBean.is_fictitious)) {
                                injector.gone(R.id.iv_card);
                            } else injector.visible(R.id.iv_card);

                        }
                        injector.clicked(R.id.iv_card, v -> {
                            // Like the GoodsBean binder, it adds one unit after a login check and
                            // records the goods type for the subtotal refresh.
                            if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                                ActivityLauncher.startActivity(LoginActivity.class);
                                return;
                            }
                            RecommendDIY.Recommend goodsInfo = (RecommendDIY.Recommend) v.getTag();

                            commodityInfo info = new commodityInfo();
                            info.commodityID = String.valueOf(goodsInfo.productid);
                            info.commodityQuantity = "1";
                            List<commodityInfo> listData = new ArrayList<>();
                            listData.add(info);
                            String productlist = new Gson().toJson(listData);
                            goodsB2cType = goodsBean.goods_type;
                            addProductCardPresenter.requestAddShooppCardPresenter(productlist, injector.findViewById(R.id.iv_card), StringUtils2.normalizeUrl(goodsBean.productImage), goodsB2cType);
                            // 添加友盟事件统计
                            Map<String, Object> maps = new HashMap<>();
                            maps.put("goodsID", goodsBean.productid);
                            LoginActivity.umEvent(ProductPromotionsActivity.this, TextUtils.equals("1", goodsB2cType) ? "O2O_add_cart" : "B2C_add_cart", maps);

                        });

                        // The image URL passes through StringUtils2.normalizeUrl before loading,
                        // as in the other binders.
                        ImageLoader2.load(ProductPromotionsActivity.this, (ImageView) injector.findViewById(R.id.iv_pic), ImageOptions.fromUrl(StringUtils2.normalizeUrl(goodsBean.productImage)));
                        injector.gone(R.id.v_padding);
                    }
                });

        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setAdapter(productSlimAdapter);
        // The adapter starts in its loading state until the first page replaces its data.
        productSlimAdapter.showLoading();
        // Shows the back-to-top button once the first fully visible row is at position 3 or later,
        // and hides it again at 2 or less; the visibility checks avoid setting the same state
        // twice.
        rvProduct.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int index = manager.findFirstCompletelyVisibleItemPosition();
                if (index > 2) {
                    if (ivTop.getVisibility() == View.INVISIBLE) {
                        ivTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivTop.getVisibility() == View.VISIBLE) {
                        ivTop.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // Covers rvProduct with 10 shimmering placeholder rows built from the loading layout, with
        // a 1200 ms shimmer, until showProductType hides them after page 1.
        com.ethanhua.skeleton.RecyclerViewSkeletonScreen.Builder builder = com.ethanhua.skeleton.Skeleton.bind(rvProduct);
        builder.adapter(productSlimAdapter);
        builder.shimmer(true);
        builder.angle(Color.TRANSPARENT);
        builder.color(R.color.white);
        builder.frozen(true);
        builder.duration(1200);
        builder.count(10);
        builder.load(R.layout.item_framgnet_main_home_item_product2_loading);
        skeletonScreen = builder.show();
    }


    /**
     * Builds the full query from shared state and asks the presenter for goods. A true flag
     * restarts at page 1 and a false flag asks for the next page. Chips are read from
     * selectAdapter, so drawLayoutInit must have run before the first call.
     */
    private void requestProductListActivity(boolean flag) {
        if (flag) {
            pageindex = 1;
        } else ++pageindex;
        Map<String, String> maps = new HashMap<>();
        maps.put("screenBigType", screenBigType);
        // The keyword comes from the search text view, so a keyword set in init or onNewIntent
        // applies to the next request.
        maps.put("keyword", etContentSearch.getText().toString());
        maps.put("activeType", activeType);
        maps.put("activeId", activeId);
        maps.put("latitude", CApp.latitude);
        maps.put("longitude", CApp.longitude);
        maps.put("topPrice", topPrice);
        maps.put("lowPrice", lowPrice);
        maps.put("pageindex", pageindex + "");
        // A fixed page size of 10, which showProductType relies on when it decides whether more
        // pages may exist.
        maps.put("pagesize", "10");
        String isPrescription = "";
        String brandId = "";
        String medicinetypename = "";
        String personId = "";
        // Groups the checked chips by their category label into comma-joined id lists; chips whose
        // category matches none of the four labels are not sent.
        for (int i = 0; i < selectAdapter.getData().size(); i++) {
            if (selectAdapter.getItem(i).isSelect()) {
                if (TextUtils.equals("处方药", selectAdapter.getItem(i).getName_ch())) {
                    isPrescription = isPrescription + selectAdapter.getItem(i).getId() + ",";
                }

                if (TextUtils.equals("品牌", selectAdapter.getItem(i).getName_ch())) {
                    brandId = brandId + selectAdapter.getItem(i).getId() + ",";
                }
                if (TextUtils.equals("药品剂型", selectAdapter.getItem(i).getName_ch())) {
                    medicinetypename = medicinetypename + selectAdapter.getItem(i).getId() + ",";
                }
                if (TextUtils.equals("适合人群", selectAdapter.getItem(i).getName_ch())) {
                    personId = personId + selectAdapter.getItem(i).getId() + ",";
                }
            }
        }
        // Drops the trailing comma: checked brand ids 12 and 30 build "12,30," and are sent as
        // "12,30"; nothing checked stays empty.
        isPrescription = isPrescription.isEmpty() ? isPrescription : (isPrescription.contains(",") ? isPrescription.substring(0, isPrescription.length() - 1) : isPrescription);
        maps.put("isPrescription", isPrescription);
        brandId = brandId.isEmpty() ? brandId : (brandId.contains(",") ? brandId.substring(0, brandId.length() - 1) : brandId);
        // An empty brand or crowd filter is sent as "0", while empty prescription and dosage-form
        // filters are sent as empty strings.
        maps.put("brandId", TextUtils.isEmpty(brandId) ? "0" : brandId);
        medicinetypename = medicinetypename.isEmpty() ? medicinetypename : (medicinetypename.contains(",") ? medicinetypename.substring(0, medicinetypename.length() - 1) : medicinetypename);
        maps.put("medicinetypename", medicinetypename);
        personId = personId.isEmpty() ? personId : (personId.contains(",") ? personId.substring(0, personId.length() - 1) : personId);
        maps.put("personId", TextUtils.isEmpty(personId) ? "0" : personId);
        maps.put("type", b2cType + "");
        // The answer arrives in showProductType; showLoading is called here too, so the callers'
        // own showLoading calls repeat it.
        presenter.getPromotionsList(maps);
        showLoading();
    }

    /**
     * Static launcher that puts keyword, promotion type, promotion id and b2c type into the intent
     * that init and onNewIntent read.
     */
    public static void startUp(String keywordText, String activeType, String activeId,int b2cType) {
        ActivityLauncher.startActivity(ProductPromotionsActivity.class, intent -> {
            intent.putExtra(KEY_WORDS_TEXT, keywordText);
            intent.putExtra(KEY_ACTIVE_TYPE, activeType);
            intent.putExtra(KEY_ACTIVE_ID, activeId);
            intent.putExtra("BtoCType",b2cType);
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.product_promotions_activity);
        ButterKnife.bind(this);
        b2cType = getIntent().getIntExtra("BtoCType", 1);
        // Until an item is added, the subtotal refresh in respAddProductCard uses the intent's b2c
        // type, e.g. 2 becomes "2".
        goodsB2cType=b2cType+"";
        keyworods = getIntent().getStringExtra(KEY_WORDS_TEXT);
        activeType = getIntent().getStringExtra(KEY_ACTIVE_TYPE);
        activeId = getIntent().getStringExtra(KEY_ACTIVE_ID);
        // The swap button exists only for promotions of type "9"; other types never open the
        // dialog.
        tvLookChange.setVisibility(TextUtils.equals("9",activeType)?View.VISIBLE:View.GONE);
        // Created here, before any click, because the dialog and showProductDialog both use it and
        // the swap list may arrive before the dialog is built.
        changeAdapter = new ChangeAdapter();
        etContentSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty keyword shows the hint and hides the keyword area with its clear icon;
                // any text does the reverse.
                if (TextUtils.isEmpty(s)) {
                    llContent.setVisibility(View.GONE);
                    etHint.setVisibility(View.VISIBLE);
                } else {
                    llContent.setVisibility(View.VISIBLE);
                    etHint.setVisibility(View.GONE);
                }
            }
        });

        // Set after the watcher is attached, so the watcher also sets the keyword area and hint
        // for the keyword from the intent.
        etContentSearch.setText(keyworods);
        // The goods adapter and skeleton are built before the drawer; both are ready before
        // onResume sends the first request.
        productListInit();
        drawLayoutInit();
        showLoading();
        srlRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A pull to refresh restarts the current query at page 1.
                requestProductListActivity(true);
            }
        });
        srlRefresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

                // Load-more keeps the current sort and filters and asks for the next page.
                requestProductListActivity(false);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key closes an open filter drawer first and leaves the screen only when no
        // drawer is open.
        if (drawerlayout.isDrawerOpen(Gravity.END)) {
            drawerlayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    // Acts only while bundle holds an "index". It replaces the mapped elements
                    // with the picture of that list row, keyed by the URL at the same index, then
                    // clears bundle so it runs once.
                    if (bundle != null) {
                        int currentIndex = bundle.getInt("index", 0);
                        sharedElements.clear();
                        names.clear();
                        View itemView = rvProduct.getLayoutManager().findViewByPosition(currentIndex);
                        ImageView imageView = itemView.findViewById(R.id.iv_pic);
                        sharedElements.put(urls.get(currentIndex), imageView);
                        bundle = null;
                    }
                }
            });
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return the new extras instead of the
        // first ones.
        this.setIntent(intent);
        com.ethanhua.skeleton.RecyclerViewSkeletonScreen.Builder builder = com.ethanhua.skeleton.Skeleton.bind(rvProduct);
        builder.adapter(productSlimAdapter);
        builder.shimmer(true);
        builder.angle(Color.TRANSPARENT);
        builder.color(R.color.white);
        builder.frozen(true);
        builder.duration(1200);
        builder.count(10);
        builder.load(R.layout.item_framgnet_main_home_item_product2_loading);
        skeletonScreen = builder.show();
        keyworods = getIntent().getStringExtra(KEY_WORDS_TEXT);
        tvLookChange.setVisibility(TextUtils.equals("9",activeType)?View.VISIBLE:View.GONE);
        etContentSearch.setText(keyworods);
        // The next list answer will rebuild the drawer chips for the new keyword.
        isSelect = true;
        screenBigType = KEY_BIG_TYPE_DEFUALT;
        llUnlineComplex.setVisibility(View.VISIBLE);
        llUnlineQuantity.setVisibility(View.INVISIBLE);
        llUnlinePrice.setVisibility(View.INVISIBLE);
        ivProductTop.setVisibility(View.VISIBLE);
        ivProductBottom.setVisibility(View.VISIBLE);
        etPriceHigh.setText("");
        etPriceLow.setText("");
        topPrice = "";
        lowPrice = "";
        // As with the drawer's reset, chip flags are cleared and the rows rebuilt from selectList,
        // and the filter icon goes back to its plain state.
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).isSelect()) {
                selectList.get(i).setSelect(false);
            }
        }
        selectAdapter.replaceData(selectList);
        ivChoose.setImageResource(R.mipmap.jieguo_shaixuan);

    }

    /**
     * EventBus delivers this on the main thread; when the event asks to finish, the screen closes
     * with its exit transition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FinishActivity data) {
        if (data.isFinish()) {
            supportFinishAfterTransition();
        }
    }

    /**
     * Every resume reloads the list from page 1 and the subtotal. The swap list is reloaded from
     * page 1 only for activeType "9".
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestProductListActivity(true);
        if (TextUtils.equals("9",activeType)){
            presenter.getChangeList(activeId, b2cType + "", page = 1);
        }
        // The subtotal comes back in showProductSum, which also fills sumBean for the swap confirm
        // button.
        presenter.getPromotionsSum(activeId, activeType, b2cType + "");

    }

    @Override
    public void showProductType(ProductListBean beans) {
        dismissLoading();
        //获取刷新值
        if (srlRefresh != null && srlRefresh.isRefreshing()) {
            srlRefresh.finishRefresh();
        }
        if (srlRefresh != null && srlRefresh.isLoading()) {
            srlRefresh.finishLoadMore();
        }
        //不足十条时设置不能上拉刷新
        if (beans.getGoods().size() > 0 && beans.getGoods().size() % 10 == 0) {
            srlRefresh.setEnableLoadMore(true);
        } else {
            srlRefresh.setEnableLoadMore(false);
        }
        // Page 1 replaces the list and numbers positions from 0; an empty page 1 shows the single
        // empty-state entry and turns load-more off.
        if (pageindex == 1) {
            listAdapter.clear();
            for (int i = 0; i < beans.getGoods().size(); i++) {
                beans.getGoods().get(i).setPositon(i);
            }
            listAdapter.addAll(beans.getGoods());
            if (listAdapter.isEmpty()) {
                productRecommdEntities = new ArrayList<>();
                net.idik.lib.slimadapter.SlimViewHolder goodsBeanListBean1 = new net.idik.lib.slimadapter.SlimViewHolder();
                goodsBeanListBean1.state = 2;
                goodsBeanListBean1.text = "抱歉，没找到商品";
                productRecommdEntities.add(goodsBeanListBean1);
                productSlimAdapter.updateData(productRecommdEntities);
                srlRefresh.setEnableLoadMore(false);
            } else {
                productSlimAdapter.updateData(listAdapter);
            }
            // The skeleton is hidden 100 ms after the new data is posted, not at once.
            rvProduct.postDelayed(() -> {
                skeletonScreen.hide();
            }, 100);
        } else {
            // Later pages continue the numbering: with 10 goods loaded, the next 10 get positions
            // 10 to 19.
            int num = listAdapter.size();
            for (int i = 0; i < beans.getGoods().size(); i++) {
                beans.getGoods().get(i).setPositon(i + num);
            }
            listAdapter.addAll(beans.getGoods());
            productSlimAdapter.updateData(listAdapter);
        }
        //是否是初始化筛选列表
        if (isSelect) {
            // Cleared even when no conditions arrive, so chips are built only from the first
            // answer after start or onNewIntent.
            isSelect = false;
            //数据源
            tvHint.setText(beans.getActiveDesc());
            // All three chip lists are cleared first, so a rebuild never keeps options from the
            // previous search.
            selectList.clear();
            selectBrandList.clear();
            selectUnitList.clear();
            if (beans.getCondition() != null && !beans.getCondition().isEmpty()) {
                for (int i = 0; i < beans.getCondition().size(); i++) {
                    // Conditions with a null or empty option list get no title row and no options.
                    if (beans.getCondition().get(i).getList() != null && !beans.getCondition().get(i).getList().isEmpty()) {
                        selectList.add(new ProductListFilterBean(0, "", beans.getCondition().get(i).getName(), beans.getCondition().get(i).getName_ch()));
                        if (TextUtils.equals("品牌", beans.getCondition().get(i).getName_ch())) {
                            // With 12 brands, options 0 to 7 become chips, then the "全部品牌"
                            // placeholder, and options 8 to 11 go into selectBrandList. With
                            // exactly 9 brands, all nine are shown and no placeholder is added.
                            if (beans.getCondition().get(i).getList().size() > 9) {//大于9个不显示  显示全部品牌选项
                                for (int k = 0; k < beans.getCondition().get(i).getList().size(); k++) {
                                    if (k < 8) { //只显示品牌选项的前8个
                                        selectList.add(new ProductListFilterBean(1, beans.getCondition().get(i).getList().get(k).getId(),
                                                beans.getCondition().get(i).getList().get(k).getName(), beans.getCondition().get(i).getName_ch()));
                                    } else {
                                        // The placeholder is added once, at the ninth option,
                                        // which itself goes to the hidden list like every later
                                        // one.
                                        if (k == 8) {
                                            selectList.add(new ProductListFilterBean(1, "", "全部品牌", beans.getCondition().get(i).getName_ch()));
                                            selectBrandList.add(new ProductListFilterBean(1, beans.getCondition().get(i).getList().get(k).getId(),
                                                    beans.getCondition().get(i).getList().get(k).getName(), beans.getCondition().get(i).getName_ch()));
                                        } else selectBrandList.add(new ProductListFilterBean(1, beans.getCondition().get(i).getList().get(k).getId(),
                                                beans.getCondition().get(i).getList().get(k).getName(), beans.getCondition().get(i).getName_ch()));
                                    }
                                }

                            } else {
                                for (int k = 0; k < beans.getCondition().get(i).getList().size(); k++) {//显示全部品牌
                                    selectList.add(new ProductListFilterBean(1, beans.getCondition().get(i).getList().get(k).getId(),
                                            beans.getCondition().get(i).getList().get(k).getName(), beans.getCondition().get(i).getName_ch()));
                                }
                            }
                        } else if (TextUtils.equals("药品剂型", beans.getCondition().get(i).getName_ch())) {
                            // Dosage forms follow the brand rule, with "全部剂型" and selectUnitList.
                            if (beans.getCondition().get(i).getList().size() > 9) {//大于9个不显示  显示全部剂型选项
                                for (int k = 0; k < beans.getCondition().get(i).getList().size(); k++) {
                                    if (k < 8) { //只显示剂型选项的前8个
                                        selectList.add(new ProductListFilterBean(1, beans.getCondition().get(i).getList().get(k).getId(),
                                                beans.getCondition().get(i).getList().get(k).getName(), beans.getCondition().get(i).getName_ch()));
                                    } else {
                                        if (k == 8) {
                                            selectList.add(new ProductListFilterBean(1, "", "全部剂型", beans.getCondition().get(i).getName_ch()));
                                            selectUnitList.add(new ProductListFilterBean(1, beans.getCondition().get(i).getList().get(k).getId(),
                                                    beans.getCondition().get(i).getList().get(k).getName(), beans.getCondition().get(i).getName_ch()));
                                        } else selectUnitList.add(new ProductListFilterBean(1, beans.getCondition().get(i).getList().get(k).getId(),
                                                beans.getCondition().get(i).getList().get(k).getName(), beans.getCondition().get(i).getName_ch()));
                                    }
                                }

                            } else {
                                for (int k = 0; k < beans.getCondition().get(i).getList().size(); k++) {
                                    selectList.add(new ProductListFilterBean(1, beans.getCondition().get(i).getList().get(k).getId(),
                                            beans.getCondition().get(i).getList().get(k).getName(), beans.getCondition().get(i).getName_ch()));
                                }
                            }
                        } else {
                            // Every other condition lists all its options, however many there are.
                            for (int k = 0; k < beans.getCondition().get(i).getList().size(); k++) {
                                selectList.add(new ProductListFilterBean(1, beans.getCondition().get(i).getList().get(k).getId(),
                                        beans.getCondition().get(i).getList().get(k).getName(), beans.getCondition().get(i).getName_ch()));
                            }
                        }
                    }

                }
                // Chips change only when the response has conditions; otherwise the drawer keeps
                // its previous rows.
                selectAdapter.replaceData(selectList);
            }
        }
    }

    @Override
    public void showProductSum(ProductPromotionsSumBean sumBean) {
        // Stores the latest subtotal for the swap confirm button and shows the amount and the
        // server's message in the bottom bar.
        this.sumBean = sumBean;
        tvSumPrice.setText("小计：¥" + sumBean.getSubtotal());
        tvSumHint.setText(sumBean.getMsg());
    }

    @Override
    public void showProductDialog(ProductPromotionsBean bean) {
        if (refreshProductPromo != null && refreshProductPromo.isRefreshing()) {
            refreshProductPromo.finishRefresh();
        }
        if (refreshProductPromo != null && refreshProductPromo.isLoading()) {
            refreshProductPromo.finishLoadMore();
        }
        // A null or empty page leaves the rows unchanged and only turns off the dialog's
        // load-more.
        if (bean == null || bean.getGoods() == null || bean.getGoods().isEmpty()) {
            if (refreshProductPromo != null) {
                refreshProductPromo.setEnableLoadMore(false);
            }
        } else {
            // Page 1 forgets both indexes; startIndex is set again by ChangeAdapter.convert as
            // checked rows are bound.
            if (page == 1) {
                startIndex = -1;
                changeIndex = -1;
                changeAdapter.setNewData(bean.getGoods());
            } else {
                changeAdapter.addData(bean.getGoods());
            }
        }
    }

    @Override
    public void showProductCheck(boolean isCancel) {
        if (isCancel){
            changeIndex = -1;
            startIndex = -1;
        }else {
            startIndex =changeIndex;
            ToastUtils.showToast("换购商品已成功加入购物车！");
        }
        // handDismiss keeps the dismiss listener from undoing the change that was just confirmed.
        handDismiss = true;
        dialog.dismiss();
    }

    @Override
    public void respAddProductCard(View view, String url) {
        // Refreshes the subtotal with the added item's goods type before the animation starts.
        presenter.getPromotionsSum(activeId, activeType, goodsB2cType);
        // Flies the item picture from the tapped cart button to the cart entry tvToCart, then
        // bounces tvToCart when the flight ends.
        AnimManager.Builder builder = new AnimManager.Builder();
        builder.with(this);
        builder.startView(view);
        builder.endView(tvToCart);
        builder.imageUrl(url);
        builder.animListener(new AnimManager.AnimListener() {
            @Override
            public void setAnimBegin(AnimManager manager) {

            }

            @Override
            public void setAnimEnd(AnimManager manager) {
                //实例化器，通过Techniques属性指定动画效果
                com.github.hujiaweibujidao.wava.YoYo.AnimationComposer rollOut = com.github.hujiaweibujidao.wava.YoYo.with(Techniques.Tada);
                //动画时长
                rollOut.duration(500L);
                //view：执行动画的View
                rollOut.playOn(tvToCart);
            }
        });
        animManager = builder.build();
        animManager.startAnim();
    }

    @Override
    public void cartListView(ShoppingTrolleyEntity entity) {

    }

    /**
     * Drawer adapter with two row types: 0 for a group title and 1 for a selectable option. It
     * handles its own row clicks to toggle options and expand the "全部" rows.
     */
    private class SelectAdapter extends BaseMultiItemQuickAdapter<ProductListFilterBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        public SelectAdapter() {
            // Starts with no rows; showProductType fills it through replaceData once the first
            // goods answer arrives.
            super(null);
            addItemType(0, R.layout.item_product_drawlayout_item_title);
            addItemType(1, R.layout.item_product_drawlayout_item_content);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ProductListFilterBean item) {
            // Titles show the category label; options show their name with the selected state
            // drawn from the bean's flag.
            if (holder.getItemViewType() == 0) {
                holder.setText(R.id.tv_product_item, item.getName_ch());
            } else {
                holder.setText(R.id.tv_product_select_item, item.getName()).getView(R.id.tv_product_select_item).setSelected(item.isSelect());
            }
        }

        @Override
        protected void convertPayloads(BaseViewHolder helper, ProductListFilterBean item, @NonNull List<Object> payloads) {
            // A payload means only the selection changed, so just the selected state is redrawn
            // and the text is left as it is.
            if (payloads.isEmpty()) {
                convert(helper, item);
            } else {
                helper.getView(R.id.tv_product_select_item).setSelected(item.isSelect());
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Title rows ignore taps; a selected option is deselected and nothing else happens.
            if (getItem(position).getType() == 0) return;
            if (getItem(position).isSelect()) {
                getItem(position).setSelect(false);
                notifyItemChanged(position,1);
                return;
            }
            // Tapping a "全部" row removes it and inserts the hidden options at its place. For
            // example, a placeholder at position 9 with 4 hidden brands leaves those brands at
            // positions 9 to 12.
            if (TextUtils.equals("全部品牌", getItem(position).getName())) {
                remove(position);
                addData(position, selectBrandList);
                return;
            }
            if (TextUtils.equals("全部剂型", getItem(position).getName())) {
                remove(position);
                addData(position, selectUnitList);
                return;
            }
            // Any other option becomes selected; several options in one group can be selected at
            // once.
            getItem(position).setSelect(true);
            notifyItemChanged(position,1);
        }
    }

    /**
     * Swap-goods rows with a checkbox image; child clicks on that image reach the listener set
     * when the dialog is built.
     */
    private class ChangeAdapter extends BaseQuickAdapter<ProductPromotionsBean.GoodsBean, BaseViewHolder> {

        private ChangeAdapter() {
            super(R.layout.product_promotions_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductPromotionsBean.GoodsBean item) {
            // The product image loads center-cropped through Glide, with the same placeholder
            // image shown while loading and on error.
            DrawableTypeRequest<String> drawableRequestBuilder = Glide.with(ProductPromotionsActivity.this).load(StringUtils2.normalizeUrl(item.getProductImage()));
            drawableRequestBuilder.centerCrop();
            drawableRequestBuilder.placeholder(R.mipmap.zhanwei2);
            drawableRequestBuilder.error(R.mipmap.zhanwei2);
            drawableRequestBuilder.into((ImageView) helper.getView(R.id.ivPromoItem));
            SpannableStringBuilder builder;
            // The price is built from "¥", the integer part and then the dot and decimals in small
            // text: "9.9" gives "¥9" and ".9", "15" gives "¥15" and ".00", and a null price gives
            // empty text.
            if (item.getPrice() != null) {
                if (item.getPrice().contains(".")) {
                    cn.iwgang.simplifyspan.SimplifySpanBuild spanBuild = new cn.iwgang.simplifyspan.SimplifySpanBuild();
                    spanBuild.append("¥");
                    spanBuild.append(item.getPrice().substring(0, item.getPrice().indexOf(".")));
                    spanBuild.append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(item.getPrice().substring(item.getPrice().indexOf(".")), 0, 10));
                    builder = spanBuild.build();
                } else {
                    cn.iwgang.simplifyspan.SimplifySpanBuild spanBuild = new cn.iwgang.simplifyspan.SimplifySpanBuild();
                    spanBuild.append("¥");
                    spanBuild.append(item.getPrice());
                    spanBuild.append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(".00", 0, 10));
                    builder = spanBuild.build();
                }
            } else {
                cn.iwgang.simplifyspan.SimplifySpanBuild spanBuild = new cn.iwgang.simplifyspan.SimplifySpanBuild();
                spanBuild.append("");
                builder = spanBuild.build();
            }
            // The box image follows is_checked, and the box is registered as a child click target
            // so taps reach setOnItemChildClickListener.
            helper.setImageResource(R.id.ivPromoItemBox, TextUtils.equals("1",item.getIs_checked())?R.mipmap.fabiaopingjia_niming_shi: R.mipmap.fabiaopingjia_niming_fou)
                    .setText(R.id.tvPromoItem, item.getProuductName())
                    .setText(R.id.tvPromoItemPrice, builder)
                    .setText(R.id.tvPromoItemNum, "x" + item.getProuductNum())
                    .addOnClickListener(R.id.ivPromoItemBox);
            // A full bind of a checked row records it as the confirmed choice; payload binds skip
            // this, so toggles in the dialog do not move startIndex.
            if (TextUtils.equals("1", item.getIs_checked())) {
                startIndex = helper.getAdapterPosition();
            }
        }

        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, ProductPromotionsBean.GoodsBean item, @NonNull List<Object> payloads) {
            // A payload from notifyItemChanged redraws only the box image; without one the full
            // convert runs.
            if (payloads.isEmpty()) {
                convert(helper, item);
            } else {
                helper.setImageResource(R.id.ivPromoItemBox, TextUtils.equals("1",item.getIs_checked())?R.mipmap.fabiaopingjia_niming_shi: R.mipmap.fabiaopingjia_niming_fou);
            }
        }
    }

}
