/*
 * Builds request parameters for the delivery list screen, hands them to DeliveryAllMode, and
 * routes results back to the DeliveryAllView. Both list calls ask for one page of a fixed size of
 * 10 at the given page index, and their failures go only to HttpSubscriber2's default handling.
 * Confirming a delivery reports success or failure to the view instead. $subScriber ties each
 * model Observable to its subscriber, and every callback checks iView for null before using it.
 */
package com.GarsaFen.vc.ui.activitys.delivery.all;

import com.GarsaFen.vc.ui.activitys.delivery.DeliveryPendingBean;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DeliveryAllPresenter extends MartianPersenter<DeliveryAllView, DeliveryAllMode> {
    DeliveryAllPresenter(DeliveryAllView iView) {
        super(iView);
    }

    @Override
    protected DeliveryAllMode createModel() {
        return new DeliveryAllMode();
    }

    public void getDeliveryAllList(int pageindex) {
        Map<String, String> map = new HashMap<>();
        // The page index is sent as text, so 3 becomes "3", next to the constant page size "10".
        map.put("pageindex", pageindex + "");
        map.put("pagesize", "10");
        $subScriber(model.getDeliveryAllList(map), new HttpSubscriber2<List<DeliveryAllBean>>() {
            @Override
            public void onError(Throwable e) {
                // Only the base handling runs, so on failure the view receives no list call at
                // all.
                super.onError(e);

            }

            @Override
            public void onNext(List<DeliveryAllBean> bean) {
                if (iView != null) {
                    iView.sendAllBean(bean);
                }

            }
        });
    }

    public void getDeliveryPendingList(int pageindex) {
        Map<String, String> map = new HashMap<>();
        map.put("pageindex", pageindex + "");
        map.put("pagesize", "10");
        $subScriber(model.getDeliveryPendingList(map), new HttpSubscriber2<DeliveryPendingBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(DeliveryPendingBean bean) {
                if (iView != null) {
                    iView.sendPendingBean(bean);
                }
            }
        });
    }

    /**
     * The id is the only parameter sent, and whatever the server returns is ignored apart from
     * arriving at all.
     */
    public void getDeliveryFinish(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        $subScriber(model.getDeliveryFinish(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                // Unlike the list calls, this failure skips the base onError and goes straight to
                // the view.
                if (iView != null) {
                    iView.sendFinishError();
                }

            }

            @Override
            public void onNext(Object bean) {
                if (iView != null) {
                    iView.sendFinishSuccess();
                }
            }
        });
    }

}
