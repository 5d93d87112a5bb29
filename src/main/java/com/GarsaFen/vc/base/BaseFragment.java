/*
 * Base for MVP fragments typed by presenter TP. It keeps one loading dialog over the inherited
 * host activity and gives Rx calls a transformer that ends them when the fragment is destroyed.
 * showLoading builds the dialog on first use and reuses it afterwards. dismissLoading only hides a
 * dialog that exists and is showing, so calling it before any showLoading does nothing.
 */
package com.GarsaFen.vc.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import com.GarsaFen.vc.views.loading.ProLoadingDialog;
import com.lorriria.lib.mvp.MartianFragment;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.mvp.IView2;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.LifecycleTransformer;

public abstract class BaseFragment<TP extends MartianPersenter> extends MartianFragment<TP> implements IView2 {
    /**
     * Created lazily by showLoading and kept afterwards; null until the first showing.
     */
    protected ProLoadingDialog progressDialog;
    public int page = 1;

    public void showLoading() {
        if (activity == null) return;
        if (!activity.isFinishing()) {
            if (progressDialog == null) {
                progressDialog = new ProLoadingDialog(activity);
            }
            progressDialog.show();
            if (progressDialog.getWindow() != null) {
                WindowManager.LayoutParams attributes = progressDialog.getWindow().getAttributes();
                // The size is set after show() on each showing, so the reused dialog always gets
                // 355 by 268.
                attributes.width = 355;
                attributes.height = 268;
                progressDialog.getWindow().setAttributes(attributes);
            }
        }
    }

    public void dismissLoading() {
        if (!activity.isFinishing()) {
            if (progressDialog == null) {
                return;
            }
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public <T> LifecycleTransformer<T> getLifecycleTransformer() {
        // Streams composed with this keep running through pause and stop, and end only at DESTROY.
        return bindUntilEvent(FragmentEvent.DESTROY);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
