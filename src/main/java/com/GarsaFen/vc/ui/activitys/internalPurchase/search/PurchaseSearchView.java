/*
 * Callbacks the presenter uses to hand the activity goods search results, history and
 * recommendations, and the reply to clearing history.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.search;

import com.GarsaFen.vc.ui.search.SearchDrugBean;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface PurchaseSearchView extends IView2 {

    void getSearchDrug(List<SearchDrugBean> chatsMode);

    void getSearchKeyWords(SearchRecommondContentEntity searchRecom);

    void respDelSearchKeyWords(Object obj);
}
