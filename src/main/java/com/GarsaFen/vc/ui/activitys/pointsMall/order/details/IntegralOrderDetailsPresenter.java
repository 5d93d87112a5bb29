/*
 * Turns order actions from the points-mall order details view into requests on
 * IntegralOrderDetailsMode. Each public method follows the same steps: build a String map of
 * request parameters, call iView.showLoading, then subscribe through $subScriber with an
 * HttpSubscriber2. The success path reports back to the matching view method and then dismisses
 * loading. On error, every method dismisses loading, but only the details request also tells the
 * view about the failure. Both callbacks call super first and check iView for null before using
 * it.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.details;

import android.app.Dialog;

import com.GarsaFen.vc.ui.mine.order.reason.ReasonEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralOrderDetailsPresenter extends MartianPersenter<IIntegralOrderDetailsView,IntegralOrderDetailsMode>{

    /**
     * The view is handed to MartianPersenter, which exposes it as iView. The model comes from
     * createModel.
     */
    public IntegralOrderDetailsPresenter(IIntegralOrderDetailsView iView) {
        super(iView);
    }

    @Override
    protected IntegralOrderDetailsMode createModel() {
        return new IntegralOrderDetailsMode();
    }
    //获取订单详情
    public void integralOrderDetails(String order_id){
        Map<String,String> map = new HashMap<>();
        map.put("order_id",order_id);
        // iView is used here without a null check, so each action must be started while the view
        // is attached. The later null checks apply only to the callbacks.
        iView.showLoading();
        $subScriber(model.integralOrderDetails(map),new HttpSubscriber2<IntegralOrderDetailsEntity>(){
            @Override
            public void onError(Throwable e) {
                // super runs first so HttpSubscriber2 handles the error its own way before the
                // view is updated.
                super.onError(e);
                if (iView != null) {
                    // Passing null is the only way the view learns the details failed, so its
                    // integralOrderDetails must accept null.
                    iView.integralOrderDetails(null);
                    iView.dismissLoading();
                }
            }

            @Override
            public void onNext(IntegralOrderDetailsEntity dto) {
                super.onNext(dto);
                if(iView != null){
                    // The view gets the entity before loading is dismissed, in the same order as
                    // on the error path.
                    iView.integralOrderDetails(dto);
                    iView.dismissLoading();
                }
            }
        });
    }

    //取消售后申请
    public void cancelAftersale(String order_id){
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        iView.showLoading();
        // Success carries no data the view uses; the view only gets a cancelAftersale
        // notification.
        $subScriber(model.cancelAftersale(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the view only has its loading dismissed and gets no result callback.
                // Order state stays as it was on screen.
                if (iView != null) iView.dismissLoading();
            }

            @Override
            public void onNext(Object dto) {
                super.onNext(dto);
                if (iView != null) {
                    iView.cancelAftersale();
                    iView.dismissLoading();
                }
            }
        });
    }

    //取消订单
    public void cancelOrder(String orderId, String reason_id){
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        // The reason id from the view is sent under the key cause_id, not reason_id.
        map.put("cause_id",reason_id);
        iView.showLoading();
        $subScriber(model.cancelOrder(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) iView.dismissLoading();
            }

            @Override
            public void onNext(Object dto) {
                super.onNext(dto);
                if (iView != null) {
                    // cancelOrder reaches the view only after a successful response. A failed
                    // cancel leaves the view unchanged apart from hiding loading.
                    iView.cancelOrder();
                    iView.dismissLoading();
                }
            }
        });
    }

    //确认收货
    public void confirmReceipt(String order_id){
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        iView.showLoading();
        // Like cancelAftersale, success is reported as a bare notification, with no payload passed
        // on.
        $subScriber(model.confirmReceipt(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) iView.dismissLoading();
            }

            @Override
            public void onNext(Object dto) {
                super.onNext(dto);
                if (iView != null) {
                    iView.confirmReceipt();
                    iView.dismissLoading();
                }
            }
        });
    }

    //获取商城取消原因
    public void integralCancelList(){
        iView.showLoading();
        // The loaded reason list goes to the view as it is. A typical use is offering choices
        // whose id is later passed to cancelOrder as reason_id.
        $subScriber(model.integralCancelList(),new HttpSubscriber2<List<ReasonEntity>>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) iView.dismissLoading();
            }

            @Override
            public void onNext(List<ReasonEntity> dto) {
                super.onNext(dto);
                if(iView != null){
                    iView.integralCancelList(dto);
                    iView.dismissLoading();
                }
            }
        });
    }

    //填写物流信息
    public void fillExpressSn(String order_id,String express_sn,Dialog dialog){
        // The dialog is not part of the request. It is only kept for the success callback.
        Map<String,String> map = new HashMap<>();
        map.put("order_id",order_id);
        map.put("express_sn",express_sn);
        iView.showLoading();
        $subScriber(model.fillExpressSn(map),new HttpSubscriber2<Object>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) iView.dismissLoading();
            }

            @Override
            public void onNext(Object dto) {
                super.onNext(dto);
                if(iView != null){
                    // The same dialog comes back to the view only on success. On error it is left
                    // as the view left it, so the user can retry from it.
                    iView.fillExpressSn(dialog);
                    iView.dismissLoading();
                }
            }
        });
    }
}
