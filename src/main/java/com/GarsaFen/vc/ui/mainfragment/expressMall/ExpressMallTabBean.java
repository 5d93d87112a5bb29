package com.GarsaFen.vc.ui.mainfragment.expressMall;

/**
 * One discount tab of the B2C mall (b2c_home/showHomeDiscountsType).
 */
public class ExpressMallTabBean {
    private String t_id;
    private String name;

    public String getT_id() { return t_id; }
    public String getName() { return name; }
}
