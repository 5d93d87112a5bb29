/*
 * Wraps the store-list HTTP call in an Observable. Each result list is emitted as one item, and
 * failures become stream errors.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop;

import com.GarsaFen.vc.order.api.OrderRequests;
import com.lorriria.lib.mvp.IModel;
import com.walid.rxretrofit.interfaces.SimpleHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Map;

public class ShopModel implements IModel {

	//门店列表
	public Observable<List<ShopEntity>> exchangeStoresModel(Map<String, String> map) {
		// The request starts only when the Observable is subscribed, and each subscription sends
		// its own request.
		return Observable.create((ObservableOnSubscribe<List<ShopEntity>>) emitter ->
			OrderRequests.getExchangeStores(new SimpleHttpCallback<List<ShopEntity>>() {
					@Override
					public void onError(int code, String msg) {
						super.onError(code, msg);
						if (!emitter.isDisposed()) {
							// A plain Exception is emitted, so the HTTP code and message stay in
							// the callback and do not reach subscribers.
							emitter.onError(new Exception());
						}
					}

					@Override
					public void onNext(List<ShopEntity> result) {
						emitter.onNext(result);
					}
				}, map)
		);
	}
}
