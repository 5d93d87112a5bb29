/*
 * Shows a shopping cart split into two sections, with a recommendation feed below it, all in one
 * flat list driven by a SlimAdapter. The presenter loads the sections with cartListPresenter and
 * btoccartList, and the answers come back through cartListView and btoccartList. Each answer
 * regroups its items by promotion, marks each row's place in baseInfo and rebuilds the whole list
 * in setContent. The footer totals change only after both answers have arrived. Every
 * cart-changing action goes to the presenter, and its success callback reloads both sections. The
 * right title button switches between checkout selection, which is stored in isSelectGoods and
 * sent to the server, and a local edit selection, stored in selectCompile, which is used for batch
 * delete or move to favourites.
 */
package com.GarsaFen.vc.ui.mainfragment.shoppingTrolley;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseFragment;
import com.GarsaFen.vc.common.util.ClickUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.detail.ProductDetailActivity;
import com.GarsaFen.vc.ui.activitys.promotions.ProductPromotionsActivity;
import com.GarsaFen.vc.ui.baidumap.SelectAddressMainActivity;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.myCollect.IMyCollectView;
import com.GarsaFen.vc.ui.mine.myCollect.MyCollectItem;
import com.GarsaFen.vc.ui.mine.myCollect.MyCollectPresenter;
import com.GarsaFen.vc.ui.product.ProductListSpinkActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.SubmitOrderActivity;
import com.GarsaFen.vc.views.ImgTextview;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for the cart presenter and also for the MyCollectPresenter instances created
 * when items are moved to favourites. Most UI state lives in fields that the adapter's injectors
 * read each time a row is bound, so every field change must be followed by setContent or a
 * notifyDataSetChanged before it shows.
 */
public class ShoppingTrolleyFragment extends BaseFragment<ShoppingTrolleyActPresenter> implements IShoppingTrolleyActView, IMyCollectView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.v_status_bar_height)
    View vStatusBarHeight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.cb_select_all_compile)
    CheckBox cbSelectAllCompile;
    @BindView(R.id.ll_affirm)
    LinearLayout llAffirm;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Set in onCreateView by ButterKnife.bind and released in onDestroyView. The bound views must
     * not be touched between those two points.
     */
    Unbinder unbinder;

    @BindView(R.id.rfreshLayout)
    SmartRefreshLayout rfreshLayout;

    /**
     * Flat list of both header rows and both sections' items, rebuilt by setContent in adapter
     * order. Edit-mode "select all" checks and getcommodityID walk this list, so header rows are
     * included in its size.
     */
    List<ShoppingTrolleyEntity.ShoppingTrolley> shoppingTrolleyEntitiesAll = new ArrayList<>();
    /**
     * Recommendation rows, two products each, rebuilt by setContent from resRecommendProductEntity
     * on every refresh.
     */
    List<RecommendDIY> recommendDIYS = new ArrayList<>();
    /**
     * Built once in initViewsAndEvents with three row types: cart rows, the "noData" placeholder
     * string and recommendation pairs. updateData in setContent replaces its whole content.
     */
    SlimAdapter slimAdapter;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.tv_total_prices)
    TextView tvTotalPrices;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;

    @BindView(R.id.tv_youhui_total_prices)
    TextView tvYouhuiTotalPrices;
    @BindView(R.id.rl_youhui_prices)
    RelativeLayout llYouhuiPrices;

    /**
     * Total for the first section's selected items as returned by the server. baseInfo shows it in
     * the footer when selectNum is non-zero.
     */
    private String totalmoney;
    @BindView(R.id.ll_compile)
    LinearLayout llCompile;
    public static final String TAG = "ShoppingTrolleyFragment";
    @BindView(R.id.tv_total_prices2)
    TextView tvTotalPrices2;
    @BindView(R.id.tv_youhui_total_prices2)
    TextView tvYouhuiTotalPrices2;

    /**
     * Read from the "isBack" argument. When it is true the back arrow stays visible and the
     * new-customer message is always toasted. When it is false the status bar spacer is shown and
     * the message depends on MainActivity.isShowmsg.
     */
    private boolean isBack;

    /**
     * Synthetic header row for the first section, reused across refreshes. setContent gives it
     * position 12315 and copies goods_type from the section's first item, so its checkbox handlers
     * know which section they act on. It also holds that section's group-select and edit flags.
     */
    ShoppingTrolleyEntity.ShoppingTrolley shoppingTrolley = new ShoppingTrolleyEntity.ShoppingTrolley();
    /**
     * Header row for the second section, handled the same way as shoppingTrolley but filled from
     * shoppingTrolleyEntities2.
     */
    ShoppingTrolleyEntity.ShoppingTrolley shoppingTrolley2 = new ShoppingTrolleyEntity.ShoppingTrolley();
    /**
     * Pre-discount total for the first section. The discount row is shown only when this text
     * differs from totalmoney.
     */
    private String originalPrice;
    private String totalmoney2;
    private String originalPrice2;
    private String storeName;
    private String storeTitle;
    private String storeName2;
    private String storeTitle2;
    /**
     * Selected count parsed from the first response's totalnum, with empty text counting as 0. It
     * drives the checkout button label and, in tv_affirm, decides whether checkout uses the first
     * section or the second.
     */
    private int selectNum;
    private int selectNum2;
    /**
     * When this is "0", first-section rows show the store title. Any other value shows the booking
     * row filled with storeTimeMsg instead.
     */
    private String inTime;
    private String storeTimeMsg;

    @Override
    protected ShoppingTrolleyActPresenter createPresenter() {
        return new ShoppingTrolleyActPresenter(this);
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_shopping_trolley;
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs once the views are bound. It sets up the title bar, the pull-to-refresh listener, the
     * adapter with all its row injectors and the item animator. Only recommendations are requested
     * here; the cart itself is loaded in onResume.
     */
    @Override
    protected void initViewsAndEvents() {
        if (getArguments() != null) {
            isBack = getArguments().getBoolean("isBack");
        }
        // Without a back button the fragment is assumed to sit under the status bar, so the spacer
        // sized in onCreateView is made visible.
        if (!isBack) {
            imgBack.setVisibility(View.GONE);
            vStatusBarHeight.setVisibility(View.VISIBLE);
        }
        tvTitle.setText("购物车");
        tvRight.setVisibility(View.VISIBLE);
        // The text of tvRight doubles as the mode flag. "编辑" means checkout-selection mode and
        // "完成" means edit mode, and the injectors and both list callbacks compare against these
        // exact strings.
        tvRight.setText("编辑");
        tvRight.setTextSize(16);
        tvRight.setTextColor(ResourceUtils.getColor2(R.color.clo_252527));
        // Only pull-down refresh is used. It reloads both sections, and setContent calls
        // finishRefresh when either answer arrives.
        rfreshLayout.setEnableLoadMore(false);
        rfreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.cartListPresenter();
                presenter.btoccartList();
            }
        });
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_shopping_trolley, new SlimInjector<ShoppingTrolleyEntity.ShoppingTrolley>() {
                    @Override
                    public void onInject(ShoppingTrolleyEntity.ShoppingTrolley data, IViewInjector injector) {
                        CheckBox cb_select = injector.findViewById(R.id.cb_select);///单个选择
                        CheckBox cb_grouping_select = injector.findViewById(R.id.cb_grouping_select);///分组选择
                        // In checkout mode the checkboxes mirror the server-backed isSelectGoods
                        // and the header's selectGrouping. In edit mode they show the local
                        // selectCompile flags, so switching mode changes what the same boxes
                        // display.
                        if ("编辑".equals(tvRight.getText().toString())) {
                            if (data.getIsSelectGoods() == 1) {///选中
                                cb_select.setChecked(true);
                            } else {///未选中
                                cb_select.setChecked(false);
                            }
                            cb_grouping_select.setChecked(data.isSelectGrouping());
                        } else {///编辑
                            cb_select.setChecked(data.isSelectCompile());
                            cb_grouping_select.setChecked(data.isSelectCompileGrouping());
                        }
                        cb_select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Checkout mode: the click has already toggled the box, so
                                // isChecked() is the new wanted state. The branches below either
                                // undo that toggle or send the new state to the server.
                                if ("编辑".equals(tvRight.getText().toString())) {
                                    // When the current address has no location, first-section
                                    // goods (goods_type "1") cannot be selected. The dialog offers
                                    // to change the address, and the box is flipped back to undo
                                    // the click.
                                    if (!CApp.hasLocation && "1".equals(data.getGoods_type())) {
                                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                                        confirmDialog.setMessage("您的收货地址暂不支持1小时送达服务");
                                        confirmDialog.setLeftButton("取消", () -> {
                                            confirmDialog.dismiss();
                                        });
                                        confirmDialog.setRightButton("修改地址", () -> {
                                            confirmDialog.dismiss();
                                            ActivityLauncher.startActivity(SelectAddressMainActivity.class);
                                        });
                                        confirmDialog.show();
                                        cb_select.setChecked(!cb_select.isChecked());
                                        return;
                                    }
                                    // Out-of-stock items are forced unchecked, because baseInfo
                                    // never counts them as selected.
                                    if (data.getCommodityInventoryQuantity() == 0) {
                                        ToastUtils.showToast("该商品暂时无货");
                                        cb_select.setChecked(false);
                                        return;
                                    }
                                    // Selecting an item in one section clears every in-stock
                                    // selection in the other section and that section's header, so
                                    // checkout only ever holds goods from one section. The local
                                    // isSelectGoods is set straight away so the redraw matches
                                    // before the server reloads.
                                    if (cb_select.isChecked()) {///选中
                                        presenter.selectCartStatePresenter(data.getCommodityID(), "1", data.getGoods_type());
                                        data.setIsSelectGoods(1);
                                        if ("1".equals(data.getGoods_type())) {
                                            setSelect(shoppingTrolleyEntities2, 0);
                                            shoppingTrolley2.setSelectGrouping(false);
                                        } else {
                                            setSelect(shoppingTrolleyEntities, 0);
                                            shoppingTrolley.setSelectGrouping(false);
                                        }
                                    } else {///未选中
                                        presenter.selectCartStatePresenter(data.getCommodityID(), "0", data.getGoods_type());
                                        data.setIsSelectGoods(0);
                                    }
                                    // The header's all-selected flag is computed again for the
                                    // section the item belongs to. Goods type "1" is treated as
                                    // the first list and any other type as the second.
                                    if ("1".equals(data.getGoods_type())) {
                                        shoppingTrolley.setSelectGrouping(isSelectGrouping(shoppingTrolleyEntities));
                                    } else {
                                        shoppingTrolley2.setSelectGrouping(isSelectGrouping(shoppingTrolleyEntities2));
                                    }
                                } else {///编辑
                                    ///单个选择，如果都选择了，分组全选按钮也就选中了
                                    data.setSelectCompile(cb_select.isChecked());
                                    // Counts edit-selected items in the item's own section. The
                                    // header is ticked only when the count equals the section
                                    // size, so with size 3 and two ticked the header stays clear.
                                    int count = 0;
                                    if ("1".equals(data.getGoods_type())) {
                                        for (ShoppingTrolleyEntity.ShoppingTrolley d : shoppingTrolleyEntities) {
                                            if (d.isSelectCompile()) {
                                                count = count + 1;
                                            }
                                        }
                                        if (count == size) {///全选
                                            shoppingTrolley.setSelectCompile(true);
                                            shoppingTrolley.setSelectCompileGrouping(true);
                                        } else {///没有全选
                                            shoppingTrolley.setSelectCompile(false);
                                            shoppingTrolley.setSelectCompileGrouping(false);
                                        }
                                    } else {
                                        for (ShoppingTrolleyEntity.ShoppingTrolley d : shoppingTrolleyEntities2) {
                                            if (d.isSelectCompile()) {
                                                count = count + 1;
                                            }
                                        }
                                        if (count == size2) {///全选
                                            shoppingTrolley2.setSelectCompile(true);
                                            shoppingTrolley2.setSelectCompileGrouping(true);
                                        } else {///没有全选
                                            shoppingTrolley2.setSelectCompile(false);
                                            shoppingTrolley2.setSelectCompileGrouping(false);
                                        }
                                    }
                                    ///判断所有是否全选中了
                                    int totalcount = 0;
                                    for (ShoppingTrolleyEntity.ShoppingTrolley d : shoppingTrolleyEntitiesAll) {
                                        if (d.isSelectCompile()) {
                                            totalcount = totalcount + 1;
                                        }
                                    }
                                    if (totalcount == sizeAll) {
                                        cbSelectAllCompile.setChecked(true);
                                    } else {
                                        cbSelectAllCompile.setChecked(false);
                                    }
                                }
                                // Redraws every row, because one click can change the header, the
                                // other section and the master checkbox.
                                slimAdapter.notifyDataSetChanged();
                            }
                        });
                        // Only header rows show this checkbox, so data here is a header whose
                        // goods_type was copied from its section's first item.
                        cb_grouping_select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("编辑".equals(tvRight.getText().toString())) {
                                    if (!CApp.hasLocation && "1".equals(data.getGoods_type())) {
                                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                                        confirmDialog.setMessage("您的收货地址暂不支持1小时送达服务");
                                        confirmDialog.setLeftButton("取消", () -> {
                                            confirmDialog.dismiss();
                                        });
                                        confirmDialog.setRightButton("修改地址", () -> {
                                            confirmDialog.dismiss();
                                            ActivityLauncher.startActivity(SelectAddressMainActivity.class);
                                        });
                                        confirmDialog.show();
                                        cb_grouping_select.setChecked(!cb_grouping_select.isChecked());
                                        return;
                                    }
                                    // groupSize is the section's in-stock count, set in the list
                                    // callbacks. With 0 there is nothing that can be selected, so
                                    // the click is undone.
                                    if (data.getGroupSize() == 0) {
                                        ToastUtils.showToast("商品暂时无货");
                                        cb_grouping_select.setChecked(false);
                                        return;
                                    }
                                    // In-stock commodity IDs of the section are comma-joined and
                                    // sent in one presenter call, for example "a,b,c", instead of
                                    // one call per item.
                                    data.setSelectGrouping(cb_grouping_select.isChecked());
                                    //商品Id拼接
                                    String commodityIDS = "";
                                    if ("1".equals(data.getGoods_type())) {
                                        commodityIDS = getHaveCommodityID(shoppingTrolleyEntities);
                                    } else {
                                        commodityIDS = getHaveCommodityID(shoppingTrolleyEntities2);
                                    }
                                    // A checked header selects every in-stock item of its section
                                    // and clears the other section and its header, keeping
                                    // checkout within one section as the item checkbox does.
                                    if (cb_grouping_select.isChecked()) {///分组选中
                                        presenter.selectCartStatePresenter(commodityIDS, "1", data.getGoods_type());
                                        if ("1".equals(data.getGoods_type())) {
                                            setSelect(shoppingTrolleyEntities, 1);
                                            setSelect(shoppingTrolleyEntities2, 0);
                                            shoppingTrolley2.setSelectGrouping(false);
                                        } else {
                                            setSelect(shoppingTrolleyEntities2, 1);
                                            setSelect(shoppingTrolleyEntities, 0);
                                            shoppingTrolley.setSelectGrouping(false);
                                        }

                                    } else {///取消分组选中
                                        presenter.selectCartStatePresenter(commodityIDS, "0", data.getGoods_type());
                                        if ("1".equals(data.getGoods_type())) {
                                            setSelect(shoppingTrolleyEntities, 0);
                                        } else {
                                            setSelect(shoppingTrolleyEntities2, 0);
                                        }
                                    }
                                } else {//编辑
                                    // Edit mode: a header click sets every item of its section and
                                    // the header's own edit flags to the new state. The master
                                    // checkbox is then counted against sizeAll.
                                    data.setSelectCompileGrouping(cb_grouping_select.isChecked());
                                    if ("1".equals(data.getGoods_type())) {
                                        for (ShoppingTrolleyEntity.ShoppingTrolley d : shoppingTrolleyEntities) {
                                            d.setSelectCompile(cb_grouping_select.isChecked());
                                        }
                                        shoppingTrolley.setSelectCompile(cb_grouping_select.isChecked());
                                        shoppingTrolley.setSelectCompileGrouping(cb_grouping_select.isChecked());
                                    } else {
                                        for (ShoppingTrolleyEntity.ShoppingTrolley d : shoppingTrolleyEntities2) {
                                            d.setSelectCompile(cb_grouping_select.isChecked());
                                        }
                                        shoppingTrolley2.setSelectCompile(cb_grouping_select.isChecked());
                                        shoppingTrolley2.setSelectCompileGrouping(cb_grouping_select.isChecked());
                                    }
                                    ///判断所有是否全选中了
                                    int totalcount = 0;
                                    for (ShoppingTrolleyEntity.ShoppingTrolley d : shoppingTrolleyEntitiesAll) {
                                        if (d.isSelectCompile()) {
                                            totalcount = totalcount + 1;
                                        }
                                    }
                                    if (totalcount == sizeAll) {
                                        cbSelectAllCompile.setChecked(true);
                                    } else {
                                        cbSelectAllCompile.setChecked(false);
                                    }
                                }
                                slimAdapter.notifyDataSetChanged();
                            }
                        });
                        // Offers to move the item to the other section. The row is animated first
                        // with notifyItemMoved, and the presenter call is delayed by 1500 ms to
                        // match the animator's move duration set in initViewsAndEvents. The reload
                        // then replaces the list.
                        injector.clicked(R.id.tv_peisong_name, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                                confirmDialog.setMessage(data.getExchangeTitle());
                                confirmDialog.setLeftButton("取消", () -> {
                                    confirmDialog.dismiss();
                                });
                                confirmDialog.setRightButton("确认", () -> {
                                    confirmDialog.dismiss();
                                    if ("1".equals(data.getGoods_type())) {
                                        // Target index for a first-section item. With the layout
                                        // header, size items, header and the second section, and
                                        // size 3, the target is 4 when a second section exists, or
                                        // 3 (the last index) when it does not.
                                        if (size2 > 0) {
                                            slimAdapter.notifyItemMoved(data.getPosition2(), size + 1);
                                            easyRecyclerView.scrollToPosition(size);
                                        } else {
                                            slimAdapter.notifyItemMoved(data.getPosition2(), size);
                                            easyRecyclerView.scrollToPosition(size);
                                        }
                                        easyRecyclerView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                presenter.changeToCart(data.getCommodityID(), "1");
                                                slimAdapter.notifyDataSetChanged();
                                            }
                                        }, 1500);
                                    } else {
                                        // Second-section items are animated to the very top of the
                                        // list.
                                        slimAdapter.notifyItemMoved(data.getPosition2(), 0);
                                        easyRecyclerView.scrollToPosition(0);
                                        easyRecyclerView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                presenter.changeToCart(data.getCommodityID(), "2");
                                                slimAdapter.notifyDataSetChanged();
                                            }
                                        }, 1500);
                                    }
                                });
                                confirmDialog.show();
                            }
                        });
                        // Prescription badge is removed from layout when absent, but the
                        // purchase-limit badge below is only hidden, so its space is kept.
                        if (data.getIsPrescription() == 1) {
                            injector.visible(R.id.iv_ischufang);
                        } else {
                            injector.gone(R.id.iv_ischufang);
                        }
                        if (data.getIsPurchaseLimit() == 1) {
                            injector.visible(R.id.iv_isxiangou);
                        } else {
                            injector.invisible(R.id.iv_isxiangou);
                        }
                        // Out-of-stock rows get grey text and badges, the tv_empty label and a
                        // different checkbox drawable. The else branch must reset every one of
                        // these because row views are recycled.
                        if (data.getCommodityInventoryQuantity() == 0) {///缺货
                            injector.visible(R.id.tv_empty);
                            injector.textColor(R.id.imgTextview, Color.parseColor("#D0D0D0"));
                            injector.background(R.id.iv_ischufang, R.drawable.circle_f6f6f6_7dp2);
                            injector.textColor(R.id.tv_commoditySpecification, Color.parseColor("#C9C9C9"));
                            injector.textColor(R.id.iv_isxiangou, Color.parseColor("#C9C9C9"));
                            injector.background(R.id.iv_isxiangou, R.drawable.bg_strok_color_fb39142);
                            injector.textColor(R.id.tv_renminbi, Color.parseColor("#6E6E6E"));
                            injector.textColor(R.id.tv_price, Color.parseColor("#6E6E6E"));
                            injector.textColor(R.id.tv_price2, Color.parseColor("#6E6E6E"));
                            cb_select.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable._checkbox9), null, null, null);
                        } else {
                            injector.gone(R.id.tv_empty);
                            injector.textColor(R.id.imgTextview, Color.parseColor("#1C1C1C"));
                            injector.background(R.id.iv_ischufang, R.drawable.circle_f73a28_7dp);
                            injector.textColor(R.id.tv_commoditySpecification, Color.parseColor("#8E8E8E"));
                            injector.textColor(R.id.iv_isxiangou, Color.parseColor("#f73a28"));
                            injector.background(R.id.iv_isxiangou, R.drawable.bg_strok_color_fb3914);
                            injector.textColor(R.id.tv_renminbi, Color.parseColor("#ff4444"));
                            injector.textColor(R.id.tv_price, Color.parseColor("#ff4444"));
                            injector.textColor(R.id.tv_price2, Color.parseColor("#ff4444"));
                            cb_select.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable._checkbox4), null, null, null);
                        }
                        TextView tv_price = injector.findViewById(R.id.tv_price);
                        TextView tv_price2 = injector.findViewById(R.id.tv_price2);
                        // setPrice splits the amount into an integer part and a decimal part for
                        // the two price views.
                        setPrice(data.getCommodityMoney(), tv_price, tv_price2);
                        injector.text(R.id.et_quantity, data.getCommodityQuantity() + "");
                        injector.text(R.id.imgTextview, data.getCommodityTitle());
                        injector.text(R.id.tv_eventType, data.getEventType());
                        injector.text(R.id.tv_eventContent, data.getDsc());
                        injector.text(R.id.tv_btn_dsc, data.getBtnDsc());
                        injector.text(R.id.tv_commoditySpecification, "规格:" + data.getCommoditySpecification());
                        ImageView img_pic = injector.findViewById(R.id.img_pic);
                        ImageOptions options = ImageOptions.from(StringUtils2.normalizeUrl(data.getCommodityPicture()));
                        options.placeholder(R.mipmap.zhanwei2);
                        ImageLoader2.load(getActivity(), img_pic, options);
                        // The plus icon turns grey once the quantity reaches stock. img_add's
                        // click handler checks the same condition, so the grey icon matches a
                        // click that does nothing.
                        if (data.getCommodityQuantity() >= data.getCommodityInventoryQuantity()) {///不可添加
                            injector.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia_hui);
                        } else {///可添加
                            injector.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia);
                        }
                        // The delivery-time note only applies to non-"1" goods. The icon itself is
                        // hidden for first-section rows further down.
                        injector.clicked(R.id.img_wenhao, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!"1".equals(data.getGoods_type())) {
                                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                                    confirmDialog.setMessage("根据您收货地址的不同，送达时间可能有所差异，当天发货，具体送达时间以快递配送时效为准");
                                    confirmDialog.setShowLeftButton(false);
                                    confirmDialog.setRightButton("我知道了", () -> {
                                        confirmDialog.dismiss();
                                    });
                                    confirmDialog.show();
                                }
                            }
                        });
                        injector.clicked(R.id.tv_store_title, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!"1".equals(data.getGoods_type())) {
                                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                                    confirmDialog.setMessage("根据您收货地址的不同，送达时间可能有所差异，当天发货，具体送达时间以快递配送时效为准");
                                    confirmDialog.setShowLeftButton(false);
                                    confirmDialog.setRightButton("我知道了", () -> {
                                        confirmDialog.dismiss();
                                    });
                                    confirmDialog.show();
                                }
                            }
                        });

                        // Goods type "1" rows use the first response's store fields. toB2c 1
                        // offers moving the item to courier delivery. Other rows use the second
                        // response's store fields, and toO2o 1 offers moving the item to fast
                        // delivery.
                        if ("1".equals(data.getGoods_type())) {
                            injector.text(R.id.tv_send_type, "快送");
                            injector.background(R.id.tv_send_type, R.mipmap.dw_kuaisong);
                            injector.text(R.id.tv_store_title, storeTitle);
                            injector.text(R.id.tv_store_name, storeName);
                            injector.gone(R.id.img_wenhao);
                            if (data.getToB2c() == 1) {
                                injector.visible(R.id.ll_move);
                                injector.image(R.id.img_send_type_icon, R.mipmap.dw_kuaidi2);
                                injector.text(R.id.tv_peisong_name, "快递配送");
                                injector.text(R.id.tv_peisong_shuoming, "该商品库存不足,您可选择快递邮寄方式配送");
                            } else {
                                injector.gone(R.id.ll_move);
                            }
                            if ("0".equals(inTime)) {
                                injector.gone(R.id.ll_o2o_yuding);
                                injector.visible(R.id.tv_store_title);
                            } else {
                                injector.visible(R.id.ll_o2o_yuding);
                                injector.gone(R.id.tv_store_title);
                                injector.text(R.id.tv_storeTimeMsg, storeTimeMsg);
                            }
                        } else {
                            injector.text(R.id.tv_send_type, "商城");
                            injector.background(R.id.tv_send_type, R.mipmap.dw_shangcheng);
                            injector.text(R.id.tv_store_title, storeTitle2);
                            injector.text(R.id.tv_store_name, storeName2);
                            injector.visible(R.id.img_wenhao);
                            injector.visible(R.id.tv_store_title);
                            injector.gone(R.id.ll_o2o_yuding);
                            if (data.getToO2o() == 1) {
                                injector.visible(R.id.ll_move);
                                injector.image(R.id.img_send_type_icon, R.mipmap.dw_waimai);
                                injector.text(R.id.tv_peisong_name, "外卖急送");
                                injector.text(R.id.tv_peisong_shuoming, "该商品享受1小时极速达服务,可选择外卖急送");
                            } else {
                                injector.gone(R.id.ll_move);
                            }
                        }
                        // 12315 is the position setContent gives header rows. Headers get the
                        // rounded top background and the group checkbox, while item rows hide both
                        // and show ll_sp.
                        if (data.getPosition() == 12315) {
                            injector.background(R.id.ll_item, R.drawable.circle_white_14dp_top);
                            injector.visible(R.id.v1);
                            injector.visible(R.id.ll_grouping_select);
                            injector.gone(R.id.ll_sp);
                        } else {
                            injector.gone(R.id.v1);
                            injector.gone(R.id.ll_grouping_select);
                            injector.visible(R.id.ll_sp);
                            // weizhi comes from baseInfo: 1 for first, 2 for middle, 3 for last
                            // and 4 for a single item. Only the last or only row gets the rounded
                            // bottom background.
                            if (data.getWeizhi() == 1) {
                                injector.background(R.id.ll_item, R.drawable.white);
                            } else if (data.getWeizhi() == 2) {
                                injector.background(R.id.ll_item, R.drawable.white);
                            } else if (data.getWeizhi() == 3) {
                                injector.background(R.id.ll_item, R.drawable.circle_white_14dp_bottom);
                            } else {
                                injector.background(R.id.ll_item, R.drawable.circle_white_14dp_bottom);
                            }
                        }
                        if (TextUtils.isEmpty(data.getEventType())) {
                            injector.gone(R.id.tv_eventType);
                            injector.gone(R.id.tv_eventContent);
                        } else {
                            injector.visible(R.id.tv_eventType);
                            injector.visible(R.id.tv_eventContent);
                        }
                        if (TextUtils.isEmpty(data.getCommoditySpecification())) {
                            injector.gone(R.id.tv_commoditySpecification);
                        } else {
                            injector.visible(R.id.tv_commoditySpecification);
                        }
                        //判断是否有促销活动
                        if (TextUtils.isEmpty(data.getActiveId()) || "0".equals(data.getActiveId())) {
                            injector.gone(R.id.ll_activity);
                        } else {
                            if (data.getType() == 1) {
                                injector.visible(R.id.ll_activity);
                            } else if (data.getType() == 2) {
                                injector.gone(R.id.ll_activity);
                            } else if (data.getType() == 3) {
                                injector.gone(R.id.ll_activity);
                            } else if (data.getType() == 4) {
                                injector.visible(R.id.ll_activity);
                            }
                        }
                        // type is set per promotion group in the list callbacks: 4 for single, 1
                        // for first, 2 for middle and 3 for last. Types 1 and 2 draw the inner
                        // separator "line" and types 3 and 4 draw "line2", which ends the group.
                        if (data.getType() == 1) {
                            injector.visible(R.id.line);
                            injector.gone(R.id.line2);
                        } else if (data.getType() == 2) {
                            injector.visible(R.id.line);
                            injector.gone(R.id.line2);
                        } else if (data.getType() == 3) {
                            injector.gone(R.id.line);
                            injector.visible(R.id.line2);
                        } else if (data.getType() == 4) {
                            injector.gone(R.id.line);
                            injector.visible(R.id.line2);
                        }
                        // Event types 1 to 7, 11 and unknown ids hide all three gift and swap
                        // sections. Only 8, 9 and 10 can show one.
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
                            // For event 8 the gift row shows only on the last row of its group
                            // (type 3 or 4) and only when a replacement with a product id exists.
                            if (data.getType() == 1 || data.getType() == 2 || data.getAlreadyReplaceGoods() == null || TextUtils.isEmpty(data.getAlreadyReplaceGoods().getProductid())) {
                                injector.gone(R.id.ll_manzeng);
                            } else {
                                injector.visible(R.id.ll_manzeng);
                                injector.text(R.id.tv_manzeng_content, data.getAlreadyReplaceGoods().getProuductName());
                                injector.text(R.id.tv_manzeng_num, "x" + data.getAlreadyReplaceGoods().getProuductNum());
                            }
                            injector.gone(R.id.ll_jiaqianhuangou);
                        } else if (data.getEventTypeId() == 9) {
                            injector.gone(R.id.ll_maizeng);
                            injector.gone(R.id.ll_manzeng);
                            // Event 9 uses the same last-row rule for the paid swap section. That
                            // section shows name, count, split price, picture and a stock label.
                            if (data.getType() == 1 || data.getType() == 2 || data.getAlreadyReplaceGoods() == null || TextUtils.isEmpty(data.getAlreadyReplaceGoods().getProductid())) {
                                injector.gone(R.id.ll_jiaqianhuangou);
                            } else {
                                injector.visible(R.id.ll_jiaqianhuangou);
                                ImgTextview imgTextviewjiaqianhuangou = injector.findViewById(R.id.imgTextviewjiaqianhuangou);
                                imgTextviewjiaqianhuangou.setTextContentSize(14);
                                imgTextviewjiaqianhuangou.makeTextBold();
                                imgTextviewjiaqianhuangou.setTextWrap(2);
                                imgTextviewjiaqianhuangou.setTextContentColor(Color.parseColor("#1C1C1C"));
                                imgTextviewjiaqianhuangou.setImgContentSize(10);
                                imgTextviewjiaqianhuangou.setImgContentColor(Color.parseColor("#F73A28"));
                                imgTextviewjiaqianhuangou.setIconAndText(R.drawable.activity_zengpin, "加钱换购", data.getAlreadyReplaceGoods().getProuductName());
                                injector.text(R.id.tv_jiaqianhuangou_num, "x" + data.getAlreadyReplaceGoods().getProuductNum());
                                TextView tv_replace_price = injector.findViewById(R.id.tv_jiaqianhuangou_price);
                                TextView tv_replace_price2 = injector.findViewById(R.id.tv_jiaqianhuangou_price2);
                                setPrice(data.getAlreadyReplaceGoods().getPrice(), tv_replace_price, tv_replace_price2);

                                ImageView img_jiaqianhuangou_pic = injector.findViewById(R.id.img_jiaqianhuangou_pic);
                                ImageOptions replaceOptions = ImageOptions.from(StringUtils2.normalizeUrl(data.getAlreadyReplaceGoods().getProductImage()));
                                replaceOptions.placeholder(R.mipmap.zhanwei2);
                                ImageLoader2.load(getActivity(), img_jiaqianhuangou_pic, replaceOptions);
                                if (data.getAlreadyReplaceGoods().getIsStock() == 1) {
                                    injector.gone(R.id.tv_empty2);
                                } else {
                                    injector.visible(R.id.tv_empty2);
                                }
                                LinearLayout ll_jiaqianhuangou = injector.findViewById(R.id.ll_jiaqianhuangou);
                                // Long-pressing the swap section asks for confirmation, then
                                // removes the replacement through the presenter.
                                // updateReplaceGoods then reloads both sections.
                                ll_jiaqianhuangou.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                                        confirmDialog.setTitle("确定删除换购商品？");
                                        confirmDialog.setLeftButton("确定", () -> {
                                            confirmDialog.dismiss();
                                            presenter.updateReplaceGoods(data.getAlreadyReplaceGoods().getProductid(), data.getActiveId(), data.getAlreadyReplaceGoods().getGoods_type());
                                        });
                                        confirmDialog.setRightButton("取消", () -> {
                                            confirmDialog.dismiss();
                                        });
                                        confirmDialog.show();
                                        return true;
                                    }
                                });
                                ll_jiaqianhuangou.setOnClickListener(new View.OnClickListener() {
                                    @SuppressLint("WrongConstant")
                                    @Override
                                    public void onClick(View v) {
                                        ProductDetailActivity.startUp(data.getAlreadyReplaceGoods().getProductid(), data.getAlreadyReplaceGoods().getProductImage(), 0, activity, injector.findViewById(R.id.img_jiaqianhuangou_pic), 0,
                                                ("2".equals(data.getAlreadyReplaceGoods().getGoods_type()) ? 2 : 1));
                                    }
                                });
                            }
                        } else if (data.getEventTypeId() == 10) {
                            // Event 10 shows its gift row on any row of the group, as long as a
                            // replacement product id exists.
                            if (data.getAlreadyReplaceGoods() == null || TextUtils.isEmpty(data.getAlreadyReplaceGoods().getProductid())) {
                                injector.gone(R.id.ll_maizeng);
                            } else {
                                injector.visible(R.id.ll_maizeng);
                                injector.text(R.id.tv_maizeng_content, data.getAlreadyReplaceGoods().getProuductName());
                                injector.text(R.id.tv_maizeng_num, "x" + data.getAlreadyReplaceGoods().getProuductNum());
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
                        // Tapping the quantity opens modificationNum's editor, but only for goods
                        // in stock.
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
                            public void onClick(View v) {//商品数量大于1
                                // A quantity above 1 is decremented on the server. At 1 the minus
                                // asks to delete the item instead, so the quantity never reaches 0
                                // here.
                                if (data.getCommodityQuantity() > 1) {///修改数量
                                    presenter.compileCommodityQuantityPresenter(data.getCommodityID(), (data.getCommodityQuantity() - 1) + "", data.getGoods_type());
                                } else {///删除
                                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                                    confirmDialog.setTitle("是否删除？");
                                    confirmDialog.setLeftButton("否", () -> {
                                        confirmDialog.dismiss();
                                    });
                                    confirmDialog.setRightButton("是", () -> {
                                        confirmDialog.dismiss();
                                        presenter.deleteCommodityPresenter(data.getCommodityID(), data.getGoods_type());
                                    });
                                    confirmDialog.show();
                                }
                            }
                        });
                        injector.clicked(R.id.img_add, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {///商品数量小于商品库存
                                if (data.getCommodityInventoryQuantity() == 0) {
                                    ToastUtils.showToast("商品暂时无货，无法编辑数量");
                                    return;
                                }
                                // The increment is sent only while quantity is below stock. At
                                // stock the tap does nothing, matching the grey icon.
                                if (data.getCommodityQuantity() < data.getCommodityInventoryQuantity()) {
                                    presenter.compileCommodityQuantityPresenter(data.getCommodityID(), (data.getCommodityQuantity() + 1) + "", data.getGoods_type() + "");
                                }
                            }
                        });
                        injector.clicked(R.id.ll_commodity, new View.OnClickListener() {
                            @SuppressLint("WrongConstant")
                            @Override
                            public void onClick(View v) {///商品跳转
                                ProductDetailActivity.startUp(data.getCommodityID(), data.getCommodityPicture(), 0, activity, injector.findViewById(R.id.img_pic), 0, ("2".equals(data.getGoods_type()) ? 2 : 1));
                            }
                        });
                        // Long press offers move to favourites, which deletes the item from the
                        // cart and sends its ID to MyCollectPresenter with "1", or plain delete.
                        injector.longClicked(R.id.ll_commodity, new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                                confirmDialog.setTitle("请选择您的操作？");
                                confirmDialog.setLeftButton("移入收藏", () -> {
                                    confirmDialog.dismiss();
                                    presenter.deleteCommodityPresenter(data.getCommodityID(), data.getGoods_type());
                                    new MyCollectPresenter(ShoppingTrolleyFragment.this).requestDelRecordListPresenter(data.getCommodityID(), "1");
                                });
                                confirmDialog.setRightButton("删除", () -> {
                                    confirmDialog.dismiss();
                                    presenter.deleteCommodityPresenter(data.getCommodityID(), data.getGoods_type());

                                });
                                confirmDialog.show();
                                return true;
                            }
                        });
                        injector.clicked(R.id.ll_activity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Event type 1 opens ProductListSpinkActivity. Every other type
                                // opens the promotion list for this activity, passing 2 for
                                // goods_type "2" and 1 otherwise.
                                if (data.getEventTypeId() == 1) {
                                    ActivityLauncher.startActivity(ProductListSpinkActivity.class);
                                } else {
                                    ProductPromotionsActivity.startUp("", "" + data.getEventTypeId(), data.getActiveId(), ("2".equals(data.getGoods_type())?2:1));
                                }
                            }
                        });
                    }
                })
                .register(R.layout.item_shopping_trolley_nodata, new SlimInjector<String>() {
                    @Override
                    public void onInject(String data, IViewInjector injector) {

                    }
                })
                .register(R.layout.item_shopping_recommend, new SlimInjector<RecommendDIY>() {
                    @Override
                    public void onInject(RecommendDIY data, IViewInjector injector) {
                        for (int i = 0; i < data.getResRecommendProductEntities().size(); i++) {
                            if (i == 0) {
                                ImageView recommendPic1 = injector.findViewById(R.id.img_pic1);
                                ImageOptions options1 = ImageOptions.from(StringUtils2.normalizeUrl(data.getResRecommendProductEntities().get(i).productImage));
                                options1.placeholder(R.mipmap.zhanwei2);
                                options1.error(R.mipmap.zhanwei2);
                                ImageLoader2.load(getActivity(), recommendPic1, options1);
                                ImgTextview imgTextview = injector.findViewById(R.id.name1);
                                imgTextview.setTextContentSize(14);
                                imgTextview.setTextWrap(1);
                                imgTextview.makeTextBold();
                                imgTextview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_444444));
                                // The prescription icon is shown only when isPrescription is "1".
                                // The text is set either way.
                                if ("1".equals(data.getResRecommendProductEntities().get(i).isPrescription)) {
                                    imgTextview.setImgContentSize(9);
                                    imgTextview.showIcon();
                                } else {
                                    imgTextview.hideIcon();
                                }
                                imgTextview.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", data.getResRecommendProductEntities().get(i).prouductName);
                                TextView tv_pric1 = injector.findViewById(R.id.tv_price);
                                TextView tv_price2 = injector.findViewById(R.id.tv_price2);
                                setPrice(data.getResRecommendProductEntities().get(i).price, tv_pric1, tv_price2);
                                // An isStock of "0" shows the empty label and hides the cart
                                // button while keeping its space.
                                if ("0".equals(data.getResRecommendProductEntities().get(i).isStock)) {
                                    injector.visible(R.id.tv_empty1);
                                    injector.invisible(R.id.img_to_car1);
                                } else {
                                    injector.gone(R.id.tv_empty1);
                                    injector.visible(R.id.img_to_car1);
                                }
                                injector.clicked(R.id.img_to_car1, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Adding to the cart needs a saved token. Without one the
                                        // login screen opens and nothing is sent.
                                        if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                                            ActivityLauncher.startActivity(LoginActivity.class);
                                            return;
                                        }
                                        // The add request is a JSON list with one entry, this
                                        // product's ID and quantity "1", sent with its goods_type.
                                        // The analytics event name depends on whether goods_type
                                        // is "1".
                                        commodityInfo commodityInfo = new commodityInfo();
                                        commodityInfo.setCommodityID(data.getResRecommendProductEntities().get(0).productid);
                                        commodityInfo.setCommodityQuantity("1");
                                        List<commodityInfo> commodityInfos = new ArrayList<>();
                                        commodityInfos.add(commodityInfo);
                                        presenter.AddtoShoppingCartPresenter(JsonUtils.toJson(commodityInfos), data.getResRecommendProductEntities().get(0).goods_type);
                                        Map<String, Object> po = new HashMap<>();
                                        po.put("goodsID", data.getResRecommendProductEntities().get(0).productid);
                                        LoginActivity.umEvent(getActivity(), "1".equals(data.getResRecommendProductEntities().get(0).goods_type) ? "O2O_add_cart" : "B2C_add_cart", po);
                                    }
                                });
                                injector.clicked(R.id.ll_1, new View.OnClickListener() {
                                    @SuppressLint("WrongConstant")
                                    @Override
                                    public void onClick(View v) {
                                        ProductDetailActivity.startUp(data.getResRecommendProductEntities().get(0).productid, data.getResRecommendProductEntities().get(0).productImage, 0, activity,
                                                injector.findViewById(R.id.img_pic1), 0, ("1".equals(data.getResRecommendProductEntities().get(0).goods_type) ? 1 : 2));
                                        LoginActivity.umEvent(getActivity(), "cart_help_click");
                                    }
                                });
                                // Symptom names are comma-split into small tag views limited to
                                // one line. removeAllViews comes first because recycled rows would
                                // otherwise keep earlier tags.
                                FlowLayout flowLayout = injector.findViewById(R.id.flowLayout);
                                flowLayout.setMaxLine(1);
                                if (!TextUtils.isEmpty(data.getResRecommendProductEntities().get(i).symptom_name)) {
                                    flowLayout.setVisibility(View.VISIBLE);
                                    flowLayout.removeAllViews();
                                    String[] symptoms = data.getResRecommendProductEntities().get(i).symptom_name.split(",");
                                    for (String s : symptoms) {
                                        TextView textView = new TextView(getActivity());
                                        textView.setTextSize(9);
                                        textView.setText(s);
                                        textView.setTextColor(Color.parseColor("#8E8E8E"));
                                        textView.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        lp.setMargins(0, 0, com.uuzuche.lib_zxing.DisplayUtil.dip2px(getActivity(), 4.0F), 0);
                                        textView.setLayoutParams(lp);
                                        flowLayout.addView(textView);
                                    }
                                } else {
                                    flowLayout.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                ImageView recommendPic2 = injector.findViewById(R.id.img_pic2);
                                ImageOptions options2 = ImageOptions.from(StringUtils2.normalizeUrl(data.getResRecommendProductEntities().get(i).productImage));
                                options2.placeholder(R.mipmap.zhanwei2);
                                options2.error(R.mipmap.zhanwei2);
                                ImageLoader2.load(getActivity(), recommendPic2, options2);
                                ImgTextview imgTextview = injector.findViewById(R.id.name2);
                                imgTextview.setTextContentSize(14);
                                imgTextview.setTextWrap(1);
                                imgTextview.makeTextBold();
                                imgTextview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_444444));
                                if ("1".equals(data.getResRecommendProductEntities().get(i).isPrescription)) {
                                    imgTextview.setImgContentSize(9);
                                    imgTextview.showIcon();
                                } else {
                                    imgTextview.hideIcon();
                                }
                                imgTextview.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", data.getResRecommendProductEntities().get(i).prouductName);
                                TextView tv_pric2 = injector.findViewById(R.id.tv_pric3);
                                TextView tv_price4 = injector.findViewById(R.id.tv_price4);
                                setPrice(data.getResRecommendProductEntities().get(i).price, tv_pric2, tv_price4);
                                if ("0".equals(data.getResRecommendProductEntities().get(i).isStock)) {
                                    injector.visible(R.id.tv_empty2);
                                    injector.invisible(R.id.img_to_car2);
                                } else {
                                    injector.gone(R.id.tv_empty2);
                                    injector.visible(R.id.img_to_car2);
                                }
                                injector.clicked(R.id.img_to_car2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                                            ActivityLauncher.startActivity(LoginActivity.class);
                                            return;
                                        }
                                        commodityInfo commodityInfo = new commodityInfo();
                                        commodityInfo.setCommodityID(data.getResRecommendProductEntities().get(1).productid);
                                        commodityInfo.setCommodityQuantity("1");
                                        List<commodityInfo> commodityInfos = new ArrayList<>();
                                        commodityInfos.add(commodityInfo);
                                        presenter.AddtoShoppingCartPresenter(JsonUtils.toJson(commodityInfos), data.getResRecommendProductEntities().get(1).goods_type);
                                        Map<String, Object> po = new HashMap<>();
                                        po.put("goodsID", data.getResRecommendProductEntities().get(1).productid);
                                        LoginActivity.umEvent(getActivity(), "1".equals(data.getResRecommendProductEntities().get(1).goods_type) ? "O2O_add_cart" : "B2C_add_cart", po);
                                    }
                                });
                                injector.clicked(R.id.ll_2, new View.OnClickListener() {
                                    @SuppressLint("WrongConstant")
                                    @Override
                                    public void onClick(View v) {
                                        ProductDetailActivity.startUp(data.getResRecommendProductEntities().get(1).productid, data.getResRecommendProductEntities().get(1).productImage, 0, activity,
                                                injector.findViewById(R.id.img_pic2), 0, ("1".equals(data.getResRecommendProductEntities().get(1).goods_type) ? 1 : 2));
                                        LoginActivity.umEvent(getActivity(), "cart_help_click");
                                    }
                                });
                                FlowLayout flowLayout2 = injector.findViewById(R.id.flowLayout2);
                                flowLayout2.setMaxLine(1);
                                if (!TextUtils.isEmpty(data.getResRecommendProductEntities().get(i).symptom_name)) {
                                    flowLayout2.setVisibility(View.VISIBLE);
                                    flowLayout2.removeAllViews();
                                    String[] symptoms = data.getResRecommendProductEntities().get(i).symptom_name.split(",");
                                    for (String s : symptoms) {
                                        TextView textView = new TextView(getActivity());
                                        textView.setTextSize(9);
                                        textView.setText(s);
                                        textView.setTextColor(Color.parseColor("#8E8E8E"));
                                        textView.setBackgroundResource(R.drawable.circle_f6f6f6_7dp_padding);
                                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        lp.setMargins(0, 0, com.uuzuche.lib_zxing.DisplayUtil.dip2px(getActivity(), 4.0F), 0);
                                        textView.setLayoutParams(lp);
                                        flowLayout2.addView(textView);
                                    }
                                } else {
                                    flowLayout2.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                        // Both pictures get a height of (screen width minus 32 dp) / 1.88. For
                        // example, width 1080 px at density 3 gives (1080 - 96) / 1.88 = 523 px.
                        ImageView img_pic1 = injector.findViewById(R.id.img_pic1);
                        ImageView img_pic2 = injector.findViewById(R.id.img_pic2);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_pic1.getLayoutParams();
                        double basicSettings = getActivity().getWindowManager().getDefaultDisplay().getWidth() - com.uuzuche.lib_zxing.DisplayUtil.dip2px(getActivity(), 32.0F);
                        layoutParams.height = (int) (basicSettings / 1.88);
                        img_pic1.setLayoutParams(layoutParams);
                        img_pic2.setLayoutParams(layoutParams);
                        if (data.getResRecommendProductEntities().size() == 1) {
                            injector.invisible(R.id.ll_2);
                        } else {
                            injector.visible(R.id.ll_2);
                        }
                        // isTop is true only for the first pair built in setContent, so the
                        // section heading appears once above the recommendations.
                        if (data.isTop) {
                            injector.visible(R.id.ll_top);
                        } else {
                            injector.gone(R.id.ll_top);
                        }
                    }
                });
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        easyRecyclerView.setAdapter(slimAdapter);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // The move duration must stay in step with the 1500 ms delays in the move-section handler,
        // so the reload arrives after the animation ends.
        animator.setMoveDuration(1500);//执行移动动画的时间为1500毫秒
        easyRecyclerView.setItemAnimator(animator);

        presenter.requestRecommdPresenter();

    }

    /**
     * Public reload hook for both sections. It is skipped when the presenter has not been created
     * yet.
     */
    public void getData() {
        if (presenter != null) {
            presenter.cartListPresenter();
            presenter.btoccartList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        ViewGroup.LayoutParams layoutParams = vStatusBarHeight.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(getActivity());
        vStatusBarHeight.setLayoutParams(layoutParams);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void AddtoShoppingCart() {
        presenter.cartListPresenter();
        presenter.btoccartList();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.cartListPresenter();
        presenter.btoccartList();
        LoginActivity.umEvent(getActivity(), "cart_help_show");
    }


    @Override
    public void cartListView(ShoppingTrolleyEntity shoppingTrolleyEntity) {
        if (shoppingTrolleyEntity == null) {
            return;
        }
        storeName = shoppingTrolleyEntity.getStoreName();
        storeTitle = shoppingTrolleyEntity.getStoreTitle();
        selectNum = TextUtils.isEmpty(shoppingTrolleyEntity.getTotalnum()) ? 0 : Integer.parseInt(shoppingTrolleyEntity.getTotalnum());
        originalPrice = shoppingTrolleyEntity.getOriginalPrice();
        totalmoney = shoppingTrolleyEntity.getTotalmoney();
        inTime = shoppingTrolleyEntity.getInTime();
        storeTimeMsg = shoppingTrolleyEntity.getStoreTimeMsg();
        List<ShoppingTrolleyEntity.ShoppingTrolley> compileSelected = new ArrayList<>();
        // In edit mode the previous items' edit ticks are saved, because the server response holds
        // new objects without them. They are copied back by matching commodity ID in the loop
        // below.
        if ("完成".equals(tvRight.getText().toString())) {///编辑状态
            if (shoppingTrolleyEntities != null) {
                for (ShoppingTrolleyEntity.ShoppingTrolley d : shoppingTrolleyEntities) {
                    if (d.isSelectCompile()) {///选中判断
                        compileSelected.add(d);
                    }
                }
            }
        }
        shoppingTrolleyEntities = shoppingTrolleyEntity.getShoppingTrolleys();
        if (shoppingTrolleyEntities != null && shoppingTrolleyEntities.size() > 0) {

            size = shoppingTrolleyEntities.size();
            Map<String, List<ShoppingTrolleyEntity.ShoppingTrolley>> obj = new LinkedHashMap<String, List<ShoppingTrolleyEntity.ShoppingTrolley>>();
            int selectedNum = 0;
            int outOfStock = 0;
            for (ShoppingTrolleyEntity.ShoppingTrolley d : shoppingTrolleyEntities) {
                for (ShoppingTrolleyEntity.ShoppingTrolley info : compileSelected) {
                    if (d.getCommodityID() != null && d.getCommodityID().equals(info.getCommodityID())) {
                        d.setSelectCompile(info.isSelectCompile());
                    }
                }
                // Out-of-stock items are forced unselected and counted apart. The header is
                // all-selected when selected + outOfStock equals size with at least one selected.
                // For example, size 4 with 1 out of stock and 3 selected gives true.
                if (d.getCommodityInventoryQuantity() == 0) {///商品没货
                    outOfStock = outOfStock + 1;
                    d.setIsSelectGoods(0);
                } else {
                    if (d.getIsSelectGoods() == 1) {
                        selectedNum = selectedNum + 1;
                    }
                }
                // Items with the same activeId and eventTypeId share a group. The LinkedHashMap
                // keeps first-seen order, so keys A, B, A become A, A, B and each promotion's rows
                // end up together.
                String keyvalue = d.getActiveId() + "_" + d.getEventTypeId();

                if (obj.containsKey(keyvalue)) {
                    obj.get(keyvalue).add(d);
                } else {
                    List<ShoppingTrolleyEntity.ShoppingTrolley> listValue = new ArrayList<ShoppingTrolleyEntity.ShoppingTrolley>();
                    listValue.add(d);
                    obj.put(keyvalue, listValue);
                }
            }
            if ((selectedNum + outOfStock) == size && (selectedNum != 0)) {////全选
                shoppingTrolley.setSelectGrouping(true);
            } else {
                shoppingTrolley.setSelectGrouping(false);
            }
            // groupSize counts only items in stock. The header checkbox refuses to select when it
            // is 0.
            shoppingTrolley.setGroupSize(size - outOfStock);
            Iterator it = obj.entrySet().iterator();
            List<ShoppingTrolleyEntity.ShoppingTrolley> data = new ArrayList<>();
            while (it.hasNext()) {
                Map.Entry<String, List<ShoppingTrolleyEntity.ShoppingTrolley>> entry = (Map.Entry<String, List<ShoppingTrolleyEntity.ShoppingTrolley>>) it.next();
                List<ShoppingTrolleyEntity.ShoppingTrolley> value = entry.getValue();
                // Type marks an item's place inside its promotion group: 4 for alone, 1 for first,
                // 3 for last and 2 for middle. For example, a group of 4 gets 1, 2, 2, 3. The row
                // injector uses it for the promotion bar, separators and gift rows.
                if (value.size() == 1) {
                    value.get(0).setType(4);
                } else if (value.size() == 2) {
                    value.get(0).setType(1);
                    value.get(1).setType(3);
                } else {
                    value.get(0).setType(1);
                    value.get(value.size() - 1).setType(3);
                    for (int i = 1; i < value.size() - 1; i++) {
                        value.get(i).setType(2);
                    }
                }
                data.addAll(value);
            }
            shoppingTrolleyEntities = data;
            // The regrouped list is written back into the response so that baseInfo numbers its
            // rows in the new order.
            shoppingTrolleyEntity.setShoppingTrolleys(shoppingTrolleyEntities);
        }
        one = true;
        baseInfo(shoppingTrolleyEntity);
        setContent();
    }

    /**
     * Set by cartListView and btoccartList respectively. baseInfo updates the footer only when
     * both are true and then clears them, so totals change once per pair of answers.
     */
    private boolean one;
    private boolean two;
    private int size2;
    /**
     * Item counts of the two sections, kept from their last non-empty response. They drive header
     * all-selected checks and the move animation targets.
     */
    private int size;
    /**
     * Row count of shoppingTrolleyEntitiesAll, header rows included, set by setContent.
     */
    private int sizeAll;

    @Override
    public void btoccartList(ShoppingTrolleyEntity shoppingTrolleyEntity) {
        if (shoppingTrolleyEntity == null) {
            return;
        }
        storeName2 = shoppingTrolleyEntity.getStoreName();
        storeTitle2 = shoppingTrolleyEntity.getStoreTitle();
        selectNum2 = TextUtils.isEmpty(shoppingTrolleyEntity.getTotalnum()) ? 0 : Integer.parseInt(shoppingTrolleyEntity.getTotalnum());
        originalPrice2 = shoppingTrolleyEntity.getOriginalPrice();
        totalmoney2 = shoppingTrolleyEntity.getTotalmoney();
        List<ShoppingTrolleyEntity.ShoppingTrolley> compileSelected = new ArrayList<>();
        if ("完成".equals(tvRight.getText().toString())) {///编辑状态
            if (shoppingTrolleyEntities2 != null) {
                for (ShoppingTrolleyEntity.ShoppingTrolley d : shoppingTrolleyEntities2) {
                    if (d.isSelectCompile()) {///选中判断
                        compileSelected.add(d);
                    }
                }
            }
        }
        shoppingTrolleyEntities2 = shoppingTrolleyEntity.getShoppingTrolleys();
        if (shoppingTrolleyEntities2 != null && shoppingTrolleyEntities2.size() > 0) {
            size2 = shoppingTrolleyEntities2.size();
            Map<String, List<ShoppingTrolleyEntity.ShoppingTrolley>> obj = new LinkedHashMap<String, List<ShoppingTrolleyEntity.ShoppingTrolley>>();
            int selectedNum = 0;
            int outOfStock = 0;
            for (ShoppingTrolleyEntity.ShoppingTrolley d : shoppingTrolleyEntities2) {
                for (ShoppingTrolleyEntity.ShoppingTrolley info : compileSelected) {
                    if (d.getCommodityID() != null && d.getCommodityID().equals(info.getCommodityID())) {
                        d.setSelectCompile(info.isSelectCompile());
                    }
                }
                if (d.getCommodityInventoryQuantity() == 0) {///商品没货
                    outOfStock = outOfStock + 1;
                    d.setIsSelectGoods(0);
                } else {
                    if (d.getIsSelectGoods() == 1) {
                        selectedNum = selectedNum + 1;
                    }
                }
                String keyvalue = d.getActiveId() + "_" + d.getEventTypeId();

                if (obj.containsKey(keyvalue)) {
                    obj.get(keyvalue).add(d);
                } else {
                    List<ShoppingTrolleyEntity.ShoppingTrolley> listValue = new ArrayList<ShoppingTrolleyEntity.ShoppingTrolley>();
                    listValue.add(d);
                    obj.put(keyvalue, listValue);
                }
            }
            if ((selectedNum + outOfStock) == size2 && (selectedNum != 0)) {////全选
                shoppingTrolley2.setSelectGrouping(true);
            } else {
                shoppingTrolley2.setSelectGrouping(false);
            }
            shoppingTrolley2.setGroupSize(size2 - outOfStock);
            Iterator it = obj.entrySet().iterator();
            List<ShoppingTrolleyEntity.ShoppingTrolley> data = new ArrayList<>();
            while (it.hasNext()) {
                Map.Entry<String, List<ShoppingTrolleyEntity.ShoppingTrolley>> entry = (Map.Entry<String, List<ShoppingTrolleyEntity.ShoppingTrolley>>) it.next();
                List<ShoppingTrolleyEntity.ShoppingTrolley> value = entry.getValue();
                if (value.size() == 1) {
                    value.get(0).setType(4);
                } else if (value.size() == 2) {
                    value.get(0).setType(1);
                    value.get(1).setType(3);
                } else {
                    value.get(0).setType(1);
                    value.get(value.size() - 1).setType(3);
                    for (int i = 1; i < value.size() - 1; i++) {
                        value.get(i).setType(2);
                    }
                }
                data.addAll(value);
            }
            shoppingTrolleyEntities2 = data;
            shoppingTrolleyEntity.setShoppingTrolleys(shoppingTrolleyEntities2);
        }
        two = true;
        baseInfo(shoppingTrolleyEntity);
        setContent();
    }

    /**
     * Shows the new-customer message, updates footer totals when both sections have answered, and
     * numbers this response's rows. It runs before setContent, which relies on the weizhi values
     * set here.
     */
    private void baseInfo(ShoppingTrolleyEntity shoppingTrolleyEntity) {
        if (isBack) {
            if (!TextUtils.isEmpty(shoppingTrolleyEntity.getNewPeopleActivityMsg())) {
                ToastUtils.showToast(shoppingTrolleyEntity.getNewPeopleActivityMsg());
            }
        } else {
            if (!TextUtils.isEmpty(shoppingTrolleyEntity.getNewPeopleActivityMsg()) && MainActivity.isShowmsg) {
                ToastUtils.showToast(shoppingTrolleyEntity.getNewPeopleActivityMsg());
            }
        }
        if (one && two) {
            one = false;
            two = false;
            // With nothing selected in either section the footer shows 0.00 and a count of 0.
            // Otherwise each section with a non-zero count writes its total, discount row and
            // count. When both are non-zero the second block runs last, so its values remain on
            // screen.
            if (selectNum == 0 && selectNum2 == 0) {
                llYouhuiPrices.setVisibility(View.GONE);
                setPrice("", tvTotalPrices, tvTotalPrices2);
                tvAffirm.setText("去结算(0)");
            } else {
                if (selectNum != 0) {
                    setPrice(totalmoney, tvTotalPrices, tvTotalPrices2);
                    if (!TextUtils.isEmpty(originalPrice)) {
                        // Totals are compared as text, so the discount row is shown only when the
                        // original price string differs from the paid total.
                        if (originalPrice.equals(totalmoney)) {
                            llYouhuiPrices.setVisibility(View.GONE);
                        } else {
                            llYouhuiPrices.setVisibility(View.VISIBLE);
                            setPrice(originalPrice, tvYouhuiTotalPrices, tvYouhuiTotalPrices2);
                        }
                    } else {
                        llYouhuiPrices.setVisibility(View.GONE);
                    }
                    tvAffirm.setText("去结算(" + selectNum + ")");
                }
                if (selectNum2 != 0) {
                    setPrice(totalmoney2, tvTotalPrices, tvTotalPrices2);
                    if (!TextUtils.isEmpty(originalPrice2)) {
                        if (originalPrice2.equals(totalmoney2)) {
                            llYouhuiPrices.setVisibility(View.GONE);
                        } else {
                            llYouhuiPrices.setVisibility(View.VISIBLE);
                            setPrice(originalPrice2, tvYouhuiTotalPrices, tvYouhuiTotalPrices2);
                        }
                    } else {
                        llYouhuiPrices.setVisibility(View.GONE);
                    }
                    tvAffirm.setText("去结算(" + selectNum2 + ")");
                }
            }
        }
        if (shoppingTrolleyEntity.getShoppingTrolleys() != null && shoppingTrolleyEntity.getShoppingTrolleys().size() > 0) {
            // position is the index within this section, and weizhi marks first (1), middle (2),
            // last (3) or only (4). For example, three rows get 1, 2, 3 and a single row gets 4.
            for (int i = 0; i < shoppingTrolleyEntity.getShoppingTrolleys().size(); i++) {
                shoppingTrolleyEntity.getShoppingTrolleys().get(i).setPosition(i);
                if (i == 0) {///第一条
                    if (shoppingTrolleyEntity.getShoppingTrolleys().size() == 1) {///只有一条数据
                        shoppingTrolleyEntity.getShoppingTrolleys().get(i).setWeizhi(4);
                    } else {
                        shoppingTrolleyEntity.getShoppingTrolleys().get(i).setWeizhi(1);
                    }
                } else if (i == shoppingTrolleyEntity.getShoppingTrolleys().size() - 1) {//最后一条
                    shoppingTrolleyEntity.getShoppingTrolleys().get(i).setWeizhi(3);
                } else {
                    shoppingTrolleyEntity.getShoppingTrolleys().get(i).setWeizhi(2);
                }
            }
        }
    }

    @Override
    public void changeToCart() {
        presenter.cartListPresenter();
        presenter.btoccartList();
    }

    /**
     * Splits a money string at its dot for two text views with different styles. "12.5" gives
     * "12." and "5", "12" gives "12." and "00", and empty gives "0." and "00".
     */
    public static void setPrice(String mona, TextView tv_price, TextView tv_price2) {
        if (!TextUtils.isEmpty(mona)) {
            if (mona.indexOf(".") != -1) {
                String[] split = mona.split("\\.");
                tv_price.setText(split[0] + ".");
                tv_price2.setText(split[1]);
            } else {
                tv_price.setText(mona + ".");
                tv_price2.setText("00");
            }
        } else {
            tv_price.setText("0.");
            tv_price2.setText("00");
        }
    }

    /**
     * Same split as setPrice but returned as two strings, integer part with its dot first, for
     * callers that set their own views.
     */
    public static List<String> setPrice2(String mona) {///返回两个数据
        List<String> data = new ArrayList<>();
        if (!TextUtils.isEmpty(mona)) {
            if (mona.indexOf(".") != -1) {
                String[] split = mona.split("\\.");
                data.add(split[0] + ".");
                data.add(split[1]);
            } else {
                data.add(mona + ".");
                data.add("00");
            }
        } else {
            data.add("0.");
            data.add("00");
        }
        return data;
    }

    /**
     * Comma-joins the commodity IDs of all edit-selected rows and skips null IDs. The leading
     * comma from the first append is removed, so ",a,b" becomes "a,b", while no selection returns
     * an empty string.
     */
    private String getcommodityID() {///得到商品Id
        String ids = "";
        for (ShoppingTrolleyEntity.ShoppingTrolley d : shoppingTrolleyEntitiesAll) {
            if (d.isSelectCompile() && d.getCommodityID() != null) {///选中
                ids = ids + "," + d.getCommodityID();
            }
        }
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.replaceFirst(",", "");
        }
        return ids;
    }

    /**
     * Splits the edit selection by goods_type into two comma lists, because deletions are sent per
     * type. With nothing selected it only shows a toast. Otherwise it asks for confirmation of
     * either move to favourites or delete.
     */
    private void getcommodityID2(boolean isCollect) {///得到商品Id
        String ids = "";
        String ids2 = "";
        for (ShoppingTrolleyEntity.ShoppingTrolley d : shoppingTrolleyEntitiesAll) {
            if (d.isSelectCompile() && d.getCommodityID() != null && "1".equals(d.getGoods_type())) {///选中
                ids = ids + "," + d.getCommodityID();
            }
            if (d.isSelectCompile() && d.getCommodityID() != null && "2".equals(d.getGoods_type())) {///选中
                ids2 = ids2 + "," + d.getCommodityID();
            }
        }
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.replaceFirst(",", "");
        }
        if (!TextUtils.isEmpty(ids2)) {
            ids2 = ids2.replaceFirst(",", "");
        }
        if (TextUtils.isEmpty(ids) && TextUtils.isEmpty(ids2)) {
            ToastUtils.showToast("您还没有选择商品哦");
            return;
        }
        if (isCollect) {///移入收藏
            String finalIds = ids;
            String finalIds2 = ids2;
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
            confirmDialog.setTitle("确定移入收藏？");
            confirmDialog.setLeftButton("取消", () -> {
                confirmDialog.dismiss();
            });
            confirmDialog.setRightButton("确定", () -> {
                confirmDialog.dismiss();
                // Move to favourites sends every selected ID to MyCollectPresenter first, then
                // deletes each non-empty type list from the cart. delResponseView shows the
                // success toast.
                new MyCollectPresenter(this).requestDelRecordListPresenter(getcommodityID(), "1");
                if (!TextUtils.isEmpty(finalIds)) {
                    presenter.deleteCommodityPresenter(finalIds, "1");
                }
                if (!TextUtils.isEmpty(finalIds2)) {
                    presenter.deleteCommodityPresenter(finalIds2, "2");
                }
            });
            confirmDialog.show();
        } else {///删除
            String finalIds = ids;
            String finalIds2 = ids2;
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
            confirmDialog.setTitle("确定删除选择的商品？");
            confirmDialog.setLeftButton("取消", () -> {
                confirmDialog.dismiss();
            });
            confirmDialog.setRightButton("确定", () -> {
                confirmDialog.dismiss();
                if (!TextUtils.isEmpty(finalIds)) {
                    presenter.deleteCommodityPresenter(finalIds, "1");
                }
                if (!TextUtils.isEmpty(finalIds2)) {
                    presenter.deleteCommodityPresenter(finalIds2, "2");
                }
            });
            confirmDialog.show();
        }

    }

    @OnClick({R.id.img_back, R.id.tv_collect, R.id.tv_delete, R.id.tv_right, R.id.cb_select_all_compile, R.id.tv_affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                getActivity().finish();
                break;
            case R.id.tv_collect:
                getcommodityID2(true);
                break;
            case R.id.tv_delete: {
                getcommodityID2(false);
                break;
            }
            case R.id.tv_right: {
                // Switching mode in either direction clears every edit tick, including the headers
                // and the master checkbox, so a new edit session always starts empty. setContent
                // then redraws with the other footer.
                if ("编辑".equals(tvRight.getText().toString())) {
                    tvRight.setText("完成");
                    llAffirm.setVisibility(View.GONE);
                    llCompile.setVisibility(View.VISIBLE);
                } else {///完成
                    tvRight.setText("编辑");
                    llAffirm.setVisibility(View.VISIBLE);
                    llCompile.setVisibility(View.GONE);
                }
                if (shoppingTrolleyEntities != null) {
                    for (ShoppingTrolleyEntity.ShoppingTrolley d : shoppingTrolleyEntities) {
                        d.setSelectCompile(false);
                        d.setSelectCompileGrouping(false);
                    }
                }
                if (shoppingTrolleyEntities2 != null) {
                    for (ShoppingTrolleyEntity.ShoppingTrolley d : shoppingTrolleyEntities2) {
                        d.setSelectCompile(false);
                        d.setSelectCompileGrouping(false);
                    }
                }
                shoppingTrolley.setSelectCompile(false);
                shoppingTrolley.setSelectCompileGrouping(false);
                shoppingTrolley2.setSelectCompile(false);
                shoppingTrolley2.setSelectCompileGrouping(false);
                cbSelectAllCompile.setChecked(false);
                setContent();
                break;
            }
            case R.id.cb_select_all_compile: {
                // Sets both edit flags on every row, header rows included, so the header
                // checkboxes follow the master box.
                for (ShoppingTrolleyEntity.ShoppingTrolley d : shoppingTrolleyEntitiesAll) {
                    d.setSelectCompile(cbSelectAllCompile.isChecked());
                    d.setSelectCompileGrouping(cbSelectAllCompile.isChecked());
                }
                slimAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.tv_affirm: {///跳转到下单
                // Checkout only goes ahead when ClickUtil.isValidClick() returns true.
                if (ClickUtil.isValidClick()) {
                    // A non-zero first-section count means checkout uses the first section, which
                    // needs a located address. Otherwise it falls back to the second section.
                    boolean toUsed = selectNum > 0 ? true : false;
                    if (!CApp.hasLocation && toUsed) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                        confirmDialog.setMessage("您的收货地址暂不支持1小时送达服务");
                        confirmDialog.setLeftButton("取消", () -> {
                            confirmDialog.dismiss();
                        });
                        confirmDialog.setRightButton("修改地址", () -> {
                            confirmDialog.dismiss();
                            ActivityLauncher.startActivity(SelectAddressMainActivity.class);
                        });
                        confirmDialog.show();
                        return;
                    }
                    List<ShoppingTrolleyEntity.ShoppingTrolley> cartGoods = new ArrayList<>();
                    if (toUsed) {
                        if (shoppingTrolleyEntities != null) {
                            cartGoods.addAll(shoppingTrolleyEntities);
                        }
                    } else if (shoppingTrolleyEntities2 != null) {
                        cartGoods.addAll(shoppingTrolleyEntities2);
                    }
                    // Only items with isSelectGoods 1 go into the order JSON. An empty result
                    // means nothing is selected, and checkout stops.
                    String commodityInfo = getCommodityInfo(cartGoods);
                    if (TextUtils.isEmpty(commodityInfo)) {
                        ToastUtils.showToast("您还没有选择商品哦");
                        return;
                    }
                    String replaceGoods = "";
                    for (ShoppingTrolleyEntity.ShoppingTrolley d : cartGoods) {
                        // A selected item with no stock blocks checkout with a toast instead of
                        // being dropped silently.
                        if ((d.getIsSelectGoods() == 1) && (d.getCommodityInventoryQuantity() == 0)) {
                            ToastUtils.showToast("您选择部分商品,该区域无货");
                            return;
                        }
                        // Event 9 replacement goods are passed only when they have a product id
                        // and isStock 1. Their crg_id values are comma-joined, and an id already
                        // present as a whole entry of the joined string is skipped.
                        if (d.getEventTypeId() == 9 && d.getAlreadyReplaceGoods() != null && !TextUtils.isEmpty(d.getAlreadyReplaceGoods().getProductid()) && d.getAlreadyReplaceGoods().getIsStock() == 1) {
                            if ((replaceGoods + ",").indexOf("," + d.getAlreadyReplaceGoods().getCrg_id() + ",") == -1) {
                                replaceGoods = replaceGoods + "," + d.getAlreadyReplaceGoods().getCrg_id();
                            }
                        }
                    }
                    // The joined list starts with a comma, which is removed here. For example,
                    // crg_ids 7, 7, 8 build ",7,8" and become "7,8".
                    String finalReplaceGoods = replaceGoods.replaceFirst(",", "");
                    boolean finalToUsed = toUsed;
                    ActivityLauncher.startActivity(SubmitOrderActivity.class, new ActivityLauncher.IntentCallback() {
                        @Override
                        public void with(Intent intent) {
                            // SubmitOrderActivity receives the order JSON, the replacement list,
                            // an order-source flag of "1" and which section is being checked out.
                            intent.putExtra("commodityInfo", commodityInfo).putExtra("replaceGoods", finalReplaceGoods).
                                    putExtra("shoppingCartOrder", "1").putExtra("isO2O", finalToUsed);
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * Builds a JSON array of {commodityID, quantity} for selected items only. It returns an empty
     * string for null, empty or no-selection input, and callers treat that as "nothing chosen".
     */
    private String getCommodityInfo(List<ShoppingTrolleyEntity.ShoppingTrolley> data) {
        String info = "";
        if (data != null && data.size() > 0) {
            List<commodityInfo> commodityInfos = new ArrayList<>();
            for (ShoppingTrolleyEntity.ShoppingTrolley d : data) {
                if (d.getIsSelectGoods() == 1) {///选中
                    commodityInfo commodityInfo = new commodityInfo();
                    commodityInfo.setCommodityID(d.getCommodityID());
                    commodityInfo.setCommodityQuantity(d.getCommodityQuantity() + "");
                    commodityInfos.add(commodityInfo);
                }
            }
            if (commodityInfos.size() > 0) {
                info = JsonUtils.toJson(commodityInfos);
            }
        }
        return info;
    }

    /**
     * Comma-joins IDs of in-stock items only. For example, items a (stock 2), b (stock 0) and c
     * (stock 1) give "a,c". No stock at all gives an empty string.
     */
    private String getHaveCommodityID(List<ShoppingTrolleyEntity.ShoppingTrolley> data) {///有库存的商品Id
        String ids = "";
        for (ShoppingTrolleyEntity.ShoppingTrolley d : data) {
            if (d.getCommodityInventoryQuantity() > 0) {
                ids = ids + "," + d.getCommodityID();
            }
        }
        return !TextUtils.isEmpty(ids) ? ids.replaceFirst(",", "") : ids;
    }

    /**
     * A section counts as all-selected when every in-stock item is selected and at least one is.
     * An all-out-of-stock section gives selectedNum 0 and so returns false.
     */
    private boolean isSelectGrouping(List<ShoppingTrolleyEntity.ShoppingTrolley> data) {///分组是否全选
        int total = data == null ? 0 : data.size();
        int selectedNum = 0;
        int outOfStock = 0;
        for (ShoppingTrolleyEntity.ShoppingTrolley d : data) {
            if (d.getCommodityInventoryQuantity() == 0) {
                outOfStock++;
                continue;
            }
            if (d.getIsSelectGoods() == 1) {
                selectedNum++;
            }
        }
        return outOfStock + selectedNum == total && selectedNum != 0;
    }

    /**
     * Sets isSelectGoods on in-stock items only, so out-of-stock items stay at 0 as the list
     * callbacks left them. A null list is ignored.
     */
    private void setSelect(List<ShoppingTrolleyEntity.ShoppingTrolley> data, int isSelect) {///有库存的商品设置选中状态
        if (data == null) {
            return;
        }
        for (ShoppingTrolleyEntity.ShoppingTrolley d : data) {
            if (d.getCommodityInventoryQuantity() > 0) {
                d.setIsSelectGoods(isSelect);
            }
        }
    }

    /**
     * Latest recommendations from getResRecommndView. setContent splits them into pairs on each
     * rebuild.
     */
    List<RecommendDIY.Recommend> resRecommendProductEntity;

    @Override
    public void getResRecommndView(List<RecommendDIY.Recommend> resRecommendProductEntities) {
        resRecommendProductEntity = resRecommendProductEntities;
        setContent();

    }

    /**
     * First section's items in grouped order, replaced on every cartListView. Null until the first
     * answer arrives.
     */
    List<ShoppingTrolleyEntity.ShoppingTrolley> shoppingTrolleyEntities;
    List<ShoppingTrolleyEntity.ShoppingTrolley> shoppingTrolleyEntities2;

    /**
     * The adapter's data, rebuilt by setContent in order: header and items of each section or a
     * "noData" string, then recommendation pairs.
     */
    List<Object> content = new ArrayList<>();

    /**
     * Rebuilds the whole adapter list from the current fields. It is called after every response,
     * mode change or clear. Because it reads both sections, the one that answers first shows
     * together with the other section's last known items.
     */
    private void setContent() {
        content.clear();
        shoppingTrolleyEntitiesAll.clear();
        // A header is added only for a non-empty section. It copies the first item's edit-group
        // flag and goods_type, which the header's checkbox handlers use to pick the section.
        if (shoppingTrolleyEntities != null && shoppingTrolleyEntities.size() > 0) {
            shoppingTrolley.setPosition(12315);
            shoppingTrolley.setSelectCompileGrouping(shoppingTrolleyEntities.get(0).isSelectCompileGrouping());
            shoppingTrolley.setGoods_type(shoppingTrolleyEntities.get(0).getGoods_type());
            shoppingTrolleyEntitiesAll.add(shoppingTrolley);
            shoppingTrolleyEntitiesAll.addAll(shoppingTrolleyEntities);
        }
        if (shoppingTrolleyEntities2 != null && shoppingTrolleyEntities2.size() > 0) {
            shoppingTrolley2.setPosition(12315);
            shoppingTrolley2.setSelectCompileGrouping(shoppingTrolleyEntities2.get(0).isSelectCompileGrouping());
            shoppingTrolley2.setGoods_type(shoppingTrolleyEntities2.get(0).getGoods_type());
            shoppingTrolleyEntitiesAll.add(shoppingTrolley2);
            shoppingTrolleyEntitiesAll.addAll(shoppingTrolleyEntities2);
        }
        if (shoppingTrolleyEntitiesAll.size() > 0) {///有数据
            llAffirm.setVisibility(View.VISIBLE);
            content.addAll(shoppingTrolleyEntitiesAll);
            tvRight.setVisibility(View.VISIBLE);
            // The footer shown depends on the mode label: the checkout bar in "编辑" mode and the
            // edit bar otherwise.
            if ("编辑".equals(tvRight.getText().toString())) {
                llCompile.setVisibility(View.GONE);
                llAffirm.setVisibility(View.VISIBLE);
            } else {
                llCompile.setVisibility(View.VISIBLE);
                llAffirm.setVisibility(View.GONE);
            }
            // position2 is each row's index in the adapter, because content starts with exactly
            // these rows. The move-section handler animates from this index.
            for (int i = 0; i < shoppingTrolleyEntitiesAll.size(); i++) {
                shoppingTrolleyEntitiesAll.get(i).setPosition2(i);
                shoppingTrolleyEntitiesAll.get(i).getIsSelectGoods();
            }
            sizeAll = shoppingTrolleyEntitiesAll.size();
        } else {
            // An empty cart resets to checkout mode and hides the mode button and both footers, so
            // edit mode cannot remain active with no rows.
            tvRight.setText("编辑");
            tvRight.setVisibility(View.GONE);
            llCompile.setVisibility(View.GONE);
            llAffirm.setVisibility(View.GONE);
            List<Object> strings = new ArrayList<>();
            strings.add("noData");
            content.addAll(strings);
        }
        if (resRecommendProductEntity != null && resRecommendProductEntity.size() > 0) {
            recommendDIYS.clear();
            List<List<RecommendDIY.Recommend>> lists = partList(resRecommendProductEntity, 2);
            for (int i = 0; i < lists.size(); i++) {
                // Only the first pair is marked isTop, so the recommendation heading appears once.
                if (i == 0) {
                    recommendDIYS.add(new RecommendDIY(lists.get(i), true));
                } else {
                    recommendDIYS.add(new RecommendDIY(lists.get(i), false));
                }
            }
            content.addAll(recommendDIYS);

        }
        // Ends any pull-to-refresh animation. It is also reached when only one of the two sections
        // has answered.
        rfreshLayout.finishRefresh();
        slimAdapter.updateData(content);
    }

    /**
     * Cuts a list into chunks of subPartSize, with a shorter last chunk for any remainder. For
     * example, 5 items in chunks of 2 give [0,2), [2,4) and [4,5). The chunks are subList views of
     * the input. Null input or a size of 0 returns null.
     */
    public static <T> List<List<T>> partList(List<T> list, int subPartSize) {
        if (list == null) {
            return null;
        }
        if (subPartSize == 0) {
            return null;
        }
        List<List<T>> subs = new ArrayList();
        int size = list.size();
        int remainder = size % subPartSize;
        int subCount = size / subPartSize;
        for (int i = 0; i < subCount; i++) {
            List<T> sub = list.subList(0 + i * subPartSize, (i + 1) * subPartSize);
            subs.add(sub);
        }
        if (remainder > 0) {
            subs.add(list.subList(size - remainder, size));
        }
        return subs;
    }

    /**
     * Opens a quantity editor for one item. Input is kept between 0 and stock with the plus and
     * minus icons greyed at the limits. Confirming 0 asks to delete the item, and any other value
     * is sent to the presenter.
     */
    private void modificationNum(ShoppingTrolleyEntity.ShoppingTrolley data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.loading_dialog_style);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_shopping_trolleycompile_num, null);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        LinearLayout ll_minus = view.findViewById(R.id.ll_minus);
        LinearLayout ll_add = view.findViewById(R.id.ll_add);
        EditText et_quantity = view.findViewById(R.id.et_quantity);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        ImageView img_minus = view.findViewById(R.id.img_minus);
        ImageView img_add = view.findViewById(R.id.img_add);
        et_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Leading zeros are removed by parsing: "05" becomes "5". A value above stock is
                // replaced by stock, so with stock 3 typing "7" shows "3". Each setText call runs
                // this watcher again with the corrected text.
                if (!TextUtils.isEmpty(s.toString())) {///第一位不为0
                    if (s.toString().length() > 1 && s.toString().startsWith("0")) {
                        et_quantity.setText("" + Integer.parseInt(et_quantity.getText().toString()));
                    }
                    if (Integer.parseInt(s.toString()) > data.getCommodityInventoryQuantity()) {
                        et_quantity.setText(data.getCommodityInventoryQuantity() + "");
                    } else {
                        if (Integer.parseInt(s.toString()) == 0) {
                            img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                        } else {
                            img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hei);
                        }
                        if (Integer.parseInt(s.toString()) == data.getCommodityInventoryQuantity()) {
                            img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                        } else {
                            img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hei);
                        }
                    }
                    // Keeps the cursor at the end after any correction above.
                    et_quantity.setSelection(et_quantity.getText().toString().length());
                } else {///为空
                    img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                    img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                }
            }
        });
        ll_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus does nothing on empty text or "0", so the field never goes negative.
                if (!TextUtils.isEmpty(et_quantity.getText().toString()) && !"0".equals(et_quantity.getText().toString())) {
                    et_quantity.setText(Integer.parseInt(et_quantity.getText().toString()) - 1 + "");
                }
            }
        });
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    // Plus stops at stock and does nothing on empty text.
                    if (Integer.parseInt(et_quantity.getText().toString()) == data.getCommodityInventoryQuantity()) {

                    } else {
                        et_quantity.setText(Integer.parseInt(et_quantity.getText().toString()) + 1 + "");
                    }
                }
            }
        });
        // The starting value is set after the watcher is attached, so the watcher sets both icons
        // for it.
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
                // Confirm ignores empty text. A value of 0 needs a second confirmation before
                // delete, and only then do both dialogs close.
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {///是否有值
                    if (Integer.parseInt(et_quantity.getText().toString()) == 0) {///是否为0
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                        confirmDialog.setTitle("是否删除？");
                        confirmDialog.setLeftButton("否", () -> {
                            confirmDialog.dismiss();
                        });
                        confirmDialog.setRightButton("是", () -> {
                            presenter.deleteCommodityPresenter(data.getCommodityID(), data.getGoods_type());
                            confirmDialog.dismiss();
                            dialog.dismiss();
                        });
                        confirmDialog.show();
                    } else {///修改商品数量
                        presenter.compileCommodityQuantityPresenter(data.getCommodityID(), et_quantity.getText().toString(), data.getGoods_type() + "");
                        dialog.dismiss();
                    }
                }
            }
        });

    }


    @Override
    public void deleteCommodity() {
        presenter.cartListPresenter();
        presenter.btoccartList();
    }

    @Override
    public void selectCartState() {
        presenter.cartListPresenter();
        presenter.btoccartList();
    }

    @Override
    public void compileCommodityQuantityView() {
        presenter.cartListPresenter();
        presenter.btoccartList();
    }

    @Override
    public void updateReplaceGoods() {
        presenter.cartListPresenter();
        presenter.btoccartList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(String msg) {
        if ("clearData".equals(msg)) {
            if (shoppingTrolleyEntities != null) {
                shoppingTrolleyEntities.clear();
            }
            if (shoppingTrolleyEntities2 != null) {
                shoppingTrolleyEntities2.clear();
            }
            setContent();
        }
    }

    @Override
    public void collectListView(List<MyCollectItem> entity) {

    }

    @Override
    public void delResponseView() {
        ToastUtils.showToast("收藏成功");
    }
}
