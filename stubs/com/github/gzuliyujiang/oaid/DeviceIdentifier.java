// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid), which no registry serves: no vendor
// advertising-id service is reachable, so the OAID is empty, as the library returns when it has none.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public class DeviceIdentifier {
    public static String getOAID(Context context) {
        return "";
    }
}
