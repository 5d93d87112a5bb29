/*
 * Lets the user edit a nickname. bindEvent fills the field from the "nick" extra, and the next
 * button returns the trimmed text as the result. Back finishes without setting a result, so the
 * caller sees a cancel.
 */
package com.GarsaFen.vc.ui.mine.setting.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.ToastUtils;

/**
 * 修改昵称: edits the "nick" extra and returns it under the same key.
 */
public class PersonInfoNickActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_info_nick);
    }

    @Override
    protected MartianPersenter createPresenter() {
        // The screen makes no requests, so it has no presenter.
        return null;
    }

    @Override
    protected void bindEvent() {
        ((TextView) findViewById(R.id.tv_title)).setText("修改昵称");
        EditText etNick = findViewById(R.id.et_nick);
        etNick.setText(getIntent().getStringExtra("nick"));
        // Puts the cursor after the prefilled text; a missing extra leaves the field empty and the
        // length 0.
        etNick.setSelection(etNick.getText().length());
        $clicks(R.id.img_back, o -> finish());
        $clicks(R.id.tv_next, o -> {
            String nick = etNick.getText().toString().trim();
            // Because the text was trimmed, input made only of spaces is refused here as well.
            if (TextUtils.isEmpty(nick)) {
                ToastUtils.showToast("请输入昵称");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("nick", nick));
            finish();
        });
    }
}
