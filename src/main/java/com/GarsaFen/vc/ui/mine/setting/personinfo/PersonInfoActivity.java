/*
 * Shows and edits the member's profile: avatar, nickname, gender and birthday. bindEvent paints
 * the views from values held in SpUtils. It runs on every onResume and after every update
 * response. Tapping the avatar picks one photo, uploads it and sends the returned URL. Tapping the
 * nickname opens PersonInfoNickActivity for a result, and tapping gender opens a dialog and sends
 * the chosen code. All updates go through PersonInfoPresenter, and its response calls
 * respUpdateUserInfoView, which repaints the screen.
 */
package com.GarsaFen.vc.ui.mine.setting.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.GarsaFen.vc.ui.mainfragment.mine.ResUserInfoEntity;
import com.GarsaFen.vc.views.OssUploader;
import com.GarsaFen.vc.views.dialog.GenderDialog;
import com.GarsaFen.vc.views.dialog.ImageSourceDialog;
import com.lorriria.lib.ui.widget.navigationbar.NavigationBar;
import com.lorriria.lib.ui.widget.navigationbar.NavigationBarConfig;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.SpUtils;
import com.lorriria.lib.util.image.ImageLoader2;
import com.lorriria.lib.util.image.ImageOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(backgroundColor = R.color.clo_ffffff, showBack = true, titleText = "会员信息", titleColor = R.color.clo_252527)
public class PersonInfoActivity extends BaseTakePhotoActivity<PersonInfoPresenter>
        implements IPersonInfoView {

    @BindView(R.id.navigationbar)
    NavigationBar navigationbar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;

    /**
     * Request code for the nickname editor; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    public static final int REQEUST_CODE=1000;

    @Override
    protected void bindEvent() {
        // The stored avatar URL is normalized before it reaches the loader, with a default avatar
        // set as the placeholder.
        ImageOptions options = ImageOptions.fromUrl(StringUtils2.normalizeUrl(SpUtils.getString3(R.string.headImage)));
        options.setPlaceholder(R.mipmap.fxm_morentouxiangnew);
        ImageLoader2.load(this, ivHead, options);

        tvName.setText(SpUtils.getString3(R.string.name));
        // Stored gender is a code string: "1" shows 男, "2" shows 女, and anything else, including a
        // missing value, shows 未知.
        String gender = SpUtils.getString3(R.string.gender);
        if (TextUtils.equals(gender,"1")){
            tvGender.setText("男");
        }else if (TextUtils.equals(gender,"2")){
            tvGender.setText("女");

        }else {
            tvGender.setText("未知");
        }
        tvBirthday.setText(SpUtils.getString3(R.string.birthday));

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_person_info);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==REQEUST_CODE&&resultCode==RESULT_OK){

            // The label changes at once from the "nick" extra, before the server confirms the new
            // name.
            Bundle extras = data.getExtras();
            tvName.setText(extras.getString("nick"));
            presenter.requestUdpateNamePresenter(extras.getString("nick"));


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repaints from storage each time the screen comes back to the foreground, for example
        // after the nickname editor closes.
        bindEvent();
    }

    @OnClick({R.id.ll_head, R.id.ll_name, R.id.ll_gender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                final ImageSourceDialog chooseDialog = new ImageSourceDialog(this);
                chooseDialog.setOnImageSourceSelectListener(new ImageSourceDialog.OnImageSourceSelectListener() {
                    @Override
                    public void onImageSourceSelected(int flag) {
                        PickerBuilder pickerBuilder = PickerBuilder.create2();
                        // The flag chosen in the source dialog becomes the picker's request code.
                        pickerBuilder.setRequestCode(flag);
                        pickerBuilder.setUseAspectRatio(true);
                        pickerBuilder.setCrop(false);
                        // Exactly one uncropped photo is picked, and the result arrives in
                        // takeSuccess.
                        pickerBuilder.setPickCount(1);
                        pickerBuilder.pickPhoto(getTakePhoto());

                    }
                });
                chooseDialog.showWithSetup();
                break;
            case R.id.ll_name:

                Bundle bundle = new Bundle();
                // The current label is passed as "nick", and onActivityResult reads the edited
                // name back under the same key.
                bundle.putString("nick",tvName.getText().toString());
                ActivityLauncher.startActivityForResult(this, PersonInfoNickActivity.class,
                        REQEUST_CODE, bundle);

                break;
            case R.id.ll_gender:
                final GenderDialog genderDialog = new GenderDialog(this);
                genderDialog.setOnGenderSelectListener(new GenderDialog.OnGenderSelectListener() {
                    @Override
                    public void onGenderSelected(int gender) {
                        String showGender;
                        // Dialog codes map 1 to 男 and 2 to 女, and any other code shows 保密, unlike
                        // bindEvent, which shows 未知 for other codes.
                        if (gender == 1) {
                            showGender = "男";
                        } else if (gender == 2) {
                            showGender = "女";
                        } else {
                            showGender = "保密";
                        }
                        tvGender.setText(showGender);
                        tvGender.setTag(gender);
                        genderDialog.dismiss();

                        // Sent as a string, so gender 2 is sent as "2", matching the codes
                        // bindEvent reads.
                        presenter.requestUdpateGenderPresenter(String.valueOf(gender));
                    }
                });
                genderDialog.showWithSetup();
                break;


        }
    }

    @Override
    public void respUpdateUserInfoView(ResUserInfoEntity resUserInfoEntity) {
        // The repaint reads SpUtils, not the returned entity, so the screen shows whatever is
        // stored.
        bindEvent();
        dismissLoading();

    }


    @Override
    protected PersonInfoPresenter createPresenter() {
        return new PersonInfoPresenter(this);
    }

    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        // Uses the compressed file if there is one, otherwise the original path; if both are
        // empty, nothing is uploaded. get(0) relies on the single-photo pick.
        String imgPath = images.get(0).getCompressPath();
        if (TextUtils.isEmpty(imgPath)) imgPath = images.get(0).getOriginalPath();
        if (!TextUtils.isEmpty(imgPath)) {
            // Uploads under the "headimg" label, and both outcomes hide the loading indicator.
            OssUploader.getInstance(new OssUploader.UploadCallback() {
                @Override
                public void onFail() {
                    dismissLoading();
                }

                @Override
                public void onSuccess(List<String> urlList) {

                    // Only the first URL is used, since only one photo was picked.
                    presenter.requestUdpateHeadImagePresenter(urlList.get(0));
                    dismissLoading();
                }
            }).uploadImage("headimg", imgPath);
        }
    }
}
