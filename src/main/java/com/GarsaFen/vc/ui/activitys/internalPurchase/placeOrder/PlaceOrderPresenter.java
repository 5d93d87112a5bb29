/*
 * Drives the place-order screen between IPlaceOrderView and PlaceOrderMode. Each public method
 * builds a string parameter map where needed, shows the loading indicator, and subscribes to the
 * matching model Observable through $subScriber. A result is handed to the matching view callback
 * before the indicator is hidden. On error the indicator is hidden after HttpSubscriber2's own
 * onError has run.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder;

import com.GarsaFen.vc.ui.shoppingTrolley.invoice.InvoiceListEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.OrderResult;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlaceOrderPresenter extends MartianPersenter<IPlaceOrderView,PlaceOrderMode> {

    public PlaceOrderPresenter(IPlaceOrderView iView) {
        super(iView);
    }

    @Override
    protected PlaceOrderMode createModel() {
        return new PlaceOrderMode();
    }

    public void getInvoiceList(){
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
                // If iView is null by the time a result arrives, the result is dropped and nothing
                // further is called on the view.
                if(null != iView){
                    iView.getInvoiceList(invoiceListEntities);
                    iView.dismissLoading();
                }
            }
        });
    }
    public void preOrderInfoPickup(String commodity_info,String os_sn){
        Map<String,String> params = new HashMap<>();
        // Key strings are sent verbatim: the order number goes out as osSn here but as os_sn in
        // submitOrder.
        params.put("commodityInfo",commodity_info);
        params.put("osSn",os_sn);
        iView.showLoading();
        $subScriber(model.preOrderInfoPickup(params), new HttpSubscriber2<OrderInfoPickup>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.dismissLoading();
            }

            @Override
            public void onNext(OrderInfoPickup orderInfoPickup) {
                super.onNext(orderInfoPickup);
                if(null != iView){
                    iView.preOrderInfoPickup(orderInfoPickup);
                    iView.dismissLoading();
                }
            }
        });
    }

    /**
     * All eight arguments go into the map as given; HashMap accepts null, so a null argument is
     * sent as a null value rather than left out.
     */
    public void submitOrder(String mobile,String os_sn,String pickup_time,String order_remark ,String invoiceID,String commodity_info
            ,String shoppingCartOrder,String verificationCode){
        Map<String,String> params = new HashMap<>();
        // The one mobile argument is sent twice, under reserve_mobile and under phone.
        params.put("reserve_mobile",mobile);
        params.put("phone",mobile);
        params.put("os_sn",os_sn);
        params.put("pickup_time",pickup_time);
        params.put("orderRemark",order_remark);
        params.put("invoiceID",invoiceID);
        params.put("commodityInfo",commodity_info);
        params.put("shoppingCartOrder",shoppingCartOrder);
        params.put("verificationCode",verificationCode);
        // type is always the fixed string "7"; no argument changes it.
        params.put("type","7");
        iView.showLoading();
        $subScriber(model.submitOrder(params), new HttpSubscriber2<OrderResult>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.dismissLoading();
            }

            @Override
            public void onNext(OrderResult orderResult) {
                super.onNext(orderResult);
                if(null != iView){
                    iView.submitOrder(orderResult);
                    iView.dismissLoading();
                }
            }
        });
    }
}
