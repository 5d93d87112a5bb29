/*
 * Turns the invoice screen's actions into requests: each method builds a parameter map, subscribes
 * to the matching model Observable through $subScriber, and forwards the result to the view. Add
 * and delete failures go only to the base subscriber's handling and do not reach the view. A list
 * failure hands the view an empty list. The model comes from createModel.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.invoice;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddInvoiceActPresenter  extends MartianPersenter<IAddInvoiceActView,AddInvoiceActMode> {
    public AddInvoiceActPresenter(IAddInvoiceActView iAddInvoiceActView) {
        super(iAddInvoiceActView);
    }

    /**
     * 添加发票
     */
    public void addInvoice(String type,String invoiceID,String title,String dutyParagraph) {
        Map<String, String> maps = new HashMap<>();
        maps.put("type", type);
        maps.put("invoiceID", invoiceID);
        maps.put("title", title);
        // All four keys are always put in the map, even when a value is null. HashMap accepts null
        // values, and the activity passes a null invoiceID when it is not editing an existing
        // invoice.
        maps.put("dutyParagraph", dutyParagraph);

        $subScriber(model.addInvoice(maps), new HttpSubscriber2<AddEntity>() {
            @Override
            public void onError(Throwable e) {
                // Only the base handling runs here, so the view gets no addInvoice call on
                // failure.
                super.onError(e);
            }

            @Override
            public void onNext(AddEntity instanceBean) {
                super.onNext(instanceBean);
                if (iView != null) iView.addInvoice(instanceBean);
            }
        });
    }

    /**
     * 删除发票
     */
    public void deleteInvoice(String invoiceID) {
        Map<String, String> maps = new HashMap<>();
        maps.put("invoiceID", invoiceID);
        $subScriber(model.deleteInvoice(maps), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object addEntities) {
                super.onNext(addEntities);
                // The view gets back the invoiceID argument it asked to delete, not the server
                // response, so it can find which entry to remove.
                if (iView != null) iView.deleteInvoice(invoiceID);
            }
        });
    }

    /**
     * 发票列表
     */
    public void getInvoiceList() {
        $subScriber(model.getInvoiceList(), new HttpSubscriber2<ArrayList<InvoiceListEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An empty list replaces the failed result so the view's list handler still runs.
                if (iView != null) iView.getInvoiceList(new ArrayList<InvoiceListEntity>());
            }

            @Override
            public void onNext(ArrayList<InvoiceListEntity> listBeans) {
                super.onNext(listBeans);
                if (iView != null) iView.getInvoiceList(listBeans);
            }
        });
    }


    @Override
    protected AddInvoiceActMode createModel() {
        return new AddInvoiceActMode();
    }
}
