/*
 * Builds request parameters for the delivery screen and subscribes to DeliveryMode's observables
 * through the inherited $subScriber helper. Results are forwarded to the DeliveryView only while
 * iView is non-null. List failures are left to HttpSubscriber2, while finish failures are reported
 * so that the screen can reload.
 */
package com.GarsaFen.vc.ui.activitys.delivery;

import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.Map;

 class DeliveryPresenter extends MartianPersenter<DeliveryView, DeliveryMode> {

    DeliveryPresenter(DeliveryView iView) {
        super(iView);
    }

    @Override
    protected DeliveryMode createModel() {
        return new DeliveryMode();
    }

     public void getDeliveryPendingList(int pageindex) {
        // Pages are counted from 1 as DeliveryActivity uses them, with a fixed size of 10, and
        // both values are sent as strings, e.g. page 2 becomes pageindex "2" and pagesize "10".
        Map<String, String> map = new HashMap<>();
        map.put("pageindex", pageindex + "");
        map.put("pagesize", "10");
        $subScriber(model.getDeliveryPendingList(map), new HttpSubscriber2<DeliveryPendingBean>() {
            @Override
            public void onNext(DeliveryPendingBean bean) {

                if (null != iView) {
                    iView.sendPendingBean(bean);
                }

            }


            @Override
            public void onError(Throwable t) {
                // Only the default HttpSubscriber2 handling runs; the view gets no callback for a
                // failed page.
                super.onError(t);
            }
        });
    }

     public void getDeliveryFinish(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The response body is ignored; any successful emission counts as the order being
        // finished.
        $subScriber(model.getDeliveryFinish(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object bean) {
                if (null != iView) {
                    iView.sendFinishSuccess();
                }

            }


            @Override
            public void onError(Throwable t) {

                // No message is shown here; sendFinishError only makes the screen reload page 1.
                if (null != iView) {
                    iView.sendFinishError();
                }
            }
        });
    }


}
