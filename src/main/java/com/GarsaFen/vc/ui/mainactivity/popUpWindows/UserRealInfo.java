/*
 * Holds a user's real-name status: the already flag plus a nested NameInfoBean with the bound ID
 * card number and real name. Every field has a plain getter and setter.
 */
package com.GarsaFen.vc.ui.mainactivity.popUpWindows;

public class UserRealInfo {

    private int already;//是否已通过实名
    private NameInfoBean name_info;//绑定的信息

    public int getAlready() {
        return already;
    }

    public NameInfoBean getName_info() {
        return name_info;
    }

    public void setAlready(int already) {
        this.already = already;
    }

    public void setName_info(NameInfoBean name_info) {
        this.name_info = name_info;
    }

    /**
     * Holds the bound identity values as plain strings. name_info stays null until it is set.
     */
    public static class NameInfoBean {

        private String id_card;
        private String real_name;

        public String getId_card() {
            return id_card;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
