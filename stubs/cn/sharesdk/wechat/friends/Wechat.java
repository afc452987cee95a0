// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: sharing and third-party sign-in are not
// available; each share or sign-in call reports failure through the caller's PlatformActionListener.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    private Wechat() {
        super(NAME);
    }
}
