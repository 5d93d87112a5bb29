/*
 * Presenter for the pay screen. Each public method builds a string parameter map from its
 * arguments and subscribes to the matching PAYActMode observable via $subScriber with an
 * HttpSubscriber2. On success it forwards the response to iView after a null check. Failures are
 * handled three ways: the remaining-time request passes the message to the view, the payment list
 * passes an empty list, and the rest only call super.onError, so the view gets no callback.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.pay;

import com.GarsaFen.vc.ui.shoppingTrolley.pay.wechat.Result;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PAYActPresenter extends MartianPersenter<IPAYActView, PAYActMode> {

    public PAYActPresenter(IPAYActView iView) {
        super(iView);
    }

    @Override
    protected PAYActMode createModel() {
        // Gives the base presenter its model; every request below goes through this instance as
        // model.
        return new PAYActMode();
    }

    public void getOrderPayRemainingTime(String orderId, String orderType) {
        Map<String, String> map = new HashMap<>();
        // These map keys are the request parameter names, so they must match what ShoppingApiCalls
        // sends.
        map.put("orderID", orderId);
        map.put("orderType", orderType);
        $subScriber(model.getOrderPayRemainingTime(map), new HttpSubscriber2<OrderPayRemainingTimeEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // iView may be null, so every view callback below is guarded and a late response
                // is dropped.
                if (iView != null) {
                    // Routes to the String overload, which tells the view the request failed and
                    // why.
                    iView.getOrderPayRemainingTime(e.getMessage());
                }
            }

            @Override
            public void onNext(OrderPayRemainingTimeEntity orderPayRemainingTimeEntity) {
                super.onNext(orderPayRemainingTimeEntity);

                if (iView != null) {
                    iView.getOrderPayRemainingTime(orderPayRemainingTimeEntity);
                }
            }
        });
    }

    public void getOrderPayState(String orderId, String orderType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderID", orderId);
        map.put("orderType", orderType);
        $subScriber(model.getOrderPayState(map), new HttpSubscriber2<OrderPayStateEntity>() {
            @Override
            public void onError(Throwable e) {
                // A failed state query gives the view no callback at all.
                super.onError(e);

            }

            @Override
            public void onNext(OrderPayStateEntity s) {
                super.onNext(s);

                if (iView != null) {
                    iView.getOrderPayState(s);
                }
            }
        });
    }

    /**
     * Takes a pay order serial rather than an order id and type, and sends it under the
     * pay_order_sn key.
     */
    public void getOrderPayState1(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("pay_order_sn", orderId);
        $subScriber(model.getOrderPayState1(map), new HttpSubscriber2<OrderPayStateEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(OrderPayStateEntity s) {
                super.onNext(s);

                if (iView != null) {
                    // Both state queries end in the same view method, so the view cannot tell
                    // which endpoint answered.
                    iView.getOrderPayState(s);
                }
            }
        });
    }

    public void getPayment(String typeStr) {
        Map<String, String> map = new HashMap<>();
        map.put("type", typeStr);
        $subScriber(model.getPayment(map), new HttpSubscriber2<List<PaymentEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (iView != null) {
                    // On failure the view receives an empty list, the same type as a success,
                    // rather than an error.
                    iView.getPayment(new ArrayList<>());
                }
            }

            @Override
            public void onNext(List<PaymentEntity> s) {
                super.onNext(s);

                if (iView != null) {
                    iView.getPayment(s);
                }
            }
        });
    }

    /**
     * Requests the untyped pay information for an order with the chosen payment type.
     */
    public void getPayInformation(String orderId, String type, String orderType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderID", orderId);
        map.put("type", type);
        map.put("orderType", orderType);
        $subScriber(model.getPayInformation(map), new HttpSubscriber2<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(Object s) {
                super.onNext(s);

                if (iView != null) {
                    // s is statically Object, so this calls the Object overload of
                    // getPayInformation.
                    iView.getPayInformation(s);
                }
            }
        });
    }

    public void getPayInformationZhao(String orderId, String type, String orderType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderID", orderId);
        map.put("type", type);
        map.put("orderType", orderType);
        // Uses the raw-string endpoint; the view receives the unparsed response.
        $subScriber(model.getPayInformationZhao(map), new HttpSubscriber2<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(String s) {

                if (iView != null) {
                    iView.getPayInformationZhao(s);
                }
            }
        });
    }

    /**
     * Requests WeChat pay information with the same three parameters as getPayInformation.
     */
    public void getPayInformationWechat(String orderId, String type, String orderType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderID", orderId);
        map.put("type", type);
        map.put("orderType", orderType);
        $subScriber(model.getPayInformationWechat(map), new HttpSubscriber2<Result>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(Result s) {
                super.onNext(s);

                if (iView != null) {
                    // s is statically Result, so this resolves to the Result overload, not the
                    // Object one.
                    iView.getPayInformation(s);
                }
            }
        });
    }

    /**
     * Requests union-pay information parsed as PayYinlianBean.
     */
    public void getPayInformation1(String orderId, String type, String orderType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderID", orderId);
        map.put("type", type);
        map.put("orderType", orderType);
        $subScriber(model.getPayInformation1(map), new HttpSubscriber2<PayYinlianBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(PayYinlianBean s) {
                super.onNext(s);

                if (iView != null) {
                    iView.getPayInformation1(s);
                }
            }
        });
    }

    /**
     * Requests union-pay Ali information parsed as PayAliBean.
     */
    public void getPayInformation2(String orderId, String type, String orderType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderID", orderId);
        map.put("type", type);
        map.put("orderType", orderType);
        $subScriber(model.getPayInformation2(map), new HttpSubscriber2<PayAliBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(PayAliBean s) {
                super.onNext(s);

                if (iView != null) {
                    // Delivered through getPayInformation2, the view method that takes a
                    // PayAliBean.
                    iView.getPayInformation2(s);
                }
            }
        });
    }
}
