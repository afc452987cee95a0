// Stand-in for the Aliyun short-video SDK (com.aliyun.svideosdk), which no registry serves: there is no
// camera, so the recorder shows and records nothing.
package com.aliyun.svideosdk.common.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE
}
