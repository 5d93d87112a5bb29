/*
 * Lets the user create, view, withdraw, edit or delete a merchant application with storefront
 * photos. The screen's behaviour depends on a status read from the launching intent. bindEvent
 * sets up the screen for that status and, for any status other than 0, asks ApplyForPresenter for
 * the saved details. Those details come back through applyDistributionDetail and fill the fields
 * and both photo collections. Picked photos go through takeSuccess, which previews them at once
 * and uploads them, storing each returned URL in imgs. onViewClicked either validates the form and
 * submits the imgs values through the presenter, or steps status from 3 to 4 to 5 to reach
 * editing; the presenter's success callbacks close the screen with RESULT_OK.
 */
package com.GarsaFen.vc.ui.mine.generalize.apply_for;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.common.BaseTakePhotoActivity;
import com.GarsaFen.vc.common.util.PickerBuilder;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.views.OssUploader;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.GarsaFen.vc.views.dialog.ImageSourceDialog;
import com.GarsaFen.vc.views.iad.IadImageSelectLayout;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.ToastUtils;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 申请资料
 */
public class ApplyForActivity extends BaseTakePhotoActivity<ApplyForPresenter> implements IApplyForView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_contacts)
    EditText etContacts;
    @BindView(R.id.et_contact_information)
    EditText etContactInformation;
    @BindView(R.id.photo_layout)
    IadImageSelectLayout photoLayout;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.img_state)
    ImageView imgState;
    @BindView(R.id.ll_pics)
    LinearLayout llPics;
    @BindView(R.id.et_tuiguangren)
    EditText et_tuiguangren;

    // 0：新增申请
    // 2：审核驳回
    // 3：审核中
    // 4：撤销中
    // 5：编辑中
    private int status;
    /**
     * imgs holds the image URLs that get submitted, each by the path shown for it (a loaded URL by
     * itself). pics holds the URLs loaded from the server and is only used for display. New uploads
     * are added to imgs only.
     */
    Map<String, String> imgs = new LinkedHashMap<>();
    List<String> pics = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_for);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("申请资料");
        // A missing extra gives 0, the new-application layout; statuses other than 0, 2 and 3 skip
        // the branches below and only trigger the detail load.
        status = getIntent().getIntExtra("status", 0);
        if (status == 0) {//新增申请
            llState.setVisibility(View.GONE);
            tvButton.setText("申请");
            llPics.setVisibility(View.VISIBLE);
            photoLayout.setVisibility(View.VISIBLE);
            etContactInformation.setText(SpUtils.getString3(R.string.mobile_num));
        } else if (status == 2) {//审核驳回
            llState.setVisibility(View.VISIBLE);
            imgState.setImageResource(R.mipmap.shenhebohui);
            tvState.setText("审核驳回，请填写正确的申请资料。");
            tvButton.setText("申请");
            llPics.setVisibility(View.VISIBLE);
            photoLayout.setVisibility(View.VISIBLE);
        } else if (status == 3) {//审核中
            llState.setVisibility(View.VISIBLE);
            imgState.setImageResource(R.mipmap.shenhezhong);
            tvState.setText("审核中，请您耐心等待。");
            tvButton.setText("撤销申请");

        }
        // Every existing application is reloaded from the server; the answer arrives in
        // applyDistributionDetail, which also decides whether the form is editable.
        if (status != 0) {
            presenter.applyDistributionDetail();
        }

        photoLayout.setLayoutListener(new IadImageSelectLayout.ImageSelectListener() {

            @Override
            public void selectImage() {
                ImageSourceDialog imageSourceDialog = new ImageSourceDialog(ApplyForActivity.this);
                imageSourceDialog.setOnImageSourceSelectListener(i -> {
                    PickerBuilder picker = PickerBuilder.create2();
                    // The source value chosen in the dialog becomes the picker's request code;
                    // picked results arrive in takeSuccess.
                    picker.setRequestCode(i);
                    picker.setUseAspectRatio(true);
                    picker.setCrop(false);
                    // The total is capped at 5 images, counting those shown. For example, with
                    // 2 shown, up to 3 more can be picked.
                    picker.setPickCount(5 - photoLayout.getImageSelectAdapterImageData().size());//选择数量
                    picker.pickPhoto(getTakePhoto());
                });
                imageSourceDialog.showWithSetup();

            }

            @Override
            public void delImage(int index) {
                // The deleted preview's URL goes with it; a photo still uploading has none yet.
                imgs.keySet().retainAll(photoLayout.getImageSelectAdapterImageData());
            }
        });

    }

    @Override
    protected ApplyForPresenter createPresenter() {
        return new ApplyForPresenter(this);
    }

    @Override
    public void applyDistributionDetail(DistributionDetailEntity entity) {
        // On a failed load the presenter passes a newly created empty entity, so this branch still
        // runs and still sets editability.
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getFront_door_photo())) {
                // Stored photos arrive as one comma-separated string; each part is normalized,
                // used as both key and value in imgs so it is submitted as is, and also kept in
                // pics for display.
                for (String s : entity.getFront_door_photo().split(",")) {
                    imgs.put(StringUtils2.normalizeUrl(s), StringUtils2.normalizeUrl(s));
                    pics.add(StringUtils2.normalizeUrl(s));
                }
            }
            // Only an application under review opens read-only; a rejected one or any other loaded
            // status opens editable.
            if (status == 3) {
                //查看模式
                isEdit(false);
            } else
                isEdit(true);
            etName.setText(entity.getMerchant_name());
            etAddress.setText(entity.getMerchant_address());
            etContacts.setText(entity.getMerchant_user_name());
            etContactInformation.setText(entity.getMerchant_mobile());
            // An empty job code is shown as 无, and the submit branch turns 无 back into an empty
            // string, so the placeholder is never sent.
            et_tuiguangren.setText(TextUtils.isEmpty(entity.getJob_code()) ? "无" : entity.getJob_code());
        }

    }

    @Override
    public void deleteApply() {
        ToastUtils.showToast("删除成功");
        // RESULT_OK tells the starting screen that the application changed before this one closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void editorDistribution() {
        ToastUtils.showToast("申请成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void partTimeJobDistribution() {
        ToastUtils.showToast("申请成功");
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.img_back, R.id.tv_button, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_delete:
                // Deletion runs only after the user confirms; the cancel button just closes the
                // dialog.
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setTitle("确定删除此申请？");
                confirmDialog.setNoButton("取消", () -> confirmDialog.dismiss());
                confirmDialog.setYesButton("确定", () -> {
                    confirmDialog.dismiss();
                    presenter.deleteApply();
                });
                confirmDialog.show();
                break;
            case R.id.tv_button:
                // Statuses 0, 2 and 5 submit the form; 3 and 4 instead step through withdrawal
                // into editing.
                if (status == 0 || status == 2 || status == 5) {
                    // Checks stop at the first empty required field with a toast; the referrer
                    // field is optional.
                    if (TextUtils.isEmpty(etName.getText().toString())) {
                        ToastUtils.showToast("请填写商户名称");
                        return;
                    }
                    if (TextUtils.isEmpty(etAddress.getText().toString())) {
                        ToastUtils.showToast("请填写详细地址");
                        return;
                    }
                    if (TextUtils.isEmpty(etContacts.getText().toString())) {
                        ToastUtils.showToast("请填写联系人");
                        return;
                    }
                    if (TextUtils.isEmpty(etContactInformation.getText().toString())) {
                        ToastUtils.showToast("请填写联系电话");
                        return;
                    }
                    // The phone must match either the mobile or the landline pattern, e.g.
                    // 13812345678 passes isChinaMobile and 010-12345678 passes isTelephone.
                    if (!isChinaMobile(etContactInformation.getText().toString()) && !isTelephone(etContactInformation.getText().toString())) {
                        ToastUtils.showToast("请填写正确的联系电话");
                        return;
                    }
                    // Joins the imgs values in insertion order: with values u1 and u2 the loop
                    // builds ",u1,u2" and replaceFirst drops the leading comma, giving "u1,u2";
                    // with no images s stays empty.
                    String s = "";
                    if (imgs.size() > 0) {
                        for (String img : imgs.values()) {
                            s = s + "," + img;
                        }
                        s = s.replaceFirst(",", "");
                    }
                    // Only a new application uses the create call; a rejected or edited one goes
                    // through editorDistribution.
                    if (status != 0) {
                        presenter.editorDistribution(etName.getText().toString(), etAddress.getText().toString(),
                                etContacts.getText().toString(), etContactInformation.getText().toString(), s,
                                "无".equals(et_tuiguangren.getText().toString()) ? "" : et_tuiguangren.getText().toString());
                    } else {
                        presenter.partTimeJobDistribution(etName.getText().toString(), etAddress.getText().toString(),
                                etContacts.getText().toString(), etContactInformation.getText().toString(), s,
                                "无".equals(et_tuiguangren.getText().toString()) ? "" : et_tuiguangren.getText().toString());
                    }

                } else if (status == 3) {
                    // Withdrawing is local only: status becomes 4, the review banner hides and
                    // delete or edit are offered, with no server call.
                    status = 4;
                    llState.setVisibility(View.GONE);
                    tvTitle.setText("撤销审核");
                    tvButton.setText("修改资料");
                    tvDelete.setVisibility(View.VISIBLE);
                } else if (status == 4) {
                    // From 4 the button unlocks the form as status 5, so the next press validates
                    // and saves through editorDistribution.
                    status = 5;
                    tvTitle.setText("修改资料");
                    tvButton.setText("保存");
                    tvDelete.setVisibility(View.GONE);
                    isEdit(true);
                }
        }
    }

    /**
     * Toggles whether the fields and photo grid can be changed; both branches fill the grid from
     * pics, the server-loaded photos.
     */
    private void isEdit(boolean isEdit) {
        if (!isEdit) {
            etName.setFocusable(false);
            etName.setFocusableInTouchMode(false);
            etAddress.setFocusable(false);
            etAddress.setFocusableInTouchMode(false);
            etContacts.setFocusable(false);
            etContacts.setFocusableInTouchMode(false);
            etContactInformation.setFocusable(false);
            etContactInformation.setFocusableInTouchMode(false);
            et_tuiguangren.setFocusable(false);
            et_tuiguangren.setFocusableInTouchMode(false);
            // Read-only mode shows the loaded photos without editing and hides the photo area
            // entirely when there are none.
            photoLayout.setImagesEditable(pics, false);
            if (pics.size() > 0) {
                llPics.setVisibility(View.VISIBLE);
                photoLayout.setVisibility(View.VISIBLE);
            } else {
                llPics.setVisibility(View.GONE);
                photoLayout.setVisibility(View.GONE);
            }
        } else {
            llPics.setVisibility(View.VISIBLE);
            photoLayout.setVisibility(View.VISIBLE);
            // Each field requests focus in turn and etName comes last, so focus ends on the name
            // with the cursor after its text.
            etAddress.setFocusable(true);
            etAddress.setFocusableInTouchMode(true);
            etAddress.requestFocus();
            etContacts.setFocusable(true);
            etContacts.setFocusableInTouchMode(true);
            etContacts.requestFocus();
            etContactInformation.setFocusable(true);
            etContactInformation.setFocusableInTouchMode(true);
            etContactInformation.requestFocus();
            et_tuiguangren.setFocusable(true);
            et_tuiguangren.setFocusableInTouchMode(true);
            et_tuiguangren.requestFocus();
            etName.setFocusable(true);
            etName.setFocusableInTouchMode(true);
            etName.requestFocus();
            etName.setSelection(etName.getText().toString().length());
            // The grid is refilled with the loaded photos; their URLs are already in imgs, and
            // delImage drops any the user removes.
            photoLayout.setImages(pics);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        ArrayList<TImage> images = result.getImages();
        List<String> list = new ArrayList<>();
        // New paths are appended to the list returned for the grid and pushed back with setImages,
        // while list holds only this batch for upload.
        List<String> imagePaths = photoLayout.getImageSelectAdapterImageData();
        for (TImage image : images) {
            String path = image.getCompressPath();
            // Falls back to the original file when no compressed copy was produced.
            if (TextUtils.isEmpty(path))
                path = image.getOriginalPath();
            imagePaths.add(path);
            list.add(path);
        }
        OssUploader.getInstance(new OssUploader.UploadCallback() {
            @Override
            public void onSuccess(List<String> urls) {
                // Each returned URL is paired with the path at the same index in list, so imgs
                // maps a local path to its remote URL.
                for (int i = 0; i < urls.size(); i++) {
                    imgs.put(list.get(i), urls.get(i));
                }
                // A photo deleted while it uploaded is not sent.
                imgs.keySet().retainAll(imagePaths);
                dismissLoading();
            }

            @Override
            public void onFail() {
                // On failure the whole batch is taken back out of the preview, leaving earlier
                // photos untouched.
                imagePaths.removeAll(list);
                photoLayout.setImages(imagePaths);
                ToastUtils.showToast("图片上传失败");
                dismissLoading();
            }
        }).uploadImages("facade", list);
        // This runs before either upload callback, so the local previews appear while the upload
        // is still in progress.
        photoLayout.setImages(imagePaths);
    }

    /**
     * Null or any length other than 11 returns false before the regex; otherwise the number needs
     * one of the listed three-digit prefixes and eight more digits, e.g. 13812345678 matches
     * 13[0-9] then 12345678.
     */
    public static boolean isChinaMobile(String phone) throws PatternSyntaxException {
        if (phone == null)
            return false;
        if (phone.length() != 11)
            return false;
        String regExp = "^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$";
        return Pattern.compile(regExp).matcher(phone).matches();
    }

    /**
     * Matches a 0, then 10, or 2 with a listed digit and a dash, or any three digits, then an
     * optional dash and 7 or 8 digits; e.g. 010-12345678 and 075512345678 both match.
     */
    public static boolean isTelephone(String telephone) {
        Pattern pattern;
        Matcher matcher;
        final String IPADDRESS_PATTERN =
                "^0(10|2[0-5789]-|\\d{3})-?\\d{7,8}$";
        pattern = Pattern.compile(IPADDRESS_PATTERN);
        matcher = pattern.matcher(telephone);
        return matcher.matches();
    }
}
