/*
 * Connects the search screen to PurchaseSearchModel. Each public method subscribes to one model
 * Observable through the base class's $subScriber and forwards the result to the matching
 * PurchaseSearchView callback. Clearing history leads the view to call requestSearchWordsPresenter
 * again, so each successful clear is followed by a fresh fetch.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.search;

import com.GarsaFen.vc.ui.search.SearchDrugBean;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseSearchPresenter extends MartianPersenter<PurchaseSearchView, PurchaseSearchModel> {

    public PurchaseSearchPresenter(PurchaseSearchView iView) {
        super(iView);
    }

    @Override
    protected PurchaseSearchModel createModel() {
        return new PurchaseSearchModel();
    }

    /**
     * Sends the typed text under the key "keyWord". Results are delivered only while a view is
     * attached.
     */
    public void ngGoodsSearch(String keyWords){
        Map<String, String> params = new HashMap<>();
        params.put("keyWord", keyWords);
        $subScriber(model.ngGoodsSearch(params), new HttpSubscriber2<List<SearchDrugBean>>() {
            @Override
            public void onNext(List<SearchDrugBean> e) {
                if (iView != null) {

                    iView.getSearchDrug(e);
                }
            }
        });
    }

    public void requestHomeClearSearchKeywrodsPresenter() {
        $subScriber(model.requesthomeClearSearchKeywrodsModel(), new HttpSubscriber2<Object>(){
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                iView.respDelSearchKeyWords(o);
            }
        });
    }
    public void requestSearchWordsPresenter() {
        $subScriber(model.ngSearchHistory(), new HttpSubscriber2<SearchRecommondContentEntity>() {
            @Override
            public void onNext(SearchRecommondContentEntity datas) {
                super.onNext(datas);
                iView.getSearchKeyWords(datas);
            }
        });
    }
}
