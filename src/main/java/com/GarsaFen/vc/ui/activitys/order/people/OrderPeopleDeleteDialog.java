/*
 * Centered confirmation popup for deleting an order person: a confirm button reports through a
 * caller-supplied callback, and a cancel button closes the popup. Views are bound when the popup's
 * onCreate runs, after the layout from getImplLayoutId is inflated, and its width is capped by
 * getMaxWidth.
 */
package com.GarsaFen.vc.ui.activitys.order.people;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class OrderPeopleDeleteDialog extends CenterPopupView {
    @BindView(R.id.tv_order_people_delete_dialog_sure)
    TextView tvOrderPeopleDeleteDialogSure;
    @BindView(R.id.tv_order_people_delete_dialog_cancle)
    TextView tvOrderPeopleDeleteDialogCancle;


    /**
     * This is the nested callback interface below, not View.OnClickListener; it may be null, in
     * which case confirm does nothing.
     */
    private OnClickListener listener;

    public OrderPeopleDeleteDialog(@NonNull Context context, OnClickListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    protected int getMaxWidth() {
        // Width cap is 60% of XPopupUtils.getWindowWidth(getContext()), truncated to int. A value of 1080 gives 648.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.6f);
    }

    @Override
    protected void onCreate() {
        // Binds with the popup itself as root, so both button ids must be present in
        // order_people_delete_dialog.
        ButterKnife.bind(this);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.order_people_delete_dialog;
    }

    @OnClick({R.id.tv_order_people_delete_dialog_sure, R.id.tv_order_people_delete_dialog_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_people_delete_dialog_sure:
                // Confirm does not call dismiss here, so the popup stays open unless the callback
                // closes it.
                if (listener != null) {
                    listener.onClick();
                }
                break;
            case R.id.tv_order_people_delete_dialog_cancle:
                dismiss();
                break;
        }
    }

    /**
     * Package-private, so only code in this package can implement it.
     */
    interface OnClickListener {
        void onClick();
    }
}
