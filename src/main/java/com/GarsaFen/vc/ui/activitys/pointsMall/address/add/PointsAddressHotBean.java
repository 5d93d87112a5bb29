/*
 * Plain holder for one entry of the list that PointsAddressModel.pointsHotCity emits. Every value,
 * including the ids and the is_ fields, is kept as a String, so comparisons are textual and a
 * field that is never set stays null.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.address.add;

public class PointsAddressHotBean {
    private String company_name;
    private String city_name;
    private String lays;
    private String map_position;
    /**
     * region_id is a String like PointsAddressAddBean.getRegion_id, so the two can be compared
     * with equals without conversion.
     */
    private String region_id;
    /**
     * is_new and is_open are strings rather than booleans, so callers must compare text values
     * with equals instead of testing a flag.
     */
    private String is_new;
    private String id;
    private String is_open;
    private String card_name;

    public String getCompany_name() {
        return company_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getLays() {
        return lays;
    }

    public String getMap_position() {
        return map_position;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getId() {
        return id;
    }

    public String getIs_open() {
        return is_open;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setLays(String lays) {
        this.lays = lays;
    }

    public void setMap_position(String map_position) {
        this.map_position = map_position;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }
}
