/*
 * Binds an order-details activity's layout views to that activity's fields and sends clicks on ten
 * of those views to the activity's one onViewClicked handler. The two-argument constructor looks
 * up each view by resource id under a source view and casts it to the field's type. For each
 * clickable view it also attaches a debouncing click listener and keeps that view in one of this
 * class's private fields. unbind reverses all of this: it nulls the activity's fields, detaches
 * the listeners and drops the kept views. It may run only once per binding.
 */
package com.GarsaFen.vc.ui.mine.order.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.MoveView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this object as an Unbinder and call
 * unbind when its views go away; the binding holds the activity in target until then.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; set once by the constructor and cleared by unbind,
     * where a null value marks the binding as already released.
     */
    private OrderDetailsActivity target;

    /**
     * This field and the nine after it each keep one view that got a click listener, so unbind can
     * remove exactly those listeners without looking the views up again. Views bound only to
     * activity fields, such as mapView, are not kept here.
     */
    private View imgBackView;
    private View imgRefreshView;
    private View imgCustomerView;
    private View tvStateView;
    private View tvCopyView;
    private View llWuliuView;
    private View btnGoFreeView;
    private View tvLianxikefuView;
    private View tvLianximendianView;
    private View tvLianxiqishouView;

    /**
     * Convenience constructor for binding straight from the activity, using the whole window as
     * the search root.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // The decor view is the root of the window's view tree, so the activity's content view
        // must already be in place; otherwise the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        // Scratch variable, reused for each view that needs both a field and a click listener, so
        // the same instance can be stored in a private field.
        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // ButterKnife's debouncing listener drops a click that arrives before an earlier accepted
        // click has been re-enabled on the main thread, so quick double taps reach onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All ten listeners call the same handler, which must tell the views apart by
                // clickedView, typically by its id; a new clickable view needs a matching branch
                // there.
                target.onViewClicked(clickedView);
            }
        });
        // The map view is bound for field access only: no listener is set, and it is not kept for
        // unbind.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
        view = Utils.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'onViewClicked'");
        target.imgRefresh = Utils.castView(view, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
        imgRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The description text uses the field name img_customer as it stands in the activity,
        // which is how the error message identifies it.
        view = Utils.findRequiredView(source, R.id.img_customer, "field 'img_customer' and method 'onViewClicked'");
        target.img_customer = Utils.castView(view, R.id.img_customer, "field 'img_customer'", ImageView.class);
        imgCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The state text doubles as a click target, so it gets both a field and a listener.
        view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
        target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
        tvStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From here the field-only views use findRequiredViewAsType, which combines lookup and
        // cast in one call and keeps no local reference.
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        // The commodity list is the third-party EasyRecyclerView; the activity field must be
        // declared with that type or the cast fails.
        target.listCommodity = Utils.findRequiredViewAsType(source, R.id.list_commodity, "field 'listCommodity'", EasyRecyclerView.class);
        target.tvDispatchTime = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_time, "field 'tvDispatchTime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDispatchType = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_type, "field 'tvDispatchType'", TextView.class);
        target.tvDispatcherName = Utils.findRequiredViewAsType(source, R.id.tv_dispatcher_name, "field 'tvDispatcherName'", TextView.class);
        target.llCallDispatcher = Utils.findRequiredViewAsType(source, R.id.ll_call_dispatcher, "field 'llCallDispatcher'", LinearLayout.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
        target.llDispatchTime = Utils.findRequiredViewAsType(source, R.id.ll_dispatch_time, "field 'llDispatchTime'", LinearLayout.class);
        // The copy text is clickable and is kept in tvCopyView.
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llPayment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'llPayment'", LinearLayout.class);
        target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
        target.llDistribution = Utils.findRequiredViewAsType(source, R.id.ll_distribution, "field 'llDistribution'", LinearLayout.class);
        target.listMoney = Utils.findRequiredViewAsType(source, R.id.list_money, "field 'listMoney'", EasyRecyclerView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.llDispatchType = Utils.findRequiredViewAsType(source, R.id.ll_dispatch_type, "field 'llDispatchType'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
        target.llYouhui = Utils.findRequiredViewAsType(source, R.id.ll_youhui, "field 'llYouhui'", LinearLayout.class);
        target.llYouhui2 = Utils.findRequiredViewAsType(source, R.id.ll_youhui2, "field 'llYouhui2'", LinearLayout.class);
        target.ll_wenzhenxinxi = Utils.findRequiredViewAsType(source, R.id.ll_wenzhenxinxi, "field 'll_wenzhenxinxi'", LinearLayout.class);
        // topButton is a list view of type EasyRecyclerView despite its name, so the layout entry
        // for top_button must be that class.
        target.topButton = Utils.findRequiredViewAsType(source, R.id.top_button, "field 'topButton'", EasyRecyclerView.class);
        target.imgShouhoubohui = Utils.findRequiredViewAsType(source, R.id.img_shouhoubohui, "field 'imgShouhoubohui'", ImageView.class);
        target.tvBusinessContent = Utils.findRequiredViewAsType(source, R.id.tv_business_content, "field 'tvBusinessContent'", TextView.class);
        target.tvPeisongfei = Utils.findRequiredViewAsType(source, R.id.tv_peisongfei, "field 'tvPeisongfei'", TextView.class);
        target.tv_tv_peisongfei_title = Utils.findRequiredViewAsType(source, R.id.tv_tv_peisongfei_title, "field 'tv_tv_peisongfei_title'", TextView.class);
        target.ll_peisongfei = Utils.findRequiredViewAsType(source, R.id.ll_peisongfei, "field 'll_peisongfei'", LinearLayout.class);
        target.llLianxiqishou = Utils.findRequiredViewAsType(source, R.id.ll_lianxiqishou, "field 'llLianxiqishou'", LinearLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.tvWuliuContent = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_content, "field 'tvWuliuContent'", TextView.class);
        target.tvWuliuTime = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_time, "field 'tvWuliuTime'", TextView.class);
        // The whole ll_wuliu row is the click target, not one of the text views inside it bound
        // just above.
        view = Utils.findRequiredView(source, R.id.ll_wuliu, "field 'llWuliu' and method 'onViewClicked'");
        target.llWuliu = Utils.castView(view, R.id.ll_wuliu, "field 'llWuliu'", LinearLayout.class);
        llWuliuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvDizhiName = Utils.findRequiredViewAsType(source, R.id.tv_dizhi_name, "field 'tvDizhiName'", TextView.class);
        target.tvDizhiPhone = Utils.findRequiredViewAsType(source, R.id.tv_dizhi_phone, "field 'tvDizhiPhone'", TextView.class);
        target.tvDizhiAddress = Utils.findRequiredViewAsType(source, R.id.tv_dizhi_address, "field 'tvDizhiAddress'", TextView.class);
        target.llWuliuAndDizhi = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_and_dizhi, "field 'llWuliuAndDizhi'", LinearLayout.class);
        target.listZhongjiang = Utils.findRequiredViewAsType(source, R.id.list_zhongjiang, "field 'listZhongjiang'", EasyRecyclerView.class);
        target.zhongjiang = Utils.findRequiredViewAsType(source, R.id.zhongjiang, "field 'zhongjiang'", LinearLayout.class);
        // The btn_go_free view is cast to the project's MoveView and still uses a plain click
        // listener like the others.
        view = Utils.findRequiredView(source, R.id.btn_go_free, "field 'btn_go_free' and method 'onViewClicked'");
        target.btn_go_free = Utils.castView(view, R.id.btn_go_free, "field 'btn_go_free'", MoveView.class);
        btnGoFreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The three remaining-time fields are bound to tv_h, tv_m and tv_s, not to ids matching
        // their names; renaming either side must keep this pairing.
        target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvRemainingTime'", TextView.class);
        target.tvRemainingTime2 = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvRemainingTime2'", TextView.class);
        target.tvRemainingTime3 = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvRemainingTime3'", TextView.class);
        target.ll_kefu_mendian = Utils.findRequiredViewAsType(source, R.id.ll_kefu_mendian, "field 'll_kefu_mendian'", LinearLayout.class);
        target.ll_tuihuodizhi = Utils.findRequiredViewAsType(source, R.id.ll_tuihuodizhi, "field 'll_tuihuodizhi'", LinearLayout.class);
        target.tv_tuihuo_name = Utils.findRequiredViewAsType(source, R.id.tv_tuihuo_name, "field 'tv_tuihuo_name'", TextView.class);
        target.tv_tuihuo_phone = Utils.findRequiredViewAsType(source, R.id.tv_tuihuo_phone, "field 'tv_tuihuo_phone'", TextView.class);
        target.tv_tuihuo_address = Utils.findRequiredViewAsType(source, R.id.tv_tuihuo_address, "field 'tv_tuihuo_address'", TextView.class);
        // tvM2 and tvS2 are a second minute and second pair, separate from the three
        // remaining-time views above.
        target.tvM2 = Utils.findRequiredViewAsType(source, R.id.tv_m2, "field 'tvM2'", TextView.class);
        target.tvS2 = Utils.findRequiredViewAsType(source, R.id.tv_s2, "field 'tvS2'", TextView.class);
        target.llDaifukuanTime = Utils.findRequiredViewAsType(source, R.id.ll_daifukuan_time, "field 'llDaifukuanTime'", LinearLayout.class);
        target.ll_chufang_buzhou = Utils.findRequiredViewAsType(source, R.id.ll_chufang_buzhou, "field 'll_chufang_buzhou'", LinearLayout.class);
        target.chufangTopText = Utils.findRequiredViewAsType(source, R.id.chufang_top_text, "field 'chufangTopText'", TextView.class);
        target.chufangTop2 = Utils.findRequiredViewAsType(source, R.id.chufang_top2, "field 'chufangTop2'", LinearLayout.class);
        target.chufangTop3 = Utils.findRequiredViewAsType(source, R.id.chufang_top3, "field 'chufangTop3'", LinearLayout.class);
        // The yuan and xian views are bound as plain View without a cast, so any view class in the
        // layout satisfies them.
        target.yuan1 = Utils.findRequiredView(source, R.id.yuan1, "field 'yuan1'");
        target.xian1 = Utils.findRequiredView(source, R.id.xian1, "field 'xian1'");
        target.yuan2 = Utils.findRequiredView(source, R.id.yuan2, "field 'yuan2'");
        target.xian2 = Utils.findRequiredView(source, R.id.xian2, "field 'xian2'");
        target.yuan3 = Utils.findRequiredView(source, R.id.yuan3, "field 'yuan3'");
        target.xian3 = Utils.findRequiredView(source, R.id.xian3, "field 'xian3'");
        target.yuan4 = Utils.findRequiredView(source, R.id.yuan4, "field 'yuan4'");
        target.tvBuzhou1 = Utils.findRequiredViewAsType(source, R.id.tv_buzhou1, "field 'tvBuzhou1'", TextView.class);
        target.tvBuzhou2 = Utils.findRequiredViewAsType(source, R.id.tv_buzhou2, "field 'tvBuzhou2'", TextView.class);
        target.tvBuzhou3 = Utils.findRequiredViewAsType(source, R.id.tv_buzhou3, "field 'tvBuzhou3'", TextView.class);
        target.tvBuzhou4 = Utils.findRequiredViewAsType(source, R.id.tv_buzhou4, "field 'tvBuzhou4'", TextView.class);
        target.tvCfShuoming = Utils.findRequiredViewAsType(source, R.id.tv_cf_shuoming, "field 'tvCfShuoming'", TextView.class);
        target.ivJidanIcon = Utils.findRequiredViewAsType(source, R.id.iv_jidan_icon, "field 'ivJidanIcon'", ImageView.class);
        target.tvJidanTitle = Utils.findRequiredViewAsType(source, R.id.tv_jidan_title, "field 'tvJidanTitle'", TextView.class);
        target.tvJidanContent = Utils.findRequiredViewAsType(source, R.id.tv_jidan_content, "field 'tvJidanContent'", TextView.class);
        // rcvJidan is a plain RecyclerView, unlike the EasyRecyclerView lists above, so each
        // layout entry must match its own field's type.
        target.rcvJidan = Utils.findRequiredViewAsType(source, R.id.rcv_jidan, "field 'rcvJidan'", RecyclerView.class);
        target.rlJidan = Utils.findRequiredViewAsType(source, R.id.rl_jidan, "field 'rlJidan'", RelativeLayout.class);
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // This view and the next two are bound for clicks only: the activity has no field for
        // them, and the private field here is the binding's only reference, which unbind needs.
        view = Utils.findRequiredView(source, R.id.tv_lianxikefu, "method 'onViewClicked'");
        tvLianxikefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lianximendian, "method 'onViewClicked'");
        tvLianximendianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lianxiqishou, "method 'onViewClicked'");
        tvLianxiqishouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Overrides may add cleanup, but CallSuper requires them to call this method so that the
     * fields and listeners are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The activity is copied to a local and target is cleared before any field is touched. A
        // second call therefore fails fast instead of nulling fields twice.
        OrderDetailsActivity target = this.target;
        // Calling unbind twice throws IllegalStateException, so owners should call it once,
        // usually when the activity is destroyed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views. Any code in the
        // activity that runs after unbind and touches these fields will see null.
        target.imgBack = null;
        target.mapView = null;
        target.imgRefresh = null;
        target.img_customer = null;
        target.tvState = null;
        target.tvStoreName = null;
        target.listCommodity = null;
        target.tvDispatchTime = null;
        target.tvAddress = null;
        target.tvDispatchType = null;
        target.tvDispatcherName = null;
        target.llCallDispatcher = null;
        target.tvOrderNumber = null;
        target.tvOrderTime = null;
        target.tvPayType = null;
        target.tvPayTime = null;
        target.tvInvoice = null;
        target.tvMoney = null;
        target.rlMap = null;
        target.llDispatchTime = null;
        target.tvCopy = null;
        target.llPayment = null;
        target.llPayTime = null;
        target.llDistribution = null;
        target.listMoney = null;
        target.tv1 = null;
        target.tv2 = null;
        target.llDispatchType = null;
        target.scrollView = null;
        target.smartRefreshLayout = null;
        target.tvYouhui = null;
        target.llYouhui = null;
        target.llYouhui2 = null;
        target.ll_wenzhenxinxi = null;
        target.topButton = null;
        target.imgShouhoubohui = null;
        target.tvBusinessContent = null;
        target.tvPeisongfei = null;
        target.tv_tv_peisongfei_title = null;
        target.ll_peisongfei = null;
        target.llLianxiqishou = null;
        target.ll_content = null;
        target.tvWuliuContent = null;
        target.tvWuliuTime = null;
        target.llWuliu = null;
        target.tvDizhiName = null;
        target.tvDizhiPhone = null;
        target.tvDizhiAddress = null;
        target.llWuliuAndDizhi = null;
        target.listZhongjiang = null;
        target.zhongjiang = null;
        target.btn_go_free = null;
        target.tvRemainingTime = null;
        target.tvRemainingTime2 = null;
        target.tvRemainingTime3 = null;
        target.ll_kefu_mendian = null;
        target.ll_tuihuodizhi = null;
        target.tv_tuihuo_name = null;
        target.tv_tuihuo_phone = null;
        target.tv_tuihuo_address = null;
        target.tvM2 = null;
        target.tvS2 = null;
        target.llDaifukuanTime = null;
        target.ll_chufang_buzhou = null;
        target.chufangTopText = null;
        target.chufangTop2 = null;
        target.chufangTop3 = null;
        // The untyped step-marker views are cleared like the typed ones.
        target.yuan1 = null;
        target.xian1 = null;
        target.yuan2 = null;
        target.xian2 = null;
        target.yuan3 = null;
        target.xian3 = null;
        target.yuan4 = null;
        target.tvBuzhou1 = null;
        target.tvBuzhou2 = null;
        target.tvBuzhou3 = null;
        target.tvBuzhou4 = null;
        target.tvCfShuoming = null;
        target.ivJidanIcon = null;
        target.tvJidanTitle = null;
        target.tvJidanContent = null;
        target.rcvJidan = null;
        target.rlJidan = null;
        target.llRemark = null;
        target.tvRemark = null;

        // Listeners are removed from the kept views so a late click cannot call onViewClicked on
        // an activity whose fields are already null. Each kept field is then cleared too.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgRefreshView.setOnClickListener(null);
        imgRefreshView = null;
        imgCustomerView.setOnClickListener(null);
        imgCustomerView = null;
        tvStateView.setOnClickListener(null);
        tvStateView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        llWuliuView.setOnClickListener(null);
        llWuliuView = null;
        // btnGoFreeView holds the same instance that was cast into btn_go_free, so removing its
        // listener also covers that field's view.
        btnGoFreeView.setOnClickListener(null);
        btnGoFreeView = null;
        // These last three views are reachable only through these fields, so this is the only
        // place their listeners are removed.
        tvLianxikefuView.setOnClickListener(null);
        tvLianxikefuView = null;
        tvLianximendianView.setOnClickListener(null);
        tvLianximendianView = null;
        tvLianxiqishouView.setOnClickListener(null);
        tvLianxiqishouView = null;
    }
}
