package com.calbedor.bj.zxs.view;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.api.entity.VidListEntity;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.glide.GlideHelper;

import java.util.List;

/**
 * Reports start, pause and resume to the OnPlayEventListener in d[3], passing the index from d[2],
 * and moves through the VidListEntity list in d[1] itself.
 */
public class ListVideoPlayer extends DetailVideoPlayer {
    public ListVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public void B() {
        super.B();
        notifyPlayStarted();
    }

    @Override
    public void L() {
        super.L();
        notifyPlayPaused();
    }

    @Override
    public void N() {
        super.N();
        notifyPlayPaused();
    }

    @Override
    public void O() {
        super.O();
        notifyPlayResumed();
    }

    @Override
    public void P() {
        super.P();
    }

    @Override
    public void Q() {
        super.Q();
        notifyPlayResumed();
    }

    public void notifyPlayStarted() {
        // d needs at least four entries: d[2] is read as the Integer index and d[3] as the
        // listener. A null or shorter array makes this a no-op.
        if (null != d &&  d.length > 3) {
            OnPlayEventListener listener = (OnPlayEventListener) d[3];
            if (null != listener) {
                listener.onPlayStarted((Integer) d[2]);
            }
        }
    }

    public void notifyPlayPaused() {
        if (null != d &&  d.length > 3) {
            OnPlayEventListener listener = (OnPlayEventListener) d[3];
            if (null != listener) {
                listener.onPlayPaused((Integer) d[2]);
            }
        }
    }

    public void notifyPlayResumed() {
        if (null != d &&  d.length > 3) {
            OnPlayEventListener listener = (OnPlayEventListener) d[3];
            if (null != listener) {
                listener.onPlayResumed((Integer) d[2]);
            }
        }
    }

    @Override
    public void c0(int progress, long currentTime, long totalTime) {
        super.c0(progress, currentTime, totalTime);
        boolean done = false;
        if (null != this.d &&  d.length > 3) {
            List<VidListEntity> videos = (List<VidListEntity>) d[1];
            int currentIndex = (int)  d[2];
            // Fires only for index 0, once 5000 ms have played. Clearing d[4] makes the recommend
            // callback run at most once. It needs d to have a fifth entry.
            if (null != videos && currentIndex == 0 && currentTime >= 5000) {
                if (d.length > 4) {
                    ShowRecomListener listener = (ShowRecomListener) d[4];
                    if (null != listener) {
                        listener.onShowRecommend();
                        d[4] = null;
                    }
                }
            }
            // Q is shown only in the last 5000 ms of a video when another entry follows. In every
            // other case the check below hides it.
            if (null != videos && videos.size() > currentIndex + 1 &&  (totalTime - currentTime) <= 5000) {
                done = true;
                Q.setVisibility(View.VISIBLE);
            }
        }

        if (!done) {
            Q.setVisibility(View.GONE);
        }
    }

    /**
     * An index equal to d[2] reuses existing controls depending on b instead of reloading. Any
     * other index in range loads and starts that entry. Out-of-range indexes are ignored.
     */
    public void playListItem(int index) {
        if (null != this.d &&  d.length > 3) {
            List<VidListEntity> videos = (List<VidListEntity>) d[1];
            if (null != videos && videos.size() > index) {
                if ( (int)  d[2] == index && JZVideoPlayerManager.getCurrentJzvd() != null) {
                    // 看下是否可以暂停或者继续.
                    if (b == 3 || b == 5) {
                        JZVideoPlayerManager.getCurrentJzvd().g.performClick();
                    } else if (b == 6) {
                        JZVideoPlayerManager.getCurrentJzvd().f.performClick();
                    } else if (b == 7) {
                        A1.performClick();
                    }
                    return;
                }
                VidListEntity entity = videos.get(index);
                // d[0] and d[2] are updated before e0 receives d, so the new title and index go
                // with it.
                d[0] = entity.getTitle();
                String url = entity.getVideo();
                String image = entity.getPicture();
                d[2] = index;
                JZVideoPlayer.releaseAllVideos();
                GlideHelper.loadImage(getContext(), image, R.drawable.placehold16_9,  t1);
                setId(entity.getId());
                e0(url, c,  d);
                setVideoDuration(entity.getVideoDuration());
                f.performClick();
            }
        }
    }


    @Override
    public void k0() {
        super.k0();
        notifyPlayPaused();
    }

    /**
     * 开始播放视频
     */
    @Override
    public void o0() {
        // When c is 2 this replaces the superclass start and ends in Q(). Other values of c use
        // super.o0().
        if (c == 2) {
            new StringBuilder().append("startVideo [").append(hashCode()).append("] ");
            v();
            b();
            AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(k1, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            JZMediaManager.setDataSource(r);
            JZMediaManager.setCurrentDataSource(JZUtils.getCurrentFromDataSource(r, s));
            JZMediaManager.instance().a = t;
            Q();
        } else {
            super.o0();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
    }

    /**
     * Example: 3 videos and d[2] = 2 give nextIndex 3. There is no next entry, so the listener
     * gets onLastItemReached(2) and super.z() runs.
     */
    @Override
    public void z() {
        int nextIndex = 0;
        if (null != this.d &&  d.length > 3) {
            List<VidListEntity> videos = (List<VidListEntity>) d[1];
            nextIndex = ((int) d[2]) + 1;
            if (null != videos && videos.size() > nextIndex) {
                JZUtils.saveProgress(getContext(), JZUtils.getCurrentFromDataSource(r, s), 0);
                b = 0;
                VidListEntity entity = videos.get(nextIndex);
                d[0] = entity.getTitle();
                String url = entity.getVideo();
                String image = entity.getPicture();
                d[2] = nextIndex;
                GlideHelper.loadImage(getContext(), image, R.drawable.placehold16_9,  t1);
                setId(entity.getId());
                e0(url, c,  d);
                // 先播放下一个.
                if (c == 2) {
                    if (null != JZVideoPlayerManager.getCurrentJzvd()) {
                        JZVideoPlayerManager.getCurrentJzvd().b = 0;
                        JZVideoPlayerManager.getCurrentJzvd().d[0] = videos.get(nextIndex).getTitle();
                        JZVideoPlayerManager.getCurrentJzvd().d[2] = nextIndex;
                        GlideHelper.loadImage(getContext(), image, R.drawable.placehold16_9,  ((JZVideoPlayerStandard) JZVideoPlayerManager.getCurrentJzvd()).t1);
                        JZVideoPlayerManager.getCurrentJzvd().e0(url, JZVideoPlayerManager.getCurrentJzvd().c, JZVideoPlayerManager.getCurrentJzvd().d);
                    }
                }

                f.performClick();
                // Skips super.z() because the next entry has already been started.
                return;
            } else {
                OnPlayEventListener listener = (OnPlayEventListener) d[3];
                if (null != listener) {
                    listener.onLastItemReached(nextIndex - 1);
                }
            }
        }

        super.z();
    }

    public interface ShowRecomListener {
        void onShowRecommend() ;
    }

    /**
     * Every callback receives the list index taken from d[2].
     */
    public interface OnPlayEventListener {
        public void onPlayStarted(int index);
        public void onPlayPaused(int index);
        public void onPlayResumed(int index);
        public void onLastItemReached(int index);
    }
}
