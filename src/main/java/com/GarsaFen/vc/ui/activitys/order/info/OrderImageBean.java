/*
 * Holds one image entry of an order: a boolean isBtn flag, an optional local image path and an
 * optional image address; only the address can be changed after construction, through setImgUrl.
 */
package com.GarsaFen.vc.ui.activitys.order.info;

public class OrderImageBean {
    private boolean isBtn;
    private String imgPath;//本地图片路径
    private String imgUrl;//图片地址

    public String getImgPath() {
        return imgPath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public OrderImageBean(boolean isBtn) {
        this.isBtn = isBtn;
    }

    public boolean isBtn() {
        return isBtn;
    }

    public OrderImageBean(boolean isBtn, String imgPath) {
        this.isBtn = isBtn;
        this.imgPath = imgPath;
    }

    public OrderImageBean(boolean isBtn, String imgPath, String imgUrl) {
        this.isBtn = isBtn;
        this.imgPath = imgPath;
        this.imgUrl = imgUrl;
    }
}
