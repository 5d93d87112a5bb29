/*
 * Holds one advertisement record from the main screen: id, title, image, type, link address, shop
 * type, a wait time kept as text, an end time as a long, and an optional nested ExtendBean with
 * extra identifiers. Both classes implement Serializable, so a bean and its nested extend object
 * can travel together as one Intent or Bundle value. Any field never set stays null, or 0 for
 * shop_type and end_time.
 */
package com.GarsaFen.vc.ui.mainactivity;

import java.io.Serializable;

public class MainAdBean implements Serializable {

    private String id;
    private String title;
    private String image;
    private String type;
    private String linkaddress;
    private int shop_type;
    /**
     * time_wait is kept as raw text and is not parsed here, unlike end_time, which is already a
     * long.
     */
    private String time_wait;
    private long end_time;
    /**
     * Null until setExtend is called, so read getExtend() with a null check.
     */
    private ExtendBean extend;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLinkaddress() {
        return linkaddress;
    }

    public void setLinkaddress(String linkaddress) {
        this.linkaddress = linkaddress;
    }

    public int getShop_type() {
        return shop_type;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    public String getTime_wait() {
        return time_wait;
    }

    public void setTime_wait(String time_wait) {
        this.time_wait = time_wait;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public ExtendBean getExtend() {
        return extend;
    }

    public void setExtend(ExtendBean extend) {
        this.extend = extend;
    }

    /**
     * Static nested and Serializable itself, because serializing the outer bean also serializes
     * this object, and a non-serializable nested type would make that fail.
     */
    public static class ExtendBean implements Serializable{

        private String extendId;

        private String url;

        private String keywords;

        private String commodityId;

        public String getExtendId() {
            return extendId;
        }

        public void setExtendId(String extendId) {
            this.extendId = extendId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }
    }
}
