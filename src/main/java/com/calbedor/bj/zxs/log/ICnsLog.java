package com.calbedor.bj.zxs.log;

/**
 * Where CnsLog writes: LoggerImpl sends it to the Logger library's adapters.
 */
public interface ICnsLog {
    void debug(String tag, String content);

    void e(String tag, String content);

    void i(String tag, String content);

    void w(String tag, String content);
}
