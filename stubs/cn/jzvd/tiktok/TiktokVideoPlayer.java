// Stand-in for the player fork's TiktokVideoPlayer (cn.jzvd.tiktok), which no registry serves: the
// served JZVideoPlayer (states, progress, fullscreen, release-all over MediaPlayer) with the tiktok
// page's centre start and voice buttons, its JZConfig and a state listener.
package cn.jzvd.tiktok;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.R;

public abstract class TiktokVideoPlayer extends JZVideoPlayer {

    public ImageView voiceButton;
    public ImageView centerStartButton;
    public ImageView firstGuideView;
    public JZConfig config;
    private OnStateChangedListener stateListener;

    /** Told each state the player enters (JZVideoPlayer's CURRENT_STATE_* values). */
    public interface OnStateChangedListener {
        void onStateChanged(int state);
    }

    public TiktokVideoPlayer(Context context) {
        super(context);
    }

    public TiktokVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Runs from the super constructor, before field initialisers: a default config is set here. */
    @Override
    public void init(Context context) {
        if (config == null) config = new JZConfig.Builder().build();
        super.init(context);
        voiceButton = findViewById(R.id.jingyin);
        centerStartButton = findViewById(R.id.center_start);
        centerStartButton.setOnClickListener(this);
    }

    public void setJzConfig(JZConfig config) {
        this.config = config;
    }

    public boolean isFullscreen() {
        return config.fullscreen;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateListener = listener;
    }

    /** The centre button plays and pauses as the start button does. */
    @Override
    public void onClick(View v) {
        super.onClick(v == centerStartButton ? startButton : v);
    }

    /** Leaves fullscreen when the user declines playing over a mobile network. */
    public void stopVideo() {
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) clearFullscreenLayout();
    }

    public void setAudioFocus(boolean focus) {
        if (focus) {
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
    }

    /** Called on the current tiktok player before all players are released. */
    public void onReleaseAllVideos() {
    }

    public static void releaseAllVideos() {
        TiktokVideoPlayer current = TiktokVideoPlayerManager.getCurrentPlayer();
        if (current != null) current.onReleaseAllVideos();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        stateChanged();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        stateChanged();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        stateChanged();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        stateChanged();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        stateChanged();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        stateChanged();
        if (config.loop) startVideo();
    }

    private void stateChanged() {
        if (stateListener != null) stateListener.onStateChanged(currentState);
    }
}
