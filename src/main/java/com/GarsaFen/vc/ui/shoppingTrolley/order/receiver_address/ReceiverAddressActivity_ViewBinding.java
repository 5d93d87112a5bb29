/*
 * Looks up the header views and the list of a ReceiverAddressActivity inside a root view, assigns
 * them to its fields, and routes clicks on the back and add buttons to onViewClicked; unbind
 * reverses all of this. The one-argument constructor uses the window's decor view as root, so it
 * must run after setContentView. view1 and view2 keep the clickable views so that unbind can
 * detach their listeners.
 */
package com.GarsaFen.vc.ui.shoppingTrolley.order.receiver_address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GarsaFen.vc.R;

public class ReceiverAddressActivity_ViewBinding implements Unbinder {
	private ReceiverAddressActivity target;

	@UiThread
	public ReceiverAddressActivity_ViewBinding(ReceiverAddressActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ReceiverAddressActivity_ViewBinding(final ReceiverAddressActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with the given description if the id is absent from the layout.
		view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
		target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
		view1 = view;
		// The debouncing listener ignores further clicks until the current one has been handled,
		// so a double tap does not open two forms or finish twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
		target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
		view2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ReceiverAddressActivity target = this.target;
		// A second unbind call throws instead of being silently ignored.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgBack = null;
		target.tvTitle = null;
		target.tvRight = null;
		target.rvList = null;

		view1.setOnClickListener(null);
		view1 = null;
		view2.setOnClickListener(null);
		view2 = null;
	}

	private View view1;
	private View view2;
}
