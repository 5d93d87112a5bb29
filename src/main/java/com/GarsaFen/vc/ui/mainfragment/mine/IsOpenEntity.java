/*
 * Carries two String flags, isDistribution and isOpen, with plain getters and setters; each stays
 * null until its setter is called.
 */
package com.GarsaFen.vc.ui.mainfragment.mine;

public class IsOpenEntity {
    private String isDistribution;
    private String isOpen;

    public String getIsDistribution() {
        return isDistribution;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsDistribution(String isDistribution) {
        this.isDistribution = isDistribution;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
}
