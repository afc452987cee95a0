// Stand-in for the Aliyun short-video SDK (com.aliyun.svideosdk), which no registry serves: there is no
// camera, so the recorder shows and records nothing.
package com.aliyun.svideosdk.recorder;

import android.view.SurfaceView;

import com.aliyun.svideosdk.common.struct.effect.EffectFilter;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.MediaInfo;

public interface AliyunIRecorder {
    void setOutputPath(String path);

    void setMediaInfo(MediaInfo info);

    void setIsAutoClearClipVideos(boolean autoClear);

    void setCamera(CameraType type);

    int switchCamera();

    int applyFilter(EffectFilter effectFilter);

    void setDisplayView(SurfaceView view);

    void startPreview();

    void stopPreview();

    void stopRecording();

    void release();
}
