package com.GarsaFen.vc.ui.shoppingTrolley.order;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyFragment;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.myCoupon.CounponFragment;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.GarsaFen.vc.ui.product.details.ProductCartNumBean;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.GoodsListBean;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.IOrderInfoView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoPickup;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoPresenter;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.SeparateListBean;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.MPayActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;

/**
 * 提交订单
 */

public class SubmitOrderActivity extends BaseActivity<OrderInfoPresenter> implements IOrderInfoView {


    private SlimAdapter shopAdapter;

    private String commodityInfo;
    private String commodityInfoSubmit;
    private String couponsID;
    private int couponsNum1;
    private int couponsNum2;
    private String goodsIds;
    private boolean isO2O;
    private String isVideo;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.ll_yunfei)
    LinearLayout llYunfei;
    @BindView(R.id.ll_tijiao)
    LinearLayout ll_tijiao;
    @BindView(R.id.ll_yiqing)
    LinearLayout ll_yiqing;
    @BindView(R.id.ll_yunfeixian)
    LinearLayout ll_yunfeixian;
    @BindView(R.id.rl_youhui)
    LinearLayout rlYouhui;
    private List<SeparateListBean> separateListBeans;
    private String separate_list;
    private String totalMoney;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.tv_money4)
    TextView tvMoney4;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_stores_number)
    TextView tvStoresNumber;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.tv_zongyouhui)
    TextView tvZongyouhui;
    @BindView(R.id.tv_zongyouhui1)
    TextView tvZongyouhui1;
    @BindView(R.id.tv_address_bottom)
    TextView tv_address_bottom;
    /**
     * Taken from CApp.addressId when the activity is created. It is sent with delivery and B2C
     * previews.
     */
    private String addressID = CApp.addressId;
    /**
     * These string flags are sent as they are with preview requests. "1" means yes and "0" means
     * no.
     */
    private String is_delivery = "1";
    private String replaceGoods = "";
    private String use_point = "1";
    private String use_bonus = "1";
    private String is_freight_insurance = "0";
    private List<GoodsListBean> orderGoodsList = new ArrayList<>();


    @BindView(R.id.ll_hongbaodikou)
    LinearLayout ll_hongbaodikou;
    private List<String> symptom_arr;
    @BindView(R.id.cb_hongbaodikou)
    CheckBox cb_hongbaodikou;

    private int isEpidemicGoods;
    @BindView(R.id.ll_chufang)
    LinearLayout llChufang;

    private String express_id;
    private String giftPackageId;
    @BindView(R.id.tv_distribution_explain)
    TextView tvDistributionExplain;
    //真实姓名
    private String real_name;
    //身份证
    private String id_card;

    private SlimAdapter shengriAdapter;

    //生日优惠
    @BindView(R.id.tv_shengriyouhui)
    TextView tv_shengriyouhui;
    @BindView(R.id.ll_shengri)
    LinearLayout ll_shengri;

    private SlimAdapter youhuiAdapter;

    private String deliveryTime;
    @BindView(R.id.tv_submit_order)
    LinearLayout tvSubmitOrder;

    private String hospitalType;


    private class StoreImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public StoreImgAdapter(@Nullable List<String> data) {
            super(R.layout.product_detail_store_item, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            com.bumptech.glide.f request = com.bumptech.glide.j.a(SubmitOrderActivity.this).a(StringUtils2.normalizeUrl(item));
            request.b_5(R.mipmap.zhanwei2);
            request.a_11(R.mipmap.zhanwei2);
            request.a((ImageView) helper.getView(R.id.ivItem));
            // The left spacer is hidden on the first item and the right spacer on the last, so the
            // row has no outer gap.
            helper.setGone(R.id.vLeft, helper.getAdapterPosition() == 0)
                    .setGone(R.id.vRight, helper.getAdapterPosition() == getItemCount() - 1)
                    .setOnClickListener(R.id.ivItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the whole image list and the tapped position, so the viewer
                            // opens on the tapped image.
                            BigImgDisplayActivity.startUp(getData(), helper.getAdapterPosition());
                        }
                    });
        }
    }

    private class StoreImgAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
        public StoreImgAdapter2(@Nullable List<String> data) {
            super(R.layout.product_detail_store_item, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            com.bumptech.glide.f request = com.bumptech.glide.j.a(SubmitOrderActivity.this).a(StringUtils2.normalizeUrl(item));
            request.b_5(R.mipmap.zhanwei2);
            request.a_11(R.mipmap.zhanwei2);
            request.a((ImageView) helper.getView(R.id.ivItem));
            helper.setGone(R.id.vLeft, helper.getAdapterPosition() == 0)
                    .setGone(R.id.vRight, helper.getAdapterPosition() == getItemCount() - 1)
                    .setOnClickListener(R.id.ivItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same as StoreImgAdapter, except that true is passed as an extra
                            // argument to the viewer.
                            BigImgDisplayActivity.startUp(getData(), helper.getAdapterPosition(), true);
                        }
                    });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void preOrderInfoPickup(OrderInfoPickup info) {
        // With no preview data there is nothing to show or submit, so the page closes after the
        // toast.
        if (info == null) {
            ToastUtils.showToast("系统错误，请重新提交订单");
            finish();
            return;
        }
        // subZeroAndDot reduces values such as "0.00" to "0", so a zero bonus hides the deduction
        // row just like an empty one.
        if (TextUtils.isEmpty(info.getTotalBonus()) || "0".equals(CounponFragment.subZeroAndDot(info.getTotalBonus()))) {
            ll_hongbaodikou.setVisibility(View.GONE);
            //红包抵扣不显示
        } else {
            //ll_hongbaodikou显示
            ll_hongbaodikou.setVisibility(View.VISIBLE);
            cb_hongbaodikou.setText("-¥" + info.getTotalBonus());
        }
        hospitalType = info.getHospital_type();
        // The content and submit bar are only made visible the first time data arrives.
        if (content.getVisibility() == View.GONE) {
            content.setVisibility(View.VISIBLE);
            ll_tijiao.setVisibility(View.VISIBLE);
        }
        // The pickup preview always hides the delivery-only rows, such as the freight rows and the
        // delivery note.
        tvDistributionExplain.setVisibility(View.GONE);
        tvSubmitOrder.setVisibility(View.VISIBLE);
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
        // isNumber is checked before parseDouble, so a non-numeric value hides the row instead of
        // throwing.
        if (TextUtils.isEmpty(info.getPreferentialMoney()) || !isNumber(info.getPreferentialMoney())
                || Double.parseDouble(info.getPreferentialMoney()) == 0) {
            //优惠金额为0或空
            rlYouhui.setVisibility(View.GONE);
        } else {
            //优惠金额不为0
            rlYouhui.setVisibility(View.VISIBLE);
            tvYouhui.setText("-¥" + info.getPreferentialMoney());
            youhuiAdapter.a(info.getDiscountsAmount());
        }


        // 生日优惠==================================================================
        if (info.getBirthday_discount() != null && !TextUtils.isEmpty(info.getBirthday_discount().getAmount()) && !"0".equals(info.getBirthday_discount().getAmount())) {
            //有生日优惠，有金额
            ll_shengri.setVisibility(View.VISIBLE);
            tv_shengriyouhui.setText("-¥" + info.getBirthday_discount().getAmount());
            // The single birthday discount is wrapped in a one-element list so it can be passed to
            // the list adapter.
            List timeDiscountsAmount = new ArrayList<>();
            timeDiscountsAmount.add(info.getBirthday_discount());
            shengriAdapter.a(timeDiscountsAmount);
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

        // A single store puts "(store name) store address" in the bottom bar. Several stores clear
        // it and show the store count instead.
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
        upDataGoodsList(info.getSeparate_list());
        separateListBeans = info.getSeparate_list();
        separate_list = JsonUtils.toJson(separateListBeans);
        shopAdapter.a(info.getSeparate_list());

        // Rebuilds the submit payload from orderGoodsList, one entry per goods line, with quantity
        // and event type as strings.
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
            // This trims the trailing comma, so ids 12 and 40 become "12,40". An empty goods list
            // leaves goodsIds unchanged.
            if (sb.length() > 0) {
                goodsIds = sb.substring(0, sb.length() - 1);//去掉最后一个逗号
            }
        }
        commodityInfoSubmit = JsonUtils.toJson(list);
        if (info.getCoupon() != null && !TextUtils.isEmpty(info.getCoupon().getCouponsID())) {
            // The id kept for submitting is the coupon's uc_id, not the couponsID that was checked
            // above.
            couponsID = info.getCoupon().getUc_id();
            //修改优惠券文本
            if (info.getCoupon().getCou_money().indexOf(".") != -1) {
                tvCoupons.setText("已优惠¥" + info.getCoupon().getCou_money());
            } else {
                tvCoupons.setText("已优惠¥" + info.getCoupon().getCou_money() + ".00");
            }
        } else {
            // A couponsID of "-1" is kept as it is. Any other value is cleared when the preview
            // returns no coupon.
            if (!"-1".equals(couponsID)) {
                couponsID = "";
            }
            tvCoupons.setText(couponsNum1 + "张可用");
        }
        ShoppingTrolleyFragment.setPrice(info.getTotalMoney(), tvMoney, tvMoney2);
        // Copies the already formatted price texts to the second price display so both always show
        // the same total.
        tvMoney3.setText(tvMoney.getText().toString());
        tvMoney4.setText(tvMoney2.getText().toString());
        // Reset on every refresh so that real-name data from an earlier preview does not carry
        // over. They are only filled when name_auth is 2 and name info is present.
        real_name = "";
        id_card = "";
        // name_auth 0 hides the row, 1 asks the user to verify, and 2 shows the verified name. Any
        // other value leaves the row as it was.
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


    @Override
    public void submitOrder(final OrderResult orderID) {
        // An order only counts as created when the id is non-empty and not "0". Otherwise the
        // returned goods list and gift message are shown in a hint dialog and the page stays open.
        if (!TextUtils.isEmpty(orderID.getOrderID()) && !"0".equals(orderID.getOrderID())) {
            // An empty total, or one that is zero or less, skips payment and opens the order
            // details instead.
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
                        // Only a split order (more than one store) sends orderType "5" here. A
                        // single-store O2O order sends no orderType at all.
                        if (separateListBeans.size() > 1) {
                            it.putExtra("orderType", "5");
                        }
                        it.putExtra("orderID", orderID.getOrderID());
                        it.putExtra("isVideo", isVideo);
                    }
                });
            }
            // Both paths post a cart-count event of -1 and then close this page, so it cannot be
            // submitted twice.
            org.greenrobot.eventbus.c_2.d().b(new ProductCartNumBean(-1));
            finish();
        } else {
            dialogHint(orderID.getGoodsList(), orderID.getMissGiftMsg());
        }
    }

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
                        // For B2C, a split order always sends "6" and a single order always sends
                        // "2", unlike the O2O path above.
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
            org.greenrobot.eventbus.c_2.d().b(new ProductCartNumBean(-1));
            finish();
        } else {
            dialogHint(orderID.getGoodsList(), orderID.getMissGiftMsg());
        }
    }

    @Override
    public void updateReplaceGoods(String oldID, String newID, boolean isDelete) {
        if (isDelete) {
            replaceGoods = replaceGoods.replace(oldID, "");
        } else {
            if (TextUtils.isEmpty(oldID)) {
                replaceGoods = replaceGoods + "," + newID;
            } else {
                replaceGoods = replaceGoods.replace(oldID, newID);
            }
        }
        // Adding to an empty list gives ",5", so a leading comma is removed to leave "5".
        if (replaceGoods.startsWith(",")) {
            replaceGoods = replaceGoods.replaceFirst(",", "");
        }
        replaceGoods = replaceGoods.replace(",,", ",");
        // The preview call must match the current mode: O2O delivery, O2O pickup, or B2C. Each one
        // takes a different set of arguments.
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
     * Bound by ButterKnife like the other views. preOrderInfoPickup toggles its visibility.
     */
    @BindView(R.id.content)
    ScrollView content;

    @Override
    protected OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter(this);
    }
}
