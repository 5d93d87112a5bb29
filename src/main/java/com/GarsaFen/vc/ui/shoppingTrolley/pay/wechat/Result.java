/*
 * Gson-mapped holder of the WeChat app-pay parameters, read through getters only.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.pay.wechat;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat app-pay parameters from pay/getPayInformation.
 */
public class Result {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * The timestamp stays a string, as received.
     */
    private String timestamp;
    /**
     * package is a Java keyword, so SerializedName maps the JSON key onto packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
