/*
 * Describes one top button by an image int, a text colour int and a label, and only stores these
 * values.
 */
package com.GarsaFen.vc.ui.mine.order.details;

public class TopButtonEntity {
    private int topImg;
    private int textColor;
    private String buttonName;
    /**
     * Leaves topImg and textColor at 0 and buttonName at null until the setters run.
     */
    public TopButtonEntity(){}

    public String getButtonName() {
        return buttonName;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTopImg() {
        return topImg;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTopImg(int topImg) {
        this.topImg = topImg;
    }

    /**
     * Sets all three fields at once, in the order image, colour, label.
     */
    public TopButtonEntity(int topImg, int textColor, String buttonName) {
        this.topImg = topImg;
        this.textColor = textColor;
        this.buttonName = buttonName;
    }
}
