package com.GarsaFen.vc.common.util;

import android.content.Context;

import com.GarsaFen.vc.common.OkHttpGlideLoaderFactory;
import com.GarsaFen.vc.common.ProgressInterceptor;
import com.bumptech.glide.j;
import com.bumptech.glide.k;

import java.io.InputStream;

import okhttp3.y;

public class SimpleModule implements com.bumptech.glide.p.a_2 {

  @Override
  public void a(Context context, k builder) {
    //这里重新设置了磁盘缓存，大小为100M
    String cacheDir = context.getExternalCacheDir() + "image_cache";
    builder.a(new com.bumptech.glide.load.engine.k.d_2(cacheDir, "",100 * 1024 * 1024));
  }

  @Override
  public void a(Context context, j registry) {


    y.b_2 builder = new y.b_2();
    builder.a(new ProgressInterceptor());
    y client = builder.a();
    registry.a(com.bumptech.glide.load.h.d_2.class, InputStream.class, new OkHttpGlideLoaderFactory.Factory(client));
  }
}
