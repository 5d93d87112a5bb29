/*
 * View contract with two callbacks: one receives ReasonEntity items, one takes nothing.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale;

import com.lorriria.lib.mvp.IView;

import java.util.List;

public interface IAfterSalesView extends IView {
    void refundCaseView(List<ReasonEntity> entity);

    void exchangeGoodsView();

}
