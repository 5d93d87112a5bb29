/*
 * Holds one favourite's fields as the reply gives them. Most are text, isStock is an int,
 * evaluateCount is an Integer that may be null, and preferentialList is a list of strings.
 */
package com.GarsaFen.vc.ui.mine.myCollect;

import java.util.List;

/**
 * One favourite from mine/collection; the same shape as a browsing-history entry.
 */
public class MyCollectItem {
    public String productid;
    public String specification;
    public String factory_name;
    public String price;
    public String prouductName;
    public String productImage;
    public String symptom_name;
    public String is_fictitious;
    public String goods_type;
    public String goods_type_title;
    public String isPrescription;
    public String isPurchaseLimit;
    public int isStock;
    /**
     * Integer rather than int, so a missing count is null and unboxing it into an int would throw.
     */
    public Integer evaluateCount;
    public List<String> preferentialList;
}
