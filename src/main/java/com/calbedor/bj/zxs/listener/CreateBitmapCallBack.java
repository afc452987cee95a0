/*
 * Reports the result of building a bitmap: either an error message or the finished Bitmap.
 */
package com.calbedor.bj.zxs.listener;

import android.graphics.Bitmap;

public interface CreateBitmapCallBack {

    void onError(String msg);

    void onBitmapCreated(Bitmap bitmap);
}
