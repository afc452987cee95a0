// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** No audio could be recorded: there is no microphone input. */
    public static final int ERROR_AUDIO_RECORD = 20006;
}
