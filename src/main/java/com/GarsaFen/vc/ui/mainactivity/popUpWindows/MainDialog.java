/*
 * Builds and immediately shows the home-screen pop-up described by a PopUpWindowsEntity, choosing
 * the layout by type: 1 is a clickable image that opens an H5 page, 3 is a title with HTML
 * content, and 2 is a coupon list with a claim button. For type 2 it may first record the pop-up
 * in the server's history. The claim button either posts a claim request or sends the user to
 * LoginActivity. Both requests use the same signed form post: the parameters become JSON, are
 * signed with CryptoUtils, and are posted with OkHttpUtils.
 */
package com.GarsaFen.vc.ui.mainactivity.popUpWindows;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.common.util.ClickUtil;
import com.GarsaFen.vc.common.util.DeviceInfo;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.network.RequestApiPath;
import com.GarsaFen.vc.ui.common.CommonH5Activity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.myCoupon.CounponFragment;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.views.ImgTextview;
import com.alibaba.fastjson.JSON;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.CryptoUtils;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import okhttp3.Response;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MainDialog extends Dialog {
    /**
     * Callers only construct the dialog, because the constructor calls show() itself. The context
     * must be an Activity for the login path, since it is cast for startActivityForResult.
     */
    public MainDialog(@NonNull final Context context, final PopUpWindowsEntity popUpWindowsEntity, List<CouponsCenterEntity> list) {
        super(context);
        // The transparent background leaves only the inflated layout visible. Outside touches do
        // not close the dialog, so img_close and the type-specific actions are the ways to dismiss
        // it.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(false);
        View rootView = null;
        if (popUpWindowsEntity.getType() == 1) {
            rootView = LayoutInflater.from(context).inflate(R.layout.main_dialog_type1, null);
            ImageView imgPic = rootView.findViewById(R.id.img_pic);
            // The image URL goes through StringUtils2.normalizeUrl before loading.
            ImageLoader2.load(context, imgPic, ImageOptions.build(StringUtils2.normalizeUrl(popUpWindowsEntity.getAct_img())));
            imgPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the page also dismisses the pop-up, so it is no longer showing
                    // behind the H5 screen.
                    CommonH5Activity.startUp(popUpWindowsEntity.getH5_url(), popUpWindowsEntity.getValue());
                    dismiss();
                }
            });
        } else if (popUpWindowsEntity.getType() == 3) {
            rootView = LayoutInflater.from(context).inflate(R.layout.main_dialog_type2, null);
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            HtmlTextView tvContent = rootView.findViewById(R.id.tv_content);
            tvTitle.setText(popUpWindowsEntity.getValue());
            tvContent.setHtml(popUpWindowsEntity.getContent());
            tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new OnViewGlobalLayoutListener(tvContent, 500));
        } else if (popUpWindowsEntity.getType() == 2) {
            // History is recorded only when repeat_pop is 0 and a token is stored. This happens
            // before the empty-list check, so it is sent even when no coupon dialog appears.
            if (popUpWindowsEntity.getRepeat_pop() == 0&&!TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                popHistoryRecode(popUpWindowsEntity.getId());
            }
            // With no coupons the constructor returns before setContentView and show(), so nothing
            // appears.
            if (list == null || list.size() == 0) {
                return;
            }

            rootView = LayoutInflater.from(context).inflate(R.layout.main_dialog_type3, null);
            RelativeLayout bg = rootView.findViewById(R.id.bg);
            RecyclerView rvCoupon = rootView.findViewById(R.id.rv_coupon);
            Button bt_get = rootView.findViewById(R.id.bt_get);

            // Each coupon row shows the amount, the 満…元可用 threshold, and the validity range as two
            // yyyy-MM-dd dates joined by a hyphen.
            SlimAdapter slimAdapter = SlimAdapter.create().register(R.layout.item_main_dialog_type3, new SlimInjector<CouponsCenterEntity>() {
                @Override
                public void onInject(CouponsCenterEntity data, IViewInjector injector) {
                    String dateToString = OrderDetailsActivity.getDateToString(data.getCou_use_start_time(), "yyyy-MM-dd");
                    String dateToString2 = OrderDetailsActivity.getDateToString(data.getCou_use_end_time(), "yyyy-MM-dd");
                    injector.text(R.id.tv_money, CounponFragment.subZeroAndDot(data.getCou_money()));
                    injector.text(R.id.tv_money_msg, "满"+CounponFragment.subZeroAndDot(data.getCou_man())+"元可用");
                    injector.text(R.id.tv_time, dateToString+"-"+dateToString2);
                    // The title view is styled first with size 12, setTextWrap(2), bold, colour
                    // clo_252527 and a hidden icon. Only then does setIconAndText fill it from the
                    // circle drawable, cou_type and cou_title.
                    ImgTextview tv_content = (ImgTextview) injector.findViewById(R.id.tv_content);
                    tv_content.setTextContentSize(12);
                    tv_content.setTextWrap(2);
                    tv_content.makeTextBold();
                    tv_content.setTextContentColor(ResourceUtils.getColor2(R.color.clo_252527));
                    tv_content.hideIcon();
                    tv_content.setIconAndText(R.drawable.circle_db4026_7dp,data.getCou_type(),data.getCou_title());
                }
            });
            rvCoupon.setLayoutManager(new LinearLayoutManager(context));
            rvCoupon.setAdapter(slimAdapter);
            // The list is handed over after the adapter is attached to the RecyclerView.
            slimAdapter.updateData(list);
            // The list is known to be non-empty here: one coupon uses the huijuandibu2 background,
            // and two or more use huijuandibu.
            if (list.size() == 1) {
                bg.setBackgroundResource(R.mipmap.huijuandibu2);
            } else {
                bg.setBackgroundResource(R.mipmap.huijuandibu);
            }
            bt_get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap goes ahead only when ClickUtil.isFastClick returns true; taps
                    // rejected by that check do nothing.
                    if (ClickUtil.isFastClick()) {
                        if (!TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
                            // With a stored token, the claim is posted with the entity's value as
                            // the coupon ids. Otherwise LoginActivity is started for result with
                            // request code 99.
                            getAllpopCoupons(popUpWindowsEntity.getValue());
                        } else {
                            ActivityLauncher.startActivityForResult((Activity) context, LoginActivity.class, 99);
                        }
                    }
                }
            });
        }
        // Every layout inflated above must contain img_close, because this listener is attached
        // for all types.
        ImageView imgClose = rootView.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(rootView);
        // Showing is the constructor's last step, after the content view is set.
        show();
    }

    /**
     * Posts a claim for the given coupon ids to day_coupons/getAllpopCoupons. On code 0 it shows a
     * success toast and closes the dialog; otherwise it shows the server's msg.
     */
    private void getAllpopCoupons(String cou_ids) {
        Map<String, String> map = new HashMap<>();
        map.put("coupons_ids", cou_ids);
        // latitude and longitude come from CApp, and an empty value such as a blank CApp.latitude
        // is replaced by "0" below, so both keys are always sent.
        if (!map.containsKey("latitude")) {
            map.put("latitude", CApp.latitude);
        }
        if (!map.containsKey("longitude")) {
            map.put("longitude", CApp.longitude);
        }
        if (TextUtils.isEmpty(map.get("latitude"))) {
            map.put("latitude", "0");
        }
        if (TextUtils.isEmpty(map.get("longitude"))) {
            map.put("longitude", "0");
        }
        String token = SpUtils.getString3(R.string.token);
        String time = "" + System.currentTimeMillis();
        String system = "" + DeviceInfo.getVersionName();


        // The business parameters travel as one JSON string in the data field, not as separate
        // form fields.
        String data = new Gson().toJson(map);
        // The signature is CryptoUtils.encode of data + time + version + 1 + token, encoded again
        // after a fixed salt is appended. The literal 1 becomes the text "1", matching the system
        // param. For example, time "1000", version "2.0" and token "t" give the inner input data +
        // "10002.01t".
        String md5 = CryptoUtils.encode(CryptoUtils.encode(data + time + system + 1 + token) + "YOUR_SIGN_SALT");
        Map<String, String> param = new HashMap<>();
        param.put("data", data);
        param.put("sign", md5);
        param.put("token", token);
        param.put("system", "1");
        param.put("version", system);
        param.put("time", time);
        // The base URL comes from the api.base.url system property when set, otherwise from
        // RequestApiPath.A_BASE_URL.
        String url = System.getProperty("api.base.url", RequestApiPath.A_BASE_URL) + "day_coupons/getAllpopCoupons";
        OkHttpRequestBuilder requestBuilder = OkHttpUtils.post();
        requestBuilder.url(url);
        // The cast relies on OkHttpUtils.post() returning a PostFormBuilder, which is what lets
        // param be sent as form fields.
        PostFormBuilder formBuilder = (PostFormBuilder) requestBuilder;
        formBuilder.params(param);
        formBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Response response, Exception e1, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    // Code 0 counts as success; any other code shows the server msg and keeps the
                    // dialog open.
                    int code = JSON.parseObject(response).getIntValue("code");
                    String msg = JSON.parseObject(response).getString("msg");
                    if (code == 0) {
                        ToastUtils.showToast("领取成功");
                        dismiss();
                    }else {
                        ToastUtils.showToast(msg);
                    }
                }
            }
        });
    }

    /**
     * 弹窗历史记录
     */
    private void popHistoryRecode(String popId) {
        // Records that pop-up popId was shown by posting pop_id to day_coupons/popHistoryRecode,
        // using the same location fallback and signing as getAllpopCoupons. The UI does not change
        // on either outcome.
        Map<String, String> map = new HashMap<>();
        map.put("pop_id", popId);
        if (!map.containsKey("latitude")) {
            map.put("latitude", CApp.latitude);
        }
        if (!map.containsKey("longitude")) {
            map.put("longitude", CApp.longitude);
        }
        if (TextUtils.isEmpty(map.get("latitude"))) {
            map.put("latitude", "0");
        }
        if (TextUtils.isEmpty(map.get("longitude"))) {
            map.put("longitude", "0");
        }
        String token = SpUtils.getString3(R.string.token);
        String time = "" + System.currentTimeMillis();
        String system = "" + DeviceInfo.getVersionName();

        String data = new Gson().toJson(map);
        String md5 = CryptoUtils.encode(CryptoUtils.encode(data + time + system + 1 + token) + "YOUR_SIGN_SALT");
        Map<String, String> param = new HashMap<>();
        param.put("data", data);
        param.put("sign", md5);
        param.put("token", token);
        param.put("system", "1");
        param.put("version", system);
        param.put("time", time);
        String url = System.getProperty("api.base.url", RequestApiPath.A_BASE_URL) + "day_coupons/popHistoryRecode";
        OkHttpRequestBuilder requestBuilder = OkHttpUtils.post();
        requestBuilder.url(url);
        PostFormBuilder formBuilder = (PostFormBuilder) requestBuilder;
        formBuilder.params(param);
        formBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Response response, Exception e1, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JSON.parseObject(response).getIntValue("code");
                    JSON.parseObject(response).getString("msg");
                }
            }
        });
    }
}
