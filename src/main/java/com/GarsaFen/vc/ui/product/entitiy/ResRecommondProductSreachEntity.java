/*
 * Plain data holder for one recommended product with public fields; prices, counts and every flag
 * except isTop are kept as strings.
 */
package com.GarsaFen.vc.ui.product.entitiy;

/** One recommended product (home/recommend); read through its fields. */
public class ResRecommondProductSreachEntity {
    public String id;
    public String image;
    public String title;
    public boolean isTop;
    public String isPrescription;
    public String isStock;
    public String specification;
    public String sellPrice;
    public String commitNum;
    public String goodsRate;
}
