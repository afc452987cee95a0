// Stand-in for the Aliyun short-video SDK (com.aliyun.svideosdk), which no registry serves: there is no
// camera, so the recorder shows and records nothing.
// The SDK's native media parser is not there: no value is known, so getValue returns null.
package com.aliyun.svideosdk.transcode;

public class NativeParser {
    public int init(String path) {
        return 0;
    }

    public String getValue(int key) {
        return null;
    }

    public void release() {
    }

    public void dispose() {
    }
}
