/*
 * Describes one freight option with string fields for its ids, name, interval and amounts, plus a
 * mutable selection flag; IOrderInfoView.getDevFee receives a list of these.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

public class DevFeeEntity {

    private String discount_freight;
    private String express_id;
    private String express_interval;
    private String express_name;
    /**
     * Amount kept as text; parse it before comparing with discount_freight.
     */
    private String freight;
    /**
     * Defaults to false and is the only field not held as a string; nothing in this class limits
     * how many entries in a list have it set.
     */
    private boolean isSelect;

    public String getDiscount_freight() {
        return discount_freight;
    }

    public String getExpress_id() {
        return express_id;
    }

    public String getExpress_interval() {
        return express_interval;
    }

    public String getExpress_name() {
        return express_name;
    }

    public String getFreight() {
        return freight;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDiscount_freight(String discount_freight) {
        this.discount_freight = discount_freight;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public void setExpress_interval(String express_interval) {
        this.express_interval = express_interval;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
