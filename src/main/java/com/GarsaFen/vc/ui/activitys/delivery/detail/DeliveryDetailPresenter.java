/*
 * Sends the detail screen's month label, page index and a fixed page size of 10 to
 * DeliveryDetailMode, and passes each returned page to the view. Failures go only to
 * HttpSubscriber2's default handling, so the view gets no sendDetailBean and finishes no refresh
 * indicator in that case.
 */
package com.GarsaFen.vc.ui.activitys.delivery.detail;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

class DeliveryDetailPresenter extends MartianPersenter<DeliveryDetailView, DeliveryDetailMode> {
    DeliveryDetailPresenter(DeliveryDetailView iView) {
        super(iView);
    }

    @Override
    protected DeliveryDetailMode createModel() {
        return new DeliveryDetailMode();
    }

    public void getDeliveryDetailList(String datetime,int pageindex) {
        Map<String, String> map = new HashMap<>();
        // datetime is the tvBtn label text as formatted by DateUtils.formatMonth, sent unchanged
        // as "time".
        map.put("time", datetime);
        map.put("pageindex", pageindex + "");
        map.put("pagesize", "10");
        $subScriber(model.getDeliveryDetailList(map), new HttpSubscriber2<DeliveryDetailBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(DeliveryDetailBean bean) {
                if (iView != null) {
                    iView.sendDetailBean(bean);
                }

            }
        });
    }

}
