/*
 * Callbacks through which ExpressMallPresenter delivers each loaded result to the screen, one per
 * request: banner, promotions, tabs, recommended items for a tab type, and search words.
 */
package com.GarsaFen.vc.ui.mainfragment.expressMall;

import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface ExpressMallView extends IView2 {
    void sendBanner(ExpressMallBannerBean data);

    void sendPromotions(List<ExpressMallBean> data);

    void sendTabs(List<ExpressMallTabBean> data);

    void sendRecommends(List<ExpressMallRecommendBean> data);

    void sendSearchWord(SearchRecommondContentEntity data);
}
