/*
 * Screen for offline orders. It binds its views in onCreate, places an OrderFragment built with
 * "0" and "2" into the fragment container, and reacts to its back and search buttons. Search opens
 * OrderSearchActivity with "2" and "0". An activity result with request code 1 and an OK result
 * triggers an order-list refresh through LoginActivity.
 */
package com.GarsaFen.vc.ui.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mine.login.LoginActivity;
import com.GarsaFen.vc.ui.mine.order.list.OrderFragment;
import com.GarsaFen.vc.ui.mine.order.list.OrderSearchActivity;
import com.GarsaFen.vc.ui.mine.order.list.RefreshOrder;
import com.lorriria.lib.mvp.MartianPersenter;

/**
* @描述: 线下订单
*/

public class OfflineOrderActivity extends BaseActivity{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_search)
    ImageView imgSearch;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_offline_order);
    }


    @Override
    protected MartianPersenter createPresenter() {
        // Returns null, so this screen has no presenter object.
        return null;
    }


    @Override
    protected void bindEvent() {
        // Uses replace, not add, so a repeated call swaps the container's contents instead of
        // stacking a second OrderFragment.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.fragment, OrderFragment.newInstance("0", "2")).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns, so within this method the bound fields are
        // usable only from here on.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                // The arguments are "2" then "0", the reverse of the newInstance call in
                // bindEvent, so keep each call's order when editing either.
                OrderSearchActivity.startUp(this, "2", "0");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is the value of Activity.RESULT_OK. Any other result code or request code leaves the
        // list untouched.
        if (resultCode == -1 && requestCode == 1) {
            LoginActivity.refreshOrderList(new RefreshOrder("0"));
        }
    }

}
