package com.GarsaFen.vc.ui.activitys.delivery.all;

import com.GarsaFen.vc.ui.activitys.delivery.DeliveryPendingBean;

/**
 * One of all the courier's orders (distribution/allDistributionOrderList): an order to deliver plus
 * its state, 1 when delivered.
 */
public class DeliveryAllBean extends DeliveryPendingBean.OrderBean {

    private int state;

    public int getState() {
        return state;
    }
}
