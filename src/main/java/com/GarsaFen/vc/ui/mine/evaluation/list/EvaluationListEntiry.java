/*
 * Serializable data holder for one order's evaluation entry: an order id plus a list of
 * per-product records, all in public fields.
 */
package com.GarsaFen.vc.ui.mine.evaluation.list;

import java.io.Serializable;
import java.util.List;

public class EvaluationListEntiry implements Serializable {

    public String orderId;
    public List<ProductEvaluation> list;

    /**
     * Per-product record in which every field is a String except is_fictitious, so values such as
     * score and price arrive as text.
     */
    public static class ProductEvaluation implements Serializable {

        public String productid;
        public String productImage;
        public String prouductName;
        public String goods_type;
        public String score;
        public int is_fictitious;
        public String price;
        public String store_type;
        public String comment_id;
        public String comments;
        public String sum;
        public String order_id;
    }
}
