package com.GarsaFen.vc.ui.mine.order.details;

import android.app.Dialog;

import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.order.list.BuyAgain;
import com.lorriria.lib.mvp.IView;

import java.util.List;

/**
 * Callbacks of the order details screen (OrderDetailsPresenter's results).
 */
public interface IOrderDetailsView extends IView {
    void detailsView(OrderDetailsEntity entity);

    void detailsViewB2C(OrderDetailsB2CEntity entity);

    void deleteOrderView();

    void cancelView();

    void cancelAftersale();

    /** Buy again: data lists the goods short of stock; commodityInfo is what was sent. */
    void AddtoShoppingCart(BuyAgain data, List<commodityInfo> commodityInfo);

    /** A single goods line was added to the cart. */
    void AddtoShoppingCart2();

    void fillExpressSn(Dialog dialog);

    void getCoupons();

    void receiveView();

    void orderReminders(OrderRemindersBean reminders);

    void orderRecording(List<OrderRecordingBean> orderList);

    void popUps(PopUpsEntity data);
}
