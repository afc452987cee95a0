/*
 * Stand-in for the SDK's native library (libwspx), which can't be had: the backup address pool,
 * as plain Java data.
 */
package com.albetor.ndk;

/** Backup proxy addresses, with the diagnosis targets that check them. */
public class BackupPool extends NetDiagnosisConfig {
    /** True when there is something to check. */
    public boolean isAvailable() {
        return !domains.isEmpty() || !accessPoints.isEmpty();
    }
}
