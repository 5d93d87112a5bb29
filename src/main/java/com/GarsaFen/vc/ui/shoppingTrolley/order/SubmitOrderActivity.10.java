package com.GarsaFen.vc.ui.shoppingTrolley.order;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyFragment;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.address.StringUtils;
import com.GarsaFen.vc.ui.mine.myCoupon.CounponFragment;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.GoodsListBean;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.IOrderInfoView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoPickup;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoPresenter;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.SeparateListBean;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.getDevFee;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;

public class SubmitOrderActivity extends BaseActivity<OrderInfoPresenter> implements IOrderInfoView {

    @BindView(R.id.ll_tijiao)
    LinearLayout ll_tijiao;


    @BindView(R.id.tv_submit_order)
    LinearLayout tvSubmitOrder;

    @BindView(R.id.content)
    ScrollView content;
    @BindView(R.id.cb_yunfeixian)
    CheckBox cbYunfeixian;
    @BindView(R.id.cb_hongbaodikou)
    CheckBox cb_hongbaodikou;
    /**
     * 实际提交给后台的商品信息
     */
    private String commodityInfoSubmit;
    private String commodityInfo;
    @BindView(R.id.ll_yiqing)
    LinearLayout ll_yiqing;
    @BindView(R.id.ll_hongbaodikou)
    LinearLayout ll_hongbaodikou;
    @BindView(R.id.ll_yunfeixian)
    LinearLayout ll_yunfeixian;
    @BindView(R.id.ll_shengri)
    LinearLayout ll_shengri;
    @BindView(R.id.tv_yunfei_shuoming)
    TextView tvYunfeiShuoming;
    @BindView(R.id.rl_youhui)
    LinearLayout rlYouhui;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_address2)
    LinearLayout llAddress2;
    @BindView(R.id.ll_chufang)
    LinearLayout llChufang;
    @BindView(R.id.ll_yunfei)
    LinearLayout llYunfei;
    @BindView(R.id.ll_yunfei_shuoming)
    LinearLayout llYunfeiShuoming;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.tv_distribution_explain)
    TextView tvDistributionExplain;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.tv_money4)
    TextView tvMoney4;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_peisong)
    TextView tvPeisong;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_stores_number)
    TextView tvStoresNumber;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.tv_yunfei_title)
    TextView tvYunfeiTitle;
    @BindView(R.id.tv_yunfei_xianjia)
    TextView tvYunfeiXianjia;
    @BindView(R.id.tv_yunfei_yuanjia)
    TextView tvYunfeiYuanjia;
    @BindView(R.id.tv_yunfeixian)
    TextView tvYunfeixian;
    @BindView(R.id.tv_zongyouhui)
    TextView tvZongyouhui;
    @BindView(R.id.tv_zongyouhui1)
    TextView tvZongyouhui1;
    @BindView(R.id.tv_shengriyouhui)
    TextView tv_shengriyouhui;

    /**
     * 实际提交给多个快递运费信息的商品信息
     */
    private String getDevFeecommodityInfo;
    private SlimAdapter shopAdapter;
    private SlimAdapter youhuiAdapter;
    private SlimAdapter shengriAdapter;
    private String express_id;
    private String id_card;
    private String real_name;
    private List<SeparateListBean> separateListBeans;
    private String goodsIds;
    private String b2cShowMsg;
    private String couponsID;
    private int couponsNum1;
    private int couponsNum2;
    private boolean firsrAn;
    private String hospitalType;
    private int isEpidemicGoods;
    private List<String> symptom_arr;
    private String totalMoney;
    private String addressID = CApp.addressId;
    private List<GoodsListBean> orderGoodsList = new ArrayList<>();

    /**
     * Rebuilds the whole confirmation screen from one pre-order response, so it can run again
     * after the address, coupon or other options change. Every row is shown or hidden here on each
     * call, so a row cannot keep its state from an earlier response.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void preOrder(OrderInfoPickup data) {
        // Without pre-order data there is nothing to show or submit, so the screen closes instead
        // of showing empty rows.
        if (data == null) {
            ToastUtils.showToast("系统错误，请重新提交订单");
            SubmitOrderActivity.this.finish();
            return;
        }
        // A non-empty freight notice replaces the submit button, so the order cannot be submitted
        // while the notice is shown.
        if (TextUtils.isEmpty(data.getFreight_notice_start())) {
            tvDistributionExplain.setVisibility(View.GONE);
            tvSubmitOrder.setVisibility(View.VISIBLE);
        } else {
            tvDistributionExplain.setText(data.getFreight_notice_start());
            tvDistributionExplain.setVisibility(View.VISIBLE);
            tvSubmitOrder.setVisibility(View.GONE);
        }
        // The row is hidden both for an empty total bonus and for one that subZeroAndDot turns
        // into "0".
        if (!TextUtils.isEmpty(data.getTotalBonus())
                && !"0".equals(CounponFragment.subZeroAndDot(data.getTotalBonus()))) {
            ll_hongbaodikou.setVisibility(View.VISIBLE);
            cb_hongbaodikou.setText("-¥" + data.getTotalBonus());
        } else {
            ll_hongbaodikou.setVisibility(View.GONE);
        }
        hospitalType = data.getHospital_type();
        // The content and the bottom bar stay hidden until the first pre-order response arrives,
        // then stay visible.
        if (content.getVisibility() == View.GONE) {
            content.setVisibility(View.VISIBLE);
            ll_tijiao.setVisibility(View.VISIBLE);
        }

        express_id = data.getExpress_id();
        // An express id of "0" is treated the same as no express: the delivery text is cleared.
        if (TextUtils.isEmpty(express_id) || "0".equals(express_id)) {
            tvPeisong.setText("");
        } else {
            tvPeisong.setText(data.getExpress_name() + "(" + data.getExpress_interval() + ")");
        }
        // Freight must be empty or a number string, because parseDouble throws
        // NumberFormatException on anything else. Zero freight hides the row.
        if (TextUtils.isEmpty(data.getFreight()))
            llYunfei.setVisibility(View.GONE);
        else if (Double.parseDouble(data.getFreight()) == 0) {
            llYunfei.setVisibility(View.GONE);
        } else {
            // The payable freight is freight minus discount, in two decimals. For example, freight
            // "10" and discount "3" give "7.00".
            if (!TextUtils.isEmpty(data.getDiscount_freight())) {
                DecimalFormat df = new DecimalFormat("0.00");
                data.setFreight_price(df.format(Double.parseDouble(data.getFreight()) - Double.parseDouble(data.getDiscount_freight())));
            } else
                data.setFreight_price(data.getFreight());
            // Both values go through the same string2double call before the string comparison
            // below, so they are compared in one format.
            data.setFreight_price(string2double(data.getFreight_price()));
            data.setFreight(string2double(data.getFreight()));
            llYunfei.setVisibility(View.VISIBLE);
            tvYunfeiTitle.setText("运费(" + data.getExpress_name() + ")");
            tvYunfeiXianjia.setText("¥" + data.getFreight_price());
            // Equal strings mean no freight discount. INVISIBLE keeps the struck-through price's
            // space in the layout, while the explanation row is removed.
            if (data.getFreight().equals(data.getFreight_price())) {
                tvYunfeiYuanjia.setVisibility(View.INVISIBLE);
                llYunfeiShuoming.setVisibility(View.GONE);
            } else {
                // Amount saved on freight. For example, 10.00 - 7.00 = 3.00 shows "已减3.00元运费".
                double shengyu = Double.parseDouble(data.getFreight()) - Double.parseDouble(data.getFreight_price());
                tvYunfeiYuanjia.setVisibility(View.VISIBLE);
                llYunfeiShuoming.setVisibility(View.VISIBLE);
                tvYunfeiYuanjia.setText("¥" + data.getFreight());
                // setFlags replaces all paint flags, so anti-aliasing is set together with the
                // strike-through.
                tvYunfeiYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvYunfeiShuoming.setText(TextUtils.isEmpty(data.getFreight_price()) ? "已减" + ShoppingTrolleyFragment.setPrice2(data.getFreight()).get(0)
                        + ShoppingTrolleyFragment.setPrice2(data.getFreight()).get(1) + "元运费" : "已减" + new DecimalFormat("0.00").format(shengyu) + "元运费");
            }
        }

        //运费险
        if (data.getFreightInsuranceAmount() > 0) {
            tvYunfeixian.setText(data.getFreightInsuranceAmount() + "元" +
                    "，赔付" + data.getCompensateAmount() + "元");
            cbYunfeixian.setText("¥" + data.getFreightInsuranceAmount());
            ll_yunfeixian.setVisibility(View.VISIBLE);
        } else {
            ll_yunfeixian.setVisibility(View.GONE);
        }
        //疫情
        isEpidemicGoods = data.getIsEpidemicGoods();
        if (data.getIsEpidemicGoods() != 0) {
            ll_yiqing.setVisibility(View.VISIBLE);
        } else {
            ll_yiqing.setVisibility(View.GONE);
        }
        totalMoney = data.getTotalMoney();
        jifendixian(data.getTotalPoint(), data.getTotalPointMoney());

        //症状选择信息
        symptom_arr = data.getSymptom_arr();
        // isNumber is checked before parseDouble, so a non-numeric preferential amount hides the
        // row instead of throwing.
        if (!TextUtils.isEmpty(data.getPreferentialMoney()) && isNumber(data.getPreferentialMoney()) && Double.parseDouble(data.getPreferentialMoney()) != 0) {
            rlYouhui.setVisibility(View.VISIBLE);
            tvYouhui.setText("-¥" + data.getPreferentialMoney());
            youhuiAdapter.updateData(data.getDiscountsAmount());
        } else
            rlYouhui.setVisibility(View.GONE);

        // Only the exact string "0" counts as no birthday discount. The single discount is wrapped
        // in a list because the adapter takes list data.
        if (data.getBirthday_discount() != null && !TextUtils.isEmpty(data.getBirthday_discount().getAmount()) && !"0".equals(data.getBirthday_discount().getAmount())) {
            ll_shengri.setVisibility(View.VISIBLE);
            tv_shengriyouhui.setText("-¥" + data.getBirthday_discount().getAmount());
            List<Object> discountsAmounts = new ArrayList<>();
            discountsAmounts.add(data.getBirthday_discount());
            shengriAdapter.updateData(discountsAmounts);
        } else
            ll_shengri.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(data.getTotalDiscount()) && isNumber(data.getTotalDiscount()) && Double.parseDouble(data.getTotalDiscount()) != 0) {
            tvZongyouhui.setVisibility(View.VISIBLE);
            tvZongyouhui1.setVisibility(View.VISIBLE);
            tvZongyouhui.setText("¥" + data.getTotalDiscount());
        } else {
            tvZongyouhui.setVisibility(View.GONE);
            tvZongyouhui1.setVisibility(View.GONE);
        }
        // Without shop info, the store name in the confirmation message is empty.
        String shopname = "";
        String storeID = "";
        if (data.getShop_info() != null) {
            shopname = data.getShop_info().getStoreName();
            storeID = data.getShop_info().getStoreID();
        }
        // Kept for the confirmation prompt shown when the order is submitted.
        b2cShowMsg = ("该订单将由" + shopname + "快递邮寄，" + data.getExpress_interval() + "，确认继续提交订单？");

        // Usable and unusable coupon counts are kept for later. The usable count also fills the
        // coupon text when no coupon is applied.
        couponsNum1 = data.getCouponsNum();
        couponsNum2 = data.getDisabledCouponsNum();

        if (data.getIsPrescription() == 1) {
            llChufang.setVisibility(View.VISIBLE);
        } else {
            llChufang.setVisibility(View.GONE);
        }
        // An empty addressID means no delivery address is chosen. Both the null-address case and
        // the empty-id case show the "add address" layout.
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
                // A default address gets a red "默认" badge before the text. A tagged address also
                // gets a tag badge, and each badge is followed by a second label before the
                // address text.
                if (data.getAddress().getIsdefault() == 1) {
                    if (TextUtils.isEmpty(data.getAddress().getTag())) {
                        SpannableStringBuilder builder;
                        SimplifySpanBuild spanUtils = new SimplifySpanBuild();
                        SpecialLabelUnit moren2 = new SpecialLabelUnit("默认",
                                Color.parseColor("#ffffff"),
                                com.scwang.smartrefresh.layout.e.c_2.a(this, 10.0F),
                                Color.parseColor("#db4524"));
                        moren2.b(com.scwang.smartrefresh.layout.e.c_2.b(3.0F));
                        moren2.c(com.scwang.smartrefresh.layout.e.c_2.b(4.0F));
                        moren2.d(com.scwang.smartrefresh.layout.e.c_2.b(4.0F));
                        moren2.a((float) com.scwang.smartrefresh.layout.e.c_2.b(3.0F));
                        moren2.e(0);
                        moren2.a(2);
                        spanUtils.a(moren2);
                        spanUtils.a(new SpecialLabelUnit("空", -1, 10.0F, -1,
                                com.scwang.smartrefresh.layout.e.c_2.a(this, 6.0F), 20));
                        SpecialTextUnit f1 = new SpecialTextUnit(data.getAddress().getDetailedAddress());
                        f1.q();
                        spanUtils.a(f1);
                        builder = spanUtils.build();
                        tvAddress.setText(builder);
                    } else {
                        SimplifySpanBuild spanUtils = new SimplifySpanBuild();
                        SpannableStringBuilder builder;
                        SpecialLabelUnit moren2 = new SpecialLabelUnit("默认",
                                Color.parseColor("#ffffff"),
                                com.scwang.smartrefresh.layout.e.c_2.a(this, 10.0F),
                                Color.parseColor("#db4524"));
                        moren2.b(com.scwang.smartrefresh.layout.e.c_2.b(3.0F));
                        moren2.c(com.scwang.smartrefresh.layout.e.c_2.b(4.0F));
                        moren2.d(com.scwang.smartrefresh.layout.e.c_2.b(4.0F));
                        moren2.a((float) com.scwang.smartrefresh.layout.e.c_2.b(3.0F));
                        moren2.e(0);
                        moren2.a(2);
                        spanUtils.a(moren2);
                        spanUtils.a(new SpecialLabelUnit("空", -1, 10.0F, -1,
                                com.scwang.smartrefresh.layout.e.c_2.a(this, 6.0F), 20));
                        SpecialLabelUnit stringSpanright = new SpecialLabelUnit(data.getAddress().getTag(),
                                Color.parseColor("#5283e0"),
                                com.scwang.smartrefresh.layout.e.c_2.a(this, 10.0F),
                                Color.parseColor("#ecf7fd"));
                        stringSpanright.b(com.scwang.smartrefresh.layout.e.c_2.b(2.0F));
                        stringSpanright.c(com.scwang.smartrefresh.layout.e.c_2.b(4.0F));
                        stringSpanright.d(com.scwang.smartrefresh.layout.e.c_2.b(4.0F));
                        stringSpanright.a(Color.parseColor("#5283e0"), 1.0F);
                        stringSpanright.a((float) com.scwang.smartrefresh.layout.e.c_2.b(3.0F));
                        stringSpanright.e(0);
                        stringSpanright.a(2);
                        spanUtils.a(stringSpanright);
                        spanUtils.a(new SpecialLabelUnit("空", -1, 10.0F, -1,
                                com.scwang.smartrefresh.layout.e.c_2.a(this, 12.0F), 20));
                        SpecialTextUnit f2 = new SpecialTextUnit(data.getAddress().getDetailedAddress());
                        f2.q();
                        spanUtils.a(f2);
                        builder = spanUtils.build();
                        tvAddress.setText(builder);
                    }
                } else {
                    if (TextUtils.isEmpty(data.getAddress().getTag())) {
                        SimplifySpanBuild spanUtils = new SimplifySpanBuild();
                        SpannableStringBuilder builder;
                        SpecialTextUnit f1 = new SpecialTextUnit(data.getAddress().getDetailedAddress());
                        f1.q();
                        spanUtils.a(f1);
                        builder = spanUtils.build();
                        tvAddress.setText(builder);
                    } else {
                        SimplifySpanBuild spanUtils = new SimplifySpanBuild();
                        SpannableStringBuilder builder;
                        SpecialLabelUnit stringSpanright = new SpecialLabelUnit(data.getAddress().getTag(),
                                Color.parseColor("#5283e0"),
                                com.scwang.smartrefresh.layout.e.c_2.a(this, 10.0F),
                                Color.parseColor("#ecf7fd"));
                        stringSpanright.b(com.scwang.smartrefresh.layout.e.c_2.b(2.0F));
                        stringSpanright.c(com.scwang.smartrefresh.layout.e.c_2.b(4.0F));
                        stringSpanright.d(com.scwang.smartrefresh.layout.e.c_2.b(4.0F));
                        stringSpanright.a(Color.parseColor("#5283e0"), 1.0F);
                        stringSpanright.a((float) com.scwang.smartrefresh.layout.e.c_2.b(3.0F));
                        stringSpanright.e(0);
                        stringSpanright.a(2);
                        spanUtils.a(stringSpanright);
                        spanUtils.a(new SpecialLabelUnit("空", -1, 10.0F, -1,
                                com.scwang.smartrefresh.layout.e.c_2.a(this, 12.0F), 20));
                        SpecialTextUnit f1 = new SpecialTextUnit(data.getAddress().getDetailedAddress());
                        f1.q();
                        spanUtils.a(f1);
                        builder = spanUtils.build();
                        tvAddress.setText(builder);
                    }
                }
                tvName.setText(data.getAddress().getName());
                tvPhone.setText(StringUtils.mobileEncryption(data.getAddress().getContact()));
                setBottomAddress(data.getAddress().getDetailedAddress());
                // The address animation runs at most once per screen. firsrAn is set after the
                // first response even when that response has no address, so a later address does
                // not animate.
                if (!firsrAn)
                    donghua();
            }
        }
        firsrAn = true;

        // More than one separate list means the order ships from several warehouses, and the count
        // is shown.
        if (data.getSeparate_list().size() > 1) {
            tvStoresNumber.setVisibility(View.VISIBLE);
            tvStoresNumber.setText("订单将由" + data.getSeparate_list().size() + "个快递分仓发货");
        } else {
            tvStoresNumber.setVisibility(View.GONE);
        }
        separateListBeans = data.getSeparate_list();
        shopAdapter.updateData(data.getSeparate_list());
        // Runs before the loop below, which reads orderGoodsList.
        upDataGoodsList(data.getSeparate_list());

        List<commodityInfo> commodityInfos = new ArrayList<>();
        List<getDevFee> getDevFees = new ArrayList<>();
        if (orderGoodsList != null) {
            // Builds a comma-separated id list and drops the trailing comma. For example, "12,34,"
            // becomes "12,34". An empty goods list leaves goodsIds unchanged.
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
            if (idsSB.length() > 0) goodsIds = idsSB.substring(0, idsSB.length() - 1);
        }
        // The first JSON is the goods list sent with the order. The second lists title, quantity
        // and shipping id per item for the per-express freight request.
        commodityInfoSubmit = JsonUtils.toJson(commodityInfos);
        getDevFeecommodityInfo = JsonUtils.toJson(getDevFees);
        // The stored coupon id comes from getUc_id, even though the check uses getCouponsID.
        if (data.getCoupon() != null && !TextUtils.isEmpty(data.getCoupon().getCouponsID())) {
            couponsID = data.getCoupon().getUc_id();
            // Amounts without a decimal point get ".00" added. For example, "5" shows "已优惠¥5.00".
            if (data.getCoupon().getCou_money().indexOf(".") != -1)
                tvCoupons.setText("已优惠¥" + data.getCoupon().getCou_money());
            else
                tvCoupons.setText("已优惠¥" + data.getCoupon().getCou_money() + ".00");
        } else {
            // The value "-1" is kept across responses when no coupon is applied. Any other value
            // is cleared.
            if (!"-1".equals(couponsID))
                couponsID = "";
            tvCoupons.setText(couponsNum1 + "张可用");
        }
        // The bottom bar repeats the split price that setPrice writes into tvMoney and tvMoney2.
        ShoppingTrolleyFragment.setPrice(data.getTotalMoney(), tvMoney, tvMoney2);
        tvMoney3.setText(tvMoney.getText().toString());
        tvMoney4.setText(tvMoney2.getText().toString());

        // Cleared on every call. They are filled again only when the status is 2 and name info is
        // present, so a stale identity is never reused.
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

}
