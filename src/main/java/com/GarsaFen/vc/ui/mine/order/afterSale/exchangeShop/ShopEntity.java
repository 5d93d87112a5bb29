package com.GarsaFen.vc.ui.mine.order.afterSale.exchangeShop;

/**
 * A store that takes returns and exchanges (shop/exchangeStores). distance is in metres, worked
 * out by the screen from the user's location; one marks the row whose details are open.
 */
public class ShopEntity {
    private String storeName;
    private String storeAddress;
    private String phone;
    private double latitude;
    private double longitude;
    private double distance;
    private boolean one;

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getPhone() {
        return phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public boolean isOne() {
        return one;
    }

    public void setOne(boolean one) {
        this.one = one;
    }
}
