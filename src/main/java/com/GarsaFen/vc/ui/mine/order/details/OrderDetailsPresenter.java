/*
 * Sends the order-detail requests behind the order detail screen and hands each result back to the
 * view. Every public method builds a new string map of request parameters, asks the model for the
 * matching request, and passes it to $subScriber with an HttpSubscriber2 callback. That callback's
 * onNext calls one IOrderDetailsView method. Some methods wrap the call in showLoading and
 * dismissLoading, and whether loading is cleared depends on which callbacks each method overrides.
 * The view comes in through the constructor, and the model is of the type that createModel builds.
 */
package com.GarsaFen.vc.ui.mine.order.details;

import android.app.Dialog;

import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.order.list.BuyAgain;
import com.lorriria.lib.util.http.HttpSubscriber2;
import com.lorriria.lib.mvp.MartianPersenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the order detail view, with one method per server action: details, cancel, delete,
 * after-sale, buy again, express number, coupons, receipt, reminders, records and pop-ups.
 */
public class OrderDetailsPresenter extends MartianPersenter<IOrderDetailsView, OrderDetailsModel> {
    public OrderDetailsPresenter(IOrderDetailsView iView) {
        super(iView);
    }

    /**
     * Supplies OrderDetailsModel as the model type; each call returns a new instance.
     */
    @Override
    protected OrderDetailsModel createModel() {
        return new OrderDetailsModel();
    }

    //订单详情
    public void detailsPresenter(String order_id) {
        // A new map per call keeps the parameters of overlapping requests apart.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        // Loading is shown before subscribing, and both onError and onNext dismiss it, so a failed
        // request also clears the indicator.
        iView.showLoading();
        $subScriber(model.detailModel(map), new HttpSubscriber2<OrderDetailsEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.dismissLoading();
            }

            @Override
            public void onNext(OrderDetailsEntity bean) {
                // The view gets the bean before loading is dismissed, so the indicator stays up
                // while detailsView runs.
                super.onNext(bean);
                iView.detailsView(bean);
                iView.dismissLoading();
            }

        });
    }
    /**
     * Same flow as detailsPresenter, but it uses detailModelB2C and hands an OrderDetailsB2CEntity
     * to detailsViewB2C.
     */
    public void detailsPresenterB2C(String order_id) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        iView.showLoading();
        $subScriber(model.detailModelB2C(map), new HttpSubscriber2<OrderDetailsB2CEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.dismissLoading();
            }

            @Override
            public void onNext(OrderDetailsB2CEntity orderDetailsEntity) {
                super.onNext(orderDetailsEntity);
                iView.detailsViewB2C(orderDetailsEntity);
                iView.dismissLoading();
            }

        });
    }
    //删除订单
    public void deleteOrderPresenter(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        // No loading indicator here, and no onError override, so the view hears back only on
        // success through deleteOrderView.
        $subScriber(model.deleteOrderModel(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
                iView.deleteOrderView();
            }

        });
    }

    //取消订单
    public void cancelPresenter(String orderId, String cause) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("cause", cause);
        iView.showLoading();
        // onError also calls cancelView, so the view is told to refresh whether the cancel
        // succeeded or failed.
        $subScriber(model.cancelModel(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
                iView.cancelView();
                iView.dismissLoading();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.cancelView();
                iView.dismissLoading();
            }
        });
    }
    //取消订单  2
    public void cancelPresenter2(String orderId, String cause_id) {
        // Unlike cancelPresenter, this sends a cause_id rather than cause text, and it goes to
        // cancelModel2; the callbacks are the same.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("cause_id", cause_id);
        iView.showLoading();
        $subScriber(model.cancelModel2(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
                iView.cancelView();
                iView.dismissLoading();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.cancelView();
                iView.dismissLoading();
            }
        });
    }

    //取消B2C订单
    public void cancelB2C(String orderId, String cause) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("cause", cause);
        iView.showLoading();
        // Same as cancelPresenter except that the request comes from model.cancelB2C.
        $subScriber(model.cancelB2C(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
                iView.cancelView();
                iView.dismissLoading();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.cancelView();
                iView.dismissLoading();
            }
        });
    }

    //取消售后
    public void cancelAftersalePresenter(String order_id, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("type", type);
        // type is passed through unchanged; only a successful response reaches cancelAftersale.
        $subScriber(model.cancelAftersaleModel(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
                iView.cancelAftersale();
            }

        });
    }

    //再次购买，加入购物车
    public void AddtoShoppingCartPresenter(String commodityInfoStr, String type, String cartType, List<commodityInfo> commodityInfo) {
        // Only the serialized commodityInfoStr is sent; the commodityInfo list is not sent and is
        // only handed back to the view.
        Map<String, String> map = new HashMap<>();
        map.put("commodityInfo", commodityInfoStr);
        map.put("type", type);
        map.put("cartType", cartType);
        $subScriber(model.cartAddToShoppingCarModel(map), new HttpSubscriber2<BuyAgain>() {
            @Override
            public void onNext(final BuyAgain result) {
                // A type of "1" gives the view the BuyAgain result plus the caller's list; any
                // other type, including null, calls AddtoShoppingCart2 with no arguments. Writing
                // "1".equals(type) avoids a null dereference when type is null.
                if ("1".equals(type)) {
                    iView.AddtoShoppingCart(result, commodityInfo);
                } else {
                    iView.AddtoShoppingCart2();
                }
            }
        });
    }

    //回填快递
    public void fillExpressSn(String orderId, String expressSn, Dialog dialog) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("express_sn", expressSn);
        // The dialog is not sent; it is passed back through fillExpressSn so the view can act on
        // the same dialog after success.
        $subScriber(model.fillExpressSn (map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                iView.fillExpressSn(dialog);
            }
        });
    }

    //领取优惠券
    public void getCoupons(String order_task_id) {
        Map<String, String> map = new HashMap<>();
        map.put("order_task_id", order_task_id);
        // Loading is shown before the request and dismissed in onNext after the view's getCoupons
        // runs.
        iView.showLoading();
        $subScriber(model.getCoupons(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext( Object o) {
                super.onNext(o);
                iView.getCoupons();
                iView.dismissLoading();
            }
        });
    }

    //确认收货
    public void receivePresenter(String orderId, String isB2C) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        // isB2C travels as a string parameter, so one request serves both order kinds.
        map.put("isB2C", isB2C);
        $subScriber(model.receiveModel(map), new HttpSubscriber2<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                iView.receiveView();
            }

        });
    }

    //订单提醒
    public void orderReminders(String orderId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("order_id", orderId);
        $subScriber(model.orderReminders(map), new HttpSubscriber2<OrderRemindersBean>() {

            @Override
            public void onNext(OrderRemindersBean o) {
                // The callback checks iView for null before calling it.
                if (iView != null) {
                    iView.orderReminders(o);
                }
            }
        });
    }

    //订单记录
    public void orderRecordingO2O(String orderId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("order_id", orderId);
        // The O2O and B2C record requests both deliver their list to the same orderRecording view
        // method; only the model request differs.
        $subScriber(model.orderRecordingO2O(map), new HttpSubscriber2<List<OrderRecordingBean>>() {
            @Override
            public void onNext(List<OrderRecordingBean> list) {
                if (iView != null) {
                    iView.orderRecording(list);
                }
            }
        });
    }

    //订单记录
    public void orderRecordingB2C(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        $subScriber(model.orderRecordingB2C(map), new HttpSubscriber2<List<OrderRecordingBean>>() {
            @Override
            public void onNext(List<OrderRecordingBean> list) {
                if (iView != null) {
                    iView.orderRecording(list);
                }
            }
        });
    }

    public void popUps(String orderID,boolean orderTypeFlag,String cpId){
        // This request uses the keys orderID and cpId, not order_id as in the other methods.
        Map<String ,String>map=new HashMap<>();
        map.put("orderID", orderID);
        map.put("cpId", cpId);
        // A true flag sends orderType as an empty string and false sends "2"; for example,
        // popUps("a", false, "c") sends orderID=a, cpId=c, orderType=2.
        map.put("orderType", orderTypeFlag?"":"2");
        $subScriber(model.popUps(map), new HttpSubscriber2<PopUpsEntity>() {
            @Override
            public void onNext(PopUpsEntity popUpsEntity) {
                super.onNext(popUpsEntity);
                iView.popUps(popUpsEntity);
            }
        });
    }
}
