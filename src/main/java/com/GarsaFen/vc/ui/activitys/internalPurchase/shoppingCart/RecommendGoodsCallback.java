/*
 * Connects the recommended-goods request to an RxJava emitter. The list of recommendations becomes
 * the next item, and a failure becomes a Throwable built from the error message, emitted only
 * while the subscriber is still undisposed.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.shoppingCart;

import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.ObservableEmitter;

import java.util.List;

class RecommendGoodsCallback implements IHttpCallback<List<RecommendDIY.Recommend>> {
    final ShoppingTrolleyActMode mode;
    final ObservableEmitter subscriber;

    RecommendGoodsCallback(ShoppingTrolleyActMode mode, ObservableEmitter subscriber) {
        this.mode = mode;
        this.subscriber = subscriber;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (!subscriber.isDisposed()) {
            subscriber.onError(new Throwable(errorMessage));
        }
    }

    @Override
    public void onNext(List<RecommendDIY.Recommend> recommends) {
        subscriber.onNext(recommends);
    }
}
