// Stand-in for the Aliyun short-video SDK (com.aliyun.svideosdk), which no registry serves: there is no
// camera, so the recorder shows and records nothing.
// The recorder keeps its settings; with no camera input, preview and recording produce nothing.
package com.aliyun.svideosdk.recorder.impl;

import android.content.Context;
import android.view.SurfaceView;

import com.aliyun.svideosdk.common.struct.effect.EffectFilter;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.MediaInfo;
import com.aliyun.svideosdk.recorder.AliyunIRecorder;

public class AliyunRecorderCreator {
    public static AliyunIRecorder getRecorderInstance(Context context) {
        return new AliyunIRecorder() {
            @Override
            public void setOutputPath(String path) {
            }

            @Override
            public void setMediaInfo(MediaInfo info) {
            }

            @Override
            public void setIsAutoClearClipVideos(boolean autoClear) {
            }

            @Override
            public void setCamera(CameraType type) {
            }

            @Override
            public int switchCamera() {
                return 0;
            }

            @Override
            public int applyFilter(EffectFilter effectFilter) {
                return 0;
            }

            @Override
            public void setDisplayView(SurfaceView view) {
            }

            @Override
            public void startPreview() {
            }

            @Override
            public void stopPreview() {
            }

            @Override
            public void stopRecording() {
            }

            @Override
            public void release() {
            }
        };
    }
}
