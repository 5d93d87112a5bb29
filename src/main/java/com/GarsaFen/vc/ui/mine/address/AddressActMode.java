/*
 * Wraps the MineApi address calls in RxJava Observables so the presenter can subscribe to them.
 * Each Observable starts its request on subscription and forwards the callback's result with
 * onNext. Errors are forwarded only while the subscriber is not disposed, keeping only the
 * message. The emitter never calls onComplete, so each stream ends only through an error or
 * disposal.
 */
package com.GarsaFen.vc.ui.mine.address;

import com.GarsaFen.vc.api.mine.MineApi;
import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressEntity;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class AddressActMode implements IModel {

    public Observable<List<AddressListEntity>> addressList() {
        // The cast pins the element type of the list stream.
        return Observable.create((ObservableOnSubscribe<List<AddressListEntity>>) subscriber -> MineApi.getAddressList(new IHttpCallback<List<AddressListEntity>>() {
            @Override
            public void onError(int code, String errMsg) {
                // The error code is dropped; only errMsg reaches the subscriber.
                if(!subscriber.isDisposed()) subscriber.onError(new Throwable(errMsg));
            }

            @Override
            public void onNext(List<AddressListEntity> addressListEntities) {
                subscriber.onNext(addressListEntities);
            }
        }));
    }

    public Observable<Object> delAddress(Map<String, String> map){
        // The map carries the addressId built by the presenter.
        return Observable.create(subscriber -> MineApi.deleteAddress(new IHttpCallback<Object>() {
            @Override
            public void onError(int code, String errMsg) {
                if(!subscriber.isDisposed()) subscriber.onError(new Throwable(errMsg));
            }

            @Override
            public void onNext(Object o) {
                subscriber.onNext(o);
            }
        },map));
    }

    public Observable<ReceiverAddressEntity> modifyAddress(Map<String, String> map){
        // The map holds the form fields; the returned entity is passed straight to onNext.
        return Observable.create(subscriber -> MineApi.modifyAddress(new IHttpCallback<ReceiverAddressEntity>() {
            @Override
            public void onError(int code, String errMsg) {
                if(!subscriber.isDisposed()) subscriber.onError(new Throwable(errMsg));
            }

            @Override
            public void onNext(ReceiverAddressEntity o) {
                subscriber.onNext(o);
            }
        },map));
    }
}
