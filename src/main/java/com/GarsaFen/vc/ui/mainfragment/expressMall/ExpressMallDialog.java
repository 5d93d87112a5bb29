/*
 * A part-shadow popup that shows ExpressMallTabBean names in a three-column grid and reports which
 * one the user picks. The caller supplies the list with setData, the current choice with
 * setSelect, and a listener. Tapping a different item updates the selection, notifies the listener
 * and closes the popup; tapping the current item or the close icon only closes it. The selected
 * position is drawn in bold, and the grid is redrawn each time the popup finishes showing, so the
 * bold item follows the latest setSelect.
 */
package com.GarsaFen.vc.ui.mainfragment.expressMall;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class ExpressMallDialog extends PartShadowPopupView {
    @BindView(R.id.rvDialog)
    RecyclerView rvDialog;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    interface OnClickListener {
        void onClick(int position);
    }

    private OnClickListener listener;
    /**
     * Created in the constructor, before onCreate binds any views, so setData and getData work
     * before the popup is first shown.
     */
    private MyAdapter adapter;
    /**
     * Starts at 0, so the first item shows bold until setSelect is called.
     */
    private int pos;

    public List<ExpressMallTabBean> getData() {
        return adapter.getData();
    }

    public void setData(List<ExpressMallTabBean> data) {
        adapter.setNewData(data);
    }

    public void setSelect(int pos) {
        this.pos = pos;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void doAfterShow() {
        super.doAfterShow();

        adapter.notifyDataSetChanged();
    }

    public ExpressMallDialog(@NonNull Context context) {
        super(context);
        adapter = new MyAdapter();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.express_mall_dialog;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);

        rvDialog.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvDialog.setAdapter(adapter);

        adapter.setOnItemClickListener((a, view, position) -> {
            // Compares against the old selection before updating it, so no callback fires for the
            // item that is already selected.
            if (pos != position) {
                setSelect(position);

                if (listener != null) {
                    listener.onClick(position);
                }
            }

            dismiss();
        });
    }

    @OnClick({R.id.ivClose})
    public void onViewClicked() {
        dismiss();
    }

    private class MyAdapter extends BaseQuickAdapter<ExpressMallTabBean, BaseViewHolder> {

        private MyAdapter() {
            super(R.layout.express_mall_item_tag);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExpressMallTabBean item) {
            helper.setText(R.id.tvTag, item.getName());

            if (helper.getAdapterPosition() == pos) {
                ((TextView) helper.getView(R.id.tvTag)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                ((TextView) helper.getView(R.id.tvTag)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}
