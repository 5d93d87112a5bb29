/*
 * Callback contract by which the presenter delivers the after-sale log entity.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale.aftersales_record;

import com.lorriria.lib.mvp.IView2;

public interface IAfterSalesRecordView extends IView2 {
    /**
     * 售后详情
     */
    void afterSaleLogsView(AfterSalesRecordEntity entity);

}
