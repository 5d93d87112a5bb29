/*
 * Connects a MineFragment to the views in its inflated layout and detaches them again. The
 * constructor looks up each view by resource id inside the source root, casts it to the type of
 * the matching fragment field and stores it there. For clickable views it also installs a
 * debouncing listener that forwards the click to target.onViewClicked, and it keeps the view in a
 * private field. unbind reverses both steps by clearing the fragment's fields and the listeners,
 * so the constructor runs once after the layout exists and unbind runs once when those views are
 * discarded.
 */
package com.GarsaFen.vc.ui.mainfragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Holds the bound fragment plus one private reference per clickable view, because unbind needs
 * those views to remove their listeners even after the fragment's fields are cleared, and some
 * clickable views have no fragment field at all.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to detect a
   * second call.
   */
  private MineFragment target;

  /**
   * Each viewXxx field below is the same View object whose click listener the constructor set, and
   * only unbind reads these private fields.
   */
  private View viewImgSetting;

  private View viewIvCheckIn;

  private View viewImgIsNews;

  private View viewIvHead;

  private View viewLlNews;

  private View viewTvNickname;

  private View viewTvObligation;

  private View viewTvDaishenfang;

  private View viewTvWaitForReceiving;

  private View viewTvAfterSale;

  private View viewTvAllOrders;

  private View viewTvLogisticsState;

  private View viewTvLogisticsTime;

  private View viewTvLogisticsInformation;

  private View viewLl2;

  private View viewLlHongbao;

  private View viewLl4;

  private View viewImgBinding;

  /**
   * Must run on the main thread after a layout containing every id below has been inflated into
   * source; a missing id makes the lookup throw, so a partial layout cannot be bound.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result so that the same object can
    // be cast into the fragment field, saved for unbind and given a listener.
    View view;
    // The description string only feeds the error message when img_setting is absent; it names
    // both the field and the click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with the field name if the layout
    // declares another type, instead of a later ClassCastException in the fragment.
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    viewImgSetting = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this one handler, so telling img_setting apart from the
        // other ids is left to onViewClicked and the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_is_news, "field 'imgIsNews' and method 'onViewClicked'");
    // img_is_news must be a TextView in the layout even though the field name starts with img; an
    // image view under this id makes this cast fail.
    target.imgIsNews = Utils.castView(view, R.id.img_is_news, "field 'imgIsNews'", TextView.class);
    viewImgIsNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // RoundImageView is the app's own view class, so the layout must declare that class or a
    // subclass for this cast to pass.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "field 'llNews' and method 'onViewClicked'");
    target.llNews = Utils.castView(view, R.id.ll_news, "field 'llNews'", FrameLayout.class);
    viewLlNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    viewTvNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are fetched and cast in one call and get no listener, so unbind only has
    // to null their fragment fields.
    target.tvMyEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_my_evaluate_num, "field 'tvMyEvaluateNum'", TextView.class);
    target.tvCouponsNum = Utils.findRequiredViewAsType(source, R.id.tv_coupons_num, "field 'tvCouponsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_obligation, "field 'tvObligation' and method 'onViewClicked'");
    target.tvObligation = Utils.castView(view, R.id.tv_obligation, "field 'tvObligation'", TextView.class);
    viewTvObligation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daishenfang, "field 'tvDaishenfang' and method 'onViewClicked'");
    target.tvDaishenfang = Utils.castView(view, R.id.tv_daishenfang, "field 'tvDaishenfang'", TextView.class);
    viewTvDaishenfang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_for_receiving, "field 'tvWaitForReceiving' and method 'onViewClicked'");
    target.tvWaitForReceiving = Utils.castView(view, R.id.tv_wait_for_receiving, "field 'tvWaitForReceiving'", TextView.class);
    viewTvWaitForReceiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_sale, "field 'tvAfterSale' and method 'onViewClicked'");
    target.tvAfterSale = Utils.castView(view, R.id.tv_after_sale, "field 'tvAfterSale'", TextView.class);
    viewTvAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_orders, "field 'tvAllOrders' and method 'onViewClicked'");
    target.tvAllOrders = Utils.castView(view, R.id.tv_all_orders, "field 'tvAllOrders'", TextView.class);
    viewTvAllOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logistics_state, "field 'tvLogisticsState' and method 'onViewClicked'");
    target.tvLogisticsState = Utils.castView(view, R.id.tv_logistics_state, "field 'tvLogisticsState'", TextView.class);
    viewTvLogisticsState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logistics_time, "field 'tvLogisticsTime' and method 'onViewClicked'");
    target.tvLogisticsTime = Utils.castView(view, R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
    viewTvLogisticsTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logistics_information, "field 'tvLogisticsInformation' and method 'onViewClicked'");
    target.tvLogisticsInformation = Utils.castView(view, R.id.tv_logistics_information, "field 'tvLogisticsInformation'", TextView.class);
    viewTvLogisticsInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field llLogistics is bound to the id tv_logistics, and the view under that id must be a
    // LinearLayout despite the tv prefix.
    target.llLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'llLogistics'", LinearLayout.class);
    target.tvUnpayNum = Utils.findRequiredViewAsType(source, R.id.tv_unpay_num, "field 'tvUnpayNum'", TextView.class);
    target.tvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'tvApplyNum'", TextView.class);
    target.tvDeliveryNum = Utils.findRequiredViewAsType(source, R.id.tv_delivery_num, "field 'tvDeliveryNum'", TextView.class);
    target.tvAbnormalNum = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_num, "field 'tvAbnormalNum'", TextView.class);
    target.ivLogisticsImage = Utils.findRequiredViewAsType(source, R.id.iv_logistics_image, "field 'ivLogisticsImage'", ImageView.class);
    // banner and smartRefreshLayout come from external libraries, and the layout must use those
    // classes for the casts to succeed.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivCheckIn, "field 'ivCheckIn' and method 'onViewClicked'");
    target.ivCheckIn = Utils.castView(view, R.id.ivCheckIn, "field 'ivCheckIn'", ImageView.class);
    viewIvCheckIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", ImageView.class);
    target.rcyFunctions = Utils.findRequiredViewAsType(source, R.id.rcy_functions, "field 'rcyFunctions'", RecyclerView.class);
    target.tvHongbao = Utils.findRequiredViewAsType(source, R.id.tv_hongbao, "field 'tvHongbao'", TextView.class);
    target.llHongbaoZhi = Utils.findRequiredViewAsType(source, R.id.ll_hongbao_zhi, "field 'llHongbaoZhi'", LinearLayout.class);
    target.tvCouponsNum2 = Utils.findRequiredViewAsType(source, R.id.tv_coupons_num2, "field 'tvCouponsNum2'", TextView.class);
    target.llYouhuiquanZhi = Utils.findRequiredViewAsType(source, R.id.ll_youhuiquan_zhi, "field 'llYouhuiquanZhi'", LinearLayout.class);
    target.llPingjiaZhi = Utils.findRequiredViewAsType(source, R.id.ll_pingjia_zhi, "field 'llPingjiaZhi'", LinearLayout.class);
    target.ll_huiyuanka = Utils.findRequiredViewAsType(source, R.id.ll_huiyuanka, "field 'll_huiyuanka'", LinearLayout.class);
    // From here on, four clickable ids are bound only for their click handler: the fragment gets
    // no field for them, so viewLl2, viewLlHongbao, viewLl4 and viewImgBinding are the only
    // references that let unbind detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onViewClicked'");
    viewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hongbao, "method 'onViewClicked'");
    viewLlHongbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onViewClicked'");
    viewLl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_binding, "method 'onViewClicked'");
    viewImgBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Detaches the fragment from its views. It may be called once per binding, and a subclass that
   * overrides it must still call this version because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the fragment's fields can still be cleared after
    // this.target is set to null.
    MineFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException before it dereferences
    // any view field below, each of which would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so the check above also holds if a later
    // step throws.
    this.target = null;

    // Nulling every field the constructor assigned lets the fragment outlive its view hierarchy
    // without keeping those views in memory; fragment code that reads these fields after unbind
    // gets null.
    target.imgSetting = null;
    target.imgIsNews = null;
    target.ivHead = null;
    target.llNews = null;
    target.tvNickname = null;
    target.tvMyEvaluateNum = null;
    target.tvCouponsNum = null;
    target.tvObligation = null;
    target.tvDaishenfang = null;
    target.tvWaitForReceiving = null;
    target.tvAfterSale = null;
    target.tvAllOrders = null;
    target.tvLogisticsState = null;
    target.tvLogisticsTime = null;
    target.tvLogisticsInformation = null;
    target.llLogistics = null;
    target.tvUnpayNum = null;
    target.tvApplyNum = null;
    target.tvDeliveryNum = null;
    target.tvAbnormalNum = null;
    target.ivLogisticsImage = null;
    target.banner = null;
    target.smartRefreshLayout = null;
    target.ivCheckIn = null;
    target.top_bg = null;
    target.rcyFunctions = null;
    target.tvHongbao = null;
    target.llHongbaoZhi = null;
    target.tvCouponsNum2 = null;
    target.llYouhuiquanZhi = null;
    target.llPingjiaZhi = null;
    target.ll_huiyuanka = null;

    // Each listener captured the fragment through the final target parameter, so removing it cuts
    // the view-to-fragment reference; nulling the view field then stops this binding from holding
    // the view as well.
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewImgIsNews.setOnClickListener(null);
    viewImgIsNews = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewLlNews.setOnClickListener(null);
    viewLlNews = null;
    viewTvNickname.setOnClickListener(null);
    viewTvNickname = null;
    viewTvObligation.setOnClickListener(null);
    viewTvObligation = null;
    viewTvDaishenfang.setOnClickListener(null);
    viewTvDaishenfang = null;
    viewTvWaitForReceiving.setOnClickListener(null);
    viewTvWaitForReceiving = null;
    viewTvAfterSale.setOnClickListener(null);
    viewTvAfterSale = null;
    viewTvAllOrders.setOnClickListener(null);
    viewTvAllOrders = null;
    viewTvLogisticsState.setOnClickListener(null);
    viewTvLogisticsState = null;
    viewTvLogisticsTime.setOnClickListener(null);
    viewTvLogisticsTime = null;
    viewTvLogisticsInformation.setOnClickListener(null);
    viewTvLogisticsInformation = null;
    viewIvCheckIn.setOnClickListener(null);
    viewIvCheckIn = null;
    viewLl2.setOnClickListener(null);
    viewLl2 = null;
    viewLlHongbao.setOnClickListener(null);
    viewLlHongbao = null;
    viewLl4.setOnClickListener(null);
    viewLl4 = null;
    // Every field set in the constructor is now cleared; a view added to the constructor needs a
    // matching pair of lines here, or its listener keeps the fragment reachable.
    viewImgBinding.setOnClickListener(null);
    viewImgBinding = null;
  }
}
