/*
 * Shows the in-app purchase shopping cart as one scrolling list and lets the user select, edit,
 * delete and check out items. The presenter's cart response arrives in cartListView, which
 * regroups the rows by activity id and event type and tags each row with its place in its group.
 * The recommendation response arrives in getResRecommndView. Both responses end in setContent,
 * which rebuilds the shared content list from the cart rows, or a "noData" placeholder, followed
 * by the paired recommendations. The right-hand title text acts as the mode switch: "编辑" is
 * checkout mode, where selection is sent to the server through isSelectGoods, and "完成" is edit
 * mode, where a local selectCompile flag marks rows for deletion. Every server-side change
 * (quantity, delete, add, select) is followed by a fresh cart request, so local row state is
 * always replaced by the server's next response.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.shoppingCart;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.ClickUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.internalPurchase.detail.PurchaseDetailActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder.PlaceOrderActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.promotions.PurchasePromotionsActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyFragment;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.product.ProductListSpinkActivity;
import com.GarsaFen.vc.views.ImgTextview;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * 购物车
 */
public class ShoppingCartActivity extends BaseActivity<ShoppingTrolleyActPresenter>
        implements IShoppingTrolleyActView {

    /**
     * The annotated view fields are filled from activity_shopping_cart by ButterKnife's view
     * binding, so they can only be used once the layout set in init has been bound.
     */
    @BindView(R.id.img_back)
    ImageView      imgBack;
    @BindView(R.id.tv_title)
    TextView       tvTitle;
    @BindView(R.id.tv_right)
    TextView       tvRight;
    @BindView(R.id.list_commodity)
    RecyclerView   listCommodity;
    /**
     * This is the checkout-mode select-all box. Its checked state is recomputed after each
     * selection change as "every in-stock row is selected, and at least one row is in stock".
     */
    @BindView(R.id.cb_select_all)
    CheckBox       cbSelectAll;
    @BindView(R.id.tv_total_prices)
    TextView       tvTotalPrices;
    @BindView(R.id.tv_total_prices2)
    TextView       tvTotalPrices2;
    @BindView(R.id.tv_affirm)
    TextView       tvAffirm;
    /**
     * This row holds the original price. cartListView shows it only when the response's original
     * price is non-empty and differs from the total.
     */
    @BindView(R.id.rl_youhui_prices)
    RelativeLayout llYouhuiPrices;
    @BindView(R.id.tv_youhui_total_prices)
    TextView       tvYouhuiTotalPrices;
    @BindView(R.id.tv_youhui_total_prices2)
    TextView       tvYouhuiTotalPrices2;
    @BindView(R.id.rfreshLayout)
    SmartRefreshLayout rfreshLayout;
    /**
     * The edit-mode footer (llCompile) and the checkout footer (llAffirm) are mutually exclusive.
     * setContent and the tv_right click handler switch between them according to the right-hand
     * text.
     */
    @BindView(R.id.ll_compile)
    LinearLayout       llCompile;
    /**
     * This is the edit-mode select-all box. It is checked only when every cart row has
     * selectCompile set.
     */
    @BindView(R.id.cb_select_all_compile)
    CheckBox           cbSelectAllCompile;
    @BindView(R.id.tv_delete)
    TextView           tvDelete;
    @BindView(R.id.ll_affirm)
    LinearLayout       llAffirm;
    @BindView(R.id.ll_youhui)
    LinearLayout       llYouhui;
    /**
     * A single adapter renders the whole screen. It picks the row layout from the class of each
     * element in content: ShoppingTrolley for cart rows, String for the empty placeholder and
     * RecommendDIY for a pair of recommendations.
     */
    SlimAdapter slimAdapter;
    /**
     * This list is rebuilt in setContent from resRecommendProductEntity each time recommendations
     * exist. It is reused and cleared rather than reallocated.
     */
    List<RecommendDIY> recommendDIYS = new ArrayList<>();
    /**
     * This field is null until the first non-null cart response. After cartListView runs it holds
     * the regrouped, reordered list, not the server's original order, and the click handlers and
     * helper methods iterate this list.
     */
    List<ShoppingTrolleyEntity.ShoppingTrolley> shoppingTrolleyEntities;
    /**
     * This field holds the raw recommended products from getResRecommndView. It stays null until
     * that response arrives, in which case setContent adds no recommendation rows.
     */
    List<RecommendDIY.Recommend> resRecommendProductEntity;
    /**
     * This is the list handed to slimAdapter. It mixes cart rows, a placeholder string and
     * recommendation pairs, and setContent clears and refills it on every call.
     */
    List<Object> content=new ArrayList<>();
    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set here, before the views are bound and bindEvent uses them.
        setContentView(R.layout.activity_shopping_cart);
    }

    @Override
    protected ShoppingTrolleyActPresenter createPresenter() {
        return new ShoppingTrolleyActPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The cart is reloaded on every resume, so changes made on other screens, such as the order or
     * detail pages, show up when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.cartListPresenter();
    }

    @Override
    protected void bindEvent() {
        // The right-hand text starts as "编辑", which puts the screen in checkout mode. Every mode
        // check in this class compares against this exact string, so changing the label text
        // changes behaviour.
        tvTitle.setText("购物车");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        tvRight.setTextSize(16);
        tvRight.setTextColor(ResourceUtils.getColor2(R.color.clo_252527));

        // Only pull-to-refresh is used. A refresh re-requests the cart, and the list is rebuilt in
        // cartListView.
        rfreshLayout.setEnableLoadMore(false);
        rfreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.cartListPresenter();
            }
        });

        // The three layouts registered here map to cart rows, the empty-cart placeholder and
        // recommendation pairs. The adapter dispatches on the element type held in content.
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_shopping_trolley_ng, new SlimInjector<ShoppingTrolleyEntity.ShoppingTrolley>() {

                    @Override
                    public void onInject(@NonNull ShoppingTrolleyEntity.ShoppingTrolley data, IViewInjector injector) {
                        CheckBox cbSelect = injector.findViewById(R.id.cb_select);
                        // The checkbox shows different state per mode. In checkout mode it mirrors
                        // the server flag isSelectGoods (1 means checked). In edit mode it mirrors
                        // the local selectCompile flag, which is never sent to the server.
                        if ("编辑".equals(tvRight.getText().toString())) {
                            if (data.getIsSelectGoods() == 1) {
                                injector.checked(R.id.cb_select, true);
                            } else {
                                injector.checked(R.id.cb_select, false);
                            }
                        } else {
                            injector.checked(R.id.cb_select, data.isSelectCompile());
                        }
                        // By the time this listener runs, the CheckBox has already toggled, so
                        // cbSelect.isChecked() is the new state the user asked for.
                        injector.clicked(R.id.cb_select, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("编辑".equals(tvRight.getText().toString())) {
                                    // Rows with zero stock cannot be selected for checkout. The
                                    // box is forced back to unchecked and no request is sent.
                                    if (data.getCommodityInventoryQuantity() == 0) {//判断库存
                                        ToastUtils.showToast("该区域暂时无货");
                                        injector.checked(R.id.cb_select, false);
                                        return;
                                    }
                                    // The selection is sent to the server as "1" or "0" and
                                    // mirrored locally at once. The selectCartState callback then
                                    // reloads the cart, which replaces this local value with the
                                    // server's.
                                    if (cbSelect.isChecked()) {
                                        presenter.selectCartStatePresenter(data.getCommodityID(), "1");
                                        data.setIsSelectGoods(1);
                                    } else {
                                        presenter.selectCartStatePresenter(data.getCommodityID(), "0");
                                        data.setIsSelectGoods(0);
                                    }
                                    // The recount mirrors the one in setContent. num counts
                                    // selected rows and buynum counts in-stock rows. For example,
                                    // with three rows where one is out of stock and the other two
                                    // are selected, num is 2 and buynum is 2, so select-all
                                    // becomes checked.
                                    int num = 0;
                                    int buynum = 0;
                                    for (int i = 0; i < shoppingTrolleyEntities.size(); i++) {
                                        // Positions are renumbered here as a side effect of the
                                        // same pass, keeping them in step with the list order.
                                        shoppingTrolleyEntities.get(i).setPosition(i);
                                        if (shoppingTrolleyEntities.get(i).getIsSelectGoods() == 1) {
                                            num++;
                                        }
                                        if (shoppingTrolleyEntities.get(i).getCommodityInventoryQuantity() > 0) {
                                            buynum++;
                                        }
                                    }
                                    // The buynum != 0 guard keeps select-all unchecked when every
                                    // row is out of stock. Otherwise 0 == 0 would check it.
                                    if (num == buynum && buynum != 0) {
                                        cbSelectAll.setChecked(true);
                                    } else {
                                        cbSelectAll.setChecked(false);
                                    }
                                } else {
                                    // In edit mode only the local deletion flag changes. Nothing
                                    // is sent until the delete button is used.
                                    data.setSelectCompile(cbSelect.isChecked());
                                    int compileNum = 0;
                                    for (ShoppingTrolleyEntity.ShoppingTrolley data : shoppingTrolleyEntities) {
                                        if (data.isSelectCompile()) {
                                            compileNum++;
                                        }
                                    }
                                    // Example: with 4 rows and all 4 flagged, compileNum is 4, so
                                    // the edit-mode select-all box is checked. Unflagging any one
                                    // row unchecks it.
                                    if (compileNum == shoppingTrolleyEntities.size()) {
                                        cbSelectAllCompile.setChecked(true);
                                    } else {
                                        cbSelectAllCompile.setChecked(false);
                                    }
                                }
                                // All rows are rebound so that each checkbox reflects the updated
                                // flags.
                                slimAdapter.notifyDataSetChanged();
                            }
                        });
                        // The prescription marker uses gone, while the purchase-limit marker below
                        // uses invisible, which keeps its space in the layout.
                        if (data.getIsPrescription() == 1) {//判断处方药
                            injector.visible(R.id.iv_ischufang);
                        } else {
                            injector.gone(R.id.iv_ischufang);
                        }
                        if (data.getIsPurchaseLimit() == 1) {//判断限购
                            injector.visible(R.id.iv_isxiangou);
                        } else {
                            injector.invisible(R.id.iv_isxiangou);
                        }
                        // The price is split around the decimal point into two views. For example,
                        // "12.5" shows "12." and "5", "12" shows "12." and "00", and an empty or
                        // null value shows "0." and "00".
                        String money = data.getCommodityMoney();
                        if (!TextUtils.isEmpty(money)) {
                            if (money.indexOf(".") != -1) {
                                injector.text(R.id.tv_price, money.split("\\.")[0] + ".");
                                injector.text(R.id.tv_price2, money.split("\\.")[1]);
                            } else {
                                injector.text(R.id.tv_price, money + ".");
                                injector.text(R.id.tv_price2, "00");
                            }
                        } else {
                            injector.text(R.id.tv_price, "0.");
                            injector.text(R.id.tv_price2, "00");
                        }
                        // Quantity and title are plain text here. Tapping the quantity opens the
                        // modificationNum dialog rather than editing in place.
                        injector.text(R.id.et_quantity, data.getCommodityQuantity() + "");//数量
                        injector.text(R.id.imgTextview, data.getCommodityTitle());//标题
                        injector.text(R.id.tv_eventType, data.getEventType());
                        injector.text(R.id.tv_eventContent, data.getDsc());
                        injector.text(R.id.tv_btn_dsc, data.getBtnDsc());
                        // The "规格:" prefix is always added. The view is hidden further down when
                        // the specification is empty.
                        injector.text(R.id.tv_commoditySpecification, "规格:" + data.getCommoditySpecification());//规格
                        ImageView imgPic = injector.findViewById(R.id.img_pic);
                        // The picture URL goes through StringUtils2.normalizeUrl before loading,
                        // with zhanwei2 as the placeholder while it loads.
                        ImageOptions options = ImageOptions.create(StringUtils2.normalizeUrl(data.getCommodityPicture()));
                        options.setPlaceholder(R.mipmap.zhanwei2);
                        ImageLoader2.load(ShoppingCartActivity.this, imgPic, options);
                        // The add icon turns to its grey variant once the quantity has reached the
                        // stock. For example, with stock 5 and quantity 5 it is grey, and with
                        // quantity 4 it is normal. Nothing is set when stock is 0.
                        if (data.getCommodityInventoryQuantity() > 0) {
                            if (data.getCommodityQuantity() >= data.getCommodityInventoryQuantity()) {
                                injector.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia_hui);
                            } else {
                                injector.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia);
                            }
                        }
                        // tv_empty marks a row with no stock. That same zero-stock condition
                        // blocks selection, quantity changes and checkout elsewhere.
                        if (data.getCommodityInventoryQuantity() == 0) {//判断库存
                            injector.visible(R.id.tv_empty);
                        } else {
                            injector.gone(R.id.tv_empty);
                        }
                        // The event type and content views are shown or hidden together, based
                        // only on whether eventType is empty.
                        if (TextUtils.isEmpty(data.getEventType())) {//判断活动
                            injector.gone(R.id.tv_eventType);
                            injector.gone(R.id.tv_eventContent);
                        } else {
                            injector.visible(R.id.tv_eventType);
                            injector.visible(R.id.tv_eventContent);
                        }
                        if (TextUtils.isEmpty(data.getCommoditySpecification())) {//判断规格
                            injector.gone(R.id.tv_commoditySpecification);
                        } else {
                            injector.visible(R.id.tv_commoditySpecification);
                        }


                        // The ll_activity header appears only for rows that belong to an activity,
                        // meaning the active id is neither empty nor "0". Among those, it appears
                        // only on type 1 or 4, which cartListView assigns to the first row of a
                        // group, or to a group's only row.
                        if (TextUtils.isEmpty(data.getActiveId()) || "0".equals(data.getActiveId())) {
                            injector.gone(R.id.ll_activity);
                        } else {
                            if (data.getType() == 1) {//优惠整体块显示 (头部)
                                injector.visible(R.id.ll_activity);
                            } else if (data.getType() == 2) {
                                injector.gone(R.id.ll_activity);
                            } else if (data.getType() == 3) {//优惠整体块隐藏 (尾部)
                                injector.gone(R.id.ll_activity);
                            } else if (data.getType() == 4) {//优惠整体块显示 (头尾)
                                injector.visible(R.id.ll_activity);
                            }
                        }
                        // The line view is invisible on types 1 and 2 and visible on types 3 and
                        // 4. It therefore appears only on the last row of each activity group, or
                        // on a group's single row.
                        if (data.getType() == 1) {
                            injector.invisible(R.id.line);
                        } else if (data.getType() == 2) {
                            injector.invisible(R.id.line);
                        } else if (data.getType() == 3) {
                            injector.visible(R.id.line);
                        } else if (data.getType() == 4) {
                            injector.visible(R.id.line);
                        }
                        // Event types 1 to 7, 11 and any unlisted value hide all three extra
                        // blocks. Only 8, 9 and 10 can show ll_manzeng, ll_jiaqianhuangou or
                        // ll_maizeng respectively.
                        if (data.getEventTypeId() == 1) {
                            injector.gone(R.id.ll_maizeng);
                            injector.gone(R.id.ll_manzeng);
                            injector.gone(R.id.ll_jiaqianhuangou);
                        } else if (data.getEventTypeId() == 2) {
                            injector.gone(R.id.ll_maizeng);
                            injector.gone(R.id.ll_manzeng);
                            injector.gone(R.id.ll_jiaqianhuangou);
                        } else if (data.getEventTypeId() == 3) {
                            injector.gone(R.id.ll_maizeng);
                            injector.gone(R.id.ll_manzeng);
                            injector.gone(R.id.ll_jiaqianhuangou);
                        } else if (data.getEventTypeId() == 4) {
                            injector.gone(R.id.ll_maizeng);
                            injector.gone(R.id.ll_manzeng);
                            injector.gone(R.id.ll_jiaqianhuangou);
                        } else if (data.getEventTypeId() == 5) {
                            injector.gone(R.id.ll_maizeng);
                            injector.gone(R.id.ll_manzeng);
                            injector.gone(R.id.ll_jiaqianhuangou);
                        } else if (data.getEventTypeId() == 6) {
                            injector.gone(R.id.ll_maizeng);
                            injector.gone(R.id.ll_manzeng);
                            injector.gone(R.id.ll_jiaqianhuangou);
                        } else if (data.getEventTypeId() == 7) {
                            injector.gone(R.id.ll_maizeng);
                            injector.gone(R.id.ll_manzeng);
                            injector.gone(R.id.ll_jiaqianhuangou);
                        } else if (data.getEventTypeId() == 8) {
                            injector.gone(R.id.ll_maizeng);
                            // For event type 8, the ll_manzeng block is hidden on type 1 and 2
                            // rows, so it can appear only on the group's last or only row. It also
                            // needs alreadyReplaceGoods with a non-empty product id.
                            if (data.getType() == 1 || data.getType() == 2) {
                                injector.gone(R.id.ll_manzeng);
                            } else if (data.getAlreadyReplaceGoods() != null && !TextUtils.isEmpty(data.getAlreadyReplaceGoods().getProductid())) {
                                injector.visible(R.id.ll_manzeng);
                                injector.text(R.id.tv_manzeng_content, data.getAlreadyReplaceGoods().getProuductName());
                                injector.text(R.id.tv_manzeng_num, "x" + data.getAlreadyReplaceGoods().getProuductNum());
                            } else {
                                injector.gone(R.id.ll_manzeng);
                            }
                            injector.gone(R.id.ll_jiaqianhuangou);
                        } else if (data.getEventTypeId() == 9) {//加钱换购
                            injector.gone(R.id.ll_maizeng);
                            injector.gone(R.id.ll_manzeng);
                            // Event type 9 follows the same rule as 8: the block appears only on
                            // the last or only row of the group, and only when a replacement
                            // product with a product id is attached.
                            if (data.getType() == 1 || data.getType() == 2) {
                                injector.gone(R.id.ll_jiaqianhuangou);
                            } else if (data.getAlreadyReplaceGoods() != null && !TextUtils.isEmpty(data.getAlreadyReplaceGoods().getProductid())) {
                                injector.visible(R.id.ll_jiaqianhuangou);

                                // The ImgTextview is configured before setIconAndText is called,
                                // so the size, bold, wrap and colour settings apply to the text
                                // and icon it draws.
                                ImgTextview imgTextview = injector.findViewById(R.id.imgTextviewjiaqianhuangou);
                                imgTextview.setTextContentSize(14);
                                imgTextview.makeTextBold();
                                imgTextview.setTextWrap(2);
                                imgTextview.setTextContentColor(Color.parseColor("#1C1C1C"));
                                imgTextview.setImgContentSize(10);
                                imgTextview.setImgContentColor(Color.parseColor("#F73A28"));


                                imgTextview.setIconAndText(R.drawable.activity_zengpin, "加钱换购", data.getAlreadyReplaceGoods().getProuductName());
                                injector.text(R.id.tv_jiaqianhuangou_num, "x" + data.getAlreadyReplaceGoods().getProuductNum());

                                TextView tvRminbai = injector.findViewById(R.id.tv_jiaqianhuangou_price);
                                TextView tvRminshi = injector.findViewById(R.id.tv_jiaqianhuangou_price2);
                                // The replacement product's price is split into the two price
                                // views by the same helper that the totals use.
                                ShoppingTrolleyFragment.setPrice(data.getAlreadyReplaceGoods().getPrice(), tvRminbai, tvRminshi);

                                ImageView imgReplacePic = injector.findViewById(R.id.img_jiaqianhuangou_pic);
                                ImageOptions replaceOptions = ImageOptions.create(StringUtils2.normalizeUrl(data.getAlreadyReplaceGoods().getProductImage()));
                                replaceOptions.setPlaceholder(R.mipmap.zhanwei2);
                                ImageLoader2.load(ShoppingCartActivity.this, imgReplacePic, replaceOptions);
                                // The replacement's tv_empty2 marker is hidden only when
                                // getIsStock() is exactly 1. Any other value shows it.
                                if(data.getAlreadyReplaceGoods().getIsStock()==1){
                                    injector.gone(R.id.tv_empty2);
                                }else{
                                    injector.visible(R.id.tv_empty2);
                                }
                                LinearLayout llJiaqianhuangou = injector.findViewById(R.id.ll_jiaqianhuangou);
                                // Returning true consumes the long press, so the click listener
                                // set below does not also fire for the same gesture.
                                llJiaqianhuangou.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        ConfirmDialog confirmDialog = new ConfirmDialog(ShoppingCartActivity.this);
                                        confirmDialog.setTitle("确定删除换购商品？");
                                        confirmDialog.setLeftButton("确定", () -> {
                                            confirmDialog.dismiss();
                                        });
                                        confirmDialog.setRightButton("取消", () -> {
                                            confirmDialog.dismiss();
                                        });
                                        confirmDialog.show();
                                        confirmDialog.setCanceledOnTouchOutside(true);
                                        return true;//长按
                                    }
                                });

                                // Tapping the replacement block opens the detail screen for the
                                // replacement product id. The replacement image view is passed
                                // along with it.
                                llJiaqianhuangou.setOnClickListener(new View.OnClickListener() {
                                    @SuppressLint("WrongConstant")
                                    @Override
                                    public void onClick(View v) {
                                        PurchaseDetailActivity.startUp(data.getAlreadyReplaceGoods().getProductid(),
                                                data.getAlreadyReplaceGoods().getProductImage(),
                                                ShoppingCartActivity.this.activity,injector.findViewById(R.id.img_jiaqianhuangou_pic),0);
                                    }
                                });
                            } else {
                                injector.gone(R.id.ll_jiaqianhuangou);
                            }
                        } else if (data.getEventTypeId() == 10) {
                            // Event type 10 does not check the row type. ll_maizeng shows on every
                            // row of the group that has a replacement product with an id, not just
                            // the last one.
                            if (data.getAlreadyReplaceGoods() != null && !TextUtils.isEmpty(data.getAlreadyReplaceGoods().getProductid())) {
                                injector.visible(R.id.ll_maizeng);
                                injector.text(R.id.tv_maizeng_content, data.getAlreadyReplaceGoods().getProuductName());
                                injector.text(R.id.tv_maizeng_num, "x" + data.getAlreadyReplaceGoods().getProuductNum());
                            } else {
                                injector.gone(R.id.ll_maizeng);
                            }
                            injector.gone(R.id.ll_manzeng);
                            injector.gone(R.id.ll_jiaqianhuangou);
                        } else if (data.getEventTypeId() == 11) {
                            injector.gone(R.id.ll_maizeng);
                            injector.gone(R.id.ll_manzeng);
                            injector.gone(R.id.ll_jiaqianhuangou);
                        } else {
                            injector.gone(R.id.ll_maizeng);
                            injector.gone(R.id.ll_manzeng);
                            injector.gone(R.id.ll_jiaqianhuangou);
                        }

                        injector.clicked(R.id.tv_coupons, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        // The quantity dialog opens only for rows with stock. Rows with zero stock
                        // get a toast instead.
                        injector.clicked(R.id.et_quantity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getCommodityInventoryQuantity() > 0) {
                                    modificationNum(data);
                                } else {
                                    ToastUtils.showToast("商品暂时无货，无法编辑数量");
                                }
                            }
                        });
                        injector.clicked(R.id.img_minus, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getCommodityInventoryQuantity() == 0) {
                                    ToastUtils.showToast("商品暂时无货，无法编辑数量");
                                    return;
                                }
                                // Above 1, the new quantity is sent as a string, so 3 becomes "2".
                                // At 1 the user is asked to delete instead, and confirming sends a
                                // delete. The deleteCommodity callback then reloads the cart.
                                if (data.getCommodityQuantity() > 1) {
                                    presenter.compileCommodityQuantityPresenter(data.getCommodityID(), (data.getCommodityQuantity() - 1) + "");
                                } else {
                                    ConfirmDialog confirmDialog = new ConfirmDialog(ShoppingCartActivity.this);
                                    confirmDialog.setTitle("是否删除？");
                                    confirmDialog.setLeftButton("否", () -> {
                                        confirmDialog.dismiss();
                                    });
                                    confirmDialog.setRightButton("是", () -> {
                                        confirmDialog.dismiss();
                                        presenter.deleteCommodityPresenter(data.getCommodityID());
                                    });
                                    confirmDialog.show();
                                }
                            }
                        });
                        injector.clicked(R.id.img_add, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getCommodityInventoryQuantity() == 0) {
                                    ToastUtils.showToast("商品暂时无货，无法编辑数量");
                                    return;
                                }
                                // The quantity is raised by one only while it is below stock. At
                                // stock nothing happens, which matches the grey add icon.
                                if (data.getCommodityQuantity() < data.getCommodityInventoryQuantity()) {
                                    presenter.compileCommodityQuantityPresenter(data.getCommodityID(), (data.getCommodityQuantity() + 1) + "");
                                }
                            }
                        });
                        injector.clicked(R.id.ll_commodity, new View.OnClickListener() {
                            @SuppressLint("WrongConstant")
                            @Override
                            public void onClick(View v) {//商品跳转
                                // Tapping a row opens the product detail for this commodity and
                                // passes the row's image view along with the picture URL.
                                PurchaseDetailActivity.startUp(data.getCommodityID(),
                                        data.getCommodityPicture(),
                                        ShoppingCartActivity.this.activity,injector.findViewById(R.id.img_pic),0);
                            }
                        });
                        // A long press on a row offers deletion. Returning true stops the click
                        // above, which opens the detail screen, from also firing.
                        injector.longClicked(R.id.ll_commodity, new View.OnLongClickListener() {//删除
                            @Override
                            public boolean onLongClick(View v) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(ShoppingCartActivity.this);
                                confirmDialog.setTitle("是否删除？");
                                confirmDialog.setLeftButton("否", () -> {
                                    confirmDialog.dismiss();
                                });
                                confirmDialog.setRightButton("是", () -> {
                                    confirmDialog.dismiss();
                                    presenter.deleteCommodityPresenter(data.getCommodityID());
                                });
                                confirmDialog.show();
                                confirmDialog.setCanceledOnTouchOutside(true);
                                return true;//长按
                            }
                        });
                        injector.clicked(R.id.ll_btn_dsc, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Event type 1 opens ProductListSpinkActivity without arguments.
                                // Any other event type opens PurchasePromotionsActivity with the
                                // event type id converted to a string and the row's active id.
                                if (data.getEventTypeId() == 1) {
                                    ActivityLauncher.startActivity(ProductListSpinkActivity.class);
                                } else {
                                    PurchasePromotionsActivity.startUp("", data.getEventTypeId() + "", data.getActiveId());
                                }
                            }
                        });
                    }
                })
                .register(R.layout.item_shopping_trolley_nodata_ng, new SlimInjector<String>() {
                    // This layout renders the "noData" string that setContent adds when the cart
                    // is empty. There is nothing to bind, so the layout is static.
                    @Override
                    public void onInject(String data, IViewInjector injector) {
                    }
                })
                .register(R.layout.item_shopping_recommend, new SlimInjector<RecommendDIY>() {
                    // Each RecommendDIY carries one group from partList. Index 0 fills the left
                    // slot (the views ending in 1), and any later index fills the right slot (the
                    // views ending in 2).
                    @Override
                    public void onInject(RecommendDIY data, IViewInjector injector) {
                        for (int i = 0; i < data.getResRecommendProductEntities().size(); i++) {
                            if (i == 0) {
                                ImageView imgPic1 = injector.findViewById(R.id.img_pic1);
                                ImageOptions options = ImageOptions.create(StringUtils2.normalizeUrl(data.getResRecommendProductEntities().get(i).productImage));
                                options.setPlaceholder(R.mipmap.zhanwei2);
                                options.setErrorImage(R.mipmap.zhanwei2);
                                ImageLoader2.load(ShoppingCartActivity.this, imgPic1, options);
                                ImgTextview imgName1 = (ImgTextview) injector.findViewById(R.id.name1);
                                imgName1.setTextContentSize(14);
                                imgName1.setTextWrap(1);
                                imgName1.makeTextBold();
                                imgName1.setTextContentColor(ResourceUtils.getColor2(R.color.clo_444444));
                                // The prescription icon is shown only when isPrescription is
                                // exactly "1". setIconAndText is still called in both cases, so
                                // the name text is always set.
                                if ("1".equals(data.getResRecommendProductEntities().get(i).isPrescription)) {
                                    imgName1.setImgContentSize(9);
                                    imgName1.showIcon();
                                } else {
                                    imgName1.hideIcon();
                                }
                                imgName1.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", data.getResRecommendProductEntities().get(i).prouductName);
                                TextView tvRminbai = injector.findViewById(R.id.tv_price);
                                TextView tvRminshi = injector.findViewById(R.id.tv_price2);
                                ShoppingTrolleyFragment.setPrice(data.getResRecommendProductEntities().get(i).price, tvRminbai, tvRminshi);
                                // When isStock is "0", the out-of-stock label is shown and the
                                // add-to-cart button is made invisible, keeping its space. Any
                                // other value shows the button.
                                if ("0".equals(data.getResRecommendProductEntities().get(i).isStock)) {
                                    injector.visible(R.id.tv_empty1);
                                    injector.invisible(R.id.img_to_car1);
                                } else {
                                    injector.gone(R.id.tv_empty1);
                                    injector.visible(R.id.img_to_car1);
                                }
                                injector.clicked(R.id.img_to_car1, new View.OnClickListener() {//添加
                                    @Override
                                    public void onClick(View v) {
                                        // Adding from a recommendation needs a stored token.
                                        // Without one the login screen opens and nothing is sent.
                                        if (TextUtils.isEmpty(SpUtils.getString(R.string.token))) {
                                            ActivityLauncher.startActivity(LoginActivity.class);
                                            return;
                                        }
                                        // The request body is a JSON list holding one
                                        // commodityInfo with quantity "1". The AddtoShoppingCart
                                        // callback then reloads the cart, so the new item appears.
                                        commodityInfo commodityInfo = new commodityInfo();
                                        // The explicit index 0 here matches i, because this branch
                                        // runs only when i is 0.
                                        commodityInfo.setCommodityID(data.getResRecommendProductEntities().get(0).productid);
                                        commodityInfo.setCommodityQuantity("1");
                                        List<commodityInfo> commodityInfos = new ArrayList<>();
                                        commodityInfos.add(commodityInfo);
                                        presenter.AddtoShoppingCartPresenter(JsonUtils.toJson(commodityInfos), "0");
                                    }
                                });
                                injector.clicked(R.id.ll_1, new View.OnClickListener() {
                                    @SuppressLint("WrongConstant")
                                    @Override
                                    public void onClick(View v) {
                                        PurchaseDetailActivity.startUp(data.getResRecommendProductEntities().get(0).productid,
                                                StringUtils2.normalizeUrl(data.getResRecommendProductEntities().get(0).productImage),
                                                ShoppingCartActivity.this.activity,injector.findViewById(R.id.img_pic1),0);
                                    }
                                });
                                // The tag row is limited to one line. removeAllViews is needed
                                // because recycled item views still hold the tags from the
                                // previous binding.
                                FlowLayout flowLayout = (FlowLayout) injector.findViewById(R.id.flowLayout);
                                flowLayout.setMaxLine(1);
                                if (!TextUtils.isEmpty(data.getResRecommendProductEntities().get(i).symptom_name)) {
                                    flowLayout.setVisibility(View.VISIBLE);
                                    flowLayout.removeAllViews();
                                    // symptom_name is split on commas, and each part becomes a
                                    // small tag TextView. For example, "a,b" produces two tags.
                                    for (String s : data.getResRecommendProductEntities().get(i).symptom_name.split(",")) {
                                        TextView textview = new TextView(ShoppingCartActivity.this);
                                        textview.setTextSize(9);
                                        textview.setText(s);//设置文本
                                        textview.setTextColor(Color.parseColor("#8E8E8E"));
                                        textview.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        // Each tag gets a 4dp right margin, converted to pixels
                                        // with the zxing DisplayUtil helper.
                                        layoutParams.setMargins(0, 0, com.uuzuche.lib_zxing.DisplayUtil.dip2px(ShoppingCartActivity.this, 4), 0);
                                        textview.setLayoutParams(layoutParams);
                                        flowLayout.addView(textview);
                                    }
                                } else {
                                    flowLayout.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                // In this branch i is greater than 0. The right slot, however,
                                // reads index 1 for its add and click handlers and index i for
                                // what it displays.
                                ImageView imgPic2 = injector.findViewById(R.id.img_pic2);
                                ImageOptions options = ImageOptions.create(StringUtils2.normalizeUrl(data.getResRecommendProductEntities().get(i).productImage));
                                options.setPlaceholder(R.mipmap.zhanwei2);
                                options.setErrorImage(R.mipmap.zhanwei2);
                                ImageLoader2.load(ShoppingCartActivity.this, imgPic2, options);
                                ImgTextview imgName2 = (ImgTextview) injector.findViewById(R.id.name2);
                                imgName2.setTextContentSize(14);
                                imgName2.setTextWrap(1);
                                imgName2.makeTextBold();
                                imgName2.setTextContentColor(ResourceUtils.getColor2(R.color.clo_444444));
                                if ("1".equals(data.getResRecommendProductEntities().get(i).isPrescription)) {
                                    imgName2.setImgContentSize(9);
                                    imgName2.showIcon();
                                } else {
                                    imgName2.hideIcon();
                                }
                                imgName2.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", data.getResRecommendProductEntities().get(i).prouductName);
                                TextView tvRminbai = injector.findViewById(R.id.tv_pric3);
                                TextView tvRminshi = injector.findViewById(R.id.tv_price4);
                                ShoppingTrolleyFragment.setPrice(data.getResRecommendProductEntities().get(i).price, tvRminbai, tvRminshi);
                                if ("0".equals(data.getResRecommendProductEntities().get(i).isStock)) {
                                    injector.visible(R.id.tv_empty2);
                                    injector.invisible(R.id.img_to_car2);
                                } else {
                                    injector.gone(R.id.tv_empty2);
                                    injector.visible(R.id.img_to_car2);
                                }
                                injector.clicked(R.id.img_to_car2, new View.OnClickListener() {//添加
                                    @Override
                                    public void onClick(View v) {
                                        if (TextUtils.isEmpty(SpUtils.getString(R.string.token))) {
                                            ActivityLauncher.startActivity(LoginActivity.class);
                                            return;
                                        }
                                        commodityInfo commodityInfo = new commodityInfo();
                                        commodityInfo.setCommodityID(data.getResRecommendProductEntities().get(1).productid);
                                        commodityInfo.setCommodityQuantity("1");
                                        List<commodityInfo> commodityInfos = new ArrayList<>();
                                        commodityInfos.add(commodityInfo);
                                        presenter.AddtoShoppingCartPresenter(JsonUtils.toJson(commodityInfos), "0");
                                    }
                                });
                                injector.clicked(R.id.ll_2, new View.OnClickListener() {
                                    @SuppressLint("WrongConstant")
                                    @Override
                                    public void onClick(View v) {
                                        PurchaseDetailActivity.startUp(data.getResRecommendProductEntities().get(1).productid,
                                                StringUtils2.normalizeUrl(data.getResRecommendProductEntities().get(1).productImage),
                                                ShoppingCartActivity.this.activity,injector.findViewById(R.id.img_pic2),0);
                                    }
                                });
                                // This block repeats the left slot's tag handling for the right
                                // slot, using flowLayout2.
                                FlowLayout flowLayout = (FlowLayout) injector.findViewById(R.id.flowLayout2);
                                flowLayout.setMaxLine(1);
                                if (!TextUtils.isEmpty(data.getResRecommendProductEntities().get(i).symptom_name)) {
                                    flowLayout.setVisibility(View.VISIBLE);
                                    flowLayout.removeAllViews();
                                    for (String s : data.getResRecommendProductEntities().get(i).symptom_name.split(",")) {
                                        TextView textview = new TextView(ShoppingCartActivity.this);
                                        textview.setTextSize(9);
                                        textview.setText(s);//设置文本
                                        textview.setTextColor(Color.parseColor("#8E8E8E"));
                                        textview.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        layoutParams.setMargins(0, 0, com.uuzuche.lib_zxing.DisplayUtil.dip2px(ShoppingCartActivity.this, 4), 0);
                                        textview.setLayoutParams(layoutParams);
                                        flowLayout.addView(textview);
                                    }
                                } else {
                                    flowLayout.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                        // Both images get the same layout params, so they share one height. The
                        // width is the screen width minus 32dp and the height is width / 1.88. For
                        // example, a 1080px screen at density 3 gives 1080 - 96 = 984 and a height
                        // of 523px.
                        ImageView imgPic1 = injector.findViewById(R.id.img_pic1);
                        ImageView imgPic2 = injector.findViewById(R.id.img_pic2);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgPic1.getLayoutParams();//固定宽高比例
                        double width = getWindowManager().getDefaultDisplay().getWidth() - com.uuzuche.lib_zxing.DisplayUtil.dip2px(ShoppingCartActivity.this, 16 * 2);
                        params.height = (int) (width / 1.88);
                        imgPic1.setLayoutParams(params);
                        imgPic2.setLayoutParams(params);

                        // A one-product group hides the right slot with invisible rather than
                        // gone, so the left product keeps half the width.
                        if (data.getResRecommendProductEntities().size() == 1) {
                            injector.invisible(R.id.ll_2);
                        } else {
                            injector.visible(R.id.ll_2);
                        }

                        // isTop is true only for the first recommendation group created in
                        // setContent, so ll_top appears once, above the first pair.
                        if (data.isTop) {
                            injector.visible(R.id.ll_top);
                        } else {
                            injector.gone(R.id.ll_top);
                        }
                    }
                });
        listCommodity.setLayoutManager(new LinearLayoutManager(this));
        listCommodity.setAdapter(slimAdapter);
        // Recommendations are requested once per bindEvent, while the cart is requested on each
        // resume. Whichever response comes second re-runs setContent with both fields filled.
        presenter.requestRecommdPresenter();
    }

    @Override
    public void cartListView(ShoppingTrolleyEntity data) {
        // The refresh spinner is stopped before the null check, so a null response still ends a
        // pull-to-refresh.
        if (rfreshLayout != null) {
            if (rfreshLayout.isRefreshing()) {
                rfreshLayout.finishRefresh();
            }
        }
        if(listCommodity.getVisibility()==View.GONE){
            listCommodity.setVisibility(View.VISIBLE);
        }

        // A null response leaves the current list and totals unchanged.
        if(data==null){
            return;
        }
        // In edit mode ("完成"), the rows currently flagged for deletion are remembered. Their flags
        // are copied onto the freshly loaded rows with the same commodity id, so a reload does not
        // clear the user's edit selection.
        List<ShoppingTrolleyEntity.ShoppingTrolley> compiles = new ArrayList<>();
        if ("完成".equals(tvRight.getText().toString())) {
            if (shoppingTrolleyEntities != null) {
                for (ShoppingTrolleyEntity.ShoppingTrolley data1 : shoppingTrolleyEntities) {
                    if (data1.isSelectCompile()) {
                        compiles.add(data1);
                    }
                }
            }
        }
        // The totals are split into integer and decimal views by the shared setPrice helper.
        ShoppingTrolleyFragment.setPrice(data.getTotalmoney(), tvTotalPrices, tvTotalPrices2);

        // For example, an original price of "120.00" with a total of "99.00" shows the original
        // price row. If both are "99.00", or the original is empty, the row is hidden.
        if (!TextUtils.isEmpty(data.getOriginalPrice())) {//原价
            if (data.getOriginalPrice() != null && data.getOriginalPrice().equals(data.getTotalmoney())) {
                llYouhuiPrices.setVisibility(View.GONE);
            } else {
                llYouhuiPrices.setVisibility(View.VISIBLE);
                ShoppingTrolleyFragment.setPrice(data.getOriginalPrice(), tvYouhuiTotalPrices, tvYouhuiTotalPrices2);
            }
        } else {
            llYouhuiPrices.setVisibility(View.GONE);
        }
        // The checkout label uses the server's totalnum. For example, 3 produces "去结算(3)".
        tvAffirm.setText("去结算(" + data.getTotalnum() + ")");
        shoppingTrolleyEntities = data.getShoppingTrolleys();

        if (null != shoppingTrolleyEntities) {
            // Rows are grouped under the key activeId + "_" + eventTypeId, for example "12_9".
            // LinkedHashMap keeps groups in the order their first row appears, and rows with the
            // same key are pulled together even when they were not adjacent in the response.
            Map<String, List<ShoppingTrolleyEntity.ShoppingTrolley>> itemList = new LinkedHashMap<>(); //最后有序的item数据
            int size = shoppingTrolleyEntities.size();
            for (int i = 0; i < size; i++) {
                ShoppingTrolleyEntity.ShoppingTrolley shoppingTrolley = shoppingTrolleyEntities.get(i);
                for (ShoppingTrolleyEntity.ShoppingTrolley compile : compiles) {
                    if (shoppingTrolley.getCommodityID() != null && shoppingTrolley.getCommodityID().equals(compile.getCommodityID())) {
                        shoppingTrolley.setSelectCompile(compile.isSelectCompile());
                    }
                }
                // Zero-stock rows are forced unselected locally, so they never count as selected
                // in the select-all checks or in getCommodityInfo.
                if (shoppingTrolley.getCommodityInventoryQuantity() == 0) {
                    shoppingTrolley.setIsSelectGoods(0);
                }
                String key = shoppingTrolley.getActiveId() + "_" + shoppingTrolley.getEventTypeId();
                if (itemList.containsKey(key)) {
                    itemList.get(key).add(shoppingTrolley);
                } else {
                    List<ShoppingTrolleyEntity.ShoppingTrolley> a = new ArrayList<>();
                    a.add(shoppingTrolley);
                    itemList.put(key, a);
                }
            }
            Iterator<Map.Entry<String, List<ShoppingTrolleyEntity.ShoppingTrolley>>> iterator = itemList.entrySet().iterator();
            List<ShoppingTrolleyEntity.ShoppingTrolley> shoppingTrolleyss = new ArrayList<>();
            while (iterator.hasNext()) {
                Map.Entry<String, List<ShoppingTrolleyEntity.ShoppingTrolley>> dataas = iterator.next();
                List<ShoppingTrolleyEntity.ShoppingTrolley> array = dataas.getValue();
                // Types mark each row's place in its group: a single row is 4, and a pair is 1
                // then 3. Larger groups get 1 first, 3 last and 2 in between. For example, a group
                // of 4 becomes 1, 2, 2, 3. The row binder relies on these values for headers and
                // extra blocks.
                if (array.size() == 1) {
                    array.get(0).setType(4);
                } else if (array.size() == 2) {
                    array.get(0).setType(1);
                    array.get(1).setType(3);
                } else {
                    array.get(0).setType(1);
                    array.get(array.size() - 1).setType(3);
                    for (int i = 1; i < array.size() - 1; i++) {
                        array.get(i).setType(2);
                    }
                }
                shoppingTrolleyss.addAll(array);
            }
            // From here on the field holds the grouped order. Positions set in setContent refer to
            // this order.
            shoppingTrolleyEntities = shoppingTrolleyss;
        }
        setContent();

    }

    /**
     * This rebuilds content from the current fields and resets the footers and layout to match. It
     * is called after cart and recommendation responses and after the edit toggle, so it must not
     * depend on which of those came first.
     */
    private void setContent(){
        content.clear();
        if (shoppingTrolleyEntities != null && shoppingTrolleyEntities.size() > 0) {
            int num = 0;
            int buynum = 0;
            int compileNum = 0;
            // A single pass renumbers positions and counts checkout selections, edit selections
            // and in-stock rows for the two select-all boxes.
            for (int i = 0; i < shoppingTrolleyEntities.size(); i++) {
                shoppingTrolleyEntities.get(i).setPosition(i);
                if (shoppingTrolleyEntities.get(i).getIsSelectGoods() == 1) {
                    num++;
                }
                if (shoppingTrolleyEntities.get(i).isSelectCompile()) {
                    compileNum++;
                }
                if (shoppingTrolleyEntities.get(i).getCommodityInventoryQuantity() > 0) {
                    buynum++;
                }
            }
            if (num == buynum && buynum != 0) {
                cbSelectAll.setChecked(true);
            } else {
                cbSelectAll.setChecked(false);
            }
            content.addAll(shoppingTrolleyEntities);
            tvRight.setVisibility(View.VISIBLE);
            // Footers follow the right-hand text. "编辑" shows the checkout footer, and anything
            // else shows the edit footer.
            if ("编辑".equals(tvRight.getText().toString())) {
                llCompile.setVisibility(View.GONE);
                llAffirm.setVisibility(View.VISIBLE);
            } else {
                llCompile.setVisibility(View.VISIBLE);
                llAffirm.setVisibility(View.GONE);
            }
            if (compileNum == shoppingTrolleyEntities.size()) {
                cbSelectAllCompile.setChecked(true);
            } else {
                cbSelectAllCompile.setChecked(false);
            }
            // A non-empty cart gets a rounded white background and 10dp margins on all sides of
            // the refresh layout. The empty branch below removes the side and bottom margins.
            listCommodity.setBackgroundResource(R.drawable.circle_white_14dp);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rfreshLayout.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dp2px(10);
            layoutParams.topMargin = DensityUtil.dp2px(10);
            layoutParams.leftMargin = DensityUtil.dp2px(10);
            layoutParams.rightMargin = DensityUtil.dp2px(10);
            rfreshLayout.setLayoutParams(layoutParams);
        } else {
            // Emptying the cart forces the mode back to "编辑" and hides the mode button and both
            // footers. The next non-empty load therefore starts in checkout mode.
            tvRight.setText("编辑");
            tvRight.setVisibility(View.GONE);
            llCompile.setVisibility(View.GONE);
            llAffirm.setVisibility(View.GONE);
            // The single String element selects the placeholder layout in the adapter. Its value
            // is not displayed by the injector.
            List<String> empty = new ArrayList<>();
            empty.add("noData");
            content.addAll(empty);
            listCommodity.setBackgroundResource(R.drawable.white);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rfreshLayout.getLayoutParams();
            layoutParams.bottomMargin = 0;
            layoutParams.topMargin = DensityUtil.dp2px(10);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            rfreshLayout.setLayoutParams(layoutParams);
        }
        if (resRecommendProductEntity != null && resRecommendProductEntity.size() > 0) {
            recommendDIYS.clear();
            // Recommendations are split by partList with a group size of 2, and each group becomes
            // one RecommendDIY row. Only the first group is created with the top flag set.
            List<List<RecommendDIY.Recommend>> goodsNumList = ShoppingTrolleyFragment.partList(resRecommendProductEntity, 2);
            for (int ii = 0; ii < goodsNumList.size(); ii++) {
                if (ii == 0) {
                    recommendDIYS.add(new RecommendDIY(goodsNumList.get(ii), true));
                } else {
                    recommendDIYS.add(new RecommendDIY(goodsNumList.get(ii), false));
                }
            }
            content.addAll(recommendDIYS);
        }
        rfreshLayout.finishRefresh();
        // updateData replaces the adapter's items with the rebuilt content list, so the list
        // reflects the latest cart and recommendation state.
        slimAdapter.updateData(content);
    }

    @Override
    public void getResRecommndView(List<RecommendDIY.Recommend> data) {
        // The products are stored before setContent runs, because setContent reads them from this
        // field.
        this.resRecommendProductEntity = data;
        setContent();
    }

    @Override
    public void compileCommodityQuantityView() {
        // Each server-side change shown here (quantity, delete, add, select) is followed by a full
        // cart reload, and that reload is what redraws the list and totals.
        presenter.cartListPresenter();
    }

    @Override
    public void deleteCommodity() {
        presenter.cartListPresenter();
    }

    @Override
    public void AddtoShoppingCart() {
        presenter.cartListPresenter();
    }

    @Override
    public void selectCartState() {
        presenter.cartListPresenter();
    }

    @OnClick({R.id.img_back, R.id.tv_affirm, R.id.tv_right, R.id.tv_delete, R.id.cb_select_all, R.id.cb_select_all_compile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back: {
                finish();
            }
            break;
            // Switching mode swaps the footers and clears every selectCompile flag, so edit mode
            // starts with nothing marked. setContent then redraws the checkboxes for the new mode.
            case R.id.tv_right: {
                if ("编辑".equals(tvRight.getText().toString())) {
                    tvRight.setText("完成");
                    llAffirm.setVisibility(View.GONE);
                    llCompile.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setText("编辑");
                    llAffirm.setVisibility(View.VISIBLE);
                    llCompile.setVisibility(View.GONE);
                }
                if (shoppingTrolleyEntities != null) {
                    for (ShoppingTrolleyEntity.ShoppingTrolley data : shoppingTrolleyEntities) {
                        data.setSelectCompile(false);
                    }
                }
                setContent();
            }
            break;

            case R.id.cb_select_all: {
                // All row ids are joined with commas, including out-of-stock ones. For example,
                // ids A, B and C give ",A,B,C", and replaceFirst drops the leading comma to give
                // "A,B,C".
                String commodityId = "";
                for (ShoppingTrolleyEntity.ShoppingTrolley data : shoppingTrolleyEntities) {
                    commodityId += "," + data.getCommodityID();
                }
                commodityId = commodityId.replaceFirst(",", "");
                // The request covers every row, but locally only rows with stock are marked
                // selected. Deselecting clears every row.
                if (cbSelectAll.isChecked()) {
                    presenter.selectCartStatePresenter(commodityId, "1");
                    for (ShoppingTrolleyEntity.ShoppingTrolley data : shoppingTrolleyEntities) {
                        if (data.getCommodityInventoryQuantity() != 0) {//判断库存
                            data.setIsSelectGoods(1);
                        }
                    }
                } else {
                    presenter.selectCartStatePresenter(commodityId, "0");
                    for (ShoppingTrolleyEntity.ShoppingTrolley data : shoppingTrolleyEntities) {
                        data.setIsSelectGoods(0);
                    }
                }
                // The recount can undo the user's click: if no row is in stock, buynum is 0 and
                // select-all is set back to unchecked.
                int num = 0;
                int buynum = 0;
                for (int i = 0; i < shoppingTrolleyEntities.size(); i++) {
                    shoppingTrolleyEntities.get(i).setPosition(i);
                    if (shoppingTrolleyEntities.get(i).getIsSelectGoods() == 1) {
                        num++;
                    }
                    if (shoppingTrolleyEntities.get(i).getCommodityInventoryQuantity() > 0) {
                        buynum++;
                    }
                }
                if (num == buynum && buynum != 0) {
                    cbSelectAll.setChecked(true);
                } else {
                    cbSelectAll.setChecked(false);
                }
                slimAdapter.notifyDataSetChanged();

            }
            break;

            case R.id.cb_select_all_compile: {
                // The edit-mode select-all copies its new state onto every row. This stays local,
                // and the list is redrawn.
                for (ShoppingTrolleyEntity.ShoppingTrolley data : shoppingTrolleyEntities) {
                    data.setSelectCompile(cbSelectAllCompile.isChecked());
                }
                slimAdapter.notifyDataSetChanged();
            }
            break;
            case R.id.tv_delete: {//删除
                // getcommodityID returns an empty string when no row is flagged for deletion, so
                // the user gets a toast instead of a confirm dialog.
                if (TextUtils.isEmpty(getcommodityID())) {
                    ToastUtils.showToast("您还没有选择商品哦");
                    return;
                }
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setTitle("确定删除选择的商品？");
                confirmDialog.setLeftButton("取消", () -> {
                    confirmDialog.dismiss();
                });
                confirmDialog.setRightButton("确定", () -> {
                    confirmDialog.dismiss();
                    // The comma-separated ids are recomputed when the user confirms. The
                    // deleteCommodity callback then reloads the cart.
                    presenter.deleteCommodityPresenter(getcommodityID());
                });
                confirmDialog.show();
            }
            break;
            case R.id.tv_affirm: {//提交订单
                // The checkout steps run only when ClickUtil.canClick() returns true.
                if (ClickUtil.canClick()) {
                    // If any selected row has zero stock, checkout is blocked with a toast before
                    // the order JSON is built.
                    for (ShoppingTrolleyEntity.ShoppingTrolley data : shoppingTrolleyEntities) {
                        if (data.getIsSelectGoods() == 1) {
                            if (data.getCommodityInventoryQuantity() == 0) {
                                ToastUtils.showToast("您选择部分商品,该区域无货");
                                return;
                            }
                        }
                    }
                    String commodityInfo = getCommodityInfo();
                    if(TextUtils.isEmpty(commodityInfo)){
                        ToastUtils.showToast("您还没有选择商品哦");
                        return;
                    }
                    // PlaceOrderActivity receives the JSON list of selected items as
                    // "commodityInfo" and the flag "shoppingCartOrder" set to "1".
                    ActivityLauncher.startActivity(PlaceOrderActivity.class, new ActivityLauncher.IntentCallback() {
                        @Override
                        public void with(Intent intent) {
                            intent.putExtra("commodityInfo", commodityInfo).putExtra("shoppingCartOrder", "1");
                        }
                    });
                }
            }
            break;
        }
    }

    /**
     * @Description ：修改数量
     */
    private void modificationNum(ShoppingTrolleyEntity.ShoppingTrolley data) {
        // modificationNum shows a dialog for typing a new quantity for one row, limited to 0 up to
        // that row's stock. Confirming sends the new quantity, or asks to delete the row when the
        // quantity is 0.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.loading_dialog_style); //先得到构造器
        @SuppressLint("InflateParams") View layout = LayoutInflater.from(this).inflate(R.layout.view_shopping_trolleycompile_num, null);
        AlertDialog dialog = builder.create();
        dialog.setView(layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        LinearLayout ll_minus = layout.findViewById(R.id.ll_minus);//减
        LinearLayout ll_add = layout.findViewById(R.id.ll_add);//加
        EditText et_quantity = layout.findViewById(R.id.et_quantity);//数量
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);//取消
        TextView tv_confirm = layout.findViewById(R.id.tv_confirm);//确定
        ImageView img_minus = layout.findViewById(R.id.img_minus);//减
        ImageView img_add = layout.findViewById(R.id.img_add);//加
        // The watcher keeps the field in range and updates the icons. Because it calls setText on
        // the same field, each correction runs the watcher again with the corrected text.
        et_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {//0限制
                    // Leading zeros are stripped by parsing the text back to an int. For example,
                    // "05" becomes "5", while a lone "0" is kept.
                    if (s.toString().length() > 1 && s.toString().startsWith("0")) {
                        et_quantity.setText(Integer.parseInt(et_quantity.getText().toString()) + "");//去除当前文本开头的0
                    }
                    // A value above stock is replaced by the stock. For example, with stock 8,
                    // typing "12" gives "8", and the rerun of the watcher then greys the add icon.
                    if (Integer.parseInt(s.toString()) > data.getCommodityInventoryQuantity()) {
                        et_quantity.setText(data.getCommodityInventoryQuantity() + "");//最大库存限制
                    } else {
                        // The minus icon is grey at 0 and the add icon is grey at exactly the
                        // stock. These match the limits enforced by the two buttons below.
                        if (Integer.parseInt(s.toString()) == 0) {
                            img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                        } else {
                            img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hei);
                        }
                        if (Integer.parseInt(s.toString()) == data.getCommodityInventoryQuantity()) {//库存
                            img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                        } else {
                            img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hei);
                        }
                    }
                    // The cursor is moved to the end because setText puts it back at the start.
                    et_quantity.setSelection(et_quantity.getText().toString().length());//每次输入后光标设置为最后面
                } else {
                    // An empty field greys both icons, and the plus and minus buttons do nothing
                    // until a number is entered.
                    img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                    img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                }
            }
        });

        ll_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button stops at 0, unlike the row's minus button, which stops at 1.
                // Reaching 0 here leads to the delete prompt on confirm.
                if (!TextUtils.isEmpty(et_quantity.getText().toString()) && !"0".equals(et_quantity.getText().toString())) {
                    et_quantity.setText((Integer.parseInt(et_quantity.getText().toString()) - 1) + "");
                }
            }
        });

        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button stops when the text equals the stock. The watcher has already
                // clamped higher values down to the stock.
                if (!TextUtils.isEmpty(et_quantity.getText().toString()) && Integer.parseInt(et_quantity.getText().toString()) != data.getCommodityInventoryQuantity()) {
                    et_quantity.setText((Integer.parseInt(et_quantity.getText().toString()) + 1) + "");
                }
            }
        });
        // The starting quantity is set after the watcher is attached, so the watcher runs once and
        // the icons start in the right state.
        et_quantity.setText(data.getCommodityQuantity() + "");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field makes confirm do nothing and leaves the dialog open.
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    // A quantity of 0 asks for confirmation and deletes the row. Both dialogs
                    // close only when the user says yes.
                    if (Integer.parseInt(et_quantity.getText().toString()) == 0) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(ShoppingCartActivity.this);
                        confirmDialog.setTitle("是否删除？");
                        confirmDialog.setLeftButton("否", () -> {
                            confirmDialog.dismiss();
                        });
                        confirmDialog.setRightButton("是", () -> {
                            presenter.deleteCommodityPresenter(data.getCommodityID());
                            confirmDialog.dismiss();
                            dialog.dismiss();
                        });
                        confirmDialog.show();
                    } else {
                        // The new quantity is sent as the text typed, for example "5". The
                        // compileCommodityQuantityView callback then reloads the cart.
                        presenter.compileCommodityQuantityPresenter(data.getCommodityID(), et_quantity.getText().toString());
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * This builds the checkout payload from rows with isSelectGoods 1, each carrying its id and
     * quantity as a string. It returns an empty string when none are selected, which tv_affirm
     * treats as nothing to order.
     */
    private String getCommodityInfo() {
        String commodityInfos = "";
        List<commodityInfo> commodityData = new ArrayList<>();
        for (ShoppingTrolleyEntity.ShoppingTrolley data : shoppingTrolleyEntities) {
            if (data.getIsSelectGoods() == 1) {
                commodityInfo commodityInfo = new commodityInfo();
                commodityInfo.setCommodityID(data.getCommodityID());
                commodityInfo.setCommodityQuantity(data.getCommodityQuantity() + "");
                commodityData.add(commodityInfo);
            }
        }
        if (commodityData.size() > 0) {
            commodityInfos = JsonUtils.toJson(commodityData);
        }
        return commodityInfos;
    }

    /**
     * This joins the ids of rows flagged for deletion. For example, flagged ids 7 and 9 give
     * ",7,9", which becomes "7,9". It returns an empty string when none are flagged.
     */
    private String getcommodityID() {
        String commodityInfos = "";
        for (ShoppingTrolleyEntity.ShoppingTrolley data : shoppingTrolleyEntities) {
            if (data.isSelectCompile()) {
                commodityInfos += "," + data.getCommodityID();
            }
        }
        if (!TextUtils.isEmpty(commodityInfos)) {
            commodityInfos = commodityInfos.replaceFirst(",", "");
        }
        return commodityInfos;
    }
}
