/*
 * Callbacks that OrderPeoplePresenter invokes after a request succeeds: two plain confirmations
 * and two data deliveries.
 */
package com.GarsaFen.vc.ui.activitys.order.people;

import com.lorriria.lib.mvp.IView2;

public interface OrderPeopleView extends IView2 {

    void updateSuccess();

    void deleteSuccess();

    void peopleHistory(OrderPeopleHistoryBean history);

    void peopleInfo(OrderPeopleInfoBean info);

}
