package com.GarsaFen.vc.ui.shoppingTrolley.invoice;

import java.io.Serializable;

/**
 * A saved invoice title (cart/getInvoiceList): type is "个人" or the company kind, dutyParagraph
 * the taxpayer id of a company.
 */
public class InvoiceListEntity implements Serializable {

    private String invoiceID;
    private String title;
    private String type;
    private String dutyParagraph;

    public String getInvoiceID() {
        return invoiceID;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }
}
