/*
 * Connects an EpidemicActivity to its layout using ButterKnife's Utils helpers. The constructor
 * looks up 35 views by id, stores each in the matching activity field, and gives twelve of them a
 * debounced click listener that forwards to the activity's single onViewClicked(View) method. The
 * views come in two parallel groups: a base group, and a group whose names end in Buy and which is
 * covered by clBuy. unbind() reverses all of this, clearing the activity fields and detaching the
 * listeners. It can run only once per binding.
 */
package com.GarsaFen.vc.ui.activitys.epidemic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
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

public class EpidemicActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind() sets this to null, and that null marks the binding as already
     * cleared.
     */
    private EpidemicActivity target;

    /**
     * Each of these twelve fields keeps a clickable view only so that unbind() can remove its
     * listener. Views without a listener are not kept here.
     */
    private View ivBackView;
    private View llAddView;
    private View tvTemperatureView;
    private View llHistoryYesView;
    private View llHistoryNoView;
    private View ivPhotoView;
    private View ivPhotoDeleteView;
    private View llAddBuyView;
    private View tvTemperatureBuyView;
    private View llHistoryYesBuyView;
    private View llHistoryNoBuyView;
    private View tvBtnView;

    @UiThread
    public EpidemicActivity_ViewBinding(EpidemicActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole activity window. The activity's content must already be set when this runs, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EpidemicActivity_ViewBinding(final EpidemicActivity target, View source) {
        // Stored before any lookup, so unbind() can later reach the same activity.
        this.target = target;

        // Reused for each clickable view: it is looked up once, cast into the activity field,
        // remembered for unbind, and then given its listener.
        View view;
        // findRequiredView throws if the id is absent from source. The quoted text names the field
        // and method in that error message.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        // castView throws if the view found for ivBack is not an ImageView. Changing the widget
        // type in the layout without updating the field breaks binding here.
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores a tap that arrives while an earlier tap is still being
        // handled. This prevents double submissions from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls this same method, so onViewClicked must tell them
                // apart by v.getId(). A new clickable view needs a case added there.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step. It is used for views
        // that need no listener, so no View field is kept for them.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        target.gName = Utils.findRequiredViewAsType(source, R.id.gName, "field 'gName'", Group.class);
        // llAdd follows the same find, cast, keep and listen sequence as ivBack.
        view = Utils.findRequiredView(source, R.id.llAdd, "field 'llAdd' and method 'onViewClicked'");
        target.llAdd = Utils.castView(view, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
        llAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // RecyclerViews and Groups are only assigned. Their adapters and visibility are the
        // activity's job.
        target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rvPeople, "field 'rvPeople'", RecyclerView.class);
        target.gPeople = Utils.findRequiredViewAsType(source, R.id.gPeople, "field 'gPeople'", Group.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
        // The temperature TextView is clickable as well as displayed, so it takes the listener
        // path.
        view = Utils.findRequiredView(source, R.id.tvTemperature, "field 'tvTemperature' and method 'onViewClicked'");
        target.tvTemperature = Utils.castView(view, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
        tvTemperatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvDisease = Utils.findRequiredViewAsType(source, R.id.rvDisease, "field 'rvDisease'", RecyclerView.class);
        target.gDisease = Utils.findRequiredViewAsType(source, R.id.gDisease, "field 'gDisease'", Group.class);
        target.ivHistoryYes = Utils.findRequiredViewAsType(source, R.id.ivHistoryYes, "field 'ivHistoryYes'", ImageView.class);
        // The yes and no rows are clickable LinearLayouts, while their ivHistoryYes and
        // ivHistoryNo icons are bound separately without listeners.
        view = Utils.findRequiredView(source, R.id.llHistoryYes, "field 'llHistoryYes' and method 'onViewClicked'");
        target.llHistoryYes = Utils.castView(view, R.id.llHistoryYes, "field 'llHistoryYes'", LinearLayout.class);
        llHistoryYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivHistoryNo = Utils.findRequiredViewAsType(source, R.id.ivHistoryNo, "field 'ivHistoryNo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llHistoryNo, "field 'llHistoryNo' and method 'onViewClicked'");
        target.llHistoryNo = Utils.castView(view, R.id.llHistoryNo, "field 'llHistoryNo'", LinearLayout.class);
        llHistoryNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivPhoto and ivPhotoDelete each get their own listener, and onViewClicked tells them
        // apart by id.
        view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onViewClicked'");
        target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        ivPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPhotoDelete, "field 'ivPhotoDelete' and method 'onViewClicked'");
        target.ivPhotoDelete = Utils.castView(view, R.id.ivPhotoDelete, "field 'ivPhotoDelete'", ImageView.class);
        ivPhotoDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here the Buy-suffixed views repeat the base group one for one, with the same types
        // and the same mix of clickable and plain views.
        target.etNameBuy = Utils.findRequiredViewAsType(source, R.id.etNameBuy, "field 'etNameBuy'", EditText.class);
        target.etCodeBuy = Utils.findRequiredViewAsType(source, R.id.etCodeBuy, "field 'etCodeBuy'", EditText.class);
        target.gNameBuy = Utils.findRequiredViewAsType(source, R.id.gNameBuy, "field 'gNameBuy'", Group.class);
        view = Utils.findRequiredView(source, R.id.llAddBuy, "field 'llAddBuy' and method 'onViewClicked'");
        target.llAddBuy = Utils.castView(view, R.id.llAddBuy, "field 'llAddBuy'", LinearLayout.class);
        llAddBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvPeopleBuy = Utils.findRequiredViewAsType(source, R.id.rvPeopleBuy, "field 'rvPeopleBuy'", RecyclerView.class);
        target.gPeopleBuy = Utils.findRequiredViewAsType(source, R.id.gPeopleBuy, "field 'gPeopleBuy'", Group.class);
        target.etPhoneBuy = Utils.findRequiredViewAsType(source, R.id.etPhoneBuy, "field 'etPhoneBuy'", EditText.class);
        target.etAddressBuy = Utils.findRequiredViewAsType(source, R.id.etAddressBuy, "field 'etAddressBuy'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvTemperatureBuy, "field 'tvTemperatureBuy' and method 'onViewClicked'");
        target.tvTemperatureBuy = Utils.castView(view, R.id.tvTemperatureBuy, "field 'tvTemperatureBuy'", TextView.class);
        tvTemperatureBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvDiseaseBuy = Utils.findRequiredViewAsType(source, R.id.rvDiseaseBuy, "field 'rvDiseaseBuy'", RecyclerView.class);
        target.gDiseaseBuy = Utils.findRequiredViewAsType(source, R.id.gDiseaseBuy, "field 'gDiseaseBuy'", Group.class);
        target.ivHistoryYesBuy = Utils.findRequiredViewAsType(source, R.id.ivHistoryYesBuy, "field 'ivHistoryYesBuy'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llHistoryYesBuy, "field 'llHistoryYesBuy' and method 'onViewClicked'");
        target.llHistoryYesBuy = Utils.castView(view, R.id.llHistoryYesBuy, "field 'llHistoryYesBuy'", LinearLayout.class);
        llHistoryYesBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivHistoryNoBuy = Utils.findRequiredViewAsType(source, R.id.ivHistoryNoBuy, "field 'ivHistoryNoBuy'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llHistoryNoBuy, "field 'llHistoryNoBuy' and method 'onViewClicked'");
        target.llHistoryNoBuy = Utils.castView(view, R.id.llHistoryNoBuy, "field 'llHistoryNoBuy'", LinearLayout.class);
        llHistoryNoBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // clBuy is the ConstraintLayout holding the second group. It is bound without a listener.
        target.clBuy = Utils.findRequiredViewAsType(source, R.id.clBuy, "field 'clBuy'", ConstraintLayout.class);
        // tvBtn is the last clickable view bound, and it shares the same onViewClicked entry
        // point.
        view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onViewClicked'");
        target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
        tvBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EpidemicActivity target = this.target;
        // A second call to unbind() throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding counts as cleared from this point
        // on.
        this.target = null;

        // Nulling the activity fields drops its references to the views. Any activity code that
        // touches these fields after unbind() gets a NullPointerException.
        target.ivBack = null;
        target.etName = null;
        target.etCode = null;
        target.gName = null;
        target.llAdd = null;
        target.rvPeople = null;
        target.gPeople = null;
        target.etPhone = null;
        target.etAddress = null;
        target.tvTemperature = null;
        target.rvDisease = null;
        target.gDisease = null;
        target.ivHistoryYes = null;
        target.llHistoryYes = null;
        target.ivHistoryNo = null;
        target.llHistoryNo = null;
        target.ivPhoto = null;
        target.ivPhotoDelete = null;
        target.etNameBuy = null;
        target.etCodeBuy = null;
        target.gNameBuy = null;
        target.llAddBuy = null;
        target.rvPeopleBuy = null;
        target.gPeopleBuy = null;
        target.etPhoneBuy = null;
        target.etAddressBuy = null;
        target.tvTemperatureBuy = null;
        target.rvDiseaseBuy = null;
        target.gDiseaseBuy = null;
        target.ivHistoryYesBuy = null;
        target.llHistoryYesBuy = null;
        target.ivHistoryNoBuy = null;
        target.llHistoryNoBuy = null;
        target.clBuy = null;
        target.tvBtn = null;

        // Removing each listener drops the anonymous listener, which holds the activity through
        // the captured target. A click after this point no longer reaches onViewClicked.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llAddView.setOnClickListener(null);
        llAddView = null;
        tvTemperatureView.setOnClickListener(null);
        tvTemperatureView = null;
        llHistoryYesView.setOnClickListener(null);
        llHistoryYesView = null;
        llHistoryNoView.setOnClickListener(null);
        llHistoryNoView = null;
        ivPhotoView.setOnClickListener(null);
        ivPhotoView = null;
        ivPhotoDeleteView.setOnClickListener(null);
        ivPhotoDeleteView = null;
        llAddBuyView.setOnClickListener(null);
        llAddBuyView = null;
        tvTemperatureBuyView.setOnClickListener(null);
        tvTemperatureBuyView = null;
        llHistoryYesBuyView.setOnClickListener(null);
        llHistoryYesBuyView = null;
        llHistoryNoBuyView.setOnClickListener(null);
        llHistoryNoBuyView = null;
        tvBtnView.setOnClickListener(null);
        tvBtnView = null;
    }
}
