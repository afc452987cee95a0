// Stand-in for JieCaoVideoPlayer (fm.jiecao.jcvideoplayer_lib) (JCVideoPlayer), which no registry serves: a video view built in
// code (surface, thumbnail, start button, and a bottom bar with times and a seek bar) that plays its url
// through the shared JCMediaManager. A tap on the start button prepares, pauses or resumes; one player
// plays at a time.
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public abstract class JCVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Pauses on a short loss of audio focus and stops on a lasting one. */
    public static AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        JCVideoPlayer player = JCVideoPlayerManager.listener();
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            releaseAllVideos();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && player != null
                && player.currentState == CURRENT_STATE_PLAYING) {
            player.pause();
        }
    };

    public int currentState = CURRENT_STATE_NORMAL;
    public String url = "";
    public Map<String, String> mapHeadData = new HashMap<>();
    public boolean looping;
    public Object[] objects;
    public ImageView startButton;
    public SeekBar progressBar;
    public TextView currentTimeTextView;
    public TextView totalTimeTextView;
    public ImageView thumbImageView;
    public FrameLayout textureViewContainer;
    public LinearLayout bottomContainer;
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (currentState == CURRENT_STATE_PLAYING) {
                postDelayed(this, 300);
            }
        }
    };

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textureViewContainer = new FrameLayout(context);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> onStartClicked());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bottomContainer = new LinearLayout(context);
        bottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        bottomContainer.setBackgroundColor(0x80000000);
        currentTimeTextView = timeText(context);
        progressBar = new SeekBar(context);
        totalTimeTextView = timeText(context);
        bottomContainer.addView(currentTimeTextView);
        bottomContainer.addView(progressBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bottomContainer.addView(totalTimeTextView);
        bottomContainer.setVisibility(INVISIBLE);
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                android.media.MediaPlayer mp = JCMediaManager.instance().mediaPlayer;
                if (isCurrent() && mp != null && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)) {
                    mp.seekTo((int) ((long) seekBar.getProgress() * mp.getDuration() / 100));
                }
            }
        });
    }

    private static TextView timeText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(12);
        text.setText(JCUtils.formatTime(0));
        return text;
    }

    /** Releases the playing video of whichever player owns it. */
    public static void releaseAllVideos() {
        JCVideoPlayer player = JCVideoPlayerManager.listener();
        JCVideoPlayerManager.completeAll();
        JCMediaManager.instance().releaseMediaPlayer();
        if (player != null) {
            player.clearFullscreenLayout();
        }
    }

    /**
     * Sets the url to play. Returns false when it is the url already set (the player keeps its
     * state), true when the player was reset to show the new one.
     */
    public boolean setUp(String url, int screen, Object... objects) {
        if (url != null && url.equals(this.url) && currentState != CURRENT_STATE_NORMAL) {
            return false;
        }
        if (isCurrent()) {
            JCVideoPlayerManager.completeAll();
        }
        this.url = url == null ? "" : url;
        this.objects = objects;
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        return true;
    }

    boolean isCurrent() {
        return JCVideoPlayerManager.listener() == this;
    }

    private void onStartClicked() {
        if (currentState == CURRENT_STATE_PLAYING) {
            pause();
        } else if (currentState == CURRENT_STATE_PAUSE && JCMediaManager.instance().mediaPlayer != null) {
            JCMediaManager.instance().mediaPlayer.start();
            setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
            startProgressTimer();
        } else if (currentState != CURRENT_STATE_PREPARING && url.length() > 0) {
            prepareVideo();
        }
    }

    void pause() {
        if (JCMediaManager.instance().mediaPlayer != null) {
            JCMediaManager.instance().mediaPlayer.pause();
        }
        setUiWitStateAndScreen(CURRENT_STATE_PAUSE);
    }

    /** Takes the shared media player and starts preparing this player's url. */
    public void prepareVideo() {
        JCVideoPlayerManager.completeAll();
        JCVideoPlayerManager.putListener(this);
        addTextureView();
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audio.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        Activity activity = JCUtils.scanForActivity(getContext());
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        JCVideoPlayerManager.putScrollListener(this);
        JCMediaManager.instance().prepare(url, mapHeadData, looping);
        setUiWitStateAndScreen(CURRENT_STATE_PREPARING);
    }

    /** Puts a fresh TextureView, fed by the shared media player, in the surface container. */
    public void addTextureView() {
        textureViewContainer.removeAllViews();
        TextureView texture = new TextureView(getContext());
        texture.setSurfaceTextureListener(JCMediaManager.instance());
        textureViewContainer.addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Shows the given state: the thumbnail and start button while not playing, the bottom bar while playing. */
    public void setUiWitStateAndScreen(int state) {
        currentState = state;
        boolean playing = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE;
        thumbImageView.setVisibility(playing || state == CURRENT_STATE_PREPARING ? INVISIBLE : VISIBLE);
        bottomContainer.setVisibility(playing ? VISIBLE : INVISIBLE);
        startButton.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
        if (state != CURRENT_STATE_PLAYING) {
            removeCallbacks(progressTick);
        }
    }

    /** Starts updating the seek bar and times while playing. */
    public void startProgressTimer() {
        removeCallbacks(progressTick);
        post(progressTick);
    }

    void updateProgress() {
        android.media.MediaPlayer mp = JCMediaManager.instance().mediaPlayer;
        if (mp == null || !isCurrent()) {
            return;
        }
        int duration = Math.max(1, mp.getDuration());
        int position = mp.getCurrentPosition();
        onProgress(position * 100 / duration);
        currentTimeTextView.setText(JCUtils.formatTime(position));
        totalTimeTextView.setText(JCUtils.formatTime(duration));
    }

    void onProgress(int percent) {
        progressBar.setProgress(percent);
    }

    void onPrepared() {
        setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
        startProgressTimer();
    }

    void onAutoCompletion() {
        JCVideoPlayerManager.completeAll();
        JCMediaManager.instance().releaseMediaPlayer();
    }

    void onError(int what, int extra) {
        JCMediaManager.instance().releaseMediaPlayer();
        setUiWitStateAndScreen(CURRENT_STATE_ERROR);
    }

    /** The video ended or was taken by another player: shows the completed state. */
    public void onCompletion() {
        setUiWitStateAndScreen(CURRENT_STATE_AUTO_COMPLETE);
        textureViewContainer.removeAllViews();
        Activity activity = JCUtils.scanForActivity(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** Called when the video is released; this player has no full-screen layout of its own to clear. */
    public void clearFullscreenLayout() {
    }
}
