/*
 * Turns ShopApi's callback-style requests into Observables. Each request is sent inside
 * Observable.create, so it starts on subscription, and each result reaching the callback's onNext
 * is re-emitted to the subscriber.
 */
package com.GarsaFen.vc.ui.product;

import com.GarsaFen.vc.api.shop2.ShopApi;
import com.GarsaFen.vc.ui.product.entitiy.SpinkListShow;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ProductListSpinkModel implements IModel {

    /**
     * params are handed to ShopApi.getSpikeList unchanged.
     */
    public Observable<SpikeListBean> getProductSpinkList(Map<String, String> params) {
        return Observable.create(emitter -> {
            ShopApi.getSpikeList(new SimpleHttpCallback<SpikeListBean>() {
                @Override
                public void onNext(SpikeListBean spikeList) {
                    emitter.onNext(spikeList);
                }
            }, params);

        });
    }


    /**
     * Fetches the list of sale states and their shown flags that the tabs are built from; it takes
     * no parameters.
     */
    public Observable<List<SpinkListShow>> getProductListSpinkModel() {
        return Observable.create((emitter) -> {
            ShopApi.getSpinkList(new SimpleHttpCallback<List<SpinkListShow>>() {
                @Override
                public void onNext(List<SpinkListShow> spinkListShows) {
                    emitter.onNext(spinkListShows);
                }
            });
        });
    }
}
