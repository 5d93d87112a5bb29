package com.GarsaFen.vc.ui.mine.order.details;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.activitys.shareFree.ShareFreeActivity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterPresenter;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterView;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.MainDialog;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.PopUpWindowsEntity;
import com.GarsaFen.vc.ui.mainfragment.shoppingTrolley.commodityInfo;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.order.ICombineOrderListView;
import com.GarsaFen.vc.ui.mine.order.list.BuyAgain;
import com.GarsaFen.vc.ui.mine.order.reason.IReasonView;
import com.GarsaFen.vc.ui.mine.setting.get_phone.IGetPhoneView;
import com.GarsaFen.vc.ui.shoppingTrolley.ShoppingTrolleyActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.GoodsListBean;
import com.alibaba.fastjson.JSON;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.model.entity.CardInfo;
import com.moor.imkf.model.entity.NewCardInfo;
import com.moor.imkf.model.entity.NewCardInfoAttrs;
import com.moor.imkf.requesturl.RequestUrl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;

/*
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements IOrderDetailsView, IReasonView
        , CouponsCenterView, IGetPhoneView, ICombineOrderListView {
    @BindView(R.id.chufang_top2)
    LinearLayout chufangTop2;
    @BindView(R.id.xian2)
    View xian2;
    @BindView(R.id.yuan3)
    View yuan3;
    @BindView(R.id.chufang_top3)
    LinearLayout chufangTop3;
    @BindView(R.id.ll_chufang_buzhou)
    LinearLayout ll_chufang_buzhou;
    @BindView(R.id.tv_buzhou3)
    TextView tvBuzhou3;
    @BindView(R.id.tv_cf_shuoming)
    TextView tvCfShuoming;
    @BindView(R.id.tv_buzhou4)
    TextView tvBuzhou4;
    @BindView(R.id.chufang_top_text)
    TextView chufangTopText;
    SlimAdapter adapter;
    private OrderDetailsEntity entity;
    Handler dingshiHandler = new Handler();
    Handler handler3 = new Handler();
    long shenfang_time;
    private int states;
    private boolean isO2O;
    private int cfIndex;
    private boolean isShowCF;
    boolean isDS;

    public static void goKf(Activity activity, int sourcerType, int sourceId, String title, String sub_title, String img_url
            , String price, String other_title_two, String other_title_one, String umLabel) {
        KfStartHelper kfStartHelper = new KfStartHelper(activity);
        RequestUrl.setRequestBasic(2);
        // sourcerType 1 attaches a CardInfo, and 0 attaches a NewCardInfo labelled with the order
        // number. Any other value attaches no card.
        if (sourcerType == 1) {
            kfStartHelper.setCard(new CardInfo(img_url, title, sub_title, price, ""));
        } else if (sourcerType == 0) {
            NewCardInfoAttrs p1 = new NewCardInfoAttrs();
            p1.setColor("#000000").setContent(other_title_two);
            kfStartHelper.setNewCardInfo(
                    new NewCardInfo.Builder()
                            .setTitle(title)//商品标题
                            .setSub_title(sub_title)//商品副标题（可空）
                            .setImg(img_url)//商品图片地址
                            .setAttr_one(null)//商品属性1（可空）
                            .setAttr_two(p1)//商品属性2（可空）
                            .setPrice(price)//价格
                            .setOther_title_one("订单号：" + other_title_one)//其他属性1，（角标）
                            .setOther_title_two("")//其他属性2，（角标）
                            .setOther_title_three("")//其他属性3，（角标）
                            .setTarget("")//点击客户端的跳转地址，（可空）
                            .setTags(null).build());
        }

        // A non-empty token counts as logged in, and then the mobile number is passed. Without a
        // token the visitor label and getAndroidID are used instead.
        if (!TextUtils.isEmpty(SpUtils.getString3(R.string.token))) {
            //已登录时以手机号作为用户标识
            kfStartHelper.a("YOUR_KF_ACCESS_ID", "[安卓]" + CApp.cityText + "-" + SpUtils.getString3(R.string.mobile_num)
                    , SpUtils.getString3(R.string.mobile_num), sourceId);
        } else {
            kfStartHelper.a("YOUR_KF_ACCESS_ID", "[安卓]" + CApp.cityText + "-访客"
                    , getAndroidID(), sourceId);
        }
        // The click event is logged only when a label is given.
        if (!TextUtils.isEmpty(umLabel)) {
            LoginActivity.umEventLabel(activity, "customer_ervice_click", umLabel);
        }

    }

    /**
     * 修改数量
     */
    private void modificationNum2(GoodsListBean data) {
        // 创建自定义输入框
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.loading_dialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.view_shopping_trolleycompile_num, null);
        AlertDialog alertDialog = builder.create();
        Dialog dialog = alertDialog;
        alertDialog.setView(view);
        // 点击外部不关闭
        dialog.setCanceledOnTouchOutside(false);
        // 点击back按钮可关闭
        dialog.setCancelable(true);
        dialog.show();

        LinearLayout ll_minus = view.findViewById(R.id.ll_minus);
        LinearLayout ll_add = view.findViewById(R.id.ll_add);
        EditText et_quantity = view.findViewById(R.id.et_quantity);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        ImageView img_minus = view.findViewById(R.id.img_minus);
        ImageView img_add = view.findViewById(R.id.img_add);

        // 添加文本变化监听
        et_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    // Only the exact text "0" is turned into "1", which keeps the lower bound at
                    // 1.
                    if ("0".equals(editable.toString())) {
                        et_quantity.setText("1");
                    } else {
                        // Values above getNumMax are rewritten to the maximum. Each setText runs
                        // this watcher again, so the icons are updated on that second pass. With a
                        // maximum of 5, typing 9 becomes "5" and the plus icon then turns grey.
                        if (Integer.parseInt(editable.toString()) > data.getNumMax()) {
                            et_quantity.setText(data.getNumMax() + "");
                        } else {
                            if ("1".equals(editable.toString())) {
                                img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                            } else {
                                img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hei);
                            }
                            if (Integer.parseInt(editable.toString()) == data.getNumMax()) {
                                img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                            } else {
                                img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hei);
                            }
                        }
                    }
                    //控制光标
                    et_quantity.setSelection(et_quantity.getText().toString().length());
                } else {
                    // Empty text greys out both buttons. The minus, plus and confirm handlers also
                    // do nothing while the field is empty.
                    img_minus.setImageResource(R.mipmap.xiugaishuliang_jian_hui);
                    img_add.setImageResource(R.mipmap.xiugaishuliang_jia_hui);
                }
            }
        });
        //减少
        ll_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    // Minus stops at 1, and plus stops at getNumMax, so the buttons stay within 1
                    // to getNumMax.
                    if (!"1".equals(et_quantity.getText().toString())) {
                        et_quantity.setText(Integer.parseInt(et_quantity.getText().toString()) - 1 + "");
                    }
                }
            }
        });
        //添加
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    if (Integer.parseInt(et_quantity.getText().toString()) != data.getNumMax()) {
                        et_quantity.setText(Integer.parseInt(et_quantity.getText().toString()) + 1 + "");
                    }
                }
            }
        });
        //初始化
        et_quantity.setText(data.getNumNow() + "");
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //确定
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(et_quantity.getText().toString())) {
                    //修改商品数量
                    data.setNumNow(Integer.parseInt(et_quantity.getText().toString()));
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            }
        });
    }

    private void setCF() {
        if (isShowCF) {
            //显示步骤
            ll_chufang_buzhou.setVisibility(View.VISIBLE);
            tvBuzhou4.setText(isO2O ? "门店发货" : "药房发货");
            // When cfIndex is 1, step 3 is greyed and the label sits under step 2. Any other index
            // colours step 3 red and puts the label under step 3.
            if (cfIndex == 1) {
                tvCfShuoming.setText("政策规定，购买处方药需开具处方，医生正在查看您的用药信息并开具处方。如有疑问会与您沟通，请耐心等待");
                tvBuzhou3.setTextColor(Color.parseColor("#717171"));
                xian2.setBackgroundColor(Color.parseColor("#EBEBEB"));
                yuan3.setBackgroundResource(R.drawable.huidian);
                // chufangTopText is one view that moves between chufangTop2 and chufangTop3. Both
                // containers are emptied first because a view can have only one parent.
                chufangTop2.removeAllViews();
                chufangTop3.removeAllViews();
                chufangTop2.addView(chufangTopText);


            } else {
                tvCfShuoming.setText("为保障用药安全，专业药师正在仔细审核您的处方。层层把关为您健康，请耐心等待。");
                tvBuzhou3.setTextColor(Color.parseColor("#ff2a2a2a"));
                xian2.setBackgroundColor(Color.parseColor("#E93D26"));
                yuan3.setBackgroundResource(R.drawable.hongdian);
                chufangTop2.removeAllViews();
                chufangTop3.removeAllViews();
                chufangTop3.addView(chufangTopText);
            }
        } else {
            //隐藏步骤
            ll_chufang_buzhou.setVisibility(View.GONE);
        }
    }

    private void showCF() {
        // The steps are shown only when cfIndex is not -1 and states is 2. Otherwise the 30-second
        // dingshiRunnable post is cancelled.
        if (cfIndex == -1 || states != 2) {
            isShowCF = false;
            dingshiHandler.removeCallbacks(dingshiRunnable);
        } else {
            isShowCF = true;
            //申方处理时间
            if (shenfang_time > 0) {
                //还要显示申方时间
                String[] shenfang_time_s = ShareFreeActivity.formatLongToTimeStr2(shenfang_time).split(":");
                chufangTopText.setText("预计剩余" + shenfang_time_s[0] + ":" + shenfang_time_s[1]);
                // Pending ticks are removed before posting so repeated showCF calls do not stack
                // countdowns.
                handler3.removeCallbacks(update_thread3);
                //1秒后执行倒计时
                handler3.postDelayed(update_thread3, 1000);
            } else {
                chufangTopText.setText(cfIndex == 1 ? "医生正在开方" : "药师正在审方");
            }
            // dingshiRunnable is posted again after 30 seconds unless isDS is set.
            if (!isDS) {
                dingshiHandler.postDelayed(dingshiRunnable, 30000);
            }

        }
        // This runs in both branches, so the step views always follow isShowCF.
        setCF();
    }

    /**
     * Reads the cached popup list and acts only on the first entry with trigger_type 4. Type 2
     * opens the coupon presenter, and any other type opens MainDialog. A missing or empty list
     * shows nothing.
     */
    private void showDialog() {
        String popUpWindowsEntities = SpUtils.getString4("popUpWindowsEntities");
        List<PopUpWindowsEntity> popUpWindowsEntities2 = JSON.parseArray(popUpWindowsEntities, PopUpWindowsEntity.class);
        if (popUpWindowsEntities2 != null && popUpWindowsEntities2.size() > 0) {
            for (PopUpWindowsEntity entity : popUpWindowsEntities2) {
                if (entity.getTrigger_type() == 4) {
                    //订单详情
                    if (entity.getType() == 2) {
                        //优惠券弹窗
                        new CouponsCenterPresenter(this).couponsCenter(entity.getValue(), entity);
                        break;
                    } else {
                        //系统指定弹窗
                        new MainDialog(this, entity, new ArrayList<>());
                        break;
                    }
                }
            }
        }

    }

    /**
     * Same as showDialog, but it matches trigger_type 5.
     */
    private void showDialog2() {
        String popUpWindowsEntities = SpUtils.getString4("popUpWindowsEntities");
        List<PopUpWindowsEntity> popUpWindowsEntities2 = JSON.parseArray(popUpWindowsEntities, PopUpWindowsEntity.class);
        if (popUpWindowsEntities2 != null && popUpWindowsEntities2.size() > 0) {
            for (PopUpWindowsEntity entity : popUpWindowsEntities2) {
                if (entity.getTrigger_type() == 5) {
                    if (entity.getType() == 2) {
                        //优惠券弹窗
                        new CouponsCenterPresenter(this).couponsCenter(entity.getValue(), entity);
                        break;
                    } else {
                        //系统指定弹窗
                        new MainDialog(this, entity, new ArrayList<>());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void AddtoShoppingCart(BuyAgain data, List<commodityInfo> commodityInfo) {
        // If the reply lists goods, dialogHint is shown and there is no navigation from here.
        // Otherwise one event is logged per commodity, and the shopping cart is opened.
        if (data != null && data.getGoodsList() != null && data.getGoodsList().size() > 0) {
            //弹出提示
            dialogHint(data.getGoodsList(), commodityInfo);
        } else {
            LoginActivity.umEventLabel(this, "Once_again_buy_click", "订单详情");
            if (commodityInfo != null && commodityInfo.size() > 0) {
                for (commodityInfo info : commodityInfo) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("goodsID", info.getCommodityID());
                    map.put("goodsName", info.getGoddsName());
                    // The event name depends on isO2O, so O2O and B2C reorders are counted apart.
                    LoginActivity.umEvent(this, isO2O ? "Once_again_buy_goods" : "Once_again_buy_B2Cgoods", map);
                }
            }
            startActivity(new Intent(this, ShoppingTrolleyActivity.class));
        }
    }

    @Override
    public void AddtoShoppingCart2() {
        ToastUtils.showToast("添加成功");
    }
}
