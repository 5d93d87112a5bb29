/*
 * Loads receiver addresses for the activity by passing the type as the only request parameter to
 * ReceiverAddressMode, then delivers the result to the view.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiverAddressPresenter extends MartianPersenter<IReceiverAddressView, ReceiverAddressMode> {

	public ReceiverAddressPresenter(IReceiverAddressView iView) {
		super(iView);
	}

	public void selectAddress(String type) {
		Map<String, String> map = new HashMap<>();
		map.put("type", type);
		// $subScriber subscribes to the model's Observable. Both outcomes check iView, so a
		// response that arrives with no view attached does nothing.
		$subScriber(model.selectAddress(map), new HttpSubscriber2<List<ReceiverAddressEntity>>() {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						if (iView != null) {
							// On failure the view still gets a call, with an empty list, so the
							// list is cleared rather than left stale.
							iView.selectAddress(new ArrayList<ReceiverAddressEntity>());
						}
					}

					@Override
					public void onNext(List<ReceiverAddressEntity> object) {
						super.onNext(object);
						if (iView != null) {
							iView.selectAddress(object);
						}
					}
				}

		);
	}


	@Override
	protected ReceiverAddressMode createModel() {
		return new ReceiverAddressMode();
	}
}
