/*
 * Lists why an account cannot be cancelled yet, seeded first from intent counts. Each onResume
 * asks the server again for pending O2O/B2C orders and linked third-party accounts. When both are
 * zero, it opens CancellationAccountCodeActivity with member_cards and closes itself. Otherwise it
 * refreshes the list, and tapping a row opens the order list or the binding screen. A second
 * presenter loads the customer-service phone number shown at the bottom.
 */
package com.GarsaFen.vc.ui.mine.setting.zx;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mine.order.list.OrderActivity;
import com.GarsaFen.vc.ui.mine.setting.binding_state.BingingStateActivity;
import com.GarsaFen.vc.ui.mine.setting.get_phone.GetPhoneEntity;
import com.GarsaFen.vc.ui.mine.setting.get_phone.GetPhonePresenter;
import com.GarsaFen.vc.ui.mine.setting.get_phone.IGetPhoneView;
import com.lorriria.lib.util.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancellationAccountReasonActivityActivity extends BaseActivity<CancellationAccountPresenter> implements CancellationAccountView, IGetPhoneView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcy_reason)
    RecyclerView rcyReason;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;

    private SlimAdapter adapter;
    /**
     * Starting counts from intent extras, defaulting to 0 when absent. They are used only to build
     * the first list before the server check returns.
     */
    private int orderCount;
    private int AACount;
    private String member_cards;
    private GetPhonePresenter getPhonePresenter;

    @Override
    protected void bindEvent() {
        tvTitle.setText("注销账号");
        orderCount = getIntent().getIntExtra("orderCount", 0);
        AACount = getIntent().getIntExtra("AACount", 0);
        member_cards = getIntent().getStringExtra("member_cards");
        // Each entry is "title,content" split on the ASCII comma in onInject, so every string
        // added here must contain one.
        List<String> accountTypeList = new ArrayList<>();
        if (orderCount > 0) {
            accountTypeList.add("存在未完成的订单,请先完成该账号下所有订单");
        }
        if (AACount > 0) {
            accountTypeList.add("存在未解绑的第三方关联账号,请先解绑第三方账号绑定");
        }
        adapter = SlimAdapter.create().register(R.layout.item_zx_reason, new SlimInjector<String>() {
            @Override
            public void onInject(final String data, IViewInjector injector) {
                // Index 0 is the title and index 1 the content. A string with no comma would throw
                // ArrayIndexOutOfBoundsException at index 1.
                injector.text(R.id.tv_title, data.split(",")[0]);
                injector.text(R.id.tv_content, data.split(",")[1]);
                injector.clicked(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Routing relies on the text: only the linked-account reason contains this
                        // phrase, so any other row, such as the order reason, opens OrderActivity.
                        if (data.indexOf("三方关联账号") != -1) {
                            ActivityLauncher.startActivity(BingingStateActivity.class);
                        } else {
                            ActivityLauncher.startActivity(OrderActivity.class);
                        }
                    }
                });

            }
        });
        rcyReason.setLayoutManager(new LinearLayoutManager(this));
        rcyReason.setAdapter(adapter);
        adapter.updateData(accountTypeList);

        // getPhonePresenter is assigned in createPresenter, so createPresenter must have run
        // before this call.
        getPhonePresenter.telephonePresnter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cancellation_account_reason_activity);
    }

    @Override
    protected CancellationAccountPresenter createPresenter() {
        getPhonePresenter = new GetPhonePresenter(this);
        return new CancellationAccountPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checking on every resume updates the list after the user returns from finishing
        // orders or unbinding accounts.
        presenter.cancelAccountValidate();
    }

    @Override
    public void cancelAccount() {

    }

    @Override
    public void cancelAccountValidate(CancelAccountValidateBean zxAccountValidateBean) {
        // For example, O2O 1 and B2C 2 give orderCount 3, which keeps the order reason in the
        // list.
        int o2OCount = zxAccountValidateBean.getO2OCount();
        int b2CCount = zxAccountValidateBean.getB2CCount();
        // These locals shadow the fields of the same name, which keep their intent values.
        int AACount = zxAccountValidateBean.getAACount();
        int orderCount = o2OCount + b2CCount;
        if (orderCount == 0 && AACount == 0) {
            ActivityLauncher.startActivity(CancellationAccountCodeActivity.class, new ActivityLauncher.IntentCallback() {
                @Override
                public void with(Intent intent) {
                    intent.putExtra("member_cards", member_cards);
                }
            });
            // Finishing here means going back from the code screen does not return to this list.
            finish();
        } else {
            List<String> accountTypeList = new ArrayList<>();
            if (orderCount > 0) {
                accountTypeList.add("存在未完成的订单,请先完成该账号下所有订单");
            }
            if (AACount > 0) {
                accountTypeList.add("存在未解绑的第三方关联账号,请先解绑第三方账号绑定");
            }
            adapter.updateData(accountTypeList);
        }



    }
    /**
     * CancellationAccountCodeActivity posts a Cancellation event; on the main thread, it closes
     * this screen as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CancellationAccountCodeActivity.Cancellation cancellation){
        finish();
    }
    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void telephoneView(final GetPhoneEntity phone) {
        // An empty service number falls back to the built-in hotline, both in the label and in the
        // dial action below.
        tvKefu.setText(TextUtils.isEmpty(phone.getService()) ? "如对以上内容有疑问，请联系客服4001234567" : "如对以上内容有疑问，请联系客服" + phone.getService());
        tvKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in, but does not place the
                // call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (TextUtils.isEmpty(phone.getService()) ? "4001234567" : phone.getService()))));
            }
        });
    }
}
