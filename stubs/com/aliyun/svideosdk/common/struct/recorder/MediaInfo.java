// Stand-in for the Aliyun short-video SDK (com.aliyun.svideosdk), which no registry serves: there is no
// camera, so the recorder shows and records nothing.
// The recording's video settings.
package com.aliyun.svideosdk.common.struct.recorder;

import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;

public class MediaInfo {
    public int fps;
    public int gop;
    public int videoWidth;
    public int videoHeight;
    public int videoBitrate;
    public VideoCodecs videoCodec;
    public VideoQuality videoQuality;
}
