/*
 * Glide module that gives Glide a 100 MB disk cache and sends GlideUrl loads through an OkHttp
 * client carrying ProgressInterceptor, so image downloads can report progress.
 */
package com.GarsaFen.vc.common.util;

import android.content.Context;

import com.GarsaFen.vc.common.OkHttpGlideLoaderFactory;
import com.GarsaFen.vc.common.ProgressInterceptor;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class SimpleModule implements GlideModule {

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    //这里重新设置了磁盘缓存，大小为100M
    String cacheDir = context.getExternalCacheDir() + "image_cache";
    // 100 * 1024 * 1024 = 104,857,600 bytes; the path is the external cache directory string with
    // "image_cache" appended.
    builder.setDiskCache(new DiskLruCacheFactory(cacheDir, "",100 * 1024 * 1024));
  }

  @Override
  public void registerComponents(Context context, Glide registry) {


    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.addInterceptor(new ProgressInterceptor());
    OkHttpClient client = builder.build();
    // Registers OkHttpGlideLoaderFactory for GlideUrl to InputStream loads, so network images go
    // through this client.
    registry.register(GlideUrl.class, InputStream.class, new OkHttpGlideLoaderFactory.Factory(client));
  }
}
