package com.GarsaFen.vc.ui.mine.order.afterSale;

/**
 * One after-sale reason (Refund/refundCase); select marks the one picked in the reason sheet.
 */
public class ReasonEntity {
    private String cause_id;
    private String cause_name;
    private boolean select;

    public String getCause_id() {
        return cause_id;
    }

    public String getCause_name() {
        return cause_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
