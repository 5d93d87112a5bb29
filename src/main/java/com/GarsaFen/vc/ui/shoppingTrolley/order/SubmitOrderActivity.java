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

/**
 * 订购订单
 */

public class SubmitOrderActivity extends BaseActivity<OrderInfoPresenter> implements IOrderInfoView {
    private SlimAdapter adapter, huangouAdapter, shengriAdapter, youhuiAdapter,shopAdapter,expressAdapter;
    @BindView(R.id.list_huangou)
    RecyclerView listHuangou;
    @BindView(R.id.ll_huangou)
    LinearLayout llHuangou;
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

    @BindView(R.id.tv_submit_order)
    LinearLayout tvSubmitOrder;
    @BindView(R.id.ll_tijiao)
    LinearLayout ll_tijiao;
    @BindView(R.id.rl_youhui)
    LinearLayout rlYouhui;

    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;

    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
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


    @BindView(R.id.cb_jifendixian)
    CheckBox cb_jifendixian;
    @BindView(R.id.ll_jifendixian)
    LinearLayout ll_jifendixian;
    @BindView(R.id.cb_hongbaodikou)
    CheckBox cb_hongbaodikou;
    @BindView(R.id.ll_hongbaodikou)
    LinearLayout ll_hongbaodikou;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    private List<SeparateListBean> separateListBeans;

    @BindView(R.id.ll_ziqu)
    LinearLayout llZiqu;
    @BindView(R.id.ll_daojia)
    LinearLayout llDaojia;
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
    @BindView(R.id.tv_address_bottom)
    TextView tv_address_bottom;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_address2)
    LinearLayout llAddress2;
    @BindView(R.id.tv_distribution_explain)
    TextView tvDistributionExplain;
    @BindView(R.id.v_status_bar_height)
    View vStatusBarHeight;
    @BindView(R.id.tv_yiqing)
    TextView tv_yiqing;
    @BindView(R.id.content)
    ScrollView content;
    @BindView(R.id.mRootView)
    RelativeLayout mRootView;

    private TextView tv_money;
    private TextView tv_num;

    long cp_id;
    private boolean isClickCoupons;
    private String totalMoney;
    private String commodityInfoSubmit;
    /**
     * Read from CApp.cityName once, when the activity object is created.
     */
    private String addressID = CApp.cityName;
    private String paymentID = "0";
    /**
     * "1" selects the delivery requests; every other value is treated as pickup, both in
     * changeGoodsNums and in the coupon query.
     */
    private String is_delivery = "1";
    private int mType = 0;
    private String type;
    private BottomDialog dialog, storeDialog;
    private int couponsNum1, couponsNum2;
    private String couponsID, invoiceID;
    private String getDevFeecommodityInfo;
    private List<GoodsListBean> orderGoodsList = new ArrayList<>();
    private List<GoodsListBean> orderGoodsListSub = new ArrayList<>();
    private String isPrivacy = "1";
    private String express_id;
    private String er_id;
    private String goodsIds;
    private String hospitalType;
    private String id_card;
    private String real_name;
    private String daodianmendians;
    private String osSn, replaceGoods = "", deliveryTime;
    private String shoppingCartOrder;
    private EpidemicBean.RegisterListBean registerListBean, registerListBean1;
    private String resubmit = "0";
    private String peopel_info;
    private String store_pickup;
    private String sim, weight, separate_list, separate_list_psdj, shop_business_hours_intersect;
    /**
     * Sent only with the O2O pre-order requests; use_bonus is sent on all three.
     */
    private String use_point = "1";
    private String use_bonus = "1";
    private int isEpidemicGoods;
    private String is_freight_insurance = "0";
    private List<String> file_path;
    private String patient_id;
    private String patient_info;
    private List<String> symptom_arr;
    private List<String> files;
    private String giftPackageId;
    private LatLng latLng;
    private int hour;
    private int m;
    private boolean firsrAn;
    private boolean isO2O;
    private boolean isService;
    private String b2cShowMsg;
    private Set<Integer> choose;
    private String isVideo;
    private String commodityInfo;

    // 按当前商品数量重新请求预下单信息
    private void changeGoodsNums() {
        List<CommodityInfo> list = new ArrayList<>();
        for (GoodsListBean bean : orderGoodsList) {
            // Quantity is sent as a string, e.g. 3 becomes "3".
            list.add(new CommodityInfo(bean.getGoodsId(), bean.getQuantity() + ""));
        }
        // With an empty goods list, commodityInfo keeps its previous JSON instead of becoming an
        // empty array, so the request below reuses the last goods sent.
        if (list.size() > 0) {
            commodityInfo = JsonUtils.toJson(list);
        }
        // Three pre-order requests take different arguments. Pickup sends separate_list instead of
        // addressID and has no delivery time. The non-O2O request carries express and
        // freight-insurance fields but neither use_point nor deliveryTime.
        if (isO2O) {
            // Only the exact string "1" counts as delivery; null or any other value falls through
            // to pickup.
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
        // Set before the dialog is built and the coupon request is sent.
        isClickCoupons = true;
        dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_order_select_coupons, Gravity.BOTTOM);
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the close click in case dialog has been cleared.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // Multiplying before dividing keeps integer precision: a 1920 px tall display gives 1920 *
        // 4 / 5 = 1536 px for the list.
        layoutParams.height = getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
        linearLayout.setLayoutParams(layoutParams);
        // osSn must be non-null here. replaceFirst drops only the first comma, so ",12,34" is sent
        // as "12,34". The two flags are sent as "1"/"2" strings: O2O or not, and delivery ("1") or
        // any other is_delivery value ("2").
        presenter.getOrderCoupons(commodityInfo, addressID, osSn.replaceFirst(",", ""), giftPackageId,
                isO2O ? "1" : "2",
                !"1".equals(is_delivery) ? "2" : "1", replaceGoods);
    }

}
