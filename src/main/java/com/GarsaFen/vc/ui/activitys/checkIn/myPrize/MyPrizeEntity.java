/*
 * Holds one prize row as delivered by the check-in service. It is Serializable, so it can be
 * passed in an Intent or Bundle. It has only plain getters and setters. The activity reads type to
 * pick the row layout (1 prize, 2 gift, anything else red envelope). For type 1, it reads state to
 * pick the styling. The other string fields fill in the text, image and exchange-store extras.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.myPrize;

import java.io.Serializable;

public class MyPrizeEntity implements Serializable {

    /**
     * 奖品id
     */
    private String prize_id;

    /**
     * 活动id
     */
    private String act_id;

    /**
     * 奖品名称
     */
    private String prize_name;

    /**
     * 兑换码
     */
    private String code;

    /**
     * 有效期至
     */
    private String expir_time;

    /**
     * 图片url
     */
    private String img_url;

    /**
     * 描述
     */

    private String content;
    /**
     * State of the prize
     */
    private int state;


    /**
     * 类型：1 奖品，2 礼品，其余为红包
     */

    private int type;

    /**
     * 红包金额
     */

    private String bonus_amount;

    public String getAct_id() {
        return act_id;
    }

    /**
     * May be null or empty. The activity then shows only the prize name for a red envelope.
     */
    public String getBonus_amount() {
        return bonus_amount;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getExpir_time() {
        return expir_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getPrize_id() {
        return prize_id;
    }

    public String getPrize_name() {
        return prize_name;
    }

    /**
     * For type-1 rows, the activity treats 1 as redeemed, 2 as expired and any other value as
     * unused.
     */
    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public void setBonus_amount(String bonus_amount) {
        this.bonus_amount = bonus_amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpir_time(String expir_time) {
        this.expir_time = expir_time;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setPrize_id(String prize_id) {
        this.prize_id = prize_id;
    }

    public void setPrize_name(String prize_name) {
        this.prize_name = prize_name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }
}
