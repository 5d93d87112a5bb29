/*
 * Shows a message passed in through startUp's "message" intent extra, with one button that
 * finishes the activity.
 */
package com.GarsaFen.vc.ui.activitys.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.lorriria.lib.util.ActivityLauncher;

public class DialogActivity extends Activity {
    @BindView(R.id.tv_order_info_dialog)
    TextView tvOrderInfoDialog;
    @BindView(R.id.tv_order_info_dialog_btn)
    TextView tvOrderInfoDialogBtn;

    public static void startUp(String message) {
        ActivityLauncher.startActivity(DialogActivity.class, intent -> {
            intent.putExtra("message", message);
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity);
        // Binding must happen after setContentView so the views exist, and before the fields are
        // used below.
        ButterKnife.bind(this);
        String message = getIntent().getStringExtra("message");
        tvOrderInfoDialog.setText(message);
        // Text that contains a line break is aligned to the start; single-line text keeps the
        // gravity set in the layout.
        if(message.contains("\n")) tvOrderInfoDialog.setGravity(Gravity.START);
    }

    @OnClick(R.id.tv_order_info_dialog_btn)
    public void onViewClicked() {
        finish();
    }
}
