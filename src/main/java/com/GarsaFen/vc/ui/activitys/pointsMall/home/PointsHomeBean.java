/*
 * Holds one home-page response: the region's member card, company name and id, and its goods list.
 * Every field starts null and is set only through its setter; the activity checks memberCard and
 * companyId for null before using them.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.home;

import com.GarsaFen.vc.ui.activitys.pointsMall.List.PointsListBean;

import java.util.List;

public class PointsHomeBean {
    private String memberCard;

    public String getMemberCard() {
        return memberCard;
    }

    private String companyName;
    private String companyId;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    private List<PointsListBean> goodsList;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setGoodsList(List<PointsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setMemberCard(String memberCard) {
        this.memberCard = memberCard;
    }

    public List<PointsListBean> getGoodsList() {
        return goodsList;
    }


}
