// Stand-in for the Shuwen analytics SDK (com.shuwen.analytics), which no registry serves: events are
// recorded and sent nowhere.
package com.shuwen.analytics;

import java.util.Map;

public class SHWAnalytics {
    public static void reportEvent(String event, Map<String, String> params, boolean immediately) {
    }
}
