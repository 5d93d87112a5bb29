/*
 * Requests each part of the express mall screen from ExpressMallModel and delivers the result to
 * ExpressMallView. Every method subscribes a model Observable through the base class's $subScriber
 * with an HttpSubscriber2. That subscriber's onNext forwards the value to the matching view
 * callback, skipping it if iView is null at that moment.
 */
package com.GarsaFen.vc.ui.mainfragment.expressMall;

import com.GarsaFen.vc.ui.search.entity.SearchRecommondContentEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressMallPresenter extends MartianPersenter<ExpressMallView, ExpressMallModel> {


    public ExpressMallPresenter(ExpressMallView iView) {
        super(iView);
    }

    public void bcHomeBanner() {
        $subScriber(model.bcHomeBanner(), new HttpSubscriber2<ExpressMallBannerBean>() {
            @Override
            public void onNext(ExpressMallBannerBean banners) {
                if (iView != null) iView.sendBanner(banners);
            }
        });
    }
    public void bcHomePromotions() {
        $subScriber(model.bcHomePromotions(), new HttpSubscriber2<List<ExpressMallBean>>() {
            @Override
            public void onNext(List<ExpressMallBean> banners) {
                if (iView != null) iView.sendPromotions(banners);
            }
        });
    }

    public void bcHomeTab() {
        $subScriber(model.bcHomeTab(), new HttpSubscriber2<List<ExpressMallTabBean>>() {
            @Override
            public void onNext(List<ExpressMallTabBean> banners) {
                if (iView != null) iView.sendTabs(banners);
            }
        });
    }

    /**
     * Wraps type in a one-entry map, for example type "2" gives {type=2}; a null type is stored as
     * a null value, since HashMap accepts it.
     */
    public void bcHomeTabList(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        $subScriber(model.bcHomeTabList(params), new HttpSubscriber2<List<ExpressMallRecommendBean>>() {
            @Override
            public void onNext(List<ExpressMallRecommendBean> banners) {
                if (iView != null) iView.sendRecommends(banners);
            }
        });
    }

    public void getSearchWords() {
        $subScriber(model.requestSearchWordsModel(), new HttpSubscriber2<SearchRecommondContentEntity>() {
            @Override
            public void onNext(SearchRecommondContentEntity bean) {
                // Only this subscriber calls the base onNext before forwarding; the others replace
                // it outright.
                super.onNext(bean);

                if (iView != null) iView.sendSearchWord(bean);
            }
        });
    }

    /**
     * Factory hook from MartianPersenter; returns a new model each time it is called.
     */
    @Override
    protected ExpressMallModel createModel() {
        return new ExpressMallModel();
    }
}
