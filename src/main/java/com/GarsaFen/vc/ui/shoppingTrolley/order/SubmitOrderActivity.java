/*
 * Runs the order confirmation screen for three flows: store delivery and store pickup when isO2O
 * is true, and express shipping when it is false. Most user changes (quantity, coupon, points, red
 * packet, swap item, pickup store, delivery time, courier, freight insurance) end in one of three
 * presenter preorder requests, chosen by isO2O and is_delivery. The matching view callback
 * (preOrderInfoDelivery, preOrderInfoPickup or preOrder) redraws the page and rebuilds the shared
 * fields that submission later sends: commodityInfoSubmit, goodsIds, separate_list, replaceGoods,
 * couponsID, addressID and the real-name values. subOrder and subOrderB2C run a chain of
 * required-input checks before calling the presenter; submitOrder and submitOrderB2C then open
 * payment or order details, or pass the problem goods to dialogHint. Most bottom sheets share the
 * single dialog field, so a callback such as getOrderCoupons reads its views from whichever sheet
 * was opened last.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.activitys.epidemic.EpidemicBean;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.apply.CommodityInfo;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.GoodsListBean;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.IOrderInfoView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoPresenter;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.SeparateListBean;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.lorriria.lib.util.JsonUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.idik.lib.slimadapter.SlimAdapter;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import android.widget.EditText;
import com.GarsaFen.vc.ui.shoppingTrolley.order.shop.GetGoodShopEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.DevFeeEntity;
import com.GarsaFen.vc.views.IdCardValidator;
import com.lorriria.lib.util.ResourceUtils;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.Huangou;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.ReplaceGooogsList;
import com.github.hujiaweibujidao.wava.Techniques;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import com.GarsaFen.vc.ui.shoppingTrolley.order.route_planning.RouteplanningActivity;
import com.lorriria.lib.util.PhoneUtils;
import java.text.DecimalFormat;
import android.content.Intent;
import com.GarsaFen.vc.common.util.ClickUtil;
import com.GarsaFen.vc.ui.activitys.epidemic.EpidemicActivity;
import com.GarsaFen.vc.ui.activitys.order.info.OrderInfoActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.GetZP;
import com.lorriria.lib.util.SpUtils;
import java.util.LinkedHashMap;
import java.util.Map;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyFragment;
import com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop.ExchangeShopActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.shop.GetShopActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.DiscountsAmountBean;
import com.GarsaFen.vc.views.ImgTextview;
import com.lorriria.lib.util.ScreenUtils;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import butterknife.ButterKnife;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.ui.shoppingTrolley.coupons.CouponsEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.AddInvoiceActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.InvoiceActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.InvoiceListEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressEntity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import butterknife.OnClick;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import android.text.SpannableStringBuilder;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;
import com.GarsaFen.vc.ui.mine.address.StringUtils;
import com.GarsaFen.vc.ui.mine.myCoupon.CounponFragment;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoPickup;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.getDevFee;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoDelivery;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import android.support.annotation.Nullable;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.GarsaFen.vc.ui.product.details.ProductCartNumBean;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.MPayActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import android.widget.BaseAdapter;

/**
 * 订购订单
 */

public class SubmitOrderActivity extends BaseActivity<OrderInfoPresenter> implements IOrderInfoView {
    /**
     * Two of these adapters are used outside the method that creates them. adapter is the list
     * that dialogHint last built, and modificationNum2 redraws it after a typed quantity edit.
     * expressAdapter is rebuilt by each dialogSelectKuaidi call, and its item clicks redraw it to
     * move the single selection mark. huangouAdapter, shengriAdapter, youhuiAdapter and
     * shopAdapter are created once in bindEvent; after that they only receive new data from the
     * preorder callbacks.
     */
    private SlimAdapter adapter, huangouAdapter, shengriAdapter, youhuiAdapter,shopAdapter,expressAdapter;
    @BindView(R.id.list_huangou)
    RecyclerView listHuangou;
    @BindView(R.id.ll_huangou)
    LinearLayout llHuangou;
    /**
     * Tapping the freight info icon takes the same branch of onViewClicked as tapping the freight
     * title: both open the freight rule popup.
     */
    @BindView(R.id.iv_yunfei)
    ImageView ivYunfei;
    @BindView(R.id.myListView)
    RecyclerView listCommodity;
    @BindView(R.id.youhuiListView)
    EasyRecyclerView youhuiListView;
    @BindView(R.id.youhuiListViewshengri)
    EasyRecyclerView youhuiListViewshengri;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_yunfei_xianjia)
    TextView tvYunfeiXianjia;
    @BindView(R.id.tv_yunfei_yuanjia)
    TextView tvYunfeiYuanjia;
    @BindView(R.id.tv_yunfei_title)
    TextView tvYunfeiTitle;
    @BindView(R.id.tv_yunfei_shuoming)
    TextView tvYunfeiShuoming;
    @BindView(R.id.tv_zongyouhui)
    TextView tvZongyouhui;
    @BindView(R.id.ll_yunfei_shuoming)
    LinearLayout llYunfeiShuoming;
    @BindView(R.id.ll_yunfei)
    LinearLayout llYunfei;
    @BindView(R.id.tv_now_go)
    TextView tvNowGo;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_send_time2)
    TextView tvSendTime2;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.tv_money4)
    TextView tvMoney4;
    @BindView(R.id.tv_zongyouhui1)
    TextView tvZongyouhui1;
    @BindView(R.id.img_tuijian)
    ImageView imgTuijian;
    @BindView(R.id.img_youhui)
    ImageView imgYouhui;
    @BindView(R.id.img_shengriyouhui)
    ImageView img_shengriyouhui;
    /**
     * Only wired up in express mode. Toggling it sets is_freight_insurance to "1" or "0" and
     * requests a fresh preOrder. preOrder shows the row only when the response carries a positive
     * insurance amount, and both O2O callbacks hide it.
     */
    @BindView(R.id.cb_yunfeixian)
    CheckBox cbYunfeixian;
    @BindView(R.id.tv_yunfeixian)
    TextView tvYunfeixian;
    @BindView(R.id.ll_yunfeixian)
    LinearLayout ll_yunfeixian;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    /**
     * Not edited in place. Tapping it opens AddRemarkActivity with the current text, the edited
     * text comes back through request code 3, and both submit paths read it straight from this
     * view.
     */
    @BindView(R.id.et_remark)
    TextView etRemark;
    @BindView(R.id.ll_shengri)
    LinearLayout ll_shengri;
    @BindView(R.id.ll_yiqing)
    LinearLayout ll_yiqing;
    @BindView(R.id.ll_youhui)
    LinearLayout ll_youhui;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.cb_privacy)
    CheckBox cbPrivacy;

    /**
     * Submit bar. A preorder response that carries a freight start notice hides this bar and shows
     * tvDistributionExplain in its place, so no submit tap is possible until a later response
     * drops the notice.
     */
    @BindView(R.id.tv_submit_order)
    LinearLayout tvSubmitOrder;
    @BindView(R.id.ll_tijiao)
    LinearLayout ll_tijiao;
    @BindView(R.id.rl_youhui)
    LinearLayout rlYouhui;

    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;

    /**
     * Agreement box for pickup and service orders. subOrder stops with a toast while it is
     * unchecked; delivery and express submissions do not read it.
     */
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    /**
     * While this hint and llChufang are both visible, both submit paths stop and open the
     * prescription form. A successful return on request code 5 hides the hint, which unblocks
     * submission.
     */
    @BindView(R.id.tv_yongyaoren_tishi)
    TextView tvYongyaorenTishi;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.ll_yongyaoren)
    LinearLayout llYongyaoren;
    @BindView(R.id.ll_chufang)
    LinearLayout llChufang;

    @BindView(R.id.ll_fangshi_bg)
    LinearLayout llFangshiBg;
    @BindView(R.id.ll_shengriyouhui)
    LinearLayout ll_shengriyouhui;

    @BindView(R.id.tv_shengriyouhui)
    TextView tv_shengriyouhui;


    /**
     * Points toggle. jifendixian shows its row only when the response reports more than zero
     * points; when it hides the row it also forces use_point to "0".
     */
    @BindView(R.id.cb_jifendixian)
    CheckBox cb_jifendixian;
    @BindView(R.id.ll_jifendixian)
    LinearLayout ll_jifendixian;
    /**
     * Red packet toggle. Each callback shows it only when the bonus is non-empty and subZeroAndDot
     * of the bonus is not "0". A change sets use_bonus and re-requests the preorder for the
     * current mode.
     */
    @BindView(R.id.cb_hongbaodikou)
    CheckBox cb_hongbaodikou;
    @BindView(R.id.ll_hongbaodikou)
    LinearLayout ll_hongbaodikou;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    /**
     * Shop or warehouse groups from the last preorder response; each group holds its goods and a
     * shop_info. A pickup store change edits this list in place and re-serialises it into
     * separate_list, and the payment handoff reads its size to tell split orders apart.
     */
    private List<SeparateListBean> separateListBeans;

    @BindView(R.id.ll_ziqu)
    LinearLayout llZiqu;
    @BindView(R.id.ll_daojia)
    LinearLayout llDaojia;
    /**
     * This view moves between two parents. It sits inside llPeisongdaojia in delivery mode and at
     * index 1 of ll_parent in pickup mode. Each move removes it from its current parent first,
     * because Android throws IllegalStateException when a view that still has a parent is added to
     * another one.
     */
    @BindView(R.id.tv_stores_number)
    TextView tvStoresNumber;
    @BindView(R.id.tv_peisong)
    TextView tvPeisong;
    @BindView(R.id.ll_peisong)
    LinearLayout llPeiSong;
    @BindView(R.id.ll_send_time)
    LinearLayout llSendTime;
    @BindView(R.id.ll_peisongdaojia)
    LinearLayout llPeisongdaojia;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_ziquxieyi)
    LinearLayout ll_ziquxieyi;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.tv_yongyaoren)
    TextView tvYongyaoren;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Address strip at the bottom. setBottomAddress shows it while the real address row is
     * scrolled out of sight, in delivery mode only.
     */
    @BindView(R.id.tv_address_bottom)
    TextView tv_address_bottom;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Prompt shown when there is no address. Both submit paths test its visibility before any
     * other check, and when it is visible they open the address picker instead of submitting.
     */
    @BindView(R.id.ll_address2)
    LinearLayout llAddress2;
    @BindView(R.id.tv_distribution_explain)
    TextView tvDistributionExplain;
    /**
     * Spacer whose height bindEvent sets to the status bar height. It offsets the negative top
     * margin that init puts on mRootView, so the page content starts below the status bar.
     */
    @BindView(R.id.v_status_bar_height)
    View vStatusBarHeight;
    @BindView(R.id.tv_yiqing)
    TextView tv_yiqing;
    /**
     * Page scroll view. It stays hidden until the first preorder response arrives; each callback
     * makes it and ll_tijiao visible. In delivery mode, its scroll events drive the bottom address
     * strip.
     */
    @BindView(R.id.content)
    ScrollView content;
    @BindView(R.id.mRootView)
    RelativeLayout mRootView;

    /**
     * These point into the coupon sheet opened by dialogCoupons. getOrderCoupons assigns them, and
     * taps in the coupon list write the selected count and amount through them.
     */
    private TextView tv_money;
    private TextView tv_num;

    long cp_id;
    /**
     * Set once the coupon sheet has been opened. Until then, submission opens the sheet instead of
     * sending the order whenever no coupon is chosen and at least one coupon is usable.
     */
    private boolean isClickCoupons;
    /**
     * Payable total from the last preorder response. After a successful submit, an empty value or
     * one not above zero skips payment. The courier fee request also sends it.
     */
    private String totalMoney;
    /**
     * JSON array of {id, quantity, activeId, eventTypeId} built from orderGoodsList by each of the
     * three preorder callbacks and sent with the order. subOrder sets it to null when a gift
     * package is being ordered.
     */
    private String commodityInfoSubmit;
    /**
     * Starts as CApp.cityName. Each preorder response then replaces it, with an empty string when
     * the response has no address, and the address picker replaces it on request code 1. An empty
     * value blocks delivery submission and the courier fee request.
     */
    private String addressID = CApp.cityName;
    /**
     * Sent as "0" with every O2O submission; nothing in this class assigns it again.
     */
    private String paymentID = "0";
    /**
     * "1" means delivery to the door and "0" means store pickup; service orders also use "0". It
     * only matters when isO2O is true, where it picks which O2O preorder request runs and which
     * separate-list JSON is submitted.
     */
    private String is_delivery = "1";
    /**
     * Which coupon tab the list adapter is drawing. 0 is the usable tab, whose rows can be
     * selected; 1 is the unusable tab, whose rows are greyed out and show a reason. The radio
     * group in getOrderCoupons sets it before it swaps in the adapter.
     */
    private int mType = 0;
    private String type;
    /**
     * dialog is shared by the coupon, hint, pickup-time, delivery-time, real-name and courier
     * sheets, so opening one replaces the reference to the previous one. getOrderCoupons reads its
     * views from it, so the coupon sheet must still be the latest sheet when the coupon list
     * arrives. storeDialog is kept separately for the shop detail sheet.
     */
    private BottomDialog dialog, storeDialog;
    /**
     * Usable and unusable coupon counts from the last preorder response. couponsNum1 drives the "N
     * usable" label and the coupon-first rule at submission; both counts appear in the coupon tab
     * titles.
     */
    private int couponsNum1, couponsNum2;
    private String couponsID, invoiceID;
    /**
     * JSON list of {title, quantity, shipping_id}. preOrder builds it from orderGoodsList, and the
     * courier fee request sends it together with totalMoney and addressID.
     */
    private String getDevFeecommodityInfo;
    /**
     * Main goods of the order: entries with goodsType 1 and is_replace other than 1, taken from
     * all shop groups. These are the same bean objects the shop list draws, so the quantity
     * buttons change them directly before changeGoodsNums serialises them. dialogHint replaces
     * this list with the list the server returns.
     */
    private List<GoodsListBean> orderGoodsList = new ArrayList<>();
    /**
     * Every goods entry from every shop group. upDataGoodsList gathers it and then filters it into
     * orderGoodsList.
     */
    private List<GoodsListBean> orderGoodsListSub = new ArrayList<>();
    /**
     * Set to "1" or "0" by the privacy checkbox, starting at "1". Both kinds of submission send
     * it.
     */
    private String isPrivacy = "1";
    /**
     * Courier for an express order. Every preOrder response overwrites it with the server's value,
     * and confirming the courier sheet sets it. An empty value or "0" blocks subOrderB2C.
     */
    private String express_id;
    /**
     * Id of the epidemic purchase registration, returned on request code 6. While the registration
     * row is visible, an empty value sends both submit paths to the registration page.
     */
    private String er_id;
    /**
     * Comma-joined ids from orderGoodsList, for example "11,12". It is passed to the prescription
     * form.
     */
    private String goodsIds;
    private String hospitalType;
    private String id_card;
    private String real_name;
    private String daodianmendians;
    /**
     * osSn is a list of store ids with a comma in front of each, such as ",S1,S2", built by
     * upDataGoodsList; the coupon request drops its first comma. replaceGoods is a comma-joined
     * list of chosen swap item ids, such as "3,9". deliveryTime is the chosen "HH:mm" delivery
     * slot, or empty when the send-now choice is active.
     */
    private String osSn, replaceGoods = "", deliveryTime;
    private String shoppingCartOrder;
    private EpidemicBean.RegisterListBean registerListBean, registerListBean1;
    /**
     * "0" on the first attempt. It becomes "1" when the user accepts the server message in
     * dialogHint and the order is sent again.
     */
    private String resubmit = "0";
    private String peopel_info;
    /**
     * Read from the delivery response only. A value of "2" stops the pickup tab from switching
     * modes.
     */
    private String store_pickup;
    /**
     * sim holds the current or base time as "HH:mm" while the time lists are built. weight comes
     * back from the prescription form. separate_list is the pickup group JSON and
     * separate_list_psdj the delivery group JSON. shop_business_hours_intersect is the "HH:mm -
     * HH:mm" window that both dialogSendTime and preOrderInfoDelivery parse.
     */
    private String sim, weight, separate_list, separate_list_psdj, shop_business_hours_intersect;
    /**
     * Points flag: "1" to use points and "0" not to. It starts at "1" and is sent with every O2O
     * preorder and submission.
     */
    private String use_point = "1";
    /**
     * Red packet flag, "1" or "0", starting at "1". Unlike use_point, it is also sent with the
     * express preorder and express submission.
     */
    private String use_bonus = "1";
    private int isEpidemicGoods;
    /**
     * "1" while the express freight insurance box is checked, otherwise "0".
     */
    private String is_freight_insurance = "0";
    private List<String> file_path;
    private String patient_id;
    private String patient_info;
    private List<String> symptom_arr;
    private List<String> files;
    /**
     * Gift package id from the intent. While it is set, the goods list shows only greyed counter
     * icons and attaches no quantity actions, and subOrder sends no commodityInfoSubmit.
     * dialogHint clears it when the user accepts adjusted quantities.
     */
    private String giftPackageId;
    private LatLng latLng;
    /**
     * hour and m are scratch values shared by both time-sheet builders and by the initial delivery
     * time text; each of those methods sets them before reading them.
     */
    private int hour;
    private int m;
    /**
     * Becomes true after the first express or delivery response has been handled. The donghua
     * animation therefore plays at most once, and only when that first response carried an
     * address.
     */
    private boolean firsrAn;
    /**
     * Read from the intent, with true as the default. True selects the store delivery and pickup
     * flow, false the express flow, and almost every request and submit branch checks it.
     */
    private boolean isO2O;
    /**
     * Service orders use the pickup flow; this flag changes the wording of the final confirmation.
     */
    private boolean isService;
    /**
     * Confirmation text for express orders, built by preOrder from the store name and delivery
     * interval.
     */
    private String b2cShowMsg;
    private Set<Integer> choose;
    private String isVideo;
    /**
     * Goods JSON sent with preorder and coupon requests. It starts from the intent, and
     * changeGoodsNums and dialogHint rewrite it as {id, quantity} pairs. It is kept separate from
     * commodityInfoSubmit, which the callbacks build for submission.
     */
    private String commodityInfo;

    // 按当前商品数量重新请求预下单信息
    private void changeGoodsNums() {
        // Quantities come from orderGoodsList, whose beans the quantity buttons have just changed.
        // For example, two goods with quantities 2 and 1 give a two-entry list.
        List<CommodityInfo> list = new ArrayList<>();
        for (GoodsListBean bean : orderGoodsList) {
            list.add(new CommodityInfo(bean.getGoodsId(), bean.getQuantity() + ""));
        }
        // With no main goods, the previous commodityInfo is kept rather than replaced by an empty
        // array.
        if (list.size() > 0) {
            commodityInfo = JsonUtils.toJson(list);
        }
        // The same three-way routing appears throughout the class: O2O delivery, O2O pickup, or
        // express. Each request carries the current coupon, gift package, swap item and discount
        // flags, so the response reflects all of them together.
        if (isO2O) {
            if ("1".equals(is_delivery)) {
                presenter.preOrderInfoDelivery(couponsID, commodityInfo, giftPackageId,
                        addressID, replaceGoods, use_point,
                        use_bonus, deliveryTime);
            } else {
                presenter.preOrderInfoPickup(couponsID, commodityInfo, giftPackageId,
                        separate_list, replaceGoods, use_point, use_bonus);
            }
        } else {
            presenter.preOrder(couponsID, commodityInfo,
                    addressID,
                    express_id, is_freight_insurance,
                    giftPackageId,
                    replaceGoods,
                    use_bonus);
        }

    }

    //选择优惠券
    private void dialogCoupons() {
        // Marks the coupon sheet as seen, so the coupon-first step in both submit paths does not
        // reopen it on the next submit.
        isClickCoupons = true;
        dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_order_select_coupons, Gravity.BOTTOM);
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // The sheet is four fifths of the display height; for example, 1600 px on a screen 2000 px
        // tall.
        layoutParams.height = getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
        linearLayout.setLayoutParams(layoutParams);
        // getOrderCoupons fills the sheet when the list arrives. osSn comes from upDataGoodsList,
        // so a preorder response must have arrived before this call. The mode arguments are "1"
        // for O2O and "2" for express, then "1" for delivery and "2" for pickup.
        presenter.getOrderCoupons(commodityInfo, addressID, osSn.replaceFirst(",", ""), giftPackageId,
                isO2O ? "1" : "2",
                !"1".equals(is_delivery) ? "2" : "1", replaceGoods);
    }//礼包id

    /**
     * Handles a submission the server did not accept. Goods that are sold out, short of stock or
     * over a purchase limit are listed with adjustable quantities. If there are no such goods, the
     * server message is offered as a continue-anyway prompt; if there is no message either, the
     * screen closes.
     */
    private void dialogHint(List<GoodsListBean> orderGoodsNoList, final String message) {
        // From here on, orderGoodsList is the server's list, so the confirm handler adjusts and
        // resends those goods.
        orderGoodsList = orderGoodsNoList;
        final List<GoodsListBean> demoGoodsList = new ArrayList<>();//缺货、库存不足或限购的商品list
        if (orderGoodsNoList != null && orderGoodsNoList.size() > 0) {
            for (GoodsListBean g : orderGoodsNoList) {
                // A good passes only when it has stock, is within its limit (getDays() is 0 or
                // less, or the quantity is not above overNmu), and asks for no more than the
                // stock. For example, inventory 3 with quantity 5 fails, while inventory 10 with
                // quantity 2 and overNmu 5 passes.
                if (!(g.getInventory() != 0 && (g.getDays() <= 0 || g.getQuantity() <= g.getOverNmu()) && g.getQuantity() <= g.getInventory())) {
                    demoGoodsList.add(g);
                }
            }
        }
        if (demoGoodsList.size() > 0) {
            // Each failing good gets a type2 code and a starting and maximum count. 0 means sold
            // out; 1 means short of stock, capped at the inventory; 2 means over the purchase
            // limit, capped at overNmu. no counts goods left with nothing buyable. For example,
            // inventory 10, days 2, overNmu 2 and quantity 4 give type2 2 with numNow 2.
            int no = 0;
            for (GoodsListBean g : demoGoodsList) {
                if (g.getInventory() == 0) {
                    //down货
                    g.setType2(0);
                    no++;
                } else if (g.getDays() <= 0 || g.getQuantity() <= g.getOverNmu()) {
                    //库存不足
                    g.setType2(1);
                    g.setNumMax(g.getInventory());
                    g.setNumNow(g.getInventory());
                    if (g.getInventory() == 0) no++;
                } else {
                    //限制购买
                    g.setType2(2);
                    g.setNumMax(g.getOverNmu());
                    g.setNumNow(g.getOverNmu());
                    if (g.getOverNmu() == 0) no++;
                }
            }
            dialog = new BottomDialog(SubmitOrderActivity.this, R.style.AlertNoActionBar, R.layout.view_order_hint, Gravity.CENTER);
            // Rows follow type2. Sold-out rows show the sold-out mark and no counter; the other
            // two kinds show a counter capped at the inventory (type 1) or overNmu (type 2), with
            // a floor of 1. Counter taps only change numNow and redraw the list; nothing is sent
            // until confirm.
            adapter = SlimAdapter.create()
                    .register(R.layout.item_order_hint, new SlimInjector<GoodsListBean>() {
                        @Override
                        public void onInject(final GoodsListBean data, IViewInjector holder) {
                            ImageView imgPic = (ImageView) holder.findViewById(R.id.img_pic);
                            ImageOptions options = ImageOptions.of(StringUtils2.normalizeUrl(data.getImg()));
                            options.placeholder(R.mipmap.zhanwei2);
                            ImageLoader2.load(SubmitOrderActivity.this, imgPic, options);
                            holder.text(R.id.tv_title, data.getTitle());
                            if (data.getType2() == 0) {
                                holder.visible(R.id.img_no);
                                holder.gone(R.id.tv_explain);
                                holder.gone(R.id.ll_num);
                                holder.textColor(R.id.tv_title, Color.parseColor("#ACACAC"));
                            } else if (data.getType2() == 1) {
                                holder.gone(R.id.img_no);
                                holder.gone(R.id.tv_explain);
                                holder.visible(R.id.ll_num);
                                holder.textColor(R.id.tv_title, Color.parseColor("#ACACAC"));
                                // The minus icon greys out at 1 and the plus icon at the cap,
                                // matching the limits the click handlers enforce.
                                if (data.getNumNow() < 2) {
                                    holder.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian);
                                } else {
                                    holder.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian_hei);
                                }
                                if (data.getNumNow() == data.getInventory()) {
                                    holder.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia_hui);
                                } else {
                                    holder.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia);
                                }
                                holder.clicked(R.id.img_minus, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (data.getNumNow() > 1) {
                                            data.setNumNow(data.getNumNow() - 1);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                                holder.clicked(R.id.img_add, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (data.getNumNow() < data.getInventory()) {
                                            data.setNumNow(data.getNumNow() + 1);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            } else {
                                holder.gone(R.id.img_no);
                                holder.visible(R.id.ll_num);
                                holder.textColor(R.id.tv_title, Color.parseColor("#2E2E2D"));
                                if (TextUtils.isEmpty(data.getDesc())) {
                                    holder.gone(R.id.tv_explain);
                                } else {
                                    holder.visible(R.id.tv_explain);
                                    holder.text(R.id.tv_explain, data.getDesc());
                                }
                                if (data.getNumNow() < 2) {
                                    holder.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian);
                                } else {
                                    holder.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian_hei);
                                }
                                if (data.getNumNow() == data.getOverNmu()) {
                                    holder.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia_hui);
                                } else {
                                    holder.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia);
                                }
                                holder.clicked(R.id.img_minus, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (data.getNumNow() > 1) {
                                            data.setNumNow(data.getNumNow() - 1);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                                holder.clicked(R.id.img_add, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (data.getNumNow() < data.getOverNmu()) {
                                            data.setNumNow(data.getNumNow() + 1);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                            // Tapping the number opens modificationNum2, which limits the typed
                            // value to numMax and redraws this same adapter field.
                            holder.text(R.id.et_quantity, data.getNumNow() + "");
                            holder.clicked(R.id.et_quantity, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    modificationNum2(data);
                                }
                            });
                        }
                    });
            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearLayout);
            TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            final TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            adapter.updateData(demoGoodsList);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) dialog.dismiss();
                }
            });
            // When every returned good counts as unbuyable, the confirm button gets the
            // back-to-cart text, and its click then takes the branch that leaves for the cart.
            if (orderGoodsNoList != null && orderGoodsNoList.size() == no) {
                tv_confirm.setText("返回购物车");
            }
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares the button text with the layout's OK text. Any other text means
                    // going back to the cart.
                    if ("确定".equals(tv_confirm.getText().toString())) {
                        // Adjusted goods are resent as ordinary goods, so the gift package id is
                        // dropped.
                        if (!TextUtils.isEmpty(giftPackageId)) {
                            giftPackageId = "";
                        }
                        if (orderGoodsList != null && orderGoodsList.size() > 0) {
                            // Sold-out goods are flagged noGoods and left out of the rebuilt list;
                            // the others take the quantity the user settled on. For example, good
                            // A (sold out) and good B (numNow 2) leave commodityInfo with one
                            // entry: B with quantity 2.
                            for (int i = orderGoodsList.size() - 1; i >= 0; i--) {
                                for (GoodsListBean g : demoGoodsList) {
                                    if (g.getGoodsId().equals(orderGoodsList.get(i).getGoodsId())) {
                                        if (g.getType2() == 0) {
                                            orderGoodsList.get(i).setNoGoods(true);
                                        } else {
                                            orderGoodsList.get(i).setQuantity(g.getNumNow());
                                        }
                                    }
                                }
                            }
                            List<commodityInfo> na = new ArrayList<>();
                            for (GoodsListBean g : orderGoodsList) {
                                if (!g.isNoGoods()) {
                                    commodityInfo n = new commodityInfo();
                                    n.setCommodityID(g.getGoodsId());
                                    n.setCommodityQuantity(g.getQuantity() + "");
                                    na.add(n);
                                }
                            }
                            commodityInfo = JsonUtils.toJson(na);
                            if (isO2O) {
                                if ("1".equals(is_delivery)) {
                                    presenter.preOrderInfoDelivery(couponsID, commodityInfo, giftPackageId, addressID, replaceGoods, use_point, use_bonus, deliveryTime);
                                } else {
                                    presenter.preOrderInfoPickup(couponsID, commodityInfo, giftPackageId, separate_list, replaceGoods, use_point, use_bonus);
                                }
                            } else {
                                presenter.preOrder(couponsID, commodityInfo, addressID, express_id, is_freight_insurance, giftPackageId, replaceGoods, use_bonus);
                            }
                        } else {
                            // No goods are left to resend, so the app returns to the cart:
                            // MainActivity starts, the "goCar" event is posted, and this screen
                            // closes.
                            ActivityLauncher.startActivity(MainActivity.class);
                            EventBus.getDefault().post("goCar");
                            finish();
                        }
                        if (dialog != null) dialog.dismiss();
                    } else {
                        // Back-to-cart path, taken when the button shows something other than the
                        // OK text.
                        ActivityLauncher.startActivity(MainActivity.class);
                        EventBus.getDefault().post("goCar");
                        finish();
                    }
                }
            });
        } else {
            // No problem goods, but the server sent a message. Confirming sets resubmit to "1" and
            // runs the submit path for the current mode again, so every client-side check is
            // repeated.
            if (!TextUtils.isEmpty(message)) {
                final ConfirmDialog confirm = new ConfirmDialog(SubmitOrderActivity.this);
                confirm.setTitle(message);
                confirm.setNoOnClickListener("取消", new ConfirmDialog.OnNoClickListener() {
                    @Override
                    public void onNoClick() {
                        confirm.dismiss();
                    }
                });
                confirm.setYesOnClickListener("继续下单", new ConfirmDialog.OnYesClickListener() {
                    @Override
                    public void onYesClick() {
                        confirm.dismiss();
                        resubmit = "1";
                        if (isO2O) {
                            subOrder();
                        } else {
                            subOrderB2C();
                        }
                    }
                });
                confirm.show();
            } else {
                // Neither problem goods nor a message came back, so the screen closes with an
                // error toast.
                ToastUtils.showToast("系统错误，请重新提交订单");
                finish();
            }
        }
    }

    // 选择取货时间
    private void dialogQuHuoTime(String timeslot, TextView textView, GetGoodShopEntity shopInfoBean) {
        // Builds the pickup time sheet for one store from its hours. An empty value stops here
        // with a toast; otherwise the value must have the form "HH:mm - HH:mm", because parsing
        // below splits it on " - " and ":".
        if (TextUtils.isEmpty(timeslot)) {
            ToastUtils.showToast("获取门店营业时间失败，请联系客服");
            return;
        }
        dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_order_select_send_time, Gravity.BOTTOM);
        //选择时间弹框
        ImageView img_close = dialog.findViewById(R.id.img_close);
        TextView tv_date = dialog.findViewById(R.id.tv_date);
        TextView tv_date2 = dialog.findViewById(R.id.tv_date2);

        final EasyRecyclerView list_time = dialog.findViewById(R.id.list_time);

        if (!TextUtils.isEmpty(timeslot)) {

            // The opening hour and minute, and the closing hour and minute, serve both as the
            // in-hours test and as the loop bounds below.
            String starTime = timeslot.split(" - ")[0];
            String endTime = timeslot.split(" - ")[1];

            int hourMin = Integer.parseInt(starTime.split(":")[0]);
            int munrMin = Integer.parseInt(starTime.split(":")[1]);

            int hourMax = Integer.parseInt(endTime.split(":")[0]);
            int munrMax = Integer.parseInt(endTime.split(":")[1]);

            String endTime2 = timeslot.split(" - ")[1];
            int hourEnd = Integer.parseInt(endTime2.split(":")[0]);
            int munrEnd = Integer.parseInt(endTime2.split(":")[1]);

            // During store hours the list starts from the current time. Outside store hours it
            // starts from the opening time, which then also becomes the text of sim.
            final List<String> times = new ArrayList();
            final List<String> times2 = new ArrayList();
            times.clear();
            times2.clear();
            //判断当前时间是否在当前营业时间内
            if (isCurrentInTimeScope(hourMin, munrMin, hourMax, munrMax)) {//在营业时间内
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                Date curDate = new Date();
                sim = sdf.format(curDate);
                hour = Integer.parseInt(sim.split(":")[0]);
                m = Integer.parseInt(sim.split(":")[1]);
            } else {//不在营业时间
                sim = starTime;
                hour = Integer.parseInt(sim.split(":")[0]);
                m = Integer.parseInt(sim.split(":")[1]);
            }
            // Rounds the minute up to the next quarter hour. Minute 0 stays :00, 1-15 becomes :15,
            // 16-30 :30, 31-45 :45, and 46-59 moves to the next hour. For example, 10:07 becomes
            // 10:15 and 10:50 becomes 11:00.
            String surplusOfTime = "";
            if (m < 1) {
                surplusOfTime = hour + ":00";
            } else if (m < 16) {
                surplusOfTime = hour + ":15";
            } else if (m < 31) {
                surplusOfTime = hour + ":30";
            } else if (m < 46) {
                surplusOfTime = hour + ":45";
            } else {
                surplusOfTime = (hour + 1) + ":00";
            }

            int surplusOfTimeAM = Integer.parseInt(surplusOfTime.split(":")[0]);
            int surplusOfTimePM = Integer.parseInt(surplusOfTime.split(":")[1]);
            String dateStr = "";
            // Comparing the two times as integers with the colon removed separates a same-day
            // window from one that runs past midnight. "09:00 - 21:30" gives 900 < 2130; "22:00 -
            // 02:00" gives 2200 > 200.
            if (Integer.parseInt(timeslot.split(" - ")[0].replace(":", "")) < Integer.parseInt(timeslot.split(" - ")[1].replace(":", ""))) {//在当日内
                // Every hour from the rounded start up to the closing hour gets four quarter-hour
                // slots, except the first hour, which starts at the rounded minute. For example, a
                // start of 10:15 adds 10:15, 10:30 and 10:45, then 11:00 onward.
                for (int i = surplusOfTimeAM; i < hourEnd; i++) {
                    if (i == surplusOfTimeAM) {
                        if (surplusOfTimePM == 0) {
                            times.add(i + ":00");
                            times.add(i + ":15");
                            times.add(i + ":30");
                            times.add(i + ":45");
                        } else if (surplusOfTimePM == 15) {
                            times.add(i + ":15");
                            times.add(i + ":30");
                            times.add(i + ":45");
                        } else if (surplusOfTimePM == 30) {
                            times.add(i + ":30");
                            times.add(i + ":45");
                        } else if (surplusOfTimePM == 45) {
                            times.add(i + ":45");
                        }
                    } else {
                        times.add(i + ":00");
                        times.add(i + ":15");
                        times.add(i + ":30");
                        times.add(i + ":45");
                    }
                }
                // The closing hour gets only the quarters not after the closing minute. A closing
                // time of 21:20 adds 21:00 and 21:15; 21:50 adds all four.
                if (munrEnd < 15) {
                    times.add(hourEnd + ":00");
                } else if (munrEnd < 30) {
                    times.add(hourEnd + ":00");
                    times.add(hourEnd + ":15");
                } else if (munrEnd < 45) {
                    times.add(hourEnd + ":00");
                    times.add(hourEnd + ":15");
                    times.add(hourEnd + ":30");
                } else {
                    times.add(hourEnd + ":00");
                    times.add(hourEnd + ":15");
                    times.add(hourEnd + ":30");
                    times.add(hourEnd + ":45");
                }
            } else {//跨天
                // For a window past midnight, a base time at or after the opening time fills today
                // up to hour 24 and also builds a tomorrow list from 0:00 to closing. Any earlier
                // base time falls in the after-midnight part and fills only today. The "- 1" makes
                // the comparison inclusive, so a base time equal to the opening time counts.
                if (Integer.parseInt(sim.replace(":", "")) < 2400 && Integer.parseInt(sim.replace(":", "")) > Integer.parseInt(timeslot.split(" - ")[0].replace(":", "")) - 1) {//当前时间在开始营业之后、24点之前，同时列出次日的时间
                    for (int i = surplusOfTimeAM; i < 25; i++) {
                        if (i == surplusOfTimeAM) {
                            if (surplusOfTimePM == 0) {
                                times.add(i + ":00");
                                times.add(i + ":15");
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (surplusOfTimePM == 15) {
                                times.add(i + ":15");
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (surplusOfTimePM == 30) {
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (surplusOfTimePM == 45) {
                                times.add(i + ":45");
                            }
                        } else {
                            times.add(i + ":00");
                            times.add(i + ":15");
                            times.add(i + ":30");
                            times.add(i + ":45");
                        }
                    }
                    // Hour 24 stands in for midnight. Its :15 to :45 slots are removed here and
                    // 24:00 is removed after the branches, so today's list ends at 23:45.
                    if (times.indexOf("24:15") != -1) {
                        times.remove(times.indexOf("24:15"));
                    }
                    if (times.indexOf("24:30") != -1) {
                        times.remove(times.indexOf("24:30"));
                    }
                    if (times.indexOf("24:45") != -1) {
                        times.remove(times.indexOf("24:45"));
                    }

                    // Tomorrow's slots run from 0:00 up to the closing hour, built with the same
                    // quarter pattern as today's.
                    for (int i = 0; i < hourEnd; i++) {
                        if (i == surplusOfTimeAM) {
                            if (surplusOfTimePM == 0) {
                                times2.add(i + ":00");
                                times2.add(i + ":15");
                                times2.add(i + ":30");
                                times2.add(i + ":45");
                            } else if (surplusOfTimePM == 15) {
                                times2.add(i + ":15");
                                times2.add(i + ":30");
                                times2.add(i + ":45");
                            } else if (surplusOfTimePM == 30) {
                                times2.add(i + ":30");
                                times2.add(i + ":45");
                            } else if (surplusOfTimePM == 45) {
                                times2.add(i + ":45");
                            }
                        } else {
                            times2.add(i + ":00");
                            times2.add(i + ":15");
                            times2.add(i + ":30");
                            times2.add(i + ":45");
                        }
                    }
                    if (munrEnd < 15) {
                        times2.add(hourEnd + ":00");
                    } else if (munrEnd < 30) {
                        times2.add(hourEnd + ":00");
                        times2.add(hourEnd + ":15");
                    } else if (munrEnd < 45) {
                        times2.add(hourEnd + ":00");
                        times2.add(hourEnd + ":15");
                        times2.add(hourEnd + ":30");
                    } else {
                        times2.add(hourEnd + ":00");
                        times2.add(hourEnd + ":15");
                        times2.add(hourEnd + ":30");
                        times2.add(hourEnd + ":45");
                    }
                    // The tomorrow tab is shown only in this case, where a second list exists.
                    tv_date2.setVisibility(View.VISIBLE);

                } else {//当前时间在24点之后，配送时间为当日
                    for (int i = surplusOfTimeAM; i < hourEnd; i++) {
                        if (i == surplusOfTimeAM) {
                            if (surplusOfTimePM == 0) {
                                times.add(i + ":00");
                                times.add(i + ":15");
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (surplusOfTimePM == 15) {
                                times.add(i + ":15");
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (surplusOfTimePM == 30) {
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (surplusOfTimePM == 45) {
                                times.add(i + ":45");
                            }
                        } else {
                            times.add(i + ":00");
                            times.add(i + ":15");
                            times.add(i + ":30");
                            times.add(i + ":45");
                        }
                    }
                    if (munrEnd < 15) {
                        times.add(hourEnd + ":00");
                    } else if (munrEnd < 30) {
                        times.add(hourEnd + ":00");
                        times.add(hourEnd + ":15");
                    } else if (munrEnd < 45) {
                        times.add(hourEnd + ":00");
                        times.add(hourEnd + ":15");
                        times.add(hourEnd + ":30");
                    } else {
                        times.add(hourEnd + ":00");
                        times.add(hourEnd + ":15");
                        times.add(hourEnd + ":30");
                        times.add(hourEnd + ":45");
                    }
                }
            }
            // 24:00 is removed from today's list whichever branch ran.
            if (times.indexOf("24:00") != -1) {
                times.remove(times.indexOf("24:00"));
            }

            // Day labels use Calendar.DAY_OF_WEEK in GMT+8, where 1 is Sunday and 7 is Saturday.
            // mWay gets today's weekday name and dateStr tomorrow's.
            Calendar c = Calendar.getInstance();
            c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

            String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));

            if ("1".equals(mWay)) {
                mWay = "周日";
                dateStr = "周一";
            } else if ("2".equals(mWay)) {
                mWay = "周一";
                dateStr = "周二";
            } else if ("3".equals(mWay)) {
                mWay = "周二";
                dateStr = "周三";
            } else if ("4".equals(mWay)) {
                mWay = "周三";
                dateStr = "周四";
            } else if ("5".equals(mWay)) {
                mWay = "周四";
                dateStr = "周五";
            } else if ("6".equals(mWay)) {
                mWay = "周五";
                dateStr = "周六";
            } else if ("7".equals(mWay)) {
                mWay = "周六";
                dateStr = "周日";
            }
            // Outside store hours, the first tab is labelled with tomorrow's day, because its
            // slots start from the next opening time.
            if (!isCurrentInTimeScope(hourMin, munrMin, hourMax, munrMax)) {
                tv_date.setText("明日（" + dateStr + "）");
            } else {
                tv_date.setText("今日（" + mWay + "）");
            }

            tv_date2.setText("明日（" + dateStr + "）");
            SlimAdapter adapter = SlimAdapter.create().register(R.layout.item_order_select_sendtime, new SlimInjector<String>() {
                @Override
                public void onInject(final String data, IViewInjector viewHolder) {
                    // Slots are stored without zero padding, for example "9:15". A four-character
                    // slot gets a leading 0 both on screen and in the stored pickup time.
                    if (data.length() == 5) {
                        viewHolder.text(R.id.tv_time, data);
                    } else {
                        viewHolder.text(R.id.tv_time, "0" + data);

                    }

                    viewHolder.clicked(R.id.ll_item, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (data.length() == 5) {
                                // The chosen time is written to the row's text view and onto
                                // shop_info, the same object held in separateListBeans.
                                textView.setText(data);
                                shopInfoBean.setQhtime(data);
                            } else {
                                textView.setText("0" + data);
                                shopInfoBean.setQhtime("0" + data);
                            }

                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            list_time.setLayoutManager(layoutManager);
            list_time.setAdapter(adapter);
            //设置默认时间
            if (times.size() == 0) {
                // When today has no slots left, the today tab is hidden and the tomorrow list is
                // shown instead.
                tv_date.setVisibility(View.GONE);
                adapter.updateData(times2);
                tv_date.setBackgroundColor(Color.parseColor("#f6f6f6"));
                tv_date2.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                adapter.updateData(times);
            }

            // Switching tabs swaps the list data, scrolls back to the top and highlights the
            // tapped tab in white.
            tv_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_date.setBackgroundColor(Color.parseColor("#ffffff"));
                    tv_date2.setBackgroundColor(Color.parseColor("#f6f6f6"));
                    adapter.updateData(times);
                    list_time.scrollToPosition(0);
                }
            });
            tv_date2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_date.setBackgroundColor(Color.parseColor("#f6f6f6"));
                    tv_date2.setBackgroundColor(Color.parseColor("#ffffff"));
                    adapter.updateData(times2);
                    list_time.scrollToPosition(0);
                }
            });

            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        }

    }

    //实名认证
    private void dialogRealName() {
        // Collects a name and ID number for orders that need a real-name check. The values are
        // kept in fields and sent with the next submission; each preorder response clears them
        // again unless the server returns stored details.
        dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_order_upload_real_name, Gravity.BOTTOM);

        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        final EditText et_name = dialog.findViewById(R.id.et_name);
        final EditText et_no = dialog.findViewById(R.id.et_no);

        // Prefills any values entered earlier or returned by the server.
        et_name.setText(real_name);
        et_no.setText(id_card);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtils.showToast("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_no.getText().toString())) {
                    ToastUtils.showToast("请填写身份证号");
                    return;
                }
                // Only an ID number that IdCardValidator.isValid accepts is stored; any other
                // value keeps the sheet open and shows a toast.
                if (!IdCardValidator.isValid(et_no.getText().toString())) {
                    ToastUtils.showToast("请填写正确的身份证号");
                    return;
                }

                real_name = et_name.getText().toString();
                id_card = et_no.getText().toString();
                // The label now shows the name instead of the prompt text. Submission compares
                // this label with the prompt to decide whether verification is still needed.
                tvRealName.setText(real_name);
                tvRealName.setTextColor(ResourceUtils.getColor2(R.color.clo_212123));

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });


    }

    //选择快递
    private void dialogSelectKuaidi(final List<DevFeeEntity> reasons) {
        // Courier sheet for express orders, opened with the list from the fee request. Any sheet
        // already held in dialog is dismissed before the new one is built.
        if (dialog == null) {
            dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.dialog_integral_place_order_select_kuaidi, Gravity.BOTTOM);
        } else {
            dialog.dismiss();
            dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.dialog_integral_place_order_select_kuaidi, Gravity.BOTTOM);
        }
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText("配送方式");
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm takes the first entry flagged as selected; if none is flagged,
                // express_id keeps its old value. It then requests a fresh express preorder, whose
                // response sets express_id from the server again.
                if (reasons != null && reasons.size() > 0) {
                    for (DevFeeEntity devFeeEntity : reasons) {
                        if (devFeeEntity.isSelect()) {
                            express_id = devFeeEntity.getExpress_id();
                            break;
                        }

                    }
                }

                if (dialog != null) {
                    dialog.dismiss();
                }

                presenter.preOrder(couponsID, commodityInfo, addressID, express_id, is_freight_insurance, giftPackageId, replaceGoods, use_bonus);
            }
        });

        EasyRecyclerView list_reason = dialog.findViewById(R.id.list_reason);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list_reason.setLayoutManager(layoutManager);
        expressAdapter = SlimAdapter.create().register(R.layout.item_after_sale_select_reason, new SlimInjector<DevFeeEntity>() {
            @Override
            public void onInject(final DevFeeEntity data, IViewInjector viewHolder) {
                // Each row reads "name(+fee元)"; a fee of 8, for example, gives "(+8元)" after the
                // courier name.
                viewHolder.text(R.id.tv_reason, data.getExpress_name() + "(+" + data.getFreight() + "元)");
                if (data.isSelect()) {
                    viewHolder.image(R.id.img_select, R.mipmap.fabiaopingjia_niming_shi);
                } else {
                    viewHolder.image(R.id.img_select, R.mipmap.fabiaopingjia_niming_fou);
                }

                viewHolder.clicked(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing every flag before setting the tapped one keeps at most one
                        // entry selected.
                        for (DevFeeEntity devFeeEntity : reasons) {
                            devFeeEntity.setSelect(false);
                        }
                        data.setSelect(true);
                        expressAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        list_reason.setAdapter(expressAdapter);
        // Initial mark: the entry matching the current express_id, or the first entry when no
        // courier is chosen yet. If express_id matches no entry, no entry starts marked.
        if (reasons != null && reasons.size() > 0) {
            if (!TextUtils.isEmpty(express_id)) {
                for (DevFeeEntity devFeeEntity : reasons) {
                    if (express_id.equals(devFeeEntity.getExpress_id())) {
                        devFeeEntity.setSelect(true);
                        break;
                    }
                }
            } else {
                reasons.get(0).setSelect(true);
            }
        }
        expressAdapter.updateData(reasons);

    }


    /**
     * Plays the Tada2 animation on the delivery option for 1.4 s, posted with a 50 ms delay. The
     * callbacks call it only while firsrAn is still false.
     */
    private  void donghua(){//配送到家动画
       llPeisongdaojia.postDelayed(new Runnable() {
           @Override
           public void run() {
               com.github.hujiaweibujidao.wava.YoYo.AnimationComposer composer = com.github.hujiaweibujidao.wava.YoYo.with(Techniques.Tada2);
               composer.duration(1400L);
               composer.playOn(llPeisongdaojia);
           }
       },50L);


    }

    /**
     * Shows the swap item section when the response carries any swap groups. Each non-empty inner
     * list becomes one Huangou row and empty inner lists are skipped, so an outer list holding
     * only empty lists shows the section with no rows.
     */
    private void huangou(List<List<ReplaceGooogsList>> list) {//换购列表
        if (list != null && list.size() > 0) {
            llHuangou.setVisibility(View.VISIBLE);
            List<Huangou> huangouList = new ArrayList<>();
            for (List<ReplaceGooogsList> goodsList : list) {
                if (goodsList != null && goodsList.size() > 0) {
                    Huangou huangou = new Huangou();
                    huangou.setReplaceGooogsList(goodsList);
                    huangouList.add(huangou);
                }
            }
            huangouAdapter.updateData(huangouList);
        } else {
            llHuangou.setVisibility(View.GONE);
        }
    }

    /**
     * Delivery time sheet built from shop_business_hours_intersect. Unlike the pickup sheet, every
     * base time here is shifted one hour later, and during business hours the first entry is a
     * send-now choice showing the estimated arrival time.
     */
    private void dialogSendTime() {//时间选择弹框
        dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_order_select_send_time, Gravity.BOTTOM);
        ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
        final TextView tv_date = (TextView) dialog.findViewById(R.id.tv_date);
        final TextView tv_date2 = (TextView) dialog.findViewById(R.id.tv_date2);
        final EasyRecyclerView list_time = (EasyRecyclerView) dialog.findViewById(R.id.list_time);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        tv_title.setText("送达时间");

        // With no business hours nothing below runs, so the sheet gets no slots and no close
        // handler.
        if (!TextUtils.isEmpty(shop_business_hours_intersect)) {
            String start = shop_business_hours_intersect.split(" - ")[0];
            String end = shop_business_hours_intersect.split(" - ")[1];
            int startHour = Integer.parseInt(start.split(":")[0]);
            int startMin = Integer.parseInt(start.split(":")[1]);
            int endHour = Integer.parseInt(end.split(":")[0]);
            int endMin = Integer.parseInt(end.split(":")[1]);
            final List<String> times = new ArrayList<>();
            final List<String> times1 = new ArrayList<>();

            times.clear();
            times1.clear();
            // During business hours the base is the current time and the activity's second time
            // label hides. Outside business hours the base is the opening time and that label
            // shows.
            if (isCurrentInTimeScope(startHour, startMin, endHour, endMin)) {
                tvSendTime2.setVisibility(View.GONE);
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String str = sdf.format(new Date());
                sim = str;

                hour = Integer.parseInt(str.split(":")[0]);
                m = Integer.parseInt(str.split(":")[1]);
                // One hour is added to the base time, and hour 23 wraps to 0. For example, 14:05
                // becomes 15:05, and 23:40 becomes 0:40, shown as "00:40".
                if (hour > 22) {
                    hour = 0;
                } else {
                    hour += 1;
                }

                // Pads both parts to two digits; hour 9 and minute 5, for example, give "09:05".
                if (m < 10) {//分钟数小于10，在前面补0
                    if (hour < 10) {//小时数小于10	同上补0
                        sim = "0" + hour + ":" + "0" + m;
                    } else {
                        sim = hour + ":" + "0" + m;
                    }
                } else {
                    if (hour < 10) {
                        sim = "0" + hour + ":" + m;
                    } else {
                        sim = hour + ":" + m;
                    }
                }
                // The main label is refreshed only while send-now is the active choice, so a later
                // slot the user picked is not overwritten.
                if ("立即送出".equals(tvNowGo.getText().toString())) {
                    tvSendTime.setText("大约" + sim + "送达");
                }
                // During business hours the send-now entry goes first, with the estimated arrival
                // time after " | ".
                times.add("立即送出 | " + sim);
            } else {
                tvSendTime2.setVisibility(View.VISIBLE);
                // Outside business hours the opening time becomes the base and receives the same
                // one-hour shift and padding.
                sim = start;

                hour = Integer.parseInt(sim.split(":")[0]);
                m = Integer.parseInt(sim.split(":")[1]);
                if (hour > 22) {
                    hour = 0;
                } else {
                    hour += 1;
                }

                if (m < 10) {//分钟数小于10，在前面补0
                    if (hour < 10) {//小时数小于10	同上补0
                        sim = "0" + hour + ":" + "0" + m;
                    } else {
                        sim = hour + ":" + "0" + m;
                    }
                } else {
                    if (hour < 10) {
                        sim = "0" + hour + ":" + m;
                    } else {
                        sim = hour + ":" + m;
                    }
                }

            }
            // Same quarter-hour rounding as the pickup sheet, applied to the shifted base time: a
            // base of 15:05 gives 15:15, and 9:50 gives 10:00.
            String a = "";
            if (m < 1) {//当前分钟数小于1
                a = hour + ":00";
            } else if (m < 16) {//当前分钟数小于16
                a = hour + ":15";
            } else if (m < 31) {
                a = hour + ":30";
            } else if (m < 46) {
                a = hour + ":45";
            } else {
                a = (hour + 1) + ":00";
            }

            // Regular slots start at hour02:minute02. After a wrap they start at 0:xx, and those
            // slots are placed in today's list.
            int hour02 = Integer.parseInt(a.split(":")[0]);
            int minute02 = Integer.parseInt(a.split(":")[1]);

            // Same-day window: quarter-hour slots from the start through the closing hour, built
            // as in the pickup sheet.
            if (Integer.parseInt(start.replace(":", "")) < Integer.parseInt(end.replace(":", ""))) {//正常开门时间

                //当前小时开始时间选择
                for (int i = hour02; i < endHour; i++) {
                    if (i == hour02) {//当前小时
                        if (minute02 == 0) {//分钟数对应四个时间段
                            times.add(i + ":00");
                            times.add(i + ":15");
                            times.add(i + ":30");
                            times.add(i + ":45");
                        } else if (minute02 == 15) {
                            times.add(i + ":15");
                            times.add(i + ":30");
                            times.add(i + ":45");
                        } else if (minute02 == 30) {
                            times.add(i + ":30");
                            times.add(i + ":45");
                        } else if (minute02 == 45) {
                            times.add(i + ":45");
                        }
                    } else {
                        times.add(i + ":00");
                        times.add(i + ":15");
                        times.add(i + ":30");
                        times.add(i + ":45");
                    }
                }
                //当前小时结束时间选择
                if (endMin < 15) {
                    times.add(endHour + ":00");
                } else if (endMin < 30) {
                    times.add(endHour + ":00");
                    times.add(endHour + ":15");
                } else if (endMin < 45) {
                    times.add(endHour + ":00");
                    times.add(endHour + ":15");
                    times.add(endHour + ":30");
                } else {
                    times.add(endHour + ":00");
                    times.add(endHour + ":15");
                    times.add(endHour + ":30");
                    times.add(endHour + ":45");
                }

            } else {//跨天

                // Past-midnight window. A base time at or after opening fills today up to 23:45
                // and lists tomorrow from 0:00 to closing, and the tomorrow tab is shown. An
                // earlier base time falls in the after-midnight part and fills only today up to
                // closing.
                if (Integer.parseInt(sim.replace(":", "")) > Integer.parseInt(start.replace(":", "")) - 1) {//时间不早于开门时间
                    //当前小时开始时间选择
                    for (int i = hour02; i < 25; i++) {
                        if (i == hour02) {//当前小时
                            if (minute02 == 0) {//分钟数对应四个时间段
                                times.add(i + ":00");
                                times.add(i + ":15");
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (minute02 == 15) {
                                times.add(i + ":15");
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (minute02 == 30) {
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (minute02 == 45) {
                                times.add(i + ":45");
                            }
                        } else {
                            times.add(i + ":00");
                            times.add(i + ":15");
                            times.add(i + ":30");
                            times.add(i + ":45");
                        }
                    }
                    // Removes the 24:15 to 24:45 slots; 24:00 is removed further down.
                    if (times.indexOf("24:15") != -1) {
                        times.remove(times.indexOf("24:15"));
                    }

                    if (times.indexOf("24:30") != -1) {
                        times.remove(times.indexOf("24:30"));
                    }
                    if (times.indexOf("24:45") != -1) {
                        times.remove(times.indexOf("24:45"));
                    }

                    //第二天开始时分解
                    for (int i = 0; i < endHour; i++) {
                        if (i == hour02) {//当前小时
                            if (minute02 == 0) {//分钟数对应四个时间段
                                times1.add(i + ":00");
                                times1.add(i + ":15");
                                times1.add(i + ":30");
                                times1.add(i + ":45");
                            } else if (minute02 == 15) {
                                times1.add(i + ":15");
                                times1.add(i + ":30");
                                times1.add(i + ":45");
                            } else if (minute02 == 30) {
                                times1.add(i + ":30");
                                times1.add(i + ":45");
                            } else if (minute02 == 45) {
                                times1.add(i + ":45");
                            }
                        } else {
                            times1.add(i + ":00");
                            times1.add(i + ":15");
                            times1.add(i + ":30");
                            times1.add(i + ":45");
                        }
                    }

                    //第二天结束时分解
                    if (endMin < 15) {
                        times1.add(endHour + ":00");
                    } else if (endMin < 30) {
                        times1.add(endHour + ":00");
                        times1.add(endHour + ":15");
                    } else if (endMin < 45) {
                        times1.add(endHour + ":00");
                        times1.add(endHour + ":15");
                        times1.add(endHour + ":30");

                    } else {
                        times1.add(endHour + ":00");
                        times1.add(endHour + ":15");
                        times1.add(endHour + ":30");
                        times1.add(endHour + ":45");
                    }
                    tv_date2.setVisibility(View.VISIBLE);

                } else {

                    //当前小时开始时间选择
                    for (int i = hour02; i < endHour; i++) {
                        if (i == hour02) {//当前小时
                            if (minute02 == 0) {//分钟数对应四个时间段
                                times.add(i + ":00");
                                times.add(i + ":15");
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (minute02 == 15) {
                                times.add(i + ":15");
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (minute02 == 30) {
                                times.add(i + ":30");
                                times.add(i + ":45");
                            } else if (minute02 == 45) {
                                times.add(i + ":45");
                            }
                        } else {
                            times.add(i + ":00");
                            times.add(i + ":15");
                            times.add(i + ":30");
                            times.add(i + ":45");
                        }
                    }
                    //当前小时结束时间选择
                    if (endMin < 15) {
                        times.add(endHour + ":00");
                    } else if (endMin < 30) {
                        times.add(endHour + ":00");
                        times.add(endHour + ":15");
                    } else if (endMin < 45) {
                        times.add(endHour + ":00");
                        times.add(endHour + ":15");
                        times.add(endHour + ":30");
                    } else {
                        times.add(endHour + ":00");
                        times.add(endHour + ":15");
                        times.add(endHour + ":30");
                        times.add(endHour + ":45");
                    }
                }
            }


            // 24:00 is removed from today's list in every branch.
            if (times.indexOf("24:00") != -1) {
                times.remove(times.indexOf("24:00"));
            }

            // Extends the shifted lists by about one hour past closing. When a tomorrow list
            // exists, it gains the hour after closing. Otherwise today gains the extra slots: a
            // 21:00 close adds 21:15, 21:30, 21:45 and 22:00, while a 23:05 close adds 23:15 to
            // 23:45, starts a tomorrow list with 00:00 and shows the tomorrow tab.
            if (tv_date2.getVisibility() == View.VISIBLE) {
                if (endHour == 23) {
                    if (endMin < 15) {
                        times1.add("00:00");
                    } else if (endMin < 30) {
                        times1.add(endHour + ":00");
                        times1.add(endHour + ":15");
                    } else if (endMin < 45) {
                        times1.add(endHour + ":00");
                        times1.add(endHour + ":15");
                        times1.add(endHour + ":30");
                    } else {
                        times1.add(endHour + ":00");
                        times1.add(endHour + ":15");
                        times1.add(endHour + ":30");
                        times1.add(endHour + ":45");
                    }

                } else {
                    if (endMin < 15) {
                        times1.add((endHour + 1) + ":00");
                    } else if (endMin < 30) {
                        times1.add((endHour + 1) + ":00");
                        times1.add((endHour + 1) + ":15");
                    } else if (endMin < 45) {
                        times1.add((endHour + 1) + ":00");
                        times1.add((endHour + 1) + ":15");
                        times1.add((endHour + 1) + ":30");
                    } else {
                        times1.add((endHour + 1) + ":00");
                        times1.add((endHour + 1) + ":15");
                        times1.add((endHour + 1) + ":30");
                        times1.add((endHour + 1) + ":45");
                    }
                }
            } else {
                if (endHour == 23) {
                    if (endMin < 15) {
                        times1.add("00:00");
                    } else if (endMin < 30) {
                        times1.add("00:00");
                        times1.add("00:15");
                    } else if (endMin < 45) {
                        times1.add("00:00");
                        times1.add("00:15");
                        times1.add("00:30");
                    } else {
                        times1.add("00:00");
                        times1.add("00:15");
                        times1.add("00:30");
                        times1.add("00:45");
                    }
                    if (endMin < 15) {
                        times.add(endHour + ":15");
                        times.add(endHour + ":30");
                        times.add(endHour + ":45");
                    } else if (endMin < 30) {
                        times.add(endHour + ":30");
                        times.add(endHour + ":45");
                    } else if (endMin < 45) {
                        times.add(endHour + ":45");
                    }

                    tv_date2.setVisibility(View.VISIBLE);
                } else {
                    if (endMin < 15) {
                        times.add(endHour + ":15");
                        times.add(endHour + ":30");
                        times.add(endHour + ":45");
                        times.add((endHour + 1) + ":00");
                    } else if (endMin < 30) {
                        times.add(endHour + ":30");
                        times.add(endHour + ":45");
                        times.add((endHour + 1) + ":00");
                        times.add((endHour + 1) + ":15");

                    } else if (endMin < 45) {
                        times.add(endHour + ":45");
                        times.add((endHour + 1) + ":00");
                        times.add((endHour + 1) + ":15");
                        times.add((endHour + 1) + ":30");
                    } else {
                        times.add((endHour + 1) + ":00");
                        times.add((endHour + 1) + ":15");
                        times.add((endHour + 1) + ":30");
                        times.add((endHour + 1) + ":45");

                    }
                }
            }

            //判断当天星期
            String nextDay = "";
            // Weekday names come from Calendar.DAY_OF_WEEK in GMT+8, where 1 is Sunday; day holds
            // today's name and nextDay tomorrow's.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            String day = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
            if ("1".equals(day)) {
                day = "周日";
                nextDay = "周一";
            } else if ("2".equals(day)) {
                day = "周一";
                nextDay = "周二";
            } else if ("3".equals(day)) {
                day = "周二";
                nextDay = "周三";
            } else if ("4".equals(day)) {
                day = "周三";
                nextDay = "周四";
            } else if ("5".equals(day)) {
                day = "周四";
                nextDay = "周五";
            } else if ("6".equals(day)) {
                day = "周五";
                nextDay = "周六";
            } else if ("7".equals(day)) {
                day = "周六";
                nextDay = "周日";
            }
            // hour 0 means the shifted base wrapped past midnight, so the first tab is labelled
            // with tomorrow even during business hours.
            if (hour == 0) {//跨天
                tv_date.setText("明日（" + nextDay + "）");
            } else {//不跨天
                if (isCurrentInTimeScope(startHour, startMin, endHour, endMin)) {//在营业时间内
                    tv_date.setText("今日（" + day + "）");

                } else {
                    tv_date.setText("明日（" + nextDay + "）");
                }

            }
            tv_date2.setText("明日（" + nextDay + "）");


            // natian holds the first two characters of the active tab label (the today or tomorrow
            // word), which are put in front of the chosen slot. A one-element array lets the tab
            // listeners change it, because anonymous classes can only capture effectively final
            // locals.
            final String[] natian = {tv_date.getText().toString().substring(0, 2)};

            final SlimAdapter adapter = SlimAdapter.create().register(R.layout.item_order_select_sendtime, new SlimInjector<String>() {
                @Override
                public void onInject(String data, IViewInjector injector) {
                    if (data.indexOf("立即送出") != -1 || data.length() == 5) {
                        injector.text(R.id.tv_time, data);
                    } else {
                        injector.text(R.id.tv_time, "0" + data);
                    }
                    final String finalData = data;
                    injector.clicked(R.id.ll_item, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Choosing send-now empties deliveryTime; within this class, an empty
                            // deliveryTime is what marks send-now. Choosing a slot stores it
                            // zero-padded as "HH:mm", so "9:30" becomes "09:30".
                            if (finalData.indexOf("立即送出") != -1) {
                                tvSendTime.setText("大约" + finalData.replace("立即送出 | ", "") + "送达");
                                tvNowGo.setText("立即送出");
                                deliveryTime = "";
                            } else {
                                if (finalData.length() == 5) {
                                    tvSendTime.setText("(" + natian[0] + ")" + finalData);
                                    deliveryTime = finalData;
                                } else {
                                    tvSendTime.setText("(" + natian[0] + ")" + "0" + finalData);
                                    deliveryTime = "0" + finalData;
                                }

                                tvNowGo.setText("送达时间");
                            }
                            if (dialog != null) dialog.dismiss();
                            // Every choice re-requests the delivery preorder with the new
                            // deliveryTime.
                            presenter.preOrderInfoDelivery(couponsID, commodityInfo, giftPackageId, addressID, replaceGoods, use_point, use_bonus, deliveryTime);
                        }
                    });

                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            list_time.setLayoutManager(layoutManager);
            list_time.setAdapter(adapter);
            adapter.updateData(times);


            // Switching tabs also updates natian, so the next choice carries the matching day
            // word.
            tv_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_date.setBackgroundColor(Color.parseColor("#ffffff"));
                    tv_date2.setBackgroundColor(Color.parseColor("#f6f6f6"));
                    adapter.updateData(times);

                    list_time.scrollToPosition(0);
                    natian[0] = tv_date.getText().toString().substring(0, 2);
                }
            });

            tv_date2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_date.setBackgroundColor(Color.parseColor("#f6f6f6"));
                    tv_date2.setBackgroundColor(Color.parseColor("#ffffff"));
                    adapter.updateData(times1);

                    list_time.scrollToPosition(0);
                    natian[0] = tv_date2.getText().toString().substring(0, 2);
                }
            });

            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) dialog.dismiss();
                }
            });

        }
    }

    /**
     * Tests whether the current local time lies inside a daily window, inclusive at both ends. The
     * three Time values share today's date and the current seconds, so only hour and minute
     * differ. When the start is not before the end, the window crosses midnight: 22:00-08:00 is
     * true at 23:00 and at 07:00 and false at 12:00. Equal start and end, such as 00:00-00:00,
     * count as the whole day.
     */
    public static boolean isCurrentInTimeScope(int beginHour, int beginMin, int endHour, int endMin) {
        boolean result = false;
        // 1000*60*60*24 is 86,400,000, which fits in an int, so the product does not overflow
        // before it is widened to long.
        final long aDayInMillis = 1000 * 60 * 60 * 24;
        final long currentTimeMillis = System.currentTimeMillis();

        Time now = new Time();
        now.set(currentTimeMillis);

        Time startTime = new Time();
        startTime.set(currentTimeMillis);
        startTime.hour = beginHour;
        startTime.minute = beginMin;

        Time endTime = new Time();
        endTime.set(currentTimeMillis);
        endTime.hour = endHour;
        endTime.minute = endMin;
        //跨天的特殊情况（比如22:00-8:00）
        if (!startTime.before(endTime)) {
            // Moving the start back one day makes yesterday's opening cover the after-midnight
            // part of the window; the check on startTimeInThisDay covers the part after today's
            // opening.
            startTime.set(startTime.toMillis(true) - aDayInMillis);
            result = !now.before(startTime) && !now.after(endTime);
            Time startTimeInThisDay = new Time();
            startTimeInThisDay.set(startTime.toMillis(true) + aDayInMillis);
            if (!now.before(startTimeInThisDay)) {
                result = true;
            }
        } else {
            //普通情况(比如 8:00 - 14:00)
            result = !now.before(startTime) && !now.after(endTime);
        }
        return result;
    }

    /**
     * Shows the points row when points parse to more than zero; the label reads, for example,
     * "可用200积分抵2元". Otherwise the row hides and use_point is forced to "0", so later O2O requests
     * stop using points even if the box was left checked.
     */
    private void jifendixian(String points, String availablePoints) {
        if (!TextUtils.isEmpty(points) && Integer.parseInt(points) > 0) {
            ll_jifendixian.setVisibility(View.VISIBLE);
            cb_jifendixian.setText("可用" + points + "积分抵" + availablePoints + "元");
        } else {
            ll_jifendixian.setVisibility(View.GONE);
            use_point = "0";
        }

    }


    /**
     * Typed-quantity dialog for one line of the order. Input is kept between 1 and the good's
     * inventory, with no upper limit when the inventory is 0 or less. Confirm writes the new
     * quantity into the bean and re-requests the preorder only if the value changed.
     */
    private void modificationNum(GoodsListBean item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.loading_dialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.view_shopping_trolleycompile_num, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        LinearLayout ll_minus = (LinearLayout) view.findViewById(R.id.ll_minus);
        LinearLayout ll_add = (LinearLayout) view.findViewById(R.id.ll_add);
        EditText et_quantity = (EditText) view.findViewById(R.id.et_quantity);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        ImageView img_minus = (ImageView) view.findViewById(R.id.img_minus);
        ImageView img_add = (ImageView) view.findViewById(R.id.img_add);
        et_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rewriting the text inside this watcher triggers it again; the nested call sees
                // an in-range value, updates the icons and moves the cursor to the end.
                if (!TextUtils.isEmpty(editable.toString())) {
                    if ("0".equals(editable.toString())) {
                        et_quantity.setText("1");
                    } else if (Integer.parseInt(editable.toString()) > item.getInventory() && item.getInventory() > 0) {
                        et_quantity.setText("" + item.getInventory());
                    } else {
                        if ("1".equals(editable.toString())) {
                            img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                        } else {
                            img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hei);
                        }
                        if (Integer.parseInt(editable.toString()) == item.getInventory()) {
                            img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                        } else {
                            img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hei);
                        }
                    }
                    et_quantity.setSelection(et_quantity.getText().toString().length());
                } else {
                    img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                    img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                }
            }
        });
        ll_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    if (!"1".equals(et_quantity.getText().toString())) {
                        et_quantity.setText("" + (Integer.parseInt(et_quantity.getText().toString()) - 1));
                    }
                }
            }
        });
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    if (Integer.parseInt(et_quantity.getText().toString()) != item.getInventory()) {
                        et_quantity.setText("" + (Integer.parseInt(et_quantity.getText().toString()) + 1));
                    }
                }
            }
        });
        // Setting the starting value after the watcher is attached lets the watcher set the icons
        // for it.
        et_quantity.setText("" + item.getQuantity());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    // An unchanged value just closes the dialog; an empty field keeps it open.
                    if (Integer.parseInt(et_quantity.getText().toString()) != item.getQuantity()) {
                        item.setQuantity(Integer.parseInt(et_quantity.getText().toString()));
                        changeGoodsNums();
                    }
                    dialog.dismiss();
                }

            }
        });
    }

    /**
     * 点击编辑数量（上限为 numMax）
     */
    private void modificationNum2(GoodsListBean item) {
        // Same dialog as modificationNum, used for the problem-goods sheet. The cap is never below
        // 1, and confirm only updates numNow and redraws that sheet's adapter without sending
        // anything.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.loading_dialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.view_shopping_trolleycompile_num, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        LinearLayout ll_minus = (LinearLayout) view.findViewById(R.id.ll_minus);
        LinearLayout ll_add = (LinearLayout) view.findViewById(R.id.ll_add);
        EditText et_quantity = (EditText) view.findViewById(R.id.et_quantity);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        ImageView img_minus = (ImageView) view.findViewById(R.id.img_minus);
        ImageView img_add = (ImageView) view.findViewById(R.id.img_add);
        et_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    if ("0".equals(editable.toString())) {
                        et_quantity.setText("1");
                    } else if (Integer.parseInt(editable.toString()) > Math.max(item.getNumMax(), 1)) {
                        et_quantity.setText("" + Math.max(item.getNumMax(), 1));
                    } else {
                        if ("1".equals(editable.toString())) {
                            img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                        } else {
                            img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hei);
                        }
                        if (Integer.parseInt(editable.toString()) == item.getNumMax()) {
                            img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                        } else {
                            img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hei);
                        }
                    }
                    et_quantity.setSelection(et_quantity.getText().toString().length());
                } else {
                    img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                    img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                }
            }
        });
        ll_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    if (!"1".equals(et_quantity.getText().toString())) {
                        et_quantity.setText("" + (Integer.parseInt(et_quantity.getText().toString()) - 1));
                    }
                }
            }
        });
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    if (Integer.parseInt(et_quantity.getText().toString()) != item.getNumMax()) {
                        et_quantity.setText("" + (Integer.parseInt(et_quantity.getText().toString()) + 1));
                    }
                }
            }
        });
        et_quantity.setText("" + item.getNumNow());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    // The new numNow takes effect only when the hint sheet's confirm resends the
                    // goods.
                    item.setNumNow(Integer.parseInt(et_quantity.getText().toString()));
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 修改自提电话页面
     */
    private void modificationPhone(SeparateListBean separateListBean, TextView tv) {
        // Edits the pickup contact phone for one store group.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.loading_dialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.view_sub_change_phone, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        EditText et_quantity = (EditText) view.findViewById(R.id.et_quantity);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        et_quantity.setText(separateListBean.getShop_info().getQhphone());
        et_quantity.setSelection(separateListBean.getShop_info().getQhphone().length());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepts exactly 11 characters, such as an 11-digit mobile number, then updates
                // both the row text and shop_info. Any other input leaves the dialog open with a
                // toast.
                if (!TextUtils.isEmpty(et_quantity.getText().toString()) && et_quantity.getText().toString().length() == 11) {
                    tv.setText(et_quantity.getText().toString());
                    separateListBean.getShop_info().setQhphone(et_quantity.getText().toString());
                    dialog.dismiss();
                } else {
                    ToastUtils.showToast("请输入正确的手机号");
                }

            }
        });
    }

    /**
     * 设置底部地址栏，配送时随滚动显示或隐藏
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setBottomAddress(String text) {
        // Empty text, or pickup mode, installs a scroll listener that does nothing; it replaces
        // any earlier listener, so the strip stops toggling.
        if (!TextUtils.isEmpty(text)) {
            tv_address_bottom.setText(text);

            if ("1".equals(is_delivery)) {
                content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // getLocalVisibleRect returns false once no part of tvAddress is on
                        // screen, and that is when the strip appears.
                        Rect scrollBounds = new Rect();
                        content.getHitRect(scrollBounds);
                        if (tvAddress.getLocalVisibleRect(scrollBounds)) {
                            if (tv_address_bottom.getVisibility() == View.VISIBLE) {
                                tv_address_bottom.setVisibility(View.GONE);
                            }
                        } else {
                            if (tv_address_bottom.getVisibility() == View.GONE) {
                                tv_address_bottom.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            } else {
                content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    }
                });
            }

        } else {
            content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                }
            });
        }
    }

    /**
     * Focuses view and opens the soft keyboard after 100 ms. new Handler() binds to the calling
     * thread's looper, so it must be called from a thread that has one, such as the main thread.
     */
    public static void showKeyBoard(Context context, final View view) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    view.requestFocus();
                    imm.showSoftInput(view, 0);
                }
            }
        }, 100);
    }

    public static boolean isNumber(String string) {

        // For example, "12.50" and "1234" match, while "", "-1" and ".5" do not.
        String regEx = "^[0-9]+(.[0-9]+)?$";//判断是否包含小数点的数字正则表达式
        if (string.matches(regEx)) {
            return true;
        }
        return false;
    }

    /**
     * Formats a numeric string with two decimals: "5" becomes "5.00" and "3.456" becomes "3.46".
     * Empty input gives an empty string; text that is not a number makes parseDouble throw.
     */
    public static String string2double(String aStr) {
        if (TextUtils.isEmpty(aStr)) {
            return "";
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            double db = Double.parseDouble(aStr);
            return df.format(db);
        }
    }

    /**
     * Any earlier dialog is dismissed, and a new one is built and bound to the entity passed on
     * each call.
     */
    private void showShop(GetGoodShopEntity shopEntity) {
        if (storeDialog != null) {
            storeDialog.dismiss();
            storeDialog = null;
        }
        if (storeDialog == null) {
            storeDialog = new BottomDialog(this, R.layout.product_detail_store_dialog, Gravity.BOTTOM);
            storeDialog.findViewById(R.id.iv_product_store_close).setOnClickListener(v -> storeDialog.dismiss());
            TextView tv_product_store_title = (TextView) storeDialog.findViewById(R.id.tv_product_store_title);
            TextView tv_product_store_address = (TextView) storeDialog.findViewById(R.id.tv_product_store_address);
            TextView tv_product_store_phone = (TextView) storeDialog.findViewById(R.id.tv_product_store_phone);
            RecyclerView rv_product_store_img = (RecyclerView) storeDialog.findViewById(R.id.rv_product_store_img);
            RecyclerView rv_product_store_card = (RecyclerView) storeDialog.findViewById(R.id.rv_product_store_card);
            // The photo and qualification groups hide when their lists are null or empty.
            storeDialog.findViewById(R.id.g_product_store_img).setVisibility(shopEntity.getStoreImg() != null && !shopEntity.getStoreImg().isEmpty() ? View.VISIBLE : View.GONE);
            storeDialog.findViewById(R.id.g_product_store_card).setVisibility(shopEntity.getStoreQualifications() != null && !shopEntity.getStoreQualifications().isEmpty() ? View.VISIBLE : View.GONE);
            tv_product_store_title.setText(shopEntity.getStoreName());
            tv_product_store_address.setText(shopEntity.getStoreAddress());
            tv_product_store_phone.setText(shopEntity.getPhone());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_product_store_img.setLayoutManager(layoutManager);
            rv_product_store_img.setAdapter(new StoreImgAdapter(shopEntity.getStoreImg()));
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
            layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_product_store_card.setLayoutManager(layoutManager2);
            rv_product_store_card.setAdapter(new StoreImgAdapter2(shopEntity.getStoreQualifications()));
            // Tapping the address opens route planning to the store's coordinates. Tapping the
            // phone dials it with hyphens removed, so "12-34" is dialled as "1234".
            tv_product_store_address.setOnClickListener(v -> {
                RouteplanningActivity.StatrtUp(new LatLng(shopEntity.getLatitude(), shopEntity.getLongitude()), shopEntity.getStoreAddress(), shopEntity.getStoreName());
            });
            tv_product_store_phone.setOnClickListener(v -> {
                PhoneUtils.dial(this, shopEntity.getPhone().replace("-", ""));
            });
        } else {
            storeDialog.show();
        }
    }

    /**
     * O2O submission. The checks run in a fixed order, and each failing check opens the screen or
     * sheet that fixes it and returns: address and delivery time (delivery) or the agreement box
     * (pickup), then epidemic registration, prescription info, the real-name check, addressID, and
     * finally the coupon sheet once. Pickup and service orders also need a last confirmation
     * naming their stores.
     */
    private void subOrder() {
        // ClickUtil filters quick repeated taps before any check runs.
        if (ClickUtil.isNotFastClick()) {
            if ("1".equals(is_delivery)) {
                if (llAddress2.getVisibility() == View.VISIBLE) {
                    ActivityLauncher.startActivityForResult(this, ReceiverAddressActivity.class, 1, new ActivityLauncher.IntentCallback() {
                        @Override
                        public void with(Intent intent) {
                            if (isO2O) {
                                intent.putExtra("type", "1");
                            } else {
                                intent.putExtra("type", "2");
                            }
                        }
                    });
                    ToastUtils.showToast("请选择收货地址");
                    return;
                }

                // An empty time label means no slot is set (preOrderInfoDelivery clears it outside
                // business hours), so the time sheet opens.
                if (TextUtils.isEmpty(tvSendTime.getText().toString())) {
                    dialogSendTime();
                    ToastUtils.showToast("请选择送达时间");
                    return;
                }

            } else {
                // Pickup and service orders skip the address and time checks but need the
                // agreement box.
                if (!cbAgree.isChecked()) {
                    ToastUtils.showToast("请阅读并同意《到店服务协议》");
                    return;
                }
            }
            // The registration row is shown when the last response flagged epidemic goods; an
            // empty er_id sends the user there with any saved registration details.
            if (ll_yiqing.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(er_id)) {
                    ToastUtils.showToast("请填写疫情防控购药登记信息");
                    Intent intent = new Intent(this, EpidemicActivity.class);
                    intent.putExtra("er_id", er_id);
                    intent.putExtra("isEpidemicGoods", isEpidemicGoods);
                    intent.putExtra("infoBean", registerListBean);
                    intent.putExtra("infoBeanBuy", registerListBean1);
                    startActivityForResult(intent, 6);
                    return;
                }
            }
            // Prescription goods need patient details; the hint stays visible until the form
            // returns on request code 5.
            if (llChufang.getVisibility() == View.VISIBLE && tvYongyaorenTishi.getVisibility() == View.VISIBLE) {
                ToastUtils.showToast("您的订单中包含处方药，需要先填写处方信息哦~");
                OrderInfoActivity.startActivity(this, type, patient_id, hospitalType, goodsIds, file_path, files, symptom_arr, choose, weight, 5);
                return;
            }
            // The label still shows the prompt text only while verification is missing.
            if (llRealName.getVisibility() == View.VISIBLE) {
                if ("请认证".equals(tvRealName.getText().toString())) {
                    ToastUtils.showToast("请实名认证");
                    dialogRealName();
                    return;
                }
            }
            if ("1".equals(is_delivery)) {
                // A second guard on the id itself, because the address row's visibility and
                // addressID are set in separate places.
                if (TextUtils.isEmpty(addressID)) {
                    ActivityLauncher.startActivityForResult(this, ReceiverAddressActivity.class, 1, new ActivityLauncher.IntentCallback() {
                        @Override
                        public void with(Intent intent) {
                            if (isO2O) {
                                intent.putExtra("type", "1");
                            } else {
                                intent.putExtra("type", "2");
                            }
                        }
                    });
                    ToastUtils.showToast("请选择收货地址");
                    return;
                }
            }

            // A gift package order sends no goods list; the next preorder response rebuilds
            // commodityInfoSubmit.
            if (!TextUtils.isEmpty(giftPackageId)) {
                commodityInfoSubmit = null;
            }
            // Coupon-first rule: if the sheet was never opened, no coupon is chosen and at least
            // one is usable, the sheet opens instead of submitting. A couponsID of "-1", meaning
            // the user chose no coupon, is not empty and so passes.
            if (!isClickCoupons) {
                if (TextUtils.isEmpty(couponsID)) {
                    if (couponsNum1 > 0) {
                        dialogCoupons();
                        return;
                    }
                }
            }
            // Delivery orders send separate_list_psdj and pickup orders send separate_list;
            // everything else sent is the same.
            if ("1".equals(is_delivery)) {
                presenter.submitOrder(addressID, deliveryTime, paymentID, etRemark.getText().toString(), invoiceID,
                        couponsID, isPrivacy, type, commodityInfoSubmit, shoppingCartOrder, real_name, id_card, is_delivery, patient_info, patient_id, JsonUtils.toJson(files),
                        giftPackageId, replaceGoods, resubmit, use_point, er_id, use_bonus, separate_list_psdj);
            } else {
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                if (isService) {
                    // daodianmendians starts with a comma, so replaceFirst removes it: ",A,B" is
                    // shown as "A,B".
                    confirmDialog.setMessage("该订单需要您到【" + daodianmendians.replaceFirst(",", "") + "】体验服务，确认继续提交订单？");
                } else {
                    confirmDialog.setMessage("该订单为到店自取单，需要您到【" + daodianmendians.replaceFirst(",", "") + "】自取，确认继续提交订单？");
                }
                confirmDialog.setNoButton("取消", () -> confirmDialog.dismiss());
                confirmDialog.setYesButton("确认", () -> {
                    confirmDialog.dismiss();
                    presenter.submitOrder(addressID, deliveryTime, paymentID, etRemark.getText().toString(), invoiceID,
                            couponsID, isPrivacy, type, commodityInfoSubmit, shoppingCartOrder, real_name, id_card, is_delivery, patient_info, patient_id, JsonUtils.toJson(files),
                            giftPackageId, replaceGoods, resubmit, use_point, er_id, use_bonus, separate_list);
                });
                confirmDialog.show();
            }
        }
    }

    /**
     * b2c订单
     */
    private void subOrderB2C() {
        // Express submission. It runs the same check chain as subOrder without the delivery time
        // and agreement steps, adds a courier check, and finishes with a confirmation showing
        // b2cShowMsg.
        if (ClickUtil.isNotFastClick()) {

            // An express order always needs an address, so the address prompt is checked first.
            if (llAddress2.getVisibility() == View.VISIBLE) {
                ActivityLauncher.startActivityForResult(this, ReceiverAddressActivity.class, 1, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        if (isO2O) {
                            intent.putExtra("type", "1");
                        } else {
                            intent.putExtra("type", "2");
                        }
                    }
                });
                ToastUtils.showToast("请选择收货地址");
                return;
            }
            // Both empty and "0" mean no courier; preOrder also clears the courier label for
            // either value.
            if (!TextUtils.isEmpty(express_id) && !"0".equals(express_id)) {

            } else {
                ToastUtils.showToast("请选择配送方式");
                return;
            }

            if (ll_yiqing.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(er_id)) {
                    ToastUtils.showToast("请填写疫情防控购药登记信息");
                    Intent intent = new Intent(this, EpidemicActivity.class);
                    intent.putExtra("er_id", er_id);
                    intent.putExtra("isEpidemicGoods", isEpidemicGoods);
                    intent.putExtra("infoBean", registerListBean);
                    intent.putExtra("infoBeanBuy", registerListBean1);
                    startActivityForResult(intent, 6);
                    return;
                }
            }
            if (llChufang.getVisibility() == View.VISIBLE && tvYongyaorenTishi.getVisibility() == View.VISIBLE) {
                ToastUtils.showToast("您的订单中包含处方药，需要先填写处方信息哦~");
                OrderInfoActivity.startActivity(this, type, patient_id, hospitalType, goodsIds, file_path, files, symptom_arr, choose, weight, 5);
                return;
            }
            if (llRealName.getVisibility() == View.VISIBLE) {
                if ("请认证".equals(tvRealName.getText().toString())) {
                    ToastUtils.showToast("请实名认证");
                    dialogRealName();
                    return;
                }
            }

            if (!isClickCoupons) {
                if (TextUtils.isEmpty(couponsID)) {
                    if (couponsNum1 > 0) {
                        dialogCoupons();
                        return;
                    }
                }
            }


            // Only the confirmation's yes button sends the order, with every field as it stands at
            // that moment.
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setMessage(b2cShowMsg);
            confirmDialog.setNoButton("取消", () -> confirmDialog.dismiss());
            confirmDialog.setYesButton("确认", () -> {
                confirmDialog.dismiss();
                presenter.submitOrderB2C(commodityInfoSubmit, addressID, express_id, etRemark.getText().toString(), isPrivacy,
                        JsonUtils.toJson(files), couponsID, type, real_name, id_card, er_id, patient_id, patient_info, invoiceID, is_freight_insurance, shoppingCartOrder,
                        replaceGoods, use_bonus, resubmit, giftPackageId);
            });
            confirmDialog.show();
        }
    }

    /**
     * 处理数据
     */
    private List<GoodsListBean> upData(List<GoodsListBean> goodsList) {
        // Shapes the goods of one shop group for O2O display. It keeps only main goods (goodsType
        // 1, not swap items), grouped by activity, and turns gift goods into summary rows. Gift
        // lines (goodsType other than 1, event 8 or 10) are summed per
        // activeId_eventTypeId_goodsId key, and a main good whose alreadyReplaceGoods names that
        // gift takes the summed count. Unclaimed gifts are appended as rows marked by their
        // goodsId text.
        if (goodsList == null) {
            return new ArrayList<>();
        }
        Map<String, List<GoodsListBean>> arrMap = new LinkedHashMap<>();// 存所有组团赋值品的数据，用于判断是否存在多个选购订单
        Map<String, List<GoodsListBean>> arrMapZP = new LinkedHashMap<>();// 存所有赠品的数据，用于判断是否存在多个选购订单
        List<GetZP> getZPList = new ArrayList<>();
        List<GoodsListBean> hasZPList = new ArrayList<>();
        String key;
        for (int i = 0; i < goodsList.size(); i++) {
            GoodsListBean goodsListBean = goodsList.get(i);
            if (goodsListBean.getIs_replace() == 1) {
                continue;
            }
            // Gift lines are grouped by key. For example, two lines of gift G5 in activity A1
            // under event 8, with quantities 1 and 2, share the key "A1_8_G5" and are summed to 3
            // later.
            if (goodsListBean.getGoodsType() != 1) {
                if (goodsListBean.getEventTypeId() == 8 || goodsListBean.getEventTypeId() == 10) {
                    key = goodsListBean.getActiveId() + "_" + goodsListBean.getEventTypeId() + "_" + goodsListBean.getGoodsId();
                    if (arrMapZP.containsKey(key)) {
                        arrMapZP.get(key).add(goodsListBean);
                    } else {
                        List<GoodsListBean> List = new ArrayList<>();
                        List.add(goodsListBean);
                        arrMapZP.put(key, List);
                    }
                }
            }
            if (goodsListBean.getGoodsType() == 1) {
                if (goodsListBean.getAlreadyReplaceGoods() != null) {
                    if (!TextUtils.isEmpty(goodsListBean.getAlreadyReplaceGoods().getProductid())) {// 获取的赠品已经存在加进列表
                        boolean isHasZPList = false;
                        for (GoodsListBean listBean : hasZPList) {
                            // Only the first main good with a given goodsId keeps a gift; later
                            // duplicates have their gift and activity cleared.
                            if (goodsListBean.getGoodsId().equals(listBean.getGoodsId())) {// 一个商品只能选择一个赠品
                                isHasZPList = true;
                                break;
                            }
                        }
                        if (isHasZPList) {
                            goodsListBean.getAlreadyReplaceGoods().setProductid("");
                            goodsListBean.setActiveId("");
                        } else {
                            // Looks up the claimed gift by the same key shape, with the product id
                            // in place of the goods id, and sums the matching gift lines. No match
                            // clears the activity and the gift id. A match removes that gift from
                            // any earlier main good that claimed it, so each gift stays with the
                            // last good that claims it.
                            key = goodsListBean.getActiveId() + "_" + goodsListBean.getEventTypeId() + "_" + goodsListBean.getAlreadyReplaceGoods().getProductid();
                            int gcount = 0;
                            String goodsId = "";
                            for (GoodsListBean bean : goodsList) {
                                if (bean.getIs_replace() == 1) {
                                    continue;
                                }
                                if (bean.getGoodsType() == 1) {
                                    continue;
                                }
                                if (bean.getEventTypeId() != 8 && bean.getEventTypeId() != 10) {
                                    continue;
                                }
                                String key2 = bean.getActiveId() + "_" + bean.getEventTypeId() + "_" + bean.getGoodsId();
                                if (key.equals(key2)) {
                                    gcount += bean.getQuantity();
                                    goodsId = bean.getGoodsId();
                                }
                            }
                            if (gcount == 0) {// 没有选购当前赠品则选择赠品为空
                                goodsListBean.setActiveId("");
                                goodsId = "";
                            }
                            if (gcount > 0) {// 当前选择赠品不为空则将其他已选的相同赠品清空
                                for (GoodsListBean listBean : hasZPList) {
                                    if (goodsId.equals(listBean.getAlreadyReplaceGoods().getProductid())) {
                                        listBean.getAlreadyReplaceGoods().setProductid("");
                                    }
                                }
                            }
                            goodsListBean.getAlreadyReplaceGoods().setProuductNum(gcount);
                            goodsListBean.getAlreadyReplaceGoods().setProductid(goodsId);
                        }
                        hasZPList.add(goodsListBean);
                    }
                }
            }
            if (goodsListBean.getGoodsType() == 1) {// 组合赋值品
                // Main goods are grouped by activeId_eventTypeId. The maps are LinkedHashMaps, so
                // groups keep the order in which their first member appeared.
                key = goodsListBean.getActiveId() + "_" + goodsListBean.getEventTypeId();
                if (arrMap.containsKey(key)) {
                    arrMap.get(key).add(goodsListBean);
                } else {
                    List<GoodsListBean> List = new ArrayList<>();
                    List.add(goodsListBean);
                    arrMap.put(key, List);
                }
            }
        }
        List<GoodsListBean> goodsListBeanList = new ArrayList<>();
        // Position tags for the row renderer: a lone good gets 4; otherwise the first gets 1, the
        // last 3 and any between 2. A group of three, for example, gets 1, 2, 3. Types 3 and 4
        // show the divider, so a line closes each group.
        for (Map.Entry<String, List<GoodsListBean>> entry : arrMap.entrySet()) {
            List<GoodsListBean> obj = entry.getValue();
            if (obj.size() == 1) {// 只有一个订单
                obj.get(0).setType(4);
            } else if (obj.size() == 2) {// 只有两个订单，第一个订单是第一个商品，第二个订单是最后一个商品
                obj.get(0).setType(1);
                obj.get(1).setType(3);
            } else {
                obj.get(0).setType(1);
                obj.get(obj.size() - 1).setType(3);
                for (int fu = 1; fu < obj.size() - 1; fu++) {
                    obj.get(fu).setType(2);
                }
            }
            goodsListBeanList.addAll(obj);
        }
        for (Map.Entry<String, List<GoodsListBean>> entry : arrMapZP.entrySet()) {
            String tempKey = entry.getKey();
            List<GoodsListBean> obj = entry.getValue();
            int temp = 0;
            String name = "";
            String idzp = "";
            for (GoodsListBean bean : obj) {
                temp += bean.getQuantity();
                name = bean.getTitle();
                idzp = bean.getGoodsId();
            }
            getZPList.add(new GetZP(tempKey, name, temp, idzp));
        }
        // Runs only when there are more gift groups than main goods that claimed a gift. Gift
        // groups whose goods id equals a claiming main good's goods id are removed, and each
        // remaining group becomes a summary row.
        if (getZPList.size() > hasZPList.size()) {// 如果适用的赠品数量大于已选赠品数量则默认添加一件赠品
            for (GoodsListBean listBean : hasZPList) {
                for (int pp = getZPList.size() - 1; pp >= 0; pp--) {
                    if (listBean.getGoodsId().equals(getZPList.get(pp).getId())) {
                        getZPList.remove(pp);
                        break;
                    }
                }
            }
            for (GetZP getZP : getZPList) {
                GoodsListBean goodsListBean = new GoodsListBean();
                goodsListBean.setGoodsId("赠品");
                // The event type is the middle part of the key; "A1_8_G5", for example, gives 8.
                goodsListBean.setEventTypeId(Integer.parseInt(getZP.getKey().split("_")[1]));
                GoodsListBean.AlreadyReplaceGoods alreadyReplaceGoods = new GoodsListBean.AlreadyReplaceGoods();
                alreadyReplaceGoods.setProuductName(getZP.getName());
                alreadyReplaceGoods.setProuductNum(getZP.getNum());
                alreadyReplaceGoods.setProductid(getZP.getId());
                goodsListBean.setAlreadyReplaceGoods(alreadyReplaceGoods);
                goodsListBeanList.add(goodsListBean);
            }
        }
        return goodsListBeanList;
    }

    /**
     * Shapes goods for express display. Every line, swap items included, is grouped by
     * activeId_eventTypeId and tagged as in upData, so lines of the same activity end up next to
     * each other: [A(k1), B(k2), C(k1)] comes back as [A, C, B] with tags 1, 3, 4. A null list is
     * returned unchanged.
     */
    private List<GoodsListBean> upData2(List<GoodsListBean> goodsList) {
        if (goodsList == null) {
            return goodsList;
        }
        Map<String, List<GoodsListBean>> arrMap = new LinkedHashMap<>();// 存所有相同的活动，用于判断是否存在多个选购订单
        String key;
        for (int i = 0; i < goodsList.size(); i++) {
            GoodsListBean goodsListBean = goodsList.get(i);
            key = goodsListBean.getActiveId() + "_" + goodsListBean.getEventTypeId();
            if (arrMap.containsKey(key)) {
                arrMap.get(key).add(goodsListBean);
            } else {
                List<GoodsListBean> List = new ArrayList<>();
                List.add(goodsListBean);
                arrMap.put(key, List);
            }
        }
        for (Map.Entry<String, List<GoodsListBean>> entry : arrMap.entrySet()) {
            List<GoodsListBean> obj = entry.getValue();
            if (obj.size() == 1) {// 只有一个订单
                obj.get(0).setType(4);
            } else if (obj.size() == 2) {// 只有两个订单，第一个订单是第一个商品，第二个订单是最后一个商品
                obj.get(0).setType(1);
                obj.get(1).setType(3);
            } else {
                obj.get(0).setType(1);
                obj.get(obj.size() - 1).setType(3);
                for (int fu = 1; fu < obj.size() - 1; fu++) {
                    obj.get(fu).setType(2);
                }
            }
        }
        List<GoodsListBean> goodsListBeanList = new ArrayList<>();
        for (Map.Entry<String, List<GoodsListBean>> entry : arrMap.entrySet()) {
            List<GoodsListBean> obj = entry.getValue();
            goodsListBeanList.addAll(obj);
        }
        return goodsListBeanList;
    }

    /**
     * Rebuilds per-response state from the shop groups: store names and ids, pickup defaults,
     * orderGoodsList and replaceGoods. The callers serialise the group JSON after this call, so
     * the pickup defaults set here are included.
     */
    private void upDataGoodsList(List<SeparateListBean> separateListBeans) {
        daodianmendians = "";
        osSn = "";
        orderGoodsListSub.clear();
        for (SeparateListBean listBean : separateListBeans) {
            orderGoodsListSub.addAll(listBean.getGoods_list());
            // Both strings gain a comma in front of each group; stores A and B, for example, give
            // ",A,B". Readers remove the first comma.
            daodianmendians += "," + listBean.getShop_info().getStoreName();
            osSn += "," + listBean.getShop_info().getStoreID();
            // 自提单获取自提门店时间
            if (isO2O) {
                // For pickup, every response resets each store's contact phone to the stored
                // mobile number and its pickup time to now (during store hours) or to the opening
                // time. A malformed hours string is caught and leaves the time unchanged.
                if ("0".equals(is_delivery)) {
                    listBean.getShop_info().setQhphone(SpUtils.getString3(R.string.mobile_num));
                    try {
                        String startTime = listBean.getShop_info().getTime().split(" - ")[0];
                        String endTime = listBean.getShop_info().getTime().split(" - ")[1];
                        boolean canUse = isCurrentInTimeScope(Integer.parseInt(startTime.split(":")[0]), Integer.parseInt(startTime.split(":")[1]),
                                Integer.parseInt(endTime.split(":")[0]), Integer.parseInt(endTime.split(":")[1]));
                        if (canUse) {
                            sim = new SimpleDateFormat("HH:mm").format(new Date());
                            listBean.getShop_info().setQhtime(sim);
                        } else {
                            listBean.getShop_info().setQhtime(startTime);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Same filter that upData applies: main goods only, swap items left out.
        orderGoodsList.clear();
        for (GoodsListBean goodsBean : orderGoodsListSub) {
            if (goodsBean.getIs_replace() == 1) {
                continue;
            }
            if (goodsBean.getGoodsType() == 1) {
                orderGoodsList.add(goodsBean);
            }
        }
        replaceGoods = "";
        // Rebuilds replaceGoods from the swap choices the server already applied: event type 9, a
        // crg_id present, and isStock 1.
        for (GoodsListBean goodsBean : orderGoodsList) {
            if (goodsBean.getEventTypeId() != 9) {
                continue;
            }
            if (goodsBean.getAlreadyReplaceGoods() == null || TextUtils.isEmpty(goodsBean.getAlreadyReplaceGoods().getCrg_id())) {
                continue;
            }
            if (goodsBean.getAlreadyReplaceGoods().getIsStock() != 1) {
                continue;
            }
            // Wrapping both sides in commas keeps matches whole, so id 1 is not mistaken for 12.
            // For example, ids 7, 7 and 12 give "7,12".
            if ((("," + replaceGoods + ",").indexOf("," + goodsBean.getAlreadyReplaceGoods().getCrg_id() + ",")) != -1) {
                continue;
            }
            replaceGoods += "," + goodsBean.getAlreadyReplaceGoods().getCrg_id();
        }
        replaceGoods = replaceGoods.replaceFirst(",", "");
    }
    /**
     * Reads the intent, chooses the flow, and sets up the adapters and toggles. Service and
     * express orders send their first preorder request from here. For O2O delivery no preorder is
     * sent here: it posts "orderRefreshAddress" on EventBus, and event() requests the delivery
     * preorder when a location saved or failed event arrives.
     */
    @Override
    protected void bindEvent() {
        tvTitle.setText("提交订单");
        //全局变量 正在定位经纬度
        String latitude_locStr= SpUtils.getString3(R.string.latitude_loc);//纬度
        String longitude_locStr= SpUtils.getString3(R.string.longitude_loc);//经度

        //自动定位成功后的经纬度
        String latitudeStr=CApp.latitude;
        // Both coordinate pairs are read once here and captured by the shop rows: the stored
        // located pair is tried first for the store distance, and the app-wide pair second.
        String longitudeStr=CApp.longitude;

        shoppingCartOrder = getIntent().getStringExtra("shoppingCartOrder");
        commodityInfo = getIntent().getStringExtra("commodityInfo");
        giftPackageId = getIntent().getStringExtra("giftPackageId");
        replaceGoods = getIntent().getStringExtra("replaceGoods");
        // isO2O defaults to true when the extra is missing.
        isO2O = getIntent().getBooleanExtra("isO2O", true);
        isService = getIntent().getBooleanExtra("isService", false);
        isVideo = getIntent().getStringExtra("isVideo");
        ViewGroup.LayoutParams layoutParams_vStatusBarHeight = vStatusBarHeight.getLayoutParams();
        layoutParams_vStatusBarHeight.height = ScreenUtils.getStatusBarHeight(this);//通知栏高度

        vStatusBarHeight.setLayoutParams(layoutParams_vStatusBarHeight);
        if (isO2O) {//o2o
            llFangshiBg.setVisibility(View.VISIBLE);//配送方式
            llSendTime.setVisibility(View.VISIBLE);//送达时间
            llPeiSong.setVisibility(View.GONE);
            // Ordinary O2O orders start in delivery mode, the default of is_delivery.
            if (!isService) {

                EventBus.getDefault().post("orderRefreshAddress");//更新订单地址
            } else {
                if (imgTuijian.getVisibility() == View.VISIBLE)
                    imgTuijian.setVisibility(View.GONE);
                llFangshiBg.setVisibility(View.GONE);//配送方式
                llPeisongdaojia.setVisibility(View.GONE);//配送到家


                is_delivery = "0";//门店服务 走自提逻辑
                //自提，放在第二
                llPeisongdaojia.removeView(tvStoresNumber);
                // Removed from the delivery row first, because a view that still has a parent
                // cannot be added elsewhere.
                ll_parent.addView(tvStoresNumber,1);

                // Service orders load in pickup mode straight away.
                presenter.preOrderInfoPickup(couponsID, commodityInfo, giftPackageId, separate_list, replaceGoods, use_point, use_bonus);//门店自提
                //只有服务门店才显示
                ll_ziquxieyi.setVisibility(View.VISIBLE);
            }
        } else {
            llFangshiBg.setVisibility(View.GONE);//配送方式
            llSendTime.setVisibility(View.GONE);//送达时间
            llPeiSong.setVisibility(View.VISIBLE);
            ll_ziquxieyi.setVisibility(View.GONE);

            // Freight insurance exists only for express orders, so its listener is set only here.
            cbYunfeixian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        is_freight_insurance = "1";
                    } else {
                        is_freight_insurance = "0";
                    }

                    presenter.preOrder(couponsID, commodityInfo, addressID, express_id, is_freight_insurance, giftPackageId, replaceGoods, use_bonus);
                }
            });
            // First express preorder, sent with the starting addressID.
            presenter.preOrder(couponsID, commodityInfo, addressID, express_id, is_freight_insurance, giftPackageId, replaceGoods, use_bonus);
        }
        //是否保密
        cbPrivacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isPrivacy = "1";
                } else {
                    isPrivacy = "0";
                }
            }
        });
        //红包是否抵现
        cb_hongbaodikou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    use_bonus = "1";
                } else {
                    use_bonus = "0";
                }

                // A red packet change re-requests whichever preorder matches the current mode.
                if (isO2O) {
                    if ("1".equals(is_delivery)) {

                        presenter.preOrderInfoDelivery(couponsID, commodityInfo, giftPackageId, addressID, replaceGoods, use_point, use_bonus, deliveryTime);//外卖配送
                    } else {
// o2o 门店自提
                        presenter.preOrderInfoPickup(couponsID, commodityInfo, giftPackageId, separate_list, replaceGoods, use_point, use_bonus);//门店自提
                    }

                } else {
                    presenter.preOrder(couponsID, commodityInfo, addressID, express_id, is_freight_insurance, giftPackageId, replaceGoods, use_bonus);
                }
            }
        });
//订单商品
        shopAdapter = SlimAdapter.create()
                .register(R.layout.item_order_commodity2, new SlimInjector<SeparateListBean>() {
                    // Each shop group row holds its own non-scrolling goods list. In O2O pickup it
                    // also shows the store distance, contact phone, pickup time and store-change
                    // controls; otherwise it shows the store name, which opens the shop detail
                    // sheet.
                    @Override
                    public void onInject(final SeparateListBean data, final IViewInjector injector) {
                        EasyRecyclerView myListView = (EasyRecyclerView) injector.findViewById(R.id.myListView);
                        SlimAdapter adapter_commodity = SlimAdapter.create()
                                .register(R.layout.item_order_commodity, new SlimInjector<GoodsListBean>() {
                                    // Summary rows that upData creates carry the marker text as
                                    // goodsId; for them, the event and goods parts of the row are
                                    // hidden.
                                    @Override
                                    public void onInject(final GoodsListBean bean, IViewInjector injector) {

                                        //关联商品标志
                                        if ("赠品".equals(bean.getGoodsId())) {
                                            injector.gone(R.id.ll_event);
                                            injector.gone(R.id.ll_good);
                                        } else {
                                            injector.visible(R.id.ll_event);
                                            injector.visible(R.id.ll_good);
                                        }
                                        ImageView imgPic = (ImageView) injector.findViewById(R.id.img_pic);
                                        ImageOptions imageOptions = ImageOptions.fromUrl(StringUtils2.normalizeUrl(bean.getImg()));
                                        imageOptions.placeholder(R.mipmap.zhanwei2);
                                        ImageLoader2.load(SubmitOrderActivity.this, imgPic, imageOptions);
                                        //规格
                                        injector.text(R.id.tv_commoditySpecification, bean.getSpecifications());
                                        injector.text(R.id.tv_num, bean.getQuantity() + "");//购买数量

                                        TextView tvPrice = (TextView) injector.findViewById(R.id.tv_price);
                                        TextView tvPrice2 = (TextView) injector.findViewById(R.id.tv_price2);
                                        TextView tvPriceReal = (TextView) injector.findViewById(R.id.tv_price3);//原价
                                        //原价
                                        if (!TextUtils.isEmpty(bean.getMarketPrice())) {
                                            // When the market price equals the price, the
                                            // struck-through original is hidden but keeps its
                                            // space (INVISIBLE).
                                            if (bean.getMarketPrice().equals(bean.getPrice())) {
                                                tvPriceReal.setVisibility(View.INVISIBLE);//隐藏原价
                                            } else {
                                                tvPriceReal.setVisibility(View.VISIBLE);
                                                tvPriceReal.setText("¥" + bean.getMarketPrice());
                                                tvPriceReal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线
                                            }
                                        } else {
                                            tvPriceReal.setVisibility(View.INVISIBLE);
                                        }
                                        // An is_cou value of 0 shows the marker for goods that
                                        // take part in discounts.
                                        if (bean.getIs_cou() == 0) {//有效
                                            injector.visible(R.id.tv_canyuyouhui);
                                        } else {
                                            injector.gone(R.id.tv_canyuyouhui);
                                        }
                                        ShoppingTrolleyFragment.setPrice(bean.getPrice(), tvPrice, tvPrice2);
                                        ImgTextview imgTextview = (ImgTextview)
                                                injector.findViewById(R.id.imgTextview);
                                        imgTextview.setTextContentSize(14);
                                        imgTextview.setTextWrap(1);
                                        imgTextview.makeTextBold();
                                        imgTextview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_1c1c1c));
                                        // Prescription goods get the icon before the title.
                                        if (bean.getIsPrescription() == 1) {
                                            imgTextview.setImgContentSize(11);
                                            imgTextview.showIcon();
                                        } else {
                                            imgTextview.hideIcon();
                                        }


                                        imgTextview.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", bean.getTitle());


                                        //规格为空不显示
                                        if (TextUtils.isEmpty(bean.getSpecifications())) {
                                            injector.gone(R.id.tv_commoditySpecification);
                                        } else {
                                            injector.visible(R.id.tv_commoditySpecification);
                                        }
                                        // The divider shows only after the last good of an
                                        // activity group (types 3 and 4); see upData.
                                        if (bean.getType() == 1) {
                                            injector.gone(R.id.line);
                                        } else if (bean.getType() == 2) {
                                            injector.gone(R.id.line);
                                        } else if (bean.getType() == 3) {
                                            injector.visible(R.id.line);
                                        } else if (bean.getType() == 4) {
                                            injector.visible(R.id.line);
                                        }
                                        if (TextUtils.isEmpty(bean.getActiveId()) || "0".equals(bean.getActiveId())) {//活动为“0” 或无id，不显示
                                            injector.gone(R.id.ll_event);
                                        } else {
                                            if (bean.getType() == 1) {//普通商品
                                                injector.visible(R.id.ll_event);
                                            } else if (bean.getType() == 2) {//赠品
                                                injector.gone(R.id.ll_event);
                                            } else if (bean.getType() == 3) {//加价购
                                                injector.gone(R.id.ll_event);
                                            } else if (bean.getType() == 4) {//换购
                                                injector.visible(R.id.ll_event);
                                            }
                                            injector.text(R.id.tv_event_name, bean.getEventType());
                                            injector.text(R.id.tv_event_content, bean.getDsc());
                                        }
                                        //换购满赠项
                                        if(bean.getEventTypeId() ==8 && bean.getAlreadyReplaceGoods() != null && !TextUtils.isEmpty(bean.getAlreadyReplaceGoods().getProductid())
                                                ||bean.getEventTypeId() ==10 && bean.getAlreadyReplaceGoods() != null && !TextUtils.isEmpty(bean.getAlreadyReplaceGoods().getProductid())  ){
                                            // The gift line shows when the bean names a gift under
                                            // event 8 or 10. Under event 8 it hides for tags 1 and
                                            // 2, so only the group's last or lone row shows it.
                                            if(bean.getEventTypeId() ==8){
                                                if(bean.getType()==1 ||bean.getType()==2 ){//普通商品  和赠品
                                                    injector.gone(R.id.ll_maizeng);//满赠
                                                }else {
                                                    injector.visible(R.id.ll_maizeng);//换购
                                                }

                                            }else {
                                                injector.visible(R.id.ll_maizeng);//换购
                                            }
                                            injector.text(R.id.tv_maizeng_content,bean.getAlreadyReplaceGoods().getProuductName());
                                            injector.text(R.id.tv_maizeng_num,"x"+bean.getAlreadyReplaceGoods().getProuductNum());
                                        }else {
                                            injector.gone(R.id.ll_maizeng);//换购
                                        }
                                        // Quantity editing is available only without a gift
                                        // package. A change alters this bean, which is also in
                                        // orderGoodsList, and changeGoodsNums then re-requests the
                                        // preorder. Plus stops at the inventory and minus at 1.
                                        if (TextUtils.isEmpty(giftPackageId)) {
                                            if (bean.getQuantity() == 1) {
                                                injector.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian);
                                            } else {
                                                injector.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian_hei);
                                            }
                                            if (bean.getQuantity() >= bean.getInventory()) {
                                                injector.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia_hui);
                                            } else {
                                                injector.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia);
                                            }
                                            injector.clicked(R.id.img_add, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (bean.getQuantity() < bean.getInventory()) {
                                                        bean.setQuantity(bean.getQuantity() + 1);
                                                        changeGoodsNums();
                                                    }
                                                }
                                            });
                                            injector.clicked(R.id.img_minus, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (bean.getQuantity() > 1) {
                                                        bean.setQuantity(bean.getQuantity() - 1);
                                                        changeGoodsNums();
                                                    }
                                                }
                                            });
                                            injector.clicked(R.id.tv_num, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    modificationNum(bean);

                                                }
                                            });
                                        } else {
                                            // In a gift package both icons are greyed out and no
                                            // click actions are attached.
                                            injector.image(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian);
                                            injector.image(R.id.img_add, R.mipmap.gouwuche_shuliang_jia_hui);
                                        }
                                    }
                                });
                        // The nested list does not scroll by itself; the page ScrollView handles
                        // all scrolling.
                        myListView.setLayoutManager(new LinearLayoutManager(SubmitOrderActivity.this) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        myListView.setAdapter(adapter_commodity);
                        // O2O rows use upData (main goods plus gift summaries); express rows use
                        // upData2 (all lines grouped).
                        if (isO2O) {//o2o
                            adapter_commodity.updateData(upData(data.getGoods_list()));
                        } else {
                            adapter_commodity.updateData(upData2(data.getGoods_list()));

                        }


                        // Pickup rows exist only in O2O mode with is_delivery other than "1".
                        if (!"1".equals(is_delivery)&& isO2O) {//o2o
                            //自提
                            injector.gone(R.id.ll_shop_name2);
                            injector.gone(R.id.line);
                            injector.visible(R.id.rl_shop);
                            // Distance from the customer's coordinates to the store. If neither
                            // location source is set, the distance text is left as it was.
                            latLng = new LatLng(data.getShop_info().getLatitude(), data.getShop_info().getLongitude());


                            //自动定位成功并且成功获取到经纬度的话，就用它的经纬度计算所选自提点到客户手机端的距离
                            if(!TextUtils.isEmpty(latitude_locStr) && !TextUtils.isEmpty(longitude_locStr)){
                                LatLng latLng1 = new LatLng(Double.parseDouble(latitude_locStr), Double.parseDouble(longitude_locStr));

                                injector.text(R.id.tv_shop_distance, ExchangeShopActivity.m2km(ExchangeShopActivity.getDistance(latLng1.latitude, latLng1.longitude, latLng.latitude, latLng.longitude)));
                            }else if(!TextUtils.isEmpty(latitudeStr) && !TextUtils.isEmpty(longitudeStr)){
                                //自动定位没有经纬度，就用全局保存的定位计算距离
                                LatLng latLng1 = new LatLng(Double.parseDouble(latitudeStr), Double.parseDouble(longitudeStr));
                                injector.text(R.id.tv_shop_distance,ExchangeShopActivity.m2km(ExchangeShopActivity.getDistance(latLng1.latitude, latLng1.longitude, latLng.latitude, latLng.longitude)));
                            }
                            // Shows the phone that upDataGoodsList filled in; tapping it opens
                            // modificationPhone for this group.
                            injector.text(R.id.et_quhuo_phone, data.getShop_info().getQhphone());
                            injector.clicked(R.id.et_quhuo_phone, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    modificationPhone(data, (TextView) injector.findViewById(R.id.et_quhuo_phone));
                                }
                            });
                            injector.text(R.id.tv_quhuo_time, data.getShop_info().getQhtime());
                            injector.clicked(R.id.tv_quhuo_time, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dialogQuHuoTime(data.getShop_info().getTime(), (TextView) injector.findViewById(R.id.tv_quhuo_time), data.getShop_info());


                                }
                            });
                            injector.text(R.id.tv_shop_name, "(" + data.getShop_info().getStoreName() + ") " + data.getShop_info().getStoreAddress());//门店信息
                            injector.clicked(R.id.tv_shop_name, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The store-change screen receives the current store id, the
                                    // whole pickup JSON and this group alone. Its result on
                                    // request code 4 swaps in the new shop_info.
                                    startActivityForResult(new Intent(SubmitOrderActivity.this, GetShopActivity.class).putExtra("storeID", data.getShop_info().getStoreID()).putExtra("separateListBeans", separate_list).putExtra("isService", isService).putExtra("separate_list", "[" + JsonUtils.toJson(data) + "]"), 4);
                                }
                            });
                        } else {
                            // Delivery and express rows show only the store name, which opens the
                            // shop detail sheet.
                            injector.visible(R.id.ll_shop_name2);
                            injector.visible(R.id.line);
                            injector.gone(R.id.rl_shop);
                            injector.text(R.id.tv_shop_name2, data.getShop_info().getStoreName());//门店信息
                            injector.clicked(R.id.ll_shop_name2, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showShop(data.getShop_info());
                                }
                            });
                        }


                    }
                });

        // This list and the ones below turn off their own scrolling, so the page ScrollView does
        // all scrolling.
        listCommodity.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listCommodity.setAdapter(shopAdapter);

//优惠金额列表
        youhuiAdapter = SlimAdapter.create()
                .register(R.layout.item_order_youhui, new SlimInjector<DiscountsAmountBean>() {
                    // Discount breakdown rows show the amount with a minus sign, a tag and a
                    // description; the birthday list below uses the same row layout.
                    @Override
                    public void onInject(DiscountsAmountBean bean, IViewInjector injector) {
                        injector.text(R.id.tv_youhui, "-¥" + bean.getAmount());
                        injector.text(R.id.tv_tag, bean.getTag());
                        injector.text(R.id.tv_content, bean.getDsc());

                    }
                });
        youhuiListView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        youhuiListView.setAdapter(youhuiAdapter);
//生日优惠金额列表
        shengriAdapter = SlimAdapter.create()
                .register(R.layout.item_order_youhui, new SlimInjector<DiscountsAmountBean>() {
                    @Override
                    public void onInject(DiscountsAmountBean bean, IViewInjector injector) {
                        injector.text(R.id.tv_youhui, "-¥" + bean.getAmount());
                        injector.text(R.id.tv_tag, bean.getTag());
                        injector.text(R.id.tv_content, bean.getDsc());

                    }
                });
        youhuiListViewshengri.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        youhuiListViewshengri.setAdapter(shengriAdapter);

        // One horizontal list of swap items for each swap group.
        huangouAdapter = SlimAdapter.create()
                .register(R.layout.item_order_huangou, new SlimInjector<Huangou>() {
                    @Override
                    public void onInject(final Huangou huangou, IViewInjector injector) {
                        RecyclerView recyclerView = (RecyclerView) injector.findViewById(R.id.recyclerView);
                        SlimAdapter adapter = SlimAdapter.create()
                                .register(R.layout.item_order_huangou2, new SlimInjector<ReplaceGooogsList>() {
                                    @Override
                                    public void onInject(final ReplaceGooogsList data, IViewInjector injector) {
                                        ImgTextview imgTextview= (ImgTextview) injector.findViewById(R.id.imgTextview);
                                        imgTextview.setTextContentSize(14);
                                        imgTextview.setTextWrap(2);
                                        imgTextview.makeTextBold();
                                        imgTextview.setTextContentColor(ResourceUtils.getColor2(R.color.clo_1c1c1c));
                                        ImageView imgPic = (ImageView) injector.findViewById(R.id.img_jiaqianhuangou_pic);
                                        ImageOptions imageOptions = ImageOptions.fromUrl(StringUtils2.normalizeUrl(data.getProductImage()));
                                        imageOptions.placeholder(R.mipmap.zhanwei2);
                                        ImageLoader2.load(SubmitOrderActivity.this, imgPic, imageOptions);
                                        if (data.getIsPrescription() ==1) {
                                            imgTextview.setImgContentSize(11);
                                            imgTextview.showIcon();
                                        } else {
                                            imgTextview.hideIcon();
                                        }
                                        imgTextview.setIconAndText(R.drawable.circle_db4026_7dp, "处方药", data.getProuductName());
                                        // The discount appears as "<dis>折", for example "8.5折".
                                        injector.text(R.id.tv_zhe, data.getDis() + "折");//折扣
                                        injector.text(R.id.tv_price, data.getPrice() );
                                        injector.text(R.id.tv_num, data.getProuductNum() + "");
                                        TextView tvPriceReal = (TextView) injector.findViewById(R.id.tv_price3);//原价
                                        //原价
                                        if (!TextUtils.isEmpty(data.getPrice())) {
                                            // The struck-through original is hidden when the price
                                            // is empty or equals the original.
                                            if (data.getPrice().equals(data.getOri_price())) {
                                                tvPriceReal.setVisibility(View.INVISIBLE);
                                            } else {
                                                tvPriceReal.setVisibility(View.VISIBLE);
                                                tvPriceReal.setText("¥" + data.getOri_price());
                                                tvPriceReal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线
                                            }
                                        } else {
                                            tvPriceReal.setVisibility(View.INVISIBLE);
                                        }

                                        // isCheck 1 marks the swap item as chosen, which shows the
                                        // filled selection icon.
                                        if (data.getIsCheck() == 1) {//选择换购品为1，未选择为0，
                                            injector.image(R.id.img_select, R.mipmap.xuanze2);
                                        } else {
                                            injector.image(R.id.img_select, R.mipmap.xuanze);
                                        }
                                        injector.clicked(R.id.ll_item, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // A tap sends the tapped item's check state together
                                                // with the last checked item in its group, found by
                                                // scanning the group in order. isCheck is "" when
                                                // the tapped item is unchecked and "1" when it is
                                                // checked; the last argument is "1" for O2O and "2"
                                                // for express.
                                                String crg_id = "";
                                                String isCheck = "1";//选择为1
                                                if (data.getIsCheck() == 0) {//未选中
                                                    isCheck = "";
                                                }
                                                // 取最后一个已选中换购品的id
                                                for (ReplaceGooogsList item : huangou.getReplaceGooogsList()) {
                                                    if (item.getIsCheck() == 1) {//选择换购品为1，未选择为0，
                                                        crg_id = item.getCrg_id();
                                                    }
                                                }
                                                presenter.updateReplaceGoods(data.getProductid(), data.getActiveId(), crg_id, data.getCrg_id(), isCheck, isO2O ? "1" : "2");
                                            }
                                        });
                                    }
                                });
                        LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitOrderActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                        adapter.updateData(huangou.getReplaceGooogsList());
                    }
                });
        listHuangou.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listHuangou.setAdapter(huangouAdapter);



        cb_jifendixian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A points change re-requests the preorder for the current mode; the express
                // request does not carry use_point.
                if (isChecked) {
                    use_point = "1";
                } else {
                    use_point = "0";
                }

                if (isO2O) {
                    if ("1".equals(is_delivery)) {

                        presenter.preOrderInfoDelivery(couponsID, commodityInfo, giftPackageId, addressID, replaceGoods, use_point, use_bonus, deliveryTime);//外卖配送
                    } else {// o2o 门店自提
                        presenter.preOrderInfoPickup(couponsID, commodityInfo, giftPackageId, separate_list, replaceGoods, use_point, use_bonus);//门店自提
                    }

                } else {

                    presenter.preOrder(couponsID, commodityInfo, addressID, express_id, is_freight_insurance, giftPackageId, replaceGoods, use_bonus);
                }

            }
        });
    }


	/**
	 * EventBus subscriber on the main thread. A location saved or failed event triggers the
	 * delivery preorder in O2O mode, whether delivery or pickup is active at the time.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void event(String event) {
		if (TextUtils.equals("locationSaveSuccess", event) || TextUtils.equals("locationSaveError", event)) {
			if (isO2O) {
				presenter.preOrderInfoDelivery(
						couponsID, commodityInfo, giftPackageId, addressID,
						replaceGoods, use_point, use_bonus, deliveryTime);
			}
		}
	}


	/**
	 * ButterKnife.bind looks up views in the activity's content view, so it runs after
	 * super.onCreate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	/**
	 * Sets the layout and lets the page draw under a translucent status bar. The root gets a
	 * negative top margin equal to the status bar height, which the vStatusBarHeight spacer in
	 * bindEvent balances.
	 */
	@Override
	protected void init(Bundle savedInstanceState) {
		// ADJUST_PAN moves the window, rather than resizing it, when the keyboard opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_submit_order);
		StatusBarUtil.setTranslucentForView(this, 0, mRootView);

		// mRootView's parent lays it out with FrameLayout params, hence the cast.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
		layoutParams.setMargins(0, -ScreenUtils.getStatusBarHeight(this), 0, 0);
		mRootView.setLayoutParams(layoutParams);

		//设置状态栏
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			// From Lollipop on, the translucent navigation flag is cleared; on KitKat, the
			// translucent status flag is set directly on the window attributes.
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			activity.getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		}
	}

	/**
	 * Request codes: 1 address picker, 2 invoice, 3 remark, 4 pickup store change, 5 prescription
	 * form, 6 epidemic registration. Only RESULT_OK results are used.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			addressID = data.getStringExtra("addressID");
			// A missing id becomes an empty string rather than null, which the isEmpty checks
			// elsewhere rely on.
			addressID = TextUtils.isEmpty(addressID) ? "" : addressID;
			//重新请求数据
			if (isO2O) {
				// In O2O mode the picked address is posted on EventBus rather than requested here;
				// express orders re-request preOrder with the new addressID directly.
				ReceiverAddressEntity receiverAddressEntity = (ReceiverAddressEntity) data.getSerializableExtra("ReceiverAddressEntity");
				if (receiverAddressEntity != null) {
					EventBus.getDefault().post(receiverAddressEntity);
				}
			} else {
				presenter.preOrder(couponsID,
						commodityInfo, addressID, express_id, is_freight_insurance, giftPackageId, replaceGoods, use_bonus);
			}
		} else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
			invoiceID = data.getStringExtra("invoiceID");
			tvInvoice.setText(data.getStringExtra("title"));
		} else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
			etRemark.setText(data.getStringExtra("orderRemark"));
		} else if (resultCode == Activity.RESULT_OK && requestCode == 4) {
			//自提地点切换之后，更换掉相对应的shop
			GetGoodShopEntity shop = (GetGoodShopEntity) data.getSerializableExtra("shop");
			// Finds the group by the returned storeID and replaces its shop_info, then
			// re-serialises all groups so the pickup preorder sends the new store.
			String storeID = data.getStringExtra("storeID");
			storeID = TextUtils.isEmpty(storeID) ? "" : storeID;
			for (SeparateListBean serparateBean : separateListBeans) {
				if (storeID.equals(serparateBean.getShop_info().getStoreID())) {
					serparateBean.setShop_info(shop);
					break;
				}
			}
			//从新组装成json
			separate_list = JsonUtils.toJson(separateListBeans);
			//接着请求网络
			presenter.preOrderInfoPickup(
					couponsID, commodityInfo, giftPackageId, separate_list, replaceGoods, use_point, use_bonus);
		} else if (resultCode == Activity.RESULT_OK && requestCode == 5) {
			//患者保存信息
			type = data.getStringExtra("type");
			patient_id = data.getStringExtra("patient_id");
			patient_info = data.getStringExtra("patient_info");
			peopel_info = data.getStringExtra("peopel_info");
			// files is sent with the order; file_path, symptom_arr, choose and weight are passed
			// back when the form is opened again.
			files = (List<String>) data.getSerializableExtra("img_urls");
			file_path = (List<String>) data.getSerializableExtra("img_paths");//本地数据
			symptom_arr = (List<String>) data.getSerializableExtra("labels");
			choose = (Set<Integer>) data.getSerializableExtra("choose");
			weight = data.getStringExtra("weight");
			// Showing the patient row and hiding the hint is what clears the prescription check at
			// submission.
			llYongyaoren.setVisibility(View.VISIBLE);
			tvYongyaorenTishi.setVisibility(View.GONE);
			tvYongyaoren.setText(peopel_info);
		} else if (resultCode == Activity.RESULT_OK && requestCode == 6) {//上个页面登记了疫情信息
			// er_id is the value submission checks; the label only reflects it.
			er_id = data.getStringExtra("er_id");

			registerListBean = (EpidemicBean.RegisterListBean) data.getSerializableExtra("infoBean");
			registerListBean1 = (EpidemicBean.RegisterListBean) data.getSerializableExtra("infoBeanBuy");
			tv_yiqing.setText("已填写");
			tv_yiqing.setTextColor(Color.parseColor("#2D2D2D"));
		}
	}

	/**
	 * 优惠卷
	 */
	@Override
	public void getOrderCoupons(List<CouponsEntity> listEntities) {
		// Fills the coupon sheet opened by dialogCoupons, reading its views from the shared dialog
		// field. Usable coupons (type 1) and the rest go to two tabs, and the current couponsID is
		// preselected and shown in the summary.
		LinearLayout include = dialog.findViewById(R.id.include);
		LinearLayout ll_dikou = dialog.findViewById(R.id.ll_dikou);
		RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
		RadioButton rb_keyong = dialog.findViewById(R.id.rb_keyong);
		RadioButton rb_bukeyong = dialog.findViewById(R.id.rb_bukeyong);
		ListView recyclerView = dialog.findViewById(R.id.recyclerView);
		tv_money = dialog.findViewById(R.id.tv_money);
		tv_num = dialog.findViewById(R.id.tv_num);
		TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
		final List<CouponsEntity> listEntities_keyong = new ArrayList<>();
		final List<CouponsEntity> listEntities_bukeyong = new ArrayList<>();
		if (listEntities != null && listEntities.size() > 0) {
			for (int i = 0; i < listEntities.size(); i++) {
				CouponsEntity couponsEntity = listEntities.get(i);
				// Type 1 means usable; any other type goes to the unusable tab.
				if (couponsEntity.getType() == 1) {
					//可用
					if (!TextUtils.isEmpty(couponsID) && couponsID.equals(couponsEntity.getCouponsID())) {
						tv_num.setText("1");
						// Amounts without a decimal point get ".00": "10" shows as "¥10.00", while
						// "9.5" stays "¥9.5".
						if (couponsEntity.getMoney().indexOf(".") != -1) {
							tv_money.setText("¥" + couponsEntity.getMoney());
						} else {
							tv_money.setText("¥" + couponsEntity.getMoney() + ".00");
						}
						couponsEntity.setSelect(true);
					}
					listEntities_keyong.add(couponsEntity);
				} else {
					//不可用
					listEntities_bukeyong.add(couponsEntity);
				}
			}
		}
		// With no usable coupons, the summary and confirm button hide and the sheet only lists
		// coupons.
		if (listEntities_keyong.size() == 0) {
			ll_dikou.setVisibility(View.GONE);
			tvConfirm.setVisibility(View.GONE);
		} else {
			ll_dikou.setVisibility(View.VISIBLE);
			tvConfirm.setVisibility(View.VISIBLE);
		}
		// The tab listener sets mType before swapping in the adapter, because the adapter reads
		// mType to style and enable rows.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				if (i == R.id.rb_keyong) {
					rb_keyong.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					rb_bukeyong.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					mType = 0;
					recyclerView.setAdapter(new getOrderCouponsAdapter(listEntities_keyong));
					if (listEntities_keyong.size() == 0) {
						include.setVisibility(View.VISIBLE);
					} else {
						include.setVisibility(View.GONE);
					}
				} else {
					rb_keyong.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					rb_bukeyong.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					mType = 1;
					recyclerView.setAdapter(new getOrderCouponsAdapter(listEntities_bukeyong));
					if (listEntities_bukeyong.size() == 0) {
						include.setVisibility(View.VISIBLE);
					} else {
						include.setVisibility(View.GONE);
					}
				}
			}
		});
		// The listener is registered before rb_keyong is checked, so when checking it changes the
		// group's selection, the listener fills the usable list.
		rb_keyong.setChecked(true);
		// Tab titles use the counts from the last preorder response, not the sizes of these lists.
		rb_keyong.setText("可用优惠券(" + couponsNum1 + ")");
		rb_bukeyong.setText("不可用优惠券(" + couponsNum2 + ")");
		tvConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Confirm keeps the first selected usable coupon.
				boolean isCouponsID = false;
				for (CouponsEntity couponsEntity : listEntities_keyong) {
					if (couponsEntity.isSelect()) {
						isCouponsID = true;
						couponsID = couponsEntity.getCouponsID();
						if (couponsEntity.getMoney().indexOf(".") != -1) {
							tvCoupons.setText("已优惠¥" + couponsEntity.getMoney());
						} else {
							tvCoupons.setText("已优惠¥" + couponsEntity.getMoney() + ".00");
						}
						break;
					}
				}
				// With nothing selected, couponsID becomes "-1". The preorder callbacks keep that
				// value, and the coupon-first rule treats it as a choice already made.
				if (!isCouponsID) {
					couponsID = "-1";
					if (couponsNum1 > 0) {
						tvCoupons.setText(couponsNum1 + "张可用");
					} else {
						tvCoupons.setText("0张可用");
					}
				}
				// Re-requests the preorder for the current mode with the new couponsID before
				// closing the sheet.
				if (isO2O) {
					//区分是快递还是自提   如果是自提-请求OrderInfoPickup数据
					if ("1".equals(is_delivery)) {
						presenter.preOrderInfoDelivery(
								couponsID, commodityInfo, giftPackageId, addressID,
								replaceGoods, use_point, use_bonus, deliveryTime);
					} else {
						presenter.preOrderInfoPickup(
								couponsID, commodityInfo, giftPackageId, separate_list, replaceGoods, use_point, use_bonus);
					}
				} else {
					presenter.preOrder(couponsID,
							commodityInfo, addressID, express_id,
							is_freight_insurance, giftPackageId, replaceGoods, use_bonus);
				}
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
	}

	/**
	 * 发票信息
	 */
	@Override
	public void getInvoiceList(ArrayList<InvoiceListEntity> listEntities) {
		// With saved invoices, the invoice list screen opens with the current invoiceID; otherwise
		// the add-invoice screen opens. Both return on request code 2.
		if (listEntities != null && listEntities.size() > 0) {
			Intent intent = new Intent(SubmitOrderActivity.this, InvoiceActivity.class)
					.putExtra("invoiceID", invoiceID);
			startActivityForResult(intent, 2);
		} else {
			startActivityForResult(new Intent(SubmitOrderActivity.this, AddInvoiceActivity.class), 2);
		}
	}

	/**
	 * 获取物流公司 展示物流弹框
	 */
	@Override
	public void getDevFee(ArrayList<DevFeeEntity> list) {
		// Courier options from the fee request go straight to the courier sheet.
		dialogSelectKuaidi(list);
	}

    /**
     * Single click handler that ButterKnife binds to the listed ids; each case opens a sheet or
     * screen, switches mode, or submits.
     */
    @OnClick({R.id.img_back,
            R.id.ll_coupons, R.id.ll_chufang,
            R.id.ll_send_time, R.id.ll_real_name,
            R.id.ll_invoice, R.id.tv_submit_order,
            R.id.et_remark, R.id.ll_address, R.id.ll_address2, R.id.ll_peisong,
            R.id.ll_ziqu, R.id.tv_xieyi, R.id.ll_yiqing, R.id.ll_daojia, R.id.ll_shengri,
            R.id.iv_yunfei, R.id.tv_yunfei_title,R.id.rl_youhui
    })
    public void onViewClicked(View view) {
        // Each case handles the view with that id.
        switch (view.getId()) {
            //各种规则选择
            case R.id.ll_coupons:
                dialogCoupons();
                break;
            case R.id.et_remark:
                // The remark is edited in AddRemarkActivity and returns on request code 3.
                startActivityForResult(new Intent(this, AddRemarkActivity.class).putExtra("orderRemark", etRemark.getText().toString()), 3);
                break;
            case R.id.ll_send_time:
                dialogSendTime();
                break;
            case R.id.ll_real_name:
                dialogRealName();
                break;
            case R.id.ll_invoice:
                presenter.getInvoiceList();
                break;
            case R.id.ll_address:
            case R.id.ll_address2:
                // The type extra is "1" for O2O and "2" for express; request code 1 brings the
                // result back.
                ActivityLauncher.startActivityForResult(this, ReceiverAddressActivity.class, 1, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        if (isO2O) {
                            intent.putExtra("type", "1");
                        } else {
                            intent.putExtra("type", "2");
                        }
                    }
                });
                break;
                //配送到家
            case R.id.ll_daojia:
                // Switching to delivery happens only from pickup. The new background and margins
                // restyle the tab pair, and the negative 6 dp bottom margin overlaps the section
                // below.
                if ("0".equals(is_delivery)) {
                    if (imgTuijian.getVisibility()==View.GONE)imgTuijian.setVisibility(View.VISIBLE);
                    // Sets the background for the delivery-selected state.
                    llFangshiBg.setBackgroundResource(R.mipmap.fangxinmai2_peisongbg);
                    LinearLayout.LayoutParams params=new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, com.uuzuche.lib_zxing.DisplayUtil.dip2px(this,55.0F));
                    params.setMargins(0, 0, com.uuzuche.lib_zxing.DisplayUtil.dip2px(this,6.0F),-com.uuzuche.lib_zxing.DisplayUtil.dip2px(this,6.0F));
                    llFangshiBg.setLayoutParams(params);
                    llPeisongdaojia.setVisibility(View.VISIBLE);
                    is_delivery = "1";
                    // tvStoresNumber moves back into the delivery row; it has to be removed from
                    // ll_parent before it can be added there.
                    ll_parent.removeView(tvStoresNumber);
                    llPeisongdaojia.addView(tvStoresNumber);
                    presenter.preOrderInfoDelivery(couponsID, commodityInfo, giftPackageId, addressID, replaceGoods, use_point, use_bonus, deliveryTime);
                    ll_ziquxieyi.setVisibility(View.GONE);
                }
                break;
                //到店自取
            case R.id.ll_ziqu:
                //如果不支持
                if ("2".equals(store_pickup)) {
                    // A store_pickup value of "2" from the delivery response shows a toast and
                    // keeps delivery mode.
                    ToastUtils.showToast("\u6682\u4e0d\u652f\u6301\u5230\u5e97\u81ea\u53d6\u670d\u52a1");
                    return;
                }

                // Only switches when delivery is currently active; the restyle mirrors the
                // delivery case, with the 6 dp side margin on the left.
                if ("1".equals(is_delivery)) {
                    if (imgTuijian.getVisibility()==View.VISIBLE)imgTuijian.setVisibility(View.GONE);
                    llFangshiBg.setBackgroundResource(R.mipmap.fangxinmai2_peisongbg2);
                    LinearLayout.LayoutParams params=new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, com.uuzuche.lib_zxing.DisplayUtil.dip2px(this,55.0F));
                    params.setMargins(com.uuzuche.lib_zxing.DisplayUtil.dip2px(this,6.0F), 0,0, -com.uuzuche.lib_zxing.DisplayUtil.dip2px(this,6.0F));
                    llFangshiBg.setLayoutParams(params);
                    llPeisongdaojia.setVisibility(View.GONE);
                    is_delivery = "0";
                    llPeisongdaojia.removeView(tvStoresNumber);
                    ll_parent.addView(tvStoresNumber,1);
                    presenter.preOrderInfoPickup(couponsID, commodityInfo, giftPackageId, separate_list, replaceGoods, use_point, use_bonus);
                    ll_ziquxieyi.setVisibility(View.VISIBLE);

                }
                break;

            case R.id.ll_peisong:
                // addressID starts as CApp.cityName. With no address, no fee request is
                // sent; the picker opens with the same request code and type extra as ll_address.
                if (TextUtils.isEmpty(addressID)) {
                    ActivityLauncher.startActivityForResult(this, ReceiverAddressActivity.class, 1, new ActivityLauncher.IntentCallback() {
                        @Override
                        public void with(Intent intent) {
                            if (isO2O) {
                                intent.putExtra("type", "1");
                            } else {
                                intent.putExtra("type", "2");
                            }
                        }
                    });
                    ToastUtils.showToast("\u8bf7\u9009\u62e9\u6536\u8d27\u5730\u5740");
                    return;
                }
                //获取费用
                presenter.getDevFee(getDevFeecommodityInfo, totalMoney, addressID);

                break;
                //查看处方
            case R.id.ll_chufang:
                // Opens the prescription form with whatever was entered before; the result comes
                // back on request code 5.
                OrderInfoActivity.startActivity(this, type, patient_id, hospitalType, goodsIds, file_path, files, symptom_arr, choose, weight, 5);
                break;
                //提交订单
            case R.id.tv_submit_order:
                // Submission follows the flow chosen by isO2O.
                if (isO2O) {
                    subOrder();
                } else {
                    subOrderB2C();
                }
                break;
            case R.id.img_back:
                finish();
                break;
            //传染病
            case R.id.ll_yiqing:
                // The registration page receives the current id and both saved registration beans,
                // so earlier entries can be shown again.
                Intent intent = new Intent(this, EpidemicActivity.class);
                intent.putExtra("er_id", er_id);
                intent.putExtra("isEpidemicGoods", isEpidemicGoods);
                intent.putExtra("infoBean", registerListBean);
                intent.putExtra("infoBeanBuy", registerListBean1);
                startActivityForResult(intent, 6);
                break;
            //划开的则显示优惠
            case R.id.ll_shengri:
                // Toggles the birthday discount details and rotates the arrow 90 degrees while
                // they are open.
                if (ll_shengriyouhui.getVisibility() == View.GONE) {
                    ll_shengriyouhui.setVisibility(View.VISIBLE);
                    img_shengriyouhui.animate().rotation(90);
                } else {
                    ll_shengriyouhui.setVisibility(View.GONE);
                    img_shengriyouhui.animate().rotation(0);
                }
                break;
            //协议
            case R.id.tv_xieyi:
                // Opens the pickup agreement page, adding requestSource and the stored login token
                // as query parameters.
                CommonH5Activity.startUp("static/h5/selfpickagreement.html?"+ "requestSource=APP&token=" + SpUtils.getString3(R.string.token), "到店服务协议");
                break;
            //运费说明
            case R.id.iv_yunfei:
                case R.id.tv_yunfei_title:
                    // iv_yunfei falls through to the freight title case; both open the freight
                    // rule popup through XPopup.
                    XPopup.Builder builder = new XPopup.Builder(this);
                    BasePopupView popupView = new DeliveryRuleDialog2(this);
                    builder.asCustom(popupView);
                    popupView.show();

                    break;
            //优惠
            case R.id.rl_youhui:
                // Toggles the discount breakdown and rotates its arrow.
                if (ll_youhui.getVisibility() == View.GONE) {
                    ll_youhui.setVisibility(View.VISIBLE);
                    imgYouhui.animate().rotation(90);
                } else {
                    ll_youhui.setVisibility(View.GONE);
                    imgYouhui.animate().rotation(0);
                }
                break;
        }
    }

    /**
     * Express preorder callback; it shares its response type with pickup. A null response closes
     * the screen. Otherwise it redraws freight, insurance, discounts, address and goods, and
     * rebuilds the fields subOrderB2C sends: express_id, addressID, the coupon state,
     * commodityInfoSubmit, goodsIds and the real-name values, plus getDevFeecommodityInfo for the
     * courier fee request.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void preOrder(OrderInfoPickup data) {
        // No response means no usable order state, so the screen closes with an error toast.
        if (data == null) {
            ToastUtils.showToast("系统错误，请重新提交订单");
            SubmitOrderActivity.this.finish();
            return;
        }
        // A start notice replaces the submit bar with the notice text.
        if (TextUtils.isEmpty(data.getFreight_notice_start())) {
            tvDistributionExplain.setVisibility(View.GONE);
            tvSubmitOrder.setVisibility(View.VISIBLE);
        } else {
            tvDistributionExplain.setText(data.getFreight_notice_start());
            tvDistributionExplain.setVisibility(View.VISIBLE);
            tvSubmitOrder.setVisibility(View.GONE);
        }
        // The red packet row shows when the bonus is non-empty and subZeroAndDot of it is not "0".
        if (!TextUtils.isEmpty(data.getTotalBonus())
                && !"0".equals(CounponFragment.subZeroAndDot(data.getTotalBonus()))) {
            ll_hongbaodikou.setVisibility(View.VISIBLE);
            cb_hongbaodikou.setText("-¥" + data.getTotalBonus());
        } else {
            ll_hongbaodikou.setVisibility(View.GONE);
        }
        // hospitalType is passed on to the prescription form.
        hospitalType = data.getHospital_type();
        if (content.getVisibility() == View.GONE) {
            content.setVisibility(View.VISIBLE);
            ll_tijiao.setVisibility(View.VISIBLE);
        }

        // The server's value overwrites express_id on every response.
        express_id = data.getExpress_id();
        if (TextUtils.isEmpty(express_id) || "0".equals(express_id)) {
            tvPeisong.setText("");
        } else {
            tvPeisong.setText(data.getExpress_name() + "(" + data.getExpress_interval() + ")");
        }
        // Freight shows only when it is present and not zero.
        if (TextUtils.isEmpty(data.getFreight()))
            llYunfei.setVisibility(View.GONE);
        else if (Double.parseDouble(data.getFreight()) == 0) {
            llYunfei.setVisibility(View.GONE);
        } else {
            // The discounted freight is freight minus discount_freight, formatted to two decimals.
            // Freight "10" with discount "4" shows "¥6.00", a struck-through "¥10.00", and the
            // saving line "已减4.00元运费".
            if (!TextUtils.isEmpty(data.getDiscount_freight())) {
                DecimalFormat df = new DecimalFormat("0.00");
                data.setFreight_price(df.format(Double.parseDouble(data.getFreight()) - Double.parseDouble(data.getDiscount_freight())));
            } else
                data.setFreight_price(data.getFreight());
            data.setFreight_price(string2double(data.getFreight_price()));
            data.setFreight(string2double(data.getFreight()));
            llYunfei.setVisibility(View.VISIBLE);
            tvYunfeiTitle.setText("运费(" + data.getExpress_name() + ")");
            tvYunfeiXianjia.setText("¥" + data.getFreight_price());
            // Equal strings after formatting mean no discount, so the original price and the
            // saving note hide.
            if (data.getFreight().equals(data.getFreight_price())) {
                tvYunfeiYuanjia.setVisibility(View.INVISIBLE);
                llYunfeiShuoming.setVisibility(View.GONE);
            } else {
                double shengyu = Double.parseDouble(data.getFreight()) - Double.parseDouble(data.getFreight_price());
                tvYunfeiYuanjia.setVisibility(View.VISIBLE);
                llYunfeiShuoming.setVisibility(View.VISIBLE);
                tvYunfeiYuanjia.setText("¥" + data.getFreight());
                tvYunfeiYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvYunfeiShuoming.setText(TextUtils.isEmpty(data.getFreight_price()) ? "已减" + ShoppingTrolleyFragment.setPrice2(data.getFreight()).get(0)
                        + ShoppingTrolleyFragment.setPrice2(data.getFreight()).get(1) + "元运费" : "已减" + new DecimalFormat("0.00").format(shengyu) + "元运费");
            }
        }

        //运费险
        if (data.getFreightInsuranceAmount() > 0) {
            // The insurance row shows only for a positive premium; its text combines the premium
            // and the payout.
            tvYunfeixian.setText(data.getFreightInsuranceAmount() + "元" +
                    "，赔付" + data.getCompensateAmount() + "元");
            cbYunfeixian.setText("¥" + data.getFreightInsuranceAmount());
            ll_yunfeixian.setVisibility(View.VISIBLE);
        } else {
            ll_yunfeixian.setVisibility(View.GONE);
        }
        //疫情
        isEpidemicGoods = data.getIsEpidemicGoods();
        // Any non-zero epidemic flag shows the registration row, which submission then requires.
        if (data.getIsEpidemicGoods() != 0) {
            ll_yiqing.setVisibility(View.VISIBLE);
        } else {
            ll_yiqing.setVisibility(View.GONE);
        }
        // totalMoney decides between payment and order details after submission, and the courier
        // fee request also sends it.
        totalMoney = data.getTotalMoney();
        jifendixian(data.getTotalPoint(), data.getTotalPointMoney());

        //症状选择信息
        symptom_arr = data.getSymptom_arr();
        // The discount row shows only when the value is a number other than zero. isNumber runs
        // before parseDouble, so non-numeric text hides the row instead of throwing.
        if (!TextUtils.isEmpty(data.getPreferentialMoney()) && isNumber(data.getPreferentialMoney()) && Double.parseDouble(data.getPreferentialMoney()) != 0) {
            rlYouhui.setVisibility(View.VISIBLE);
            tvYouhui.setText("-¥" + data.getPreferentialMoney());
            youhuiAdapter.updateData(data.getDiscountsAmount());
        } else
            rlYouhui.setVisibility(View.GONE);

        // The birthday discount shows when present with an amount other than "0"; a one-item list
        // feeds the shared row layout.
        if (data.getBirthday_discount() != null && !TextUtils.isEmpty(data.getBirthday_discount().getAmount()) && !"0".equals(data.getBirthday_discount().getAmount())) {
            ll_shengri.setVisibility(View.VISIBLE);
            tv_shengriyouhui.setText("-¥" + data.getBirthday_discount().getAmount());
            List<Object> discountsAmounts = new ArrayList<>();
            discountsAmounts.add(data.getBirthday_discount());
            shengriAdapter.updateData(discountsAmounts);
        } else
            ll_shengri.setVisibility(View.GONE);

        // The total saving shows only for a number other than zero, checked the same way as the
        // discount row.
        if (!TextUtils.isEmpty(data.getTotalDiscount()) && isNumber(data.getTotalDiscount()) && Double.parseDouble(data.getTotalDiscount()) != 0) {
            tvZongyouhui.setVisibility(View.VISIBLE);
            tvZongyouhui1.setVisibility(View.VISIBLE);
            tvZongyouhui.setText("¥" + data.getTotalDiscount());
        } else {
            tvZongyouhui.setVisibility(View.GONE);
            tvZongyouhui1.setVisibility(View.GONE);
        }
        String shopname = "";
        String storeID = "";
        if (data.getShop_info() != null) {
            shopname = data.getShop_info().getStoreName();
            storeID = data.getShop_info().getStoreID();
        }
        // Confirmation text for subOrderB2C, naming the shipping store and the delivery interval.
        b2cShowMsg = ("该订单将由" + shopname + "快递邮寄，" + data.getExpress_interval() + "，确认继续提交订单？");

        // These counts feed the coupon label and the coupon-first rule at submission.
        couponsNum1 = data.getCouponsNum();
        couponsNum2 = data.getDisabledCouponsNum();

        // The prescription row shows when the order contains prescription goods.
        if (data.getIsPrescription() == 1) {
            llChufang.setVisibility(View.VISIBLE);
        } else {
            llChufang.setVisibility(View.GONE);
        }
        // A missing address object, or one with an empty id, shows the add-address prompt and
        // clears addressID; a full address is drawn as spans.
        if (data.getAddress() == null) {
            llAddress2.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
            addressID = "";
        } else {
            addressID = data.getAddress().getAddressID();
            if (TextUtils.isEmpty(addressID)) {
                llAddress2.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.GONE);
                setBottomAddress("");
            } else {
                llAddress.setVisibility(View.VISIBLE);
                llAddress2.setVisibility(View.GONE);
                // A default address gets a red "默认" label and a tagged address a bordered blue tag
                // label. Each label is followed by a white label on a white background used as a
                // fixed gap (-1 is Color.WHITE as an int), and the detailed address follows in
                // bold.
                if (data.getAddress().getIsdefault() == 1) {
                    if (TextUtils.isEmpty(data.getAddress().getTag())) {
                        SpannableStringBuilder builder;
                        SimplifySpanBuild spanUtils = new SimplifySpanBuild();
                        SpecialLabelUnit moren2 = new SpecialLabelUnit("默认",
                                Color.parseColor("#ffffff"),
                                DensityUtil.sp2px(this, 10.0F),
                                Color.parseColor("#db4524"));
                        moren2.setPadding(DensityUtil.dp2px(3.0F));
                        moren2.setPaddingLeft(DensityUtil.dp2px(4.0F));
                        moren2.setPaddingRight(DensityUtil.dp2px(4.0F));
                        moren2.setLabelBgRadius((float) DensityUtil.dp2px(3.0F));
                        moren2.setTextStyle(Typeface.NORMAL);
                        moren2.setGravity(2);
                        spanUtils.append(moren2);
                        spanUtils.append(new SpecialLabelUnit("空", -1, 10.0F, -1,
                                DensityUtil.sp2px(this, 6.0F), 20));
                        SpecialTextUnit f1 = new SpecialTextUnit(data.getAddress().getDetailedAddress());
                        f1.useTextBold();
                        spanUtils.append(f1);
                        builder = spanUtils.build();
                        tvAddress.setText(builder);
                    } else {
                        SimplifySpanBuild spanUtils = new SimplifySpanBuild();
                        SpannableStringBuilder builder;
                        SpecialLabelUnit moren2 = new SpecialLabelUnit("默认",
                                Color.parseColor("#ffffff"),
                                DensityUtil.sp2px(this, 10.0F),
                                Color.parseColor("#db4524"));
                        moren2.setPadding(DensityUtil.dp2px(3.0F));
                        moren2.setPaddingLeft(DensityUtil.dp2px(4.0F));
                        moren2.setPaddingRight(DensityUtil.dp2px(4.0F));
                        moren2.setLabelBgRadius((float) DensityUtil.dp2px(3.0F));
                        moren2.setTextStyle(Typeface.NORMAL);
                        moren2.setGravity(2);
                        spanUtils.append(moren2);
                        spanUtils.append(new SpecialLabelUnit("空", -1, 10.0F, -1,
                                DensityUtil.sp2px(this, 6.0F), 20));
                        SpecialLabelUnit stringSpanright = new SpecialLabelUnit(data.getAddress().getTag(),
                                Color.parseColor("#5283e0"),
                                DensityUtil.sp2px(this, 10.0F),
                                Color.parseColor("#ecf7fd"));
                        stringSpanright.setPadding(DensityUtil.dp2px(2.0F));
                        stringSpanright.setPaddingLeft(DensityUtil.dp2px(4.0F));
                        stringSpanright.setPaddingRight(DensityUtil.dp2px(4.0F));
                        stringSpanright.showBorder(Color.parseColor("#5283e0"), 1.0F);
                        stringSpanright.setLabelBgRadius((float) DensityUtil.dp2px(3.0F));
                        stringSpanright.setTextStyle(Typeface.NORMAL);
                        stringSpanright.setGravity(2);
                        spanUtils.append(stringSpanright);
                        spanUtils.append(new SpecialLabelUnit("空", -1, 10.0F, -1,
                                DensityUtil.sp2px(this, 12.0F), 20));
                        SpecialTextUnit f2 = new SpecialTextUnit(data.getAddress().getDetailedAddress());
                        f2.useTextBold();
                        spanUtils.append(f2);
                        builder = spanUtils.build();
                        tvAddress.setText(builder);
                    }
                } else {
                    if (TextUtils.isEmpty(data.getAddress().getTag())) {
                        SimplifySpanBuild spanUtils = new SimplifySpanBuild();
                        SpannableStringBuilder builder;
                        SpecialTextUnit f1 = new SpecialTextUnit(data.getAddress().getDetailedAddress());
                        f1.useTextBold();
                        spanUtils.append(f1);
                        builder = spanUtils.build();
                        tvAddress.setText(builder);
                    } else {
                        SimplifySpanBuild spanUtils = new SimplifySpanBuild();
                        SpannableStringBuilder builder;
                        SpecialLabelUnit stringSpanright = new SpecialLabelUnit(data.getAddress().getTag(),
                                Color.parseColor("#5283e0"),
                                DensityUtil.sp2px(this, 10.0F),
                                Color.parseColor("#ecf7fd"));
                        stringSpanright.setPadding(DensityUtil.dp2px(2.0F));
                        stringSpanright.setPaddingLeft(DensityUtil.dp2px(4.0F));
                        stringSpanright.setPaddingRight(DensityUtil.dp2px(4.0F));
                        stringSpanright.showBorder(Color.parseColor("#5283e0"), 1.0F);
                        stringSpanright.setLabelBgRadius((float) DensityUtil.dp2px(3.0F));
                        stringSpanright.setTextStyle(Typeface.NORMAL);
                        stringSpanright.setGravity(2);
                        spanUtils.append(stringSpanright);
                        spanUtils.append(new SpecialLabelUnit("空", -1, 10.0F, -1,
                                DensityUtil.sp2px(this, 12.0F), 20));
                        SpecialTextUnit f1 = new SpecialTextUnit(data.getAddress().getDetailedAddress());
                        f1.useTextBold();
                        spanUtils.append(f1);
                        builder = spanUtils.build();
                        tvAddress.setText(builder);
                    }
                }
                tvName.setText(data.getAddress().getName());
                // The phone number is masked by StringUtils.mobileEncryption before display.
                tvPhone.setText(StringUtils.mobileEncryption(data.getAddress().getContact()));
                setBottomAddress(data.getAddress().getDetailedAddress());
                // The delivery row animation plays only for the first response, and only if that
                // response carried an address.
                if (!firsrAn)
                    donghua();
            }
        }
        // firsrAn is set after the address block whether or not an address was drawn.
        firsrAn = true;

        // More than one group means the order ships from several warehouses.
        if (data.getSeparate_list().size() > 1) {
            tvStoresNumber.setVisibility(View.VISIBLE);
            tvStoresNumber.setText("订单将由" + data.getSeparate_list().size() + "个快递分仓发货");
        } else {
            tvStoresNumber.setVisibility(View.GONE);
        }
        // The shop list and upDataGoodsList receive the same group objects, so quantity taps in
        // the list change beans held in orderGoodsList.
        separateListBeans = data.getSeparate_list();
        shopAdapter.updateData(data.getSeparate_list());
        upDataGoodsList(data.getSeparate_list());

        // The submission goods and the fee goods are both built from the orderGoodsList just
        // rebuilt.
        List<commodityInfo> commodityInfos = new ArrayList<>();
        List<getDevFee> getDevFees = new ArrayList<>();
        if (orderGoodsList != null) {
            StringBuffer idsSB = new StringBuffer();
            for (GoodsListBean bean : orderGoodsList) {
                commodityInfo commodityInfo = new commodityInfo();
                commodityInfo.setCommodityID(bean.getGoodsId());
                commodityInfo.setCommodityQuantity(bean.getQuantity() + "");
                commodityInfo.setActiveId(bean.getActiveId());
                commodityInfo.setEventTypeId(bean.getEventTypeId() + "");
                commodityInfos.add(commodityInfo);

                idsSB.append(bean.getGoodsId()).append(",");

                getDevFee getDevFee = new getDevFee(bean.getTitle(), bean.getQuantity() + "", bean.getShipping_id());
                getDevFees.add(getDevFee);
            }
            // goodsIds drops the trailing comma, so "11,12," becomes "11,12".
            if (idsSB.length() > 0) goodsIds = idsSB.substring(0, idsSB.length() - 1);
        }
        commodityInfoSubmit = JsonUtils.toJson(commodityInfos);
        getDevFeecommodityInfo = JsonUtils.toJson(getDevFees);
        // A coupon applied by the server is stored by its uc_id and shown as the amount saved.
        // Otherwise couponsID is cleared, unless it is "-1", the explicit no-coupon choice from
        // the sheet.
        if (data.getCoupon() != null && !TextUtils.isEmpty(data.getCoupon().getCouponsID())) {
            couponsID = data.getCoupon().getUc_id();
            if (data.getCoupon().getCou_money().indexOf(".") != -1)
                tvCoupons.setText("已优惠¥" + data.getCoupon().getCou_money());
            else
                tvCoupons.setText("已优惠¥" + data.getCoupon().getCou_money() + ".00");
        } else {
            if (!"-1".equals(couponsID))
                couponsID = "";
            tvCoupons.setText(couponsNum1 + "张可用");
        }
        // setPrice splits the total across two text views, and the bottom bar copies both.
        ShoppingTrolleyFragment.setPrice(data.getTotalMoney(), tvMoney, tvMoney2);
        tvMoney3.setText(tvMoney.getText().toString());
        tvMoney4.setText(tvMoney2.getText().toString());

        // The real-name values are reset on every response and refilled only from server details
        // when name_auth is 2.
        real_name = "";
        id_card = "";
        // 0不需要认证 1需要认证 2已认证
        if (data.getName_auth() == 0) {
            llRealName.setVisibility(View.GONE);
        } else if (data.getName_auth() == 1) {
            llRealName.setVisibility(View.VISIBLE);
            tvRealName.setText("请认证");
        } else if (data.getName_auth() == 2) {
            llRealName.setVisibility(View.VISIBLE);
            if (data.getName_info() != null) {
                tvRealName.setText(data.getName_info().getReal_name());
                tvRealName.setTextColor(ResourceUtils.getColor2(R.color.clo_212123));
                real_name = data.getName_info().getReal_name();
                id_card = data.getName_info().getId_card();
            } else {
                tvRealName.setText("请认证");
            }
        }

        //换购
        huangou(data.getReplaceGooogsList());
    }

    /**
     * Fills the order screen from the delivery data: prices, discounts, delivery time,
     * address, coupons and real-name state.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void preOrderInfoDelivery(OrderInfoDelivery orderInfoDelivery) {
        // A null response closes the screen with an error toast.
        if (orderInfoDelivery == null) {
            ToastUtils.showToast("系统错误，请重新提交订单");
            finish();
            return;
        }
        // The hours window is stored first, because the send time text below and the delivery time
        // sheet both parse it.
        shop_business_hours_intersect = orderInfoDelivery.getShop_business_hours_intersect();
        if (content.getVisibility() == View.GONE) {
            content.setVisibility(View.VISIBLE);
            ll_tijiao.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(orderInfoDelivery.getFreight_notice_start())) {
            tvDistributionExplain.setVisibility(View.GONE);
            tvSubmitOrder.setVisibility(View.VISIBLE);
        } else {
            tvDistributionExplain.setText(orderInfoDelivery.getFreight_notice_start());
            tvDistributionExplain.setVisibility(View.VISIBLE);
            tvSubmitOrder.setVisibility(View.GONE);
        }
        // The red packet row hides for an empty bonus or one that subZeroAndDot turns into "0".
        if (TextUtils.isEmpty(orderInfoDelivery.getTotalBonus()) || "0".equals((CounponFragment.subZeroAndDot(orderInfoDelivery.getTotalBonus())))) {
            ll_hongbaodikou.setVisibility(View.GONE);
        } else {
            ll_hongbaodikou.setVisibility(View.VISIBLE);
            cb_hongbaodikou.setText("-¥" + orderInfoDelivery.getTotalBonus());
        }
        hospitalType = orderInfoDelivery.getHospital_type();
        // store_pickup is read only from this response; "2" later stops the pickup tab from
        // switching.
        store_pickup = orderInfoDelivery.getStore_pickup();
        // Freight insurance is only for express orders, so its row hides here.
        ll_yunfeixian.setVisibility(View.GONE);
        // The delivery fee compares the market price with the actual price after both are
        // formatted to two decimals. A different actual price strikes through the market price and
        // shows the server's freight note.
        if (TextUtils.isEmpty(orderInfoDelivery.getFreight_market_price())) {
            llYunfei.setVisibility(View.GONE);
        } else if (Double.parseDouble(orderInfoDelivery.getFreight_market_price()) == 0) {
            llYunfei.setVisibility(View.GONE);
        } else {
            llYunfei.setVisibility(View.VISIBLE);
            tvYunfeiTitle.setText("配送费");
            orderInfoDelivery.setFreight_market_price(string2double(orderInfoDelivery.getFreight_market_price()));
            orderInfoDelivery.setFreight_price(string2double(orderInfoDelivery.getFreight_price()));
            // An empty actual price shows as "¥0.00".
            tvYunfeiXianjia.setText(TextUtils.isEmpty(orderInfoDelivery.getFreight_price()) ? "¥0.00" : "¥" + orderInfoDelivery.getFreight_price());
            if (orderInfoDelivery.getFreight_market_price().equals(orderInfoDelivery.getFreight_price())) {
                tvYunfeiYuanjia.setVisibility(View.INVISIBLE);
                llYunfeiShuoming.setVisibility(View.GONE);
            } else {
                tvYunfeiYuanjia.setVisibility(View.VISIBLE);
                llYunfeiShuoming.setVisibility(View.VISIBLE);
                tvYunfeiYuanjia.setText("¥" + orderInfoDelivery.getFreight_market_price());
                tvYunfeiYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvYunfeiShuoming.setText(orderInfoDelivery.getFreight_notice());
            }
        }
        isEpidemicGoods = orderInfoDelivery.getIsEpidemicGoods();
        if (orderInfoDelivery.getIsEpidemicGoods() != 0) {
            ll_yiqing.setVisibility(View.VISIBLE);
        } else {
            ll_yiqing.setVisibility(View.GONE);
        }
        totalMoney = orderInfoDelivery.getTotalMoney();
        jifendixian(orderInfoDelivery.getTotalPoint(), orderInfoDelivery.getTotalPointMoney());
        symptom_arr = orderInfoDelivery.getSymptom_arr();
        if (!TextUtils.isEmpty(orderInfoDelivery.getPreferentialMoney()) && isNumber(orderInfoDelivery.getPreferentialMoney()) && (Double.parseDouble(orderInfoDelivery.getPreferentialMoney()) != 0)) {
            rlYouhui.setVisibility(View.VISIBLE);
            tvYouhui.setText("-¥" + orderInfoDelivery.getPreferentialMoney());
            youhuiAdapter.updateData(orderInfoDelivery.getDiscountsAmount());
        } else {
            rlYouhui.setVisibility(View.GONE);
        }
        if (orderInfoDelivery.getBirthday_discount() != null && !TextUtils.isEmpty(orderInfoDelivery.getBirthday_discount().getAmount()) && !"0".equals(orderInfoDelivery.getBirthday_discount().getAmount())) {
            ll_shengri.setVisibility(View.VISIBLE);
            tv_shengriyouhui.setText("-¥" + orderInfoDelivery.getBirthday_discount().getAmount());
            List discountsAmountBeanst = new ArrayList<>();
            discountsAmountBeanst.add(orderInfoDelivery.getBirthday_discount());
            shengriAdapter.updateData(discountsAmountBeanst);
        } else {
            ll_shengri.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(orderInfoDelivery.getTotalDiscount()) && isNumber(orderInfoDelivery.getTotalDiscount()) && (Double.parseDouble(orderInfoDelivery.getTotalDiscount()) != 0)) {
            tvZongyouhui.setVisibility(View.VISIBLE);
            tvZongyouhui1.setVisibility(View.VISIBLE);
            tvZongyouhui.setText("¥" + orderInfoDelivery.getTotalDiscount());
        } else {
            tvZongyouhui.setVisibility(View.GONE);
            tvZongyouhui1.setVisibility(View.GONE);
        }
        // The initial send time is set only while the label is empty, so a slot the user picked is
        // kept across responses.
        if (TextUtils.isEmpty(tvSendTime.getText().toString()) && !TextUtils.isEmpty(shop_business_hours_intersect)) {
            String starttime = shop_business_hours_intersect.split(" - ")[0];
            String endtime = shop_business_hours_intersect.split(" - ")[1];
            if (isCurrentInTimeScope(Integer.parseInt(starttime.split(":")[0]), Integer.parseInt(starttime.split(":")[1]), Integer.parseInt(endtime.split(":")[0]), Integer.parseInt(endtime.split(":")[1]))) {
                {
                    tvSendTime2.setVisibility(View.GONE);
                    tvNowGo.setText("立即送出");
                    sim = new SimpleDateFormat("HH:mm").format(new Date());
                    hour = Integer.parseInt(sim.split(":")[0]);
                    m = Integer.parseInt(sim.split(":")[1]);
                    // The arrival estimate is one hour ahead, with hour 23 wrapping to 00: at
                    // 14:20 it reads about 15:20, and at 23:10 about 00:10.
                    if (hour > 22) {
                        tvSendTime.setText("大约" + "00:" + sim.split(":")[1] + "送达");
                    } else {
                        tvSendTime.setText("大约" + (hour + 1) + ":" + sim.split(":")[1] + "送达");
                    }
                    // pad a single-digit hour with a leading zero
                    if (tvSendTime.getText().toString().length() == 8) {
                        // The label has two characters before the time and two after, so a length
                        // of 8 means a four-character time. At 08:20, for example, the text reads
                        // 9:20 and is rewritten as 09:20.
                        tvSendTime.setText("大约" + "0" + tvSendTime.getText().toString().replace("大约", "").replace("送达", "") + "送达");
                    }
                }
            } else {
                // Outside business hours the label is cleared, which makes submission open the
                // time sheet, and the second label names the opening time.
                tvSendTime2.setVisibility(View.VISIBLE);
                tvNowGo.setText("送达时间");
                tvSendTime2.setText("现在预订，最早" + starttime + "开始配送");
                tvSendTime.setText("");
            }
        }

        couponsNum1 = orderInfoDelivery.getCouponsNum();
        couponsNum2 = orderInfoDelivery.getDisabledCouponsNum();
        if (orderInfoDelivery.getIsPrescription() == 1) {
            llChufang.setVisibility(View.VISIBLE);
        } else {
            llChufang.setVisibility(View.GONE);
        }
        if (orderInfoDelivery.getAddress() == null) {
            llAddress2.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
            addressID = "";
        } else {
            addressID = orderInfoDelivery.getAddress().getAddressID();
            if (TextUtils.isEmpty(addressID)) {
                llAddress2.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.GONE);
                setBottomAddress("");
            } else {
                llAddress.setVisibility(View.VISIBLE);
                llAddress2.setVisibility(View.GONE);
                if (orderInfoDelivery.getAddress().getIsdefault() == 1) {
                    if (TextUtils.isEmpty(orderInfoDelivery.getAddress().getTag())) {
                        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
                        SpecialLabelUnit labelUnit = new SpecialLabelUnit("默认", Color.parseColor("#ffffff"), DensityUtil.sp2px(this, 10.0F), Color.parseColor("#db4524"));
                        labelUnit.setPadding(DensityUtil.dp2px(3.0F));
                        labelUnit.setPaddingLeft(DensityUtil.dp2px(4.0F));
                        labelUnit.setPaddingRight(DensityUtil.dp2px(4.0F));
                        labelUnit.setLabelBgRadius((float) DensityUtil.dp2px(3.0F));
                        labelUnit.setTextStyle(Typeface.NORMAL);
                        labelUnit.setGravity(2);
                        spanBuild.append(labelUnit);
                        spanBuild.append(new SpecialLabelUnit("空", Color.WHITE, 10f, Color.WHITE, DensityUtil.sp2px(this, 6.0F), 20));
                        // Delivery addresses show getAddress followed by getDetailedAddress; the
                        // express callback shows only the detailed part.
                        SpecialTextUnit textUnit = new SpecialTextUnit(orderInfoDelivery.getAddress().getAddress()+orderInfoDelivery.getAddress().getDetailedAddress());
                        textUnit.useTextBold();
                        spanBuild.append(textUnit);
                        SpannableStringBuilder builder = spanBuild.build();
                        tvAddress.setText(builder);
                    } else {
                        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
                        SpecialLabelUnit labelUnit = new SpecialLabelUnit("默认", Color.parseColor("#ffffff"), DensityUtil.sp2px(this, 10.0F), Color.parseColor("#db4524"));
                        labelUnit.setPadding(DensityUtil.dp2px(3.0F));
                        labelUnit.setPaddingLeft(DensityUtil.dp2px(4.0F));
                        labelUnit.setPaddingRight(DensityUtil.dp2px(4.0F));
                        labelUnit.setLabelBgRadius((float) DensityUtil.dp2px(3.0F));
                        labelUnit.setTextStyle(Typeface.NORMAL);
                        labelUnit.setGravity(2);
                        spanBuild.append(labelUnit);
                        spanBuild.append(new SpecialLabelUnit("空", Color.WHITE, 10f, Color.WHITE, DensityUtil.sp2px(this, 6.0F), 20));
                        labelUnit = new SpecialLabelUnit(orderInfoDelivery.getAddress().getTag(), Color.parseColor("#5283e0"), DensityUtil.sp2px(this, 10.0F), Color.parseColor("#ecf7fd"));
                        labelUnit.setPadding(DensityUtil.dp2px(2.0F));
                        labelUnit.setPaddingLeft(DensityUtil.dp2px(4.0F));
                        labelUnit.setPaddingRight(DensityUtil.dp2px(4.0F));
                        labelUnit.showBorder(Color.parseColor("#5283e0"), 1.0F);
                        labelUnit.setLabelBgRadius((float) DensityUtil.dp2px(3.0F));
                        labelUnit.setTextStyle(Typeface.NORMAL);
                        labelUnit.setGravity(2);
                        spanBuild.append(labelUnit);
                        spanBuild.append(new SpecialLabelUnit("空", Color.WHITE, 10f, Color.WHITE, DensityUtil.sp2px(this, 12.0F), 20));
                        SpecialTextUnit textUnit = new SpecialTextUnit(orderInfoDelivery.getAddress().getAddress()+orderInfoDelivery.getAddress().getDetailedAddress());
                        textUnit.useTextBold();
                        spanBuild.append(textUnit);
                        SpannableStringBuilder builder = spanBuild.build();
                        tvAddress.setText(builder);
                    }
                } else {
                    if (TextUtils.isEmpty(orderInfoDelivery.getAddress().getTag())) {
                        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
                        SpecialTextUnit textUnit = new SpecialTextUnit(orderInfoDelivery.getAddress().getAddress()+orderInfoDelivery.getAddress().getDetailedAddress());
                        textUnit.useTextBold();
                        spanBuild.append(textUnit);
                        SpannableStringBuilder builder = spanBuild.build();
                        tvAddress.setText(builder);
                    } else {
                        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
                        SpecialLabelUnit labelUnit = new SpecialLabelUnit(orderInfoDelivery.getAddress().getTag(), Color.parseColor("#5283e0"), DensityUtil.sp2px(this, 10.0F), Color.parseColor("#ecf7fd"));
                        labelUnit.setPadding(DensityUtil.dp2px(2.0F));
                        labelUnit.setPaddingLeft(DensityUtil.dp2px(4.0F));
                        labelUnit.setPaddingRight(DensityUtil.dp2px(4.0F));
                        labelUnit.showBorder(Color.parseColor("#5283e0"), 1.0F);
                        labelUnit.setLabelBgRadius((float) DensityUtil.dp2px(3.0F));
                        labelUnit.setTextStyle(Typeface.NORMAL);
                        labelUnit.setGravity(2);
                        spanBuild.append(labelUnit);
                        spanBuild.append(new SpecialLabelUnit("空", Color.WHITE, 10f, Color.WHITE, DensityUtil.sp2px(this, 12.0F), 20));
                        SpecialTextUnit textUnit = new SpecialTextUnit(orderInfoDelivery.getAddress().getAddress()+orderInfoDelivery.getAddress().getDetailedAddress());
                        textUnit.useTextBold();
                        spanBuild.append(textUnit);
                        SpannableStringBuilder builder = spanBuild.build();
                        tvAddress.setText(builder);
                    }
                }
                tvName.setText(orderInfoDelivery.getAddress().getName());
                tvPhone.setText(StringUtils.mobileEncryption(orderInfoDelivery.getAddress().getContact()));
                setBottomAddress(orderInfoDelivery.getAddress().getAddress()+orderInfoDelivery.getAddress().getDetailedAddress());
                if (!firsrAn) {
                    donghua();
                }
            }
        }
        firsrAn = true;
        // More than one group means several stores deliver the order.
        if (orderInfoDelivery.getSeparate_list().size() > 1) {
            tvStoresNumber.setVisibility(View.VISIBLE);
            tvStoresNumber.setText("订单将由" + orderInfoDelivery.getSeparate_list().size() + "个门店为您配送");
        } else {
            tvStoresNumber.setVisibility(View.GONE);
        }
        shopAdapter.updateData(orderInfoDelivery.getSeparate_list());
        upDataGoodsList(orderInfoDelivery.getSeparate_list());
        separateListBeans = orderInfoDelivery.getSeparate_list();
        // separate_list_psdj is the delivery JSON that subOrder sends, serialised after
        // upDataGoodsList.
        separate_list_psdj = JsonUtils.toJson(separateListBeans);
        List<commodityInfo> commodityInfos = new ArrayList<commodityInfo>();
        if (orderGoodsList != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (GoodsListBean orderGoods : orderGoodsList) {
                commodityInfo commodityInfo = new commodityInfo();
                commodityInfo.setCommodityID(orderGoods.getGoodsId());
                commodityInfo.setCommodityQuantity(orderGoods.getQuantity() + "");
                commodityInfo.setActiveId(orderGoods.getActiveId());
                commodityInfo.setEventTypeId(orderGoods.getEventTypeId() + "");
                commodityInfos.add(commodityInfo);
                stringBuffer.append(orderGoods.getGoodsId());
                stringBuffer.append(",");
            }
            if (stringBuffer.length() > 0) {
                goodsIds = stringBuffer.substring(0, stringBuffer.length() - 1);
            }
        }
        commodityInfoSubmit = JsonUtils.toJson(commodityInfos);
        // Coupon handling is the same as in the express callback, including keeping "-1".
        if (orderInfoDelivery.getCoupon() != null && !TextUtils.isEmpty(orderInfoDelivery.getCoupon().getCouponsID())) {
            couponsID = orderInfoDelivery.getCoupon().getUc_id();
            if (orderInfoDelivery.getCoupon().getCou_money().indexOf(".") != -1) {
                tvCoupons.setText("已优惠¥" + orderInfoDelivery.getCoupon().getCou_money());
            } else {
                tvCoupons.setText("已优惠¥" + orderInfoDelivery.getCoupon().getCou_money() + ".00");
            }
        } else {
            if (!"-1".equals(couponsID)) {
                couponsID = "";
            }
            tvCoupons.setText(couponsNum1 + "张可用");
        }
        ShoppingTrolleyFragment.setPrice(orderInfoDelivery.getTotalMoney(), tvMoney, tvMoney2);
        tvMoney3.setText(tvMoney.getText().toString());
        tvMoney4.setText(tvMoney2.getText().toString());
        real_name = "";
        id_card = "";
        if (orderInfoDelivery.getName_auth() == 0) {
            llRealName.setVisibility(View.GONE);
        } else if (orderInfoDelivery.getName_auth() == 1) {
            llRealName.setVisibility(View.VISIBLE);
            tvRealName.setText("请认证");
        } else if (orderInfoDelivery.getName_auth() == 2) {
            llRealName.setVisibility(View.VISIBLE);
            if (orderInfoDelivery.getName_info() != null) {
                tvRealName.setText(orderInfoDelivery.getName_info().getReal_name());
                tvRealName.setTextColor(ResourceUtils.getColor2(R.color.clo_212123));
                real_name = orderInfoDelivery.getName_info().getReal_name();
                id_card = orderInfoDelivery.getName_info().getId_card();
            } else {
                tvRealName.setText("请认证");
            }
        }
        huangou(orderInfoDelivery.getReplaceGooogsList());
    }


    /**
     * Horizontal strip of store photos in the shop sheet.
     */
    private class StoreImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public StoreImgAdapter(@Nullable List<String> data) {
            super(R.layout.product_detail_store_item, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            com.bumptech.glide.DrawableTypeRequest<String> request = com.bumptech.glide.Glide.with(SubmitOrderActivity.this).load(StringUtils2.normalizeUrl(item));
            request.placeholder(R.mipmap.zhanwei2);
            request.error(R.mipmap.zhanwei2);
            request.into((ImageView) helper.getView(R.id.ivItem));
            // The left spacer hides on the first item and the right spacer on the last. A tap
            // opens the full-size viewer at that position, with the whole list.
            helper.setGone(R.id.vLeft, helper.getAdapterPosition() == 0)
                    .setGone(R.id.vRight, helper.getAdapterPosition() == getItemCount() - 1)
                    .setOnClickListener(R.id.ivItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BigImgDisplayActivity.startUp(getData(), helper.getAdapterPosition());
                        }
                    });
        }
    }

    /**
     * The same strip, for store qualification images.
     */
    private class StoreImgAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
        public StoreImgAdapter2(@Nullable List<String> data) {
            super(R.layout.product_detail_store_item, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            com.bumptech.glide.DrawableTypeRequest<String> request = com.bumptech.glide.Glide.with(SubmitOrderActivity.this).load(StringUtils2.normalizeUrl(item));
            request.placeholder(R.mipmap.zhanwei2);
            request.error(R.mipmap.zhanwei2);
            request.into((ImageView) helper.getView(R.id.ivItem));
            helper.setGone(R.id.vLeft, helper.getAdapterPosition() == 0)
                    .setGone(R.id.vRight, helper.getAdapterPosition() == getItemCount() - 1)
                    .setOnClickListener(R.id.ivItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The qualification viewer is opened with an extra true argument.
                            BigImgDisplayActivity.startUp(getData(), helper.getAdapterPosition(), true);
                        }
                    });
        }
    }

    /**
     * Pickup callback, also used for service orders. A null response closes the screen. Otherwise
     * it hides the delivery-only parts (freight, insurance, start notice, bottom strip), redraws
     * discounts and goods, and rebuilds the store groups, separate_list, the goods JSON, and the
     * coupon and real-name state.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void preOrderInfoPickup(OrderInfoPickup info) {
        if (info == null) {
            ToastUtils.showToast("系统错误，请重新提交订单");
            finish();
            return;
        }
        if (TextUtils.isEmpty(info.getTotalBonus()) || "0".equals(CounponFragment.subZeroAndDot(info.getTotalBonus()))) {
            ll_hongbaodikou.setVisibility(View.GONE);
            //红包抵扣不显示
        } else {
            //ll_hongbaodikou显示
            ll_hongbaodikou.setVisibility(View.VISIBLE);
            cb_hongbaodikou.setText("-¥" + info.getTotalBonus());
        }
        hospitalType = info.getHospital_type();
        if (content.getVisibility() == View.GONE) {
            content.setVisibility(View.VISIBLE);
            ll_tijiao.setVisibility(View.VISIBLE);
        }
        // Pickup has no freight start notice, so the submit bar is shown.
        tvDistributionExplain.setVisibility(View.GONE);
        tvSubmitOrder.setVisibility(View.VISIBLE);
        // Hidden here, and setBottomAddress below does not show it again in pickup mode.
        tv_address_bottom.setVisibility(View.GONE);
        llYunfei.setVisibility(View.GONE);
        ll_yunfeixian.setVisibility(View.GONE);
        isEpidemicGoods = info.getIsEpidemicGoods();
        if (info.getIsEpidemicGoods() != 0) {
            ll_yiqing.setVisibility(View.VISIBLE);
        } else {
            ll_yiqing.setVisibility(View.GONE);
        }
        totalMoney = info.getTotalMoney();

        jifendixian(info.getTotalPoint(), info.getTotalPointMoney());


        symptom_arr = info.getSymptom_arr();
        if (TextUtils.isEmpty(info.getPreferentialMoney()) || !isNumber(info.getPreferentialMoney())
                || Double.parseDouble(info.getPreferentialMoney()) == 0) {
            //优惠金额为0或空
            rlYouhui.setVisibility(View.GONE);
        } else {
            //优惠金额不为0
            rlYouhui.setVisibility(View.VISIBLE);
            tvYouhui.setText("-¥" + info.getPreferentialMoney());
            youhuiAdapter.updateData(info.getDiscountsAmount());
        }


        // 生日优惠==================================================================
        if (info.getBirthday_discount() != null && !TextUtils.isEmpty(info.getBirthday_discount().getAmount()) && !"0".equals(info.getBirthday_discount().getAmount())) {
            //有生日优惠，有金额
            ll_shengri.setVisibility(View.VISIBLE);
            tv_shengriyouhui.setText("-¥" + info.getBirthday_discount().getAmount());
            List timeDiscountsAmount = new ArrayList<>();
            timeDiscountsAmount.add(info.getBirthday_discount());
            shengriAdapter.updateData(timeDiscountsAmount);
        } else {
            //无生日优惠
            ll_shengri.setVisibility(View.GONE);
        }

        //总优惠不为空时.显示
        if (!TextUtils.isEmpty(info.getTotalDiscount()) && isNumber(info.getTotalDiscount())
                && Double.parseDouble(info.getTotalDiscount()) != 0) {
            tvZongyouhui.setVisibility(View.VISIBLE);
            tvZongyouhui1.setVisibility(View.VISIBLE);
            tvZongyouhui.setText("¥" + info.getTotalDiscount());
        } else {
            tvZongyouhui.setVisibility(View.GONE);
            tvZongyouhui1.setVisibility(View.GONE);
        }

        // With a single store, its name and address go to setBottomAddress. In pickup mode that
        // only sets the strip text and turns off scroll toggling, so the strip hidden above stays
        // hidden.
        if (info.getSeparate_list().size() == 1) {
            setBottomAddress("(" + info.getSeparate_list().get(0).getShop_info().getStoreName() + ") " + info.getSeparate_list().get(0).getShop_info().getStoreAddress());
        } else {
            setBottomAddress("");
        }
        couponsNum1 = info.getCouponsNum();
        couponsNum2 = info.getDisabledCouponsNum();

        //处方显示
        if (info.getIsPrescription() == 1) {
            llChufang.setVisibility(View.VISIBLE);
        } else {
            llChufang.setVisibility(View.GONE);
        }
        //门店数量
        if (info.getSeparate_list().size() > 1) {//有多个门店
            tvStoresNumber.setVisibility(View.VISIBLE);
            tvStoresNumber.setText("您需要去" + info.getSeparate_list().size() + "家门店取货");
        } else {//1个门店
            tvStoresNumber.setVisibility(View.GONE);
        }
        // upDataGoodsList runs before separate_list is serialised, so the default pickup phone and
        // time it writes are part of the JSON.
        upDataGoodsList(info.getSeparate_list());
        separateListBeans = info.getSeparate_list();
        separate_list = JsonUtils.toJson(separateListBeans);
        shopAdapter.updateData(info.getSeparate_list());

        List<commodityInfo> list = new ArrayList<>();
        if (orderGoodsList != null) {
            StringBuffer sb = new StringBuffer();
            for (GoodsListBean goodsListBean : orderGoodsList) {
                commodityInfo goods = new commodityInfo();
                goods.setCommodityID(goodsListBean.getGoodsId());
                goods.setCommodityQuantity(goodsListBean.getQuantity() + "");
                goods.setActiveId(goodsListBean.getActiveId());
                goods.setEventTypeId(goodsListBean.getEventTypeId() + "");
                list.add(goods);
                sb.append(goodsListBean.getGoodsId());
                sb.append(",");
            }
            if (sb.length() > 0) {
                goodsIds = sb.substring(0, sb.length() - 1);//去掉最后一个逗号
            }
        }
        commodityInfoSubmit = JsonUtils.toJson(list);
        // Coupon handling is the same as in the other callbacks, including keeping "-1".
        if (info.getCoupon() != null && !TextUtils.isEmpty(info.getCoupon().getCouponsID())) {
            couponsID = info.getCoupon().getUc_id();
            //修改优惠券文本
            if (info.getCoupon().getCou_money().indexOf(".") != -1) {
                tvCoupons.setText("已优惠¥" + info.getCoupon().getCou_money());
            } else {
                tvCoupons.setText("已优惠¥" + info.getCoupon().getCou_money() + ".00");
            }
        } else {
            if (!"-1".equals(couponsID)) {
                couponsID = "";
            }
            tvCoupons.setText(couponsNum1 + "张可用");
        }
        ShoppingTrolleyFragment.setPrice(info.getTotalMoney(), tvMoney, tvMoney2);
        tvMoney3.setText(tvMoney.getText().toString());
        tvMoney4.setText(tvMoney2.getText().toString());
        real_name = "";
        id_card = "";
        // name_auth 0 hides the row, 1 asks for verification, and 2 shows the stored name.
        if (info.getName_auth() == 0) {
            //不显示实名认证
            llRealName.setVisibility(View.GONE);
        } else if (info.getName_auth() == 1) {
            //显示实名认证 请认证
            llRealName.setVisibility(View.VISIBLE);
            tvRealName.setText("请认证");
        } else if (info.getName_auth() == 2) {
            //显示实名认证
            llRealName.setVisibility(View.VISIBLE);
            if (info.getName_info() != null) {
                tvRealName.setText(info.getName_info().getReal_name());
                tvRealName.setTextColor(ResourceUtils.getColor2(R.color.clo_212123));
                real_name = info.getName_info().getReal_name();
                id_card = info.getName_info().getId_card();
            } else {
                //显示请认证
                tvRealName.setText("请认证");
            }
        }

        huangou(info.getReplaceGooogsList());
    }


    /**
     * O2O submit result. An order id that is neither empty nor "0" means success: a total that is
     * empty or not above zero opens order details, anything else opens payment, with orderType "5"
     * when there are several store groups. The screen then closes. On failure, the server's goods
     * list and message go to dialogHint.
     */
    @Override
    public void submitOrder(final OrderResult orderID) {
        if (!TextUtils.isEmpty(orderID.getOrderID()) && !"0".equals(orderID.getOrderID())) {
            // totalMoney "0.00" parses to 0, so a free order skips payment.
            if (TextUtils.isEmpty(totalMoney) || !(Double.parseDouble(totalMoney) > 0)) {
                //不需要跳去支付,或者0元产品
                ActivityLauncher.startActivity(OrderDetailsActivity.class, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent it) {
                        it.putExtra("order_id", orderID.getOrderID() + "");
                        it.putExtra("isO2O", isO2O);
                    }
                });
            } else {
                //然后界面跳转
                ActivityLauncher.startActivity(MPayActivity.class, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent it) {
                        // Several groups mean a split order; a single group adds no orderType.
                        if (separateListBeans.size() > 1) {
                            it.putExtra("orderType", "5");
                        }
                        it.putExtra("orderID", orderID.getOrderID());
                        it.putExtra("isVideo", isVideo);
                    }
                });
            }
            // A ProductCartNumBean(-1) is posted on EventBus before the screen closes.
            EventBus.getDefault().post(new ProductCartNumBean(-1));
            finish();
        } else {
            dialogHint(orderID.getGoodsList(), orderID.getMissGiftMsg());
        }
    }

    /**
     * Express submit result, handled like the O2O one except that payment always receives an
     * orderType.
     */
    @Override
    public void submitOrderB2C(final OrderResult orderID) {
        if (!TextUtils.isEmpty(orderID.getOrderID()) && !"0".equals(orderID.getOrderID())) {
            if (TextUtils.isEmpty(totalMoney) || !(Double.parseDouble(totalMoney) > 0)) {
                //不需要跳去支付,或者0元产品
                ActivityLauncher.startActivity(OrderDetailsActivity.class, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent it) {
                        it.putExtra("order_id", orderID.getOrderID() + "");
                        it.putExtra("isO2O", isO2O);
                    }
                });
            } else {
                //然后界面跳转
                ActivityLauncher.startActivity(MPayActivity.class, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent it) {
                        // The number of groups decides the orderType sent to payment.
                        if (separateListBeans.size() > 1) {
                            //如果拆单就传6
                            it.putExtra("orderType", "6");
                        } else {
                            //其他情况都是2
                            it.putExtra("orderType", "2");
                        }
                        it.putExtra("orderID", orderID.getOrderID());
                        it.putExtra("isVideo", isVideo);
                    }
                });
            }
            EventBus.getDefault().post(new ProductCartNumBean(-1));
            finish();
        } else {
            dialogHint(orderID.getGoodsList(), orderID.getMissGiftMsg());
        }
    }

    /**
     * Edits the comma list of swap item ids, then re-requests the preorder for the current mode.
     * Delete removes oldID; with no oldID, newID is appended; otherwise oldID is replaced by
     * newID. Wrapping the list in commas keeps matches whole: from "3,7", deleting 3 gives "7",
     * replacing 7 with 9 gives "3,9", and adding 9 to "" gives "9".
     */
    @Override
    public void updateReplaceGoods(String oldID, String newID, boolean isDelete) {
        if (isDelete) {
            replaceGoods = ("," + replaceGoods + ",").replace("," + oldID + ",", ",");
        } else {
            if (TextUtils.isEmpty(oldID)) {
                replaceGoods = replaceGoods + "," + newID;
            } else {
                replaceGoods = ("," + replaceGoods + ",").replace("," + oldID + ",", "," + newID + ",");
            }
        }
        if (replaceGoods.endsWith(",")) {
            replaceGoods = replaceGoods.substring(0, replaceGoods.length() - 1);
        }
        if (replaceGoods.startsWith(",")) {
            replaceGoods = replaceGoods.replaceFirst(",", "");
        }
        // A final pass collapses any double comma left between ids.
        replaceGoods = replaceGoods.replace(",,", ",");
        // The current coupon, points and red packet choices are sent along with the new swap list.
        if (isO2O) {
            if ("1".equals(is_delivery)) {
                presenter.preOrderInfoDelivery(couponsID, commodityInfo, giftPackageId, addressID, replaceGoods, use_point, use_bonus, deliveryTime);
            } else {
                presenter.preOrderInfoPickup(couponsID, commodityInfo, giftPackageId, separate_list, replaceGoods, use_point, use_bonus);
            }
        } else {
            presenter.preOrder(couponsID, commodityInfo, addressID, express_id, is_freight_insurance, giftPackageId, replaceGoods, use_bonus);
        }
    }

    /**
     * Creates the presenter, passing this activity as its view.
     */
    @Override
    protected OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter(this);
    }//0表示选择优惠券  1表示查看优惠券

       /**
        * ListView adapter for one coupon tab. Rows reuse a ButterKnife ViewHolder kept in the
        * view's tag. Styling and taps follow the activity-wide mType, so mType must be set before
        * this adapter is attached.
        */
       class getOrderCouponsAdapter extends BaseAdapter {
        List<CouponsEntity> orderCouponsEntities;

        public getOrderCouponsAdapter(List<CouponsEntity> orderCouponsEntities) {
                this.orderCouponsEntities = orderCouponsEntities;
        }

        @Override
                public int getCount() {
                // A null list gives zero rows.
                return orderCouponsEntities == null ? 0 : orderCouponsEntities.size();
        }

        @Override
                public Object getItem(int position) {
                return null;
        }

        @Override
                public long getItemId(int position) {
                return 0;
        }

        @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder viewHolder;

                // A new row is inflated only when there is no view to reuse; the holder travels in
                // the view's tag.
                if (convertView == null) {
                convertView = LayoutInflater.from(SubmitOrderActivity.this).inflate(R.layout.item_submit_order_get_coupon, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
                } else {
                viewHolder = (ViewHolder) convertView.getTag();
        }
                final CouponsEntity item = orderCouponsEntities.get(position);
                // Amounts go through subZeroAndDot before display; the threshold line reads
                // "满<amount>元可用".
                viewHolder.tvValue.setText(CounponFragment.subZeroAndDot(item.getMoney()));
                viewHolder.tvExplain.setText("满" + CounponFragment.subZeroAndDot(item.getUseMoney()) + "元可用");
                viewHolder.imgTextview.setText(item.getTitle());
                viewHolder.tvShuoming.setText(item.getCou_desc());
                viewHolder.tvDate.setText(item.getDate());
                viewHolder.tvMore.setText(item.getCou_title());
                viewHolder.imgSelect.setSelected(item.isSelect());
                viewHolder.tv_reason.setText(item.getDisable_reason());
            // The usable tab shows the selection mark and red text; the unusable tab shows the
            // reason area and grey text.
            if (mType == 0) {
                        //UI
                viewHolder.llUnuser.setVisibility(View.GONE);
                viewHolder.imgSelect.setVisibility(View.VISIBLE);
                viewHolder.ll_head.setBackgroundResource(R.drawable.circle_k_e5d1d1_4dp2);
                        //字体颜色
                viewHolder.tv_fuhao.setTextColor(Color.parseColor("#DE3726"));
                viewHolder.tvValue.setTextColor(Color.parseColor("#DE3726"));
                viewHolder.tvExplain.setTextColor(Color.parseColor("#DE3726"));
                viewHolder.imgTextview.setTextColor(Color.parseColor("#252527"));
            } else {
                        //UI
                viewHolder.llUnuser.setVisibility(View.VISIBLE);
                viewHolder.imgSelect.setVisibility(View.GONE);
                viewHolder.ll_head.setBackgroundResource(R.drawable.circle_k_dedede_4dp2);
                        //字体颜色
                viewHolder.tv_fuhao.setTextColor(Color.parseColor("#B3B3B3"));
                viewHolder.tvValue.setTextColor(Color.parseColor("#B3B3B3"));
                viewHolder.tvExplain.setTextColor(Color.parseColor("#B3B3B3"));
                viewHolder.imgTextview.setTextColor(Color.parseColor("#B3B3B3"));
        }
                final ViewHolder holder = viewHolder;
                // The detail toggle expands the description area and flips the arrow.
                viewHolder.llDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                        public void onClick(View v) {
                if (holder.llMore.getVisibility() == View.VISIBLE) {
                        holder.iv_detail.setImageResource(R.mipmap.jieguo_paixu_xia);
                        holder.llMore.setVisibility(View.GONE);
                }else{
                        holder.iv_detail.setImageResource(R.mipmap.jieguo_paixu_shang);
                        holder.llMore.setVisibility(View.VISIBLE);
                }
                }
                });
                viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                        public void onClick(View v) {
                // Only the usable tab reacts to taps. Tapping the selected coupon clears it and
                // the summary shows 0 and ¥0.00. Tapping another coupon clears every flag in this
                // tab and selects it, so at most one coupon is selected.
                if (mType == 0){
                if (item.isSelect()) {
                        item.setSelect(false);
                        tv_num.setText("0");
                        tv_money.setText("¥0.00");
                }else{
                        for (CouponsEntity entity : orderCouponsEntities) {
                        entity.setSelect(false);
                }
                        item.setSelect(true);
                        tv_num.setText("1");
                        if (item.getMoney().indexOf(".") != -1){
                        tv_money.setText("¥" + item.getMoney());
                }else{
                        tv_money.setText("¥" + item.getMoney() + ".00");
                }

                }
                        getOrderCouponsAdapter.this.notifyDataSetChanged();
                }
                }
                });
                return convertView;
        }





        /**
         * Holds one row's views, bound once per inflated row.
         */
        class ViewHolder {
                @BindView(R.id.ll_more)
                LinearLayout llMore;
                @BindView(R.id.tv_value)
                TextView tvValue;
                @BindView(R.id.tv_reason)
                TextView tv_reason;
                @BindView(R.id.tv_fuhao)
                TextView tv_fuhao;
                @BindView(R.id.tv_explain)
                TextView tvExplain;
                @BindView(R.id.tv_shuoming)
                TextView tvShuoming;
                @BindView(R.id.tv_date)
                TextView tvDate;
                @BindView(R.id.tv_more)
                TextView tvMore;
                @BindView(R.id.ll_detail)
                LinearLayout llDetail;
                @BindView(R.id.ll_item)
                LinearLayout llItem;
                @BindView(R.id.imgTextview)
                TextView imgTextview;
                @BindView(R.id.img_select)
                ImageView imgSelect;
                @BindView(R.id.ll_head)
                LinearLayout ll_head;
                @BindView(R.id.ll_unuser)
                LinearLayout llUnuser;
                @BindView(R.id.iv_detail)
                ImageView iv_detail;

                ViewHolder(View view) {
                ButterKnife.bind(this, view);
        }
        }
        }

}
