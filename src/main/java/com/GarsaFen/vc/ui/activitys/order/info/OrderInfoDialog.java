/*
 * Shows a centred XPopup dialog with one message and a single button that closes it. The message
 * is given to the constructor and written into the layout's text view in onCreate. The dialog is
 * at most 72% of the window width.
 */
package com.GarsaFen.vc.ui.activitys.order.info;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class OrderInfoDialog extends CenterPopupView {
    @BindView(R.id.tv_order_info_dialog)
    TextView tvOrderInfoDialog;
    @BindView(R.id.tv_order_info_dialog_btn)
    TextView tvOrderInfoDialogBtn;
    private String content;

    public OrderInfoDialog(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.order_info_dialog;
    }

    @Override
    protected int getMaxWidth() {
        // The product is truncated toward zero, so a 1080-pixel-wide window gives 1080 × 0.72 =
        // 777.6, which becomes 777.
        return (int) (XPopupUtils.getWindowWidth(getContext())*0.72f);
    }

    @Override
    protected void onCreate() {
        // Binding has to happen here, after the popup has inflated order_info_dialog, because
        // before that the ids cannot be found.
        ButterKnife.bind(this);
        // A null or empty content keeps whatever text the layout itself defines.
        if (!TextUtils.isEmpty(content)){
            tvOrderInfoDialog.setText(content);
        }
    }

    @OnClick(R.id.tv_order_info_dialog_btn)
    public void onViewClicked() {
        dismiss();
    }
}
