/*
 * Holds one tab's title and its selected and unselected drawable ids, returned through the
 * CustomTabEntity getters that a tab layout reads. Values are set only in the constructor and have
 * no setters, though the fields are package-visible.
 */
package com.GarsaFen.vc.ui.mainfragment;

import android.support.annotation.DrawableRes;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    String tabTitle;
    int tabSelectedICon;
    int tabUnselectedIcon;

    public TabEntity(String tabTitle, @DrawableRes int tabSelectedICon, @DrawableRes int tabUnselectedIcon) {
        this.tabTitle = tabTitle;
        this.tabSelectedICon = tabSelectedICon;
        this.tabUnselectedIcon = tabUnselectedIcon;
    }

    @Override
    public int getTabSelectedIcon() {
        return tabSelectedICon;
    }

    @Override
    public String getTabTitle() {
        return tabTitle;
    }

    @Override
    public int getTabUnselectedIcon() {
        return tabUnselectedIcon;
    }
}
