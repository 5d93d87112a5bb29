/*
 * Shows a coupon pop-up that builds and displays itself in the constructor. The background image
 * is chosen by list size, and a SlimAdapter injector binds each coupon row: amount, spend
 * threshold, validity dates and a styled label. The get button and the close icon both only
 * dismiss the dialog; the get button also passes through the ClickUtil.canClick gate. datas must
 * be non-null, because size() is read before anything else.
 */
package com.GarsaFen.vc.ui.mainactivity.popUpWindows;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.common.util.ClickUtil;
import com.GarsaFen.vc.ui.mine.myCoupon.CounponFragment;
import com.GarsaFen.vc.ui.mine.order.details.OrderDetailsActivity;
import com.GarsaFen.vc.ui.mine.order.details.PopUpsEntity;
import com.GarsaFen.vc.views.ImgTextview;
import com.lorriria.lib.util.ResourceUtils;

import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

//优惠券
public class MainDialog3 extends Dialog {

    public MainDialog3(@NonNull Context context, List<PopUpsEntity.CouponBean.CouponsListBean> datas) {
        super(context);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.main_dialog_type3, null);
        RelativeLayout layout = view.findViewById(R.id.bg);
        RecyclerView rv_coupon = view.findViewById(R.id.rv_coupon);
        Button bt_get = view.findViewById(R.id.bt_get);
        // One background is used only for exactly one coupon; an empty list and lists of two or
        // more get the other one.
        if (datas.size() == 1) {
            layout.setBackgroundResource(R.mipmap.huijuandibu2);
        } else {
            layout.setBackgroundResource(R.mipmap.huijuandibu);

        }
        SlimAdapter adapter = SlimAdapter.create()
                .register(R.layout.item_main_dialog_type3, new SlimInjector<PopUpsEntity.CouponBean.CouponsListBean>() {
                    @Override
                    public void onInject(PopUpsEntity.CouponBean.CouponsListBean data, IViewInjector injector) {
                        // Both dates use yyyy-MM-dd and are joined with a hyphen at the tv_time
                        // step, the same character used inside each date.
                        String beginDate = OrderDetailsActivity.getDateToString(data.getBeginDate(), "yyyy-MM-dd");
                        String endDate = OrderDetailsActivity.getDateToString(data.getEndDate(), "yyyy-MM-dd");

                        // Price and limit both go through subZeroAndDot. The limit is wrapped as
                        // 满…元可用, meaning usable once the spend reaches that many yuan.
                        injector.text(R.id.tv_money, CounponFragment.subZeroAndDot(data.getPrice()))
                                .text(R.id.tv_money_msg, "满" + CounponFragment.subZeroAndDot(data.getLimit()) + "元可用")
                                .text(R.id.tv_time, beginDate + "-" + endDate);
                        // Size, wrap, bold, color and hidden icon are all set before
                        // setIconAndText supplies the role and name content.
                        ImgTextview tv_content = injector.findViewById(R.id.tv_content);
                        tv_content.setTextContentSize(12);
                        tv_content.setTextWrap(2);
                        tv_content.makeTextBold();
                        tv_content.setTextContentColor(ResourceUtils.getColor2(R.color.clo_252527));
                        tv_content.hideIcon();
                        tv_content.setIconAndText(R.drawable.circle_db4026_7dp, data.getRole(), data.getName());
                    }
                });
        // A LinearLayoutManager with default settings lays the coupons out as a vertical list.
        rv_coupon.setLayoutManager(new LinearLayoutManager(context));
        rv_coupon.setAdapter(adapter);
        // The data is handed over after the adapter is attached, so every coupon in datas becomes
        // one row.
        adapter.updateData(datas);
        bt_get.setOnClickListener(v -> {
            // When canClick returns false the tap is ignored and the dialog stays open.
            if (ClickUtil.canClick()) {
                dismiss();
            }
        });

        ImageView img_close = view.findViewById(R.id.img_close);
        img_close.setOnClickListener(v -> dismiss());

        setContentView(view);
        show();
    }

}
