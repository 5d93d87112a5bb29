/*
 * Order remark editor with no presenter. bindEvent prefills the text box from the intent, and the
 * confirm button returns the trimmed text with RESULT_OK. The back button closes the screen
 * without setting a result.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.lorriria.lib.mvp.MartianPersenter;

/**
 * Order remark: starts from the "orderRemark" extra and returns the typed text as "orderRemark".
 */
public class AddRemarkActivity extends BaseActivity {

    private EditText etRemark;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_remark);
    }

    @Override
    protected void bindEvent() {
        ((TextView) findViewById(R.id.tv_title)).setText("订单备注");
        etRemark = findViewById(R.id.et_remark);
        String remark = getIntent().getStringExtra("orderRemark");
        if (remark != null) {
            etRemark.setText(remark);
            // Puts the cursor after the prefilled text, so typing continues at its end.
            etRemark.setSelection(remark.length());
        }
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The text is trimmed, so a remark of only spaces comes back as an empty string, not
            // as null.
            setResult(RESULT_OK, new Intent().putExtra("orderRemark", etRemark.getText().toString().trim()));
            finish();
        });
    }

    @Override
    protected MartianPersenter createPresenter() {
        return null;
    }
}
