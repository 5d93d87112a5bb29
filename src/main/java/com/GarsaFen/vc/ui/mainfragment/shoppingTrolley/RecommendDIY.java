/*
 * Groups a list of recommended products with an isTop flag and defines Recommend, the record for
 * each product in that list.
 */
package com.GarsaFen.vc.ui.mainfragment.shoppingTrolley;

import java.util.List;

public class RecommendDIY {

    /**
     * This field is package-private and not null-checked, so whatever list the constructor or
     * setter receives is kept as given, including null.
     */
    List<Recommend> resRecommendProductEntities;
    public boolean isTop;

    public RecommendDIY(List<Recommend> resRecommendProductEntities, boolean isTop) {
        this.resRecommendProductEntities = resRecommendProductEntities;
        this.isTop = isTop;
    }

    public List<Recommend> getResRecommendProductEntities() {
        return resRecommendProductEntities;
    }

    public void setResRecommendProductEntities(List<Recommend> resRecommendProductEntities) {
        this.resRecommendProductEntities = resRecommendProductEntities;
    }

    /**
     * Recommend is an inner, non-static class, so creating one needs an enclosing RecommendDIY
     * instance, as in outer.new Recommend().
     */
    public class Recommend {

        /**
         * goods_sn and position are ints and default to 0 when unset; every other field defaults
         * to null.
         */
        public int goods_sn;
        public String price;
        public String brand_id;
        public String specification;
        public String productImage;
        public String prouductName;
        public String productid;
        public String originalPrice;
        public String currency_id;
        public String factory_name;
        public int position;
        public String goods_type;
        public String goods_type_title;
        public String evaluateCount;
        public String goodEvaluate;
        public String good_rate_weight;
        public String is_fictitious;
        public String symptom_name;
        public String  isPrescription;
        public String isStock;
        public String isPurchaseLimit;
        public List<String> preferentialList;
    }
}
