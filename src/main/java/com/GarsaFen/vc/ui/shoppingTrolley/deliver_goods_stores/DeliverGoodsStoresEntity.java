/*
 * Data for one store in the picker: identity, name, address, opening time, coordinates, distance,
 * image, phone, and a list of PositionBean points that outline its area. The activity reads name,
 * time and address for the row text and uses position for the map polygon. isSelect is the only
 * field the activity itself changes; it decides the highlight colour and which store was last
 * drawn.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.deliver_goods_stores;

import java.util.List;

public class DeliverGoodsStoresEntity {

    private String storeID;
    private String storeName;
    private String storeAddress;
    private String time;
    /**
     * The activity's map drawing relies on position, not on these coordinates; they only centre
     * nothing here.
     */
    private double latitude;
    private double longitude;
    private double distance;
    private String img_url;
    private String phone;

    /**
     * Vertices of the polygon setMap draws; if this is null or empty, the map is left unchanged.
     */
    private List<PositionBean> position;

    /**
     * Defaults to false; it is set by a row tap, which first clears every entry, and by the
     * first-page load for entry 0.
     */
    private boolean isSelect;

    public String getStoreID() {
        return storeID;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<PositionBean> getPosition() {
        return position;
    }

    public void setPosition(List<PositionBean> position) {
        this.position = position;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
