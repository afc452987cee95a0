/*
 * Plays entries of a VidListEntity list inside one player and reports playback events for the
 * current entry. The objects array carries the state: [0] is the title, [1] the list, [2] the
 * Integer index, [3] an OnPlayEventListener and, optionally, [4] a ShowRecomListener. Superclass
 * state callbacks forward to the notify methods. Progress updates show or hide the next-item tip
 * and can fire a one-shot recommend callback. playListItem and onAutoCompletion both rewrite
 * objects[0] and objects[2] before passing the same array to setUp, so later notifications carry
 * the new index.
 */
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
 * Reports start, pause and resume to the OnPlayEventListener in objects[3], passing the index from objects[2],
 * and moves through the VidListEntity list in objects[1] itself.
 */
public class ListVideoPlayer extends DetailVideoPlayer {
    public ListVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Runs after the superclass has handled the prepared event, so the listener sees the
        // updated player.
        notifyPlayStarted();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        notifyPlayPaused();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Reaching the end is reported as a pause. onLastItemReached comes only from
        // onAutoCompletion.
        notifyPlayPaused();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        notifyPlayResumed();
    }

    @Override
    public void onStatePrepared() {
        super.onStatePrepared();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        // Preparing is reported the same way as playing, so the listener gets onPlayResumed for
        // both.
        notifyPlayResumed();
    }

    public void notifyPlayStarted() {
        // objects needs at least four entries: objects[2] is read as the Integer index and objects[3] as the
        // listener. A null or shorter array makes this a no-op.
        if (null != objects &&  objects.length > 3) {
            OnPlayEventListener listener = (OnPlayEventListener) objects[3];
            if (null != listener) {
                listener.onPlayStarted((Integer) objects[2]);
            }
        }
    }

    /**
     * Uses the same guard as notifyPlayStarted. A listener present with a non-Integer objects[2]
     * would fail on the cast.
     */
    public void notifyPlayPaused() {
        if (null != objects &&  objects.length > 3) {
            OnPlayEventListener listener = (OnPlayEventListener) objects[3];
            if (null != listener) {
                listener.onPlayPaused((Integer) objects[2]);
            }
        }
    }

    public void notifyPlayResumed() {
        if (null != objects &&  objects.length > 3) {
            OnPlayEventListener listener = (OnPlayEventListener) objects[3];
            if (null != listener) {
                listener.onPlayResumed((Integer) objects[2]);
            }
        }
    }

    @Override
    public void setProgressAndText(int progress, long currentTime, long totalTime) {
        super.setProgressAndText(progress, currentTime, totalTime);
        boolean done = false;
        if (null != this.objects &&  objects.length > 3) {
            List<VidListEntity> videos = (List<VidListEntity>) objects[1];
            // Unboxes objects[2], so it must hold an Integer whenever objects has four or more
            // entries.
            int currentIndex = (int)  objects[2];
            // Fires only for index 0, once 5000 ms have played. Clearing objects[4] makes the recommend
            // callback run at most once. It needs objects to have a fifth entry.
            if (null != videos && currentIndex == 0 && currentTime >= 5000) {
                if (objects.length > 4) {
                    ShowRecomListener listener = (ShowRecomListener) objects[4];
                    if (null != listener) {
                        listener.onShowRecommend();
                        objects[4] = null;
                    }
                }
            }
            // Example: 3 videos, index 1, totalTime 60000 and currentTime 56000 leave 4000 ms,
            // which is at most 5000, and 3 > 2 holds, so the tip shows. At index 2 the check 3 > 3
            // fails and the tip stays hidden.
            if (null != videos && videos.size() > currentIndex + 1 &&  (totalTime - currentTime) <= 5000) {
                done = true;
                nextTipView.setVisibility(View.VISIBLE);
            }
        }

        // Also reached when objects is too short, the list is null, or more than 5000 ms remain.
        if (!done) {
            nextTipView.setVisibility(View.GONE);
        }
    }

    /**
     * An index equal to objects[2] reuses existing controls depending on currentState instead of reloading. Any
     * other index in range loads and starts that entry. Out-of-range indexes are ignored.
     */
    public void playListItem(int index) {
        if (null != this.objects &&  objects.length > 3) {
            List<VidListEntity> videos = (List<VidListEntity>) objects[1];
            if (null != videos && videos.size() > index) {
                // States 3, 5 and 6 click the start button of the player registered in
                // JZVideoPlayerManager, and state 7 clicks this player's retry button. Any other
                // state does nothing.
                if ( (int)  objects[2] == index && JZVideoPlayerManager.getCurrentJzvd() != null) {
                    // 看下是否可以暂停或者继续.
                    if (currentState == 3 || currentState == 5) {
                        JZVideoPlayerManager.getCurrentJzvd().startButton.performClick();
                    } else if (currentState == 6) {
                        JZVideoPlayerManager.getCurrentJzvd().startButton.performClick();
                    } else if (currentState == 7) {
                        mRetryBtn.performClick();
                    }
                    // Returns even when no branch matched, so objects and the source stay as they
                    // were.
                    return;
                }
                VidListEntity entity = videos.get(index);
                // objects[0] and objects[2] are updated before setUp receives them, so the new title and index go
                // with it.
                objects[0] = entity.getTitle();
                String url = entity.getVideo();
                String image = entity.getPicture();
                objects[2] = index;
                // Releases the players before the new source is set up, so the previous entry
                // stops first.
                JZVideoPlayer.releaseAllVideos();
                GlideHelper.loadImageWithPlaceholder(getContext(), image, R.drawable.placehold16_9,  thumbImageView);
                setId(entity.getId());
                // Keeps the current screen mode. The duration is set after setUp, and the start
                // click then begins playback of the new entry.
                setUp(url, currentScreen, objects);
                setVideoDuration(entity.getVideoDuration());
                startButton.performClick();
            }
        }
    }


    @Override
    public void onCompletion() {
        super.onCompletion();
        notifyPlayPaused();
    }

    /**
     * 开始播放视频
     */
    @Override
    public void startVideo() {
        // When currentScreen is 2 this replaces the superclass start and ends in onStatePreparing(). Other values use
        // super.startVideo().
        if (currentScreen == 2) {
            new StringBuilder().append("startVideo [").append(hashCode()).append("] ");
            // The texture view is created and attached before the media manager gets the data
            // source. Audio focus is requested as a transient gain on the music stream, and the
            // host activity's window is kept on.
            initTextureView();
            addTextureView();
            AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            JZMediaManager.setDataSource(dataSourceObjects);
            // The current source is the entry of dataSourceObjects at currentUrlMapIndex.
            // positionInList is copied so the media manager knows which list position is playing.
            JZMediaManager.setCurrentDataSource(JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex));
            JZMediaManager.instance().positionInList = positionInList;
            onStatePreparing();
        } else {
            super.startVideo();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
    }

    /**
     * Example: 3 videos and objects[2] = 2 give nextIndex 3. There is no next entry, so the listener
     * gets onLastItemReached(2) and super.onAutoCompletion() runs.
     */
    @Override
    public void onAutoCompletion() {
        // Stays 0 when objects has fewer than four entries. In that case only
        // super.onAutoCompletion() runs.
        int nextIndex = 0;
        if (null != this.objects &&  objects.length > 3) {
            List<VidListEntity> videos = (List<VidListEntity>) objects[1];
            nextIndex = ((int) objects[2]) + 1;
            if (null != videos && videos.size() > nextIndex) {
                // Stores progress 0 for the URL that just finished.
                JZUtils.saveProgress(getContext(), JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex), 0);
                // currentState is reset to 0 before setUp, the same way the registered player is
                // reset below.
                currentState = 0;
                VidListEntity entity = videos.get(nextIndex);
                objects[0] = entity.getTitle();
                String url = entity.getVideo();
                String image = entity.getPicture();
                objects[2] = nextIndex;
                GlideHelper.loadImageWithPlaceholder(getContext(), image, R.drawable.placehold16_9,  thumbImageView);
                setId(entity.getId());
                setUp(url, currentScreen, objects);
                // 先播放下一个.
                if (currentScreen == 2) {
                    if (null != JZVideoPlayerManager.getCurrentJzvd()) {
                        JZVideoPlayerManager.getCurrentJzvd().currentState = 0;
                        JZVideoPlayerManager.getCurrentJzvd().objects[0] = videos.get(nextIndex).getTitle();
                        JZVideoPlayerManager.getCurrentJzvd().objects[2] = nextIndex;
                        GlideHelper.loadImageWithPlaceholder(getContext(), image, R.drawable.placehold16_9,  ((JZVideoPlayerStandard) JZVideoPlayerManager.getCurrentJzvd()).thumbImageView);
                        JZVideoPlayerManager.getCurrentJzvd().setUp(url, JZVideoPlayerManager.getCurrentJzvd().currentScreen, JZVideoPlayerManager.getCurrentJzvd().objects);
                    }
                }

                startButton.performClick();
                // Skips super.onAutoCompletion() because the next entry has already been started.
                return;
            } else {
                // nextIndex - 1 is the index that just finished.
                OnPlayEventListener listener = (OnPlayEventListener) objects[3];
                if (null != listener) {
                    listener.onLastItemReached(nextIndex - 1);
                }
            }
        }

        // Reached when there is no next entry or objects has fewer than four entries.
        super.onAutoCompletion();
    }

    /**
     * Read from objects[4] by setProgressAndText and cleared there after its single call.
     */
    public interface ShowRecomListener {
        void onShowRecommend() ;
    }

    /**
     * Every callback receives the list index taken from objects[2].
     */
    public interface OnPlayEventListener {
        public void onPlayStarted(int index);
        public void onPlayPaused(int index);
        public void onPlayResumed(int index);
        public void onLastItemReached(int index);
    }
}
