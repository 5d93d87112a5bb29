/*
 * Base activity that routes photo capture and gallery picking through a lazily built TakePhoto
 * instance. It forwards lifecycle callbacks, activity results and runtime permission results to
 * that instance. When a pick succeeds, the chosen images are compressed with Luban and each
 * compressed path is written back into the TResult before the overridable takeSuccess hook runs.
 * If compression fails, the hook still runs with the original images. Permission checks go through
 * invoke, which parks a pending call until onRequestPermissionsResult can resume it.
 */
package com.GarsaFen.vc.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.GarsaFen.vc.R;
import com.GarsaFen.vc.base.BaseActivity;
import com.GarsaFen.vc.ui.mine.setting.personinfo.MyTakePhotoImpl;
import com.lorriria.lib.mvp.MartianPersenter;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseTakePhotoActivity<TP extends MartianPersenter> extends BaseActivity<TP> implements InvokeListener {

  private static final String TAG = BaseTakePhotoActivity.class.getName();

  private TakePhoto takePhoto;
  private InvokeParam invokeParam;

  public TakePhoto getTakePhoto() {
    if (takePhoto == null) {
      // Binding through TakePhotoInvocationHandler makes calls on the returned proxy pass through
      // invoke first. takeResultListener is a field initializer, so it is already set when
      // onCreate first calls this.
      takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new MyTakePhotoImpl(this, takeResultListener));
    }
    return takePhoto;
  }

  @Override
  public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
    PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
    if (PermissionManager.TPermissionType.WAIT.equals(type)) {
      // Only a WAIT result is kept, so onRequestPermissionsResult can hand the pending call back
      // to PermissionManager once the user answers.
      this.invokeParam = invokeParam;
    }
    return type;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    getTakePhoto().onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Called before super.onCreate so the TakePhoto instance exists and receives the saved state
    // first.
    getTakePhoto().onCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionManager.handlePermissionsResult(this, type, invokeParam, takeResultListener);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    getTakePhoto().onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  protected TakePhoto.TakeResultListener takeResultListener = new TakePhoto.TakeResultListener() {
    @Override
    @SuppressLint("CheckResult")
    public void takeSuccess(final TResult result) {
      showLoading();
      List<File> files = new ArrayList<>();
      // Collects the original file of each picked image in result order; the compressed list is
      // matched back to the images by the same index.
      for (int i = 0; i < result.getImages().size(); i++) {
        files.add(new File(result.getImages().get(i).getOriginalPath()));
      }
      // 压缩所选图片，完成后写回压缩路径
      me.shaohui.advancedluban.Luban.compress(BaseTakePhotoActivity.this, files)
          .setMaxSize(100)
          .putGear(4)
          .asListObservable()
          .subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> files) throws Exception {

              for (int i = 0; i < files.size(); i++) {
                // Assumes the compressed list comes back in the same order as the input files, so
                // index i here is image i in the result.
                result.getImages().get(i).setCompressPath(files.get(i).getPath());
              }

              BaseTakePhotoActivity.this.takeSuccess(result);
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              throwable.printStackTrace();
              // Without compressed copies the screens take the original pictures.
              BaseTakePhotoActivity.this.takeSuccess(result);
            }
          });

    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
  };

  public void takeSuccess(TResult result) {
    Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
  }

  public void takeFail(TResult result, String msg) {
    Log.i(TAG, "takeFail:" + msg);
  }

  public void takeCancel() {
    Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
  }
}
