/*
 * A plain holder for one record entry. It has public fields, mostly strings, plus a few ints, a
 * string list and a boolean, and it contains no logic.
 */
package com.GarsaFen.vc.ui.mine.myRecord;

import java.util.List;

public class MyRecordItem {
    public String productid;
    public String specification;
    public String factory_name;
    public String price;
    public String prouductName;
    public String productImage;
    public String recordDate;
    public String symptom_name;
    public String brand_name;
    public String is_fictitious;

    public String goods_type;
    public String goods_type_title;
    public String generic_name;


    public String isPrescription;
    public String isPurchaseLimit;
    public int is_on_sale;
    public int isStock;
    public int evaluateCount;
    public List<String> preferentialList;

    public boolean beforeRecordDate;

}
