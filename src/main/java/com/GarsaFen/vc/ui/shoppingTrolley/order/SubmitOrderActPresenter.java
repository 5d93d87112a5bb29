/*
 * Drives the order-submission screen. Each public method turns the view's arguments into a model
 * call, shows the loading indicator and subscribes through $subScriber. On success it hands the
 * result to the matching view callback. Both success and failure dismiss the indicator, so each
 * request's showLoading is matched by one dismissLoading. The methods keep no state of their own
 * beyond the view and model held by the base class.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order;

import com.GarsaFen.vc.ui.shoppingTrolley.coupons.CouponsEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.InvoiceListEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.utils.rxjava.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitOrderActPresenter extends MartianPersenter<ISubmitOrderActView, SubmitOrderActMode> {
    public SubmitOrderActPresenter(ISubmitOrderActView iView) {
        super(iView);
    }

    @Override
    protected SubmitOrderActMode createModel() {
        return new SubmitOrderActMode();
    }

    public void orderInformation(String couponsID, String commodityInfo, String addressID) {
        iView.showLoading();
        $subScriber(model.orderInformation(couponsID, commodityInfo, addressID), new b<OrderInformationEntity>() {
            @Override
            public void onNext(OrderInformationEntity entity) {
                super.onNext(entity);
                if (iView != null) {
                    // The view receives the entity before the indicator is dismissed, so its
                    // handler runs while loading is still shown.
                    iView.orderInformation(entity);
                    iView.dismissLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the view gets no order details, only the dismissed indicator after
                // the base error handling.
                iView.dismissLoading();
            }
        });
    }

    /**
     * 提交订单
     */
    public void submitOrder(String addressID, String deliveryTime, String paymentID, String orderRemark, String invoiceID, String couponsID, String isPrivacy, String type, String commodityInfo, String shoppingCartOrder, List<String> filePathList) {
        // Ten fields go into the request map, which the model forwards unchanged; a null argument
        // is stored as a null value, not left out.
        Map<String, String> map = new HashMap<>();
        map.put("addressID", addressID);
        map.put("deliveryTime", deliveryTime);
        map.put("paymentID", paymentID);
        map.put("orderRemark", orderRemark);
        map.put("invoiceID", invoiceID);
        map.put("couponsID", couponsID);
        map.put("isPrivacy", isPrivacy);
        map.put("type", type);
        map.put("commodityInfo", commodityInfo);
        map.put("shoppingCartOrder", shoppingCartOrder);
        iView.showLoading();
        // filePathList travels beside the map, not inside it, because the map holds only string
        // values.
        $subScriber(model.submitOrder(map, filePathList), new b<OrderResult>() {
            @Override
            public void onNext(OrderResult orderResult) {
                super.onNext(orderResult);
                if (iView != null) {
                    iView.submitOrder(orderResult);
                    iView.dismissLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.dismissLoading();
            }
        });
    }

    /**
     * 获取订单优惠券列表
     */
    public void getOrderCoupons(String commodityInfo, String addressID) {
        // Only these two keys are sent; no coupon, payment or invoice fields go with this request.
        Map<String, String> map = new HashMap<>();
        map.put("commodityInfo", commodityInfo);
        map.put("addressID", addressID);
        iView.showLoading();
        $subScriber(model.getOrderCoupons(map), new b<List<CouponsEntity>>() {
            @Override
            public void onNext(List<CouponsEntity> entities) {
                super.onNext(entities);
                if (iView != null) {
                    iView.getOrderCoupons(entities);
                    iView.dismissLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.dismissLoading();
            }
        });
    }


    public void getInvoiceList() {
        iView.showLoading();
        // Needs no input; the list arrives as an ArrayList and is passed to the view as is.
        $subScriber(model.getInvoiceList(), new b<ArrayList<InvoiceListEntity>>() {
            @Override
            public void onNext(ArrayList<InvoiceListEntity> invoiceListEntities) {
                super.onNext(invoiceListEntities);
                if (iView != null) {
                    iView.getInvoiceList(invoiceListEntities);
                    iView.dismissLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.dismissLoading();
            }
        });
    }
}
