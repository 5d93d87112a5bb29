/*
 * Looks up every view field of MyRecordListActivity from its decor view or a given root. Six
 * clickable views (back, right text, right icon, imgZixun, the view with id view, and the icon)
 * all call the same onViewClicked(View). The remaining fields are plain lookups. unbind clears
 * each field, detaches the six listeners, and may run only once.
 */
package com.GarsaFen.vc.ui.mine.myRecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRecordListActivity_ViewBinding implements Unbinder {
    private MyRecordListActivity target;

    private View imgBackView;
    private View tvRightView;
    private View ivRightView;
    private View imgZixunView;
    private View viewClick;
    private View imgIconView;

    @UiThread
    public MyRecordListActivity_ViewBinding(MyRecordListActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyRecordListActivity_ViewBinding(final MyRecordListActivity target, View source) {
        this.target = target;

        View view;
        // Every required lookup fails with an exception naming the field if the layout lacks the
        // id or the view has the wrong type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        // Each clickable view is kept in its own field so that unbind can remove its listener.
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call one onViewClicked, which tells the views apart by the
                // View argument passed in.
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.main1UedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main1_ued_refreshLayout, "field 'main1UedRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_zixun, "field 'imgZixun' and method 'onViewClicked'");
        target.imgZixun = Utils.castView(view, R.id.img_zixun, "field 'imgZixun'", ImageView.class);
        imgZixunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View, so there is no cast. It is stored under the field name view,
        // while the holder here is called viewClick.
        view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
        target.view = view;
        viewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views that get no listener; unbind just nulls them.
        target.tvJiesuan = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan, "field 'tvJiesuan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onViewClicked'");
        target.imgIcon = Utils.castView(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        imgIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
        target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
        // foot is kept as a plain View without a type check.
        target.foot = Utils.findRequiredView(source, R.id.foot, "field 'foot'");
    }

    @CallSuper
    @Override
    public void unbind() {
        MyRecordListActivity target = this.target;
        // The check on target makes a second unbind throw instead of working on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.imgBack = null;
        target.title = null;
        target.tvRight = null;
        target.main1UedRefreshLayout = null;
        target.ivRight = null;
        target.imgZixun = null;
        target.view = null;
        target.tvJiesuan = null;
        target.imgIcon = null;
        target.tvCardNum = null;
        target.tvPrice = null;
        target.tvPrice2 = null;
        target.rlCar = null;
        target.foot = null;

        // Only the six views that received listeners are detached here, each through its kept
        // holder.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        imgZixunView.setOnClickListener(null);
        imgZixunView = null;
        viewClick.setOnClickListener(null);
        viewClick = null;
        imgIconView.setOnClickListener(null);
        imgIconView = null;
    }
}
