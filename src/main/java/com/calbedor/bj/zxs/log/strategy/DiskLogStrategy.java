/*
 * Moves log writing off the calling thread: log() only posts the text to a Handler, and
 * LpWriteHandler appends it to a file on that handler's looper thread. Files are named
 * fileName_N.txt inside one folder. Each message reopens the last existing file in append mode, or
 * moves on to the next index once that file has reached maxFileSize. The Handler passed in is
 * expected to be an LpWriteHandler, since only that class knows how to write the posted Message.
 */
package com.calbedor.bj.zxs.log.strategy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.orhanobut.logger.LogStrategy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 描述：写入文件日志
 */

public class DiskLogStrategy implements LogStrategy {
    @NonNull
    private final Handler handler;

    public DiskLogStrategy(@NonNull Handler handler) {
        // Fails at construction with NullPointerException, so a missing handler is not first
        // noticed when the first message is posted.
        this.handler = checkNotNull(handler);
    }

    @NonNull
    static <T> T checkNotNull(@Nullable T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    @Override
    public void log(int level, @Nullable String tag, @NonNull String message) {
        // The level travels as Message.what and the text as Message.obj, which handleMessage casts
        // back to String; the tag is not passed on.
        checkNotNull(message);

        // do nothing on the calling thread, simply pass the message to the background thread
        handler.sendMessage(handler.obtainMessage(level, message));
    }

    @NBSInstrumented
    static class LpWriteHandler extends Handler {
        public transient NBSRunnableInspect runnableInspect = new NBSRunnableInspect();

        @NonNull
        private final String path;
        private final int maxFileSize;
        private String fileName;

        /**
         * Unlike path, fileName is not checked here; getLogFile requires it to be non-null on
         * every message.
         */
        LpWriteHandler(@NonNull Looper looper, @NonNull String path, String fileName, int maxFileSize) {
            super(checkNotNull(looper));
            this.path = checkNotNull(path);
            this.fileName = fileName;
            this.maxFileSize = maxFileSize;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            NBSRunnableInstrumentation.preRunMethod(this);
            // Assumes obj is the String placed there by DiskLogStrategy.log.
            String content = (String) msg.obj;
            File file = getLogFile(path, fileName);
            FileWriter fileWriter = null;
            try {
                // The second argument opens in append mode, so each message is added after the
                // existing content of the chosen file.
                fileWriter = new FileWriter(file, true);
                writeLine(fileWriter, content);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                if (fileWriter != null) {
                    try {
                        try {
                            fileWriter.flush();
                        } finally {
                            fileWriter.close();
                        }
                    } catch (IOException e1) {
                        /* fail silently */
                    }
                }
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }

        /**
         * This is always called on a single background thread.
         *
         * @param fileWriter an instance of FileWriter already initialised to the correct file
         */
        private void writeLine(@NonNull FileWriter fileWriter, @NonNull String newLine) throws IOException {
            checkNotNull(fileWriter);
            checkNotNull(newLine);
            fileWriter.append(newLine);
        }

        /**
         * Example: with name_0.txt and name_1.txt present, the loop ends with existingFile =
         * name_1 and newFileCount = 2. If name_1 is at least maxFileSize bytes, name_2.txt is
         * returned; otherwise name_1 is reused. With no files, name_0.txt is returned.
         */
        private File getLogFile(@NonNull String folderName, @NonNull String fileName) {
            checkNotNull(folderName);
            checkNotNull(fileName);

            File folder = new File(folderName);
            if (!folder.exists()) {
                // The mkdirs result is ignored; if the folder still cannot be created, the
                // FileWriter call in handleMessage throws an IOException that is caught there.
                folder.mkdirs();
            }
            File file;
            int newFileCount = 0;
            file = new File(folder, String.format("%s_%s.txt", fileName,newFileCount));
            File existingFile = null;

            while (file.exists()) {
                existingFile = file;
                file = new File(folder, String.format("%s_%s.txt", fileName,++newFileCount));
            }
            if (existingFile != null) {
                if (existingFile.length() >= maxFileSize) {
                    file = new File(folder, String.format("%s_%s.txt", fileName, newFileCount));
                } else {
                    file = existingFile;
                }
            }
            return file;
        }
    }
}
