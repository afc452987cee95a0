// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: sharing and third-party sign-in are not
// available; each share or sign-in call reports failure through the caller's PlatformActionListener.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    private QZone() {
        super(NAME);
    }
}
