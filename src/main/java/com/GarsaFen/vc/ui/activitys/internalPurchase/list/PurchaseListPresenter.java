/*
 * Connects PurchaseListView to PurchaseListModel: each public method builds or receives a
 * parameter map, subscribes to the matching model Observable through $subScriber, and hands the
 * result to a view callback. The search query and the type-filter query both report through
 * showProductType, so the view gets the same callback from either.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.list;

import com.GarsaFen.vc.ui.activitys.internalPurchase.home.PurchaseHomeRecommendBean;
import com.GarsaFen.vc.ui.product.entitiy.ProductListBean;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseListPresenter extends MartianPersenter<PurchaseListView, PurchaseListModel> {
    public PurchaseListPresenter(PurchaseListView iView) {
        super(iView);
    }

    @Override
    protected PurchaseListModel createModel() {
        return new PurchaseListModel();
    }

    //加入购物车
    public void AddtoShoppingCartPresenter(String cartId, String amount) {

        // The keys do not match the parameter names: AddtoShoppingCartPresenter("12", "3") sends
        // commodityInfo=12 and type=3.
        Map<String, String> map = new HashMap<>();
        map.put("commodityInfo", cartId);
        map.put("type", amount);

        $subScriber(model.cartAddToShoppingCarModel(map), new HttpSubscriber2<Object>() {

            @Override
            public void onNext(Object o) {
                if (null != iView) {
                    // The response object is discarded; the view is only told that the add
                    // returned a result.
                    iView.AddtoShoppingCart();
                }
            }
        });
    }

    public void requestRecommdPresenter1() {//推荐商品
        Map<String, String> map = new HashMap<>();
        // The recommended-goods request always sends type 5 and takes no caller input.
        map.put("type", "5");
        $subScriber(model.recommdGoodsModel(map), new HttpSubscriber2<List<PurchaseHomeRecommendBean>>() {
            @Override
            public void onNext(List<PurchaseHomeRecommendBean> bean) {
                iView.getResRecommndView(bean);
            }
        });
    }

    public void getProductListPresenter(Map<String,String> map){
        $subScriber(model.getProductListModel(map),new HttpSubscriber2<ProductListBean>(){
            @Override
            public void onNext(ProductListBean bean) {
                iView.showProductType(bean);
            }
        });
    }

    public void getProductTypePresenter(Map<String, String> map) {//带有筛选列表
        $subScriber(model.showProductTypeModel(map), new HttpSubscriber2<ProductListBean>() {
            @Override
            public void onNext(ProductListBean bean) {
                iView.showProductType(bean);
            }
        });
    }
}
