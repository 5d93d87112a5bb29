/*
 * Holds one recommended product, and the recommend request returns a list of these. Apart from
 * position and productid, which are ints, every field is a String, so prices and flags arrive as
 * text. Accessors only store and return values, so fields missing from the response stay null, or
 * 0 for the ints.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.home;

/**
 * Same fields as the discount product entry, plus position. productid here is an int rather than a
 * String.
 */
public class PurchaseHomeRecommendBean {
    public String getActiveId() {
        return activeId;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventTypeId() {
        return eventTypeId;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public String getIsPrescription() {
        return isPrescription;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public int getPosition() {
        return position;
    }

    public String getPrice() {
        return price;
    }

    public String getProductImage() {
        return productImage;
    }

    public int getProductid() {
        return productid;
    }

    public String getProuductName() {
        return prouductName;
    }

    public String getSpecification() {
        return specification;
    }

    public String getSymptom_name() {
        return symptom_name;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventTypeId(String eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public void setIsPrescription(String isPrescription) {
        this.isPrescription = isPrescription;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public void setProuductName(String prouductName) {
        this.prouductName = prouductName;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setSymptom_name(String symptom_name) {
        this.symptom_name = symptom_name;
    }

    private String activeId;
    private String eventType;
    private String eventTypeId;
    private String factory_name;
    private String goods_unit;
    private String isPrescription;
    private String originalPrice;
    /**
     * position defaults to 0 when absent, so 0 does not tell a real first position apart from a
     * missing value.
     */
    private int position;
    /**
     * price and originalPrice are text. Parse them before comparing or computing a discount, and
     * handle null.
     */
    private String price;
    private String productImage;
    /**
     * An int id that defaults to 0 when missing. It has to be converted to match the String
     * productid of discount entries.
     */
    private int productid;
    private String prouductName;
    private String specification;
    /**
     * symptom_name is plain text, like factory_name and specification, and may be null.
     */
    private String symptom_name;
}
