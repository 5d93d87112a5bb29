/*
 * Plain data holder for the record response: a total, rule text and a list of entries. Each entry
 * holds a name, an amount, a time and a type, all as strings. MineRedActivity reads every field;
 * the setters only store values.
 */
package com.GarsaFen.vc.ui.activitys.minered;

import java.util.List;

public class MineRedBean {

    private List<BonusListBean> bonus_list;
    private String bonus_role;
    /**
     * Kept as a string. The activity shows it only when it is non-null and not empty.
     */
    private String bonus_total;

    public List<BonusListBean> getBonus_list() {
        return bonus_list;
    }

    public String getBonus_role() {
        return bonus_role;
    }

    public String getBonus_total() {
        return bonus_total;
    }

    public void setBonus_list(List<BonusListBean> bonus_list) {
        this.bonus_list = bonus_list;
    }

    public void setBonus_role(String bonus_role) {
        this.bonus_role = bonus_role;
    }

    public void setBonus_total(String bonus_total) {
        this.bonus_total = bonus_total;
    }

    public static class BonusListBean {

        private String bonus_name;
        /**
         * The activity trims a ".00" amount to its whole part, so "5.00" is shown as "5".
         */
        private String change_money;
        private String change_time;
        private String change_type;

        public String getBonus_name() {
            return bonus_name;
        }

        public String getChange_money() {
            return change_money;
        }

        public String getChange_time() {
            return change_time;
        }

        public String getChange_type() {
            return change_type;
        }

        public void setBonus_name(String bonus_name) {
            this.bonus_name = bonus_name;
        }

        public void setChange_money(String change_money) {
            this.change_money = change_money;
        }

        public void setChange_time(String change_time) {
            this.change_time = change_time;
        }

        public void setChange_type(String change_type) {
            this.change_type = change_type;
        }
    }
}
