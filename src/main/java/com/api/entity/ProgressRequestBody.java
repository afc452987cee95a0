/*
 * Streams a file as an OkHttp request body of type application/octet-stream. It reports the
 * running byte count to a listener after each chunk is written to the sink.
 */
package com.api.entity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 上传文件请求
 */
public class ProgressRequestBody extends RequestBody {
    private final File file;
    private final ProgressListener listener;

    public ProgressRequestBody(File file, ProgressListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The total is read once before streaming starts. With chunks of at most 2048 bytes, a
        // 5000-byte file could report 2048, 4096 and 5000, each against 5000.
        long fileLength = file.length();
        long uploaded = 0L;
        // try-with-resources closes the source, and with it the file stream, even if a write
        // throws.
        try (Source source = Okio.source(new FileInputStream(file))) {
            Buffer buffer = new Buffer();
            long read;

            while ((read = source.read(buffer, 2048)) != -1) {
                // Writing moves the bytes out of the buffer, which leaves it empty for the next
                // read.
                sink.write(buffer, read);
                uploaded += read;
                listener.onProgress(uploaded, fileLength);
            }
        }
    }

    public interface ProgressListener {
        void onProgress(long uploaded, long total);
    }
}
