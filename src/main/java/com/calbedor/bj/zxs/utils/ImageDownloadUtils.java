/*
 * Downloads an image by URL, decodes it, saves it to the gallery through BitmapUtil and returns
 * the saved Uri to a CallBack, showing a modal progress dialog meanwhile. The request and the map
 * to a Uri both run on a new background thread, while dialog handling and callbacks run on the
 * main thread. It also holds one lazily created xUtils HttpUtils client for other callers.
 */
package com.calbedor.bj.zxs.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.api.ApiConfig;
import com.api.CallBack;
import com.api.exception.ApiException;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.InputStream;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

@NBSInstrumented
public class ImageDownloadUtils {

    /**
     * Shared client, created inside the synchronized getter, so it is built once even under
     * concurrent first calls.
     */
    private static com.lidroid.xutils.HttpUtils httpUtils;

    /** The xUtils client the older image pagers save pictures through, made on first use. */
    public static synchronized com.lidroid.xutils.HttpUtils getHttpUtils() {
        if (httpUtils == null) {
            httpUtils = new com.lidroid.xutils.HttpUtils();
        }
        return httpUtils;
    }

    public static void downloadImage(final Context context, String url, final CallBack<Uri> callback) {
        // A new Retrofit is built on every call; an absolute url passed through @Url replaces the
        // base URL, and a relative one is resolved against it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.dwBaseUrlMutable)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        DownLoadService downLoadService = retrofit.create(DownLoadService.class);

        // subscribeOn moves the fetch and the decode-and-save in map off the caller's thread;
        // observeOn brings results and errors back to the main thread.
        downLoadService.fetchImage(url)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<ResponseBody, Uri>() {
                    @Override
                    public Uri apply(ResponseBody responseBody) throws Exception {

                        return bodyToUri(responseBody);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Uri>() {
                    // The dialog is built when subscribe is called, and onSubscribe runs on that
                    // same thread before any thread switch, so downloadImage has to be called on
                    // the main thread.
                    ProgressDialog progressDialog = new ProgressDialog(context,ProgressDialog.THEME_HOLO_LIGHT);

                    @Override
                    public void onSubscribe(Disposable d) {
                        progressDialog.setProgressStyle(Color.parseColor("#A5DC86"));
                        progressDialog.setMessage("下载中");
                        progressDialog.setCancelable(false); // 设置是否可以通过点击Back键取消
                        progressDialog.show();
                    }

                    @Override
                    public void onNext(Uri uri) {
                        // Runs before onComplete, so the callback gets the Uri while the dialog is
                        // still showing.
                        handleUri(uri);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed before the callback runs, so the callback can start
                        // new UI at once.
                        progressDialog.cancel();
                        // The callback receives a new ApiException wrapping the original error.
                        callback.onError(new ApiException(e));
                    }

                    @Override
                    public void onComplete() {
                        // After a successful emission this is the only place the dialog is closed.
                        progressDialog.cancel();
                    }

                    // A non-null Uri goes to onSuccess; a null one goes to onError with an empty
                    // Throwable as its cause.
                    public void handleUri(Uri uri) {
                        if (uri == null) {
                            callback.onError(new ApiException(new Throwable()));
                        } else {
                            callback.onSuccess(uri);
                        }
                    }
                });
        //Observable全部完成时调用ProgressDialog.cancle()方法
    }

    /**
     * A null body gives null. Otherwise the stream is decoded into a Bitmap and saved, and finally
     * closes the body even when decoding or saving throws.
     */
    public static Uri bodyToUri(ResponseBody o) {
        if(o==null){
            return null;
        }
        try {
            InputStream inputStream = o.byteStream();
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(inputStream);
            return BitmapUtil.saveBitmapToGallery(bitmap);
        } finally {
            o.close();
        }
    }

    public interface DownLoadService {
        @GET
        Observable<ResponseBody> fetchImage(@Url String url);
    }
}
