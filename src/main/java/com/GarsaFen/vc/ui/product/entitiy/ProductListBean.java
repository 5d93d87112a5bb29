/*
 * Holds one page of product-list results. goods are the rows to show, condition holds the filter
 * groups with their options, and activeDesc is a text line from the same reply. Only positon has a
 * setter, so every other field keeps its parsed value.
 */
package com.GarsaFen.vc.ui.product.entitiy;

import java.util.List;

/** A page of the product list (Type/showProductListBy*) and the filter groups it offers. */
public class ProductListBean {
    private List<GoodsBean> goods;
    private List<ConditionBean> condition;
    private String activeDesc;

    public List<GoodsBean> getGoods() { return goods; }
    public List<ConditionBean> getCondition() { return condition; }
    public String getActiveDesc() { return activeDesc; }

    /**
     * One product row. Flags such as is_fictitious, isPrescription, isPurchaseLimit and isStock
     * are strings, so they must be compared as text.
     */
    public static class GoodsBean {
        private String productid;
        private String productImage;
        private String prouductName;
        private String goods_type;
        private String goods_type_title;
        private String is_fictitious;
        private String isPrescription;
        private String isPurchaseLimit;
        private String isStock;
        private String specification;
        private String factory_name;
        /**
         * The price is text, shown as the server formatted it.
         */
        private String price;
        private List<String> preferentialList;
        private String symptom_name;
        /**
         * An Integer rather than an int, so it can be null; unboxing it without a check throws.
         */
        private Integer evaluateCount;
        /**
         * Has no initial value, so it is 0 until setPositon is called.
         */
        private int positon;

        public String getProductid() { return productid; }
        public String getProductImage() { return productImage; }
        public String getProuductName() { return prouductName; }
        public String getGoods_type() { return goods_type; }
        public String getGoods_type_title() { return goods_type_title; }
        public String getIs_fictitious() { return is_fictitious; }
        public String getIsPrescription() { return isPrescription; }
        public String getIsPurchaseLimit() { return isPurchaseLimit; }
        public String getIsStock() { return isStock; }
        public String getSpecification() { return specification; }
        public String getFactory_name() { return factory_name; }
        public String getPrice() { return price; }
        public List<String> getPreferentialList() { return preferentialList; }
        public String getSymptom_name() { return symptom_name; }
        public Integer getEvaluateCount() { return evaluateCount; }
        public int getPositon() { return positon; }
        public void setPositon(int positon) { this.positon = positon; }
    }

    /**
     * A filter group with name and name_ch; ProductListFilterBean's constructor takes an option's
     * id and name together with a group's name_ch.
     */
    public static class ConditionBean {
        private String name;
        private String name_ch;
        private List<ListBean> list;

        public String getName() { return name; }
        public String getName_ch() { return name_ch; }
        public List<ListBean> getList() { return list; }

        /**
         * One option in a group: an id and its display name.
         */
        public static class ListBean {
            private String id;
            private String name;

            public String getId() { return id; }
            public String getName() { return name; }
        }
    }
}
