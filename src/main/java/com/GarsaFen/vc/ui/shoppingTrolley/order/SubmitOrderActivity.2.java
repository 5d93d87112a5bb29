package com.GarsaFen.vc.ui.shoppingTrolley.order;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.GoodsListBean;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.IOrderInfoView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoPresenter;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ToastUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.c_2;

/**
 * 订单确认页面
 */

public class SubmitOrderActivity extends BaseActivity<OrderInfoPresenter> implements IOrderInfoView {
    private String couponsID;//优惠卷的id
    private String giftPackageId;//礼包id
    private String deliveryTime;//派送时间

    private String commodityInfo;

    private String addressID = CApp.cityName;
    /**
     * Only the exact value "1" selects the delivery request. Any other value uses pickup.
     */
    private String is_delivery = "1";//"1" 配送, 否则门店自提
    private String replaceGoods = "";//替代货品
    /**
     * "0" on the first submit. It becomes "1" only after the user chooses to continue ordering.
     */
    private String resubmit = "0";// "1" 表示确认继续下单

    private String use_point = "1";//使用积分
    private String use_bonus = "1";//是否使用代金券
    private SlimAdapter adapter;
    private BottomDialog dialog;

    private String separate_list;
    private String express_id;
    private String is_freight_insurance = "0";

    private boolean isO2O;
    private List<GoodsListBean> orderGoodsList = new ArrayList<>();

    private void dialogHint(List<GoodsListBean> orderGoodsNoList, final String message) {
        // The confirm handler writes quantities and the no-goods flag back into these beans.
        // demoGoodsList holds the same objects, so edits made in the dialog are seen here too.
        orderGoodsList = orderGoodsNoList;
        final List<GoodsListBean> demoGoodsList = new ArrayList<>();//缺货、库存不足或限购的商品list
        if (orderGoodsNoList != null && orderGoodsNoList.size() > 0) {
            for (GoodsListBean g : orderGoodsNoList) {
                // A row goes into the dialog unless it has stock, its quantity fits the inventory,
                // and either days is zero or less or its quantity is within overNmu. With
                // inventory 5, quantity 3, overNmu 2 and days 1, the row is listed as limited to
                // 2. With inventory 5, quantity 8 and days 0, it is listed as short and set to 5.
                if (!(g.getInventory() != 0 && (g.getDays() <= 0 || g.getQuantity() <= g.getOverNmu()) && g.getQuantity() <= g.getInventory())) {
                    demoGoodsList.add(g);
                }
            }
        }
        // Type2 0 means out of stock, 1 means short stock capped at inventory, and 2 means a
        // purchase limit capped at overNmu. The count no includes every row left with nothing
        // buyable.
        if (demoGoodsList.size() > 0) {
            int no = 0;
            for (GoodsListBean g : demoGoodsList) {
                if (g.getInventory() == 0) {
                    //down货
                    g.setType2(0);
                    no++;
                } else if (g.getDays() <= 0 || g.getQuantity() <= g.getOverNmu()) {
                    //库存不足
                    g.setType2(1);
                    g.setNumMax(g.getInventory());
                    g.setNumNow(g.getInventory());
                    if (g.getInventory() == 0) no++;
                } else {
                    //限制购买
                    g.setType2(2);
                    g.setNumMax(g.getOverNmu());
                    g.setNumNow(g.getOverNmu());
                    if (g.getOverNmu() == 0) no++;
                }
            }
            // The dialog and adapter are rebuilt on every call. Row click handlers use the adapter
            // field, which always points at the latest one.
            dialog = new BottomDialog(SubmitOrderActivity.this, R.style.AlertNoActionBar, R.layout.view_order_hint, Gravity.CENTER);
            adapter = SlimAdapter.a(false)
                    .a(R.layout.item_order_hint, new c_2<GoodsListBean>() {
                        @Override
                        public void onInject(final GoodsListBean data, net.idik.lib.slimadapter.d.b_2 holder) {
                            ImageView imgPic = (ImageView) holder.b(R.id.img_pic);
                            ImageOptions options = ImageOptions.of(StringUtils2.normalizeUrl(data.getImg()));
                            options.placeholder(R.mipmap.zhanwei2);
                            ImageLoader2.load(SubmitOrderActivity.this, imgPic, options);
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
                                // The minus click only lowers numNow above 1, so a count under 2
                                // gets the icon for the floor.
                                if (data.getNumNow() < 2) {
                                    holder.e(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian);
                                } else {
                                    holder.e(R.id.img_minus, R.mipmap.gouwuche_shuliang_jian_hei);
                                }
                                // For short-stock rows numNow can only rise up to inventory. The
                                // add icon changes once that ceiling is reached.
                                if (data.getNumNow() == data.getInventory()) {
                                    holder.e(R.id.img_add, R.mipmap.gouwuche_shuliang_jia_hui);
                                } else {
                                    holder.e(R.id.img_add, R.mipmap.gouwuche_shuliang_jia);
                                }
                                holder.a(R.id.img_minus, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (data.getNumNow() > 1) {
                                            data.setNumNow(data.getNumNow() - 1);
                                            // Rebinding through the adapter refreshes the quantity
                                            // text and the icons from numNow.
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                                holder.a(R.id.img_add, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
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
                                // For limited rows the ceiling is overNmu instead of inventory.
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
                                        if (data.getNumNow() < data.getOverNmu()) {
                                            data.setNumNow(data.getNumNow() + 1);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                            holder.a(R.id.et_quantity, data.getNumNow() + "");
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
            final TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            adapter.a(demoGoodsList);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) dialog.dismiss();
                }
            });
            // When every ordered item has nothing buyable, the confirm label changes. The click
            // handler then treats it as a return to the cart instead of a resubmit.
            if (orderGoodsNoList != null && orderGoodsNoList.size() == no) {
                tv_confirm.setText("返回购物车");
            }
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("确定".equals(tv_confirm.getText().toString())) {
                        // A gift package is dropped whenever the order is resubmitted with
                        // adjusted quantities.
                        if (!TextUtils.isEmpty(giftPackageId)) {
                            giftPackageId = "";
                        }
                        if (orderGoodsList != null && orderGoodsList.size() > 0) {
                            for (int i = orderGoodsList.size() - 1; i >= 0; i--) {
                                for (GoodsListBean g : demoGoodsList) {
                                    // Each dialog row is matched to the order by goodsId. Every
                                    // order entry with the same id gets the row's outcome.
                                    if (g.getGoodsId().equals(orderGoodsList.get(i).getGoodsId())) {
                                        if (g.getType2() == 0) {
                                            orderGoodsList.get(i).setNoGoods(true);
                                        } else {
                                            orderGoodsList.get(i).setQuantity(g.getNumNow());
                                        }
                                    }
                                }
                            }
                            // Out-of-stock entries are left out of the request. The rest are sent
                            // with their adjusted quantity as a string.
                            List<commodityInfo> na = new ArrayList<>();
                            for (GoodsListBean g : orderGoodsList) {
                                if (!g.isNoGoods()) {
                                    commodityInfo n = new commodityInfo();
                                    n.setCommodityID(g.getGoodsId());
                                    n.setCommodityQuantity(g.getQuantity() + "");
                                    na.add(n);
                                }
                            }
                            // This overwrites the commodityInfo field, so later submits send the
                            // trimmed list.
                            commodityInfo = JsonUtils.toJson(na);
                            // O2O orders pick delivery or pickup by is_delivery "1". Other orders
                            // go through preOrder with the express and insurance fields.
                            if (isO2O) {
                                if ("1".equals(is_delivery)) {
                                    presenter.preOrderInfoDelivery(couponsID, commodityInfo, giftPackageId, addressID, replaceGoods, use_point, use_bonus, deliveryTime);
                                } else {
                                    presenter.preOrderInfoPickup(couponsID, commodityInfo, giftPackageId, separate_list, replaceGoods, use_point, use_bonus);
                                }
                            } else {
                                presenter.preOrder(couponsID, commodityInfo, addressID, express_id, is_freight_insurance, giftPackageId, replaceGoods, use_bonus);
                            }
                        } else {
                            ActivityLauncher.startActivity(MainActivity.class);
                            org.greenrobot.eventbus.c_2.d().b("goCar");
                            finish();
                        }
                        if (dialog != null) dialog.dismiss();
                    } else {
                        ActivityLauncher.startActivity(MainActivity.class);
                        org.greenrobot.eventbus.c_2.d().b("goCar");
                        finish();
                    }
                }
            });
        } else {
            // When no row needs adjusting, a non-empty message from the server lets the user
            // confirm. "继续下单" sets resubmit to "1" and submits again by the matching O2O or B2C
            // path. With no message, the page shows an error and closes.
            if (!TextUtils.isEmpty(message)) {
                final ConfirmDialog confirm = new ConfirmDialog(SubmitOrderActivity.this);
                confirm.setTitle(message);
                confirm.setNoOnClickListener("取消", new ConfirmDialog.OnNoClickListener() {
                    @Override
                    public void noOnClick() {
                        confirm.dismiss();
                    }
                });
                confirm.setYesOnClickListener("继续下单", new ConfirmDialog.OnYesClickListener() {
                    @Override
                    public void yesOnClick() {
                        confirm.dismiss();
                        // This must be set before the resubmit call so the request carries the
                        // user's confirmation.
                        resubmit = "1";
                        if (isO2O) {
                            subOrder();
                        } else {
                            subOrderB2C();
                        }
                    }
                });
                confirm.show();
            } else {
                ToastUtils.showToast("系统错误，请重新提交订单");
                finish();
            }
        }
    }

}
