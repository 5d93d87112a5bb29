/*
 * Shows the user's points mall delivery addresses and lets the user pick, edit, add or delete one,
 * or toggle its default flag. The presenter loads the list at startup and again after each add,
 * edit, delete or default change, and delivers it each time to sendAddressList. Add and edit open
 * PointsAddressAddActivity with request code 1, and the list reloads when that screen returns
 * RESULT_OK. When started with the isResult extra, tapping a row returns its address id to the
 * caller and closes the screen.
 */
package com.GarsaFen.vc.ui.activitys.pointsMall.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.address.add.PointsAddressAddActivity;
import com.GarsaFen.vc.ui.activitys.pointsMall.address.add.PointsAddressHotBean;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.Serializable;
import java.util.List;

public class PointsAddressActivity extends BaseActivity<PointsAddressPresenter> implements PointsAddressView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    private MyAdapter adapter;


    @Override
    protected void init(Bundle savedInstanceState) {
        // The content view must be set before binding, since ButterKnife looks up ivBack,
        // rvAddress and llAdd in it.
        setContentView(R.layout.points_address_activity);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindEvent() {
        adapter = new MyAdapter();
        // Shown in place of rows when the list is empty.
        adapter.setEmptyView(View.inflate(this, R.layout.product_coupon_empty, null));
        // A blank 80dp footer adds space after the last row.
        View view = new View(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(80)));
        adapter.setFooterView(view);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        rvAddress.setAdapter(adapter);
        // Tapping a row does nothing unless the caller asked for a result with the isResult extra.
        // In that case the row's address id goes back with RESULT_OK.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (getIntent().getBooleanExtra("isResult", false)) {
                setResult(RESULT_OK, new Intent().putExtra("addressID", adapter.getItem(position).getAddress_id()));
                finish();
            }
        });
        // Fires for the edit icon, the only child view registered in convert. The row's bean
        // travels as a Serializable extra, so the edit screen receives the whole address.
        adapter.setOnItemChildClickListener((adapter1, view1, position) ->
                startActivityForResult(new Intent(this, PointsAddressAddActivity.class)
                        .putExtra("addressBean", (Serializable) adapter1.getItem(position)), 1));
        // Returning true consumes the long press, so no row click follows it.
        adapter.setOnItemLongClickListener((adapter1, view1, position) -> {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setTitle("您可以选择");
            // Sends the full current address back with only the default flag flipped. A defualt of
            // 1 sends 0; anything else, null included, sends 1.
            dialog.setNoButton("设置默认", () -> {
                PointsAddressBean item = adapter.getItem(position);
                presenter.pointsAddressEdit(item.getAddress_id(), item.getConsignee(), item.getMobile(),
                        item.getProvince(), item.getProvince_id(), item.getCity(), item.getCity_id(),
                        item.getDistrict(), item.getDistrict_id(), item.getAddress(), item.getLabel(),
                        TextUtils.equals("1", item.getDefualt()) ? "0" : "1");
                dialog.dismiss();
            });
            dialog.setYesButton("删除地址", () -> {
                // The loading indicator shown here is hidden in sendAddressList, once the reload
                // started by sendAddressDelete returns.
                showLoading();
                presenter.pointsAddressDelete(adapter.getItem(position).getAddress_id());
                dialog.dismiss();
            });
            dialog.show();
            return true;
        });
        // Initial load; the list fills in when sendAddressList is called.
        presenter.pointsAddressList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add and edit both use request code 1, so either one returning OK reloads the whole list.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            presenter.pointsAddressList();
        }
    }

    @OnClick({R.id.ivBack, R.id.llAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llAdd:
                startActivityForResult(new Intent(this, PointsAddressAddActivity.class)
                        .putExtra("isAdd", true), 1);
                break;
        }

    }

    @Override
    public void sendAddressList(List<PointsAddressBean> pointsAddressBeans) {
        // Replaces the adapter's data wholesale and hides any loading indicator, whichever action
        // caused the reload.
        rvAddress.setVisibility(View.VISIBLE);
        adapter.setNewData(pointsAddressBeans);
        dismissLoading();
    }

    @Override
    public void sendAddressHot(List<PointsAddressHotBean> pointsAddressBeans) {

    }

    @Override
    public void sendAddressDelete() {
        // Deleting or editing is followed by a fresh fetch rather than a local change to the
        // adapter.
        presenter.pointsAddressList();
    }

    @Override
    public void sendAddressEdit() {
        presenter.pointsAddressList();
    }

    @Override
    protected PointsAddressPresenter createPresenter() {
        return new PointsAddressPresenter(this);
    }

    private class MyAdapter extends BaseQuickAdapter<PointsAddressBean, BaseViewHolder> {
        private MyAdapter() {
            super(R.layout.points_address_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, PointsAddressBean item) {
            // The address line joins province, city, district and street with no separators;
            // string concatenation turns a null part into the text null.
            helper.setText(R.id.tvName, item.getConsignee())
                    .setText(R.id.tvPhone, item.getMobile())
                    .setText(R.id.tvAddress, item.getProvince() + item.getCity() + item.getDistrict() + item.getAddress())
                    .setGone(R.id.tvLabelDefault, TextUtils.equals("1", item.getDefualt()))
                    .setGone(R.id.tvLabelHome, TextUtils.equals("家", item.getLabel()))
                    .setGone(R.id.tvLabelCompany, TextUtils.equals("公司", item.getLabel()))
                    .setGone(R.id.tvLabelSchool, TextUtils.equals("学校", item.getLabel()))
                    .addOnClickListener(R.id.ivEdit);
        }
    }
}
