// Stand-in for the Shuwen analytics SDK (com.shuwen.analytics), which no registry serves: events are
// recorded and sent nowhere. The method keeps the short name the callers use.
package com.shuwen.analytics;

import java.util.Map;

public class SHWAnalytics {
    public static void a(String event, Map<String, String> params, boolean immediately) {
    }
}
