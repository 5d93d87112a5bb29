/*
 * Runs a registration form for one person (type 1) or for two people (type 2), where the second
 * person is shown in the clBuy section. Each person has a name, an id card, a phone, an address, a
 * temperature picked on a wheel, symptom checkboxes, a yes/no choice and one shared uploaded
 * photo. The presenter answers getEpidemicInfo through sendEpidemicInfo, which fills the people
 * lists and symptom grids and restores earlier answers taken from the launch intent. Every input
 * change stores values in plain fields and works out again whether tvBtn may be enabled. On submit
 * the form checks formats, sends one or two presenter updates, and updateEpidemicInfo gathers the
 * replies into the activity result.
 */
package com.GarsaFen.vc.ui.activitys.epidemic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.common.BaseTakePhotoActivity;
import com.GarsaFen.vc.common.util.PickerBuilder;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.views.IdCardValidator;
import com.GarsaFen.vc.views.OssUploader;
import com.GarsaFen.vc.views.SimpleTextWatcher;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.GarsaFen.vc.views.dialog.ImageSourceDialog;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member ending in 1 or Buy mirrors an unsuffixed one for the second person. The second
 * person's adapters, symptom map and text watchers are created only when type is 2, so any path
 * that touches adapter1, diseaseAdapter1 or diaeaseSelects1 depends on that branch of bindEvent
 * having run.
 */
public class EpidemicActivity extends BaseTakePhotoActivity<EpidemicPresenter> implements EpidemicView {

    /**
     * The views below are injected by ButterKnife.bind in init. They are null until that call, so
     * bindEvent and the click handlers must run after init.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.ivPhotoDelete)
    ImageView ivPhotoDelete;
    @BindView(R.id.gName)
    Group gName;
    @BindView(R.id.gNameBuy)
    Group gNameBuy;
    @BindView(R.id.rvPeople)
    RecyclerView rvPeople;
    @BindView(R.id.rvPeopleBuy)
    RecyclerView rvPeopleBuy;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etNameBuy)
    EditText etNameBuy;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etCodeBuy)
    EditText etCodeBuy;
    @BindView(R.id.gPeople)
    Group gPeople;
    @BindView(R.id.gPeopleBuy)
    Group gPeopleBuy;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    @BindView(R.id.llAddBuy)
    LinearLayout llAddBuy;
    @BindView(R.id.gDisease)
    Group gDisease;
    @BindView(R.id.gDiseaseBuy)
    Group gDiseaseBuy;
    @BindView(R.id.clBuy)
    ConstraintLayout clBuy;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPhoneBuy)
    EditText etPhoneBuy;
    @BindView(R.id.rvDisease)
    RecyclerView rvDisease;
    @BindView(R.id.rvDiseaseBuy)
    RecyclerView rvDiseaseBuy;
    @BindView(R.id.tvTemperature)
    TextView tvTemperature;
    @BindView(R.id.tvTemperatureBuy)
    TextView tvTemperatureBuy;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etAddressBuy)
    EditText etAddressBuy;
    @BindView(R.id.llHistoryYes)
    LinearLayout llHistoryYes;
    @BindView(R.id.llHistoryYesBuy)
    LinearLayout llHistoryYesBuy;
    @BindView(R.id.llHistoryNo)
    LinearLayout llHistoryNo;
    @BindView(R.id.llHistoryNoBuy)
    LinearLayout llHistoryNoBuy;
    @BindView(R.id.ivHistoryYes)
    ImageView ivHistoryYes;
    @BindView(R.id.ivHistoryYesBuy)
    ImageView ivHistoryYesBuy;
    @BindView(R.id.ivHistoryNo)
    ImageView ivHistoryNo;
    @BindView(R.id.ivHistoryNoBuy)
    ImageView ivHistoryNoBuy;
    @BindView(R.id.tvBtn)
    TextView tvBtn;

    /**
     * adapter holds the saved people for the first person and adapter1 for the second. The code
     * tries to keep one item marked selected in each list: it clears the first selected item it
     * finds before it marks another. The chosen item's name and id card are copied into name/code
     * or name1/code1.
     */
    private MyAdapter adapter;
    private MyAdapter adapter1;

    /**
     * name and code are the first person's name and id card. They are fed by the etName/etCode
     * watchers, by tapping a saved item, by the add-person dialog or by sendEpidemicInfo. The
     * submit checks read these fields, not the EditTexts, and an empty value keeps tvBtn disabled.
     */
    private String name = "";
    private String code = "";
    /**
     * temperature stores the wheel label with the ℃ suffix stripped, for example "36.5". symptom
     * is rebuilt only when tvBtn is pressed, or restored from the launch intent, and is then
     * echoed back in the result.
     */
    private String temperature = "";
    private String symptom = "";
    /**
     * check records the history choice: 0 for none, 1 for the yes row and 2 for the no row. A
     * value of 0 keeps tvBtn disabled. The request sends "1" only when check is 1, so both 0 and 2
     * go out as "0".
     */
    private int check;

    /**
     * These are second-person copies of the fields above. They are set by the Buy watchers, by
     * adapter1 taps, by the Buy dialog and by sendEpidemicInfo with flag 2, and they are read only
     * on type 2 paths.
     */
    private String name1 = "";
    private String code1 = "";
    private String temperature1 = "";
    private String symptom1 = "";
    private int check1;

    private DiseaseAdapter diseaseAdapter;
    /**
     * diaeaseSelects maps a symptom's list position to its selected flag. The same map instance is
     * handed to DiseaseAdapter, so binding and submit both read one shared state. A missing key
     * counts as unselected.
     */
    private Map<Integer, Boolean> diaeaseSelects;
    private DiseaseAdapter diseaseAdapter1;
    private Map<Integer, Boolean> diaeaseSelects1;

    /**
     * temperatureList holds the 101 labels built in bindEvent. A temperatureIndex of -1 means
     * there is no wheel position to restore. sendEpidemicInfo sets the index, showDialog applies
     * it once while it builds the dialog, and then resets it to -1.
     */
    private List<String> temperatureList;
    private int temperatureIndex = -1;
    private int temperatureIndex1 = -1;
    /**
     * These temperature dialogs are created lazily on the first tap of each temperature row and
     * reused on later taps, so the wheel keeps its last position between openings.
     */
    private BottomDialog dialog;
    private BottomDialog dialog1;

    /**
     * type comes from the "isEpidemicGoods" intent extra and defaults to 1. A value of 2 turns on
     * the second person in every validation branch and expects two update replies.
     */
    private int type;

    /**
     * imgUrl is the uploaded photo's URL, set in takeSuccess and cleared by ivPhotoDelete.
     * registerId and requestNum collect the server ids and the reply count across the one or two
     * update calls; both are reset on every submit.
     */
    private String imgUrl;
    private String registerId;
    private int requestNum;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.epidemic_activity);
        ButterKnife.bind(this);

    }

    /**
     * One handler serves every clickable view listed in the annotation and branches on the view
     * id. Each case either changes form state, opens a dialog or submits.
     */
    @OnClick({R.id.ivBack, R.id.ivPhoto, R.id.ivPhotoDelete, R.id.llAdd, R.id.llAddBuy, R.id.tvTemperature,
            R.id.tvTemperatureBuy,R.id.llHistoryYes,R.id.llHistoryNo,R.id.llHistoryYesBuy,R.id.llHistoryNoBuy,
            R.id.tvBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivPhoto:
                // Opens a source chooser. The listener then asks the photo picker for a single
                // image, with no crop and with aspect ratio on. The picked image comes back later
                // through takeSuccess, which uploads it.
                final ImageSourceDialog imageSourceDialog = new ImageSourceDialog(this);
                imageSourceDialog.setOnImageSourceSelectListener(source -> {
                    PickerBuilder pickerBuilder = PickerBuilder.create2();
                    pickerBuilder.setSource(source);
                    pickerBuilder.setUseAspectRatio(true);
                    pickerBuilder.setCrop(false);
                    pickerBuilder.setPickCount(1);
                    pickerBuilder.pickPhoto(getTakePhoto());
                });
                imageSourceDialog.showWithSetup();
                break;
            case R.id.ivPhotoDelete:
                // Clearing imgUrl makes the photo check in the tvBtn case fail again. The delete
                // icon is hidden, and the placeholder drawable is loaded back with fitCenter in
                // place of the earlier centerCrop photo.
                imgUrl = "";
                ivPhotoDelete.setVisibility(View.GONE);
                com.bumptech.glide.DrawableRequestBuilder<Integer> glideRequest = Glide.with(EpidemicActivity.this).load(Integer.valueOf(R.drawable.pic_order_info_online));
                glideRequest.fitCenter();
                glideRequest.into(ivPhoto);
                break;
            case R.id.llAdd:
                // Builds a fresh dialog on every tap for entering a new first person. The cancel
                // button just dismisses it. The sure button validates, updates the list and
                // dismisses it only when every check passes.
                BottomDialog bottomDialog = new BottomDialog(EpidemicActivity.this, R.layout.epidemic_people_dialog, Gravity
                        .CENTER_VERTICAL);
                // The dialog panel is sized to 21/25 of the screen width using integer arithmetic,
                // so a 1080 px screen gives 1080 * 21 / 25 = 907 px.
                bottomDialog.findViewById(R.id.clPeople).getLayoutParams().width = ScreenUtils.getScreenWidth() * 21 / 25;
                EditText editText = bottomDialog.findViewById(R.id.etPeopleName);
                EditText editText1 = bottomDialog.findViewById(R.id.etPeopleCode);
                bottomDialog.findViewById(R.id.tvPeopleCancle).setOnClickListener(view1 -> bottomDialog.dismiss());
                bottomDialog.findViewById(R.id.tvPeopleSure).setOnClickListener(view12 -> {
                    // The checks run in this order: name empty, name shorter than two characters,
                    // id card empty, then id card rejected by IdCardValidator. Each failure shows
                    // a toast, focuses the offending field with the keyboard and returns, leaving
                    // the dialog open.
                    if (TextUtils.isEmpty(editText.getText())) {
                        ToastUtils.showToast("请输入用药人姓名");
                        showInput(editText);
                        return;
                    }
                    if (editText.getText().length() < 2) {
                        ToastUtils.showToast("请输入用药人真实姓名");
                        showInput(editText);
                        editText.setSelection(editText.getText().length());
                        return;
                    }

                    if (TextUtils.isEmpty(editText1.getText())) {
                        ToastUtils.showToast("请输入用药人身份证号");
                        showInput(editText1);
                        return;
                    }
                    if (!IdCardValidator.isValid(editText1.getText().toString())) {
                        ToastUtils.showToast("请输入正确的身份证号");
                        showInput(editText1);
                        editText1.setSelection(editText1.getText().length());
                        return;
                    }

                    // The accepted values become the current first person right away, so the tvBtn
                    // submit uses them even though only the local list changes here.
                    name = editText.getText().toString();
                    code = editText1.getText().toString();
                    // Clears the previously selected item. The payload 1 makes
                    // MyAdapter.convertPayloads redraw only the selected state, not the whole
                    // item.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getItem(i).isSelect()) {
                            adapter.getItem(i).setSelect(false);
                            adapter.notifyItemChanged(i, 1);
                            break;
                        }
                    }
                    // The new person is appended already selected. The item before it is then
                    // fully rebound without a payload, because MyAdapter hides vItemEnd only on
                    // the last item, and the former last item needs that view shown again. Example
                    // with no header views: 3 items become 4, index 2 is rebound, and the list
                    // scrolls to index 3.
                    adapter.addData(new EpidemicBean.RegisterListBean(name, code, true));
                    adapter.notifyItemChanged(adapter.getItemCount() - 2);
                    rvPeople.scrollToPosition(adapter.getItemCount() - 1);

                    bottomDialog.dismiss();
                });
                break;
            // Same flow for the second person. It reuses the dialog layout with a different title
            // and hints, and writes into name1/code1, adapter1 and rvPeopleBuy, which exist only
            // when type is 2.
            case R.id.llAddBuy:
                BottomDialog bottomDialog1 = new BottomDialog(EpidemicActivity.this, R.layout.epidemic_people_dialog,
                        Gravity.CENTER_VERTICAL);
                bottomDialog1.findViewById(R.id.clPeople).getLayoutParams().width = ScreenUtils.getScreenWidth() * 21 / 25;
                TextView textView = bottomDialog1.findViewById(R.id.tv);
                textView.setText("添加购药人");
                EditText editText2 = bottomDialog1.findViewById(R.id.etPeopleName);
                EditText editText3 = bottomDialog1.findViewById(R.id.etPeopleCode);
                editText2.setHint("请输入购药人姓名");
                editText3.setHint("请输入购药人身份证");
                bottomDialog1.findViewById(R.id.tvPeopleCancle).setOnClickListener(view13 -> bottomDialog1.dismiss());
                bottomDialog1.findViewById(R.id.tvPeopleSure).setOnClickListener(view14 -> {
                    if (TextUtils.isEmpty(editText2.getText())) {
                        ToastUtils.showToast("请输入购药人姓名");
                        showInput(editText2);
                        return;
                    }
                    if (editText2.getText().length() < 2) {
                        ToastUtils.showToast("请输入购药人真实姓名");
                        showInput(editText2);
                        editText2.setSelection(editText2.getText().length());
                        return;
                    }

                    if (TextUtils.isEmpty(editText3.getText())) {
                        ToastUtils.showToast("请输入购药人身份证号");
                        showInput(editText3);
                        return;
                    }
                    if (!IdCardValidator.isValid(editText3.getText().toString())) {
                        ToastUtils.showToast("请输入正确的身份证号");
                        showInput(editText3);
                        editText3.setSelection(editText3.getText().length());
                        return;
                    }

                    name1 = editText2.getText().toString();
                    code1 = editText3.getText().toString();
                    for (int i = 0; i < adapter1.getData().size(); i++) {
                        if (adapter1.getItem(i).isSelect()) {
                            adapter1.getItem(i).setSelect(false);
                            adapter1.notifyItemChanged(i, 1);
                            break;
                        }
                    }
                    adapter1.addData(new EpidemicBean.RegisterListBean(name1, code1, true));
                    adapter1.notifyItemChanged(adapter1.getItemCount() - 2);
                    rvPeopleBuy.scrollToPosition(adapter1.getItemCount() - 1);

                    bottomDialog1.dismiss();
                });
                break;
            // The flag passed to showDialog picks the picker: "1" for the first person's
            // temperature, any other value for the second.
            case R.id.tvTemperature:
                showDialog("1");
                break;
            case R.id.tvTemperatureBuy:
                showDialog("2");
                break;
            // Tapping the row that is already chosen clears check to 0 and disables tvBtn.
            // Otherwise the row becomes the choice, the other row's icon is cleared, and the rest
            // of the form is checked again. check itself is not tested in that condition because
            // it was just set to a non-zero value.
            case R.id.llHistoryYes:
                if (check == 1) {
                    check = 0;
                    ivHistoryYes.setImageResource(R.drawable.pic_epidemic_round_uncheck);
                    //禁用提交按钮
                    tvBtn.setEnabled(false);
                } else {
                    check = 1;
                    ivHistoryYes.setImageResource(R.drawable.pic_epidemic_round_check);
                    ivHistoryNo.setImageResource(R.drawable.pic_epidemic_round_uncheck);
                    //激活提交按钮
                    if (type == 1) {
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText())
                                && !TextUtils.isEmpty(etAddress.getText()) && !temperature.isEmpty()) {
                            tvBtn.setEnabled(true);
                        } else {
                            tvBtn.setEnabled(false);
                        }
                    } else {
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText())
                                && !TextUtils.isEmpty(etAddress.getText()) && !temperature.isEmpty() &&
                                !TextUtils.isEmpty(name1) && !TextUtils.isEmpty(code1) && !TextUtils.isEmpty
                                (etPhoneBuy.getText()) && !TextUtils.isEmpty(etAddressBuy.getText()) && !temperature1.isEmpty()
                                && check1 != 0) {
                            tvBtn.setEnabled(true);
                        } else {
                            tvBtn.setEnabled(false);
                        }
                    }
                }
                break;
            // The no row mirrors the yes row with the value 2. In type 2 the condition also
            // requires check1 != 0, so the second person's history choice must be made as well.
            case R.id.llHistoryNo:
                if (check == 2) {
                    check = 0;
                    ivHistoryNo.setImageResource(R.drawable.pic_epidemic_round_uncheck);
                    //禁用提交按钮
                    tvBtn.setEnabled(false);
                } else {
                    check = 2;
                    ivHistoryYes.setImageResource(R.drawable.pic_epidemic_round_uncheck);
                    ivHistoryNo.setImageResource(R.drawable.pic_epidemic_round_check);
                    //激活提交按钮
                    if (type == 1) {
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText())
                                && !TextUtils.isEmpty(etAddress.getText()) && !temperature.isEmpty()) {
                            tvBtn.setEnabled(true);
                        } else {
                            tvBtn.setEnabled(false);
                        }
                    } else {
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText())
                                && !TextUtils.isEmpty(etAddress.getText()) && !temperature.isEmpty() &&
                                !TextUtils.isEmpty(name1) && !TextUtils.isEmpty(code1) && !TextUtils.isEmpty
                                (etPhoneBuy.getText()) && !TextUtils.isEmpty(etAddressBuy.getText()) && !temperature1.isEmpty()
                                && check1 != 0) {
                            tvBtn.setEnabled(true);
                        } else {
                            tvBtn.setEnabled(false);
                        }
                    }
                }
                break;
            // The second person's history rows live inside clBuy, which is visible only for type
            // 2, so these conditions always include the first person's fields and check != 0.
            case R.id.llHistoryYesBuy:
                if (check1 == 1) {
                    check1 = 0;
                    ivHistoryYesBuy.setImageResource(R.drawable.pic_epidemic_round_uncheck);
                    //禁用提交按钮
                    tvBtn.setEnabled(false);
                } else {
                    check1 = 1;
                    ivHistoryYesBuy.setImageResource(R.drawable.pic_epidemic_round_check);
                    ivHistoryNoBuy.setImageResource(R.drawable.pic_epidemic_round_uncheck);
                    //激活提交按钮
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText())
                            && !TextUtils.isEmpty(etAddress.getText()) && !temperature.isEmpty() &&check != 0 &&
                            !TextUtils.isEmpty(name1) && !TextUtils.isEmpty(code1) && !TextUtils.isEmpty
                            (etPhoneBuy.getText()) && !TextUtils.isEmpty(etAddressBuy.getText()) && !temperature1.isEmpty()) {
                        tvBtn.setEnabled(true);
                    } else {
                        tvBtn.setEnabled(false);
                    }

                }
                break;
            case R.id.llHistoryNoBuy:
                if (check1 == 2) {
                    check1 = 0;
                    ivHistoryNoBuy.setImageResource(R.drawable.pic_epidemic_round_uncheck);
                    //禁用提交按钮
                    tvBtn.setEnabled(false);
                } else {
                    check1 = 2;
                    ivHistoryYesBuy.setImageResource(R.drawable.pic_epidemic_round_uncheck);
                    ivHistoryNoBuy.setImageResource(R.drawable.pic_epidemic_round_check);
                    //激活提交按钮
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText())
                            && !TextUtils.isEmpty(etAddress.getText()) && !temperature.isEmpty() &&check != 0 &&
                            !TextUtils.isEmpty(name1) && !TextUtils.isEmpty(code1) && !TextUtils.isEmpty
                            (etPhoneBuy.getText()) && !TextUtils.isEmpty(etAddressBuy.getText()) && !temperature1.isEmpty()) {
                        tvBtn.setEnabled(true);
                    } else {
                        tvBtn.setEnabled(false);
                    }

                }
                break;
            // When tvBtn is enabled, the required fields are only known to be non-empty. Here the
            // formats are checked: the id card with IdCardValidator, the phone with
            // StringUtils2.matchesRegex, an address of at least 5 characters, and an uploaded
            // photo. Each failure returns before showLoading, so no request is sent.
            case R.id.tvBtn:
                if (!IdCardValidator.isValid(code)) {
                    ToastUtils.showToast("请输入正确的用药人身份证号");
                    showInput(etCode);
                    etCode.setSelection(code.length());
                    return;
                }
                if (!StringUtils2.matchesRegex(etPhone.getText().toString())) {
                    ToastUtils.showToast("请输入正确的用药人手机号");
                    showInput(etPhone);
                    etPhone.setSelection(etPhone.getText().length());
                    return;
                }
                if (etAddress.getText().length() < 5) {
                    ToastUtils.showToast("请输入用药人详细地址");
                    showInput(etAddress);
                    etAddress.setSelection(etAddress.getText().length());
                    return;
                }
                if (imgUrl == null || imgUrl.isEmpty()) {
                    ToastUtils.showToast("请上传核酸检测报告");
                    return;
                }

                // The second person is validated only in type 2, after all the first person's
                // checks have passed, so the first person's errors are always reported first.
                if (type == 2) {
                    if (!IdCardValidator.isValid(code1)) {
                        ToastUtils.showToast("请输入正确的购药人身份证号");
                        showInput(etCodeBuy);
                        etCodeBuy.setSelection(code1.length());
                        return;
                    }
                    if (!StringUtils2.matchesRegex(etPhoneBuy.getText().toString())) {
                        ToastUtils.showToast("请输入正确的购药人手机号");
                        showInput(etPhoneBuy);
                        etPhoneBuy.setSelection(etPhoneBuy.getText().length());
                        return;
                    }
                    if (etAddressBuy.getText().length() < 5) {
                        ToastUtils.showToast("请输入购药人详细地址");
                        showInput(etAddressBuy);
                        etAddressBuy.setSelection(etAddressBuy.getText().length());
                        return;
                    }
                }
                //提交数据
                showLoading();
                // The reply accumulators are reset before either request goes out, so
                // updateEpidemicInfo counts and joins only this submit's replies.
                registerId = "";
                requestNum = 0;
                // Joins the selected symptom labels in list order with commas. Example: labels [A,
                // B, C, D] with the map {0: true, 2: true, 3: false} give "A,C". Index 1 has no
                // key and index 3 is false, so both are skipped.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < diseaseAdapter.getData().size(); i++) {
                    if (diaeaseSelects.containsKey(i) && diaeaseSelects.get(i)) {
                        if (builder.length() == 0) {
                            builder.append(diseaseAdapter.getItem(i));
                        } else  {
                            builder.append(",");
                            builder.append(diseaseAdapter.getItem(i));
                        }
                    }
                }
                symptom = builder.toString();

                // The final argument tags the person: 1 here and 2 for the second request. check
                // is sent as "1" only when it is 1.
                presenter.updateEpidemicInfo(name,code,etPhone.getText().toString(),etAddress.getText().toString(),
                        temperature,symptom,check == 1?"1":"0",imgUrl,1);

                // In type 2 a second request follows at once, sharing the same imgUrl. Both
                // replies must arrive before updateEpidemicInfo finishes the activity.
                if (type == 2) {
                    StringBuilder builder1 = new StringBuilder();
                    for (int i = 0; i < diseaseAdapter1.getData().size(); i++) {
                        if (diaeaseSelects1.containsKey(i) && diaeaseSelects1.get(i)) {
                            if (builder1.length() == 0) {
                                builder1.append(diseaseAdapter1.getItem(i));
                            } else  {
                                builder1.append(",");
                                builder1.append(diseaseAdapter1.getItem(i));
                            }
                        }
                    }
                    symptom1 = builder1.toString();

                    presenter.updateEpidemicInfo(name1,code1,etPhoneBuy.getText().toString(),etAddressBuy.getText().toString(),
                            temperature1,symptom1,check1 == 1?"1":"0",imgUrl,2);
                }

                break;
        }
    }

    /**
     * Wires all lists, pickers and watchers, then asks the presenter for saved data. type is read
     * first because every later branch and watcher condition depends on it.
     */
    @Override
    protected void bindEvent() {
        type = getIntent().getIntExtra("isEpidemicGoods",1);
        //用药人
        adapter = new MyAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPeople.setLayoutManager(layoutManager);
        rvPeople.setAdapter(adapter);

        // Tapping an unselected item moves the selection to it and copies its name and id card
        // into name/code. Tapping the selected item does nothing. The lambda parameter named
        // adapter shadows the field, which is why this.adapter is used.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!this.adapter.getItem(position).isSelect()) {
                for (int i = 0; i < this.adapter.getData().size(); i++) {
                    if (this.adapter.getItem(i).isSelect()) {
                        this.adapter.getItem(i).setSelect(false);
                        this.adapter.notifyItemChanged(i,1);
                        break;
                    }
                }
                name = this.adapter.getItem(position).getName();
                code = this.adapter.getItem(position).getId_card();
                this.adapter.getItem(position).setSelect(true);
                this.adapter.notifyItemChanged(position,1);
            }
        });
        // The child click comes from ivItemDelete, which MyAdapter registers with
        // addOnClickListener. After confirmation only the presenter is called, with the position.
        // The list itself changes later, in the deleteEpidemicInfo callback.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setTitle("确定删除此用药人？");
            confirmDialog.setMessage("删除后将无法恢复");
            confirmDialog.setNoButton("取消", confirmDialog::dismiss);
            confirmDialog.setYesButton("确定", () -> {
                presenter.deleteEpidemicInfo(1, this.adapter.getItem(position).getId_card(),position);

                confirmDialog.dismiss();
            });
            confirmDialog.show();
        });

        // The symptom grid has 4 columns. A tap flips the map entry, and a position without an
        // entry becomes true, then only that cell's icon is redrawn through the payload path.
        diaeaseSelects = new HashMap<>();
        diseaseAdapter = new DiseaseAdapter(diaeaseSelects);
        rvDisease.setLayoutManager(new GridLayoutManager(this, 4));
        rvDisease.setAdapter(diseaseAdapter);
        diseaseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (diaeaseSelects.containsKey(position)) {
                diaeaseSelects.put(position, !diaeaseSelects.get(position));
            } else {
                diaeaseSelects.put(position, true);
            }
            diseaseAdapter.notifyItemChanged(position,1);
        });

        // Builds the labels from 35 in steps of one tenth using float division. For example i=0
        // gives "35.0℃", i=5 gives "35.5℃", i=15 gives "36.5℃" and i=100 gives "45.0℃".
        temperatureList = new ArrayList<>();
        for (int i = 0; i < 101; i++) {
            temperatureList.add(35 + i / 10f + "℃");
        }

        // Every watcher disables tvBtn on empty text. Otherwise it checks all the other required
        // values, leaving out its own field because that is known to be non-empty. The name and
        // code watchers also copy the text into name/code, so typing replaces any value taken from
        // the list.
        etName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                name = editable.toString();
                if (editable.toString().isEmpty()) {
                    //禁用提交按钮
                    tvBtn.setEnabled(false);
                } else {
                    if (type == 1) {
                        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText()) && !TextUtils.isEmpty(etAddress.getText())
                                && !temperature.isEmpty() && check != 0) {
                            tvBtn.setEnabled(true);
                        } else {
                            tvBtn.setEnabled(false);
                        }
                    } else {
                        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText()) && !TextUtils.isEmpty(etAddress.getText())
                                && !temperature.isEmpty() && check != 0 &&
                                !TextUtils.isEmpty(name1) && !TextUtils.isEmpty(code1) && !TextUtils.isEmpty
                                (etPhoneBuy.getText()) && !TextUtils.isEmpty(etAddressBuy.getText()) && !temperature1.isEmpty()
                                && check1 != 0) {
                            tvBtn.setEnabled(true);
                        } else {
                            tvBtn.setEnabled(false);
                        }
                    }
                }
            }
        });
        etCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                code = editable.toString();
                if (editable.toString().isEmpty()) {
                    //禁用提交按钮
                    tvBtn.setEnabled(false);
                } else {
                    if (type == 1) {
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(etPhone.getText()) && !TextUtils.isEmpty(etAddress.getText())
                                && !temperature.isEmpty() && check != 0) {
                            tvBtn.setEnabled(true);
                        } else {
                            tvBtn.setEnabled(false);
                        }
                    } else {
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(etPhone.getText()) && !TextUtils.isEmpty(etAddress.getText())
                                && !temperature.isEmpty() && check != 0 &&
                                !TextUtils.isEmpty(name1) && !TextUtils.isEmpty(code1) && !TextUtils.isEmpty
                                (etPhoneBuy.getText()) && !TextUtils.isEmpty(etAddressBuy.getText()) && !temperature1.isEmpty()
                                && check1 != 0) {
                            tvBtn.setEnabled(true);
                        } else {
                            tvBtn.setEnabled(false);
                        }
                    }
                }
            }
        });
        // The phone and address are not copied into fields. The conditions and the submit read
        // etPhone and etAddress directly.
        etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().isEmpty()) {
                    //禁用提交按钮
                    tvBtn.setEnabled(false);
                } else {
                    if (type == 1) {
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etAddress.getText())
                                && !temperature.isEmpty() && check != 0) {
                            tvBtn.setEnabled(true);
                        } else {
                            tvBtn.setEnabled(false);
                        }
                    } else {
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etAddress.getText())
                                && !temperature.isEmpty() && check != 0 &&
                                !TextUtils.isEmpty(name1) && !TextUtils.isEmpty(code1) && !TextUtils.isEmpty
                                (etPhoneBuy.getText()) && !TextUtils.isEmpty(etAddressBuy.getText()) && !temperature1.isEmpty()
                                && check1 != 0) {
                            tvBtn.setEnabled(true);
                        } else {
                            tvBtn.setEnabled(false);
                        }
                    }
                }
            }
        });
        etAddress.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().isEmpty()) {
                    //禁用提交按钮
                    tvBtn.setEnabled(false);
                } else {
                    if (type == 1) {
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText())
                                && !temperature.isEmpty() && check != 0) {
                            tvBtn.setEnabled(true);
                        } else {
                            tvBtn.setEnabled(false);
                        }
                    } else {
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText())
                                && !temperature.isEmpty() && check != 0 &&
                                !TextUtils.isEmpty(name1) && !TextUtils.isEmpty(code1) && !TextUtils.isEmpty
                                (etPhoneBuy.getText()) && !TextUtils.isEmpty(etAddressBuy.getText()) && !temperature1.isEmpty()
                                && check1 != 0) {
                            tvBtn.setEnabled(true);
                        } else {
                            tvBtn.setEnabled(false);
                        }
                    }
                }
            }
        });

        // Makes the second person's section visible and attaches its watchers. Each of these
        // conditions also requires every first-person value and check != 0.
        if (type == 2) {
            clBuy.setVisibility(View.VISIBLE);
            //购药人
            etNameBuy.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    name1 = editable.toString();
                    if (editable.toString().isEmpty()) {
                        //禁用提交按钮
                        tvBtn.setEnabled(false);
                    } else {
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText()) && !TextUtils.isEmpty(etAddress.getText())
                                && !temperature.isEmpty() && check != 0 &&
                                !TextUtils.isEmpty(code1) && !TextUtils.isEmpty(etPhoneBuy
                                .getText()) && !TextUtils.isEmpty(etAddressBuy.getText()) && !temperature1.isEmpty()
                                && check1 != 0) {
                            tvBtn.setEnabled(true);
                        } else {
                            tvBtn.setEnabled(false);
                        }
                    }
                }
            });
            etCodeBuy.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    code1 = editable.toString();
                    if (editable.toString().isEmpty()) {
                        //禁用提交按钮
                        tvBtn.setEnabled(false);
                    } else {
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText()) && !TextUtils.isEmpty(etAddress.getText())
                                && !temperature.isEmpty() && check != 0 &&
                                !TextUtils.isEmpty(name1) && !TextUtils.isEmpty(etPhoneBuy
                                .getText()) && !TextUtils.isEmpty(etAddressBuy.getText()) && !temperature1.isEmpty()
                                && check1 != 0) {
                            tvBtn.setEnabled(true);
                        } else {
                            tvBtn.setEnabled(false);
                        }
                    }
                }
            });
            etPhoneBuy.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().isEmpty()) {
                        //禁用提交按钮
                        tvBtn.setEnabled(false);
                    } else {
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText()) && !TextUtils.isEmpty(etAddress.getText())
                                && !temperature.isEmpty() && check != 0 &&
                                !TextUtils.isEmpty(name1) && !TextUtils.isEmpty(code1) && !TextUtils.isEmpty
                                (etAddressBuy.getText()) && !temperature1.isEmpty()
                                && check1 != 0) {
                            tvBtn.setEnabled(true);
                        } else {
                            tvBtn.setEnabled(false);
                        }
                    }
                }
            });
            etAddressBuy.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().isEmpty()) {
                        //禁用提交按钮
                        tvBtn.setEnabled(false);
                    } else {
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText()) && !TextUtils.isEmpty(etAddress.getText())
                                && !temperature.isEmpty() && check != 0 &&
                                !TextUtils.isEmpty(name1) && !TextUtils.isEmpty(code1) && !TextUtils.isEmpty
                                (etPhoneBuy.getText()) && !temperature1.isEmpty()
                                && check1 != 0) {
                            tvBtn.setEnabled(true);
                        } else {
                            tvBtn.setEnabled(false);
                        }
                    }
                }
            });

            // The second person's saved list works like the first. Taps move the selection into
            // name1/code1, and delete asks the presenter with type 2.
            adapter1 = new MyAdapter();
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
            layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvPeopleBuy.setLayoutManager(layoutManager1);
            rvPeopleBuy.setAdapter(adapter1);

            adapter1.setOnItemClickListener((adapter, view, position) -> {
                if (!adapter1.getItem(position).isSelect()) {
                    for (int i = 0; i < adapter1.getData().size(); i++) {
                        if (adapter1.getItem(i).isSelect()) {
                            adapter1.getItem(i).setSelect(false);
                            adapter1.notifyItemChanged(i,1);
                            break;
                        }
                    }
                    name1 = adapter1.getItem(position).getName();
                    code1 = adapter1.getItem(position).getId_card();
                    adapter1.getItem(position).setSelect(true);
                    adapter1.notifyItemChanged(position,1);
                }
            });
            adapter1.setOnItemChildClickListener((adapter, view, position) -> {
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setTitle("确定删除此用药人？");
                confirmDialog.setMessage("删除后将无法恢复");
                confirmDialog.setNoButton("取消", confirmDialog::dismiss);
                confirmDialog.setYesButton("确定", () -> {
                    presenter.deleteEpidemicInfo(2, adapter1.getItem(position).getId_card(),position);

                    confirmDialog.dismiss();
                });
                confirmDialog.show();
            });

            // The second person has its own selection map, so each person's symptom choices are
            // independent.
            diaeaseSelects1 = new HashMap<>();
            diseaseAdapter1 = new DiseaseAdapter(diaeaseSelects1);
            rvDiseaseBuy.setLayoutManager(new GridLayoutManager(this, 4));
            rvDiseaseBuy.setAdapter(diseaseAdapter1);
            diseaseAdapter1.setOnItemClickListener((adapter, view, position) -> {
                if (diaeaseSelects1.containsKey(position)) {
                    diaeaseSelects1.put(position, !diaeaseSelects1.get(position));
                } else {
                    diaeaseSelects1.put(position, true);
                }
                diseaseAdapter1.notifyItemChanged(position,1);
            });

            //获取购药人信息
            presenter.getEpidemicInfo(2);
        }
        presenter.getEpidemicInfo(1);
    }

    /**
     * The first call for a flag builds the dialog, loads the labels, applies any restored wheel
     * position and wires its buttons, and later calls show the cached dialog. A restored index is
     * consumed only while the dialog is being built; after that the wheel keeps whatever the user
     * last chose.
     */
    private void showDialog(String flag) {
        if(TextUtils.equals("1",flag)) {
            if (dialog == null) {
                dialog = new BottomDialog(EpidemicActivity.this, R.layout.epidemic_temperature_dialog, Gravity.BOTTOM);
                final WheelView wvTemperature = dialog.findViewById(R.id.wvTemperature);
                wvTemperature.setData(temperatureList);
                if (temperatureIndex != -1) {
                    wvTemperature.setSelectedItemPosition(temperatureIndex);
                    temperatureIndex = -1;
                }

                dialog.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> dialog.dismiss());
                dialog.findViewById(R.id.tv_sure).setOnClickListener(view12 -> {
                    // The ℃ suffix is stripped for storage while the row keeps the full label, so
                    // "36.5℃" stores "36.5".
                    temperature = wvTemperature.getSelectedItemData().toString().replace("℃","");
                    tvTemperature.setText(wvTemperature.getSelectedItemData().toString());
                    // The condition is checked again without testing temperature, since it was
                    // just set to a wheel value.
                    if (type == 1) {
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText())
                                && !TextUtils.isEmpty(etAddress.getText()) && check != 0) {
                            tvBtn.setEnabled(true);
                        } else {
                            tvBtn.setEnabled(false);
                        }
                    } else {
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText())
                                && !TextUtils.isEmpty(etAddress.getText()) && check != 0 &&
                                !TextUtils.isEmpty(name1) && !TextUtils.isEmpty(code1) && !TextUtils.isEmpty
                                (etPhoneBuy.getText()) && !TextUtils.isEmpty(etAddressBuy.getText()) && !temperature1.isEmpty()
                                && check1 != 0) {
                            tvBtn.setEnabled(true);
                        } else {
                            tvBtn.setEnabled(false);
                        }
                    }

                    dialog.dismiss();
                });
            } else {
                dialog.show();
            }
        } else {
            if (dialog1 == null) {
                dialog1 = new BottomDialog(EpidemicActivity.this, R.layout.epidemic_temperature_dialog, Gravity.BOTTOM);
                final WheelView wvTemperature = dialog1.findViewById(R.id.wvTemperature);
                wvTemperature.setData(temperatureList);
                if (temperatureIndex1 != -1) {
                    wvTemperature.setSelectedItemPosition(temperatureIndex1);
                    temperatureIndex1 = -1;
                }

                dialog1.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> dialog1.dismiss());
                dialog1.findViewById(R.id.tv_sure).setOnClickListener(view12 -> {
                    // Same as the first picker, writing into temperature1 and tvTemperatureBuy.
                    // The condition always includes both people's fields, because only the second
                    // person's row opens this dialog.
                    temperature1 = wvTemperature.getSelectedItemData().toString().replace("℃","");
                    tvTemperatureBuy.setText(wvTemperature.getSelectedItemData().toString());
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText())
                            && !TextUtils.isEmpty(etAddress.getText()) && !temperature.isEmpty() && check != 0&&
                            !TextUtils.isEmpty(name1) && !TextUtils.isEmpty(code1) && !TextUtils.isEmpty
                            (etPhoneBuy.getText()) && !TextUtils.isEmpty(etAddressBuy.getText()) && check1 != 0) {
                        tvBtn.setEnabled(true);
                    } else {
                        tvBtn.setEnabled(false);
                    }

                    dialog1.dismiss();
                });
            } else {
                dialog1.show();
            }
        }
    }

    /**
     * Binds each symptom label and its check icon. The icon state comes from the shared selection
     * map keyed by adapter position, not from the item, so positions must match the order of the
     * list given to setNewData.
     */
    private class DiseaseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private Map<Integer, Boolean> selects;

        private DiseaseAdapter(Map<Integer, Boolean> selects) {
            super(R.layout.epidemic_disease_item);
            this.selects = selects;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvDisease, item);
            if (selects.containsKey(helper.getAdapterPosition())) {
                helper.setImageResource(R.id.ivSelect, selects.get(helper.getAdapterPosition()) ? R.drawable
                        .pic_epidemic_check : R.drawable.pic_epidemic_uncheck);
            } else {
                helper.setImageResource(R.id.ivSelect, R.drawable.pic_epidemic_uncheck);
            }
        }

        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, String item, @NonNull List<Object> payloads) {
            if (payloads.isEmpty()) {
                convert(helper, item);
            } else {
                if (selects.containsKey(helper.getAdapterPosition())) {
                    helper.setImageResource(R.id.ivSelect, selects.get(helper.getAdapterPosition()) ? R.drawable
                            .pic_epidemic_check : R.drawable.pic_epidemic_uncheck);
                } else {
                    helper.setImageResource(R.id.ivSelect, R.drawable.pic_epidemic_uncheck);
                }
            }
        }
    }

    /**
     * Binds a saved person card: name, selected state, an optional gender and age line, and the
     * edge spacers that depend on the item's position in the list.
     */
    private class MyAdapter extends BaseQuickAdapter<EpidemicBean.RegisterListBean, BaseViewHolder> {

        private MyAdapter() {
            super(R.layout.epidemic_people_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, EpidemicBean.RegisterListBean item) {
            // The start spacer is hidden on the first item and the end spacer on the last.
            // ivItemDelete is registered so that its taps reach the child-click listener, and
            // clItem's selected state mirrors item.isSelect().
            helper.setText(R.id.tvItemName, item.getName())
                    .setGone(R.id.vItemStart, helper.getAdapterPosition() == 0)
                    .setGone(R.id.vItemEnd, helper.getAdapterPosition() == getData().size() - 1)
                    .addOnClickListener(R.id.ivItemDelete)
                    .getView(R.id.clItem).setSelected(item.isSelect());
            // The gender line is written only when a gender is present. "1" shows 男 and any other
            // value shows 女, with the age added after three spaces when present, so gender "1"
            // with age "30" shows "男   30岁".
            if (item.getGender() != null && item.getGender().length() > 0) {
                String age = "";
                if (item.getAge() != null && item.getAge().length() > 0) {
                    age = "   " + item.getAge() + "岁";
                }
                helper.setText(R.id.tvItemSexAge, (TextUtils.equals("1", item.getGender()) ? "男" : "女") + age);
            }
        }

        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, EpidemicBean.RegisterListBean item, @NonNull List<Object>
                payloads) {
            // The payload path updates only the selection, which is what every
            // notifyItemChanged(i, 1) call in the activity expects.
            if (payloads.isEmpty()) {
                convert(helper, item);
            } else {
                helper.getView(R.id.clItem).setSelected(item.isSelect());
            }
        }
    }

    /**
     * Receives the presenter's saved data for person 1 or 2. A non-empty people list replaces the
     * manual entry group with the list, then either restores the answer passed in the launch
     * intent or selects the first person. The symptom grid is filled, and tvBtn is checked again
     * at the end.
     */
    @Override
    public void sendEpidemicInfo(int flag, EpidemicBean epidemicBean) {
        if (flag == 1) {
            if (epidemicBean.getRegisterList() != null && epidemicBean.getRegisterList().size() > 0) {
                gName.setVisibility(View.GONE);
                gPeople.setVisibility(View.VISIBLE);


                // The previous answer comes from the "infoBean" extra. The saved person with the
                // same id card is selected. If none matches, nothing is selected and name/code
                // keep their current values.
                EpidemicBean.RegisterListBean infoBean = (EpidemicBean.RegisterListBean) this.getIntent()
                        .getSerializableExtra("infoBean");
                if (infoBean != null && infoBean.toString().length() > 0) {
                    for (int i = 0; i < epidemicBean.getRegisterList().size(); i++) {
                        if (TextUtils.equals(epidemicBean.getRegisterList().get(i).getId_card(),infoBean.getId_card())) {
                            name = epidemicBean.getRegisterList().get(i).getName();
                            code = epidemicBean.getRegisterList().get(i).getId_card();
                            epidemicBean.getRegisterList().get(i).setSelect(true);
                            break;
                        }
                    }
                    // The selection is marked before setNewData, so the first bind already shows
                    // it.
                    adapter.setNewData(epidemicBean.getRegisterList());
                    etPhone.setText(infoBean.getPhone());
                    etAddress.setText(infoBean.getAddress());
                    // The wheel index is the first label that contains the stored value. For
                    // example "36.5" matches "36.5℃" at index 15, which is (36.5 - 35) * 10. That
                    // index is kept for showDialog to apply.
                    temperature = infoBean.getTemperature();
                    for (int i = 0; i < temperatureList.size(); i++) {
                        if (temperatureList.get(i).contains(temperature)) {
                            temperatureIndex = i;
                            tvTemperature.setText(temperatureList.get(i));
                            break;
                        }
                    }
                    // Each comma-separated part marks the position of the first equal label in the
                    // symptom list, and parts with no match are ignored. The map is filled before
                    // diseaseAdapter.setNewData below, so the grid's first bind shows these
                    // choices.
                    if (infoBean.getDisease() != null && !TextUtils.isEmpty(infoBean.getDisease())) {
                        symptom = infoBean.getDisease();
                        for (String s : symptom.split(",")) {
                            for (int i = 0; i < epidemicBean.getSymptomList().size(); i++) {
                                if (TextUtils.equals(epidemicBean.getSymptomList().get(i),s)) {
                                    diaeaseSelects.put(i,true);
                                    break;
                                }
                            }
                        }
                    }

                    // check takes the stored value as it is. The icons show yes only for 1 and
                    // show no for any other value.
                    check = infoBean.getOutCheck();
                    if (check == 1) {
                        ivHistoryYes.setImageResource(R.drawable.pic_epidemic_round_check);
                        ivHistoryNo.setImageResource(R.drawable.pic_epidemic_round_uncheck);
                    } else {
                        ivHistoryYes.setImageResource(R.drawable.pic_epidemic_round_uncheck);
                        ivHistoryNo.setImageResource(R.drawable.pic_epidemic_round_check);
                    }
                } else {
                    // With no previous answer, the first saved person becomes the current one.
                    name = epidemicBean.getRegisterList().get(0).getName();
                    code = epidemicBean.getRegisterList().get(0).getId_card();
                    epidemicBean.getRegisterList().get(0).setSelect(true);
                    adapter.setNewData(epidemicBean.getRegisterList());
                }
            }
            // The symptom grid appears only when the presenter sends a non-empty list. Otherwise
            // gDisease stays as the layout defines it.
            if (epidemicBean.getSymptomList() != null && epidemicBean.getSymptomList().size() > 0) {
                gDisease.setVisibility(View.VISIBLE);
                diseaseAdapter.setNewData(epidemicBean.getSymptomList());
            }
        } else {
            // Second-person mirror of the branch above. It reads the "infoBeanBuy" extra and fills
            // adapter1, diaeaseSelects1 and the Buy views, which exist only when type is 2.
            if (epidemicBean.getRegisterList() != null && epidemicBean.getRegisterList().size() > 0) {
                gNameBuy.setVisibility(View.GONE);
                gPeopleBuy.setVisibility(View.VISIBLE);

                EpidemicBean.RegisterListBean infoBean = (EpidemicBean.RegisterListBean) this.getIntent()
                        .getSerializableExtra("infoBeanBuy");
                if (infoBean != null && infoBean.toString().length() > 0) {
                    for (int i = 0; i < epidemicBean.getRegisterList().size(); i++) {
                        if (TextUtils.equals(epidemicBean.getRegisterList().get(i).getId_card(),infoBean.getId_card())) {
                            name1 = epidemicBean.getRegisterList().get(i).getName();
                            code1 = epidemicBean.getRegisterList().get(i).getId_card();
                            epidemicBean.getRegisterList().get(i).setSelect(true);
                            break;
                        }
                    }
                    adapter1.setNewData(epidemicBean.getRegisterList());
                    etPhoneBuy.setText(infoBean.getPhone());
                    etAddressBuy.setText(infoBean.getAddress());
                    temperature1 = infoBean.getTemperature();
                    for (int i = 0; i < temperatureList.size(); i++) {
                        if (temperatureList.get(i).contains(temperature1)) {
                            temperatureIndex1 = i;
                            tvTemperatureBuy.setText(temperatureList.get(i));
                            break;
                        }
                    }
                    if (infoBean.getDisease() != null && !TextUtils.isEmpty(infoBean.getDisease())) {
                        symptom1 = infoBean.getDisease();
                        for (String s : symptom1.split(",")) {
                            for (int i = 0; i < epidemicBean.getSymptomList().size(); i++) {
                                if (TextUtils.equals(epidemicBean.getSymptomList().get(i),s)) {
                                    diaeaseSelects1.put(i,true);
                                    break;
                                }
                            }
                        }
                    }

                    check1 = infoBean.getOutCheck();
                    if (check1 == 1) {
                        ivHistoryYesBuy.setImageResource(R.drawable.pic_epidemic_round_check);
                        ivHistoryNoBuy.setImageResource(R.drawable.pic_epidemic_round_uncheck);
                    } else {
                        ivHistoryYesBuy.setImageResource(R.drawable.pic_epidemic_round_uncheck);
                        ivHistoryNoBuy.setImageResource(R.drawable.pic_epidemic_round_check);
                    }
                } else {
                    name1 = epidemicBean.getRegisterList().get(0).getName();
                    code1 = epidemicBean.getRegisterList().get(0).getId_card();
                    epidemicBean.getRegisterList().get(0).setSelect(true);
                    adapter1.setNewData(epidemicBean.getRegisterList());
                }
            }
            if (epidemicBean.getSymptomList() != null && epidemicBean.getSymptomList().size() > 0) {
                gDiseaseBuy.setVisibility(View.VISIBLE);
                diseaseAdapter1.setNewData(epidemicBean.getSymptomList());
            }
        }
        // Runs after either reply, so after the second reply of type 2 tvBtn reflects both
        // people's restored values.
        if (type == 1) {
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText())
                    && !TextUtils.isEmpty(etAddress.getText()) && !temperature.isEmpty() && check != 0) {
                tvBtn.setEnabled(true);
            } else {
                tvBtn.setEnabled(false);
            }
        } else {
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(etPhone.getText())
                    && !TextUtils.isEmpty(etAddress.getText()) && !temperature.isEmpty() && check != 0 &&
                    !TextUtils.isEmpty(name1) && !TextUtils.isEmpty(code1) && !TextUtils.isEmpty
                    (etPhoneBuy.getText()) && !TextUtils.isEmpty(etAddressBuy.getText()) && !temperature1.isEmpty()
                    && check1 != 0) {
                tvBtn.setEnabled(true);
            } else {
                tvBtn.setEnabled(false);
            }
        }
    }

    /**
     * Focus is requested before showing the keyboard, because showSoftInput targets the view that
     * currently has focus.
     */
    private void showInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Called back after the presenter deletes a saved person. The id at the position is compared
     * first, so if the list has shifted and no longer matches, nothing is removed. Removing an
     * unselected item leaves the current selection untouched.
     */
    @Override
    public void deleteEpidemicInfo(int type,String id,int position) {
        if (type == 1) {
            if (TextUtils.equals(id, adapter.getItem(position).getId_card())) {
                boolean wasSelected = adapter.getItem(position).isSelect();
                // If the removed item was selected, the first remaining item becomes current.
                // Example: [A, B*, C] with B deleted gives [A*, C] and name/code taken from A. An
                // emptied list clears name/code, brings back manual entry and disables tvBtn.
                adapter.remove(position);
                if (wasSelected) {
                    if (adapter.getData().size()>0) {
                        name = adapter.getItem(0).getName();
                        code = adapter.getItem(0).getId_card();
                        adapter.getItem(0).setSelect(true);
                        adapter.notifyItemChanged(0,1);
                    } else {
                        name = "";
                        code = "";
                        gName.setVisibility(View.VISIBLE);
                        gPeople.setVisibility(View.GONE);
                        tvBtn.setEnabled(false);
                    }
                }
            }
        } else {
            // Second-person mirror, updating adapter1, name1/code1 and the Buy groups.
            if (TextUtils.equals(id, adapter1.getItem(position).getId_card())) {
                boolean wasSelected = adapter1.getItem(position).isSelect();
                adapter1.remove(position);
                if (wasSelected) {
                    if (adapter1.getData().size()>0) {
                        name1 = adapter1.getItem(0).getName();
                        code1 = adapter1.getItem(0).getId_card();
                        adapter1.getItem(0).setSelect(true);
                        adapter1.notifyItemChanged(0,1);
                    } else {
                        name1 = "";
                        code1 = "";
                        gNameBuy.setVisibility(View.VISIBLE);
                        gPeopleBuy.setVisibility(View.GONE);
                        tvBtn.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Receives the picked image, uploads it and shows it. Only the first image is used, and its
     * compressed path is preferred.
     */
    @Override
    public void takeSuccess(TResult result) {
        //获取图片资源
        ArrayList<TImage> images = result.getImages();
        if (images != null && !images.isEmpty()) {
            //展示图片 + 上传图
            String compressPath = images.get(0).getCompressPath();
            // Falls back to the original path when no compressed file was produced.
            compressPath = TextUtils.isEmpty(compressPath) ? images.get(0).getOriginalPath() : compressPath;
            // Both callbacks call dismissLoading. On failure the photo view and imgUrl keep their
            // earlier state. On success only the first returned URL is kept.
            OssUploader.getInstance(new OssUploader.UploadCallback() {
                @Override
                public void onFail() {
                    dismissLoading();
                }

                @Override
                public void onSuccess(List<String> urls) {
                    if (urls != null && !urls.isEmpty()) {
                        imgUrl = urls.get(0);
                        // The URL is passed through StringUtils2.normalizeUrl before loading and
                        // shown with centerCrop, and the delete icon appears so the photo can be
                        // cleared.
                        com.bumptech.glide.DrawableRequestBuilder<String> glideRequest = Glide.with(EpidemicActivity.this).load(StringUtils2.normalizeUrl(imgUrl));
                        glideRequest.centerCrop();
                        glideRequest.into(ivPhoto);
                        ivPhotoDelete.setVisibility(View.VISIBLE);
                    }
                    dismissLoading();
                }
            }).uploadImage("hesuan", compressPath);
        }
    }

    /**
     * Handles each update reply. In type 1 a single reply finishes the activity with the server id
     * and the submitted first-person values, under the same extra keys that sendEpidemicInfo reads
     * from the launch intent.
     */
    @Override
    public void updateEpidemicInfo(EpidemicUpBean upBean) {
        if (type == 1) {
            dismissLoading();
            ToastUtils.showToast("疫情防控登记完成");
            Intent intent = new Intent();
            intent.putExtra("er_id",upBean.getId());
            intent.putExtra("infoBean", new EpidemicBean.RegisterListBean(name,code,etPhone.getText().toString(),
                    etAddress.getText().toString(),temperature,symptom,check));
            setResult(RESULT_OK,intent);
            finish();
        } else {
            // In type 2 the ids are joined in the order the replies arrive. For example ids "12"
            // then "34" give "12,34". The activity finishes only once requestNum reaches 2, so a
            // single reply leaves the loading state shown.
            if (registerId == null || registerId.isEmpty()) {
                registerId = upBean.getId();
            } else {
                registerId += "," + upBean.getId();
            }
            requestNum += 1;
            if (requestNum >= 2) {
                dismissLoading();
                ToastUtils.showToast("疫情防控登记完成");
                //返回当前用药人和购药人
                Intent intent = new Intent();
                intent.putExtra("er_id",registerId);
                // Both people's submitted values are returned so they can be restored from
                // "infoBean" and "infoBeanBuy" on a later launch.
                intent.putExtra("infoBean", new EpidemicBean.RegisterListBean(name,code,etPhone.getText().toString(),
                        etAddress.getText().toString(),temperature,symptom,check));
                intent.putExtra("infoBeanBuy", new EpidemicBean.RegisterListBean(name1,code1,etPhoneBuy.getText().toString(),
                        etAddressBuy.getText().toString(),temperature1,symptom1,check1));
                setResult(RESULT_OK,intent);
                finish();
            }
        }

    }

    /**
     * Supplies the presenter that the base activity uses for the getEpidemicInfo,
     * updateEpidemicInfo and deleteEpidemicInfo calls in this file.
     */
    @Override
    protected EpidemicPresenter createPresenter() {
        return new EpidemicPresenter(this);
    }
}
