/*
 * Downloads one URL to a local file with Retrofit and RxJava and reports to a DownloadListener.
 * The constructor builds the OkHttp client, with a DownloadInterceptor for the listener, and then
 * the Retrofit instance. startDownload calls onStart and streams the body on the io scheduler. It
 * writes the body on the computation scheduler through writeStreamToFile and delivers onFinish or
 * onFail on the Android main thread.
 */
package com.api.downloadservice;

import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.OkHttp3Instrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 *  describe: 使用Retrofit2+RxJava下载文件
 */

@Instrumented
@NBSInstrumented
public class DownloadApiNew {
    private String url;
    private String savePath;
    private DownloadListener listener;
    private Retrofit retrofit;
    private Disposable disposable;


    public DownloadApiNew(String url, String savePath, DownloadListener listener) {
        // Failed connections are retried, and connecting is limited to 5 seconds.
        OkHttpClient client = NBSOkHttp3Instrumentation.builderInit(OkHttp3Instrumentation.newOkHttpClientBuilder()
                .addInterceptor(new DownloadInterceptor(listener))
                .retryOnConnectionFailure(true)
                .connectTimeout(5, TimeUnit.SECONDS));
        // getFile passes the full address through @Url, and an absolute address there replaces
        // this base URL.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://www.xxx.com")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .callbackExecutor(Executors.newSingleThreadExecutor())
                .build();
        this.url = url;
        this.savePath = savePath;
        this.listener = listener;
    }

    public void startDownload() {
        // onStart runs on the calling thread, before the request starts.
        listener.onStart();
        // @Streaming stops Retrofit from buffering the whole body, so the map step reads it
        // straight from the network.
        retrofit.create(DownloadService.class)
                .getFile(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        return writeStreamToFile(responseBody.byteStream(), savePath, listener);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Observer is raw, so the File from writeStreamToFile arrives as
                        // Object and is cast back.
                        onFileReady((File) o);
                    }

                    public void onFileReady(File file) {
                        listener.onFinish(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures and write failures, such as a missing parent folder,
                        // end up here; a null message is passed on unchanged.
                        listener.onFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Any existing file at the path is deleted first, so a new download never appends to old
     * bytes.
     */
    private File writeStreamToFile(InputStream ins, String saveFilePath, DownloadListener listener) throws FileNotFoundException, IOException {
        File saveFile = new File(saveFilePath);
        if (saveFile.exists()) {
            //做续传的话,这里不能删除,并且要记录文件大小,后续使用RandomAccessFile进行写文件操作.
            saveFile.delete();
        }
        int len;
        // The nested finally blocks close the file stream first and then the network stream, and
        // the network stream is closed even if opening the file fails.
        try {
            FileOutputStream fos = new FileOutputStream(saveFile);
            try {
                // Copies in chunks of 8 * 1024 = 8192 bytes until read returns -1, and writes only
                // the len bytes actually read.
                byte[] buff = new byte[1024 * 8];
                while ((len = ins.read(buff)) != -1) {
                    fos.write(buff, 0, len);
                }
            } finally {
                fos.close();
            }
        } finally {
            ins.close();
        }
        return saveFile;
    }

    public interface DownloadService {
        @Streaming
        @GET
        Observable<ResponseBody> getFile(@Url String url);
    }
}
