/*
 * Holds the invoice ID returned by the add-invoice request, which the activity puts into its
 * result.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.invoice;

public class AddEntity {

    private String invoiceID;

    public String getInvoiceID() {
        return invoiceID;
    }

    public void setInvoiceID(String invoiceID) {
        this.invoiceID = invoiceID;
    }
}
