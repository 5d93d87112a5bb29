/*
 * Member card row fields, read directly by the list adapter and the row click.
 */
package com.GarsaFen.vc.ui.mine.setting.membercard;

public class MemberCardEntity {

    public String id;
    public String shopName;
    public String cardNo;
    public String regiestDate;
}
