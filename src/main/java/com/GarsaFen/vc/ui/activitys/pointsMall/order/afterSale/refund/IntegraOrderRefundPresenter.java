/*
 * Turns the refund screen's inputs into request maps, hands them to IntegraOrderRefundMode, and
 * reports results back to the view. Each request goes through $subScriber with an HttpSubscriber2,
 * whose super methods run before the view is told. Every view call is guarded because iView can be
 * null.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.refund;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegraOrderRefundPresenter extends MartianPersenter<IIntegraOrderRefundView, IntegraOrderRefundMode> {

    public IntegraOrderRefundPresenter(IIntegraOrderRefundView view) {
        super(view);
    }

    /**
     * All nine arguments go in as string entries under fixed keys, and HashMap also accepts null
     * values for any of them. On success the view is told only that it worked; no data is passed.
     */
    public void exchangeAndRefund( String reason, String description, String type, String image, String orderID, String commodityInfo, String refund, String integral, String isJifen) {

        Map<String, String> map = new HashMap<>();
        map.put("reason", reason);
        map.put("description", description);
        map.put("type", type);
        map.put("image", image);
        map.put("orderID", orderID);
        map.put("commodityInfo", commodityInfo);
        map.put("refund", refund);
        map.put("integral", integral);
        map.put("isJifen", isJifen);

        $subScriber(model.exchangeAndRefund(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                // Only the base subscriber sees errors here; the view gets no callback for a
                // failed submission.
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                if (iView!=null) iView.exchangeAndRefund();
            }
        });

    }

    /**
     * The first argument goes under the key refund_type, while type and isJifen keep their own
     * names as keys.
     */
    public void goodsStatusRefund(String refundType, String type, String isJifen) {
        Map<String, String> map = new HashMap<>();
        map.put("refund_type", refundType);
        map.put("type", type);
        map.put("isJifen", isJifen);
        $subScriber(model.goodsStatusRefund(map), new HttpSubscriber2<List<ReasonEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the view still gets the same callback as on success, with zero
                // reasons, so it always receives a list.
                if (iView!=null) iView.goodsStatusRefund(new ArrayList<>());
            }

            @Override
            public void onNext(List<ReasonEntity> response) {
                super.onNext(response);
                if (iView!=null) iView.goodsStatusRefund(response);
            }
        });
    }

    @Override
    protected IntegraOrderRefundMode createModel() {
        return new IntegraOrderRefundMode();
    }
}
