/*
 * Turns order-screen actions into string parameter maps, subscribes to the matching OrderListModel
 * Observable through the inherited $subScriber, and reports each outcome to IOrderListView. Every
 * action except list loading shows a loading indicator before the request and hides it in both the
 * success and error callbacks. The callbacks run after the response arrives, so each one checks
 * iView for null before using it. The three cancel variants differ only in endpoint and parameter
 * keys, and all end in the same cancelView call.
 */
package com.GarsaFen.vc.ui.mine.order.list;

import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListPresenter extends MartianPersenter<IOrderListView, OrderListModel> {
    public OrderListPresenter(IOrderListView iView) {
        super(iView);
    }

    /**
     * goodInfo is sent under the key commodityInfo. cartType and dataList are final because the
     * callback captures them and returns them to the view with the BuyAgain result, so the view
     * knows which items and cart type the response belongs to.
     */
    public void AddtoShoppingCartPresenter(String goodInfo, String type, final String cartType, final List<commodityInfo> dataList) {
        // The raw HashMap reaches the model's Map<String, String> parameter through an unchecked
        // conversion; only String values are put in, so the types still match at runtime.
        Map map = new HashMap();
        map.put("commodityInfo", goodInfo);
        map.put("type", type);
        map.put("cartType", cartType);
        iView.showLoading();
        $subScriber(model.cartAddToShoppingCarModel(map), new HttpSubscriber2<BuyAgain>() {

            @Override
            public void onError(Throwable e) {
                // On failure the view only loses its loading indicator; AddtoShoppingCart is not
                // called.
                super.onError(e);
                if (iView != null) {
                    iView.dismissLoading();
                }
            }

            @Override
            public void onNext(BuyAgain buyAgain) {
                if (iView != null) {
                    // The view handles the result before the loading indicator is dismissed.
                    iView.AddtoShoppingCart(buyAgain, dataList, cartType);
                    iView.dismissLoading();
                }
            }
        });
    }

    /**
     * No loading indicator here. The numbers become strings by concatenation, for example
     * pageindex 3 gives "3" and pageSize 20 gives "20".
     */
    public void listPresenter(String type, String keyword, String status, final int pageindex, int pageSize) {
        Map map = new HashMap();
        map.put("type", type);
        map.put("status", status);
        map.put("keyword", keyword);
        map.put("pageindex", pageindex + "");
        map.put("pagesize", pageSize + "");
        $subScriber(model.listModel(map), new HttpSubscriber2<List<OrderListEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) {
                    // The view still gets an empty list with the requested page index on error, so
                    // the paging code receives one listView call per request, whatever the
                    // outcome.
                    iView.listView(new ArrayList<OrderListEntity>(), pageindex);
                }
            }

            @Override
            public void onNext(List<OrderListEntity> beans) {
                super.onNext(beans);
                if (iView != null) {
                    // The page index captured at call time goes back with the results, so the view
                    // can tell the first page from later ones.
                    iView.listView(beans, pageindex);
                }
            }
        });
    }

    public void receivePresenter(String orderId) {//确认收货
        Map map = new HashMap();
        map.put("order_id", orderId);
        // iView is used here without a null check, so a view must be present when this method is
        // called; only the later callbacks allow for null.
        iView.showLoading();
        $subScriber(model.receiveModel(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) {
                    iView.dismissLoading();
                }
            }

            @Override
            public void onNext(Object beans) {
                super.onNext(beans);
                if (iView != null) {
                    iView.receiveView();
                    iView.dismissLoading();
                }
            }
        });
    }

    public void deleteOrderPresenter(String orderId, String type) {//删除订单
        Map map = new HashMap();
        map.put("order_id", orderId);
        // The view's type argument is sent under the key order_type, not type.
        map.put("order_type", type);
        iView.showLoading();
        $subScriber(model.deleteOrderModel(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) {
                    iView.dismissLoading();
                }
            }

            @Override
            public void onNext(Object beans) {
                super.onNext(beans);
                if (iView != null) {
                    iView.deleteOrderView();
                    iView.dismissLoading();
                }
            }
        });
    }

    public void cancelPresenter(String orderId, String cause) {//取消订单
        Map map = new HashMap();
        map.put("order_id", orderId);
        // Sends the cause as free text; compare cancelPresenter2, which sends a cause_id.
        map.put("cause", cause);
        iView.showLoading();
        $subScriber(model.cancelModel(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) {
                    iView.dismissLoading();
                }
            }

            @Override
            public void onNext(Object beans) {
                super.onNext(beans);
                if (iView != null) {
                    iView.cancelView();
                    iView.dismissLoading();
                }
            }
        });
    }

    public void cancelB2C(String orderId, String cause) {
        Map map = new HashMap();
        map.put("order_id", orderId);
        map.put("cause", cause);
        iView.showLoading();
        // Same parameters as cancelPresenter but a different model call. Success still ends in
        // cancelView, so the view cannot tell which cancel variant finished.
        $subScriber(model.cancelB2C(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) {
                    iView.dismissLoading();
                }
            }

            @Override
            public void onNext(Object beans) {
                super.onNext(beans);
                if (iView != null) {
                    iView.cancelView();
                    iView.dismissLoading();
                }
            }
        });
    }

    public void cancelPresenter2(String orderId, String causeId) {
        Map map = new HashMap();
        map.put("order_id", orderId);
        // Sends cause_id instead of cause; success goes through the same cancelView call as the
        // other cancel variants.
        map.put("cause_id", causeId);
        iView.showLoading();
        $subScriber(model.cancelModel2(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) {
                    iView.dismissLoading();
                }
            }

            @Override
            public void onNext(Object beans) {
                super.onNext(beans);
                if (iView != null) {
                    iView.cancelView();
                    iView.dismissLoading();
                }
            }
        });
    }

    public void cancelAftersalePresenter(String id, String type) {
        Map map = new HashMap();
        // The id argument is sent under the key order_id, together with type.
        map.put("order_id", id);
        map.put("type", type);
        iView.showLoading();
        $subScriber(model.cancelAftersaleModel(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) {
                    iView.dismissLoading();
                }
            }

            @Override
            public void onNext(Object beans) {
                super.onNext(beans);
                if (iView != null) {
                    // Success calls cancelAftersale rather than cancelView, so after-sale
                    // cancellation is reported separately from order cancellation.
                    iView.cancelAftersale();
                    iView.dismissLoading();
                }
            }
        });
    }

    @Override
    protected OrderListModel createModel() {
        // Returns a new model every time it is called; the model has no fields, so instances carry
        // no state between requests.
        return new OrderListModel();
    }
}
