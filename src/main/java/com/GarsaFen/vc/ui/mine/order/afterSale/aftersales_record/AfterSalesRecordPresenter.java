/*
 * Requests the after-sale log for one order through AfterSalesRecordModel and hands the result to
 * IAfterSalesRecordView. The view gets exactly one afterSaleLogsView call per request on success
 * and on error alike.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale.aftersales_record;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

public class AfterSalesRecordPresenter extends MartianPersenter<IAfterSalesRecordView, AfterSalesRecordModel> {

    public AfterSalesRecordPresenter(IAfterSalesRecordView iView) {
        super(iView);
    }

    @Override
    protected AfterSalesRecordModel createModel() {
        return new AfterSalesRecordModel();
    }

    /**
     * 售后详情
     */
    public void afterSaleLogsPresenter(String orderId,String isB2C) {


        // Both values go into the request under the keys "order_id" and "isB2C", exactly as
        // passed, with no null or empty check.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("isB2C", isB2C);
        $subScriber(model.afterSaleLogsModel(map), new HttpSubscriber2<AfterSalesRecordEntity>() {

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        // On failure the view still gets an entity, a freshly built empty one, so the screen can
        // render without a separate error path.
        iView.afterSaleLogsView(new AfterSalesRecordEntity());
    }

    @Override
        public void onNext(AfterSalesRecordEntity entity) {
            super.onNext(entity);
            iView.afterSaleLogsView(entity);

        }
    });
}

}
