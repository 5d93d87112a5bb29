/*
 * Turns two callback-based HTTP calls, the order list and the message count, into RxJava
 * Observables that the presenter subscribes to. Each Observable starts its request when
 * subscribed, and passes each callback result to the emitter.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.order.list;

import com.GarsaFen.vc.purchase.PurchaseService;
import com.GarsaFen.vc.sign.api.ApiCalls;
import com.GarsaFen.vc.ui.mainactivity.MsgNumsEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class NG_OrderListModel implements IModel {
    /**
     * Neither callback here calls onComplete, so subscribers get results or an error but no
     * completion signal.
     */
    public Observable<List<NG_OrderListEntity>> listModel(Map<String, String> params) {
        return Observable.create((ObservableOnSubscribe<List<NG_OrderListEntity>>) e -> PurchaseService.getOrderList(new SimpleHttpCallback<List<NG_OrderListEntity>>() {
            @Override
            public void onNext(List<NG_OrderListEntity> entity) {
                e.onNext(entity);
            }

            @Override
            public void onError(int code, String msg) {
                // Skips onError once the subscriber has disposed; in RxJava 2 an error sent to a
                // disposed emitter goes to the global error handler. Example: code 404 with msg
                // "x" becomes an Exception with the message "404: x".
                if (!e.isDisposed()) {
                    e.onError(new Exception(code + ": " + msg));
                }
            }
        }, params));
    }


    /**
     * 查询消息数量
     */
    public Observable<MsgNumsEntity> getMsgNums() {
        // Only onNext is overridden, so a failed message-count request never sends an error down
        // this Observable.
        return Observable.create((ObservableOnSubscribe<MsgNumsEntity>) e -> ApiCalls.getMsgNums(new SimpleHttpCallback<MsgNumsEntity>() {
            @Override
            public void onNext(MsgNumsEntity entity) {
                e.onNext(entity);
            }
        }));
    }
}
