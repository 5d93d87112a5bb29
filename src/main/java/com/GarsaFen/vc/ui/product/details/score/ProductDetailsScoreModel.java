/*
 * Wraps two callback-based API calls as single-item Observables. Each subscription starts its own
 * request; a success emits the entity and completes, and a failure becomes an Exception carrying
 * the server's description. Observable.create defers the work, so nothing is sent until the
 * presenter subscribes.
 */
package com.GarsaFen.vc.ui.product.details.score;

import com.GarsaFen.vc.api.shop2.ShopApi;
import com.GarsaFen.vc.sign.api.ApiCalls;
import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.Map;

/** Points product detail and the user's current points, as streams for the presenter. */
public class ProductDetailsScoreModel implements IModel {

    public Observable<ProductDetailsScoreEntity> getProductDetails(String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        // The request carries only goodsId.
        return Observable.create((ObservableOnSubscribe<ProductDetailsScoreEntity>) emitter -> ShopApi.getProductScore(new SimpleHttpCallback<ProductDetailsScoreEntity>() {
            @Override
            public void onNext(ProductDetailsScoreEntity entity) {
                emitter.onNext(entity);
                // One value and then completion, so a subscriber sees exactly one item on success.
                emitter.onComplete();
            }

            @Override
            public void onError(int code, String desc) {
                // Only desc survives, and code is dropped. tryOnError does nothing if the
                // subscriber has already been disposed, instead of raising an undeliverable error.
                emitter.tryOnError(new Exception(desc));
            }
        }, map));
    }

    public Observable<ResUserInfoEntity> getUserInfo() {
        // Sends no parameters of its own, unlike getProductDetails.
        return Observable.create((ObservableOnSubscribe<ResUserInfoEntity>) emitter -> ApiCalls.getUserInfo(new SimpleHttpCallback<ResUserInfoEntity>() {
            @Override
            public void onNext(ResUserInfoEntity entity) {
                emitter.onNext(entity);
                emitter.onComplete();
            }

            @Override
            public void onError(int code, String desc) {
                emitter.tryOnError(new Exception(desc));
            }
        }));
    }
}
