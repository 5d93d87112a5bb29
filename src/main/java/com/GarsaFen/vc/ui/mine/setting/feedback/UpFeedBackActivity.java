/*
 * Lets the user pick a feedback category, type a description, attach up to five photos and send
 * it, optionally anonymously. bindEvent sets up the category list and asks the presenter for
 * categories; promiseListView fills the list and preselects the first entry. Picked photos appear
 * in photoLayout at once and are uploaded, and imgs records each URL once its upload succeeds. On
 * submit, the text, the chosen category id, the anonymous flag and the imgs URLs as a JSON array
 * go to the presenter. After a successful send, getPromiseView closes the screen.
 */
package com.GarsaFen.vc.ui.mine.setting.feedback;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.common.BaseTakePhotoActivity;
import com.GarsaFen.vc.common.util.PickerBuilder;
import com.GarsaFen.vc.views.OssUploader;
import com.GarsaFen.vc.views.dialog.ImageSourceDialog;
import com.GarsaFen.vc.views.iad.IadImageSelectLayout;
import com.lorriria.lib.util.JsonUtils;
import com.lorriria.lib.util.ToastUtils;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public class UpFeedBackActivity extends BaseTakePhotoActivity<UpFeedBackPresenter> implements IUpFeedBackView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    SlimAdapter adapter;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Holds the id of the chosen category, which is sent with the submission. It stays null until
     * promiseListView gets a non-empty list or a row is tapped.
     */
    String type;
    @BindView(R.id.photo_layout)
    IadImageSelectLayout photoLayout;
    @BindView(R.id.cb_niming)
    CheckBox cbNiming;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Set to "1" when the anonymous box is checked at submit time and "0" otherwise; it is set
     * again on every submit.
     */
    String isAnonymous = "0";

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_up_feed_back);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("意见反馈");
        adapter = SlimAdapter.create()
                .register(R.layout.item_up_feed_back, new SlimInjector<UpFeedBackEntity>() {
                    @Override
                    public void onInject(UpFeedBackEntity data, IViewInjector injector) {
                        injector.text(R.id.tv_name, data.title);
                        if (data.isSelect) {
                            injector.image(R.id.img_state, R.mipmap.fabiaopingjia_niming_shi);
                        } else {
                            injector.image(R.id.img_state, R.mipmap.fabiaopingjia_niming_fou);
                        }
                        injector.clicked(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Keeps the choice single: every entry is cleared, the tapped one
                                // is marked, and the whole list is redrawn so the old check
                                // disappears.
                                for (UpFeedBackEntity upFeedBackEntity : upFeedBackEntities) {
                                    upFeedBackEntity.isSelect = false;
                                }
                                data.isSelect = true;
                                type = data.id;

                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Categories are requested only after the adapter exists, because promiseListView hands
        // the result straight to it.
        presenter.promiseListPresnter();
        photoLayout.setLayoutListener(new IadImageSelectLayout.ImageSelectListener() {
            @Override
            public void delImage(int index) {
                // The deleted preview's URL goes with it; a photo still uploading has none yet.
                imgs.keySet().retainAll(photoLayout.getImageSelectAdapterImageData());
            }

            @Override
            public void selectImage() {
                ImageSourceDialog dialog = new ImageSourceDialog(UpFeedBackActivity.this);
                dialog.setOnImageSourceSelectListener(requestCode -> {
                    PickerBuilder pickerBuilder = PickerBuilder.create2();
                    pickerBuilder.setRequestCode(requestCode);
                    pickerBuilder.setUseAspectRatio(true);
                    pickerBuilder.setCrop(false);
                    // Limits the pick to the slots left out of five; with 3 shown, up to 2 more.
                    pickerBuilder.setPickCount(5 - photoLayout.getImageSelectAdapterImageData().size());
                    pickerBuilder.pickPhoto(getTakePhoto());
                });
                dialog.showWithSetup();
            }
        });
    }


    /**
     * Backing list shared by the adapter rows and the row click handler; the isSelect flags of its
     * entries mark the one chosen category.
     */
    List<UpFeedBackEntity> upFeedBackEntities = new ArrayList<>();

    @Override
    public void promiseListView(List<UpFeedBackEntity> list) {
        // A null or empty result leaves the current list and type untouched.
        if (list != null && list.size() > 0) {
            upFeedBackEntities.clear();
            upFeedBackEntities.addAll(list);
            // Preselecting the first category means a submit without any tap still has a type; for
            // example, ids [a, b] give type a.
            upFeedBackEntities.get(0).isSelect = true;
            type = upFeedBackEntities.get(0).id;

            adapter.updateData(upFeedBackEntities);
        }
    }

    @Override
    protected UpFeedBackPresenter createPresenter() {
        return new UpFeedBackPresenter(this);
    }

    @OnClick({R.id.img_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_submit:
                // Only empty text is refused, so spaces pass. When text is empty, the field is
                // focused and the keyboard raised so the user can type at once.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.showToast("请补充详细问题和意见");
                    showKeyBoard(etContent);
                    return;
                }
                if (cbNiming.isChecked()) {
                    isAnonymous = "1";
                }else {
                    isAnonymous = "0";
                }
                // Only photos whose upload has finished are in imgs, so a photo still uploading is
                // left out of the JSON. The LinkedHashMap keeps URLs in the order they were put.
                presenter.getPromisePresnter(type, etContent.getText().toString(), isAnonymous, JsonUtils.toJson(new ArrayList<>(imgs.values())));
                break;
        }
    }

    public void showKeyBoard(View v) {
        // 获取Android的文本虚拟键盘服务对象
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService can return null, and in that case nothing is focused or shown.
        if (imm != null) {
            v.requestFocus();
            // Focus is requested first so that the keyboard attaches to this field.
            imm.showSoftInput(v, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uploaded URLs, each by the local path shown for it in photoLayout.
     */
    Map<String, String> imgs = new LinkedHashMap<>();

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        ArrayList<TImage> images = result.getImages();
        List<String> pathList = new ArrayList<>();
        List<String> imageSelectAdapterImageData = photoLayout.getImageSelectAdapterImageData();
        for (TImage image : images) {
            String path = image.getCompressPath();
            // The compressed file is used when there is one; otherwise the original path is used.
            if (TextUtils.isEmpty(path)) path = image.getOriginalPath();
            // Previews are added before the upload starts so the user sees them at once. pathList
            // keeps just this batch, both to pair with URLs and to undo on failure.
            imageSelectAdapterImageData.add(path);
            pathList.add(path);
        }

        // imgs gains URLs only in onSuccess. On failure the picked previews are taken off again.
        OssUploader.getInstance(new OssUploader.UploadCallback() {
            @Override
            public void onFail() {
                imageSelectAdapterImageData.removeAll(pathList);
                photoLayout.setImages(imageSelectAdapterImageData);
                ToastUtils.showToast("图片上传失败");
                dismissLoading();
            }

            @Override
            public void onSuccess(List<String> urls) {
                // URLs are paired with pathList by index, so paths [p1, p2] and urls [u1, u2] give
                // p1→u1 and p2→u2. This relies on the URLs coming back in pathList order.
                for (int i = 0; i < urls.size(); i++) {
                    imgs.put(pathList.get(i), urls.get(i));
                }
                // A photo deleted while it uploaded is not sent.
                imgs.keySet().retainAll(imageSelectAdapterImageData);
                dismissLoading();
            }
        }).uploadImages("proposal", pathList);

        photoLayout.setImages(imageSelectAdapterImageData);
    }

    @Override
    public void getPromiseView() {
        // The presenter calls this only after the submission request succeeds, and finishing
        // returns to the previous screen.
        ToastUtils.showToast("反馈成功");
        finish();
    }
}
