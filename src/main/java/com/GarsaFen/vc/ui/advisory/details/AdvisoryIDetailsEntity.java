/*
 * Holds the advisory detail returned by both details requests: article text, image and share
 * fields, and a list of linked products. Every value is kept as a String, including counts, prices
 * and flags.
 */
package com.GarsaFen.vc.ui.advisory.details;

import java.util.List;

public class AdvisoryIDetailsEntity {

    public String id;
    public String subtitle;
    public String title;
    public String content;
    public String image;
    public String seeNum;
    public String date;
    public String shareImage;
    public String shareContent;
    public String shareUrl;
    public String shareTitle;
    /**
     * Linked products. This is null on the empty entity the presenter sends after a failed
     * request.
     */
    public List<AdvisoryIDetailsEntityProduct> list;

    public static class AdvisoryIDetailsEntityProduct {
        public String goods_type;
        public String symptom_name;
        public String goods_type_title;
        public String factory_name;
        public String prouductName;
        public String productImage;
        public String specification;
        public String productid;
        public String isPrescription;
        public String price;
        public String evaluateCount;
        public String is_fictitious;
        public String inventory;
        public String isStock;
        public String isPurchaseLimit;

        public List<String> preferentialList;

    }
}
