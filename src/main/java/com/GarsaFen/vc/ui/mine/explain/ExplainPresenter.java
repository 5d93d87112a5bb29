/*
 * Presenter for the order screens: it builds the string params map for each request, subscribes to
 * the matching ExplainModel Observable through $subScriber and passes the result to the
 * IExplainView callback. Only the list request handles errors itself, by sending the view an empty
 * list.
 */
package com.GarsaFen.vc.ui.mine.explain;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExplainPresenter extends MartianPersenter<IExplainView, ExplainModel> {
    public ExplainPresenter(IExplainView view) {
        super(view);
    }

    @Override
    protected ExplainModel createModel() {
        return new ExplainModel();
    }

    /**
     * 获取积分订单列表
     */
    public void integralOrderlistPresenter(String keyWords, int pageIndex, int pageSize) {
        // Every value is sent as a string, so the page numbers are turned into text.
        Map<String, String> map = new HashMap<>();
        map.put("keyWords", keyWords);
        map.put("pagesize", pageSize + "");
        map.put("pageindex", pageIndex + "");
        $subScriber(model.integralOrderlistModel(map), new HttpSubscriber2<List<ExplainListEntity>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On failure the view gets an empty list, which still ends the refresh or
                // load-more and turns load-more off.
                iView.integralOrderlistView(new ArrayList<>());
            }

            @Override
            public void onNext(List<ExplainListEntity> explainLists) {
                super.onNext(explainLists);
                iView.integralOrderlistView(explainLists);
            }
        });
    }

    /**
     * 获取积分订单详情
     */
    public void integralOrderDetailsPresenter(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderID", orderId);
        // No onError override here or in confirmIntegralGoodsPresenter, so on failure the view
        // callback is not called.
        $subScriber(model.integralOrderDetailsModel(map), new HttpSubscriber2<ExplainDetailsEntity>() {
            @Override
            public void onNext(ExplainDetailsEntity obj) {
                super.onNext(obj);
                iView.integralOrderDetailsView(obj);
            }
        });
    }

    /**
     * 确认积分商品到货
     */
    public void confirmIntegralGoodsPresenter(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderID", orderId);
        $subScriber(model.confirmIntegralGoodsModel(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object obj) {
                super.onNext(obj);
                // The view only hears of success; it reloads the list itself.
                iView.confirmIntegralGoods();
            }
        });
    }
}
