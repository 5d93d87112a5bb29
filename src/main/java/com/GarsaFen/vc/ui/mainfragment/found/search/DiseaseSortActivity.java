/*
 * Shows a two-pane screen: a left list of groups, each with an image and a name, and a right list
 * holding the symptoms of the selected group. bindEvent wires both adapters, shows the loading
 * state and asks the presenter for data with a fixed keyword. The result comes back through
 * getDiseaseSort, which fills the groups and shows the first group's symptoms. The field index is
 * shared state: the group click listener updates it, and GroupAdapter reads it when binding rows.
 * Tapping a symptom opens the product list, and the search text opens the hot-word search screen.
 */
package com.GarsaFen.vc.ui.mainfragment.found.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.common.util.StringUtils2;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.GarsaFen.vc.ui.search.SearchHotWordActivity;
import com.lorriria.lib.util.ActivityLauncher;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiseaseSortActivity extends BaseActivity<Presenter> implements Iview {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_disease_sort)
    TextView tvDiseaseSort;
    @BindView(R.id.rv_disease_sort_group)
    RecyclerView rvDiseaseSortGroup;
    @BindView(R.id.rv_disease_sort_child)
    RecyclerView rvDiseaseSortChild;
    private GroupAdapter groupAdapter;
    private ChildAdapter childAdapter;
    /**
     * Position of the highlighted group. It starts at 0, which matches getDiseaseSort showing the
     * first group's symptoms.
     */
    private int index = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.disease_sort_activity);
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("病症分类");
        groupAdapter = new GroupAdapter();
        rvDiseaseSortGroup.setLayoutManager(new LinearLayoutManager(this));
        rvDiseaseSortGroup.setAdapter(groupAdapter);

        childAdapter = new ChildAdapter();
        rvDiseaseSortChild.setLayoutManager(new LinearLayoutManager(this));
        rvDiseaseSortChild.setAdapter(childAdapter);

        // A tap on the already selected group does nothing. Otherwise only the two affected rows
        // are redrawn, using payloads. For example, with index 0 and a tap on row 3, row 0 gets
        // payload 1 (deselect), index becomes 3, and row 3 gets payload 2 (select).
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (index != position) {
                groupAdapter.notifyItemChanged(index, 1);
                index = position;
                groupAdapter.notifyItemChanged(index, 2);
                // The right pane is swapped for the tapped group's symptom list.
                childAdapter.replaceData(groupAdapter.getItem(position).getSymptom());
            }
        });
        childAdapter.setOnItemClickListener((baseQuickAdapter, view, i)->{
            // Opens the product list for the tapped symptom, passing its name and id. The other
            // arguments are the same for every symptom.
            ProductListActivity.startUp(childAdapter.getItem(i).getSymptom_name(),false,"4","","",childAdapter.getItem(i).getSymptom_id());
        });

        showLoading();
        presenter.getDiseaseSort("发烧");
    }

    @Override
    public void getDiseaseSort(List<DiseaseSortBean> list) {
        // setNewData replaces all groups, but index is not reset here, so the highlight stays on
        // whatever position index already holds.
        groupAdapter.setNewData(list);
        // On an empty list the right pane keeps its previous contents.
        if (!list.isEmpty()) {
            childAdapter.replaceData(list.get(0).getSymptom());
        }
        // Ends the loading state started in bindEvent, once both panes are filled.
        dismissLoading();
    }

    @Override
    protected Presenter createPresenter() {
        return new Presenter(this);
    }

    @OnClick({R.id.img_back, R.id.tv_disease_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_disease_sort:
                ActivityLauncher.startActivity( SearchHotWordActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Binds one group row: image, name, and the selected state of both the text and its container.
     */
    private class GroupAdapter extends BaseQuickAdapter<DiseaseSortBean, BaseViewHolder> {

        private GroupAdapter() {
            super(R.layout.disease_sort_group_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, DiseaseSortBean item) {
            // The image address is normalised by StringUtils2 before Glide loads it into the row.
            Glide.with(DiseaseSortActivity.this).load(StringUtils2.normalizeUrl(item.getImage()))
                    .into((ImageView) helper.getView(R.id.iv_disease_sort_group_item));
            helper.setText(R.id.tv_disease_sort_group_item, item.getPerson_name());
            // A full bind decides the selected state by comparing the row's adapter position with
            // index.
            helper.getView(R.id.tv_disease_sort_group_item).setSelected(helper.getAdapterPosition() == index);
            helper.getView(R.id.ll_disease_sort_group_item).setSelected(helper.getAdapterPosition() == index);
        }

        /**
         * With no payload the whole row is rebound. With a payload, only the first one is read,
         * and the image is not reloaded.
         */
        @Override
        protected void convertPayloads(BaseViewHolder helper, DiseaseSortBean item, @NonNull List<Object> payloads) {
            if (payloads.isEmpty()) {
                convert(helper, item);
            } else {
                // payload 2 marks the newly selected group, 1 the one being deselected
                helper.getView(R.id.tv_disease_sort_group_item).setSelected((int) payloads.get(0) == 2);
                helper.getView(R.id.ll_disease_sort_group_item).setSelected((int) payloads.get(0) == 2);
            }
        }
    }

    /**
     * Binds one symptom row, showing only the symptom name.
     */
    private class ChildAdapter extends BaseQuickAdapter<DiseaseSortBean.SymptomBean, BaseViewHolder> {

        private ChildAdapter() {
            super(R.layout.disease_sort_child_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, DiseaseSortBean.SymptomBean item) {
            helper.setText(R.id.tv_disease_sort_child_item, item.getSymptom_name());
        }
    }
}
