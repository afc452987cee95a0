/*
 * Stand-in for the SDK's native library (libwspx), which can't be had: the diagnosis targets the
 * native config carries, as plain Java data.
 */
package com.albetor.ndk;

import java.util.ArrayList;
import java.util.List;

/** What a network diagnosis probes: URLs of domains and access points to ping. */
public class NetDiagnosisConfig {
    public List<String> domains = new ArrayList<>();
    public List<String> accessPoints = new ArrayList<>();
}
