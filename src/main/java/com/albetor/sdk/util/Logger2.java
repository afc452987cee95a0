/*
 * Static logging front end. Each level method builds a message, either printf-style with Locale.US
 * or with a stack trace appended, and hands it with its level and tag to printLogWithFlag, which
 * passes it to the current LogPrinter. The plain variants pass forced as false and the Forced
 * variants pass true; what the flag changes is up to the printer. setPrinter redirects all output,
 * and a null printer drops it.
 */
package com.albetor.sdk.util;

import android.text.TextUtils;
import android.util.Log;

import com.albetor.sdk.log.LogPrinter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Locale;

public final class Logger2 {
    private static String DEFAULT_TAG = "MAA";
    /**
     * Tag used by the default-tag methods and returned by getTag; it starts as DEFAULT_TAG.
     */
    private static String globalTag = DEFAULT_TAG;
    private static LogPrinter printer = new LogPrinter();

    private Logger2() {
    }

    public static void debugFormat(String tag, String format, Object... args) {
        // Locale.US keeps number formatting the same on every device: %.1f with 1.5 gives "1.5"
        // even where the device locale would use a comma.
        printLog(Log.DEBUG, tag, String.format(Locale.US, format, args));
    }

    public static void debugWithDefaultTag(String format, Object... args) {
        printLog(Log.DEBUG, globalTag, String.format(Locale.US, format, args));
    }

    public static void errorWithStack(String tag, String msg, Throwable e) {
        printLog(Log.ERROR, tag, msg + "\n" + stackTraceOf(e));
    }

    public static void errorStack(String tag, Throwable e) {
        printLog(Log.ERROR, tag, stackTraceOf(e));
    }

    public static void errorFormat(String tag, String format, Object... args) {
        printLog(Log.ERROR, tag, String.format(Locale.US, format, args));
    }

    public static void errorForced(String tag, String msg) {
        printLogWithFlag(Log.ERROR, tag, msg, true);
    }

    private static void forcedErrorStack(String tag, Throwable e) {
        printLogWithFlag(Log.ERROR, tag, stackTraceOf(e), true);
    }

    public static void errorWithStackForced(String tag, String msg, Throwable e) {
        printLogWithFlag(Log.ERROR, tag, msg + "\n" + stackTraceOf(e), true);
    }

    public static void errorFormatForced(String tag, String format, Object... args) {
        printLogWithFlag(Log.ERROR, tag, String.format(Locale.US, format, args), true);
    }

    public static void infoFormat(String tag, String format, Object... args) {
        printLog(Log.INFO, tag, String.format(Locale.US, format, args));
    }

    private static void infoWithDefaultTag(String format, Object... args) {
        printLog(Log.INFO, globalTag, String.format(Locale.US, format, args));
    }

    public static void infoFormatForced(String tag, String format, Object... args) {
        printLogWithFlag(Log.INFO, tag, String.format(Locale.US, format, args), true);
    }

    public static void infoForced(String tag, String msg) {
        printLogWithFlag(Log.INFO, tag, msg, true);
    }

    private static void warnWithStack(String tag, String msg, Throwable e) {
        printLog(Log.WARN, tag, msg + "\n" + stackTraceOf(e));
    }

    private static void warnStack(String tag, Throwable e) {
        printLog(Log.WARN, tag, stackTraceOf(e));
    }

    public static void warnFormat(String tag, String format, Object... args) {
        printLog(Log.WARN, tag, String.format(Locale.US, format, args));
    }

    public static void warnForced(String tag, String msg) {
        printLogWithFlag(Log.WARN, tag, msg, true);
    }

    public static void warnFormatForced(String tag, String format, Object... args) {
        printLogWithFlag(Log.WARN, tag, String.format(Locale.US, format, args), true);
    }

    public static String getGlobalTag() {
        return globalTag;
    }

    /**
     * Null or empty tags are ignored, so the current tag stays in place.
     */
    private static void setGlobalTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            globalTag = tag;
        }
    }

    /**
     * The argument is not read; every caller gets the global tag.
     */
    public static String getTag(String simpleName) {
        return globalTag;
    }

    /**
     * The printer is static, so the change applies to all later calls from any class.
     */
    public static void setPrinter(LogPrinter logPrintHandle) {
        printer = logPrintHandle;
    }

    private static void printLog(int level, String tag, String msg) {
        printLogWithFlag(level, tag, msg, false);
    }

    /**
     * With a null printer the message is dropped without any error.
     */
    private static void printLogWithFlag(int level, String tag, String msg, boolean forced) {
        if (printer != null) {
            printer.print(level, tag, msg, forced);
        }
    }

    // Returns an empty string when any cause is an UnknownHostException.
    private static String stackTraceOf(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        // Walks the whole cause chain, so an UnknownHostException wrapped inside another exception
        // also suppresses the trace.
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
        }
        // printStackTrace writes the trace and its causes into the in-memory writer; flush makes
        // sure all the text is there before toString.
        StringWriter stringWriter = new StringWriter();
        PrintWriter pw = new PrintWriter(stringWriter);
        throwable.printStackTrace(pw);
        pw.flush();
        return stringWriter.toString();
    }

    /**
     * Always returns false, whatever the printer or tag.
     */
    public static boolean isEnabled() {
        return false;
    }

    private static void verbose(String tag, String msg) {
        printLog(Log.VERBOSE, tag, msg);
    }

    public static void debug(String tag, String msg) {
        printLog(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        printLog(Log.INFO, tag, msg);
    }

    public static void error(String tag, String msg) {
        printLog(Log.ERROR, tag, msg);
    }

    public static void warn(String tag, String msg) {
        printLog(Log.WARN, tag, msg);
    }
}
