/*
 * Shows a bottom sheet of medical-history rows and turns the answers into a JSON string; each row
 * has a no/yes toggle, a set of selectable tags and a free-text field. Rows arrive through
 * setHistoryBean, either before or after onCreate. Preset answers come from infoBean and are
 * applied once per row position, on that row's first bind. RecyAdapter records tag choices in
 * idmap and typed text in editmap, both keyed by adapter position, while the yes/no answer lives
 * in each row model's have flag. On confirm, onViewClicked walks the rows by index, reads those
 * maps, keeps the JSON in history and passes a short summary to the listener.
 */
package com.GarsaFen.vc.ui.activitys.order.people;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.flowlayout.FlowLayout;
import com.GarsaFen.vc.views.flowlayout.TagAdapter;
import com.GarsaFen.vc.views.flowlayout.TagFlowLayout;
import com.lorriria.lib.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPeopleHistoryDialog extends BottomPopupView {
    @BindView(R.id.iv_order_people_history)
    ImageView ivOrderPeopleHistory;
    @BindView(R.id.rv_order_people_history)
    RecyclerView rvOrderPeopleHistory;
    @BindView(R.id.tv_order_people_history)
    TextView tvOrderPeopleHistory;
    private RecyAdapter adapter;
    /**
     * Adapter position to the comma-joined ids of the row's selected tags, or to the preset *_have
     * string; a null or empty value counts as no tag chosen on confirm.
     */
    private Map<Integer, String> idmap;
    /**
     * Adapter position to the row's typed text, written by the EditText watchers; confirm reads it
     * by data index, so positions and indexes must stay aligned.
     */
    private Map<Integer, String> editmap;
    /**
     * Positions whose preset from infoBean has been applied; later binds show the row's own answer.
     */
    private Set<Integer> defaultRows = new HashSet<>();
    /**
     * Rows handed in before onCreate has built the adapter; onCreate loads them if the list is
     * non-empty.
     */
    private List<OrderPeopleHistoryBean.MedicalHistoryBean> list;
    /**
     * JSON built by the last confirm that got past the answer check, or whatever setHistory
     * stored; a confirm that stops on a missing answer leaves it unchanged.
     */
    private String history;
    private OnClickListener listener;
    /**
     * Preset answers read on each row's first bind; when null, rows are drawn from their model's
     * have flag instead.
     */
    private OrderPeopleInfoBean infoBean;

    protected String getHistory() {
        return history;
    }

    protected OrderPeopleInfoBean getInfoBean() {
        return infoBean;
    }

    /**
     * Receives the one-line summary built on confirm; it runs before history is replaced and the
     * sheet is dismissed.
     */
    interface OnClickListener {
        void onClick(String item);
    }

    protected void setHistory(String history) {
        this.history = history;
    }

    /**
     * The listener may be null; confirm then only stores history and closes.
     */
    public OrderPeopleHistoryDialog(@NonNull Context context, OnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Once the adapter exists, the maps and the preset record are cleared first, because their
     * keys are positions of the old rows and would otherwise attach to the new ones; a new list
     * therefore gets the infoBean preset again.
     */
    protected void setHistoryBean(List<OrderPeopleHistoryBean.MedicalHistoryBean> list) {
        if (adapter != null) {
            idmap.clear();
            editmap.clear();
            defaultRows.clear();
            adapter.setNewData(list);
        } else {
            this.list = list;
        }
    }

    protected void setInfoBean(OrderPeopleInfoBean bean) {
        this.infoBean = bean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.order_people_history_dialog;
    }

    /**
     * Caps the sheet at 70% of the window height, for example 1400 px in a 2000 px window.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.7f);
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        idmap = new HashMap<>();
        editmap = new HashMap<>();
        // The adapter is created only here, after binding, so setHistoryBean tells the two
        // lifecycle stages apart by whether adapter is null.
        adapter = new RecyAdapter();
        rvOrderPeopleHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrderPeopleHistory.setAdapter(adapter);
        // The payloads 1 and 2 make convertPayloads swap only the yes/no icons. A full rebind
        // shows the answer kept in the row.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_order_people_history_item_no:
                    this.adapter.getItem(position).setHave(false);
                    this.adapter.notifyItemChanged(position, 1);
                    break;
                case R.id.ll_order_people_history_item_yes:
                    this.adapter.getItem(position).setHave(true);
                    this.adapter.notifyItemChanged(position, 2);
                    break;
            }
        });
        // Loads rows that setHistoryBean stored before the views existed; a null or empty list
        // leaves the sheet without rows.
        if (list != null && !list.isEmpty()) {
            idmap.clear();
            editmap.clear();
            adapter.setNewData(list);
        }
    }

    /**
     * Binds one history row: its name, the yes/no icons, a TagFlowLayout of the row's options and
     * an EditText, and writes the user's choices into the maps of the enclosing dialog.
     */
    private class RecyAdapter extends BaseQuickAdapter<OrderPeopleHistoryBean.MedicalHistoryBean, BaseViewHolder> {
        private RecyAdapter() {
            super(R.layout.order_people_history_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderPeopleHistoryBean.MedicalHistoryBean bean) {
            // Registering the two toggle containers as child clicks routes taps to the item child
            // click listener set in onCreate.
            holder.setText(R.id.tv_order_people_history_item_name, bean.getValue())
                    .addOnClickListener(R.id.ll_order_people_history_item_no)
                    .addOnClickListener(R.id.ll_order_people_history_item_yes);
            TagFlowLayout view = holder.getView(R.id.fl_order_people_history_item);
            // A new tag adapter is built on every bind from the row's own options; selected tags
            // are drawn in one color and unselected ones in another.
            view.setAdapter(new TagAdapter<OrderPeopleHistoryBean.MedicalHistoryBean.DataBean>(bean.getData()) {
                @Override
                public android.view.View getView(FlowLayout parent, int position, OrderPeopleHistoryBean.MedicalHistoryBean.DataBean data) {
                    TextView tv = (TextView) android.view.View.inflate(OrderPeopleHistoryDialog.this.getContext(), R.layout.order_people_flow_item, null);
                    tv.setText(data.getName());
                    return tv;
                }

                @Override
                public void onSelected(int position, android.view.View view) {
                    ((TextView) view).setTextColor(ContextCompat.getColor(OrderPeopleHistoryDialog.this.getContext(), R.color.clo_ee250e));
                }

                @Override
                public void unSelected(int position, android.view.View view) {
                    ((TextView) view).setTextColor(ContextCompat.getColor(OrderPeopleHistoryDialog.this.getContext(), R.color.clo_040404));
                }
            });
            // Joins the ids of all selected tags with commas in the set's iteration order, e.g.
            // positions {0,2} over ids "1","3","7" give "1,7"; an empty selection stores null.
            view.setOnSelectListener(selectPosSet -> {
                String id = null;
                for (Integer integer : selectPosSet) {
                    if (TextUtils.isEmpty(id)) {
                        id = bean.getData().get(integer).getId();
                    } else {
                        id += "," + bean.getData().get(integer).getId();
                    }
                }
                // Reads the holder's position when the selection changes, so the value lands under
                // the row the view shows at that moment.
                idmap.put(holder.getAdapterPosition(), id);
            });
            EditText et = holder.getView(R.id.et_order_people_history_item);
            // The tag is set before setText, so a watcher already attached to this recycled view
            // stores the restored text under this row's position rather than the old one.
            et.setTag(holder.getAdapterPosition());
            // A recycled row still holds the text of the row it showed before, so it shows this
            // row's own text, or none.
            et.setText(editmap.get(holder.getAdapterPosition()));
            // Each watcher reads its key from the tag at change time, so every watcher on this
            // view writes under the position the view currently shows.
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
            // The preset state comes from infoBean on a row's first bind. Any *_have value other
            // than "0", including null or empty, marks the row as yes and shows its tag and text
            // group.
            if (infoBean != null && defaultRows.add(holder.getAdapterPosition())) {
                // Each named row has its own fields on infoBean. Only the first matching name
                // applies, and a row whose name matches none, or whose value is "0", falls to the
                // final branch.
                if (TextUtils.equals(bean.getName(), "old_history") && !TextUtils.equals(infoBean.getOld_history_have(), "0")) {
                    getItem(holder.getAdapterPosition()).setHave(true);
                    holder.setImageResource(R.id.iv_order_people_history_item_no, R.drawable.pic_history_uncheck)
                            .setImageResource(R.id.iv_order_people_history_item_yes, R.drawable.pic_history_check)
                            .setGone(R.id.g_order_people_history_item, true);
                    // With an empty value the row is still yes, but nothing goes into idmap, so
                    // confirm then needs text for it.
                    if (!TextUtils.isEmpty(infoBean.getOld_history_have())) {
                        // Stores the preset string as it is, so confirming without touching the
                        // tags sends it back unchanged.
                        idmap.put(holder.getAdapterPosition(), infoBean.getOld_history_have());
                        // Maps preset ids to tag positions by exact string match: "3,7" over
                        // option ids "1","3","7" selects positions {1,2}, and ids with no matching
                        // option are dropped.
                        String[] _idset = infoBean.getOld_history_have().split(",");
                        Set<Integer> _int = new HashSet<>();
                        for (int i = 0; i < bean.getData().size(); i++) {
                            for (String id : _idset) {
                                if (TextUtils.equals(bean.getData().get(i).getId(), id)) {
                                    _int.add(i);
                                }
                            }
                        }
                        view.getAdapter().setSelectedList(_int);
                    }
                    if (!TextUtils.isEmpty(infoBean.getOld_history())) {
                        // Called after the watcher is attached, so the preset text also reaches
                        // editmap and counts as an answer on confirm.
                        et.setText(infoBean.getOld_history());
                    }
                } else if (TextUtils.equals(bean.getName(), "allergy") && !TextUtils.equals(infoBean.getAllergy_have(), "0")) {
                    getItem(holder.getAdapterPosition()).setHave(true);
                    holder.setImageResource(R.id.iv_order_people_history_item_no, R.drawable.pic_history_uncheck)
                            .setImageResource(R.id.iv_order_people_history_item_yes, R.drawable.pic_history_check)
                            .setGone(R.id.g_order_people_history_item, true);
                    if (!TextUtils.isEmpty(infoBean.getAllergy_have())) {
                        idmap.put(holder.getAdapterPosition(), infoBean.getAllergy_have());
                        String[] _idset = infoBean.getAllergy_have().split(",");
                        Set<Integer> _int = new HashSet<>();
                        for (int i = 0; i < bean.getData().size(); i++) {
                            for (String id : _idset) {
                                if (TextUtils.equals(bean.getData().get(i).getId(), id)) {
                                    _int.add(i);
                                }
                            }
                        }
                        view.getAdapter().setSelectedList(_int);
                    }
                    if (!TextUtils.isEmpty(infoBean.getAllergy())) {
                        et.setText(infoBean.getAllergy());
                    }
                } else if (TextUtils.equals(bean.getName(), "food_allergy") && !TextUtils.equals(infoBean.getFood_allergy_have(), "0")) {
                    getItem(holder.getAdapterPosition()).setHave(true);
                    holder.setImageResource(R.id.iv_order_people_history_item_no, R.drawable.pic_history_uncheck)
                            .setImageResource(R.id.iv_order_people_history_item_yes, R.drawable.pic_history_check)
                            .setGone(R.id.g_order_people_history_item, true);
                    if (!TextUtils.isEmpty(infoBean.getFood_allergy_have())) {
                        idmap.put(holder.getAdapterPosition(), infoBean.getFood_allergy_have());
                        String[] _idset = infoBean.getFood_allergy_have().split(",");
                        Set<Integer> _int = new HashSet<>();
                        for (int i = 0; i < bean.getData().size(); i++) {
                            for (String id : _idset) {
                                if (TextUtils.equals(bean.getData().get(i).getId(), id)) {
                                    _int.add(i);
                                }
                            }
                        }
                        view.getAdapter().setSelectedList(_int);
                    }
                    if (!TextUtils.isEmpty(infoBean.getFood_allergy())) {
                        et.setText(infoBean.getFood_allergy());
                    }
                } else if (TextUtils.equals(bean.getName(), "heredity") && !TextUtils.equals(infoBean.getHeredity_have(), "0")) {
                    getItem(holder.getAdapterPosition()).setHave(true);
                    holder.setImageResource(R.id.iv_order_people_history_item_no, R.drawable.pic_history_uncheck)
                            .setImageResource(R.id.iv_order_people_history_item_yes, R.drawable.pic_history_check)
                            .setGone(R.id.g_order_people_history_item, true);
                    if (!TextUtils.isEmpty(infoBean.getHeredity_have())) {
                        idmap.put(holder.getAdapterPosition(), infoBean.getHeredity_have());
                        String[] _idset = infoBean.getHeredity_have().split(",");
                        Set<Integer> _int = new HashSet<>();
                        for (int i = 0; i < bean.getData().size(); i++) {
                            for (String id : _idset) {
                                if (TextUtils.equals(bean.getData().get(i).getId(), id)) {
                                    _int.add(i);
                                }
                            }
                        }
                        view.getAdapter().setSelectedList(_int);
                    }
                    if (!TextUtils.isEmpty(infoBean.getHeredity())) {
                        et.setText(infoBean.getHeredity());
                    }
                } else if (TextUtils.equals(bean.getName(), "smoke") && !TextUtils.equals(infoBean.getSmoke(), "0")) {
                    getItem(holder.getAdapterPosition()).setHave(true);
                    holder.setImageResource(R.id.iv_order_people_history_item_no, R.drawable.pic_history_uncheck)
                            .setImageResource(R.id.iv_order_people_history_item_yes, R.drawable.pic_history_check)
                            .setGone(R.id.g_order_people_history_item, false);
                } else if (TextUtils.equals(bean.getName(), "drink") && !TextUtils.equals(infoBean.getDrink(), "0")) {
                    getItem(holder.getAdapterPosition()).setHave(true);
                    holder.setImageResource(R.id.iv_order_people_history_item_no, R.drawable.pic_history_uncheck)
                            .setImageResource(R.id.iv_order_people_history_item_yes, R.drawable.pic_history_check)
                            .setGone(R.id.g_order_people_history_item, false);
                } else {
                    holder.setImageResource(R.id.iv_order_people_history_item_no, R.drawable.pic_history_check)
                            .setImageResource(R.id.iv_order_people_history_item_yes, R.drawable.pic_history_uncheck)
                            .setGone(R.id.g_order_people_history_item, false);
                }
            } else {
                // Later binds show the answer kept in the row model.
                boolean have = bean.isHave();
                holder.setImageResource(R.id.iv_order_people_history_item_no, have ? R.drawable.pic_history_uncheck : R.drawable.pic_history_check)
                        .setImageResource(R.id.iv_order_people_history_item_yes, have ? R.drawable.pic_history_check : R.drawable.pic_history_uncheck)
                        .setGone(R.id.g_order_people_history_item, have
                                && !TextUtils.equals(bean.getName(), "smoke") && !TextUtils.equals(bean.getName(), "drink"));
            }
        }

        // payload 1 marks "no" as chosen, any other payload marks "yes"
        @Override
        protected void convertPayloads(@NonNull BaseViewHolder holder, OrderPeopleHistoryBean.MedicalHistoryBean bean, @NonNull List<Object> payloads) {
            // An empty payload list means a full rebind, as after setNewData.
            if (payloads.isEmpty()) {
                convert(holder, bean);
            } else {
                // Only the first payload is read and it is cast to int, matching the 1 or 2 sent
                // from onCreate.
                int payload = (int) payloads.get(0);
                if (payload == 1) {
                    holder.setImageResource(R.id.iv_order_people_history_item_no, R.drawable.pic_history_check)
                            .setImageResource(R.id.iv_order_people_history_item_yes, R.drawable.pic_history_uncheck)
                            .setGone(R.id.g_order_people_history_item, false);
                } else {
                    holder.setImageResource(R.id.iv_order_people_history_item_no, R.drawable.pic_history_uncheck)
                            .setImageResource(R.id.iv_order_people_history_item_yes, R.drawable.pic_history_check);
                    if (!TextUtils.equals(bean.getName(), "smoke") && !TextUtils.equals(bean.getName(), "drink")) {
                        holder.setGone(R.id.g_order_people_history_item, true);
                    }
                }
            }
        }
    }

    /**
     * The close icon dismisses without building anything; the confirm text builds the JSON, checks
     * that each yes row has an answer, then reports and closes.
     */
    @OnClick({R.id.iv_order_people_history, R.id.tv_order_people_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_order_people_history:
                dismiss();
                break;
            case R.id.tv_order_people_history:
                // For example, a yes allergy row with tags "3,7" and text "dust" adds allergy_have
                // "3,7" and allergy "dust"; a no row adds allergy_have "0" and allergy ""; a yes
                // smoke row adds smoke "1".
                JSONObject obj = new JSONObject();
                boolean isHaveOldHistory = false, isHaveAllergy = false, isHeredityHistory = false;
                try {
                    // Row index i is used as the map key, which matches the adapter positions the
                    // maps were written with.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (TextUtils.equals(adapter.getItem(i).getName(), "old_history") && adapter.getItem(i).isHave()) {
                            isHaveOldHistory = true;
                        }
                        // Either of the two allergy rows sets the single allergy flag.
                        if ((TextUtils.equals(adapter.getItem(i).getName(), "allergy") || TextUtils.equals(adapter.getItem(i).getName(), "food_allergy")) && adapter.getItem(i).isHave()) {
                            isHaveAllergy = true;
                        }
                        if (TextUtils.equals(adapter.getItem(i).getName(), "heredity") && adapter.getItem(i).isHave()) {
                            isHeredityHistory = true;
                        }
                        if (adapter.getItem(i).isHave()) {
                            String id = idmap.get(i);
                            String text = editmap.get(i);
                            if (TextUtils.equals(adapter.getItem(i).getName(), "smoke") || TextUtils.equals(adapter.getItem(i).getName(), "drink")) {
                                obj.put(adapter.getItem(i).getName(), "1");
                            } else if (!TextUtils.isEmpty(id) || !TextUtils.isEmpty(text)) {
                                obj.put(adapter.getItem(i).getName() + "_have", TextUtils.isEmpty(id) ? "" : id);
                                obj.put(adapter.getItem(i).getName(), TextUtils.isEmpty(text) ? "" : text);
                            } else {
                                // Stops at the first yes row with neither, showing a toast with
                                // the row's value; the listener is not called, history keeps its
                                // old value and the sheet stays open.
                                ToastUtils.showToast("请选择" + adapter.getItem(i).getValue() + "选项或填选其他");
                                return;
                            }
                        } else {
                            // A no row sends an empty text field even if text was typed earlier.
                            if (TextUtils.equals(adapter.getItem(i).getName(), "smoke") || TextUtils.equals(adapter.getItem(i).getName(), "drink")) {
                                obj.put(adapter.getItem(i).getName(), "0");
                            } else {
                                obj.put(adapter.getItem(i).getName() + "_have", "0");
                                obj.put(adapter.getItem(i).getName(), "");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The summary joins one has/has-not phrase for each of the three flags with the 、
                // separator.
                if (listener != null) {
                    String str = isHaveOldHistory ? "有疾病史" : "无疾病史";
                    str += "、";
                    str += isHaveAllergy ? "有过敏史" : "无过敏史";
                    str += "、";
                    str += isHeredityHistory ? "有家族疾病史" : "无家族疾病史";
                    listener.onClick(str);
                }
                // Stored after the listener runs, so a listener that calls getHistory still sees
                // the previous value.
                history = obj.toString();
                dismiss();
                break;
        }
    }
}
