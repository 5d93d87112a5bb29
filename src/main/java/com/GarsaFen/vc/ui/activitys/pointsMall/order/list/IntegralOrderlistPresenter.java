/*
 * Presenter for the integral order list screen. It turns paging arguments and an order id into
 * request parameter maps, subscribes to IntegralOrderlistMode's Observables through $subScriber,
 * and forwards the results to IIntegralOrderlistView. A failed list load still reaches the view as
 * an empty list, while a failed receipt confirmation reaches only HttpSubscriber2's own error
 * handling.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.list;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralOrderlistPresenter extends MartianPersenter<IIntegralOrderlistView, IntegralOrderlistMode> {
    public IntegralOrderlistPresenter(IIntegralOrderlistView ibaseview) {
        super(ibaseview);
    }

    @Override
    protected IntegralOrderlistMode createModel() {
        return new IntegralOrderlistMode();
    }

    public void integralOrderlist(String type,String pageindex,String pagesize){
        Map<String, String> params = new HashMap<>();
        // The type argument is sent under the key keyword. Paging values are passed through as
        // strings, unchanged.
        params.put("keyword", type);
        params.put("pageindex", pageindex);
        params.put("pagesize", pagesize);
        this.$subScriber(model.integralOrderlist(params), new HttpSubscriber2<List<IntegralOrderlistEntity>>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Handing over an empty list on failure means the view's list callback runs
                // whether the load succeeds or fails.
                if (iView != null) iView.integralOrderlist(new ArrayList<>());
            }

            @Override
            public void onNext(List<IntegralOrderlistEntity> bases) {
                super.onNext(bases);
                if (iView != null) {
                    iView.integralOrderlist(bases);
                }
            }
        });
    }

    public void confirmReceipt(String orderid){
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderid);
        this.$subScriber(model.confirmReceipt(params), new HttpSubscriber2<Object>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object bases) {
                super.onNext(bases);
                if (iView != null) {
                    // The view is told only on success, and no data from the response reaches it.
                    iView.confirmReceipt();
                }
            }
        });
    }
}
