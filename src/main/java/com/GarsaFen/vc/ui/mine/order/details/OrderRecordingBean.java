/*
 * Holds one order record entry, an action text and its creation time as a string, as delivered in
 * the lists that the presenter passes to orderRecording.
 */
package com.GarsaFen.vc.ui.mine.order.details;

public class OrderRecordingBean {

    private String action;
    private String create_time;

    public String getAction() {
        return action;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
