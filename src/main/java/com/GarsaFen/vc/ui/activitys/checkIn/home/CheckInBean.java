/*
 * Data holders for the check-in screen: overall status, a list of prizes and a list of calendar
 * days. Every value is a String except ActivityBean's today flag, so counts such as day_num have
 * to be parsed by whoever reads them.
 */
package com.GarsaFen.vc.ui.activitys.checkIn.home;

import java.util.List;

/**
 * Top-level check-in status. Getters return the stored lists themselves, not copies, and a list
 * that was never set is null.
 */
public class CheckInBean {

    private String sign_role;//	str	签到规则
    private String role_desc;//	str	规则描述
    private String prize_condition;//	str	领取奖品次数
    private String day_num;//	str	已签到天数
    private String signcard_num;//	str	已获得补签卡(可兑换)
    /**
     * Each entry describes one prize. The list reference is stored as given.
     */
    private List<PrizeInfoBean> prize_info;//	arr	奖品列表
    /**
     * One entry per calendar day, each holding the details for that day.
     */
    private List<ActivityBean> activity;//	arr	签到日历
    /**
     * Held as a String, unlike ActivityBean.today, which is an int flag.
     */
    private String today;//今天

    public void setToday(String today) {
        this.today = today;
    }

    public String getToday() {
        return today;
    }

    public void setSign_role(String sign_role) {
        this.sign_role = sign_role;
    }

    public String getSign_role() {
        return sign_role;
    }

    public void setRole_desc(String role_desc) {
        this.role_desc = role_desc;
    }

    public String getRole_desc() {
        return role_desc;
    }

    public void setPrize_condition(String prize_condition) {
        this.prize_condition = prize_condition;
    }

    public String getPrize_condition() {
        return prize_condition;
    }

    public void setDay_num(String day_num) {
        this.day_num = day_num;
    }

    public String getDay_num() {
        return day_num;
    }

    public void setSigncard_num(String signcard_num) {
        this.signcard_num = signcard_num;
    }

    public String getSigncard_num() {
        return signcard_num;
    }

    public void setPrize_info(List<PrizeInfoBean> prize_info) {
        this.prize_info = prize_info;
    }

    public List<PrizeInfoBean> getPrize_info() {
        return prize_info;
    }

    public void setActivity(List<ActivityBean> activity) {
        this.activity = activity;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    /**
     * A prize entry. Its count is kept as text, exactly as received.
     */
    public static class PrizeInfoBean {

        private String image;//	str	奖品图片
        private String prize_name;//	str	奖品名称
        private String prize_num;//	str	剩余数量

        public void setImage(String image) {
            this.image = image;
        }

        public void setPrize_name(String prize_name) {
            this.prize_name = prize_name;
        }

        public void setPrize_num(String prize_num) {
            this.prize_num = prize_num;
        }

        public String getImage() {
            return image;
        }

        public String getPrize_name() {
            return prize_name;
        }

        public String getPrize_num() {
            return prize_num;
        }
    }

    /**
     * A single calendar day. Its flag fields are coded strings whose meanings are listed beside
     * each field.
     */
    public static class ActivityBean {
        private String date;//	str	日期
        private String is_double;//	str	1加倍
        private String need_sign;//	str	0连续1百签2万签奖励
        private String reward_num;//	str	获得x个补签卡
        /**
         * The only int field across these beans, so an unset value reads as 0, which is neither of
         * the listed codes.
         */
        private int today;//	int	1是2否

        public int getToday() {
            return today;
        }

        public void setToday(int today) {
            this.today = today;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setIs_double(String is_double) {
            this.is_double = is_double;
        }

        public void setNeed_sign(String need_sign) {
            this.need_sign = need_sign;
        }

        public void setReward_num(String reward_num) {
            this.reward_num = reward_num;
        }

        public String getDate() {
            return date;
        }

        public String getIs_double() {
            return is_double;
        }

        public String getNeed_sign() {
            return need_sign;
        }

        public String getReward_num() {
            return reward_num;
        }
    }

}
