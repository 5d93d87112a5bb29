/*
 * Turns a page request from the activity into a keyed parameter map, runs it through the model and
 * reports the result back to the view. Both success and failure end in the view's exchangeStore
 * call followed by dismissLoading, when the view is attached. A failure delivers an empty list, so
 * the activity still stops its refresh and load-more indicators.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.myPrize.store;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeStorePresenter extends MartianPersenter<IExchangeStoreView,ExchangeStoreMode> {
    public ExchangeStorePresenter(IExchangeStoreView iView) {
        super(iView);
    }

    public void exchangeStore(String actId,String prizeID,String keywords,int index){
        Map<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("actId", actId);
        stringStringHashMap.put("prizeID", prizeID);
        stringStringHashMap.put("keywords", keywords);
        stringStringHashMap.put("pageindex", index+"");
        // Page size is sent as a fixed 10, and the page index is sent as decimal text, e.g. 3
        // becomes "3".
        stringStringHashMap.put("pagesize", "10");

        iView.showLoading();
        $subScriber(model.exchangeStore(stringStringHashMap), new HttpSubscriber2<List<ExchangeStoreEntity>>() {
            @Override
            public void onNext(List<ExchangeStoreEntity> exchangeStores) {
                super.onNext(exchangeStores);
                // The view may be detached before the response arrives, so it is checked for null
                // before use.
                if(iView != null){
                    iView.exchangeStore(exchangeStores);
                    iView.dismissLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(iView != null){
                    iView.exchangeStore( new ArrayList<ExchangeStoreEntity>());
                    iView.dismissLoading();
                }
            }
        });

    }

    @Override
    protected ExchangeStoreMode createModel() {
        return new ExchangeStoreMode();
    }
}
