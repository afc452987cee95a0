/*
 * Full-screen video player. It plays a non-network path directly. For a network URL it downloads
 * the file into a cache directory on external storage and plays the growing local file. A
 * background thread appends to the cache file through an HTTP Range request that starts at the
 * current file size, and posts messages to mHandler on the main thread. READY is sent once enough
 * data has arrived, UPDATE at widening intervals, and END when the download completes. The error
 * listener pauses playback and sets iserror, and the next UPDATE or END message reopens the cached
 * file so playback can go on with the newly written data. Volatile fields carry progress and the
 * destroyed flag between the two threads.
 */
package com.bribevan.mc.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bribevan.mc.application.MyApp;
import com.albetor.sdk.instrumentation.HttpInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 播放视频类
 *
 */
public class VideoPlayer extends Activity {
    /**
     * Static, so it is shared by all instances. showProgressDialog creates it only while it is
     * null, and stopProgressDialog dismisses it and clears it.
     */
    protected static CustomProgressDialog progressDialog = null;
    private VideoView mVideoView;
    /**
     * Appended to the external storage root. The cache file name is the URL's last path segment,
     * slash included.
     */
    private static final String localDir = "/chinanews/cache/video";


    private String remoteUrl;
    private String localUrl;
    /**
     * Set on the main thread by CACHE_VIDEO_READY and read by the download thread, which then
     * switches from the start-up threshold to the update threshold.
     */
    private volatile boolean isready = false;
    private boolean iserror = false;
    /**
     * Each playback error widens the gap between UPDATE messages to CACHE_BUFF * (errorCnt + 1);
     * after two errors that is 1200 KiB.
     */
    private volatile int errorCnt = 0;
    /**
     * Sampled every second while playing, so onPrepared can seek back to it after the file is
     * reopened; completion resets it to 0.
     */
    private int curPosition = 0;
    /**
     * Expected full file size, which is the bytes already cached plus the length of the ranged
     * response.
     */
    private volatile long mediaLength = 0;
    private volatile long readSize = 0;
    private volatile boolean isDestroyed = false;
    private boolean isCacheExist = false;
    private int playedTime = 0;
    private TextView tvcache;
    private TextView videoBackground;

    /**
     * 800 KiB must be downloaded before playback of the cached file starts; 400 KiB is the base
     * gap between later reloads.
     */
    private static final int READY_BUFF = 800 * 1024;
    private static final int CACHE_BUFF = 400 * 1024;

    private MyApp myApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bbvideoplayer);
        findViews();
        init();
        // init finishes the activity and returns when no url extra is given, so playback is
        // skipped then.
        if (remoteUrl != null) {
            playvideo();
        }
    }

    /**
     * 查找视图
     */
    private void findViews() {
        mVideoView = (VideoView) findViewById(R.id.bbvideoview);
        tvcache = (TextView) findViewById(R.id.tvcache);
        videoBackground = (TextView) findViewById(R.id.loading_video_background);
    }

    /**
     * 视频添加基本设置
     */
    private void init() {
        Intent i = getIntent();
        // 获取应用程序单例
        myApp = (MyApp) getApplication();
        remoteUrl = i.getStringExtra("url");
        if (remoteUrl == null) {
            finish();
            return;
        }
        localUrl = i.getStringExtra("cache");
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            public void onPrepared(MediaPlayer mp) {
                stopProgressDialog();
                // Resumes from the last sampled position whenever a new path has been prepared,
                // for example after a reload following an error.
                mVideoView.seekTo(curPosition);
                mp.start();
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                curPosition = 0;
                mVideoView.pause();
            }
        });
        // Returning true marks the error as handled, so the completion listener is not called.
        // Playback waits for the next cache message to reload.
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                iserror = true;
                errorCnt++;
                mVideoView.pause();
                showProgressDialog("视频缓存,玩命加载中... ...");
                Log.d("video", "onError");
                return true;
            }
        });
    }

    /**
     * If a dialog already exists it is shown again with its old message, and str is ignored.
     */
    public void showProgressDialog(String str) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog
                    .createDialog(this, MyApp.screenWith);
            progressDialog.setMessage(str);
            progressDialog
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                        }
                    });
        }
        progressDialog.show();
    }

    private final Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case VIDEO_STATE_UPDATE:
                    // Percentage of the file cached, e.g. readSize 409600 of mediaLength 819200
                    // gives 50.00%.
                    double cachepercent = (double) (readSize * 100.0 / mediaLength * 1.0);
                    String cache = String.format("已缓存: [%.2f%%]", cachepercent);
                    if (mVideoView.isPlaying()) {
                        curPosition = mVideoView.getCurrentPosition();
                        int alllen = mVideoView.getDuration();
                        // Avoids dividing by zero while the duration is still unknown.
                        if (alllen == 0) {
                            alllen = 1;
                        }
                        double playpercent = (double) (curPosition * 100.0 / alllen * 1.0);
                        // Splits milliseconds into h:m:s, e.g. 3725000 ms is 3725 s, shown as
                        // 01:02:05.
                        int playsec = curPosition / 1000;
                        int hour = playsec / 3600;
                        int min = (playsec / 60) % 60;
                        int sec = playsec % 60;
                        cache += String.format(" 播放: %02d:%02d:%02d [%.2f%%]", hour, min, sec, playpercent);
                    }
                    tvcache.setText(cache);
                    // The tick reschedules itself every second until the page is destroyed. It is
                    // started once from the download thread.
                    if (!isDestroyed) {
                        mHandler.sendEmptyMessageDelayed(VIDEO_STATE_UPDATE, 1000);
                    }
                    break;
                case CACHE_VIDEO_READY:
                    isready = true;
                    videoBackground.setVisibility(View.GONE);
                    // Plays the partly written local file, which holds more than READY_BUFF bytes
                    // at this point.
                    mVideoView.setVideoPath(localUrl);
                    mVideoView.start();
                    break;
                case CACHE_VIDEO_UPDATE:
                    // Reloads only after a playback error; a player that is still running keeps
                    // its current source.
                    if (iserror) {
                        mVideoView.setVideoPath(localUrl);
                        mVideoView.start();
                        iserror = false;
                    }
                    break;
                case CACHE_VIDEO_END:
                    if (iserror) {
                        mVideoView.setVideoPath(localUrl);
                        mVideoView.start();
                        iserror = false;
                    }
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Message codes sent from the download thread to mHandler.
     */
    private static final int VIDEO_STATE_UPDATE = 0;
    private static final int CACHE_VIDEO_READY = 1;
    private static final int CACHE_VIDEO_UPDATE = 2;
    private static final int CACHE_VIDEO_END = 3;

    private void playvideo() {
        // Paths that are not network URLs are played in place, with no caching and no progress
        // messages.
        if (!URLUtil.isNetworkUrl(remoteUrl)) {
            mVideoView.setVideoPath(remoteUrl);
            mVideoView.start();
        } else { // 网络视频
            // For a URL ending in /clip.mp4 this gives <external
            // storage>/chinanews/cache/video/clip.mp4.
            localUrl = Environment.getExternalStorageDirectory().getAbsolutePath() + localDir + remoteUrl.substring(remoteUrl.lastIndexOf("/"));
            File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + localDir, remoteUrl.substring(remoteUrl.lastIndexOf("/")));
            // An existing cache file starts playing at once, while the thread below still resumes
            // or checks the download.
            if (f.exists()) {
                videoBackground.setVisibility(View.GONE);
                mVideoView.setVideoURI(Uri.parse(localUrl));
                mVideoView.start();

                isCacheExist = true;
            }

            // Also shown when a cache file exists; onPrepared dismisses it once the player is
            // ready.
            showProgressDialog("视频缓存,玩命加载中... ...");

            new Thread(new Runnable() {
                public void run() {
                    HttpURLConnection huc = null;
                    FileOutputStream fos = null;
                    InputStream is = null;
                    try {
                        // mediaLength从huc读
                        long lastReadSize = 0;

                        URL url = new URL(remoteUrl);
                        // This connection is used only for the ranged download request below.
                        huc = (HttpURLConnection) HttpInstrumentation.openConnection(url);
                        if (localUrl == null) {
                            localUrl = Environment.getExternalStorageDirectory().getAbsolutePath() + localDir + remoteUrl.substring(remoteUrl.lastIndexOf("/"));
                        }
                        File f = new File(localUrl);
                        if (!f.exists()) {
                            f.getParentFile().mkdirs();
                            f.createNewFile();
                        } else {
                            // A separate connection without a Range header gets the full size. If
                            // the file already has that size, the thread returns without sending
                            // any message.
                            HttpURLConnection lengthConnection = (HttpURLConnection) HttpInstrumentation.openConnection(url);
                            lengthConnection.setRequestProperty("User-Agent", "NetFox");
                            mediaLength = lengthConnection.getContentLength();
                            lengthConnection.disconnect();
                            if (f.length() == mediaLength) {
                                System.out.println("缓存完毕");
                                return;
                            }
                        }
                        // The download resumes from the bytes already on disk, and the file is
                        // opened for appending.
                        readSize = f.length();
                        fos = new FileOutputStream(f, true);
                        huc.setRequestProperty("User-Agent", "NetFox");
                        // Asks for everything from readSize onward. The response length then
                        // covers only the remainder, so readSize is added back: 300000 cached plus
                        // 700000 returned gives 1000000.
                        huc.setRequestProperty("RANGE", "bytes=" + readSize
                                + "-");
                        is = huc.getInputStream();
                        mediaLength = huc.getContentLength();
                        // With no known length the thread stops before reading anything, and the
                        // progress ticker never starts.
                        if (mediaLength == -1)
                            return;
                        mediaLength += readSize;
                        byte[] buf = new byte[4096];
                        int size = 0;
                        // Starts the one-second progress ticker, which then reschedules itself.
                        mHandler.sendEmptyMessage(VIDEO_STATE_UPDATE);
                        while ((size = is.read(buf)) != -1) {
                            // Stops the download after the next read once the activity is
                            // destroyed.
                            if (isDestroyed) {
                                return;
                            }
                            try {
                                fos.write(buf, 0, size);
                                // readSize advances only when a chunk is actually written. A
                                // failed write is logged and ends the download.
                                readSize += size;
                            } catch (Exception e) {
                                e.printStackTrace();
                                throw e;
                            }
                            if (!isready) {
                                // Before playback starts, READY is sent once more than READY_BUFF
                                // bytes have accumulated since lastReadSize, which starts at 0.
                                if ((readSize - lastReadSize) > READY_BUFF) {
                                    lastReadSize = readSize;
                                    mHandler.sendEmptyMessage(CACHE_VIDEO_READY);
                                }
                                continue;
                            }
                            // After READY, an UPDATE message is sent each time the gap since the
                            // last one exceeds the error-scaled threshold.
                            if (readSize - lastReadSize > (CACHE_BUFF * (errorCnt + 1))) {
                                lastReadSize = readSize;
                                mHandler.sendEmptyMessage(CACHE_VIDEO_UPDATE);
                            }
                        }
                        // Lets a player stopped by an error reload the now-complete file.
                        mHandler.sendEmptyMessage(CACHE_VIDEO_END);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The toast and dialog dismissal are posted to the main thread only while
                        // the activity is alive.
                        if (!isDestroyed) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    stopProgressDialog();
                                    Toast.makeText(getApplicationContext(), R.string.errorNetMsg, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } finally {
                        // Both streams are closed whichever way the thread ends, and errors while
                        // closing are ignored.
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                            }
                        }
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
            }).start();
        }
    }

    public static void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        Window window = this.getWindow();
        // Keeps the screen from sleeping while the player is in the foreground.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }



    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView.isPlaying()) {
            playedTime = mVideoView.getCurrentPosition();
        }
        mVideoView.pause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag stops both the ticker's rescheduling and the download loop; removing pending
        // messages drops ticks that are already queued.
        isDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dismisses the shared dialog and releases the player after the default back handling.
        stopProgressDialog();
        mVideoView.stopPlayback();
        Log.d("video", "按下后退键");
    }

}
