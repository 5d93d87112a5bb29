/*
 * Holds one refund reason: its id and display name, plus a flag for whether it is selected.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.order.afterSale.refund;

public class ReasonEntity {
    private String cause_id;
    private String cause_name;
    /**
     * Neither constructor sets this flag, so it stays false until setSelect is called.
     */
    private boolean isSelect;

    public String getCause_name(){
        return cause_name;
    }
    /**
     * getId and setId read and write cause_id, even though their names differ from the field's.
     */
    public String getId() {
        return cause_id;
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setCause_name(String cause_name){
        this.cause_name=cause_name;
    }

    public void setId(String id) {
        this.cause_id = id;
    }


    public void setSelect(boolean select) {
        isSelect = select;
    }

    public ReasonEntity(String id, String cause_name) {
        this.cause_id = id;
        this.cause_name = cause_name;
    }

    public ReasonEntity() {
    }
}
