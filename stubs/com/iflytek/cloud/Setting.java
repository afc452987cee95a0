// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves.
// The SDK's own logging settings; the stand-in writes no log.
package com.iflytek.cloud;

public class Setting {
    public enum LOG_LEVEL {
        all
    }

    public static void setLogLevel(LOG_LEVEL level) {
    }

    public static void setLogPath(String path) {
    }

    public static void setSaveTestLog(boolean save) {
    }

    public static void setShowLog(boolean show) {
    }
}
