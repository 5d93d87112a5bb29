/*
 * Holds the share info response: title, image URL, link, rule text, registration count, QR content
 * and the list of registered users. Every field starts null and is set only through its setter.
 * The activity reads it through the getters for the share dialog, the rules dialog, the QR image
 * and the registration list.
 */
package com.GarsaFen.vc.ui.activitys.mineshare;

import java.util.List;

public class MineShareBean {

    private String shareImgurl;
    private String shareCouponDsc;
    private String shareTitle;
    private String shareUrl;
    /**
     * Kept as text and appended verbatim to the list title, so no number parsing happens on it.
     */
    private String allNum;
    private String qrcode;
    /**
     * May be null or empty; shareInfo treats both the same.
     */
    private List<AllDataBean> allData;

    public String getShareImgurl() {
        return shareImgurl;
    }

    public void setShareImgurl(String shareImgurl) {
        this.shareImgurl = shareImgurl;
    }

    public String getShareCouponDsc() {
        return shareCouponDsc;
    }

    public void setShareCouponDsc(String shareCouponDsc) {
        this.shareCouponDsc = shareCouponDsc;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getAllNum() {
        return allNum;
    }

    public void setAllNum(String allNum) {
        this.allNum = allNum;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public List<AllDataBean> getAllData() {
        return allData;
    }

    public void setAllData(List<AllDataBean> allData) {
        this.allData = allData;
    }

    /**
     * One registered user as shown in the list. create_time is either an all-digit string that
     * DateUtils formats, or text that is shown as-is.
     */
    public static class AllDataBean {

        private String username;
        private String create_time;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
