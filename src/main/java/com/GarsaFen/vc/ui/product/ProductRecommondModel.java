/*
 * Wraps ApiCalls.getRecommendSearchProducts in an Observable; each subscription sends the request
 * with the given map and re-emits the returned list.
 */
package com.GarsaFen.vc.ui.product;

import com.GarsaFen.vc.sign.api.ApiCalls;
import com.GarsaFen.vc.ui.product.entitiy.ResRecommondProductSreachEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ProductRecommondModel implements IModel {

    public Observable<List<ResRecommondProductSreachEntity>> showProductBySearchModel(Map<String, String> map){
        return Observable.create(emitter -> ApiCalls.getRecommendSearchProducts(new SimpleHttpCallback<List<ResRecommondProductSreachEntity>>() {
            @Override
            public void onNext(List<ResRecommondProductSreachEntity> list) {
                emitter.onNext(list);
            }
        }, map));
    }

}
