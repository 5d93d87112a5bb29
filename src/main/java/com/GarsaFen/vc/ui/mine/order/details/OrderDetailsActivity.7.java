package com.GarsaFen.vc.ui.mine.order.details;

import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.activitys.shareFree.ShareFreeActivity;
import com.GarsaFen.vc.ui.mainactivity.popUpWindows.CouponsCenterView;
import com.GarsaFen.vc.ui.mine.order.ICombineOrderListView;
import com.GarsaFen.vc.ui.mine.order.reason.IReasonView;
import com.GarsaFen.vc.ui.mine.setting.get_phone.IGetPhoneView;
import com.GarsaFen.vc.ui.product.details.BigImgDisplayActivity;
import com.GarsaFen.vc.views.MoveView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.c_2;

/**
 * Shows one order's details. The B2C path fills status text, action buttons, grouped goods,
 * discounts and payment rows from OrderDetailsB2CEntity.
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements IOrderDetailsView, IReasonView, CouponsCenterView, IGetPhoneView, ICombineOrderListView {
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;//订单号
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;//下单时间
    @BindView(R.id.ll_payment)
    LinearLayout llPayment;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;//支付方式
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;//发票
    @BindView(R.id.ll_youhui)
    LinearLayout llYouhui;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.top_button)
    EasyRecyclerView topButton;
    @BindView(R.id.list_money)
    EasyRecyclerView listMoney;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_business_content)
    TextView tvBusinessContent;
    @BindView(R.id.tv_tuihuo_name)
    TextView tv_tuihuo_name;
    @BindView(R.id.tv_tuihuo_address)
    TextView tv_tuihuo_address;
    @BindView(R.id.tv_tuihuo_phone)
    TextView tv_tuihuo_phone;
    @BindView(R.id.tv_dizhi_name)
    TextView tvDizhiName;//地址
    @BindView(R.id.tv_dizhi_phone)
    TextView tvDizhiPhone;//电话
    @BindView(R.id.tv_dizhi_address)
    TextView tvDizhiAddress;
    @BindView(R.id.tv_wuliu_time)
    TextView tvWuliuTime;
    @BindView(R.id.tv_wuliu_content)
    TextView tvWuliuContent;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;//物流管理
    @BindView(R.id.zhongjiang)
    LinearLayout zhongjiang;//中奖
    @BindView(R.id.ll_distribution)
    LinearLayout llDistribution;
    @BindView(R.id.ll_wuliu_and_dizhi)
    LinearLayout llWuliuAndDizhi;
    @BindView(R.id.ll_youhui2)
    LinearLayout llYouhui2;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_h)
    TextView tvRemainingTime;
    @BindView(R.id.tv_m)
    TextView tvRemainingTime2;
    @BindView(R.id.tv_s)
    TextView tvRemainingTime3;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SlimAdapter topButtonAdapter;
    private SlimAdapter moneyAdapter;
    @BindView(R.id.btn_go_free)
    MoveView btn_go_free;

    @BindView(R.id.img_customer)
    ImageView img_customer;
    private String order_id;

    @BindView(R.id.tv_peisongfei)
    TextView tvPeisongfei;
    @BindView(R.id.tv_tv_peisongfei_title)
    TextView tv_tv_peisongfei_title;
    private String customerServiceOrderNo;
    private String customerServiceImg;
    private String customerServiceTitle;
    private String customerServiceSub_title;
    private String customerServicePrice;
    private String customerServiceAttr_two;
    private OrderDetailsB2CEntity entity2;
    private boolean isO2O;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;

    //配送费
    @BindView(R.id.ll_peisongfei)
    LinearLayout ll_peisongfei;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Order status from the last details, used to pick the status text and buttons.
     */
    private int states;

    //客服联系门店
    @BindView(R.id.ll_kefu_mendian)
    LinearLayout ll_kefu_mendian;

    /**
     * Remaining time from the last B2C details, shown as a countdown while positive.
     */
    long endTimeRemain;

    //处方信息
    @BindView(R.id.ll_wenzhenxinxi)
    LinearLayout ll_wenzhenxinxi;
    //售后驳回
    @BindView(R.id.img_shouhoubohui)
    ImageView imgShouhoubohui;

    @BindView(R.id.ll_tuihuodizhi) LinearLayout ll_tuihuodizhi;//退货地址
    Handler handler = new Handler();
    private SlimAdapter adapterCommodity;//商品列表
    long cp_id;
    long shenfang_time;//开方时间
    /**
     * Prescription status from the last details; in state 2 it picks the waiting text.
     */
    private int cfIndex;

    /**
     * 展示数据
     *
     */
    @Override
    public void detailsViewB2C(OrderDetailsB2CEntity entity) {

        // The B2C layout hides the map, delivery and store-contact blocks and shows the
        // logistics/address block. This runs even when the entity is null.
        rlMap.setVisibility(View.GONE);
        llDistribution.setVisibility(View.GONE);
        ll_kefu_mendian.setVisibility(View.GONE);
        llWuliuAndDizhi.setVisibility(View.VISIBLE);
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.g()) {
                smartRefreshLayout.d();
            }
        }
        if (entity != null) {
            // Kept for later use outside this method.
            entity2 = entity;
            states = entity.getStatus();
            cp_id = entity.getCp_id();
            // The coupon popup request goes out as soon as data arrives. cp_id is sent as its
            // decimal string.
            presenter.popUps(order_id, isO2O, cp_id+"");  //优惠券
            cfIndex = entity.getPrescribe_status();
            shenfang_time = entity.getPrescribe_time();
            showCF();
            img_customer.setVisibility(View.VISIBLE);
            if (ll_content.getVisibility() == View.GONE)
                ll_content.setVisibility(View.VISIBLE);

            //配送费
            {
                // The freight row is shown only when the server sends a non-empty freight value.
                if (TextUtils.isEmpty(entity.getFreight())) {
                    ll_peisongfei.setVisibility(View.GONE);
                } else {
                    ll_peisongfei.setVisibility(View.VISIBLE);
                    tv_tv_peisongfei_title.setText("运费");
                    tvPeisongfei.setText("¥" + entity.getFreight());
                }
                /*退货地址*/
                if(entity.getReturnInfo()!=null && entity.getReturnInfo().getUser()!=null){
                    ll_tuihuodizhi.setVisibility(View.VISIBLE);
                    tv_tuihuo_name.setText(entity.getReturnInfo().getUser());
                    tv_tuihuo_phone.setText(entity.getReturnInfo().getTel());
                    tv_tuihuo_address.setText(entity.getReturnInfo().getAddress());
                }else{
                    ll_tuihuodizhi.setVisibility(View.GONE);
                }
            }
            List<TopButtonEntity> list = new ArrayList<>();
            if (list.size() > 0) {
                list.clear();
            }

            //处方信息显示
            {
                if (TextUtils.isEmpty(entity.getRp_url())) {
                    ll_wenzhenxinxi.setVisibility(View.GONE);
                } else {
                    ll_wenzhenxinxi.setVisibility(View.VISIBLE);
                    // Final so the click listener can capture it. It holds a single image, opened
                    // at index 0.
                    final ArrayList<String> data = new ArrayList<>();
                    data.add(StringUtils2.normalizeUrl(entity.getRp_url()));
                    ll_wenzhenxinxi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //查看大图
                            BigImgDisplayActivity.startUp(data, 0);
                        }
                    });
                }
            }

            //物流
            {
                // Only the first logistics entry is shown.
                if (entity.getExpreList() != null && entity.getExpreList().size() != 0) {
                    llWuliu.setVisibility(View.VISIBLE);
                    tvWuliuContent.setText(entity.getExpreList().get(0).getContent());
                    tvWuliuTime.setText(entity.getExpreList().get(0).getTime());
                } else {
                    llWuliu.setVisibility(View.GONE);
                }
            }

            //地址
            {
                tvDizhiName.setText(entity.getName());//地址
                tvDizhiPhone.setText(entity.getContact());
                tvDizhiAddress.setText(entity.getDetailedAddress());
            }

            {
                zhongjiang.setVisibility(View.GONE);
                // Stored so the countdown can keep decrementing the remaining time after this
                // call.
                endTimeRemain = entity.getRemaining_time();

                if (entity.getRemaining_time() > 0) {
                    btn_go_free.setVisibility(View.VISIBLE);
                    String remainingTime = ShareFreeActivity.formatLongToTimeStr(endTimeRemain);
                    // Indices 0 to 2 require the formatted time to contain at least two colons.
                    tvRemainingTime.setText(remainingTime.split(":")[0]);
                    tvRemainingTime2.setText(remainingTime.split(":")[1]);
                    tvRemainingTime3.setText(remainingTime.split(":")[2]);
                    //调用倒计时
                    handler.removeCallbacks(update_thread);
                    handler.postDelayed(update_thread, 1000);
                } else {
                    btn_go_free.setVisibility(View.GONE);
                }

                // These resets must come before the status block. States 3 and 9 re-show the image
                // and turn the text red, and every other state relies on this grey-free default.
                imgShouhoubohui.setVisibility(View.GONE);
                tvBusinessContent.setTextColor(Color.parseColor("#000000"));
                // Falls back to the default thanks message when the server message is empty.
                tvBusinessContent.setText(TextUtils.isEmpty(entity.getMsg()) ? "感谢您对示例商城的信任，期待再次光临。" : entity.getMsg());
            }

            //订单内容
            {
                if (states == 1) {
                    tvState.setText("等待付款");
                    list.add(new TopButtonEntity(R.mipmap.dw_lijizhifu, Color.parseColor("#E93D26"), "立即支付"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    list.add(new TopButtonEntity(R.mipmap.dw_quxiaodingdan, Color.parseColor("#000000"), "取消订单"));
                } else if (states == 2) {//待审方
                    //1 待开方 2 待审方
                    switch (cfIndex) {
                        case 1:
                            tvState.setText("等待医生开方，预计2分钟");
                            break;
                        case 2:
                            tvState.setText("等待药师审方，预计2分钟");
                            break;
                        default:
                            tvState.setText("订单审方中");
                            break;
                    }

                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    list.add(new TopButtonEntity(R.mipmap.dw_quxiaodingdan, Color.parseColor("#000000"), "取消订单"));
                }  else if (states == 3) {
                    tvState.setText("审方未通过 ");
                    list.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    imgShouhoubohui.setVisibility(View.VISIBLE);
                    imgShouhoubohui.setImageResource(R.mipmap.shenhezhong);
                    tvBusinessContent.setTextColor(Color.parseColor("#E93E27"));
                }
                else if (states == 4 || states == 5 || states == 6) {
                    // 这些状态不设置状态文字和按钮
                } else if (states == 7) {
                    tvState.setText("订单已送达");
                    list.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                    list.add(new TopButtonEntity(R.mipmap.dw_pingjiashaidan, Color.parseColor("#E93D26"), "评价晒单"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    // "1".equals is used so a null flag simply hides the after-sale button.
                    if ("1".equals(entity.getAllow_after_sale())) {
                        list.add(new TopButtonEntity(R.mipmap.dw_shouhou, Color.parseColor("#000000"), "申请售后"));
                    }
                } else if (states == 8) {
                    tvState.setText("订单已完成");
                    list.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    if ("1".equals(entity.getAllow_after_sale())) {
                        list.add(new TopButtonEntity(R.mipmap.dw_shouhou, Color.parseColor("#000000"), "申请售后"));
                    }
                }  else if (states == 9) {
                    tvState.setText("订单已取消");
                    list.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));

                    imgShouhoubohui.setVisibility(View.VISIBLE);
                    imgShouhoubohui.setImageResource(R.mipmap.shenqingbohui2);
                    tvBusinessContent.setTextColor(Color.parseColor("#E93E27"));
                } else if (states == 10 || states == 14) {
                    if (states == 10) {
                        tvState.setText("售后申请中");
                    } else {
                        tvState.setText("售后申请通过");
                        list.add(new TopButtonEntity(R.mipmap.dw_tianxiekuaididanhao, Color.parseColor("#E93D26"), "填写快递单号"));
                    }
                    list.add(new TopButtonEntity(R.mipmap.dw_shouhouxinxi, Color.parseColor("#E93D26"), "查看售后信息"));
                    list.add(new TopButtonEntity(R.mipmap.dw_quxiaoshouhou, Color.parseColor("#000000"), "取消售后"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                } else if (states == 11 || states == 12 || states == 19) {
                    list.add(new TopButtonEntity(R.mipmap.dw_shouhouxinxi, Color.parseColor("#E93D26"), "查看售后信息"));
                    list.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                    if (states == 11) {
                        tvState.setText("售后已完成");
                    } else {
                        tvState.setText("售后申请驳回");
                        if ("1".equals(entity.getAllow_after_sale())) {
                            list.add(new TopButtonEntity(R.mipmap.dw_shouhou, Color.parseColor("#000000"), "申请售后"));
                        }
                    }
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                } else if (states == 13) {
                    tvState.setText("订单已完成");
                    list.add(new TopButtonEntity(R.mipmap.dw_zaicigoumai, Color.parseColor("#E93D26"), "再次购买"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    if ("1".equals(entity.getAllow_after_sale())) {
                        list.add(new TopButtonEntity(R.mipmap.dw_shouhou, Color.parseColor("#000000"), "申请售后"));
                    }
                } else if (states == 15) {

                } else if (states == 16) {
                    tvState.setText("待发货");
                    if ("1".equals(entity.getAllow_after_sale()))
                        list.add(new TopButtonEntity(R.mipmap.dw_shouhou, Color.parseColor("#000000"), "申请退款"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                } else if (states == 17) {
                    tvState.setText("待收货");
                    list.add(new TopButtonEntity(R.mipmap.dw_querenshouhuo, Color.parseColor("#E93D26"), "确认收货"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                    if ("1".equals(entity.getAllow_after_sale()))
                        list.add(new TopButtonEntity(R.mipmap.dw_shouhou, Color.parseColor("#000000"), "申请售后"));
                } else if (states == 18) {
                    tvState.setText("售后申请通过");
                    list.add(new TopButtonEntity(R.mipmap.dw_shouhouxinxi, Color.parseColor("#E93D26"), "查看售后信息"));
                    list.add(new TopButtonEntity(R.mipmap.dw_quxiaoshouhou, Color.parseColor("#000000"), "取消售后"));
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                } else {
                    tvState.setText("状态异常");
                    list.add(new TopButtonEntity(R.mipmap.dw_dianhua, Color.parseColor("#000000"), "联系客服"));
                }
            }

            // One grid column per button, capped at 5, so up to five buttons sit in a single row.
            int num = list.size() > 5 ? 5 : list.size();
            // Vertical scrolling is disabled, so the grid does not scroll by itself inside the
            // page.
            topButton.setLayoutManager(new GridLayoutManager(this, num) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            //填充数据
            topButtonAdapter.a(list);

            //商品信息
            //店铺名
            tvStoreName.setText(entity.getShop_name());

            List<OrderDetailsEntity.GoodListBean> goodList = entity.getGoodList();
            List<OrderDetailsEntity.DiscountsAmount> discountsAmount = entity.getDiscountsAmount();

            if (discountsAmount != null && goodList != null) {
                //如果没有打标记,或者都没满足条件就不打标记
                if (discountsAmount.size() == 0) {
                    for (OrderDetailsEntity.GoodListBean goodListBean : goodList) {
                        goodListBean.setActiveId("");
                    }
                } else {
                    //给商品打上标记
                    for (OrderDetailsEntity.GoodListBean goodListBean : goodList) {
                        for (OrderDetailsEntity.DiscountsAmount amount : discountsAmount) {
                            if (amount.getActiveId().equals(goodListBean.getActive_id()) && amount.getEventTypeId() == goodListBean.getEvent_type_id()) {//必须活动id一致,并且类型一致
                                goodListBean.setTag(amount.getTag());
                                goodListBean.setDsc(amount.getDsc());
                                goodListBean.setAmount(amount.getAmount());
                                goodListBean.setActiveId(amount.getActiveId());
                                goodListBean.setEventTypeId(amount.getEventTypeId());
                            }
                        }

                        // 没打上标记就是没满足条件,使用默认就好
                        if (TextUtils.isEmpty(goodListBean.getTag())) {
                            goodListBean.setActiveId("");
                            goodListBean.setEventTypeId(0);
                        }
                    }

                }
            }


            if (goodList != null) {
                // 按折扣分组
                LinkedHashMap<String, List<OrderDetailsEntity.GoodListBean>> hashMap = new LinkedHashMap<>();
                //获取数量
                int count = goodList.size();
                int sum = 0;
                String title = "";
                for (int i = 0; i < count; i++) {
                    OrderDetailsEntity.GoodListBean goodListBean = goodList.get(i);
                    // The key is activeId plus "_" plus eventTypeId, so goods join one group only
                    // when both match. Untagged goods share "_0" and fall into one group.
                    String key = goodListBean.getActiveId()+"_"+goodListBean.getEventTypeId();
                    if (hashMap.containsKey(key)){
                        hashMap.get(key).add(goodListBean);
                    }else {
                        List<OrderDetailsEntity.GoodListBean> goodListBeans = new ArrayList<>();
                        goodListBeans.add(goodListBean);
                        hashMap.put(key,goodListBeans);
                    }

                    title += ("+" + goodListBean.getGoods_name()); //标题
                    sum += goodListBean.getGoods_number();//counts
                }
                // Every name is prefixed with "+", so only the leading one is dropped. For "A" and
                // "B", "+A+B" becomes "A+B". The regex needs the escaped plus.
                customerServiceTitle = title.replaceFirst("\\+", "");
                // sum totals goods quantities, not lines. Two lines of 1 and 2 give "共3件商品".
                customerServiceSub_title = "共" + sum + "件商品，合计¥" + entity.getTotal_amount();
                // With an empty goodList, the image, price, state and order number keep the values
                // from an earlier call. Only the title and subtitle are rewritten.
                if (goodList.size() > 0) {
                    customerServiceImg = goodList.get(0).getGoods_img();//图片
                    // Reads tvState, so this must run after the status block has set the text.
                    // States 4, 5, 6 and 15 never set it, so those keep whatever text tvState
                    // already held.
                    customerServiceAttr_two = tvState.getText().toString();
                    customerServicePrice = goodList.get(0).getGoods_price();
                    customerServiceOrderNo = entity.getOrder_sn();
                }
                // Rebuilds goodList group by group. LinkedHashMap keeps groups in order of first
                // appearance, so same-promotion goods become adjacent. Example: A(x_1), B(_0),
                // C(x_1) becomes A, C, B; A gets type 1, C type 3, B type 4.
                Iterator<Map.Entry<String, List<OrderDetailsEntity.GoodListBean>>> iterator = hashMap.entrySet().iterator();
                goodList = new ArrayList<>();
                while (iterator.hasNext()) {
                    Map.Entry<String, List<OrderDetailsEntity.GoodListBean>> next = iterator.next();
                    goodList.addAll(next.getValue());
                    List<OrderDetailsEntity.GoodListBean> eachItemList = next.getValue();
                    // 4 单个, 1 首个, 2 中间, 3 末个
                    if (eachItemList.size() == 1){
                        eachItemList.get(0).setItemType(4);
                    }else if (eachItemList.size() == 2){
                        eachItemList.get(0).setItemType(1);
                        eachItemList.get(1).setItemType(3);
                    }else {
                        eachItemList.get(0).setItemType(1);
                        eachItemList.get(eachItemList.size() - 1).setItemType(3);
                        for (int i = 1; i < eachItemList.size() - 1; i++) {
                            eachItemList.get(i).setItemType(2);
                        }
                    }
                }
            }
            //填充数据
            adapterCommodity.a(goodList);

            //订单信息
            {
                tvOrderNumber.setText(entity.getOrder_sn());
                tvOrderTime.setText(getDateToString(entity.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
                if (TextUtils.isEmpty(entity.getPay_type())){
                    llPayment.setVisibility(View.GONE);
                } else {
                    llPayment.setVisibility(View.VISIBLE);
                    tvPayType.setText(entity.getPay_type());//支付方式
                }

                // A pay time of 0 means unpaid, and the row is hidden.
                if (entity.getPay_time() == 0) {
                    llPayTime.setVisibility(View.GONE);
                } else {
                    llPayTime.setVisibility(View.VISIBLE);
                    tvPayTime.setText(getDateToString(entity.getPay_time(), "yyyy-MM-dd HH:mm:ss"));//付款时间
                }
                tvInvoice.setText(entity.getNv_payee());//发票
                tvMoney.setText("¥" + entity.getTotal_amount());//订单总额
            }

            if (!TextUtils.isEmpty(entity.getDiscount())){
                // The discount must be a numeric string, or parseDouble throws
                // NumberFormatException. Zero or negative values hide the row.
                if (Double.parseDouble(entity.getDiscount()) > 0) {
                    llYouhui2.setVisibility(View.VISIBLE);
                    tvYouhui.setText("¥" + entity.getDiscount());//优惠
                } else {
                    llYouhui2.setVisibility(View.GONE);
                }
            }

            //优惠列表
            {
                if (discountsAmount != null && discountsAmount.size() > 0) {
                    llYouhui.setVisibility(View.VISIBLE);
                    // A new adapter is built on every call, so a reload replaces the previous
                    // discount rows.
                    moneyAdapter = SlimAdapter.a(false).a(R.layout.item_order_youhui, new c_2<OrderDetailsEntity.DiscountsAmount>() {
                        @Override
                        public void onInject(OrderDetailsEntity.DiscountsAmount data, net.idik.lib.slimadapter.d.b_2 injector) {
                            injector.a(R.id.tv_youhui,  "-¥"+data.getAmount());
                            injector.a(R.id.tv_tag,  data.getTag());
                            injector.a(R.id.tv_content,  data.getDsc());
                        }
                    });
                    listMoney.setLayoutManager(new LinearLayoutManager(this) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    listMoney.setAdapter(moneyAdapter);
                    listMoney.setFocusable(false);
                    moneyAdapter.a(discountsAmount);
                } else {
                    llYouhui.setVisibility(View.GONE);
                }
            }

            //订单备注
            if (!TextUtils.isEmpty(entity.getPostscript())) {
                tvRemark.setText(entity.getPostscript());//备注
                llRemark.setVisibility(View.VISIBLE);
            } else {
                llRemark.setVisibility(View.GONE);
            }
        }
    }

}
