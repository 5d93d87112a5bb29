/*
 * Holds one row of the city list, which is either a city parsed from the asset or a group header.
 * The key field does double duty: it is the real index key for cities and the marker "1" for
 * headers. getItemType turns that marker into the row type the adapters use.
 */
package com.GarsaFen.vc.ui.activitys.chooseCity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CityBean implements MultiItemEntity {

    /**
     * For header rows this holds the index key, which the sidebar listener matches against.
     */
    private String name;
    private String key;
    private String full;
    private String first;
    private String code;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getFull() {
        return full;
    }

    public String getFirst() {
        return first;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int getItemType() {
        // Key "1" gives type 1 (group header); anything else, including null, gives type 2 (city).
        return TextUtils.equals("1",getKey())?1:2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
