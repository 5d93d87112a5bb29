/*
 * Plain data holder for one distribution application's details: merchant name, contact user name,
 * mobile, address, a job code, a front-door photo reference, and integer type and status codes. It
 * is the object handed to IApplyForView.applyDistributionDetail. The accessors do no checking or
 * conversion. Until a setter runs, the String fields are null and the int fields are 0, so callers
 * must treat null text and a zero code as "not provided".
 */
package com.GarsaFen.vc.ui.mine.generalize.apply_for;

public class DistributionDetailEntity {

    /**
     * Integer code whose meaning is not interpreted anywhere in this class; 0 means unset.
     */
    private int distribution_type;
    private String front_door_photo;
    private String job_code;
    private String merchant_address;
    private String merchant_mobile;
    private String merchant_name;
    private String merchant_user_name;
    /**
     * Application state as an integer code; 0 means unset.
     */
    private int status;

    public int getDistribution_type() {
        return distribution_type;
    }

    public String getFront_door_photo() {
        return front_door_photo;
    }

    public String getJob_code() {
        return job_code;
    }

    public String getMerchant_address() {
        return merchant_address;
    }

    public String getMerchant_mobile() {
        return merchant_mobile;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getMerchant_user_name() {
        return merchant_user_name;
    }

    public int getStatus() {
        return status;
    }

    public void setDistribution_type(int distribution_type) {
        this.distribution_type = distribution_type;
    }

    public void setFront_door_photo(String front_door_photo) {
        this.front_door_photo = front_door_photo;
    }

    public void setJob_code(String job_code) {
        this.job_code = job_code;
    }

    public void setMerchant_address(String merchant_address) {
        this.merchant_address = merchant_address;
    }

    public void setMerchant_mobile(String merchant_mobile) {
        this.merchant_mobile = merchant_mobile;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setMerchant_user_name(String merchant_user_name) {
        this.merchant_user_name = merchant_user_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
