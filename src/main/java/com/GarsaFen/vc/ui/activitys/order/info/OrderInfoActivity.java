/*
 * Collects the prescription details for an order and hands them back to the calling screen as an
 * activity result. The caller launches it through the static startActivity with earlier choices in
 * the extras. bindEvent builds the lists, restores those choices and asks the presenter for the
 * medication users and the consultation questions. The presenter answers through peopleList,
 * questionList, diseaseInfo and diseaseList. The screen has two modes: uploading prescription
 * photos, or an online consultation with answers, optional photos, disease tags and sometimes a
 * weight. Shared fields tie these together: index marks the selected person, the row binding fills
 * patientId and peopleInfo, and isOnline picks which photo list receives new pictures.
 */
package com.GarsaFen.vc.ui.activitys.order.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.GarsaFen.vc.ui.activitys.order.people.OrderPeopleActivity;
import com.GarsaFen.vc.views.OssUploader;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.dialog.ImageSourceDialog;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.GarsaFen.vc.views.flowlayout.TagAdapter;
import com.GarsaFen.vc.views.flowlayout.TagFlowLayout;
import com.lorriria.lib.util.ScreenUtils;
import com.lorriria.lib.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter comes from createPresenter. EventBus events from OrderPeopleActivity reload the
 * person list or remove a person from it.
 */
public class OrderInfoActivity extends BaseTakePhotoActivity<OrderInfoPresenter> implements OrderInfoView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_order_info)
    RecyclerView rvOrderInfo;
    @BindView(R.id.ll_order_info_new)
    LinearLayout llOrderInfoNew;
    @BindView(R.id.tv_order_info_update)
    TextView tvOrderInfoUpdate;
    @BindView(R.id.tv_order_info_online)
    TextView tvOrderInfoOnline;
    @BindView(R.id.v_order_info_update)
    View vOrderInfoUpdate;
    @BindView(R.id.v_order_info_online)
    View vOrderInfoOnline;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.tv_order_info_hint)
    TextView tvOrderInfoHint;
    @BindView(R.id.rv_order_info_update)
    RecyclerView rvOrderInfoUpdate;
    @BindView(R.id.rv_order_info_online)
    RecyclerView rvOrderInfoOnline;
    @BindView(R.id.rv_order_info_camrea)
    RecyclerView rvOrderInfoCamrea;
    @BindView(R.id.tv_order_info_btn)
    TextView tvOrderInfoBtn;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.etWeight)
    EditText etWeight;
    @BindView(R.id.flLabel)
    TagFlowLayout flLabel;
    @BindView(R.id.flDisease)
    TagFlowLayout flDisease;
    @BindView(R.id.clOnline)
    ConstraintLayout clOnline;
    /**
     * Horizontal list of medication users. Binding the row at index is what fills patientId and
     * peopleInfo.
     */
    private RecyAdapter adapter;
    /**
     * Holds the ID-card number from the last save event. peopleList uses it to reselect that
     * person after the list reloads.
     */
    private String codeNum;
    /**
     * Photo grid for the prescription-upload mode. Its last item is the add button while fewer
     * than five photos are held.
     */
    private UpdateCameraAdapter updateAdapter;
    /**
     * Holds the consultation questions. The yes/no answer is stored on each OrderQuestionBean.
     */
    private OnlineQuestionAdapter questionAdapter;
    /**
     * Photo grid for the online mode. It uses the same add-button and five-photo rules as
     * updateAdapter.
     */
    private OnlineCameraAdapter cameraAdapter;

    /**
     * True when the "hospital" extra equals "1". It switches the disease tags to flDisease, which
     * allows at most three selections and gets its options from the server, and it enables the
     * weight field.
     */
    private boolean isHospital;
    /**
     * Set once questionList has delivered data. Submitting in online mode refuses to continue
     * until then and asks for the questions again.
     */
    private boolean isInfoRequest;
    /**
     * Tag texts seeded from the "labels" extra. Outside hospital mode a trailing "+" entry is
     * added and acts as the add button.
     */
    private List<String> labels;
    private DiseaseAdapter diseaseAdapter;
    /**
     * True when the screen was opened with a "type" extra. The first peopleList then reselects the
     * person given by patientId instead of fetching disease info, and clears the flag.
     */
    private boolean isIntent;
    /**
     * Disease search dialog. It is built on the first showDialog call and reused afterwards.
     */
    private BottomDialog dialog;
    /**
     * Search box inside the dialog. It is assigned when the dialog is built, so it is null until
     * showDialog has run once.
     */
    private EditText etSearch;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.order_info_activity);
    }

    @Override
    protected OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter(this);
    }

    /**
     * Picks which person to select, then shows the list. A codeNum match by ID card comes first;
     * without a codeNum the first person is chosen; when isIntent is set, a match on patientId
     * overrides both. Example: with three people and codeNum equal to the second one's ID card,
     * index becomes 1. When codeNum is set but nothing matches, index keeps its previous value.
     */
    @Override
    public void peopleList(final List<OrderInfoPeopleBean> data) {
        if (codeNum != null && !TextUtils.isEmpty(codeNum)) {
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(codeNum, data.get(i).getId_card())) {
                        index = i;
                        break;
                    }
                }
            }
        } else {
            if (data != null && data.size() > 0) {
                index = 0;
            }
        }
        // isIntent is consumed here, so later reloads triggered by events take the normal branch,
        // which requests disease info.
        if (isIntent) {
            isIntent = false;
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(patientId, data.get(i).getPatient_id())) {
                    index = i;
                    break;
                }
            }
        } else {
            // index -1 means no one is selected. Disease info is requested here whether or not
            // hospital mode is on.
            if (index != -1) {
                presenter.getDiseaseInfo(getIntent().getStringExtra("goodsIds"), data.get(index).getPatient_id());
            }
        }
        // Set index before this call, because the rebind of the row at index is what writes
        // patientId and peopleInfo.
        adapter.setNewData(data);

        // Only the first person is checked. A "1" in need_save prompts for the real name and opens
        // the editor for that person at position 0.
        if (data != null && data.size() > 0) {
            if (TextUtils.equals("1", data.get(0).getNeed_save())) {
                ToastUtils.showToast("请填写用药人真实姓名");
                startActivity(new Intent(this, OrderPeopleActivity.class).putExtra("patientid", data.get(0).getPatient_id()).putExtra("position", 0));
            }
        }
    }

    /**
     * Marks the questions as loaded, which the online submit checks, then shows them.
     */
    @Override
    public void questionList(List<OrderQuestionBean> data) {
        isInfoRequest = true;
        questionAdapter.setNewData(data);
    }

    /**
     * Inserts each picked image at the front of the active photo list, using the compressed path
     * when there is one and the original path otherwise. Any list longer than five items loses the
     * item at position 5. Example: four photos plus the button is five items; one more photo makes
     * six, and remove(5) drops the button, leaving five photos.
     */
    @Override
    public void takeSuccess(TResult result) {
        for (TImage image:result.getImages()) {
            String imagePath = image.getCompressPath();
            if (TextUtils.isEmpty(imagePath)) {
                imagePath = image.getOriginalPath();
            }
            // isOnline decides which grid gets the photos, so the mode selected at pick time is
            // the one that receives them.
            if (isOnline) {
                cameraAdapter.addData(0, new OrderImageBean(false, imagePath));
                if (cameraAdapter.getItemCount() > 5) {
                    cameraAdapter.remove(5);
                }
            } else {
                updateAdapter.addData(0, new OrderImageBean(false, imagePath));
                if (updateAdapter.getItemCount() > 5) {
                    updateAdapter.remove(5);
                }
            }
        }
        // Only photos without a URL are uploaded, and a failed upload takes them off the list again.
        // index holds each photo's adapter position so the callback can write URLs back or remove
        // the photos. This relies on the returned URLs being in the same order as img and on
        // the list not being reordered before the callback runs.
        final List<Integer> index = new ArrayList<>();
        final List<String> img = new ArrayList<>();
        if (isOnline) {
            for (int i = 0; i < cameraAdapter.getItemCount(); i++) {
                if (!cameraAdapter.getItem(i).isBtn() && TextUtils.isEmpty(cameraAdapter.getItem(i).getImgUrl())) {
                    index.add(i);
                    img.add(cameraAdapter.getItem(i).getImgPath());
                }
            }
            OssUploader.getInstance(new OssUploader.UploadCallback() {
                @Override
                public void onSuccess(List<String> imgs) {
                    for (int i = 0; i < index.size(); i++) {
                        cameraAdapter.getItem(index.get(i)).setImgUrl(imgs.get(i));
                    }
                    dismissLoading();
                }

                @Override
                public void onFail() {
                    // Removes from the highest position down so the lower stored positions still
                    // point at the right items. Afterwards the add button is put back at the end
                    // if the last item is not already one.
                    for (int i = index.size() - 1; i >= 0; i--) cameraAdapter.remove(index.get(i));
                    if (cameraAdapter.getItemCount() == 0 || !cameraAdapter.getItem(cameraAdapter.getItemCount() - 1).isBtn())
                        cameraAdapter.addData(new OrderImageBean(true));
                    ToastUtils.showToast("图片上传失败");
                    dismissLoading();
                }
            }).uploadImages("prescriptions", img);
        } else {
            for (int i = 0; i < updateAdapter.getItemCount(); i++) {
                if (!updateAdapter.getItem(i).isBtn() && TextUtils.isEmpty(updateAdapter.getItem(i).getImgUrl())) {
                    index.add(i);
                    img.add(updateAdapter.getItem(i).getImgPath());
                }
            }
            OssUploader.getInstance(new OssUploader.UploadCallback() {
                @Override
                public void onSuccess(List<String> imgs) {
                    for (int i = 0; i < index.size(); i++) {
                        updateAdapter.getItem(index.get(i)).setImgUrl(imgs.get(i));
                    }
                    dismissLoading();
                }

                @Override
                public void onFail() {
                    // Same rollback as the online branch, applied to the upload-mode grid.
                    for (int i = index.size() - 1; i >= 0; i--) updateAdapter.remove(index.get(i));
                    if (updateAdapter.getItemCount() == 0 || !updateAdapter.getItem(updateAdapter.getItemCount() - 1).isBtn())
                        updateAdapter.addData(new OrderImageBean(true));
                    ToastUtils.showToast("图片上传失败");
                    dismissLoading();
                }
            }).uploadImages("prescriptions", img);
        }
    }
    /**
     * 互联网医院
     */
    private boolean isOnline = true;

    /**
     * patientInfo is the JSON array of answers built on submit. peopleInfo is "name,sex,age" taken
     * from the selected row's binding.
     */
    private String patientInfo, peopleInfo;
    /**
     * Filled by binding the selected row and cleared when the selected person is deleted. Submit
     * refuses to continue while it is empty.
     */
    private String patientId;


    /**
     * Wires every list and listener first, then restores the earlier state from the intent, and
     * only then asks the presenter for people and questions. This order lets the responses land in
     * adapters that already exist.
     */
    @Override
    protected void bindEvent() {
        tvTitle.setText("处方信息");
        isHospital = TextUtils.equals("1", getIntent().getStringExtra("hospital"));
        // Turns off the lists' own nested scrolling so they move with the surrounding layout
        // instead of scrolling separately.
        rvOrderInfoUpdate.setNestedScrollingEnabled(false);
        rvOrderInfoOnline.setNestedScrollingEnabled(false);
        rvOrderInfoCamrea.setNestedScrollingEnabled(false);

        adapter = new RecyAdapter();
        updateAdapter = new UpdateCameraAdapter();
        questionAdapter = new OnlineQuestionAdapter();
        cameraAdapter = new OnlineCameraAdapter();
        diseaseAdapter = new DiseaseAdapter();

        labels = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvOrderInfo.setLayoutManager(manager);
        rvOrderInfo.setAdapter(adapter);
        // The photo grids use three columns, so five photos plus the button fill two rows.
        rvOrderInfoUpdate.setLayoutManager(new GridLayoutManager(this, 3));
        rvOrderInfoUpdate.setAdapter(updateAdapter);
        rvOrderInfoOnline.setLayoutManager(new LinearLayoutManager(this));
        rvOrderInfoOnline.setAdapter(questionAdapter);
        rvOrderInfoCamrea.setLayoutManager(new GridLayoutManager(this, 3));
        rvOrderInfoCamrea.setAdapter(cameraAdapter);
        // Tapping a person refreshes the old and new rows with payload 1. That goes through
        // convertPayloads, which only restyles the row and rewrites patientId and peopleInfo for
        // the new index.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cl_order_info_item:
                    if (index != position) {
                        this.adapter.notifyItemChanged(index, 1);
                        index = position;
                        this.adapter.notifyItemChanged(position, 1);
                        // A newly selected person with need_save "1" is sent straight to the
                        // editor to fill in the real name.
                        if (TextUtils.equals("1", this.adapter.getItem(position).getNeed_save())) {
                            ToastUtils.showToast("请填写用药人真实姓名");
                            startActivity(new Intent(this, OrderPeopleActivity.class).putExtra("patientid", this.adapter.getItem(position).getPatient_id()).putExtra("position", position));
                        }
                        // In hospital online mode the weight field follows the person's
                        // need_weight flag and the disease options are reloaded for that person.
                        // Hiding the field also clears its text so an old weight is not submitted.
                        if (isHospital && isOnline) {
                            if (TextUtils.equals("1", OrderInfoActivity.this.adapter.getItem(index).getNeed_weight())) {
                                tvWeight.setVisibility(View.VISIBLE);
                                etWeight.setVisibility(View.VISIBLE);
                            } else {
                                tvWeight.setVisibility(View.GONE);
                                etWeight.setVisibility(View.GONE);
                                etWeight.setText("");
                            }
                            presenter.getDiseaseInfo(getIntent().getStringExtra("goodsIds"), OrderInfoActivity.this.adapter.getItem(index).getPatient_id());
                        }
                    }
                    break;
                // The editor receives the row position, which comes back in the delete event so
                // the row can be removed.
                case R.id.tv_order_info_item_editor:
                    startActivity(new Intent(this, OrderPeopleActivity.class).putExtra("patientid", this.adapter.getItem(position).getPatient_id()).putExtra("position", position));
                    break;
                default:
                    break;
            }
        });
        // Each photo list starts with only the add button.
        updateAdapter.addData(new OrderImageBean(true));
        updateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_order_info_update_item:
                    // Works out how many photos may still be picked. Example: with 2 items (one
                    // photo and the button), num is 4; after four insertions there are six items,
                    // and takeSuccess drops the button, leaving five photos. With five items the
                    // button must be last, which leaves room for one; otherwise five photos are
                    // already held and a toast is shown.
                    if (updateAdapter.getItem(position).isBtn()) {
                        int num;
                        if (updateAdapter.getItemCount() < 5) {
                            num = 6 - updateAdapter.getItemCount();
                        } else if (updateAdapter.getItem(updateAdapter.getItemCount() - 1).isBtn()) {
                            num = 1;
                        } else {
                            ToastUtils.showToast("最多选择五张图片");
                            break;
                        }

                        // The source dialog reports a request code for the chosen source. The
                        // picker takes it and the pick count without cropping, and its results
                        // come back through takeSuccess.
                        ImageSourceDialog dialog = new ImageSourceDialog(OrderInfoActivity.this);
                        dialog.setOnImageSourceSelectListener(requestCode -> {
                            PickerBuilder picker = PickerBuilder.create2();
                            picker.setRequestCode(requestCode);
                            picker.setUseAspectRatio(true);
                            picker.setCrop(false);
                            picker.setPickCount(num);
                            picker.pickPhoto(getTakePhoto());
                        });
                        dialog.showWithSetup();
                    }
                    break;
                // After a deletion the add button is appended if the list ended on a photo.
                // Example: five photos with no button, delete one, and the list becomes four
                // photos plus the button.
                case R.id.iv_order_info_update_item_delete:
                    updateAdapter.remove(position);
                    if (!updateAdapter.getItem(updateAdapter.getItemCount() - 1).isBtn())
                        updateAdapter.addData(new OrderImageBean(true));
                    break;
                default:
                    break;
            }
        });
        // Yes stores "1" and refreshes with payload 1; no stores "0" and refreshes with payload 2.
        // convertPayloads reads that payload to tick the matching box.
        questionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_order_info_question_item_yes:
                    questionAdapter.getItem(position).setYes("1");
                    questionAdapter.notifyItemChanged(position, 1);
                    break;
                case R.id.ll_order_info_question_item_no:
                    questionAdapter.getItem(position).setYes("0");
                    questionAdapter.notifyItemChanged(position, 2);
                    break;
                default:
                    break;
            }
        });
        // The online photo list follows the same button and pick-count rules as the upload list.
        cameraAdapter.addData(new OrderImageBean(true));
        cameraAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_order_info_online_item:
                    if (cameraAdapter.getItem(position).isBtn()) {
                        int num;
                        if (cameraAdapter.getItemCount() < 5) {
                            num = 6 - cameraAdapter.getItemCount();
                        } else if (cameraAdapter.getItem(cameraAdapter.getItemCount() - 1).isBtn()) {
                            num = 1;
                        } else {
                            ToastUtils.showToast("最多选择五张图片");
                            break;
                        }
                        ImageSourceDialog dialog = new ImageSourceDialog(OrderInfoActivity.this);
                        dialog.setOnImageSourceSelectListener(requestCode -> {
                            PickerBuilder picker = PickerBuilder.create2();
                            picker.setRequestCode(requestCode);
                            picker.setUseAspectRatio(true);
                            picker.setCrop(false);
                            picker.setPickCount(num);
                            picker.pickPhoto(getTakePhoto());
                        });
                        dialog.showWithSetup();
                    }
                    break;
                case R.id.iv_order_info_online_item_delete:
                    cameraAdapter.remove(position);
                    if (!cameraAdapter.getItem(cameraAdapter.getItemCount() - 1).isBtn())
                        cameraAdapter.addData(new OrderImageBean(true));
                    break;
                default:
                    break;
            }
        });
        // Adds the chosen disease just before the trailing "+" tag and selects it along with the
        // current selection. Example: tags [A, +] give num 1, the list becomes [A, X, +] and {1}
        // is added to the selection. The existing indices stay valid because "+" is unselected as
        // soon as it is tapped.
        diseaseAdapter.setOnItemClickListener((adapter, view, position) -> {
            int num = flLabel.getAdapter().getCount() - 1;
            Set<Integer> chooses = flLabel.getSelectedList();
            chooses.add(num);
            flLabel.getAdapter().addData(num, diseaseAdapter.getItem(position), chooses);
            etSearch.setText("");
            dialog.dismiss();
        });
        // A non-empty type means the caller is reopening with earlier results: "1" restores online
        // mode, anything else restores upload mode.
        String type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            isIntent = true;
            isOnline = TextUtils.equals("1", type);
            patientId = getIntent().getStringExtra("patient_id");
            List<String> imgpaths = (List<String>) getIntent().getSerializableExtra("imgpaths");
            List<String> imgurls = (List<String>) getIntent().getSerializableExtra("imgurls");
            if (isOnline) {
                // Running the tab's click handler applies all the online-mode view changes. index
                // is still -1 at this point, so its hospital branch is skipped.
                tvOrderInfoOnline.performClick();
                if (imgpaths != null && !imgpaths.isEmpty()) {
                    // With five saved photos the lone add button is removed first so the list ends
                    // up full. Inserting from the last path to the first at position 0 keeps the
                    // original order. A path without a matching URL is re-uploaded with the next
                    // batch in takeSuccess.
                    if (imgpaths.size() == 5) cameraAdapter.remove(0);
                    for (int i = imgpaths.size() - 1; i >= 0; i--) {
                        if (imgurls.size() > i) {
                            cameraAdapter.addData(0, new OrderImageBean(false, imgpaths.get(i), imgurls.get(i)));
                        } else {
                            cameraAdapter.addData(0, new OrderImageBean(false, imgpaths.get(i)));
                        }
                    }
                }
                // A saved weight is shown only in hospital mode and only when it is non-empty.
                if (isHospital && !TextUtils.isEmpty(getIntent().getStringExtra("weight"))) {
                    tvWeight.setVisibility(View.VISIBLE);
                    etWeight.setVisibility(View.VISIBLE);
                    etWeight.setText(getIntent().getStringExtra("weight"));
                }
            } else {
                if (imgpaths != null && !imgpaths.isEmpty()) {
                    if (imgpaths.size() == 5) updateAdapter.remove(0);
                    for (int i = imgpaths.size() - 1; i >= 0; i--) {
                        if (imgurls.size() > i) {
                            updateAdapter.addData(0, new OrderImageBean(false, imgpaths.get(i), imgurls.get(i)));
                        } else {
                            updateAdapter.addData(0, new OrderImageBean(false, imgpaths.get(i)));
                        }
                    }
                }
            }
        }
        // Restores the tag texts returned by an earlier visit, which sendIntent sends without the
        // "+" entry.
        if (getIntent().getSerializableExtra("labels") != null) {
            labels.addAll((List<String>) getIntent().getSerializableExtra("labels"));
        }
        // Hospital mode uses flDisease with at most three selections. The restored tags are shown
        // until diseaseInfo installs the server's list, and the "choose" indices reselect earlier
        // picks.
        if (isHospital) {
            flLabel.setVisibility(View.GONE);
            flDisease.setVisibility(View.VISIBLE);
            flDisease.setMaxSelectCount(3);
            if (labels.size() > 0) {
                flDisease.setAdapter(new TagAdapter<String>(labels) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) View.inflate(OrderInfoActivity.this, R.layout.order_info_label_item, null);
                        tv.setText(s);
                        return tv;
                    }
                });
                Set<Integer> chooses = (Set<Integer>) getIntent().getSerializableExtra("choose");
                if (chooses != null && chooses.size() > 0) {
                    flDisease.getAdapter().setSelectedList(chooses);
                }
            }
        } else {
            // Appended last so it stays after every real tag, and it is styled differently from
            // them. Tapping it in either state opens the search dialog; onSelected unselects it
            // first so it never stays in the selection.
            labels.add("+");
            flLabel.setVisibility(View.VISIBLE);
            flDisease.setVisibility(View.GONE);
            flLabel.setAdapter(new TagAdapter<String>(labels) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) View.inflate(OrderInfoActivity.this, R.layout.order_info_label_item, null);
                    tv.setText(s);
                    if (TextUtils.equals(s, "+")) {
                        tv.setBackgroundResource(R.drawable.shape_f7_radius1000);
                        tv.setTextColor(ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_212123));
                    }
                    return tv;
                }

                @Override
                public void onSelected(int position, View view) {
                    if (TextUtils.equals("+", ((TextView) view).getText().toString())) {
                        flLabel.setUnSelected(position);
                        showDialog();
                    }
                }

                @Override
                public void unSelected(int position, View view) {
                    if (TextUtils.equals("+", ((TextView) view).getText().toString())) {
                        showDialog();
                    }
                }
            });
            // Restored indices still match because "+" was appended after all the real tags.
            Set<Integer> chooses = (Set<Integer>) getIntent().getSerializableExtra("choose");
            if (chooses != null && chooses.size() > 0) {
                flLabel.getAdapter().setSelectedList(chooses);
            }
        }
        // Results arrive asynchronously in peopleList and questionList.
        presenter.getPeopleList(false);
        presenter.getQuestionList();
    }
    /**
     * 显示选择疾病弹框
     */
    private void showDialog() {
        // The first call builds and wires the dialog; later calls show the existing one. Each text
        // change starts a search, and the results are shown by diseaseList.
        if (dialog == null) {
            dialog = new BottomDialog(OrderInfoActivity.this,
                    R.layout.order_info_disease_dialog, Gravity.BOTTOM);
            //修改弹框高度
            dialog.findViewById(R.id.clOrderInfoDisease).getLayoutParams().height = ScreenUtils.getScreenHeight() * 3 / 5;
            dialog.findViewById(R.id.ivClose).setOnClickListener(v -> {
                etSearch.setText("");
                dialog.dismiss();
            });
            ImageView ivClean = dialog.findViewById(R.id.ivClean);
            etSearch = dialog.findViewById(R.id.etSearch);
            RecyclerView rvSearch = dialog.findViewById(R.id.rvSearch);
            ivClean.setOnClickListener(v -> etSearch.setText(""));
            rvSearch.setLayoutManager(new LinearLayoutManager(this));
            rvSearch.setAdapter(diseaseAdapter);
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty query hides the results and the clear button, and sends no request.
                    if (TextUtils.isEmpty(s)) {
                        ivClean.setVisibility(View.GONE);
                        rvSearch.setVisibility(View.GONE);
                    } else {
                        ivClean.setVisibility(View.VISIBLE);
                        rvSearch.setVisibility(View.VISIBLE);
                        presenter.getDiseaseSearch(s.toString());
                    }
                }
            });
        } else {
            dialog.show();
        }
    }

    /**
     * Replaces the hospital-mode disease tags with the list the server returned for the selected
     * person and goods.
     */
    @Override
    public void diseaseInfo(List<String> data) {
        flDisease.setAdapter(new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) View.inflate(OrderInfoActivity.this, R.layout.order_info_label_item, null);
                tv.setText(s);
                return tv;
            }
        });
    }

    /**
     * Fills the search dialog's result list. Tapping a result adds it as a tag through the
     * listener set in bindEvent.
     */
    @Override
    public void diseaseList(List<String> data) {
        diseaseAdapter.setNewData(data);
    }

    @OnClick({R.id.img_back, R.id.tv_order_info_update, R.id.tv_order_info_online, R.id.tv_order_info_btn, R.id.ll_order_info_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /** 返回 */
            case R.id.img_back:
                finish();
                break;
            /** 新增用药人 */
            case R.id.ll_order_info_new:
                startActivity(new Intent(this, OrderPeopleActivity.class));
                break;
            // Switches to upload mode: the photo grid is shown and the whole consultation block is
            // hidden. isOnline now routes new photos to updateAdapter.
            case R.id.tv_order_info_update:
                isOnline = false;
                vOrderInfoUpdate.setVisibility(View.VISIBLE);
                vOrderInfoOnline.setVisibility(View.INVISIBLE);
                rvOrderInfoUpdate.setVisibility(View.VISIBLE);
                clOnline.setVisibility(View.GONE);
                tvOrderInfo.setText("上传处方签");
                tvOrderInfoHint.setText("需求提交后，将由药师审核处方，必要时会与您联系，请保持电话畅通。");
                tvOrderInfoBtn.setText("确定");
                break;
            // Switches to online mode. The weight and disease refresh runs only in hospital mode
            // with a valid selected person.
            case R.id.tv_order_info_online:
                isOnline = true;
                vOrderInfoUpdate.setVisibility(View.INVISIBLE);
                vOrderInfoOnline.setVisibility(View.VISIBLE);
                rvOrderInfoUpdate.setVisibility(View.GONE);
                clOnline.setVisibility(View.VISIBLE);
                tvOrderInfo.setText("请确认以下信息");
                tvOrderInfoHint.setText("需求提交后，由互联网医院的医生根据您提供的信息为您开具电子处方，必要时会与您联系，请保持电话畅通。");
                tvOrderInfoBtn.setText("保存并同意问诊");
                if (isHospital && adapter.getData() != null && adapter.getData().size() > index && index != -1) {
                    if (TextUtils.equals("1", adapter.getItem(index).getNeed_weight())) {
                        tvWeight.setVisibility(View.VISIBLE);
                        etWeight.setVisibility(View.VISIBLE);
                    } else {
                        tvWeight.setVisibility(View.GONE);
                        etWeight.setVisibility(View.GONE);
                        etWeight.setText("");
                    }
                    presenter.getDiseaseInfo(getIntent().getStringExtra("goodsIds"), adapter.getItem(index).getPatient_id());
                }
                break;
            /** 完成 */
            case R.id.tv_order_info_btn:
                // Checks run in order: a person must be chosen; in online mode, the weight if it
                // is shown, loaded questions, acceptable answers, a disease selection; in upload
                // mode, at least one photo. Failing any check shows a message and keeps the screen
                // open.
                if (TextUtils.isEmpty(patientId)) {
                    ToastUtils.showToast("请选择用药人");
                    return;
                }
                patientInfo = "";
                List<String> path = new ArrayList<>(), url = new ArrayList<>();
                if (isOnline) {
                    try {
                        JSONArray jsonArray = new JSONArray();
                        if (isHospital && etWeight.getVisibility() == View.VISIBLE && etWeight.getText().toString().isEmpty()) {
                            ToastUtils.showToast("请输入用药人体重");
                            return;
                        }
                        if (!isInfoRequest) {
                            presenter.getQuestionList();
                            ToastUtils.showToast("网络异常，请重试");
                            return;
                        }
                        for (int i = 0; i < questionAdapter.getItemCount(); i++) {
                            // A question blocks submission only when the answer differs from the
                            // expected one and it has tips to show. A mismatch with no tips is
                            // recorded like any other answer.
                            if (!TextUtils.equals(questionAdapter.getItem(i).getTrueX(), questionAdapter.getItem(i).getYes()) && !TextUtils.isEmpty(questionAdapter.getItem(i).getTips())) {
                                BasePopupView popupView = new XPopup.Builder(this)
                                        .asCustom(new OrderInfoDialog(this, questionAdapter.getItem(i).getTips()));
                                popupView.show();
                                return;
                            }
                            JSONObject object = new JSONObject();
                            object.put("question", questionAdapter.getItem(i).getQuestion());
                            // Any stored value other than "1", including one never set, is sent as
                            // "no".
                            object.put("answer", TextUtils.equals("1", questionAdapter.getItem(i).getYes()) ? "是" : "否");
                            jsonArray.put(object);
                        }
                        if (isHospital) {
                            if (flDisease.getSelectedList().size() <= 0) {
                                ToastUtils.showToast("请选择本次用药的确诊疾病");
                                return;
                            }
                            // Selected tags are joined with a full-width comma and the trailing
                            // comma is cut off. Example: {0, 2} on [A, B, C] gives "A，C". The
                            // empty case has already returned, so substring does not receive a
                            // negative end.
                            StringBuilder builder = new StringBuilder();
                            for (int i : flDisease.getSelectedList()) {
                                builder.append(flDisease.getAdapter().getDatas().get(i)).append("，");
                            }
                            JSONObject object = new JSONObject();
                            object.put("question", "本次用药的确诊疾病");
                            object.put("answer", builder.substring(0, builder.length() - 1));
                            jsonArray.put(object);
                        } else {
                            if (flLabel.getSelectedList().size() <= 0) {
                                ToastUtils.showToast("请选择本次用药的确诊疾病");
                                return;
                            }
                            StringBuilder builder = new StringBuilder();
                            for (int i : flLabel.getSelectedList()) {
                                builder.append(flLabel.getAdapter().getDatas().get(i)).append("，");
                            }
                            JSONObject object = new JSONObject();
                            object.put("question", "本次用药的确诊疾病");
                            object.put("answer", builder.substring(0, builder.length() - 1));
                            jsonArray.put(object);
                        }
                        // The weight is added as the last entry, and only while its field is
                        // shown.
                        if (isHospital && etWeight.getVisibility() == View.VISIBLE) {
                            JSONObject object = new JSONObject();
                            object.put("question", "本次用药人的体重");
                            object.put("answer", etWeight.getText().toString());
                            jsonArray.put(object);
                        }
                        patientInfo = jsonArray.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Photos are optional in online mode. Collected URLs can be empty for photos
                    // whose upload has not finished.
                    if (cameraAdapter.getItemCount() > 1) {
                        for (int i = 0; i < cameraAdapter.getItemCount(); i++) {
                            if (!cameraAdapter.getItem(i).isBtn()) {
                                path.add(cameraAdapter.getItem(i).getImgPath());
                                url.add(cameraAdapter.getItem(i).getImgUrl());
                            }
                        }
                    }
                } else {
                    // One item or fewer means there are no photos, only the add button.
                    if (updateAdapter.getItemCount() <= 1) {
                        ToastUtils.showToast("请上传处方照片");
                        return;
                    }
                    for (int i = 0; i < updateAdapter.getItemCount(); i++) {
                        if (!updateAdapter.getItem(i).isBtn()) {
                            path.add(updateAdapter.getItem(i).getImgPath());
                            url.add(updateAdapter.getItem(i).getImgUrl());
                        }
                    }
                }
                // Hospital mode returns the server's disease list and the weight text. The other
                // mode returns the free tags without "+", since bindEvent adds it again on the
                // next visit.
                if (isHospital) {
                    sendIntent(path, url, flDisease.getAdapter().getDatas(), flDisease.getSelectedList(), etWeight.getText().toString());
                } else {
                    List<String> labels = flLabel.getAdapter().getDatas();
                    labels.remove("+");
                    sendIntent(path, url, labels, flLabel.getSelectedList(), "");
                }
                break;
        }
    }

    /**
     * Returns every choice and closes the screen. Some keys differ from the ones startActivity
     * writes ("img_paths" rather than "imgpaths", "patient_info", "peopel_info"), so a caller
     * reopening the screen has to pass the values back through startActivity's parameters.
     */
    private void sendIntent(List<String> path, List<String> url, List<String> labels, Set<Integer> chooses, String weight) {
        Intent intent = new Intent();
        intent.putExtra("type", isOnline ? "1" : "0");
        intent.putExtra("patient_id", patientId);
        intent.putExtra("patient_info", patientInfo);
        intent.putExtra("peopel_info", peopleInfo);
        intent.putExtra("img_paths", (Serializable) path);
        intent.putExtra("img_urls", (Serializable) url);
        intent.putExtra("labels", (Serializable) labels);
        intent.putExtra("choose", (Serializable) chooses);
        intent.putExtra("weight", weight);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** 选择要使用的人群 **/
    private int index = -1;

    /**
     * Runs after a person is saved. The ID-card number is kept so peopleList can reselect that
     * person, and the weight is cleared because it belonged to the previous selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(OrderPeopleActivity.RequestPeopleSuccessBus params) {
        codeNum = params.getCodeNum();
        tvWeight.setVisibility(View.GONE);
        etWeight.setVisibility(View.GONE);
        etWeight.setText("");
        presenter.getPeopleList(true);
    }

    /**
     * Position -1 is ignored. Deleting a row above the selected one moves index down by one: index
     * 3, delete 1, index 2. Deleting the selected row or the last remaining one clears the
     * selection, patientId, the weight and the disease tags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(OrderPeopleActivity.RequestPeopleDeleteBus params) {
        if (params.getPosition() == -1) {
            return;
        }
        adapter.remove(params.getPosition());
        if (!adapter.getData().isEmpty() && index != params.getPosition()) {
            if (index > params.getPosition()) {
                index = index - 1;
            }
        } else {
            index = -1;
            patientId = "";
            tvWeight.setVisibility(View.GONE);
            etWeight.setVisibility(View.GONE);
            etWeight.setText("");
            flDisease.setAdapter(new TagAdapter<String>(new ArrayList<>()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) View.inflate(OrderInfoActivity.this, R.layout.order_info_label_item, null);
                    tv.setText(s);
                    return tv;
                }
            });
        }
    }

    /**
     * type "1" reopens online mode, other non-empty values reopen upload mode, and an empty value
     * starts fresh. The result comes back to the caller under the given request code.
     */
    public static void startActivity(Activity activity, String type, String patientId, String isHospital, String goodsIds, List<String> imgpaths, List<String> imgurls, List<String> labels, Set<Integer> choose, String weight, int code) {
        Intent intent = new Intent(activity, OrderInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("patient_id", patientId);
        intent.putExtra("hospital", isHospital);
        intent.putExtra("goodsIds", goodsIds);
        intent.putExtra("imgpaths", (Serializable) imgpaths);
        intent.putExtra("imgurls", (Serializable) imgurls);
        intent.putExtra("labels", (Serializable) labels);
        intent.putExtra("choose", (Serializable) choose);
        intent.putExtra("weight", weight);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Binds one medication-user row. The phone is masked only when it has 11 characters:
     * "13812345678" becomes "138****5678". The ID card keeps its first four characters and
     * everything from index 14 on, with ten stars between them. The header and footer spacers are
     * hidden on the first and last rows.
     */
    private class RecyAdapter extends BaseQuickAdapter<OrderInfoPeopleBean, BaseViewHolder> {
        private RecyAdapter() {
            super(R.layout.order_info_recy_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderInfoPeopleBean item) {
            String sex;
            if (item.getSex() == 0) sex = "保密";
            else if (item.getSex() == 1) sex = "男";
            else sex = "女";
            String phone = item.getPhone();
            if (phone.length() == 11) {
                phone = phone.substring(0, 3) + "****" + phone.substring(7);
            }
            String idCard = item.getId_card().substring(0, 4) + "**********" + item.getId_card().substring(14);
            helper.setText(R.id.tv_order_info_item_name, item.getName())//用药人姓名
                    .setText(R.id.tv_order_info_item_tab, item.getRelation_name())
                    .setText(R.id.tv_order_info_item_sex, sex + "   " + item.getAge() + "岁")//性别 年龄
                    .setText(R.id.tv_order_info_item_phone_num, phone)//手机号码
                    .setText(R.id.tv_order_info_item_code_num, idCard)//身份证号
                    .setGone(R.id.v_order_info_item_header, helper.getAdapterPosition() == 0)
                    .setGone(R.id.v_order_info_item_footer, helper.getAdapterPosition() == getItemCount() - 1)
                    .addOnClickListener(R.id.cl_order_info_item)
                    .addOnClickListener(R.id.tv_order_info_item_editor);
            // Selection lives in binding: the row at index writes patientId and peopleInfo and
            // gets the highlight colour. Every other row is reset to the plain colours.
            if (helper.getAdapterPosition() == index) {
                patientId = getItem(index).getPatient_id();
                peopleInfo = getItem(index).getName() + "," + sex + "," + item.getAge() + "岁";
                helper.getView(R.id.cl_order_info_item).setSelected(true);
                helper.getView(R.id.tv_order_info_item_tab).setSelected(true);
                helper.setTextColor(R.id.tv_order_info_item_name, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_db4524))
                        .setTextColor(R.id.tv_order_info_item_sex, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_db4524))
                        .setTextColor(R.id.tv_order_info_item_phone, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_db4524))
                        .setTextColor(R.id.tv_order_info_item_phone_num, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_db4524))
                        .setTextColor(R.id.tv_order_info_item_code, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_db4524))
                        .setTextColor(R.id.tv_order_info_item_code_num, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_db4524))
                        .setTextColor(R.id.tv_order_info_item_editor, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_db4524));
            } else {
                helper.getView(R.id.cl_order_info_item).setSelected(false);
                helper.getView(R.id.tv_order_info_item_tab).setSelected(false);
                helper.setTextColor(R.id.tv_order_info_item_name, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_1f1f1f))
                        .setTextColor(R.id.tv_order_info_item_sex, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_838383))
                        .setTextColor(R.id.tv_order_info_item_phone, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_838383))
                        .setTextColor(R.id.tv_order_info_item_phone_num, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_838383))
                        .setTextColor(R.id.tv_order_info_item_code, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_838383))
                        .setTextColor(R.id.tv_order_info_item_code_num, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_838383))
                        .setTextColor(R.id.tv_order_info_item_editor, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_1f1f1f));
            }
        }

        /**
         * With a payload, as sent by notifyItemChanged(position, 1), only the selection state and
         * the fields derived from it are refreshed. The texts already bound stay as they are.
         */
        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, OrderInfoPeopleBean item, @NonNull List<Object> payloads) {
            if (payloads.isEmpty()) {
                convert(helper, item);
            } else {
                if (helper.getAdapterPosition() == index) {
                    patientId = getItem(index).getPatient_id();
                    String sex;
                    if (item.getSex() == 0) sex = "保密";
                    else if (item.getSex() == 1) sex = "男";
                    else sex = "女";
                    peopleInfo = getItem(index).getName() + "," + sex + "," + item.getAge() + "岁";
                    helper.getView(R.id.cl_order_info_item).setSelected(true);
                    helper.getView(R.id.tv_order_info_item_tab).setSelected(true);
                    helper.setTextColor(R.id.tv_order_info_item_name, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_db4524))
                            .setTextColor(R.id.tv_order_info_item_sex, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_db4524))
                            .setTextColor(R.id.tv_order_info_item_phone, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_db4524))
                            .setTextColor(R.id.tv_order_info_item_phone_num, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_db4524))
                            .setTextColor(R.id.tv_order_info_item_code, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_db4524))
                            .setTextColor(R.id.tv_order_info_item_code_num, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_db4524))
                            .setTextColor(R.id.tv_order_info_item_editor, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_db4524));
                } else {
                    helper.getView(R.id.cl_order_info_item).setSelected(false);
                    helper.getView(R.id.tv_order_info_item_tab).setSelected(false);
                    helper.setTextColor(R.id.tv_order_info_item_name, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_1f1f1f))
                            .setTextColor(R.id.tv_order_info_item_sex, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_838383))
                            .setTextColor(R.id.tv_order_info_item_phone, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_838383))
                            .setTextColor(R.id.tv_order_info_item_phone_num, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_838383))
                            .setTextColor(R.id.tv_order_info_item_code, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_838383))
                            .setTextColor(R.id.tv_order_info_item_code_num, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_838383))
                            .setTextColor(R.id.tv_order_info_item_editor, ContextCompat.getColor(OrderInfoActivity.this, R.color.clo_1f1f1f));
                }
            }
        }
    }

    /**
     * The add-button item shows a fitted drawable and photo items load the local path with centre
     * crop. The delete icon is hidden for the button.
     */
    private class UpdateCameraAdapter extends BaseQuickAdapter<OrderImageBean, BaseViewHolder> {
        private UpdateCameraAdapter() {
            super(R.layout.order_info_update_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderImageBean item) {
            ImageView img = helper.getView(R.id.iv_order_info_update_item);
            if (item.isBtn()) {
                com.bumptech.glide.DrawableTypeRequest<Integer> request = Glide.with(OrderInfoActivity.this).load(Integer.valueOf(R.drawable.pic_order_info_update));
                request.fitCenter();
                request.into(img);
            } else {
                com.bumptech.glide.DrawableTypeRequest<String> request = Glide.with(OrderInfoActivity.this).load(item.getImgPath());
                request.centerCrop();
                request.into(img);
            }
            helper.setGone(R.id.iv_order_info_update_item_delete, !item.isBtn())
                    .addOnClickListener(R.id.iv_order_info_update_item)
                    .addOnClickListener(R.id.iv_order_info_update_item_delete);
        }
    }

    /**
     * Binds one question. Any answer other than "1" shows the "no" box ticked.
     */
    private class OnlineQuestionAdapter extends BaseQuickAdapter<OrderQuestionBean, BaseViewHolder> {
        private OnlineQuestionAdapter() {
            super(R.layout.order_info_question_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderQuestionBean item) {
            helper.setText(R.id.tv_order_info_question_item, item.getQuestion())
                    .addOnClickListener(R.id.ll_order_info_question_item_yes)
                    .addOnClickListener(R.id.ll_order_info_question_item_no);
            if (TextUtils.equals("1", item.getYes())) {
                helper.setImageResource(R.id.iv_order_info_question_item_yes, R.drawable.pic_history_check)
                        .setImageResource(R.id.iv_order_info_question_item_no, R.drawable.pic_history_uncheck);
            } else {
                helper.setImageResource(R.id.iv_order_info_question_item_yes, R.drawable.pic_history_uncheck)
                        .setImageResource(R.id.iv_order_info_question_item_no, R.drawable.pic_history_check);
            }
        }

        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, OrderQuestionBean item, @NonNull List<Object> payloads) {
            if (payloads.isEmpty()) {
                convert(helper, item);
            } else {
                // Payload 1 ticks "yes"; any other payload, such as 2, ticks "no".
                int type = (int) payloads.get(0);
                if (type == 1) {
                    helper.setImageResource(R.id.iv_order_info_question_item_yes, R.drawable.pic_history_check)
                            .setImageResource(R.id.iv_order_info_question_item_no, R.drawable.pic_history_uncheck);
                } else {
                    helper.setImageResource(R.id.iv_order_info_question_item_yes, R.drawable.pic_history_uncheck)
                            .setImageResource(R.id.iv_order_info_question_item_no, R.drawable.pic_history_check);

                }
            }
        }
    }

    /**
     * Same binding as UpdateCameraAdapter, using the online layout and add-button drawable.
     */
    private class OnlineCameraAdapter extends BaseQuickAdapter<OrderImageBean, BaseViewHolder> {
        private OnlineCameraAdapter() {
            super(R.layout.order_info_online_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderImageBean item) {
            ImageView img = helper.getView(R.id.iv_order_info_online_item);
            if (item.isBtn()) {
                com.bumptech.glide.DrawableTypeRequest<Integer> request = Glide.with(OrderInfoActivity.this).load(Integer.valueOf(R.drawable.pic_order_info_online));
                request.fitCenter();
                request.into(img);
            } else {
                com.bumptech.glide.DrawableTypeRequest<String> request = Glide.with(OrderInfoActivity.this).load(item.getImgPath());
                request.centerCrop();
                request.into(img);
            }
            helper.setGone(R.id.iv_order_info_online_item_delete, !item.isBtn())
                    .addOnClickListener(R.id.iv_order_info_online_item)
                    .addOnClickListener(R.id.iv_order_info_online_item_delete);
        }
    }

    /**
     * Shows search results as plain text rows.
     */
    private class DiseaseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private DiseaseAdapter() {
            super(R.layout.order_info_disease_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvDisease, item);
        }
    }

}
