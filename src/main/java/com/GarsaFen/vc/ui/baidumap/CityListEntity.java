/*
 * Serializable bean for one city entry from the city list request, with private fields behind
 * plain getters and setters. Every field is a String except position and the select flag, so
 * is_open and is_new are Strings too. isSelect defaults to false until setSelect is called.
 */
package com.GarsaFen.vc.ui.baidumap;

import com.GarsaFen.vc.ui.shoppingTrolley.deliver_goods_stores.PositionBean;

import java.io.Serializable;
import java.util.List;

/**
 * Instances go through Java serialization as a whole object graph, so the PositionBean objects
 * inside position must also be serializable, or writing fails with NotSerializableException.
 */
public class CityListEntity implements Serializable {

    private String id;
    private String city_name;
    private String company_name;
    private String card_name;
    private String lays;
    private String is_open;
    private String is_new;
    private String map_position;
    /**
     * Nested list: the outer list holds inner lists of PositionBean, and each inner list is a
     * separate group of positions.
     */
    private List<List<PositionBean>> position;
    private boolean isSelect;

    public String getCard_name() {
        return card_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getId() {
        return id;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getIs_open() {
        return is_open;
    }

    public String getLays() {
        return lays;
    }

    public String getMap_position() {
        return map_position;
    }

    public List<List<PositionBean>> getPosition() {
        return position;
    }

    /**
     * The getter is named isSelect after the field, while the matching setter is setSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public void setLays(String lays) {
        this.lays = lays;
    }

    public void setMap_position(String map_position) {
        this.map_position = map_position;
    }

    public void setPosition(List<List<PositionBean>> position) {
        this.position = position;
    }

    /**
     * An entry counts as unselected until this is called with true.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
