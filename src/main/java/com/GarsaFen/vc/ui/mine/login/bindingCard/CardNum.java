/*
 * Holds one card's companyId and cardNo, serialised into JSON by next().
 */
package com.GarsaFen.vc.ui.mine.login.bindingCard;

public class CardNum {

    public String companyId;
    public String cardNo;
}
