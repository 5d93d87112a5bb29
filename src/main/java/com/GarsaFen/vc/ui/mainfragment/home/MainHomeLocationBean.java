/*
 * Carries the place-lookup reply as strings. Only the default address and the region name have
 * setters, so callers can replace those two after parsing; every other value is read-only here.
 */
package com.GarsaFen.vc.ui.mainfragment.home;

/**
 * Reply of home/getUserLocation: the serving company for a place, delivery-time notice and the
 * user's default address. Serialised whole (without default_address) as the request "store".
 */
public class MainHomeLocationBean {
    private String user_have_address;
    /**
     * Null when the reply has no default_address key.
     */
    private DefaultAddress default_address;
    private String company_id;
    private String in_time;
    private String in_time_msg;
    private String region_name;

    public String getUser_have_address() { return user_have_address; }
    public DefaultAddress getDefault_address() { return default_address; }
    public void setDefault_address(DefaultAddress default_address) { this.default_address = default_address; }
    public String getCompany_id() { return company_id; }
    public String getIn_time() { return in_time; }
    public String getIn_time_msg() { return in_time_msg; }
    public String getRegion_name() { return region_name; }
    public void setRegion_name(String region_name) { this.region_name = region_name; }

    /**
     * Latitude and longitude stay strings as received, so parse them, and handle null or empty
     * values, before using them as numbers.
     */
    public static class DefaultAddress {
        private String id;
        private String latitude;
        private String longitude;
        private String street;
        private String city;

        public String getId() { return id; }
        public String getLatitude() { return latitude; }
        public String getLongitude() { return longitude; }
        public String getStreet() { return street; }
        public String getCity() { return city; }
    }
}
