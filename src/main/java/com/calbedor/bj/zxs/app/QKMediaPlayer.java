/*
 * Adapts the JZ video view's media interface to a QkMediaPlayer wrapped in a TextureMediaPlayer.
 * prepare builds a fresh player, registers this object for prepared, size, completion, error, info
 * and buffering events, loads currentDataSource and starts asynchronous preparation; the control
 * methods then forward straight to that player. Playback begins in onPrepared, while the view
 * learns it is prepared from an info code of 3, or from onPrepared itself for sources containing
 * mp3. Text-to-speech is stopped whenever playback is prepared or started.
 */
package com.calbedor.bj.zxs.app;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayerManager;

import com.cydarex.playsdk.IMediaPlayer;
import com.cydarex.playsdk.QkMediaPlayer;
import com.cydarex.playsdk.TextureMediaPlayer;
import com.calbedor.bj.zxs.presenter.TextSpeechManager;

import java.io.IOException;

/**
 * Bridges the player interface to QkMediaPlayer. Every player callback is posted through
 * JZMediaManager.instance().mainThreadHandler and skipped when JZVideoPlayerManager.getCurrentJzvd() is null at run time.
 */
public class QKMediaPlayer extends JZMediaInterface implements IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnVideoSizeChangedListener {


    /**
     * Null until prepare runs; every method except release dereferences it without a check, so
     * prepare must come first.
     */
    private IMediaPlayer mediaPlayer;
    private String TAG = QKMediaPlayer.class.getSimpleName();

    @Override
    public void start() {
        // Speech is stopped once playback starts so the two do not sound over each other.
        mediaPlayer.start();
        TextSpeechManager.INSTANCE.stop();
    }

    @Override
    public void prepare() {
        // Each prepare replaces the field with a newly built player, so later control calls reach
        // that one.
        mediaPlayer = createMediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        try {
            // If setting the source fails, the error is printed and reported, prepareAsync is
            // skipped and speech is still stopped.
            mediaPlayer.setDataSource(currentDataSource.toString());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            mediaPlayer.setScreenOnWhilePlaying(true);

            // Returns at once; the outcome arrives later through onPrepared, onInfo or onError.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
        TextSpeechManager.INSTANCE.stop();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        Log.d(TAG, "seekTo = " + time);
        mediaPlayer.seekTo(time);
    }

    @Override
    public void release() {
        // Does nothing before prepare; afterwards the field still refers to the released player.
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // Reads the duration from the player twice, once for the log and once for the result.
        Log.d(TAG, "Duration = " + mediaPlayer.getDuration());
        return mediaPlayer.getDuration();
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, final int percent) {
        Log.d(TAG, "onBufferingUpdate = " + percent);
        // The percent parameter is final so the posted runnable can capture it for the later
        // main-thread call.
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().setBufferProgress(percent);
                }
            }
        });
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onAutoCompletion();
                }
            }
        });
    }

    @Override
    public boolean onError(IMediaPlayer mp, final int what, final int extra) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onError(what, extra);
                }
            }
        });
        // Tells the player the error has been handled.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, final int what, final int extra) {
        // The info code is logged under the onBufferingUpdate label.
        Log.d(TAG, "onBufferingUpdate = " + what);
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    // Info code 3 reaches the view as onPrepared; every other code goes to onInfo
                    // with both values.
                    if (what == 3) {
                        JZVideoPlayerManager.getCurrentJzvd().onPrepared();
                    } else {
                        JZVideoPlayerManager.getCurrentJzvd().onInfo(what, extra);
                    }
                }
            }
        });
        // Returns false, reporting the info as not consumed.
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // createMediaPlayer sets start-on-prepared to 0, and this call is where playback begins
        // once preparation finishes.
        mediaPlayer.start();
        // A substring test on the lowercased source, so a path ending in .MP3 and one with an mp3
        // folder name both match; only these sources are reported prepared here, the rest through
        // onInfo.
        if(currentDataSource.toString().toLowerCase().contains("mp3"))
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                        JZVideoPlayerManager.getCurrentJzvd().onPrepared();
                }
            }
        });
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onSeekComplete();
                }
            }
        });
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, final int width, int height, int sarNum, int sarDen) {
        // The sizes come from the player, not the callback arguments. They are
        // stored before the post so the posted call sees the new values.
        JZMediaManager.instance().currentVideoWidth = mp.getVideoWidth();
        JZMediaManager.instance().currentVideoHeight = mp.getVideoHeight();
        // The served JZMediaManager holds no sample aspect ratio (nothing reads one), so the
        // player's sar num/den are not stored.
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onVideoSizeChanged();
                }
            }
        });
    }

    /**
     * Options are set on the raw QkMediaPlayer before wrapping, and the caller gets the
     * TextureMediaPlayer wrapper, so all later calls pass through it.
     */
    public IMediaPlayer createMediaPlayer() {
        IMediaPlayer ijkMediaPlayer = null;
        ijkMediaPlayer = new QkMediaPlayer();
        // native_setLogLevel is a static call, so the level is not tied to this instance.
        QkMediaPlayer.native_setLogLevel(3);

        ((QkMediaPlayer) ijkMediaPlayer).setOption(4, "mediacodec", 0L);
        ((QkMediaPlayer) ijkMediaPlayer).setOption(4, "opensles", 0L);
        ((QkMediaPlayer) ijkMediaPlayer).setOption(4, "overlay-format", 842225234L);
        ((QkMediaPlayer) ijkMediaPlayer).setOption(4, "is-live", 0L);
        ((QkMediaPlayer) ijkMediaPlayer).setOption(4, "framedrop", 0L);
        ((QkMediaPlayer) ijkMediaPlayer).setOption(4, "start-on-prepared", 0L);
        ((QkMediaPlayer) ijkMediaPlayer).setOption(1, "http-detect-range-support", 0L);
        ((QkMediaPlayer) ijkMediaPlayer).setOption(1, "dns_cache_clear", 1L);

        ((QkMediaPlayer) ijkMediaPlayer).setOption(2, "skip_loop_filter", 48L);
        ((QkMediaPlayer) ijkMediaPlayer).setOption(1, "max_delay", 250L);

        //SurfaceTexture渲染模式
        TextureMediaPlayer textureMediaPlayer = new TextureMediaPlayer(ijkMediaPlayer);
        return textureMediaPlayer;
    }

}
