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
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoDelivery;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoPresenter;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.SeparateListBean;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.ToastUtils;
import com.scwang.smartrefresh.layout.e.c_2;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;

public class SubmitOrderActivity extends BaseActivity<OrderInfoPresenter> implements IOrderInfoView {

    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.tv_submit_order)
    LinearLayout tvSubmitOrder;
    @BindView(R.id.tv_now_go)
    TextView tvNowGo;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_send_time2)
    TextView tvSendTime2;
    @BindView(R.id.tv_stores_number)
    TextView tvStoresNumber;
    @BindView(R.id.tv_yunfei_yuanjia)
    TextView tvYunfeiYuanjia;
    @BindView(R.id.tv_yunfei_xianjia)
    TextView tvYunfeiXianjia;
    @BindView(R.id.tv_yunfei_shuoming)
    TextView tvYunfeiShuoming;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.tv_money4)
    TextView tvMoney4;
    @BindView(R.id.tv_yunfei_title)
    TextView tvYunfeiTitle;
    @BindView(R.id.ll_yunfei)
    LinearLayout llYunfei;

    @BindView(R.id.ll_yunfei_shuoming)
    LinearLayout llYunfeiShuoming;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    @BindView(R.id.ll_address2)
    LinearLayout llAddress2;
    @BindView(R.id.ll_yunfeixian)
    LinearLayout ll_yunfeixian;
    @BindView(R.id.tv_zongyouhui)
    TextView tvZongyouhui;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.rl_youhui)
    LinearLayout rlYouhui;
    @BindView(R.id.ll_shengri)
    LinearLayout ll_shengri;
    @BindView(R.id.ll_chufang)
    LinearLayout llChufang;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.ll_tijiao)
    LinearLayout ll_tijiao;
    @BindView(R.id.tv_zongyouhui1)
    TextView tvZongyouhui1;
    @BindView(R.id.tv_distribution_explain)
    TextView tvDistributionExplain;
    @BindView(R.id.ll_hongbaodikou)
    LinearLayout ll_hongbaodikou;
    @BindView(R.id.cb_hongbaodikou)
    CheckBox cb_hongbaodikou;
    @BindView(R.id.tv_shengriyouhui)
    TextView tv_shengriyouhui;
    @BindView(R.id.content)
    ScrollView content;
    @BindView(R.id.ll_yiqing)
    LinearLayout ll_yiqing;

    private SlimAdapter shopAdapter;
    private SlimAdapter youhuiAdapter;
    private SlimAdapter shengriAdapter;
    private List<GoodsListBean> orderGoodsList = new ArrayList<GoodsListBean>();// 订单项集合
    private List<SeparateListBean> separateListBeans;

    private int couponsNum1;
    private int couponsNum2;
    private int isEpidemicGoods;//是否疫情商品
    private String couponsID;
    private String totalMoney;
    private String sim;
    private int hour;
    private int m;
    private String separate_list_psdj;
    private String real_name;
    private String id_card;
    private String shop_business_hours_intersect;
    /**
     * Starts as CApp.cityName and is replaced on each call from the delivery data.
     */
    private String addressID = CApp.cityName;
    private String goodsIds;
    private String commodityInfoSubmit;
    private String commodityInfo;
    private List<String> symptom_arr;
    private String hospitalType;
    private String store_pickup;
    /**
     * Set after the first delivery call so donghua never plays again.
     */
    private boolean firsrAn;

    /**
     * Fills the order screen from the delivery data: prices, discounts, delivery time,
     * address, coupons and real-name state.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void preOrderInfoDelivery(OrderInfoDelivery orderInfoDelivery) {
        // Null data closes the screen without touching any view or field.
        if (orderInfoDelivery == null) {
            ToastUtils.showToast("系统错误，请重新提交订单");
            finish();
            return;
        }
        shop_business_hours_intersect = orderInfoDelivery.getShop_business_hours_intersect();
        // The content and submit bar stay hidden until the first data arrives; later calls leave
        // them visible.
        if (content.getVisibility() == View.GONE) {
            content.setVisibility(View.VISIBLE);
            ll_tijiao.setVisibility(View.VISIBLE);
        }

        // A start notice replaces the submit button. The notice and tvSubmitOrder are never
        // visible together.
        if (TextUtils.isEmpty(orderInfoDelivery.getFreight_notice_start())) {
            tvDistributionExplain.setVisibility(View.GONE);
            tvSubmitOrder.setVisibility(View.VISIBLE);
        } else {
            tvDistributionExplain.setText(orderInfoDelivery.getFreight_notice_start());
            tvDistributionExplain.setVisibility(View.VISIBLE);
            tvSubmitOrder.setVisibility(View.GONE);
        }
        // The row is hidden when the bonus is empty or when CounponFragment.subZeroAndDot returns
        // exactly "0" for it.
        if (TextUtils.isEmpty(orderInfoDelivery.getTotalBonus()) || "0".equals((CounponFragment.subZeroAndDot(orderInfoDelivery.getTotalBonus())))) {
            ll_hongbaodikou.setVisibility(View.GONE);
        } else {
            ll_hongbaodikou.setVisibility(View.VISIBLE);
            cb_hongbaodikou.setText("-¥" + orderInfoDelivery.getTotalBonus());
        }
        hospitalType = orderInfoDelivery.getHospital_type();
        store_pickup = orderInfoDelivery.getStore_pickup();
        // The freight line view is always hidden here, whatever the freight data holds.
        ll_yunfeixian.setVisibility(View.GONE);
        if (TextUtils.isEmpty(orderInfoDelivery.getFreight_market_price())) {
            llYunfei.setVisibility(View.GONE);
        } else if (Double.parseDouble(orderInfoDelivery.getFreight_market_price()) == 0) {
            llYunfei.setVisibility(View.GONE);
        } else {
            llYunfei.setVisibility(View.VISIBLE);
            tvYunfeiTitle.setText("配送费");
            // Both freight prices pass through string2double before the string equals comparison
            // below. The struck-through original price and its notice show only when these two
            // strings differ.
            orderInfoDelivery.setFreight_market_price(string2double(orderInfoDelivery.getFreight_market_price()));
            orderInfoDelivery.setFreight_price(string2double(orderInfoDelivery.getFreight_price()));
            tvYunfeiXianjia.setText(TextUtils.isEmpty(orderInfoDelivery.getFreight_price()) ? "¥0.00" : "¥" + orderInfoDelivery.getFreight_price());
            if (orderInfoDelivery.getFreight_market_price().equals(orderInfoDelivery.getFreight_price())) {
                // INVISIBLE keeps the original-price slot's space so the current price does not
                // shift.
                tvYunfeiYuanjia.setVisibility(View.INVISIBLE);
                llYunfeiShuoming.setVisibility(View.GONE);
            } else {
                tvYunfeiYuanjia.setVisibility(View.VISIBLE);
                llYunfeiShuoming.setVisibility(View.VISIBLE);
                tvYunfeiYuanjia.setText("¥" + orderInfoDelivery.getFreight_market_price());
                // setFlags replaces all paint flags with strike-through plus anti-alias, not just
                // adding strike-through.
                tvYunfeiYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvYunfeiShuoming.setText(orderInfoDelivery.getFreight_notice());
            }
        }
        isEpidemicGoods = orderInfoDelivery.getIsEpidemicGoods();
        // Any non-zero value marks epidemic goods.
        if (orderInfoDelivery.getIsEpidemicGoods() != 0) {
            ll_yiqing.setVisibility(View.VISIBLE);
        } else {
            ll_yiqing.setVisibility(View.GONE);
        }
        totalMoney = orderInfoDelivery.getTotalMoney();
        jifendixian(orderInfoDelivery.getTotalPoint(), orderInfoDelivery.getTotalPointMoney());
        symptom_arr = orderInfoDelivery.getSymptom_arr();
        // isNumber runs before parseDouble, so a non-numeric preferential amount hides the row
        // instead of throwing.
        if (!TextUtils.isEmpty(orderInfoDelivery.getPreferentialMoney()) && isNumber(orderInfoDelivery.getPreferentialMoney()) && (Double.parseDouble(orderInfoDelivery.getPreferentialMoney()) != 0)) {
            rlYouhui.setVisibility(View.VISIBLE);
            tvYouhui.setText("-¥" + orderInfoDelivery.getPreferentialMoney());
            youhuiAdapter.updateData(orderInfoDelivery.getDiscountsAmount());
        } else {
            rlYouhui.setVisibility(View.GONE);
        }
        // Only a null discount, an empty amount or the exact string "0" hides the birthday row.
        if (orderInfoDelivery.getBirthday_discount() != null && !TextUtils.isEmpty(orderInfoDelivery.getBirthday_discount().getAmount()) && !"0".equals(orderInfoDelivery.getBirthday_discount().getAmount())) {
            ll_shengri.setVisibility(View.VISIBLE);
            tv_shengriyouhui.setText("-¥" + orderInfoDelivery.getBirthday_discount().getAmount());
            // The adapter takes a list, so the single birthday discount is wrapped in a one-item
            // list.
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
        // The send time is computed only while tvSendTime is empty, so a time shown by an earlier
        // call is kept on later calls. The out-of-hours branch below sets it back to "", so the
        // next call recomputes it.
        if (TextUtils.isEmpty(tvSendTime.getText().toString()) && !TextUtils.isEmpty(shop_business_hours_intersect)) {
            // Expects the form "HH:mm - HH:mm". A value without " - " makes index 1 throw
            // ArrayIndexOutOfBoundsException, and a non-numeric hour or minute makes parseInt
            // throw NumberFormatException.
            String starttime = shop_business_hours_intersect.split(" - ")[0];
            String endtime = shop_business_hours_intersect.split(" - ")[1];
            if (isCurrentInTimeScope(Integer.parseInt(starttime.split(":")[0]), Integer.parseInt(starttime.split(":")[1]), Integer.parseInt(endtime.split(":")[0]), Integer.parseInt(endtime.split(":")[1]))) {
                {
                    tvSendTime2.setVisibility(View.GONE);
                    tvNowGo.setText("立即送出");
                    // Uses the device's default time zone, so the estimate follows the phone
                    // clock, not the store's.
                    sim = new SimpleDateFormat("HH:mm").format(new Date());
                    hour = Integer.parseInt(sim.split(":")[0]);
                    m = Integer.parseInt(sim.split(":")[1]);
                    // Adds one hour to the current time. Hour 23 wraps to "00", so 23:40 gives
                    // "大约00:40送达". Any other hour adds 1 with no padding, so 8:05 first gives
                    // "大约9:05送达".
                    if (hour > 22) {
                        tvSendTime.setText("大约" + "00:" + sim.split(":")[1] + "送达");
                    } else {
                        tvSendTime.setText("大约" + (hour + 1) + ":" + sim.split(":")[1] + "送达");
                    }
                    // pad a single-digit hour with a leading zero
                    if (tvSendTime.getText().toString().length() == 8) {
                        tvSendTime.setText("大约" + "0" + tvSendTime.getText().toString().replace("大约", "").replace("送达", "") + "送达");
                    }
                }
            } else {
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
        // A null address clears addressID and shows the empty-address layout. An address with an
        // empty id also clears the bottom address text.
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
                // A default address gets the "默认" label first, and a tag adds a second label after
                // it. Both branches end with the full address text.
                if (orderInfoDelivery.getAddress().getIsdefault() == 1) {
                    if (TextUtils.isEmpty(orderInfoDelivery.getAddress().getTag())) {
                        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
                        SpecialLabelUnit labelUnit = new SpecialLabelUnit("默认", Color.parseColor("#ffffff"), c_2.a(this, 10.0F), Color.parseColor("#db4524"));
                        labelUnit.b(c_2.b(3.0F));
                        labelUnit.c(c_2.b(4.0F));
                        labelUnit.d(c_2.b(4.0F));
                        labelUnit.a((float) c_2.b(3.0F));
                        labelUnit.e(0);
                        labelUnit.a(2);
                        spanBuild.a(labelUnit);
                        spanBuild.a(new SpecialLabelUnit("空", Color.WHITE, 10f, Color.WHITE, c_2.a(this, 6.0F), 20));
                        SpecialTextUnit textUnit = new SpecialTextUnit(orderInfoDelivery.getAddress().getAddress()+orderInfoDelivery.getAddress().getDetailedAddress());
                        textUnit.q();
                        spanBuild.a(textUnit);
                        SpannableStringBuilder builder = spanBuild.build();
                        tvAddress.setText(builder);
                    } else {
                        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
                        SpecialLabelUnit labelUnit = new SpecialLabelUnit("默认", Color.parseColor("#ffffff"), c_2.a(this, 10.0F), Color.parseColor("#db4524"));
                        labelUnit.b(c_2.b(3.0F));
                        labelUnit.c(c_2.b(4.0F));
                        labelUnit.d(c_2.b(4.0F));
                        labelUnit.a((float) c_2.b(3.0F));
                        labelUnit.e(0);
                        labelUnit.a(2);
                        spanBuild.a(labelUnit);
                        spanBuild.a(new SpecialLabelUnit("空", Color.WHITE, 10f, Color.WHITE, c_2.a(this, 6.0F), 20));
                        labelUnit = new SpecialLabelUnit(orderInfoDelivery.getAddress().getTag(), Color.parseColor("#5283e0"), c_2.a(this, 10.0F), Color.parseColor("#ecf7fd"));
                        labelUnit.b(c_2.b(2.0F));
                        labelUnit.c(c_2.b(4.0F));
                        labelUnit.d(c_2.b(4.0F));
                        labelUnit.a(Color.parseColor("#5283e0"), 1.0F);
                        labelUnit.a((float) c_2.b(3.0F));
                        labelUnit.e(0);
                        labelUnit.a(2);
                        spanBuild.a(labelUnit);
                        spanBuild.a(new SpecialLabelUnit("空", Color.WHITE, 10f, Color.WHITE, c_2.a(this, 12.0F), 20));
                        SpecialTextUnit textUnit = new SpecialTextUnit(orderInfoDelivery.getAddress().getAddress()+orderInfoDelivery.getAddress().getDetailedAddress());
                        textUnit.q();
                        spanBuild.a(textUnit);
                        SpannableStringBuilder builder = spanBuild.build();
                        tvAddress.setText(builder);
                    }
                } else {
                    if (TextUtils.isEmpty(orderInfoDelivery.getAddress().getTag())) {
                        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
                        SpecialTextUnit textUnit = new SpecialTextUnit(orderInfoDelivery.getAddress().getAddress()+orderInfoDelivery.getAddress().getDetailedAddress());
                        textUnit.q();
                        spanBuild.a(textUnit);
                        SpannableStringBuilder builder = spanBuild.build();
                        tvAddress.setText(builder);
                    } else {
                        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
                        SpecialLabelUnit labelUnit = new SpecialLabelUnit(orderInfoDelivery.getAddress().getTag(), Color.parseColor("#5283e0"), c_2.a(this, 10.0F), Color.parseColor("#ecf7fd"));
                        labelUnit.b(c_2.b(2.0F));
                        labelUnit.c(c_2.b(4.0F));
                        labelUnit.d(c_2.b(4.0F));
                        labelUnit.a(Color.parseColor("#5283e0"), 1.0F);
                        labelUnit.a((float) c_2.b(3.0F));
                        labelUnit.e(0);
                        labelUnit.a(2);
                        spanBuild.a(labelUnit);
                        spanBuild.a(new SpecialLabelUnit("空", Color.WHITE, 10f, Color.WHITE, c_2.a(this, 12.0F), 20));
                        SpecialTextUnit textUnit = new SpecialTextUnit(orderInfoDelivery.getAddress().getAddress()+orderInfoDelivery.getAddress().getDetailedAddress());
                        textUnit.q();
                        spanBuild.a(textUnit);
                        SpannableStringBuilder builder = spanBuild.build();
                        tvAddress.setText(builder);
                    }
                }
                tvName.setText(orderInfoDelivery.getAddress().getName());
                tvPhone.setText(StringUtils.mobileEncryption(orderInfoDelivery.getAddress().getContact()));
                setBottomAddress(orderInfoDelivery.getAddress().getAddress()+orderInfoDelivery.getAddress().getDetailedAddress());
                // firsrAn is set to true after the first call whether or not an address was shown.
                // So donghua runs only if the very first call already carries a non-empty address
                // id.
                if (!firsrAn) {
                    donghua();
                }
            }
        }
        firsrAn = true;
        // getSeparate_list must be non-null. The store-count line shows only when more than one
        // store delivers.
        if (orderInfoDelivery.getSeparate_list().size() > 1) {
            tvStoresNumber.setVisibility(View.VISIBLE);
            tvStoresNumber.setText("订单将由" + orderInfoDelivery.getSeparate_list().size() + "个门店为您配送");
        } else {
            tvStoresNumber.setVisibility(View.GONE);
        }
        shopAdapter.updateData(orderInfoDelivery.getSeparate_list());
        // The commodity JSON and goodsIds below are built from orderGoodsList after this call, so
        // this call must stay ahead of that loop.
        upDataGoodsList(orderInfoDelivery.getSeparate_list());
        separateListBeans = orderInfoDelivery.getSeparate_list();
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
            // Drops the trailing comma, e.g. ids 12 and 34 give "12,34". With no goods, goodsIds
            // keeps whatever an earlier call set.
            if (stringBuffer.length() > 0) {
                goodsIds = stringBuffer.substring(0, stringBuffer.length() - 1);
            }
        }
        commodityInfoSubmit = JsonUtils.toJson(commodityInfos);
        // Presence is tested on getCouponsID, but the value kept for submission is getUc_id.
        if (orderInfoDelivery.getCoupon() != null && !TextUtils.isEmpty(orderInfoDelivery.getCoupon().getCouponsID())) {
            couponsID = orderInfoDelivery.getCoupon().getUc_id();
            // Pads whole amounts only: "5" shows as "已优惠¥5.00", while "5.5" is shown as is. A null
            // cou_money throws NullPointerException.
            if (orderInfoDelivery.getCoupon().getCou_money().indexOf(".") != -1) {
                tvCoupons.setText("已优惠¥" + orderInfoDelivery.getCoupon().getCou_money());
            } else {
                tvCoupons.setText("已优惠¥" + orderInfoDelivery.getCoupon().getCou_money() + ".00");
            }
        } else {
            // A couponsID of "-1" is kept when the data has no coupon; any other value is cleared
            // to "".
            if (!"-1".equals(couponsID)) {
                couponsID = "";
            }
            tvCoupons.setText(couponsNum1 + "张可用");
        }
        // setPrice fills tvMoney and tvMoney2 first; tvMoney3 and tvMoney4 copy their text, so
        // this call must come before the copies.
        ShoppingTrolleyFragment.setPrice(orderInfoDelivery.getTotalMoney(), tvMoney, tvMoney2);
        tvMoney3.setText(tvMoney.getText().toString());
        tvMoney4.setText(tvMoney2.getText().toString());
        // Reset on every call and filled again only when name_auth is 2 with name_info present.
        // Any name_auth other than 0, 1 or 2 leaves the row's visibility as it was.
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

}
