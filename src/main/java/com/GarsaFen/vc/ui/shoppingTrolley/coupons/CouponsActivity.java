/*
 * Bottom-sheet screen that lists the coupons for one commodity and lets the user claim them.
 * bindEvent reads the commodity ID from the intent, sets up a row adapter and asks the presenter
 * for the list, which couponsListView puts into the adapter. A row's button either claims the
 * coupon, after which getCouponsView shows a toast and closes, or, for a coupon already held,
 * opens a product list for that coupon. init sizes the window and anchors it to the bottom.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.coupons;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.product.ProductListActivity;
import com.GarsaFen.vc.ui.shoppingTrolley.invoice.AddInvoiceActivity;
import com.GarsaFen.vc.views.ImgTextview;
import com.lorriria.lib.util.ResourceUtils;
import com.lorriria.lib.util.ToastUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;
import net.idik.lib.slimadapter.SlimInjector;

public class CouponsActivity extends BaseActivity<CouponsActPresenter> implements ICouponsActView {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.view)
    View view;
    /**
     * Set from the "commodityID" intent extra in bindEvent and reused by every claim request made
     * from the rows.
     */
    private String commodityID;
    private SlimAdapter adapter;

    @Override
    protected CouponsActPresenter createPresenter() {
        return new CouponsActPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupons);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full display width; on a display 1080 pixels wide the window is 1080 wide and as tall as
        // the display.
        params.width = (int) (display.getWidth() * 1.0);
        params.height = display.getHeight();
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.AnimBottom2);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // Integer division runs before the multiply: a display 1920 tall gives 1920 / 3 = 640,
        // times 2 = 1280; one 1000 tall gives 333 * 2 = 666.
        layoutParams.height = display.getHeight() / 3 * 2;
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    protected void bindEvent() {
        commodityID = getIntent().getStringExtra("commodityID");
        adapter = SlimAdapter.create()
                .register(R.layout.item_coupons, new SlimInjector<CouponsEntity>() {
                    @Override
                    public void onInject(final CouponsEntity data, IViewInjector injector) {
                        ImgTextview imgTextview = (ImgTextview) injector.findViewById(R.id.imgTextview);
                        // TextUtils.isEmpty is true for null or "", and in that case the icon is
                        // hidden so the row shows only the text.
                        if (TextUtils.isEmpty(data.getCondition())) {
                            imgTextview.hideIcon();
                        } else {
                            imgTextview.showIcon();
                        }
                        imgTextview.setIconAndText(R.drawable.circle_6a94df_7dp, data.getCondition(), data.getTitle());

                        // The explain line reads "满X元可用", usable once the order reaches X yuan; a
                        // useMoney of "100" gives "满100元可用".
                        injector.text(R.id.tv_value, data.getMoney())
                                .text(R.id.tv_explain, "满" + data.getUseMoney() + "元可用")
                                .text(R.id.tv_date, data.getDate());
                        // An isGet of "1" marks a coupon already claimed, and its button reads
                        // "立即使用" (use now) in blue. Any other value, null included, gives the
                        // white "点击领取" (click to claim) style. Both branches hide img_get and show
                        // tv_get.
                        if ("1".equals(data.getIsGet())) {
                            injector.gone(R.id.img_get);
                            injector.visible(R.id.tv_get);
                            injector.text(R.id.tv_get, "立即使用");
                            injector.background(R.id.tv_get, R.mipmap.lingquan_lijishiyong);
                            injector.textColor(R.id.tv_get, ResourceUtils.getColor2(R.color.clo_6a94df));
                        } else {
                            injector.gone(R.id.img_get);
                            injector.visible(R.id.tv_get);
                            injector.text(R.id.tv_get, "点击领取");
                            injector.background(R.id.tv_get, R.mipmap.lingquan_dianjilingqu);
                            injector.textColor(R.id.tv_get, ResourceUtils.getColor2(R.color.clo_ffffff));
                        }
                        injector.clicked(R.id.tv_get, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The flag is read at click time. A claimed coupon opens the
                                // product list with its coupon ID; otherwise a claim request is
                                // sent for this commodity and coupon.
                                if ("1".equals(data.getIsGet())) {
                                    ProductListActivity.startUp("", false, "4", "", data.getCouponsID());
                                } else {
                                    presenter.getCouponsPresenter(commodityID, data.getCouponsID());
                                }

                            }
                        });
                    }
                });
        recyclerView.setLayoutManager(new LinearLayoutManager(CouponsActivity.this));
        recyclerView.setAdapter(adapter);
        presenter.couponsListPresenter(commodityID);
    }

    @Override
    public void couponsListView(List<CouponsEntity> couponsEntities) {
        adapter.updateData(couponsEntities);
    }

    @Override
    public void getCouponsView() {
        ToastUtils.showToast("领取成功");
        // The sheet closes after a successful claim, so the list is not reloaded here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // When a navigation bar is present the spacer view takes its height, which keeps the
        // sheet's content above the bar; with no bar the layout's own height is kept.
        if (AddInvoiceActivity.getNavigationBarHeight(this) > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = AddInvoiceActivity.getNavigationBarHeight(this);
            view.setLayoutParams(layoutParams);
        }
    }

    @OnClick({R.id.img_close, R.id.ll_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
            case R.id.ll_out:
                finish();
                break;
        }
    }
}
