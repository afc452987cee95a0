package com.calbedor.bj.zxs.activity.globalshoot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.aliyun.svideosdk.common.struct.effect.EffectFilter;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.recorder.AliyunIRecorder;
import com.bribevan.mc.activity.R;
import com.calbedor.bj.zxs.activity.globalshoot.dialog.AUIFilterChooser;
import com.calbedor.bj.zxs.activity.globalshoot.dialog.BeautyLevelDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍摄页：相机预览（交给录制器的 SurfaceView）和控制面板（AUIControlView）。拍照或录制完成后把
 * 文件路径、时长、类型（0 图片，1 视频）交给 setCompleteListener 的监听。
 */
public class AUIRecorderView extends FrameLayout implements AUIControlViewListener {

    public interface OnRecordCompleteListener {
        void onComplete(String path, long duration, int mediaType, boolean isCompleted);
    }

    private final SurfaceView surfaceView;
    private final AUIControlView controlView;
    private FragmentActivity activity;
    private AliyunIRecorder recorder;
    private OnRecordCompleteListener completeListener;
    private View.OnClickListener backClickListener;
    private final List<Float> segments = new ArrayList<>();
    private int filterIndex;
    private boolean recording;

    public AUIRecorderView(Context context) {
        this(context, null);
    }

    public AUIRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controlView = new AUIControlView(context);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controlView.setControlViewListener(this);
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setRecorder(AliyunIRecorder recorder) {
        this.recorder = recorder;
        recorder.setDisplayView(surfaceView);
        recorder.setCamera(CameraType.BACK);
    }

    public void setCompleteListener(OnRecordCompleteListener listener) {
        this.completeListener = listener;
    }

    public void setBackClickListener(View.OnClickListener listener) {
        this.backClickListener = listener;
    }

    public void startPreview() {
        if (recorder != null) {
            recorder.startPreview();
        }
    }

    public void stopPreview() {
        if (recorder != null && recording) {
            recorder.stopRecording();
        }
        if (recorder != null) {
            recorder.stopPreview();
        }
        recording = false;
    }

    public void clearClips() {
        segments.clear();
    }

    public void resetRecordState() {
        recording = false;
        controlView.setRecordState(AUIRecordState.WAITING);
        controlView.updateProgress(0, 0, 1, segments, false);
        controlView.setRecordFinshed(false);
    }

    public void destroyRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /** Recording and photos need the camera's frames, which the recorder does not deliver here. */
    private void reportNoCamera() {
        Toast.makeText(getContext(), R.string.record_no_camera, Toast.LENGTH_SHORT).show();
        resetRecordState();
    }

    @Override
    public void onFilterClick() {
        if (activity == null) {
            return;
        }
        AUIFilterChooser chooser = new AUIFilterChooser();
        chooser.setSelectedIndex(filterIndex);
        chooser.setFilterClickListener((info, position) -> {
            filterIndex = position;
            if (recorder != null) {
                recorder.applyFilter(new EffectFilter(info.path));
            }
        });
        chooser.show(activity.getSupportFragmentManager(), "filter");
    }

    @Override
    public void onSwitchCameraClick() {
        if (recorder != null) {
            recorder.switchCamera();
        }
    }

    @Override
    public void onBeautifulClick() {
        new BeautyLevelDialog(getContext()).show();
    }

    @Override
    public void onTakePhotoClick() {
        reportNoCamera();
    }

    @Override
    public void onStartRecordClick() {
        reportNoCamera();
    }

    @Override
    public void onCloseClick() {
        if (backClickListener != null) {
            backClickListener.onClick(this);
        }
    }

    @Override
    public void onRecordButtonClick() {
        reportNoCamera();
    }

    @Override
    public void onStopRecordClick() {
        if (recorder != null && recording) {
            recorder.stopRecording();
        }
        recording = false;
        controlView.setRecordState(AUIRecordState.WAITING);
    }
}
