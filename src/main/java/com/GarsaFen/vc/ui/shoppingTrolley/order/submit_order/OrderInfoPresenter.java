/*
 * Drives the order confirmation screen's server calls. Each public method packs its string
 * arguments into a HashMap under the key names its request expects, hands the map to the matching
 * OrderInfoMode request, and subscribes with $subScriber. The usual sequence is: show loading,
 * then on success pass the parsed result to the same-named IOrderInfoView callback and dismiss
 * loading, and on error only dismiss loading. The view and model are inherited fields shared by
 * every call, and nothing here enforces an order between fee lookups, coupon fetches,
 * pre-calculations and submits.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

import android.text.TextUtils;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.ui.shoppingTrolley.coupons.CouponsEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.InvoiceListEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.OrderResult;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderInfoPresenter extends MartianPersenter<IOrderInfoView, OrderInfoMode> {
    public OrderInfoPresenter(IOrderInfoView iView) {
        super(iView);
    }

    @Override
    protected OrderInfoMode createModel() {
        // Returns a new OrderInfoMode, the model type that this presenter's requests go through.
        return new OrderInfoMode();
    }

    //发票列表
    public void getInvoiceList() {
        // Loading is shown before subscribing, and both callbacks below hide it again. The error
        // path always hides it; the success path hides it only while a view is attached.
        iView.showLoading();
        $subScriber(model.getInvoiceList(), new HttpSubscriber2<ArrayList<InvoiceListEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.dismissLoading();
            }

            @Override
            public void onNext(ArrayList<InvoiceListEntity> invoiceListEntities) {
                super.onNext(invoiceListEntities);
                // The view reference is checked before use. When it is null, the result is dropped
                // and dismissLoading is not called either.
                if (iView != null) {
                    iView.getInvoiceList(invoiceListEntities);
                    iView.dismissLoading();
                }
            }
        });
    }

    //根据商品、订单金额和地址获取费用列表
    public void getDevFee(String commodity_info, String orderamount, String addressID) {
        // Keys go out exactly as spelled. This request uses addressId, while the coupon and
        // delivery requests use addressID, so copying keys between methods can break a request.
        Map<String, String> map = new HashMap<>();
        map.put("commodityInfo", commodity_info);
        map.put("orderamount", orderamount);
        map.put("addressId", addressID);
        iView.showLoading();
        // The fee response is parsed into a list of DevFeeEntity, not into the getDevFee class of
        // this package.
        $subScriber(model.getDevFee(map), new HttpSubscriber2<ArrayList<DevFeeEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.dismissLoading();
            }

            @Override
            public void onNext(ArrayList<DevFeeEntity> devFeeEntities) {
                super.onNext(devFeeEntities);
                if (iView != null) {
                    iView.getDevFee(devFeeEntities);
                    iView.dismissLoading();
                }
            }
        });
    }

    //获取下单优惠券
    public void getOrderCoupons(String commodityInfo, String addressID, String osSn, String giftPackageId, String type, String orderType, String replace_goods) {
        // Every argument is put even when it is null, since HashMap accepts null values; how a
        // null parameter is sent is left to the model. order_type is the only snake-case key in
        // this map.
        Map<String, String> map = new HashMap<>();
        map.put("commodityInfo", commodityInfo);
        map.put("addressID", addressID);
        map.put("osSn", osSn);
        map.put("giftPackageId", giftPackageId);
        map.put("type", type);
        map.put("order_type", orderType);
        map.put("replaceGoods", replace_goods);
        iView.showLoading();
        $subScriber(model.getOrderCoupons(map), new HttpSubscriber2<List<CouponsEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.dismissLoading();
            }

            @Override
            public void onNext(List<CouponsEntity> couponsEntities) {
                super.onNext(couponsEntities);
                if (iView != null) {
                    iView.getOrderCoupons(couponsEntities);
                    iView.dismissLoading();
                }
            }
        });
    }

    //配送订单预计算
    public void preOrderInfoDelivery(String couponsID, String commodity_info, String giftPackageId, String address_id, String is_replace_goods, String usePoints, String is_bonus, String check_union) {
        // The delivery pre-calculation sends the address and a delivery time, where the
        // deliveryTime key takes its value from check_union. is_replace_goods, usePoints and
        // is_bonus go out as replaceGoods, use_point and use_bonus.
        Map<String, String> map = new HashMap<>();
        map.put("couponsID", couponsID);
        map.put("commodityInfo", commodity_info);
        map.put("giftPackageId", giftPackageId);
        map.put("addressID", address_id);
        map.put("replaceGoods", is_replace_goods);
        map.put("use_point", usePoints);
        map.put("use_bonus", is_bonus);
        map.put("deliveryTime", check_union);
        iView.showLoading();
        $subScriber(model.preOrderInfoDelivery(map), new HttpSubscriber2<OrderInfoDelivery>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.dismissLoading();
            }

            @Override
            public void onNext(OrderInfoDelivery orderInfoDelivery) {
                super.onNext(orderInfoDelivery);
                if (iView != null) {
                    iView.preOrderInfoDelivery(orderInfoDelivery);
                    iView.dismissLoading();
                }
            }
        });
    }

    //自取订单预计算
    public void preOrderInfoPickup(String couponsID, String commodity_info, String giftPackageId, String separate_list, String is_replace_goods, String usePoints, String is_bonus) {
        // Pickup pre-calculation matches the delivery one, except that separate_list takes the
        // place of the address and no delivery time is sent.
        Map<String, String> map = new HashMap();
        map.put("couponsID", couponsID);
        map.put("commodityInfo", commodity_info);
        map.put("giftPackageId", giftPackageId);
        map.put("separate_list", separate_list);
        map.put("replaceGoods", is_replace_goods);
        map.put("use_point", usePoints);
        map.put("use_bonus", is_bonus);
        iView.showLoading();
        $subScriber(model.preOrderInfoPickup(map), new HttpSubscriber2<OrderInfoPickup>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.dismissLoading();
            }

            @Override
            public void onNext(OrderInfoPickup orderInfoPickup) {
                super.onNext(orderInfoPickup);
                if (iView != null) {
                    iView.preOrderInfoPickup(orderInfoPickup);
                    iView.dismissLoading();
                }
            }
        });
    }

    //提交订单
    public void submitOrder(String addressID, String deliveryTime, String paymentID, String orderRemark, String invoiceID, String couponsID, String isPrivacy, String type, String commodityInfo, String shoppingCartOrder, String real_name, String id_card, String is_delivery, String patient_info, String patient_id,
                            String pictures, String give_with, String is_replace_goods, String resubmit, String use_point, String er_id, String is_bonus, String separate_list) {
        // Argument names differ from keys in three places: give_with is sent as giftPackageId,
        // is_replace_goods as replaceGoods and is_bonus as use_bonus. Every other key equals its
        // argument name.
        Map<String, String> map = new HashMap<>();
        map.put("addressID", addressID);
        map.put("deliveryTime", deliveryTime);
        map.put("patient_id", patient_id);
        map.put("patient_info", patient_info);
        map.put("is_delivery", is_delivery);
        map.put("paymentID", paymentID);
        map.put("orderRemark", orderRemark);
        map.put("invoiceID", invoiceID);
        map.put("couponsID", couponsID);
        map.put("isPrivacy", isPrivacy);
        map.put("pictures", pictures);
        map.put("type", type);
        map.put("commodityInfo", commodityInfo);
        map.put("separate_list", separate_list);
        map.put("giftPackageId", give_with);
        map.put("shoppingCartOrder", shoppingCartOrder);
        map.put("real_name", real_name);
        map.put("id_card", id_card);
        map.put("replaceGoods", is_replace_goods);
        map.put("resubmit", resubmit);
        map.put("use_point", use_point);
        map.put("er_id", er_id);
        map.put("use_bonus", is_bonus);
        iView.showLoading();
        // Success hands the OrderResult to submitOrder on the view. An error only dismisses
        // loading, so this class sends the view no failure callback.
        $subScriber(model.submitOrder(map), new HttpSubscriber2<OrderResult>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.dismissLoading();
            }

            @Override
            public void onNext(OrderResult result) {
                super.onNext(result);
                if (iView != null) {
                    iView.submitOrder(result);
                    iView.dismissLoading();
                }
            }
        });
    }

    //提交订单  B2C订单提交接口
    public void submitOrderB2C(String commodity_info, String address_id, String express_id, String remark, String is_privacy, String pictures, String couponsID, String type, String real_name, String id_card, String er_id, String patient_id, String patient_info, String invoiceID, String is_freight_insurance, String cartOrder
            , String replaceGoods, String use_bonus, String resubmit, String giftPackageId) {
        // The B2C submit uses snake-case keys such as commodity_info, address_id and is_privacy
        // where submitOrder uses commodityInfo, addressID and isPrivacy. It carries express_id and
        // is_freight_insurance instead of delivery time and payment fields, and each key equals
        // its argument name.
        Map<String, String> map = new HashMap<>();
        map.put("commodity_info", commodity_info);
        map.put("address_id", address_id);
        map.put("express_id", express_id);
        map.put("remark", remark);
        map.put("is_privacy", is_privacy);
        map.put("pictures", pictures);
        map.put("couponsID", couponsID);
        map.put("type", type);
        map.put("real_name", real_name);
        map.put("id_card", id_card);
        map.put("er_id", er_id);
        map.put("patient_id", patient_id);
        map.put("patient_info", patient_info);
        map.put("invoiceID", invoiceID);
        map.put("is_freight_insurance", is_freight_insurance);
        map.put("cartOrder", cartOrder);
        map.put("replaceGoods", replaceGoods);
        map.put("use_bonus", use_bonus);
        map.put("resubmit", resubmit);
        map.put("giftPackageId", giftPackageId);
        iView.showLoading();
        $subScriber(model.submitOrderB2C(map), new HttpSubscriber2<OrderResult>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.dismissLoading();
            }

            @Override
            public void onNext(OrderResult orderResult) {
                super.onNext(orderResult);
                if (iView != null) {
                    iView.submitOrderB2C(orderResult);
                    iView.dismissLoading();
                }
            }
        });
    }

    //预计算
    public void preOrder(String couponsID, String commodity_info, String address_id, String express_id, String is_freight_insurance, String give_with, String is_replace_goods, String is_bonus) {
        // This pre-calculation mixes key styles: commodity_info is sent as commodityInfo, while
        // address_id and express_id keep their snake-case names.
        Map<String, String> map = new HashMap<>();
        map.put("couponsID", couponsID);
        map.put("commodityInfo", commodity_info);
        map.put("address_id", address_id);
        map.put("express_id", express_id);
        map.put("is_freight_insurance", is_freight_insurance);
        map.put("giftPackageId", give_with);
        map.put("replaceGoods", is_replace_goods);
        // region_code is added only when address_id is null or empty. For example, address_id ""
        // sends region_code = CApp.districtName, while address_id "12" sends no region_code.
        if (TextUtils.isEmpty(address_id))
            map.put("region_code", CApp.districtName);
        map.put("use_bonus", is_bonus);
        iView.showLoading();
        // The response is parsed as OrderInfoPickup, the same type the pickup pre-calculation
        // returns.
        $subScriber(model.preOrder(map), new HttpSubscriber2<OrderInfoPickup>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.dismissLoading();
            }

            @Override
            public void onNext(OrderInfoPickup orderResult) {
                super.onNext(orderResult);
                if (iView != null) {
                    iView.preOrder(orderResult);
                    iView.dismissLoading();
                }
            }
        });
    }


    //替换请求
    public void updateReplaceGoods(String productid, String activeId, final String old_crg_id, final String crg_id, final String is_delete, String type) {
        // Only productid, activeId, is_delete and type are sent. old_crg_id and crg_id are final
        // so the success callback can pass them back to the view. No loading indicator is shown
        // for this request.
        Map<String, String> map = new HashMap<>();
        map.put("productid", productid);
        map.put("activeId", activeId);
        map.put("is_delete", is_delete);
        map.put("type", type);
        $subScriber(model.updateReplaceGoods(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                // Beyond the base handling nothing runs on error, so the view gets no callback
                // from this class when the replacement request fails.
                super.onError(e);

            }

            @Override
            public void onNext(Object o) {
                if (iView != null) {
                    // The response body is ignored. The flag passed to the view is true only when
                    // is_delete equals "1", so "0", any other text or null gives false.
                    if ("1".equals(is_delete)) {
                        iView.updateReplaceGoods(old_crg_id, crg_id, true);
                    } else {
                        iView.updateReplaceGoods(old_crg_id, crg_id, false);
                    }
                }
            }
        });
    }
}
