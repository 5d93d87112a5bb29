/*
 * Holds the payload of the discount section. The model's discount request yields a list of these
 * objects, and each one groups a list of product entries under its own recommend_id. Every value,
 * including prices and the prescription flag, is a String, so callers parse or compare them
 * themselves. Accessors only store and return values, with no validation or defaults, so anything
 * missing from the response stays null.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.home;

import java.util.List;

public class PurchaseHomeDiscountBean {
    /**
     * May be null when the response has no list, so check it before iterating or sizing an adapter
     * from it.
     */
    private List<ListBean> list;
    /**
     * A String identifier for the whole group, not for any single product inside list.
     */
    private String recommend_id;

    public List<ListBean> getList() {
        return list;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    /**
     * One product entry. Its fields match PurchaseHomeRecommendBean, except that productid is a
     * String here and an int there.
     */
    public static class ListBean {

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

        public List<String> getPreferentialList() {
            return preferentialList;
        }

        public String getPrice() {
            return price;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductid() {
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

        public void setPreferentialList(List<String> preferentialList) {
            this.preferentialList = preferentialList;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public void setProductid(String productid) {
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
        /**
         * Kept as raw text. Nothing here interprets which values mean prescription or not.
         */
        private String isPrescription;
        /**
         * originalPrice and price are both Strings with no numeric checks, so any discount
         * arithmetic must first parse them and handle null or non-numeric text.
         */
        private String originalPrice;
        /**
         * A list of text labels for the product, which may be null or empty.
         */
        private List<String> preferentialList;
        private String price;
        private String productImage;
        /**
         * A String id. Comparing it with a recommend item's int productid needs a conversion, and
         * parsing fails on text that is not a number.
         */
        private String productid;
        private String prouductName;
        private String specification;
        private String symptom_name;
    }
}
