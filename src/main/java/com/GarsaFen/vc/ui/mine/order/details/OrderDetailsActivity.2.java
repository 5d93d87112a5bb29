package com.GarsaFen.vc.ui.mine.order.details;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterView;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.order.ICombineOrderListView;
import com.GarsaFen.vc.ui.mine.order.reason.IReasonView;
import com.GarsaFen.vc.ui.mine.order.reason.ReasonPresenter;
import com.GarsaFen.vc.ui.mine.setting.get_phone.IGetPhoneView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.GoodsListBean;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Order details screen. It also serves as the view for the reason, coupon, phone and
 * combined-order callbacks.
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements IOrderDetailsView, IReasonView,
        CouponsCenterView, IGetPhoneView, ICombineOrderListView {
    /**
     * Id of the shown order, sent with the cancel-reason request and the express number.
     */
    private String order_id;


    ReasonPresenter reasonPresenter = new ReasonPresenter(this);
    private int states;
    SlimAdapter adapter;
    private BottomDialog dialog;
    /**
     * Passed on when the adjusted items are added to the cart.
     */
    private String goods_type;
    boolean b = true;
    boolean c = true;

    /**
     * Lists the order items that can't be bought at the ordered quantity and lets the user adjust
     * them before adding the rest to the cart. If no item is affected, no dialog appears. An empty
     * or null order list only shows a toast.
     */
    private void dialogHint(final List<GoodsListBean> goodsList, final List<commodityInfo> orderGoodsList) {
        if (orderGoodsList == null || orderGoodsList.size() == 0) {
            ToastUtils.showToast("订单商品不存在，请刷新页面");
            return;
        }
        final List<GoodsListBean> list = new ArrayList<>();
        for (GoodsListBean bean : goodsList) {
            // An item needs the hint when it is out of stock, when it has a day limit (getDays() >
            // 0) and the ordered quantity exceeds getOverNmu(), or when the quantity exceeds
            // stock.
            if (bean.getInventory() == 0 || (bean.getDays() > 0 && bean.getQuantity() > bean.getOverNmu()) || bean.getQuantity() > bean.getInventory()) {
                list.add(bean);
            }
        }
        if (list.size() > 0) {
            int count = 0;
            for (GoodsListBean bean : list) {
                // The order of checks decides the type: zero stock wins over the limit, and the
                // limit wins over plain shortage. Type 0 items cannot be bought and are counted
                // toward the all-unavailable title.
                if (bean.getInventory() == 0) {
                    bean.setType2(0);
                    count++;
                } else if (bean.getDays() > 0 && bean.getQuantity() > bean.getOverNmu()) {
                    bean.setType2(2);
                    bean.setNumMax(bean.getOverNmu());
                    bean.setNumNow(bean.getOverNmu());
                    if (bean.getOverNmu()==0)
                        count++;
                } else {
                    bean.setType2(1);
                    bean.setNumMax(bean.getInventory());
                    bean.setNumNow(bean.getInventory());
                    if (bean.getInventory()==0)
                        count++;
                }
            }
            dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_order_hint, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            adapter = SlimAdapter.a(false).a(R.layout.item_order_hint, new SlimInjector<GoodsListBean>() {
                @Override
                public void onInject(final GoodsListBean data, IViewInjector holder) {
                    OrderDetailsActivity activity = OrderDetailsActivity.this;
                    ImageView imgPic = (ImageView) holder.b(R.id.img_pic);
                    ImageOptions options = ImageOptions.create(StringUtils2.normalizeUrl(data.getImg()));
                    options.placeholder(R.mipmap.zhanwei2);
                    ImageLoader2.load(activity, imgPic, options);
                    holder.a(R.id.tv_title, data.getTitle());
                    if (data.getType2() == 0) {
                        holder.d(R.id.img_no);
                        holder.c(R.id.tv_explain);
                        holder.c(R.id.ll_num);
                        holder.d(R.id.tv_title, Color.parseColor("#ACACAC"));
                    } else if (data.getType2() == 1) {
                        holder.c(R.id.img_no);
                        holder.c(R.id.tv_explain);
                        holder.d(R.id.ll_num);
                        holder.d(R.id.tv_title, Color.parseColor("#ACACAC"));
                        if (data.getNumNow() < 2) {
                            holder.e(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian);
                        } else {
                            holder.e(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian_hei);
                        }
                        if (data.getNumNow() == data.getInventory()) {
                            holder.e(R.id.img_add, R.mipmap.gouwuche_shuliang_jia_hui);
                        } else {
                            holder.e(R.id.img_add, R.mipmap.gouwuche_shuliang_jia);
                        }
                        holder.a(R.id.img_minus, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The stepper never goes below 1, so this button never reduces a
                                // kept item to zero.
                                if (data.getNumNow() > 1) {
                                    data.setNumNow(data.getNumNow() - 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        holder.a(R.id.img_add, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // For type 1 the upper bound is the stock.
                                if (data.getNumNow() < data.getInventory()) {
                                    data.setNumNow(data.getNumNow() + 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    } else {
                        holder.c(R.id.img_no);
                        holder.d(R.id.ll_num);
                        holder.d(R.id.tv_title, Color.parseColor("#2E2E2D"));
                        if (TextUtils.isEmpty(data.getDesc())) {
                            holder.c(R.id.tv_explain);
                        } else {
                            holder.d(R.id.tv_explain);
                            holder.a(R.id.tv_explain, data.getDesc());
                        }
                        if (data.getNumNow() < 2) {
                            holder.e(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian);
                        } else {
                            holder.e(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian_hei);
                        }
                        if (data.getNumNow() == data.getOverNmu()) {
                            holder.e(R.id.img_add, R.mipmap.gouwuche_shuliang_jia_hui);
                        } else {
                            holder.e(R.id.img_add, R.mipmap.gouwuche_shuliang_jia);
                        }
                        holder.a(R.id.img_minus, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getNumNow() > 1) {
                                    data.setNumNow(data.getNumNow() - 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        holder.a(R.id.img_add, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // For type 2 the upper bound is the remaining limit instead of the
                                // stock.
                                if (data.getNumNow() < data.getOverNmu()) {
                                    data.setNumNow(data.getNumNow() + 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                    holder.a(R.id.et_quantity, "" + data.getNumNow());
                    holder.a(R.id.et_quantity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            modificationNum2(data);
                        }
                    });
                }
            });

            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearLayout);
            TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
            TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            adapter.a(list);


            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel reads the dialog field, which dialogReason also assigns, so it closes
                    // whichever dialog was created last.
                    if (dialog != null)
                        dialog.dismiss();
                }
            });
            // When every order item was counted as unavailable, the title says nothing can be
            // bought instead of asking whether to continue.
            if (orderGoodsList.size()==count){
                tv_title.setText("订单商品无货，请选购其他商品");
            }else {
                tv_title.setText("如下商品库存不足，是否继续购买");
            }

            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each order item takes the result of the hint item with the same goods id.
                    // Order items with no matching hint item keep their quantity.
                    for (int x = orderGoodsList.size() - 1; x >= 0; x--) {
                        for (GoodsListBean bean : list) {
                            if (bean.getGoodsId().equals(orderGoodsList.get(x).getCommodityID())) {
                                if (bean.getType2() == 0) {
                                    orderGoodsList.get(x).setNoGoods(true);
                                } else {
                                    orderGoodsList.get(x).setCommodityQuantity(bean.getNumNow() + "");
                                }
                            }
                        }
                    }

                    // Only items not marked as out of stock go to the cart. If none remain,
                    // nothing is sent and the dialog just closes.
                    List<commodityInfo> list = new ArrayList<>();
                    for (commodityInfo info : orderGoodsList) {
                        if (!info.isNoGoods()) {//筛选无货的商品
                            commodityInfo commodityInfo = new commodityInfo();
                            commodityInfo.setCommodityID(info.getCommodityID());
                            commodityInfo.setCommodityQuantity(info.getCommodityQuantity() + "");
                            list.add(commodityInfo);
                        }
                    }

                    if (dialog != null)
                        dialog.dismiss();
                    if (list.size() > 0) {
                        presenter.AddtoShoppingCartPresenter(JsonUtils.toJson(list), "1", goods_type, list);
                    }
                }
            });

        }
    }

    private void dialogReason() {
        dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.view_order_cancel_order_list, Gravity.BOTTOM);
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // Multiplying before dividing keeps the fraction under integer division. A 1920 px display
        // gives 1920 * 4 / 5 = 1536, whereas 4 / 5 alone would be 0.
        layoutParams.height = getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
        linearLayout.setLayoutParams(layoutParams);
        // The reasons list is requested only after the dialog is built, using this order's id and
        // state.
        reasonPresenter.cancelListPresenter(order_id, "", states);
    }


    /**
     * 物流单号
     */
    private void dialogYundanhao() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_integral_order_details_yundanhao, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(inflate).create();
        Button btn_quxiao = (Button) inflate.findViewById(R.id.btn_quxiao);
        Button btn_queren = (Button) inflate.findViewById(R.id.btn_queren);
        final EditText et_code = (EditText) inflate.findViewById(R.id.et_code);
        // Outside taps don't dismiss the dialog, so the input is discarded only through the cancel
        // button.
        dialog.setCanceledOnTouchOutside(false);
        btn_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = et_code.getText().toString();
                // Empty input shows a hint and leaves the dialog open. Otherwise the number and
                // the dialog are handed to the presenter.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showToast("请输入快递单号");
                } else
                    presenter.fillExpressSn(order_id, s, dialog);
            }
        });
        dialog.show();
    }


    /**
     * Opens the file in an external viewer as a Word document. If no app can handle it, a toast is
     * shown instead.
     */
    private void doOpenWord(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        if (Build.VERSION.SDK_INT > 23) {
            uri = FileProvider.getUriForFile(this, "com.GarsaFen.vc.fileProvider2", file);//Android 7.0及以上需通过FileProvider获取Uri
        } else {
            uri = Uri.fromFile(file);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.setDataAndType(uri, "application/msword");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("请下载pdf软件查看");
        }
        // The loading indicator is dismissed whether or not a viewer was found.
        dismissLoading();
    }

    /**
     * Never returns null; a missing id becomes an empty string.
     */
    public static String getAndroidID() {
        String ANDROID_ID = Settings.Secure.getString(CApp.getInstance2().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (ANDROID_ID == null) {
            ANDROID_ID = "";
        }
        return ANDROID_ID;
    }

    /**
     * time is in seconds; 90 becomes 90000 ms. The date is formatted in the default time zone. A
     * new formatter per call keeps this static method usable from any thread, since
     * SimpleDateFormat is not thread-safe.
     */
    public static String getDateToString(long time, String dateFormat) {
        Date d = new Date(time * 1000L);
        SimpleDateFormat sf = new SimpleDateFormat(dateFormat);
        return sf.format(d);
    }



}
