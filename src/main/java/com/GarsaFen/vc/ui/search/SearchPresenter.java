/*
 * Presenter for the search screen. Each public method asks the SearchModel from createModel for an
 * observable and passes it to $subScriber together with an HttpSubscriber2. That subscriber's
 * onNext hands the decoded result to the matching ISearchView callback. Four requests are covered:
 * a goods search by keyword and type, clearing saved search keywords, loading the recommended
 * keyword lists, and a keyword search that returns content entries. Apart from the view and model
 * held by the base class, no state is kept here.
 */
package com.GarsaFen.vc.ui.search;

import com.GarsaFen.vc.ui.search.entity.SearchContentNotifyEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter extends MartianPersenter<ISearchView, SearchModel>{

    public SearchPresenter(ISearchView iView) {
        super(iView);
    }

    /**
     * 搜索页面搜索商品
     */
    public void getSearchDrug(String keyWords,String searchType){
        // The request carries exactly two parameters, keyWord and search_type; HashMap accepts
        // null values, so a null argument is sent on as null.
        Map<String, String> map = new HashMap<>();
        map.put("keyWord", keyWords);
        map.put("search_type", searchType);

        $subScriber(model.getSearchDrug(map), new HttpSubscriber2<List<SearchDrugBean>>() {

            @Override
            public void onNext(List<SearchDrugBean> searchDrugBeans) {
                // The view may be gone by the time the response arrives, so the result is dropped
                // instead of delivered when iView is null.
                if (iView != null) {
                    iView.getSearchDrug(searchDrugBeans);
                }
            }
        });
    }

    /**
     * 清空搜索标签P
     */
    public void requestHomeClearSearchKeywrodsPresenter() {
        $subScriber(model.requesthomeClearSearchKeywrodsModel(), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object result) {
                // The base subscriber's own onNext runs first, then the view is told the keywords
                // were cleared.
                super.onNext(result);
                iView.respDelSearchKeyWords(result);
            }
        });
    }

    /**
     * 搜索关键字P
     */
    public void requestSearchWordsPresenter() {
        $subScriber(model.requestSearchWordsModel(), new HttpSubscriber2<SearchRecommondContentEntity>() {

            @Override
            public void onNext(SearchRecommondContentEntity result) {
                super.onNext(result);
                // The result carries both the searchRecord and searchFind lists, and the view
                // receives them together in one call.
                iView.getSearchKeyWords(result);
            }
        });
    }

    /**
     * The key goes to the model unchanged, and the matching SearchContentNotifyEntity list goes to
     * getHomeSearchResult.
     */
    public void requesthomeSearchResultPresenter(String key) {
        $subScriber(model.requesthomeSearchResultModel(key), new HttpSubscriber2<List<SearchContentNotifyEntity>>() {

            @Override
            public void onNext(List<SearchContentNotifyEntity> result) {
                super.onNext(result);
                iView.getHomeSearchResult(result);
            }
        });
    }

    @Override
    protected SearchModel createModel() {
        // Each presenter instance gets its own new SearchModel.
        return new SearchModel();
    }
}
