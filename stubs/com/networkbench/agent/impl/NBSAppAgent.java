// Stand-in for the Tingyun APM agent (com.networkbench.agent), which no registry serves.
// The agent's reporting calls: they record and send nothing.
package com.networkbench.agent.impl;

public class NBSAppAgent {
    public static void setUserCrashMessage(String key, String value) {
    }

    public static void debugLog(String log, String tag) {
    }

    public static void infoLog(String log, String tag) {
    }

    public static void warningLog(String log, String tag) {
    }

    public static void errorLog(String log, String tag) {
    }
}
