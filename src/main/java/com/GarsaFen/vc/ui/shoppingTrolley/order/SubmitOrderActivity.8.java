package com.GarsaFen.vc.ui.shoppingTrolley.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.ui.activitys.epidemic.EpidemicBean;
import com.GarsaFen.vc.ui.shoppingTrolley.coupons.CouponsEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.AddInvoiceActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.InvoiceActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.InvoiceListEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.shop.GetGoodShopEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.DevFeeEntity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.IOrderInfoView;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.OrderInfoPresenter;
import com.GarsaFen.vc.ui.shoppingTrolley.order.submit_order.SeparateListBean;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ScreenUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Order confirmation screen. Child screens return here through onActivityResult: 1 address, 2
 * invoice, 3 remark, 4 pickup store, 5 patient, 6 epidemic registration.
 */
public class SubmitOrderActivity extends BaseActivity<OrderInfoPresenter> implements IOrderInfoView {

	@BindView(R.id.et_remark)
	TextView etRemark;
	/**
	 * 优惠券
	 */
	@BindView(R.id.tv_coupons)
	TextView tvCoupons;
	/**
	 * 发票信息
	 */
	@BindView(R.id.tv_invoice)
	TextView tvInvoice;

	private BottomDialog dialog;
	private TextView tv_money;
	private TextView tv_num;
	/**
	 * addressID starts as CApp.cityName and is replaced when an address comes back. is_delivery
	 * "1" picks the delivery quote in the coupon confirm; any other value picks pickup.
	 */
	private String couponsID, invoiceID, addressID = CApp.cityName,
			is_delivery = "1", commodityInfo, giftPackageId;//配送方式
	/**
	 * 0 可用的优惠卷   1 不可用的优惠卷
	 */
	private int mType = 0;
	private int couponsNum1, couponsNum2;
	private String express_id;//物流

	private String is_freight_insurance = "0";
	private String deliveryTime;//配送时间

	@BindView(R.id.ll_yongyaoren)
	LinearLayout llYongyaoren;
	@BindView(R.id.tv_yongyaoren)
	TextView tvYongyaoren;
	@BindView(R.id.tv_yongyaoren_tishi)
	TextView tvYongyaorenTishi;
	@BindView(R.id.tv_yiqing)
	TextView tv_yiqing;

	private String type;
	private String patient_id;
	private String patient_info;
	private String peopel_info;
	private List<String> files, file_path;
	private List<String> symptom_arr;
	private Set<Integer> choose;
	private String weight;
	@BindView(R.id.mRootView)
	RelativeLayout mRootView;

	private String replaceGoods = "", use_point = "1", use_bonus = "1", separate_list, er_id;
	private boolean isO2O;
	private List<SeparateListBean> separateListBeans;

	private EpidemicBean.RegisterListBean registerListBean, registerListBean1;


	/**
	 * Both a successful and a failed location save refresh the delivery quote, but only for O2O
	 * orders. Any other event string is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void event(String event) {
		if (TextUtils.equals("locationSaveSuccess", event) || TextUtils.equals("locationSaveError", event)) {
			if (isO2O) {
				presenter.preOrderInfoDelivery(
						couponsID, commodityInfo, giftPackageId, addressID,
						replaceGoods, use_point, use_bonus, deliveryTime);
			}
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_submit_order);
		StatusBarUtil.setStatusBarOverlay(this, 0, mRootView);

		// Pulls the root up by the status bar height so content draws under it. The cast requires
		// the parent to be a FrameLayout.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
		layoutParams.setMargins(0, -ScreenUtils.getStatusBarHeight(this), 0, 0);
		mRootView.setLayoutParams(layoutParams);

		//设置状态栏
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			activity.getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled. Cancelled screens leave every field unchanged.
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			addressID = data.getStringExtra("addressID");
			// A missing extra becomes "" so later requests never get a null addressID.
			addressID = TextUtils.isEmpty(addressID) ? "" : addressID;
			//重新请求数据
			if (isO2O) {
				// O2O orders post the chosen address on EventBus instead of re-quoting here. Other
				// orders re-quote at once.
				ReceiverAddressEntity receiverAddressEntity = (ReceiverAddressEntity) data.getSerializableExtra("ReceiverAddressEntity");
				if (receiverAddressEntity != null) {
					EventBus.d().b(receiverAddressEntity);
				}
			} else {
				presenter.preOrder(couponsID,
						commodityInfo, addressID, express_id, is_freight_insurance, giftPackageId, replaceGoods, use_bonus);
			}
		} else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
			invoiceID = data.getStringExtra("invoiceID");
			tvInvoice.setText(data.getStringExtra("title"));
		} else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
			etRemark.setText(data.getStringExtra("orderRemark"));
		} else if (resultCode == Activity.RESULT_OK && requestCode == 4) {
			//自提地点切换之后，更换掉相对应的shop
			GetGoodShopEntity shop = (GetGoodShopEntity) data.getSerializableExtra("shop");
			String storeID = data.getStringExtra("storeID");
			// Normalised to "" so the equals below cannot throw on a null id.
			storeID = TextUtils.isEmpty(storeID) ? "" : storeID;
			// Only the first bean with a matching store is replaced. With no match the list is
			// unchanged but is still resent.
			for (SeparateListBean serparateBean : separateListBeans) {
				if (storeID.equals(serparateBean.getShop_info().getStoreID())) {
					serparateBean.setShop_info(shop);
					break;
				}
			}
			//从新组装成json
			separate_list = JsonUtils.toJson(separateListBeans);
			//接着请求网络
			presenter.preOrderInfoPickup(
					couponsID, commodityInfo, giftPackageId, separate_list, replaceGoods, use_point, use_bonus);
		} else if (resultCode == Activity.RESULT_OK && requestCode == 5) {
			//患者保存信息
			type = data.getStringExtra("type");
			patient_id = data.getStringExtra("patient_id");
			patient_info = data.getStringExtra("patient_info");
			peopel_info = data.getStringExtra("peopel_info");
			// These casts are unchecked, so the element types are not verified here.
			files = (List<String>) data.getSerializableExtra("img_urls");
			file_path = (List<String>) data.getSerializableExtra("img_paths");//本地数据
			symptom_arr = (List<String>) data.getSerializableExtra("labels");
			choose = (Set<Integer>) data.getSerializableExtra("choose");
			weight = data.getStringExtra("weight");
			llYongyaoren.setVisibility(View.VISIBLE);
			tvYongyaorenTishi.setVisibility(View.GONE);
			tvYongyaoren.setText(peopel_info);
		} else if (resultCode == Activity.RESULT_OK && requestCode == 6) {//上个页面登记了疫情信息
			er_id = data.getStringExtra("er_id");

			registerListBean = (EpidemicBean.RegisterListBean) data.getSerializableExtra("infoBean");
			registerListBean1 = (EpidemicBean.RegisterListBean) data.getSerializableExtra("infoBeanBuy");
			tv_yiqing.setText("已填写");
			tv_yiqing.setTextColor(Color.parseColor("#2D2D2D"));
		}
	}

	/**
	 * 优惠卷
	 */
	@Override
	public void getOrderCoupons(List<CouponsEntity> listEntities) {
		// Requires dialog to already hold these views. Coupons of type 1 are usable; every other
		// type is unusable. The coupon matching couponsID is preselected, so the dialog opens
		// showing count 1 and its amount.
		LinearLayout include = dialog.findViewById(R.id.include);
		LinearLayout ll_dikou = dialog.findViewById(R.id.ll_dikou);
		RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
		RadioButton rb_keyong = dialog.findViewById(R.id.rb_keyong);
		RadioButton rb_bukeyong = dialog.findViewById(R.id.rb_bukeyong);
		ListView recyclerView = dialog.findViewById(R.id.recyclerView);
		tv_money = dialog.findViewById(R.id.tv_money);
		tv_num = dialog.findViewById(R.id.tv_num);
		TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
		final List<CouponsEntity> listEntities_keyong = new ArrayList<>();
		final List<CouponsEntity> listEntities_bukeyong = new ArrayList<>();
		if (listEntities != null && listEntities.size() > 0) {
			for (int i = 0; i < listEntities.size(); i++) {
				CouponsEntity couponsEntity = listEntities.get(i);
				if (couponsEntity.getType() == 1) {
					//可用
					if (!TextUtils.isEmpty(couponsID) && couponsID.equals(couponsEntity.getCouponsID())) {
						tv_num.setText("1");
						// Whole amounts get two decimals: "20" shows "¥20.00", while "20.5" stays
						// "¥20.5".
						if (couponsEntity.getMoney().indexOf(".") != -1) {
							tv_money.setText("¥" + couponsEntity.getMoney());
						} else {
							tv_money.setText("¥" + couponsEntity.getMoney() + ".00");
						}
						couponsEntity.setSelect(true);
					}
					listEntities_keyong.add(couponsEntity);
				} else {
					//不可用
					listEntities_bukeyong.add(couponsEntity);
				}
			}
		}
		// With no usable coupon, nothing can be confirmed, so the deduction row and button are
		// hidden.
		if (listEntities_keyong.size() == 0) {
			ll_dikou.setVisibility(View.GONE);
			tvConfirm.setVisibility(View.GONE);
		} else {
			ll_dikou.setVisibility(View.VISIBLE);
			tvConfirm.setVisibility(View.VISIBLE);
		}
		// The listener must be set before setChecked below, because that check is what fills the
		// list and the empty view.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				if (i == R.id.rb_keyong) {
					rb_keyong.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					rb_bukeyong.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					mType = 0;
					recyclerView.setAdapter(new getOrderCouponsAdapter(listEntities_keyong));
					if (listEntities_keyong.size() == 0) {
						include.setVisibility(View.VISIBLE);
					} else {
						include.setVisibility(View.GONE);
					}
				} else {
					rb_keyong.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					rb_bukeyong.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					mType = 1;
					recyclerView.setAdapter(new getOrderCouponsAdapter(listEntities_bukeyong));
					if (listEntities_bukeyong.size() == 0) {
						include.setVisibility(View.VISIBLE);
					} else {
						include.setVisibility(View.GONE);
					}
				}
			}
		});
		rb_keyong.setChecked(true);
		// The counts come from couponsNum1 and couponsNum2, not from the sizes of the lists built
		// above.
		rb_keyong.setText("可用优惠券(" + couponsNum1 + ")");
		rb_bukeyong.setText("不可用优惠券(" + couponsNum2 + ")");
		tvConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The first selected usable coupon wins. If none is selected, couponsID becomes
				// "-1".
				boolean isCouponsID = false;
				for (CouponsEntity couponsEntity : listEntities_keyong) {
					if (couponsEntity.isSelect()) {
						isCouponsID = true;
						couponsID = couponsEntity.getCouponsID();
						if (couponsEntity.getMoney().indexOf(".") != -1) {
							tvCoupons.setText("已优惠¥" + couponsEntity.getMoney());
						} else {
							tvCoupons.setText("已优惠¥" + couponsEntity.getMoney() + ".00");
						}
						break;
					}
				}
				if (!isCouponsID) {
					couponsID = "-1";
					if (couponsNum1 > 0) {
						tvCoupons.setText(couponsNum1 + "张可用");
					} else {
						tvCoupons.setText("0张可用");
					}
				}
				// O2O delivery re-quotes with addressID, O2O pickup with separate_list, and
				// non-O2O orders go through preOrder.
				if (isO2O) {
					//区分是快递还是自提   如果是自提-请求OrderInfoPickup数据
					if ("1".equals(is_delivery)) {
						presenter.preOrderInfoDelivery(
								couponsID, commodityInfo, giftPackageId, addressID,
								replaceGoods, use_point, use_bonus, deliveryTime);
					} else {
						presenter.preOrderInfoPickup(
								couponsID, commodityInfo, giftPackageId, separate_list, replaceGoods, use_point, use_bonus);
					}
				} else {
					presenter.preOrder(couponsID,
							commodityInfo, addressID, express_id,
							is_freight_insurance, giftPackageId, replaceGoods, use_bonus);
				}
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
	}

	/**
	 * 发票信息
	 */
	@Override
	public void getInvoiceList(ArrayList<InvoiceListEntity> listEntities) {
		// With saved invoices the user picks one, starting from the current invoiceID. Without
		// any, the user goes straight to adding one. Both screens return request code 2.
		if (listEntities != null && listEntities.size() > 0) {
			Intent intent = new Intent(SubmitOrderActivity.this, InvoiceActivity.class)
					.putExtra("invoiceID", invoiceID);
			startActivityForResult(intent, 2);
		} else {
			startActivityForResult(new Intent(SubmitOrderActivity.this, AddInvoiceActivity.class), 2);
		}
	}

	/**
	 * 获取物流公司 展示物流弹框
	 */
	@Override
	public void getDevFee(ArrayList<DevFeeEntity> list) {
		dialogSelectKuaidi(list);
	}
}
