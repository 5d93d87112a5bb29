/*
 * Lets the user create or edit a medicine-user profile, choosing add mode when the "patientid"
 * intent extra is empty. Startup is a chain: the presenter's relation and history data arrives in
 * peopleHistory, which in edit mode requests the saved profile that arrives in peopleInfo, and the
 * last step of the chain hides the loading view. Health-history rows live in one RecyAdapter shown
 * in a bottom dialog; answers sit in the row models and the idmap and editmap fields until
 * getHistoryInfo turns them into the history JSON. Submitting validates the form and hands
 * everything to the presenter, whose success callbacks post an EventBus event and close the
 * screen.
 */
package com.GarsaFen.vc.ui.activitys.order.people;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.views.IdCardValidator;
import com.GarsaFen.vc.views.dialog.BottomDialog;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.GarsaFen.vc.views.flowlayout.TagAdapter;
import com.GarsaFen.vc.views.flowlayout.TagFlowLayout;
import com.lorriria.lib.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderPeopleActivity extends BaseActivity<OrderPeoplePresenter> implements OrderPeopleView {
    @BindView(R.id.cl_order_people_info)
    ConstraintLayout clOrderPeopleInfo;
    @BindView(R.id.et_order_people_code)
    EditText etOrderPeopleCode;
    @BindView(R.id.et_order_people_name)
    EditText etOrderPeopleName;
    @BindView(R.id.et_order_people_phone)
    EditText etOrderPeoplePhone;
    @BindView(R.id.fl_order_people)
    TagFlowLayout flOrderPeople;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_order_people_btn)
    TextView tvOrderPeopleBtn;
    @BindView(R.id.tv_order_people_info)
    TextView tvOrderPeopleInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * True when no patient id was passed; set once in bindEvent and used to pick the success toast
     * text.
     */
    private boolean isAdd;
    /**
     * Id of the profile being edited; null or empty in add mode, and passed as is to addPeople and
     * deletePeople.
     */
    private String patientId;
    /**
     * Chosen relation tag id, with -1 meaning none is chosen; submit refuses to proceed while it
     * is -1.
     */
    private int relationId = -1;
    /**
     * JSON string of health answers produced by getHistoryInfo; it stays empty until the dialog is
     * saved, and on submit in edit mode it is built from infoBean instead.
     */
    private String history;
    private RecyAdapter adapter;
    /**
     * Saved profile from peopleInfo; null in add mode. While it is set, convert applies the saved
     * answers to a row the first time that row is bound.
     */
    private OrderPeopleInfoBean infoBean;
    /**
     * Relation tags from the last history response, indexed by the flow layout's tag positions;
     * peopleInfo reads it, so the history response must arrive first.
     */
    private List<OrderPeopleHistoryBean.RelationBean> relationBeans;
    /**
     * Both are keyed by the row position seen at bind time: idmap holds the comma-joined ids of
     * the tags picked in a row (null when none), editmap holds the row's free text. getHistoryInfo
     * reads them back by data index.
     */
    private Map<Integer, String> idmap, editmap;
    /**
     * Row positions that already received saved defaults; Set.add returns false on a repeat, so
     * defaults are applied only on a row's first bind and later binds keep the user's changes.
     */
    private Set<Integer> defaultRows = new HashSet<>();
    /**
     * Most recently built history dialog; getHistoryInfo dismisses it after a successful save.
     */
    private BottomDialog dialog;

    @Override
    protected OrderPeoplePresenter createPresenter() {
        return new OrderPeoplePresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.order_people_activity);
    }

    @Override
    protected void bindEvent() {
        patientId = getIntent().getStringExtra("patientid");
        // An absent or empty extra means add mode; edit mode also shows the title-right delete
        // action and relabels the submit button.
        if (TextUtils.isEmpty(patientId)) {
            isAdd = true;
            tvTitle.setText("新增用药人");
        } else {
            isAdd = false;
            tvTitle.setText("编辑用药人");
            tvOrderPeopleBtn.setText("保存并使用");
            tvTitleRight.setVisibility(View.VISIBLE);
        }
        idmap = new HashMap<>();
        editmap = new HashMap<>();
        adapter = new RecyAdapter();
        // The lambda's adapter parameter shadows the field, hence this.adapter. Each tap stores
        // the yes/no answer in the row model and refreshes the row with payload 1 (no) or 2 (yes),
        // which convertPayloads turns into an icon update instead of a full rebind.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_order_people_history_item_no:
                    // 无
                    this.adapter.getItem(position).setHave(false);
                    this.adapter.notifyItemChanged(position, 1);
                    break;
                case R.id.ll_order_people_history_item_yes:
                    // 有
                    this.adapter.getItem(position).setHave(true);
                    this.adapter.notifyItemChanged(position, 2);
                    break;
            }
        });
        // Loading stays up until peopleHistory (add mode) or peopleInfo (edit mode) dismisses it.
        showLoading();
        presenter.getPeopleHistory();
    }

    @Override
    public void peopleHistory(OrderPeopleHistoryBean orderPeopleHistoryBean) {
        // Old tags are cleared before a fresh adapter is installed, so a repeated response does
        // not stack tags.
        flOrderPeople.removeAllViews();
        relationBeans = orderPeopleHistoryBean.getRelation();
        // Single choice: at most one relation tag can be selected at a time.
        flOrderPeople.setMaxSelectCount(1);
        flOrderPeople.setAdapter(new TagAdapter<OrderPeopleHistoryBean.RelationBean>(relationBeans) {
            @Override
            public void onSelected(int position, View view) {
                TextView tv = (TextView) view;
                tv.setTextColor(ContextCompat.getColor(OrderPeopleActivity.this, R.color.clo_ee250e));

            }

            @Override
            public void unSelected(int position, View view) {
                TextView tv = (TextView) view;
                tv.setTextColor(ContextCompat.getColor(OrderPeopleActivity.this, R.color.clo_040404));
            }

            @Override
            public View getView(FlowLayout parent, int position, OrderPeopleHistoryBean.RelationBean orderPeopleHistoryBean) {
                TextView tv = (TextView) View.inflate(OrderPeopleActivity.this, R.layout.order_people_flow_item, null);
                tv.setText(orderPeopleHistoryBean.getRelation_name());
                return tv;
            }
        });
        // With a maximum of one selection, the loop reads only the first index; an empty set,
        // after a tag is deselected, resets relationId to -1.
        flOrderPeople.setOnSelectListener(selectPosSet -> {
            if (selectPosSet.size() > 0) {
                for (Integer integer : selectPosSet) {
                    relationId = relationBeans.get(integer).getRelation_id();
                    break;
                }
            } else {
                relationId = -1;
            }

        });
        // The rows go into the adapter before any saved profile exists, so in edit mode they are
        // first bound without defaults and rebound once peopleInfo sets infoBean.
        adapter.setNewData(orderPeopleHistoryBean.getMedical_history());
        // The profile request is chained here rather than in bindEvent because peopleInfo needs
        // relationBeans and the rows to be present already.
        if (TextUtils.isEmpty(patientId)) {
            dismissLoading();
        } else {
            presenter.getPeopleInfo(patientId);
        }

    }

    @Override
    public void peopleInfo(OrderPeopleInfoBean orderPeopleInfoBean) {
        etOrderPeopleName.setText(orderPeopleInfoBean.getName());
        // Puts the cursor at the end of the loaded name.
        etOrderPeopleName.setSelection(orderPeopleInfoBean.getName().length());
        etOrderPeoplePhone.setText(orderPeopleInfoBean.getPhone());
        etOrderPeopleCode.setText(orderPeopleInfoBean.getId_card());
        // Builds the same three-part summary that getHistoryInfo produces. Only the exact value
        // "0" counts as none, so any other value, including null, reads as present; allergy reads
        // as none only when both allergy and food allergy are "0".
        String infoStr = "";
        if (TextUtils.equals(orderPeopleInfoBean.getOld_history_have(), "0")) {
            infoStr = "无疾病史";
        } else {
            infoStr = "有疾病史";
        }
        if (TextUtils.equals(orderPeopleInfoBean.getAllergy_have(), "0")
                && TextUtils.equals(orderPeopleInfoBean.getFood_allergy_have(), "0")
        ) {
            infoStr += "、无过敏史";
        } else {
            infoStr += "、有过敏史";
        }
        if (TextUtils.equals(orderPeopleInfoBean.getHeredity_have(), "0")) {
            infoStr += "、无家族疾病史";
        } else {
            infoStr += "、有家族疾病史";
        }
        tvOrderPeopleInfo.setTextColor(ContextCompat.getColor(this, R.color.clo_2c2a2c));
        tvOrderPeopleInfo.setText(infoStr);
        // Preselects the tag whose id matches the saved relation and copies that id into
        // relationId; if no tag matches, relationId keeps its current value (-1 on first load).
        for (int i = 0; i < relationBeans.size(); i++) {
            if (relationBeans.get(i).getRelation_id() == orderPeopleInfoBean.getRelation_id()) {
                relationId = orderPeopleInfoBean.getRelation_id();
                flOrderPeople.getAdapter().setSelectedList(new int[]{i});
                break;
            }
        }
        // infoBean is set before notifyDataSetChanged so that the rebind in convert sees it and
        // applies the saved answers to each row.
        this.infoBean = orderPeopleInfoBean;
        adapter.notifyDataSetChanged();
        dismissLoading();
    }

    @Override
    public void updateSuccess() {
        if (isAdd) {
            ToastUtils.showToast("新建成功");
        } else {
            ToastUtils.showToast("编辑成功");
        }
        // The event carries the ID card number as currently typed in the form.
        EventBus.getDefault().post(new RequestPeopleSuccessBus(etOrderPeopleCode.getText().toString()));
        finish();
    }

    // 删除
    @Override
    public void deleteSuccess() {
        ToastUtils.showToast("删除成功");
        // Sends back the list position passed in by the caller, or -1 when that extra is absent.
        EventBus.getDefault().post(new RequestPeopleDeleteBus(getIntent().getIntExtra("position", -1)));
        finish();
    }

    @OnClick({R.id.img_back, R.id.tv_title_right, R.id.tv_order_people_btn, R.id.cl_order_people_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_title_right:
                // 删除
                XPopup.Builder builder = new XPopup.Builder(this);
                BasePopupView view1 = new OrderPeopleDeleteDialog(this, () -> {
                    presenter.deletePeople(patientId);
                });
                builder.asCustom(view1);
                view1.show();
                break;
            case R.id.tv_order_people_btn:
                // Checks run in a fixed order and stop at the first failure, focusing the
                // offending field and raising the keyboard: name, phone and ID card come before
                // health info and relation.
                if (TextUtils.isEmpty(etOrderPeopleName.getText())) {
                    ToastUtils.showToast("请输入药品使用人姓名");
                    showInput(etOrderPeopleName);
                    return;
                }
                // Rejects names that contain any of the honorific suffixes listed in the toast
                // text.
                if (etOrderPeopleName.getText().toString().contains("先生")
                        || etOrderPeopleName.getText().toString().contains("女士")
                        || etOrderPeopleName.getText().toString().contains("小姐")) {
                    ToastUtils.showToast("真实姓名不允许姓氏加先生、小姐、女士");
                    showInput(etOrderPeopleName);
                    return;
                }
                if (isConSpeCharacters(etOrderPeopleName.getText().toString())) {
                    ToastUtils.showToast("请输入正确的药品使用人姓名");
                    showInput(etOrderPeopleName);
                    return;
                }
                if (TextUtils.isEmpty(etOrderPeoplePhone.getText())) {
                    ToastUtils.showToast("请输入药品使用人联系电话");
                    showInput(etOrderPeoplePhone);
                    return;
                }
                if (!StringUtils2.matchesRegex(etOrderPeoplePhone.getText().toString())) {
                    ToastUtils.showToast("请输入正确的手机号");
                    showInput(etOrderPeoplePhone);
                    etOrderPeoplePhone.setSelection(etOrderPeoplePhone.getText().length());
                    return;
                }
                if (TextUtils.isEmpty(etOrderPeopleCode.getText())) {
                    ToastUtils.showToast("请输入药品使用人身份证号");
                    showInput(etOrderPeopleCode);
                    return;
                }
                if (!IdCardValidator.isValid(etOrderPeopleCode.getText().toString())) {
                    ToastUtils.showToast("请输入正确的身份证号");
                    showInput(etOrderPeopleCode);
                    etOrderPeopleCode.setSelection(etOrderPeopleCode.getText().length());
                    return;
                }
                // Health info may be skipped only in edit mode, where infoBean supplies it; in add
                // mode the dialog must have been saved. Unlike the other failures, this one opens
                // the dialog and hides the keyboard.
                if (infoBean == null && TextUtils.isEmpty(history)) {
                    ToastUtils.showToast("请选择药品使用人健康信息");
                    showHistoryDialog();
                    hideInput();
                    return;
                }
                // No field is focused here because the relation choice is made with tags, not
                // typed text.
                if (relationId == -1) {
                    ToastUtils.showToast("请选择与药品使用人关系");
                    return;
                }
                // History can be empty here only when infoBean is non-null, since the check above
                // returns otherwise; the saved answers are then sent back under the same keys that
                // getHistoryInfo writes.
                if (TextUtils.isEmpty(history)) {
                    // built with JSONObject so that quotes in free text are escaped
                    JSONObject historyObject = new JSONObject();
                    try {
                        historyObject.put("old_history_have", String.valueOf(infoBean.getOld_history_have()));
                        historyObject.put("old_history", String.valueOf(infoBean.getOld_history()));
                        historyObject.put("allergy_have", String.valueOf(infoBean.getAllergy_have()));
                        historyObject.put("allergy", String.valueOf(infoBean.getAllergy()));
                        historyObject.put("food_allergy_have", String.valueOf(infoBean.getFood_allergy_have()));
                        historyObject.put("food_allergy", String.valueOf(infoBean.getFood_allergy()));
                        historyObject.put("heredity_have", String.valueOf(infoBean.getHeredity_have()));
                        historyObject.put("heredity", String.valueOf(infoBean.getHeredity()));
                        historyObject.put("smoke", String.valueOf(infoBean.getSmoke()));
                        historyObject.put("drink", String.valueOf(infoBean.getDrink()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    history = historyObject.toString();
                }
                // One call serves both add and edit; patientId is the only argument that tells
                // them apart.
                presenter.addPeople(patientId, etOrderPeopleName.getText().toString(), etOrderPeopleCode.getText().toString(), etOrderPeoplePhone.getText().toString(), history, relationId);
                break;
            case R.id.cl_order_people_info:
                // Reopening the dialog shows the rows' current answers, since the adapter and both
                // maps are kept between openings.
                showHistoryDialog();
                hideInput();
                break;
        }
    }

    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window's decor view has not been created, and then
        // there is nothing to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private boolean isConSpeCharacters(String string) {
        // Each match removes a run of CJK ideographs, lowercase letters, uppercase letters,
        // digits, hyphens, underscores and whitespace; any such character can start a new match,
        // so all of them are removed in whatever order they appear. "Ann-Li 2" leaves "" and
        // returns false, while "Ann." leaves "." and returns true.
        String regex = "[\u4e00-\u9fa5]*[a-z]*[A-Z]*\\d*-*_*\\s*";
        //过滤掉特殊字符后
        String newStr = string.replaceAll(regex, "");
        if (newStr.length() == 0) {
            return false;
        } else {
            return true;
        }
    }

    private void showInput(EditText editText) {
        // The field is focused first so the keyboard requested next opens for this field.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Binds one health-history row: its label, a no/yes toggle, a tag flow of options and a
     * free-text field. The same instance backs every dialog opening, so row models keep their
     * answers across openings.
     */
    private class RecyAdapter extends BaseQuickAdapter<OrderPeopleHistoryBean.MedicalHistoryBean, BaseViewHolder> {
        private RecyAdapter() {
            super(R.layout.order_people_history_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderPeopleHistoryBean.MedicalHistoryBean item) {
            // The no/yes areas are registered as child clicks, which the listener set in bindEvent
            // handles.
            helper.setText(R.id.tv_order_people_history_item_name, item.getValue())
                    .addOnClickListener(R.id.ll_order_people_history_item_no)
                    .addOnClickListener(R.id.ll_order_people_history_item_yes);
            TagFlowLayout view = helper.getView(R.id.fl_order_people_history_item);
            view.setAdapter(new TagAdapter<OrderPeopleHistoryBean.MedicalHistoryBean.DataBean>(item.getData()) {
                @Override
                public void onSelected(int position, View view) {
                    TextView tv = (TextView) view;
                    tv.setTextColor(ContextCompat.getColor(OrderPeopleActivity.this, R.color.clo_ee250e));
                }

                @Override
                public void unSelected(int position, View view) {
                    TextView tv = (TextView) view;
                    tv.setTextColor(ContextCompat.getColor(OrderPeopleActivity.this, R.color.clo_040404));
                }

                @Override
                public View getView(FlowLayout parent, int position, OrderPeopleHistoryBean.MedicalHistoryBean.DataBean orderPeopleHistoryBean) {
                    TextView tv = (TextView) View.inflate(OrderPeopleActivity.this, R.layout.order_people_flow_item, null);
                    tv.setText(orderPeopleHistoryBean.getName());
                    return tv;
                }
            });
            // Rebuilds the row's id list on every selection change: positions {0,2} whose option
            // ids are "4" and "9" give "4,9", joined in the set's iteration order; an empty
            // selection stores null.
            view.setOnSelectListener(selectPosSet -> {
                String id = null;
                for (Integer integer : selectPosSet) {
                    if (TextUtils.isEmpty(id)) {
                        id = item.getData().get(integer).getId();
                    } else {
                        id += "," + item.getData().get(integer).getId();
                    }
                }
                idmap.put(helper.getAdapterPosition(), id);
            });
            EditText et = helper.getView(R.id.et_order_people_history_item);
            // The tag carries the row position for the watcher below, which reads the key from the
            // tag when it writes.
            et.setTag(helper.getAdapterPosition());
            // A recycled or new row field shows this row's own text, or none, not the text of
            // the row it showed before.
            et.setText(editmap.get(helper.getAdapterPosition()));
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    editmap.put((Integer) et.getTag(), s.toString());
                }
            });
            // 设置默认值
            if (infoBean != null && defaultRows.add(helper.getAdapterPosition())) {
                // A named row whose saved flag is not "0" is switched to yes in the model, so
                // later binds and getHistoryInfo see it. The saved _have value doubles as the
                // comma-separated option ids, matching what getHistoryInfo writes.
                if (TextUtils.equals(item.getName(), "old_history")
                        && !TextUtils.equals(infoBean.getOld_history_have(), "0")) {
                    getItem(helper.getAdapterPosition()).setHave(true);
                    helper.setImageResource(R.id.iv_order_people_history_item_no, R.drawable.pic_history_uncheck)
                            .setImageResource(R.id.iv_order_people_history_item_yes, R.drawable.pic_history_check)
                            .setGone(R.id.g_order_people_history_item, true);
                    if (!TextUtils.isEmpty(infoBean.getOld_history_have())) {
                        // idmap is seeded with the saved ids so the row counts as answered without
                        // new taps. For example, saved "4,9" against options with ids "2", "4" and
                        // "9" selects positions {1,2}; ids with no matching option are skipped.
                        idmap.put(helper.getAdapterPosition(), infoBean.getOld_history_have());
                        String[] split = infoBean.getOld_history_have().split(",");
                        Set<Integer> set = new HashSet<>();
                        for (int i = 0; i < item.getData().size(); i++) {
                            for (String string : split) {
                                if (TextUtils.equals(item.getData().get(i).getId(), string)) {
                                    set.add(i);
                                }
                            }
                        }
                        view.getAdapter().setSelectedList(set);
                    }
                    if (!TextUtils.isEmpty(infoBean.getOld_history())) {
                        // Saved free text is written after the watcher is attached, so the watcher
                        // also copies it into editmap.
                        et.setText(infoBean.getOld_history());
                    }
                } else if (TextUtils.equals(item.getName(), "allergy")
                        && !TextUtils.equals(infoBean.getAllergy_have(), "0")) {
                    getItem(helper.getAdapterPosition()).setHave(true);
                    helper.setImageResource(R.id.iv_order_people_history_item_no, R.drawable.pic_history_uncheck)
                            .setImageResource(R.id.iv_order_people_history_item_yes, R.drawable.pic_history_check)
                            .setGone(R.id.g_order_people_history_item, true);
                    if (!TextUtils.isEmpty(infoBean.getAllergy_have())) {
                        idmap.put(helper.getAdapterPosition(), infoBean.getAllergy_have());
                        String[] split = infoBean.getAllergy_have().split(",");
                        Set<Integer> set = new HashSet<>();
                        for (int i = 0; i < item.getData().size(); i++) {
                            for (String string : split) {
                                if (TextUtils.equals(item.getData().get(i).getId(), string)) {
                                    set.add(i);
                                }
                            }
                        }
                        view.getAdapter().setSelectedList(set);
                    }
                    if (!TextUtils.isEmpty(infoBean.getAllergy())) {
                        et.setText(infoBean.getAllergy());
                    }
                } else if (TextUtils.equals(item.getName(), "food_allergy")
                        && !TextUtils.equals(infoBean.getFood_allergy_have(), "0")) {
                    getItem(helper.getAdapterPosition()).setHave(true);
                    helper.setImageResource(R.id.iv_order_people_history_item_no, R.drawable.pic_history_uncheck)
                            .setImageResource(R.id.iv_order_people_history_item_yes, R.drawable.pic_history_check)
                            .setGone(R.id.g_order_people_history_item, true);
                    if (!TextUtils.isEmpty(infoBean.getFood_allergy_have())) {
                        idmap.put(helper.getAdapterPosition(), infoBean.getFood_allergy_have());
                        String[] split = infoBean.getFood_allergy_have().split(",");
                        Set<Integer> set = new HashSet<>();
                        for (int i = 0; i < item.getData().size(); i++) {
                            for (String string : split) {
                                if (TextUtils.equals(item.getData().get(i).getId(), string)) {
                                    set.add(i);
                                }
                            }
                        }
                        view.getAdapter().setSelectedList(set);
                    }
                    if (!TextUtils.isEmpty(infoBean.getFood_allergy())) {
                        et.setText(infoBean.getFood_allergy());
                    }
                } else if (TextUtils.equals(item.getName(), "heredity")
                        && !TextUtils.equals(infoBean.getHeredity_have(), "0")) {
                    getItem(helper.getAdapterPosition()).setHave(true);
                    helper.setImageResource(R.id.iv_order_people_history_item_no, R.drawable.pic_history_uncheck)
                            .setImageResource(R.id.iv_order_people_history_item_yes, R.drawable.pic_history_check)
                            .setGone(R.id.g_order_people_history_item, true);
                    if (!TextUtils.isEmpty(infoBean.getHeredity_have())) {
                        idmap.put(helper.getAdapterPosition(), infoBean.getHeredity_have());
                        String[] split = infoBean.getHeredity_have().split(",");
                        Set<Integer> set = new HashSet<>();
                        for (int i = 0; i < item.getData().size(); i++) {
                            for (String string : split) {
                                if (TextUtils.equals(item.getData().get(i).getId(), string)) {
                                    set.add(i);
                                }
                            }
                        }
                        view.getAdapter().setSelectedList(set);
                    }
                    if (!TextUtils.isEmpty(infoBean.getHeredity())) {
                        et.setText(infoBean.getHeredity());
                    }
                } else if (TextUtils.equals(item.getName(), "smoke")
                        && !TextUtils.equals(infoBean.getSmoke(), "0")) {
                    // Smoke and drink rows carry only a yes/no answer, so their detail group stays
                    // hidden even for yes.
                    getItem(helper.getAdapterPosition()).setHave(true);
                    helper.setImageResource(R.id.iv_order_people_history_item_no, R.drawable.pic_history_uncheck)
                            .setImageResource(R.id.iv_order_people_history_item_yes, R.drawable.pic_history_check)
                            .setGone(R.id.g_order_people_history_item, false);
                } else if (TextUtils.equals(item.getName(), "drink")
                        && !TextUtils.equals(infoBean.getDrink(), "0")) {
                    getItem(helper.getAdapterPosition()).setHave(true);
                    helper.setImageResource(R.id.iv_order_people_history_item_no, R.drawable.pic_history_uncheck)
                            .setImageResource(R.id.iv_order_people_history_item_yes, R.drawable.pic_history_check)
                            .setGone(R.id.g_order_people_history_item, false);
                } else {
                    // Rows saved as "0", and rows with any other name, show "no" checked; the
                    // model's have flag is left untouched.
                    helper.setImageResource(R.id.iv_order_people_history_item_no, R.drawable.pic_history_check)
                            .setImageResource(R.id.iv_order_people_history_item_yes, R.drawable.pic_history_uncheck)
                            .setGone(R.id.g_order_people_history_item, false);

                }
            } else {
                // Later binds show the answer kept in the row model.
                boolean have = item.isHave();
                // The detail group shows only for a yes answer on rows other than smoke and drink,
                // the same rule that the payload path follows.
                helper.setImageResource(R.id.iv_order_people_history_item_no, have ? R.drawable.pic_history_uncheck : R.drawable.pic_history_check)
                        .setImageResource(R.id.iv_order_people_history_item_yes, have ? R.drawable.pic_history_check : R.drawable.pic_history_uncheck)
                        .setGone(R.id.g_order_people_history_item, have
                                && !TextUtils.equals(item.getName(), "smoke") && !TextUtils.equals(item.getName(), "drink"));
            }


        }

        @Override
        protected void convertPayloads(@NonNull BaseViewHolder helper, OrderPeopleHistoryBean.MedicalHistoryBean item, @NonNull List<Object> payloads) {
            // An empty payload list means a full bind is needed. Otherwise only the first payload
            // is read: 1 means no and 2 means yes, as sent from bindEvent.
            if (payloads.isEmpty()) {
                convert(helper, item);
            } else {
                if ((int) payloads.get(0) == 1) {
                    helper.setImageResource(R.id.iv_order_people_history_item_no, R.drawable.pic_history_check)
                            .setImageResource(R.id.iv_order_people_history_item_yes, R.drawable.pic_history_uncheck)
                            .setGone(R.id.g_order_people_history_item, false);
                } else {
                    helper.setImageResource(R.id.iv_order_people_history_item_no, R.drawable.pic_history_uncheck)
                            .setImageResource(R.id.iv_order_people_history_item_yes, R.drawable.pic_history_check);
                    // For smoke and drink the group's visibility is not touched, since those rows
                    // never show it.
                    if (!TextUtils.equals(item.getName(), "smoke") && !TextUtils.equals(item.getName(), "drink")) {
                        helper.setGone(R.id.g_order_people_history_item, true);
                    }

                }


            }
        }
    }


    /**
     * Event posted after a successful save, carrying the ID card number typed in the form.
     */
    public class RequestPeopleSuccessBus {
        private String codeNum;

        RequestPeopleSuccessBus(String codeNum) {
            this.codeNum = codeNum;
        }

        public String getCodeNum() {
            return codeNum;
        }
    }

    private void showHistoryDialog() {
        // A new dialog is built on each call, but always over the same adapter, so answers and
        // maps survive closing and reopening; closing without saving keeps the row answers but
        // leaves history unchanged.
        dialog = new BottomDialog(this, R.style.AlertNoActionBar, R.layout.order_people_history_dialog, Gravity.BOTTOM);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_order_people_history);
        dialog.findViewById(R.id.iv_order_people_history).setOnClickListener(v -> {
            // 关闭
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tv_order_people_history).setOnClickListener(view -> {
            // 保存
            getHistoryInfo();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Event posted after a deletion, carrying the caller's list position taken from the "position"
     * extra.
     */
    public class RequestPeopleDeleteBus {
        private int position;

        public RequestPeopleDeleteBus(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Turns the rows' answers into the history JSON and the summary line. Summary flags:
     * old_history gives disease history, allergy or food_allergy gives allergy history, and
     * heredity gives family history.
     */
    private void getHistoryInfo() {
        JSONObject object = new JSONObject();
        int jibin = 0, guomin = 0, jiazu = 0;
        try {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (TextUtils.equals(adapter.getItem(i).getName(), "old_history")) {
                    if (adapter.getItem(i).isHave()) {
                        jibin = 1;
                    }
                }
                if (TextUtils.equals(adapter.getItem(i).getName(), "allergy")
                        || TextUtils.equals(adapter.getItem(i).getName(), "food_allergy")) {
                    if (adapter.getItem(i).isHave()) {
                        guomin = 1;
                    }
                }
                if (TextUtils.equals(adapter.getItem(i).getName(), "heredity")) {
                    if (adapter.getItem(i).isHave()) {
                        jiazu = 1;
                    }
                }
                // A yes row other than smoke and drink needs picked ids or text. For example,
                // allergy with ids "3,5" and no text writes allergy_have "3,5" and allergy "". If
                // both are empty, the method returns at once, leaving the dialog open and the
                // previous history in place.
                if (adapter.getItem(i).isHave()) {
                    String idStr = idmap.get(i);
                    String etStr = editmap.get(i);
                    // Smoke and drink have no detail fields and store just "1" under their own
                    // name.
                    if (TextUtils.equals(adapter.getItem(i).getName(), "smoke")
                            || TextUtils.equals(adapter.getItem(i).getName(), "drink")) {
                        object.put(adapter.getItem(i).getName(), "1");
                    } else {
                        if (TextUtils.isEmpty(idStr) && TextUtils.isEmpty(etStr)) {
                            ToastUtils.showToast("请选择" + adapter.getItem(i).getValue() + "选项或填选其他");
                            return;
                        } else {
                            object.put(adapter.getItem(i).getName() + "_have", TextUtils.isEmpty(idStr) ? "" : idStr);
                            object.put(adapter.getItem(i).getName(), TextUtils.isEmpty(etStr) ? "" : etStr);
                        }
                    }
                } else {
                    // A no answer writes "0" under the _have key with empty text, or "0" under the
                    // bare key for smoke and drink; this is the same "0" that peopleInfo and
                    // convert read as none.
                    if (TextUtils.equals(adapter.getItem(i).getName(), "smoke")
                            || TextUtils.equals(adapter.getItem(i).getName(), "drink")) {
                        object.put(adapter.getItem(i).getName(), "0");
                    } else {
                        object.put(adapter.getItem(i).getName() + "_have", "0");
                        object.put(adapter.getItem(i).getName(), "");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the same wording as peopleInfo, so the summary reads the same whether it came from
        // the saved profile or from the dialog.
        String showStr = "";
        showStr = jibin != 0 ? "有疾病史" : "无疾病史";
        showStr = showStr + "、" + (guomin != 0 ? "有过敏史" : "无过敏史");
        showStr = showStr + "、" + (jiazu != 0 ? "有家族疾病史" : "无家族疾病史");
        tvOrderPeopleInfo.setTextColor(ContextCompat.getColor(OrderPeopleActivity.this, R.color.clo_2c2a2c));
        tvOrderPeopleInfo.setText(showStr);
        // history is replaced only after every row has passed, and then the dialog closes.
        history = object.toString();
        dialog.dismiss();
    }
}
