/*
 * Gathers device attributes once, in the constructor, from AppPaths, Build and the display
 * metrics, and exposes them through getters, with getId preferring an override over the default
 * id. It also serves as a static logging facade. Each debug, info, warn and error overload builds
 * one message string, either by formatting with Locale.US or by appending a stack trace. It then
 * passes that string to log(priority, tag, message, forceLog), which hands it to the shared static
 * LogPrinter. The Always variants pass forceLog as true. The log tag and the printer are static,
 * so every caller shares them.
 */
package com.albetor.sdk.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.albetor.sdk.log.LogPrinter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Locale;

/**
 * 帮助类，用于 SDK 获取一些设备信息，并提供日志输出方法
 */
public class DeviceInfo {

    private String subscriberId;
    private String model;
    /**
     * Stays null until setOverrideId is called; getId returns it only when it is non-empty.
     */
    private String overrideId;
    /**
     * Starts equal to deviceId; setCachedDeviceId replaces only this copy, and getDeviceId keeps
     * returning the value read in the constructor.
     */
    private String cachedDeviceId;
    private String deviceId;
    private String defaultId;
    private String macAddress;
    private String channel;
    /**
     * Both dimensions stay 0 when no display metrics are available.
     */
    private int width;
    private int height;

    public DeviceInfo(Context context) {
        deviceId = AppPaths.getDeviceId(context);
        cachedDeviceId = deviceId;
        subscriberId = AppPaths.getSubscriberId(context);
        networkType = AppPaths.getNetworkType(context);
        macAddress = AppPaths.getMacAddress(context);
        carrier = AppPaths.getCarrier(context);
        model = Build.MODEL;
        manufacturer = Build.MANUFACTURER;
        channel = AppPaths.getChannel(context, "unknown");
        defaultId = DeviceIdProvider.getDefaultId();

        // When AppPaths gives null metrics, width and height are set to 0, so getResolution yields
        // "0*0".
        DisplayMetrics dm = AppPaths.getDisplayMetrics(context);
        if (dm != null) {
            width = dm.widthPixels;
            height = dm.heightPixels;
        } else {
            width = 0;
            height = 0;
        }
    }

    public static String getOsString() {
        // Prefixes the platform release string with "android/".
        return "android/" + android.os.Build.VERSION.RELEASE;
    }

    /**
     * @return the model
     */
    public final String getModel() {
        return model;
    }

    /**
     * @return the manufacturer
     */
    private String getManufacturer() {
        return manufacturer;
    }

    private String manufacturer;

    /**
     * @return the channel
     */
    public final String getChannel() {
        return channel;
    }

    /**
     * @return the defaultId
     */
    private String getDefaultId() {
        return defaultId;
    }

    public final String getResolution() {
        // Joins the two values with "*" and no spaces, e.g. width 1080 and height 1920 give
        // "1080*1920".
        return width + "*" + height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    private String getNetworkType() {
        return networkType;
    }

    private String networkType;

    private String getCarrier() {
        return carrier;
    }

    private String carrier;


    public final String getSubscriberId() {
        return subscriberId;
    }


    /**
     * @return the cachedDeviceId
     */
    public final String getCachedDeviceId() {
        return cachedDeviceId;
    }


    public final void setCachedDeviceId(String deviceId) {
        this.cachedDeviceId = deviceId;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    /**
     * @return the macAddress
     */
    public final String getMacAddress() {
        return macAddress;
    }

    /**
     * @param id the overrideId to set
     */
    public final void setOverrideId(String id) {
        this.overrideId = id;
    }

    /**
     * @param id the defaultId to set
     */
    public final void setDefaultId(String id) {
        this.defaultId = id;
    }

    /**
     * @return read id
     */
    public final String getId() {
        // TextUtils.isEmpty treats null and "" alike, so an override of "" also falls back; e.g.
        // override null, default "abc" gives "abc", override "x" gives "x".
        return TextUtils.isEmpty(overrideId) ? defaultId : overrideId;
    }

    private DeviceInfo() {
        // hide the constructor
    }

    private static String TAG_DEFAULT = "MAA";

    /**
     * Used by the overloads that take no tag; setLogTag changes it, and it starts as TAG_DEFAULT.
     */
    private static String logTag = TAG_DEFAULT;

    /**
     * Shared by every logging call; setLogPrinter can replace it or set it to null.
     */
    private static LogPrinter logPrinter = new LogPrinter();


    @SuppressWarnings("unused")
    private static void verbose(String tag, String message) {
        log(Log.VERBOSE, tag, message);
    }

    public static void debug(String tag, String message) {
        log(Log.DEBUG, tag, message);
    }

    @SuppressWarnings("unused")
    public static void debug(String format, Object... args) {
        // A call with exactly two strings binds to debug(tag, message), because Java picks a
        // non-varargs overload first, so this one needs at least one argument after the format.
        log(Log.DEBUG, logTag, String.format(Locale.US, format, args));
    }

    public static void debug(String tag, String format, Object... args) {
        log(Log.DEBUG, tag, String.format(Locale.US, format, args));
    }

    @SuppressWarnings("unused")
    public static void error(String tag, String message) {
        log(Log.ERROR, tag, message);
    }

    @SuppressWarnings("unused")
    public static void error(String tag, String message, Throwable e) {
        // The message and the trace are joined by a newline; if formatThrowable returns "", the
        // output is the message followed by a bare newline.
        log(Log.ERROR, tag, message + "\n" + formatThrowable(e));
    }

    private static void errorAlways(String tag, Throwable e) {
        // Passes forceLog as true, where the plain error overloads pass false; what the printer
        // does with the flag is up to LogPrinter.
        log(Log.ERROR, tag, formatThrowable(e), true);
    }

    public static void error(String tag, Throwable e) {
        log(Log.ERROR, tag, formatThrowable(e));
    }

    /**
     * Formatting with Locale.US keeps numbers the same whatever the device locale; a bad format
     * string throws before anything reaches the printer.
     */
    public static void error(String tag, String format, Object... args) {
        log(Log.ERROR, tag, String.format(Locale.US, format, args));
    }

    public static void errorAlways(String tag, String message) {
        log(Log.ERROR, tag, message, true);
    }

    @SuppressWarnings("unused")
    public static void errorAlways(String tag, String message, Throwable tr) {
        log(Log.ERROR, tag, message + "\n" + formatThrowable(tr), true);
    }

    public static void errorAlways(String tag, String format, Object... args) {
        log(Log.ERROR, tag, String.format(Locale.US, format, args), true);
    }

    public static void info(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    public static void info(String tag, String format, Object... args) {
        log(Log.INFO, tag, String.format(Locale.US, format, args));
    }

    @SuppressWarnings("unused")
    private static void info(String format, Object... args) {
        // Logs under the shared logTag rather than a caller-supplied tag.
        log(Log.INFO, logTag, String.format(Locale.US, format, args));
    }

    @SuppressWarnings("unused")
    public static void infoAlways(String tag, String message) {
        log(Log.INFO, tag, message, true);
    }

    @SuppressWarnings("unused")
    public static void infoAlways(String tag, String format, Object... args) {
        log(Log.INFO, tag, String.format(Locale.US, format, args), true);
    }

    public static void warn(String tag, String message) {
        log(Log.WARN, tag, message);
    }

    @SuppressWarnings("unused")
    private static void warn(String tag, String message, Throwable e) {
        log(Log.WARN, tag, message + "\n" + formatThrowable(e));
    }

    private static void warn(String tag, Throwable e) {
        log(Log.WARN, tag, formatThrowable(e));
    }


    public static void warn(String tag, String format, Object... args) {
        log(Log.WARN, tag, String.format(Locale.US, format, args));
    }

    public static void warnAlways(String tag, String message) {
        log(Log.WARN, tag, message, true);
    }

    public static void warnAlways(String tag, String format, Object... args) {
        log(Log.WARN, tag, String.format(Locale.US, format, args), true);
    }

    public static String getLogTag() {
        return logTag;
    }

    private static void setLogTag(String tag) {
        // A null or empty tag is ignored, so the previous tag stays in effect.
        if (!TextUtils.isEmpty(tag)) {
            logTag = tag;
        }
    }

    public static boolean isDebug() {
        return false;
    }

    /**
     * subTag is ignored; every call returns the shared logTag.
     */
    public static String getTagFor(String subTag) {
        return logTag;
    }

    public static void setLogPrinter(LogPrinter logPrinter) {
        // Being static, the new printer applies to all later log calls from every caller.
        DeviceInfo.logPrinter = logPrinter;
    }

    private static void log(final int priority, final String tag, final String message) {
        // Ordinary log calls go through here with forceLog set to false.
        log(priority, tag, message, false);
    }

    private static void log(final int priority, final String tag, final String message, boolean forceLog) {
        // With a null printer the message is dropped without any output.
        if (logPrinter != null) {
            logPrinter.print(priority, tag, message, forceLog);
        }
    }

    private static String formatThrowable(final Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        // Walks the whole cause chain; if any link is an UnknownHostException, no trace is
        // produced, e.g. an IOException caused by one yields "".
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
        }
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        throwable.printStackTrace(printWriter);
        // Flushes so that all of the printed trace is in the StringWriter before it is read.
        printWriter.flush();
        return result.toString();
    }
}
