/*
 * Connects the order-placing screen's layout views to fields of PlaceOrderActivity and routes
 * their clicks to it. The constructor looks each view up by resource id under a root view, casts
 * it to the field's type and stores it on the activity. Nine of those views also get a debouncing
 * click listener that calls target.onViewClicked(v), and their raw views are kept here. unbind()
 * later nulls every activity field and detaches those listeners, and it may run only once per
 * binding.
 */
package com.GarsaFen.vc.ui.activitys.internalPurchase.placeOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind() sets it to null and uses that null to reject a
   * second call.
   */
  private PlaceOrderActivity target;

  /**
   * Raw views that carry click listeners are held in these fields so unbind() can still remove the
   * listeners after the activity's own fields have been cleared.
   */
  private View imgBackView;

  private View llMapView;

  private View tvShopNameView;

  private View tvQuhuoTimeView;

  private View tvXieyiView;

  private View rlYouhuiView;

  private View etRemarkView;

  private View llInvoiceView;

  private View tvSubmitOrderView;

  /**
   * Binds against the window's decor view, so ids are searched through the whole window; the
   * layout must already be set on the activity, or the required lookups below throw.
   */
  @UiThread
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a failed cast throws IllegalStateException naming
   * the description string, such as "field 'tvTitle'", and construction stops with the earlier
   * fields already assigned.
   */
  @UiThread
  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    target.vStatusBarHeight = Utils.findRequiredView(source, R.id.v_status_bar_height, "field 'vStatusBarHeight'");
    // Clickable views follow one pattern: find as a plain View, cast into the activity field, keep
    // the raw View here, then attach the listener; the kept reference is what unbind() uses to
    // detach it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap yields one call; all nine listeners call the same onViewClicked, which must
    // tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShopDistance = Utils.findRequiredViewAsType(source, R.id.tv_shop_distance, "field 'tvShopDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_map, "field 'llMap' and method 'onViewClicked'");
    target.llMap = Utils.castView(view, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    llMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    tvShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quhuo_time, "field 'tvQuhuoTime' and method 'onViewClicked'");
    target.tvQuhuoTime = Utils.castView(view, R.id.tv_quhuo_time, "field 'tvQuhuoTime'", TextView.class);
    tvQuhuoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etQuhuoPhone = Utils.findRequiredViewAsType(source, R.id.et_quhuo_phone, "field 'etQuhuoPhone'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field name and layout id differ here (listCommodity vs myListView); the lookup goes by
    // R.id.myListView, and the string only labels the error message.
    target.listCommodity = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'listCommodity'", EasyRecyclerView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.imgYouhui = Utils.findRequiredViewAsType(source, R.id.img_youhui, "field 'imgYouhui'", ImageView.class);
    target.youhuiListView = Utils.findRequiredViewAsType(source, R.id.youhuiListView, "field 'youhuiListView'", EasyRecyclerView.class);
    target.llYouhui = Utils.findRequiredViewAsType(source, R.id.ll_youhui, "field 'llYouhui'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_youhui, "field 'rlYouhui' and method 'onViewClicked'");
    // The cast follows the type given here, not the name, so the view behind R.id.rl_youhui must
    // be a LinearLayout or a subclass, or castView throws.
    target.rlYouhui = Utils.castView(view, R.id.rl_youhui, "field 'rlYouhui'", LinearLayout.class);
    rlYouhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZongyouhui1 = Utils.findRequiredViewAsType(source, R.id.tv_zongyouhui1, "field 'tvZongyouhui1'", TextView.class);
    target.tvZongyouhui = Utils.findRequiredViewAsType(source, R.id.tv_zongyouhui, "field 'tvZongyouhui'", TextView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    target.tvMoney4 = Utils.findRequiredViewAsType(source, R.id.tv_money4, "field 'tvMoney4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'etRemark' and method 'onViewClicked'");
    target.etRemark = Utils.castView(view, R.id.et_remark, "field 'etRemark'", TextView.class);
    etRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onViewClicked'");
    target.llInvoice = Utils.castView(view, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    llInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onViewClicked'");
    // Likewise R.id.tv_submit_order must resolve to a LinearLayout, since that is the type passed
    // to castView.
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", LinearLayout.class);
    tvSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root and content containers are bound last and have no listeners; unbind() clears them
    // with the other fields.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  /**
   * Releases the bindings so the activity stops referencing its views and the views stop calling
   * back into it. Reading target into a local and nulling the field first makes a second call
   * throw "Bindings already cleared." instead of failing on null views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these views gets a NullPointerException rather than a
    // stale view.
    target.vStatusBarHeight = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvShopDistance = null;
    target.llMap = null;
    target.tvShopName = null;
    target.tvQuhuoTime = null;
    target.etQuhuoPhone = null;
    target.cbAgree = null;
    target.tvXieyi = null;
    target.listCommodity = null;
    target.tvYouhui = null;
    target.imgYouhui = null;
    target.youhuiListView = null;
    target.llYouhui = null;
    target.rlYouhui = null;
    target.tvZongyouhui1 = null;
    target.tvZongyouhui = null;
    target.tvMoney3 = null;
    target.tvMoney4 = null;
    target.etRemark = null;
    target.tvInvoice = null;
    target.llInvoice = null;
    target.tvMoney = null;
    target.tvMoney2 = null;
    target.tvSubmitOrder = null;
    target.mRootView = null;
    target.ll_content = null;

    // Each anonymous listener captures target, so detaching it removes the path from these views
    // back to the activity; nulling the View fields then leaves this binding holding no views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llMapView.setOnClickListener(null);
    llMapView = null;
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
    tvQuhuoTimeView.setOnClickListener(null);
    tvQuhuoTimeView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    rlYouhuiView.setOnClickListener(null);
    rlYouhuiView = null;
    etRemarkView.setOnClickListener(null);
    etRemarkView = null;
    llInvoiceView.setOnClickListener(null);
    llInvoiceView = null;
    tvSubmitOrderView.setOnClickListener(null);
    tvSubmitOrderView = null;
  }
}
