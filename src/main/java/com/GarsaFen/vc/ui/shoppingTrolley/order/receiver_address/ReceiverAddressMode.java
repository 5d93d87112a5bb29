/*
 * Wraps the callback-based ShoppingApiCalls.selectAddress request in an Observable so the
 * presenter can subscribe to it; the request starts on each subscription. Each list the callback
 * delivers is emitted, and a failure becomes an error that carries only its message, without the
 * numeric code.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address;

import com.GarsaFen.vc.trolley.api.ShoppingApiCalls;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.IHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class ReceiverAddressMode implements IModel {

	public Observable<List<ReceiverAddressEntity>> selectAddress(final Map<String, String> map) {
		return Observable.create(new ObservableOnSubscribe<List<ReceiverAddressEntity>>() {
			@Override
			public void subscribe(final ObservableEmitter<List<ReceiverAddressEntity>> emitter) throws Exception {
				ShoppingApiCalls.selectAddress(new IHttpCallback<List<ReceiverAddressEntity>>() {
					@Override
					public void onError(int code, String msg) {
						// After disposal, an emitted error would go to RxJava's global error
						// handler, so it is skipped.
						if (!emitter.isDisposed()) {
							emitter.onError(new Throwable(msg));
						}
					}

					@Override
					public void onNext(List<ReceiverAddressEntity> o) {
						emitter.onNext(o);
					}
				}, map);

			}
		});
	}
}
