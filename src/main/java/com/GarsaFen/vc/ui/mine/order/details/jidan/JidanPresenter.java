/*
 * Connects the order-confirmation view to JidanModel. Each public method packs its string
 * arguments into a map and hands the model's Observable to $subScriber with an HttpSubscriber2.
 * Results go back to the screen through iView. The pre-order call only delivers data, while the
 * submit call also drives the loading indicator.
 */
package com.GarsaFen.vc.ui.mine.order.details.jidan;

import com.GarsaFen.vc.ui.mine.order.details.Jidan_preOrder;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

public class JidanPresenter extends MartianPersenter<IJidanView, JidanModel> {
    public JidanPresenter(IJidanView view) {
        super(view);
    }

    /**
     * No loading is shown here. onError is not overridden, so failures get only HttpSubscriber2's
     * own handling.
     */
    public void jidan_preOrder(String order_task_id, String address_id) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("order_task_id", order_task_id);
        parmas.put("address_id", address_id);
        // super.onNext runs first, so the base subscriber sees the value before the view is given
        // it.
        $subScriber(model.jidan_preOrder(parmas), new HttpSubscriber2<Jidan_preOrder>() {
            @Override
            public void onNext(Jidan_preOrder jidan_preOrder) {
                super.onNext(jidan_preOrder);
                iView.jidan_preOrder(jidan_preOrder);
            }
        });
    }

    /**
     * Submits the order with a remark. Loading is shown before the request. It is dismissed in
     * onNext, after the view has been told the submit succeeded, and in onError.
     */
    public void jidan_submitOrder(String order_task_id, String address_id, String remark) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("order_task_id", order_task_id);
        parmas.put("address_id", address_id);
        parmas.put("remark", remark);

        // Shown before subscribing, so the indicator is up for the whole request; both callbacks
        // below must dismiss it or it stays visible.
        iView.showLoading();
        $subScriber(model.jidan_submitOrder(parmas), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.dismissLoading();
            }

            @Override
            public void onNext(Object jidan_preOrder) {
                super.onNext(jidan_preOrder);
                iView.jidan_submitOrder();
                iView.dismissLoading();
            }
        });
    }


    @Override
    protected JidanModel createModel() {
        return new JidanModel();
    }
}
