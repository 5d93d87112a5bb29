/*
 * Drives the add-to-cart view. Each public method subscribes, through the base class's
 * $subScriber, to one AddProductCardModel stream and routes the result. Both cart-list methods
 * deliver to the same cartListView callback, so the view cannot tell which endpoint answered. A
 * successful add notifies the view and then chains a cart-count request, whose result goes out on
 * the default EventBus rather than to the view.
 */
package com.GarsaFen.vc.ui.product.details;

import android.view.View;

import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.ShoppingTrolleyEntity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddProductCardPresenter extends MartianPersenter<IAddProductCardView, AddProductCardModel> {
    public AddProductCardPresenter(IAddProductCardView view) {
        super(view);
    }

    @Override
    protected AddProductCardModel createModel() {
        return new AddProductCardModel();
    }


    public void btoccartList() {
        $subScriber(model.btoccartList(), new HttpSubscriber2<ShoppingTrolleyEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ShoppingTrolleyEntity buyAgain) {
                super.onNext(buyAgain);
                if (iView != null) {
                    // The null check stops a response that arrives with no view attached from
                    // being delivered.
                    iView.cartListView(buyAgain);
                }
            }
        });
    }


    public void cartListPresenter() {
        $subScriber(model.cartListMode(), new HttpSubscriber2<ShoppingTrolleyEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ShoppingTrolleyEntity buyAgain) {
                super.onNext(buyAgain);
                if (iView != null) {
                    iView.cartListView(buyAgain);
                }
            }
        });
    }


    public void getCartNum() {
        $subScriber(model.getCartNum(), new HttpSubscriber2<ProductCartNumBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ProductCartNumBean productCartNumBean) {
                // super.onNext is not called here. The count bean is posted on the default
                // EventBus, so any subscriber to ProductCartNumBean can update, not only this
                // view.
                EventBus.getDefault().post(productCartNumBean);
            }
        });
    }


    /**
     * 添加商品到购物车，成功后刷新购物车数量
     */
    public void requestAddShooppCardPresenter(String commodityInfo, final View v, final String productImg, String cartType) {
        Map<String, String> map = new HashMap<>();
        map.put("commodityInfo", commodityInfo);
        map.put("cartType", cartType);
        // Only onNext is overridden, so a failed add gets HttpSubscriber2's default onError
        // handling and no view callback.
        $subScriber(model.cartAddToShoppingCarModel(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object s) {
                if (iView != null) {
                    iView.respAddProductCard(v, productImg);
                    // The count refresh sits inside the null check, so it is skipped when no view
                    // is attached.
                    getCartNum();
                }
            }
        });
    }


}
