/*
 * Plays raw 16-bit mono PCM files through a single AudioTrack and reports progress and completion
 * to one listener. startPlay stops any current playback, opens the file as a DataInputStream and
 * submits playRunnable to a single-thread executor. That task reads buffer-sized chunks and writes
 * them to the track until the stream is drained or the state becomes STOPPED. pause, resume and
 * stopPlay change the volatile playState, which the loop polls. stopPlay also waits for the loop
 * to finish before it releases the track and closes the stream. A released track is rebuilt by
 * initTrack at the start of the next run, using the sampleRate current at that time.
 */
package com.calbedor.bj.zxs.presenter.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Process;
import android.util.Log;

import com.calbedor.bj.zxs.download.FileUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AudioTrackManager {
    private final static String TAG = "AudioTrackManager";
    public static final int SAMPLE_RATE_16K = 16000;
    public static final int SAMPLE_RATE_24K = 24000;
    private static final int streamType = AudioManager.STREAM_MUSIC;
    /**
     * Read only by initTrack, so a change through setSampleRate takes effect when the track is
     * next rebuilt, for example at the start of the next playRunnable after stopPlay has released
     * it.
     */
    private int sampleRate = SAMPLE_RATE_16K;
    private static final int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    private static final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private static int mode = AudioTrack.MODE_STREAM;
    /**
     * Minimum buffer size in bytes for the current rate, also used as the size of each read chunk
     * in playRunnable.
     */
    private int bufferSize;
    private DataInputStream dataStream;
    private ExecutorService executor;
    private Future<?> playFuture;
    /**
     * Set by playRunnable so that stopPlay can tell whether it is running on the play thread
     * itself.
     */
    private volatile Thread playThread;
    /**
     * Written by the synchronized control methods and polled without a lock by the play loop,
     * hence volatile.
     */
    private volatile PlayState playState = PlayState.STOPPED;
    private IListener listener;
    private static volatile AudioTrackManager instance;
    private AudioTrack audioTrack;


    public enum sampleRateType {
        SAMPLE_RATE_16k, SAMPLE_RATE_24k
    }

    /**
     * Double-checked locking: instance is volatile so that another thread does not see a partly
     * constructed object.
     */
    public static AudioTrackManager getInstance() {
        if (instance == null) {
            synchronized (AudioTrackManager.class) {
                if (instance == null) {
                    instance = new AudioTrackManager();
                }
            }
        }
        return instance;
    }

    public AudioTrackManager() {
        initTrack();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Releases any existing track before building a new one in streaming mode with the current
     * sampleRate.
     */
    private void initTrack() {
        Log.d(TAG, "AudioTrackManager:sampleRate=" + sampleRate);
        bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);

        if (audioTrack != null) {
            audioTrack.release();
        }
        audioTrack = new AudioTrack(streamType, sampleRate, channelConfig,
                audioFormat, bufferSize, mode);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public enum PlayState {
        STOPPED,
        PLAYING,
        PAUSED
    }

    private void openStream(String path) throws Exception {
        path = FileUtil.getZxsFile(path).getPath();
        File file = new File(path);
        dataStream = new DataInputStream(new FileInputStream(file));
    }

    /**
     * Estimates the percent played as the bytes the track has played over those bytes plus the
     * bytes still unread in the stream, at 2 bytes per mono 16-bit frame. Example: 8000 frames
     * played and 48000 bytes left gives 16000 / 64000, so 25. Values above 99 are reported as 100.
     * A null track or stream, a zero total or an exception gives 0.
     */
    public int getProgress() {
        if (audioTrack == null || dataStream == null) {
            return 0;
        }

        try {
            // 获取可用数据量（字节）
            int available = dataStream.available();
            // 获取已播放帧数
            int playedFrames = audioTrack.getPlaybackHeadPosition();
            // 计算已播放字节数 (16-bit PCM = 2 bytes per frame)
            int playedBytes = playedFrames * 2;
            // 计算总数据量
            int totalBytes = available + playedBytes;

            if (totalBytes > 0) {
                int progress = (int) ((playedBytes / (float) totalBytes) * 100);
                if (progress > 99) {
                    return 100;
                }
                return progress;
            }
        } catch (Exception e) {
            Log.e(TAG, "获取播放进度失败: " + e.getMessage());
        }
        return 0;
    }

    public synchronized void startPlay(String path) {
        try {
            // Releases the previous track and stream and waits for the old task, so the new stream
            // is not shared with a loop that is still running.
            stopPlay();
            openStream(path);
            // State must be PLAYING before the submit, or the loop would exit at once on STOPPED.
            playState = PlayState.PLAYING;
            playFuture = executor.submit(playRunnable);
        } catch (Exception e) {
            if (listener != null) {
                listener.onError("播放失败");
            }
            Log.e(TAG, "startPlay error: " + e.getMessage());
            e.printStackTrace();
            playState = PlayState.STOPPED;
        }
    }

    /**
     * Only moves PLAYING to PAUSED; the loop then pauses the track and polls every 100 ms.
     */
    public synchronized void pause() {
        if (playState == PlayState.PLAYING) {
            playState = PlayState.PAUSED;
        }
    }

    /**
     * Only moves PAUSED back to PLAYING; the loop restarts the track on its next pass.
     */
    public synchronized void resume() {
        if (playState == PlayState.PAUSED) {
            playState = PlayState.PLAYING;
        }
    }


    public synchronized void stopPlay() {
        try {
            // Set first so the loop stops at its next check even if cancel does not interrupt it.
            playState = PlayState.STOPPED;
            if (playFuture != null && !playFuture.isDone()) {
                playFuture.cancel(true);
            }
            // On the single-thread executor, an empty task runs only after the play task ends, so
            // get() waits for the loop to finish before the track and stream are released below.
            // This wait is skipped on the play thread itself, where it would never return.
            if (playFuture != null && Thread.currentThread() != playThread) {
                try {
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (audioTrack != null) {
                if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                    audioTrack.stop();
                }
                audioTrack.release();
                audioTrack = null;
            }

            if (dataStream != null) {
                dataStream.close();
                dataStream = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "stopPlay error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // 设置线程优先级
                playThread = Thread.currentThread();
                // Gives the writing thread audio scheduling priority.
                Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

                byte[] audioData = new byte[bufferSize];

                // After stopPlay the track is null, so each new playback builds a fresh one here.
                if (audioTrack == null || audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
                    initTrack();
                }

                audioTrack.play();

                // available() serves as the loop's end-of-data check.
                while (dataStream.available() > 0 && playState != PlayState.STOPPED) {
                    if (playState == PlayState.PAUSED) {
                        if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                            audioTrack.pause();
                        }
                        Thread.sleep(100);
                        continue;
                    }
                    if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                        audioTrack.play();
                    }

                    int readSize = dataStream.read(audioData);
                    // Only positive byte counts are written; read returns -1 at end of stream.
                    if (readSize != AudioTrack.ERROR_INVALID_OPERATION && readSize != AudioTrack.ERROR_BAD_VALUE && readSize > 0) {
                        audioTrack.write(audioData, 0, readSize);
                        if (listener != null) {
                            listener.onProgress(getProgress());
                        }
                    }
                }
                // Normal completion is signalled as onProgress(100) followed by onError with a
                // null message. This is distinct from the "播放失败" text that is sent when start
                // or playback fails.
                if (dataStream != null) {
                    if (dataStream.available() == 0) {
                        if (listener != null) {
                            listener.onProgress(100);
                            Thread.sleep(100);
                            listener.onError(null);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "playRunnable error: " + e.getMessage());
                e.printStackTrace();
                // An exception raised after stopPlay has already set STOPPED, such as an interrupt
                // from cancel during sleep, is not reported as an error.
                if (playState != PlayState.STOPPED) {
                    playState = PlayState.STOPPED;
                    if (listener != null) {
                        listener.onError("播放失败");
                    }
                }
            }

        }
    };


    public void setSampleRate(sampleRateType srt) {
        switch (srt) {
            case SAMPLE_RATE_16k:
                sampleRate = SAMPLE_RATE_16K;
                break;
            case SAMPLE_RATE_24k:
                sampleRate = SAMPLE_RATE_24K;
                break;
        }
    }

    /**
     * onProgress receives the 0 to 100 value from getProgress as a float. onError also carries
     * normal completion, with a null message.
     */
    public interface IListener {
        void onProgress(float progress);

        void onError(String errorMessage);

    }

}
