/*
 * Builds query maps for two store-list requests and hands each to the model through $subScriber.
 * listAll pages through stores with a fixed page size. listHaveStock filters by goods info and
 * sends no paging. Both routes end in the view's getInvoiceList, and a failed request delivers an
 * empty list there, so the view gets a callback on success and on failure alike.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.deliver_goods_stores;

import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliverGoodsStoresPresenter  extends MartianPersenter<IDeliverGoodsStoresView,DeliverGoodsStoresMode> {
    public DeliverGoodsStoresPresenter(IDeliverGoodsStoresView iDeliverGoodsStoresView) {
        super(iDeliverGoodsStoresView);
    }



    /**
     * 列表
     */
    public void listAll(final int page) {
        Map<String, String> maps = new HashMap<>();
        maps.put("keywords", "");
        // The page number is sent as a decimal string and the page size is fixed at "10", so page
        // 3 asks for rows 21 to 30 if the server counts from page 1.
        maps.put("pageindex", page+"");
        maps.put("pagesize", "10");
        $subScriber(model.listAll(maps), new HttpSubscriber2<List<DeliverGoodsStoresEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An empty list stands in for the failed result, so the same view callback handles
                // both outcomes.
                if (iView != null) iView.getInvoiceList(new ArrayList<DeliverGoodsStoresEntity>());
            }

            @Override
            public void onNext(List<DeliverGoodsStoresEntity> listBeans) {
                super.onNext(listBeans);
                if (iView != null) iView.getInvoiceList(listBeans);
            }
        });
    }

    public void listHaveStock(final String goodsInfo) {
        Map<String, String> maps = new HashMap<>();
        maps.put("keywords", "");
        // goodsInfo is passed through unchanged, and keywords is always an empty string here as in
        // listAll.
        maps.put("commodityInfo", goodsInfo);
        $subScriber(model.listHaveStock(maps), new HttpSubscriber2<List<DeliverGoodsStoresEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) iView.getInvoiceList(new ArrayList<DeliverGoodsStoresEntity>());
            }

            @Override
            public void onNext(List<DeliverGoodsStoresEntity> addEntities) {
                super.onNext(addEntities);
                if (iView != null) iView.getInvoiceList(addEntities);
            }
        });
    }


    @Override
    protected DeliverGoodsStoresMode createModel() {
        return new DeliverGoodsStoresMode();
    }
}
