/*
 * Binds SubmitOrderActivity's view fields to views found by resource id under a root view, and
 * sends clicks on nineteen of those views to the activity's single onViewClicked method. The
 * constructor does all lookups in one pass: plain fields are resolved and cast in one call, while
 * clickable ones are found, cast, stored again in a private field of this class, and given a
 * debounced listener. unbind reverses this. It nulls every activity field it set, then detaches
 * and drops each stored click view. Call the constructor only after the layout is in place, and
 * call unbind once; a second call throws.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and release every
 * binding through unbind when its views are torn down.
 */
public class SubmitOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled in. unbind sets it to null, and that null is the
     * only sign that bindings were cleared, which is how a repeated unbind is detected.
     */
    private SubmitOrderActivity target;

    /**
     * Each of these nineteen fields keeps one view that received a click listener, so unbind can
     * remove exactly those listeners. Every listener's anonymous class refers to the activity, so
     * a view that kept its listener would keep the activity reachable.
     */
    private View imgBackClickView;
    private View llAddressClickView;
    private View llSendTimeClickView;
    private View llPeiSongClickView;
    private View llInvoiceClickView;
    private View llCouponsClickView;
    private View llRealNameClickView;
    private View llAddress2ClickView;
    private View llDaojiaClickView;
    private View llZiquClickView;
    private View etRemarkClickView;
    private View rlYouhuiClickView;
    private View tvXieyiClickView;
    private View llChufangClickView;
    private View llYiqingClickView;
    private View tvYunfeiTitleClickView;
    private View llShengriClickView;
    private View ivYunfeiClickView;
    private View tvSubmitOrderClickView;

    /**
     * Convenience entry point for an activity that binds its own window.
     */
    @UiThread
    public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
        // Uses the window's decor view as the search root, so every id below must already be
        // inflated into the activity's content. If the layout is not set yet, the first required
        // lookup fails and no binding object is returned.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Resolves every bound id under source in one pass. The quoted strings name the field and
     * method involved and only go into the error text when a view is missing or has the wrong
     * type. If any lookup fails, the constructor throws, and no partial binding object escapes.
     */
    @UiThread
    public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
        this.target = target;

        // Reused slot for the clickable views: the raw View is needed three times (cast into the
        // activity field, kept in a ClickView field, given a listener), so it is found once and
        // kept here.
        View view;
        // Finding and casting are split for clickable views, unlike the one-call
        // findRequiredViewAsType used for plain fields, because the uncast view is also stored for
        // unbind.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackClickView = view;
        // DebouncingOnClickListener comes from ButterKnife and drops a click that arrives while an
        // earlier debounced click is still pending on the main thread. This keeps a fast double
        // tap from reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All nineteen listeners forward to this same method, so onViewClicked must tell
                // the sources apart itself, for example by clickedView.getId(). A new clickable id
                // has to be handled there as well as wired here.
                target.onViewClicked(clickedView);
            }
        });
        // Display-only views start here: they get a field but no listener, so they need no
        // ClickView slot and nothing in unbind beyond the field reset.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tv_address_bottom = Utils.findRequiredViewAsType(source, R.id.tv_address_bottom, "field 'tv_address_bottom'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // Bound both as a field and as a click source, following the same find, cast, store,
        // listen sequence as the back image above.
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        llAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvNowGo = Utils.findRequiredViewAsType(source, R.id.tv_now_go, "field 'tvNowGo'", TextView.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
        target.tvSendTime2 = Utils.findRequiredViewAsType(source, R.id.tv_send_time2, "field 'tvSendTime2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_send_time, "field 'llSendTime' and method 'onViewClicked'");
        target.llSendTime = Utils.castView(view, R.id.ll_send_time, "field 'llSendTime'", LinearLayout.class);
        llSendTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_peisong, "field 'llPeiSong' and method 'onViewClicked'");
        target.llPeiSong = Utils.castView(view, R.id.ll_peisong, "field 'llPeiSong'", LinearLayout.class);
        llPeiSongClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The field name and the layout id differ here (listCommodity against myListView), so
        // renaming either side means editing this line's id and string together.
        target.listCommodity = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'listCommodity'", RecyclerView.class);
        // Typed as the third-party EasyRecyclerView rather than the platform RecyclerView, so the
        // layout element must be that class or a subclass for the cast to pass.
        target.youhuiListView = Utils.findRequiredViewAsType(source, R.id.youhuiListView, "field 'youhuiListView'", EasyRecyclerView.class);
        target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onViewClicked'");
        target.llInvoice = Utils.castView(view, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
        llInvoiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons' and method 'onViewClicked'");
        target.llCoupons = Utils.castView(view, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
        llCouponsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Checkbox state is not read here; binding only gives the activity a handle to query or
        // set it later.
        target.cbPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cbPrivacy'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_real_name, "field 'llRealName' and method 'onViewClicked'");
        target.llRealName = Utils.castView(view, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
        llRealNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address2, "field 'llAddress2' and method 'onViewClicked'");
        target.llAddress2 = Utils.castView(view, R.id.ll_address2, "field 'llAddress2'", LinearLayout.class);
        llAddress2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_daojia, "field 'llDaojia' and method 'onViewClicked'");
        target.llDaojia = Utils.castView(view, R.id.ll_daojia, "field 'llDaojia'", LinearLayout.class);
        llDaojiaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ziqu, "field 'llZiqu' and method 'onViewClicked'");
        target.llZiqu = Utils.castView(view, R.id.ll_ziqu, "field 'llZiqu'", LinearLayout.class);
        llZiquClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // A run of plain lookups follows for the fulfilment-mode area and the money fields; none
        // of them take clicks.
        target.llFangshiBg = Utils.findRequiredViewAsType(source, R.id.ll_fangshi_bg, "field 'llFangshiBg'", LinearLayout.class);
        target.imgTuijian = Utils.findRequiredViewAsType(source, R.id.img_tuijian, "field 'imgTuijian'", ImageView.class);
        target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
        target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
        target.tvMoney4 = Utils.findRequiredViewAsType(source, R.id.tv_money4, "field 'tvMoney4'", TextView.class);
        target.llPeisongdaojia = Utils.findRequiredViewAsType(source, R.id.ll_peisongdaojia, "field 'llPeisongdaojia'", LinearLayout.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // The remark view is bound as a click source, so taps on it also reach onViewClicked, and
        // its type is checked as TextView.
        view = Utils.findRequiredView(source, R.id.et_remark, "field 'etRemark' and method 'onViewClicked'");
        target.etRemark = Utils.castView(view, R.id.et_remark, "field 'etRemark'", TextView.class);
        etRemarkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_youhui, "field 'rlYouhui' and method 'onViewClicked'");
        // The id and field carry an rl prefix, but the cast type is LinearLayout, so the element
        // with this id must be a LinearLayout or subclass or castView throws when the screen
        // binds.
        target.rlYouhui = Utils.castView(view, R.id.rl_youhui, "field 'rlYouhui'", LinearLayout.class);
        rlYouhuiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ll_youhui = Utils.findRequiredViewAsType(source, R.id.ll_youhui, "field 'll_youhui'", LinearLayout.class);
        target.tvZongyouhui = Utils.findRequiredViewAsType(source, R.id.tv_zongyouhui, "field 'tvZongyouhui'", TextView.class);
        target.tvZongyouhui1 = Utils.findRequiredViewAsType(source, R.id.tv_zongyouhui1, "field 'tvZongyouhui1'", TextView.class);
        // Both this checkbox and the tappable text bound next get fields, but only the text gets a
        // listener; a click on the box itself never reaches onViewClicked from here.
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
        target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        tvXieyiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvYongyaoren = Utils.findRequiredViewAsType(source, R.id.tv_yongyaoren, "field 'tvYongyaoren'", TextView.class);
        target.llYongyaoren = Utils.findRequiredViewAsType(source, R.id.ll_yongyaoren, "field 'llYongyaoren'", LinearLayout.class);
        target.tvYongyaorenTishi = Utils.findRequiredViewAsType(source, R.id.tv_yongyaoren_tishi, "field 'tvYongyaorenTishi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_chufang, "field 'llChufang' and method 'onViewClicked'");
        target.llChufang = Utils.castView(view, R.id.ll_chufang, "field 'llChufang'", LinearLayout.class);
        llChufangClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound as a plain View with no type check, so any view class may carry this id.
        target.vStatusBarHeight = Utils.findRequiredView(source, R.id.v_status_bar_height, "field 'vStatusBarHeight'");
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
        target.imgYouhui = Utils.findRequiredViewAsType(source, R.id.img_youhui, "field 'imgYouhui'", ImageView.class);
        target.listHuangou = Utils.findRequiredViewAsType(source, R.id.list_huangou, "field 'listHuangou'", RecyclerView.class);
        target.llHuangou = Utils.findRequiredViewAsType(source, R.id.ll_huangou, "field 'llHuangou'", LinearLayout.class);
        target.ll_jifendixian = Utils.findRequiredViewAsType(source, R.id.ll_jifendixian, "field 'll_jifendixian'", LinearLayout.class);
        target.cb_jifendixian = Utils.findRequiredViewAsType(source, R.id.cb_jifendixian, "field 'cb_jifendixian'", CheckBox.class);
        // The activity field uses an underscore name while its stored click view uses a camel-case
        // name. unbind clears each under its own name.
        view = Utils.findRequiredView(source, R.id.ll_yiqing, "field 'll_yiqing' and method 'onViewClicked'");
        target.ll_yiqing = Utils.castView(view, R.id.ll_yiqing, "field 'll_yiqing'", LinearLayout.class);
        llYiqingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_yiqing = Utils.findRequiredViewAsType(source, R.id.tv_yiqing, "field 'tv_yiqing'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ScrollView.class);
        target.ll_tijiao = Utils.findRequiredViewAsType(source, R.id.ll_tijiao, "field 'll_tijiao'", LinearLayout.class);
        target.tvPeisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'tvPeisong'", TextView.class);
        // A title text is a click source here, and so is the ivYunfei image further down, so
        // onViewClicked may receive either for the same price row.
        view = Utils.findRequiredView(source, R.id.tv_yunfei_title, "field 'tvYunfeiTitle' and method 'onViewClicked'");
        target.tvYunfeiTitle = Utils.castView(view, R.id.tv_yunfei_title, "field 'tvYunfeiTitle'", TextView.class);
        tvYunfeiTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvYunfeiYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_yuanjia, "field 'tvYunfeiYuanjia'", TextView.class);
        target.tvYunfeiXianjia = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_xianjia, "field 'tvYunfeiXianjia'", TextView.class);
        target.tvYunfeiShuoming = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_shuoming, "field 'tvYunfeiShuoming'", TextView.class);
        target.llYunfeiShuoming = Utils.findRequiredViewAsType(source, R.id.ll_yunfei_shuoming, "field 'llYunfeiShuoming'", LinearLayout.class);
        target.llYunfei = Utils.findRequiredViewAsType(source, R.id.ll_yunfei, "field 'llYunfei'", LinearLayout.class);
        target.tvYunfeixian = Utils.findRequiredViewAsType(source, R.id.tv_yunfeixian, "field 'tvYunfeixian'", TextView.class);
        // Checkboxes for this row and the two discount rows below are bound without listeners; any
        // change handling has to be attached by the activity.
        target.cbYunfeixian = Utils.findRequiredViewAsType(source, R.id.cb_yunfeixian, "field 'cbYunfeixian'", CheckBox.class);
        target.ll_yunfeixian = Utils.findRequiredViewAsType(source, R.id.ll_yunfeixian, "field 'll_yunfeixian'", LinearLayout.class);
        target.tvStoresNumber = Utils.findRequiredViewAsType(source, R.id.tv_stores_number, "field 'tvStoresNumber'", TextView.class);
        target.ll_ziquxieyi = Utils.findRequiredViewAsType(source, R.id.ll_ziquxieyi, "field 'll_ziquxieyi'", LinearLayout.class);
        target.ll_hongbaodikou = Utils.findRequiredViewAsType(source, R.id.ll_hongbaodikou, "field 'll_hongbaodikou'", LinearLayout.class);
        target.cb_hongbaodikou = Utils.findRequiredViewAsType(source, R.id.cb_hongbaodikou, "field 'cb_hongbaodikou'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_shengri, "field 'll_shengri' and method 'onViewClicked'");
        target.ll_shengri = Utils.castView(view, R.id.ll_shengri, "field 'll_shengri'", LinearLayout.class);
        llShengriClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ll_shengriyouhui = Utils.findRequiredViewAsType(source, R.id.ll_shengriyouhui, "field 'll_shengriyouhui'", LinearLayout.class);
        target.tv_shengriyouhui = Utils.findRequiredViewAsType(source, R.id.tv_shengriyouhui, "field 'tv_shengriyouhui'", TextView.class);
        target.img_shengriyouhui = Utils.findRequiredViewAsType(source, R.id.img_shengriyouhui, "field 'img_shengriyouhui'", ImageView.class);
        // A second EasyRecyclerView in the layout; like youhuiListView, its id must match an
        // element of that class.
        target.youhuiListViewshengri = Utils.findRequiredViewAsType(source, R.id.youhuiListViewshengri, "field 'youhuiListViewshengri'", EasyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_yunfei, "field 'ivYunfei' and method 'onViewClicked'");
        target.ivYunfei = Utils.castView(view, R.id.iv_yunfei, "field 'ivYunfei'", ImageView.class);
        ivYunfeiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Last plain lookup before the submit control, which is the final click binding.
        target.tvDistributionExplain = Utils.findRequiredViewAsType(source, R.id.tv_distribution_explain, "field 'tvDistributionExplain'", TextView.class);
        // The submit control is bound last, so every other field is already set by the time it can
        // be tapped.
        view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onViewClicked'");
        // Although the field name starts with tv, the cast type is LinearLayout, so the layout
        // element with this id must be a LinearLayout or subclass.
        target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", LinearLayout.class);
        tvSubmitOrderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * CallSuper means any subclass that overrides unbind must still call this version, or the
     * fields and listeners below stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first, because the field is nulled before the cleanup that still needs
        // the activity.
        SubmitOrderActivity target = this.target;
        // The null check guards against a repeat call: after one unbind, a second one throws
        // instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the resets means that if cleanup is reentered, for example
        // from a listener, the call fails at the check above rather than running twice.
        this.target = null;

        // Drops every view reference this class placed in the activity, so the activity no longer
        // holds the view tree. The activity must not touch these fields after unbind or it will
        // hit null.
        target.imgBack = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.tv_address_bottom = null;
        target.tvName = null;
        target.tvPhone = null;
        target.llAddress = null;
        target.tvNowGo = null;
        target.tvSendTime = null;
        target.tvSendTime2 = null;
        target.llSendTime = null;
        target.llPeiSong = null;
        target.listCommodity = null;
        target.youhuiListView = null;
        target.tvInvoice = null;
        target.llInvoice = null;
        target.tvCoupons = null;
        target.llCoupons = null;
        target.cbPrivacy = null;
        target.llRealName = null;
        target.tvRealName = null;
        target.llAddress2 = null;
        target.llDaojia = null;
        target.llZiqu = null;
        target.llFangshiBg = null;
        target.imgTuijian = null;
        target.tvMoney2 = null;
        target.tvMoney3 = null;
        target.tvMoney4 = null;
        target.llPeisongdaojia = null;
        target.ll_parent = null;
        target.tvMoney = null;
        target.etRemark = null;
        target.tvYouhui = null;
        target.rlYouhui = null;
        target.ll_youhui = null;
        target.tvZongyouhui = null;
        target.tvZongyouhui1 = null;
        target.cbAgree = null;
        target.tvXieyi = null;
        target.tvYongyaoren = null;
        target.llYongyaoren = null;
        target.tvYongyaorenTishi = null;
        target.llChufang = null;
        target.vStatusBarHeight = null;
        target.mRootView = null;
        target.imgYouhui = null;
        target.listHuangou = null;
        target.llHuangou = null;
        target.ll_jifendixian = null;
        target.cb_jifendixian = null;
        target.ll_yiqing = null;
        target.tv_yiqing = null;
        target.content = null;
        target.ll_tijiao = null;
        target.tvPeisong = null;
        target.tvYunfeiTitle = null;
        target.tvYunfeiYuanjia = null;
        target.tvYunfeiXianjia = null;
        target.tvYunfeiShuoming = null;
        target.llYunfeiShuoming = null;
        target.llYunfei = null;
        target.tvYunfeixian = null;
        target.cbYunfeixian = null;
        target.ll_yunfeixian = null;
        target.tvStoresNumber = null;
        target.ll_ziquxieyi = null;
        target.ll_hongbaodikou = null;
        target.cb_hongbaodikou = null;
        target.ll_shengri = null;
        target.ll_shengriyouhui = null;
        target.tv_shengriyouhui = null;
        target.img_shengriyouhui = null;
        target.youhuiListViewshengri = null;
        target.ivYunfei = null;
        target.tvDistributionExplain = null;
        target.tvSubmitOrder = null;

        // The ClickView fields are non-null here, because the constructor either sets all nineteen
        // or throws. Passing null removes the debounced listener and with it the listener's
        // reference to the activity.
        imgBackClickView.setOnClickListener(null);
        imgBackClickView = null;
        llAddressClickView.setOnClickListener(null);
        llAddressClickView = null;
        llSendTimeClickView.setOnClickListener(null);
        llSendTimeClickView = null;
        llPeiSongClickView.setOnClickListener(null);
        llPeiSongClickView = null;
        llInvoiceClickView.setOnClickListener(null);
        llInvoiceClickView = null;
        llCouponsClickView.setOnClickListener(null);
        llCouponsClickView = null;
        llRealNameClickView.setOnClickListener(null);
        llRealNameClickView = null;
        llAddress2ClickView.setOnClickListener(null);
        llAddress2ClickView = null;
        llDaojiaClickView.setOnClickListener(null);
        llDaojiaClickView = null;
        llZiquClickView.setOnClickListener(null);
        llZiquClickView = null;
        etRemarkClickView.setOnClickListener(null);
        etRemarkClickView = null;
        rlYouhuiClickView.setOnClickListener(null);
        rlYouhuiClickView = null;
        tvXieyiClickView.setOnClickListener(null);
        tvXieyiClickView = null;
        llChufangClickView.setOnClickListener(null);
        llChufangClickView = null;
        llYiqingClickView.setOnClickListener(null);
        llYiqingClickView = null;
        tvYunfeiTitleClickView.setOnClickListener(null);
        tvYunfeiTitleClickView = null;
        llShengriClickView.setOnClickListener(null);
        llShengriClickView = null;
        ivYunfeiClickView.setOnClickListener(null);
        ivYunfeiClickView = null;
        // Submit is detached last, matching its place as the final click binding in the
        // constructor. After this point nothing links the views back to the activity.
        tvSubmitOrderClickView.setOnClickListener(null);
        tvSubmitOrderClickView = null;
    }
}
