/*
 * Presenter for the cart screen. Each public method builds a string parameter map, asks the model
 * for the matching Observable and subscribes to it with an HttpSubscriber2 through $subScriber. On
 * success the matching view callback runs, guarded by a null check on iView. Besides the
 * recommendations, only the cart-list path hands data to the view; the edit, delete, select and
 * add paths just signal success. Failures are left to HttpSubscriber2's own onError.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.shoppingCart;

import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.RecommendDIY;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingTrolleyActPresenter extends MartianPersenter<IShoppingTrolleyActView, ShoppingTrolleyActMode> {
    public ShoppingTrolleyActPresenter(IShoppingTrolleyActView iView) {
        super(iView);
    }

    @Override
    protected ShoppingTrolleyActMode createModel() {
        return new ShoppingTrolleyActMode();
    }

    //购物车列表
    public void cartListPresenter() {
        $subScriber(model.cartListMode(), new HttpSubscriber2<ShoppingTrolleyEntity>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ShoppingTrolleyEntity shoppingTrolleyEntity) {
                // Only this handler calls super.onNext before updating the view, so any base-class
                // handling of the item happens on this path alone.
                super.onNext(shoppingTrolleyEntity);
                if (iView != null) {
                    iView.cartListView(shoppingTrolleyEntity);
                }
            }
        });
    }

    //编辑购物车里商品数量
    public void compileCommodityQuantityPresenter(String commodityID, String number) {
        // Example: ("12", "3") sends {commodityID=12, quantity=3}. Both values are passed on as
        // strings without any checking.
        Map<String, String> params = new HashMap<>();
        params.put("commodityID", commodityID);
        params.put("quantity", number);
        $subScriber(model.compileCommodityQuantityModel(params), new HttpSubscriber2<Object>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object res) {
                // The response body is ignored; the view is told only that the call succeeded.
                if (iView != null) {
                    iView.compileCommodityQuantityView();
                }
            }
        });
    }

    //删除购物车某件商品
    public void deleteCommodityPresenter(String commodityID) {
        Map<String, String> params = new HashMap<>();
        // Uses the same commodityID key as the quantity and select-state requests.
        params.put("commodityID", commodityID);
        $subScriber(model.deleteCommodityModel(params), new HttpSubscriber2<Object>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object res) {
                if (iView != null) {
                    iView.deleteCommodity();
                }
            }
        });
    }

    //设置购物车商品选中状态
    public void selectCartStatePresenter(String commodityID, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("commodityID", commodityID);
        // type is forwarded as given; this presenter attaches no meaning to its values.
        params.put("type", type);
        $subScriber(model.selectCartStateModel(params), new HttpSubscriber2<Object>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) {
                }
            }

            @Override
            public void onNext(Object res) {
                if (iView != null) {
                    iView.selectCartState();
                }
            }
        });
    }

    //请求推荐商品
    public void requestRecommdPresenter() {
        Map<String, String> map = new HashMap<>();
        // Both filter values are fixed here, so every call sends the same pair, ng_type=ng and
        // type=4.
        map.put("ng_type", "ng");
        map.put("type", "4");
        $subScriber(model.recommdGoodsModel(map), new HttpSubscriber2<List<RecommendDIY.Recommend>>() {
            // With no onError override, failures are handled only by HttpSubscriber2.
            @Override
            public void onNext(List<RecommendDIY.Recommend> recommends) {
                if (iView != null) {
                    iView.getResRecommndView(recommends);
                }
            }
        });
    }

    // 加入购物到车
    public void AddtoShoppingCartPresenter(String commondinfo, String buyType) {
        Map<String, String> params = new HashMap<>();
        // The keys differ from the other requests: the item goes under commodityInfo and buyType
        // goes under type, both taken verbatim from the caller.
        params.put("commodityInfo", commondinfo);
        params.put("type", buyType);
        $subScriber(model.cartAddToShoppingCarModel(params), new HttpSubscriber2<Object>() {

            @Override
            public void onNext(Object objects) {
                if (iView != null) {
                    iView.AddtoShoppingCart();
                }
            }
        });
    }
}
