/*
 * Data holder for one row of the registration list; the activity loads headImage as a normalized
 * URL with a placeholder, shows name, and formats time as a date followed by a success suffix.
 */
package com.GarsaFen.vc.ui.activitys.shareFree;

public class RegisterList {

    private String headImage;
    private String moblieNum;
    private String name;
    /**
     * Passed as an int to DateUtils.formatDateTimeMinute when the row is drawn.
     */
    private int time;

    public String getHeadImage() {
        return headImage;
    }

    public String getMoblieNum() {
        return moblieNum;
    }

    public String getName() {
        return name;
    }

    public int getTime() {
        return time;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setMoblieNum(String moblieNum) {
        this.moblieNum = moblieNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
