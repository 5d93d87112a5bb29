/*
 * Serializable data holder for one share-for-free activity as the detail screen displays it. All
 * fields are set through setters and read back during one activityDetail call. Only end_time and
 * issue_status are numbers. The other values are strings and are shown as text, except percentage,
 * which is also parsed to a float to place the progress bar.
 */
package com.GarsaFen.vc.ui.activitys.shareFree;

import java.io.Serializable;

public class ShareFree implements Serializable {

    private String act_desc;
    private String coup_days;
    /**
     * Seconds remaining, not an absolute time. The screen counts it down by one each second and
     * hides the timer when it is zero or less.
     */
    private int end_time;
    /**
     * Only the value 1 switches the screen to the use state. Any other value shows invite progress
     * and the share label.
     */
    private int issue_status;
    /**
     * Shown as the number of invitations still needed, but only when issue_status is not 1.
     */
    private String less_num;
    private String money;
    /**
     * Parsed with Float.parseFloat, so it must be a plain decimal without a percent sign. A
     * non-numeric value throws, while null or empty only skips the bar placement.
     */
    private String percentage;
    /**
     * Encoded into the QR image of the share dialog.
     */
    private String qrcode_url;
    private String share_title;
    private String success_num;
    /**
     * Used as the image URL of the shared mini-program card.
     */
    private String title_img;

    public String getAct_desc() {
        return act_desc;
    }

    public String getCoup_days() {
        return coup_days;
    }

    public int getEnd_time() {
        return end_time;
    }

    public int getIssue_status() {
        return issue_status;
    }

    public String getLess_num() {
        return less_num;
    }

    public String getMoney() {
        return money;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getSuccess_num() {
        return success_num;
    }

    public String getTitle_img() {
        return title_img;
    }

    public void setAct_desc(String act_desc) {
        this.act_desc = act_desc;
    }

    public void setCoup_days(String coup_days) {
        this.coup_days = coup_days;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setIssue_status(int issue_status) {
        this.issue_status = issue_status;
    }

    public void setLess_num(String less_num) {
        this.less_num = less_num;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setSuccess_num(String success_num) {
        this.success_num = success_num;
    }

    public void setTitle_img(String title_img) {
        this.title_img = title_img;
    }
}
