/*
 * Holds one button's label along with two int values for its text color and top image. They are
 * set either through the setters after the empty constructor or all at once through the
 * three-argument one.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.order.details;

public class NG_TopButtonEntity {
    private String buttonName;
    private int textColor;
    private int topImg;

    public NG_TopButtonEntity() {
    }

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
     * Arguments come in the order topImg, textColor, buttonName.
     */
    public NG_TopButtonEntity(int topImg, int textColor, String buttonName) {
        this.topImg = topImg;
        this.textColor = textColor;
        this.buttonName = buttonName;
    }
}
