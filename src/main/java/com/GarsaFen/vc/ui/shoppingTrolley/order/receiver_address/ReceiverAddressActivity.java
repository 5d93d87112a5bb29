/*
 * Shows the user's receiver addresses in a list and returns the chosen one to the calling screen
 * as an activity result. bindEvent sets up the header and the adapter, then asks
 * ReceiverAddressPresenter to load addresses for the "type" extra; the presenter later calls
 * selectAddress, which refills the adapter. Tapping an in-range row returns its id and entity. The
 * header button and each row's edit icon both open AddAddressActivity with request code 1, and a
 * successful result from there is passed straight back to the caller.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mine.address.AddAddressActivity;
import com.GarsaFen.vc.ui.mine.address.AddressListEntity;
import com.GarsaFen.vc.ui.mine.address.StringUtils;
import com.lorriria.lib.util.ToastUtils;

import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class ReceiverAddressActivity extends BaseActivity<ReceiverAddressPresenter> implements IReceiverAddressView {

	@BindView(R.id.img_back)
	ImageView imgBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.rv_list)
	RecyclerView rvList;
	private SlimAdapter adapter;
	private String type;

	@Override
	protected void bindEvent() {
		tvTitle.setText("收货地址");
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("新增地址");
		tvRight.setTextSize(16);
		tvRight.setTextColor(Color.parseColor("#252527"));
		// This may be null if the caller passes no extra; it is sent unchanged as the "type"
		// request parameter.
		type = getIntent().getStringExtra("type");
		adapter = SlimAdapter.create()
				.register(R.layout.item_receiver_address, new SlimInjector<ReceiverAddressEntity>() {
					// Binds one address row. Every view state is set in both branches so that a
					// reused row keeps nothing from the address it showed before.
					@Override
					public void onInject(final ReceiverAddressEntity data, IViewInjector holder) {
						//根据配送范围显示不同的样式
						if (data.getIsScope() == 1) {
							holder.textColor(R.id.tv_address, Color.parseColor("#252527"));
							holder.textColor(R.id.tv_name, Color.parseColor("#727272"));
							holder.textColor(R.id.tv_phone, Color.parseColor("#727272"));
							holder.image(R.id.iv_edit_sign, R.mipmap.fxm2_bianjiblack);
						} else {
							holder.textColor(R.id.tv_address, Color.parseColor("#A2A2A2"));
							holder.textColor(R.id.tv_name, Color.parseColor("#A2A2A2"));
							holder.textColor(R.id.tv_phone, Color.parseColor("#A2A2A2"));
							holder.image(R.id.iv_edit_sign, R.mipmap.fxm2_bianjigray);
						}
						// Names longer than three characters are cut to the first three plus
						// "...". For example, a five-character name shows as its first three
						// characters followed by "...".
						if (data.getTitle().length() > 3) {
							holder.text(R.id.tv_name, data.getTitle().substring(0, 3) + "...");
						} else {
							holder.text(R.id.tv_name, data.getTitle());
						}
						holder.text(R.id.tv_phone, StringUtils.mobileEncryption(data.getPhone()));
						holder.text(R.id.tv_label_blue, data.getLabel());
						holder.text(R.id.tv_address, data.getStreet() + "  " + data.getAddressProvince());
						// A value of 1 marks the default address and shows its badge; any other
						// value hides it.
						if (data.getDefualt() == 1) {
							holder.visible(R.id.tv_defualt);
						} else {
							holder.gone(R.id.tv_defualt);
						}
						if (!TextUtils.isEmpty(data.getLabel())) {
							holder.visible(R.id.tv_label_blue);
						} else {
							holder.gone(R.id.tv_label_blue);
						}
						holder.clicked(R.id.iv_edit_sign, new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// Copies each field into the entity type the edit screen
										// reads, so the form opens filled in. Request code 1 sends
										// its result to onActivityResult.
										AddressListEntity entity = new AddressListEntity();
										//方便地址跳转页面数据保存
										entity.setAddressProvince(data.getAddressProvince());
										entity.setArea(data.getArea());
										entity.setCity(data.getCity());
										entity.setDefualt(data.getDefualt());
										entity.setId(data.getId());
										entity.setLabel(data.getLabel());
										entity.setLatitude(data.getLatitude());
										entity.setLongitude(data.getLongitude());
										entity.setPhone(data.getPhone());
										entity.setProviner(data.getProviner());
										entity.setStreet(data.getStreet());
										entity.setTitle(data.getTitle());
										entity.setRegion_code(data.getRegion_code());
										startActivityForResult(
												new Intent(ReceiverAddressActivity.this, AddAddressActivity.class)
														.putExtra("AddressListEntity", entity), 1);
									}
								}
								);
						holder.clicked(R.id.ll_layout, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Only addresses with isScope 1 can be picked, and the caller
								// receives both the id and the whole entity. Any other row only
								// shows a toast and the screen stays open.
								if (data.getIsScope() == 1) {
									setResult(RESULT_OK, new Intent().putExtra("addressID", data.getId())
											.putExtra("ReceiverAddressEntity", data));
									finish();
								} else {
									ToastUtils.showToast("您所选的地址不在配送范围");
								}

							}
						});
					}
				}
		);
		rvList.setLayoutManager(new LinearLayoutManager(this));

		rvList.setAdapter(adapter);

		// Loading starts after the adapter is attached, because the result is delivered into it.
		presenter.selectAddress(type);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setContentView(R.layout.activity_receiver_address);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Adding and editing both use request code 1. A saved address is forwarded as the
		// selection with the same two extras a row tap returns, so the caller handles both paths
		// alike.
		if (resultCode == RESULT_OK && requestCode == 1) {
			setResult(RESULT_OK,
					new Intent().putExtra("addressID", data.getStringExtra("addressID")).
							putExtra("ReceiverAddressEntity", data.getSerializableExtra("ReceiverAddressEntity")));
			finish();
		}
	}

	@OnClick({R.id.img_back, R.id.tv_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.img_back:
				finish();
				break;
			case R.id.tv_right:
				// Opens the form with the isAdd flag and no entity, unlike the edit icon.
				startActivityForResult(new Intent(this, AddAddressActivity.class).putExtra("isAdd", true), 1);
				break;
		}
	}

	@Override
	public void selectAddress(List<ReceiverAddressEntity> object) {
		// Replaces all rows. The presenter sends an empty list on failure, which clears the
		// screen.
		adapter.updateData(object);
	}

	@Override
	protected ReceiverAddressPresenter createPresenter() {
		return new ReceiverAddressPresenter(this);
	}
}
