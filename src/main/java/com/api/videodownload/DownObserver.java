/*
 * Bridges a download stream to its DownloadListener by forwarding stream events to the listener.
 * Byte-progress callbacks update the shared DownInfo and are posted through the Handler, so
 * updateProgress runs on that handler's thread. On error or completion it removes the DownInfo
 * from DownloadManager and marks its state. The listener sits behind a SoftReference, so every use
 * re-reads it and skips the call once it is cleared.
 */
package com.api.videodownload;

import android.os.Handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.SoftReference;

/**
 * 下载观察者，通过Handler回调当前下载进度
 */
public class DownObserver<T> implements DownloadProgressListener, Observer<T> {
    private SoftReference<DownloadListener> listenerRef;
    private DownInfo downInfo;
    private Disposable disposable;
    private Handler handler;

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so dispose can cancel the stream; dispose must not run before this has been called.
        disposable = d;
    }

    @Override
    public void onNext(T o) {
        if (listenerRef.get() != null) listenerRef.get().onNext(o);
    }

    @Override
    public void onError(Throwable e) {
        if (listenerRef.get() != null) listenerRef.get().onError(e);
        DownloadManager.getInstance().remove(downInfo);
        downInfo.setState(DownloadState.ERROR);
    }

    @Override
    public void onComplete() {
        if (listenerRef.get() != null) listenerRef.get().onComplete();
        DownloadManager.getInstance().remove(downInfo);
        downInfo.setState(DownloadState.FINISH);
    }

    public DownObserver(DownInfo downInfo, Handler handler) {
        listenerRef = new SoftReference<>(downInfo.getDownloadListener());
        this.downInfo = downInfo;
        this.handler = handler;
    }

    /**
     * 更新下载信息
     */
    public void updateDownInfo(DownInfo downInfo) {
        listenerRef = new SoftReference<>(downInfo.getDownloadListener());
        this.downInfo = downInfo;
    }

    @Override
    public void update(long read, long count, boolean done) {
        //已记录的总长度大于本次回调的长度时，把差值计入已读长度
        if (downInfo.getCountLength() > count) {
            // When the stored total exceeds the reported one, the gap is added to read: stored
            // 1000, callback read 100 of count 600 gives read 500, and the stored total stays
            // 1000.
            read = read + (downInfo.getCountLength() - count);
        } else {
            downInfo.setCountLength(count);
        }
        downInfo.setReadLength(read);
        if (listenerRef.get() != null && downInfo.isSupportRange()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Runs later on the handler, so a pause or stop set in the meantime suppresses
                    // the update and keeps that state.
                    if (downInfo.getDownloadState() == DownloadState.PAUSE ||
                            downInfo.getDownloadState() == DownloadState.STOP)
                        return;
                    downInfo.setState(DownloadState.DOWNLOADING);
                    DownloadListener listener = listenerRef.get();
                    if (listener != null)
                        listener.updateProgress(downInfo.getReadLength(), downInfo.getCountLength());
                }
            });
        }

    }

    public void dispose() {
        disposable.dispose();
    }
}
