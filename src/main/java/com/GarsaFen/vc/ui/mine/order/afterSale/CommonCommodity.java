/*
 * Serializable holder for one commodity line: the ids, quantity, price, picture, prescription flag
 * and name passed to a constructor. It also has isSelect, isZengPin and number2, which callers set
 * afterwards through setters. There is no logic beyond getters and setters.
 */
package com.GarsaFen.vc.ui.mine.order.afterSale;

import java.io.Serializable;

public class CommonCommodity implements Serializable {

    private String id;
    private String commodity_id;
    /**
     * number comes from the constructors. number2 is separate and stays 0 until setNumber2 is
     * called.
     */
    private int number;
    /**
     * The price is kept as the String passed in; nothing here parses it.
     */
    private String price;
    private String pic;
    private int isPrescription;
    private String goods_name;
    /**
     * Starts false, since no constructor sets it.
     */
    private boolean isSelect;
    private boolean isZengPin;
    private int number2;

    /**
     * This form leaves isZengPin false. The other constructor is the same but also takes that
     * flag.
     */
    public CommonCommodity(String id, String commodity_id, int number, String price, String pic, int isPrescription, String goods_name) {
        this.id = id;
        this.commodity_id = commodity_id;
        this.number = number;
        this.price = price;
        this.pic = pic;
        this.isPrescription = isPrescription;
        this.goods_name = goods_name;
    }

    /**
     * Same as the shorter constructor but sets isZengPin; isSelect and number2 still keep their
     * defaults.
     */
    public CommonCommodity(String id, String commodity_id, int number, String price, String pic, int isPrescription, String goods_name, boolean isZengPin) {
        this.id = id;
        this.commodity_id = commodity_id;
        this.number = number;
        this.price = price;
        this.pic = pic;
        this.isPrescription = isPrescription;
        this.goods_name = goods_name;
        this.isZengPin = isZengPin;
    }

    public boolean isZengPin() {
        return isZengPin;
    }

    public void setZengPin(boolean zengPin) {
        isZengPin = zengPin;
    }

    public int getNumber2() {
        return number2;
    }

    public void setNumber2(int number2) {
        this.number2 = number2;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommodity_id() {
        return commodity_id;
    }

    public void setCommodity_id(String commodity_id) {
        this.commodity_id = commodity_id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getIsPrescription() {
        return isPrescription;
    }

    public void setIsPrescription(int isPrescription) {
        this.isPrescription = isPrescription;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }
}
