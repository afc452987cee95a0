/*
 * Turns each log call into one comma-separated record (time, level name, tag, message) and hands
 * it to a LogStrategy. The Builder supplies defaults: a Date, a UK-locale timestamp format, and,
 * when no strategy is set, a DiskLogStrategy. That strategy writes under the app files dir in a
 * "cnslog" folder through a new HandlerThread. Before choosing the strategy, build() deletes files
 * in that folder whose name prefix parses as a yyyy-MM-dd date older than retentionDays. The Date
 * and format objects are shared by every log call on one instance.
 */
package com.calbedor.bj.zxs.log.strategy;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mob.tools.utils.FileUtils;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.Logger;
import com.calbedor.bj.zxs.app.AppApplication;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileFormatStrategy implements FormatStrategy {

    /**
     * Used both before and after each record, so every record starts and ends on its own line.
     */
    private static final String lineSeparator = System.getProperty("line.separator");
    private static final String COMMA = ",";

    @NonNull
    private final Date date;
    @NonNull
    private final SimpleDateFormat dateFormat;
    @NonNull
    private final LogStrategy logStrategy;

    @NonNull
    static <T> T checkNotNull(@Nullable T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    /**
     * Maps Logger priority constants to names; any other int yields "UNKNOWN".
     */
    static String getLogLevelName(int logLevel) {
        switch (logLevel) {
            case Logger.VERBOSE:
                return "VERBOSE";
            case Logger.DEBUG:
                return "DEBUG";
            case Logger.INFO:
                return "INFO";
            case Logger.WARN:
                return "WARN";
            case Logger.ERROR:
                return "ERROR";
            case Logger.ASSERT:
                return "ASSERT";
            default:
                return "UNKNOWN";
        }
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        Date date;
        SimpleDateFormat dateFormat;
        LogStrategy logStrategy;
        String tag;
        /**
         * 500 * 1024 = 512000 bytes per file before the disk writer starts a new index.
         */
        private int maxFileSize = 500 * 1024;
        int retentionDays = 7;

        private Builder() {
        }


        /**
         * Reads the text before the first underscore of each file name as a date. Any exception
         * ends the scan and is only printed, leaving later files untouched. For example, a missing
         * folder makes listFiles return null, and an unparsable name makes parseDate return null.
         */
        private void deleteExpiredFiles(String path) {
            try {
                File file = new File(path);
                File[] files = file.listFiles();
                for (File childFile : files) {
                    String name = childFile.getName().split("_")[0];
                    if (!TextUtils.isEmpty(name)) {
                        Date date = parseDate(name,"yyyy-MM-dd");
                        // The 24L forces long arithmetic: 30 days is 2,592,000,000 ms, which
                        // exceeds the int maximum. The default of 7 days is 604,800,000 ms.
                        if (System.currentTimeMillis() - date.getTime() > retentionDays * 24L * 60 * 60 * 1000) {
                            FileUtils.deleteFile(childFile);
                        }
                    }

                }
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
        @NonNull
        public FileFormatStrategy build() {
            // This one path is used for cleanup, the disk writer's folder and the thread name.
            String path = AppApplication.getContext().getFilesDir() + File.separator + "cnslog";

            if (date == null) {
                date = new Date();
            }
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS",Locale.UK);
            }

            // Cleanup runs synchronously on the thread calling build(), on every build, even when
            // a custom logStrategy was supplied.
            deleteExpiredFiles(path);
            if (logStrategy == null) {
                // Each build without a custom strategy starts a new HandlerThread; nothing here
                // quits it.
                HandlerThread ht = new HandlerThread("AndroidFileLogger." + path);
                ht.start();
                // The tag becomes the file-name prefix (tag_N.txt), so it must be non-null for
                // writes to succeed.
                Handler handler = new DiskLogStrategy.LpWriteHandler(ht.getLooper(), path, tag, maxFileSize);
                logStrategy = new DiskLogStrategy(handler);
            }

            return new FileFormatStrategy(this);
        }

        @NonNull
        public Builder setDate(@Nullable Date date) {
            this.date = date;
            return this;
        }

        @NonNull
        public Builder setDateFormat(@Nullable SimpleDateFormat dateFormat) {
            this.dateFormat = dateFormat;
            return this;
        }

        @NonNull
        public Builder setLogStrategy(@Nullable LogStrategy logStrategy) {
            this.logStrategy = logStrategy;
            return this;
        }

        public Builder setRetentionDays(int retentionDays) {
            this.retentionDays = retentionDays;
            return this;
        }

        public Builder setMaxFileSize(int maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }
    }

    /**
     * Returns null for a null string or one shorter than 6 characters without parsing. It also
     * returns null on ParseException after printing the trace, so callers must handle null.
     */
    static Date parseDate(String dateStr, String pattern) {
        //格式化日期字符串
        SimpleDateFormat format = new SimpleDateFormat();
        //设置格式模式
        format.applyPattern(pattern);
        //格式化正确的日期字符串可以被解析，返回Date类型
        Date date = null;
        //判空与长度小于6
        if (dateStr != null && dateStr.length() >= 6) {
            try {
                date = format.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return date;
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        checkNotNull(message);

        // Mutates the one Date held by this instance instead of allocating a new one; a Date given
        // to setDate is changed too.
        date.setTime(System.currentTimeMillis());

        StringBuilder builder = new StringBuilder();

        // Example record: separator, "TIME,DEBUG,Net,hello", separator. A null tag is written as
        // the text "null".
        builder.append(lineSeparator);
        // human-readable date/time
        builder.append(dateFormat.format(date)).append(COMMA);
        // level's name
        builder.append(getLogLevelName(priority)).append(COMMA);
        // tag of the message
        builder.append(tag).append(COMMA);
        // message's content
        builder.append(message).append(lineSeparator);

        // Priority and tag are forwarded too, but DiskLogStrategy writes only this text.
        logStrategy.log(priority, tag, builder.toString());
    }

    /**
     * Reachable only through build(), which has already filled date, dateFormat and logStrategy
     * when they were null.
     */
    private FileFormatStrategy(@NonNull Builder builder) {
        checkNotNull(builder);

        date = builder.date;
        dateFormat = builder.dateFormat;
        logStrategy = builder.logStrategy;
    }
}
