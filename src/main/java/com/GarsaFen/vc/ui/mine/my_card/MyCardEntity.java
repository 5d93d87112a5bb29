/*
 * Plain data holder for one member card. It carries the card number, company id and name,
 * registration date and shop name, plus a display flag.
 */
package com.GarsaFen.vc.ui.mine.my_card;

public class MyCardEntity {

    private String id;
    private String member_card;
    private String regiestDate;
    private String shopName;
    private String company_id;
    private String company_name;
    /**
     * Set by MyCardActivity only on the last list entry and false otherwise. The rows read it to
     * decide whether the view element is visible.
     */
    private boolean isShow;

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getId() {
        return id;
    }

    public String getMember_card() {
        return member_card;
    }

    public String getRegiestDate() {
        return regiestDate;
    }

    public String getShopName() {
        return shopName;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMember_card(String member_card) {
        this.member_card = member_card;
    }

    public void setRegiestDate(String regiestDate) {
        this.regiestDate = regiestDate;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
