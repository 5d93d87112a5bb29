/*
 * Callbacks from the invoice presenter: the added invoice, a deleted ID, and a fetched list that
 * is empty on failure.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.invoice;

import com.lorriria.lib.mvp.IView2;

import java.util.ArrayList;

public interface IAddInvoiceActView extends IView2 {
    void addInvoice(AddEntity addEntity);
    void deleteInvoice(String invoiceID);
    void getInvoiceList(ArrayList<InvoiceListEntity> list);
}
