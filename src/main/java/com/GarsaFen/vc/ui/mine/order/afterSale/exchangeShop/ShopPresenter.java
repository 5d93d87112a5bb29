/*
 * Builds the store-list request parameters, runs them through ShopModel and delivers a list to
 * IShopView. The view gets a list on success and an empty list on error.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopPresenter extends MartianPersenter<IShopView, ShopModel> {

	public ShopPresenter(IShopView iView) {
		super(iView);
	}

	@Override
	protected ShopModel createModel() {
		return new ShopModel();
	}

	//门店列表

	/**
	 * orderID	可退换的订单id
	 * keyWords	关键字搜索
	 * lat	纬度
	 * lon	经度
	 */
	public void exchangeStoresPresenter(String orderID, String keyWords, String commodityInfo, String lat, String lon, String type) {

		// The keys "orderID", "keyWords", "commodityInfo", "lat", "lon" and "type" are sent as
		// given. Null values are stored as is, since HashMap allows them.
		Map<String, String> map = new HashMap<>();
		map.put("orderID", orderID);
		map.put("keyWords", keyWords);
		map.put("commodityInfo", commodityInfo);
		map.put("lat", lat);
		map.put("lon", lon);
		map.put("type", type);
		$subScriber(model.exchangeStoresModel(map), new HttpSubscriber2<List<ShopEntity>>() {

			@Override
			public void onError(Throwable t) {
				super.onError(t);
				// An error yields an empty list, so the activity clears its previous results
				// instead of keeping stale stores.
				iView.exchangeStoresView(new ArrayList<>());
			}

			@Override
			public void onNext(List<ShopEntity> entity) {
				super.onNext(entity);
				// The view receives the server list unchanged. Distances and sorting are applied
				// in the activity.
				iView.exchangeStoresView(entity);

			}
		});
	}


}
