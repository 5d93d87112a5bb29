/*
 * Callbacks through which the sort presenter hands each request's result to the screen: store
 * delivery info, search keywords, and the big and small category lists.
 */
package com.GarsaFen.vc.ui.mainfragment.mainSort;

import com.GarsaFen.vc.ui.mainfragment.home.entity.CurrentServiceEntity;
import com.GarsaFen.vc.ui.mainfragment.mainSort.entity.MainSortBigTypeEntity;
import com.GarsaFen.vc.ui.mainfragment.mainSort.entity.MainSortProductListEntity;
import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IMainSortView  extends IView2 {
    void getCurrentServicView(CurrentServiceEntity entity);   //获取当前门店配送信息
    void getSearchKeyWords(SearchRecommondContentEntity searchRecommondContentEntity); //获取搜索关键词
    void typeGetBigTypeListView(List<MainSortBigTypeEntity> list);   //获取分类大分类
    /**
     * Receives the product list for one big category.
     */
    void getSmallTypeListView(List<MainSortProductListEntity> list);
}
