package com.GarsaFen.vc.ui.product.entitiy;

/** One product of a points/group-buy search (Type/showProductBySearch); read through its fields. */
public class ResProductSreachEntity {
    public String productid;
    public String productImage;
    public String prouductName;
    public boolean isTop;
    public String isPrescription;
    public String specification;
    public String price;
    public String originalPrice;
    public String score;
    public String evaluateCount;
    public String goodEvaluate;
    public String fightNum;
    public String isStock;
}
