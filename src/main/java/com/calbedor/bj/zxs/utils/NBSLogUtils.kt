/*
 * Sends debug, error, info and warning messages to NBSAppAgent, using the tag "NBSLog" when the
 * caller gives none.
 */
package com.calbedor.bj.zxs.utils

import com.networkbench.agent.impl.NBSAppAgent

object NBSLogUtils {
    fun logDebug(tag: String = "NBSLog", log: String) {
        // NBSAppAgent takes the message first and the tag second, which is the reverse of this
        // method's parameters.
        NBSAppAgent.debugLog(log, tag)
    }

    fun logError(tag: String = "NBSLog", log: String) {
        NBSAppAgent.errorLog(log, tag)
    }

    fun logInfo(tag: String = "NBSLog", log: String) {
        NBSAppAgent.infoLog(log, tag)
    }

    fun logWarning(tag: String = "NBSLog", log: String) {
        NBSAppAgent.warningLog(log, tag)
    }
}
