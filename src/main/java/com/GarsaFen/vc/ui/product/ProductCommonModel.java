/*
 * Turns the callback-based ShopApi.searchProducts call into an RxJava Observable that the
 * presenter subscribes to. The request goes out only when the Observable is subscribed, and the
 * caller's map is its parameters.
 */
package com.GarsaFen.vc.ui.product;

import com.GarsaFen.vc.api.shop2.ShopApi;
import com.GarsaFen.vc.ui.product.entitiy.ResProductSreachEntity;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

public class ProductCommonModel implements IModel {
    public Observable<List<ResProductSreachEntity>> showProductBySearchModel(Map<String, String> map) {
        return Observable.create((ObservableOnSubscribe<List<ResProductSreachEntity>>) emitter ->
                ShopApi.searchProducts(new SimpleHttpCallback<List<ResProductSreachEntity>>() {
                    @Override
                    public void onNext(List<ResProductSreachEntity> resProductEntity) {
                        // Each successful reply is emitted as one list to the subscriber.
                        emitter.onNext(resProductEntity);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // tryOnError drops the error instead of sending it to the global handler
                        // when the stream is already disposed; only the description is passed on,
                        // and the numeric code is lost.
                        emitter.tryOnError(new Exception(desc));
                    }
                }, map));
    }

}
