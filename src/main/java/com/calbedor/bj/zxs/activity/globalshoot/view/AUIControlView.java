/*
 * A camera control panel, built from a layout, that sends taps on the close, filter,
 * switch-camera, beauty and take-photo buttons to one listener. It reads touches on the record
 * area as either a tap or a press-and-hold. The record state comes in through setRecordState,
 * which hides the whole panel while pending and otherwise sets the close button and the recording
 * flag that the touch logic reads. A hold starts recording through a delayed check and hides the
 * side controls. A release while recording stops it and shows them again. Progress calls pass
 * segment marks and a percentage to the ring view.
 */
package com.calbedor.bj.zxs.activity.globalshoot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bribevan.mc.activity.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.calbedor.bj.zxs.log.CnsLog;

import java.util.List;

@NBSInstrumented
public class AUIControlView extends RelativeLayout implements View.OnTouchListener {
    private static final String TAG = "AUIControlView";
    ImageView closeButton;
    private AUIRecordProgressView progressView;
    private FrameLayout recordLayout;
    /**
     * True only when the last state passed to setRecordState was RECORDING; the touch logic reads
     * it to choose between start, tap and stop.
     */
    private boolean recording = false;
    /**
     * The one receiver of panel actions; the click handlers skip the call when it is null.
     */
    private AUIControlViewListener controlViewListener;
    ImageView filterButton;
    TextView filterText;
    ImageView switchCameraButton;
    TextView switchCameraText;
    ImageView beautifulButton;
    TextView beautifulText;
    ImageView takePhotoButton;
    TextView takePhotoText;

    public AUIControlView(Context context) {
        this(context, null);
    }

    public AUIControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AUIControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating must come before bindViews, because findViewById only finds the inflated
        // children; the panel then starts in WAITING, which shows the panel and close button and
        // clears the recording flag.
        LayoutInflater.from(getContext()).inflate(R.layout.recorder_control_panel, this, true);
        bindViews();
        setClickListeners();
        setRecordState(AUIRecordState.WAITING);
    }

    /**
     * Wires four side buttons here; the close button and record area are wired in
     * setClickListeners.
     */
    private void bindViews() {
        closeButton = findViewById(R.id.iv_close);
        filterButton = findViewById(R.id.iv_filter);
        filterText = findViewById(R.id.tv_filter);
        progressView = findViewById(R.id.record_progress);
        recordLayout = findViewById(R.id.fl_record);
        filterButton.setOnClickListener(this::onFilterClick);
        switchCameraButton = findViewById(R.id.iv_switch_camera);
        switchCameraText = findViewById(R.id.tv_switch_camera);
        switchCameraButton.setOnClickListener(this::onSwitchCameraClick);
        beautifulButton = findViewById(R.id.iv_beautiful);
        beautifulText = findViewById(R.id.tv_beautiful);
        beautifulButton.setOnClickListener(this::onBeautifulClick);
        takePhotoButton = findViewById(R.id.iv_take_photo);
        takePhotoText = findViewById(R.id.tv_take_photo);
        takePhotoButton.setOnClickListener(this::onTakePhotoClick);
    }

    /**
     * Each side-button handler wraps the listener call in instrumentation enter/exit calls.
     */
    private void onFilterClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (controlViewListener != null) {
            controlViewListener.onFilterClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onSwitchCameraClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (controlViewListener != null) {
            controlViewListener.onSwitchCameraClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onBeautifulClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (controlViewListener != null) {
            controlViewListener.onBeautifulClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onTakePhotoClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (controlViewListener != null) {
            controlViewListener.onTakePhotoClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Wall-clock time of the last press on the record area; the release compares against it to
     * tell a tap from a hold.
     */
    private long pressStartTime;
    /**
     * The system long-press threshold in ms, used both as the delay of the hold check and as the
     * tap/hold boundary.
     */
    long longPressTimeout = ViewConfiguration.getLongPressTimeout();
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, so a delayed hold check for a press
     * that has already ended does nothing.
     */
    boolean pressed = false;

    /**
     * Runs one timeout after a press; starts recording and hides the side controls only if the
     * finger is still down and recording has not begun.
     */
    private void onLongPressTimeout() {
        if (pressed && !recording) {
            controlViewListener.onStartRecordClick();
            hideControls();
        }
    }

    private void onCloseClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (controlViewListener != null) {
            controlViewListener.onCloseClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void setClickListeners() {
        closeButton.setOnClickListener(this::onCloseClick);
        // Uses a touch listener rather than a click listener so that press and release times can
        // be compared.
        recordLayout.setOnTouchListener(this);
    }

    private void updateRecordingFlag(AUIRecordState recordState) {
        this.recording = recordState == AUIRecordState.RECORDING;
    }

    private void updateCloseButtonVisibility(AUIRecordState recordState) {
        // The close button is hidden while a recording is pending or running.
        if (recordState == AUIRecordState.RECORD_PENDING || recordState == AUIRecordState.RECORDING) {
            closeButton.setVisibility(GONE);
        } else {
            closeButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressStartTime = System.currentTimeMillis();
            CnsLog.d( "ACTION_DOWN ");
            pressed = true;
            postDelayed(this::onLongPressTimeout, longPressTimeout);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            // A tap made while recording does not match here and falls through to the stop branch.
            if (System.currentTimeMillis() - pressStartTime < longPressTimeout && !recording) {// 视为点击事件
                if (controlViewListener != null) {
                    controlViewListener.onRecordButtonClick();
                }
            } else {// 视为长按事件
                if (recording) {
                    if (controlViewListener != null) {
                        controlViewListener.onStopRecordClick();
                        showControls();
                    }
                }
            }
            pressed = false;
        }
        // Returning true takes the whole gesture, so ACTION_UP and ACTION_CANCEL also reach this
        // method.
        return true;
    }

    /**
     * RECORD_PENDING hides the whole panel and leaves the recording flag as it was; every other
     * state shows the panel and updates the close button and the flag.
     */
    public void setRecordState(AUIRecordState recordState) {
        if (recordState == AUIRecordState.RECORD_PENDING) {
            //点击或者长按开始录制的时候 直接隐藏返回按钮、拍照和录制
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            updateCloseButtonVisibility(recordState);
            updateRecordingFlag(recordState);
        }
    }


    /**
     * Only segments, duration and clipDuration are used here.
     */
    public void updateProgress(int duration, int startDuration, int clipDuration, @NonNull List<Float> segments, boolean recording) {
        progressView.setSegments(segments);
        setProgress(duration, clipDuration);
    }

    //显示控制控制按钮
    public void showControls() {
        closeButton.setVisibility(VISIBLE);
        filterButton.setVisibility(VISIBLE);
        filterText.setVisibility(VISIBLE);
        switchCameraButton.setVisibility(VISIBLE);
        switchCameraText.setVisibility(VISIBLE);
        beautifulButton.setVisibility(VISIBLE);
        beautifulText.setVisibility(VISIBLE);
        takePhotoButton.setVisibility(VISIBLE);
        takePhotoText.setVisibility(VISIBLE);
    }

    public void setControlViewListener(AUIControlViewListener controlViewListener) {
        this.controlViewListener = controlViewListener;
    }

    boolean recordFinished = false;

    /**
     * Shows the side controls again whatever value is passed.
     */
    public void setRecordFinshed(boolean recordFinshed) {
        recordFinished = recordFinshed;
        showControls();
    }

    public void setProgress(long duration, long clipDuration) {
        // Converts to a whole percentage, for example duration 3000 and clipDuration 15000 give
        // 3000/15000f = 0.2, so the progress is 20.
        progressView.setProgress(Math.round(duration / (float) clipDuration * 100));
    }

    /**
     * Hides only the close and side controls; the record area and progress ring stay visible, so a
     * release can still stop recording.
     */
    public void hideControls() {
        closeButton.setVisibility(GONE);
        filterButton.setVisibility(GONE);
        filterText.setVisibility(GONE);
        switchCameraButton.setVisibility(GONE);
        switchCameraText.setVisibility(GONE);
        beautifulButton.setVisibility(GONE);
        beautifulText.setVisibility(GONE);
        takePhotoButton.setVisibility(GONE);
        takePhotoText.setVisibility(GONE);
    }
}
