// Stand-in for the player fork's JZVideoPlayerStandard (cn.jzvd), which no registry serves; it replaces
// the served 6.2.12 class of that name (build.sh drops it). Written from the app's callers: the
// standard controls over the served JZVideoPlayer (thumb, loading, start/pause, bottom progress,
// retry, controls that hide while playing) plus the fork's barrage, share, download, voice, read
// count and duration views, its player type and its start, state and missing-url listeners.
package cn.jzvd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

public class JZVideoPlayerStandard extends JZVideoPlayer {

    public ImageView backButton;
    public ImageView thumbImageView;
    public ProgressBar bottomProgressBar;
    public ProgressBar loadingProgressBar;
    public TextView titleTextView;
    public TextView clarity;
    public TextView mRetryBtn;
    public LinearLayout mRetryLayout;
    public ImageView pauseButton;
    public ImageView mBarrageBtn;
    public ImageView mShareBtn;
    public ImageView downloadButton;
    public ImageView voiceButton;
    public TextView readCountView;
    public TextView videoDurationView;
    public LinearLayout shareLayout;
    public ImageView shareWechatButton;
    public ImageView shareMomentsButton;
    public ImageView shareQqButton;
    public ImageView shareWeiboButton;
    /** The page kind the player sits on; 5 is a video news page, which offers the download button. */
    public int type;
    public boolean muted;
    /** Off: the start button stays hidden (the page has its own). */
    public boolean showStartButton = true;
    /** On: the bottom controls stay hidden. */
    public boolean noShowBottomContainer;
    private String videoDuration;
    private boolean loopPlay;
    private boolean forbidAutoFullScreen;
    private boolean showTipNoWifiEnv = true;
    private boolean showErrorUi = true;
    private boolean savePlayProgress = true;
    private int normalWidth;
    private int normalHeight;
    private OnVideoStartListener videoStartListener;
    private OnStateChangedListener stateChangedListener;
    private onUrlErrorListener urlErrorListener;
    private final Runnable hideControls = new Runnable() {
        @Override
        public void run() {
            if (currentState == CURRENT_STATE_PLAYING) {
                setControls(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
            }
        }
    };

    public interface OnVideoStartListener {
        void onVideoStart();
    }

    public interface OnStateChangedListener {
        void onStateChanged(int state);
    }

    public interface onUrlErrorListener {
        void onUrlError();
    }

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_player;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        backButton = findViewById(R.id.back);
        thumbImageView = findViewById(R.id.thumb);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        loadingProgressBar = findViewById(R.id.loading);
        titleTextView = findViewById(R.id.title);
        clarity = findViewById(R.id.clarity);
        mRetryBtn = findViewById(R.id.retry_btn);
        mRetryLayout = findViewById(R.id.retry_layout);
        pauseButton = findViewById(R.id.pause);
        mBarrageBtn = findViewById(R.id.barrage);
        mShareBtn = findViewById(R.id.share);
        downloadButton = findViewById(R.id.download);
        voiceButton = findViewById(R.id.voice);
        readCountView = findViewById(R.id.read_count);
        videoDurationView = findViewById(R.id.videoDuration);
        shareLayout = findViewById(R.id.share_layout);
        shareWechatButton = findViewById(R.id.share_wechat);
        shareMomentsButton = findViewById(R.id.share_moments);
        shareQqButton = findViewById(R.id.share_qq);
        shareWeiboButton = findViewById(R.id.share_weibo);
        for (View v : new View[]{backButton, thumbImageView, mRetryBtn, pauseButton, voiceButton}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        if (objects.length > 0 && objects[0] != null) titleTextView.setText(objects[0].toString());
        boolean fullscreen = currentScreen == SCREEN_WINDOW_FULLSCREEN;
        fullscreenButton.setImageResource(fullscreen ? R.drawable.jz_shrink : R.drawable.jz_enlarge);
        backButton.setVisibility(fullscreen ? VISIBLE : GONE);
    }

    @Override
    public void startVideo() {
        super.startVideo();
        if (videoStartListener != null) videoStartListener.onVideoStart();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        setControls(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        stateChanged();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        setControls(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        stateChanged();
    }

    @Override
    public void onStatePreparingChangingUrl(int urlMapIndex, long seekToInAdvance) {
        super.onStatePreparingChangingUrl(urlMapIndex, seekToInAdvance);
        loadingProgressBar.setVisibility(VISIBLE);
        startButton.setVisibility(INVISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        setControls(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        if (muted) setVolume(true);
        stateChanged();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        setControls(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        stateChanged();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        setControls(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, showErrorUi ? VISIBLE : INVISIBLE, INVISIBLE);
        stateChanged();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        setControls(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
        bottomProgressBar.setProgress(100);
        stateChanged();
        if (loopPlay) startVideo();
    }

    @Override
    public void onStatePrepared() {
        if (!savePlayProgress) JZUtils.clearSavedProgress(getContext(), getCurrentUrl());
        super.onStatePrepared();
    }

    @Override
    public void autoFullscreen(float x) {
        if (!forbidAutoFullScreen) super.autoFullscreen(x);
    }

    /** Shows the views for a state and sets the start icon; the controls of a playing video hide after 2.5 s. */
    public void setControls(int top, int bottom, int start, int loading, int thumb, int bottomProgress,
                            int retry, int share) {
        removeCallbacks(hideControls);
        topContainer.setVisibility(top);
        bottomContainer.setVisibility(noShowBottomContainer ? INVISIBLE : bottom);
        startButton.setVisibility(showStartButton ? start : INVISIBLE);
        loadingProgressBar.setVisibility(loading);
        thumbImageView.setVisibility(thumb);
        bottomProgressBar.setVisibility(bottomProgress);
        mRetryLayout.setVisibility(retry);
        shareLayout.setVisibility(share);
        boolean normal = currentState == CURRENT_STATE_NORMAL;
        videoDurationView.setVisibility(normal && !TextUtils.isEmpty(videoDuration) ? VISIBLE : GONE);
        startButton.setImageResource(currentState == CURRENT_STATE_PLAYING ? R.drawable.jz_click_pause_selector
                : currentState == CURRENT_STATE_AUTO_COMPLETE ? R.drawable.jz_click_replay_selector
                : R.drawable.jz_click_play_selector);
        pauseButton.setImageResource(currentState == CURRENT_STATE_PLAYING ? R.drawable.jz_click_pause_selector
                : R.drawable.jz_click_play_selector);
        if (currentState == CURRENT_STATE_PLAYING && top == VISIBLE) postDelayed(hideControls, 2500);
    }

    /** A tap on the video shows or hides the controls of a playing video. */
    public void onClickUiToggle() {
        if (currentState != CURRENT_STATE_PLAYING) return;
        if (bottomContainer.getVisibility() == VISIBLE) {
            hideControls.run();
        } else {
            setControls(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.thumb) {
            if (currentState == CURRENT_STATE_NORMAL) startButton.performClick();
        } else if (id == R.id.surface_container) {
            onClickUiToggle();
        } else if (id == R.id.back) {
            backPress();
        } else if (id == R.id.pause) {
            // Starts, pauses and resumes as the start button does, also where a page puts its own
            // listener on the start button and hands the click on to this one.
            super.onClick(startButton);
        } else if (id == R.id.voice) {
            setVolume(!muted);
        } else if (id == R.id.retry_btn) {
            if (dataSourceObjects == null || JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex) == null) {
                if (urlErrorListener != null) urlErrorListener.onUrlError();
                return;
            }
            initTextureView();
            addTextureView();
            JZMediaManager.setDataSource(dataSourceObjects);
            JZMediaManager.setCurrentDataSource(JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex));
            onStatePreparing();
        }
    }

    @Override
    public void showWifiDialog() {
        super.showWifiDialog();
        if (!showTipNoWifiEnv) {
            startVideo();
            return;
        }
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.tips_not_wifi)
                .setPositiveButton(R.string.tips_not_wifi_confirm, (dialog, which) -> {
                    dialog.dismiss();
                    WIFI_TIP_DIALOG_SHOWED = true;
                    startVideo();
                })
                .setNegativeButton(R.string.tips_not_wifi_cancel, (dialog, which) -> {
                    dialog.dismiss();
                    if (currentScreen == SCREEN_WINDOW_FULLSCREEN) clearFullscreenLayout();
                })
                .show();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        removeCallbacks(hideControls);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        if (currentState == CURRENT_STATE_PLAYING) postDelayed(hideControls, 2500);
    }

    @Override
    public void setProgressAndText(int progress, long position, long duration) {
        super.setProgressAndText(progress, position, duration);
        if (progress != 0) bottomProgressBar.setProgress(progress);
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        if (bufferProgress != 0) bottomProgressBar.setSecondaryProgress(bufferProgress);
    }

    @Override
    public void resetProgressAndTime() {
        super.resetProgressAndTime();
        bottomProgressBar.setProgress(0);
        bottomProgressBar.setSecondaryProgress(0);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (!savePlayProgress) JZUtils.clearSavedProgress(getContext(), getCurrentUrl());
        removeCallbacks(hideControls);
    }

    public void changeStartButtonSize(int size) {
        for (View v : new View[]{startButton, loadingProgressBar}) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.width = size;
            lp.height = size;
            v.setLayoutParams(lp);
        }
    }

    public void setBottomButtonSize(int size) {
        for (View v : new View[]{pauseButton, mBarrageBtn, voiceButton}) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.width = size;
            lp.height = size;
            v.setLayoutParams(lp);
        }
    }

    /** The size the player has in portrait, given back when the screen turns upright again. */
    public void setNormalSize(int width, int height) {
        normalWidth = width;
        normalHeight = height;
    }

    /** For a page that turns itself: landscape fills the screen with the player, portrait gives back its normal size. */
    public void onConfigurationChanged(Configuration config, Activity activity, boolean barrageShowing) {
        boolean landscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (landscape && lp.width != ViewGroup.LayoutParams.MATCH_PARENT) setNormalSize(lp.width, lp.height);
        lp.width = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : normalWidth;
        lp.height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : normalHeight;
        setLayoutParams(lp);
        fullscreenButton.setImageResource(landscape ? R.drawable.jz_shrink : R.drawable.jz_enlarge);
        backButton.setVisibility(landscape ? VISIBLE : GONE);
        mBarrageBtn.setImageResource(barrageShowing ? R.drawable.dan_01 : R.drawable.dan_02);
    }

    public void setType(int type) {
        this.type = type;
        downloadButton.setVisibility(type == 5 ? VISIBLE : GONE);
    }

    public void setReadCount(String readCount) {
        readCountView.setText(readCount);
        readCountView.setVisibility(TextUtils.isEmpty(readCount) ? GONE : VISIBLE);
    }

    /** Shown over the thumb before playing; empty hides it. */
    public void setVideoDuration(String duration) {
        videoDuration = duration;
        videoDurationView.setText(duration);
        videoDurationView.setVisibility(currentState == CURRENT_STATE_NORMAL && !TextUtils.isEmpty(duration) ? VISIBLE : GONE);
    }

    /** Mutes or unmutes this player's sound; the voice button shows which. */
    public void setVolume(boolean mute) {
        muted = mute;
        voiceButton.setImageResource(mute ? R.drawable.voice_close : R.drawable.voice_open);
        if (JZVideoPlayerManager.getCurrentJzvd() == this && currentState == CURRENT_STATE_PLAYING) {
            JZMediaManager.instance().jzMediaInterface.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
        }
    }

    public void setVideoSilence(boolean silence) {
        setVolume(silence);
    }

    public void setLoopPlay(boolean loop) {
        loopPlay = loop;
    }

    public void setForbidAutoFullScreen(boolean forbid) {
        forbidAutoFullScreen = forbid;
    }

    /** Off: playing over a mobile network starts without asking. */
    public void setShowTipNoWifiEnv(boolean show) {
        showTipNoWifiEnv = show;
    }

    public void setShowErrorUi(boolean show) {
        showErrorUi = show;
    }

    /** Off: this player neither resumes from nor keeps a saved position. */
    public void setSavePlayProgress(boolean save) {
        savePlayProgress = save;
    }

    public void setAudioFocus(boolean focus) {
        if (focus) {
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
    }

    public void setOnVideoStartListener(OnVideoStartListener listener) {
        videoStartListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListener = listener;
    }

    public void setOnUrlErrorListener(onUrlErrorListener listener) {
        urlErrorListener = listener;
    }

    private void stateChanged() {
        if (stateChangedListener != null) stateChangedListener.onStateChanged(currentState);
    }
}
