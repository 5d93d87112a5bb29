/*
 * Holds one recommended product entry from the discount list that the presenter passes to
 * sendRecommends. All ten values are kept as Strings with plain getters and setters, with no
 * validation or conversion.
 */
package com.GarsaFen.vc.ui.mainfragment.expressMall;

public class ExpressMallRecommendBean {

    private String productImage;
    private String productid;
    /**
     * Price and original price are text, not numbers, so any arithmetic or comparison needs
     * parsing by the caller.
     */
    private String price;
    private String originalPrice;
    private String specification;
    private String prouductName;
    private String discounts_desc;
    private String goods_type_title;
    private String factory_name;
    /**
     * Also a String rather than a boolean, so callers must compare its text instead of testing a
     * flag.
     */
    private String isPrescription;

    public String getDiscounts_desc() {
        return discounts_desc;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public String getGoods_type_title() {
        return goods_type_title;
    }

    public String getIsPrescription() {
        return isPrescription;
    }

    public String getOriginalPrice() {
        return originalPrice;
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

    public void setDiscounts_desc(String discounts_desc) {
        this.discounts_desc = discounts_desc;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }

    public void setGoods_type_title(String goods_type_title) {
        this.goods_type_title = goods_type_title;
    }

    public void setIsPrescription(String isPrescription) {
        this.isPrescription = isPrescription;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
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
}
