/*
 * Gives the tab bar only a title; both icon methods return 0, which is no resource id, so each tab
 * shows text alone.
 */
package com.GarsaFen.vc.ui.mainfragment.expressMall;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab of the mall's discount tab bar.
 */
public class ExpressMallTabEntity implements CustomTabEntity {
    private final String tabTitle;

    public ExpressMallTabEntity(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    @Override
    public String getTabTitle() { return tabTitle; }

    @Override
    public int getTabSelectedIcon() { return 0; }

    @Override
    public int getTabUnselectedIcon() { return 0; }
}
