/*
 * Wraps OrderRequests.getAfterSalesGoods in an RxJava Observable: each subscription issues the
 * request with the given params and passes the goods list through onNext.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale;

import com.GarsaFen.vc.order.api.OrderRequests;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class AfterSalesGoodsModel implements IModel {
    public Observable<List<AfterSalesGoodsEntity>> getAfterSalesGoods(Map<String,String> map){
        return Observable.create((ObservableOnSubscribe<List<AfterSalesGoodsEntity>>) subscriber -> OrderRequests.getAfterSalesGoods(new SimpleHttpCallback<List<AfterSalesGoodsEntity>>() {
            @Override
            public void onError(int code, String msg) {
                // The base callback handles the error first; only then is the subscriber told, and
                // only if it is not disposed.
                super.onError(code, msg);
                if (!subscriber.isDisposed()){
                    // The new Exception has no message, so code and msg are not passed on to the
                    // subscriber.
                    subscriber.onError(new Exception());
                }
            }

            @Override
            public void onNext(List<AfterSalesGoodsEntity> result) {
                subscriber.onNext(result);
            }
        },map));
    }

}
