package com.velreria.agent.rewriter.logging;

import java.io.PrintStream;
import java.util.Map;

/**
 * The class rewriter's log, on the build's standard error. The "debug" argument "1" also prints
 * the info lines; any other value prints warnings and errors only.
 */
public class AgentLogger {
    private static final String PREFIX = "[class rewriter] ";
    private final boolean debug;
    private final PrintStream out = System.err;

    public AgentLogger(Map<String, String> args) {
        debug = args != null && "1".equals(args.get("debug"));
    }

    public void info(String message) {
        if (debug) {
            out.println(PREFIX + "INFO " + message);
        }
    }

    public void debug(String message) {
        info(message);
    }

    public void warn(String message) {
        out.println(PREFIX + "WARN " + message);
    }

    public void warn(String message, Throwable cause) {
        warn(message);
        if (cause != null) {
            cause.printStackTrace(out);
        }
    }

    public void error(String message) {
        out.println(PREFIX + "ERROR " + message);
    }

    public void error(String message, Throwable cause) {
        error(message);
        if (cause != null) {
            cause.printStackTrace(out);
        }
    }
}
