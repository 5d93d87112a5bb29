/*
 * Callback receiving download progress as a whole percentage from ProgressResponseBody.
 */
package com.GarsaFen.vc.common;

/**
* @description 进度监听
*/
public interface ProgressListener {
  void onProgress(int progress);
}
