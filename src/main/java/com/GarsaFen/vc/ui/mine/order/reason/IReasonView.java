/*
 * Receives loaded cancel reasons plus the order id, type and position.
 */
package com.GarsaFen.vc.ui.mine.order.reason;

import com.lorriria.lib.mvp.IView;

import java.util.List;

public interface IReasonView extends IView {

    void cancelListView(List<ReasonEntity> list,String orderId,String orderType,int position);
}
