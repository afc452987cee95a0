// Stand-in for the Aliyun short-video SDK (com.aliyun.svideosdk), which no registry serves: there is no
// camera, so the recorder shows and records nothing.
package com.aliyun.svideosdk.common.struct.recorder;

public enum CameraType {
    BACK
}
