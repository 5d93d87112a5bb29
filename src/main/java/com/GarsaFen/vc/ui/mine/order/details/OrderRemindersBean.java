package com.GarsaFen.vc.ui.mine.order.details;

/**
 * Reply of order/reminderOrder (催单): the message shown to the user.
 */
public class OrderRemindersBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
