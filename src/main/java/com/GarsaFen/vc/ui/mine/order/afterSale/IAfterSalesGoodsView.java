/*
 * View contract whose implementer receives a list of AfterSalesGoodsEntity.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IAfterSalesGoodsView extends IView2 {
    void getAfterSalesGoods(List<AfterSalesGoodsEntity> afterSalesGoodsEntities);
}
