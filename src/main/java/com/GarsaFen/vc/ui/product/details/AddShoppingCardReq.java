/*
 * Plain holder of a commodity ID and a quantity, both kept as strings.
 */
package com.GarsaFen.vc.ui.product.details;

public class AddShoppingCardReq {

    public String commodityID;
    public String commodityQuantity;
}
