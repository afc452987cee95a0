// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: sharing and third-party sign-in are not
// available; each share or sign-in call reports failure through the caller's PlatformActionListener.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
