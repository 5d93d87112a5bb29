/*
 * Callback through which the presenter delivers each page of stores to the screen.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.myPrize.store;

import com.lorriria.lib.mvp.IView;

import java.util.List;

public interface IExchangeStoreView extends IView{

    void exchangeStore(List<ExchangeStoreEntity> exchangeStores);
}
