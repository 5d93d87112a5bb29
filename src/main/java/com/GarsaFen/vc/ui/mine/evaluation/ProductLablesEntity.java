/*
 * Carries one product's data for the evaluation screen: its id, image URL and name, plus five text
 * fields keyed by star rating from five down to one.
 */
package com.GarsaFen.vc.ui.mine.evaluation;

public class ProductLablesEntity {

    /**
     * goodsId is text here, unlike the int ids on the delivery label beans.
     */
    private String goodsId;
    private String goodsUrl;
    private String name;
    /**
     * The star fields are kept as strings exactly as received. Nothing here parses or checks them,
     * so a missing value is null.
     */
    private String five_star;
    private String four_star;
    private String three_star;
    private String two_star;
    private String one_star;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFive_star() {
        return five_star;
    }

    public void setFive_star(String five_star) {
        this.five_star = five_star;
    }

    public String getFour_star() {
        return four_star;
    }

    public void setFour_star(String four_star) {
        this.four_star = four_star;
    }

    public String getThree_star() {
        return three_star;
    }

    public void setThree_star(String three_star) {
        this.three_star = three_star;
    }

    public String getTwo_star() {
        return two_star;
    }

    public void setTwo_star(String two_star) {
        this.two_star = two_star;
    }

    public String getOne_star() {
        return one_star;
    }

    public void setOne_star(String one_star) {
        this.one_star = one_star;
    }
}
