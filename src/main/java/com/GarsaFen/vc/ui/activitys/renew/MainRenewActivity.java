/*
 * Shows an app-update prompt as a popup that cannot be dismissed by back press or outside touch,
 * inside an otherwise empty full-screen activity. The dialog fills its text from the app
 * singleton's system version record and builds an UpdateAppBean from the same data. The confirm
 * button checks the storage write permission, then either installs an already downloaded APK or
 * binds DownloadService to download it with a progress bar. A permission grant returns through
 * onRequestPermissionsResult, which calls back into the dialog through the shared field. Every
 * dismissal of the popup finishes the activity.
 */
package com.GarsaFen.vc.ui.activitys.renew;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.R;
import com.GarsaFen.vc.common.util.StatusBarUtil;
import com.GarsaFen.vc.ui.mainactivity.MainActivity;
import com.GarsaFen.vc.ui.mainactivity.SystemVersionEntity;
import com.GarsaFen.vc.ui.mine.setting.UpdateAppHttpUtil;
import com.lorriria.lib.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;
import com.vector.update_app.view.NumberProgressBar;

import java.io.File;

public class MainRenewActivity extends AppCompatActivity {

    /**
     * Kept as a field so the permission result callback can reach the dialog that asked for the
     * permission.
     */
    private MainRenewDialog mainRenewDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarUtil.setFullScreen(this);

        XPopup.Builder builder = new XPopup.Builder(this);
        builder.setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss() {
                // Each dismiss() in the dialog lands here, so closing the popup always ends this
                // activity as well.
                finish();
            }
        });

        // With both dismissal routes disabled, the popup closes only through its buttons or a
        // download or install outcome.
        builder.dismissOnBackPressed(false);
        builder.dismissOnTouchOutside(false);
        mainRenewDialog = new MainRenewDialog(this);
        // asCustom applies the builder's callback and dismissal settings to the popup; it must run
        // before show() for them to take effect.
        builder.asCustom(mainRenewDialog);
        mainRenewDialog.show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches both requestPermissions calls in the confirm listener. Only the first
        // result is checked because a single permission is requested. On denial nothing happens
        // and the dialog stays open.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mainRenewDialog != null) {
            mainRenewDialog.installApp();
        }
    }

    /**
     * Centered popup that shows version details and drives the download and install flow. Its view
     * fields are filled by ButterKnife in onCreate.
     */
    class MainRenewDialog extends CenterPopupView {

        @BindView(R.id.ivBg)
        ImageView ivBg;
        @BindView(R.id.tvVersion)
        TextView tvVersion;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.svContent)
        ScrollView svContent;
        @BindView(R.id.btnCancel)
        TextView btnCancel;
        @BindView(R.id.btnSure)
        TextView btnSure;
        @BindView(R.id.llBtn)
        LinearLayout llBtn;
        @BindView(R.id.npBar)
        NumberProgressBar npBar;
        @BindView(R.id.ll)
        LinearLayout ll;
        /**
         * Built in onCreate and read by installApp and the download callbacks, so those must only
         * run after onCreate.
         */
        private UpdateAppBean updateAppBean;

        public MainRenewDialog(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getMaxWidth() {
            // Caps the dialog at 80% of the window width; for example, a 1080 px window gives 864
            // px.
            return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.8f);
        }


        @Override
        protected int getImplLayoutId() {
            return R.layout.main_renew_dialog;
        }

        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        protected void onCreate() {
            // Binding must come first because every following line uses the bound view fields.
            ButterKnife.bind(this);

            // INVISIBLE rather than GONE keeps the version label's space in the layout when the
            // version is empty.
            tvVersion.setVisibility(TextUtils.isEmpty(CApp.getInstance2().getSystemVersion().getVersion())
                    ? View.INVISIBLE : View.VISIBLE);
            tvVersion.setText("V" + CApp.getInstance2().getSystemVersion().getVersion());

            tvTitle.setText(CApp.getInstance2().getSystemVersion().getCustomUpdateNum() + "%的用户已升级");

            tvContent.setText(CApp.getInstance2().getSystemVersion().getSummary());

            //内容区域最高为屏幕高度的三分之一
            svContent.postDelayed(() -> {

                // The 100 ms delay lets the scroll view be measured before its height is read. The
                // check only ever shrinks it; with a 1920 px screen, anything taller than 640 px
                // is clamped to 640. The cast requires the parent to be a ConstraintLayout.
                if (svContent.getHeight() > ScreenUtils.getScreenHeight() / 3){

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) svContent.getLayoutParams();
                    layoutParams.height = ScreenUtils.getScreenHeight() / 3;
                    svContent.setLayoutParams(layoutParams);
                }

            }, 100);


            // A forceUpdate value of 1 marks a mandatory update, so the cancel button becomes an
            // exit button.
            if (CApp.getInstance2().getSystemVersion().getForceUpdate() == 1) {
                btnCancel.setText("退出程序");
            } else {
                btnCancel.setText("残忍拒绝");
            }
            btnCancel.setOnClickListener(v -> {
                // For a forced update, MainActivity is started with isExit set to true before the
                // dismiss, which also finishes this activity.
                if (CApp.getInstance2().getSystemVersion().getForceUpdate() == 1) {
                    startActivity(new Intent(MainRenewActivity.this, MainActivity.class)
                            .putExtra("isExit", true)
                    );
                }
                dismiss();
            });

            btnSure.setOnClickListener(v -> {

                // Both branches request the same permission with code 1; the rationale branch only
                // adds a centered toast first. The grant is handled in onRequestPermissionsResult.
                // This requestPermissions is the activity's API 23 method, hence the RequiresApi
                // annotation.
                if (ContextCompat.checkSelfPermission(MainRenewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(MainRenewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast toast = Toast.makeText(MainRenewActivity.this, "请授权访问存储空间权限，否则App无法更新", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                } else {
                    installApp();
                }

            });

            // Copies the server's version record into the bean that the update library uses for
            // downloading and installing.
            SystemVersionEntity versionEntity = CApp.getInstance2().getSystemVersion();
            updateAppBean = new UpdateAppBean();
            updateAppBean.setApkFileUrl(versionEntity.getDownloadUrl());

            // A forced update sets constraint, which later keeps the dialog open and switches it
            // to an install button instead of dismissing it.
            if (versionEntity.getForceUpdate() == 1) {
                updateAppBean.setConstraint(true);
            } else {
                updateAppBean.setConstraint(false);
            }

            updateAppBean.setNewVersion(versionEntity.getVersion());
            updateAppBean.setUpdateDefDialogTitle(versionEntity.getCustomUpdateNum() + "%的用户已升级");
            updateAppBean.setTargetSize(versionEntity.getFileSize());
            // A status of 1 maps to an update flag of "No"; any other status maps to "Yes".
            if (versionEntity.getStatus() == 1) {
                updateAppBean.setUpdate("No");
            } else {
                updateAppBean.setUpdate("Yes");
            }

            updateAppBean.setUpdateLog(versionEntity.getSummary());

            //下载缓存的根目录
            String absolutePath;
            // The internal cache is used only when external storage is both unmounted and
            // removable. Otherwise the external cache is tried, and the public Downloads folder is
            // used if that throws or yields an empty path.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && Environment.isExternalStorageRemovable()) {
                absolutePath = getCacheDir().getAbsolutePath();
            } else {
                try {
                    absolutePath = getExternalCacheDir().getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                    absolutePath = "";
                }
                if (TextUtils.isEmpty(absolutePath)) {
                    absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .getAbsolutePath();
                }
            }
            updateAppBean.setTargetPath(absolutePath);
            updateAppBean.setHttpManager(new UpdateAppHttpUtil());//设置网络请求库

        }


        /**
         * Reached from the confirm button or after the permission grant. An APK already present
         * for this bean is installed directly; otherwise a download is started.
         */
        private void installApp() {

            //判断是否已经下载了新版本
            if (AppUpdateUtils.appIsDownloaded(updateAppBean)) {
                AppUpdateUtils.installApp(MainRenewActivity.this, AppUpdateUtils.getAppFile(updateAppBean));
                // For an optional update, dismissing closes the flow. A forced update keeps the
                // dialog up with an install button so the user cannot skip installing.
                if (!updateAppBean.isConstraint()) {
                    dismiss();
                } else {
                    showInstallBtn(AppUpdateUtils.getAppFile(updateAppBean));
                }
                return;
            }

            //启动service开始下载
            downloadApp();
            // The service is bound to the application context, so the download can continue after
            // this dismissal finishes the activity.
            if (updateAppBean.isHideDialog() && !updateAppBean.isConstraint()) {
                dismiss();
            }
        }

        private void downloadApp() {

            // The application context keeps the binding independent of this activity's lifetime.
            DownloadService.bindService(getApplicationContext(), new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    startDownloadApp((DownloadService.DownloadBinder) service);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            });
        }


        private void startDownloadApp(DownloadService.DownloadBinder bindingService) {

            if (updateAppBean != null) {
                bindingService.start(updateAppBean, new DownloadService.DownloadCallback() {
                    @Override
                    public void onStart() {
                        // Each callback checks isFinishing on the activity so that no views are
                        // touched once it is closing.
                        if (!isFinishing()) {
                            npBar.setVisibility(View.VISIBLE);
                            llBtn.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        if (!isFinishing()) {
                            // Progress arrives as a fraction; for example, 0.37 becomes 37 on a
                            // bar whose maximum is set to 100.
                            npBar.setProgress(Math.round(progress * 100));
                            npBar.setMax(100);
                        }
                    }

                    @Override
                    public void setMax(long total) {

                    }

                    @Override
                    public boolean onFinish(File file) {
                        if (!isFinishing()) {
                            // As in installApp, a forced update shows the install button, while an
                            // optional one dismisses the dialog.
                            if (updateAppBean.isConstraint()) {
                                showInstallBtn(file);
                            } else {
                                dismiss();
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onError(String msg) {
                        if (!isFinishing()) {
                            dismiss();
                        }
                    }

                    @Override
                    public boolean onInstallAppAndAppOnForeground(File file) {
                        // For an optional update the dialog is dismissed before the install
                        // starts; a forced update leaves it open.
                        if (!updateAppBean.isConstraint()) {
                            dismiss();
                        }
                        AppUpdateUtils.installApp(MainRenewActivity.this, file);
                        return true;
                    }
                });
            }
        }

        /**
         * Replaces the confirm listener so each tap reinstalls the given file, while the progress
         * bar is hidden and the buttons are shown again.
         */
        private void showInstallBtn(File file) {
            npBar.setVisibility(View.GONE);
            llBtn.setVisibility(View.VISIBLE);
            btnSure.setText("安装");
            btnSure.setOnClickListener(v -> AppUpdateUtils.installApp(MainRenewActivity.this, file));
        }
    }
}
