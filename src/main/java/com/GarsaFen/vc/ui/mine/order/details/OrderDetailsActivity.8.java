package com.GarsaFen.vc.ui.mine.order.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.pointsMall.order.logistics.PointsLogisticsActivity;
import com.GarsaFen.vc.ui.activitys.shareFree.ShareFreeActivity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterView;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.order.CombineOrderListEntity;
import com.GarsaFen.vc.ui.mine.order.CombineOrderListPresenter;
import com.GarsaFen.vc.ui.mine.order.ICombineOrderListView;
import com.GarsaFen.vc.ui.mine.order.reason.IReasonView;
import com.GarsaFen.vc.ui.mine.setting.get_phone.GetPhonePresenter;
import com.GarsaFen.vc.ui.mine.setting.get_phone.IGetPhoneView;
import com.GarsaFen.vc.ui.shoppingTrolley.pay.MPayActivity;
import com.GarsaFen.vc.views.MoveView;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Order details screen for both O2O and B2C orders. isO2O decides which presenter call loads or
 * reloads the details, so every refresh path branches on it.
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements IOrderDetailsView, IReasonView, CouponsCenterView, IGetPhoneView, ICombineOrderListView {

    private BottomDialog dialog;

    long cp_id;

    private OrderDetailsEntity entity;

    @BindView(R.id.btn_go_free)
    MoveView btn_go_free;

    boolean b = true;
    boolean c = true;

    private MainDialogJidan mainDialogJidan;

    SlimAdapter mergeAdapter;

    private CombineOrderListPresenter combineOrderListPresenter;

    private boolean isO2O;
    private String order_id;

    @BindView(R.id.mapView)
    TextureMapView mapView;

    @BindView(R.id.img_customer)
    ImageView img_customer;
    private String customerServiceImg;
    private String customerServiceTitle;
    private String customerServiceSub_title;
    private String customerServicePrice;
    private String customerServiceAttr_two;
    private String customerServiceOrderNo;

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    SlimAdapter adapter;


    private ExpressAdapter expressAdapter;
    private BottomDialog expressDialog;

    Handler dingshiHandler = new Handler();
    Handler handler = new Handler();
    Handler handler2 = new Handler();
    Handler handler3 = new Handler();


    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_details);
        StatusBarUtil.StatusBarLightMode(OrderDetailsActivity.this
                , 0xfff0f0f0
                , 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (isO2O)
                    presenter.detailsPresenter(order_id);
                else presenter.detailsPresenterB2C(order_id);
            } else if (requestCode == 2) {
                presenter.popUps(order_id, isO2O, "" + cp_id);
            }
        }
    }


    @Override
    protected void onDestroy() {
        handler.removeCallbacks(update_thread);

        handler2.removeCallbacks(update_thread2);
        handler3.removeCallbacks(update_thread2);
        dingshiHandler.removeCallbacks(dingshiRunnable);
        // The map view gets the activity lifecycle forwarded by hand: onPause, onResume and
        // onDestroy each call the matching map method.
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
        // These events are sent on every resume, so returning from another screen counts again.
        LoginActivity.umEventLabel(this, "Once_again_buy_show", "订单详情");
        LoginActivity.umEventLabel(this, "customer_service_show", "订单客服");
    }

    @OnClick({R.id.img_back, R.id.tv_lianxiqishou, R.id.tv_lianximendian, R.id.tv_lianxikefu, R.id.ll_wuliu, R.id.tv_copy, R.id.img_refresh, R.id.img_customer, R.id.tv_state, R.id.btn_go_free})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_free:
                ActivityLauncher.startActivity(ShareFreeActivity.class, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        intent.putExtra("order_sn", order_id);
                        intent.putExtra("isO2O", isO2O);
                    }
                });
                break;
            case R.id.img_back:
                finish();
                break;
            //复制单号
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", tvOrderNumber.getText().toString()));
                ToastUtils.showToast("已复制订单号");
                break;
            case R.id.tv_lianxikefu:
                new GetPhonePresenter(this).telephonePresnter();
                break;
            case R.id.tv_lianxiqishou:
                // Both the entity and the phone are checked, because details may not have loaded
                // yet. ACTION_DIAL only opens the dialer with the number filled in, and places no
                // call.
                if (entity != null && !TextUtils.isEmpty(entity.getRiderPhone())) {
                    startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + entity.getRiderPhone())));
                } else {
                    ToastUtils.showToast("获取骑手电话失败");
                }
                break;
            case R.id.tv_lianximendian:
                if (entity != null && !TextUtils.isEmpty(entity.getShop_phone())) {
                    startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + entity.getShop_phone())));
                } else {
                    ToastUtils.showToast("获取门店电话失败");
                }
                break;

            case R.id.ll_wuliu:
                ActivityLauncher.startActivity(PointsLogisticsActivity.class, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        intent.putExtra("order_id", order_id);
                        // O2O orders send an empty store_type, and all others send "2".
                        intent.putExtra("store_type", isO2O ? "" : "2");
                    }
                });
                break;

            //跳转到联系客服
            case R.id.img_customer:
                OrderDetailsActivity.goKf(this, 0, 0, customerServiceTitle, customerServiceSub_title
                        , customerServiceImg
                        , customerServicePrice, customerServiceAttr_two, customerServiceOrderNo, "订单客服");
                break;
            //刷新
            case R.id.img_refresh:
                if (isO2O)
                    presenter.detailsPresenter(order_id);
                else presenter.detailsPresenterB2C(order_id);
                break;
            case R.id.tv_state:
                // The express dialog is only used when tracking records exist. It is built once
                // and then reused, and the adapter is shared, so later calls to orderRecording
                // update its content.
                if (expressAdapter.getData().size() > 0) {
                    if (expressDialog == null) {
                        expressDialog = new BottomDialog(OrderDetailsActivity.this
                                , R.layout.order_details_express_dialog
                                , Gravity.BOTTOM);
                        View clExpress = expressDialog.findViewById(R.id.clExpress);
                        ViewGroup.LayoutParams layoutParams = clExpress.getLayoutParams();
                        // The dialog takes half the screen height, for example 960 px on a 1920 px
                        // screen.
                        layoutParams.height = ScreenUtils.getScreenHeight() / 2;
                        expressDialog.findViewById(R.id.ivClose).setOnClickListener(v -> {
                            expressDialog.dismiss();
                        });
                        RecyclerView rvExpress = expressDialog.findViewById(R.id.rvExpress);
                        rvExpress.setLayoutManager(new LinearLayoutManager(this));
                        rvExpress.setAdapter(expressAdapter);
                        // Jumps to the last tracking record.
                        rvExpress.scrollToPosition(expressAdapter.getData().size() - 1);
                    } else {
                        expressDialog.show();
                    }
                }
                break;
        }
    }

    @Override
    public void orderRecording(List<OrderRecordingBean> orderList) {
        expressAdapter.setNewData(orderList);
    }

    @Override
    public void orderReminders(OrderRemindersBean reminders) {
        if (reminders != null && reminders.getMsg() != null && !reminders.getMsg().isEmpty()) {
            ToastUtils.showToast(reminders.getMsg());
        }
    }

    //补充快递单号
    @Override
    public void fillExpressSn(Dialog d) {
        // The dialog that was passed in may already be closed, so it is only dismissed while it is
        // still showing.
        if (d != null && d.isShowing())
            d.dismiss();
        if (isO2O) presenter.detailsPresenter(order_id);
        else presenter.detailsPresenterB2C(order_id);
    }

    @Override
    public void getCoupons() {
        // The dialog is closed before the popups are requested again, so two copies are never
        // stacked.
        if (mainDialogJidan != null && mainDialogJidan.isShowing())
            mainDialogJidan.dismiss();
        presenter.popUps(order_id, isO2O, cp_id + "");
    }

    /**
     * Lists the orders that share a discount with this one. When source is 0 they must be
     * cancelled together; for any other value they must be paid together.
     */
    void dialogMerge(Activity activity, int source, String orderType, String order_id) {

        dialog = new BottomDialog(activity, R.style.AlertNoActionBar, R.layout.view_order_merge, Gravity.BOTTOM);
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });

        LinearLayout linearLayout = dialog.findViewById(R.id.linearLayout);

        TextView tv_title = dialog.findViewById(R.id.tv_title);

        TextView tv_title2 = dialog.findViewById(R.id.tv_title2);

        RecyclerView rcv_orders = dialog.findViewById(R.id.rcv_orders);

        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // The panel takes 70% of the display height, for example 1920 * 7 / 10 = 1344 px.
        layoutParams.height = activity.getWindowManager().getDefaultDisplay().getHeight() * 7 / 10;
        linearLayout.setLayoutParams(layoutParams);
        mergeAdapter = SlimAdapter.a(false).register(R.layout.item_order_merge, new SlimInjector<CombineOrderListEntity>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onInject(CombineOrderListEntity combine, IViewInjector injector) {
                injector.text(R.id.tv_store, "¥".isEmpty() ? null : combine.getShop_name());
                injector.text(R.id.tv_price, "¥" + combine.getMoney());
                injector.text(R.id.tv_quantity, "共" + combine.getGoodsNum() + "件");
                RecyclerView rcv_goods = injector.findViewById(R.id.rcv_goods);
                // With a single goods item the list is vertical and uses tv_name. With several
                // items it scrolls horizontally and uses tv_name2. The two name views are toggled
                // in opposite ways to match.
                boolean isSingle = combine.getList().size() == 1;

                if (isSingle)
                    rcv_goods.setLayoutManager(new LinearLayoutManager(activity));
                else
                    rcv_goods.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                // A new inner adapter is created on every bind, so a recycled row never keeps the
                // goods of a different order.
                SlimAdapter adapter = SlimAdapter.a(false).register(R.layout.item_order_merge2, new SlimInjector<CombineOrderListEntity.ListBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onInject(CombineOrderListEntity.ListBean goods, IViewInjector injector) {
                        if (isSingle) {
                            injector.c(R.id.tv_name);
                            injector.d(R.id.tv_name2);
                        } else {
                            injector.d(R.id.tv_name);
                            injector.c(R.id.tv_name2);

                        }
                        String name = goods.getGoods_name();
                        // Only the text between the first and second "]" is kept. For example,
                        // "[A]Tea" becomes "Tea", and "[A]b]c" becomes "b".
                        if (name.indexOf("]") != -1) {
                            name = name.split("]")[1];
                        }

                        injector.text(R.id.tv_name, name);
                        injector.text(R.id.tv_name2, name);

                        ImageView imageView = injector.findViewById(R.id.img_pic);
                        ImageOptions options = ImageOptions.fromUrl(StringUtils2.normalizeUrl(goods.getPic()));
                        options.placeholder(R.mipmap.zhanwei2);
                        ImageLoader2.load(activity, imageView, options);
                    }
                });
                rcv_goods.setAdapter(adapter);
                adapter.updateData(combine.getList());
            }
        });

        rcv_orders.setLayoutManager(new LinearLayoutManager(activity));
        rcv_orders.setAdapter(mergeAdapter);

        tv_title.setText(source== 0 ?"以下订单需一起取消":"以下订单需一起付款");
        tv_title2.setText(source== 0 ?"由于以下订单共享优惠，需要一起取消":"由于以下订单共享优惠，需要一起付款");
        tv_confirm.setText(source== 0 ?"取消订单":"去付款");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed before the next step, so it never stays behind the reason
                // dialog or the payment screen.
                dialog.dismiss();
                if (source == 0) {
                    dialogReason();
                } else {
                    // This passes the activity's own order_id field, not the method parameter of
                    // the same name. Request code 1 makes onActivityResult reload the details
                    // after payment.
                    startActivityForResult(new Intent(OrderDetailsActivity.this, MPayActivity.class)
                            .putExtra("orderID", OrderDetailsActivity.this.order_id)
                            .putExtra("orderType", orderType), 1);
                }
            }
        });
        // The combined order list is requested only after mergeAdapter has been assigned.
        combineOrderListPresenter.combineOrderList(order_id, isO2O);
    }
}
