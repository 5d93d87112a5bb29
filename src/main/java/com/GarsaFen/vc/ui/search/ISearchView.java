/*
 * Callbacks the search screen implements so its presenter can hand back keyword suggestions, drug
 * matches, history and recommended words, and the result of clearing history.
 */
package com.GarsaFen.vc.ui.search;

import com.GarsaFen.vc.ui.search.entity.SearchContentNotifyEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface ISearchView extends IView2 {
    void getHomeSearchResult(List<SearchContentNotifyEntity> body);

    void getSearchDrug(List<SearchDrugBean> body);

    void  getSearchKeyWords(SearchRecommondContentEntity obj);

    void respDelSearchKeyWords(Object obj);
}
