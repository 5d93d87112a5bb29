/*
 * Turns the two callback-based ApiCalls requests into Observables for the presenter. Registrations
 * come from getShopownerDetail and paid orders from getShopowners, and both are sent with the
 * presenter's parameter map. A successful response is emitted as one ShopownerEntity, and a
 * failure becomes an error holding the code and message.
 */
package com.GarsaFen.vc.ui.mine.generalize.shopowner;

import com.GarsaFen.vc.api.shop.ApiCalls;
import com.lorriria.lib.mvp.IModel;

import io.reactivex.Observable;

import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import java.util.Map;

public class ShopownerModel implements IModel {
    public Observable<ShopownerEntity> myStoreExtensionMobile(Map<String, String> map) {//注册
        // The request starts only when the Observable is subscribed, since it runs inside create.
        return Observable.create(emitter -> ApiCalls.getShopownerDetail(new SimpleHttpCallback<ShopownerEntity>() {
            @Override
            public void onError(int errorEvent, String message) {
                // Here and in storeRegisterOrders, the error code and message are passed on in the
                // Exception, and only while still subscribed.
                if (!emitter.isDisposed())
                    emitter.onError(new Exception(errorEvent + ": " + message));
            }

            @Override
            public void onNext(ShopownerEntity t) {
                // Each response is passed on as a single item holding one page.
                emitter.onNext(t);
            }
        }, map));
    }

    public Observable<ShopownerEntity> storeRegisterOrders(Map<String, String> map) {//支付成功
        return Observable.create(emitter -> ApiCalls.getShopowners(new SimpleHttpCallback<ShopownerEntity>() {
            @Override
            public void onError(int errorEvent, String message) {
                if (!emitter.isDisposed())
                    emitter.onError(new Exception(errorEvent + ": " + message));
            }

            @Override
            public void onNext(ShopownerEntity t) {
                emitter.onNext(t);
            }
        }, map));
    }
}
