package com.GarsaFen.vc.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.views.dialog.ConfirmDialog;
import com.GarsaFen.vc.views.loading.ProLoadingDialog;
import com.lorriria.lib.mvp.MartianActivity;
import com.lorriria.lib.mvp.MartianFragment;
import com.lorriria.lib.mvp.MartianPersenter;
import com.lorriria.lib.ui.widget.navigationbar.NavBarConfig;
import com.lorriria.lib.ui.widget.navigationbar.NavigationBar;
import com.lorriria.lib.ui.widget.navigationbar.NavigationBarConfig;
import com.lorriria.lib.ui.widget.navigationbar.TitleBarConfig;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of every screen. onCreate makes the presenter, runs {@link #init} (which sets the content
 * view), binds the ButterKnife fields, applies a title-bar annotation, runs {@link #bindEvent}, and
 * registers on EventBus when the screen has {@code @Subscribe} methods.
 */
public abstract class BaseActivity<TP extends MartianPersenter> extends MartianActivity<TP> {
    /** Rows a page of a paged list asks for. */
    protected int pagesize = 10;
    protected String TAG = getClass().getSimpleName();
    protected ViewCache viewHolder = new ViewCache();
    /** Page of a paged list; list screens set it to 1 on refresh and step it on load-more. */
    protected int pageindex = 1;
    protected ProLoadingDialog progressDialog;
    /** The app shows no floating settings button; screens only ever switch it off. */
    private boolean floatSetting = true;
    /** Whether the content view is set yet, and whether bindEvent has run. */
    private boolean contentSet;
    private boolean eventsBound;

    protected abstract TP createPresenter();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void bindEvent();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        init(savedInstanceState);
        if (contentSet) {
            eventsBound = true;
            applyNavigationBar();
            bindEvent();
        }
        if (MartianFragment.hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** A screen that sets its content in onCreate, after this base, gets its events bound here. */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!eventsBound) {
            applyNavigationBar();
            bindEvent();
        }
    }

    /** Binds the views as soon as the content is set, whether init or onCreate sets it. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        contentSet = true;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
        contentSet = true;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    private void applyNavigationBar() {
        View bar = findViewById(R.id.navigationbar);
        if (!(bar instanceof NavigationBar)) return;
        NavigationBar nav = (NavigationBar) bar;
        Class<?> c = getClass();
        if (c.isAnnotationPresent(NavigationBarConfig.class)) {
            NavigationBarConfig a = c.getAnnotation(NavigationBarConfig.class);
            nav.apply(a.titleText(), a.showBack(), a.titleColor(), a.backgroundColor());
        } else if (c.isAnnotationPresent(TitleBarConfig.class)) {
            TitleBarConfig a = c.getAnnotation(TitleBarConfig.class);
            nav.apply(a.titleText(), a.showBack(), a.titleColor(), a.backgroundColor());
        } else if (c.isAnnotationPresent(NavBarConfig.class)) {
            NavBarConfig a = c.getAnnotation(NavBarConfig.class);
            nav.apply(a.titleText(), a.showBack(), a.titleColor(), a.backgroundColor());
        }
    }

    /**
     * Does nothing once the activity is finishing; the dialog is created on first use and reused.
     */
    public void showLoading() {
        if (!isFinishing()) {
            if (progressDialog == null) {
                progressDialog = new ProLoadingDialog(this);
            }
            progressDialog.show();
            if (progressDialog.getWindow() != null) {
                WindowManager.LayoutParams attributes = progressDialog.getWindow().getAttributes();
                attributes.width = 355;
                attributes.height = 268;
                progressDialog.getWindow().setAttributes(attributes);
            }
        }
    }

    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void floatSettingButton(boolean show) {
        floatSetting = show;
    }

    /**
     * Tells the user that the feature needs a permission that was refused, and offers the app's
     * settings page.
     */
    public void onPermissionFail(String feature) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("未取得您的使用权限，" + getString(R.string.app_name) + "无法使用" + feature + "。\n请在应用权限设置中打开权限");
        dialog.setNoButton("取消", dialog::dismiss);
        dialog.setYesButton("去设置", () -> {
            dialog.dismiss();
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", getPackageName(), null)));
        });
        dialog.show();
    }

    /** Looks views up in the content view once and remembers them. */
    public class ViewCache {
        private final SparseArray<View> views = new SparseArray<>();

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = findViewById(id);
                views.put(id, view);
            }
            return (T) view;
        }
    }
}
