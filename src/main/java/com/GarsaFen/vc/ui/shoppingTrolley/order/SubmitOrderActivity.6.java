package com.GarsaFen.vc.ui.shoppingTrolley.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.ClickUtil;
import com.GarsaFen.vc.ui.activitys.epidemic.EpidemicActivity;
import com.GarsaFen.vc.ui.activitys.epidemic.EpidemicBean;
import com.GarsaFen.vc.ui.activitys.order.info.OrderInfoActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.GetZP;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.GoodsListBean;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.IOrderInfoView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoPresenter;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.SeparateListBean;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SubmitOrderActivity extends BaseActivity<OrderInfoPresenter> implements IOrderInfoView {
    private String addressID = CApp.cityName;
    private String hospitalType;
    private String paymentID = "0";// 支付方式ID
    private List<String> file_path;
    private List<String> files;
    private List<String> symptom_arr;
    private Set<Integer> choose;
    private String weight;
    private String patient_id;
    private String type;
    private String invoiceID;
    private String couponsID;// 优惠券ID
    private int couponsNum1;// 可用优惠券张数
    private String commodityInfoSubmit;
    private String is_delivery = "1";// 配送方式0-到店自取，1外卖
    private String patient_info;
    private String replaceGoods = "";// 替换商品ids
    private String resubmit = "0";
    private int isEpidemicGoods;
    private String use_point = "1";
    private String use_bonus = "1";
    private String shoppingCartOrder;
    private String goodsIds;
    @BindView(R.id.ll_yiqing)
    LinearLayout ll_yiqing;
    private BottomDialog dialog;
    private String b2cShowMsg;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    private String daodianmendians;
    private String deliveryTime;
    private String er_id;
    @BindView(R.id.et_remark)
    TextView etRemark;
    private String express_id;
    private String giftPackageId;
    private String id_card;
    private boolean isClickCoupons;
    private boolean isO2O;
    private boolean isService;
    @BindView(R.id.ll_address2)
    LinearLayout llAddress2;
    @BindView(R.id.ll_chufang)
    LinearLayout llChufang;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    private String osSn;
    private String real_name;
    private EpidemicBean.RegisterListBean registerListBean;
    private EpidemicBean.RegisterListBean registerListBean1;
    private String separate_list;
    private String separate_list_psdj;
    private String sim;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_yongyaoren_tishi)
    TextView tvYongyaorenTishi;
    private String isPrivacy = "1";
    private String is_freight_insurance = "0";
    private List<GoodsListBean> orderGoodsList = new ArrayList<>();
    private List<GoodsListBean> orderGoodsListSub = new ArrayList<>();

    /**
     * The checks run in a fixed order and each one stops at the first unmet condition. It prompts
     * or opens the relevant screen, so only one thing is asked for per tap. Request codes are 1
     * for the address, 6 for the registration and 5 for the prescription.
     */
    private void subOrder() {
        if (ClickUtil.isNotFastClick()) {
            if ("1".equals(is_delivery)) {
                // A visible llAddress2 is treated as "no address chosen yet". The picker's type
                // extra is "1" for O2O and "2" otherwise.
                if (llAddress2.getVisibility() == View.VISIBLE) {
                    ActivityLauncher.startActivityForResult(this, ReceiverAddressActivity.class, 1, new ActivityLauncher.IntentCallback() {
                        @Override
                        public void with(Intent intent) {
                            if (isO2O) {
                                intent.putExtra("type", "1");
                            } else {
                                intent.putExtra("type", "2");
                            }
                        }
                    });
                    ToastUtils.showToast("请选择收货地址");
                    return;
                }

                if (TextUtils.isEmpty(tvSendTime.getText().toString())) {
                    dialogSendTime();
                    ToastUtils.showToast("请选择送达时间");
                    return;
                }

            } else {
                if (!cbAgree.isChecked()) {
                    ToastUtils.showToast("请阅读并同意《到店服务协议》");
                    return;
                }
            }
            if (ll_yiqing.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(er_id)) {
                    ToastUtils.showToast("请填写疫情防控购药登记信息");
                    Intent intent = new Intent(this, EpidemicActivity.class);
                    intent.putExtra("er_id", er_id);
                    intent.putExtra("isEpidemicGoods", isEpidemicGoods);
                    intent.putExtra("infoBean", registerListBean);
                    intent.putExtra("infoBeanBuy", registerListBean1);
                    startActivityForResult(intent, 6);
                    return;
                }
            }
            if (llChufang.getVisibility() == View.VISIBLE && tvYongyaorenTishi.getVisibility() == View.VISIBLE) {
                ToastUtils.showToast("您的订单中包含处方药，需要先填写处方信息哦~");
                OrderInfoActivity.startActivity(this, type, patient_id, hospitalType, goodsIds, file_path, files, symptom_arr, choose, weight, 5);
                return;
            }
            if (llRealName.getVisibility() == View.VISIBLE) {
                // Verification is judged by the label text: the literal "请认证" means not yet
                // verified.
                if ("请认证".equals(tvRealName.getText().toString())) {
                    ToastUtils.showToast("请实名认证");
                    dialogRealName();
                    return;
                }
            }
            // This second address check catches an empty addressID even when llAddress2 is hidden.
            if ("1".equals(is_delivery)) {
                if (TextUtils.isEmpty(addressID)) {
                    ActivityLauncher.startActivityForResult(this, ReceiverAddressActivity.class, 1, new ActivityLauncher.IntentCallback() {
                        @Override
                        public void with(Intent intent) {
                            if (isO2O) {
                                intent.putExtra("type", "1");
                            } else {
                                intent.putExtra("type", "2");
                            }
                        }
                    });
                    ToastUtils.showToast("请选择收货地址");
                    return;
                }
            }

            // When a gift package id is present, commodityInfoSubmit is sent as null instead of
            // the item info.
            if (!TextUtils.isEmpty(giftPackageId)) {
                commodityInfoSubmit = null;
            }
            // If coupons are available and none has been chosen, the coupon dialog interrupts
            // submission. This repeats until isClickCoupons is set.
            if (!isClickCoupons) {
                if (TextUtils.isEmpty(couponsID)) {
                    if (couponsNum1 > 0) {
                        dialogCoupons();
                        return;
                    }
                }
            }
            // Delivery orders submit straight away with separate_list_psdj. Pickup orders first
            // ask for confirmation and then submit separate_list.
            if ("1".equals(is_delivery)) {
                presenter.submitOrder(addressID, deliveryTime, paymentID, etRemark.getText().toString(), invoiceID,
                        couponsID, isPrivacy, type, commodityInfoSubmit, shoppingCartOrder, real_name, id_card, is_delivery, patient_info, patient_id, JsonUtils.toJson(files),
                        giftPackageId, replaceGoods, resubmit, use_point, er_id, use_bonus, separate_list_psdj);
            } else {
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                if (isService) {
                    // replaceFirst drops the leading comma that upDataGoodsList puts before every
                    // store name.
                    confirmDialog.setMessage("该订单需要您到【" + daodianmendians.replaceFirst(",", "") + "】体验服务，确认继续提交订单？");
                } else {
                    confirmDialog.setMessage("该订单为到店自取单，需要您到【" + daodianmendians.replaceFirst(",", "") + "】自取，确认继续提交订单？");
                }
                confirmDialog.setNoButton("取消", () -> confirmDialog.dismiss());
                confirmDialog.setYesButton("确认", () -> {
                    confirmDialog.dismiss();
                    presenter.submitOrder(addressID, deliveryTime, paymentID, etRemark.getText().toString(), invoiceID,
                            couponsID, isPrivacy, type, commodityInfoSubmit, shoppingCartOrder, real_name, id_card, is_delivery, patient_info, patient_id, JsonUtils.toJson(files),
                            giftPackageId, replaceGoods, resubmit, use_point, er_id, use_bonus, separate_list);
                });
                confirmDialog.show();
            }
        }
    }

    /**
     * b2c订单
     */
    private void subOrderB2C() {
        if (ClickUtil.isNotFastClick()) {

            if (llAddress2.getVisibility() == View.VISIBLE) {
                ActivityLauncher.startActivityForResult(this, ReceiverAddressActivity.class, 1, new ActivityLauncher.IntentCallback() {
                    @Override
                    public void with(Intent intent) {
                        if (isO2O) {
                            intent.putExtra("type", "1");
                        } else {
                            intent.putExtra("type", "2");
                        }
                    }
                });
                ToastUtils.showToast("请选择收货地址");
                return;
            }
            // A missing express_id or the value "0" both mean no delivery method has been chosen.
            if (!TextUtils.isEmpty(express_id) && !"0".equals(express_id)) {

            } else {
                ToastUtils.showToast("请选择配送方式");
                return;
            }

            if (ll_yiqing.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(er_id)) {
                    ToastUtils.showToast("请填写疫情防控购药登记信息");
                    Intent intent = new Intent(this, EpidemicActivity.class);
                    intent.putExtra("er_id", er_id);
                    intent.putExtra("isEpidemicGoods", isEpidemicGoods);
                    intent.putExtra("infoBean", registerListBean);
                    intent.putExtra("infoBeanBuy", registerListBean1);
                    startActivityForResult(intent, 6);
                    return;
                }
            }
            if (llChufang.getVisibility() == View.VISIBLE && tvYongyaorenTishi.getVisibility() == View.VISIBLE) {
                ToastUtils.showToast("您的订单中包含处方药，需要先填写处方信息哦~");
                OrderInfoActivity.startActivity(this, type, patient_id, hospitalType, goodsIds, file_path, files, symptom_arr, choose, weight, 5);
                return;
            }
            if (llRealName.getVisibility() == View.VISIBLE) {
                if ("请认证".equals(tvRealName.getText().toString())) {
                    ToastUtils.showToast("请实名认证");
                    dialogRealName();
                    return;
                }
            }

            if (!isClickCoupons) {
                if (TextUtils.isEmpty(couponsID)) {
                    if (couponsNum1 > 0) {
                        dialogCoupons();
                        return;
                    }
                }
            }


            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            // Unlike subOrder, B2C orders always go through the confirmation dialog before
            // submitting.
            confirmDialog.setMessage(b2cShowMsg);
            confirmDialog.setNoButton("取消", () -> confirmDialog.dismiss());
            confirmDialog.setYesButton("确认", () -> {
                confirmDialog.dismiss();
                presenter.submitOrderB2C(commodityInfoSubmit, addressID, express_id, etRemark.getText().toString(), isPrivacy,
                        JsonUtils.toJson(files), couponsID, type, real_name, id_card, er_id, patient_id, patient_info, invoiceID, is_freight_insurance, shoppingCartOrder,
                        replaceGoods, use_bonus, resubmit, giftPackageId);
            });
            confirmDialog.show();
        }
    }

    /**
     * 处理数据
     */
    private List<GoodsListBean> upData(List<GoodsListBean> goodsList) {
        // A null input gives an empty list, so callers can use the result directly. upData2
        // instead returns null for null input.
        if (goodsList == null) {
            return new ArrayList<>();
        }
        Map<String, List<GoodsListBean>> arrMap = new LinkedHashMap<>();// 存所有组团赋值品的数据，用于判断是否存在多个选购订单
        Map<String, List<GoodsListBean>> arrMapZP = new LinkedHashMap<>();// 存所有赠品的数据，用于判断是否存在多个选购订单
        List<GetZP> getZPList = new ArrayList<>();
        List<GoodsListBean> hasZPList = new ArrayList<>();
        String key;
        for (int i = 0; i < goodsList.size(); i++) {
            GoodsListBean goodsListBean = goodsList.get(i);
            // Rows flagged is_replace == 1 are skipped everywhere in this method and never appear
            // in the result.
            if (goodsListBean.getIs_replace() == 1) {
                continue;
            }
            if (goodsListBean.getGoodsType() != 1) {
                // Only rows that are not type 1 and have event type 8 or 10 form gift pools. The
                // key includes goodsId, so the same gift under one activity is pooled across rows.
                if (goodsListBean.getEventTypeId() == 8 || goodsListBean.getEventTypeId() == 10) {
                    key = goodsListBean.getActiveId() + "_" + goodsListBean.getEventTypeId() + "_" + goodsListBean.getGoodsId();
                    if (arrMapZP.containsKey(key)) {
                        arrMapZP.get(key).add(goodsListBean);
                    } else {
                        List<GoodsListBean> List = new ArrayList<>();
                        List.add(goodsListBean);
                        arrMapZP.put(key, List);
                    }
                }
            }
            if (goodsListBean.getGoodsType() == 1) {
                if (goodsListBean.getAlreadyReplaceGoods() != null) {
                    if (!TextUtils.isEmpty(goodsListBean.getAlreadyReplaceGoods().getProductid())) {// 获取的赠品已经存在加进列表
                        boolean isHasZPList = false;
                        for (GoodsListBean listBean : hasZPList) {
                            if (goodsListBean.getGoodsId().equals(listBean.getGoodsId())) {// 一个商品只能选择一个赠品
                                isHasZPList = true;
                                break;
                            }
                        }
                        // A second entry for the same goodsId has its gift and activeId cleared.
                        // It is still added to hasZPList, so it still counts as a selected entry
                        // in the comparison below.
                        if (isHasZPList) {
                            goodsListBean.getAlreadyReplaceGoods().setProductid("");
                            goodsListBean.setActiveId("");
                        } else {
                            key = goodsListBean.getActiveId() + "_" + goodsListBean.getEventTypeId() + "_" + goodsListBean.getAlreadyReplaceGoods().getProductid();
                            int gcount = 0;
                            String goodsId = "";
                            for (GoodsListBean bean : goodsList) {
                                if (bean.getIs_replace() == 1) {
                                    continue;
                                }
                                if (bean.getGoodsType() == 1) {
                                    continue;
                                }
                                if (bean.getEventTypeId() != 8 && bean.getEventTypeId() != 10) {
                                    continue;
                                }
                                String key2 = bean.getActiveId() + "_" + bean.getEventTypeId() + "_" + bean.getGoodsId();
                                if (key.equals(key2)) {
                                    // Quantities of every gift row with the same pool key are
                                    // summed. Rows of 2 and 1 under "12_8_345" give gcount 3.
                                    // goodsId keeps the id from the last match, which equals the
                                    // key's last segment.
                                    gcount += bean.getQuantity();
                                    goodsId = bean.getGoodsId();
                                }
                            }
                            if (gcount == 0) {// 没有选购当前赠品则选择赠品为空
                                goodsListBean.setActiveId("");
                                goodsId = "";
                            }
                            // This keeps one gift attached to only one item. An earlier entry in
                            // hasZPList that pointed at the same gift id loses its product id, and
                            // the current entry takes it.
                            if (gcount > 0) {// 当前选择赠品不为空则将其他已选的相同赠品清空
                                for (GoodsListBean listBean : hasZPList) {
                                    if (goodsId.equals(listBean.getAlreadyReplaceGoods().getProductid())) {
                                        listBean.getAlreadyReplaceGoods().setProductid("");
                                    }
                                }
                            }
                            goodsListBean.getAlreadyReplaceGoods().setProuductNum(gcount);
                            goodsListBean.getAlreadyReplaceGoods().setProductid(goodsId);
                        }
                        // Every type 1 entry with a non-empty selected gift ends up here, even
                        // when its selection was just cleared.
                        hasZPList.add(goodsListBean);
                    }
                }
            }
            if (goodsListBean.getGoodsType() == 1) {// 组合赋值品
                key = goodsListBean.getActiveId() + "_" + goodsListBean.getEventTypeId();
                if (arrMap.containsKey(key)) {
                    arrMap.get(key).add(goodsListBean);
                } else {
                    List<GoodsListBean> List = new ArrayList<>();
                    List.add(goodsListBean);
                    arrMap.put(key, List);
                }
            }
        }
        List<GoodsListBean> goodsListBeanList = new ArrayList<>();
        // Each group gets position markers in list order: a lone entry is 4, otherwise the first
        // is 1, the last is 3 and any between are 2. A group of four gets 1, 2, 2, 3. Groups are
        // appended in the order their key first appeared.
        for (Map.Entry<String, List<GoodsListBean>> entry : arrMap.entrySet()) {
            List<GoodsListBean> obj = entry.getValue();
            if (obj.size() == 1) {// 只有一个订单
                obj.get(0).setType(4);
            } else if (obj.size() == 2) {// 只有两个订单，第一个订单是第一个商品，第二个订单是最后一个商品
                obj.get(0).setType(1);
                obj.get(1).setType(3);
            } else {
                obj.get(0).setType(1);
                obj.get(obj.size() - 1).setType(3);
                for (int fu = 1; fu < obj.size() - 1; fu++) {
                    obj.get(fu).setType(2);
                }
            }
            goodsListBeanList.addAll(obj);
        }
        for (Map.Entry<String, List<GoodsListBean>> entry : arrMapZP.entrySet()) {
            String tempKey = entry.getKey();
            List<GoodsListBean> obj = entry.getValue();
            int temp = 0;
            String name = "";
            String idzp = "";
            for (GoodsListBean bean : obj) {
                temp += bean.getQuantity();
                name = bean.getTitle();
                idzp = bean.getGoodsId();
            }
            getZPList.add(new GetZP(tempKey, name, temp, idzp));
        }
        // Default gift rows are added only when there are more gift pools than selected entries.
        // Each selected entry removes at most one pool whose id equals its goodsId, searching from
        // the end so that removing by index is safe.
        if (getZPList.size() > hasZPList.size()) {// 如果适用的赠品数量大于已选赠品数量则默认添加一件赠品
            for (GoodsListBean listBean : hasZPList) {
                for (int pp = getZPList.size() - 1; pp >= 0; pp--) {
                    if (listBean.getGoodsId().equals(getZPList.get(pp).getId())) {
                        getZPList.remove(pp);
                        break;
                    }
                }
            }
            for (GetZP getZP : getZPList) {
                // Every pool left over becomes a synthetic row with goodsId "赠品", appended after
                // all grouped entries. It carries the pool's title, its summed quantity and the
                // gift's goods id.
                GoodsListBean goodsListBean = new GoodsListBean();
                goodsListBean.setGoodsId("赠品");
                // The middle segment of the pool key is the event type id, so "12_8_345" gives 8.
                // This only holds while activeId itself contains no underscore; otherwise the
                // wrong segment is parsed, and a non-numeric segment throws.
                goodsListBean.setEventTypeId(Integer.parseInt(getZP.getKey().split("_")[1]));
                GoodsListBean.AlreadyReplaceGoods alreadyReplaceGoods = new GoodsListBean.AlreadyReplaceGoods();
                alreadyReplaceGoods.setProuductName(getZP.getName());
                alreadyReplaceGoods.setProuductNum(getZP.getNum());
                alreadyReplaceGoods.setProductid(getZP.getId());
                goodsListBean.setAlreadyReplaceGoods(alreadyReplaceGoods);
                goodsListBeanList.add(goodsListBean);
            }
        }
        return goodsListBeanList;
    }

    /**
     * Unlike upData, every row is grouped here, including replaced ones and all goods types. The
     * list is reordered so rows sharing a group key sit together: A, B, A becomes A, A, B.
     */
    private List<GoodsListBean> upData2(List<GoodsListBean> goodsList) {
        if (goodsList == null) {
            return goodsList;
        }
        Map<String, List<GoodsListBean>> arrMap = new LinkedHashMap<>();// 存所有相同的活动，用于判断是否存在多个选购订单
        String key;
        for (int i = 0; i < goodsList.size(); i++) {
            GoodsListBean goodsListBean = goodsList.get(i);
            key = goodsListBean.getActiveId() + "_" + goodsListBean.getEventTypeId();
            if (arrMap.containsKey(key)) {
                arrMap.get(key).add(goodsListBean);
            } else {
                List<GoodsListBean> List = new ArrayList<>();
                List.add(goodsListBean);
                arrMap.put(key, List);
            }
        }
        for (Map.Entry<String, List<GoodsListBean>> entry : arrMap.entrySet()) {
            List<GoodsListBean> obj = entry.getValue();
            if (obj.size() == 1) {// 只有一个订单
                obj.get(0).setType(4);
            } else if (obj.size() == 2) {// 只有两个订单，第一个订单是第一个商品，第二个订单是最后一个商品
                obj.get(0).setType(1);
                obj.get(1).setType(3);
            } else {
                obj.get(0).setType(1);
                obj.get(obj.size() - 1).setType(3);
                for (int fu = 1; fu < obj.size() - 1; fu++) {
                    obj.get(fu).setType(2);
                }
            }
        }
        List<GoodsListBean> goodsListBeanList = new ArrayList<>();
        for (Map.Entry<String, List<GoodsListBean>> entry : arrMap.entrySet()) {
            List<GoodsListBean> obj = entry.getValue();
            goodsListBeanList.addAll(obj);
        }
        return goodsListBeanList;
    }

    /**
     * Rebuilds the per-order state from the split lists. It must run before submitting, because
     * subOrder reads daodianmendians and replaceGoods, and the fields are reset first so that
     * repeated calls do not accumulate.
     */
    private void upDataGoodsList(List<SeparateListBean> separateListBeans) {
        daodianmendians = "";
        osSn = "";
        orderGoodsListSub.clear();
        for (SeparateListBean listBean : separateListBeans) {
            orderGoodsListSub.addAll(listBean.getGoods_list());
            // Each store name is prefixed with a comma, giving ",StoreA,StoreB". subOrder strips
            // only the first comma when it shows the text. osSn gets the same leading comma and is
            // not stripped here.
            daodianmendians += "," + listBean.getShop_info().getStoreName();
            osSn += "," + listBean.getShop_info().getStoreID();
            // 自提单获取自提门店时间
            if (isO2O) {
                if ("0".equals(is_delivery)) {
                    listBean.getShop_info().setQhphone(SpUtils.getString3(R.string.mobile_num));
                    try {
                        // The opening time is expected as "HH:mm - HH:mm", for example "09:00 -
                        // 21:00". If the current time is inside that range, the pickup time is now
                        // as HH:mm. Otherwise it is the opening time, so 08:00 gives "09:00".
                        String startTime = listBean.getShop_info().getTime().split(" - ")[0];
                        String endTime = listBean.getShop_info().getTime().split(" - ")[1];
                        boolean canUse = isCurrentInTimeScope(Integer.parseInt(startTime.split(":")[0]), Integer.parseInt(startTime.split(":")[1]),
                                Integer.parseInt(endTime.split(":")[0]), Integer.parseInt(endTime.split(":")[1]));
                        if (canUse) {
                            sim = new SimpleDateFormat("HH:mm").format(new Date());
                            listBean.getShop_info().setQhtime(sim);
                        } else {
                            listBean.getShop_info().setQhtime(startTime);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        orderGoodsList.clear();
        for (GoodsListBean goodsBean : orderGoodsListSub) {
            if (goodsBean.getIs_replace() == 1) {
                continue;
            }
            if (goodsBean.getGoodsType() == 1) {
                orderGoodsList.add(goodsBean);
            }
        }
        replaceGoods = "";
        for (GoodsListBean goodsBean : orderGoodsList) {
            // Only event type 9 entries that have a crg_id and isStock == 1 contribute replacement
            // ids.
            if (goodsBean.getEventTypeId() != 9) {
                continue;
            }
            if (goodsBean.getAlreadyReplaceGoods() == null || TextUtils.isEmpty(goodsBean.getAlreadyReplaceGoods().getCrg_id())) {
                continue;
            }
            if (goodsBean.getAlreadyReplaceGoods().getIsStock() != 1) {
                continue;
            }
            // An id already contained in the string is not appended again.
            if ((replaceGoods.indexOf(goodsBean.getAlreadyReplaceGoods().getCrg_id())) != -1) {
                continue;
            }
            replaceGoods += "," + goodsBean.getAlreadyReplaceGoods().getCrg_id();
        }
        // This removes the leading comma: ",5,7" becomes "5,7". An empty string stays empty.
        replaceGoods = replaceGoods.replaceFirst(",", "");
    }

}
