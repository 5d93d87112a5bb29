/*
 * Holds the card-list response: two card image URLs, an int type and the list of cards. ListBean
 * describes one card, and its addNew flag marks the extra entry that BindCardActivity appends to
 * offer a new card.
 */
package com.GarsaFen.vc.ui.mine.login.bindingCard;

import java.util.List;

public class CardListEntity {

    /**
     * Background for the add-new row and for the no-card image.
     */
    private String new_member_card_pic;
    /**
     * Background for rows that show an existing card.
     */
    private String old_member_card_pic;
    private int type;
    /**
     * May be null or empty; BindCardActivity checks for both and appends to it in place when it
     * holds more than one card.
     */
    private List<ListBean> list;

    public String getNew_member_card_pic() {
        return new_member_card_pic;
    }

    public String getOld_member_card_pic() {
        return old_member_card_pic;
    }

    public int getType() {
        return type;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setNew_member_card_pic(String new_member_card_pic) {
        this.new_member_card_pic = new_member_card_pic;
    }

    public void setOld_member_card_pic(String old_member_card_pic) {
        this.old_member_card_pic = old_member_card_pic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * The spelling of regiestDate is part of the getter and setter names.
         */
        private String regiestDate;
        private String cardNo;
        private String shopName;
        private String companyId;
        /**
         * False by default; only the appended add-new entry sets it, and that entry has no cardNo
         * or companyId.
         */
        private boolean addNew;
        public String getRegiestDate() {
            return regiestDate;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getShopName() {
            return shopName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setRegiestDate(String regiestDate) {
            this.regiestDate = regiestDate;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public boolean isAddNew() {
            return addNew;
        }

        public void setAddNew(boolean addNew) {
            this.addNew = addNew;
        }
    }
}
