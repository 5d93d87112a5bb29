/*
 * Holds one goods line of an order for the after-sales flow, as emitted in the list from
 * AfterSalesGoodsModel and passed to the view by AfterSalesGoodsPresenter. Every member is a plain
 * property with no checks or derived values. Unset strings stay null, ints stay 0 and isSelect
 * stays false.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale;

public class AfterSalesGoodsEntity {
    private String og_id;
    private String goods_id;
    private String goods_name;
    private String goods_price;
    private int goods_number;
    private String goods_img;
    private int goods_type;
    /**
     * Kept as a string, unlike the int event_type_id and active_id in
     * CombineOrderListEntity.ListBean, so copying between the two needs parsing.
     */
    private String eventTypeId;
    private String activeId;
    private String symptom;
    private String factory;
    private int isPrescription;
    /**
     * Defaults to 0; it is separate from goods_number, and nothing in this class keeps the two in
     * step.
     */
    private int number2;
    /**
     * Starts false; its accessors follow the boolean pattern, isSelect() and setSelect(), instead
     * of the getX form used by the other fields.
     */
    private boolean isSelect;
    private String market_price;
    private String specifications;//规格

    public String getOg_id() {
        return og_id;
    }

    public void setOg_id(String og_id) {
        this.og_id = og_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(int goods_number) {
        this.goods_number = goods_number;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public String getActiveId() {
        return activeId;
    }

    /**
     * The parameter is named active_id, but the value is stored in activeId and read back with
     * getActiveId.
     */
    public void setActiveId(String active_id) {
        this.activeId = active_id;
    }

    public String getEventTypeId() {
        return eventTypeId;
    }

    /**
     * Same pattern: the snake_case parameter fills the camelCase field eventTypeId.
     */
    public void setEventTypeId(String event_type_id) {
        this.eventTypeId = event_type_id;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public int getIsPrescription() {
        return isPrescription;
    }

    public void setIsPrescription(int isPrescription) {
        this.isPrescription = isPrescription;
    }

    public int getNumber2() {
        return number2;
    }

    public void setNumber2(int number2) {
        this.number2 = number2;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }
}
