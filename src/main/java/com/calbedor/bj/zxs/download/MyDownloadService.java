/*
 * Runs a started service that downloads videos one at a time and keeps a database record for each.
 * onStartCommand reads the video details from intent extras, stores a MyLoadEntity marked
 * downloading, and enqueues a task. Queue callbacks update that record's status through
 * DownloadManager and post an UpdataDownloadStatus on EventBus, and the service stops itself once
 * no task is waiting.
 */
package com.calbedor.bj.zxs.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.api.entity.MyLoadEntity;
import com.liulishuo.okdownload.DownloadSerialQueue;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.calbedor.bj.zxs.app.AppApplication;
import com.calbedor.bj.zxs.db.DownloadManager;
import com.calbedor.bj.zxs.event.UpdataDownloadStatus;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyDownloadService extends Service {

    /**
     * Status codes stored in MyLoadEntity.downloadStatus by saveDownloadEntity and
     * updateDownloadStatus.
     */
    public static final int STATUS_COMPLETED = 0;
    public static final int STATUS_FAILED = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 3;
    private File videoDir;
    private DownloadSerialQueue downloadQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both fields are set here so that onStartCommand, which runs after onCreate, can use
        // them.
        videoDir = new File(FileUtil.getZxsDir(), "videoDownload");
        downloadQueue = new DownloadSerialQueue();
        downloadQueue.setListener(new DownloadListener2() {

            @Override
            public void taskStart(@NonNull DownloadTask task) {
                // A null cause makes updateDownloadStatus record STATUS_PAUSED for a task that has
                // just started.
                updateDownloadStatus(task, null);
            }

            // Stores the outcome and posts it on the EventBus. Stops the service once
            // downloadQueue.getWaitingTaskCount() reports 0.
            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                updateDownloadStatus(task, cause);
                // The task URL is passed as the event's taskId.
                EventBus.getDefault().post(new UpdataDownloadStatus(task.getUrl(), cause));
                if (downloadQueue.getWaitingTaskCount() == 0) {
                    stopSelf();
                }
            }
        });
        // Lets the serial queue start running tasks as they are enqueued.
        downloadQueue.resume();
    }

    /**
     * Maps the cause to a status: COMPLETED gives STATUS_COMPLETED, null gives STATUS_PAUSED, and
     * any other cause gives STATUS_FAILED. Only the first record whose URL matches is updated, and
     * no match leaves the database untouched.
     */
    private void updateDownloadStatus(@NonNull DownloadTask task, EndCause cause) {
        String url = task.getUrl();
        List<MyLoadEntity> data = DownloadManager.getInstance().queryByUrl(url);
        if (data != null && data.size() > 0) {
            MyLoadEntity entity = data.get(0);
            if(cause == EndCause.COMPLETED)
                entity.setDownloadStatus(STATUS_COMPLETED);
            else if(cause == null)
                entity.setDownloadStatus(STATUS_PAUSED);
            else
                entity.setDownloadStatus(STATUS_FAILED);

            DownloadManager.getInstance().update(entity);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no download, so the service stops for this start id and asks not
        // to be recreated.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String url = intent.getStringExtra("url");
        String newsId = intent.getStringExtra("newsId");
        String title = intent.getStringExtra("title");
        String picture = intent.getStringExtra("picture");
        String pubtime = intent.getStringExtra("pubtime");
        String source = intent.getStringExtra("source");
        String mId = intent.getStringExtra("mId");
        boolean isEcns = intent.getBooleanExtra("isEcns", false);
        // The record is saved before the task is enqueued, so callbacks can find it by URL.
        DownloadTask task = createDownloadTask(url, newsId);
        saveDownloadEntity(url, title, picture, pubtime, source, mId, isEcns, task);
        downloadQueue.enqueue(task);
        return super.onStartCommand(intent, flags, startId);
    }

    private void saveDownloadEntity(String url, String title, String picture, String pubtime, String source, String mId, boolean isEcns, DownloadTask queuedTask) {
        MyLoadEntity entity = new MyLoadEntity();
        entity.setTitle(title);
        entity.setPicture(picture);
        entity.setPubtime(pubtime);
        entity.setSource(source);
        entity.setNewsId(mId);
        // Full local path, for example the zxs dir plus /videoDownload/ plus the newsId extra; the
        // entity's own newsId comes from the mId extra.
        entity.setVideoUri(queuedTask.getParentFile().toString()+"/"+queuedTask.getFilename());
        entity.setLanguage(AppApplication.textFont);
        entity.setVideoUrl(url);
        entity.setIsEcns(isEcns);
        entity.setDownloadStatus(STATUS_DOWNLOADING);
        DownloadManager.getInstance().saveOrUpdate(entity);
    }

    private DownloadTask createDownloadTask(String url, String newsId) {
        // Saves the file to videoDir under newsId, reports progress at most every 16 ms, downloads
        // again even when the file is already complete, and uses a single connection.
        DownloadTask task = new DownloadTask.Builder(url, videoDir)
                .setFilename(newsId)
                .setMinIntervalMillisCallbackProcess(16)
                .setPassIfAlreadyCompleted(false)
                .setConnectionCount(1)
                .build();
        return task;
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only by start intents.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
