/*
 * Presenter for the points-mall order screen that builds request maps from its arguments, calls
 * IntegralPlaceOrderMode and reports results to IIntegralPlaceOrderView. Pre-order and submit show
 * a loading indicator before subscribing and dismiss it on success or error; the shipping-list
 * call shows none. The callbacks check iView for null because they can arrive after the view
 * detaches.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.submitOrder;

import com.GarsaFen.vc.R;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分商城提交订单P
 */
public class IntegralPlaceOrderPresenter extends
        MartianPersenter<IIntegralPlaceOrderView,IntegralPlaceOrderMode> {
    public IntegralPlaceOrderPresenter(IIntegralPlaceOrderView iView) {
        super(iView);
    }

    /**
     * 获取多门店配送方式服务
     * @param addressId
     * @param goodsNumber
     * @param goodsId
     */
    public void getShipList(final String addressId, final String goodsNumber, final String goodsId) {
        // Three keys, addressId, goodsNumber and goodsId, in camelCase unlike the snake_case keys
        // used by preOrder.
        Map<String,String> map = new HashMap<>();
        map.put("addressId", addressId);
        map.put("goodsNumber", goodsNumber);
        map.put("goodsId", goodsId);
        $subScriber(model.getShipList(map), new HttpSubscriber2<List<ShipEntity>>() {
            @Override
            public void onError(Throwable ex) {
                // Only the base handling runs on error; the view receives no getShipList callback
                // for a failed request.
                super.onError(ex);
            }
            @Override
            public void onNext(List<ShipEntity> data) {
                super.onNext(data);
                if (iView != null) {
                    iView.getShipList(data);
                }
            }
        });
    }
    /**
     * 预下单获取
     * @param commodityInfo        商品信息
     * @param address_id           收货地址ID
     * @param express_id           配送方式ID，快递ID
     * @param is_freight_insurance   是否购买运费险
     */
    public void preOrder(String commodityInfo, String address_id, String express_id, String is_freight_insurance) {
        Map<String, String> map = new HashMap<>();
        map.put("commodity_info", commodityInfo);
        map.put("address_id",address_id);
        map.put("express_id", express_id);
        map.put("is_freight_insurance", is_freight_insurance);
        // Called without a null check, so preOrder requires an attached view when invoked.
        iView.showLoading();
        $subScriber(model.preOrder(map), new HttpSubscriber2<IntegralPlaceOrderEntity>() {
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                // On failure the view only has its loading indicator dismissed; it receives no
                // preOrder callback.
                if (iView != null) iView.dismissLoading();
            }
            @Override
            public void onNext(IntegralPlaceOrderEntity data) {
                super.onNext(data);
                if (iView != null) {
                    // Data is delivered before the indicator is dismissed, so the view renders the
                    // order while loading still shows.
                    iView.preOrder(data);
                    iView.dismissLoading();
                }
            }
        });
    }

    /**
     * 提交订单
     * @param commodityInfo        商品信息
     * @param address_id           收货地址ID
     * @param express_id           配送方式ID，快递ID
     * @param is_freight_insurance   是否购买运费险
     * @param remark                 备注
     * @param is_privacy           是否保密下单
     * @param verificationCode  验证码
     */
    public void submitOrder(String commodityInfo, String address_id, String express_id, String is_freight_insurance, String remark,String is_privacy,String verificationCode) {
        Map<String, String> map = new HashMap<>();
        map.put("commodity_info", commodityInfo);
        map.put("address_id",address_id);
        map.put("express_id", express_id);
        map.put("is_freight_insurance", is_freight_insurance);
        map.put("remark", remark);
        map.put("is_privacy", is_privacy);
        // The phone number is read through SpUtils.getString3 with R.string.mobile_num rather than
        // passed in by the caller.
        map.put("phone", SpUtils.getString3(R.string.mobile_num));
        map.put("verificationCode", verificationCode);
        // Fixed type value sent with every submission; callers cannot change it.
        map.put("type", "6");
        iView.showLoading();
        $subScriber(model.submitOrder(map), new HttpSubscriber2<SubmitOrderEntity>() {
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (iView != null) iView.dismissLoading();
            }
            @Override
            public void onNext(SubmitOrderEntity data) {
                super.onNext(data);
                if (iView != null) {
                    iView.submitOrder(data);
                    iView.dismissLoading();
                }
            }
        });
    }

    /**
     * Supplies the instance the base class exposes as model.
     */
    @Override
    protected IntegralPlaceOrderMode createModel() {
        return new IntegralPlaceOrderMode();
    }
}
