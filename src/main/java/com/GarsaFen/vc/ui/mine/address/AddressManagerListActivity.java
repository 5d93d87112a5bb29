/*
 * Shows the user's saved receiver addresses in a list where they can add, edit, set a default or
 * delete them, and, when opened for picking, hands the chosen address back to the caller.
 * bindEvent reads the intent extras, builds the row adapter, hides the list and asks the presenter
 * for data; the presenter answers through addressList, delAddress and modifyAddress, and the last
 * two simply reload. Add and edit open AddAddressActivity with request code 1, and an OK result
 * from it triggers another reload. On exit by the back button or the back key, the remembered
 * selection is returned, or an empty id if that address was deleted during this visit.
 */
package com.GarsaFen.vc.ui.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address.ReceiverAddressEntity;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;

import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Describle:地址列表
 */
public class AddressManagerListActivity extends BaseActivity<AddressActPresenter> implements IAddressActView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * True when the caller opened this screen to pick an address; only then does a row click
     * return a result and does leaving report the current selection.
     */
    private boolean isSelect;
    /**
     * Id of the address the caller currently has selected, used to find its row while binding.
     */
    private String addressID;
    /**
     * Id of the last address deleted here, set in delAddress and compared with entity on exit.
     */
    private String addressID_DEL;
    /**
     * Row whose id matched addressID, captured in onInject; it stays null if that row was never
     * bound to a view, and then no result is set on exit.
     */
    private AddressListEntity entity;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_list);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Created in bindEvent; addressList pushes each loaded list into it, so it must exist before
     * any presenter response arrives.
     */
    SlimAdapter simpleAdapter;
    @Override
    protected void bindEvent() {
        tvTitle.setText("地址管理");
        addressID = getIntent().getStringExtra("addressID");
        // A missing extra means plain management mode, where row clicks do nothing.
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        simpleAdapter = SlimAdapter.create()
                .register(R.layout.item_address_list, new SlimInjector<AddressListEntity>() {
                            @Override
                            public void onInject(AddressListEntity data, IViewInjector helper) {

                                // Tags the row container with its entity.
                                helper.tag(R.id.ll_layout, data);
                                // Both ids are trimmed, so an id padded with spaces still matches;
                                // rebinding the matching row overwrites entity with the fresh
                                // data.
                                if (isSelect && !TextUtils.isEmpty(addressID)) {
                                    if (data.getId().trim().equals(addressID.trim())) {
                                        entity = data;
                                    }
                                }
                                // Names longer than three characters are cut, e.g. "Alexandra"
                                // shows as "Ale...", while "Ann" is shown whole.
                                if (data.getTitle().length() > 3) {
                                    helper.text(R.id.tv_name, data.getTitle().substring(0, 3) + "...");
                                } else {
                                    helper.text(R.id.tv_name, data.getTitle());
                                }
                                // The phone number is shown masked through
                                // StringUtils.mobileEncryption; the unmasked number is still what
                                // gets returned or sent back to the server.
                                helper.text(R.id.tv_phone, StringUtils.mobileEncryption(data.getPhone()));
                                helper.text(R.id.tv_label_blue, data.getLabel());
                                helper.text(R.id.tv_address, data.getStreet() + "  " + data.getAddressProvince());


                                // Rows are recycled, so both branches are needed to reset the
                                // badge; a value of 1 marks the default address.
                                if (data.getDefualt() == 1) {
                                    helper.visible(R.id.tv_defualt);
                                } else {
                                    helper.gone(R.id.tv_defualt);
                                }
                                // TextUtils.isEmpty treats null and "" alike, so a row with no
                                // label hides the label badge.
                                if(!TextUtils.isEmpty(data.getLabel())){
                                    helper.visible(R.id.tv_label_blue);
                                }else{
                                    helper.gone(R.id.tv_label_blue);
                                }

                                // Editing passes the whole entity and uses request code 1, the
                                // same as adding, so onActivityResult reloads after either.
                                helper.clicked(R.id.iv_edit_sign, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivityForResult(new Intent(AddressManagerListActivity.this, AddAddressActivity.class)
                                                        .putExtra("AddressListEntity", data)
                                                , 1);
                                    }
                                });
                                // Returns this row under the same extra keys the back handlers
                                // use, then closes the screen.
                                helper.clicked(R.id.ll_layout, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (isSelect) {
                                            setResult(RESULT_OK,
                                                    new Intent()
                                                            .putExtra("addressID", data.getId())
                                                            .putExtra("isdefault", data.getDefualt())
                                                            .putExtra("detailedAddress", data.getAddressProvince())
                                                            .putExtra("name", data.getTitle())
                                                            .putExtra("contact", data.getPhone())
                                                            .putExtra("tag", data.getLabel())
                                                            .putExtra("address", data.getStreet())
                                            );
                                            finish();
                                        }
                                    }
                                });

                                // The long-press dialog offers two actions; each sends a request
                                // and dismisses, and the list refreshes only when the presenter
                                // calls back.
                                helper.longClicked(R.id.ll_layout, view -> {
                                    ConfirmDialog dialog = new ConfirmDialog(AddressManagerListActivity.this);
                                    dialog.setTitle("您可以选择");
                                    // Sets the default by resending every field of the address
                                    // unchanged, with only the default flag set to "1".
                                    dialog.setNoButton("设置默认", (ConfirmDialog.OnNoClickListener) () -> {
                                        String defua = "1";
                                        presenter.modifyAddress(data.getId(), data.getTitle(), data.getPhone(), data.getProviner(), data.getCity(), data.getArea(), data.getStreet(), data.getAddressProvince(), data.getLabel(), defua, data.getLatitude(), data.getLongitude(), data.getRegion_code());
                                        dialog.dismiss();

                                    });
                                    // The delete response arrives in delAddress, which records the
                                    // id before reloading.
                                    dialog.setYesButton("删除地址", (ConfirmDialog.OnYesClickListener) () -> {
                                        presenter.delAddress(data.getId());
                                        dialog.dismiss();
                                    });
                                    dialog.show();
                                    // Returning true consumes the long click so the row click does not fire.
                                    return true;
                                });


                            }
                        }
                );
        // The list stays hidden until the first result reaches addressList.
        rvList.setVisibility(View.GONE);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(simpleAdapter);
        presenter.addressList();
    }

    @Override
    protected AddressActPresenter createPresenter() {
        return new AddressActPresenter(this);
    }

    /**
     * Handles the back arrow and the add button.
     */
    @OnClick({R.id.img_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Only in picking mode with a remembered row: if it was deleted here, an empty
                // addressID tells the caller to drop its choice; otherwise its full details are
                // returned.
                if (isSelect && entity != null) {
                    if (TextUtils.equals(entity.getId(), addressID_DEL)) {
                        setResult(RESULT_OK, new Intent().putExtra("addressID", ""));
                    } else {
                        setResult(RESULT_OK, new Intent()
                                .putExtra("addressID", entity.getId())
                                .putExtra("isdefault", entity.getDefualt())
                                .putExtra("detailedAddress", entity.getAddressProvince())
                                .putExtra("name", entity.getTitle())
                                .putExtra("contact", entity.getPhone())
                                .putExtra("tag", entity.getLabel())
                                .putExtra("address", entity.getStreet())
                        );
                    }
                }
                finish();
                break;
            // isAdd true opens the editor for a new address.
            case R.id.tv_add:
                //添加地址
                startActivityForResult(new Intent(this, AddAddressActivity.class).putExtra("isAdd", true), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add or edit leaves the current list as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            presenter.addressList();
        }
    }

    @Override
    public void addressList(List<AddressListEntity> addressListEntities) {
        // Reveals the list on the first response.
        if (rvList.getVisibility() == View.GONE) rvList.setVisibility(View.VISIBLE);
        simpleAdapter.updateData(addressListEntities);
    }

    @Override
    public void delAddress(String id) {
        // Stored before reloading so that leaving the screen can tell the caller its selected
        // address is gone.
        this.addressID_DEL = id;
        presenter.addressList();
    }

    @Override
    public void modifyAddress(ReceiverAddressEntity t) {
        // The returned entity is not used; the list is reloaded to show the new default.
        presenter.addressList();
    }

    /**
     * Mirrors the back-arrow branch of onViewClicked, so both exits return the same result and
     * must be changed together.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSelect && entity != null) {
                if (TextUtils.equals(entity.getId(), addressID_DEL)) {
                    setResult(RESULT_OK, new Intent().putExtra("addressID", ""));
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("addressID", entity.getId())
                            .putExtra("isdefault", entity.getDefualt())
                            .putExtra("detailedAddress", entity.getAddressProvince())
                            .putExtra("name", entity.getTitle())

                            .putExtra("contact", entity.getPhone())
                            .putExtra("tag", entity.getLabel())
                            .putExtra("address", entity.getStreet())
                    );
                }
            }
            finish();
            // Consumes the key so the default back handling does not run after finish.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
