/*
 * Plain data for one coupon: id, title, amount, threshold, type, several counters, and the start
 * and end of its validity. MainDialog reads cou_money and cou_man through
 * CounponFragment.subZeroAndDot and formats both times with OrderDetailsActivity.getDateToString
 * as yyyy-MM-dd. It passes cou_type and cou_title to an ImgTextview and does not read the
 * counters. Unlike the other entities in this package, this class is not Serializable.
 */
package com.GarsaFen.vc.ui.mainactivity.popUpWindows;

public class CouponsCenterEntity {

    private String cou_id;
    private String cou_title;
    private String cou_money;
    /**
     * Kept as text; MainDialog shows it inside the 满…元可用 label after passing it through
     * subZeroAndDot.
     */
    private String cou_man;
    private String cou_type;
    private int cou_total;
    private int live_count;
    private int use_num;
    /**
     * Both validity times are longs passed straight to getDateToString, so their unit is whatever
     * that method expects.
     */
    private long cou_use_start_time;
    private long cou_use_end_time;
    private int live_num;
    private int cou_user_num;

    public String getCou_id() {
        return cou_id;
    }

    public void setCou_id(String cou_id) {
        this.cou_id = cou_id;
    }

    public String getCou_title() {
        return cou_title;
    }

    public void setCou_title(String cou_title) {
        this.cou_title = cou_title;
    }

    public String getCou_money() {
        return cou_money;
    }

    public void setCou_money(String cou_money) {
        this.cou_money = cou_money;
    }

    public String getCou_man() {
        return cou_man;
    }

    public void setCou_man(String cou_man) {
        this.cou_man = cou_man;
    }

    public String getCou_type() {
        return cou_type;
    }

    public void setCou_type(String cou_type) {
        this.cou_type = cou_type;
    }

    public int getCou_total() {
        return cou_total;
    }

    public void setCou_total(int cou_total) {
        this.cou_total = cou_total;
    }

    public int getLive_count() {
        return live_count;
    }

    public void setLive_count(int live_count) {
        this.live_count = live_count;
    }

    public int getUse_num() {
        return use_num;
    }

    public void setUse_num(int use_num) {
        this.use_num = use_num;
    }

    public long getCou_use_start_time() {
        return cou_use_start_time;
    }

    public void setCou_use_start_time(long cou_use_start_time) {
        this.cou_use_start_time = cou_use_start_time;
    }

    public long getCou_use_end_time() {
        return cou_use_end_time;
    }

    public void setCou_use_end_time(long cou_use_end_time) {
        this.cou_use_end_time = cou_use_end_time;
    }

    public int getLive_num() {
        return live_num;
    }

    public void setLive_num(int live_num) {
        this.live_num = live_num;
    }

    public int getCou_user_num() {
        return cou_user_num;
    }

    public void setCou_user_num(int cou_user_num) {
        this.cou_user_num = cou_user_num;
    }
}
