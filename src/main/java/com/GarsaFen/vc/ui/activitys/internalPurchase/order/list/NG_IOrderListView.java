/*
 * Callbacks the order list screen receives: the unread message count, and one page of orders with
 * its page index.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.order.list;

import com.GarsaFen.vc.ui.mainactivity.MsgNumsEntity;
import com.lorriria.lib.mvp.IView;

import java.util.List;

public interface NG_IOrderListView extends IView {
    void getMsgNums(MsgNumsEntity entity);

    void listView(List<NG_OrderListEntity> list, int pageIndex);
}
