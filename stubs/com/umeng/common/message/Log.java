// Stand-in for com.umeng.common.message.Log (the Umeng push SDK's logger, absent from the served
// com.umeng.sdk:push jar): writes to android.util.Log.
package com.umeng.common.message;

public class Log {
    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }
}
