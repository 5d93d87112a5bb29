package com.GarsaFen.vc.ui.shoppingTrolley.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.activitys.epidemic.EpidemicActivity;
import com.GarsaFen.vc.ui.activitys.epidemic.EpidemicBean;
import com.GarsaFen.vc.ui.activitys.order.info.OrderInfoActivity;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.IOrderInfoView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoPresenter;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import java.util.List;
import java.util.Set;

/**
 * This screen confirms an order before submission. It switches between delivery and pickup, and it
 * collects the address, remark, coupon, prescription and epidemic-registration data.
 */
public class SubmitOrderActivity extends BaseActivity<OrderInfoPresenter> implements IOrderInfoView {



    @BindView(R.id.et_remark)
    TextView etRemark;
    @BindView(R.id.img_tuijian)
    ImageView imgTuijian;
    @BindView(R.id.tv_stores_number)
    TextView tvStoresNumber;
    @BindView(R.id.img_youhui)
    ImageView imgYouhui;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.ll_fangshi_bg)
    LinearLayout llFangshiBg;
    @BindView(R.id.ll_peisongdaojia)
    LinearLayout llPeisongdaojia;
    @BindView(R.id.ll_yiqing)
    LinearLayout ll_yiqing;
    @BindView(R.id.ll_youhui)
    LinearLayout ll_youhui;

    private String type;

    private String hospitalType;
    private String commodityInfo;//购物车信息
    private String couponsID;//优惠券ID
    private String deliveryTime;//送达时间
    /**
     * This starts as an empty string, so the preview requests never get null for it.
     */
    private String replaceGoods = "";//替代商品
    private boolean isO2O;//到家到店

    /**
     * Both point and bonus use start as "1" and go into every preview request.
     */
    private String use_point = "1";//积分
    private String use_bonus = "1";//红包

    private String getDevFeecommodityInfo;
    private String separate_list;
    private String giftPackageId;
    private String addressID = CApp.defaultAddressId;
    private String totalMoney;
    private String er_id;
    private EpidemicBean.RegisterListBean registerListBean;
    private EpidemicBean.RegisterListBean registerListBean1;

    private String patient_id;
    private String goodsIds;
    private List<String> file_path;
    private List<String> files;
    private List<String> symptom_arr;
    private Set<Integer> choose;
    private String weight;
    private int isEpidemicGoods;

    private String is_delivery = "1";
    @BindView(R.id.ll_shengri)
    LinearLayout ll_shengri;
    @BindView(R.id.ll_shengriyouhui)
    LinearLayout ll_shengriyouhui;
    @BindView(R.id.ll_ziquxieyi)
    LinearLayout ll_ziquxieyi;
    @BindView(R.id.img_shengriyouhui)
    ImageView img_shengriyouhui;
    // "2" 表示不支持到店自取
    private String store_pickup;

    @OnClick({R.id.img_back,
            R.id.ll_coupons, R.id.ll_chufang,
            R.id.ll_send_time, R.id.ll_real_name,
            R.id.ll_invoice, R.id.tv_submit_order,
            R.id.et_remark, R.id.ll_address, R.id.ll_address2, R.id.ll_peisong,
            R.id.ll_ziqu, R.id.tv_xieyi, R.id.ll_yiqing, R.id.ll_daojia, R.id.ll_shengri,
            R.id.iv_yunfei, R.id.tv_yunfei_title,R.id.rl_youhui
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //各种规则选择
            case R.id.ll_coupons:
                dialogCoupons();
                break;
            case R.id.et_remark:
                // Request codes 1, 3, 5 and 6 tell the returning screens apart here, so they must
                // stay distinct.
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
                ActivityLauncher.startActivityForResult(this, ReceiverAddressActivity.class, 1, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        // The address picker gets type "1" for O2O orders and "2" otherwise. Both
                        // launches must keep this mapping in step.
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
                // is_delivery is "1" for home delivery and "0" for store pickup. It starts at "1",
                // so tapping the mode that is already selected does nothing and sends no repeat
                // request.
                if ("0".equals(is_delivery)) {
                    if (imgTuijian.getVisibility()==View.GONE)imgTuijian.setVisibility(View.VISIBLE);
                    llFangshiBg.setBackgroundResource(R.mipmap.fangxinmai2_peisongbg);
                    LinearLayout.LayoutParams params=new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, com.uuzuche.lib_zxing.a_2.a(this,55.0F));
                    // In delivery mode the tab background gets a right margin. Its bottom margin
                    // is the same value, negated.
                    params.setMargins(0, 0, com.uuzuche.lib_zxing.a_2.a(this,6.0F),-com.uuzuche.lib_zxing.a_2.a(this,6.0F));
                    llFangshiBg.setLayoutParams(params);
                    llPeisongdaojia.setVisibility(View.VISIBLE);
                    is_delivery = "1";
                    // A view can have only one parent, so tvStoresNumber must leave ll_parent
                    // before it is added to llPeisongdaojia. Reversing these two calls makes
                    // addView throw.
                    ll_parent.removeView(tvStoresNumber);
                    llPeisongdaojia.addView(tvStoresNumber);
                    // The delivery preview sends addressID and deliveryTime. The pickup preview
                    // sends separate_list instead and no address.
                    presenter.preOrderInfoDelivery(couponsID, commodityInfo, giftPackageId, addressID, replaceGoods, use_point, use_bonus, deliveryTime);
                    // The pickup agreement row shows only in pickup mode.
                    ll_ziquxieyi.setVisibility(View.GONE);
                }
                break;
                //到店自取
            case R.id.ll_ziqu:
                //如果不支持
                if ("2".equals(store_pickup)) {
                    ToastUtils.showToast("\u6682\u4e0d\u652f\u6301\u5230\u5e97\u81ea\u53d6\u670d\u52a1");
                    return;
                }

                // This only runs when delivery is the current mode, so a second tap on pickup
                // neither re-moves the view nor re-queries.
                if ("1".equals(is_delivery)) {
                    if (imgTuijian.getVisibility()==View.VISIBLE)imgTuijian.setVisibility(View.GONE);
                    llFangshiBg.setBackgroundResource(R.mipmap.fangxinmai2_peisongbg2);
                    LinearLayout.LayoutParams params=new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, com.uuzuche.lib_zxing.a_2.a(this,55.0F));
                    // Pickup mirrors the delivery layout: the margin moves to the left side, with
                    // the same negative bottom margin.
                    params.setMargins(com.uuzuche.lib_zxing.a_2.a(this,6.0F), 0,0, -com.uuzuche.lib_zxing.a_2.a(this,6.0F));
                    llFangshiBg.setLayoutParams(params);
                    llPeisongdaojia.setVisibility(View.GONE);
                    is_delivery = "0";
                    // Same move in reverse: detach from llPeisongdaojia first. Index 1 puts it
                    // second in ll_parent, not at the end.
                    llPeisongdaojia.removeView(tvStoresNumber);
                    ll_parent.addView(tvStoresNumber,1);
                    presenter.preOrderInfoPickup(couponsID, commodityInfo, giftPackageId, separate_list, replaceGoods, use_point, use_bonus);
                    ll_ziquxieyi.setVisibility(View.VISIBLE);

                }
                break;

            case R.id.ll_peisong:
                // addressID starts as CApp.defaultAddressId. With no address, no fee request is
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
                OrderInfoActivity.startActivity(this, type, patient_id, hospitalType, goodsIds, file_path, files, symptom_arr, choose, weight, 5);
                break;
                //提交订单
            case R.id.tv_submit_order:
                // isO2O alone decides which submit path runs.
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
                Intent intent = new Intent(this, EpidemicActivity.class);
                intent.putExtra("er_id", er_id);
                intent.putExtra("isEpidemicGoods", isEpidemicGoods);
                intent.putExtra("infoBean", registerListBean);
                intent.putExtra("infoBeanBuy", registerListBean1);
                startActivityForResult(intent, 6);
                break;
            //划开的则显示优惠
            case R.id.ll_shengri:
                if (ll_shengriyouhui.getVisibility() == View.GONE) {
                    ll_shengriyouhui.setVisibility(View.VISIBLE);
                    // The arrow turns to 90 degrees while the section is open and back to 0 when
                    // it closes. The animation starts from the current angle, so repeated taps
                    // keep toggling it.
                    img_shengriyouhui.animate().rotation(90);
                } else {
                    ll_shengriyouhui.setVisibility(View.GONE);
                    img_shengriyouhui.animate().rotation(0);
                }
                break;
            //协议
            case R.id.tv_xieyi:
                CommonH5Activity.startUp("static/h5/selfpickagreement.html?"+ "requestSource=APP&token=" + SpUtils.getString3(R.string.token), "到店服务协议");
                break;
            //运费说明
            case R.id.iv_yunfei:
                // iv_yunfei falls through here, so the icon and the title open the same
                // freight-rule popup.
                case R.id.tv_yunfei_title:
                    XPopup.Builder builder = new XPopup.Builder(this);
                    BasePopupView popupView = new DeliveryRuleDialog2(this);
                    builder.asCustom(popupView);
                    popupView.show();

                    break;
            //优惠
            case R.id.rl_youhui:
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

}
