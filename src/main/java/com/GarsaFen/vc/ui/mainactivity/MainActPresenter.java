/*
 * Runs the main screen's startup requests and hands the results to the view. getCartNum, getMainAd
 * and getMainUpdate form a chain: each step starts the next whether it succeeded or failed, so
 * calling getCartNum alone eventually runs the update check. The update check skips the model and
 * calls OkHttp directly, and it sets the static HttpSubscriber.canToast flag. The other requests
 * are independent single calls.
 */
package com.GarsaFen.vc.ui.mainactivity;

import android.text.TextUtils;

import com.GarsaFen.vc.network.RequestApiPath;
import com.GarsaFen.vc.ui.product.details.ProductCartNumBean;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.http.HttpSubscriber2;
import com.walid.rxretrofit.HttpSubscriber;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActPresenter extends MartianPersenter<IMainActView, MainActMode> {
    public MainActPresenter(IMainActView iView) {
        super(iView);
    }

    @Override
    protected MainActMode createModel() {
        // MainActMode holds no state, so a fresh instance is enough.
        return new MainActMode();
    }

    public void getCartNum() {
        $subScriber(model.getCartNum(), new HttpSubscriber2<ProductCartNumBean>() {
            @Override
            public void onNext(ProductCartNumBean data) {
                if (iView != null) {
                    iView.showCartNum(data);
                }
                // The chain continues from both onNext and onError, so a failed cart request still
                // leads to the ad request.
                getMainAd();
            }

            @Override
            public void onError(Throwable e) {
                // super.onError keeps HttpSubscriber2's own error handling before the chain moves
                // on.
                super.onError(e);
                getMainAd();
            }
        });
    }

    public void getMainAd() {
        $subScriber(model.getMainAd(), new HttpSubscriber2<MainAdBean>() {
            @Override
            public void onNext(MainAdBean data) {
                if (iView != null) {
                    iView.getMainAd(data);
                }
                getMainUpdate();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getMainUpdate();
            }
        });

    }


    // Asks the update endpoint whether an update notice must be shown; toasts stay off while it is pending
    public void getMainUpdate() {
        // A new OkHttpClient is created on every call, separate from whatever client the model's
        // services use.
        OkHttpClient httpClient = new OkHttpClient();
        // The base URL comes from the api.base.url system property when it is set, and otherwise
        // from RequestApiPath.A_BASE_URL. Resolving a path that starts with a slash replaces any
        // path on the base, so a base ending in /api/ still resolves to /update.php at the host
        // root.
        Request request = new Request.Builder()
                .get()
                .url(HttpUrl.parse(System.getProperty("api.base.url", RequestApiPath.A_BASE_URL)).resolve("/update.php"))
                .build();
        Call call = httpClient.newCall(request);
        // enqueue runs the request on an OkHttp background thread, so the callbacks below do not
        // run on the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                com.orhanobut.logger.Logger.d("onFailure: " + e.toString());
                // On a network failure, toasts are turned back on and no view callback or event
                // fires.
                HttpSubscriber.canToast = true;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Expected body: code "0" means success, and data holds a JSON object or JSON
                    // string whose state "1" means there is an update message to show.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // A code other than "0" leaves canToast unchanged and notifies nobody.
                    if (TextUtils.equals("0", jsonObject.optString("code"))) {
                        JSONObject data = new JSONObject(jsonObject.optString("data"));
                        if (TextUtils.equals("1", data.optString("state"))) {
                            // This runs on the OkHttp thread, so the implementation of
                            // sendMainUpdate has to move to the UI thread before it touches views.
                            iView.sendMainUpdate(data.optString("msg"));
                            HttpSubscriber.canToast = false;
                        } else {
                            // Any state other than "1" posts the String event "appupdatefinish" on
                            // the default EventBus.
                            EventBus.getDefault().post("appupdatefinish");
                            HttpSubscriber.canToast = true;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    HttpSubscriber.canToast = true;
                }
            }
        });
    }

    /**
     * getSystemVersion, requestMsgNums and sendInfo are standalone requests outside the startup
     * chain.
     */
    public void getSystemVersion() {
        $subScriber(model.getSystemVersionModel(), new HttpSubscriber2<SystemVersionEntity>() {
            @Override
            public void onNext(SystemVersionEntity data) {
                if (iView != null) {
                    iView.getSystemVersion(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void requestMsgNums() {
        $subScriber(model.getMsgNums(), new HttpSubscriber2<MsgNumsEntity>() {
            @Override
            public void onNext(MsgNumsEntity msgNumsEntity) {
                // super.onNext runs HttpSubscriber2's default handling before the view is called.
                super.onNext(msgNumsEntity);
                iView.getMsgNums(msgNumsEntity);
            }
        });
    }

    public void sendInfo() {
        $subScriber(model.sendInfo(), new HttpSubscriber2<SendInfoEntity>() {
            @Override
            public void onNext(SendInfoEntity data) {
                if (iView != null) {
                    iView.sendInfo(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
