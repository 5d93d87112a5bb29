/*
 * Binds views from the select-address activity's layout to its fields and sends clicks on six of
 * them to the activity's onViewClicked. The constructor looks up each id under a root view and
 * casts it to the field's type. For clickable views it also keeps the raw View here, so unbind can
 * later remove the listener. unbind works once per instance; after that, target is null and a
 * second call throws.
 */
package com.GarsaFen.vc.ui.baidumap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.MyListView;

public class SelectAddressMainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how unbind detects a repeat call.
   */
  private SelectAddressMainActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the five View fields below serve
   * the same purpose.
   */
  private View imgBackView;

  private View tvAddAddressView;

  private View tvCityView;

  private View imgDeleteView;

  private View tvLocationView;

  private View tvOpenCloseView;

  @UiThread
  public SelectAddressMainActivity_ViewBinding(SelectAddressMainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressMainActivity_ViewBinding(final SelectAddressMainActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps here because the uncast View is also stored for listener
    // removal; the description string is only used in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // All six listeners forward to the same onViewClicked with the clicked view, so the activity
    // must tell them apart by id. The debouncing base class lets a fast double tap on, for
    // example, the back image produce a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // No click handler is bound here, so one call does lookup and cast and no View is kept;
    // tvAddress, the lists and the layouts below follow the same pattern.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.listviewMyAddress = Utils.findRequiredViewAsType(source, R.id.listview_my_address, "field 'listviewMyAddress'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_close, "field 'tvOpenClose' and method 'onViewClicked'");
    target.tvOpenClose = Utils.castView(view, R.id.tv_open_close, "field 'tvOpenClose'", TextView.class);
    tvOpenCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llMyAddress = Utils.findRequiredViewAsType(source, R.id.ll_my_address, "field 'llMyAddress'", LinearLayout.class);
    target.listviewAddress = Utils.findRequiredViewAsType(source, R.id.listview_address, "field 'listviewAddress'", MyListView.class);
    target.llPoiList = Utils.findRequiredViewAsType(source, R.id.ll_poi_list, "field 'llPoiList'", LinearLayout.class);
    // The lookup fails if the view under this id is not a RecyclerView, just as the two address
    // lists must be MyListView.
    target.hintList = Utils.findRequiredViewAsType(source, R.id.hint_list, "field 'hintList'", RecyclerView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation so these references are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local and nulls it first, so the guard trips on any later call before
    // the null listener fields below are touched.
    SelectAddressMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvAddAddress = null;
    target.tvCity = null;
    target.etKeyword = null;
    target.imgDelete = null;
    target.tvAddress = null;
    target.tvLocation = null;
    target.listviewMyAddress = null;
    target.tvOpenClose = null;
    target.llMyAddress = null;
    target.listviewAddress = null;
    target.llPoiList = null;
    target.hintList = null;

    // The anonymous listeners capture target, so removing them means the views no longer hold the
    // activity after unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvOpenCloseView.setOnClickListener(null);
    tvOpenCloseView = null;
  }
}
