/*
 * Turns the callback-based combined-order request into an RxJava Observable. Each subscription
 * calls OrderRequests.getCombineOrderList with the given params and cache flag and forwards the
 * result list through onNext. A failure reaches onError only while the subscriber is not disposed.
 */
package com.GarsaFen.vc.ui.mine.order;

import com.GarsaFen.vc.order.api.OrderRequests;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class CombineOrderListModel implements IModel {
    /**
     * 合并订单与list
     */
    public Observable<List<CombineOrderListEntity>> combineOrderList(Map<String,String> map, boolean isCache){
        return  Observable.create((ObservableOnSubscribe<List<CombineOrderListEntity>>) subscriber -> OrderRequests.getCombineOrderList(new SimpleHttpCallback<List<CombineOrderListEntity>>() {
            @Override
            public void onError(int code, String msg) {
                if (!subscriber.isDisposed()) {
                    // Passes no throwable, so the code and msg received here do not reach the
                    // subscriber.
                    subscriber.onError(null);
                }
            }

            @Override
            public void onNext(List<CombineOrderListEntity> combineOrderListEntities) {
                subscriber.onNext(combineOrderListEntities);
            }
        }, map, isCache));
    }
}
