/*
 * A video player view for a swipeable feed that extends TiktokVideoPlayer and turns its state
 * callbacks into visibility patterns for the overlay views. setUp sets the title, button sizes and
 * clarity button for the screen mode. Each onStateX callback then calls one of the setXxxUi
 * methods, which picks an eleven-argument pattern per currentScreen, applies it through
 * setControlsVisibility and usually finishes with updatePlayPauseIcon. onClick and onTouch handle
 * taps: starting with a Wi-Fi prompt, retry, the clarity popup and the mute toggle. Auto-hide goes
 * through showControls, which schedules DismissControlViewTimerTask on a Timer held in a static
 * field shared by every instance; hideControls posts its view changes back to the view's thread.
 */
package cn.jzvd.tiktok;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.R;
import cn.jzvd.VolumeChangeObserver;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.TimerTask;

// currentScreen: 0 and 1 are the small layouts, 2 is fullscreen.
// currentState: 3 playing, 5 paused, 8 buffering.
@NBSInstrumented
public class TikTokVideoPlayerStandard extends TiktokVideoPlayer {

    protected ProgressBar bottomLoadingBar;
    protected TextView durationLeftView;
    protected TextView durationRightView;
    protected ImageView centerIcon;
    protected ProgressBar centerLoadingBar;
    protected TextView centerTextView;
    protected ImageView sideIcon;
    protected ProgressBar sideLoadingBar;
    protected TextView sideTextView;
    /**
     * This instance's pending auto-hide task. showControls replaces it and cancelDismissTimer
     * cancels it.
     */
    protected DismissControlViewTimerTask dismissTask;


    /**
     * Static, so all players share one Timer. When any instance calls showControls or
     * cancelDismissTimer, it cancels the Timer another instance may have scheduled.
     */
    protected static Timer dismissTimer;

    public ImageView loadingIcon;
    public SeekBar bottomSeekBar;
    public TextView titleView;
    public ImageView backButton;
    public ImageView thumbView;
    public ProgressBar loadingBar;
    public TextView clarityButton;

    public TextView retryErrorMsg;
    public TextView retryButton;
    public LinearLayout retryLayout;

    public TextView videoDurationView;
    /**
     * Kept so that setControlsVisibility can hold the duration label at GONE while no text has
     * been set, whatever visibility the start button gets.
     */
    private String videoDurationText = "";
    /**
     * Last non-zero stream volume. The mute button restores it, and updateVolumeIcon refreshes it
     * whenever the current volume is non-zero.
     */
    private int savedVolume;
    /**
     * currentState captured at MEDIA_INFO_BUFFERING_START so that MEDIA_INFO_BUFFERING_END can
     * choose between playing and paused.
     */
    private int stateBeforeBuffering;

    private onUrlErrorListener urlErrorListener;

    /**
     * The latest clarity popup, or null before the first one opens. onCompletion, hideControls and
     * a clarity item click dismiss it.
     */
    public PopupWindow clarityPopup;

    /**
     * Called when retry is pressed while there is no URL for currentUrlMapIndex.
     */
    public interface onUrlErrorListener {
        void onUrlError();
    }

    public TikTokVideoPlayerStandard(Context context) {
        super(context);
    }

    public TikTokVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_tiktok;
    }

    /**
     * Sets the voice button's existing layout params to size on both sides, making it square.
     * setUp passes a different dimension for fullscreen than for the small layouts.
     */
    public void setVoiceButtonSize(int size) {
        ViewGroup.LayoutParams lp = voiceButton.getLayoutParams();
        lp = voiceButton.getLayoutParams();
        lp.height = size;
        lp.width = size;
    }

    @Override
    public void init(Context context) {
        // super.init runs first because voiceButton, startButton, topContainer and config are used
        // here without being looked up.
        super.init(context);


        loadingIcon = (ImageView) findViewById(R.id.iv_loading);
        bottomSeekBar = (SeekBar) findViewById(R.id.bottom_progress);
        titleView = (TextView) findViewById(R.id.title);
        backButton = (ImageView) findViewById(R.id.back);
        thumbView = (ImageView) findViewById(R.id.thumb);
        loadingBar = (ProgressBar) findViewById(R.id.loading);
        clarityButton = (TextView) findViewById(R.id.clarity);
        retryErrorMsg = (TextView) findViewById(R.id.retry_error_msg);
        retryButton = (TextView) findViewById(R.id.retry_btn);
        retryLayout = (LinearLayout) findViewById(R.id.retry_layout);
        videoDurationView = (TextView) findViewById(R.id.videoDuration);
        firstGuideView = (ImageView) findViewById(R.id.jz_first_guide);
        // The guide image and the voice button send clicks to onClick, which hides the guide and
        // toggles mute for the jingyin id.
        firstGuideView.setOnClickListener(this);
        voiceButton.setOnClickListener(this);

        backButton.setOnClickListener(this);
        clarityButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        updateVolumeIcon();
        // The loading bar starts visible only when config.showLoading is set.
        // setControlsVisibility applies the same switch later.
        if (config.showLoading) {
            loadingBar.setVisibility(VISIBLE);
        } else {
            loadingBar.setVisibility(INVISIBLE);
        }
        bottomSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * The start button and the loading bar get the same size, so the spinner fills exactly the
     * button's square.
     */
    public void setStartButtonSize(int size) {
        ViewGroup.LayoutParams lp = startButton.getLayoutParams();
        lp.height = size;
        lp.width = size;
        lp = loadingBar.getLayoutParams();
        lp.height = size;
        lp.width = size;
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {


        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);

        // title stays empty when no extra objects are passed. In that case the title view keeps
        // its current visibility, and only the back button can trigger the top background below.
        String title="";
        if (objects.length > 0) {
            title = objects[0].toString();
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(VISIBLE);
                titleView.setText(title);
            } else {
                titleView.setVisibility(GONE);
            }
        }

        // The list and normal screens hide back and clarity and use the small button sizes. Any
        // other screen value leaves these views as they were.
        if (currentScreen == SCREEN_WINDOW_NORMAL || currentScreen == SCREEN_WINDOW_LIST) {
            fullscreenButton.setImageResource(R.drawable.jz_enlarge);
            backButton.setVisibility(GONE);
            setStartButtonSize(((int) getResources().getDimension(R.dimen.jz_start_button_w_h_normal)));
            setVoiceButtonSize(((int) getResources().getDimension(R.dimen.jz_bottom_button_w_h_normal)));
            clarityButton.setVisibility(GONE);
        } else if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            fullscreenButton.setImageResource(R.drawable.jz_shrink);
            backButton.setVisibility(VISIBLE);
            // dataSourceObjects[0] must be a LinkedHashMap of clarity entries, or this cast
            // throws. With one entry there is nothing to switch to, so the clarity button is
            // hidden. Otherwise it shows the key for currentUrlMapIndex.
            if (((LinkedHashMap) dataSourceObjects[0]).size() == 1) {
                clarityButton.setVisibility(GONE);
            } else {
                clarityButton.setText(JZUtils.getKeyFromDataSource(dataSourceObjects, currentUrlMapIndex));
                clarityButton.setVisibility(VISIBLE);
            }
            setStartButtonSize(((int) getResources().getDimension(R.dimen.jz_start_button_w_h_fullscreen)));
            setVoiceButtonSize(((int) getResources().getDimension(R.dimen.jz_bottom_button_voice_fullscreen)));
        }

        // The gradient background is added only when the top bar has content, meaning a visible
        // back button or a non-empty title. It is never removed here.
        if (backButton.getVisibility() == VISIBLE || !TextUtils.isEmpty(title)) {
            topContainer.setBackgroundResource(R.drawable.jz_title_bg);
        }
    }

    @Override
    public void showWifiDialog() {
        // The base showWifiDialog runs first, then this builds the confirmation dialog. The
        // positive button starts playback and the negative button calls stopVideo.
        super.showWifiDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startVideo();
                // WIFI_TIP_DIALOG_SHOWED is set only on the positive button, so later starts skip the
                // prompt. Cancelling with back just dismisses the dialog without stopping
                // anything.
                WIFI_TIP_DIALOG_SHOWED = true;
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                stopVideo();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        // The dialog is shown only when the view is attached to a window and its context is not a
        // finishing Activity. Otherwise nothing is shown, and because callers return right after
        // this call, the click that triggered it has no effect.
        if (getWindowToken() != null && getContext() != null) {
            if (!(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing())
                builder.create().show();
        }

    }

    @Override
    public void onCompletion() {
        // After completion the auto-hide timer is cancelled and any open clarity popup is closed,
        // so neither acts on the finished video.
        super.onCompletion();
        cancelDismissTimer();
        if (clarityPopup != null) clarityPopup.dismiss();
    }

    @Override
    public void onStatePrepared() {
        super.onStatePrepared();
        // setNormalUi shows the loading bar, plus the top container in the normal screen, and
        // hides the other overlay views.
        setNormalUi();
    }

    @Override
    public void onStatePreparingChangingUrl(int percent, long time) {
        super.onStatePreparingChangingUrl(percent, time);

        // While switching to another URL, the spinner replaces the start button so it cannot be
        // tapped mid-switch.
        loadingBar.setVisibility(VISIBLE);
        startButton.setVisibility(INVISIBLE);
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        // Example: playing when buffering starts gives stateBeforeBuffering = playing, so
        // BUFFERING_END returns to playing. Any other earlier state ends as paused, including a
        // second BUFFERING_START in a row, which records the buffering state itself.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            stateBeforeBuffering = currentState;
            setState(8);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            if (stateBeforeBuffering == CURRENT_STATE_PLAYING) {
                setState(CURRENT_STATE_PLAYING);
            } else {
                setState(CURRENT_STATE_PAUSE);
            }
        }
    }

    @Override
    public void resetProgressAndTime() {
        super.resetProgressAndTime();
        // Clears both the played and the buffered bar. setProgressAndText and setBufferProgress
        // ignore zero, so this is the path that resets them.
        bottomSeekBar.setProgress(0);
        bottomSeekBar.setSecondaryProgress(0);
    }

    @Override
    public void setProgressAndText(int progress, long position, long duration) {
        super.setProgressAndText(progress, position, duration);
        // A zero report never moves the bar back. Only resetProgressAndTime clears it.
        if (progress != 0) bottomSeekBar.setProgress(progress);
    }

    /**
     * The loading animation is started before the base call and hidden again in onStateError and
     * onStatePlaying.
     */
    @Override
    public void onStatePreparing() {
        loadingIcon.setVisibility(VISIBLE);
        // Glide.with(this) scopes the animated loading image to this view.
        Glide.with(this).load(R.drawable.icon_zxw_video_loading).into(loadingIcon);
        super.onStatePreparing();
        // setPreparingPlayingUi leaves only the loading bar and thumbnail visible in each of the
        // three screen modes.
        setPreparingPlayingUi();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        // The error path stops the loading animation and shows the retry layout through
        // setPausedUi. In fullscreen, setPausedUi calls TiktokVideoPlayer.backPress first.
        loadingIcon.setVisibility(GONE);

        setPausedUi();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        // setPlayingControlsUi shows the top container, start button and thumbnail in each screen
        // mode, without checking for a current player.
        setPlayingControlsUi();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        // On pause, setCompletedUi shows the top bar, the bottom bar (fullscreen only) and the
        // center start button. Cancelling the timer keeps them on screen.
        setCompletedUi();
        cancelDismissTimer();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        loadingIcon.setVisibility(GONE);
        // Once playback starts, setErrorUi hides the overlay buttons and the thumbnail, so only
        // the video remains.
        setErrorUi();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // At the end of playback, setPlayingUi shows the top bar, start button and thumbnail. 1000
        // fills the bottom bar on the 0..1000 scale that onTouch uses.
        setPlayingUi();
        cancelDismissTimer();
        bottomSeekBar.setProgress(1000);
    }


    /**
     * The three screen modes differ only in whether the top container shows. The loading bar, the
     * fourth argument, is visible in each.
     */
    public void setNormalUi() {
        if (currentScreen == SCREEN_WINDOW_LIST) {
            setControlsVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        } else if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            setControlsVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        } else if (currentScreen == SCREEN_WINDOW_NORMAL) {
            setControlsVisibility(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        }
    }

    /**
     * Shows the top container, bottom container and center start button. refreshControlsState uses
     * this to bring controls back while playing.
     */
    public void setPreparingUi() {
        if (currentScreen == SCREEN_WINDOW_LIST) {
            setControlsVisibility(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            updatePlayPauseIcon();
        } else if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {

            setControlsVisibility(View.VISIBLE, View.VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, View.VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updatePlayPauseIcon();


        } else if (currentScreen == SCREEN_WINDOW_NORMAL) {
            setControlsVisibility(View.VISIBLE, View.VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, View.VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updatePlayPauseIcon();
        }
    }

    /**
     * The same pattern for all three screen modes: loading bar and thumbnail visible, everything
     * else hidden.
     */
    public void setPreparingPlayingUi() {
        if (currentScreen == SCREEN_WINDOW_LIST) {

            setControlsVisibility(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updatePlayPauseIcon();
        } else if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {

            setControlsVisibility(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updatePlayPauseIcon();
        } else if (currentScreen == SCREEN_WINDOW_NORMAL) {
            setControlsVisibility(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updatePlayPauseIcon();
        }
    }

    /**
     * Shows the top container, start button and thumbnail. onStateAutoComplete and
     * refreshUiForState call it.
     */
    public void setPlayingUi() {
        if (currentScreen == SCREEN_WINDOW_LIST) {
            setControlsVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE, INVISIBLE, View.VISIBLE, View.INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updatePlayPauseIcon();
        } else if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            // In currentScreen 2 and 0, visibility is applied only while TiktokVideoPlayerManager has
            // a current player, but the icon is always updated.
            if (TiktokVideoPlayerManager.getCurrentPlayer() != null) {
                setControlsVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE, INVISIBLE, View.VISIBLE, View.INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            }
            updatePlayPauseIcon();
        } else if (currentScreen == SCREEN_WINDOW_NORMAL) {
            if (TiktokVideoPlayerManager.getCurrentPlayer() != null) {
                setControlsVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE, INVISIBLE, View.VISIBLE, View.INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            }
            updatePlayPauseIcon();
        }
    }

    /**
     * Applies the same visibility pattern as setPlayingUi, but in every mode without the
     * current-player check. onStateNormal uses it.
     */
    public void setPlayingControlsUi() {
        if (currentScreen == SCREEN_WINDOW_LIST) {
            setControlsVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE, INVISIBLE, View.VISIBLE, View.INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updatePlayPauseIcon();
        } else if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            setControlsVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE, INVISIBLE, View.VISIBLE, View.INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updatePlayPauseIcon();
        } else if (currentScreen == SCREEN_WINDOW_NORMAL) {
            setControlsVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE, INVISIBLE, View.VISIBLE, View.INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updatePlayPauseIcon();
        }
    }

    /**
     * Shows the retry layout and center start button, plus the top container in fullscreen and
     * normal mode. A screen value outside the three modes gets only the retry layout and no icon
     * update.
     */
    public void setPausedUi() {
        if (currentScreen == SCREEN_WINDOW_LIST) {
            setControlsVisibility(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, View.VISIBLE, View.VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updatePlayPauseIcon();
        } else if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            // onStatePlaying calls this method, so reaching the playing state while currentScreen is
            // 2 always goes through TiktokVideoPlayer.backPress() before the controls are set.
            TiktokVideoPlayer.backPress();
            setControlsVisibility(View.VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, View.VISIBLE, View.VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updatePlayPauseIcon();
        } else if (currentScreen == SCREEN_WINDOW_NORMAL) {
            setControlsVisibility(View.VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, View.VISIBLE, View.VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updatePlayPauseIcon();
        } else {
            setControlsVisibility(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, View.VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        }
    }

    /**
     * All three modes show the top container, bottom container and center start button. Whether
     * the bottom container really appears still depends on the fullscreen rule in
     * setControlsVisibility.
     */
    public void setCompletedUi() {
        if (currentScreen == SCREEN_WINDOW_LIST) {
            setControlsVisibility(View.VISIBLE, View.VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, View.VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updatePlayPauseIcon();
        } else if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            setControlsVisibility(View.VISIBLE, View.VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, View.VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updatePlayPauseIcon();
        } else if (currentScreen == SCREEN_WINDOW_NORMAL) {
            setControlsVisibility(View.VISIBLE, View.VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, View.VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
            updatePlayPauseIcon();
        }
    }

    /**
     * Every visibility that setControlsVisibility applies here is INVISIBLE, and no icon update
     * follows. The bottom seek bar still follows setControlsVisibility's own screen rule.
     */
    public void setErrorUi() {
        if (currentScreen == SCREEN_WINDOW_LIST) {
            setControlsVisibility(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        } else if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            setControlsVisibility(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        } else if (currentScreen == SCREEN_WINDOW_NORMAL) {
            setControlsVisibility(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every return path below calls onClickEventExit exactly once to match this
        // onClickEventEnter.
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.thumb) {
            // Without a data source or a URL at currentUrlMapIndex, a toast is shown and nothing
            // starts.
            if (dataSourceObjects == null || JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex) == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // A thumbnail tap starts playback only from the normal state. In the auto-complete
            // state it toggles the controls instead, and other states fall through.
            if (currentState == CURRENT_STATE_NORMAL) {
                // Sources starting with "file" or "/" never prompt. Other sources prompt only when
                // JZUtils.isWifiConnected(getContext()) is false and WIFI_TIP_DIALOG_SHOWED is still false.
                if (!JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("file") &&
                        !JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("/") &&
                        !JZUtils.isWifiConnected(getContext()) &&
                        !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                startVideo();
            } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                refreshControlsState();
            }
        } else if (i == R.id.surface_container) {
            // A tap on the surface only (re)schedules the auto-hide. See showControls.
            showControls();
        } else if (i == R.id.back) {
            TiktokVideoPlayer.backPress();
        } else if (i == R.id.clarity) {

            // The clarity list is rebuilt from scratch on every tap of the clarity button. It is
            // inflated without a parent because the PopupWindow below hosts it.
            final LinearLayout claritylayout = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.jz_layout_clarity, null);
            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The Integer tag set in the loop below is unboxed back to the entry index.
                    int index = (int) v.getTag();
                    // The chosen index is passed with the current playback position. The button
                    // text is then read from currentUrlMapIndex, so it shows whichever index this
                    // call leaves selected.
                    onStatePreparingChangingUrl(index, getCurrentPositionWhenPlaying());
                    clarityButton.setText(JZUtils.getKeyFromDataSource(dataSourceObjects, currentUrlMapIndex));

                    for (int j = 0; j < claritylayout.getChildCount(); j++) {
                        if (j == currentUrlMapIndex) {
                            ((TextView) claritylayout.getChildAt(j)).setTextColor(Color.parseColor("#fff85959"));
                        } else {
                            ((TextView) claritylayout.getChildAt(j)).setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                    if (clarityPopup != null) {
                        clarityPopup.dismiss();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            };

            // One item per entry in the clarity map, in map order. The item at currentUrlMapIndex
            // starts highlighted.
            for (int i1 = 0; i1 < ((LinkedHashMap) dataSourceObjects[0]).size(); i1++) {
                String clarityGradeName = JZUtils.getKeyFromDataSource(dataSourceObjects, i1);


                final TextView clarityItem = (TextView) View.inflate(getContext(), R.layout.jz_layout_clarity_item, null);
                clarityItem.setText(clarityGradeName);
                clarityItem.setTag(i1);
                // Each item is added at position i1 and tagged with i1, so the child index equals
                // the tag. The recolor loop in the listener relies on this when it compares j with
                // currentUrlMapIndex.
                claritylayout.addView(clarityItem, i1);
                clarityItem.setOnClickListener(l);
                if (i1 == currentUrlMapIndex) {
                    clarityItem.setTextColor(Color.parseColor("#fff85959"));
                }
            }

            // A focusable popup sized to its content, shown under the clarity button. It is
            // measured afterwards and repositioned by update.
            clarityPopup = new PopupWindow(claritylayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            clarityPopup.setContentView(claritylayout);
            clarityPopup.showAsDropDown(clarityButton);
            // measure(0, 0) passes an UNSPECIFIED spec so the list reports its natural size.
            // Example: a 90x60 button gives offsets 30 and 20, so the popup moves 30 px left and
            // 20 px up. A list measured 80 px wide becomes 160 px wide.
            claritylayout.measure(0, 0);
            int offsetX = clarityButton.getMeasuredWidth() / 3;
            int offsetY = clarityButton.getMeasuredHeight() / 3;
            clarityPopup.update(clarityButton, -offsetX, -offsetY, (int) (Math.round(claritylayout.getMeasuredWidth() * 2)), claritylayout.getMeasuredHeight());


        } else if (i == R.id.retry_btn) {
            // With no URL, retry only notifies urlErrorListener if one is set. Otherwise the tap
            // does nothing.
            if (dataSourceObjects == null || JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex) == null) {
                if (urlErrorListener != null) {
                    urlErrorListener.onUrlError();
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (!JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("file") &&
                    !JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("/") &&
                    !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                showWifiDialog();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Retry rebuilds the rendering surface and attaches it before handing the data source
            // to JZMediaManager. onStatePreparing then shows the loading animation and the
            // preparing pattern.
            initTextureView();
            addTextureView();
            JZMediaManager.setDataSource(dataSourceObjects);
            JZMediaManager.setCurrentDataSource(JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex));
            onStatePreparing();
        } else if (i == R.id.jingyin) {
            // Toggles the music stream. A non-zero volume is saved and set to 0. At 0, the saved
            // value is restored, or 30% of the maximum if none was saved. Example: maximum 15
            // gives 15 * 3 / 10 = 4 after integer division.
            int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            final int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (volume != 0) {
                savedVolume = volume;
                voiceButton.setImageDrawable(getResources().getDrawable(R.drawable.vol_h));
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                // vol_h shows at once, and the final closed or open icon replaces it 1000 ms later
                // on the thread that handled the click.
                new Handler().postDelayed(new Runnable() {
                    public transient NBSRunnableInspect runnableInspect = new NBSRunnableInspect();

                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        voiceButton.setImageDrawable(getResources().getDrawable(R.drawable.voice_close));
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                }, 1000);
            } else {
                voiceButton.setImageDrawable(getResources().getDrawable(R.drawable.vol_h));
                int volumeToSet;
                if (savedVolume != 0) {
                    volumeToSet = savedVolume;
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeToSet, AudioManager.FLAG_PLAY_SOUND);

                } else {
                    volumeToSet = maxVolume * 3 / 10;
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeToSet, AudioManager.FLAG_PLAY_SOUND);
                    // Stored so the next unmute restores the same level without recomputing it.
                    savedVolume = volumeToSet;
                }
                new Handler().postDelayed(new Runnable() {
                    public transient NBSRunnableInspect runnableInspect = new NBSRunnableInspect();

                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        voiceButton.setImageDrawable(getResources().getDrawable(R.drawable.voice_open));
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                }, 1000);
            }
        } else if (i == R.id.jz_first_guide) {
            firstGuideView.setVisibility(GONE);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        // Cancelling here keeps the controls visible for the whole drag.
        cancelDismissTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        // After a drag, playback hides the controls at once. Other states schedule the auto-hide,
        // which showControls skips while paused.
        if (currentState == CURRENT_STATE_PLAYING) {
            hideControls();
        } else {
            showControls();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.surface_container) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Fullscreen taps reschedule the auto-hide. A drag that seeks moves the bottom bar
                // to the target position. A plain tap, with no seek or volume drag, toggles the
                // controls.
                if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                    showControls();
                    if (mChangePosition) {
                        long duration = getDuration();
                        // 1000L makes the product long before the division, and a zero duration is
                        // treated as 1 so the division never throws. For example, mSeekTimePosition
                        // 30000 with duration 120000 gives 250 on the 0..1000 scale.
                        int progress = (int) (mSeekTimePosition * 1000L / ((duration == 0) ? 1 : duration));
                        bottomSeekBar.setProgress(progress);
                    }
                    if (!mChangePosition && !mChangeVolume) {
                        refreshControlsState();
                    }
                } else {
                    // In the small layouts with tapToPlay, a tap hides the bottom bar and acts as
                    // a press on the center start button.
                    if (config.tapToPlay) {
                        bottomContainer.setVisibility(View.INVISIBLE);
                        centerStartButton.performClick();
                    }
                }
            }
        } else if (id == R.id.bottom_seek_progress) {
            switch (event.getAction()) {
                // Pressing the seek bar cancels the auto-hide, and releasing it schedules a new
                // one.
                case MotionEvent.ACTION_DOWN: {
                    cancelDismissTimer();
                }
                break;

                case MotionEvent.ACTION_UP: {
                    showControls();
                }
                break;
            }
        }

        // The base class still receives every touch, after the handling above.
        return super.onTouch(v, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }



    /**
     * Timer.cancel ends the Timer for good, so showControls builds a new Timer each time instead
     * of reusing it.
     */
    public void cancelDismissTimer() {
        if (dismissTimer != null) {
            dismissTimer.cancel();
        }
        if (dismissTask != null) {
            dismissTask.cancel();
        }
    }


    public void refreshControlsState() {
        // The clarity label is refreshed only when the bottom container is not visible, so it is
        // up to date before the controls appear.
        if (bottomContainer.getVisibility() != VISIBLE) {
            if (dataSourceObjects != null && JZUtils.getKeyFromDataSource(dataSourceObjects, currentUrlMapIndex) != null)
                clarityButton.setText(JZUtils.getKeyFromDataSource(dataSourceObjects, currentUrlMapIndex));
        }
        if (currentState == CURRENT_STATE_PREPARING) {
            setPreparingPlayingUi();
        } else if (currentState == CURRENT_STATE_PLAYING) {
            if (bottomContainer.getVisibility() == VISIBLE) {
                setErrorUi();
            } else {
                setPreparingUi();
            }
        } else if (currentState == CURRENT_STATE_PAUSE) {
            // This class sets bottomContainer only to VISIBLE or INVISIBLE, so this paused branch
            // runs only when GONE comes from another source.
            if (bottomContainer.getVisibility() == GONE) {
                setCompletedUi();
            }
        }
    }

    public void setControlsVisibility(int topCon, int bottomCon, int startBtn, int loadingPro,
                                      int thumbImg, int bottomPro, int retryLayout, int centerStart,
                                      int loadingIcon, int durationLeft, int durationRight) {
        topContainer.setVisibility(topCon);
        // The volume icon is refreshed whenever the bottom bar is requested, even in the small
        // layouts where the next step forces it INVISIBLE.
        if (bottomCon == VISIBLE) updateVolumeIcon();
        // The bottom container can appear only in fullscreen. Every other screen forces it
        // INVISIBLE, whatever bottomCon says.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            bottomContainer.setVisibility(bottomCon);
        } else {
            bottomContainer.setVisibility(INVISIBLE);
        }

        startButton.setVisibility(startBtn);
        // The duration label follows the start button, but only once setVideoDuration has supplied
        // non-empty text. Until then it stays GONE.
        videoDurationView.setVisibility(TextUtils.isEmpty(videoDurationText) ? GONE : startBtn);

        if (config.showLoading) {
            loadingBar.setVisibility(loadingPro);
        } else {
            loadingBar.setVisibility(INVISIBLE);
        }

        thumbView.setVisibility(thumbImg);
        // The seek bar is hidden in fullscreen. Elsewhere it is shown when
        // config.showBottomProgress is set, and left as it was when that flag is false.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            bottomSeekBar.setVisibility(INVISIBLE);
        } else {
            if (config.showBottomProgress) {
                bottomSeekBar.setVisibility(VISIBLE);
            }
        }

        this.retryLayout.setVisibility(retryLayout);
        centerStartButton.setVisibility(centerStart);


    }

    public void updateVolumeIcon() {
        // The icon follows the current music stream volume, and any non-zero value is saved as the
        // level that unmute restores.
        int volume = VolumeChangeObserver.getCurrentMusicVolume();
        if (volume == 0) {
            voiceButton.setImageDrawable(getResources().getDrawable(R.drawable.voice_close));
        } else {
            voiceButton.setImageDrawable(getResources().getDrawable(R.drawable.voice_open));
            savedVolume = volume;
        }

    }

    public void showControls() {
        // Despite its name, this only restarts the 2500 ms auto-hide countdown, and does nothing
        // while paused, so paused controls stay until something else hides them.
        if (currentState == CURRENT_STATE_PAUSE) return;
        cancelDismissTimer();
        dismissTimer = new Timer();
        dismissTask = new DismissControlViewTimerTask();
        dismissTimer.schedule(dismissTask, 2500);
    }

    public void hideControls() {
        // The normal, error and auto-complete states keep their controls. Other states hide them.
        if (currentState == CURRENT_STATE_NORMAL
                || currentState == CURRENT_STATE_ERROR
                || currentState == CURRENT_STATE_AUTO_COMPLETE) return;
        // The timer task calls this on the Timer's background thread, so the view changes are
        // posted to run on the view's thread.
        post(new Runnable() {
            public transient NBSRunnableInspect runnableInspect = new NBSRunnableInspect();

            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                bottomContainer.setVisibility(INVISIBLE);
                topContainer.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                centerStartButton.setVisibility(INVISIBLE);
                if (clarityPopup != null) clarityPopup.dismiss();
                if (config.showBottomProgress) {
                    bottomSeekBar.setVisibility(VISIBLE);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);

            }
        });
    }


    public void updatePlayPauseIcon() {
        // While playing, each UI refresh also requests audio focus and sets the player to full
        // volume through setVolume(false), then shows the pause icon.
        if (currentState == CURRENT_STATE_PLAYING) {
            setAudioFocus(true);
            setVolume(false);
            centerStartButton.setImageResource(R.drawable.jz_click_pause_selector);
        } else if (currentState == CURRENT_STATE_ERROR) {
            centerStartButton.setVisibility(INVISIBLE);
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            // At the end of playback, the list screen shows a play icon on the small start button.
            // Normal and fullscreen hide both start buttons only while TiktokVideoPlayerManager
            // has a current player.
            if (currentScreen == SCREEN_WINDOW_LIST) {
                startButton.setImageResource(R.drawable.jz_click_play_selector);
            } else if (currentScreen == SCREEN_WINDOW_NORMAL) {
                if (TiktokVideoPlayerManager.getCurrentPlayer() != null) {
                    centerStartButton.setVisibility(INVISIBLE);
                    startButton.setVisibility(INVISIBLE);
                }
            } else if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                if (TiktokVideoPlayerManager.getCurrentPlayer() != null) {
                    startButton.setVisibility(INVISIBLE);
                    centerStartButton.setVisibility(INVISIBLE);
                }
            }
        } else {
            centerStartButton.setImageResource(R.drawable.jz_click_play_selector);
        }
    }

    /**
     * An inner class, so each task keeps its player and hides that player's controls when the 2500
     * ms delay ends.
     */
    public class DismissControlViewTimerTask extends TimerTask {

        @Override
        public void run() {
            hideControls();
        }


    }

    @Override
    public void onReleaseAllVideos() {
        super.onReleaseAllVideos();
        // Releasing all videos also stops any pending auto-hide so it cannot act on a released
        // player.
        cancelDismissTimer();
    }


    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        // Same rule as for progress: zero is ignored, and resetProgressAndTime is what clears
        // the secondary progress.
        if (bufferProgress != 0) bottomSeekBar.setSecondaryProgress(bufferProgress);
    }

    /**
     * Puts marginRight on both the top and the right edge, and 0 on the left and bottom. Example:
     * 16 gives margins (0, 16, 16, 0). It has no effect unless the layout params are
     * MarginLayoutParams.
     */
    public void setMarginRight(int marginRight) {
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) getLayoutParams()).setMargins(0, marginRight, marginRight, 0);
            requestLayout();
        }
    }

    /**
     * Only one listener is held. A new call replaces it, and null removes it.
     */
    public void setOnUrlErrorListener(onUrlErrorListener listener) {
        this.urlErrorListener = listener;
    }


    public void setVideoDuration(String duration) {
        // The text is stored as well as shown, because later visibility passes read
        // videoDurationText. An empty or null value keeps the label GONE.
        videoDurationText = duration;
        videoDurationView.setVisibility(TextUtils.isEmpty(duration) ? GONE : VISIBLE);
        videoDurationView.setText(duration);

    }

    // true mutes the player, false restores full volume
    public void setVolume(boolean isAll) {
        if (isAll) {
            // This sets the gain on the shared JZMediaManager media interface, not the system
            // stream volume that the mute button changes.
            JZMediaManager.instance().jzMediaInterface.setVolume(0.0F, 0.0F);
        } else {
            JZMediaManager.instance().jzMediaInterface.setVolume(1.0F, 1.0F);
        }

    }

    /**
     * Unlike refreshControlsState, this only re-applies a pattern when the bottom container is
     * already visible, and does nothing in the paused state.
     */
    public void refreshUiForState() {
        if (currentState == CURRENT_STATE_PREPARING) {
            if (bottomContainer.getVisibility() == VISIBLE) {
                setPreparingPlayingUi();
            }
        } else if (currentState == CURRENT_STATE_PLAYING) {
            if (bottomContainer.getVisibility() == VISIBLE) {
                setErrorUi();
            }
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (bottomContainer.getVisibility() == VISIBLE) {
                setPlayingUi();
            }
        }
    }


    public Dialog createProgressDialog(View dialogView) {

        // The dialog is not focusable, not touch-modal and not touchable, so touches pass through
        // to the player behind it. It is centered at its content size. The caller must show it.
        Dialog progressDialog = new Dialog(getContext(), R.style.jz_style_dialog_progress);
        progressDialog.setContentView(dialogView);
        Window window = progressDialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        return progressDialog;
    }


}
