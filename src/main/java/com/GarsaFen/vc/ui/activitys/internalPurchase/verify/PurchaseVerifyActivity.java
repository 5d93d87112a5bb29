/*
 * Screen that collects a job ID, a name and an ID card number and submits them for employee
 * verification. The submit button stays enabled only while the job ID and name are non-empty and
 * the card text has at least 18 characters. On a tap, the card number is checked again with
 * IdCardValidator before PurchaseVerifyPresenter.ngVerify is called. When the presenter reports
 * success through sendVerifySuccess, the activity opens PurchaseHomeActivity and closes itself.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.verify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.activitys.internalPurchase.home.PurchaseHomeActivity;
import com.GarsaFen.vc.views.IdCardValidator;
import com.lorriria.lib.util.ActivityLauncher;
import com.lorriria.lib.util.ToastUtils;

public class PurchaseVerifyActivity extends BaseActivity<PurchaseVerifyPresenter> implements PurchaseVerifyView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etJobId)
    EditText etJobId;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etCard)
    EditText etCard;
    @BindView(R.id.tvBtn)
    TextView tvBtn;

    /**
     * Only sets the layout; the title and the text listeners are set up in bindEvent.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.purchase_verify_activity);

    }

    @Override
    protected PurchaseVerifyPresenter createPresenter() {
        return new PurchaseVerifyPresenter(this);
    }

    /**
     * Handles both the back arrow and the submit button. On submit, a card number that fails
     * IdCardValidator stops the request. A toast is shown, focus and the soft keyboard go to the
     * card field, and the cursor moves to the end of the text so the user can correct it.
     */
    @OnClick({R.id.img_back, R.id.tvBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tvBtn:
                // The watchers only guarantee at least 18 characters, so this check is what
                // rejects an 18-character string that is not a valid ID number.
                if (!IdCardValidator.isValidIdCard(etCard.getText().toString())) {
                    ToastUtils.showToast("请输入正确的身份证号");
                    etCard.requestFocus();
                    ((InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE)).showSoftInput(etCard, InputMethodManager.SHOW_IMPLICIT);
                    etCard.setSelection(etCard.getText().length());
                    return;
                }
                // Arguments go in the order name, job ID, card, matching the presenter's name,
                // job_code and id_card parameters. Swapping them would send values under the wrong
                // keys.
                presenter.ngVerify(etName.getText().toString(), etJobId.getText().toString(), etCard.getText().toString());
                break;
        }
    }

    @Override
    protected void bindEvent() {
        tvTitle.setText("员工认证");
        // Each of the three watchers applies the same rule from its own field: the button is
        // enabled only if job ID and name are non-empty and the card text has at least 18
        // characters. For example, with job ID and name filled, typing the 18th card character
        // enables the button, and deleting one character disables it again.
        etJobId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    tvBtn.setEnabled(false);
                } else {
                    if (TextUtils.isEmpty(etName.getText()) || etCard.getText()
                            .length() < 18) {
                        tvBtn.setEnabled(false);
                    } else {
                        tvBtn.setEnabled(true);
                    }
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    tvBtn.setEnabled(false);
                } else {
                    if (TextUtils.isEmpty(etJobId.getText())||etCard.getText()
                            .length()<18) {
                        tvBtn.setEnabled(false);
                    } else {
                        tvBtn.setEnabled(true);
                    }
                }
            }
        });
        etCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty card also fails here, since its length is 0, below 18.
                if (TextUtils.isEmpty(s) || s.length() < 18) {
                    tvBtn.setEnabled(false);
                } else {
                    if (TextUtils.isEmpty(etJobId.getText()) || TextUtils.isEmpty(etName.getText())) {
                        tvBtn.setEnabled(false);
                    } else {
                        tvBtn.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * The presenter calls this once the request succeeds. Calling finish removes this screen, so
     * pressing back on the home screen does not return here.
     */
    @Override
    public void sendVerifySuccess() {
        ActivityLauncher.startActivity(PurchaseHomeActivity.class);
        finish();
    }
}
