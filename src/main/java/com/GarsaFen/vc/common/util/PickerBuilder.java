/*
 * Fluent builder that collects picking, cropping and compression choices and then drives a
 * TakePhoto instance. Obtain one with create2, set a source with setRequestCode or setSource, then
 * call pickPhoto or start. Each pick first creates a timestamped temp file and stores its path in
 * MyTakePhotoImpl.imgPath. It then applies compression and camera options to the TakePhoto, and
 * only after that issues the capture or gallery call.
 */
package com.GarsaFen.vc.common.util;

import android.net.Uri;

import com.GarsaFen.vc.CApp;
import com.GarsaFen.vc.ui.mine.setting.personinfo.MyTakePhotoImpl;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;

/**
 * picker 图库选图选项构造器
 */
public class PickerBuilder {
  boolean crop = false;
  /**
   * Stays 0 until setRequestCode is called; with 0, pickPhoto still configures the TakePhoto but
   * starts no pick.
   */
  private int requestCode;
  private boolean compressEnabled = false;
  private boolean useBuiltInCompress = true;
  boolean useAspectRatio = false;
  boolean fromDocuments = false;
  boolean reserveRaw = true;
  int cropHeight = 800;
  int width = 800;
  int height = 800;

  /**
   * 5 * 1024 * 1024 = 5,242,880 bytes, passed as the size limit in both compression modes.
   */
  int maxSize = 5 * 1024 * 1024;
  /**
   * Defaults to 2, so a gallery pick is a multi-select unless setPickCount lowers it to 1 or less.
   */
  int pickCount = 2;
  boolean showProgress = false;
  boolean ownCrop = true;

  private PickerBuilder() {
  }

  /**
   * 是否需要裁剪
   *
   * @return
   */
  public PickerBuilder setCrop(boolean crop) {
    this.crop = crop;
    return this;
  }

  /**
   * 裁剪时是否按宽高比例
   *
   * @param enable
   * @return
   */
  public PickerBuilder setUseAspectRatio(boolean enable) {
    this.useAspectRatio = enable;
    return this;
  }

  /**
   * 图片选择数量
   *
   * @param pickCount
   * @return
   */
  public PickerBuilder setPickCount(int pickCount) {
    this.pickCount = pickCount;
    return this;
  }

  /**
   * 设置requestCode，100 为图库选图，200 为拍照
   *
   * @param requestCode
   * @return
   */
  public PickerBuilder setRequestCode(int requestCode) {
    if (requestCode != 100 && requestCode != 200) {
      // Only 100 (gallery) and 200 (capture) are dispatched by pickPhoto; any other value is
      // rejected here.
      throw new IllegalArgumentException("requestCode");
    }
    this.requestCode = requestCode;
    return this;
  }

  /**
   * 按选项拍照或从图库选图
   */
  public void pickPhoto(TakePhoto takePhoto) {

    // The millisecond timestamp gives each pick its own file name under a temp folder in the
    // external cache directory; the parent folder is created if it does not exist.
    File file = new File(CApp.getInstance2().getExternalCacheDir(), "/temp/" + System.currentTimeMillis() + ".jpg");
    if (!file.getParentFile().exists()) {
      file.getParentFile().mkdirs();
    }
    Uri imageUri = Uri.fromFile(file);
    // A static field, so each new pick overwrites the previous path.
    MyTakePhotoImpl.imgPath = file.getPath();
    applyCompress(takePhoto);
    applyTakePhotoOptions(takePhoto);

    switch (requestCode) {

      case 200: {
        if (crop) {
          takePhoto.onPickFromCaptureWithCrop(imageUri, buildCropOptions());
        } else {
          takePhoto.onPickFromCapture(imageUri);
        }
        break;
      }
      case 100: {
        // Multi-select ignores imageUri and fromDocuments; the URI is passed only to capture and
        // to the single-image crop calls.
        if (pickCount > 1) {
          if (crop) {
            takePhoto.onPickMultipleWithCrop(pickCount, buildCropOptions());
          } else {
            takePhoto.onPickMultiple(pickCount);
          }
        } else {
          if (fromDocuments) {
            if (crop) {
              takePhoto.onPickFromDocumentsWithCrop(imageUri, buildCropOptions());
            } else {
              takePhoto.onPickFromDocuments();
            }
            // Returns early so the gallery branch below is skipped when documents are used.
            return;
          }
          if (crop)
            takePhoto.onPickFromGalleryWithCrop(imageUri, buildCropOptions());
          else takePhoto.onPickFromGallery();
        }
        break;
      }
      default:
        break;
    }
  }

  public PickerBuilder setSource(int requestCode) {
    return setRequestCode(requestCode);
  }

  public PickerBuilder setCompress(boolean enable) {
    this.compressEnabled = enable;
    return this;
  }

  public PickerBuilder setMaxCount(int pickCount) {
    return setPickCount(pickCount);
  }

  public void start(TakePhoto takePhoto) {
    pickPhoto(takePhoto);
  }

  public static PickerBuilder create2() {
    return new PickerBuilder();
  }

  /**
   * 设置图片压缩选项
   *
   * @param takePhoto
   */
  private void applyCompress(TakePhoto takePhoto) {
    if (!compressEnabled) {
      takePhoto.onEnableCompress(null, false);
      return;
    }
    int maxSize = this.maxSize;
    int width = this.width;
    int height = this.height;
    boolean showProgressBar = this.showProgress;
    boolean enableRawFile = this.reserveRaw;
    CompressConfig config;
    if (useBuiltInCompress) {
      // Built-in mode limits the longer side, e.g. with the 800 by 800 defaults the max pixel is
      // 800; quality compression stays off.
      config = new CompressConfig.Builder()
          .setMaxSize(maxSize)
          .enableQualityCompress(false)
          .setMaxPixel(width >= height ? width : height)
          .enableReserveRaw(enableRawFile)
          .create();
    } else {
      // Luban mode bounds width and height separately and uses the same byte limit.
      LubanOptions option = new LubanOptions.Builder()
          .setMaxHeight(height)
          .setMaxWidth(width)
          .setMaxSize(maxSize)
          .create();
      config = CompressConfig.ofLuban(option);
      config.enableReserveRaw(enableRawFile);
    }
    takePhoto.onEnableCompress(config, showProgressBar);
  }

  /**
   * 设置剪切选项
   *
   * @return
   */
  private CropOptions buildCropOptions() {
    // Crop height comes from cropHeight, while width is shared with compression; both default to
    // 800.
    int height = this.cropHeight;
    int width = this.width;
    boolean withWonCrop = this.ownCrop;
    CropOptions.Builder builder = new CropOptions.Builder();

    if (useAspectRatio) {
      // Aspect mode treats width and height as a ratio, e.g. 800:800 is 1:1; otherwise they are
      // the exact output size in pixels.
      builder.setAspectX(width).setAspectY(height);
    } else {
      builder.setOutputX(width).setOutputY(height);
    }
    builder.setWithOwnCrop(withWonCrop);
    return builder.create();
  }

  /**
   * 设置相机拍照选项
   *
   * @param takePhoto
   */
  private void applyTakePhotoOptions(TakePhoto takePhoto) {
    TakePhotoOptions.Builder takePhotoOptionsBuilder = new TakePhotoOptions.Builder();
    // Image correction is switched on for every pick made through this builder.
    takePhotoOptionsBuilder.setCorrectImage(true);
    takePhoto.setTakePhotoOptions(takePhotoOptionsBuilder.create());
  }
}
