/*
 * Callbacks the presenter uses to deliver an order page, an order's details, or a confirmed
 * receipt.
 */
package com.GarsaFen.vc.ui.mine.explain;

import com.lorriria.lib.mvp.IView2;

import java.util.List;

public interface IExplainView extends IView2 {
    void integralOrderlistView(List<ExplainListEntity> explainLists);

    void integralOrderDetailsView(ExplainDetailsEntity obj);

    void confirmIntegralGoods();

}
