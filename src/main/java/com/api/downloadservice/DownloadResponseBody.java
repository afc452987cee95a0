/*
 * Wraps an OkHttp ResponseBody so that reading it reports download progress in percent to a
 * DownloadListener. The content type and length come straight from the wrapped body, and source()
 * wraps the wrapped body's source once in a counting ForwardingSource.
 */
package com.api.downloadservice;

import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 *  describe: 自定义ResponseBody，读取时回调下载进度
 */

public class DownloadResponseBody extends ResponseBody {
    private ResponseBody responseBody;
    private DownloadListener listener;
    private BufferedSource bufferedSource;

    public DownloadResponseBody(ResponseBody responseBody, DownloadListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is built once and cached, so the byte count keeps growing across calls
        // instead of restarting at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytes = 0L;// 当前读取字节数

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // At end of stream read returns -1, which is not added to the count.
                totalBytes += bytesRead != -1 ? bytesRead : 0;
                long contentLength = responseBody.contentLength();
                // Percent is bytes so far * 100 / length; for example, 4096 of 16384 bytes gives
                // 25. An unknown length of -1, or a length of 0, skips the report.
                if (contentLength > 0) {
                    Log.e("download", "read: " + (int) (totalBytes * 100 / contentLength));
                }
                if (listener != null && bytesRead != -1 && contentLength > 0) {
                    listener.onProgress((int) (totalBytes * 100 / contentLength));
                }
                return bytesRead;
            }
        };
    }
}
