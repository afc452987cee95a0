package com.calbedor.bj.zxs.log;

/**
 * The app's log: every call goes to one LoggerImpl, created on first use.
 */
public class CnsLog {
    public static final String tag = "CnsLog";

    private static ICnsLog logger;

    private static synchronized ICnsLog logger() {
        if (logger == null) {
            logger = new LoggerImpl();
        }
        return logger;
    }

    public static void d(String content) {
        logger().debug(tag, String.valueOf(content));
    }

    public static void debug(String content) {
        d(content);
    }

    public static void debug(String tag, String content) {
        logger().debug(tag, String.valueOf(content));
    }

    public static void i(String tag, String content) {
        logger().i(tag, String.valueOf(content));
    }

    public static void w(String tag, String content) {
        logger().w(tag, String.valueOf(content));
    }

    public static void e(String tag, String content) {
        logger().e(tag, String.valueOf(content));
    }

    public static void error(String content) {
        e(tag, content);
    }
}
