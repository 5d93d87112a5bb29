package com.GarsaFen.vc.ui.mine.order.details;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.internalPurchase.order.details.NG_OrderDetailsActivity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterView;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.MainDialog;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.MainDialog2;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.MainDialog3;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.PopUpWindowsEntity;
import com.GarsaFen.vc.ui.mine.myCoupon.CounponListActivity;
import com.GarsaFen.vc.ui.mine.order.CombineOrderListPresenter;
import com.GarsaFen.vc.ui.mine.order.ICombineOrderListView;
import com.GarsaFen.vc.ui.mine.order.details.jidan.JidanGetActivity;
import com.GarsaFen.vc.ui.mine.order.reason.IReasonView;
import com.GarsaFen.vc.ui.mine.setting.get_phone.GetPhoneEntity;
import com.GarsaFen.vc.ui.mine.setting.get_phone.IGetPhoneView;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements IOrderDetailsView, IReasonView, CouponsCenterView, IGetPhoneView, ICombineOrderListView {

    LatLng pointShop = null;
    LatLng loc = null;




    boolean b = true;
    private TencentMap mTencentMap;
    private String order_id;




    @Override
    public void popUps(PopUpsEntity data) {
        if (data != null) {
            // sorted by index, so the pop-ups are shown in that order
            Map<Integer, String> mapMain = new TreeMap<>();
            // Keys are each entry's index, so two entries with the same index keep only the one
            // put last. With the puts in this order, the task entry beats coupon, coupon beats
            // lucky draw, and lucky draw beats charge.
            if (data.getCharge() != null) {
                if ("1".equals(data.getCharge().getLx_miandan())) {
                    mapMain.put(data.getCharge().getIndex(),"邀新");
                }
            }
            if (data.getLucky_drow() != null) {
                if ("1".equals(data.getLucky_drow().getLucky_draw())) {
                    mapMain.put(data.getLucky_drow().getIndex(),"抽奖");
                }
            }
            if (data.getCoupon() != null) {
                if ("1".equals(data.getCoupon().getGet_coupons())) {
                    mapMain.put(data.getCoupon().getIndex(),"返劵");
                }
            }
            if (data.getOrder_task() != null){
                if ("1".equals(data.getOrder_task().getOrder_task_activity())){
                    rlJidan.setVisibility(View.VISIBLE);
                    List<Integer> list = new ArrayList<>();
                    // One item per order in the task, valued 0 to all_num - 1, so the first
                    // over_num items get the second stamp. With all_num 5 and over_num 2, items 0
                    // and 1 get jidan_zhuagntai2 and items 2 to 4 get jidan_zhuagntai1.
                    for (int i = 0; i < data.getOrder_task().getAll_num(); i++) {
                        list.add(i);
                    }
                    if (data.getOrder_task().getIs_over()==1){
                        tvJidanContent.setText(Html.fromHtml("<font color='#E93D26'>集单成功</font>"));
                    }else {
                        String s2 = "";
                        // The suffix is only added for prize_type 1; other prize types get an
                        // empty suffix.
                        if (data.getOrder_task().getPrize_type()==1){
                            s2 = "优惠券";
                        }
                        tvJidanContent.setText(Html.fromHtml("再下<font color='#E93D26'>" + data.getOrder_task().getShengyu_num() + "单</font>得<font color='#E93D26'>" + data.getOrder_task().getPrize_name() + "</font>" +s2));
                    }
                    tvJidanTitle.setText(data.getOrder_task().getOrder_task_name());
                    rcvJidan.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
                    SlimAdapter adapter = SlimAdapter.a(false)
                            .register(R.layout.item_jidan, new SlimInjector<Integer>() {
                                @Override
                                public void onInject(Integer integer, IViewInjector injector) {
                                    // finished orders get the filled stamp
                                    injector.e(R.id.iv_stata,integer<data.getOrder_task().getOver_num()?R.mipmap.jidan_zhuagntai2:R.mipmap.jidan_zhuagntai1);
                                }
                            });
                    rcvJidan.setAdapter(adapter);
                    adapter.updateData(list);
                    // A click only does something once the task is over.
                    rlJidan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (data.getOrder_task().getIs_over()==1){
                                // Dismiss any earlier instance first, so at most one
                                // MainDialogJidan stays on screen.
                                if (mainDialogJidan!=null&&mainDialogJidan.isShowing()){
                                    mainDialogJidan.dismiss();
                                }
                                 mainDialogJidan = new MainDialogJidan(OrderDetailsActivity.this,data.getOrder_task());
                            }
                        }
                    });
                    // The task is only queued as an automatic pop-up when it is over and its prize
                    // has not been picked. A picked task can still reopen the dialog through the
                    // row click.
                    if (data.getOrder_task().getIs_over() == 1&&data.getOrder_task().getIs_pick()==0) {
                        mapMain.put(data.getOrder_task().getIndex(),"集单");
                    }
                }else {
                    rlJidan.setVisibility(View.GONE);
                }
            }else {
                rlJidan.setVisibility(View.GONE);
            }
            // TreeMap keys come out in ascending order, so the dialogs are created lowest index
            // first. None of the created instances are kept, except MainDialogJidan.
            Iterator<Integer> iterator = mapMain.keySet().iterator();
            while (iterator.hasNext()) {
                int i = iterator.next();
                if ("邀新".equals(mapMain.get(i))) {
                    new MainDialog2(this, data.getCharge() != null ? data.getCharge().getLx_miandan_img_url() : "",order_id,isO2O);
                } else if ("抽奖".equals(mapMain.get(i))) {
                    PopUpWindowsEntity popUpWindowsEntity = new PopUpWindowsEntity();
                    popUpWindowsEntity.setType(1);
                    popUpWindowsEntity.setAct_img(data.getLucky_drow() != null ? data.getLucky_drow().getLucky_draw_img_url() : "");
                    popUpWindowsEntity.setH5_url(data.getLucky_drow() != null ? data.getLucky_drow().getLucky_draw_url() : "");
                    new MainDialog(this, popUpWindowsEntity, new ArrayList<>());
                } else if ("返劵".equals(mapMain.get(i))) {
                    new MainDialog3(this, data.getCoupon() != null ? data.getCoupon().getCoupons_list() : new ArrayList<>());
                }else if ("集单".equals(mapMain.get(i))) {
                    if (mainDialogJidan != null&&mainDialogJidan.isShowing()) {
                        mainDialogJidan.dismiss();
                    }
                    mainDialogJidan = new MainDialogJidan(this, data.getOrder_task());
                }
            }
        }else {
            // With no pop-up data the task row stays hidden.
            rlJidan.setVisibility(View.GONE);
        }

    }


    @Override
    public void receiveView() {
        // isO2O selects which detail request is sent for the same order_id.
        if (isO2O) {
            presenter.detailsPresenter(order_id);
        } else {
            presenter.detailsPresenterB2C(order_id);
        }
    }

    SlimAdapter adapter;
    @Override
    protected OrderDetailsPresenter createPresenter() {
        // The combined order presenter is built here alongside the main presenter.
        combineOrderListPresenter = new CombineOrderListPresenter(this);
        return new OrderDetailsPresenter(this);
    }


    /**
     * Inner class, so it can reach presenter and OrderDetailsActivity.this. The constructor calls
     * show(), so creating an instance displays it.
     */
    public class MainDialogJidan extends Dialog {



        public MainDialogJidan(@NonNull Context context, PopUpsEntity.OrderTaskBean orderTaskBean) {
            super(context);
            // Transparent window background, so only the inflated layout's own background shows.
            getWindow().setBackgroundDrawableResource(R.color.transparent);
            View  view = LayoutInflater.from(context).inflate(R.layout.dialog_jidan, null);
            LinearLayout llType = view.findViewById(R.id.ll_type);
            LinearLayout ll_youhuiquan = view.findViewById(R.id.ll_youhuiquan);
            TextView tv_jine = view.findViewById(R.id.tv_jine);
            TextView tv_time = view.findViewById(R.id.tv_time);
            LinearLayout ll_qita = view.findViewById(R.id.ll_qita);
            TextView tvContent = view.findViewById(R.id.tv_content);
            TextView tvGet = view.findViewById(R.id.tv_get);
            ll_youhuiquan.setVisibility(View.GONE);
            ll_qita.setVisibility(View.VISIBLE);
            String strContent = "";
            // type follows is_pick and prize_type: picked coupon is 1, picked other prize is 2,
            // unpicked coupon is 3, unpicked other prize is 4. Each type selects one background
            // below, with 4 as the default.
            int type = 1;
            if (orderTaskBean.getIs_pick()==1){
                if (orderTaskBean.getPrize_type()==1){
                    strContent ="您已集满"+orderTaskBean.getAll_num()+"单，获得<font color='#E7351A'>优惠券一张</font>，可在 <font color='#E7351A'>我的-优惠券</font> 中查看";
                    type = 1;
                }else {
                    strContent ="您已集满"+orderTaskBean.getAll_num()+"单，获得<font color='#E7351A'>"+orderTaskBean.getPrize_name()+"</font>";
                    type = 2;
                }
            }else {
                if (orderTaskBean.getPrize_type()==1){
                    // The unpicked coupon case shows the coupon panel with amount and time instead
                    // of text, so the content stays empty.
                    strContent ="";
                    type = 3;
                    ll_qita.setVisibility(View.GONE);
                    ll_youhuiquan.setVisibility(View.VISIBLE);
                    tv_jine.setText(orderTaskBean.getCou_money());
                    tv_time.setText(orderTaskBean.getCou_time());
                }else {
                    strContent ="您已集满"+orderTaskBean.getAll_num()+"单，获得<font color='#E7351A'>"+orderTaskBean.getPrize_name()+"</font>，填写地址包邮到家";
                    type = 4;
                }
            }

            tvContent.setText(Html.fromHtml(strContent));
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the picked coupon text points to the coupon list, so only that case
                    // navigates.
                    if (orderTaskBean.getIs_pick()==1&&orderTaskBean.getPrize_type()==1){
                        ActivityLauncher.startActivity(CounponListActivity.class);
                    }
                }
            });
            // The get button is only offered while the prize is unpicked.
            tvGet.setVisibility(orderTaskBean.getIs_pick()==1?View.GONE:View.VISIBLE);
            int resourseBg;
            switch (type){
                case 1:
                    resourseBg = R.mipmap.dialog_jidan_bg1;
                    break;
                case 2:
                    resourseBg = R.mipmap.dialog_jidan_bg2;
                    break;
                case 3:
                    resourseBg = R.mipmap.dialog_jidan_bg12;
                    break;
                default:
                    resourseBg = R.mipmap.dialog_jidan_bg22;
                    break;
            }
            llType.setBackgroundResource(resourseBg);
            tvGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Coupon prizes are claimed through the presenter. Other prizes open
                    // JidanGetActivity with request code 2 and the task id.
                    if (orderTaskBean.getPrize_type()==1){
                        ((OrderDetailsPresenter) presenter).getCoupons(orderTaskBean.getOrder_task_id());
                    }else {
                        ActivityLauncher.startActivityForResult(OrderDetailsActivity.this, JidanGetActivity.class, 2, new ActivityLauncher.IntentCallback() {
                            @Override
                            public void with(Intent intent) {
                                intent.putExtra("order_task_id",orderTaskBean.getOrder_task_id());
                            }
                        });
                    }

                }
            });
            // The view must be set before show() so the dialog opens with this layout.
            this.setContentView(view);
            show();
        }
    }

    /**
     * Runs on the main thread because it touches the map. Other string events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLocSuccess(String event) {
        if (TextUtils.equals("refreshLocSuccess", event)) {
            String latitude_loc = SpUtils.getString3(R.string.latitude_loc);
            String longitude_loc = SpUtils.getString3(R.string.longitude_loc);
            // loc is only replaced when both stored coordinates are present, otherwise the
            // previous value stays. Both must parse as doubles, or parseDouble throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(latitude_loc) && !TextUtils.isEmpty(longitude_loc)) {
                loc = new LatLng(Double.parseDouble(latitude_loc), Double.parseDouble(longitude_loc));
            }
            NG_OrderDetailsActivity.showDrivingRoute(mTencentMap, pointShop, OrderDetailsActivity.this);
        }
    }

    @Override
    public void telephoneView(GetPhoneEntity data) {
        // Falls back to a fixed number when the service number is empty. ACTION_DIAL only opens
        // the dialer and places no call.
        startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + (TextUtils.isEmpty(data.getService()) ? "4000000000" : data.getService()))));
    }

    private class ExpressAdapter extends BaseQuickAdapter<OrderRecordingBean, BaseViewHolder> {
        private SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");

        private ExpressAdapter() {
            super(R.layout.order_details_express_dialog_item);
        }


        @Override
        protected void convert(BaseViewHolder holder, OrderRecordingBean item) {
            String strTime;
            // Null, empty or non-numeric times are shown as they are.
            if (item.getCreate_time() != null && !item.getCreate_time().isEmpty() && StringUtils2.isNumeric(item.getCreate_time())) {
                // a 10-digit value is in seconds, pad it to milliseconds
                Date date = new Date(Long.parseLong(item.getCreate_time().length() == 10 ? item.getCreate_time() + "000" : item.getCreate_time()));
                strTime = format.format(date);
            } else {
                strTime = item.getCreate_time();
            }
            // Timeline row: the first row hides the top connector. The last row hides the bottom
            // connector, shows the centre marker and uses dark text. A single row does all of
            // these.
            holder.setVisible(R.id.vTop, holder.getAdapterPosition() != 0)
                    .setVisible(R.id.vCenter1, holder.getAdapterPosition() == getItemCount() - 1)
                    .setTextColor(R.id.tvContent,holder.getAdapterPosition() == getItemCount() - 1 ?Color.parseColor("#FF000000"):Color.parseColor("#FF676767"))
                    .setTextColor(R.id.tvDate,holder.getAdapterPosition() == getItemCount() - 1 ?Color.parseColor("#FF000000"):Color.parseColor("#FF676767"))
                    .setVisible(R.id.vBottom, holder.getAdapterPosition() != getItemCount() - 1)
                    .setText(R.id.tvContent, item.getAction())
                    .setText(R.id.tvDate, strTime);
        }

    }

    private MainDialogJidan mainDialogJidan;
    @BindView(R.id.tv_jidan_title)
    TextView tvJidanTitle;
    @BindView(R.id.tv_jidan_content)
    TextView tvJidanContent;
    @BindView(R.id.rcv_jidan)
    RecyclerView rcvJidan;
    @BindView(R.id.rl_jidan)
    RelativeLayout rlJidan;
    private boolean isO2O;
    private CombineOrderListPresenter combineOrderListPresenter;
}
