/*
 * Wraps two ShopApi calls as cold RxJava Observables for ProductDetailsPresenter. One loads the
 * product details; the other posts the map built by requestProductCollectionPresenter through
 * postCartAction. Each request is sent on subscription, and its response is emitted through
 * onNext.
 */
package com.GarsaFen.vc.ui.product.details;

import com.GarsaFen.vc.api.shop2.ShopApi;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class ProductDetailsModel implements IModel {
    public Observable<Object> delCollectRequestModel(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> e) throws Exception {
                // Only onNext is forwarded. A failed request is left to SimpleHttpCallback's own
                // onError, so this stream emits no error.
                ShopApi.postCartAction(new SimpleHttpCallback<Object>() {
                    @Override
                    public void onNext(Object entity) {
                        e.onNext(entity);
                    }
                }, map);
            }
        });
    }


    public Observable<ProductDetailsEntity> requestProductDetails(final Map<String, String> map) {
        return Observable.create(new ObservableOnSubscribe<ProductDetailsEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<ProductDetailsEntity> e) throws Exception {
                ShopApi.getProductDetails(new SimpleHttpCallback<ProductDetailsEntity>() {
                    @Override
                    public void onError(int code, String msg) {
                        // super.onError keeps SimpleHttpCallback's default error handling. The
                        // stream then gets a bare Exception, so the code and message are not
                        // passed on.
                        super.onError(code, msg);
                        if (!e.isDisposed()) e.onError(new Exception());
                    }

                    @Override
                    public void onNext(ProductDetailsEntity entity) {
                        e.onNext(entity);
                    }
                }, map);
            }
        });
    }
}
