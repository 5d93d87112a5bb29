/*
 * Landing screen for a payment return link. It reads errCode from the intent's data URI, opens
 * MPayActivity with success=true when the code is "0000" and without the extra otherwise, and then
 * closes itself. Any exception while reading the URI leads to the same no-success launch.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.pay;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.GarsaFen.vc.base.BaseActivity;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.util.ActivityLauncher;

public class MPayAliActivity extends BaseActivity {


    @Override
    protected void init(Bundle savedInstanceState) {

        showMsg();
    }

    private void showMsg() {
        if (getIntent() != null) {
            try {
                Uri uri = getIntent().getData();
                // A null data URI throws here, and the catch branch reopens the pay screen without
                // the success flag.
                uri.toString();
                String errCode = uri.getQueryParameter("errCode");
                uri.getQueryParameter("errStr");
                // TextUtils.equals is null-safe, so a link with no errCode counts as a failure.
                if (TextUtils.equals("0000", errCode)) {
                    ActivityLauncher.startActivity(MPayActivity.class, intent -> {
                        intent.putExtra("success", true);
                    });
                } else {
                    ActivityLauncher.startActivity(MPayActivity.class);
                }
                finish();
            } catch (Exception e) {
                e.getStackTrace();
                ActivityLauncher.startActivity(MPayActivity.class);
                finish();
            }
        }
    }


    @Override
    protected void bindEvent() {

    }

    @Override
    protected MartianPersenter createPresenter() {
        // No presenter; the screen makes no requests.
        return null;
    }
}
