/*
 * Holds one replacement-goods entry as a mutable bean: an activity id, a product id and a crg_id,
 * the product's name, image, quantity and price texts, and integer flags for checked, prescription
 * and stock state, each exposed through a plain getter and setter.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order;

public class ReplaceGooogsList {

    private String activeId;
    /**
     * The misspelled prouduct names are also the bean property names formed by the getters and
     * setters, so renaming a field or an accessor changes those names.
     */
    private int prouductNum;
    private String prouductName;
    /**
     * Prices and dis are kept as strings; nothing here parses or checks them as numbers.
     */
    private String ori_price;
    private String price;
    private String dis;
    private String productImage;
    private String productid;
    /**
     * isCheck, isPrescription and isStock are ints rather than booleans. This class puts no limit
     * on their values, and each defaults to 0.
     */
    private int isCheck;
    private String crg_id;
    private int isPrescription;
    private int isStock;

    public String getActiveId() {
        return activeId;
    }

    public int getProuductNum() {
        return prouductNum;
    }

    public String getProuductName() {
        return prouductName;
    }

    public String getOri_price() {
        return ori_price;
    }

    public String getPrice() {
        return price;
    }

    public String getDis() {
        return dis;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductid() {
        return productid;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public String getCrg_id() {
        return crg_id;
    }

    public int getIsPrescription() {
        return isPrescription;
    }

    public int getIsStock() {
        return isStock;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setProuductNum(int prouductNum) {
        this.prouductNum = prouductNum;
    }

    public void setProuductName(String prouductName) {
        this.prouductName = prouductName;
    }

    public void setOri_price(String ori_price) {
        this.ori_price = ori_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setCrg_id(String crg_id) {
        this.crg_id = crg_id;
    }

    public void setIsPrescription(int isPrescription) {
        this.isPrescription = isPrescription;
    }

    public void setIsStock(int isStock) {
        this.isStock = isStock;
    }
}
